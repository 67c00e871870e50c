// Stand-in for com.google.android.gms.maps.MapView (Google Maps SDK, not served). It draws nothing;
// its one GoogleMap keeps what the code sets. The lifecycle calls a host must forward are no-ops.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.internal.GoogleMapDelegate;

public class MapView extends FrameLayout {
    private final GoogleMapDelegate delegate = new GoogleMapDelegate();
    private final GoogleMap map = new GoogleMap(delegate);

    public MapView(Context context) {
        super(context);
        delegate.density = context.getResources().getDisplayMetrics().density;
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate.density = context.getResources().getDisplayMetrics().density;
    }

    /** The callback runs on the main thread, as in the SDK. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onMapReady(map);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        delegate.width = w;
        delegate.height = h;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
