/*
 * One-shot layout listener: on a global layout it posts FragmentTask(1, fragment, false) to the
 * fragment's host view, then unregisters itself from the bottom sheet's contentLayout observer.
 */
package app.geomap.ui;

import android.view.ViewTreeObserver;

import app.ui.binding.BottomSheetBinding;
import container.ContainerView;
import tasks.FragmentTask;
import kotlin.reflect.KProperty;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GeoMapFragment fragment;
    public final BottomSheetBinding binding;

    public LayoutReadyListener(GeoMapFragment geoMapFragment, BottomSheetBinding bottomSheetBinding) {
        this.fragment = geoMapFragment;
        this.binding = bottomSheetBinding;
    }

    @Override
    public final void onGlobalLayout() {
        KProperty<Object>[] kPropertyArr = GeoMapFragment.$$delegatedProperties;
        GeoMapFragment geoMapFragment = this.fragment;
        ContainerView hostView = geoMapFragment.getHostView();
        FragmentTask task = new FragmentTask(1, geoMapFragment, false);
        // Posting defers the task to a later turn of the UI message queue, after the current
        // layout pass, instead of running it inside this callback.
        hostView.view.post(task);
        // Removal keeps later layout passes from posting more tasks.
        this.binding.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
