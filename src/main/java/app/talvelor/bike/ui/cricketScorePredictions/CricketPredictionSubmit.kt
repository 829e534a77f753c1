/*
 * Builds a prediction request from the chosen match and team, sends it through the view model, and
 * passes each emitted result to the submit callback.
 */
package app.talvelor.bike.ui.cricketScorePredictions

import app.talvelor.bike.models.requestObjects.CricketPredictionSubmitRequest

internal suspend fun CricketPredictionActivity.submitPrediction() {
  val req = CricketPredictionSubmitRequest()
  req.matchId = predictionDetails?.constestDetails?.matchId
  // Any other selection sends an empty team name.
  req.selectedTeam =
    when (selectedTeam) {
      CricketPredictionActivity.SelectedTeam.TEAM_ONE ->
        predictionDetails?.constestDetails?.teamAName
      CricketPredictionActivity.SelectedTeam.TEAM_TWO ->
        predictionDetails?.constestDetails?.teamBName
      else -> ""
    }
  viewModel.predictionSubmit(req).collect(CricketPredictionActivityOnSubmitCallClosure1x1(this))
}
