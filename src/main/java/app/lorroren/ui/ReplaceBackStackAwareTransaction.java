/*
 * The coroutine body that replaces the fragment in a container with preset transitions, adding a
 * back-stack entry only when the swap is animated. The body holds no suspension point: invoke
 * builds a fresh copy through create and runs invokeSuspend once, which queues and commits the
 * transaction and returns Unit. The manager, both fragments, the animated flag and the container
 * id are captured at construction and copied unchanged into each created instance.
 */
package app.lorroren.ui;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragment.base.BaseFragmentKt;
import app.support.AppUtils;
import app.support.AppUtils2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

@DebugMetadata(c = "com.allevan.lorroren.FragmentManagerExtensionsKt$replaceBackStackAware$1", f = "FragmentManagerExtensions.kt", l = {}, m = "invokeSuspend")
public final class ReplaceBackStackAwareTransaction
        extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final boolean animated;
    public final int containerId;
    public final Fragment exitingFragment;
    public final FragmentManager fragmentManager;
    public final Fragment newFragment;

    public ReplaceBackStackAwareTransaction(
            FragmentManager fragmentManager,
            Fragment exitingFragment,
            boolean animated,
            Fragment newFragment,
            int containerId,
            Continuation<? super ReplaceBackStackAwareTransaction> continuation) {
        super(2, (Continuation) continuation);
        this.fragmentManager = fragmentManager;
        this.exitingFragment = exitingFragment;
        this.animated = animated;
        this.newFragment = newFragment;
        this.containerId = containerId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast fails.
        return ((ReplaceBackStackAwareTransaction) (Object)
                        create((CoroutineScope) obj, (Continuation<?>) obj2))
                .invokeSuspend(
                        Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ReplaceBackStackAwareTransaction(
                this.fragmentManager,
                this.exitingFragment,
                this.animated,
                this.newFragment,
                this.containerId,
                (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(obj);
        final FragmentManager fragmentManager = this.fragmentManager;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A single Fade serves as the exit of the outgoing fragment and the enter of the new one.
        // It is also the new fragment's return transition unless a navigation flag overrides it
        // below.
        androidx.transition.Transition transition = new androidx.transition.Fade();
        this.exitingFragment.setExitTransition(transition);
        boolean z = this.animated;
        // When animated, queued transactions run synchronously before this one is committed, so
        // earlier changes are applied first.
        if (z) {
            fragmentManager.executePendingTransactions();
        }
        Fragment fragment = this.newFragment;
        fragment.setEnterTransition(transition);
        // Example: with the back flag set, the return is Slide(8388613), which is Gravity.END,
        // with acceleration. With the close flag set, it slides toward the bottom
        // (Gravity.BOTTOM). With neither flag set, it keeps the Fade. The back flag is checked
        // first and wins if both are set.
        if (AppUtils2.hasBackNavigationFlag(fragment)) {
            transition = new androidx.transition.Slide(8388613);
            transition.setInterpolator(new AccelerateInterpolator());
        } else if (AppUtils2.hasCloseNavigationFlag(fragment)) {
            transition = new androidx.transition.Slide(80);
            transition.setInterpolator(new AccelerateInterpolator());
        }
        fragment.setReturnTransition(transition);
        // When another fragment covers this one later, it fades out (Fade.OUT) with deceleration.
        androidx.transition.Fade fade = new androidx.transition.Fade(2);
        fade.setInterpolator(new DecelerateInterpolator());
        fragment.setExitTransition(fade);
        // A null tag means the fragment cannot be found later through findFragmentByTag.
        transaction.replace(
                this.containerId, fragment, null);
        // Without animation there is no back-stack entry, so pressing back cannot restore the
        // replaced fragment.
        if (z) {
            transaction.addToBackStack(BaseFragmentKt.describe(fragment));
        }
        transaction.commit();
        return Unit.INSTANCE;
    }
}
