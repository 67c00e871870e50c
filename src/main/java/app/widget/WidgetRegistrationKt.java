package app.widget;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import kotlin.jvm.functions.Function2;

import binding.BindingRegistrar;

import resolution.ComponentResolver;

import binding.ParametersHolder;

import definition.BindingKind;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class WidgetRegistrationKt {

    /**
     * Binds the factory under the WidgetProvider type, qualified by widgetKey, so each widget type
     * is found by its key.
     */
    public static final <T extends WidgetProvider> void register(BindingRegistrar bindingRegistrar, WidgetCollectionConfiguration.Instance.WidgetKey widgetKey, Function2<? super ComponentResolver, ? super ParametersHolder, ? extends T> function2) {
        // A null receiver or key fails here before anything is bound; the factory itself is not
        // checked.
        Intrinsics.checkNotNullParameter(bindingRegistrar, "<this>");
        Intrinsics.checkNotNullParameter(widgetKey, "widgetKey");
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(WidgetProvider.class), BindingKind.PROVIDER, widgetKey, function2);
    }

    /**
     * The same binding as register, under the name other modules call.
     */
    public static final <T extends WidgetProvider> void registerWidget(BindingRegistrar bindingRegistrar, WidgetCollectionConfiguration.Instance.WidgetKey widgetKey, Function2<? super ComponentResolver, ? super ParametersHolder, ? extends T> function2) {
        register(bindingRegistrar, widgetKey, function2);
    }
}
