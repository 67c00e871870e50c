/*
 * The two kinds of row shown in the favourites list: a card for a single item and a collection of
 * widgets. Both are value types with field-by-field equals and hashCode. Both return a polymorphic
 * serializer rooted at the shared interface, so the encoded form records which concrete kind was
 * written. Both delegate string encoding and the Json format to the JsonEncodable defaults.
 */
package app.favorites;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import serialization.JsonEncodable;

import identity.HasItemId;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;

/**
 * Sum type for list rows; the diff callback tells the variants apart with instanceof checks.
 */
public interface FavoriteListItem extends JsonEncodable<FavoriteListItem> {

    /**
     * A favourited item card that exposes itemId through HasItemId; every field takes part in
     * equals and hashCode.
     */
    final class CardItem implements FavoriteListItem, HasItemId<Long> {
        public final long itemId;
        public final String name;
        public final String subtitle;
        public final String photo;
        /**
         * Nullable position; a null order hashes as 0 and equals only another null.
         */
        public final Integer order;
        /**
         * Nullable, and the favourite toggle treats null the same as FALSE.
         */
        public final Boolean isFavorite;

        public CardItem(long itemId, String name, String subtitle, String photo, Integer order, Boolean isFavorite) {
            this.itemId = itemId;
            this.name = name;
            this.subtitle = subtitle;
            this.photo = photo;
            this.order = order;
            this.isFavorite = isFavorite;
        }

        @Override
        public final Long getItemId() {
            // Boxes the primitive itemId into a Long on every call.
            return this.itemId;
        }

        @Override
        public final KSerializer<FavoriteListItem> serializer() {
            // Serializes against the interface rather than CardItem, so the output is polymorphic
            // instead of a bare CardItem structure.
            return new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(FavoriteListItem.class));
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FavoriteListItem.CardItem)) {
                return false;
            }
            FavoriteListItem.CardItem other = (FavoriteListItem.CardItem) o;
            if (this.itemId != other.itemId) {
                return false;
            }
            if (!Intrinsics.areEqual(name, other.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(subtitle, other.subtitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(photo, other.photo)) {
                return false;
            }
            if (!Intrinsics.areEqual(order, other.order)) {
                return false;
            }
            if (!Intrinsics.areEqual(isFavorite, other.isFavorite)) {
                return false;
            }
            return true;
        }

        @Override
        public final String serializeToString() {
            return JsonEncodable.DefaultImpls.serializeToString(this);
        }

        @Override
        public final int hashCode() {
            // Uses a 31-multiplier chain over the fields in declaration order, with null fields
            // adding 0; the name step goes through l_2.b with the running value and 31.
            int itemIdHash = Long.hashCode(itemId) * 31;
            int nameHash = androidx.appcompat.widget.l_2.b(this.name, itemIdHash, 31);
            String subtitle = this.subtitle;
            int subtitleHash = (nameHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
            String photo = this.photo;
            int photoHash = (subtitleHash + (photo == null ? 0 : photo.hashCode())) * 31;
            Integer order = this.order;
            int orderHash = (photoHash + (order == null ? 0 : order.hashCode())) * 31;
            Boolean isFavorite = this.isFavorite;
            return orderHash + (isFavorite != null ? isFavorite.hashCode() : 0);
        }

        @Override
        public final kotlinx.serialization.json.Json getFormat() {
            return JsonEncodable.DefaultImpls.getFormat();
        }

        @Override
        public final String toString() {
            return "Card(itemId=" + itemId + ", name=" + name + ", subtitle=" + subtitle + ", photo=" + photo + ", order=" + order
                    + ", isFavorite=" + isFavorite + ")";
        }
    }

    /**
     * A row holding a list of widgets under an int key; the diff callback uses the key as the
     * row's identity.
     */
    final class WidgetCollectionItem implements FavoriteListItem {
        public final int key;
        public final List<WidgetCollectionView.WidgetItem> widgets;

        public WidgetCollectionItem(int key, List<WidgetCollectionView.WidgetItem> widgets) {
            // A null widgets argument throws here, at construction, rather than failing later in
            // equals or hashCode.
            Intrinsics.checkNotNullParameter(widgets, "widgets");
            this.key = key;
            this.widgets = widgets;
        }

        @Override
        public final KSerializer<FavoriteListItem> serializer() {
            return new PolymorphicSerializer<>(Reflection.getOrCreateKotlinClass(FavoriteListItem.class));
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FavoriteListItem.WidgetCollectionItem)) {
                return false;
            }
            FavoriteListItem.WidgetCollectionItem other = (FavoriteListItem.WidgetCollectionItem) o;
            if (this.key != other.key) {
                return false;
            }
            if (!Intrinsics.areEqual(widgets, other.widgets)) {
                return false;
            }
            return true;
        }

        @Override
        public final String serializeToString() {
            return JsonEncodable.DefaultImpls.serializeToString(this);
        }

        @Override
        public final int hashCode() {
            // Computes key * 31 + widgets.hashCode(). For example, key 2 with an empty list gives
            // 62 + 1 = 63.
            int keyHash = Integer.hashCode(key) * 31;
            return widgets.hashCode() + keyHash;
        }

        @Override
        public final kotlinx.serialization.json.Json getFormat() {
            return JsonEncodable.DefaultImpls.getFormat();
        }

        @Override
        public final String toString() {
            // The printed label is WidgetCollectionHolder, which differs from the class name.
            return "WidgetCollectionHolder(key=" + key + ", widgets=" + widgets + ")";
        }
    }
}
