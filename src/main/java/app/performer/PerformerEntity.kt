/*
 * One stored performer row keyed by id; photos and tags are lists that the DAO stores as single
 * text columns through a converter.
 */
package app.performer;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
data class PerformerEntity(
    @PrimaryKey val id: String,
    val name: String,
    val subtitle: String?,
    val description: String?,
    val order: Int?,
    val photos: List<String>,
    val tags: List<String>
)
