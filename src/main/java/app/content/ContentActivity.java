/*
 * Immutable value for one content activity, identified in filterable lists by its numeric id.
 * Equality compares every field, and hashCode mixes the same fields with the usual 31 multiplier,
 * so equal instances hash alike. The nullable subtitle, description and order count as 0 in the
 * hash when absent.
 */
package app.content;

import app.lists.FilterableList;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentActivity implements FilterableList.ItemIdentified<Long> {
    public final long itemId;
    public final String name;
    public final String subtitle;
    public final String description;
    public final List<String> photos;
    public final List<String> tags;
    public final Integer order;

    @Override
    public final Long getItemId() {
        return this.itemId;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContentActivity)) {
            return false;
        } else {
            ContentActivity activity = (ContentActivity) other;

            // The cheap primitive id check runs first; the remaining fields use
            // Intrinsics.areEqual, which treats two nulls as equal.
            if (this.itemId != activity.itemId) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, activity.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subtitle, activity.subtitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, activity.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.photos, activity.photos)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tags, activity.tags)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.order, activity.order);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32-bit halves, so id 5 hashes to 5.
        int idHash = Long.hashCode(this.itemId);
        // name, photos and tags are hashed without null checks, so they must be non-null, while
        // subtitle, description and order may be null.
        int result = (idHash * 31 + this.name.hashCode()) * 31;
        String subtitle = this.subtitle;
        result = (result + (subtitle != null ? subtitle.hashCode() : 0)) * 31;
        String description = this.description;
        result = (((result + (description != null ? description.hashCode() : 0)) * 31 + this.photos.hashCode()) * 31 + this.tags.hashCode()) * 31;
        Integer order = this.order;
        return result + (order != null ? order.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ContentActivity(itemId=" + this.itemId + ", name=" + this.name + ", subtitle=" + this.subtitle + ", description=" + this.description + ", photos=" + this.photos + ", tags=" + this.tags + ", order=" + this.order + ")";
    }

    /**
     * Argument order differs from field order: order comes second, straight after the id.
     */
    public ContentActivity(
            long itemId,
            Integer order,
            String name,
            String subtitle,
            String description,
            List photos,
            List tags
    ) {
        super();
        this.itemId = itemId;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        // The lists are stored by reference, so equality and hashing follow whatever they hold at
        // call time.
        this.photos = photos;
        this.tags = tags;
        this.order = order;
    }
}
