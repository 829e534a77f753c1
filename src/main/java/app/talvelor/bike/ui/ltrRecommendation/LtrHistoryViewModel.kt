package app.talvelor.bike.ui.ltrRecommendation

import androidx.lifecycle.ViewModel

/**
 * ViewModel that owns the scope both history requests are launched in, so they are tied to its
 * lifetime.
 */
class LtrHistoryViewModel : ViewModel()
