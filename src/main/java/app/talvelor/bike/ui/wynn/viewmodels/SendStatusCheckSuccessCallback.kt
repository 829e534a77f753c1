/*
 * Turns a status-check response into a (health, message) pair on the view model's
 * wynnStatusLiveData.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BikeHealthResponse

class SendStatusCheckSuccessCallback(
    private val model: WynnViewModel
) : (ObjectBaseResponseMeta<BikeHealthResponse?>) -> Unit {

    override fun invoke(data: ObjectBaseResponseMeta<BikeHealthResponse?>) {
        if (data.status == 200) {
            // On 200 the body goes out with the server message, or with a fixed faulty-vehicle
            // text when message is null; any other status posts a null body with a generic error.
            model.wynnStatusLiveData.postValue(
                data.data to (data.message ?: "This vehicle is faulty. Please unlock another vehicle")
            )
        } else {
            model.wynnStatusLiveData.postValue(null to "Something went wrong")
        }
    }
}
