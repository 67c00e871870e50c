package app.widget;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import kotlin.jvm.functions.Function2;

import runtime.Reflection;

import runtime.Intrinsics;

import binding.BindingRegistrar;

import resolution.ComponentResolver;

import binding.ParametersHolder;

import definition.BindingKind;

public final class WidgetRegistrationKt {

    /**
     * Binds the factory under the WidgetBinding type, qualified by widgetKey, so each widget type
     * is found by its key.
     */
    public static final <T extends WidgetBinding> void register(BindingRegistrar bindingRegistrar, WidgetCollectionConfiguration.Instance.WidgetKey widgetKey, Function2<? super ComponentResolver, ? super ParametersHolder, ? extends T> function2) {
        // A null receiver or key fails here before anything is bound; the factory itself is not
        // checked.
        Intrinsics.checkNotNullParameter(bindingRegistrar, "<this>");
        Intrinsics.checkNotNullParameter(widgetKey, "widgetKey");
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(WidgetBinding.class), BindingKind.PROVIDER, widgetKey, function2);
    }
}
