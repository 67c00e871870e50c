/*
 * Runs as a coroutine body that asks the owning provider's repository for entries, filtered by an
 * optional predicate. `invoke` builds a fresh instance through `create` and runs `invokeSuspend`
 * with Unit. `invokeSuspend` passes its resume value to `AppUtils.unwrapFailure` before doing any
 * work, then returns whatever `filterEntries` produces.
 */
package com.allevan.maps.searchProvider;

import app.maps.MapsRepository;

import app.support.AppUtils;

import com.allevan.lorroren.filtering.FilteringPredicate;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import continuations.ContinuationBase;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

@DebugMetadata(c = "com.allevan.maps.searchProvider.LocationsSearchProvider$entries$1", f = "LocationsSearchProvider.kt", l = {}, m = "invokeSuspend")
public final class EntriesSuspendLambda extends ContinuationBase implements Function2<Object, Object, Object> {
    // Optional filter state; when it is null, the repository receives a null predicate rather than
    // an empty one.
    public final FilteringPredicate.FilteringPredicateState $predicate;
    public final LocationsSearchProvider this$0;

    public EntriesSuspendLambda(LocationsSearchProvider locationsSearchProvider, FilteringPredicate.FilteringPredicateState filteringPredicateState, Continuation<? super EntriesSuspendLambda> continuation) {
        // Arity 2 matches the Function2 shape: a coroutine scope plus a continuation.
        super(2, (Continuation) continuation);
        this.this$0 = locationsSearchProvider;
        this.$predicate = filteringPredicateState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call copies the captured provider and predicate into a new instance, so concurrent
        // invocations never share one continuation's state.
        return ((EntriesSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; only the captured fields and the new continuation carry
        // over.
        return (Continuation<Unit>) (Continuation) new EntriesSuspendLambda(this.this$0, this.$predicate, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(obj);
        MapsRepository repository = this.this$0.repository;
        FilteringPredicate.FilteringPredicateState filteringPredicateState = this.$predicate;
        // There is no suspension point here, so the body completes in a single step and the
        // repository's result is the coroutine's result.
        return repository.filterEntries(filteringPredicateState != null ? filteringPredicateState.getPredicate() : null, false);
    }
}
