/*
 * Shows one zone's contents in a horizontal list. newInstance packs a ZoneDetailV2 and a view type
 * into the fragment arguments, and initViews reads them back. For the dex, miracle or move types
 * it builds the matching bike adapter. For the photo type it asks the shared view model to fetch
 * the zone's photos. An empty bike list or a zero photo count shows the empty-state panel instead,
 * with an image and text chosen per type.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.KotlinBaseFragmentViewModel;
import app.talvelor.bike.databinding.FragmentZoneListV2Binding;
import app.talvelor.bike.models.zonesAndBikesResponse.BikeDetail;
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2;
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.DexInsideZoneAdapter;
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.MiraclesInsideZoneAdapter;
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.MovesInsideZoneAdapter;
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.JourneyWithDestinationSearchViewModel;

import java.util.List;

public final class ZoneListFragment extends KotlinBaseFragmentViewModel<JourneyWithDestinationSearchViewModel> {
    /**
     * A static holder for the factory method, so callers write
     * ZoneListFragment.Companion.newInstance.
     */
    public static final Companion Companion = new Companion(0);
    /**
     * These values are the TYPE argument that initViews compares against to choose a branch.
     */
    public static final int MOVE_TYPE = 2;
    public static final int MIRACLE_TYPE = 1;
    public static final int DEX_TYPE = 3;
    public static final int PHOTO_TYPE = 4;
    /**
     * Set in createView, so initViews depends on createView having run first.
     */
    public FragmentZoneListV2Binding binding;
    public ZoneListFragment() {
        super(JourneyWithDestinationSearchViewModel.class);
    }

    public static final class Companion {
        /**
         * The int argument is ignored and construction goes straight to the private constructor.
         */
        public Companion(int i) {
            this();
        }

        /**
         * The keys "ZONES_DATA" and "TYPE" must match the ones initViews reads, or the fragment
         * shows nothing.
         */
        public static ZoneListFragment newInstance(int destinationViewType, ZoneDetailV2 zoneDetail) {
            final ZoneListFragment fragment = new ZoneListFragment();
            final Bundle args = new Bundle();
            args.putParcelable("ZONES_DATA", zoneDetail);
            args.putInt("TYPE", destinationViewType);
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {}
    }

    @Override
    public final int getLayoutResId() {
        // The layout is inflated by hand in createView instead of being named here.
        return 0;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // bind() looks up every required child and throws, naming the id, if one is missing.
        View view = inflater.inflate(R.layout.fragment_zone_list_v2, container, false);
        binding = FragmentZoneListV2Binding.bind(view);
        return binding.getRoot();
    }

    @Override
    public final void initViews(View view) {
        // The observer is registered with the fragment as its lifecycle owner, so it receives
        // updates only while the fragment is active.
        getViewModel().getBoundaryLiveData().observe(this, new SearchAddressObserver(this, 3));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvListData.setLayoutManager(linearLayoutManager);
        Bundle arguments = getArguments();
        if (arguments != null) {
            ZoneDetailV2 zoneData = arguments.getParcelable("ZONES_DATA");
            // getInt returns 0 when TYPE is absent. 0 matches no branch, so the list stays empty
            // and the empty-state panel keeps its layout default.
            int destinationViewType = arguments.getInt("TYPE");
            if (destinationViewType == DEX_TYPE) {
                if (zoneData != null) {
                    List<BikeDetail> dexBikes = zoneData.getDex_bikes();
                    // A null list sets neither the adapter nor the empty panel. Only a non-null
                    // empty list shows the no-vehicle message.
                    if (dexBikes != null) {
                        if (!dexBikes.isEmpty()) {
                            DexInsideZoneAdapter insideZoneAdapter = new DexInsideZoneAdapter(dexBikes);
                            // A non-empty list replaces any empty-state panel with the dex bike
                            // adapter.
                            binding.rvListData.setAdapter(insideZoneAdapter);
                            binding.llEmptyParent.setVisibility(View.GONE);
                        } else {
                            binding.llEmptyParent.setVisibility(View.VISIBLE);
                            binding.ivEmptyImage.setImageResource(R.drawable.ic_dex_2_5);
                            binding.tvEmptyText.setText(getString(R.string.no_vehicle_available));
                        }
                    }
                }
            } else if (destinationViewType == MIRACLE_TYPE) {
                if (zoneData != null) {
                    List<BikeDetail> miracleBikes = zoneData.getMiracle_bikes();
                    if (miracleBikes != null) {
                        if (!miracleBikes.isEmpty()) {
                            // Same pattern as the dex branch, using the zone's miracle bike list
                            // and the miracle empty-state image.
                            MiraclesInsideZoneAdapter insideZoneAdapter = new MiraclesInsideZoneAdapter(miracleBikes);
                            binding.rvListData.setAdapter(insideZoneAdapter);
                            binding.llEmptyParent.setVisibility(View.GONE);
                        } else {
                            binding.llEmptyParent.setVisibility(View.VISIBLE);
                            binding.ivEmptyImage.setImageResource(R.drawable.ic_miracle_1_x);
                            binding.tvEmptyText.setText(getString(R.string.no_vehicle_available));
                        }
                    }
                }

            } else if (destinationViewType == MOVE_TYPE) {
                if (zoneData != null) {
                    List<BikeDetail> moveBikes = zoneData.getMove_bikes();
                    if (moveBikes != null) {
                        if (!moveBikes.isEmpty()) {
                            // Same pattern again, using the zone's move bike list and the move
                            // empty-state image.
                            MovesInsideZoneAdapter insideZoneAdapter = new MovesInsideZoneAdapter(moveBikes);
                            binding.rvListData.setAdapter(insideZoneAdapter);
                            binding.llEmptyParent.setVisibility(View.GONE);
                        } else {
                            binding.llEmptyParent.setVisibility(View.VISIBLE);
                            binding.ivEmptyImage.setImageResource(R.drawable.ic_move_1_x);
                            binding.tvEmptyText.setText(getString(R.string.no_vehicle_available));
                        }
                    }
                }
            } else if (destinationViewType == PHOTO_TYPE) {
                if (zoneData != null) {
                    // A positive photo count starts a fetch by zone id and hides the empty panel.
                    // No adapter is set on the list in this branch.
                    if (zoneData.getYz_photo_count() > 0) {
                        getViewModel().fetchPhotosOfZoneById(zoneData.getId());
                        binding.llEmptyParent.setVisibility(View.GONE);
                    } else {
                        binding.llEmptyParent.setVisibility(View.VISIBLE);
                        binding.ivEmptyImage.setImageResource(R.drawable.ic_icn_photo);
                        binding.tvEmptyText.setText(getString(R.string.yz_no_photo));
                    }
                } else {
                    // Only the photo type reports missing zone data. The bike types do nothing
                    // silently when zoneData is null.
                    showToastIfAttached("No photos available");
                }
            }

        }
    }
}
