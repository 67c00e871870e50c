package app.content2

/** A recipe whose holder can go back to its empty state when a content without it is applied. */
interface Resettable {
    fun reset()
}
