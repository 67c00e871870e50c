package tabbarflow

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.conditions.ConditionSetEvaluator
import app.di.app
import app.support.warn
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import feature.layout.FeatureInitializerResolver
import metrics.MappedMetadataService

/**
 * The tab bar's view model: builds the fragments of its tabs, evaluates the tabs' conditions and
 * holds the analytics parameters the selected tab is tracked in.
 */
class TabBarResolver(
    private val featureResolver: FeatureInitializerResolver,
    val conditionEvaluator: ConditionSetEvaluator,
    val analyticsContext: MappedMetadataService,
) : ViewModel() {

    /** The feature's fragment, or null when the feature is not available. */
    fun getFeature(featureInfo: FeatureInfo): Fragment? =
        try {
            featureResolver.createFragment(featureInfo)
        } catch (e: Throwable) {
            app.getLogger().warn("Tab feature ${featureInfo.key} unavailable: ${e.message}")
            null
        }
}
