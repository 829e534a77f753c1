/*
 * Lists destination zones by description with a walking time under each. When a zone's distance is
 * known, the loader is hidden and the duration is shown as bold HTML followed by a string
 * resource. Otherwise the text is hidden and the loader is started and shown.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemDestinationZoneBinding;
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2;
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackCatAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class NearByDestinationZoneAdapter extends RecyclerView.Adapter<NearByDestinationZoneAdapter.BaseViewHolder<ZoneDetailV2>> {
    /**
     * Set in onCreateViewHolder from the parent and used during binding to read the walk string.
     * RecyclerView creates a holder before binding it, so it is set by then.
     */
    public Context context;
    public final ArrayList<ZoneDetailV2> zones;

    public NearByDestinationZoneAdapter(ArrayList<ZoneDetailV2> zones, CallBackCatAdapter callBackCatAdapter) {
        this.zones = zones;
    }

    @Override
    public int getItemCount() {
        return zones.size();
    }

    public final class DestinationZoneHolder extends NearByDestinationZoneAdapter.BaseViewHolder<ZoneDetailV2> {
        public final ItemDestinationZoneBinding binding;
        public DestinationZoneHolder(ItemDestinationZoneBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NearByDestinationZoneAdapter.BaseViewHolder<ZoneDetailV2> holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds a DestinationZoneHolder.
        DestinationZoneHolder zoneHolder = (DestinationZoneHolder) holder;
        ZoneDetailV2 zone = zones.get(position);
        ItemDestinationZoneBinding binding = zoneHolder.binding;
        binding.tvYzName.setText(zones.get(position).getDescription());
        if (zone.getZone_distance() != null) {
            binding.pbTimeToWalk.hide(0);
            binding.pbTimeToWalk.setVisibility(View.GONE);
            // DecimalFormat "#.##" keeps at most two decimals and drops trailing zeros. A duration
            // of 3.0 gives "3 min", 4.5 gives "4.5 min" and 2.346 gives "2.35 min".
            String walkTime = new DecimalFormat("#.##").format(zone.getZone_distance().getDuration()) + " min";
            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24. Older
            // devices use the single-argument form, which is deprecated on newer ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvYzDescription.setText(Html.fromHtml("<b>" + walkTime + " walk</b> "
                        + context.getString(R.string.time_to_walk_zone), Html.FROM_HTML_MODE_LEGACY));
            } else {
                binding.tvYzDescription.setText(Html.fromHtml("<b>" + walkTime + " walk</b> "
                        + context.getString(R.string.time_to_walk_zone)));
            }
            binding.tvYzDescription.setVisibility(View.VISIBLE);
        } else {
            // Distance not known yet: show the progress indicator instead of the walk time
            binding.tvYzDescription.setVisibility(View.GONE);
            binding.pbTimeToWalk.startLoader(0);
            binding.pbTimeToWalk.setVisibility(View.VISIBLE);
        }
    }


    @NonNull
    @Override
    public BaseViewHolder<ZoneDetailV2> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        return new DestinationZoneHolder(ItemDestinationZoneBinding.bind(CommonUtils.inflateLayout(parent, R.layout.item_destination_zone, parent, false)));
    }

    /**
     * Takes a ConstraintLayout, so any item layout wrapped by a subclass must have a
     * ConstraintLayout root.
     */
    public static abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull ConstraintLayout itemView) {
            super(itemView);
        }
    }
}
