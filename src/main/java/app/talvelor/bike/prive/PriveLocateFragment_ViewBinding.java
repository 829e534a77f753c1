/*
 * Wires a PriveLocateFragment to its inflated layout. The constructor looks up each view by id in
 * the source view and stores the typed ones in the fragment's fields. It also attaches debounced
 * click listeners that call the fragment's support, back, recenter and beep handlers. The
 * clickable views are kept here as well, so that unbind can detach their listeners later. unbind
 * may run once per binding; it clears the fragment's view fields and this object's references.
 */
package app.talvelor.bike.prive;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PriveLocateFragment_ViewBinding implements Unbinder {

  /**
   * Cleared first in unbind; a null value marks the binding as already released.
   */
  public PriveLocateFragment target;

  public View viewSupport;

  public View viewBack;

  public View viewRelocate;

  public View viewBeep;

  public PriveLocateFragment_ViewBinding(final PriveLocateFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    // The same view serves as the ivSupport field and as the support click target, so it is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_support, "field 'ivSupport' and method 'onSupportClick'");
    target.ivSupport = Utils.castView(view, R.id.iv_support, "field 'ivSupport'", AppCompatImageView.class);
    viewSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSupportClick();
      }
    });
    target.cl_parent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'cl_parent'", RelativeLayout.class);
    // The back, relocate and beep views get only a click handler; the fragment holds no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPress'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRelocate, "method 'recenterClick'");
    viewRelocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recenterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBeep, "method 'onBtnBeepClick'");
    viewBeep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBeepClick();
      }
    });
  }

  @Override
  public final void unbind() {
    PriveLocateFragment target = this.target;
    // A second call finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivSupport = null;
    target.cl_parent = null;

    // Each listener is removed before its reference is dropped, so the views stop holding handlers
    // that capture the fragment.
    viewSupport.setOnClickListener(null);
    viewSupport = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRelocate.setOnClickListener(null);
    viewRelocate = null;
    viewBeep.setOnClickListener(null);
    viewBeep = null;
  }
}
