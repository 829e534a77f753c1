/*
 * Turns a pre-check response into a (health data, message) pair on routeLiveData, using postValue
 * so it may run off the main thread.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BikeHealthResponse

class PreChecksSuccessCallback(
    private val viewModel: JourneyWithDestinationSearchViewModel
) : (ObjectBaseResponseMeta<BikeHealthResponse>) -> Unit {
    override fun invoke(meta: ObjectBaseResponseMeta<BikeHealthResponse>) {
        if (meta.status == 200) {
            // On status 200 the data is posted with the server message, or with a fixed
            // faulty-vehicle text when the message is null, so even a successful check always
            // carries a message.
            viewModel.routeLiveData.postValue(
                Pair<BikeHealthResponse?, String>(
                    meta.data,
                    if (meta.message == null) "This vehicle is faulty. Please unlock another vehicle" else meta.message!!
                )
            )
        } else {
            // Any other status posts null data with the server message, or "Something went wrong"
            // when the message is null.
            viewModel.routeLiveData.postValue(
                Pair<BikeHealthResponse?, String>(
                    null,
                    meta.message ?: "Something went wrong"
                )
            )
        }
    }
}
