package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the code-scanner library's CodeScannerView (see CodeScanner): where the camera
 * preview would show; it stays empty.
 */
public class CodeScannerView extends FrameLayout {
    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
