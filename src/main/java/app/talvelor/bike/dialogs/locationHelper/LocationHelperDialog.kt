/*
 * Lets the user override the app's location. It shows whether the stored LOCATION_FLAG is on and
 * what position LocationHelper reports. Done saves the typed coordinates, or the current ones
 * where a field is blank, as floats in device preferences and turns the flag on. Cancel turns the
 * flag off. onCreateView must set up the binding before onViewCreated creates localStorage and
 * locationHelper, which the click handlers then use.
 */
package app.talvelor.bike.dialogs.locationHelper

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.databinding.FragmentLocationHelperDialogBinding
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import app.talvelor.bike.util.LocalStorage

class LocationHelperDialog : DialogFragment() {

    lateinit var binding: FragmentLocationHelperDialogBinding
    lateinit var localStorage: LocalStorage
    lateinit var locationHelper: LocationHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentLocationHelperDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        localStorage = LocalStorage(requireContext())
        locationHelper = LocationHelper.getInstance()
        // If the flag has never been written, this shows false.
        binding.tvIsMockingOn.text =
            "Location mocking : ${localStorage.devicePrefs.getBoolean("LOCATION_FLAG", false)}"

        binding.tvCurrentLocation.text =
            "Current location : latitude = ${locationHelper.getLatLng().latitude}, longitude = ${locationHelper.getLatLng().longitude}"

        binding.btDone.setSafeOnClickListener {

            var latitude = locationHelper.getLatLng().latitude
            var longitude = locationHelper.getLatLng().longitude

            if (binding.etLatitude.text?.isNotEmpty() == true) {
                latitude = binding.etLatitude.text.toString().toDoubleOrNull() ?: latitude
            }

            if (binding.etLongitude.text?.isNotEmpty() == true) {
                longitude = binding.etLongitude.text.toString().toDoubleOrNull() ?: longitude
            }

            // The values are stored as Float, so digits beyond Float precision are dropped from
            // the Double.
            localStorage.devicePrefs.edit {
                putFloat("APP_LATITUDE", latitude.toFloat())
                putFloat("APP_LONGITUDE", longitude.toFloat())
            }

            // The flag is written in a second edit, after the coordinates are saved.
            localStorage.devicePrefs.edit {
                putBoolean("LOCATION_FLAG", true)
            }
            dismiss()
        }


        // Cancel only clears the flag and leaves any saved coordinates in place.
        binding.btCancel.setSafeOnClickListener {
            localStorage.devicePrefs.edit {
                putBoolean("LOCATION_FLAG", false)
            }
            dismiss()
        }
    }

    companion object
}
