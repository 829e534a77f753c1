/*
 * Shows a list of coupons as offer rows in a RecyclerView. Rows are inflated from one layout and
 * play a push-up animation only when first created, not when recycled. onBindViewHolder then fills
 * each row's texts and image from the Coupon at that position. A tap on a row's details text goes
 * through the binding class to the holder, which passes its adapter position to the callback given
 * at construction. The adapter keeps the caller's list object itself, so the row count follows
 * that list.
 */
package app.talvelor.bike.ui.promotions;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.models.Coupon;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AllOffersListAdapter extends RecyclerView.Adapter<AllOffersListAdapter.ViewHolder> {

    public final Animation pushUpInAnimation;
    public final Context context;
    /**
     * Raw list whose elements are cast to Coupon on every access; any other element type throws
     * ClassCastException when its row is bound.
     */
    public final List coupons;
    public final CouponCallback couponCallback;

    /**
     * The callback argument is an AllOffersFragment stored as a CouponCallback, so that fragment
     * receives the details taps.
     */
    public AllOffersListAdapter(Context ctx, List coupons, AllOffersFragment couponCallback) {
        this.context = ctx;
        this.coupons = coupons;
        pushUpInAnimation = AnimationUtils.loadAnimation(ctx, R.anim.push_up_in);
        this.couponCallback = couponCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.item_available_offer, parent, false);
        // The one animation loaded in the constructor is started on each freshly inflated row;
        // rebinding a recycled row does not replay it.
        v.startAnimation(pushUpInAnimation);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Title and description are cleared when empty, so a recycled holder does not keep the
        // previous coupon's text.
        if(!TextUtils.isEmpty(((Coupon) coupons.get(position)).getName())) {
            // Name and description may hold HTML markup, which Html.fromHtml turns into styled
            // text.
            holder.tv_offer_title.setText(Html.fromHtml(((Coupon) coupons.get(position)).getName()));
        } else {
            holder.tv_offer_title.setText("");
        }
        if(!TextUtils.isEmpty(((Coupon) coupons.get(position)).getDescription())) {
            holder.tv_offer_desc.setText(Html.fromHtml(((Coupon) coupons.get(position)).getDescription()));
        } else {
            holder.tv_offer_desc.setText("");
        }
        if(((Coupon) coupons.get(position)).getPromoAvailableUntil() != null) {
            String expiresLabel = context.getString(R.string.txt_expires);
            // Expiry is stored in seconds
            long expiryMillis = ((Coupon) coupons.get(position)).getPromoAvailableUntil().intValue() * 1000L;
            // Uses English month names and the device's default time zone, so the same instant can
            // print as a different day on devices in other zones.
            DateFormat dateFormat = new SimpleDateFormat("MMMM dd yyyy", Locale.ENGLISH);
            dateFormat.setTimeZone(Calendar.getInstance().getTimeZone());
            String expiryDate;
            try {
                expiryDate = dateFormat.format(new Date(expiryMillis));
            } catch (Exception e) {
                e.printStackTrace();
                expiryDate = "";
            }
            // Shows the localized expires label, a space, then the date; if formatting failed,
            // only the label and the space remain.
            holder.tv_offer_valid_date.setText(String.format("%s %s", expiresLabel, expiryDate));
        } else {
            holder.tv_offer_valid_date.setText("");
        }

        // This view and the image are explicitly hidden when empty,
        // so recycled rows do not show stale content.
        if(!TextUtils.isEmpty(((Coupon) coupons.get(position)).getAdditional_info_5())) {
            holder.tv_additional_info.setVisibility(View.VISIBLE);
            holder.tv_additional_info.setText(Html.fromHtml
                    (((Coupon) coupons.get(position)).getAdditional_info_5()));
        } else {
            holder.tv_additional_info.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(((Coupon) coupons.get(position)).getImage_url())) {
            holder.iv_offer.setVisibility(View.VISIBLE);
            // Picasso shows the placeholder drawable until the image loads, and fit() scales the
            // image to the view's measured size.
            Picasso.get().load(((Coupon) coupons.get(position)).getImage_url())
                    .placeholder(R.drawable.ic_offers_placeholder).fit().into(holder.iv_offer);
        } else {
            holder.iv_offer.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return coupons.size();
    }

    /**
     * Inner, non-static holder, so its click handler can reach the adapter's couponCallback.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_offer_title)
        protected AppCompatTextView tv_offer_title;

        @BindView(R.id.tv_offer_desc)
        protected AppCompatTextView tv_offer_desc;

        @BindView(R.id.iv_offer)
        protected AppCompatImageView iv_offer;

        @BindView(R.id.tv_offer_valid_date)
        protected AppCompatTextView tv_offer_valid_date;

        @BindView(R.id.tv_additional_info)
        protected AppCompatTextView tv_additional_info;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields and wires the @OnClick method through the matching
            // binding class.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.tv_view_details)
        public void onViewDetailsClick(){
            couponCallback.onDetailsClick(getAdapterPosition());
        }
    }
}
