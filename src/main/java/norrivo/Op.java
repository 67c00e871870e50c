/*
 * Base of a chain of bit-writing steps; each step links back to the one before it.
 */
package norrivo;

import com.google.zxing.common.BitArray;

public abstract class Op {
    /**
     * A zero-width root with no predecessor, used as the start of ParseState.INITIAL.
     */
    public static final RawBits EMPTY = new RawBits(null, 0, 0);

    public final Op prev;

    public Op(Op prev) {
        this.prev = prev;
    }

    public abstract void write(BitArray stream, byte[] src);
}
