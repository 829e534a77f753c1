/*
 * Holds the LiveData that the request closures in this package post to: the loaded feedback
 * details, the submit result and the cancel message.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup

import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.base.BaseViewModel
import app.talvelor.bike.models.FeedbackResponseModel

class UserFeedbackViewModel : BaseViewModel() {

    val feedbackDetails: MutableLiveData<FeedbackResponseModel> = MutableLiveData()
    val feedbackSubmitted: MutableLiveData<Boolean> = MutableLiveData()
    val cancelMessage: MutableLiveData<String> = MutableLiveData()
}
