/*
 * Completion handler for the remove-geofences task: it logs a non-null failure through the app
 * logger and otherwise invokes the stored removal callback, if there is one.
 */
package app.location.geofence;

import callbacks.RemovalCallback;

import functions.CompletionCallback;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.support.AppUtils2;
import app.support.EmptySerializers;

public final class RemoveGeofencesCallback extends Lambda implements CompletionCallback {
    public final Function0<Unit> callback;

    public RemoveGeofencesCallback(RemovalCallback removalCallback) {
        super(1);
        // The RemovalCallback is kept as a plain Function0, so only its invoke is used.
        this.callback = removalCallback;
    }

    @Override
    public final Object invoke(Object result) {
        // A null argument means the task succeeded.
        Throwable error = (Throwable) result;
        if (error != null) {
            EmptySerializers.logError(AppUtils2.getApp().getLogger(), error);
        } else {
            Function0<Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
