/*
 * Shows a floating bottom sheet that lists bike types and cannot be cancelled. Once the view
 * exists, it observes the view model's LiveData and then starts GetBikeTypesRequest, which posts
 * the response model there. A non-empty model fills the RecyclerView and reveals the layout. A
 * null model or an empty bike list dismisses the sheet. onCreateView must set the binding field
 * before onViewCreated uses it.
 */
package app.talvelor.bike.ui.vehicleIntroduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.baseFactory.apiRx
import app.talvelor.bike.databinding.VehicleIntroductionBottomSheetBinding
import app.talvelor.bike.dialogs.countryCodeDialog.FragmentClickListener
import app.talvelor.bike.models.vehicleIntroductionModel.Bike
import app.talvelor.bike.models.vehicleIntroductionModel.VehicleIntroductionModel
import app.talvelor.bike.ui.dialog.ShowListener

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VehicleIntroductionFragment :
    BottomSheetDialogFragment() {
    var binding: VehicleIntroductionBottomSheetBinding? = null
    var model: VehicleIntroductionModel? = null
    var bikeList: ArrayList<Bike?>? = ArrayList<Bike?>()
    private val viewModelDelegate: VehicleIntroductionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogThemeFloating)
        // Back press and outside taps cannot close the sheet, so it closes only through the
        // dismiss below or the cancel button's listener.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The show listener is attached only if the dialog already exists when the view is
        // created.
        if (dialog != null) {
            dialog!!.setOnShowListener(ShowListener(5))

        }
        val view: View =
            inflater.inflate(R.layout.vehicle_introduction_bottom_sheet, container, false)
        val binding: VehicleIntroductionBottomSheetBinding =
            VehicleIntroductionBottomSheetBinding.bind(view)
        // Kept in the field so the observer and click setup in onViewCreated can reach the views
        // after this method returns.
        this.binding = binding

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch(Dispatchers.Main) {
            // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and the
            // binding accesses inside it do not outlive the view.
            viewModelDelegate.introductionLiveData.observe(viewLifecycleOwner) {
                // Only an empty list closes the sheet; a missing list still shows it
                if (it != null && it.bikeList?.isEmpty() != true) {
                    // The root layout is made visible only once usable data has arrived.
                    binding!!.rootLayout.setVisibility(View.VISIBLE)
                    model = it
                    // Logged every time a usable model is delivered, including repeat deliveries
                    // to this observer.
                    YuluConsumerApplication.getInstance().logEvent("VEHICLE-INTRODUCTION-SCREEN")



                    // A fresh layout manager and adapter are built on each delivery, replacing any
                    // earlier ones.
                    bikeList = model!!.bikeList
                    val linearLayoutManager: LinearLayoutManager =
                        LinearLayoutManager(context)
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
                    binding!!.recView.setLayoutManager(linearLayoutManager)
                    val adapter: VehicleIntroductionAdapter? =
                        bikeList?.let { it1 -> VehicleIntroductionAdapter(it1) }
                    binding!!.recView.setAdapter(adapter)
                } else {
                    dismiss()
                }
            }
            // Starts the fetch after the observer is registered. The result returns through
            // introductionLiveData above.
            apiRx(GetBikeTypesRequest(viewModelDelegate))
            this@VehicleIntroductionFragment.binding!!.cancelBtn.setOnClickListener(
                FragmentClickListener(
                    this@VehicleIntroductionFragment,
                    28
                )
            )
        }
    }

    companion object {
        const val DEFAULT_STYLE: Int = 0
    }
}
