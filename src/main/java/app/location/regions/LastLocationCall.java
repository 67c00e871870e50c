package app.location.regions;

import app.location2.RegionRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Calls RegionRepository.getLastLocation with a Kotlin caller's continuation (a ContinuationImpl
 * for compiled suspend functions; the Kotlin side cannot name that class).
 */
final class LastLocationCall {
    private LastLocationCall() {
    }

    static Object lastLocation(RegionRepository store, Continuation<?> continuation) {
        return store.getLastLocation((ContinuationImpl) continuation);
    }
}
