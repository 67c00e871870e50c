/*
 * Shows a bottom-sheet page where the user picks how often event reminders fire, as a radio group
 * built from the event configuration's intervals. When the view is created, it styles the title
 * and subtitle, works out the current interval and passes it to the view model. It then adds one
 * IntervalRadioButton per interval and attaches the change listener last. Picking a positive
 * interval asks for notification permission if it is missing. A refusal puts the selection back on
 * the -1 option, while a success stores the interval and dismisses the parent sheet.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding2.RemindersFragmentBinding
import com.allevan.event.reminders.RemindersLayoutData
import com.allevan.lorroren.color.ColorScheme
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.textstyle.subsystem.TextStyle
import com.allevan.lorroren.ui.viewBinding
import kotlinx.coroutines.launch
import app.localization.StringResolver
import app.lorroren.ui.ColorExtensionsKt.resolveColor
import app.di.diContainer as serviceLocator
import app.fragment.base.BottomSheetContainerFragment
import app.fragment.base.LayoutDataFragment
import app.fragment.base.ItemCounter
import serialization.JsonEncodable.Companion.decodeFromString as deserialize
import app.theme.ThemeConfig
import app.ui.RemindersViewModel
import app.ui.ViewModelFactory
import app.support.AppUtils2
import app.support.AppUtils2.applyTextStyle
import app.di2.ScreenInfo as AnalyticsCategory
import mirazo.ScreenViewTracker
import lorroren.navigation.RedirectionHashOwner as NavigationCallbacks
import permissions.AuthorizationStatus

class RemindersFragment : LayoutDataFragment<RemindersLayoutData>, NavigationCallbacks, ItemCounter {

  constructor() : super(null)

  constructor(data: RemindersLayoutData) : super(data)

  /**
   * The binding comes from RemindersBindingInflater, so the layout is inflated without the
   * container as parent.
   */
  private val binding: RemindersFragmentBinding by viewBinding(RemindersBindingInflater)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

  private val viewModel: RemindersViewModel by viewModels { serviceLocator().get<ViewModelFactory>() }

  private val strings by serviceLocator().inject<StringResolver>()

  /**
   * Turns the checked id into that button's interval minutes; requireViewById throws if the id is
   * not a view inside the group.
   */
  private val intervalCheckedListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
    onReminderIntervalSelected(group.requireViewById<IntervalRadioButton>(checkedId).interval.minutes)
  }

  override fun restoreData(encodedData: String): RemindersLayoutData {
    return deserialize<RemindersLayoutData>(encodedData)
  }

  override fun onStart() {
    super.onStart()
    // Logs a screen view on every start, tagging the screen name from data with a fixed selector
    // identifier.
    AppUtils2.logMetrics(serviceLocator(),
      ScreenViewTracker(AnalyticsCategory(data.analytics.screenName, "schedule_reminders_selector"), emptyMap())
    )
  }

  override fun getRedirectionHash(): RedirectionHash = data.redirectionHash

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val textStyles = ThemeConfig.instance.textStyles
    with(RemindersColorScheme) {
      binding.root.setBackgroundColor(backgroundColor)

      binding.remindersTitle.apply {
        setTextColor(resolveColor(serviceLocator(), keysFor("title"), ColorScheme.Companion.getDefaults().topBar.title))
        applyTextStyle(this, textStyles.style("title", TextStyle.TextStyleType.titleM))
        text = strings.resolve("event.reminders.title")
      }
      binding.remindersSubtitle.apply {
        setTextColor(resolveColor(serviceLocator(), keysFor("subtitle"), ColorScheme.Companion.getDefaults().topBar.item))
        applyTextStyle(this, textStyles.style("subtitle", TextStyle.TextStyleType.bodyL))
        text = strings.resolve("event.reminders.subtitle")
      }
    }

    // Empties the group so it holds only the buttons added below.
    binding.remindersRadioGroup.removeAllViews()

    // A stored interval only counts while notifications are allowed; -1 otherwise
    val currentReminderMinutes =
      if (viewModel.areNotificationsEnabled(requireContext()) &&
        viewModel.notificationPermission.notificationStatus == AuthorizationStatus.Authorized.INSTANCE
      ) {
        // Fallback order is the stored setting, then the configured default, then -1, so with no
        // stored value and a default of 60 the result is 60.
        viewModel.settings.reminderInterval.get()
          ?: viewModel.eventRepository.configuration.value?.reminders?.defaultTimeInterval
          ?: -1
      } else {
        -1
      }

    // Passes the computed value, including -1, to setReminder each time the view is created.
    viewModel.setReminder(currentReminderMinutes)

    // A missing configuration or reminders block yields no intervals and an empty group.
    val intervals = viewModel.eventRepository.configuration.value?.reminders?.intervals.orEmpty().map {
      ReminderIntervalViewData(it.minutes, strings.resolveOrKey(it.longLabelKey))
    }
    intervals.forEach {
      val radioButton = IntervalRadioButton(requireContext()).also { rb ->
        rb.setup(it)
      }
      binding.remindersRadioGroup.addView(radioButton)
      // Preselects the matching button before the listener is attached, so this check does not
      // call onReminderIntervalSelected.
      if (it.minutes == currentReminderMinutes) {
        binding.remindersRadioGroup.check(radioButton.id)
      }
    }
    binding.remindersRadioGroup.setOnCheckedChangeListener(intervalCheckedListener)
  }

  /**
   * Runs in the view lifecycle scope, so the launched work is tied to the current view.
   */
  private fun onReminderIntervalSelected(minutes: Int) {
    viewLifecycleOwner.lifecycleScope.launch {
      if (minutes < 0) {
        // Any negative minutes are stored as -1 directly, with no permission check.
        viewModel.reminderSetting.set(-1)
      } else {
        val authorized = viewModel.areNotificationsEnabled(requireContext()) &&
          viewModel.notificationPermission.notificationStatus == AuthorizationStatus.Authorized.INSTANCE
        // Permission is requested only when not already authorized, and a false result from the
        // request leaves the stored interval unchanged.
        if (!authorized && !viewModel.requestNotificationPermission(requireActivity())) {
          // Permission refused: check the "no reminder" option again without firing the listener
          val group = binding.remindersRadioGroup
          val noReminderButton = group.children.firstOrNull {
            (it as? IntervalRadioButton)?.interval?.minutes == -1
          }
          if (noReminderButton != null) {
            // Detaching the listener stops this check from re-entering this method; if no -1
            // button exists, the refused option stays checked.
            group.setOnCheckedChangeListener(null)
            group.check(noReminderButton.id)
            group.setOnCheckedChangeListener(intervalCheckedListener)
          }
          return@launch
        }
        // Only this path and the negative path reach the dismiss below, because a refusal returns
        // early and keeps the sheet open.
        viewModel.setReminder(minutes)
      }
      (parentFragment as? BottomSheetContainerFragment)?.dismiss()
    }
  }

  /**
   * Counts the configured intervals, giving zero when the configuration or its reminders block is
   * absent.
   */
  override fun count(): Int =
    viewModel.eventRepository.configuration.value?.reminders?.intervals.orEmpty().size
}
