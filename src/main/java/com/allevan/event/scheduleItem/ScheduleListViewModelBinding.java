/*
 * Builds the ScheduleListViewModel. It reads four positional parameters, resolves the schedule's
 * collaborators, and wires a store that combines ScheduleReducer and ScheduleFilterReducer over a
 * MutableStateFlow seeded with the passed state. A SendFunction is created holding a reference to
 * its own holder, and a start block is launched in a scope built from a fresh ScopeContext. The
 * send function and the state flow then form the MutableStateFlowStore the view model receives.
 * The FilteringHandler is resolved with the mode and map parameters, and that same instance goes
 * to both reducers and to the view model.
 */
package com.allevan.event.scheduleItem;

import app.support.Logger2;
import app.support.StateFlows;

import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;
import com.allevan.event.scheduleItem.viewmodel.ScheduleReducer;
import com.allevan.event.scheduleItem.viewmodel.ScheduleState;
import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.navigation.route.NavigationRouter;

import app.widgets2.WidgetFactory;

import onboarding.Navigator;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import flow.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import evtelix.store.Reducer;

import store.CombinedReducer;
import evtelix.store.MutableStateFlowStore;
import store.SendFunction;
import store.StoreFailureBlock;
import store.StoreStartBlock;

import binding.ParametersHolder;
import app.events.EventConfigurationHolder;
import data.ScheduleDataSource;
import favorites.FavoritesManager;
import flows.FlowSupport;
import injection.DiHelper;
import layouts.LayoutSource;
import resolution.ComponentResolver;
import scheduling.ScheduleFilterReducer;
import scopes.ScopeContext;
import app.localization.StringResolver;
import timezone.ZoneIdProvider;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.collections.ArraysKt;

public final class ScheduleListViewModelBinding extends Lambda implements Function2 {
    public static final ScheduleListViewModelBinding INSTANCE = new ScheduleListViewModelBinding();

    public ScheduleListViewModelBinding() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver componentResolver = (ComponentResolver) obj;
        Object[] objArr = new Object[2];
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindViewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "params");
        // Parameters are positional: index 0 is the FilteringHandler.Mode, 1 a Map, 2 the
        // ScheduleLayoutData and 3 the initial ScheduleState. Fewer than four values fails with
        // ArrayIndexOutOfBoundsException, and a value of the wrong type fails with
        // ClassCastException.
        Object[] values = parametersHolder.values;
        objArr[0] = (FilteringHandler.Mode) values[0];
        objArr[1] = (Map) values[1];
        ScheduleLayoutData layoutData = (ScheduleLayoutData) values[2];
        ScheduleState state = (ScheduleState) values[3];
        // The ScopeContext gets the IO, Default and Main dispatchers, and the holder exposes its
        // coroutine context as the scope the store's start block is launched in.
        ScopeContext scopeContext = new ScopeContext(Dispatchers.getIO(), Dispatchers.getDefault(), Dispatchers.getMain());
        ScheduleContextHolder contextHolder = new ScheduleContextHolder(scopeContext);
        FavoritesManager favoritesManager = (FavoritesManager) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(FavoritesManager.class), "MySchedule", new ParametersHolder(new Object[0])));
        Unit unit = Unit.INSTANCE;
        StringResolver stringResolver = (StringResolver) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(StringResolver.class), unit, new ParametersHolder(new Object[0])));
        // Arrays.copyOf(objArr, 2) passes the mode and then the map as the FilteringHandler's
        // parameters.
        FilteringHandler filteringHandler = (FilteringHandler) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(FilteringHandler.class), unit, new ParametersHolder(Arrays.copyOf(objArr, 2))));
        ZoneIdProvider zoneIdProvider = (ZoneIdProvider) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(ZoneIdProvider.class), unit, new ParametersHolder(new Object[0])));
        Reducer[] reducers = new Reducer[2];
        ScheduleDataSource scheduleDataSource = (ScheduleDataSource) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(ScheduleDataSource.class), unit, new ParametersHolder(new Object[0])));
        WidgetFactory widgetFactory = (WidgetFactory) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(WidgetFactory.class), unit, new ParametersHolder(new Object[0])));
        EventConfigurationHolder eventConfigurationHolder = (EventConfigurationHolder) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(EventConfigurationHolder.class), unit, new ParametersHolder(new Object[0])));
        NavigationRouter navigationRouter = (NavigationRouter) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(NavigationRouter.class), unit, new ParametersHolder(new Object[0])));
        Navigator navigator = (Navigator) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(Navigator.class), unit, new ParametersHolder(new Object[0])));
        // The order of the array fixes the order of the list handed to CombinedReducer:
        // ScheduleReducer first, ScheduleFilterReducer second.
        reducers[0] = new ScheduleReducer(scheduleDataSource, favoritesManager, stringResolver, filteringHandler, eventConfigurationHolder, zoneIdProvider, widgetFactory, layoutData, navigationRouter, navigator);
        LayoutSource layoutSource = (LayoutSource) DiHelper.inject(componentResolver.resolve(Reflection.getOrCreateKotlinClass(LayoutSource.class), unit, new ParametersHolder(new Object[0])));
        reducers[1] = new ScheduleFilterReducer(layoutSource, filteringHandler, zoneIdProvider, layoutData);
        List list = ArraysKt.asList(reducers);
        CombinedReducer combinedReducer = new CombinedReducer<>(list);
        Logger2 logger = new Logger2();
        // The store's state starts as the ScheduleState passed at index 3.
        MutableStateFlow stateFlow = StateFlows.newStateFlow(state);
        // Holds the store's send function; it is read after the start block is launched
        Ref.ObjectRef sendRef = new Ref.ObjectRef<>();
        // sendRef is passed into SendFunction in the same statement that assigns that SendFunction
        // to sendRef.element.
        sendRef.element = new SendFunction(contextHolder, scopeContext, stateFlow, logger, combinedReducer, sendRef);
        // A Throwable thrown while launching the start block is caught and passed to
        // StoreFailureBlock through DiHelper.runBlocking, and the build then continues.
        try {
            // The start block is paired with an empty flow before being launched in contextHolder.
            kotlinx.coroutines.flow.Flow flow = FlowKt.emptyFlow();
            StoreStartBlock startBlock = new StoreStartBlock(sendRef, null);
            FlowSupport.launchIn(new r0_2(startBlock, flow), contextHolder);
        } catch (Throwable e) {
            DiHelper.runBlocking(new StoreFailureBlock(logger, e, null));
        }
        Object send = sendRef.element;
        // The null check throws the uninitialized-property exception for "send". The element was
        // assigned before the try, and sendRef was also handed to SendFunction and
        // StoreStartBlock.
        if (send == null) {
            Intrinsics.throwUninitializedPropertyAccessException("send");
            throw null;
        }
        Function1 sendFunction = (Function1) send;
        // The store pairs stateFlow, which SendFunction also holds, with the send function.
        MutableStateFlowStore stateStore = new MutableStateFlowStore<>(stateFlow, sendFunction);
        // The view model gets its own new IO-dispatcher scope, separate from the contextHolder
        // used by the store.
        kotlinx.coroutines.CoroutineScope viewModelScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        return new ScheduleListViewModel(favoritesManager, zoneIdProvider, filteringHandler, stringResolver, layoutData, stateStore, viewModelScope);
    }
}
