/*
 * Callback for an invoice request: on a 200 status it posts the response body to the view model's
 * journeysLiveData, and any other status posts nothing.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse

class RequestWynnInvokeCallback(
    private val model: WynnViewModel
) : (ObjectBaseResponseMeta<BaseResponse>) -> Unit {

    override fun invoke(data: ObjectBaseResponseMeta<BaseResponse>) {
        if (data.status == 200) {
            model.journeysLiveData.postValue(data.data)
        }
    }
}
