/*
 * Room database that exposes the event, performer, schedule, stage, time-slot and schedule-item
 * accessors, plus two alias properties. The shared file state in the companion is what
 * RoomDatabaseHelper watches to rebuild the database.
 */
package com.allevan.event.dao

import h3.o_2 as RoomDatabase
import activities.EventDao
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import app.performer.PerformerDao
import schedule3.ScheduleItemQuery
import app.schedule.ScheduleDao
import stages.StageDao
import app.timeslots.TimeSlotDao

abstract class EventDatabase : RoomDatabase() {

    abstract fun getEventDao(): EventDao

    abstract fun getPerformerDao(): PerformerDao

    abstract fun getScheduleDao(): ScheduleDao

    abstract fun getStageDao(): StageDao

    abstract fun getTimeSlotDao(): TimeSlotDao

    abstract fun getScheduleItemQuery(): ScheduleItemQuery

    // The names the schedule flows read.
    val speakerDao: ScheduleDao get() = getScheduleDao()
    val notificationDao: ScheduleItemQuery get() = getScheduleItemQuery()

    companion object {
        // Null means the database is built with no source file, and publishing a File triggers a
        // rebuild.
        val databaseState = MutableStateFlow<File?>(null)
    }
}
