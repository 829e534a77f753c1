/*
 * Routes a nudge or alert response for one action to a LtrJourneyViewModel LiveData; responses
 * whose status is not 200 are ignored.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils

internal class LtrJourneyViewModelCheckForAlertsOrNudgeClosure1x1(
    private val action: String,
    private val model: LtrJourneyViewModel
) : (ObjectBaseResponseMeta<LtrNudgeAlertResponse>) -> Unit {

    override fun invoke(user: ObjectBaseResponseMeta<LtrNudgeAlertResponse>) {

        if (user.status == 200) {
            val data = user.data
            // Data is stamped with the action before posting; "attach" goes to lowBatteryLiveData,
            // any other action to alertLiveData, and null data sends the action with null to
            // zoneCheckLiveData.
            if(data!=null){
                data.action = action
                if (action == "attach") {
                    model.lowBatteryLiveData.postValue(Pair(action, data))
                } else {
                    model.alertLiveData.postValue(Pair(action, data))
                }
            }else SharedUtils.postPairToLiveData(action, null, model.zoneCheckLiveData)

        }
    }
}
