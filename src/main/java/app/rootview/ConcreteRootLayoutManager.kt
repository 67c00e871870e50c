/*
 * Rebuilds the root navigation fragment from the root config and onboarding state, both when
 * setupRootLayout gets a fresh view and each time the config flow applies content. When onboarding
 * pages exist, the root is an onboarding fragment that redirects to the feature's resolved layout;
 * otherwise it is the feature fragment.
 */
package app.rootview

import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.FragmentManager
import app.collections.toPageInfos
import app.conditions.ConditionSetEvaluator
import feature.layout.FeatureInitializerResolver
import app.content.coroutines.ContentApplyFlow
import lorroren.navigation.NavigationHostFragment
import navigation.Navigator as ConfigurationHolder
import onboarding2.OnboardingFragmentFactory
import app.onboarding2.OnboardingConfigurationSource
import app.content.coroutines.NamedValues
import com.allevan.lorroren.onboarding.OnboardingContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConcreteRootLayoutManager(
    private val featureFragments: FeatureInitializerResolver,
    private val onboardingStore: OnboardingConfigurationSource,
    private val rootViewState: ConfigurationHolder,
    private val rootConfigSource: RootConfigSource,
    private val flowContext: NamedValues,
    private val pageMapper: ConditionSetEvaluator,
    private val coroutineScope: CoroutineScope
) : RootLayoutManager {

    /**
     * Set by setupRootLayout; while null, updateRootLayout builds nothing.
     */
    private var host: FragmentManager? = null

    init {
        coroutineScope.launch {
            // Each value collected from the config flow, wrapped with flowContext, triggers a
            // rebuild.
            ContentApplyFlow(rootConfigSource.getConfigFlow().asSharedFlow(), flowContext).collect {
                updateRootLayout()
            }
        }
    }

    override suspend fun updateRootLayout() {
        val onboarding = onboardingStore.state.value
        // A missing onboarding state or missing pages yield an empty list, which selects the plain
        // feature fragment below.
        val onboardingPages = onboarding?.pages?.toPageInfos(pageMapper) ?: listOf()
        val config = rootConfigSource.getConfig()
        // Local snapshot lets the null check smart-cast and keeps one manager for the whole
        // update.
        val host = host

        if (config != null && host != null) {
            val feature = config.feature

            val rootFragment = if (onboardingPages.isNotEmpty()) {
                val initializer = featureFragments.createInitializer(feature)
                // The hash from resolving the feature's params is where onboarding redirects when
                // it finishes.
                val hash = initializer.resolveLayout(feature.params)
                val context = OnboardingContext(
                    redirectionHash = hash,
                    pages = onboardingPages,
                    feature = feature,
                    isAppOnboarding = true
                )
                OnboardingFragmentFactory.create(context)
            } else {
                featureFragments.createFragment(feature)
            }

            // Fragment listeners and the published state are changed on the main thread.
            withContext(Dispatchers.Main) {
                val fragment = NavigationHostFragment()
                // The callback is handed a reference to itself.
                val callbackRef = Ref.ObjectRef<CompletionCallback>()
                val callback = CompletionCallback(fragment, callbackRef, rootFragment)
                callbackRef.element = callback

                // Registered before the new fragment is published, so the callback carrying
                // rootFragment already listens when it attaches.
                host.addFragmentOnAttachListener(callback)

                rootViewState.state.value = fragment
                // Each rebuild gets a fresh dispatcher.
                rootViewState.backPressedDispatcher = OnBackPressedDispatcher()
            }

        }
    }

    override fun setupRootLayout(
        host: FragmentManager,
        viewRecreated: Boolean
    ): SharedFlow<NavigationHostFragment?> {
        this.host = host
        // Only a fresh view triggers an immediate rebuild; a recreated one relies on the flow
        // returned below.
        if (!viewRecreated) {
            coroutineScope.launch {
                updateRootLayout()
            }
        }
        // Returns the holder's shared default source, not a per-instance flow.
        return ConfigurationHolder.defaultSource.asSharedFlow()
    }

}
