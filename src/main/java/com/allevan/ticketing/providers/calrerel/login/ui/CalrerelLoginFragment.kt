/*
 * Drives the Calrerel magic-link login screen as a small state machine. onViewCreated builds the
 * binding, labels the views, picks the first state from a stored e-mail and verifies any pending
 * token. Button taps run sendMagicLink or the imported resendMagicLink in the view's lifecycle
 * scope. Every screen change goes through setState, which records the state and, once the binding
 * exists, sets visibility, message and image from it.
 */
package com.allevan.ticketing.providers.calrerel.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.calrerel.login.CalrerelLoginViewModel
import app.calrerel.storage.calrerel
import app.calrerel.storage.magicLinkToken
import app.di.get
import app.di2.ScreenInfo
import app.fragment.base.LayoutDataFragment
import app.image.ImageLoader
import app.localization.StringResolver
import app.localstorage.LocalStorageResolver
import app.localstorage.UserProperty
import app.localstorage.userEmails
import app.ui.ViewModelFactory
import calrerel.login.coroutines.resendMagicLink
import calrerel.login.coroutines.verifyToken
import com.allevan.lorroren.navigation.route.NavigationRouter
import com.allevan.ticketing.providers.calrerel.login.CalrerelLoginOnboardingLayoutData
import com.leap.punkrockbowling.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import mirazo.ScreenViewTracker
import onboardingflow.OnboardingPage
import verification.TokenVerifier

/**
 * The Calrerel (Showclix) login onboarding page: the member enters their e-mail and gets a magic
 * link; opening the link (command Ticketing.Calrerel.MagicLink) verifies its token here, which
 * logs the member in and completes the page. A link opened while this page was not shown is
 * verified when the page shows.
 */
class CalrerelLoginFragment : LayoutDataFragment<CalrerelLoginOnboardingLayoutData>, OnboardingPage, TokenVerifier {

    constructor() : super(null)

    constructor(data: CalrerelLoginOnboardingLayoutData) : super(data)

    /**
     * Loading states show only the progress bar. ENTER_EMAIL shows the field and the send button,
     * and the two sent states show the resend button.
     */
    enum class State {
        ENTER_EMAIL,
        LOADING_SENDING_EMAIL,
        EMAIL_SENT,
        EMAIL_RESENT,
        LOADING_VALIDATING_TOKEN,
    }

    val layoutData: CalrerelLoginOnboardingLayoutData get() = getData()

    /**
     * Created on first use and scoped to this fragment through ViewModelProvider.
     */
    val calrerelViewModel: CalrerelLoginViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory()).get(CalrerelLoginViewModel::class.java)
    }

    /**
     * Assigned in onViewCreated; setState checks it before touching views.
     */
    lateinit var binding: CalrerelLoginBinding
        private set

    val router: NavigationRouter by lazy { get<NavigationRouter>() }

    val strings: StringResolver by lazy { get<StringResolver>() }

    val localStorageResolver: LocalStorageResolver by lazy { get<LocalStorageResolver>() }

    /** The key the login completes under: this page's id. */
    val completionKey: String get() = layoutData.onboardingPageLayoutData.pageId

    /**
     * Changed only by setState, even when no views exist yet.
     */
    var state: State = State.ENTER_EMAIL
        private set

    override fun restoreData(stringData: String): CalrerelLoginOnboardingLayoutData =
        get<Json>().decodeFromString(CalrerelLoginOnboardingLayoutData.serializer(), stringData)

    /**
     * Without onboarding analytics no screen view is tracked.
     */
    override fun pageInfo(): ScreenViewTracker? = layoutData.onboardingPageLayoutData.onboardingAnalytics?.let {
        ScreenViewTracker(ScreenInfo(it.screenName, "calrerel_login"), emptyMap())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ticketing_calrerel_login_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CalrerelLoginBinding(view)
        binding.emailField.hint = strings.resolveOrKey("ticketing.calrerel.login.email.placeholder")
        binding.primaryButton.text = strings.resolveOrKey("ticketing.calrerel.login.send_email")
        binding.resendButton.text = strings.resolveOrKey("ticketing.calrerel.login.resend_email")
        // sendMagicLink switches to the loading state itself, after reading the field.
        binding.primaryButton.setOnClickListener { viewLifecycleOwner.lifecycleScope.launch { sendMagicLink() } }
        binding.resendButton.setOnClickListener {
            // The loading state is shown before the coroutine starts, so the tap gets immediate
            // feedback.
            setState(State.LOADING_SENDING_EMAIL)
            viewLifecycleOwner.lifecycleScope.launch { resendMagicLink() }
        }
        // The stored e-mails form a map keyed by user property; only the Calrerel entry is read.
        val email = localStorageResolver.storage.userEmails.email.value[UserProperty.CALREREL.key]
        if (email != null) {
            binding.emailField.setText(email)
        }
        // With a stored e-mail the page opens in EMAIL_SENT, offering resend instead of the entry
        // field.
        setState(if (email == null) State.ENTER_EMAIL else State.EMAIL_SENT)
        // A magic link opened while this page was not shown is verified now.
        val pending = localStorageResolver.storage.calrerel.magicLinkToken
        // Blank tokens are ignored. The token is cleared before verifying so that a recreated view
        // does not verify it again.
        pending.value?.takeIf { it.isNotBlank() }?.let { token ->
            pending.set(null)
            viewLifecycleOwner.lifecycleScope.launch { verifyToken(token) }
        }
    }

    /** Sends the magic link to the entered e-mail. */
    suspend fun sendMagicLink() {
        val email = binding.emailField.text.toString().trim().lowercase()
        setState(State.LOADING_SENDING_EMAIL)
        if (calrerelViewModel.sendMagicLink(email, layoutData.apiUrl, layoutData.magicLink)) {
            setState(State.EMAIL_SENT)
        } else {
            // On failure the alert's callback returns the page to ENTER_EMAIL so the e-mail can be
            // corrected.
            router.showAlert(
                strings.resolveOrKey("common.an_error_occured"),
                strings.resolveOrKey("ticketing.calrerel.login.sending_email.error.message"),
                strings.resolveOrKey("common.ok"),
            ) { setState(State.ENTER_EMAIL) }
        }
    }

    /** Shows the page for [newState]. */
    fun setState(newState: State) {
        state = newState
        // Before onViewCreated only the state is stored, since there are no views to update.
        if (!this::binding.isInitialized) {
            return
        }
        val loading = newState == State.LOADING_SENDING_EMAIL || newState == State.LOADING_VALIDATING_TOKEN
        val entering = newState == State.ENTER_EMAIL
        // Example: EMAIL_RESENT hides the progress bar, the field and the send button, and shows
        // only resend.
        val sent = newState == State.EMAIL_SENT || newState == State.EMAIL_RESENT
        binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
        binding.emailField.visibility = if (entering) View.VISIBLE else View.GONE
        binding.primaryButton.visibility = if (entering) View.VISIBLE else View.GONE
        binding.resendButton.visibility = if (sent) View.VISIBLE else View.GONE
        binding.message.text = strings.resolveOrKey(
            when (newState) {
                State.ENTER_EMAIL -> "ticketing.calrerel.login.enter_email.message"
                State.LOADING_SENDING_EMAIL -> "ticketing.calrerel.login.sending_email.message"
                State.EMAIL_SENT -> "ticketing.calrerel.login.email_sent.message"
                State.EMAIL_RESENT -> "ticketing.calrerel.login.email_resent.message"
                State.LOADING_VALIDATING_TOKEN -> "ticketing.calrerel.login.validating_account.message"
            },
        )
        // Only ENTER_EMAIL uses the enter-email image; every other state, the loading ones
        // included, shows the email-sent image.
        showImage(if (entering) layoutData.images.enterEmail else layoutData.images.emailSent)
    }

    private fun showImage(name: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowOn runs the loading on the IO dispatcher while the collector sets the drawable
            // in the lifecycle scope. Each call starts a new collection.
            get<ImageLoader>().load(name, false, false, null).flowOn(Dispatchers.IO).collect {
                binding.image.setImageDrawable(it.drawable)
            }
        }
    }

    companion object
}
