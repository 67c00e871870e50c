// Stand-in for com.google.android.gms.location.GeofencingRequest as the inlined location code names it.
package locationapi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import locationimpl.ParcelableGeofence;

public final class GeofenceRequest implements Parcelable {
    public static final Parcelable.Creator<GeofenceRequest> CREATOR = new Parcelable.Creator<GeofenceRequest>() {
        @Override
        public GeofenceRequest createFromParcel(Parcel in) {
            ArrayList<ParcelableGeofence> geofences = new ArrayList<>();
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                geofences.add(ParcelableGeofence.readFrom(in));
            }
            return new GeofenceRequest(geofences, in.readInt(), in.readString(), in.readString());
        }

        @Override
        public GeofenceRequest[] newArray(int size) {
            return new GeofenceRequest[size];
        }
    };

    public final List geofences;
    public final int initialTrigger;
    public final String tag;
    public final String attributionTag;

    public GeofenceRequest(List geofences, int initialTrigger, String tag, String attributionTag) {
        this.geofences = geofences;
        this.initialTrigger = initialTrigger;
        this.tag = tag;
        this.attributionTag = attributionTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a plain sequence (count, each geofence, trigger, tag, attribution tag), not the SDK's
     * SafeParcelable layout, so only this class's CREATOR reads it back.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(geofences.size());
        for (Object geofence : geofences) {
            ((ParcelableGeofence) geofence).writeTo(out);
        }
        out.writeInt(initialTrigger);
        out.writeString(tag);
        out.writeString(attributionTag);
    }
}
