/*
 * Holds one activity row as immutable public fields with value equality. Two instances are equal
 * when all seven fields are equal, including the photo and tag lists, and hashCode combines the
 * same seven fields, so equal instances hash alike.
 */
package activities;

import java.util.List;
import java.util.Objects;

/**
 * A row of the event database's ContentActivityEntity table. photos and tags are stored as JSON
 * text (converters.Converters).
 */
public final class ContentActivityEntity {
    public final long id;
    public final String name;
    public final String subtitle;
    public final String description;
    public final List<String> photos;
    public final List<String> tags;
    /**
     * Nullable, so a row with no order keeps null rather than 0.
     */
    public final Integer activityOrder;

    public ContentActivityEntity(long id, String name, String subtitle, String description, List<String> photos, List<String> tags, Integer activityOrder) {
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.photos = photos;
        this.tags = tags;
        this.activityOrder = activityOrder;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The pattern match also rejects null, so equals(null) is false.
        if (!(o instanceof ContentActivityEntity other)) {
            return false;
        }
        // The lists compare element by element through List.equals, so two different list types
        // holding the same elements still match.
        return id == other.id && Objects.equals(name, other.name) && Objects.equals(subtitle, other.subtitle)
                && Objects.equals(description, other.description) && Objects.equals(photos, other.photos)
                && Objects.equals(tags, other.tags) && Objects.equals(activityOrder, other.activityOrder);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id, name, subtitle, description, photos, tags, activityOrder);
    }

    @Override
    public final String toString() {
        return "ContentActivityEntity(id=" + id + ", name=" + name + ", subtitle=" + subtitle + ", description=" + description
                + ", photos=" + photos + ", tags=" + tags + ", activityOrder=" + activityOrder + ")";
    }
}
