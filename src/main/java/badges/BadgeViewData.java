/*
 * Immutable value object for one badge: id, name, description, earned flag and an optional image.
 * equals, hashCode and toString all read the same five fields, so two instances built from
 * identical arguments compare equal, hash alike and print alike.
 */
package badges;

import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeViewData {
    public final String description;
    public final Drawable image;
    public final String id;
    public final boolean isEarned;
    public final String name;

    /**
     * id, name and description must be non-null and are rejected otherwise; the drawable is not
     * checked and may be null.
     */
    public BadgeViewData(String id, String name, String description, boolean isEarned, Drawable drawable) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.name = name;
        this.description = description;
        this.isEarned = isEarned;
        this.image = drawable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadgeViewData)) {
            return false;
        }
        BadgeViewData badgeViewData = (BadgeViewData) obj;
        String otherId = badgeViewData.id;
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, badgeViewData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, badgeViewData.description)) {
            return false;
        }
        // The image is compared with Intrinsics.areEqual, so two null images match and a null
        // image never matches a non-null one.
        return this.isEarned == badgeViewData.isEarned && Intrinsics.areEqual(this.image, badgeViewData.image);
    }

    @Override
    public final int hashCode() {
        int hash = androidx.appcompat.widget.l_2.b(this.description, androidx.appcompat.widget.l_2.b(this.name, this.id.hashCode() * 31, 31), 31);
        int earned = this.isEarned ? 1 : 0;
        int result = (hash + earned) * 31;
        Drawable drawable = this.image;
        // A null image adds 0 to the hash, in line with equals treating two null images as equal.
        return result + (drawable == null ? 0 : drawable.hashCode());
    }

    @Override
    public final String toString() {
        return "BadgeViewData(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", isEarned=" + this.isEarned + ", image=" + this.image + ")";
    }
}
