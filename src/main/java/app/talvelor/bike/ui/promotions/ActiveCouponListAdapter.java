/*
 * Shows a list of Coupon objects in a RecyclerView, one row per list entry. Each created row plays
 * a shared slide-in animation. Each bind fills the code, description, validity and condition text,
 * then draws the select pill from the coupon's selected flag. Taps on a row or on its details link
 * are turned into adapter positions and handed to the CouponCallback, which owns the list and
 * decides what changes.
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

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.models.Coupon;
import app.talvelor.bike.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class ActiveCouponListAdapter extends RecyclerView.Adapter<ActiveCouponListAdapter.CouponViewHolder> {

    /**
     * Raw list owned by the caller and read live by the adapter, so the caller must notify the
     * adapter after every change to it.
     */
    public final List coupons;
    public final Animation itemAnimation;
    public final CouponCallback callback;
    public final Context context;

    public ActiveCouponListAdapter(Context context, List coupons, CouponCallback callback) {
        this.context = context;
        this.callback = callback;
        this.coupons = coupons;
        // One Animation object is loaded here and reused for every row, with its duration set to
        // 500 ms.
        itemAnimation = AnimationUtils.loadAnimation(context, R.anim.push_up_in);
        itemAnimation.setDuration(500);
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View root = CommonUtils.inflateLayout(parent, R.layout.item_available_coupon, parent, false);
        // The animation starts when a row view is inflated, not on each bind, so rows that are
        // recycled do not replay it.
        root.startAnimation(itemAnimation);
        return new CouponViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        final Coupon coupon = (Coupon) coupons.get(position);
        // A null end time gives blank text. Otherwise the label is the valid_till string, a space
        // and the formatted date, parsed as HTML.
        holder.tv_coupon_valid_date.setText(coupon.getPromo_end_time() != null ? Html.fromHtml(String.format("%s %s", context.getString(R.string.valid_till), Util.formatDate(coupon.getPromo_end_time()))) : "");
        holder.tv_coupon_code.setText(coupon.getPromoCode() != null ? Html.fromHtml(coupon.getPromoCode()) : "");
        // Description and condition go through isEmpty, so both null and "" give blank text; the
        // code field above only checks for null.
        holder.tv_coupon_desc.setText(!TextUtils.isEmpty(((Coupon) coupons.get(position)).getDescription()) ? Html.fromHtml(((Coupon) coupons.get(position)).getDescription()) : "");
        holder.tv_coupon_balance.setText(!TextUtils.isEmpty(coupon.getCondition()) ? Html.fromHtml(((Coupon) coupons.get(position)).getCondition()) : "");
        
        // Both branches set background, icon, colour and text, so a recycled holder never keeps
        // the previous coupon's look.
        if (((Coupon) coupons.get(position)).isCoupon_selected()) {
            holder.tv_coupon_select.setBackgroundResource(R.drawable.ic_coupon_selected_back);
            holder.tv_coupon_select.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_delete, 0);
            holder.tv_coupon_select.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_coupon_select.setText(context.getResources().getString(R.string.selected));
        } else {
            holder.tv_coupon_select.setBackgroundResource(R.drawable.ic_coupon_unselected_back);
            holder.tv_coupon_select.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.tv_coupon_select.setTextColor(context.getResources().getColor(R.color.appBackColor));
            holder.tv_coupon_select.setText(context.getResources().getString(R.string.select));
        }
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    /**
     * An inner class rather than a static one, so its click handlers can reach the adapter's
     * callback.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_code)
        protected AppCompatTextView tv_coupon_code;
        @BindView(R.id.tv_coupon_desc)
        protected AppCompatTextView tv_coupon_desc;
        @BindView(R.id.tv_coupon_valid_date)
        protected AppCompatTextView tv_coupon_valid_date;
        @BindView(R.id.tv_view_details)
        protected AppCompatTextView tv_view_details;
        @BindView(R.id.tv_coupon_balance)
        protected AppCompatTextView tv_coupon_balance;
        @BindView(R.id.tv_coupon_select)
        protected AppCompatTextView tv_coupon_select;

        public CouponViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.root_view)
        public void onCouponSelect() {
            // The position is read when the tap happens, so it reflects the row's current place in
            // the adapter.
            callback.onCouponApply(getAdapterPosition());
        }

        @OnClick(R.id.tv_view_details)
        public void onViewDetailsClick() {
            callback.onDetailsClick(getAdapterPosition());
        }
    }
}
