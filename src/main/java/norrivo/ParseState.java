/*
 * Tracks one candidate encoding as bytes are consumed: the newest op in a backward-linked chain,
 * the current mode, the length of the open literal run and the bit cost so far. Every method
 * returns a new state and leaves this one unchanged, so candidates can share the start of a chain.
 * advance charges run-header costs up front, and flushRun later turns the open run into a
 * LiteralRun. Entries of c_2.c keep a code's width in the upper 16 bits and its value in the lower
 * 16.
 */
package norrivo;

import norrivo.c_2;

public final class ParseState {
    public static final ParseState INITIAL = new ParseState(Op.EMPTY, 0, 0, 0);

    public final Op prev;
    public final int mode;
    public final int bytes;
    public final int bits;

    public ParseState(Op prev, int mode, int bytes, int bits) {
        this.prev = prev;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    public final ParseState advance(int bg) {
        Op prev = this.prev;
        int mode = this.mode,
                bits = this.bits;

        // Modes 4 and 2 first emit the column-0 code for their row and drop back to mode 0 before
        // any bytes are counted.
        if (mode == 4 || mode == 2) {
            final int c_value = c_2.c[mode][0];
            final int c_width = c_value >> 16;
            prev = new RawBits(prev, c_value & 0xFFFF, c_width);
            bits += c_width;
            mode = 0;
        }

        final int bytes = this.bytes;
        // Example: the 1st and 32nd bytes each cost 18 bits, the 63rd costs 9, and every other
        // byte costs 8.
        final int tagWidth = bytes == 0 || bytes == 31 ? 18 : (bytes == 62 ? 9 : 8);
        ParseState state = new ParseState(prev, mode, bytes + 1, bits + tagWidth);

        if (state.bytes == 2078) {
            // A run that reaches 2078 bytes is closed at once. With bg=2077 the run starts at
            // index 0.
            state = state.flushRun(bg + 1);
        }

        return state;
    }

    public final ParseState flushRun(int bg) {
        final int len = this.bytes;
        if (len == 0) {
            return this;
        }
        // bg is the index just past the run. Example: bg=10 with 4 pending bytes gives the run
        // 6..9. The bits were already counted in advance.
        final Op prev = new LiteralRun(this.prev, bg - len, len);
        return new ParseState(prev, mode, 0, bits);
    }

    public final boolean fitsWithin(ParseState that) {
        // Returns true when this state, after moving to that mode and adjusting for run headers,
        // costs no more bits than that state.
        final int w_cw = c_2.c[this.mode][that.mode] >> 16;
        int totalBits = this.bits + w_cw;

        if (this.bytes < that.bytes) {
            // Header cost by run length: 0 bytes cost 0, up to 31 cost 10, up to 62 cost 20, more
            // cost 21. Example: 0 against 40 adds 20.
            final int newRunCost = that.bytes > 62 ? 21
                    : (that.bytes > 31 ? 20 : (that.bytes > 0 ? 10 : 0));
            final int oldRunCost = this.bytes > 62 ? 21
                    : (this.bytes > 31 ? 20 : (this.bytes > 0 ? 10 : 0));
            totalBits += newRunCost - oldRunCost;
        } else if (this.bytes > that.bytes && that.bytes > 0) {
            totalBits += 10;
        }

        return totalBits <= that.bits;
    }

    /**
     * The byte count of the new state is 0, so any open run must go through flushRun first or it
     * is lost.
     */
    public final ParseState switchMode(int newMode, int translated) {
        int bits = this.bits;
        Op prev = this.prev;

        if (newMode != mode) {
            final int c_value = c_2.c[mode][newMode];
            final int c_bits = c_value >> 16;
            prev = new RawBits(prev, c_value & 0xFFFF, c_bits);
            bits += c_bits;
        }

        // Mode 2 uses 4-bit values, while every other mode uses 5.
        final int newModeBits = newMode == 2 ? 4 : 5;
        prev = new RawBits(prev, translated, newModeBits);
        bits += newModeBits;

        return new ParseState(prev, newMode, 0, bits);
    }

    public final ParseState withDistance(int distance, int dm) {
        final int modeWidth = mode == 2 ? 4 : 5;
        // The distance is translated through the current mode's row of c_2.e. Then dm follows in 5
        // bits, and the mode stays the same.
        final int translatedDistance = c_2.e[mode][distance];

        Op prev = this.prev;
        prev = new RawBits(prev, translatedDistance, modeWidth);
        prev = new RawBits(prev, dm, 5);

        return new ParseState(prev, mode, 0, bits + modeWidth + 5);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d",
                c_2.b[mode], bits, bytes);
    }
}
