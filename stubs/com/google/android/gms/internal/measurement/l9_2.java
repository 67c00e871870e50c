package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a group of Google Analytics measurement flags (short name l9_2), which no registry
 * serves. v is the group, a() its current values; every flag reads as unset (0).
 */
public class l9_2 {
    public static final l9_2 v = new l9_2();

    public l9_2 a() {
        return this;
    }

    public long d() {
        return 0L;
    }

    public long q() {
        return 0L;
    }

    public long x() {
        return 0L;
    }
}
