/*
 * Binds the fragment's views by id from a root view, wires four click listeners, and undoes all of
 * it in unbind. The constructor writes each view into the fragment's fields and fails at once if
 * an id is missing or has the wrong type. The clickable views are also kept here so that unbind
 * can detach their listeners after the fragment's fields have been cleared.
 */
package app.talvelor.bike.prive;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PrivePickAddressFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call to unbind then throws.
   */
  public PrivePickAddressFragment target;

  /**
   * Kept so unbind can remove the listeners; iv_back has no fragment field, so backView is the
   * only reference to it here.
   */
  public View btnNextView;
  public View imgRelocateView;
  public View ivSearchView;
  public View backView;

  public PrivePickAddressFragment_ViewBinding(final PrivePickAddressFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type.
    target.cl_map_parent = Utils.findRequiredViewAsType(source, R.id.cl_map_parent, "field 'cl_map_parent'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    View view;
    // The message names both the field and the click method, because one view serves both;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'nextClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", AppCompatButton.class);
    btnNextView = view;
    view.setOnClickListener(new PrivePickAddressFragment_ViewBinding$1(target));
    target.ivCurrentLoc = Utils.findRequiredViewAsType(source, R.id.ivCurrentLoc, "field 'ivCurrentLoc'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.imgRelocate, "field 'imgRelocate' and method 'centerMap'");
    target.imgRelocate = Utils.castView(view, R.id.imgRelocate, "field 'imgRelocate'", AppCompatImageView.class);
    imgRelocateView = view;
    view.setOnClickListener(new PrivePickAddressFragment_ViewBinding$2(target));
    target.tvPinAddress = Utils.findRequiredViewAsType(source, R.id.pinAddress, "field 'tvPinAddress'", AppCompatTextView.class);
    target.bottom_address_view = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottom_address_view'");
    target.tv_house_flat_no = Utils.findRequiredViewAsType(source, R.id.tv_house_flat_no, "field 'tv_house_flat_no'", AppCompatEditText.class);
    target.tv_landmark = Utils.findRequiredViewAsType(source, R.id.tv_landmark, "field 'tv_landmark'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_support, "field 'ivSearch' and method 'onSearchClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_support, "field 'ivSearch'", AppCompatImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new PrivePickAddressFragment_ViewBinding$3(target));
    // iv_back is bound only for its click, so no fragment field is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new PrivePickAddressFragment_ViewBinding$4(target));
  }

  @Override
  public void unbind() {
    PrivePickAddressFragment target = this.target;
    // Unbinding twice fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that reaches these views finds null, so it must not run once the
    // view is destroyed.
    target.cl_map_parent = null;
    target.tvTitle = null;
    target.btnNext = null;
    target.ivCurrentLoc = null;
    target.imgRelocate = null;
    target.tvPinAddress = null;
    target.bottom_address_view = null;
    target.tv_house_flat_no = null;
    target.tv_landmark = null;
    target.ivSearch = null;

    // Listeners are removed through the views kept here, because the fragment's fields are already
    // null.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    imgRelocateView.setOnClickListener(null);
    imgRelocateView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
