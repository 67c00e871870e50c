/*
 * Shows an onboarding card page from its layout data and reports how the user left it. The data
 * comes from the constructor or, after recreation, is decoded with the app's Json. onViewCreated
 * binds the texts through the string resolver, loads the background image and wires both buttons
 * to leave, which navigates and then reports to the onboarding listener.
 */
package ug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import analytics.event.EventParameter
import analytics.event.ItemEventParameters
import app.di.get
import app.di2.ScreenInfo
import app.fragment.base.LayoutDataFragment
import app.localization.StringResolver
import app.ui.binding.ConstraintRowBinding
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.onboarding.maincard.MainActionCardLayoutData
import com.leap.punkrockbowling.R
import images.setImageFrom
import kotlinx.serialization.json.Json
import mirazo.ScreenViewTracker
import onboardingflow.OnboardingPage

/**
 * The main action card page of an onboarding: a card over a background image. The main button
 * opens its route (when it has one) and completes the page; the skip button opens its route and
 * leaves the page without completing it.
 */
class MainActionCardLayout : LayoutDataFragment<MainActionCardLayoutData>, OnboardingPage {

    /**
     * Android recreates fragments through this constructor; the data then comes from restoreData.
     */
    constructor() : super(null)

    constructor(data: MainActionCardLayoutData) : super(data)

    /**
     * Decodes with the data class's generated serializer, using the Json instance taken from the
     * container.
     */
    override fun restoreData(stringData: String): MainActionCardLayoutData =
        get<Json>().decodeFromString(MainActionCardLayoutData.serializer(), stringData)

    /**
     * No screen tracking when the page has no onboarding analytics. Otherwise the category is the
     * feature name plus " Onboarding", for example "Map Onboarding", or "App Onboarding" when the
     * feature name is null.
     */
    override fun pageInfo(): ScreenViewTracker? =
        getData().page.onboardingAnalytics?.let {
            ScreenViewTracker(
                ScreenInfo(it.screenName, "main_action_card"),
                mapOf(ItemEventParameters.getItemCategory(EventParameter.Companion) to "${it.featureName ?: "App"} Onboarding"),
            )
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.main_action_card_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = getData()
        val strings = get<StringResolver>()
        val binding = ConstraintRowBinding.bind(view)
        binding.titleText.text = strings.resolveOrKey(data.title)
        (binding.descriptionText as TextView).text = strings.resolveOrKey(data.text)
        binding.button.apply {
            text = strings.resolveOrKey(data.mainButton.title)
            setOnClickListener { leave(data.mainButton.route, true) }
        }
        // Without a skip button, the separator keeps its layout visibility and gets no click
        // handler.
        data.skipButton?.let { skip ->
            (binding.separator as TextView).apply {
                visibility = View.VISIBLE
                text = strings.resolveOrKey(skip.title)
                setOnClickListener { leave(skip.route, false) }
            }
        }
        // Loading is tied to the view's lifecycle scope, so it is cancelled when the view is
        // destroyed, not when the fragment is.
        binding.imageView.setImageFrom(data.backgroundImage, viewLifecycleOwner.lifecycleScope)
    }

    private fun leave(route: String?, completed: Boolean) {
        // Navigation runs first, with this fragment as the source. A null route skips navigation,
        // but the page is still reported.
        route?.let { get<NavigationRouter>().navigate(it, this) }
        // Nothing is reported when no onboarding listener is attached.
        onboardingListener()?.onPageCompleted(getData().page.pageId, completed)
    }
}
