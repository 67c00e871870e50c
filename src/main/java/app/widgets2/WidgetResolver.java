/*
 * Resolves widgets through the app's component resolver, where each WidgetProvider is bound under
 * its widget key. Creating a widget or its layout data looks up the provider by key and throws
 * WidgetNotFoundException when none is bound. Listing finds every registered entry that
 * WidgetKeyMatcher accepts, resolves each provider and collects their keys.
 */
package app.widgets2;

import android.content.Context;

import binding.ParametersHolder;
import app.di.entry.ComponentEntry;
import injection.DiHelper;
import resolution.ComponentResolver;
import app.support.AppUtils;
import app.widget.WidgetProvider;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;
import com.allevan.lorroren.widgets.ui.WidgetException;
import com.allevan.lorroren.widgets.ui.WidgetLayout;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import serialization.JsonEncodable;

public final class WidgetResolver implements WidgetFactory {
    @Override
    public final WidgetLayout<?> createWidget(WidgetCollectionConfiguration.Instance.WidgetKey key,
                                              Context context)
    {
        // createWidget declares no checked exceptions, so any throwable, including
        // WidgetNotFoundException, is rethrown through sneakyThrow with its original type.
        try {
            Object[] params = new Object[0];
            WidgetProvider widgetProvider =
                    (WidgetProvider) AppUtils.getApp()
                            .resolve(Reflection.getOrCreateKotlinClass(
                                    WidgetProvider.class), key,
                                    new ParametersHolder(Arrays.copyOf(params, params.length))).value;
            // A null value means nothing is bound under this key.
            if (widgetProvider == null) {
                throw new WidgetNotFoundException(key);
            }

            return widgetProvider.createLayout(context);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final JsonEncodable<?> createWidgetLayout(WidgetCollectionConfiguration.Instance.WidgetInfo widgetInfo)
            throws WidgetException.MissingParamsException, WidgetException.ParamDecodeException,
            WidgetNotFoundException
    {
        // This method declares its checked exceptions, so it needs no rethrow wrapper.
        Object[] params = new Object[0];
        WidgetProvider widgetProvider = (WidgetProvider)
                AppUtils.getApp().resolve(
                        Reflection.getOrCreateKotlinClass(
                                WidgetProvider.class), widgetInfo.key,
                        new ParametersHolder(Arrays.copyOf(params, params.length))).value;
        if (widgetProvider == null) {
            throw new WidgetNotFoundException(widgetInfo.key);
        }

        // Errors the provider raises while decoding the params reach the caller unchanged.
        return widgetProvider.createWidgetLayout(widgetInfo.params);
    }

    @Override
    public final ArrayList listWidgetKeys() {
        ComponentResolver resolver = AppUtils.getApp();
        Object[] params = new Object[0];
        KClass providerClass = Reflection.getOrCreateKotlinClass(WidgetProvider.class);
        // findAll returns the entries whose type satisfies the matcher for WidgetProvider; each
        // one is then resolved by its own type and key.
        Iterable entries = resolver.findAll(new WidgetKeyMatcher(providerClass));
        ArrayList providers = new ArrayList();

        for (ComponentEntry entry : (Iterable<ComponentEntry>) entries) {
            KClass entryType = entry.type;
            // Each resolution gets a new holder wrapping a copy of the empty parameter array.
            ParametersHolder parametersHolder = new ParametersHolder(Arrays.copyOf(params, params.length));
            providers.add((WidgetProvider) DiHelper.unwrap(resolver.resolve(entryType, entry.key, parametersHolder)));
        }

        // Keys come back in the order in which findAll returned the entries.
        ArrayList keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(providers, 10));

        for (WidgetProvider provider : (ArrayList<WidgetProvider>) providers) {
            keys.add(provider.getKey());
        }

        return keys;
    }

    // Rethrows checked throwables such as WidgetNotFoundException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so the original throwable leaves unchanged. The
        // RuntimeException return type exists only so that callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
