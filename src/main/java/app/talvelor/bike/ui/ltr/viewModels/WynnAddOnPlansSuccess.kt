/*
 * Always posts false to kiloPopupLiveData when the add-on plans response arrives. Only a 200
 * status posts the data to pollingLiveData; any other status leaves it unchanged.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloMeterResponse

class WynnAddOnPlansSuccess(private val model: LtrJourneyViewModel) :
    (ObjectBaseResponseMeta<BuyExtraKiloMeterResponse>) -> Unit {
    override fun invoke(it: ObjectBaseResponseMeta<BuyExtraKiloMeterResponse>) {
        model.kiloPopupLiveData.postValue(false)
        if (it.status == 200) {
            model.pollingLiveData.postValue(it.data)
        }
    }
}
