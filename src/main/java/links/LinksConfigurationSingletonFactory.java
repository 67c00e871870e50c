/*
 * Container factory that ignores both arguments and returns a new LinksConfigurationHolder.
 * LinksModule binds it with BindingKind.SINGLETON, and the recipe and service factories resolve
 * the holder from there.
 */
package links;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LinksConfigurationSingletonFactory extends Lambda implements Function2 {
    public final static LinksConfigurationSingletonFactory INSTANCE = new LinksConfigurationSingletonFactory();

    public LinksConfigurationSingletonFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        return new LinksConfigurationHolder();
    }
}
