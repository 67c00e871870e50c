/*
 * Holds the values for one day in the date picker: two label lines, an accessibility description,
 * and the full date that a click on that day selects. Equality, hashing and text output use all
 * four fields.
 */
package schedule.datepicker;

import java.time.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerViewData {
    public final String topLine;
    public final String bottomLine;
    public final String contentDescription;
    public final ZonedDateTime fullDate;

    public DatePickerViewData(String topLine, String bottomLine, String contentDescription,
                              ZonedDateTime fullDate) {
        Intrinsics.checkNotNullParameter(topLine, "topLine");
        // Only topLine and contentDescription are null-checked; bottomLine and fullDate are stored
        // without a check.
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        this.topLine = topLine;
        this.bottomLine = bottomLine;
        this.contentDescription = contentDescription;
        this.fullDate = fullDate;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in declaration order, and the first difference returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DatePickerViewData)) {
            return false;
        }
        final DatePickerViewData other = (DatePickerViewData) obj;
        if (!Intrinsics.areEqual(this.topLine, other.topLine)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bottomLine, other.bottomLine)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentDescription, other.contentDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullDate, other.fullDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from topLine's hash and chains bottomLine and contentDescription through the
        // helper with multiplier 0x1F (31), then adds fullDate's hash last. Objects equal by
        // equals therefore get equal hashes.
        return this.fullDate.hashCode()
         + androidx.appcompat.widget.l_2.b(this.contentDescription, androidx.appcompat.widget.l_2.b(this.bottomLine, this.topLine.hashCode()
         * 0x1F, 0x1F), 0x1F);
    }

    @Override
    public final String toString() {
        return "DatePickerViewData(topLine=" + this.topLine + ", bottomLine=" + this.bottomLine
         + ", contentDescription=" + this.contentDescription + ", fullDate=" + this.fullDate + ")";
    }
}
