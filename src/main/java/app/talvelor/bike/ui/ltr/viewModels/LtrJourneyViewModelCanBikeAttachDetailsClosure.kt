/*
 * Packages a bike-attach check as a suspend function of CoroutineScope so it can run as a
 * coroutine body; the constructor captures every input, and invoke forwards them unchanged.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.lease.models.BikeBleDetailsRequest
import app.talvelor.bike.models.responseobjects.CanAttachBikeResponse

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.CoroutineScope

internal class LtrJourneyViewModelCanBikeAttachDetailsClosure(
    private val bikeBleDetailsRequest: BikeBleDetailsRequest,
    private val model: LtrJourneyViewModel,
    private val replacement: Boolean,
    private val bikeNumber: String,
    private val onResult: (Result<CanAttachBikeResponse?>) -> Unit,
    private val latLng: LatLng,
    private val billingTypeID: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument goes unused; request building and result handling are left to the
        // forwarded closure.
        apiCall(
            LtrJourneyViewModelCanBikeAttachDetailsClosure1x1(
                bikeBleDetailsRequest, model, replacement, bikeNumber, onResult, latLng, billingTypeID
            )
        )
    }
}
