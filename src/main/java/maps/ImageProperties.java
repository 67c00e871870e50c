/*
 * Value holder for a map image: a required type, background and glyph colors, an optional glyph
 * name and a selected flag. Equality, hashing and the string form all use the five fields, so
 * instances with equal values compare equal and hash alike.
 */
package maps;

import kotlin.jvm.internal.Intrinsics;

public final class ImageProperties {

    public final String type;

    public final int backgroundColor;

    public final int glyphColor;

    public final String glyphName;

    public final boolean selected;

    public ImageProperties(String type, int backgroundColor, int glyphColor, String glyphName, boolean selected) {
        // Only type is null-checked; glyphName may be null.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.backgroundColor = backgroundColor;
        this.glyphColor = glyphColor;
        this.glyphName = glyphName;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageProperties)) {
            return false;
        }
        ImageProperties imageProperties = (ImageProperties) obj;
        return Intrinsics.areEqual(this.type, imageProperties.type) && this.backgroundColor == imageProperties.backgroundColor && this.glyphColor == imageProperties.glyphColor && Intrinsics.areEqual(this.glyphName, imageProperties.glyphName) && this.selected == imageProperties.selected;
    }

    @Override
    public final int hashCode() {
        int iA = androidx.activity.b_2.a(this.glyphColor, androidx.activity.b_2.a(this.backgroundColor, this.type.hashCode() * 31, 31), 31);
        String str = this.glyphName;
        // A null glyphName counts as 0 and selected adds 1 or 0 last; e.g. iA 5, glyphName null
        // and selected true give (5 + 0) * 31 + 1 = 156.
        return (this.selected ? 1 : 0) + ((iA + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // Produces text such as ImageProperties(type=pin, backgroundColor=-1, glyphColor=0,
        // glyphName=null, selected=false).
        String str = this.type;
        int i = this.backgroundColor;
        int i2 = this.glyphColor;
        String str2 = this.glyphName;
        boolean z = this.selected;
        StringBuilder sb = new StringBuilder();
        sb.append("ImageProperties(type=");
        sb.append(str);
        sb.append(", backgroundColor=");
        sb.append(i);
        sb.append(", glyphColor=");
        sb.append(i2);
        sb.append(", glyphName=");
        sb.append(str2);
        sb.append(", selected=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
