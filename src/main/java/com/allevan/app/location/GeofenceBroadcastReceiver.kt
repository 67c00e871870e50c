/*
 * Handles geofence broadcasts: it ignores any other intent action, logs and drops events that
 * report an error, and marks enter or dwell transitions with a flag. It then passes the event,
 * this receiver and that flag to GeofenceRemoval, which runs in a single-thread coroutine scope
 * taken from dependency injection. The providers below resolve the client and the scope only when
 * they are first read.
 */
package com.allevan.app.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import geofence.Geofencer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.support.AppUtils2
import app.support.logGeofenceError
import app.location.geofence.GeofenceRemoval

class GeofenceBroadcastReceiver: BroadcastReceiver() {
    internal val geofenceClient = lazy(GeofenceClientProvider)
    private val scope = lazy(ScopeProvider)

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent has a null action through the safe call, so it also returns here without
        // doing any work.
        if (intent?.action != "com.allevan.app.ACTION_GEOFENCE_EVENT") {
            return
        }

        val geofenceEvent = intent?.let { GeofencingEvent.fromIntent(it) } ?: return

        if (geofenceEvent.hasError()) {
            AppUtils2.app.logger.logGeofenceError(geofenceEvent.errorCode)
            return
        }

        // The flag is true only for enter and dwell transitions; an exit or any other value gives
        // false.
        val shouldDictate = geofenceEvent.geofenceTransition.let {
            it == Geofence.GEOFENCE_TRANSITION_ENTER ||
                    it == Geofence.GEOFENCE_TRANSITION_DWELL
        }

        // onReceive returns as soon as the coroutine is launched, and the coroutine's own scope is
        // the argument passed to GeofenceRemoval.
        scope.value.launch {
            GeofenceRemoval(geofenceEvent, this@GeofenceBroadcastReceiver, shouldDictate)(this)
        }
    }

    private object GeofenceClientProvider: () -> Geofencer {
        override fun invoke(): Geofencer {
            return AppUtils2.app.di<Geofencer>()
        }
    }

    private object ScopeProvider: () -> CoroutineScope {
        override fun invoke(): CoroutineScope {
            return AppUtils2.app.di<CoroutineScope>("singleThreadScope")
        }
    }

    companion object
}
