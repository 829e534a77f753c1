/*
 * Events a search bottom sheet reports to its hosting fragment: tab and zone choices, a chosen
 * destination, loaded suggestions, query edits, list clicks and scrolls, retry, and the sheet's
 * dismiss, expand and back actions.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.callback;

import app.talvelor.bike.models.DestinationAddressAndSourceZoneModel;

import java.util.ArrayList;
import java.util.List;

public interface BottomSheetToFragmentCallback {

    void onTabSelected(int position);

    void onLocationPermissionDenied();

    void onZoneSelected(int zoneCityId);

    void onNoZoneFound();

    void onZoneDetailsRequested(int zoneId);

    void onDestinationSelected(DestinationAddressAndSourceZoneModel destinationAddressAndSourceZoneModel);

    /**
     * itemList is a raw List and last5 a raw ArrayList, so their element types are not checked at
     * compile time.
     */
    void onSuggestionsLoaded(List itemList, String query, ArrayList last5);

    void onQueryChanged(String query, boolean hasText);

    void onItemClicked(int position);
    void onZoneScrolled(int position);

    void onRetry();

    void onSearchCleared();

    void onSheetDismissed();

    void onSheetExpanded();

    void onBackPressed();
}
