package app.scan.aztec;

import barcode.BarcodeFormat;
import barcode.DecodeHintType;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.PointFoundCallback;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;

import common.DecoderResult;

import decoder.Decoder;

import detector.Detector;

import image.BinaryBitmap;

import java.util.List;
import java.util.Map;

public final class AztecDecoder implements Reader {

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException, FormatException {
    Detector detector = new Detector(image.getBlackMatrix());
    DecoderResult decoderResult = null;
    ResultPoint[] points = null;
    NotFoundException cause = null;
    FormatException formatCause = null;
    try {
      AztecDetectorResult detectorResult = detector.detect(false);
      points = (ResultPoint[]) detectorResult.v;
      decoderResult = new Decoder().decode(detectorResult);
    } catch (NotFoundException e) {
      cause = e;
    } catch (FormatException e) {
      formatCause = e;
    }
    // A null result here means the first, unmirrored attempt threw.
    if (decoderResult == null) {
      // Retry, this time letting the detector look for a mirrored symbol
      try {
        AztecDetectorResult detectorResult = detector.detect(true);
        points = (ResultPoint[]) detectorResult.v;
        decoderResult = new Decoder().decode(detectorResult);
      } catch (NotFoundException | FormatException e) {
        // The first attempt's error wins over the retry's. A NotFoundException from the first
        // attempt takes precedence over its FormatException.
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
      PointFoundCallback rpcb = (PointFoundCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        // Reaching here means one attempt succeeded and set points. The callback fires once per
        // point and is given no argument.
        for (ResultPoint point : points) {
          rpcb.onPointFound();
        }
      }
    }

    System.currentTimeMillis();
    Result result = new Result(decoderResult.text, decoderResult.rawBytes, points,
            BarcodeFormat.AZTEC, 0);
    // Byte segments and error correction level are attached as metadata only when the decoder
    // produced them.
    List<byte[]> byteSegments = decoderResult.byteSegments;
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.ecLevel;
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public void reset() {
    // do nothing
  }

}
