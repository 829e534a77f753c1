/*
 * Passes requests straight through to the shared RestClient API. Each method fetches
 * RestClient.getInstance() on every call and forwards the request unchanged. It returns the API's
 * Single with no scheduling or error handling of its own, so threading and failures are left to
 * whoever subscribes.
 */
package app.talvelor.bike.ui.nps;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.nps.SubmitPopupResponse;
import app.talvelor.bike.models.nps.UpdateNpsNotifyCountRequest;
import app.talvelor.bike.models.nps.UpdateNpsRatingRequest;
import app.talvelor.bike.models.nps.UpdateNpsTagsRequest;
import app.talvelor.bike.models.nps.UpdateRatingResponse;
import app.talvelor.bike.retrofit.RestClient;
import com.google.gson.JsonObject;
import io.reactivex.Single;

/**
 * The NPS calls of the app's API that NpsViewModel runs (rating, feedback tags, notify count).
 */
public final class NpsRepository {

   public Single<ObjectBaseResponseMeta<UpdateRatingResponse>> updateNpsRating(UpdateNpsRatingRequest request) {
      return RestClient.getInstance().getApi().updateNpsRating(request);
   }

   public Single<ObjectBaseResponseMeta<SubmitPopupResponse>> UpdateNpsTags(UpdateNpsTagsRequest request) {
      return RestClient.getInstance().getApi().UpdateNpsTags(request);
   }

   /**
    * Unlike the other two calls, the payload here comes back as a raw JsonObject rather than a
    * typed model.
    */
   public Single<ObjectBaseResponseMeta<JsonObject>> updateNpsNotifyCount(UpdateNpsNotifyCountRequest request) {
      return RestClient.getInstance().getApi().updateNpsNotifyCount(request);
   }
}
