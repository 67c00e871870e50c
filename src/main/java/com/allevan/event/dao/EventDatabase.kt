package com.allevan.event.dao

import h3.o_2 as RoomDatabase
import events.EventDao
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import app.performer.PerformerDao
import schedule3.ScheduleItemQuery
import app.schedule.ScheduleDao
import stages.StageDao
import app.timeslots.TimeSlotDao

abstract class EventDatabase : RoomDatabase() {

    abstract fun getEventDao(): EventDao

    abstract fun getSessionDao(): PerformerDao

    abstract fun getSpeakerDao(): ScheduleDao

    abstract fun getVenueDao(): StageDao

    abstract fun getSponsorDao(): TimeSlotDao

    abstract fun getNotificationDao(): ScheduleItemQuery

    companion object {
        /**
         * The file to build the database from. It is null until one is published, and each new
         * value makes RoomDatabaseHelper build a fresh database.
         */
        val databaseState = MutableStateFlow<File?>(null)
    }
}
