/*
 * Shows a list of Bike items in a RecyclerView, one row per list entry. onCreateViewHolder
 * inflates the row layout, looks up the image and the two text views, and wraps them in a binding
 * held by the inner ViewHolder. onBindViewHolder fills in the title, the formatted subtitle and
 * the icon, which is loaded through Glide. The list is kept by reference, so changes to it appear
 * only after the RecyclerView is notified.
 */
package app.talvelor.bike.ui.vehicleIntroduction;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.CustomAppCompactTextView;
import app.talvelor.bike.databinding.ItemVehicleIntroductionBinding;
import app.talvelor.bike.models.vehicleIntroductionModel.Bike;
import app.talvelor.bike.util.Util;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

public final class VehicleIntroductionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Bike> bikes;

    /**
     * Adds only the binding to the base holder, so binding code reaches row views without further
     * lookups.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemVehicleIntroductionBinding binding;

        public ViewHolder(ItemVehicleIntroductionBinding itemVehicleIntroductionBinding) {
            super(itemVehicleIntroductionBinding.getRoot());
            this.binding = itemVehicleIntroductionBinding;
        }
    }

    public VehicleIntroductionAdapter(ArrayList<Bike> arrayList) {
        this.bikes = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.bikes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns only this ViewHolder type.
        ViewHolder holder = (ViewHolder) viewHolder;
        // Entries are read at the holder's current adapter position rather than at the passed
        // position; a null entry leaves the row's views untouched.
        if (this.bikes.get(holder.getAdapterPosition()) != null) {
            ItemVehicleIntroductionBinding itemVehicleIntroductionBinding = holder.binding;
            if (this.bikes.get(holder.getAdapterPosition()) != null && this.bikes.get(holder.getAdapterPosition()).getTitle() != null) {
                TextView textView = itemVehicleIntroductionBinding.tvTitle;
                Bike bike = this.bikes.get(holder.getAdapterPosition());
                textView.setText(bike != null ? bike.getTitle() : null);
            }
            Bike bike2 = this.bikes.get(holder.getAdapterPosition());
            if (bike2 != null) {
                String subTitle = bike2.getSubTitle();
                if (subTitle != null) {
                    // The subtitle goes through Util.getFormattedText before display; a null
                    // subtitle skips this step.
                    itemVehicleIntroductionBinding.tvSpecs.setText(Util.getFormattedText(subTitle));
                }
            }
            Bike bike3 = this.bikes.get(holder.getAdapterPosition());
            if (bike3 != null) {
                String iconImage = bike3.getIconImage();
                // A null or empty icon string skips the Glide request entirely.
                if (iconImage != null && (iconImage.length() > 0)) {
                    // Glide.with on the row's context ties the image request to that context's
                    // lifecycle.
                    RequestManager requestManager = Glide.with(holder.itemView.getContext());
                    Bike bike4 = this.bikes.get(holder.getAdapterPosition());
                    requestManager.load(bike4 != null ? bike4.getIconImage() : null).into(itemVehicleIntroductionBinding.ivBike);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates without attaching, because RecyclerView adds rows itself.
        View view = CommonUtils.inflateLayout(viewGroup, R.layout.item_vehicle_introduction, viewGroup, false);
        // missingId is updated before each lookup, so the throw at the end names the first view
        // that was not found; for example, it names tvSpecs when ivBike exists but tvSpecs does
        // not.
        int missingId = R.id.ivBike;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivBike);
        if (appCompatImageView != null) {
            missingId = R.id.tvSpecs;
            CustomAppCompactTextView customAppCompactTextView = (CustomAppCompactTextView) ViewBindings.findChildViewById(view, R.id.tvSpecs);
            if (customAppCompactTextView != null) {
                missingId = R.id.tvTitle;
                CustomAppCompactTextView customAppCompactTextView2 = (CustomAppCompactTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (customAppCompactTextView2 != null) {
                    // Casts the row root to ConstraintLayout, so the layout's root element must be
                    // one.
                    return new ViewHolder(new ItemVehicleIntroductionBinding((ConstraintLayout) view, appCompatImageView, customAppCompactTextView, customAppCompactTextView2));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
