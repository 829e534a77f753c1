/*
 * Publishes the payload of a successful recap response to the view model's recap LiveData.
 */
package app.talvelor.bike.ui.yulurecap

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.yulurecap.YuluRecapApiResponse

class FetchYuluRecapSuccess(private val viewModel: YuluRecapViewModel) :
    (ObjectBaseResponseMeta<YuluRecapApiResponse?>) -> Unit {
    override fun invoke(rawData: ObjectBaseResponseMeta<YuluRecapApiResponse?>){
        // A null payload still replaces any earlier recap.
        viewModel.recap.value = rawData.data
    }
}
