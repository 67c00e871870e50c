/*
 * Dependency module for the schedule screens: register records the bindings, and resolve, given a
 * resolver, starts EventServices. register binds ScheduleDao, the two view models keyed by their
 * classes, three feature factories, the "MySchedule" FavoritesManager and the in-my-schedule
 * condition, then delegates to EventServices.register. Bindings refer to each other only through
 * the resolver, so ScheduleDao, the "MySchedule" FavoritesManager and the condition are looked up
 * by key when a provider runs, not when it is registered.
 */
package com.allevan.event.scheduleItem;

import androidx.lifecycle.ViewModel;

import definition.BindingKind;
import com.allevan.core.conditions.ConditionInfo;
import com.allevan.event.scheduleItem.conditions.IsInMyScheduleCondition;
import com.allevan.event.reminders.RemindersFeature;
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailFeature;
import com.allevan.event.scheduleItem.viewmodel.ScheduleListViewModel;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import schedule.ScheduleDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import schedule4.ScheduleItemDetailViewModel;

import app.conditions.ConditionResolver;
import favorites.FavoritesManager;
import injection.DiHelper;

import app.di.DependencyAssembly;
import binding.BindingRegistrar;
import resolution.ComponentResolver;

public final class ScheduleItemModule implements DependencyAssembly {

    // Function reference to the detail feature's constructor
    static final class DetailFeatureFactory extends FunctionReferenceImpl implements Function0 {
        public static final int ID;

        static {
            ID = 0;
        }

        public DetailFeatureFactory() {
            super(0, ScheduleItemDetailFeature.class, "<init>", "<init>()V", 0);
        }

        @Override
        public final Object invoke() {
            return new ScheduleItemDetailFeature();
        }
    }

    // Function reference to the schedule feature's constructor
    static final class ScheduleFeatureFactory extends FunctionReferenceImpl implements Function0 {
        public static final int ID;

        static {
            ID = 0;
        }

        public ScheduleFeatureFactory() {
            super(0, ScheduleFeature.class, "<init>", "<init>()V", 0);
        }

        @Override
        public final Object invoke() {
            return new ScheduleFeature();
        }
    }

    @Override
    public final void register(BindingRegistrar bindingRegistrar) {
        Intrinsics.checkNotNullParameter(bindingRegistrar, "registrar");
        ScheduleStateProviderBinding scheduleStateProviderBinding = ScheduleStateProviderBinding.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // Unit marks this as the unqualified ScheduleDao binding, the one that
        // ScheduleDetailProviderBinding and ScheduleStateViewModelBinding resolve.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(ScheduleDao.class), BindingKind.PROVIDER, unit, scheduleStateProviderBinding);
        ScheduleListViewModelProvider scheduleListViewModelProvider = new ScheduleListViewModelProvider();
        // Both view-model bindings share the ViewModel type and are told apart by the view-model
        // class passed as qualifier.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, ScheduleListViewModel.class, scheduleListViewModelProvider);
        ScheduleStateViewModelProvider scheduleStateViewModelProvider = new ScheduleStateViewModelProvider();
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, ScheduleItemDetailViewModel.class, scheduleStateViewModelProvider);
        FeatureKey featureKey = ScheduleItemDetailFeature.KEY;
        int detailFeatureFactoryId = DetailFeatureFactory.ID;
        // Each feature key gets a factory that builds a new feature object on each invocation.
        DiHelper.bindFeature(bindingRegistrar, featureKey, new ScheduleDetailScreenFactory());
        FeatureKey featureKey2 = ScheduleFeature.KEY;
        int scheduleFeatureFactoryId = ScheduleFeatureFactory.ID;
        DiHelper.bindFeature(bindingRegistrar, featureKey2, new ScheduleScreenFactory());
        // The reminders sheet, opened through the schedule's reminders route.
        DiHelper.bindFeature(bindingRegistrar, RemindersFeature.KEY, new RemindersScreenFactory());
        ScheduleDetailProviderBinding scheduleDetailProviderBinding = ScheduleDetailProviderBinding.INSTANCE;
        // This "MySchedule" qualifier is the string that ConditionProviderFactory,
        // ScheduleListViewModelBinding and ScheduleStateViewModelBinding use when they resolve
        // FavoritesManager.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(FavoritesManager.class), BindingKind.PROVIDER, "MySchedule", scheduleDetailProviderBinding);
        ConditionInfo.Key conditionKey = IsInMyScheduleCondition.KEY;
        IsInMyScheduleConditionFactory isInMyScheduleConditionFactory = IsInMyScheduleConditionFactory.INSTANCE;
        ConditionProviderFactory conditionProviderFactory = new ConditionProviderFactory();
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ConditionResolver.class);
        BindingKind bindingKind = BindingKind.PROVIDER;
        // The condition resolver is keyed by IsInMyScheduleCondition.KEY. ConditionProviderBinding
        // forwards to ConditionProviderFactory, which builds the condition from the "MySchedule"
        // FavoritesManager.
        bindingRegistrar.bind(orCreateKotlinClass, bindingKind, conditionKey, new ConditionProviderBinding(conditionProviderFactory));
        // EventServices adds its bindings after this module's own, and resolve below starts it
        // with the resolver.
        EventServices.register(bindingRegistrar);
    }

    @Override
    public final void resolve(ComponentResolver componentResolver) {
        Intrinsics.checkNotNullParameter(componentResolver, "resolver");
        EventServices.start(componentResolver);
    }
}
