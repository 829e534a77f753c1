/*
 * Shows past rides as rows of a RecyclerView. onCreateViewHolder inflates the row layout and
 * checks that its four child views exist before wrapping them in a binding. onBindViewHolder fills
 * a row from the PastRideDataV2 at that position: bike info, amount and time text, an icon chosen
 * from bike category and group, and a fare colour from the disabled flag. A row tap goes through a
 * RechargeChipClickListener that receives the holder, this adapter and the position. The list is
 * the one the fragment passed, not a copy.
 */
package app.talvelor.bike.ui.ridehistory.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemRideHistoryBinding;
import app.talvelor.bike.models.pastRide.PastRideDataV2;
import app.talvelor.bike.ui.helpAndSupport.adapter.RechargeChipClickListener;
import app.talvelor.bike.ui.ridehistory.RideHistoryFragment;
import app.talvelor.bike.ui.ridehistory.callbacks.RideHistoryItemClick;

import java.util.ArrayList;
import java.util.List;

public final class RideHistoryAdapter extends RecyclerView.Adapter<RideHistoryAdapter.BaseViewHolder<?>> {
    /**
     * Items are cast to PastRideDataV2 on bind, so the list must hold only that type.
     */
    public final List rides;
    /**
     * The fragment, kept as the callback that receives row taps.
     */
    public final RideHistoryItemClick itemClick;

    public final class ViewHolder extends BaseViewHolder<String> {
        public final ItemRideHistoryBinding binding;

        /**
         * Passes the binding's root ConstraintLayout to BaseViewHolder, so itemView is the whole
         * row.
         */
        public ViewHolder(ItemRideHistoryBinding itemRideHistoryBinding) {
            super(itemRideHistoryBinding.rootView);
            this.binding = itemRideHistoryBinding;
        }
    }

    public RideHistoryAdapter(ArrayList arrayList, RideHistoryFragment rideHistoryFragment) {
        this.rides = arrayList;
        this.itemClick = rideHistoryFragment;
    }

    @Override
    public final int getItemCount() {
        return this.rides.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder<?> viewHolder, int position) {
        BaseViewHolder<?> baseViewHolder = (BaseViewHolder) viewHolder;
        PastRideDataV2 pastRideDataV2 = (PastRideDataV2) this.rides.get(position);
        // The cast holds because onCreateViewHolder only ever returns ViewHolder instances.
        ItemRideHistoryBinding itemRideHistoryBinding = ((ViewHolder) baseViewHolder).binding;
        TextView textView = itemRideHistoryBinding.tvRideTitle;
        RideHistoryAdapter rideHistoryAdapter = RideHistoryAdapter.this;
        textView.setText(((PastRideDataV2) rideHistoryAdapter.rides.get(position)).getBike_info());
        List list = rideHistoryAdapter.rides;
        itemRideHistoryBinding.tvRideFare.setText(((PastRideDataV2) list.get(position)).getAmount());
        itemRideHistoryBinding.tvRideDate.setText(((PastRideDataV2) list.get(position)).getTime_details());
        int bikeCategory = pastRideDataV2.getBikeCategory();
        int bike_group = pastRideDataV2.getBike_group();
        AppConstants.BikeCategory moveCategory = AppConstants.BikeCategory.Move;
        Integer moveId = moveCategory.id;
        // The icon starts as the cycle drawable and is replaced by the first category match, in
        // the order Move, Miracle, Dex. A null category id counts as no match, and a category that
        // matches none of them keeps the cycle icon.
        int iconRes = R.drawable.icon_cycle;
        if (moveId == null || bikeCategory != moveId.intValue()) {
            AppConstants.BikeCategory miracleCategory = AppConstants.BikeCategory.Miracle;
            Integer miracleId = miracleCategory.id;
            if (miracleId == null || bikeCategory != miracleId.intValue()) {
                AppConstants.BikeCategory dexCategory = AppConstants.BikeCategory.Dex;
                Integer dexId = dexCategory.id;
                if (dexId != null && bikeCategory == dexId.intValue()) {
                    iconRes = R.drawable.ic_icn_dex_black;
                }
            } else {
                // Inside Miracle, only the Miracle_2_5 group gets its own icon; Miracle_1,
                // Miracle_2 and any other group all end on ic_icn_miracle_v4. For example, a ride
                // whose group equals Miracle_1's id takes the first else branch and gets
                // ic_icn_miracle_v4.
                AppConstants.BikeGroup miracle1Group = AppConstants.BikeGroup.Miracle_1;
                Integer miracle1Id = miracle1Group.id;
                if (miracle1Id == null || bike_group != miracle1Id.intValue()) {
                    AppConstants.BikeGroup miracle2Group = AppConstants.BikeGroup.Miracle_2;
                    Integer miracle2Id = miracle2Group.id;
                    if (miracle2Id == null || bike_group != miracle2Id.intValue()) {
                        AppConstants.BikeGroup miracle25Group = AppConstants.BikeGroup.Miracle_2_5;
                        Integer miracle25Id = miracle25Group.id;
                        if (miracle25Id != null && bike_group == miracle25Id.intValue()) {
                            iconRes = R.drawable.ic_miracle_2_5_black;
                        } else {
                            iconRes = R.drawable.ic_icn_miracle_v4;
                        }
                    } else {
                        iconRes = R.drawable.ic_icn_miracle_v4;
                    }
                } else {
                    iconRes = R.drawable.ic_icn_miracle_v4;
                }
            }
        } else {
            iconRes = R.drawable.ic_icn_move;
        }
        itemRideHistoryBinding.ivRideType.setImageResource(iconRes);
        // A flag of 0 gives the color_1d1d1d fare colour; every other value, such as 1, gives the
        // dotted_lines colour.
        if (((PastRideDataV2) list.get(position)).is_disabled_line() == 0) {
            itemRideHistoryBinding.tvRideFare.setTextColor(ContextCompat.getColor(((ViewHolder) baseViewHolder).itemView.getContext(), R.color.color_1d1d1d));
        } else {
            itemRideHistoryBinding.tvRideFare.setTextColor(ContextCompat.getColor(((ViewHolder) baseViewHolder).itemView.getContext(), R.color.dotted_lines));
        }
        // Each bind sets a new listener that replaces the one from the row's previous position, so
        // a tap reports the position this row was last bound to.
        baseViewHolder.itemView.setOnClickListener(new RechargeChipClickListener(baseViewHolder, this, position, 7));
    }

    @Override
    public final BaseViewHolder<?> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = CommonUtils.inflateLayout(viewGroup, R.layout.item_ride_history, viewGroup, false);
        // missingId moves to each child id just before that child is looked up, so a failed lookup
        // names the first absent view. For example, if tv_ride_date is missing, the message ends
        // with its resource name.
        int missingId = R.id.iv_ride_type;
        AppCompatImageView ivRideType = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_ride_type);
        if (ivRideType != null) {
            missingId = R.id.tv_ride_date;
            AppCompatTextView tvRideDate = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_ride_date);
            if (tvRideDate != null) {
                missingId = R.id.tv_ride_fare;
                AppCompatTextView tvRideFare = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_ride_fare);
                if (tvRideFare != null) {
                    missingId = R.id.tv_ride_title;
                    AppCompatTextView tvRideTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_ride_title);
                    if (tvRideTitle != null) {
                        // The binding takes the four children and the inflated view as its root,
                        // which must be a ConstraintLayout or the cast throws.
                        ItemRideHistoryBinding binding = new ItemRideHistoryBinding(ivRideType, tvRideDate, tvRideFare, tvRideTitle,
                                (ConstraintLayout) view);
                        return new ViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        /**
         * Holders take a ConstraintLayout, which the row layout's root provides.
         */
        public BaseViewHolder(ConstraintLayout constraintLayout) {
            super(constraintLayout);
        }
    }
}
