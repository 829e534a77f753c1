package app.talvelor.bike.ui.saverAndEcash

import androidx.lifecycle.ViewModel

/**
 * Holds no state; promo list fetching is handled by SaverAndEcashViewModelGetPromoListClosure2.
 */
class SaverAndEcashViewModel :
    ViewModel()
