/*
 * Two-argument builder for CounterFeatureModule's PROVIDER binding. On each call it returns a new
 * DefaultCounterResolver built from the app coroutine scope returned by AppUtils2.getApp() and a
 * Logger resolved from the same ComponentResolver it receives.
 */
package feature.registration;

import app.support.AppUtils2;

import binding.ParametersHolder;

import com.allevan.lorroren.counter.DefaultCounterResolver;

import resolution.ComponentResolver;

import logging.Logger;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import injection.DiHelper;

import zk.AppCoroutineScope;

import kotlin.Unit;

public final class CounterViewModelFactory extends Lambda implements Function2 {

	public static final CounterViewModelFactory instance = new CounterViewModelFactory();

	public CounterViewModelFactory() {
		super(2);
	}

	@Override // functions.Function2
	public final Object invoke(Object receiver, Object parameters) {
		ComponentResolver componentResolver = (ComponentResolver) receiver;
		ParametersHolder parametersHolder = (ParametersHolder) parameters;
		Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
		Intrinsics.checkNotNullParameter(parametersHolder, "it");
		AppCoroutineScope app = AppUtils2.getApp();
		// The Logger lookup passes a new, empty ParametersHolder. The incoming parameters are only
		// checked for null and are not forwarded.
		return new DefaultCounterResolver(app, (Logger) DiHelper.resolve(componentResolver.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
	}
}
