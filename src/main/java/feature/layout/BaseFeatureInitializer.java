/*
 * Base class for feature initializers whose JSON parameters decode into a typed value T.
 * Subclasses supply parseParams, buildRedirectionHash and createFragmentFromParams. resolveLayout
 * and createFragment both parse first and then call the matching hook. resolveLayout catches every
 * failure from parsing or building, logs it, and falls back to a hash holding only the feature key
 * with no parameters. createFragment instead reports missing, undecodable or unsuitable parameters
 * as FeatureInitializerException instances, thrown without a throws clause.
 */
package feature.layout;


import androidx.fragment.app.Fragment;

import app.support.AppUtils2;
import app.support.Logger2;

import com.allevan.lorroren.navigation.layout.RedirectionHash;

import kotlinx.serialization.json.JsonElement;


public abstract class BaseFeatureInitializer<T> implements FeatureInitializer {
	public abstract Fragment createFragmentFromParams(T params) throws NoSuchMethodException, FeatureInitializerException.MissingParametersException, FeatureInitializerException.ParameterRequirementException;

	public abstract RedirectionHash buildRedirectionHash(T params) throws FeatureInitializerException.MissingParametersException;

	@Override // feature.layout.FeatureInitializer
	public final RedirectionHash resolveLayout(JsonElement jsonElement) {
		// Missing parameters are not an error here: the layout resolves to the bare feature key.
		if (jsonElement == null) {
			return new RedirectionHash(getKey(), null);
		}
		RedirectionHash hash;
		try {
			hash = buildRedirectionHash(parseParams(jsonElement));
		} catch (Throwable e) {
			Logger2.logError(AppUtils2.getApp().getLogger(), "Error parsing FeatureParams " + jsonElement, e, new Object[0], 2);
			hash = new RedirectionHash(getKey(), null);
		}
		return hash;
	}

	@Override // feature.layout.FeatureInitializer
	public final Fragment createFragment(JsonElement jsonElement) {
		try {
			if (jsonElement == null) {
				throw new FeatureInitializerException.MissingParametersException();
			}
			T params;
			try {
				params = parseParams(jsonElement);
			} catch (Throwable e) {
				// Any parse failure, checked or unchecked, is replaced by a
				// ParameterDecodeException that carries the raw JSON. The original cause is not
				// kept.
				throw new FeatureInitializerException.ParameterDecodeException(jsonElement);
			}
			return createFragmentFromParams(params);
		} catch (Throwable undeclared) {
			// Every failure, including the checked exceptions that createFragmentFromParams
			// declares, is rethrown through sneakyThrow. This keeps the interface method's
			// signature free of a throws clause.
			throw sneakyThrow(undeclared);
		}
	}

	public abstract T parseParams(JsonElement jsonElement) throws FeatureInitializerException.ParameterDecodeException;

	// Rethrows checked exceptions without declaring them
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		throw (E) thrown;
	}
}
