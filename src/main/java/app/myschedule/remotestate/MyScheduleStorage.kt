package app.myschedule.remotestate

import app.localstorage.LocalStorageResolver
import app.localstorage.LocalStorageValue
import app.localstorage.myScheduleIds

/**
 * The current project's My Schedule ids (ProjectScope.myScheduleIds).
 */
internal val LocalStorageResolver.myScheduleIds: LocalStorageValue<Set<Long>>
    get() = scope.myScheduleIds
