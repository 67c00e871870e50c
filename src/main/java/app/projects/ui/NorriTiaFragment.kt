/*
 * Shows a pickable list of projects under a header row, plus a continue button. onViewCreated
 * builds the adapter items from the layout data and stores them on the fragment's view model,
 * which is also handed to the adapter and used by the button's click handler. Clicking continue
 * saves the selected tag, then navigates to the switching route of the project whose content
 * project equals that tag. Layout data can be restored from a JSON string; decode failures are
 * logged and rethrown. Screen views are tracked in onResume from data.analytics, and a separate
 * tracker is exposed from onboarding data.
 */
package app.projects.ui

import analytics.event.EventParameter
import analytics.event.itemCategory
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.ScreenInfo
import app.fragment.base.BindingLayoutDataFragment as LayoutDataFragment
import app.lorroren.LorroRen
import app.lorroren.ui.ViewModelFactoryProducer
import app.lorroren.ui.resolveColor
import serialization.JsonEncodable
import app.multiproject.ProjectTagSelectionViewModel
import app.localization.StringResolver
import dates.DateUtils
import viewutils.applyTextStyle
import app.di.get as inject
import app.di.diContainer as koin
import support.localize as rs
import tracking.track
import com.allevan.lorroren.color.ColorScheme
import com.allevan.lorroren.color.Colors
import com.allevan.lorroren.databinding.FragmentNorriTiaBinding
import com.allevan.lorroren.multiproject.NorriTiaLayoutData
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.textstyle.subsystem.TextStyles
import com.allevan.lorroren.ui.viewBinding
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import mirazo.ScreenTrackable
import mirazo.ScreenViewTracker
import com.allevan.lorroren.color.DefaultColors
import toolbarsetup.ToolbarSetup
import app.projects.ProjectSwitchingFeature

class NorriTiaFragment(
    layoutData: NorriTiaLayoutData? = null,
) : LayoutDataFragment<NorriTiaLayoutData, FragmentNorriTiaBinding>(layoutData), ScreenTrackable {
    val binding: FragmentNorriTiaBinding by viewBinding(FragmentNorriTiaBinding::inflate)
    /**
     * Scoped to this fragment, so the adapter and the continue handler share this one instance and
     * its selection state.
     */
    private val viewModel: ProjectTagSelectionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer(null)
    )

    /**
     * Lazy, so the container lookup waits until the button is set up instead of happening at
     * construction.
     */
    private val stringsLazy = lazy { inject<StringResolver>() }
    private val routeLazy = lazy { inject<NavigationRouter>() }

    override val fragmentBinding: FragmentNorriTiaBinding
        get() = binding

    /** The picker has no top bar. */
    override val insetsListener: ToolbarSetup = object : ToolbarSetup {
        override fun setUp(view: View) {}
    }

    override val statusBarStyle: DefaultColors.StatusBar
        get() = Colors.norriTia.statusBar

    override fun restoreData(encodedData: String): NorriTiaLayoutData = decodeLayoutData(encodedData)

    /**
     * Null unless the onboarding page data carries onboarding analytics; for a feature name of
     * Tags the item category becomes "Tags Onboarding".
     */
    override val analytics: ScreenViewTracker? by lazy {
        data.onboardingPageLayoutData?.onboardingAnalytics?.let {
            ScreenViewTracker(
                screenInfo = ScreenInfo(
                    screenName = it.screenName,
                    contentType = "project_switcher",
                ),
                eventParameters = mapOf(
                    EventParameter.itemCategory to "${it.featureName} Onboarding"
                )
            )
        }
    }
    /**
     * Lazy, so a missing onboarding page or page id throws only on first access, not when the
     * fragment is created.
     */
    private val pageId: String by lazy {
        data.onboardingPageLayoutData?.pageId ?: throw ScreenTrackable.missingPageId(this)
    }

    /**
     * Only SerializationException is caught, logged and rethrown; any other exception from
     * decoding propagates without a log line.
     */
    fun decodeLayoutData(encodedData: String): NorriTiaLayoutData {
        val json = inject<Json>()
        return try {
            json.decodeFromString(NorriTiaLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            koin().logger.error("String decoding of ${JsonEncodable.Companion::class.java} went wrong: ${e.message}")
            throw e
        }
    }

    /**
     * Runs on every resume, so coming back to this screen records another view, with no event
     * parameters.
     */
    override fun onResume() {
        super.onResume()
        data.analytics?.let {
            koin().track(
                ScreenViewTracker(
                    screenInfo = ScreenInfo(
                        screenName = it.screenName,
                        contentType = "project_switcher",
                    ),
                    eventParameters = emptyMap()
                )
            )
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = viewModel
        // The header always sits at index 0, followed by one item per project in the order of
        // data.projects.
        val items = ArrayList<NorriTiaAdapter.Item>()
        items.add(NorriTiaAdapter.HeaderItem())
        items.addAll(data.projects.map { project ->
            val start = project.date?.start?.let { DateUtils.parseZonedDateTime(it, null) }
            val end = project.date?.end?.let { DateUtils.parseZonedDateTime(it, null) }
            NorriTiaAdapter.ProjectItem(
                project.tag.id,
                project.id,
                start,
                end,
                project.image,
                viewModel.zoneProvider.zoneId()
            )
        })
        // Assigned before the adapter is created at the end of this method, so the list is already
        // filled when the adapter is attached.
        viewModel.items = items

        binding.rvMultiNorriTia.initViews()
        binding.bMultiNorriTiaContinue.initViews()
    }

    private fun RecyclerView.initViews() {
        // This overload and the Button one below are extension functions chosen by receiver type,
        // so the two calls above run different setups.
        layoutManager = LinearLayoutManager(requireContext())
        adapter = NorriTiaAdapter(fragment = this@NorriTiaFragment, viewModel = viewModel)
    }

    private fun Button.initViews() {
        text = stringsLazy.value.rs("common.continue")
        setOnClickListener {
            // The tag is saved first; if no project matches the selected tag, nothing navigates,
            // but the saved tag is kept.
            viewModel.saveProjectTag()
            // Continues to the switching screen of the chosen project.
            data.projects.firstOrNull { it.content.project == viewModel.selectedTag }?.let { project ->
                routeLazy.value.navigate(ProjectSwitchingFeature.route(project), this@NorriTiaFragment)
            }
        }
        // Besides styling the button, this setup also paints the fragment's background view from
        // the same color set.
        applyTextStyle(LorroRen.textStyle.resolve("continueButton", TextStyles.Default.headlineM))
        val colors = Colors.norriTia

        binding.background.setBackgroundColor(colors.background)
        val buttonScheme = colors.continueButton
        // The button colors are looked up under the background and text keys of the continue
        // button scheme, with the default brand primary and on-brand text colors passed along.
        binding.bMultiNorriTiaContinue.setBackgroundColor(
            resolveColor(koin(), buttonScheme.keys("background"), ColorScheme.defaults().brand.primary)
        )
        binding.bMultiNorriTiaContinue.setTextColor(
            resolveColor(koin(), buttonScheme.keys("text"), ColorScheme.defaults().text.onBrand)
        )
    }
}
