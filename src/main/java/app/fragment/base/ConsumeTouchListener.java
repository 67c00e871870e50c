/*
 * Touch listener that reports every event as handled, so the view's own touch and click handling
 * never run.
 */
package app.fragment.base;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      BaseFragment.Companion companion = BaseFragment.Companion;
      return true;
   }
}
