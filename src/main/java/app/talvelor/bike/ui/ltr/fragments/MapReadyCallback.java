/*
 * Finishes setting up a Google map once it is ready, for one of two fragment types chosen by an
 * integer kind. For kind 0 it stores the map on the journey fragment and posts a runnable. Then,
 * only when fine or coarse location is granted, it enables the location layer, applies a raw
 * style, builds a MapHelper and subscribes the fragment to its view model's LiveData streams, and
 * finally moves the Google watermark. For any other kind it stores the map and a MapHelper on the
 * landing fragment and styles the map. After the same permission check it sets gestures and
 * listeners and starts live location updates. The object keeps only the fragment and kind given at
 * construction, and kind must match the fragment's class, or the cast in onMapReady fails.
 */
package app.talvelor.bike.ui.ltr.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.lease.models.LeaseStatusResponse;
import app.talvelor.bike.ui.ltr.builders.MapHelper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.moengage.core.internal.utils.CoreUtils;

/**
 * One immutable callback serves both fragment types; which setup runs depends only on kind, so the
 * caller must pair each kind with the matching fragment class.
 */
public final class MapReadyCallback implements OnMapReadyCallback {
    /**
     * Only 0 selects the journey path; every other value, including negatives, goes to the default
     * branch and casts the fragment to RentalLandingFragment.
     */
    public final int kind;
    /**
     * Held for the callback's lifetime and cast inside onMapReady, so its runtime class has to
     * agree with kind.
     */
    public final Fragment fragment;

    /**
     * Nothing is validated here; a kind and fragment that do not match show up only later, as a
     * ClassCastException when the map becomes ready.
     */
    public MapReadyCallback(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        Fragment fragment = this.fragment;
        // kind 0: LtrJourneyMapFragment, otherwise RentalLandingFragment
        switch (this.kind) {
            case 0:
                // Throws ClassCastException if the fragment is not an LtrJourneyMapFragment,
                // before any map field is set.
                LtrJourneyMapFragment mapFragment = (LtrJourneyMapFragment) fragment;
                // Stored before the permission check, so the fragment holds the map even when the
                // setup below stops early.
                mapFragment.googleMap = googleMap;
                // Posting puts the runnable on the main looper's queue, so it runs after this
                // method returns, including when the permission check below returns early.
                new Handler(Looper.getMainLooper()).post(new LtrJourneyMapRunnable(mapFragment, 4));
                Context context = mapFragment.getContext();
                // A permission is granted when checkSelfPermission returns PERMISSION_GRANTED.
                // Either fine or coarse location is enough. A fragment with no context counts as
                // not granted.
                if (context == null || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    // The context is read again for the coarse check, so a fragment without a
                    // context fails both checks and reaches the return.
                    Context contextForCoarse = mapFragment.getContext();
                    if (contextForCoarse == null || ContextCompat.checkSelfPermission(contextForCoarse, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                        // Returning here skips both the map setup and the watermark move, and
                        // unlike the landing path no toast is shown.
                        return;
                    }
                }
                // Reads back the field just assigned; if it is null the whole setup block is
                // skipped, but the watermark move after it still runs.
                GoogleMap fragmentMap = mapFragment.googleMap;
                if (fragmentMap != null) {
                    // Allowed only because a location permission was confirmed above; enabling the
                    // location layer without one makes the Maps SDK throw a SecurityException.
                    fragmentMap.setMyLocationEnabled(true);
                    mapFragment.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    try {
                        // Loading a missing or malformed raw style throws; the exception is logged
                        // and setup goes on with the default map look.
                        mapFragment.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(mapFragment.requireContext(), R.raw.custom_map_four));
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }
                    mapFragment.googleMap.getUiSettings().setRotateGesturesEnabled(true);
                    // Hides the built-in recenter button while the location dot enabled above
                    // stays visible.
                    mapFragment.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    mapFragment.googleMap.getUiSettings().setTiltGesturesEnabled(true);
                    mapFragment.googleMap.setBuildingsEnabled(false);
                    // The helper receives the map, a fixed bike category id, the host activity and
                    // the fragment itself as callback target; requireActivity throws
                    // IllegalStateException if the fragment is detached.
                    mapFragment.mapHelper = new MapHelper(mapFragment.googleMap, AppConstants.BikeCategory.Miracle.id.intValue(), mapFragment.requireActivity(), mapFragment);
                    LeaseStatusResponse leaseStatusResponse = mapFragment.leaseStatusResponse;
                    // A null response counts as false. For example, when the response says to
                    // redirect to KYC, the runnable runs on the main thread 500 ms later;
                    // otherwise nothing is scheduled.
                    if (leaseStatusResponse != null ? leaseStatusResponse.getRedirectToKycScreen() : false) {
                        new Handler(Looper.getMainLooper()).postDelayed(new LtrJourneyMapFragmentInitObserverInlinedRunnableClosure(mapFragment), 500);
                    }
                    // Every observer below is bound to the view lifecycle owner, so each one gets
                    // values only while the view is at least started and is removed when the view
                    // is destroyed; each closure is wrapped in the same adapter type before it is
                    // passed to observe.
                    mapFragment.getViewModel().getAttachLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure2(mapFragment)));
                    // This stream belongs to the application object, not the view model, but its
                    // observer is still tied to this fragment's view lifecycle, so it does not
                    // outlive the view.
                    YuluConsumerApplication.getInstance().liveData.observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure3(mapFragment)));
                    mapFragment.getViewModel().getAssessmentRequestLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure4(mapFragment)));
                    mapFragment.getViewModel().getBikeListLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure5(mapFragment)));
                    mapFragment.getViewModel().getReservationLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure6(mapFragment)));
                    mapFragment.getViewModel().getYMaxLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure7(mapFragment)));
                    mapFragment.getViewModel().getAddOnPlansLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure8(mapFragment)));
                    mapFragment.getViewModel().getPhotoInfoLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure9(mapFragment)));
                    mapFragment.getViewModel().getCancelSwapLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure10(mapFragment)));
                    mapFragment.getViewModel().getKiloBillingLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure11(mapFragment)));
                    mapFragment.getViewModel().getQrVerifyLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure12(mapFragment)));
                    mapFragment.getViewModel().getBuyKiloBillingLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure13(mapFragment)));
                    mapFragment.getViewModel().getZonesBoundaryLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure14(mapFragment)));
                    mapFragment.getViewModel().getOozNudgeLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure15(mapFragment)));
                    mapFragment.getViewModel().getInactiveLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure16(mapFragment)));
                    mapFragment.getViewModel().getBatteryRequestLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure17(mapFragment)));
                    mapFragment.getViewModel().getYMaxSwapLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure18(mapFragment)));
                    mapFragment.getViewModel().getStopRideLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure19(mapFragment)));
                    mapFragment.getViewModel().getPeekHeightLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure20(mapFragment)));
                    mapFragment.getViewModel().getRatingLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure21(mapFragment)));
                    mapFragment.getViewModel().getAttachedBike().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure22(mapFragment)));
                    mapFragment.getViewModel().getDirectionsLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure23(mapFragment)));
                    mapFragment.getViewModel().getDirectionsWalkLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure24(mapFragment)));
                    mapFragment.getViewModel().getRouteLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure25(mapFragment)));
                    mapFragment.getViewModel().getDirectionLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure26(mapFragment)));
                    mapFragment.getViewModel().getSelectedBike().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure27(mapFragment)));
                    mapFragment.getViewModel().getSwapVerifyLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure28(mapFragment)));
                    mapFragment.getViewModel().getLockLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure29(mapFragment)));
                    // a change of the journey's status refreshes the map (the drawn map elements post it again)
                    androidx.lifecycle.Transformations.distinctUntilChanged(mapFragment.getViewModel().getJourneyStatusLiveData()).observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure30(mapFragment)));
                    mapFragment.getViewModel().getReservationFlagLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure31(mapFragment)));
                    mapFragment.getViewModel().getNudgesLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure32(mapFragment)));
                    mapFragment.getViewModel().getLeaseStatusLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure33(mapFragment)));
                    mapFragment.getViewModel().getPreviousRideLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure34(mapFragment)));
                    mapFragment.getViewModel().getApiErrorLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure35(mapFragment)));
                    mapFragment.getViewModel().getPreEndZoneCheckLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure36(mapFragment)));
                    mapFragment.getViewModel().getFeedbackLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure37(mapFragment)));
                    mapFragment.getViewModel().getMarkersShownLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure38(mapFragment)));
                    mapFragment.getViewModel().getBikeSwapResponseLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure39(mapFragment)));
                    mapFragment.getViewModel().getBatterySwapLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure40(mapFragment)));
                    mapFragment.getViewModel().getPaySwapRequestLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure41(mapFragment)));
                    mapFragment.getViewModel().getFreeSwapResponseLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure42(mapFragment)));
                    mapFragment.getViewModel().getSwapRequestLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure43(mapFragment)));
                    // Calling getValue on the lazy holder creates the live location source on
                    // first use, so it is not built until the map is ready and permission is
                    // granted.
                    mapFragment.liveLocationLazy.getValue().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure44(mapFragment)));
                    mapFragment.getViewModel().getProgressLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure45(mapFragment)));
                    mapFragment.getViewModel().getTokenStatusLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure46(mapFragment)));
                    mapFragment.getViewModel().getMessageLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure47(mapFragment)));
                    mapFragment.getViewModel().getAlertLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure48(mapFragment)));
                    mapFragment.getViewModel().getLowBatteryLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure49(mapFragment)));
                    mapFragment.getViewModel().getCommandLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure50(mapFragment)));
                    mapFragment.getViewModel().getFeedbackPopupLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure51(mapFragment)));
                    mapFragment.getViewModel().getFeedbackDetailsLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure52(mapFragment)));
                    mapFragment.getViewModel().getServerEventLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure53(mapFragment)));
                    mapFragment.getViewModel().getShowYMaxIntro().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure54(mapFragment)));
                    mapFragment.getViewModel().getCanAttachLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure55(mapFragment)));
                    mapFragment.getViewModel().getBleDetailsLiveData().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure56(mapFragment)));
                    mapFragment.getViewModel().getEmptyZoneClosed().observe(mapFragment.getViewLifecycleOwner(), new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(new LtrJourneyMapFragmentInitObserverClosure57(mapFragment)));
                    // The helper and the view model now share one mapState object, so changes made
                    // through either one are seen by the other.
                    mapFragment.mapHelper.mapState = mapFragment.getViewModel().mapState;
                    // The fragment itself handles marker and info-window clicks; both listeners
                    // are set only when location permission was granted.
                    mapFragment.googleMap.setOnMarkerClickListener(mapFragment);
                    mapFragment.googleMap.setOnInfoWindowClickListener(mapFragment);
                }
                // Move the Google watermark to the top end, 70% down the screen
                try {
                    // The top margin is 70% of the screen height in pixels. For example, a 2000 px
                    // tall display gives 1400.0, which becomes a 1400 px margin after the int cast
                    // below.
                    double watermarkTop = mapFragment.requireContext().getResources().getDisplayMetrics().heightPixels * 0.7d;
                    // If no view carries this tag, the next line throws a NullPointerException,
                    // which the catch below absorbs.
                    final View findViewWithTag = mapFragment.binding.coordinatorLayout.findViewWithTag("GoogleWatermark");
                    // The cast assumes the watermark sits in a RelativeLayout; any other layout
                    // params class throws ClassCastException, which is also caught.
                    final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findViewWithTag.getLayoutParams();
                    // A subject of 0 removes each rule, so the watermark's default bottom-start
                    // anchoring no longer competes with the new top-end anchoring.
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
                    // The watermark is pinned to the parent's top, and the top margin set below
                    // pushes it down from there.
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    // ALIGN_PARENT_END mirrors to the left edge in right-to-left layouts. The old
                    // LEFT and START rules were cleared above so they cannot pull the view back.
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                    // Margins are raw pixels, not density-scaled: left 0, top as computed, right
                    // 10, bottom 0.
                    layoutParams.setMargins(0, (int) watermarkTop, 10, 0);
                    // Setting the params again requests a new layout, so the watermark moves on
                    // the next layout pass.
                    findViewWithTag.setLayoutParams(layoutParams);
                    // This return keeps control from falling into the default branch, which would
                    // cast the journey fragment to RentalLandingFragment and throw.
                    return;
                } catch (Exception e) {
                    // A failure here is only printed; the map setup and observers done above stay
                    // in place.
                    e.printStackTrace();
                    return;
                }
            default:
                // Reached for any kind other than 0, and throws ClassCastException if the fragment
                // is not a RentalLandingFragment.
                RentalLandingFragment landingFragment = (RentalLandingFragment) fragment;
                landingFragment.googleMap = googleMap;
                // Unlike the journey path, the helper gets null as its callback target and is
                // built before any permission check, so the landing fragment always has a helper
                // once the map is ready.
                landingFragment.mapHelper = new MapHelper(googleMap, AppConstants.BikeCategory.Miracle.id.intValue(), landingFragment.requireActivity(), null);
                try {
                    // Styling comes before the permission check here, so the landing map is styled
                    // even when location access is refused.
                    googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(landingFragment.requireContext(), R.raw.custom_map_four));
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
                Context landingContext = landingFragment.getContext();
                if (landingContext == null || ContextCompat.checkSelfPermission(landingContext, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    Context landingContextForCoarse = landingFragment.getContext();
                    if (landingContextForCoarse == null || ContextCompat.checkSelfPermission(landingContextForCoarse, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                        // With neither permission granted, the user sees a toast and nothing below
                        // runs, so no gestures, click listeners, camera listener or location
                        // updates are set.
                        CoreUtils.showToast(landingFragment.requireContext(), "Please accept location permission from settings");
                        return;
                    }
                }
                // Safe from the Maps SDK's SecurityException only because one of the two location
                // permissions was confirmed just above.
                googleMap.setMyLocationEnabled(true);
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                googleMap.getUiSettings().setRotateGesturesEnabled(true);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                googleMap.getUiSettings().setTiltGesturesEnabled(true);
                googleMap.setBuildingsEnabled(false);
                // The landing fragment takes marker and info-window clicks, as the journey
                // fragment does in its own path.
                googleMap.setOnMarkerClickListener(landingFragment);
                googleMap.setOnInfoWindowClickListener(landingFragment);
                // The idle listener gets the fragment and the map, and is called each time camera
                // movement stops.
                googleMap.setOnCameraIdleListener(new RentalCameraIdleListener(landingFragment, googleMap));
                // The intervals are set on the live location source before the observer is
                // attached below, so updates start with these values.
                landingFragment.getLiveLocation().updateRequestIntervals(1000L, 2000L);
                // This reads the same lazy instance that was configured on the previous line, not
                // a new one.
                // The observer is bound to the view lifecycle, so location updates stop when the
                // landing view is destroyed.
                landingFragment.getLiveLocation().observe(landingFragment.getViewLifecycleOwner(), new RentalLandingFragmentSamAndroidxLifecycleObserverClosure0(new RentalLandingFragmentEnableLocationClosure(landingFragment)));
                // Ends the default branch; nothing follows the switch.
                return;
        }
    }
}
