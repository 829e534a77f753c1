package app.talvelor.bike.models.requestObjects

/** Body of the contest answer: the match and the team the user picked. */
class CricketPredictionSubmitRequest {
    var matchId: Int? = null
    var selectedTeam: String? = null
}
