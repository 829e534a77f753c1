/*
 * Holds the bike-type model that GetBikeTypesRequest posts and the fragment observes. Null marks a
 * non-200 response.
 */
package app.talvelor.bike.ui.vehicleIntroduction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.talvelor.bike.models.vehicleIntroductionModel.VehicleIntroductionModel

class VehicleIntroductionViewModel : ViewModel() {
    val introductionLiveData = MutableLiveData<VehicleIntroductionModel?>()
}
