package onboarding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.conditions.ConditionSetEvaluator
import app.di.app
import app.di.get
import app.fragment.base.BottomSheetContainerFragment
import app.fragment.base.LayoutDataFragment
import app.localstorage.LocalStorageResolver
import app.support.AppUtils2
import app.tracking.ScreenTracked
import binding.ParametersHolder
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.onboarding.OnboardingContext
import com.allevan.lorroren.onboarding.pages.OnboardingPageInfo
import com.leap.punkrockbowling.R
import feature.layout.FeatureInitializerResolver
import injection.DiHelper
import lorroren.navigation.RedirectionHashOwner
import mirazo.ScreenTrackable
import onboarding.OnboardingStore
import onboarding.context.OnboardingContextDecoder
import onboarding3.LayoutResolver
import onboarding3.OnboardingFeature
import onboardingflow.OnboardingListener
import onboardingflow.OnboardingPage

/**
 * The onboarding screen: the context's pages one after the other, each the fragment that the
 * LayoutResolver bound under its page key builds from the page's params. A page is left out when
 * its conditions do not hold, when no available resolver is bound for its key, or when its layout
 * cannot be built. A page reports when it is done (onPageCompleted); a completed page is stored in
 * the project's OnboardingStore, which the "LorroRen.Onboarding.PageCompletion" condition reads.
 * After the last page the context's feature takes the onboarding's place; an onboarding without a
 * feature closes.
 */
class OnboardingFragment : LayoutDataFragment<OnboardingContext>, OnboardingListener, RedirectionHashOwner {

    /**
     * Android recreates fragments through this constructor; the data then comes from restoreData.
     */
    constructor() : super(null)

    constructor(context: OnboardingContext) : super(context)

    /**
     * The index in the context's pages of the page shown; the pages' size once the feature shows.
     */
    private var pageIndex = -1

    override fun restoreData(stringData: String): OnboardingContext =
        OnboardingContextDecoder.INSTANCE.invoke(stringData) as OnboardingContext

    override fun getRedirectionHash(): RedirectionHash =
        getData().redirectionHash ?: RedirectionHash(OnboardingFeature.FEATURE_KEY, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.onboarding_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            if (pageIndex < 0) showNextPage()
        } else {
            // The page (or the feature) shown comes back by itself as a child fragment.
            pageIndex = savedInstanceState.getInt(KEY_PAGE_INDEX, -1)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_PAGE_INDEX, pageIndex)
    }

    /**
     * Only the page shown moves the onboarding on, so a page reporting twice (its timer and its
     * close button) skips nothing.
     */
    override fun onPageCompleted(pageId: String, completed: Boolean) {
        val pages = getData().pages
        if (pageIndex !in pages.indices || pages[pageIndex].id != pageId || isStateSaved) {
            return
        }
        if (completed) {
            val store = OnboardingStore(get<LocalStorageResolver>().scope)
            store.completedPages.value = store.completedPages.value + pageId
        }
        showNextPage()
    }

    private fun showNextPage() {
        val pages = getData().pages
        while (++pageIndex < pages.size) {
            val page = createPage(pages[pageIndex]) ?: continue
            childFragmentManager.beginTransaction()
                .replace(R.id.onboarding_page_container, page)
                .commit()
            logPageView(page)
            return
        }
        finish()
    }

    /**
     * The page's fragment; null when the page is left out.
     */
    private fun createPage(page: OnboardingPageInfo): Fragment? {
        if (!get<ConditionSetEvaluator>().isSatisfied(page.conditionSet, page.id)) {
            return null
        }
        val lookup = app.resolve(LayoutResolver::class, page.key, ParametersHolder())
        if (!lookup.bound) {
            app.logger.warn("No onboarding page is bound for ${page.key}")
            return null
        }
        val resolver = DiHelper.unwrap(lookup) as LayoutResolver
        if (!resolver.isAvailable) {
            return null
        }
        return try {
            resolver.resolveLayout(page.id, page.params)
        } catch (e: Throwable) {
            app.logger.error("Onboarding page ${page.id} could not be shown", e)
            null
        }
    }

    private fun logPageView(page: Fragment) {
        val screenView = when (page) {
            is OnboardingPage -> page.pageInfo()
            is ScreenTrackable -> page.analytics
            is ScreenTracked -> page.analyticsEvent
            else -> null
        }
        screenView?.let { AppUtils2.logMetrics(app, it) }
    }

    private fun finish() {
        val feature = getData().feature
        if (feature != null) {
            val fragment = get<FeatureInitializerResolver>().createFragment(feature)
            childFragmentManager.beginTransaction()
                .replace(R.id.onboarding_page_container, fragment)
                .commit()
        } else {
            val sheet = parentFragment as? BottomSheetContainerFragment
            if (sheet != null) {
                sheet.dismiss()
            } else {
                parentFragmentManager.popBackStack()
            }
        }
    }

    private companion object {
        const val KEY_PAGE_INDEX = "onboarding.pageIndex"
    }
}
