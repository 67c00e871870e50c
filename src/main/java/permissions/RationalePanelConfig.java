/*
 * Immutable value holding a rationale panel's title, message and positive-button text, with
 * field-by-field equality, hashing and a readable toString.
 */
package permissions;

import androidx.activity.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class RationalePanelConfig {
    public final String title;
    public final String message;
    public final String positiveButtonString;

    public RationalePanelConfig(String title, String message, String positiveButtonString) {
        this.title = title;
        this.message = message;
        this.positiveButtonString = positiveButtonString;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RationalePanelConfig rationalePanelConfig)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so null message or button text compare
        // without throwing.
        return Intrinsics.areEqual(this.title, rationalePanelConfig.title) && Intrinsics.areEqual(this.message, rationalePanelConfig.message) && Intrinsics.areEqual(this.positiveButtonString, rationalePanelConfig.positiveButtonString);
    }

    @Override
    public final int hashCode() {
        // title is hashed without a null check, so hashCode throws NullPointerException when title
        // is null, while a null message or button text counts as 0. Example: with both of those
        // null, the result is title.hashCode() * 961.
        int hashCode = this.title.hashCode() * 31;
        String str = this.message;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.positiveButtonString;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("RationalePanelConfig(title=");
        sb2.append(this.title);
        sb2.append(", message=");
        sb2.append(this.message);
        sb2.append(", positiveButtonString=");
        return i_2.a(sb2, this.positiveButtonString, ")");
    }
}
