package app.talvelor.bike.base.commonRepo

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.nps.NpsDataRequest
import app.talvelor.bike.models.nps.NpsDataResponse
import app.talvelor.bike.retrofit.RestClient

import io.reactivex.Single

/**
 * Fetches the NPS survey to show, from the app's API.
 */
class NpsGenericRepo {
    fun getNpsData(request: NpsDataRequest): Single<ObjectBaseResponseMeta<NpsDataResponse>> =
        RestClient.getInstance().api.getNpsData(request)
}
