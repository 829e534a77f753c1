/*
 * Binds the views of an ActiveCouponsFragment layout into the fragment's fields and routes taps on
 * the apply button to the fragment's applyUserEnteredCoupon method. The constructor looks up each
 * view by id in the given source view and fails on a missing or wrongly typed view. unbind later
 * clears those same fields and the click listener. The constructor must run before unbind, and
 * unbind works once per instance: it nulls target, and a second call finds it null and throws.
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

public class ActiveCouponsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ActiveCouponsFragment target;

  /**
   * Kept apart from the fragment's own field so unbind can still remove the click listener after
   * that field has been nulled.
   */
  private View btnApplyEnteredCouponView;

  public ActiveCouponsFragment_ViewBinding(final ActiveCouponsFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.et_coupon_code = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'et_coupon_code'", AppCompatEditText.class);
    target.applyCouponLayout = Utils.findRequiredView(source, R.id.applyCouponLayout, "field 'applyCouponLayout'");
    target.mShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
    target.rv_active_coupons = Utils.findRequiredViewAsType(source, R.id.rv_active_coupons, "field 'rv_active_coupons'", RecyclerView.class);
    target.tv_coupons_not_available = Utils.findRequiredViewAsType(source, R.id.tv_coupons_not_available, "field 'tv_coupons_not_available'", AppCompatTextView.class);
    target.iv_coupons_not_available = Utils.findRequiredViewAsType(source, R.id.iv_coupons_not_available, "field 'iv_coupons_not_available'", AppCompatImageView.class);
    target.view_coupon_message = Utils.findRequiredView(source, R.id.view_coupon_message, "field 'view_coupon_message'");
    target.iv_coupon_applied = Utils.findRequiredViewAsType(source, R.id.iv_coupon_applied, "field 'iv_coupon_applied'", AppCompatImageView.class);
    target.tv_coupon_message = Utils.findRequiredViewAsType(source, R.id.tv_coupon_message, "field 'tv_coupon_message'", AppCompatTextView.class);
    // The button is looked up once as a plain View so the same object can be cast into the typed
    // field and also given the listener. The description names both uses for the error raised when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_apply_entered_coupon, "field 'btn_apply_entered_coupon' and method 'applyUserEnteredCoupon'");
    target.btn_apply_entered_coupon = Utils.castView(view, R.id.btn_apply_entered_coupon, "field 'btn_apply_entered_coupon'", AppCompatTextView.class);
    btnApplyEnteredCouponView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick call, so a quick
    // double tap asks for one apply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.applyUserEnteredCoupon();
      }
    });
    target.ll_available_coupons = Utils.findRequiredView(source, R.id.ll_available_coupons, "field 'll_available_coupons'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Read into a local before this.target is cleared, so the fragment's fields can still be
    // nulled below.
    ActiveCouponsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.et_coupon_code = null;
    target.applyCouponLayout = null;
    target.mShimmerViewContainer = null;
    target.rv_active_coupons = null;
    target.tv_coupons_not_available = null;
    target.iv_coupons_not_available = null;
    target.view_coupon_message = null;
    target.iv_coupon_applied = null;
    target.tv_coupon_message = null;
    target.btn_apply_entered_coupon = null;
    target.ll_available_coupons = null;
    target.progressBar = null;

    // Detaching the listener drops the anonymous class, which captures the fragment through
    // target.
    btnApplyEnteredCouponView.setOnClickListener(null);
    btnApplyEnteredCouponView = null;
  }
}
