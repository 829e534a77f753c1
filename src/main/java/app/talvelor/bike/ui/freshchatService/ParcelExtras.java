/*
 * Reads typed Parcelable values out of Intent extras and Bundle arguments under fixed string keys,
 * and wraps a reverse-geocoding call and activity transition overrides. Each getter passes the
 * expected model class to the class-checked getParcelable or getParcelableExtra overload, so it
 * returns null both when the key is absent and when the stored value has another type. The getters
 * return Object, so callers cast to the model they expect, and each key must match, character for
 * character, the key the sender used. The class has only static members and holds no state.
 */
package app.talvelor.bike.ui.freshchatService;

import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.talvelor.bike.R;
import app.talvelor.bike.lease.models.EndAtYzPopupModel;
import app.talvelor.bike.lease.models.IntroPopupData;
import app.talvelor.bike.lease.models.LeaseStatusResponse;
import app.talvelor.bike.lease.models.LtrNudgeAndInfoModel;
import app.talvelor.bike.models.DestinationAddressAndSourceZoneModel;
import app.talvelor.bike.models.kycVerification.KycDetails;
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoViewsResponse;
import app.talvelor.bike.models.ltrPlans.OutsideOperationalHoursData;
import app.talvelor.bike.models.ltrPlans.PlanDurationX;
import app.talvelor.bike.models.ltrRecommendationModel.RecmdPopup;
import app.talvelor.bike.models.ltrjouneyModel.MapElement;
import app.talvelor.bike.models.ltrjouneyModel.ScanLtrBikeAlertData;
import app.talvelor.bike.models.responseobjects.CanAttachBikeResponse;
import app.talvelor.bike.models.responseobjects.RecommendedSaverPack;
import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse;
import app.talvelor.bike.models.wrongWayDetection.JourneyRouteHistoryModel;
import app.talvelor.bike.models.yMaxToken.TokenStatusResponse;
import app.talvelor.bike.ui.ltr.photouplaod.VehiclePhotosUiState;
import app.talvelor.bike.ui.onboarding.OnBoardingActivity;
import app.talvelor.bike.ui.onboarding.models.OtpTriggeredResponse;
import app.talvelor.bike.ui.permissionAndGps.PermissionAndGpsActivity;

/**
 * Helpers for reading typed Parcelable values from Bundle / Intent and for
 * API-level specific Geocoder and transition calls.
 */
public abstract class ParcelExtras {

    /**
     * Keys are case-sensitive: this reads "LEASE_STATUS_RESPONSE" from an Intent, while
     * getLeaseStatusFromBundle reads the lowercase "lease_status_response" from a Bundle, so a
     * value put under one is not found by the other.
     */
    public static Object getLeaseStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra("LEASE_STATUS_RESPONSE", LeaseStatusResponse.class);
    }

    public static Object getEndAtYzPopupModel(Intent intent) {
        return intent.getParcelableExtra("ARG_END_AT_YZ_POPUP_MODEL", EndAtYzPopupModel.class);
    }

    /**
     * Bundle getters read screen or fragment arguments rather than Intent extras; a null bundle
     * makes the call throw NullPointerException.
     */
    public static Object getSelectedLtrPlan(Bundle bundle) {
        return bundle.getParcelable("SELECTED_LTR_PLAN", PlanDurationX.class);
    }

    /**
     * Same MapElement type as getNearestMapElement, but under a different key and read from a
     * Bundle.
     */
    public static Object getSwappingStation(Bundle bundle) {
        return bundle.getParcelable("swapping_station", MapElement.class);
    }
    public static Object getJourneyRouteData(Bundle bundle) {
        return bundle.getParcelable("JOURNEY_ROUTE_DATA", JourneyRouteHistoryModel.class);
    }
    /**
     * TokenStatusResponse is read under three keys: "TOKEN_STATUS" and "TOKEN_STATUS_RESPONSE"
     * from an Intent, and "TOKEN_STATUS_PARAM2" from a Bundle, so use the getter that matches how
     * the sender stored it.
     */
    public static Object getTokenStatus(Intent intent) {
        return intent.getParcelableExtra("TOKEN_STATUS", TokenStatusResponse.class);
    }
    public static Object getPromoPlan(Bundle bundle) {
        return bundle.getParcelable("promo_plan", RecommendedSaverPack.class);
    }
    public static Object getSecurityDepositResponse(Bundle bundle) {
        return bundle.getParcelable("security_deposit_response", SecurityDepositDetailsResponse.class);
    }
    public static Object getScanLtrBikeInfo(Bundle bundle) {
        return bundle.getParcelable("SCAN_LTR_BIKE_INFO_DATA", ScanLtrBikeAlertData.class);
    }
    public static Object getLtrNudgeInfo(Bundle bundle) {
        return bundle.getParcelable("ltr_nudge_info_response", LtrNudgeAndInfoModel.class);
    }

    public static Object getVehiclePhotosUiState(Bundle bundle) {
        return bundle.getParcelable("YC_PHOTO_INFO_LIST", VehiclePhotosUiState.class);
    }
    public static Object getKycDetails(Intent intent) {
        return intent.getParcelableExtra("KEY_KYC_DETAILS", KycDetails.class);
    }
    public static Object getOtpTriggeredResponse(Bundle bundle) {
        return bundle.getParcelable("otp_triggered_response", OtpTriggeredResponse.class);
    }

    public static Object getIntroPopupData(Bundle bundle) {
        return bundle.getParcelable("introPopupData", IntroPopupData.class);
    }
    public static Object getVehiclePhotosResponse(Intent intent) {
        return intent.getParcelableExtra("VEHICLE_PHOTOS_RESPONSE", BikePhotoViewsResponse.class);
    }
    public static Object getRecommendPopup(Bundle bundle) {
        return bundle.getParcelable("RECOMMEND_POPUP_MODEL", RecmdPopup.class);
    }
    /**
     * LeaseStatusResponse is read under four distinct keys across Intents and Bundles in this
     * class; this one is the "_PARAM" Bundle argument.
     */
    public static Object getLeaseStatusParam(Bundle bundle) {
        return bundle.getParcelable("LEASE_STATUS_RESPONSE_PARAM", LeaseStatusResponse.class);
    }
    public static Object getOperationalHoursData(Intent intent) {
        return intent.getParcelableExtra("operational_hours_data", OutsideOperationalHoursData.class);
    }
     public static Object getTokenStatusParam(Bundle bundle) {
        return bundle.getParcelable("TOKEN_STATUS_PARAM2", TokenStatusResponse.class);
    }
    public static Object getLeaseStatusFromBundle(Bundle bundle) {
        return bundle.getParcelable("lease_status_response", LeaseStatusResponse.class);
    }
    /**
     * "LEASE_DETAILS" is read both here from a Bundle and by getLeaseDetails from an Intent; both
     * expect a LeaseStatusResponse.
     */
    public static Object getLeaseDetailsFromBundle(Bundle bundle) {
        return bundle.getParcelable("LEASE_DETAILS", LeaseStatusResponse.class);
    }
    public static Object  getCanAttachBikeResponse(Bundle bundle) {
        return bundle.getParcelable("can_attach_bike_response", CanAttachBikeResponse.class);
    }
    public static Object getLeaseDetails(Intent intent) {
        return intent.getParcelableExtra("LEASE_DETAILS", LeaseStatusResponse.class);
    }

    public static Object getNearestMapElement(Intent intent) {
        return intent.getParcelableExtra("ARG_NEAREST_MAP_ELEMENT", MapElement.class);
    }

    public static Object getDestinationResult(Intent intent) {
        return intent.getParcelableExtra("DESTINATION_RESULT", DestinationAddressAndSourceZoneModel.class);
    }
    public static Object getTokenStatusResponse(Intent intent) {
        return intent.getParcelableExtra("TOKEN_STATUS_RESPONSE", TokenStatusResponse.class);
    }



    // --- Geocoder Helper ---
    public static void resolveAddress(Geocoder geocoder, double latitude, double longitude, Geocoder.GeocodeListener geocodeListener) {
        // Asks for at most one address; the result arrives later through the listener instead of a
        // return value, so code needing the address must continue inside the listener.
        geocoder.getFromLocation(latitude, longitude, 1, geocodeListener);
    }

    // --- Window Transition Helpers ---
    public static void applySlideUpTransition(FragmentActivity activity) {
        // Slide-up enter animation with no exit animation; the override applies to the transition
        // just started or finished, so call it right after startActivity or finish.
        activity.overridePendingTransition(R.anim.slide_up, 0, 0);
    }

    public static void removeOnBoardingTransition(OnBoardingActivity activity) {
        // Passing 0 for the animations turns the transition off for this activity change.
        activity.overridePendingTransition(0, 0, 0);
    }

    public static void removePermissionTransition(PermissionAndGpsActivity activity) {
        // Same no-animation override, typed for the permission and GPS screen.
        activity.overridePendingTransition(0, 0, 0);
    }

}
