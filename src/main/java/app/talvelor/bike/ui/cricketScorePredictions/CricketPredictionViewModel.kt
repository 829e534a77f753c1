package app.talvelor.bike.ui.cricketScorePredictions

import androidx.lifecycle.ViewModel

/**
 * Holds no state of its own; the flow closures launch their requests in its viewModelScope.
 */
class CricketPredictionViewModel : ViewModel()
