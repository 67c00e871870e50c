package app.fragment.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.n_2

/**
 * The app's fragments: their view takes every touch, so nothing under a fragment shown on top of
 * another reacts to it.
 */
abstract class BaseFragment(contentLayoutId: Int) : n_2(contentLayoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnTouchListener(ConsumeTouchListener())
    }

    /** The status bar colour this screen is shown with; null for the theme's. */
    open fun getStatusBarColorValue(): Int? = null

    companion object
}

/**
 * The name a fragment is logged and put on back stacks with: its class, and the key of its layout
 * data when it has one, so two fragments showing the same feature describe alike.
 */
fun describe(fragment: Fragment): String {
    val key = fragment.arguments?.takeIf { it.containsKey(LAYOUT_DATA_KEY) }?.getInt(LAYOUT_DATA_KEY)
    return if (key == null) fragment.javaClass.name else "${fragment.javaClass.name}#$key"
}

@JvmName("describeFragment")
fun Fragment.describe(): String = describe(this)

private const val LAYOUT_DATA_KEY = "FragmentLayoutDataKeyArguments"
