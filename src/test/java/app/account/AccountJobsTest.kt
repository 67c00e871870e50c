/*
 * Drives account deletion end to end under Robolectric. It seeds local storage with a user id, an
 * attendee and one earned badge, then starts MainActivity and checks that the account provider
 * exposes the attendee's three fields. A deep link opens the deletion screen, whose button sends
 * requests to a local AccountDeletionServer set to fail once. The test follows the view model's
 * state through FAIL and then SUCCESS, and checks what the server received and that the stored
 * data was cleared. A last tap is expected to finish the activity.
 */
package app.account

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import accountdeletion.AccountDeletionViewModel.DeletionState
import app.accountdeletion.AccountDeletionFragment
import app.localstorage.LocalStorageResolver
import app.support.AppUtils2
import binding.ParametersHolder
import com.allevan.app.MainActivity
import com.allevan.lorroren.accountprovider.AccountProvider
import com.allevan.pelvalia.badges.data.Badge
import com.allevan.pelvalia.localstorage.Attendee
import com.allevan.pelvalia.localstorage.PelvaliaState
import com.allevan.pelvalia.localstorage.PelvaliaStorage
import com.allevan.pelvalia.localstorage.pelvaliaStorage
import com.allevan.pelvalia.shown
import com.leap.punkrockbowling.R
import injection.DiHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import servers.AccountDeletionServer
import testsupport.waitFor

/** The account the widgets show is the registered attendee; deleting it at the API forgets it, a failure can be retried. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * getApplication() is called so Robolectric's application exists; the lambda then ignores it
     * and keeps AppUtils2.getApp(), the object every resolve below goes through.
     */
    private val app = RuntimeEnvironment.getApplication().let { AppUtils2.getApp() }

    @Test
    fun theAttendeesAccountShowsAndIsDeletedAfterARetryThenTheAppRestarts() {
        // failNext(1) makes the server answer the first deletion request with a failure, so the
        // first tap must end in FAIL and only the retry can reach SUCCESS.
        val server = AccountDeletionServer.start(8789).apply { failNext(1) }
        // DiHelper.unwrap peels the resolved value before the cast; the storage used here is the
        // one built from the resolver's scope.
        val storage = (DiHelper.unwrap(app.resolve(LocalStorageResolver::class, Unit, ParametersHolder())) as LocalStorageResolver).scope.pelvaliaStorage()
        storage.userId.value = "a1"
        storage.state.value = PelvaliaState(attendee = Attendee(firstName = "Ann", lastName = "Lee", email = "a@b.c"))
        // provideDelegate with the entry at index 6 of delegatedProperties hands back the badges
        // delegate itself, so the test can write the cached badges now and later read that they
        // were emptied.
        val badges = storage.badges.provideDelegate(storage, PelvaliaStorage.delegatedProperties[6])
        badges.value = listOf(Badge.EarnedBadge("b1", "First", "", "", 0L))
        // setup() takes the activity through create, start and resume before any link is
        // delivered.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Each link reaches the running activity as a new VIEW intent, as a link from outside the
        // app would.
        fun open(link: String) = controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

        // the provider the account widgets name
        val account = (DiHelper.unwrap(app.resolve(AccountProvider::class, AccountProvider.Key(), ParametersHolder())) as AccountProvider).getAccount()
        // A null currentInfo, or any difference in the three fields, fails this assertion.
        assertEquals(mapOf("firstName" to "Ann", "lastName" to "Lee", "email" to "a@b.c"), account.currentInfo?.info)

        open("kiba://deleteAccount")
        // The deep link is handled asynchronously, so the test polls until the deletion fragment
        // is shown.
        waitFor { activity.shown<AccountDeletionFragment>() != null }
        val screen = activity.shown<AccountDeletionFragment>()!!
        val button = screen.requireView().requireViewById<Button>(R.id.account_deletion_button)
        assertEquals("Delete your account", screen.requireView().requireViewById<TextView>(R.id.account_deletion_title).text.toString())
        // The state is captured before any click, so every wait below reads this one view model's
        // state.
        val state = screen.viewModel.value.state
        button.performClick()
        waitFor { state.value == DeletionState.FAIL }
        assertEquals(DeletionState.FAIL, state.value)
        // After the failure the button offers a retry, and the user id is still stored, so a
        // failed request leaves the account in place.
        waitFor { button.text.toString() == "Try again" }
        assertEquals("Try again", button.text.toString())
        assertEquals("a1", storage.userId.value)
        button.performClick()
        waitFor { state.value == DeletionState.SUCCESS }
        assertEquals(DeletionState.SUCCESS, state.value)
        // single() fails if there is more than one recorded deletion or none, so the failed first
        // attempt must not be counted among them.
        val body = server.deletions().single()
        // The body must carry the attendee's email and an installation_id field; passing the body
        // as the message prints what was sent when the check fails.
        assertTrue(body, body.contains("\"email\":\"a@b.c\"") && body.contains("\"installation_id\":\""))
        // Success clears the stored user id and the provider's current info.
        assertEquals("", storage.userId.value)
        assertNull(account.currentInfo)
        // the attendee's cached badges are forgotten with the account
        assertEquals(emptyList<Badge>(), badges.value)

        // After success, a further tap is expected to close the app. The wait also ends if another
        // activity is started instead, and the assertion then tells the two outcomes apart.
        button.performClick()
        waitFor { shadowOf(activity).nextStartedActivity != null || activity.isFinishing }
        assertTrue(activity.isFinishing)
        server.stop()
    }
}
