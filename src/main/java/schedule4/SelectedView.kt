package schedule4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The schedule's two views: a list of items or a timeline grid of stages against time.
 */
@Serializable
enum class SelectedView {
    @SerialName("list") List,
    @SerialName("timeline") Timeline,
}
