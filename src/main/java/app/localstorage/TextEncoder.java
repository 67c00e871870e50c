/*
 * Encoding step driven by ctx.a and ctx.d. When at least two digits start at ctx.d, the pair goes
 * to ctx.e as one codeword and ctx.d moves past both. Otherwise DiHelper.detectMode chooses the
 * branch: mode 0 passes the character and advances ctx.d by one, and modes 1 to 5 pass a switch
 * codeword and store the mode in the ctx.e field. isMainThread is a standalone helper.
 */
package app.localstorage;

import android.os.Looper;
import ia.Encoder;
import ia.EncoderContext;
import injection.DiHelper;

/**
 * Encodes the current position: a pair of digits becomes one codeword,
 * otherwise the current character is written or a mode switch is signalled.
 */
public final class TextEncoder implements Encoder {
    public TextEncoder() {
    }

    public TextEncoder(Object unused) {
    }

    @Override
    public void encode(EncoderContext ctx) {
        int ch;
        int digits = 0;
        // Counts only the unbroken run of digits starting at ctx.d and stops at the first
        // non-digit.
        for (int i = ctx.d, l = ctx.a.length(); i < l; i++) {
            ch = ctx.a.charAt(i);
            if (!('0' <= ch && ch <= '9')) break;
            digits++;
        }
        if (digits >= 2) {
            ch = ctx.a.charAt(ctx.d);
            int ch1 = ctx.a.charAt(ctx.d + 1);
            if (('0' <= ch && ch <= '9') && ('0' <= ch1 && ch1 <= '9')) {
                // The pair value n (0 to 99) becomes codeword 130 + n; for example, "42" gives
                // 172.
                ctx.e((char) (130 + (((ch - '0') * 10) + (ch1 - '0'))));
                ctx.d += 2;
            } else {
                throw new IllegalArgumentException("not digits: " + (char) ch + (char) ch1);
            }
            return;
        }
        ch = ctx.b();
        int mode = DiHelper.detectMode(ctx.a, ctx.d, 0);
        // every other mode writes its switch codeword and records the new mode
        switch (mode) {
            case 0 -> {
                // Special characters are passed as an escape codeword followed by ch - 0x80 + 1,
                // and others as ch + 1. For example, 'A' (65) gives 66.
                if (DiHelper.isSpecial((char) ch)) {
                    ctx.e('\u00eb');
                    ctx.e((char) (1 + ch - 0x80));
                } else {
                    ctx.e((char) (1 + ch));
                }
                // Only mode 0 advances ctx.d; the switch branches leave it unchanged, so the
                // current character is not consumed.
                ctx.d++;
            }
            case 1 -> {
                ctx.e('\u00e6');
                ctx.e = 1;
            }
            case 2 -> {
                ctx.e('\u00ef');
                ctx.e = 2;
            }
            case 3 -> {
                ctx.e('\u00ee');
                ctx.e = 3;
            }
            case 4 -> {
                ctx.e('\u00f0');
                ctx.e = 4;
            }
            case 5 -> {
                ctx.e('\u00e7');
                ctx.e = 5;
            }
            default -> throw new IllegalStateException("Illegal mode: " + mode);
        }
    }

    /**
     * True only when the calling thread's looper is the main looper; a thread with no looper gets
     * null and so returns false.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
