/*
 * Supplies a view model that creates one GmapsApisRepo when constructed and exposes it publicly.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.lifecycle.ViewModel
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.GmapsApisRepo
import javax.inject.Inject

class OndcMapViewModel @Inject constructor(

) : ViewModel() {

    val gmapsApisRepo = GmapsApisRepo()

}
