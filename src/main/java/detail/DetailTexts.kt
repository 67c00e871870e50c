package detail

import kotlinx.serialization.Serializable

/**
 * Texts a detail screen shows besides its item's own: a [description] (used when the item has
 * none) and a link to further information, shown only when [linkAcknowledged] says the user may be
 * sent there (the link shares data with a third party).
 */
@Serializable
data class DetailTexts(
    @JvmField val description: String? = null,
    @JvmField val link: String? = null,
    @JvmField val linkAcknowledged: Boolean = false,
)
