/*
 * The first and reset capture both readings together, whereas the micros constructor scales one
 * value into both. Durations use only nanos, and getMicros reports the wall time. The parcel form
 * writes micros then nanos, and the parcel constructor reads them back in that order.
 */
package timing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

/**
 * Wall-clock time in microseconds paired with a monotonic nanosecond reading,
 * so that durations can be measured independently of clock changes.
 */
public final class Timestamp
implements Parcelable {
    public static final Parcelable.Creator<Timestamp> CREATOR = new TimestampCreator();
    public long micros;
    public long nanos;

    public Timestamp() {
        this.micros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.nanos = System.nanoTime();
    }

    public Timestamp(long micros) {
        this.micros = micros;
        // nanos is the given value scaled, so 5 µs becomes 5000 ns and microsSince between two
        // such stamps equals their micros difference.
        this.nanos = TimeUnit.MICROSECONDS.toNanos(micros);
    }

    public Timestamp(Parcel parcel) {
        this.micros = parcel.readLong();
        this.nanos = parcel.readLong();
    }

    public final long elapsedMicros() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - this.nanos);
    }

    /**
     * The result is positive when other was captured later, and truncates toward zero, so 1999 ns
     * becomes 1 µs.
     */
    public final long microsSince(Timestamp other) {
        return TimeUnit.NANOSECONDS.toMicros(other.nanos - this.nanos);
    }

    public final long getMicros() {
        return this.micros;
    }

    public final void reset() {
        this.micros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.nanos = System.nanoTime();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.micros);
        parcel.writeLong(this.nanos);
    }
}
