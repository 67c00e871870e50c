/*
 * Value type for one schedule row: the id, the parent activity id, an optional stage, three text
 * fields and three string lists. It has field-by-field equality and a matching hash, and the
 * schedule DAO builds it from each cursor row.
 */
package app.schedule;

import collections.ListHashCombiner;

import hashcode.LongHashCombiner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleItemEntity {
    public final long id;
    public final long activityId;
    public final Long stageId;
    public final String name;
    public final String subtitle;
    public final String description;
    public final List<String> photos;
    public final List<String> tags;
    public final List<String> performerIds;

    /**
     * name and the three lists must be non-null, or construction throws. stageId, subtitle and
     * description may be null, matching the nullable columns the DAO binds.
     */
    public ScheduleItemEntity(long id, long activityId, Long stageId, String name, String subtitle, String description, List<String> photos, List<String> tags, List<String> performerIds) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(photos, "photos");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(performerIds, "performerIds");
        this.id = id;
        this.activityId = activityId;
        this.stageId = stageId;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.photos = photos;
        this.tags = tags;
        this.performerIds = performerIds;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScheduleItemEntity)) {
            return false;
        }
        ScheduleItemEntity other = (ScheduleItemEntity) o;
        // Compares all nine fields; two lists are equal when they hold equal strings in the same
        // order.
        if (this.id != other.id) {
            return false;
        }
        if (activityId != other.activityId) {
            return false;
        }
        if (!Intrinsics.areEqual(stageId, other.stageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(subtitle, other.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(photos, other.photos)) {
            return false;
        }
        if (!Intrinsics.areEqual(tags, other.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(performerIds, other.performerIds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The inline steps add a field's hash to the running value and multiply by 31, with null
        // fields adding 0. activityId, name, photos and tags are folded in through helper calls
        // that take the running value and 31.
        int idHash = Long.hashCode(this.id) * 31;
        int activityIdHash = LongHashCombiner.combine(this.activityId, idHash, 31);
        Long stageId = this.stageId;
        // For example, with running value h and a null stageId, this step gives h * 31.
        int stageIdHash = (activityIdHash + (stageId == null ? 0 : stageId.hashCode())) * 31;
        int nameHash = androidx.appcompat.widget.l_2.b(name, stageIdHash, 31);
        String subtitle = this.subtitle;
        int subtitleHash = (nameHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        String description = this.description;
        int descriptionHash = (subtitleHash + (description != null ? description.hashCode() : 0)) * 31;
        int photosHash = ListHashCombiner.combine(photos, descriptionHash, 31);
        int tagsHash = ListHashCombiner.combine(tags, photosHash, 31);
        // performerIds is added last, with no multiply, as the final term of the chain.
        return this.performerIds.hashCode() + tagsHash;
    }

    @Override
    public final String toString() {
        return "ScheduleItemEntity(id=" + id + ", activityId=" + activityId + ", stageId=" + stageId + ", name=" + name + ", subtitle=" + subtitle
                + ", description=" + description + ", photos=" + photos + ", tags=" + tags + ", performerIds=" + performerIds + ")";
    }
}
