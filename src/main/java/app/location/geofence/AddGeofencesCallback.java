/*
 * Completion handler for the add-geofences task: a non-null Throwable is logged with the app
 * logger, otherwise the optional callback runs once.
 */
package app.location.geofence;

import functions.CompletionCallback;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.support.AppUtils2;
import app.support.EmptySerializers;

public final class AddGeofencesCallback extends Lambda implements CompletionCallback {
    public final Function0<Unit> callback;

    public AddGeofencesCallback(Function0<Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        // The argument is the task's failure cause, and it is null on success.
        Throwable error = (Throwable) result;
        if (error != null) {
            EmptySerializers.logError(AppUtils2.getApp().getLogger(), error);
        } else {
            Function0<Unit> callback = this.callback;
            // The callback may be null, and then a successful completion does nothing further.
            if (callback != null) {
                callback.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
