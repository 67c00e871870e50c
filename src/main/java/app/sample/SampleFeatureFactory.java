/*
 * Two-argument factory that ignores both its arguments and builds a new SampleFeature on each
 * call.
 */
package app.sample;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SampleFeatureFactory extends Lambda implements Function2 {

    public SampleFeatureFactory() {
        super(2);
    }

    @Override
    public final Object invoke(final Object resolver, final Object parameters) {
        return new SampleFeature();
    }
}
