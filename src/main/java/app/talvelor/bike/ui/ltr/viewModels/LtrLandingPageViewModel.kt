/*
 * Holds the observable state of the LTR landing page. Each request closure in this package takes
 * this view model and posts its results, or the error code and message parsed from an HTTP error
 * body, into these fields.
 */
package app.talvelor.bike.ui.ltr.viewModels

import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.lease.models.LtrLandingPageAssetModel
import app.talvelor.bike.lease.models.LtrLandingPageInfoModel
import app.talvelor.bike.lease.models.LtrNotifyMeModel
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.SingleLiveEvent

class LtrLandingPageViewModel : BaseViewModel() {

    val landingPageInfo = MutableLiveData<LtrLandingPageInfoModel?>()
    val landingPageAssets = MutableLiveData<ArrayList<LtrLandingPageAssetModel>?>()
    val notifyMeResult = MutableLiveData<LtrNotifyMeModel?>()
    /**
     * A 200 reply posts the same data here as to notifyMeResult, but any other status updates
     * notifyMeResult alone.
     */
    val notifyMeEvent = SingleLiveEvent<LtrNotifyMeModel?>()

    // Error code and message parsed from a failed request's error body
    val errorMessage = MutableLiveData<Pair<Any?, Any?>>()
    /**
     * Pairs the action string sent with the nudge request with the response, so an observer can
     * tell which action a result belongs to.
     */
    val nudgeAlert = MutableLiveData<Pair<String, LtrNudgeAlertResponse?>>()
}
