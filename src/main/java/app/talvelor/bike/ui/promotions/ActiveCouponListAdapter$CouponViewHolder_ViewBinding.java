/*
 * Connects one coupon row's child views to a CouponViewHolder and wires its two click targets. The
 * constructor looks up each required view in the row and stores it in a holder field. It also
 * installs debounced listeners that forward taps to onViewDetailsClick and onCouponSelect. unbind
 * reverses all of this, and it may run only once.
 */
package app.talvelor.bike.ui.promotions;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActiveCouponListAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; setting it to null is what marks the bindings as cleared.
   */
  public ActiveCouponListAdapter.CouponViewHolder target;

  /**
   * Kept so unbind can remove the details listener; the holder's tv_view_details field points to
   * the same view.
   */
  public View viewDetailsView;

  public View rootView;

  @UiThread
  public ActiveCouponListAdapter$CouponViewHolder_ViewBinding(
      final ActiveCouponListAdapter.CouponViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_coupon_code = Utils.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'tv_coupon_code'", AppCompatTextView.class);
    target.tv_coupon_desc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tv_coupon_desc'", AppCompatTextView.class);
    target.tv_coupon_valid_date = Utils.findRequiredViewAsType(source, R.id.tv_coupon_valid_date, "field 'tv_coupon_valid_date'", AppCompatTextView.class);
    // Looked up as a plain View first because this one view is used both as a typed field and as a
    // click target.
    view = Utils.findRequiredView(source, R.id.tv_view_details, "field 'tv_view_details' and method 'onViewDetailsClick'");
    target.tv_view_details = Utils.castView(view, R.id.tv_view_details, "field 'tv_view_details'", AppCompatTextView.class);
    viewDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDetailsClick();
      }
    });
    target.tv_coupon_balance = Utils.findRequiredViewAsType(source, R.id.tv_coupon_balance, "field 'tv_coupon_balance'", AppCompatTextView.class);
    target.tv_coupon_select = Utils.findRequiredViewAsType(source, R.id.tv_coupon_select, "field 'tv_coupon_select'", AppCompatTextView.class);
    // The row root is only a click target, so it is stored here and not in any holder field.
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onCouponSelect'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCouponSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveCouponListAdapter.CouponViewHolder target = this.target;
    // A second call to unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_coupon_code = null;
    target.tv_coupon_desc = null;
    target.tv_coupon_valid_date = null;
    target.tv_view_details = null;
    target.tv_coupon_balance = null;
    target.tv_coupon_select = null;

    // Detaching the listeners means the views stop holding the anonymous classes that reference
    // the holder.
    viewDetailsView.setOnClickListener(null);
    viewDetailsView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
