/*
 * Bottom sheet that collects vehicle swap feedback and turns action strings into calls on a
 * RentalAlertAndNudgeListener. onCreate reads an optional bike group from the arguments, and
 * onCreateView inflates the binding. View setup is then handed to a closure launched on the main
 * dispatcher. A child faulty-part sheet reports back through the BottomSheetToBottomSheetCallback
 * methods, which fill selectedIssues. handleAction later forwards those issues together with the
 * checked chip ids.
 */
package app.talvelor.bike.ui.ltr.popups

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.R
import app.talvelor.bike.databinding.VehicleSwapFeedbackBottomSheetBinding
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.FeedbackResponseModel
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.BottomSheetToBottomSheetCallback
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.SelectFaultyPartVehicleBSFragment
import app.talvelor.bike.ui.deleteAccount.DeleteAccountKeyListener
import app.talvelor.bike.ui.ltr.interfaces.LtrFragmentToActivityCallback
import app.talvelor.bike.ui.ltr.interfaces.RentalAlertAndNudgeListener

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VehicleSwapFeedbackBottomSheet : BottomSheetDialogFragment(), BottomSheetToBottomSheetCallback {


    companion object {
        const val DEFAULT_STYLE = 0
    }

    lateinit var binding: VehicleSwapFeedbackBottomSheetBinding

    /**
     * Issues reported by the faulty-part sheet. Each update appends, so repeated reports
     * accumulate, duplicates included, and nothing here clears the list.
     */
    val selectedIssues = ArrayList<Any?>()

    val languageId = 1
    val selectedLanguage = "english"

    var listener: RentalAlertAndNudgeListener? = null
    /**
     * Set in onAttach only when the host activity implements LtrFragmentToActivityCallback, and
     * otherwise left null.
     */
    var activityCallback: LtrFragmentToActivityCallback? = null
    var feedbackResponse : FeedbackResponseModel? = null
    /**
     * Picks the navigate branches through navigate_to_zone and supplies free_swap_data. When it is
     * null, navigate_to_zone is treated as not true and null is passed on as the free swap data.
     */
    var nudgeAlertResponse: LtrNudgeAlertResponse? = null
    var faultyPartFragment: SelectFaultyPartVehicleBSFragment? = null
    var bikeGroup: Int? = null
    val pendingText = ""


    override fun onSheetOpened() {
        faultyPartFragment?.dismiss()
    }

    /**
     * Appends the reported issues rather than replacing them, then closes the faulty-part sheet.
     */
    override fun onItemsUpdated(issueList: java.util.ArrayList<*>) {
        selectedIssues.addAll(issueList)
        faultyPartFragment?.dismiss()
    }

    /**
     * Only makes the faulty-part sheet non-cancelable and does not dismiss it.
     */
    override fun onSheetClosed() {
        faultyPartFragment?.isCancelable = false
    }


    /**
     * Maps an action string to one listener call. A null action is ignored. Any other unmatched
     * string (matching is case-sensitive) calls dismissDialog and closes this sheet. For example,
     * "navigate" calls onSubtitleSet when navigate_to_zone is true and onHintSet otherwise.
     */
    fun handleAction(action: String?){
        if (action!=null){
            when(action){
                "swap" ->{
                    listener?.onAlertTitleSet(action)
                }
                "unlock" ->{
                    listener?.onDescriptionSet(action)
                }
                "scan" ->{
                    listener?.onMessageShown(action)
                }
                "navigate" ->{
                    if (nudgeAlertResponse?.navigate_to_zone==true){
                        listener?.onSubtitleSet(action)
                    }else{
                        listener?.onHintSet(action)
                    }
                }

                "navigate_with_bike" ->{

                    if (nudgeAlertResponse?.navigate_to_zone==true){
                        listener?.onSubtitleSet(action)
                    }else{
                        listener?.onLabelSet(action)
                    }
                }

                "pay_swap" ->{
                    listener?.onActionRequested(action)

                }
                "KYC" ->{
                    listener?.onAlertClosed()
                }

                "free_swap" ->{
                    // The sheet is dismissed first, but the listener reference is still held, so
                    // the callback below still runs.
                    dismiss()
                    listener?.onFreeSwapSelected(nudgeAlertResponse?.free_swap_data)
                }

                "vehicle_feedback" ->{
                    dismiss()
                    // Reads the chip group from the binding, so this branch needs the view to have
                    // been created.
                    listener?.onOptionsLoaded(selectedIssues, binding.chipGroupIssue.checkedChipIds)
                }

                "extend" ->{
                    listener?.onButtonTextSet(action)
                }

                "buy_extra_km" ->{
                    listener?.onImageSet(action)
                }

                else ->{
                    listener?.dismissDialog()
                    dismiss()
                }
            }
        }
    }

    /**
     * Resets all three language labels to grey text on a light-grey background, leaving none
     * highlighted.
     */
    fun applyGreyStyle() {
        binding.tvEngLang.setTextColor(ContextCompat.getColor(requireContext(), R.color.brownish_grey))
        binding.tvKannadaLnag.setTextColor(ContextCompat.getColor(requireContext(), R.color.brownish_grey))
        binding.tvHindiLang.setTextColor(ContextCompat.getColor(requireContext(), R.color.brownish_grey))

        binding.tvEngLang.setBackgroundResource(R.drawable.ic_light_grey_corner_back)
        binding.tvKannadaLnag.setBackgroundResource(R.drawable.ic_light_grey_corner_back)
        binding.tvHindiLang.setBackgroundResource(R.drawable.ic_light_grey_corner_back)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, the cast throws. The exception is printed
        // and activityCallback stays null.
        try {
            activityCallback =  activity as LtrFragmentToActivityCallback
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_STYLE, R.style.MyBottomSheetDialogTheme)

        // The key check stops getInt from returning its default of 0 when no bike group was
        // passed, so bikeGroup stays null instead.
        if (arguments!=null && requireArguments().containsKey("BIKE_GROUP")){
            bikeGroup = requireArguments().getInt("BIKE_GROUP")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(DeleteAccountKeyListener(this, 2))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = VehicleSwapFeedbackBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup runs in a coroutine tied to this fragment's lifecycle, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main, block = VehicleSwapFeedbackBottomSheetOnViewCreatedClosure(this))
    }
}
