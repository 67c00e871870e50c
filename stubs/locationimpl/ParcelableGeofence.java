// Stand-in for play-services-location's geofence value (com.google.android.gms.internal.location.zzdh),
// inlined as locationimpl.ParcelableGeofence.
package locationimpl;

import android.os.Parcel;

import locationapi.GeofenceEntry;

public final class ParcelableGeofence implements GeofenceEntry {
    public final String requestId;
    public final int transitionTypes;
    public final short type;
    public final double latitude;
    public final double longitude;
    public final float radius;
    public final long expirationTime;
    public final int notificationResponsiveness;
    public final int loiteringDelay;

    public ParcelableGeofence(String requestId, int transitionTypes, short type, double latitude, double longitude, float radius, long expirationTime, int notificationResponsiveness, int loiteringDelay) {
        this.requestId = requestId;
        this.transitionTypes = transitionTypes;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expirationTime = expirationTime;
        this.notificationResponsiveness = notificationResponsiveness;
        this.loiteringDelay = loiteringDelay;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    /**
     * Writes the fields raw, in declaration order, and readFrom reads them back in that same
     * order; the play-services geofence is a SafeParcelable written through SafeParcelWriter, so
     * the two parcel layouts differ.
     */
    public void writeTo(Parcel out) {
        out.writeString(requestId);
        out.writeInt(transitionTypes);
        out.writeInt(type);
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeFloat(radius);
        out.writeLong(expirationTime);
        out.writeInt(notificationResponsiveness);
        out.writeInt(loiteringDelay);
    }

    public static ParcelableGeofence readFrom(Parcel in) {
        return new ParcelableGeofence(in.readString(), in.readInt(), (short) in.readInt(), in.readDouble(), in.readDouble(), in.readFloat(), in.readLong(), in.readInt(), in.readInt());
    }

    @Override
    public String toString() {
        return "Geofence[" + requestId + " " + latitude + "," + longitude + " r=" + radius + "]";
    }
}
