/*
 * Detects vertical flings and uses them to show or hide the bottom layout of the hosting
 * WynnBaseActivity. onFling measures the vertical travel between the start and end events. When
 * both thresholds are passed, it reaches the fragment through the listener given at construction.
 * A fling whose host activity is not a WynnBaseActivity is still consumed but changes nothing.
 */
package app.talvelor.bike.ui.ltr.builders;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;

import app.talvelor.bike.ui.wynn.WynnBaseActivity;
import app.talvelor.bike.ui.wynn.fragments.WynnHomePageFragmentInitViewsClosure2;

public final class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {

   /**
    * The field is declared as SwipeListener but is used only after a cast to
    * WynnHomePageFragmentInitViewsClosure2, the one type the constructor accepts.
    */
   public final SwipeGestureDetector.SwipeListener listener;

   static {
      new Companion(0);
   }

   public SwipeGestureDetector(Context context, WynnHomePageFragmentInitViewsClosure2 listener) {
      super();
      this.listener = listener;
      new GestureDetectorCompat(context, (GestureDetector.OnGestureListener) this);
   }

   @Override
   public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
      // A null start event counts as y = 0, so the travel is then just the end event's own y.
      float yDiff = event2.getY() - (event1 != null ? event1.getY() : 0.0F);
      // Both distance and speed must exceed 100. For example, a 150 px drag at 80 px/s returns
      // false and is left for other handlers.
      if (Math.abs(yDiff) > 100.0F && Math.abs(velocityY) > 100.0F) {
         SwipeGestureDetector.SwipeListener currentListener = listener;
         // Swipe down hides the bottom layout, swipe up shows it
         if (yDiff > 0.0F) {
            WynnHomePageFragmentInitViewsClosure2 swipeCallback = (WynnHomePageFragmentInitViewsClosure2) currentListener;

            Log.wtf("APPDATA", "onSwipeTopToBottom");
            Fragment fragment = swipeCallback.getFragment();
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // the fling arrives.
            if (fragment.requireActivity() instanceof WynnBaseActivity) {
               ((WynnBaseActivity) fragment.requireActivity()).setBottomLayoutVisible(false);
            }
         } else {
            WynnHomePageFragmentInitViewsClosure2 swipeCallback = (WynnHomePageFragmentInitViewsClosure2) currentListener;

            Log.wtf("APPDATA", "onSwipeBottomToTop");
            Fragment fragment = swipeCallback.getFragment();
            if (fragment.requireActivity() instanceof WynnBaseActivity) {
               ((WynnBaseActivity) fragment.requireActivity()).setBottomLayoutVisible(true);
            }
         }

         return true;
      } else {
         return false;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(int i) {
         this();
      }


   }

   public interface SwipeListener {
   }
}
