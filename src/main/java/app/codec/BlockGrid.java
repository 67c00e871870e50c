/*
 * Holds one GridRow per block and turns them into a byte matrix scaled by integer factors. The
 * constructor sizes every row from blockParity and sets currentIndex to -1, so currentBlock throws
 * until a caller moves the index to a valid block.
 */
package app.codec;

import grid.GridRow;

public final class BlockGrid {

    public final GridRow[] blocks;

    public final int rowHeight;

    public final int blockCount;

    public int currentIndex;

    public BlockGrid(int blockCount1, int blockParity) {
        super();
        blocks = new GridRow[blockCount1];
        for (int i = 0, length = blocks.length; i < length; i++) {
            blocks[i] = new GridRow((blockParity + 4) * 17 + 1, 2);
        }
        this.rowHeight = (blockParity * 17);
        this.blockCount = blockCount1;
        this.currentIndex = -1;
    }

    public GridRow currentBlock() {
        return this.blocks[this.currentIndex];
    }

    /**
     * Convert block matrix to a byte array matrix with row scaling adjusting to correct pixel dimension.
     *
     */
    public byte[][] scaledGrid(int xScale, int yScale) {
        byte[][] resultGrid = new byte[blockCount * yScale][rowHeight * xScale];
        int bitHeight = resultGrid.length;
        // for every row of bits
        for (int y = 0; y < bitHeight; y++) {
            int bitMatrixX = y / yScale;
            // Output rows are written bottom-up: with yScale 3 and 4 blocks (12 rows), y = 7 reads
            // block 7/3 = 2 and is stored at row 12 - 7 - 1 = 4.
            int invertY = bitHeight - y - 1;
            byte[] segment = (byte[]) (blocks[bitMatrixX].cells);
            // Each output row is replaced by a fresh array whose width is the block's cell count
            // times xScale, with each cell repeated xScale times.
            byte[] row = new byte[segment.length * xScale];
            for (int row_idx = 0; row_idx < row.length; row_idx++) {
                int bitMatrixY = row_idx / xScale;
                row[row_idx] = segment[bitMatrixY];
            }
            resultGrid[invertY] = row;
        }
        return resultGrid;
    }
}
