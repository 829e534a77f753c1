/*
 * Connects a GenericConfirmationDialog to its views: the constructor finds the title, confirm,
 * cancel and more-info views in source, stores them in the dialog's fields and routes each click
 * to the matching dialog method. The three clickable views are also kept here so unbind can detach
 * their listeners and release the dialog's references.
 */
package app.talvelor.bike.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GenericConfirmationDialog_ViewBinding implements Unbinder {
  public GenericConfirmationDialog target;

  public View confirmView;

  public View cancelView;

  public View moreInfoView;

  @UiThread
  public GenericConfirmationDialog_ViewBinding(final GenericConfirmationDialog target, View source) {
    this.target = target;

    // A required lookup: if the id is absent from source it throws, quoting the field name in its
    // message, instead of leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    View view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onConfirmClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", AppCompatButton.class);
    confirmView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not call onConfirmClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", AppCompatButton.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_info, "field 'tvMoreInfo' and method 'viewMore'");
    target.tvMoreInfo = Utils.castView(view, R.id.tv_more_info, "field 'tvMoreInfo'", AppCompatTextView.class);
    moreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.viewMore();
      }
    });
  }

  @Override
  public final void unbind() {
    GenericConfirmationDialog target = this.target;
    // Clearing target first makes a second unbind fail here rather than nulling the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnConfirm = null;
    target.btnCancel = null;
    target.tvMoreInfo = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    moreInfoView.setOnClickListener(null);
    moreInfoView = null;
  }
}
