package app.talvelor.bike.ui.cricketScorePredictions

import android.widget.Toast
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * The answer to a submitted prediction: its message is shown, and after a success the contest is
 * loaded again so the screen shows the prediction made.
 */
class CricketPredictionActivityOnSubmitCallClosure1x1(
    private val activity: CricketPredictionActivity
) : FlowCollector<ObjectBaseResponseMeta<BaseResponse>> {
    override suspend fun emit(value: ObjectBaseResponseMeta<BaseResponse>) {
        activity.setSubmitting(false)
        value.message?.takeIf { it.isNotBlank() }?.let {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        }
        if (value.status == 200) activity.loadPredictionDetails()
    }
}
