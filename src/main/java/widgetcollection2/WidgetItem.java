/*
 * Models the two kinds of entries in the widget collection list, a single location and a keyed
 * group of widgets, as value classes with field-based equality. Both encode through a
 * PolymorphicSerializer over the WidgetItem base type and the default Json format. The equality
 * and hash rules set here are what WidgetItemDiffCallback relies on when it compares list entries.
 */
package widgetcollection2;

import androidx.appcompat.widget.HashCombiner;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import identity.Identifiable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.json.Json;

import serialization.JsonEncodable;

// Items shown in the widget collection list.
public interface WidgetItem extends JsonEncodable<WidgetItem> {
    /**
     * Location entry; only itemId is required to be non-null, and it also serves as the
     * Identifiable id.
     */
    final class LocationItem implements WidgetItem, Identifiable {
        public final String itemId;
        public final String name;
        public final String subtitle;
        public final String photo;
        public final Boolean isFavorite;

        /**
         * @param itemId     The identifier of the item.
         * @param name       The name of the item.
         * @param subtitle   The subtitle of the item (optional).
         * @param photo      A photo of the item (optional).
         * @param isFavorite Whether the item is a favorite (optional).
         */
        public LocationItem(String itemId, String name, String subtitle, String photo, Boolean isFavorite) {
            // Fails fast on a null itemId, because hashCode calls itemId.hashCode() without a null
            // guard.
            Intrinsics.checkNotNullParameter(itemId, "itemId");
            this.itemId = itemId;
            this.name = name;
            this.subtitle = subtitle;
            this.photo = photo;
            this.isFavorite = isFavorite;
        }

        @Override
        public final Object getItemId() {
            return this.itemId;
        }

        @Override
        public final KSerializer<WidgetItem> serializer2() {
            // A new polymorphic serializer over the base WidgetItem type is built on each call.
            // Encoding therefore goes through the base type and needs this subclass registered in
            // the format's serializers module.
            return new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(WidgetItem.class));
        }

        @Override
        public final Json getFormat() {
            return JsonEncodable.JsonCodecs.defaultFormat();
        }

        @Override
        public final String serializeToString() {
            return JsonEncodable.JsonCodecs.toJsonString(this);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LocationItem)) {
                return false;
            }
            LocationItem that$iv = (LocationItem) other;
            // All five fields take part, so two items with the same itemId but a different
            // isFavorite are not equal.
            if (!Intrinsics.areEqual(this.itemId, that$iv.itemId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, that$iv.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subtitle, that$iv.subtitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.photo, that$iv.photo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.isFavorite, that$iv.isFavorite)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            int result$iv = this.itemId.hashCode();
            int result$iv2 = HashCombiner.combine(this.name, result$iv * 31, 31);
            String str = this.subtitle;
            // Each null among subtitle, photo and isFavorite adds 0. With all three null, the
            // result is result$iv2 * 31 * 31, that is result$iv2 * 961.
            int result$iv3 = (result$iv2 + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.photo;
            int result$iv4 = (result$iv3 + (str2 == null ? 0 : str2.hashCode())) * 31;
            Boolean bool = this.isFavorite;
            return result$iv4 + (bool == null ? 0 : bool.hashCode());
        }

        @Override
        public final String toString() {
            // Prints every field, with null fields shown as the text null.
            return "LocationItem(itemId=" + this.itemId + ", name=" + this.name + ", subtitle=" + this.subtitle + ", photo=" + this.photo + ", isFavorite=" + this.isFavorite + ")";
        }
    }

    /**
     * Group entry that carries a key and a widget list; both are required, and key is what
     * identifies the group across list updates.
     */
    final class WidgetCollectionHolder implements WidgetItem {
        public final int key;
        public final List<WidgetCollectionView.WidgetItem> widgets;

        /**
         * @param key     Key that identifies the widget collection.
         * @param widgets The widgets of the collection.
         */
        public WidgetCollectionHolder(int key, List<WidgetCollectionView.WidgetItem> widgets) {
            Intrinsics.checkNotNullParameter(widgets, "widgets");
            this.key = key;
            this.widgets = widgets;
        }

        @Override
        public final KSerializer<WidgetItem> serializer2() {
            // Same base-type serializer as LocationItem, so both subclasses share one polymorphic
            // encoding path.
            return new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(WidgetItem.class));
        }

        @Override
        public final Json getFormat() {
            return JsonEncodable.JsonCodecs.defaultFormat();
        }

        @Override
        public final String serializeToString() {
            return JsonEncodable.JsonCodecs.toJsonString(this);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WidgetCollectionHolder)) {
                return false;
            }
            WidgetCollectionHolder that$iv = (WidgetCollectionHolder) other;
            if (this.key != that$iv.key) {
                return false;
            }
            // List equality compares the widgets element by element, in order.
            if (!Intrinsics.areEqual(this.widgets, that$iv.widgets)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            int result$iv = Integer.hashCode(this.key);
            // Example: key 2 with an empty widget list gives 2 * 31 + 1 = 63, since an empty List
            // hashes to 1.
            return result$iv * 31 + this.widgets.hashCode();
        }

        @Override
        public final String toString() {
            return "WidgetCollectionHolder(key=" + this.key + ", widgets=" + this.widgets + ")";
        }
    }
}
