/*
 * Defines the two kinds of entry a widget collection list shows. A WidgetCollectionHolder groups a
 * list of widget items under an int key. A Card carries an id, text fields, an optional photo, an
 * order and a favourite flag. Both serialise through a PolymorphicSerializer over CollectionItem
 * and the Json from JsonEncodable.Defaults. Both define value equality over all their fields,
 * which CollectionItemDiffCallback relies on when comparing list contents.
 */
package widgetcollection;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import identity.Identifiable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.json.Json;

import serialization.JsonEncodable;

public interface CollectionItem extends JsonEncodable<CollectionItem> {

    /**
     * Entry holding a group of widgets. CollectionItemDiffCallback treats two holders as the same
     * entry when their keys match, whatever their widgets.
     */
    final class WidgetCollectionHolder implements CollectionItem {

        public final int key;
        public final List<WidgetCollectionView.WidgetItem> widgets;

        public WidgetCollectionHolder(int key, List<WidgetCollectionView.WidgetItem> widgets) {
            this.key = key;
            this.widgets = widgets;
        }

        @Override
        public KSerializer<CollectionItem> getSerializer() {
            // The serializer targets the CollectionItem interface rather than this class, so the
            // output is polymorphic; a new serializer is built on every call.
            return new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(CollectionItem.class));
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CollectionItem.WidgetCollectionHolder)) return false;
            CollectionItem.WidgetCollectionHolder holder = (CollectionItem.WidgetCollectionHolder) other;
            if (this.key != holder.key) return false;
            // Intrinsics.areEqual accepts null on either side, so equals does not throw on a null
            // widget list.
            if (!Intrinsics.areEqual(this.widgets, holder.widgets)) return false;
            return true;
        }

        @Override
        public String toJson() {
            return JsonEncodable.Defaults.toJson(this);
        }

        @Override
        public int hashCode() {
            // Key hash times 31 plus the list hash; for example, key 2 with a list hashing to 5
            // gives 2 * 31 + 5 = 67. widgets must be non-null here or hashCode throws.
            int result = Integer.hashCode(this.key) * 31;
            return this.widgets.hashCode() + result;
        }

        @Override
        public Json getJson() {
            return JsonEncodable.Defaults.json();
        }

        @Override
        public String toString() {
            return "WidgetCollectionHolder(key=" + key + ", widgets=" + widgets + ")";
        }
    }

    /**
     * Entry for one item, identified by itemId. itemId must be non-null because hashCode
     * dereferences it, while subtitle, photo, order and isFavorite may be null and then hash as 0.
     */
    final class Card implements CollectionItem, Identifiable {

        public final String itemId;
        public final String name;
        public final String subtitle;
        public final String photo;
        public final Integer order;

        public final Boolean isFavorite;

        public Card(String itemId, String name, String subtitle, String photo, Integer order, Boolean isFavorite) {
            this.itemId = itemId;
            this.name = name;
            this.subtitle = subtitle;
            this.photo = photo;
            this.order = order;
            this.isFavorite = isFavorite;
        }

        @Override
        public int hashCode() {
            int result = this.itemId.hashCode() * 31;
            result = androidx.appcompat.widget.l_2.b(this.name, result, 31) +
                    (this.subtitle == null ? 0 : this.subtitle.hashCode());
            // Each nullable field folds in as result * 31 plus its hash, or 0 when null; for
            // example, a running value of 10 with a null photo becomes 310.
            result = result * 31 + (this.photo == null ? 0 : this.photo.hashCode());
            result = result * 31 + (this.order == null ? 0 : this.order.hashCode());
            result = result * 31 + (this.isFavorite == null ? 0 : this.isFavorite.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Equality covers all six fields, so two cards with the same id but a different
            // favourite flag or name are unequal.
            if (!(other instanceof CollectionItem.Card)) return false;
            CollectionItem.Card card = (CollectionItem.Card) other;
            if (!Intrinsics.areEqual(this.itemId, card.itemId)) return false;
            if (!Intrinsics.areEqual(this.name, card.name)) return false;
            if (!Intrinsics.areEqual(this.subtitle, card.subtitle)) return false;
            if (!Intrinsics.areEqual(this.photo, card.photo)) return false;
            if (!Intrinsics.areEqual(this.order, card.order)) return false;
            if (!Intrinsics.areEqual(this.isFavorite, card.isFavorite)) return false;
            return true;
        }

        @Override
        public Object getItemId() {
            // Returns the string id typed as Object to satisfy Identifiable.
            return this.itemId;
        }

        @Override
        public KSerializer<CollectionItem> getSerializer() {
            // Same interface-wide polymorphic serializer as WidgetCollectionHolder, built anew on
            // each call.
            return new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(CollectionItem.class));
        }

        @Override
        public String toJson() {
            return JsonEncodable.Defaults.toJson(this);
        }

        @Override
        public Json getJson() {
            return JsonEncodable.Defaults.json();
        }

        @Override
        public String toString() {
            return "Card(itemId=" + itemId + ", name=" + name + ", subtitle=" + subtitle + ", photo=" + photo + ", order=" + order
                    + ", isFavorite=" + isFavorite + ")";
        }
    }
}
