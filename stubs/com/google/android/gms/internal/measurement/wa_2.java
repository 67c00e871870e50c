package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a Google Analytics measurement flag (short name wa_2), which no registry serves.
 * v is the flag, a() its current values; the flag reads as off.
 */
public class wa_2 {
    public static final wa_2 v = new wa_2();

    public Values a() {
        return Values.UNSET;
    }

    public static final class Values {
        static final Values UNSET = new Values();

        public boolean a() {
            return false;
        }
    }
}
