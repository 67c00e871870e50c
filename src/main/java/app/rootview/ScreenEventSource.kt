package app.rootview

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The screens the user is shown, as they are shown (by name), for whoever follows them.
 */
class ScreenEventSource {

    private val shown = MutableSharedFlow<String>(extraBufferCapacity = 16)

    val screens: SharedFlow<String>
        get() = shown

    fun screenShown(name: String) {
        shown.tryEmit(name)
    }
}
