/*
 * Opens a bottom sheet dialog fully as soon as it is shown, by finding its sheet container and
 * driving the Material sheet behavior; the listener must be attached to a BottomSheetDialog, since
 * any other dialog fails the cast.
 */
package app.fragment.base;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.leap.punkrockbowling.R;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetExpander implements DialogInterface.OnShowListener {
   @Override
   public final void onShow(DialogInterface dialogInterface) {
      Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
      BottomSheetContainerFragment.Companion companion = BottomSheetContainerFragment.Companion;
      BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
      FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
      // If the dialog has no sheet container, nothing changes.
      if (bottomSheet != null) {
         BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
         Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");
         // 3: expanded state
         behavior.setState(3);
         // Skipping the collapsed state means a downward drag hides the sheet instead of stopping
         // at the peek height.
         behavior.setSkipCollapsed(true);
      }

   }
}
