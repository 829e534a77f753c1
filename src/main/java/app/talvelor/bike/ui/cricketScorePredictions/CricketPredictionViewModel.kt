package app.talvelor.bike.ui.cricketScorePredictions

import androidx.lifecycle.ViewModel
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.cricketPredcitionModel.CricketPredictionDetailsModel
import app.talvelor.bike.models.cricketPredcitionModel.CricketPredictionPopupModel
import app.talvelor.bike.models.cricketPredcitionModel.LeaderboardModel
import app.talvelor.bike.models.requestObjects.CricketPredictionSubmitRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Holds no state of its own; the flow closures launch their requests in its viewModelScope.
 */
class CricketPredictionViewModel : ViewModel() {

    /** The match of the contest and the user's result; at most one value. */
    fun getPredictionDetails(): Flow<CricketPredictionDetailsModel> =
        callbackFlow(CricketPredictionViewModelGetPredictionDetailsClosure2(this))

    /** The contest's leaderboard; at most one value. */
    fun getLeaderboardDetails(): Flow<LeaderboardModel> =
        callbackFlow(CricketPredictionViewModelGetLeaderboardDetailsClosure2(this))

    /** Whether a contest is open, with its popup; at most one value. */
    fun getPredictionPopupDetails(): Flow<ObjectBaseResponseMeta<CricketPredictionPopupModel>> =
        callbackFlow(CricketPredictionViewModelGetPredictionPopupDetailsClosure2(this))

    /** Sends the user's prediction; at most one answer. */
    fun predictionSubmit(request: CricketPredictionSubmitRequest): Flow<ObjectBaseResponseMeta<BaseResponse>> =
        callbackFlow(CricketPredictionViewModelPredictionSubmitClosure2(this, request))
}
