/*
 * Checked error family for feature initialization. Each subclass stores a fixed message with the
 * "[FeatureInitializerException]" prefix and returns it from getMessage instead of passing it to
 * the Throwable constructor. BaseFeatureInitializer throws MissingParametersException when no JSON
 * is given and ParameterDecodeException when parsing fails. ParameterRequirementException is
 * declared on createFragmentFromParams for parameters that decode but are unsuitable.
 */
package feature.layout;

import kotlinx.serialization.json.JsonElement;

public abstract class FeatureInitializerException extends Throwable {

	public static final class MissingParametersException extends FeatureInitializerException {
		public final String message;

		public MissingParametersException() {
			this.message = "[FeatureInitializerException] Couldn't retrieve Layout, parameters were required but not provided.";
		}

		public final String getMessage() {
			return this.message;
		}
	}

	public static final class ParameterDecodeException extends FeatureInitializerException {
		public final String message;

		public ParameterDecodeException(JsonElement jsonElement) {
			this.message = "[FeatureInitializerException] Couldn't decode parameters " + jsonElement;
		}

		public final String getMessage() {
			return this.message;
		}
	}

	public static final class ParameterRequirementException extends FeatureInitializerException {
		public final String message;

		public ParameterRequirementException(JsonElement jsonElement) {
			this.message = "[FeatureInitializerException] Provided parameters doesn't meet the requirements to show this layout : " + jsonElement;
		}

		public final String getMessage() {
			return this.message;
		}
	}
}
