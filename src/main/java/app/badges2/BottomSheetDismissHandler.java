/*
 * Click callback that dismisses the bottom sheet dialog captured at construction. The clicked view
 * argument is only null-checked and otherwise unused, and each call returns Unit.
 */
package app.badges2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetDismissHandler extends Lambda implements Function1 {
    public final BottomSheetDialog sheet;

    public BottomSheetDismissHandler(BottomSheetDialog bottomSheetDialog) {
        super(1);
        this.sheet = bottomSheetDialog;
    }

    @Override // lm.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.sheet.dismiss();
        return Unit.INSTANCE;
    }
}
