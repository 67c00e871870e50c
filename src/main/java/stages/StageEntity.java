/*
 * Immutable value for one stage row: a numeric id, display text, an optional link and order, and
 * lists of photo and tag strings. Equality and hashing cover all seven fields, with the lists
 * compared by their own equals.
 */
package stages;

import androidx.appcompat.widget.HashCombiner;

import hashing.ListHashing;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StageEntity {
    public final long id;
    public final String name;
    public final String stageDetailLink;
    public final Integer stageOrder;
    public final String subtitle;
    public final List<String> photos;
    public final List<String> tags;

    public StageEntity(long id, Integer stageOrder, String name, String subtitle, String stageDetailLink, List<String> photos, List<String> tags) {
        // Name and both lists must be non-null; subtitle, link and order may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(photos, "photos");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.id = id;
        this.stageOrder = stageOrder;
        this.name = name;
        this.subtitle = subtitle;
        this.stageDetailLink = stageDetailLink;
        this.photos = photos;
        this.tags = tags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StageEntity)) {
            return false;
        }
        StageEntity other = (StageEntity) obj;
        return this.id == other.id && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.subtitle, other.subtitle) && Intrinsics.areEqual(this.photos, other.photos) && Intrinsics.areEqual(this.tags, other.tags) && Intrinsics.areEqual(this.stageDetailLink, other.stageDetailLink) && Intrinsics.areEqual(this.stageOrder, other.stageOrder);
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in one fixed order with a multiplier of 31, starting from the
        // id's Long hash.
        int combine = HashCombiner.combine(this.name, Long.hashCode(this.id) * 31, 31);
        String subtitle = this.subtitle;
        int combine2 = ListHashing.combine(this.tags, ListHashing.combine(this.photos, (combine + (subtitle == null ? 0 : subtitle.hashCode())) * 31, 31), 31);
        String stageDetailLink = this.stageDetailLink;
        // A null nullable field contributes 0 at its step.
        int hashCode = (combine2 + (stageDetailLink == null ? 0 : stageDetailLink.hashCode())) * 31;
        Integer stageOrder = this.stageOrder;
        // Worked case: a stageOrder of 3 adds 3 to the running hash, because an Integer hashes to
        // its own value, while a null stageOrder adds 0.
        return hashCode + (stageOrder == null ? 0 : stageOrder.hashCode());
    }

    @Override
    public final String toString() {
        // The text form lists the fields in a different order from the constructor's parameters.
        StringBuilder sb = new StringBuilder("StageEntity(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", photos=");
        sb.append(this.photos);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", stageDetailLink=");
        sb.append(this.stageDetailLink);
        sb.append(", stageOrder=");
        sb.append(this.stageOrder);
        sb.append(')');
        return sb.toString();
    }
}
