/*
 * Binds the views of an AllCouponsFragment layout into that fragment's protected fields and routes
 * taps on the apply button to its applyUserEnteredCoupon method. The constructor finds each view
 * by id in the source view and fails if a required view is missing or of the wrong type. unbind
 * clears the same fields and removes the click listener. unbind runs once per instance: it nulls
 * target first, so a second call finds it null and throws.
 */
package app.talvelor.bike.ui.promotions;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

public class AllCouponsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AllCouponsFragment target;

  /**
   * Held here because unbind has already nulled the fragment's own button field before it removes
   * the listener.
   */
  private View btnApplyEnteredCouponView;

  public AllCouponsFragment_ViewBinding(final AllCouponsFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.et_coupon_code = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'et_coupon_code'", AppCompatEditText.class);
    target.rv_coupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rv_coupons'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.view_coupon_message = Utils.findRequiredView(source, R.id.view_coupon_message, "field 'view_coupon_message'");
    target.iv_coupon_applied = Utils.findRequiredViewAsType(source, R.id.iv_coupon_applied, "field 'iv_coupon_applied'", AppCompatImageView.class);
    target.tv_coupon_message = Utils.findRequiredViewAsType(source, R.id.tv_coupon_message, "field 'tv_coupon_message'", AppCompatTextView.class);
    target.applyCouponLayout = Utils.findRequiredView(source, R.id.applyCouponLayout, "field 'applyCouponLayout'");
    target.tv_coupons_not_available = Utils.findRequiredViewAsType(source, R.id.tv_coupons_not_available, "field 'tv_coupons_not_available'", AppCompatTextView.class);
    target.iv_coupons_not_available = Utils.findRequiredViewAsType(source, R.id.iv_coupons_not_available, "field 'iv_coupons_not_available'", AppCompatImageView.class);
    // The button is fetched once as a View so the same object fills the typed field and receives
    // the listener. The description covers both uses in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_apply_entered_coupon, "field 'btn_apply_entered_coupon' and method 'applyUserEnteredCoupon'");
    target.btn_apply_entered_coupon = Utils.castView(view, R.id.btn_apply_entered_coupon, "field 'btn_apply_entered_coupon'", AppCompatTextView.class);
    btnApplyEnteredCouponView = view;
    // Rapid repeated taps collapse into one doClick, so a quick double tap sends one add request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.applyUserEnteredCoupon();
      }
    });
    target.mShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable for the nulling below after this.target is
    // cleared.
    AllCouponsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.et_coupon_code = null;
    target.rv_coupons = null;
    target.progressBar = null;
    target.view_coupon_message = null;
    target.iv_coupon_applied = null;
    target.tv_coupon_message = null;
    target.applyCouponLayout = null;
    target.tv_coupons_not_available = null;
    target.iv_coupons_not_available = null;
    target.btn_apply_entered_coupon = null;
    target.mShimmerViewContainer = null;

    // Removing the listener drops the anonymous class, which holds the fragment through the
    // captured target.
    btnApplyEnteredCouponView.setOnClickListener(null);
    btnApplyEnteredCouponView = null;
  }
}
