/*
 * Events the destination-search fragments report to their activity: source and destination
 * changes, zone selections and loaded zone details, map picks, confirmation and security-deposit
 * responses, and the no-zone flow's open, request and close steps.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.callback;

import app.talvelor.bike.models.DestinationAddressAndSourceZoneModel;
import app.talvelor.bike.models.destinationSearch.DestinationConfirmationResponseModel;
import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse;
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.NoZoneNearFragment;

import com.google.android.gms.maps.model.LatLng;

public interface FragmentToActivityCallback {
    void onSourceZoneSet(DestinationAddressAndSourceZoneModel destinationAddressAndSourceZoneModel);

    void onBackToSearch();

    void onRetryRequested();

    void onZoneIdSelected(Integer zoneId);

    void onMapLocationSelected(LatLng latLng, String title, String address);

    void onZoneDetailSelected(int adapterPosition, ZoneDetailV2 zoneDetailV2);

    void onZoneIdChanged(Integer activeZoneId);

    void onZoneDetailLoaded(int zoneId, ZoneDetailV2 zoneDetail);

    void onBottomSheetHidden();

    void onDestinationAddressSet(DestinationAddressAndSourceZoneModel data);

    void onDestinationConfirmed(DestinationConfirmationResponseModel response);

    void onSecurityDepositRequested();

    void onSecurityDepositDetails(SecurityDepositDetailsResponse response);

    void onRequestYuluZone();

    void onLocationCleared();

    void onNoZoneClosed();

    /**
     * Carries the same fragment, place name, address and location that the zone-request fragment's
     * newInstance takes, so the activity can build that screen with the fragment as its callback.
     */
    void onNoZoneNearRequested(NoZoneNearFragment fragment, String placeName, String address, LatLng location);
}
