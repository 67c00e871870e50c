/*
 * Immutable value describing a settings panel: title, message, positive and negative button texts,
 * and the Intent to launch. equals compares all five fields, hashCode folds them in declaration
 * order with multiplier 31, and toString lists each of them by name.
 */
package permissions;

import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsPanelConfig {
    public final String title;
    public final String message;
    public final String positiveButtonString;
    public final String negativeButtonString;
    public final Intent intentToOpen;

    public SettingsPanelConfig(String title, String message, String positiveButtonString, String negativeButtonString, Intent intentToOpen) {
        // Only intentToOpen is checked at construction; the string fields may be null, although
        // hashCode later dereferences title directly.
        Intrinsics.checkNotNullParameter(intentToOpen, "intentToOpen");
        this.title = title;
        this.message = message;
        this.positiveButtonString = positiveButtonString;
        this.negativeButtonString = negativeButtonString;
        this.intentToOpen = intentToOpen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsPanelConfig settingsPanelConfig)) {
            return false;
        }
        // Comparison stops at the first unequal field, and the Intent check relies on the Intent's
        // own equals.
        return Intrinsics.areEqual(this.title, settingsPanelConfig.title) && Intrinsics.areEqual(this.message, settingsPanelConfig.message) && Intrinsics.areEqual(this.positiveButtonString, settingsPanelConfig.positiveButtonString) && Intrinsics.areEqual(this.negativeButtonString, settingsPanelConfig.negativeButtonString) && Intrinsics.areEqual(this.intentToOpen, settingsPanelConfig.intentToOpen);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        String str = this.message;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.positiveButtonString;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.negativeButtonString;
        // The result is (((t*31 + m)*31 + p)*31 + n)*31 plus the intent hash, with null strings
        // counted as 0. Example: with only title set it is title.hashCode() * 923521 +
        // intentToOpen.hashCode().
        return this.intentToOpen.hashCode() + ((hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SettingsPanelConfig(title=");
        sb2.append(this.title);
        sb2.append(", message=");
        sb2.append(this.message);
        sb2.append(", positiveButtonString=");
        sb2.append(this.positiveButtonString);
        sb2.append(", negativeButtonString=");
        sb2.append(this.negativeButtonString);
        sb2.append(", intentToOpen=");
        // Uses the Intent's own string form.
        sb2.append(this.intentToOpen);
        sb2.append(")");
        return sb2.toString();
    }
}
