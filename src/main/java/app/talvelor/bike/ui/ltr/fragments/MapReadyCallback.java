package app.talvelor.bike.ui.ltr.fragments;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.base.LocationLiveData;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.FragmentLtrJourneyMapBinding;
import app.talvelor.bike.lease.models.LeaseStatusResponse;
import app.talvelor.bike.ui.ltr.builders.MapHelper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.moengage.core.internal.utils.CoreUtils;

/**
 * Single OnMapReadyCallback shared by two fragments. kind chooses the branch, and the fragment
 * passed in must match it or the cast in that branch throws ClassCastException.
 */
public final class MapReadyCallback implements OnMapReadyCallback {
    public final int kind;
    public final Fragment fragment;

    /**
     * kind must be 0 for an LtrJourneyMapFragment. Any other value is treated as a
     * RentalLandingFragment.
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
                LtrJourneyMapFragment mapFragment = (LtrJourneyMapFragment) fragment;
                // The map is stored before anything else in this branch. The posted runnable and
                // the setup that follows read it from the fragment field, not from the parameter.
                mapFragment.googleMap = googleMap;
                // The runnable is posted, not run, so it executes on a later main-loop turn. By
                // then the googleMap field assigned just above is already set, and so are the rest
                // of this method's synchronous steps.
                new Handler(Looper.getMainLooper()).post(new LtrJourneyMapRunnable(mapFragment, 4));
                Context context = mapFragment.getContext();
                // A permission is granted when checkSelfPermission returns 0 (PERMISSION_GRANTED).
                // Either fine or coarse location is enough. A fragment with no context counts as
                // not granted.
                if (context == null || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    Context context1 = mapFragment.getContext();
                    if (context1 == null || ContextCompat.checkSelfPermission(context1, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                        // Without any location permission this returns before the map is
                        // configured, before mapHelper is built and before any observer is
                        // registered. The watermark move below is skipped too, because it sits
                        // after this early return.
                        return;
                    }
                }
                GoogleMap googleMap2 = mapFragment.googleMap;
                if (googleMap2 != null) {
                    // setMyLocationEnabled needs a location permission, so it must stay after the
                    // check above. Moving it earlier can throw SecurityException.
                    googleMap2.setMyLocationEnabled(true);
                    GoogleMap googleMap3 = mapFragment.googleMap;
                    (googleMap3 == null ? null : googleMap3).setMapType(1);
                    try {
                        GoogleMap googleMap4 = mapFragment.googleMap;
                        (googleMap4 == null ? null : googleMap4).setMapStyle(MapStyleOptions.loadRawResourceStyle(mapFragment.requireContext(), R.raw.custom_map_four));
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }
                    GoogleMap googleMap5 = mapFragment.googleMap;
                    (googleMap5 == null ? null : googleMap5).getUiSettings().setRotateGesturesEnabled(true);
                    GoogleMap googleMap6 = mapFragment.googleMap;
                    (googleMap6 == null ? null : googleMap6).getUiSettings().setMyLocationButtonEnabled(false);
                    GoogleMap googleMap7 = mapFragment.googleMap;
                    (googleMap7 == null ? null : googleMap7).getUiSettings().setTiltGesturesEnabled(true);
                    GoogleMap googleMap8 = mapFragment.googleMap;
                    (googleMap8 == null ? null : googleMap8).setBuildingsEnabled(false);
                    GoogleMap googleMap9 = mapFragment.googleMap;
                    // mapHelper must exist before the observers below are registered. A LiveData
                    // that already holds a value delivers it as soon as the view lifecycle is at
                    // least STARTED, and those handlers may read mapHelper.
                    mapFragment.mapHelper = new MapHelper(googleMap9 == null ? null : googleMap9, AppConstants.BikeCategory.Miracle.id.intValue(), mapFragment.requireActivity(), mapFragment);
                    LeaseStatusResponse leaseStatusResponse = mapFragment.leaseStatusResponse;
                    // A null leaseStatusResponse is treated as "no redirect". The 500 ms delay
                    // lets this setup finish and the map settle before the redirect work runs.
                    if (leaseStatusResponse != null ? leaseStatusResponse.getRedirectToKycScreen() : false) {
                        new Handler(Looper.getMainLooper()).postDelayed(new LtrJourneyMapFragmentInitObserverInlinedRunnableClosure(mapFragment), 500);
                    }
                    // Each observer below is bound to the view lifecycle owner, not the fragment.
                    // Observation therefore stops when the view is destroyed and restarts cleanly
                    // if the view is recreated and this callback runs again.
                    LiveData liveData2 = mapFragment.getViewModel().getAttachLiveData();
                    LifecycleOwner viewLifecycleOwner2 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure2 closure2 = new LtrJourneyMapFragmentInitObserverClosure2(mapFragment);
                    liveData2.observe(viewLifecycleOwner2, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure2));
                    // This source comes from the application instance rather than the view model.
                    // Because of that, it outlives the fragment, and its last value is replayed to
                    // each new view.
                    LiveData dummyZoningsLiveData = YuluConsumerApplication.getInstance().liveData;
                    LifecycleOwner viewLifecycleOwner3 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure3 closure3 = new LtrJourneyMapFragmentInitObserverClosure3(mapFragment);
                    dummyZoningsLiveData.observe(viewLifecycleOwner3, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure3));
                    LiveData liveData4 = mapFragment.getViewModel().getAssessmentRequestLiveData();
                    LifecycleOwner viewLifecycleOwner4 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure4 closure4 = new LtrJourneyMapFragmentInitObserverClosure4(mapFragment);
                    liveData4.observe(viewLifecycleOwner4, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure4));
                    LiveData liveData5 = mapFragment.getViewModel().getBikeListLiveData();
                    LifecycleOwner viewLifecycleOwner5 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure5 closure5 = new LtrJourneyMapFragmentInitObserverClosure5(mapFragment);
                    liveData5.observe(viewLifecycleOwner5, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure5));
                    LiveData liveData6 = mapFragment.getViewModel().getReservationLiveData();
                    LifecycleOwner viewLifecycleOwner6 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure6 closure6 = new LtrJourneyMapFragmentInitObserverClosure6(mapFragment);
                    liveData6.observe(viewLifecycleOwner6, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure6));
                    LiveData liveData7 = mapFragment.getViewModel().getYMaxLiveData();
                    LifecycleOwner viewLifecycleOwner7 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure7 closure7 = new LtrJourneyMapFragmentInitObserverClosure7(mapFragment);
                    liveData7.observe(viewLifecycleOwner7, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure7));
                    LiveData liveData8 = mapFragment.getViewModel().getAddOnPlansLiveData();
                    LifecycleOwner viewLifecycleOwner8 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure8 closure8 = new LtrJourneyMapFragmentInitObserverClosure8(mapFragment);
                    liveData8.observe(viewLifecycleOwner8, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure8));
                    LiveData liveData9 = mapFragment.getViewModel().getPhotoInfoLiveData();
                    LifecycleOwner viewLifecycleOwner9 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure9 closure9 = new LtrJourneyMapFragmentInitObserverClosure9(mapFragment);
                    liveData9.observe(viewLifecycleOwner9, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure9));
                    LiveData liveData10 = mapFragment.getViewModel().getCancelSwapLiveData();
                    LifecycleOwner viewLifecycleOwner10 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure10 closure10 = new LtrJourneyMapFragmentInitObserverClosure10(mapFragment);
                    liveData10.observe(viewLifecycleOwner10, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure10));
                    LiveData liveData11 = mapFragment.getViewModel().getKiloBillingLiveData();
                    LifecycleOwner viewLifecycleOwner11 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure11 closure11 = new LtrJourneyMapFragmentInitObserverClosure11(mapFragment);
                    liveData11.observe(viewLifecycleOwner11, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure11));
                    LiveData liveData12 = mapFragment.getViewModel().getQrVerifyLiveData();
                    LifecycleOwner viewLifecycleOwner12 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure12 closure12 = new LtrJourneyMapFragmentInitObserverClosure12(mapFragment);
                    liveData12.observe(viewLifecycleOwner12, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure12));
                    LiveData liveData13 = mapFragment.getViewModel().getBuyKiloBillingLiveData();
                    LifecycleOwner viewLifecycleOwner13 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure13 closure13 = new LtrJourneyMapFragmentInitObserverClosure13(mapFragment);
                    liveData13.observe(viewLifecycleOwner13, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure13));
                    LiveData liveData14 = mapFragment.getViewModel().getZonesBoundaryLiveData();
                    LifecycleOwner viewLifecycleOwner14 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure14 closure14 = new LtrJourneyMapFragmentInitObserverClosure14(mapFragment);
                    liveData14.observe(viewLifecycleOwner14, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure14));
                    LiveData liveData15 = mapFragment.getViewModel().getOozNudgeLiveData();
                    LifecycleOwner viewLifecycleOwner15 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure15 closure15 = new LtrJourneyMapFragmentInitObserverClosure15(mapFragment);
                    liveData15.observe(viewLifecycleOwner15, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure15));
                    LiveData liveData16 = mapFragment.getViewModel().getInactiveLiveData();
                    LifecycleOwner viewLifecycleOwner16 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure16 closure16 = new LtrJourneyMapFragmentInitObserverClosure16(mapFragment);
                    liveData16.observe(viewLifecycleOwner16, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure16));
                    LiveData liveData17 = mapFragment.getViewModel().getBatteryRequestLiveData();
                    LifecycleOwner viewLifecycleOwner17 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure17 closure17 = new LtrJourneyMapFragmentInitObserverClosure17(mapFragment);
                    liveData17.observe(viewLifecycleOwner17, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure17));
                    LiveData liveData18 = mapFragment.getViewModel().getYMaxSwapLiveData();
                    LifecycleOwner viewLifecycleOwner18 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure18 closure18 = new LtrJourneyMapFragmentInitObserverClosure18(mapFragment);
                    liveData18.observe(viewLifecycleOwner18, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure18));
                    LiveData liveData19 = mapFragment.getViewModel().getStopRideLiveData();
                    LifecycleOwner viewLifecycleOwner19 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure19 closure19 = new LtrJourneyMapFragmentInitObserverClosure19(mapFragment);
                    liveData19.observe(viewLifecycleOwner19, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure19));
                    LiveData liveData20 = mapFragment.getViewModel().getPeekHeightLiveData();
                    LifecycleOwner viewLifecycleOwner20 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure20 closure20 = new LtrJourneyMapFragmentInitObserverClosure20(mapFragment);
                    liveData20.observe(viewLifecycleOwner20, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure20));
                    LiveData liveData21 = mapFragment.getViewModel().getRatingLiveData();
                    LifecycleOwner viewLifecycleOwner21 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure21 closure21 = new LtrJourneyMapFragmentInitObserverClosure21(mapFragment);
                    liveData21.observe(viewLifecycleOwner21, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure21));
                    LiveData liveData22 = mapFragment.getViewModel().getAttachedBike();
                    LifecycleOwner viewLifecycleOwner22 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure22 closure22 = new LtrJourneyMapFragmentInitObserverClosure22(mapFragment);
                    liveData22.observe(viewLifecycleOwner22, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure22));
                    LiveData liveData23 = mapFragment.getViewModel().getDirectionsLiveData();
                    LifecycleOwner viewLifecycleOwner23 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure23 closure23 = new LtrJourneyMapFragmentInitObserverClosure23(mapFragment);
                    liveData23.observe(viewLifecycleOwner23, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure23));
                    LiveData liveData24 = mapFragment.getViewModel().getDirectionsWalkLiveData();
                    LifecycleOwner viewLifecycleOwner24 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure24 closure24 = new LtrJourneyMapFragmentInitObserverClosure24(mapFragment);
                    liveData24.observe(viewLifecycleOwner24, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure24));
                    LiveData liveData25 = mapFragment.getViewModel().getRouteLiveData();
                    LifecycleOwner viewLifecycleOwner25 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure25 closure25 = new LtrJourneyMapFragmentInitObserverClosure25(mapFragment);
                    liveData25.observe(viewLifecycleOwner25, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure25));
                    LiveData liveData26 = mapFragment.getViewModel().getDirectionLiveData();
                    LifecycleOwner viewLifecycleOwner26 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure26 closure26 = new LtrJourneyMapFragmentInitObserverClosure26(mapFragment);
                    liveData26.observe(viewLifecycleOwner26, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure26));
                    LiveData liveData27 = mapFragment.getViewModel().getSelectedBike();
                    LifecycleOwner viewLifecycleOwner27 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure27 closure27 = new LtrJourneyMapFragmentInitObserverClosure27(mapFragment);
                    liveData27.observe(viewLifecycleOwner27, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure27));
                    LiveData liveData28 = mapFragment.getViewModel().getSwapVerifyLiveData();
                    LifecycleOwner viewLifecycleOwner28 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure28 closure28 = new LtrJourneyMapFragmentInitObserverClosure28(mapFragment);
                    liveData28.observe(viewLifecycleOwner28, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure28));
                    LiveData liveData29 = mapFragment.getViewModel().getLockLiveData();
                    LifecycleOwner viewLifecycleOwner29 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure29 closure29 = new LtrJourneyMapFragmentInitObserverClosure29(mapFragment);
                    liveData29.observe(viewLifecycleOwner29, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure29));
                    // a change of the journey's status refreshes the map (the drawn map elements post it again)
                    LiveData liveData30 = androidx.lifecycle.Transformations.distinctUntilChanged(mapFragment.getViewModel().getJourneyStatusLiveData());
                    LifecycleOwner viewLifecycleOwner30 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure30 closure30 = new LtrJourneyMapFragmentInitObserverClosure30(mapFragment);
                    liveData30.observe(viewLifecycleOwner30, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure30));
                    LiveData liveData31 = mapFragment.getViewModel().getReservationFlagLiveData();
                    LifecycleOwner viewLifecycleOwner31 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure31 closure31 = new LtrJourneyMapFragmentInitObserverClosure31(mapFragment);
                    liveData31.observe(viewLifecycleOwner31, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure31));
                    LiveData liveData32 = mapFragment.getViewModel().getNudgesLiveData();
                    LifecycleOwner viewLifecycleOwner32 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure32 closure32 = new LtrJourneyMapFragmentInitObserverClosure32(mapFragment);
                    liveData32.observe(viewLifecycleOwner32, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure32));
                    LiveData liveData33 = mapFragment.getViewModel().getLeaseStatusLiveData();
                    LifecycleOwner viewLifecycleOwner33 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure33 closure33 = new LtrJourneyMapFragmentInitObserverClosure33(mapFragment);
                    liveData33.observe(viewLifecycleOwner33, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure33));
                    LiveData liveData34 = mapFragment.getViewModel().getPreviousRideLiveData();
                    LifecycleOwner viewLifecycleOwner34 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure34 closure34 = new LtrJourneyMapFragmentInitObserverClosure34(mapFragment);
                    liveData34.observe(viewLifecycleOwner34, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure34));
                    LiveData liveData35 = mapFragment.getViewModel().getApiErrorLiveData();
                    LifecycleOwner viewLifecycleOwner35 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure35 closure35 = new LtrJourneyMapFragmentInitObserverClosure35(mapFragment);
                    liveData35.observe(viewLifecycleOwner35, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure35));
                    LiveData liveData36 = mapFragment.getViewModel().getPreEndZoneCheckLiveData();
                    LifecycleOwner viewLifecycleOwner36 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure36 closure36 = new LtrJourneyMapFragmentInitObserverClosure36(mapFragment);
                    liveData36.observe(viewLifecycleOwner36, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure36));
                    LiveData liveData37 = mapFragment.getViewModel().getFeedbackLiveData();
                    LifecycleOwner viewLifecycleOwner37 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure37 closure37 = new LtrJourneyMapFragmentInitObserverClosure37(mapFragment);
                    liveData37.observe(viewLifecycleOwner37, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure37));
                    LiveData liveData38 = mapFragment.getViewModel().getMarkersShownLiveData();
                    LifecycleOwner viewLifecycleOwner38 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure38 closure38 = new LtrJourneyMapFragmentInitObserverClosure38(mapFragment);
                    liveData38.observe(viewLifecycleOwner38, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure38));
                    LiveData liveData39 = mapFragment.getViewModel().getBikeSwapResponseLiveData();
                    LifecycleOwner viewLifecycleOwner39 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure39 closure39 = new LtrJourneyMapFragmentInitObserverClosure39(mapFragment);
                    liveData39.observe(viewLifecycleOwner39, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure39));
                    LiveData liveData40 = mapFragment.getViewModel().getBatterySwapLiveData();
                    LifecycleOwner viewLifecycleOwner40 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure40 closure40 = new LtrJourneyMapFragmentInitObserverClosure40(mapFragment);
                    liveData40.observe(viewLifecycleOwner40, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure40));
                    LiveData liveData41 = mapFragment.getViewModel().getPaySwapRequestLiveData();
                    LifecycleOwner viewLifecycleOwner41 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure41 closure41 = new LtrJourneyMapFragmentInitObserverClosure41(mapFragment);
                    liveData41.observe(viewLifecycleOwner41, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure41));
                    LiveData liveData42 = mapFragment.getViewModel().getFreeSwapResponseLiveData();
                    LifecycleOwner viewLifecycleOwner42 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure42 closure42 = new LtrJourneyMapFragmentInitObserverClosure42(mapFragment);
                    liveData42.observe(viewLifecycleOwner42, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure42));
                    LiveData liveData43 = mapFragment.getViewModel().getSwapRequestLiveData();
                    LifecycleOwner viewLifecycleOwner43 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure43 closure43 = new LtrJourneyMapFragmentInitObserverClosure43(mapFragment);
                    liveData43.observe(viewLifecycleOwner43, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure43));
                    // The location source is fetched from the lazy holder. Calling getValue here
                    // is what creates it on first use, and observing it starts location updates
                    // while the view is active.
                    LiveData observe = (LocationLiveData) mapFragment.liveLocationLazy.getValue();
                    LifecycleOwner viewLifecycleOwner44 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure44 closure44 = new LtrJourneyMapFragmentInitObserverClosure44(mapFragment);
                    observe.observe(viewLifecycleOwner44, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure44));
                    // From this point the view-model field number is one lower than the local
                    // variable name. Keep the field and the closure with the same number paired
                    // when editing.
                    LiveData liveData46 = mapFragment.getViewModel().getProgressLiveData();
                    LifecycleOwner viewLifecycleOwner45 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure45 closure45 = new LtrJourneyMapFragmentInitObserverClosure45(mapFragment);
                    liveData46.observe(viewLifecycleOwner45, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure45));
                    LiveData liveData47 = mapFragment.getViewModel().getTokenStatusLiveData();
                    LifecycleOwner viewLifecycleOwner46 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure46 closure46 = new LtrJourneyMapFragmentInitObserverClosure46(mapFragment);
                    liveData47.observe(viewLifecycleOwner46, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure46));
                    LiveData liveData48 = mapFragment.getViewModel().getMessageLiveData();
                    LifecycleOwner viewLifecycleOwner47 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure47 closure47 = new LtrJourneyMapFragmentInitObserverClosure47(mapFragment);
                    liveData48.observe(viewLifecycleOwner47, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure47));
                    LiveData liveData49 = mapFragment.getViewModel().getAlertLiveData();
                    LifecycleOwner viewLifecycleOwner48 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure48 closure48 = new LtrJourneyMapFragmentInitObserverClosure48(mapFragment);
                    liveData49.observe(viewLifecycleOwner48, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure48));
                    LiveData liveData50 = mapFragment.getViewModel().getLowBatteryLiveData();
                    LifecycleOwner viewLifecycleOwner49 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure49 closure49 = new LtrJourneyMapFragmentInitObserverClosure49(mapFragment);
                    liveData50.observe(viewLifecycleOwner49, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure49));
                    LiveData liveData51 = mapFragment.getViewModel().getCommandLiveData();
                    LifecycleOwner viewLifecycleOwner50 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure50 closure50 = new LtrJourneyMapFragmentInitObserverClosure50(mapFragment);
                    liveData51.observe(viewLifecycleOwner50, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure50));
                    LiveData liveData52 = mapFragment.getViewModel().getFeedbackPopupLiveData();
                    LifecycleOwner viewLifecycleOwner51 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure51 closure51 = new LtrJourneyMapFragmentInitObserverClosure51(mapFragment);
                    liveData52.observe(viewLifecycleOwner51, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure51));
                    LiveData liveData53 = mapFragment.getViewModel().getFeedbackDetailsLiveData();
                    LifecycleOwner viewLifecycleOwner52 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure52 closure52 = new LtrJourneyMapFragmentInitObserverClosure52(mapFragment);
                    liveData53.observe(viewLifecycleOwner52, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure52));
                    LiveData liveData54 = mapFragment.getViewModel().getServerEventLiveData();
                    LifecycleOwner viewLifecycleOwner53 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure53 closure53 = new LtrJourneyMapFragmentInitObserverClosure53(mapFragment);
                    liveData54.observe(viewLifecycleOwner53, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure53));
                    LiveData liveData55 = mapFragment.getViewModel().getShowYMaxIntro();
                    LifecycleOwner viewLifecycleOwner54 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure54 closure54 = new LtrJourneyMapFragmentInitObserverClosure54(mapFragment);
                    liveData55.observe(viewLifecycleOwner54, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure54));
                    LiveData liveData56 = mapFragment.getViewModel().getCanAttachLiveData();
                    LifecycleOwner viewLifecycleOwner55 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure55 closure55 = new LtrJourneyMapFragmentInitObserverClosure55(mapFragment);
                    liveData56.observe(viewLifecycleOwner55, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure55));
                    LiveData liveData57 = mapFragment.getViewModel().getBleDetailsLiveData();
                    LifecycleOwner viewLifecycleOwner56 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure56 closure56 = new LtrJourneyMapFragmentInitObserverClosure56(mapFragment);
                    liveData57.observe(viewLifecycleOwner56, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure56));
                    LiveData liveData58 = mapFragment.getViewModel().getEmptyZoneClosed();
                    LifecycleOwner viewLifecycleOwner57 = mapFragment.getViewLifecycleOwner();
                    LtrJourneyMapFragmentInitObserverClosure57 closure57 = new LtrJourneyMapFragmentInitObserverClosure57(mapFragment);
                    liveData58.observe(viewLifecycleOwner57, new LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0(closure57));
                    MapHelper mapHelper = mapFragment.mapHelper;
                    (mapHelper == null ? null : mapHelper).mapState = mapFragment.getViewModel().mapState;
                    GoogleMap googleMap10 = mapFragment.googleMap;
                    (googleMap10 == null ? null : googleMap10).setOnMarkerClickListener(mapFragment);
                    GoogleMap googleMap11 = mapFragment.googleMap;
                    (googleMap11 == null ? null : googleMap11).setOnInfoWindowClickListener(mapFragment);
                }
                // Move the Google watermark to the top end, 70% down the screen
                try {
                    // The top margin is 70% of the full display height in pixels, not of the map
                    // view's height. For example, a 2400 px tall display gives 1680 px, so the
                    // watermark sits about the same distance from the top whatever the map's size.
                    double watermarkTop = mapFragment.requireContext().getResources().getDisplayMetrics().heightPixels * 0.7d;
                    FragmentLtrJourneyMapBinding fragmentLtrJourneyMapBinding = mapFragment.binding;
                    // The watermark is looked up by the tag the maps SDK gives it, not by an id
                    // from this app. If no view carries the tag, findViewWithTag returns null, and
                    // the next line throws into the catch below, leaving the map usable with the
                    // watermark where it was.
                    final View findViewWithTag = (fragmentLtrJourneyMapBinding == null ? null : fragmentLtrJourneyMapBinding).coordinatorLayout.findViewWithTag("GoogleWatermark");
                    // This cast holds only while the watermark's parent is a RelativeLayout. Any
                    // other parent throws ClassCastException, which the catch below absorbs.
                    final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findViewWithTag.getLayoutParams();
                    // Rule verbs follow the RelativeLayout constants: 12, 9 and 20 are
                    // ALIGN_PARENT_BOTTOM, ALIGN_PARENT_LEFT and ALIGN_PARENT_START. A subject of
                    // 0 removes each rule, so the watermark's default bottom-start anchoring no
                    // longer competes with the new top-end anchoring.
                    layoutParams.addRule(12, 0);
                    layoutParams.addRule(9, 0);
                    layoutParams.addRule(20, 0);
                    // 10 is ALIGN_PARENT_TOP and -1 is RelativeLayout.TRUE. The watermark is
                    // pinned to the parent's top, and the top margin set below pushes it down from
                    // there.
                    layoutParams.addRule(10, -1);
                    // 21 is ALIGN_PARENT_END, which mirrors to the left edge in right-to-left
                    // layouts. The old LEFT and START rules were cleared above so they cannot pull
                    // the view back.
                    layoutParams.addRule(21, -1);
                    // The margins are in raw pixels: top is the truncated 70% value and end gets a
                    // fixed 10 px. Nothing is scaled by density, so the end gap looks narrower on
                    // dense screens.
                    layoutParams.setMargins(0, (int) watermarkTop, 10, 0);
                    findViewWithTag.setLayoutParams(layoutParams);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                // In this branch mapHelper is built before the permission check, so it exists even
                // when permission is denied and the method returns early. Its last argument is
                // null, whereas the journey branch passes the fragment.
                RentalLandingFragment landingFragment = (RentalLandingFragment) fragment;
                landingFragment.googleMap = googleMap;
                landingFragment.mapHelper = new MapHelper(googleMap, AppConstants.BikeCategory.Miracle.id.intValue(), landingFragment.requireActivity(), null);
                try {
                    // The style is applied before the permission check, so a user without location
                    // permission still sees the styled map.
                    googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(landingFragment.requireContext(), R.raw.custom_map_four));
                } catch (Exception e3) {
                    CommonUtils.logException(e3);
                }
                Context context2 = landingFragment.getContext();
                if (context2 == null || ContextCompat.checkSelfPermission(context2, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    Context context3 = landingFragment.getContext();
                    if (context3 == null || ContextCompat.checkSelfPermission(context3, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                        // On denial the message about settings is passed along and setup stops. No
                        // listeners, camera-idle handling or location observer are registered in
                        // that case.
                        CoreUtils.showToast(landingFragment.requireContext(), "Please accept location permission from settings");
                        return;
                    }
                }
                // This is safe to call only because the permission check above passed.
                googleMap.setMyLocationEnabled(true);
                googleMap.setMapType(1);
                googleMap.getUiSettings().setRotateGesturesEnabled(true);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                googleMap.getUiSettings().setTiltGesturesEnabled(true);
                googleMap.setBuildingsEnabled(false);
                googleMap.setOnMarkerClickListener(landingFragment);
                googleMap.setOnInfoWindowClickListener(landingFragment);
                // The camera-idle listener receives both the fragment and this map instance, so it
                // does not depend on the fragment's field.
                googleMap.setOnCameraIdleListener(new RentalCameraIdleListener(landingFragment, googleMap));
                LocationLiveData locationLiveData2 = landingFragment.getLiveLocation();
                // The location request intervals are set before observation starts, so the first
                // request already uses them. The values are 1000 ms and 2000 ms, in the order the
                // method takes them.
                locationLiveData2.updateRequestIntervals(1000L, 2000L);
                // This reads the same lazy instance that was configured on the previous line, not
                // a new one.
                LiveData liveData59 = landingFragment.getLiveLocation();
                LifecycleOwner viewLifecycleOwner58 = landingFragment.getViewLifecycleOwner();
                RentalLandingFragmentEnableLocationClosure enableLocationClosure = new RentalLandingFragmentEnableLocationClosure(landingFragment);
                // The observer is bound to the view lifecycle, so location updates stop when the
                // landing view is destroyed.
                liveData59.observe(viewLifecycleOwner58, new RentalLandingFragmentSamAndroidxLifecycleObserverClosure0(enableLocationClosure));
                return;
        }
    }
}
