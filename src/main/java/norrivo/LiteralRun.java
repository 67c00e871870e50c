/*
 * Writes a run of source bytes as 8-bit values, together with the length headers that the run
 * needs. The run is given as a start index and a count within the source array. Both are narrowed
 * to short when the run is built.
 */
package norrivo;

import com.google.zxing.common.BitArray;

public final class LiteralRun extends Op {
    public final short start;
    public final short length;

    public LiteralRun(Op prev, int start, int length) {
        super(prev);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public final void write(BitArray stream, byte[] src) {
        for (int i = 0; i < length; i++) {
            // A length header precedes the first byte, and byte 31 of runs up to 62 bytes.
            if (i == 0 || (i == 31 && length <= 62)) {
                final int remaining = length,
                        mark = Math.min(remaining, 31);

                // Example: with 40 bytes, i=0 writes 31 then the count 31, and i=31 writes 31 then
                // 9. With 20 bytes there is one header with 20. With 70 bytes there is one header
                // with 39 in 16 bits.
                stream.appendBits(31, 5);

                if (remaining > 62) {
                    stream.appendBits(remaining - 31, 16);
                } else {
                    stream.appendBits(i == 0 ? mark : remaining - 31, 5);
                }
            }

            stream.appendBits(src[start + i], 8);
        }
    }

    @Override
    public final String toString() {
        // Shows the inclusive byte range: start 5 with length 3 prints <5::7>.
        return "<" + start + "::" + (start + length - 1) + ">";
    }
}
