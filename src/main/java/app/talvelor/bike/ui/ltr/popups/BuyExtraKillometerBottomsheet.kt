/*
 * Shows a bottom sheet, which the user cannot cancel, for choosing extra kilometres in steps and
 * confirming them. On view creation it requests a quote for one step, either as Wynn add-on plans
 * for the active reservation or as a plain extra-kilometre popup, depending on an argument flag.
 * Two LiveData streams from the view model feed BuyExtraKillometerObserver instances. The add and
 * remove buttons move kmMultiplier within the quote's min and max, request a new quote and refresh
 * the button states. Continue reports the resulting kilometres to kmListener.
 */
package app.talvelor.bike.ui.ltr.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentBuyExtraKillometerBottomsheetBinding
import app.talvelor.bike.interfaces.BuyExtraKmListener
import app.talvelor.bike.models.ltrPlans.BuyExtraKiloMeterResponse
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.util.LocalStorage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

class BuyExtraKillometerBottomsheet : BottomSheetDialogFragment() {

    /**
     * The view model is scoped to this fragment through viewModels(), and getJourneyViewModel
     * hands out that same instance.
     */
    private val viewModel by viewModels<LtrJourneyViewModel>()

    fun getJourneyViewModel(): LtrJourneyViewModel = viewModel
    @JvmField
    var pendingKm: Int? = null
    lateinit var binding: FragmentBuyExtraKillometerBottomsheetBinding
    @JvmField
    var kmListener: BuyExtraKmListener? = null
    @JvmField
    var selectedKm: Int? = null
    /**
     * Every click handler checks isInitialized before reading kmResponse. updateButtonStates reads
     * it without a check, so it must only run after kmResponse has been assigned.
     */
    lateinit var kmResponse: BuyExtraKiloMeterResponse
    /**
     * Counts steps of kmIncrement, so the total is kmIncrement times kmMultiplier: for example,
     * increment 10 and multiplier 3 give 30.
     */
    @JvmField
    var kmMultiplier = 1
    /**
     * Read from the IS_KM_PURCHASE_FOR_WYNN argument, and false when there are no arguments. It
     * selects which view model request every quote uses.
     */
    @JvmField
    var isKmPurchaseForWynn = false
    @JvmField
    var toast: Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        // With isCancelable false, the back press and outside touches do not close the sheet, so
        // it is closed through the close or continue buttons.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBuyExtraKillometerBottomsheetBinding.inflate(
            inflater,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            isKmPurchaseForWynn = it.getBoolean("IS_KM_PURCHASE_FOR_WYNN", false)
        }

        // Resetting keeps a recreated view at one step, in line with the first request below.
        kmMultiplier = 1
        lifecycleScope.launch {
            if (isKmPurchaseForWynn) {
                // If the stored reservation has no details or no ID, no Wynn request is made.
                LocalStorage.getInstance(requireContext()).activeReservation.reservationDetails?.reservationID?.let { reservationID ->
                    viewModel.getWynnBaaSAddOnPlans(kmMultiplier, reservationID)
                }
            } else {
                viewModel.buyExtraKiloMeterPopup(kmMultiplier)
            }
        }


        // The quote (BuyExtraKiloMeterResponse, or null after a failure) fills the sheet; the
        // loading flag swaps the total amount for the loading view.
        viewModel.pollingLiveData.observe(viewLifecycleOwner, BuyExtraKillometerObserver(this, 0))
        viewModel.kiloPopupLiveData.observe(viewLifecycleOwner, BuyExtraKillometerObserver(this, 1))

        binding.tvContinueBtn.setOnClickListener {
            // Dismissal comes first, so the sheet closes even when the guard below returns without
            // calling the listener, either before any quote or when kmVal is 0.
            dismiss()
            if (!::kmResponse.isInitialized || kmResponse.kmVal == 0) {
                return@setOnClickListener
            }
            // The listener gets the kilometres chosen: the quote's km times the increment
            // multiplier.
            kmListener?.onExtraKmSelected(
                kmResponse.kmVal?.times(kmResponse.kmIncrement?.times(kmMultiplier) ?: 0) ?: 0
            )
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.ivRemove.setOnClickListener {
            if (!::kmResponse.isInitialized) return@setOnClickListener
            // The multiplier is lowered at once and restored if the new total is not strictly
            // above minKmVal. For example, with increment 10 and minKmVal 20, going from 3 to 2
            // gives 20, which is refused, so the multiplier returns to 3 and remove is disabled.
            kmMultiplier -= 1
            lifecycleScope.launch {


                LocalStorage.getInstance(requireContext()).activeReservation.reservationDetails.let {
                    if (kmResponse.minKmVal == null) {
                        return@launch
                    }
                    if (
                        kmResponse.kmIncrement?.times(kmMultiplier)!! > kmResponse.minKmVal!!
                    ) {
                        if (isKmPurchaseForWynn) {
                            it?.reservationID?.let { reservationID ->
                                viewModel.getWynnBaaSAddOnPlans(kmMultiplier, reservationID)
                            }
                        } else {
                            viewModel.buyExtraKiloMeterPopup(kmMultiplier)
                        }

                        // The small progress indicator is shown while the new quote is requested.
                        binding.progressSmall.visibility = View.VISIBLE

                        // The button states are checked again for the new multiplier against the
                        // limits in the current kmResponse.
                        updateButtonStates()

                    } else {
                        kmMultiplier += 1
                        binding.ivRemove.setImageResource(R.drawable.ic_inactive_decrement_icon)
                        binding.ivRemove.isEnabled = false
                    }
                }
            }

        }
        binding.ivAdd.setOnClickListener {
            if (!::kmResponse.isInitialized) return@setOnClickListener
            // The multiplier is raised at once and lowered again below if the new total would pass
            // maxKmVal.
            kmMultiplier += 1

            lifecycleScope.launch {


                LocalStorage.getInstance(requireContext()).activeReservation.reservationDetails.let {
                    if (kmResponse.maxKmVal == null) {
                        return@launch
                    }

                    // The bound is inclusive, so the add step may reach maxKmVal exactly. For
                    // example, with kmIncrement 10 and maxKmVal 50, multiplier 5 is accepted and 6
                    // is refused, and kmMultiplier goes back from the refused value.
                    if (kmResponse.kmIncrement?.times(kmMultiplier)!! <= kmResponse.maxKmVal!!) {
                        if (isKmPurchaseForWynn) {
                            it?.reservationID?.let { reservationID ->
                                viewModel.getWynnBaaSAddOnPlans(kmMultiplier, reservationID)
                                }
                        } else {
                            viewModel.buyExtraKiloMeterPopup(kmMultiplier)
                        }
                        binding.progressSmall.visibility = View.VISIBLE

                        updateButtonStates()
                    } else {
                        kmMultiplier -= 1

                        binding.ivAdd.setImageResource(R.drawable.ic_inactive_increment_icon)
                        binding.ivAdd.isEnabled = false
                    }
                }
            }
        }
    }

    // Updates the add/remove buttons for the selected kilometres against the plan's limits
    fun updateButtonStates() {
        // The branches are tested in order, so a total at or above the max changes only the add
        // icon, and the min and kmVal checks apply only below the max. A null bound counts as 0,
        // so with maxKmVal null any non-negative total takes the first branch. A null kmIncrement
        // leaves the buttons unchanged. For example, increment 10, multiplier 2, min 10 and max 50
        // give a total of 20, which reaches the last branch (when kmVal is not 0) and enables both
        // buttons.
        kmResponse.kmIncrement?.times(kmMultiplier)?.let { totalKm ->
            if (totalKm >= (kmResponse.maxKmVal ?: 0)) {
                binding.ivAdd.setImageResource(R.drawable.ic_inactive_increment_icon)
            } else if (totalKm <= (kmResponse.minKmVal ?: 0)) {
                binding.ivRemove.setImageResource(R.drawable.ic_inactive_decrement_icon)
                binding.ivRemove.isEnabled = false
            } else if (kmResponse.kmVal == 0) {
                binding.ivAdd.setImageResource(R.drawable.ic_inactive_increment_icon)
                binding.ivRemove.setImageResource(R.drawable.ic_inactive_decrement_icon)
                binding.ivAdd.isEnabled = false
                binding.ivRemove.isEnabled = false
            } else {
                binding.ivAdd.setImageResource(R.drawable.ic_active_increment_icon)
                binding.ivRemove.setImageResource(R.drawable.ic_active_decrement_icon)
                binding.ivAdd.isEnabled = true
                binding.ivRemove.isEnabled = true
            }
        }
    }
}
