package features

import com.allevan.lorroren.navigation.feature.info.FeatureKey
import feature.RegistrationFeature

/**
 * Feature keys presented by commands.
 */
object FeatureKeys {

    /** Device linking opens the registration feature on the link's url. */
    @JvmField
    val DEVICE_LINKING: FeatureKey = RegistrationFeature.FEATURE_KEY
}
