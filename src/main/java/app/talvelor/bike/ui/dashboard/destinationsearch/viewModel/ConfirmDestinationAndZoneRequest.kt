/*
 * Builds the destination-confirmation call for executeRequest by filling the given RequestWrapper
 * with the API Single and its success and failure handlers. The request body takes the destination
 * coordinates and vehicle type from the model, the source coordinates from latLng, the zone id
 * from the source zone, and an address joined from place name and street address. The same address
 * builder is handed to the success handler, so the posted result carries the joined text.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.DestinationAddressAndSourceZoneModel
import app.talvelor.bike.models.destinationSearch.DestinationConfirmationModel
import app.talvelor.bike.models.destinationSearch.DestinationConfirmationResponseModel
import app.talvelor.bike.retrofit.RestClient

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

import timber.log.Timber

class ConfirmDestinationAndZoneRequest(
    private val destinationAddressAndSourceZoneModel: DestinationAddressAndSourceZoneModel,
    private val latLng: LatLng,
    private val journeyId: Long,
    private val viewModel: DestinationSearchViewModelV2,
) : (RequestWrapper<ObjectBaseResponseMeta<DestinationConfirmationResponseModel>>) -> Unit{
    override fun invoke(wrapper: RequestWrapper<ObjectBaseResponseMeta<DestinationConfirmationResponseModel>>) {
        val sourceZONE = destinationAddressAndSourceZoneModel.sourceZone
        val latitude = latLng.latitude
        val longitude = latLng.longitude
        val destinationAdd = StringBuilder("")
        // A missing source zone sends zoneId 0.
        val zoneId = destinationAddressAndSourceZoneModel.sourceZone?.id ?: 0L
        destinationAddressAndSourceZoneModel.destinationPlaceName?.let { destinationAdd.append(it) }
        // For example, place name "Central Park" and address "5th Ave" give "Central Park, 5th
        // Ave". With no place name only the address is used, and with neither the string stays
        // empty.
        destinationAddressAndSourceZoneModel.destinationAddress?.let {
            if (destinationAdd.toString() == "") {
                destinationAdd.append(it)
            } else {
                destinationAdd.append(", ").append(it)
            }
        }
        val destinationConfirmationModel = DestinationConfirmationModel(
            destinationLatitude =  destinationAddressAndSourceZoneModel.destinationLatitude,
            destinationLongitude = destinationAddressAndSourceZoneModel.destinationLongitude,
            sourceLatitude = latitude,
            sourceLongitude = longitude,
            destinationAddress = destinationAdd.toString(),
            vehicleType = destinationAddressAndSourceZoneModel.vehicleType,
            zoneId = zoneId,
            journeyId = journeyId
        )
        Timber.d(Gson().toJson(destinationConfirmationModel))
        // Runs before RestClient.api is read; the returned instance is not kept.
        RestClient.getInstance()
        wrapper.single = RestClient.api.confirmationDestinationAndZone(destinationConfirmationModel)
        // The success handler gets the builder itself, not a string, and only turns it into text
        // when the reply arrives.
        wrapper.onSuccess = ConfirmDestinationAndZoneSuccess(sourceZONE, destinationAddressAndSourceZoneModel, destinationAdd, viewModel)
        wrapper.onFail = ConfirmDestinationAndZoneFailure(viewModel)
    }

}
