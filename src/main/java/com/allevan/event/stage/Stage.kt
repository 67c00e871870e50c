package com.allevan.event.stage

/**
 * A stage (venue) of the event; order sorts the stages in the timeline, stages without an order
 * last.
 */
@kotlinx.serialization.Serializable
data class Stage(
    @JvmField val id: Long,
    @JvmField val order: Int?,
    @JvmField val name: String,
    @JvmField val subtitle: String?,
    @JvmField val stageDetailLink: String?,
    @JvmField val photos: List<String>,
    @JvmField val tags: List<String>,
) {
    companion object
}
