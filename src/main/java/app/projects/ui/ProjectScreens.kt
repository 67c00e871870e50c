package app.projects.ui

import analytics.event.EventParameter
import android.os.Bundle
import app.di2.ScreenInfo
import app.multiproject.ProjectTagSelectionViewModel
import com.allevan.lorroren.color.ChildColorScheme
import com.allevan.lorroren.color.Color
import com.allevan.lorroren.color.ColorScheme
import com.allevan.lorroren.color.ColorSchemeHolder
import com.allevan.lorroren.color.Colors
import com.allevan.lorroren.color.SchemeDefaults
import com.allevan.lorroren.multiproject.NorriTiaLayoutData
import com.allevan.lorroren.multiproject.ProjectSwitchingLayoutData
import mirazo.ScreenViewTracker
import timezone.ZoneIdProvider

// What the project picker (NorriTiaFragment) and the switching screen (ProjectSwitchingFragment)
// reach under their own names.

/**
 * A screen view with its event parameters, as the project screens name them (the picker's
 * eventParameters, the switching screen's additionalEventParameters).
 */
fun ScreenViewTracker(
    screenInfo: ScreenInfo,
    eventParameters: Map<EventParameter, String> = emptyMap(),
    additionalEventParameters: Map<EventParameter, String> = emptyMap(),
): ScreenViewTracker = mirazo.ScreenViewTracker(screenInfo, eventParameters + additionalEventParameters)

/** The screen's name and its content type. */
fun ScreenInfo(screenName: String, contentType: String): ScreenInfo = app.di2.ScreenInfo(screenName, contentType)

/** A picker row's tag: the project's content (its id is the project key). */
val NorriTiaLayoutData.Project.tag: NorriTiaLayoutData.Project.Content
    get() = content

val NorriTiaLayoutData.Project.Content.id: String
    get() = project

/** The name the picker shows for the project. */
val NorriTiaLayoutData.Project.id: String
    get() = name

val ProjectTagSelectionViewModel.zoneProvider: ZoneIdProvider
    get() = timezoneProvider

/**
 * Keeps the chosen project as the provider's pending project tag (the project the app goes on
 * with once the switch has applied it).
 */
fun ProjectTagSelectionViewModel.saveProjectTag() {
    selectedTag?.let { projectTagProvider.values.tryEmit(it) }
}

/** The brand colour: the default colour of selected items. */
class BrandColors(val primary: Color)

/** The colour of text on the brand colour: the page background. */
class TextColors(val onBrand: Color)

class PaletteColors(val label: Color, val activityIndicator: Color)

val SchemeDefaults.brand: BrandColors
    get() = BrandColors(ColorScheme.Companion.getDefaults().tabBar.selectedItem)

val SchemeDefaults.text: TextColors
    get() = TextColors(colors.background)

/** Labels take the scheme's label colour; an activity indicator the brand colour. */
val SchemeDefaults.palette: PaletteColors
    get() = PaletteColors(colors.label, brand.primary)

/** The project picker's scheme (overrides under app/norriTia/…). */
class NorriTiaColors : ChildColorScheme(ColorSchemeHolder.scheme) {

    override fun getKey(): String = "norriTia"

    val background: Int
        get() = backgroundColor

    /** The continue button's scheme (app/norriTia/continueButton/…). */
    val continueButton: ColorScheme
        get() = object : ChildColorScheme(this) {
            override fun getKey(): String = "continueButton"
        }
}

val Colors.norriTia: NorriTiaColors
    get() = NorriTiaColors()

val ProjectSwitchingFragment.layoutData: ProjectSwitchingLayoutData
    get() = data

/**
 * Whether the switching screen may be dismissed; kept in its arguments so it outlives
 * recreation.
 */
var ProjectSwitchingFragment.isCancelable: Boolean
    get() = arguments?.getBoolean(CANCELABLE, true) ?: true
    set(value) {
        (arguments ?: Bundle().also { arguments = it }).putBoolean(CANCELABLE, value)
    }

private const val CANCELABLE = "ProjectSwitchingCancelable"

/** The switching screen's name in analytics. */
val ProjectSwitchingLayoutData.Analytics.name: String
    get() = screenName

/** The project's content name: its project key. */
val ProjectSwitchingLayoutData.Project.Content.name: String
    get() = project
