package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the values of a Google Analytics measurement flag (short name y9_2): b() is the
 * flag.
 */
public interface y9_2 {
    boolean b();
}
