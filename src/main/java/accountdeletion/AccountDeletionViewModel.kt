package accountdeletion

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The account deletion screen: it starts at CONFIRM; the button deletes (LOADING), then the
 * screen says whether it worked (SUCCESS, FAIL). After a success the button restarts the app
 * (RESTART_APP); after a failure it tries again.
 */
class AccountDeletionViewModel(
    @JvmField val repository: AccountDeletionRepository,
    @JvmField val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /** The order matters: the click handler branches on the ordinals. */
    enum class DeletionState {
        CONFIRM,
        LOADING,
        SUCCESS,
        FAIL,
        RESTART_APP,
    }

    /** A press of the screen's button, as analytics reports it. */
    abstract class ClickEvent(val name: String)

    class ConfirmClick : ClickEvent("confirm")

    class DefaultClick : ClickEvent("retry")

    /** Told once when a deletion ended. */
    abstract class DeletionEvent

    class DeletionSucceededEvent : DeletionEvent()

    class DeletionFailedEvent : DeletionEvent()

    @JvmField
    val state = MutableStateFlow(DeletionState.CONFIRM)

    @JvmField
    val clickEvents = MutableSharedFlow<ClickEvent>(extraBufferCapacity = 8)

    @JvmField
    val events = MutableSharedFlow<DeletionEvent>(extraBufferCapacity = 8)
}
