/*
 * Decodes an Aztec symbol from a binary image in up to two passes. Detection and decoding are
 * first tried on the normal orientation, and only if that gives no result are they tried again
 * with the detector told to look for a mirrored symbol. The found result points go to an optional
 * point callback taken from the hints. The decoded text, raw bytes and points are returned as an
 * AZTEC Result, with byte segments and error correction level attached when present.
 */
package app.scan.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPointCallback;
import barcode.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.aztec.decoder.Decoder;

import com.google.zxing.aztec.detector.Detector;

import com.google.zxing.BinaryBitmap;

import java.util.List;
import java.util.Map;

public final class AztecDecoder implements Reader {

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException, FormatException {
    // One detector over the image's black matrix serves both passes.
    Detector detector = new Detector(image.getBlackMatrix());
    DecoderResult decoderResult = null;
    ResultPoint[] points = null;
    NotFoundException cause = null;
    FormatException formatCause = null;
    try {
      AztecDetectorResult detectorResult = detector.detect(false);
      points = detectorResult.getPoints();
      decoderResult = new Decoder().decode(detectorResult);
    } catch (NotFoundException e) {
      cause = e;
    } catch (FormatException e) {
      formatCause = e;
    }
    if (decoderResult == null) {
      // Retry, this time letting the detector look for a mirrored symbol
      try {
        AztecDetectorResult detectorResult = detector.detect(true);
        points = detectorResult.getPoints();
        decoderResult = new Decoder().decode(detectorResult);
      } catch (NotFoundException | FormatException e) {
        // The first pass's error takes precedence: if it found nothing and the mirrored pass then
        // failed to decode, the NotFoundException is thrown, not the FormatException.
        if (cause != null) {
          throw cause;
        } else if (formatCause != null) {
          throw formatCause;
        } else {
          throw e;
        }
      }
    }

    if (hints != null) {
      ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        // Reaching here means one attempt succeeded and set points. The callback fires once per
        // point and is given that point.
        for (ResultPoint point : points) {
          rpcb.foundPossibleResultPoint(point);
        }
      }
    }

    // The timestamp records when the result was built, in epoch milliseconds.
    long timestamp = System.currentTimeMillis();
    Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points,
            BarcodeFormat.AZTEC, timestamp);
    List<byte[]> byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  /**
   * No fields are kept between calls, so there is nothing to clear.
   */
  @Override
  public void reset() {
    // do nothing
  }

}
