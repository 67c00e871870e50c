package com.budiyev.android.codescanner;

import com.google.zxing.Result;

/**
 * Stand-in for the code-scanner library's DecodeCallback (see CodeScanner): receives each code
 * read.
 */
public interface DecodeCallback {
    void onDecoded(Result result);
}
