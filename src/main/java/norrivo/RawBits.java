/*
 * Writes one fixed-width value. The chain of ops uses it for mode codes and single symbols.
 */
package norrivo;

import com.google.zxing.common.BitArray;

public final class RawBits extends Op {
    public final short value;
    public final short width;

    public RawBits(Op prev, int value, int width) {
        super(prev);
        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public final void write(BitArray stream, byte[] src) {
        stream.appendBits(value, width);
    }

    @Override
    public final String toString() {
        // The leading 1 keeps leading zeros when printed: width 5 with value 3 gives 100011, which
        // prints as <00011>.
        final int value = 1 << width | (this.value & (1 << width) - 1);
        return "<" + Integer.toBinaryString(value).substring(1) + ">";
    }
}
