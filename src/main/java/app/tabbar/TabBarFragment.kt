/*
 * Hosts a bottom navigation bar built from tab bar layout data and embeds the chosen tab's feature
 * fragment into its own child container. onViewCreated turns the items into condition-driven flows
 * and combines them into a layout state. Each emitted state rebuilds the menu, the menu-to-item
 * map and the selection listener. embedMenuItem is the shared path for taps, the initial selection
 * and redirections: it records the selected index and logs analytics, then either shows the
 * feature through the child back stack or hands the route to the navigation router. selectedIndex
 * drives the label fonts and survives recreation through saved instance state.
 */
package app.tabbar

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import analytics.event.EventParameter
import app.analytics.events.currentTab
import app.conditions.conditionFlow
import app.di.diContainer
import app.di.get
import app.di.inject
import app.fragment.base.LayoutDataFragment
import app.fragment.base.describe
import app.tabbar.TabItemFactory
import serialization.JsonEncodable as LayoutData
import app.navigation.container.ContainerNavigator
import app.localization.StringResolver
import tabbarflow.TabBarResolver
import app.tabbar.flow.TabBarItemsCombineFlow
import app.tabbar.flow.TabBarLayoutFlow
import app.tabbar.flow.AuthorizedTabBarFlow as TabItemFlow
import app.lorroren.ui.replaceFeatureFragment
import app.lorroren.ui.ColorExtensionsKt.resolveColor
import app.support.AppUtils2.setMenuItemFont
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.allevan.lorroren.color.ColorScheme
import com.allevan.lorroren.color.ColorSchemeHolder
import app.ui.binding.MainActivityBinding as TabBarFragmentBinding
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.tabBar.TabBarData
import com.allevan.lorroren.tabBar.TabBarLayoutData
import com.allevan.lorroren.ui.viewBinding
import com.leap.punkrockbowling.R
import app.support.AppUtils
import lorroren.navigation.RedirectionHashOwner
import lorroren.ui.KeyboardVisibilityDetector
import lorroren.ui.WindowLayoutListener
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class TabBarFragment(data: TabBarLayoutData? = null) :
    LayoutDataFragment<TabBarLayoutData>(data),
    ContainerNavigator<TabBarFragment>,
    RedirectionHashOwner {

    /**
     * Styles are resolved lazily on first use, and the typeface providers read these same two
     * lazies, so each style is looked up once.
     */
    internal val textStyleSelected = lazy(SelectedTextStyleProvider)
    internal val textStyleNormal = lazy(NormalTextStyleProvider)
    private val normalTypeface = lazy(NormalTypefaceProvider(this))
    private val selectedTypeface = lazy(SelectedTypefaceProvider(this))
    /**
     * Position of the selected menu item, or -1 when none is known; embedMenuItem sets it and
     * onCreate restores it.
     */
    private var selectedIndex: Int = -1
    private val backgroundColor = lazy(BackgroundColorProvider)

    /**
     * Scoped to this fragment and built by the DI factory; it supplies features, condition
     * evaluation and the analytics context used below.
     */
    internal val viewModel: TabBarResolver by viewModels { get<app.ui.ViewModelFactory>() }
    /**
     * Refilled on every layout rebuild; mutableMapOf keeps insertion order, which matches menu
     * order, so elementAt finds the item at a menu position.
     */
    internal val tabItemsByMenuItem = mutableMapOf<MenuItem, TabBarData.Item>()

    val binding by viewBinding(TabBarFragmentBinding::inflate)
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View = binding.root
    val layoutData: TabBarLayoutData get() = getData()

    private val routeNavigator = inject<NavigationRouter>()
    private val iconFactory = inject<TabItemFactory>()
    private val stringProvider = inject<StringResolver>()
    /**
     * The detector keeps the global layout listener created in onViewCreated, so onDestroyView can
     * remove that same instance.
     */
    private val layoutListener = KeyboardVisibilityDetector()
    private val visibilityListener = NavigationVisibilityListener(this)

    /**
     * Built once from the layout items on first use; later layout rebuilds do not rebuild this
     * list.
     */
    private val fragments = lazy(EmbeddedFragmentsProvider(this))

    /**
     * Decodes saved layout data with the DI-provided Json; a decoding failure is logged and then
     * rethrown, not replaced with a default.
     */
    override fun restoreData(encodedData: String): TabBarLayoutData {
        val json = get<Json>()
        return try {
            json.decodeFromString(TabBarLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            diContainer().logger.error("String decoding of ${LayoutData.Companion.javaClass} went wrong: ${e.message}")
            throw e
        }
    }

    override fun getRedirectionHash(): RedirectionHash {
        return layoutData.redirectionHash
    }

    /**
     * Gathers every redirection hash reachable through the tab fragments. A hash owner adds its
     * own hash, a nested container adds its whole list (recursively), and null or other fragments
     * add nothing. A fragment that is both an owner and a container counts only as an owner.
     */
    override fun getFragments(): List<RedirectionHash> {
        return fragments.value.flatMap {
            when (it) {
                is RedirectionHashOwner -> listOf(it.getRedirectionHash())
                is ContainerNavigator<*> -> it.getFragments()
                else -> emptyList()
            }
        }
    }

    override fun getContainerId(): Int {
        return R.id.tabbar_fragment_container
    }

    override fun getNavigationFragmentManager(): FragmentManager {
        return parentFragmentManager
    }

    /**
     * Redirects to each tab whose fragment owns the hash or whose nested container lists it; the
     * loop index maps back to the layout item because the fragment list holds one slot per item.
     */
    override fun setRedirection(hash: RedirectionHash) {
        fragments.value.forEachIndexed { index, fragment ->
            if (fragment is RedirectionHashOwner && fragment.getRedirectionHash() == hash ||
                fragment is ContainerNavigator<*> && fragment.getFragments().contains(hash)
            ) {
                val data = layoutData.items[index]
                redirectTo(data, hash)
            }
        }
    }

    /**
     * The status bar uses the same lazily resolved background color as BackgroundColorProvider.
     */
    override fun getStatusBarColorValue() = backgroundColor.value

    fun redirectTo(tabBarItemRedirection: TabBarData.Item, redirectionHash: RedirectionHash) {
        // Runs in the fragment's lifecycle scope, so the redirection is cancelled if the fragment
        // is destroyed first.
        lifecycleScope.launch {
            RedirectToCoroutine(this@TabBarFragment, tabBarItemRedirection, redirectionHash).invokeSuspend()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives -1, so the first layout rebuild falls back to the layout's
        // initial tab.
        selectedIndex = savedInstanceState?.getInt(SAVED_INDEX_TAB_KEY, -1) ?: -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val colorScheme = ColorSchemeHolder.scheme
        binding.tabbarBnv.setBackgroundColor(
            resolveColor(diContainer(), colorScheme.keyPath("background"), ColorScheme.Companion.getDefaults().tabBar.background)
        )

        // One color state list drives both labels and icons, so they change color together when
        // selection changes.
        val primaryColorSelector = colorScheme.tabBar.itemColors()
        binding.tabbarBnv.itemTextColor = primaryColorSelector
        binding.tabbarBnv.itemIconTintList = primaryColorSelector

        val tabBarViewModel = viewModel
        val data = layoutData
        // Each item gets its own flow driven by its conditions; with no items, a single empty list
        // is emitted so the layout flow still produces a state.
        val flows = data.items.map { item ->
            TabItemFlow(conditionFlow(item, tabBarViewModel.conditionEvaluator), item)
        }
        val mergedFlow = if (flows.isNotEmpty()) {
            TabBarItemsCombineFlow(*flows.toList().toTypedArray())
        } else {
            flowOf(emptyList())
        }

        val layoutFlow = TabBarLayoutFlow(mergedFlow, data)

        // Each state rebuilds the menu from scratch, so the map is cleared first to drop menu
        // items that no longer exist.
        layoutFlow.onEach { state ->
            tabItemsByMenuItem.clear()
            binding.tabbarBnv.menu.clear()
            binding.tabbarBnv.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
            for (item in state.items) {
                // Group and order 0 keep the menu in insertion order; a new view id per item
                // avoids id clashes across rebuilds.
                val menuItem = binding.tabbarBnv.menu.add(
                    0,
                    View.generateViewId(),
                    0,
                    stringProvider.value.resolve(item.title)
                )
                // Icons load asynchronously and are set as they arrive; these collectors run until
                // the view lifecycle ends.
                iconFactory.value.iconFlow(item.icon)
                    .onEach { icon -> menuItem.icon = icon }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
                tabItemsByMenuItem[menuItem] = item
            }
            // restore the saved tab, otherwise select the layout's initial tab
            if (selectedIndex != -1 && binding.tabbarBnv.menu.size() > selectedIndex) {
                // A restored index only checks the item and does not call embedMenuItem.
                binding.tabbarBnv.menu.getItem(selectedIndex).isChecked = true
            } else {
                val menu = binding.tabbarBnv.menu
                // For example, with three items and a state index of 1, the second item is checked
                // and embedded; an index of 3 or more selects nothing.
                val initialIndex = state.selectedIndex
                if (menu.size() > initialIndex) {
                    menu.getItem(initialIndex).isChecked = true
                    embedMenuItem(tabItemsByMenuItem.keys.elementAt(initialIndex))
                }
            }
            // Fonts are applied after selection so the chosen position gets the selected typeface
            // and size.
            updateMenuItemFonts()
            // Reinstalled on each rebuild. The tapped item stays selected only when a fragment is
            // embedded; otherwise the shown tab keeps the selection and its font.
            binding.tabbarBnv.setOnNavigationItemSelectedListener { selected ->
                val shownIndex = selectedIndex
                (embedMenuItem(selected) != null).also { embedded ->
                    if (!embedded) {
                        // Restores the index captured before embedMenuItem, which had overwritten
                        // it with the tapped position.
                        selectedIndex = shownIndex
                        updateMenuItemFonts()
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Listens for global layouts on the activity window's decor view so keyboard changes
        // toggle the bar through NavigationVisibilityListener; onDestroyView removes this
        // listener.
        requireActivity().window.apply {
            layoutListener.listener =
                WindowLayoutListener(this, layoutListener, visibilityListener)
            this.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener.listener)
        }
    }

    /**
     * Returns the embedded fragment, or null when the item is unknown, the feature is unavailable,
     * or the tab routes elsewhere.
     */
    fun embedMenuItem(item: MenuItem): Fragment? {
        val menuItem = tabItemsByMenuItem[item]
        if (menuItem == null) {
            diContainer().logger.info("MenuItem ${item.title} not found")
            return null
        }
        diContainer().logger.info("Menu Item clicked: ${menuItem.title}")
        AppUtils.logMetrics(diContainer(), TabBarTapEvent(menuItem.analytics.name))
        val menu = binding.tabbarBnv.menu
        // Records the tapped item's position before display handling, so routing tabs also move
        // selectedIndex.
        for (i in 0 until menu.size()) {
            val m = menu.getItem(i)
            if (m == item) {
                selectedIndex = i
            }
        }

        updateMenuItemFonts()

        // runBlocking waits for the parameter write, so it finishes before the tab content
        // changes; trackMetadata must be exactly true, and null counts as off.
        runBlocking {
            if (layoutData.trackMetadata == true) {
                viewModel.analyticsContext.setParameter(currentTab, menuItem.analytics.name)
            }
        }

        when (val display = menuItem.display) {
            is TabBarData.Display.Embedded -> {
                val fragment = viewModel.getFeature(display.featureInfo)

                // An unavailable feature shows a localized alert and leaves the current content in
                // place.
                if (fragment == null) {
                    val title = stringProvider.value.resolve("lorroRen.unavailable_feature.title")
                    val description = stringProvider.value.resolve("lorroRen.unavailable_feature.message")
                    routeNavigator.value.showAlert(title = title, message = description)
                    return null
                } else {
                    // Searches the child back stack for an entry named by the feature's
                    // description to choose between adding it fresh and returning to it.
                    var found = false
                    (0 until childFragmentManager.backStackEntryCount).forEach {
                        val entry = childFragmentManager.getBackStackEntryAt(it)
                        if (entry.name == fragment.describe()) {
                            found = true
                            return@forEach
                        }
                    }

                    if (!found) {
                        // clear
                        (0 until childFragmentManager.backStackEntryCount).forEach {
                            childFragmentManager.popBackStack(null, 0)
                        }

                        // add fragment first time
                        childFragmentManager.replaceFeatureFragment(
                            containerViewId = binding.tabbarFragmentContainer.id,
                            fragment = fragment,
                            null
                        )
                    } else {
                        (childFragmentManager.backStackEntryCount - 1).let {
                            // With flag 0 the named entry stays on the stack: given entries A, B,
                            // C and the feature named A, C and B are popped and A is on top.
                            val lastEntry = childFragmentManager.getBackStackEntryAt(it)
                            if (lastEntry.name != fragment.describe()) {
                                childFragmentManager.popBackStack(fragment.describe(), 0)
                            }
                        }
                    }
                    return fragment
                }
            }
            is TabBarData.Display.Routing -> {
                val route = display.route
                when (route) {
                    is Route.Push -> {
                        // A push route here only shows an error alert, with a localized title and
                        // a string-resource message.
                        val errorTitle = stringProvider.value.resolve("common.an_error_occured")
                        val errorDescription =
                            getString(R.string.lorroRen__push_error__message)
                        routeNavigator.value.showAlert(
                            title = errorTitle,
                            message = errorDescription
                        )
                    }
                    is Route.Present, is Route.External, is Route.Execute -> routeNavigator.value.navigate(
                        route,
                        this
                    )
                }
            }
        }
        return null
    }

    // update menu item fonts
    fun updateMenuItemFonts() {
        // Gives the item at selectedIndex the selected typeface and size and every other item the
        // normal ones; at -1, every item gets the normal style.
        val menu = binding.tabbarBnv.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            setMenuItemFont(
                item,
                if (i == selectedIndex) selectedTypeface.value else normalTypeface.value,
                if (i == selectedIndex) textStyleSelected.value.textSize else textStyleNormal.value.textSize
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the window listener added in onViewCreated, since it reaches this fragment's
        // binding through the visibility listener.
        requireActivity().window.apply {
            layoutListener.listener?.also {
                this.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it)
            }

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the selected position for onCreate; after recreation it is checked only if it
        // still falls within the rebuilt menu.
        outState.putInt(SAVED_INDEX_TAB_KEY, selectedIndex)
    }

    private companion object

}

/**
 * Bundle key under which the selected tab position is saved and restored.
 */
private const val SAVED_INDEX_TAB_KEY = "savedIndexTabKey"
