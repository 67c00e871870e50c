/*
 * Inflates the reminders_fragment layout with no parent and binds it, giving the fragment's
 * view-binding delegate a plain LayoutInflater-to-binding function.
 */
package onboarding

import android.view.LayoutInflater
import app.ui.binding2.RemindersFragmentBinding
import com.leap.punkrockbowling.R

object RemindersBindingInflater : (LayoutInflater) -> RemindersFragmentBinding {
  override fun invoke(inflater: LayoutInflater): RemindersFragmentBinding {
    return RemindersFragmentBinding.bind(inflater.inflate(R.layout.reminders_fragment, null, false))
  }
}
