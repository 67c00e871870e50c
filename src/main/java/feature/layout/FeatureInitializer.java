/*
 * For a feature's key, createFragment builds the Fragment and resolveLayout builds the
 * RedirectionHash, both from a JSON parameter element.
 */
package feature.layout;

import androidx.fragment.app.Fragment;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import kotlinx.serialization.json.JsonElement;

public interface FeatureInitializer {
	FeatureKey getKey();

	Fragment createFragment(JsonElement jsonElement);

	RedirectionHash resolveLayout(JsonElement jsonElement);
}
