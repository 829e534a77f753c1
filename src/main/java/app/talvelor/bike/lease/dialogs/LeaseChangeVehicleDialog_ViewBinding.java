/*
 * Connects a LeaseChangeVehicleDialog to its inflated layout. The constructor looks up each
 * annotated view by id in the source view and stores it in the dialog's field. It also attaches
 * click listeners that call changeVehicleClicked and keepVehicleClicked. unbind reverses this by
 * clearing the fields and detaching those listeners. Construction needs the inflated layout, and
 * unbind may run only once.
 */
package app.talvelor.bike.lease.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeaseChangeVehicleDialog_ViewBinding implements Unbinder {
  public LeaseChangeVehicleDialog target;

  /**
   * The clickable views are kept here as well, so unbind can still reach them to remove their
   * listeners after the dialog's fields are nulled.
   */
  public View viewChangeVehicle;

  public View viewKeep;

  public LeaseChangeVehicleDialog_ViewBinding(final LeaseChangeVehicleDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or the view has the wrong type.
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb3'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnChangeVehicle, "field 'btnChangeVehicle' and method 'changeVehicleClicked'");
    target.btnChangeVehicle = Utils.castView(view, R.id.btnChangeVehicle, "field 'btnChangeVehicle'", AppCompatButton.class);
    viewChangeVehicle = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // dispatched, so a quick double tap calls changeVehicleClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeVehicleClicked();
      }
    });
    target.llAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.ll_additional_info, "field 'llAdditionalInfo'", LinearLayout.class);
    target.tvSanitisedTitle = Utils.findRequiredViewAsType(source, R.id.tvSanitisedTitle, "field 'tvSanitisedTitle'", AppCompatTextView.class);
    target.tvSanitisedTime = Utils.findRequiredViewAsType(source, R.id.tvSanitisedTime, "field 'tvSanitisedTime'", AppCompatTextView.class);
    target.etConcernMessage = Utils.findRequiredViewAsType(source, R.id.et_concern_message, "field 'etConcernMessage'", AppCompatEditText.class);
    // btnKeep has no field in the dialog, so only viewKeep and the listener refer to it.
    view = Utils.findRequiredView(source, R.id.btnKeep, "method 'keepVehicleClicked'");
    viewKeep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.keepVehicleClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseChangeVehicleDialog target = this.target;
    // A second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.btnChangeVehicle = null;
    target.llAdditionalInfo = null;
    target.tvSanitisedTitle = null;
    target.tvSanitisedTime = null;
    target.etConcernMessage = null;

    viewChangeVehicle.setOnClickListener(null);
    viewChangeVehicle = null;
    viewKeep.setOnClickListener(null);
    viewKeep = null;
  }
}
