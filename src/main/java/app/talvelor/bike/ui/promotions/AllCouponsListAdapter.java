/*
 * Binds a raw list of Coupon objects into item_available_coupon rows and hands row taps to a
 * CouponCallback as adapter positions. The owner then maps each position back into its own list.
 * The constructor loads one push-up animation, and every newly created row shares it.
 * onBindViewHolder fills the code, description, condition and validity text, rendering each
 * through Html.fromHtml. It shows or hides the select link according to canApplyCoupon. Each
 * holder wires both of its click listeners once, when it is created, so a recycled row keeps the
 * same listeners.
 */
package app.talvelor.bike.ui.promotions;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.models.Coupon;
import app.talvelor.bike.util.Util;

/**
 * The coupons the rider can use: code, description, condition and validity of each; "select"
 * applies one when the screen allows applying, "view details" opens its terms.
 */
public class AllCouponsListAdapter extends RecyclerView.Adapter<AllCouponsListAdapter.CouponViewHolder> {
    public final Context context;
    /** Raw list whose elements are Coupon. */
    public final List coupons;
    /**
     * Read twice: at bind time to hide the select link, and again in the click listener, so a tap
     * on a hidden link never reaches onCouponApply.
     */
    public final boolean canApplyCoupon;
    public final CouponCallback callback;
    /**
     * One Animation instance is shared by all rows, and each newly created row root starts it.
     */
    public final Animation itemAnimation;

    public AllCouponsListAdapter(Context context, List coupons, boolean canApplyCoupon, CouponCallback callback) {
        this.context = context;
        this.coupons = coupons;
        this.canApplyCoupon = canApplyCoupon;
        this.callback = callback;
        itemAnimation = AnimationUtils.loadAnimation(context, R.anim.push_up_in);
        // Sets the length to 500 ms, replacing whatever duration the push_up_in resource declares.
        itemAnimation.setDuration(500);
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = CommonUtils.inflateLayout(parent, R.layout.item_available_coupon, parent, false);
        // The animation only runs when a holder is created; rows reused by the RecyclerView are
        // rebound without it.
        root.startAnimation(itemAnimation);
        return new CouponViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        // The list is raw, so each element is cast here, and every entry must be a Coupon.
        Coupon coupon = (Coupon) coupons.get(position);
        // A null end time leaves the line empty. Otherwise the valid_till text and the formatted
        // end time are joined with one space.
        holder.tvValidDate.setText(coupon.getPromo_end_time() != null ? Html.fromHtml(String.format("%s %s", context.getString(R.string.valid_till), Util.formatDate(coupon.getPromo_end_time()))) : "");
        holder.tvCode.setText(coupon.getPromoCode() != null ? Html.fromHtml(coupon.getPromoCode()) : "");
        // Description and condition are checked with isEmpty, so an empty string is treated the
        // same as null. The promo code is only checked for null.
        holder.tvDescription.setText(!TextUtils.isEmpty(coupon.getDescription()) ? Html.fromHtml(coupon.getDescription()) : "");
        holder.tvCondition.setText(!TextUtils.isEmpty(coupon.getCondition()) ? Html.fromHtml(coupon.getCondition()) : "");
        // Visibility is set on every bind because holders are recycled between rows.
        holder.tvSelect.setVisibility(canApplyCoupon ? View.VISIBLE : View.GONE);
        holder.tvSelect.setText(context.getString(R.string.select));
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView tvCode;
        public final AppCompatTextView tvDescription;
        public final AppCompatTextView tvValidDate;
        public final AppCompatTextView tvViewDetails;
        public final AppCompatTextView tvCondition;
        public final AppCompatTextView tvSelect;

        public CouponViewHolder(View view) {
            super(view);
            tvCode = view.findViewById(R.id.tv_coupon_code);
            tvDescription = view.findViewById(R.id.tv_coupon_desc);
            tvValidDate = view.findViewById(R.id.tv_coupon_valid_date);
            tvViewDetails = view.findViewById(R.id.tv_view_details);
            tvCondition = view.findViewById(R.id.tv_coupon_balance);
            tvSelect = view.findViewById(R.id.tv_coupon_select);
            tvSelect.setOnClickListener(v -> {
                if (canApplyCoupon) {
                    // The position is the row's current adapter position at the moment of the tap,
                    // which indexes the owner's coupon list.
                    callback.onCouponApply(getAdapterPosition());
                }
            });
            tvViewDetails.setOnClickListener(v -> callback.onDetailsClick(getAdapterPosition()));
        }
    }
}
