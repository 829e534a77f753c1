package app.talvelor.bike.ui.saverAndEcash

import androidx.lifecycle.ViewModel
import app.talvelor.bike.models.promoList.PromoListModel
import app.talvelor.bike.models.requestObjects.PromoListRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SaverAndEcashViewModel :
    ViewModel() {

    /** The saver packs or e-cash of the type asked for; one value (null on failure), then it ends. */
    fun getPromoList(promoListRequest: PromoListRequest): Flow<PromoListModel?> =
        callbackFlow(SaverAndEcashViewModelGetPromoListClosure2(this, promoListRequest))
}
