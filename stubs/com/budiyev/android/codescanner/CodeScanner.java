package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Stand-in for the code-scanner library's CodeScanner (com.budiyev.android:code-scanner), which
 * no registry serves, and for the camera behind it: there is no camera. startPreview and
 * stopPreview only mark the preview as running; a frame is shown to the scanner by handing it a
 * picture ({@link #decode(Bitmap)}, read with ZXing's QR code reader) or the text of a code
 * ({@link #scan(String)}). While the preview runs, a code found goes to the decode callback and
 * the preview stops, as the library does after each decoded code.
 */
public final class CodeScanner {
    private final Context context;
    private final CodeScannerView view;
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView view) {
        this.context = context;
        this.view = view;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public DecodeCallback getDecodeCallback() {
        return decodeCallback;
    }

    public boolean isPreviewActive() {
        return previewActive;
    }

    public void startPreview() {
        previewActive = true;
    }

    public void stopPreview() {
        previewActive = false;
    }

    public void releaseResources() {
        previewActive = false;
    }

    /**
     * Shows the picture to the scanner. Returns whether a QR code was read and handed to the
     * callback (only while the preview runs).
     */
    public boolean decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            return deliver(result);
        } catch (NotFoundException | com.google.zxing.ChecksumException | com.google.zxing.FormatException e) {
            return false;
        }
    }

    /**
     * Shows a QR code with this text to the scanner. Returns whether it was handed to the callback
     * (only while the preview runs).
     */
    public boolean scan(String text) {
        return deliver(new Result(text, text.getBytes(), new ResultPoint[0], BarcodeFormat.QR_CODE));
    }

    private boolean deliver(Result result) {
        DecodeCallback callback = decodeCallback;
        if (!previewActive || callback == null) {
            return false;
        }
        previewActive = false;
        callback.onDecoded(result);
        return true;
    }
}
