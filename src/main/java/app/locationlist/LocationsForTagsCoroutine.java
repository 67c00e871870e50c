/*
 * Maps the current filter state to the matching locations. invoke builds a fresh instance through
 * create, which stores the filter state, and runs its body at once. The body reads the selection
 * from that state and asks the view model's location source to filter by it. There is no
 * suspension point, so the filtered result is returned directly.
 */
package app.locationlist;

import app.support.AppUtils;

import com.allevan.lorroren.filtering.FilteringPredicate;
import com.allevan.maps.locationlist.LocationListViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.allevan.maps.locationlist.LocationListViewModel$getLocationsForTags$1", f = "LocationListViewModel.kt", l = {}, m = "invokeSuspend")
public final class LocationsForTagsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationListViewModel viewModel;

    public LocationsForTagsCoroutine(LocationListViewModel locationListViewModel, Continuation<? super LocationsForTagsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = locationListViewModel;
    }

    @Override
    public final Object invoke(Object predicateState, Object continuation) {
        FilteringPredicate.FilteringPredicateState predicate = (FilteringPredicate.FilteringPredicateState) predicateState;
        Continuation $completion = (Continuation) continuation;

        return ((LocationsForTagsCoroutine) (Object) create(predicate, $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object predicate, Continuation<?> continuation) {
        LocationsForTagsCoroutine continuation2 = new LocationsForTagsCoroutine(this.viewModel, (Continuation) continuation);
        // The state is kept on the new instance rather than on this one, so each call works on its
        // own input.
        continuation2.predicate = predicate;
        return (Continuation<Unit>) (Continuation) continuation2;
    }

    public Object predicate;

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(result);

        FilteringPredicate.FilteringPredicateState predicate = (FilteringPredicate.FilteringPredicateState) this.predicate;

        // A null state passes a null selection instead of failing; the true flag is passed
        // unchanged on every call.
        return this.viewModel.locations.filterByTag(predicate != null ? predicate.getSelection() : null, true);
    }
}
