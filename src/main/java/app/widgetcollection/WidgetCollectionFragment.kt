/*
 * Shows a screen of widget cells in a recycler view, driven by a WidgetCollectionLayoutData that
 * can also be decoded back from JSON. When the view is created, it builds a cell flow and collects
 * it while the view is started. The cell views are kept in the view model, so recreating the view
 * reuses them instead of building them again. The header and top-bar data decide which toolbar
 * setup is used, and each resume logs a screen-view metric.
 */
package app.widgetcollection

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.allevan.lorroren.color.Colors
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.color.TopBarColorScheme
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.textstyle.subsystem.TextStyleSubsystem
import com.allevan.lorroren.ui.viewBinding
import com.allevan.lorroren.ui.views.navigationcontrols.setupToolbar
import com.allevan.lorroren.widgets.WidgetCollectionLayoutData
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.toCellViews
import lorroren.navigation.RedirectionHashOwner as ContentScreen
import app.ui.binding.WidgetCollectionFragmentBinding
import app.di.get
import app.di.inject
import serialization.JsonEncodable
import app.fragment.base.BindingLayoutDataFragment as LayoutDataFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import app.localization.StringResolver
import app.di2.ScreenInfo
import mirazo.ScreenViewTracker
import app.di.app
import app.support.error
import support.logMetrics
import support.resolve
import toolbarsetup.TopBarTextStyles as TextStyles
import toolbarsetup.BackCloseSetup
import toolbarsetup.ToolbarOnlySetup
import toolbarsetup.ToolbarSetup
import viewmodel.viewModel
import viewmodel.WidgetResolverAdapter as WidgetCollectionViewModel

class WidgetCollectionFragment : LayoutDataFragment<WidgetCollectionLayoutData, WidgetCollectionFragmentBinding>, ContentScreen {

    /**
     * Outlives view recreation, so its cells field works as the cache for built cell views.
     */
    private val viewModel: WidgetCollectionViewModel by viewModel()
    private val repository: StringResolver by app.inject()

    private val binding: WidgetCollectionFragmentBinding by viewBinding(WidgetCollectionFragmentBinding::inflate)

    override val fragmentBinding: WidgetCollectionFragmentBinding get() = binding

    constructor() : super(null)

    constructor(data: WidgetCollectionLayoutData) : super(data)

    /**
     * Decodes with the app's Json instance; a SerializationException is logged and then rethrown,
     * so the caller still sees the failure.
     */
    override fun restoreData(encodedData: String): WidgetCollectionLayoutData {
        val json: Json = app.get()
        return try {
            json.decodeFromString(WidgetCollectionLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            app.logger.error("String decoding of ${JsonEncodable.Companion.javaClass} went wrong: ${e.message}")
            throw e
        }
    }

    /**
     * Runs on every resume, so returning to the screen logs another view, keyed by the data's
     * identifier id and the fixed type "widget_collection".
     */
    override fun onResume() {
        super.onResume()
        logMetrics(
            app,
            ScreenViewTracker(ScreenInfo(data.identifier.id, "widget_collection"), emptyMap())
        )
    }

    override fun getRedirectionHash(): RedirectionHash {
        return data.redirectionHash
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup widget
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                fragmentBinding.widgetCollectionRecyclerView.createCellFlow(
                    header = data.headerInfo?.let { WidgetCollectionView.HeaderItem(headerInfo = it) },
                    widgetViews = viewModel.cells ?: (data.widgetInfos.toCellViews(viewModel.serializers).also { viewModel.cells = it }),
                    viewLifecycleOwner = this@WidgetCollectionFragment,
                    screenId = data.identifier.id
                )
                    .collect()
            }
        }
        // Set background
        fragmentBinding.root.background = ColorDrawable(Colors.Background.color)
        // Remove item animations
        fragmentBinding.widgetCollectionRecyclerView.itemAnimator = null

        // The toolbar is configured only when top-bar data exists; otherwise it is left untouched.
        data.topBarData?.let {
            it.setupToolbar(
                context = this,
                toolbar = fragmentBinding.backCloseButtonToolbar
            )
        }
    }

    /**
     * The toolbar-only setup is used when there is no header or when top-bar data exists. For
     * example, a header with null topBarData gets the back and close buttons, while a header
     * together with topBarData gets the toolbar. The title is null when there is no top-bar data.
     */
    override val insetsListener: ToolbarSetup
        get() = if (data.headerInfo == null || data.topBarData != null) {
            ToolbarOnlySetup(
                fragment = this,
                toolbar = fragmentBinding.backCloseButtonToolbar,
                colorScheme = TopBarColorScheme(Colors.Background),
                textStyle = TextStyleSubsystem(TextStyles.LabelBrownXSBold),
                title = data.topBarData?.title?.let { repository.resolve(it) }
            )
        } else {
            BackCloseSetup(
                fragment = this,
                navigateBackButton = fragmentBinding.navigateBackButton,
                navigateCloseButton = fragmentBinding.navigateCloseButton,
                colorScheme = TopBarColorScheme(Colors.Background)
            )
        }

    /**
     * Follows the background color, matching the root background set in onViewCreated.
     */
    override val statusBarStyle: DefaultColors.StatusBar
        get() = Colors.Background.statusBarStyle
}
