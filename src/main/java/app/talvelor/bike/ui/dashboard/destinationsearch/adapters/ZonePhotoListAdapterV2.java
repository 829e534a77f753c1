/*
 * Shows zone photos from an array of URLs, each loaded by Picasso, and opens a full-screen viewer
 * when a photo is tapped. The tap goes through AdapterItemClickListener action 0, which reads this
 * adapter's photoUrls and activity to build and show the dialog.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemYuluZonePhotosBinding;

import com.squareup.picasso.Picasso;

public final class ZonePhotoListAdapterV2 extends RecyclerView.Adapter<ZonePhotoListAdapterV2.ViewHolder> {
    public final String[] photoUrls;
    /**
     * May be null, in which case the click handler skips showing the viewer.
     */
    public final FragmentActivity activity;
    public ZonePhotoListAdapterV2(String[] photoUrls, FragmentActivity activity) {
        this.photoUrls = photoUrls;
        this.activity = activity;
    }


    @Override
    public int getItemCount() {
        return photoUrls.length;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder viewHolder = holder;
        // fit() waits until the image view has a size and scales the image to it, and centerCrop
        // fills that size by cropping. The colour placeholder shows while the image loads.
        Picasso.get().load(photoUrls[position])
                .fit()
                .centerCrop()
                .placeholder(R.color.pale_grey_light)
                .into(viewHolder.binding.ivYuluZonePhotos);

        // Both visibilities are set on every bind because holders are recycled. With two photos,
        // position 0 shows front and middle, and position 1 shows only end.
        if (position==0){
            viewHolder.binding.frontView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.frontView.setVisibility(View.GONE);
        }

        if (position<getItemCount()-1){
            viewHolder.binding.middleView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.middleView.setVisibility(View.GONE);
        }

        if (position==getItemCount()-1){
            viewHolder.binding.endView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.endView.setVisibility(View.GONE);
        }

        // A new listener on every bind carries the current position, so a recycled holder's click
        // opens the photo it now shows.
        viewHolder.binding.layout.setOnClickListener(new AdapterItemClickListener(this, position, 0));
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemYuluZonePhotosBinding.bind(CommonUtils.inflateLayout(parent, R.layout.item_yulu_zone_photos, parent, false)));
    }



    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemYuluZonePhotosBinding binding;
        public ViewHolder(ItemYuluZonePhotosBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
