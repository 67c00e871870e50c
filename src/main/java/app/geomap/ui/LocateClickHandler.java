/*
 * Click callback that hands a LocationRequestCoroutine for the fragment to t7.a_2.W, together with
 * the scope of the fragment's view lifecycle, and returns Unit.
 */
package app.geomap.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

public final class LocateClickHandler extends Lambda implements Function1 {
    public final GeoMapFragment fragment;

    public LocateClickHandler(GeoMapFragment geoMapFragment) {
        super(1);
        this.fragment = geoMapFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        KProperty<Object>[] kPropertyArr = GeoMapFragment.$$delegatedProperties;
        GeoMapFragment geoMapFragment = this.fragment;
        // The scope comes from the view lifecycle owner, not the fragment, so it is cancelled when
        // the fragment's view is destroyed even though the fragment itself may live on.
        t7.a_2.W(LifecycleOwnerKt.getLifecycleScope(geoMapFragment.getViewLifecycleOwner()), null, 0, new LocationRequestCoroutine(geoMapFragment, null), 3);
        return Unit.INSTANCE;
    }
}
