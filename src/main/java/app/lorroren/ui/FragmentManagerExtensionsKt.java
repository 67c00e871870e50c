/*
 * Extension helpers for FragmentManager. One searches a fragment tree for the onboarding fragment
 * by tag; the other two swap a fragment into a container with preset transitions and log the
 * change to the app logger. The search is depth-first: it checks the given manager first, then
 * recurses into each child fragment's manager, and stops at the first match. Both swap helpers
 * commit asynchronously, so the change is not applied when they return.
 */
package app.lorroren.ui;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragment.base.BaseFragmentKt;
import app.support.AppUtils2;
import app.support.Logger2;

import lorroren.navigation.NavigationHostFragment;

import java.util.Iterator;
import java.util.List;

import text.StringConcat;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentManagerExtensionsKt {
    /**
     * Returns the first fragment tagged "appOnboardingFragment" at this level or in any nested
     * child manager, or null when none exists.
     */
    public static final Fragment findOnboardingFragment(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag("appOnboardingFragment");
        if (fragment != null) {
            return fragment;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        Iterator<Fragment> it = fragments.iterator();
        Fragment onboardingFragment = null;
        while (it.hasNext()) {
            FragmentManager childFragmentManager = it.next().getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(
                    childFragmentManager, "getChildFragmentManager(...)");
            onboardingFragment = findOnboardingFragment(childFragmentManager);
            if (onboardingFragment != null) {
                return onboardingFragment;
            }
        }
        // This is reached only when every child search returned null, so the result here is always
        // null.
        return onboardingFragment;
    }

    public static final void addFeatureFragment(
            FragmentManager fragmentManager,
            int i,
            NavigationHostFragment navigationHostFragment,
            String tag) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // When adding to the back stack is not allowed, no replace is queued and the commit
        // carries no operations, though the log line still runs.
        if (transaction.isAddToBackStackAllowed()) {
            // Slide(80) uses Gravity.BOTTOM, so the feature enters and returns through the bottom
            // edge. Entry decelerates, and the return slide accelerates.
            androidx.transition.Visibility enterSlide = new androidx.transition.Slide(80);
            enterSlide.setInterpolator(new DecelerateInterpolator());
            androidx.transition.Visibility exitSlide = new androidx.transition.Slide(80);
            exitSlide.setInterpolator(new AccelerateInterpolator());
            navigationHostFragment.setEnterTransition(enterSlide);
            navigationHostFragment.setReturnTransition(exitSlide);
            // Fade(2) is Fade.OUT mode.
            androidx.transition.Fade fade = new androidx.transition.Fade(2);
            fade.setInterpolator(new DecelerateInterpolator());
            navigationHostFragment.o0(fade);
            transaction.replace(
                    i, navigationHostFragment, tag);
            // The back-stack entry is named by describe(), so pressing back pops this feature and
            // restores the previous container content.
            transaction.addToBackStack(BaseFragmentKt.describe(navigationHostFragment));
        }
        transaction.commit();
        Logger2.log(AppUtils2.getApp().getLogger(), StringConcat.concat("Feature present: ", BaseFragmentKt.describe(navigationHostFragment)), null, new Object[0], 6);
    }

    public static final void replaceFeatureFragment(
            FragmentManager fragmentManager, int i, Fragment fragment, String tag) {
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A single Fade instance serves as the enter, return and exit transition. No back-stack
        // entry is added, so the replaced fragment cannot be restored by popping.
        androidx.transition.Fade fade = new androidx.transition.Fade();
        fragment.setEnterTransition(fade);
        fragment.setReturnTransition(fade);
        fragment.setExitTransition(fade);
        transaction.replace(i, fragment, tag);
        transaction.commit();
        Logger2.log(AppUtils2.getApp().getLogger(), StringConcat.concat("Feature replace: ", BaseFragmentKt.describe(fragment)), null, new Object[0], 6);
    }
}
