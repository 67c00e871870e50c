package app.support

import androidx.fragment.app.FragmentOnAttachListener
import app.lorroren.ui.OneShotFragmentAttachListener
import kotlin.jvm.internal.Ref

/**
 * A listener that runs the block at the next fragment attach, once (it removes itself first).
 */
fun createListener(block: () -> Unit): FragmentOnAttachListener {
    val listenerRef = Ref.ObjectRef<FragmentOnAttachListener>()
    listenerRef.element = OneShotFragmentAttachListener(listenerRef, block)
    return listenerRef.element
}
