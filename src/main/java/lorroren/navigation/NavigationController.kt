/*
 * Default navigation operations for any type that implements this interface and is also a T. It
 * shows bottom-sheet features through the root manager, and pushes or replaces content inside the
 * nested manager's frame. When the target is not ready, it queues work behind attach listeners
 * that run the step again later, so callers may invoke these methods early. Implementers supply
 * rootFragmentManager and frameLayoutId, and nestedFragmentManager defaults to T's z().
 */
package lorroren.navigation

import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.a_2
import androidx.fragment.app.d0_2
import androidx.fragment.app.n_2
import androidx.fragment.app.FragmentManager as z_2
import app.fragment.base.BottomSheetContainerFragment
import app.fragment.base.describe
import app.lorroren.ui.addFeatureFragment
import app.lorroren.ui.replaceFeatureFragment
import app.lorroren.ui.replaceFeatureFragmentBackStackAware
import app.navigation.NavigationOrigin
import navigation.Navigator as RootViewState
import app.di.app as application
import app.support.createListener
import app.support.info
import kotlin.jvm.internal.Ref
import q3.j_2

interface NavigationController<T : n_2> {

    val rootFragmentManager: z_2

    /**
     * Requires the implementer to be a T itself, because the default reads z() through this cast.
     */
    val nestedFragmentManager: z_2
        get() = (this as T).z()

    val frameLayoutId: Int

    /**
     * Works on the root manager, not the nested one, and uses bottom gravity for both transitions:
     * decelerating on enter and accelerating on exit. The log line is written even when h is
     * false.
     */
    fun presentFeature(fragment: BottomSheetContainerFragment) {
        a_2(rootFragmentManager).apply {
            if (h) {
                // Slides in from the bottom and back out to the bottom.
                j_2(Gravity.BOTTOM).apply {
                    x = DecelerateInterpolator()
                    fragment.x().i = this
                }

                val exitTransition = j_2(Gravity.BOTTOM).apply {
                    x = AccelerateInterpolator()
                    fragment.x().j = this
                }
                fragment.o0(exitTransition)

                // Passes 0 as the container id and the describe() text as the tag, the same tag
                // text the other methods use.
                d(0, fragment, describe(fragment), 1)
            }
            g()
        }.also {
            application.logger.info("Feature present: ${describe(fragment)}")
        }
    }

    /**
     * The apply block only scopes the extension call, forwarding origin and this controller's
     * frameLayoutId.
     */
    fun replaceBackStackAware(origin: NavigationOrigin, fragment: n_2) {
        nestedFragmentManager.apply {
            replaceFeatureFragmentBackStackAware(origin, fragment, frameLayoutId)
        }.also {
            application.logger.info("Feature replaceBackStackAware: ${describe(fragment)}")
        }
    }

    fun showLayout(layout: n_2, tag: String) {
        // Replaces at once only when this is an n_2 whose H() is true. Otherwise, including when
        // this is not an n_2, the same replacement is registered through createListener on the
        // root manager.
        if ((this as? n_2)?.H() == true) {
            nestedFragmentManager.replaceFeatureFragment(frameLayoutId, layout, tag)
        } else {
            fun attachTask() {
                nestedFragmentManager.replaceFeatureFragment(frameLayoutId, layout, tag)
            }
            rootFragmentManager.addFragmentOnAttachListener(createListener(::attachTask))
        }
    }

    /**
     * Unlike presentFeature, this targets the nested manager and frameLayoutId. It gives e a null
     * tag and gives c the describe() text.
     */
    fun pushFragment(fragment: n_2) {
        a_2(nestedFragmentManager).apply {
            if (h) {
                // Slides in from the end side; the exit transition slides towards the start side.
                j_2(Gravity.END).apply {
                    x = DecelerateInterpolator()
                    fragment.x().i = this
                }

                j_2(Gravity.END).apply {
                    x = AccelerateInterpolator()
                    fragment.x().j = this
                }

                j_2(Gravity.START).apply {
                    x = DecelerateInterpolator()
                    fragment.o0(this)
                }

                e(frameLayoutId, fragment, null)
                c(describe(fragment))
            }
            g()
        }.also {
            application.logger.info("Feature push: ${describe(fragment)}")
        }
    }

    fun attachWhenReady(fragment: n_2, onAttach: () -> Unit) {
        // Uses the controller held in RootViewState.current, not this one. If that value is not a
        // NavigationController, nothing is registered and onAttach is never called.
        val nestedNavigationController = RootViewState.current.value as? NavigationController<*>
        if (nestedNavigationController != null) {
            if ((nestedNavigationController as? n_2)?.H() == true) {
                attachAfterFragmentsIdle(fragment, nestedNavigationController, onAttach)
            } else {
                fun attachTask() {
                    attachAfterFragmentsIdle(fragment, nestedNavigationController, onAttach)
                }
                nestedNavigationController.rootFragmentManager.addFragmentOnAttachListener(createListener(::attachTask))
            }
        }
    }

    private fun attachAfterFragmentsIdle(fragment: n_2,
                                         nestedNavigationController: NavigationController<*>,
                                         onAttach: () -> Unit) {
        // If the nested manager has no fragments yet, the listener retries this check. Each empty
        // check registers one more listener.
        val existingFragments = nestedNavigationController.nestedFragmentManager.fragments
        if (existingFragments.isNotEmpty()) {
            awaitFragmentsIdle(fragment, nestedNavigationController, onAttach)
        } else {
            // Tries again once the nested fragment manager reports a change.
            fun attachTask() {
                attachAfterFragmentsIdle(fragment, nestedNavigationController, onAttach)
            }
            nestedNavigationController.nestedFragmentManager.addFragmentOnAttachListener(createListener(::attachTask))
        }
    }

    private fun awaitFragmentsIdle(fragment: n_2,
                                   nestedNavigationController: NavigationController<*>,
                                   onAttach: () -> Unit) {
        // Adds a probe fragment to the nested container and listens on its fragment manager.
        val probeFragment = PresentedFragment()
        val listener = Ref.ObjectRef<d0_2>()
        // The ObjectRef is handed to FragmentAttachListener and filled with that same listener
        // right after, so the listener can reach its own instance.
        listener.element = FragmentAttachListener(probeFragment, listener, fragment, onAttach)
        nestedNavigationController.nestedFragmentManager.addFeatureFragment(
            nestedNavigationController.frameLayoutId, probeFragment, describe(fragment)
        )
        // Registered only after addFeatureFragment has been called for the probe, and on the
        // probe's own C() rather than on the nested manager.
        probeFragment.C().addFragmentOnAttachListener(listener.element)
    }

}
