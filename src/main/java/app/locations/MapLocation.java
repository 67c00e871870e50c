/*
 * Holds one location of the Maps recipe as a value object for the list code. The constructor
 * stores its arguments in final fields, setting id into itemId and the image list into photos, so
 * each pair holds the same references. Equality, hash and text form use the nine constructor
 * arguments and skip the two copies, which always match id and images.
 */
package app.locations;

import app.lists.FilterableList;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonElement;

/**
 * One location of the Maps recipe, with its id (the key in the configuration). Name, subtitle and
 * description are localization keys. The list code reads the id as itemId and the images as
 * photos; those fields hold the same values.
 */
public final class MapLocation implements FilterableList.ItemIdentified<String> {
    public final String id;
    public final String itemId;
    public final String name;
    public final String subtitle;
    public final String address;
    public final List<String> images;
    public final List<String> photos;
    public final String description;
    public final JsonElement bottomWidgetCollection;
    public final List<String> tags;
    public final Integer order;

    /**
     * Throws for a null id or name. The other seven arguments are stored as given, including null,
     * and the images list is kept by reference rather than copied.
     */
    public MapLocation(String id, String name, String subtitle, String address, List<String> images, String description,
                       JsonElement bottomWidgetCollection, List<String> tags, Integer order) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        // Set from id, so the two can never differ after construction.
        this.itemId = id;
        this.name = name;
        this.subtitle = subtitle;
        this.address = address;
        this.images = images;
        this.photos = images;
        this.description = description;
        this.bottomWidgetCollection = bottomWidgetCollection;
        this.tags = tags;
        this.order = order;
    }

    /**
     * Returns id rather than itemId; both hold the same string.
     */
    @Override
    public String getItemId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapLocation)) {
            return false;
        }
        MapLocation other = (MapLocation) obj;
        // Objects.equals lets nullable fields such as subtitle or order compare equal when both
        // are null.
        return Objects.equals(id, other.id) && Objects.equals(name, other.name) && Objects.equals(subtitle, other.subtitle)
                && Objects.equals(address, other.address) && Objects.equals(images, other.images)
                && Objects.equals(description, other.description)
                && Objects.equals(bottomWidgetCollection, other.bottomWidgetCollection)
                && Objects.equals(tags, other.tags) && Objects.equals(order, other.order);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal locations always get equal
        // hashes.
        return Objects.hash(id, name, subtitle, address, images, description, bottomWidgetCollection, tags, order);
    }

    @Override
    public String toString() {
        // Leaves out bottomWidgetCollection, so two unequal locations can print the same text.
        return "MapLocation(id=" + id + ", name=" + name + ", subtitle=" + subtitle + ", address=" + address + ", images="
                + images + ", description=" + description + ", tags=" + tags + ", order=" + order + ")";
    }
}
