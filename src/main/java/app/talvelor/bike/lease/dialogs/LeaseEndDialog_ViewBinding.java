/*
 * Attaches LeaseEndDialog's two button handlers to the inflated layout. The constructor finds
 * btnNotNow and btnEndRental by id and gives each one a debouncing click listener that calls the
 * matching dialog method. unbind detaches both listeners.
 */
package app.talvelor.bike.lease.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeaseEndDialog_ViewBinding implements Unbinder {
  public LeaseEndDialog target;

  public View viewNotNow;

  public View viewEndRental;

  public LeaseEndDialog_ViewBinding(final LeaseEndDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnNotNow, "method 'notNowClick'");
    viewNotNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.notNowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEndRental, "method 'endRentalClicked'");
    viewEndRental = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.endRentalClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The dialog has no bound fields, so after guarding against a repeated call, unbind only
    // removes the two listeners and drops the view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    viewNotNow.setOnClickListener(null);
    viewNotNow = null;
    viewEndRental.setOnClickListener(null);
    viewEndRental = null;
  }
}
