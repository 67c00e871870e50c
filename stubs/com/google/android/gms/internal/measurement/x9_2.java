package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics measurement flag (short name x9_2), which no registry serves.
 * v is the flag; its supplier u gives the current values (a y9_2), in which the flag reads as off.
 */
public class x9_2 {
    public static final x9_2 v = new x9_2();

    public final Supplier u = () -> (y9_2) () -> false;

    public interface Supplier {
        Object a();
    }
}
