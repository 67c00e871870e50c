/*
 * Forwards log calls to Firebase Crashlytics. Each call queues a log task with the tagged message
 * on the Crashlytics controller's worker. When a throwable is given, it also queues a task
 * carrying the throwable, the calling thread and the current time. If the FirebaseCrashlytics
 * component cannot be found, a NullPointerException is thrown and nothing is logged.
 */
package app.crashlytics;

import b8.FirebaseCrashlytics;

import f8.f_2;
import f8.g_2;
import f8.p_2;
import f8.q_2;
import f8.t_2;
import f8.x_2;

import gl.a_2;

import il.c_2;

import t7.FirebaseApp;
import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsLogger extends c_2 {
    @Override
    public final void c(a_2 priority, String message, String tag, Throwable th2) {
        Intrinsics.checkNotNullParameter(message, "message");
        FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        if (tag == null) {
            tag = "";
        }
        // Tag and message are joined with no separator, e.g. tag "Net" and message "down" log
        // "Netdown", and a null tag logs the message alone.
        String str = tag + message;
        x_2 core = crashlytics.a;
        // The log time is measured from core.d, while the exception task below uses the absolute
        // current time.
        long timestamp = System.currentTimeMillis() - core.d;
        t_2 controller = core.g;
        p_2 logTask = new p_2(controller, timestamp, str);
        controller.d.a(logTask);
        if (th2 != null) {
            FirebaseCrashlytics exceptionCrashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
            if (exceptionCrashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            t_2 exceptionController = exceptionCrashlytics.a.g;
            Thread thread = Thread.currentThread();
            long currentTimeMillis = System.currentTimeMillis();
            q_2 exceptionTask = new q_2(exceptionController, currentTimeMillis, th2, thread);
            f_2 worker = exceptionController.d;
            worker.a(new g_2(exceptionTask));
        }
    }
}
