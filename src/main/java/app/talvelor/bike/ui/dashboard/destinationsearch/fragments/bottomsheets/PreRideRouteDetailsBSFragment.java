/*
 * Fragment showing the pre-ride route: the walk to the pickup zone, the trip between zones and the
 * walk to the destination, with a running ETA. initViews reads a
 * DestinationConfirmationResponseModel from the arguments, fills in the addresses and known times,
 * shows placeholders for the rest and asks the view model for a zone-to-zone ETA. Once the sheet
 * is laid out, it reports the sheet height through bottomSheetCallback. updateEtaDisplay adds
 * later durations to walkDurationMinutes, so the title shows the sum of every part seen so far.
 * initViews relies on the binding that createView builds by hand.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.base.KotlinBaseFragmentViewModel;
import app.talvelor.bike.databinding.FragmentDestinationDropRouteBottomSheetBinding;
import app.talvelor.bike.dialogs.countryCodeDialog.ObserverDispatcher;
import app.talvelor.bike.models.destinationSearch.DestinationConfirmationResponseModel;
import app.talvelor.bike.models.destinationSearch.DestinationDetailsModel;
import app.talvelor.bike.models.newbikelocationresponse.ZoneDistanceV2;
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2;
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.BottomSheetToFragmentCallback;
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.FragmentToActivityCallback;
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.DestinationSearchViewModel;

import com.google.android.gms.maps.model.LatLng;

import timber.log.Timber;

public final class PreRideRouteDetailsBSFragment extends KotlinBaseFragmentViewModel<DestinationSearchViewModel> {

    public static final Companion companion = new Companion(0);
    /**
     * Assigned only by createView and null until then.
     */
    public FragmentDestinationDropRouteBottomSheetBinding binding;
    /**
     * The host activity, cast in onAttach; it stays null when the host does not implement
     * FragmentToActivityCallback.
     */
    public FragmentToActivityCallback activityCallback;
    /**
     * Not assigned in this class. Both initViews and the one-shot layout listener call
     * onZoneSelected on it.
     */
    public BottomSheetToFragmentCallback bottomSheetCallback;
    /**
     * Running ETA total: the source zone's duration from initViews plus each rounded-up duration
     * passed to updateEtaDisplay.
     */
    public int walkDurationMinutes = 0;
    /**
     * Read from the "CONFIRMATION_DESTINATION_RESPONSE" argument in initViews; null when there are
     * no arguments.
     */
    public DestinationConfirmationResponseModel confirmationModel;

    public PreRideRouteDetailsBSFragment() {
        // Passes the view model class to the base, so getViewModel() returns a
        // DestinationSearchViewModel.
        super(DestinationSearchViewModel.class);
    }


    @Override
    public final int getLayoutResId() {
        // No layout id is given here; createView below inflates the layout itself.
        return 0;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_destination_drop_route_bottom_sheet, container, false);
        // Holds the id of the view being checked, so when a lookup fails the exception message
        // names that view.
        int missingId = R.id.aiv_move_miracle_icon;
        AppCompatImageView aivMoveMiracleIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.aiv_move_miracle_icon);
        if (aivMoveMiracleIcon != null) {
            missingId = R.id.aiv_walking_man;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.aiv_walking_man) != null) {
                missingId = R.id.aiv_walking_man_two;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.aiv_walking_man_two) != null) {
                    // The root is the ConstraintLayout, and it is passed twice to the binding
                    // constructor, filling both the root slot and a second layout slot.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    TextView tvChangeDestination = (TextView) ViewBindings.findChildViewById(view, R.id.tv_change_destination);
                    if (tvChangeDestination != null) {
                        TextView tvChangeDropLocation = (TextView) ViewBindings.findChildViewById(view, R.id.tv_change_drop_location);
                        if (tvChangeDropLocation != null) {
                            TextView tvClearRoute = (TextView) ViewBindings.findChildViewById(view, R.id.tv_clear_route);
                            if (tvClearRoute != null) {
                                TextView tvDropYuluZoneAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tv_drop_yulu_zone_address);
                                if (tvDropYuluZoneAddress != null) {
                                    TextView tvDropYuluZoneTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_drop_yulu_zone_time);
                                    if (tvDropYuluZoneTime != null) {
                                        TextView tvPickupYuluZoneTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pickup_yulu_zone_time);
                                        if (tvPickupYuluZoneTime != null) {
                                            TextView tvTitleDestinationEta = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_destination_eta);
                                            if (tvTitleDestinationEta != null) {
                                                TextView tvUserDestinationAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tv_user_destination_address);
                                                if (tvUserDestinationAddress != null) {
                                                    TextView tvUserDestinationTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_user_destination_time);
                                                    if (tvUserDestinationTime != null) {
                                                        TextView tvYuluZonePickupAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tv_yulu_zone_pickup_address);
                                                        if (tvYuluZonePickupAddress != null) {
                                                            View vVerticalLine = ViewBindings.findChildViewById(view, R.id.v_vertical_line);
                                                            if (vVerticalLine != null) {
                                                                View vVerticalLineTwo = ViewBindings.findChildViewById(view, R.id.v_vertical_line_two);
                                                                if (vVerticalLineTwo != null) {
                                                                    // Reached only when all 15 child lookups succeed.
                                                                    // The two walking-man icons are required but are not
                                                                    // kept in the binding.
                                                                    binding = new FragmentDestinationDropRouteBottomSheetBinding(layout,
                                                                            aivMoveMiracleIcon, layout, tvChangeDestination, tvChangeDropLocation,
                                                                            tvClearRoute, tvDropYuluZoneAddress, tvDropYuluZoneTime,
                                                                            tvPickupYuluZoneTime, tvTitleDestinationEta, tvUserDestinationAddress,
                                                                            tvUserDestinationTime, tvYuluZonePickupAddress, vVerticalLine,
                                                                            vVerticalLineTwo);
                                                                    return layout;
                                                                }
                                                                missingId = R.id.v_vertical_line_two;
                                                            } else {
                                                                missingId = R.id.v_vertical_line;
                                                            }
                                                        } else {
                                                            missingId = R.id.tv_yulu_zone_pickup_address;
                                                        }
                                                    } else {
                                                        missingId = R.id.tv_user_destination_time;
                                                    }
                                                } else {
                                                    missingId = R.id.tv_user_destination_address;
                                                }
                                            } else {
                                                missingId = R.id.tv_title_destination_eta;
                                            }
                                        } else {
                                            missingId = R.id.tv_pickup_yulu_zone_time;
                                        }
                                    } else {
                                        missingId = R.id.tv_drop_yulu_zone_time;
                                    }
                                } else {
                                    missingId = R.id.tv_drop_yulu_zone_address;
                                }
                            } else {
                                missingId = R.id.tv_clear_route;
                            }
                        } else {
                            missingId = R.id.tv_change_drop_location;
                        }
                    } else {
                        missingId = R.id.tv_change_destination;
                    }
                }
            }
        }
        // Turns the missing id into its full resource name for the message, so a missing
        // tv_clear_route gives "Missing required view with ID: " followed by that name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface throws ClassCastException, which is
            // caught here and leaves activityCallback null.
            activityCallback = (FragmentToActivityCallback)  getActivity();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    /**
     * The duration is divided by 60 and shown as minutes, so it is read as seconds. The method
     * does nothing while the fragment is not added.
     */
    public final void updateEtaDisplay(double duration){
        if (isAdded()){
            Timber.d("before%s",String.valueOf(walkDurationMinutes));
            // Adds the rounded-up minutes to the running total. For example, 125 gives ceil(2.08)
            // = 3, so a total of 4 becomes 7.
            walkDurationMinutes += (int) (Math.ceil(duration / 60));
            Timber.d("after%s",String.valueOf(walkDurationMinutes));

            int etaMinutes = (int) (Math.ceil(duration/60));
            // This label shows only this call's minutes, not the total.
            binding.tvUserDestinationTime.setText("Destination | "+etaMinutes + " min"+" walk");
            // The else branch and the under-60 branch print the same minutes text; only totals of
            // 60 or more switch to hours.
            if (walkDurationMinutes > 1) {
                    if (walkDurationMinutes >= 60) {
                        // Hours are rounded up and kept as a double, so a total of 70 minutes
                        // gives ceil(1.17) = 2.0 and the text "Destination ETA 2.0 hours".
                        double hours = Math.ceil(walkDurationMinutes / 60.0);
                        binding.tvTitleDestinationEta.setText("Destination ETA "+ hours + " hours");
                    } else {
                        binding.tvTitleDestinationEta.setText("Destination ETA "+ walkDurationMinutes + " min");
                    }
            } else {
                binding.tvTitleDestinationEta.setText("Destination ETA "+ walkDurationMinutes + " min");
            }
        }

    }

    @Override
    public final void initViews(View view) {
        Bundle bundle = getArguments();
        if (bundle!= null) {
            // Stays null when the argument is absent.
            confirmationModel = bundle.getParcelable("CONFIRMATION_DESTINATION_RESPONSE");
        }
        // Mode 2 is for change-destination, 0 for clear-route and 1 for change-drop-location;
        // PreRideRouteDetailsClickListener picks its action by that number.
        binding.tvChangeDestination.setOnClickListener(new PreRideRouteDetailsClickListener(this, 2));
        binding.tvClearRoute.setOnClickListener(new PreRideRouteDetailsClickListener(this, 0));
        binding.tvChangeDropLocation.setOnClickListener(new PreRideRouteDetailsClickListener(this, 1));
        // Observes the view model's directions response with this fragment as lifecycle owner, and
        // ObserverDispatcher mode 5 receives each update.
        getViewModel().getDirectionsResponse().observe(this, new ObserverDispatcher(this, 5));
        // Placeholder title, replaced once updateEtaDisplay runs.
        binding.tvTitleDestinationEta.setText("Journey Details");
        // Without a confirmation model, only the listeners, the observer, the placeholder title
        // and the height report are set up.
        if (confirmationModel != null){
            Integer miracleId = AppConstants.BikeCategory.Miracle.id;
            // A null category id falls through to the default icon.
            if (miracleId != null && confirmationModel.getVehicleType() == miracleId.intValue()) {
                binding.aivMoveMiracleIcon.setImageResource(R.drawable.ic_icn_miracle_v4);
            } else {
                binding.aivMoveMiracleIcon.setImageResource(R.drawable.ic_icn_move_v3);
            }
            // Placeholder until updateEtaDisplay writes the walking minutes.
            binding.tvUserDestinationTime.setText("Destination | ... .. .");

            //destination details
            binding.tvUserDestinationAddress.setText(confirmationModel.getDestinationAddress());

            //source zone details
            ZoneDetailV2 sourceZoneModel = confirmationModel.getSourceZoneModel();
            if (sourceZoneModel != null) {
                ZoneDistanceV2 sourceZoneDistance = sourceZoneModel.getZone_distance();
                if (sourceZoneDistance != null) {
                    // The distance was checked non-null just above, so this value is never null
                    // here. The duration is truncated to an int (4.7 shows as "4 min walk"), and
                    // the same truncated value is also added to walkDurationMinutes.
                    Integer sourceZoneDuration = sourceZoneModel.getZone_distance() != null ? (int) sourceZoneModel.getZone_distance().getDuration() : null;
                    if (sourceZoneDuration != null) {
                        binding.tvPickupYuluZoneTime.setText("Pick up Yulu Zone | " + sourceZoneDuration + " min " + "walk");
                    }
                    // update the walking time based on zone
                    walkDurationMinutes += (int)sourceZoneDistance.getDuration();
                } else {
                    // Placeholder shown when the source zone has no distance data.
                    binding.tvPickupYuluZoneTime.setText("Pick up Yulu Zone | ... .. .");

                }
                binding.tvYuluZonePickupAddress.setText(sourceZoneModel.getDescription());

                // destination zone details
                DestinationDetailsModel destinationDetailsModel = confirmationModel.getDestinationDetailsModel();
                // The ETA is requested only when both the source zone and the destination zone are
                // known, from the source zone's coordinates to the destination zone's coordinates.
                if (destinationDetailsModel != null) {
                    DestinationSearchViewModel viewModel = getViewModel();
                    YuluConsumerApplication.getInstance().getString(R.string.secureMapApiKey);
                    viewModel.fetchEtaZoneToZoneETA(new LatLng(sourceZoneModel.getLatitude(), sourceZoneModel.getLongitude()),
                            new LatLng(destinationDetailsModel.getDestinationZoneLatitude(), destinationDetailsModel.getDestinationZoneLongitude()));
                }
            }
            // Checked again outside the source-zone block, so the drop zone name still shows when
            // there is no source zone.
            if (confirmationModel.getDestinationDetailsModel() != null) {
                binding.tvDropYuluZoneTime.setText("Drop off Yulu Zone | ... .. .");
                binding.tvDropYuluZoneAddress.setText(confirmationModel.getDestinationDetailsModel().getDestinationZoneName());
            }
        }
        // report the sheet height once the layout has been measured
        View routeLayout = binding.clRouteDetails;
        // If the view is already measured and no layout is pending, the height is sent at once.
        // Otherwise a one-shot layout listener sends it after the next layout.
        if (routeLayout.isLaidOut() && !routeLayout.isLayoutRequested()) {
            bottomSheetCallback.onZoneSelected(routeLayout.getMeasuredHeight());
        } else {
            routeLayout.addOnLayoutChangeListener(new PreRideRouteDetailsBSFragment$init$$inlined$doOnLayout$1(this));
        }

    }

    public static final class Companion {
        /**
         * The int is ignored; it only selects this constructor.
         */
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
