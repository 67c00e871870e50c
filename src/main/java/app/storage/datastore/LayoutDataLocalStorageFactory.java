/*
 * Builds the LocalStorage for layout data from two resolved dependencies: an identifier and the
 * LocalStorageContainer tagged "LayoutDataLocalStorageContainer". The identifier comes from the
 * resolved NamedValues and, when that is null, from the project of the resolved RunConfiguration's
 * content. LayoutDataModule registers the shared INSTANCE with provider kind under the tag
 * "LayoutDataLocalStorage".
 */
package app.storage.datastore;

import com.allevan.core.content.initialcontent.RunConfiguration;

import java.util.Arrays;

import app.content.coroutines.NamedValues;
import binding.ParametersHolder;
import resolution.ComponentResolver;
import app.localstorage.LocalStorage;
import app.localstorage.LocalStorageContainer;

import lm.p_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LayoutDataLocalStorageFactory extends Lambda implements p_2 {
    public static final LayoutDataLocalStorageFactory INSTANCE = new LayoutDataLocalStorageFactory();

    public LayoutDataLocalStorageFactory() {
        // Arity 2 matches L, which takes the resolver as receiver and the ParametersHolder as
        // argument.
        super(2);
    }

    @Override
    public final Object L(Object receiver, Object argument) {
        ComponentResolver resolver = (ComponentResolver) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Object[] noValuesParameters = new Object[0];
        kotlin.Unit noTag = Unit.INSTANCE;
        kotlin.reflect.KClass valuesClass = Reflection.getOrCreateKotlinClass(NamedValues.class);
        Object[] valuesParameters = Arrays.copyOf(noValuesParameters, 0);
        // Every lookup here passes an empty ParametersHolder; untagged lookups use Unit as the
        // tag.
        String identifier = ((NamedValues) t7.a_2.B(resolver.resolve(valuesClass, noTag, new ParametersHolder(valuesParameters)))).getIdentifier();
        // Falls back to the project of the run configuration.
        if (identifier == null) {
            Object[] noConfigParameters = new Object[0];
            kotlin.reflect.KClass configClass = Reflection.getOrCreateKotlinClass(RunConfiguration.class);
            Object[] configParameters = Arrays.copyOf(noConfigParameters, 0);
            identifier = ((RunConfiguration) t7.a_2.B(resolver.resolve(configClass, noTag, new ParametersHolder(configParameters)))).content.project;
        }
        Object[] noContainerParameters = new Object[0];
        kotlin.reflect.KClass containerClass = Reflection.getOrCreateKotlinClass(LocalStorageContainer.class);
        Object[] containerParameters = Arrays.copyOf(noContainerParameters, 0);
        // This tag string must equal the one LayoutDataModule binds the container under, or this
        // lookup cannot find it.
        LocalStorageContainer container = (LocalStorageContainer) t7.a_2.B(resolver.resolve(containerClass, "LayoutDataLocalStorageContainer", new ParametersHolder(containerParameters)));
        return new LocalStorage(identifier, container);
    }
}
