/*
 * Handles a decoded zxing scan Result for ElvetixFragment. It first launches a coroutine that sets
 * the continue-scan button to GONE, then launches the fragment's check-in block for the scanned
 * text with Dispatchers.b. Both launches go to the fragment's lifecycle scope.
 */
package app.elvetix;

import app.support.ViewBindingHelper;

import gp.Dispatchers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import injection.DiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ElvetixInputHandler extends Lambda implements Function1 {
    public final /* synthetic */ ElvetixFragment this$0;

    public ElvetixInputHandler(ElvetixFragment elvetixFragment) {
        super(1);
        this.this$0 = elvetixFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        com.google.zxing.Result scanResult = (com.google.zxing.Result) obj;
        Intrinsics.checkNotNullParameter(scanResult, "it");
        ElvetixFragment elvetixFragment = this.this$0;
        KProperty<Object>[] delegatedProperties = ElvetixFragment.$$delegatedProperties;
        elvetixFragment.getClass();
        // Launched first, with no dispatcher given; visibility 8 is View.GONE.
        DiHelper.launch(ViewBindingHelper.getLifecycleScope(elvetixFragment), null, 0, new SetContinueScanButtonVisibilityLambda(elvetixFragment, 8, null), 3);
        String text = scanResult.getText();
        // A null text throws here, before any check-in is launched.
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        DiHelper.launch(ViewBindingHelper.getLifecycleScope(elvetixFragment), Dispatchers.b, 0, elvetixFragment.checkInBlock(text), 2);
        return Unit.INSTANCE;
    }
}
