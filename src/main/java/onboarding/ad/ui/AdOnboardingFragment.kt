/*
 * Shows one onboarding ad page: an image that opens the ad's route when tapped, and a close
 * button, both logging analytics events and completing the page through the onboarding listener. A
 * countdown of the ad's duration also completes the page on its own. onPause subtracts the time
 * spent since the timer started and cancels it, onResume restarts it with what remains, and the
 * remainder is saved in the instance state. onViewCreated sets the starting remainder before
 * onResume first reads it. Layout data comes from the constructor or is decoded from JSON in
 * restoreData.
 */
package onboarding.ad.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.allevan.lorroren.color.AppColors
import com.allevan.lorroren.color.ColorScheme
import app.ui.binding.FabImageBinding as OnboardingAdFragmentBinding
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.onboarding.ads.AdOnboardingLayoutData
import com.allevan.lorroren.ui.viewBinding
import app.di2.ScreenInfo
import app.localization.StringResolver
import app.fragment.base.LayoutDataFragment
import analytics.event.EventProvider as AnalyticsEvent
import analytics.event.EventName
import analytics.event.EventParameter
import analytics.event.ItemEventParameters
import analytics.event.itemId
import analytics.event.itemName
import analytics.firebase.AnalyticsTracker as EventProvider
import analytics.firebase.AnalyticsTracker
import app.lorroren.ui.ColorExtensionsKt.resolveColor
import app.di.inject as componentResolver
import app.di.app as diScope
import images.setImageFrom
import lorroren.ui.ViewExtensionsKt.setThrottledClickListener
import serialization.JsonEncodable as LayoutData
import app.support.logError
import app.support.AppUtils2
import onboardingflow.OnboardingPage
import mirazo.ScreenViewTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class AdOnboardingFragment(data: AdOnboardingLayoutData? = null) :
    LayoutDataFragment<AdOnboardingLayoutData>(data), OnboardingPage {

    private val layoutData: AdOnboardingLayoutData get() = getData()

    private val binding by viewBinding(OnboardingAdFragmentBinding::inflate)

    private var adTimerJob: Job? = null
    /**
     * Set when the timer coroutine starts, and read by onPause to measure how long the page was
     * visible.
     */
    private var resumeTimeMillis: Long = 0
    /**
     * Milliseconds the ad still has to stay open, set at the end of onViewCreated from the saved
     * bundle or from the duration in seconds. For example, a duration of 5 gives 5000, and a pause
     * 2000 ms after resume leaves 3000.
     */
    private var adTimeLeftMillis: Long = 0

    /**
     * Page id passed to the listener each time the page reports completion.
     */
    private val placementIdLazy by lazy { layoutData.placement.pageId }

    private val pageInfoLazy by lazy {
        ScreenViewTracker(
            ScreenInfo(layoutData.ad.name, "ad_onboarding_page"),
            mapOf(
                ItemEventParameters.getItemId(EventParameter.Companion) to layoutData.ad.id,
                ItemEventParameters.getItemCategory(EventParameter.Companion) to "${layoutData.ad.category ?: "App"} Onboarding"
            )
        )
    }

    private val textResourcesLazy by componentResolver<StringResolver>()
    private val navigationRouterLazy by componentResolver<NavigationRouter>()

    /**
     * A decoding failure is logged and then rethrown, so the caller still receives the
     * SerializationException.
     */
    override fun restoreData(encodedData: String): AdOnboardingLayoutData {
        val decoder = componentResolver<Json>().value
        return try {
            decoder.decodeFromString(AdOnboardingLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            diScope().logger.logError(
                "String decoding of ${LayoutData.Companion.javaClass} went wrong: ${e.message}"
            )
            throw e
        }
    }

    /**
     * Reports this placement as completed with true; nothing happens when onboardingListener()
     * returns null.
     */
    private fun trackPageClose() {
        val adListener = onboardingListener()
        adListener?.onPageCompleted(placementIdLazy, true)
    }

    override fun onPause() {
        super.onPause()
        // Keep only the time that is still left until the ad closes itself
        adTimeLeftMillis -= System.currentTimeMillis() - resumeTimeMillis
        adTimerJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Captured before the launch so the delay uses the remainder as it was at resume time.
        val millisLeft = adTimeLeftMillis
        // Close the ad once the remaining time has passed
        adTimerJob = viewLifecycleOwner.lifecycleScope.launch {
            resumeTimeMillis = System.currentTimeMillis()
            delay(millisLeft)
            trackPageClose()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_TIME_LEFT, adTimeLeftMillis)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivAdOnboarding.setImageFrom(layoutData.image, viewLifecycleOwner.lifecycleScope)
        binding.ivAdOnboarding.contentDescription =
            textResourcesLazy.resolveOrKey(layoutData.imageDescription)
        // Taps closer than 1000 ms apart are throttled. Each tap logs an ad tap, but navigation
        // and completion happen only when the ad has a route.
        setThrottledClickListener(binding.ivAdOnboarding, 1000) {
            AppUtils2.logMetrics(diScope(), AdTapEvent())
            layoutData.route?.let {
                navigationRouterLazy.navigate(it, this)
                trackPageClose()
            }
        }

        // region Buttons
        val closeButtonColors = AppColors.closeButton
        // Uses the close button's "background" color keys, with the default page background as the
        // fallback.
        val buttonColor = resolveColor(
            diScope(),
            closeButtonColors.keysFor("background"),
            ColorScheme.Companion.getDefaults().page.background
        )

        binding.fabCloseAdOnboarding.backgroundTintList =
            ColorStateList.valueOf(buttonColor)

        // The icon is tinted from the "icon" keys, with the default top bar item color as the
        // fallback.
        binding.fabCloseAdOnboarding.setColorFilter(
            resolveColor(diScope(), closeButtonColors.keysFor("icon"), ColorScheme.Companion.getDefaults().topBar.item)
        )

        // Closing logs a close tap and completes the page without navigating.
        setThrottledClickListener(binding.fabCloseAdOnboarding, 1000) {
            AppUtils2.logMetrics(diScope(), AdCloseEvent())
            trackPageClose()
        }
        // endregion

        adTimeLeftMillis = savedInstanceState?.getLong(KEY_TIME_LEFT)
            ?: (layoutData.duration * 1000L)
    }

    override fun pageInfo(): ScreenViewTracker? = pageInfoLazy
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    /**
     * Inner class so it can read the ad's name and id from this fragment's layout data.
     */
    inner class AdTapEvent : AnalyticsEvent {
        override fun addProvider(provider: EventProvider) {
            provider.logEvent(
                EventName("onboarding/ad/ad_tap"),
                mapOf(
                    ItemEventParameters.getItemName(EventParameter.Companion) to layoutData.ad.name,
                    ItemEventParameters.getItemId(EventParameter.Companion) to layoutData.ad.id
                )
            )
        }
    }

    /**
     * Logs the close tap with no parameters.
     */
    inner class AdCloseEvent : AnalyticsEvent {
        override fun addProvider(provider: EventProvider) {
            provider.logEvent(EventName("onboarding/ad/close_tap"), emptyMap())
        }
    }

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the remaining milliseconds for
         * onViewCreated to read back.
         */
        private const val KEY_TIME_LEFT = "key.adTimeLeft"
    }
}
