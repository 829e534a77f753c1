/*
 * Handles the YMax and zones response for the journey view model. Every branch posts a Pair to
 * attachedBike whose second item is the callRentalNudgeApi flag, so observers learn whether to
 * follow up even when no data came back. Only status 200 supplies a first item; 203 and every
 * other status post null instead.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ltrjouneyModel.LtrBikesAndZoneRequestModel
import app.talvelor.bike.models.ltrjouneyModel.LtrYMaxAndZoneResponseModel

class LtrJourneyViewModelGetYMaxAndZonesListClosure1x1x1(
    private val model: LtrJourneyViewModel,
    private val callRentalNudgeApi: Boolean,
    private val ltrBikesAndZoneRequestModel: LtrBikesAndZoneRequestModel,
    private val replacement: Boolean
) :
    (ObjectBaseResponseMeta<LtrYMaxAndZoneResponseModel>) -> Unit {
    override fun invoke(it: ObjectBaseResponseMeta<LtrYMaxAndZoneResponseModel>) {
        when (it.status) {
            200 -> {
                val yMaxAndZoneResponseModel = it.data!!
                // The request's show_zones, firstTimeLoad and replacement flags are copied onto
                // the response before posting, so observers of attachedBike read them from one
                // object.
                yMaxAndZoneResponseModel.show_zones = ltrBikesAndZoneRequestModel.show_zones
                yMaxAndZoneResponseModel.first_time_load =
                    ltrBikesAndZoneRequestModel.firstTimeLoad
                yMaxAndZoneResponseModel.forSwap = replacement
                model.attachedBike.postValue(
                    Pair(
                        yMaxAndZoneResponseModel,
                        callRentalNudgeApi
                    )
                )
            }
            203 -> {
                model.attachedBike.postValue(Pair(null, callRentalNudgeApi))
                // On 203 the message is forwarded to stopRideLiveData only when present, after the
                // null pair has been posted.
                if (it.message != null) {
                    model.stopRideLiveData.postValue(it.message!!)
                }
            }
            else -> {
                model.attachedBike.postValue(Pair(null, callRentalNudgeApi))
            }
        }
    }
}
