package storage

import store.StoredListStore

/**
 * What a detail screen keeps its item in: the stored list (My Schedule, My Activities,
 * My Performers) whose changes the screen's favourite toggle follows.
 */
interface ScheduleDetailStorage {
    fun storedIds(): StoredListStore<*>
}
