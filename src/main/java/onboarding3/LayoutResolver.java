/*
 * Contract for turning a page id and optional JSON parameters into a Fragment, with isAvailable
 * saying whether the page may be offered at all.
 */
package onboarding3;

import feature.layout.FeatureInitializerException;

import kotlinx.serialization.json.JsonElement;

import androidx.fragment.app.Fragment;

public interface LayoutResolver {
    boolean isAvailable();
    Fragment resolveLayout(String str, JsonElement jsonElement) throws NoSuchMethodException, FeatureInitializerException.MissingParametersException, FeatureInitializerException.ParameterDecodeException, AbstractLayoutResolver.LayoutException.DecodingException, AbstractLayoutResolver.LayoutException.RequirementsException, AbstractLayoutResolver.LayoutException.MissingParametersException;
}
