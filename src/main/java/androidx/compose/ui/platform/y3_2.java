package androidx.compose.ui.platform;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

/** Join to com.google.zxing.common.DetectorResult (ZXing code shrunk into this package). */
public class y3_2 extends DetectorResult {
    public y3_2(BitMatrix bits, ResultPoint[] points) {
        super(bits, points);
    }
}
