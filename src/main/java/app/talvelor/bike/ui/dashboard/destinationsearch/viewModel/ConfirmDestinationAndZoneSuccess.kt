/*
 * Routes a destination-confirmation reply. A status-200 reply with data gets the request's source
 * zone, vehicle type and joined address and is posted to confirmationResult. Any other status
 * posts the whole reply to confirmationError.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.DestinationAddressAndSourceZoneModel
import app.talvelor.bike.models.destinationSearch.DestinationConfirmationResponseModel
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2

class ConfirmDestinationAndZoneSuccess(
    private val sourceZoneModel: ZoneDetailV2?,
    private val destinationAddressAndSourceZoneModel: DestinationAddressAndSourceZoneModel,
    private val destinationAddress: java.lang.StringBuilder,
    private val viewModel: DestinationSearchViewModelV2,
) : (ObjectBaseResponseMeta<DestinationConfirmationResponseModel>) -> Unit {
    override fun invoke(value: ObjectBaseResponseMeta<DestinationConfirmationResponseModel>) {
        // Only status 200 counts as success; a 400 reply, for example, goes whole to
        // confirmationError, so observers receive the full response rather than just its data.
        if (value.status == 200){
            // These values overwrite whatever the response held for source zone, vehicle type and
            // destination address.
            // A 200 reply without data posts nothing.
            val data = value.data ?: return
            data.sourceZoneModel = sourceZoneModel
            data.vehicleType = destinationAddressAndSourceZoneModel.vehicleType
            data.destinationAddress = destinationAddress.toString()
            viewModel.confirmationResult.postValue(data)
        }
        else viewModel.confirmationError.postValue(value)
    }

}
