/*
 * Produces the FeatureInitializer for a FeatureInfo, or goes straight to the Fragment for that
 * feature.
 */
package feature.layout;

import androidx.fragment.app.Fragment;

import com.allevan.lorroren.navigation.feature.info.FeatureInfo;

public interface FeatureInitializerResolver {
	Fragment createFragment(FeatureInfo featureInfo);

	FeatureInitializer createInitializer(FeatureInfo featureInfo);
}
