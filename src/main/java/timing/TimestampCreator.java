/*
 * Parcelable creator that rebuilds a Timestamp through its Parcel constructor and allocates
 * Timestamp arrays of the requested size.
 */
package timing;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimestampCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Timestamp(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Timestamp[size];
    }
}
