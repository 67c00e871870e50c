package lorroren.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.n_2;

/**
 * A fragment that presents one layout (a feature fragment) in its own container.
 */
public class PresentedFragment extends n_2 {
    public final int containerId;

    public PresentedFragment() {
        super();
        this.containerId = View.generateViewId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        frameLayout.setId(this.containerId);
        return frameLayout;
    }

    /**
     * Shows the layout in this fragment's container, in place of the one shown before.
     */
    public final void j(n_2 layout, String tag) {
        z().beginTransaction().replace(this.containerId, layout, tag).commit();
    }
}
