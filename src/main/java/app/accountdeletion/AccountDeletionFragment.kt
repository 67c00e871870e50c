/*
 * Shows the account deletion confirmation and mirrors the view model's deletion state on screen.
 * Each state picks its message and button text from string keys, shows progress and disables the
 * button while loading, and restarts the app once RESTART_APP arrives. Layout data comes from the
 * constructor or from restoreData, and supplies the redirection hash and the analytics screen
 * name.
 */
package app.accountdeletion

import accountdeletion.AccountDeletionViewModel
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di.app
import app.di.get
import app.di2.ScreenInfo
import app.fragment.base.LayoutDataFragment
import app.localization.StringResolver
import app.support.AppUtils
import app.ui.ViewModelFactory
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.accountDeletion.initializer.AccountDeletionLayoutData
import com.leap.punkrockbowling.R
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import lorroren.navigation.RedirectionHashOwner
import mirazo.ScreenViewTracker

/**
 * The account deletion screen ("Pelvalia.AccountDeletion"): it explains the deletion and asks
 * for confirmation; the button deletes the account at the feature's apiUrl, then restarts the app
 * (or tries again after a failure).
 */
class AccountDeletionFragment : LayoutDataFragment<AccountDeletionLayoutData>, RedirectionHashOwner {

    /**
     * Passes null data, because Android recreates fragments through a no-argument constructor;
     * layoutData then reads whatever data the base class holds at that point.
     */
    constructor() : super(null)

    constructor(data: AccountDeletionLayoutData) : super(data)

    val layoutData: AccountDeletionLayoutData get() = getData()

    @JvmField
    val viewModel: Lazy<AccountDeletionViewModel> = lazy {
        // Created on first access to value and scoped to this fragment by ViewModelProvider, so
        // its state outlives view recreation.
        ViewModelProvider(this, ViewModelFactory()).get(AccountDeletionViewModel::class.java)
    }

    private val strings: StringResolver by lazy { get<StringResolver>() }

    override fun restoreData(stringData: String): AccountDeletionLayoutData =
        get<Json>().decodeFromString(AccountDeletionLayoutData.serializer(), stringData)

    override fun getRedirectionHash(): RedirectionHash = layoutData.redirectionHash

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pelvalia_account_deletion_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.requireViewById<TextView>(R.id.account_deletion_title)
        val message = view.requireViewById<TextView>(R.id.account_deletion_message)
        val progress = view.requireViewById<ProgressBar>(R.id.account_deletion_progress)
        val button = view.requireViewById<Button>(R.id.account_deletion_button)
        title.text = strings.resolveOrKey("pelvalia.account_deletion.title")
        val click = AccountDeletionClickListener(this)
        button.setOnClickListener { click.invoke(it) }
        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed
        // and starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.value.state.collect { state ->
                val key = "pelvalia.account_deletion." + state.name.lowercase()
                // The key comes from the lowercased state name, e.g. LOADING gives
                // pelvalia.account_deletion.loading.message and
                // pelvalia.account_deletion.loading.button.
                message.text = strings.resolveOrKey("$key.message")
                button.text = strings.resolveOrKey("$key.button")
                progress.visibility = if (state == AccountDeletionViewModel.DeletionState.LOADING) View.VISIBLE else View.GONE
                button.isEnabled = state != AccountDeletionViewModel.DeletionState.LOADING
                if (state == AccountDeletionViewModel.DeletionState.RESTART_APP) {
                    restartApp()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppUtils.logMetrics(app(), ScreenViewTracker(ScreenInfo(layoutData.analytics.screenName, "pelvalia_account_deletion"), emptyMap()))
    }

    /** Starts the app again from its launcher activity, without this account. */
    private fun restartApp() {
        // Returns quietly when the fragment is detached or the package has no launcher intent,
        // leaving the app as it is.
        val activity = activity ?: return
        val launch = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        // NEW_TASK with CLEAR_TASK starts the launcher activity in a fresh task, and
        // finishAffinity then finishes the remaining activities of this affinity.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(launch)
        activity.finishAffinity()
    }

    companion object
}
