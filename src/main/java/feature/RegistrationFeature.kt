package feature

import androidx.fragment.app.Fragment
import app.localstorage.LocalStorage
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.localstorage.pelvaliaStorage
import com.allevan.pelvalia.registration.initializer.RegistrationData
import com.allevan.pelvalia.registration.initializer.RegistrationLayoutData
import com.allevan.pelvalia.registration.ui.RegistrationFragment
import feature.layout.BaseFeatureInitializer
import feature.layout.FeatureInitializerException
import kotlinx.serialization.json.JsonElement
import onboarding3.LayoutResolver
import registration.RegistrationConfigurationHolder
import serialization.JsonEncodable

/**
 * The registration feature ("Pelvalia.Registration") `{url?}`: the registration page (the
 * configuration's url unless the parameters give one, as device linking does) in a
 * RegistrationFragment. It is also the onboarding page of the same key, offered while the project
 * has no registered attendee; registering completes the page.
 */
class RegistrationFeature(
    private val localStorage: LocalStorage,
    private val configurationHolder: RegistrationConfigurationHolder,
) : BaseFeatureInitializer<RegistrationData>(), LayoutResolver {

    override fun getKey(): FeatureKey = FEATURE_KEY

    override fun parseParams(jsonElement: JsonElement): RegistrationData =
        JsonEncodable.parse<RegistrationData>(jsonElement)

    override fun createFragmentFromParams(params: RegistrationData): Fragment =
        RegistrationFragment(RegistrationLayoutData(pageUrl(params.url), buildRedirectionHash(params)))

    override fun buildRedirectionHash(params: RegistrationData): RedirectionHash =
        RedirectionHash(FEATURE_KEY, params.url)

    override fun isAvailable(): Boolean = !isRegistered() && configurationHolder.state.value != null

    override fun resolveLayout(str: String, jsonElement: JsonElement?): Fragment {
        val params = jsonElement?.let { parseParams(it) } ?: RegistrationData()
        return RegistrationFragment(RegistrationLayoutData(pageUrl(params.url), buildRedirectionHash(params), str))
    }

    /** Whether this project has a registered attendee. */
    fun isRegistered(): Boolean = localStorage.scope.pelvaliaStorage().isRegistered()

    /** The page to show: the given url, else the registration configuration's. */
    fun pageUrl(url: String?): String = url
        ?: configurationHolder.state.value?.url
        ?: throw FeatureInitializerException.MissingParametersException()

    companion object {
        @JvmField
        val FEATURE_KEY = FeatureKey("Pelvalia.Registration")
    }
}
