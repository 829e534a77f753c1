/*
 * Connects RefundSecurityDepositDailog to its inflated layout. The constructor looks up the
 * confirm button and both text views, assigns them to the dialog's fields, and routes confirm and
 * cancel clicks to the dialog's handlers. unbind reverses this by nulling the fields and removing
 * the click listeners, and it may run only once.
 */
package app.talvelor.bike.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefundSecurityDepositDailog_ViewBinding implements Unbinder {
  private RefundSecurityDepositDailog target;

  private View confirmView;

  private View cancelView;

  @UiThread
  public RefundSecurityDepositDailog_ViewBinding(final RefundSecurityDepositDailog target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is absent from the layout; the description names the field and the method
    // so the error message says what was expected.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'confirmBtn' and method 'confirm'");
    target.confirmBtn = Utils.castView(view, R.id.btnConfirm, "field 'confirmBtn'", AppCompatButton.class);
    confirmView = view;
    // The debouncing listener drops further clicks until its reset is posted on the main thread,
    // so a quick double tap calls confirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", AppCompatTextView.class);
    target.tvAmountToRefund = Utils.findRequiredViewAsType(source, R.id.tvAmountToRefund, "field 'tvAmountToRefund'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RefundSecurityDepositDailog target = this.target;
    // A second call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmBtn = null;
    target.tvHeader = null;
    target.tvAmountToRefund = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
