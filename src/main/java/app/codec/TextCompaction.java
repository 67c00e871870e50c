/*
 * Converts raw bytes, digit runs and text into codeword values, appended as chars to a caller's
 * StringBuilder. encodeBytes and encodeNumeric both produce base-900 digits, most significant
 * first. encodeText walks four text submodes, collects values 0–29 and packs them in pairs. The
 * lookup tables are filled once in the static block from the two alphabet arrays and are read by
 * encodeText to find a character's position. encodeText returns its final submode so a caller can
 * continue from it.
 */
package app.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class TextCompaction {

    public static final byte[]     ALPHA_UPPER  = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 38, 13, 9, 44, 58, 35, 45, 46, 36, 47, 43, 37, 42, 61, 94, 0, 32, 0, 0, 0};
    public static final byte[]     ALPHA_LOWER  = {59, 60, 62, 64, 91, 92, 93, 95, 96, 126, 33, 13, 9, 44, 58, 10, 45, 46, 36, 47, 34, 124, 42, 40, 41, 63, 123, 125, 39, 0};
    public static final byte[]     upperLookup  = new byte[128];
    public static final byte[]     lowerLookup  = new byte[128];
    public static final Charset    LATIN1       = StandardCharsets.ISO_8859_1;

    static {
        // Each lookup maps a character value to its index in the matching alphabet, or -1 when
        // absent; zero entries are skipped, so 0 never receives an index.
        Arrays.fill(TextCompaction.upperLookup, (byte)-1);
        for (int b = 0; b < ALPHA_UPPER.length; b++) {
            if (ALPHA_UPPER[b] > 0) {
                upperLookup[ALPHA_UPPER[b]] = (byte)b;
            }
        }
        Arrays.fill(TextCompaction.lowerLookup, (byte)-1);
        for (int b = 0; b < ALPHA_LOWER.length; b++) {
            if (ALPHA_LOWER[b] > 0) {
                lowerLookup[ALPHA_LOWER[b]] = (byte)b;
            }
        }
    }


    /**
     * Encodes the first count bytes of input, so input must hold at least count bytes; a marker
     * codeword is written first, then the data.
     */
    public static void encodeBytes(byte[] input, int count, int mode, StringBuilder result) {
        // The marker is chosen by count and mode: a single byte with mode 0 gets the first, a
        // count divisible by 6 the second, anything else the third.
        result.append(count == 1 && mode == 0 ? '\u0391' : count % 6 == 0 ? '\u039c' : '\u0385');
        int idx = 0;
        if (count >= 6) {
            char[] chars = new char[5];
            while (count - idx >= 6) {
                long value = 0;

                for (int i = 0; i < 6; i++) {
                    // Six bytes form a 48-bit big-endian value below 256^6 ≈ 2.8e14, which always
                    // fits in five base-900 digits because 900^5 ≈ 5.9e14.
                    value = (value << 8) + (input[idx + i] & (long)0xff);
                }

                for (int i = 0; i < 5; i++) {
                    chars[i] = (char)(value % 900);
                    value /= 900;
                }

                // Digits were produced least significant first, so they are appended in reverse.
                for (int i = 4; i >= 0; i--) {
                    result.append(chars[i]);
                }

                idx += 6;
            }
        }

        // Trailing bytes that do not fill a group of six are appended one per codeword as unsigned
        // values 0–255.
        for (int i = idx; i < count; i++) {
            result.append((char)(input[i] & (long)0xff));
        }
    }

    /**
     * Encodes digits from startPos to startPos + count in chunks of at most 44 digits, each
     * converted to base 900 on its own.
     */
    public static void encodeNumeric(int startPos, int count, String digits, StringBuilder result) {
        StringBuilder buffer = new StringBuilder(count / 3 + 1);

        BigInteger num900 = BigInteger.valueOf(900L);
        BigInteger zero = BigInteger.valueOf(0L);
        for (int i = 0; i < count; i += 44) {
            buffer.setLength(0);
            int part = Math.min(44, count - i);
            int start = startPos + i;
            // Prefixing 1 keeps leading zeros: "007" becomes 1007 = 1×900 + 107, giving codewords
            // 1 and 107.
            String prefixed = '1' + digits.substring(start, start + part);
            BigInteger idx = new BigInteger(prefixed);

            do {
                buffer.append((char)idx.mod(num900).intValue());
                idx = idx.divide(num900);
            } while (!idx.equals(zero));

            for (int j = buffer.length() - 1; j >= 0; j--) {
                result.append(buffer.charAt(j));
            }
        }
    }

    /**
     * Encodes count characters from startPos, starting in initialSubmode. The first character is
     * read before any count check, so count must be at least 1, and every character must be below
     * 128 to index the lookup tables.
     */
    public static int encodeText(CharSequence text, int startPos, int count, StringBuilder result, int initialSubmode) {
        StringBuilder chars = new StringBuilder(count);
        int submode = initialSubmode;
        int idx = 0;

        // A continue after a submode change returns here without advancing idx, so the same
        // character is read again in the new submode after its latch value is recorded.
        do {
            int ch = text.charAt(startPos + idx);
            switch (submode) {
                // Submode 0: space is 26 and A–Z map to 0–25. Lowercase latches with 27 to submode
                // 1, and a character in upperLookup latches with 28 to submode 2. Anything else is
                // a one-character shift: 29 and then its lowerLookup index, with the submode
                // unchanged.
                case 0:
                    if (TextCompaction.isUpperAscii((char)ch)) {
                        if (ch == 32) {
                            chars.append('\u001a');
                        }
                        else {
                            chars.append((char)(ch - 65));
                        }
                    }
                    else if (TextCompaction.isLowerAscii((char)ch)) {
                        submode = 1;
                        chars.append('\u001b');
                        continue;
                    }
                    else if (TextCompaction.upperLookup[ch] != -1) {
                        submode = 2;
                        chars.append('\u001c');
                        continue;
                    }
                    else {
                        chars.append('\u001d');
                        chars.append((char)TextCompaction.lowerLookup[ch]);
                    }
                    break;
                // Submode 1 mirrors submode 0 for a–z, but an uppercase letter is shifted for one
                // character with 27 instead of latching.
                case 1:
                    if (TextCompaction.isLowerAscii((char)ch)) {
                        if (ch == 32) {
                            chars.append('\u001a');
                        }
                        else {
                            chars.append((char)(ch - 97));
                        }
                    }
                    else if (TextCompaction.isUpperAscii((char)ch)) {
                        chars.append('\u001b');
                        chars.append((char)(ch - 65));
                    }
                    else {
                        if (TextCompaction.upperLookup[ch] != -1) {
                            submode = 2;
                            chars.append('\u001c');
                            continue;
                        }
                        else {
                            chars.append('\u001d');
                            chars.append((char)TextCompaction.lowerLookup[ch]);
                        }
                    }
                    break;
                // Submode 2 emits upperLookup indices. Letters latch back with 28 (to 0) or 27 (to
                // 1). A character whose following character is in lowerLookup latches with 25 to
                // submode 3; otherwise it is shifted with 29.
                case 2:
                    if (TextCompaction.upperLookup[ch] != -1) {
                        chars.append((char)TextCompaction.upperLookup[ch]);
                    }
                    else if (TextCompaction.isUpperAscii((char)ch)) {
                        submode = 0;
                        chars.append('\u001c');
                        continue;
                    }
                    else if (TextCompaction.isLowerAscii((char)ch)) {
                        submode = 1;
                        chars.append('\u001b');
                        continue;
                    }
                    else if (startPos + idx + 1 < count && TextCompaction.lowerLookup[text.charAt(startPos + idx + 1)] != -1) {
                        submode = 3;
                        chars.append('\u0019');
                        continue;
                    }
                    else {
                        chars.append('\u001d');
                        chars.append((char)TextCompaction.lowerLookup[ch]);
                    }
                    break;
                // Submode 3 emits lowerLookup indices until a character is missing there, then
                // records 29, drops to submode 0 and reads that character again.
                default:
                    if (TextCompaction.lowerLookup[ch] != -1) {
                        chars.append((char)TextCompaction.lowerLookup[ch]);
                    }
                    else {
                        chars.append('\u001d');
                        submode = 0;
                        continue;
                    }
                    break;
            }
            // Only after the last character is consumed does control fall through to packing.
            if (++idx < count) continue;

            // pack pairs of values as base-30 digits, padding an odd count with 29
            int length = chars.length();
            int firsthalf = 0;

            for (int i = 0; i < length; i++) {
                if (i % 2 != 0) {
                    firsthalf = firsthalf * 30 + chars.charAt(i);
                    result.append((char) firsthalf);
                } else {
                    firsthalf = chars.charAt(i);
                }
            }

            // Example: values 1, 2, 3 give 1×30+2 = 32, then the lone 3 becomes 3×30+29 = 119.
            if (length % 2 != 0)
                result.append((char)(firsthalf * 30 + 29));
            return submode;

        } while (true);
    }


    /**
     * Both predicates accept space, so in submodes 0 and 1 a space passes the letter test and is
     * then encoded as 26.
     */
    public static boolean isLowerAscii(char c) {
        return c == 32 || c >= 97 && c <= 122;
    }

    public static boolean isUpperAscii(char c) {
        return c == 32 || c >= 65 && c <= 90;
    }
}
