/*
 * Shows a non-cancelable loading screen while the project from its layout data is switched, and
 * reacts if the switch fails. onViewCreated clears the view model's loading state and styles the
 * label and progress bar from the current text styles and color scheme. It then launches a
 * collector on visibleState and only after that calls switchProject. Screen-view metrics are
 * logged on every resume, separately from the lazily built onboarding tracker.
 */
package app.projects.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.reflect.KProperty
import androidx.lifecycle.lifecycleScope
import analytics.event.EventParameter
import analytics.event.itemCategory
import analytics.event.itemId
import analytics.event.itemName
import app.di2.ScreenInfo
import app.di.resolve
import app.fragment.base.LayoutDataFragment
import app.lorroren.LorroRen
import viewmodel.viewModel as injectedViewModels
import app.lorroren.ui.resolveColor
import app.localization.StringResolver
import app.multiproject.ProjectTagListViewModel
import serialization.JsonEncodable
import serialization.JsonEncodable.Companion.decodeFromString
import app.di.app
import support.localize
import app.support.log
import support.logMetrics
import viewutils.applyTextStyle as styled
import app.tracking.ScreenTracked
import com.allevan.lorroren.color.ColorSchemeHolder as ColorCatalog
import com.allevan.lorroren.color.ColorScheme
import app.ui.binding.ProgressContentBinding as FragmentProjectSwitchingBinding
import com.allevan.lorroren.multiproject.ProjectSwitchingLayoutData
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.textstyle.subsystem.TextStyle
import com.allevan.lorroren.ui.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mirazo.ScreenViewTracker

class ProjectSwitchingFragment(data: ProjectSwitchingLayoutData? = null) : LayoutDataFragment<ProjectSwitchingLayoutData>(data), ScreenTracked {

  /**
   * Null when the layout data has no onboarding page data or that page has no onboardingAnalytics;
   * otherwise a featureName of "Tags" yields the item category "Tags Onboarding".
   */
  override val analyticsEvent: ScreenViewTracker? by lazy {
    (layoutData.onboardingPageLayoutData?.onboardingAnalytics)?.run {
      ScreenViewTracker(
        screenInfo = ScreenInfo(screenName, "project_switching"),
        additionalEventParameters = mapOf(EventParameter.itemCategory() to "$featureName Onboarding")
      )
    }
  }

  /**
   * Being lazy, the missing-page-id exception is thrown on first read, not when the fragment is
   * built.
   */
  override val pageId: String by lazy {
    layoutData.onboardingPageLayoutData?.pageId
      ?: throw ScreenTracked.missingPageId(this)
  }

  val binding: FragmentProjectSwitchingBinding by viewBinding(FragmentProjectSwitchingBinding::inflate)

  private val viewModel by injectedViewModels<ProjectTagListViewModel>()

  private val localizer: StringResolver by lazy { app.resolve() }

  private val router: NavigationRouter by lazy { app.resolve() }

  /**
   * The view is the binding's root, inflated by the viewBinding delegate on first access.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    binding.root

  override fun restoreData(encodedData: String) = JsonEncodable.decodeFromString<ProjectSwitchingLayoutData>(encodedData)

  override fun onResume() {
    super.onResume()
    // Runs on each resume, so coming back to this screen logs another view; the project's content
    // name is sent as the item id and the project name as the item name.
    app.logMetrics(ScreenViewTracker(
      screenInfo = ScreenInfo(layoutData.analytics.name, "project_switching"),
      additionalEventParameters = mapOf(
        EventParameter.itemId() to layoutData.project.content.name,
        EventParameter.itemName() to layoutData.project.name
      )
    ))
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    // Clears any value left from an earlier switch before a new one starts.
    viewModel.loadingState.value = null
    // The screen cannot be dismissed as cancelable while the switch is running.
    isCancelable = false

    view.apply {
      // The view must be focusable and focused, or the key listener set below receives no key
      // events.
      isFocusableInTouchMode = true
      requestFocus()
      setOnKeyListener(BackKeyListener())
    }

    binding.apply {
      projectSwitchingLabelView.text = localizer.localize("lorroRen.project_switching.loading")
      with(LorroRen.textStyles.getStyle("label", TextStyle.TextStyleType.bodyM)) {
        projectSwitchingLabelView.styled(this)
      }

      // For each color, the keys collected from the current scheme are tried first, and the
      // default palette is the fallback.
      val colorScheme = ColorCatalog.scheme

      projectSwitchingLabelView.setTextColor(
        app.resolveColor(
          keys = colorScheme.collectKeys("label"),
          default = ColorScheme.defaults().palette.label
        )
      )

      projectSwitchingProgressBar.indeterminateTintList = ColorStateList.valueOf(
        app.resolveColor(
          keys = colorScheme.collectKeys("activityIndicator"),
          default = ColorScheme.defaults().palette.activityIndicator
        )
      )
    }

    // A failed switch shows an error dialog that leaves the screen when confirmed
    viewLifecycleOwner.lifecycleScope.launch {
      // Null values are ignored, and collectLatest cancels the handling of an earlier error when a
      // newer one arrives.
      viewModel.visibleState.collectLatest { error ->
        if (error != null) {
          router.showDialog(title = localizer.localize("common.an_error_occured"),
                            message = localizer.localize("common.ok"),
                            positiveAction = { requireActivity().onBackPressed() })
          app.logger.log("An error occurred during switching project", error)
        }
      }
    }
    // Called after the collector is launched, so errors from this switch reach the dialog handler
    // above.
    viewModel.switchProject(layoutData.project)
  }

  companion object {
    /** The screen's delegated properties, as Java code beside it reads them. */
    @JvmField
    val DELEGATED_PROPERTIES: Array<KProperty<Any>> = arrayOf(ProjectSwitchingFragment::pageId, ProjectSwitchingFragment::binding)
  }
}
