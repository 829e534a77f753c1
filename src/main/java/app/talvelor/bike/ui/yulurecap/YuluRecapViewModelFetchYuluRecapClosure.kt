/*
 * Sets up the request wrapper that apiRequest hands in for the recap fetch: the call to run, a
 * handler that stores the payload on the view model, and a handler that ignores failures.
 */
package app.talvelor.bike.ui.yulurecap

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.yulurecap.YuluRecapApiResponse
import app.talvelor.bike.retrofit.RestClient

class YuluRecapViewModelFetchYuluRecapClosure(private val viewModel: YuluRecapViewModel) :
    (RequestWrapper<ObjectBaseResponseMeta<YuluRecapApiResponse?>>) -> Unit {
    override fun invoke(request: RequestWrapper<ObjectBaseResponseMeta<YuluRecapApiResponse?>>) {
        // Its result is discarded; it runs before RestClient.api is read.
        RestClient.getInstance()
        request.single = RestClient.api.fetchYuluRecap()
        request.onSuccess = FetchYuluRecapSuccess(viewModel)
        request.onFail = FetchYuluRecapFailure
    }
}
