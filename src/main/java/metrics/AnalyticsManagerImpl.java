package metrics;

import analytics.event.EventProviderRegistry;
import analytics.firebase.AnalyticsTracker;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Hands each logged event to every tracker collected from the container, in order. Logging runs
 * on the manager's scope, so a caller on the main thread never waits for a tracker.
 */
public final class AnalyticsManagerImpl implements AnalyticsManager {
    public final List<AnalyticsTracker> trackers;
    public final CoroutineScope scope;

    public AnalyticsManagerImpl(List<AnalyticsTracker> trackers, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(trackers, "trackers");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.trackers = trackers;
        this.scope = scope;
    }

    @Override
    public final void log(EventProviderRegistry event) {
        Intrinsics.checkNotNullParameter(event, "event");
        BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LogEvent(this, event));
    }

    /**
     * Tells every tracker about the event; a tracker that fails does not keep the others from it.
     */
    public final void logNow(EventProviderRegistry event) {
        for (AnalyticsTracker tracker : trackers) {
            try {
                event.addProvider(tracker);
            } catch (RuntimeException e) {
                android.util.Log.w("Analytics", "Tracker " + tracker.getName() + " failed to log an event", e);
            }
        }
    }

    // The launched block: runs logNow and never suspends.
    static final class LogEvent extends Lambda<Object> implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        final AnalyticsManagerImpl manager;
        final EventProviderRegistry event;

        LogEvent(AnalyticsManagerImpl manager, EventProviderRegistry event) {
            super(2);
            this.manager = manager;
            this.event = event;
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            manager.logNow(event);
            return Unit.INSTANCE;
        }
    }
}
