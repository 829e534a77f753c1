/*
 * Sends two zone requests through the shared RestClient API: one fetches destination zones near
 * the request's point, the other confirms the chosen zone. Both results come wrapped in
 * ObjectBaseResponseMeta, and nothing is stored between the calls.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.repo;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.ConfirmDestinationZoneResponse;
import app.talvelor.bike.models.requestObjects.ConfirmDestinationZoneRequest;
import app.talvelor.bike.models.requestObjects.DestinationZonesApiRequest;
import app.talvelor.bike.models.yuluZone.DestinationZonesResponse;
import app.talvelor.bike.retrofit.RestClient;

import io.reactivex.Single;

/**
 * Pass-through to the REST API for picking and confirming a destination zone.
 */
public final class PickDestinationZoneRepo {

    public Single<ObjectBaseResponseMeta<DestinationZonesResponse>> fetchNearByDestinationZones(DestinationZonesApiRequest request) {
        // The API method called is fetchNearDestinationZones, whose name differs from this
        // method's, so search for that name when tracing the endpoint.
        return RestClient.getInstance().getApi().fetchNearDestinationZones(request);
    }

    public Single<ObjectBaseResponseMeta<ConfirmDestinationZoneResponse>> confirmDestinationZone(ConfirmDestinationZoneRequest request) {
        return RestClient.getInstance().getApi().confirmDestinationZone(request);
    }
}
