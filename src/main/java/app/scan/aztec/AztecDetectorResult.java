package app.scan.aztec;

import androidx.compose.ui.platform.y3_2;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

/**
 * <p>Extends {@link y3_2} with information specific to the Aztec format:
 * whether the symbol is compact, and its number of data blocks and layers.</p>
 */
public final class AztecDetectorResult extends y3_2 {

  /**
   * These three fields are final and stored exactly as passed; no range check is made on the block
   * or layer counts.
   */
  public final boolean compact;
  public final int nbDatablocks;
  public final int nbLayers;

  public AztecDetectorResult(BitMatrix bits,
                             ResultPoint[] points,
                             boolean compact,
                             int nbDatablocks,
                             int nbLayers) {
    super(bits, points);
    this.compact = compact;
    this.nbDatablocks = nbDatablocks;
    this.nbLayers = nbLayers;
  }

}
