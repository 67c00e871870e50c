package onboarding3;

import accountdeletion.LayoutResolutionException;

import feature.layout.FeatureInitializerException;

import kotlinx.serialization.json.JsonElement;

import wg.PageLayout;

/**
 * Turns a page id and its JSON parameters into a page layout. The JSON may be null.
 */
public interface LayoutResolver {
    boolean isAvailable();
    PageLayout resolveLayout(String str, JsonElement jsonElement) throws NoSuchMethodException, FeatureInitializerException.MissingParametersException, FeatureInitializerException.ParameterDecodeException, LayoutResolutionException, AbstractLayoutResolver.LayoutException.DecodingException, AbstractLayoutResolver.LayoutException.RequirementsException, AbstractLayoutResolver.LayoutException.MissingParametersException;
}
