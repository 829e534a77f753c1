/*
 * Reacts to LiveData emissions for ConfirmZoneFragment, and the type fixed at construction picks
 * the handler. Type 0 stores and draws destination zones, 1 applies a directions result for the
 * selected marker, 2 turns a confirm-zone response into a confirmation sent through the fragment's
 * activity callback, 3 toggles the progress indicator, and any other value handles an error
 * Throwable. Every handler reads and writes the fragment's fields directly. Case 1 stores
 * directionsResponse and case 2 reports nothing without it, so a successful directions result has
 * to arrive before a confirmation can go through. Each instance must be attached to a LiveData
 * whose item matches its case's cast, or a ClassCastException follows.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import androidx.lifecycle.Observer;

import app.talvelor.bike.models.ConfirmDestinationZoneResponse;
import app.talvelor.bike.models.DestinationAddressAndSourceZoneModel;
import app.talvelor.bike.models.ErrorModel;
import app.talvelor.bike.models.destinationSearch.DestinationConfirmationResponseModel;
import app.talvelor.bike.models.destinationSearch.DestinationDetailsModel;
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse;
import app.talvelor.bike.models.gmapsresponse.Route;
import app.talvelor.bike.models.requestObjects.ConfirmDestinationZoneRequest;
import app.talvelor.bike.models.yuluZone.DestinationZonesResponse;
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2;
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.FragmentToActivityCallback;
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.MapDrawHelper;
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.ZoneOverlayTask;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.maps.android.PolyUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ConfirmZoneObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 to 3 have their own cases and every other value goes to
     * the error handler.
     */
    public final int type;
    public final ConfirmZoneFragment fragment;

    public ConfirmZoneObserver(ConfirmZoneFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * The raw Observer type means the item arrives as Object and each case casts it to the type
     * that case expects.
     */
    @Override
    public void onChanged(Object item) {
        int type = this.type;
        final ConfirmZoneFragment f = this.fragment;
        switch (type) {
            case 0: {

                DestinationZonesResponse it = (DestinationZonesResponse) item;

                // An empty list leaves the confirm button and the map untouched, so nothing on
                // screen changes.
                List<ZoneDetailV2> list1 = it.getDestination_zones();
                if (!list1.isEmpty()) {
                    f.binding.btnConfirm.setEnabled(true);

                    // Zones are appended, not replaced, so a second emission adds its zones after
                    // the first ones, duplicates included.
                    f.zones.addAll(list1);

                    MapDrawHelper helper = f.mapHelper;
                    if (helper != null) {
                        // The overlay work runs on a new thread. When mapHelper is null the zones
                        // are still stored but nothing is drawn.
                        ZoneOverlayTask task1 = new ZoneOverlayTask(
                                list1,
                                helper,
                                1
                        );
                        new Thread(task1).start();
                    }
                }
                break;
            }
            case 1: {
                // The map holds directions results keyed by a coordinate-derived Double, and at
                // most one entry is read here.
                Map<?, GmapsDirectionsApiResponse> map = (Map<?, GmapsDirectionsApiResponse>) item;

                try {
                    // A missing marker position fails on unboxing and is caught below.
                    Marker selectedMarker = f.selectedMarker;
                    LatLng position;
                    Double latitude;
                    if (selectedMarker != null && (position = selectedMarker.getPosition()) != null) {
                        latitude = position.latitude;
                    } else {
                        latitude = null;
                    }
                    double latitudeValue = latitude;
                    Marker selectedMarker2 = f.selectedMarker;
                    LatLng position2;
                    Double longitude;
                    if (selectedMarker2 != null && (position2 = selectedMarker2.getPosition()) != null) {
                        longitude = position2.longitude;
                    } else {
                        longitude = null;
                    }
                    // The key is latitude plus longitude as one boxed Double. For example, 12.97
                    // and 77.59 give 90.56, so the producer must store the result under that same
                    // sum.
                    GmapsDirectionsApiResponse response = map.get(latitudeValue + longitude);
                    List<Route> routes;
                    // A result counts only if it exists and has at least one route. Otherwise the
                    // handler ends with no state change.
                    boolean isSuccess = response != null && (routes = response.getRoutes()) != null && !routes.isEmpty();

                    if (isSuccess) {
                        // Case 2 later requires this field to be non-null before it sends a
                        // confirmation or hides the sheet.
                        f.directionsResponse = response;

                        ArrayList<LatLng> destinationMarker;
                        {
                            // Only the first route and its first leg are read. A route with no
                            // legs throws IndexOutOfBoundsException, which the catch below
                            // swallows.
                            Route route = response.getRoutes().get(0);

                            route.getLegs().get(0).getDistance();

                            double durationMinutes = Math.ceil((double) route.getLegs().get(0).getDuration().getValue() / 60);

                            String encodedPolyline = route.getOverviewPolyline().getPoints();

                            destinationMarker = (ArrayList<LatLng>) PolyUtil.a(encodedPolyline);


                        }
                        Marker marker = f.selectedMarker;
                        // String.valueOf turns a missing marker or a null tag into the text
                        // "null", which is then passed as the tag.
                        String markerTag = String.valueOf(marker != null ? marker.getTag() : null);
                        f.applyRouteDistance(markerTag, response);

                        MapDrawHelper helper = f.mapHelper;
                        if (helper != null) {
                            Marker current = f.selectedMarker;
                            // Receives the point list taken from the first route's overview
                            // polyline, the fragment's destination and the selected marker's
                            // position, which is null when no marker is selected.
                            helper.fetchDirections(
                                    destinationMarker,
                                    f.destinationLatLng,
                                    (current != null ?
                                            current.getPosition() : null
                                    )
                            );
                        }

                        // The destination pin is added once and kept in previousMarker. If
                        // mapHelper is null the field stays null, so the next successful result
                        // tries again.
                        if (f.previousMarker == null) {
                            Marker destinationPin = null;
                            MapDrawHelper mapHelper = f.mapHelper;
                            if (mapHelper != null) {
                                String placeName = f.destinationModel != null ?
                                        f.destinationModel.getDestinationPlaceName() : null;

                                String address = f.destinationModel != null ?
                                        f.destinationModel.getDestinationAddress() : null;
                                destinationPin = mapHelper.addDestinationMarker(f.destinationLatLng,
                                        address);
                            }
                            f.previousMarker = destinationPin;
                        }
                        Marker selected = f.selectedMarker;
                        if (selected != null) {
                            // An empty-string tag marks the destination pin. A null tag becomes
                            // "null" (length 4), so it takes the zone branch and looks up the id
                            // "null".
                            boolean isPin = (String.valueOf(selected.getTag()).length() == 0);

                            if (isPin) {
                                // The pin is looked up under the fixed id "DMarker". If no zone
                                // matches, the privacy flag passed on is 0.
                                ZoneDetailV2 zone = f.findZoneById("DMarker");

                                MapDrawHelper zoneHelper = f.mapHelper;
                                if (zoneHelper != null) {
                                    zoneHelper.updateScaledMarker(selected,
                                            zone,
                                            true,
                                            zone != null ? zone.is_private() : 0,
                                            true, false
                                    );
                                }
                            } else {
                                // The tag's text is used as the zone id, and a zone that isn't
                                // found again gives a privacy flag of 0.
                                ZoneDetailV2 zone = f.findZoneById(String.valueOf(selected.getTag()));

                                MapDrawHelper zoneHelper = f.mapHelper;
                                if (zoneHelper != null) {
                                    MapDrawHelper.updateMarkerIcon(
                                            zoneHelper,
                                            selected,
                                            zone,
                                            true,
                                            zone != null ? zone.is_private() : 0,
                                            true
                                    );
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                // Confirmation needs four fragment fields to be set: confirmRequest,
                // destinationModel, selectedZone and directionsResponse.
                ConfirmDestinationZoneResponse response = (ConfirmDestinationZoneResponse) item;
                ConfirmDestinationZoneRequest request = f.confirmRequest;
                if (request != null) {
                    DestinationAddressAndSourceZoneModel destinationModel = f.destinationModel;
                    if (destinationModel != null) {
                        Unit optionalResult;
                        ZoneDetailV2 zone = f.selectedZone;
                        if (zone != null && f.directionsResponse != null) {
                            double destinationLatitude = zone.getLatitude();
                            double destinationLongitude = zone.getLongitude();
                            // Combines ids from the response, the requested destination point,
                            // address and privacy from the request, and the selected zone's id,
                            // coordinates and description.
                            DestinationDetailsModel destinationDetails = new DestinationDetailsModel(
                                    response.getDestination_id(),
                                    request.getDestination_latitude(),
                                    request.getDestination_longitude(),
                                    zone.getId(),
                                    destinationLatitude,
                                    destinationLongitude,
                                    zone.getDescription(),
                                    request.is_private(),
                                    0.0
                            );
                            DestinationConfirmationResponseModel destinationResponse = new DestinationConfirmationResponseModel(
                                    destinationDetails,
                                    destinationModel.getSourceZone(),
                                    false,
                                    destinationModel.getVehicleType(),
                                    request.getAddress()
                            );
                            FragmentToActivityCallback fragmentToActivityCallback =
                                    f.callback;
                            // callback is dereferenced without a null check, so it must be set
                            // before a confirm response arrives.
                            fragmentToActivityCallback.onDestinationConfirmed(destinationResponse);
                            optionalResult = Unit.INSTANCE;
                        } else {
                            optionalResult = null;
                        }
                        // A sent confirmation leaves the case here, so onBottomSheetHidden is
                        // never called after onDestinationConfirmed.
                        if (optionalResult != null) {
                            break;
                        }
                    }
                    // This condition only holds here when destinationModel is null. With a model
                    // present, the same check already led to the confirmation branch.
                    if (f.selectedZone != null && f.directionsResponse != null) {
                        FragmentToActivityCallback fragmentToActivityCallback = f.callback;
                        fragmentToActivityCallback.onBottomSheetHidden();
                    }
                }
                break;
            }
            case 3: {
                Boolean bool = (Boolean) item;
                // True shows the progress indicator and false dismisses it.
                if (bool) {
                    f.showProgress(false);
                } else {
                    f.dismissProgress();
                }
                break;
            }
            default: {

                Throwable e = (Throwable) item;
                try {
                    // Only HttpException is handled. Any other Throwable is dropped without
                    // feedback to the user.
                    if (e instanceof HttpException) {
                        // For 422 the server's error body carries a user-facing message. Every
                        // other status code goes to handleServerError.
                        if (((HttpException) e).code() == 422) {
                            Gson gson = new Gson();
                            Response<?> errorResponse = ((HttpException) e).response();
                            ResponseBody body;
                            String errorBodyString;
                            if (errorResponse != null && (body = errorResponse.errorBody()) != null) {
                                // ResponseBody.string() reads the whole body and can be read only
                                // once. A read failure is caught as IOException below.
                                errorBodyString = body.string();
                            } else {
                                errorBodyString = null;
                            }

                            // With no error body the string is null, Gson returns null, and
                            // showToast then receives a null message.
                            ErrorModel errorModel = (ErrorModel) gson.fromJson(
                                    errorBodyString,
                                    ErrorModel.class
                            );

                            String message1 = errorModel != null ? errorModel.getMessage() : null;
                            f.showToast(message1);
                        } else {
                            f.handleServerError(((HttpException) e).code());
                        }
                    }
                } catch (JsonSyntaxException e1) {

                    // A body that isn't valid JSON for ErrorModel ends here, and no toast is
                    // shown.
                    e1.printStackTrace();
                } catch (IOException e2) {

                    e2.printStackTrace();
                }
            }
        }
    }
}
