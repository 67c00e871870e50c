/*
 * Main screen that inflates activity_main as a FragmentContainerView and keeps a binding to it.
 * While the lifecycle scope is active, it combines navigation state with non-null drawer updates
 * and passes the results to RouteRedirectCoroutine. Redirections carried by the launching intent
 * and by later intents go through handleRedirectionIfAvailable.
 */
package com.allevan.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import navigation.Navigator as DrawerRoot
import com.leap.punkrockbowling.R
import flow.CombinedFlow
import k5.Await
import app.main.BaseMainActivity
import app.main.RouteRedirectCoroutine
import app.main.SetupRedirectionSuspend
import app.ui.binding2.TimelineHourBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class MainActivity : BaseMainActivity() {
    lateinit var viewBinding: TimelineHourBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_main, null, false)
            ?: throw NullPointerException("rootView")
        // The cast throws ClassCastException unless the layout's root is a FragmentContainerView.
        val container = view as FragmentContainerView
        viewBinding = TimelineHourBinding(container, container, 2)
        setContentView(container)

        // follows the latest combination of navigation state and drawer updates
        lifecycleScope.launch {
            Await.collectLatest(
                CombinedFlow(
                    navigationViewModel.state,
                    DrawerRoot.updates.filterNotNull(),
                    SetupRedirectionSuspend(null)
                ),
                RouteRedirectCoroutine(this@MainActivity, null)
            )
        }

        // Redirection from the launching intent is handled only after the collector has been
        // launched.
        handleRedirectionIfAvailable(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored.
        intent?.let {
            handleRedirectionIfAvailable(it)
        }
    }

    override val layoutResId: Int get() {
        // Reading this before onCreate assigns viewBinding throws
        // UninitializedPropertyAccessException.
        return (viewBinding.label as FragmentContainerView).id
    }

    companion object
}
