/*
 * Turns the page's JSON params into its data and builds the login fragment from them. The page is
 * offered only while the stored auth token is empty.
 */
package login

import androidx.fragment.app.Fragment
import app.di.get
import app.localstorage.LocalStorageResolver
import app.support.calrerelStore
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey
import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData
import com.allevan.ticketing.providers.calrerel.login.CalrerelLoginOnboardingData
import com.allevan.ticketing.providers.calrerel.login.CalrerelLoginOnboardingLayoutData
import com.allevan.ticketing.providers.calrerel.login.ui.CalrerelLoginFragment
import kotlinx.serialization.json.JsonElement
import onboarding3.AbstractLayoutResolver
import serialization.JsonEncodable

/**
 * The Calrerel (Showclix) login onboarding page `{apiUrl, magicLink, images{enterEmail,
 * emailSent}, analytics?}`: offered while no member is logged in.
 */
class ShowclixOnboardingPage : AbstractLayoutResolver<CalrerelLoginOnboardingData>() {

    override fun decodeParams(jsonElement: JsonElement): CalrerelLoginOnboardingData =
        JsonEncodable.parse<CalrerelLoginOnboardingData>(jsonElement)

    /**
     * The given string and the page's analytics together form the OnboardingPageLayoutData handed
     * to the fragment.
     */
    override fun createLayout(obj: CalrerelLoginOnboardingData, str: String): Fragment =
        CalrerelLoginFragment(
            CalrerelLoginOnboardingLayoutData(obj.apiUrl, obj.magicLink, obj.images, OnboardingPageLayoutData(str, obj.analytics)),
        )

    /**
     * The storage is looked up on every call. A null, empty or all-space token leaves the page
     * available, and any other token hides it.
     */
    override fun isAvailable(): Boolean =
        calrerelStore(get<LocalStorageResolver>().storage).authToken.value.isNullOrBlank()

    companion object {
        // The name and the version 1 together identify this page type.
        @JvmField
        val KEY = OnboardingPageKey("Ticketing.OnboardingPage.CalrerelLogin", 1)
    }
}
