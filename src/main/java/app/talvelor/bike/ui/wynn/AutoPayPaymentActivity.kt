/*
 * Runs the auto-pay screens for one reservation: it reads the reservation and plan extras, asks
 * the view model for the auto-pay status and puts a setup or a manage fragment into the container
 * based on state_id. Setup can check for a due alert first (checkForDueBeforeSetUp), then creates
 * an auto-pay request and opens the payment screen through paymentLauncher. A RESULT_OK return
 * from that screen reloads the status. The fragments and listeners share reservationDetails,
 * statusResponse and the single loader dialog, and call back through the public methods here.
 * Binding must be set in onCreate before any of those methods run.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.util.setSafeOnClickListener
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.databinding.ActivityAutoPayPaymentBinding
import app.talvelor.bike.databinding.CustomToastRedBackgroundBinding
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.models.autoPay.AutoPayStatusRequest
import app.talvelor.bike.models.autoPay.AutoPayStatusResponse
import app.talvelor.bike.models.autoPay.CreateAutoPayRequest
import app.talvelor.bike.models.autoPay.CreateAutoPayRequestData
import app.talvelor.bike.models.autoPay.ToggleAutoPayRequest
import app.talvelor.bike.models.wynn.homePage.WynnReservationDetails
import app.talvelor.bike.models.wynn.planSelection.AvailableBike
import app.talvelor.bike.models.ltrPlans.PlanDurationX
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.dashboard.BackStackChangeHandler
import app.talvelor.bike.ui.dialog.YuluLoaderV2Dialog
import app.talvelor.bike.ui.ltr.popups.RentalAlertAndNudgeBottomSheet
import app.talvelor.bike.ui.saverpacks.SaverPacksActivity
import app.talvelor.bike.ui.stories.StoriesExtras
import app.talvelor.bike.ui.wynn.fragments.AutoPayManageFragment
import app.talvelor.bike.ui.wynn.fragments.AutoPaySetupFragment
import app.talvelor.bike.ui.wynn.viewmodels.AutoPayViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.moengage.core.internal.utils.CoreUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AutoPayPaymentActivity : Hilt_AutoPayPaymentActivity() {

   /**
    * Assigned in onCreate; every method reads it, so none of them may be called before onCreate.
    */
   lateinit var binding: ActivityAutoPayPaymentBinding

   /**
    * Null when the extra is missing; every request then sends an empty string (or null) as the
    * reservation ID.
    */
   var reservationDetails: WynnReservationDetails?= null

   /**
    * Latest status from the server, replaced on each successful load and handed to the fragments
    * as an argument.
    */
   var statusResponse: AutoPayStatusResponse?=null

    private val viewModel: AutoPayViewModel by viewModels()

    /**
     * Created on the first showLoader(true) and reused for every later show and dismiss.
     */
    private var loaderDialog: YuluLoaderV2Dialog? = null

    /**
     * Result of the payment screen opened by createAutoPayRequest; only RESULT_OK shows the loader
     * and reloads the status, so any other code leaves the current screen unchanged.
     */
    private val paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            showLoader(true)

            fetchAutoPayStatus()
        }
    }

    val secondResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                if(result.data != null){
                    // A missing extra reads as false, so the disabled toast is shown.
                    val isEnabled = result.data?.getBooleanExtra(FragmentConstants.IS_AUTOPAY_ENABLED,false)!!

                    if(isEnabled){
                        showToast(getString(R.string.autopay_enabled))
                    }else{
                        showToast(getString(R.string.autopay_disabled))
                    }

                    // Common handling
                    binding!!.progressBar.visibility = View.VISIBLE
                    binding!!.container.visibility = View.GONE
                    // Unlike fetchAutoPayStatus, this success branch refreshes only the toolbar
                    // and shows the container again; it does not replace the fragment that is
                    // already there.
                    viewModel.getAutoPayStatus(
                        AutoPayStatusRequest(
                            reservationDetails?.reservationDetails?.reservationID ?: "",
                            6,
                            1
                        )
                    ) { result ->
                        result.onSuccess {
                            showLoader(false)
                            statusResponse = it as AutoPayStatusResponse?
                            binding!!.progressBar.visibility = View.GONE
                            binding!!.container.visibility = View.VISIBLE

                            binding!!.toolbar.titleText.text = statusResponse?.header_text

                            // A null or empty tc_link leaves the T&C label in whatever state it
                            // was already in.
                            if(!statusResponse!!.tc_link.isNullOrEmpty()){
                                binding!!.toolbar.viewTicketsText.text = getString(R.string.t_and_c)
                                binding!!.toolbar.viewTicketsText.visibility = View.VISIBLE
                            }


                        }
                        result.onFailure {
                            showLoader(false)
                            CoreUtils.showToast(
                                this,
                                it.message ?: getString(R.string.something_went_wrong)
                            )
                            binding!!.progressBar.visibility = View.GONE
                        }
                    }

                }else{
                    // With no result data, only a generic toast is shown, and the full reload also
                    // replaces the fragment.
                    showToast(getString(R.string.autopay_update_success))
                    fetchAutoPayStatus()
                }
            }
        }

    /**
     * These three values come from the intent and are forwarded only to the setup fragment.
     */
    private var isFromMobilityPackFlow = false
    private var selectedPlan: PlanDurationX? = null
    private var selectedVehicle: AvailableBike? = null

    /* -------------------- LIFECYCLE -------------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

         binding = ActivityAutoPayPaymentBinding.inflate(layoutInflater)

        setContentView(binding!!.root)

        // From API 33 the StoriesExtras helpers read the extras; older releases read them by key
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            reservationDetails = StoriesExtras.getWynnReservationDetailsFromIntent(intent)
            isFromMobilityPackFlow = intent.getBooleanExtra("isFromMobilityPackFlow", false)
            selectedPlan = StoriesExtras.getSelectedPlanFromIntent(intent)
            selectedVehicle = StoriesExtras.getSelectedVehicleFromIntent(intent)
        } else {
            reservationDetails = intent.getParcelableExtra("WYNN_RESERVATION_DETAILS")
            isFromMobilityPackFlow = intent.getBooleanExtra("isFromMobilityPackFlow", false)
            selectedPlan = intent.getParcelableExtra("selectedPlan")
            selectedVehicle = intent.getParcelableExtra("selectedVehicle")
        }


        // Click handling lives in separate listener classes that hold this activity.
        binding!!.toolbar.backImage.setSafeOnClickListener(AutoPayPaymentActivityOnCreateClosure(this))
        binding!!.toolbar.viewTicketsText.setSafeOnClickListener(AutoPayPaymentActivityOnCreateClosure2(this))

        supportFragmentManager.addOnBackStackChangedListener(
            BackStackChangeHandler(this,6)
        )

        // First status load; no fragment is placed until the response arrives.
        fetchAutoPayStatus()

        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Entries come from redirectToNextFragment, so back first walks those screens.
                // With an empty stack the activity finishes with RESULT_OK and an empty intent.
                if(supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                }else{
                    setResult(RESULT_OK, Intent())
                    finish()
                }
            }
        }
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    /**
     * Hides the container and shows progress until the response arrives. The reservation ID falls
     * back to an empty string when details are missing.
     */
    fun fetchAutoPayStatus() {
        binding!!.container.visibility = View.GONE
        binding!!.progressBar.visibility = View.VISIBLE

        // Call API
        viewModel.getAutoPayStatus(
            AutoPayStatusRequest(
                reservationDetails?.reservationDetails?.reservationID ?: "",
                6,
                1
            )
        ) { result ->

            result.onSuccess { response ->
                showLoader(false)
                statusResponse = response as AutoPayStatusResponse

                binding!!.progressBar.visibility = View.GONE
                binding!!.container.visibility = View.VISIBLE

                binding!!.toolbar.titleText.text = statusResponse!!.header_text

                if(!statusResponse!!.tc_link.isNullOrEmpty()){
                    binding!!.toolbar.viewTicketsText.text = getString(R.string.t_and_c)
                    binding!!.toolbar.viewTicketsText.visibility = View.VISIBLE
                }

                // State 1 gets the setup fragment and any other value gets the manage fragment.
                // Both use replace with no back stack entry, so back from either one finishes the
                // activity.
                if(statusResponse!!.state_id == 1){
                    supportFragmentManager.commit {
                        replace(
                            binding!!.container.id,
                            AutoPaySetupFragment().apply {
                                // Setup receives the status, reservation, flow flag, plan and
                                // vehicle, while manage receives only the status and reservation.
                                arguments = Bundle().apply {
                                    // The activity's values: inside apply, the bare names would be
                                    // the new fragment's own (still null) properties.
                                    this.putParcelable("AUTO_PAY_STATUS_RESPONSE", statusResponse)
                                    this.putParcelable("WYNN_RESERVATION_DETAILS", this@AutoPayPaymentActivity.reservationDetails)
                                    this.putBoolean("isFromMobilityPackFlow", isFromMobilityPackFlow)
                                    this.putParcelable("selectedPlan", this@AutoPayPaymentActivity.selectedPlan)
                                    this.putParcelable("selectedVehicle", this@AutoPayPaymentActivity.selectedVehicle)

                                }
                            },
                            AutoPaySetupFragment::class.java.name
                        )
                    }
                }else{
                    supportFragmentManager.commit {
                        replace(
                            binding!!.container.id,
                            AutoPayManageFragment().apply {
                                arguments = Bundle().apply {
                                    this.putParcelable("AUTO_PAY_STATUS_RESPONSE", this@AutoPayPaymentActivity.statusResponse)
                                    this.putParcelable("WYNN_RESERVATION_DETAILS", reservationDetails)

                                }
                            },
                            AutoPayManageFragment::class.java.name
                        )
                    }
                }
            }

            // The progress bar is hidden, but the container stays hidden as well, so only the
            // toast tells the user what happened.
            result.onFailure {
                showLoader(false)
                CoreUtils.showToast(this, it.message ?: getString(R.string.something_went_wrong))
                binding!!.progressBar.visibility = View.GONE

            }
        }

    }


    /**
     * Asks for a nudge or alert for this reservation before setup. A non-null payload is shown in
     * a bottom sheet whose listener takes over the next step. A null payload or a failed call goes
     * straight on to createAutoPayRequest.
     */
    fun checkForDueBeforeSetUp(){

        showLoader(true)

        viewModel.checkAlertForWynn(
            reservationDetails?.reservationDetails?.reservationID ?: "",
            reservationDetails?.reservationDetails?.bikeName ?: ""
        ){response->
            if (response.isSuccess) {
                // A successful call with a null payload falls through to the run branch below.
                val payload = response.getOrNull() as LtrNudgeAlertResponse?
                showLoader(false)
                payload?.let {
                    // Any exception while building or showing the sheet is only recorded in
                    // Crashlytics; the flow then stops there without creating a request.
                    try {

                            val nudgeOrAlertBottomSheetDialog =
                                RentalAlertAndNudgeBottomSheet()
                            supportFragmentManager.beginTransaction()
                                .remove(nudgeOrAlertBottomSheetDialog)
                                .commit()
                            nudgeOrAlertBottomSheetDialog.listener =
                               AutoPayPaymentActivityShowPaymentDueAlertClosure2(nudgeOrAlertBottomSheetDialog, this)

                            val bundle = Bundle()
                            bundle.putParcelable(
                                "LTR_NUDGE_OR_ALERT_RESPONSE",
                                payload
                            )
                            nudgeOrAlertBottomSheetDialog.arguments = bundle
                            nudgeOrAlertBottomSheetDialog.isCancelable = true
                            nudgeOrAlertBottomSheetDialog.setStyle(
                                DialogFragment.STYLE_NORMAL, app.talvelor.bike.R.style.dialog_frament_theme
                            )
                            // showNow commits synchronously, so the sheet is attached when this
                            // call returns.
                            nudgeOrAlertBottomSheetDialog.showNow(
                                supportFragmentManager,
                                RentalAlertAndNudgeBottomSheet::class.java.name
                            )

                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }?:run {
                    createAutoPayRequest()
                }

            }

            // A Result is either a success or a failure, so at most one of the two branches runs.
            if (response.exceptionOrNull() != null) {
                showLoader(false)
                createAutoPayRequest()
            }
        }



    }

    /**
     * Sends the create request for the reservation. On success it opens the payment screen with
     * the returned reference ID, and paymentLauncher reloads the status when that screen returns
     * RESULT_OK.
     */
    internal fun createAutoPayRequest(){
        viewModel.createAutoPayRequest(CreateAutoPayRequest(6,1,reservationDetails?.reservationDetails?.reservationID,"payu")){
            showLoader(true)
            it.onSuccess {result->
                val data = result as CreateAutoPayRequestData
                showLoader(false)

                val autoPayRefId = data.autopay_ref_id

                val intent = Intent(this, ActionsActivity::class.java)
                intent.putExtra("OPEN_FRAG", FragmentConstants.invoiceDetailsModelName)
                intent.putExtra("PAYMENT_TYPE", "INITIATE_AUTOPAY")
                intent.putExtra("IS_FOR_WYNN", true)
                // toInt throws NumberFormatException if the reservation ID is not numeric.
                intent.putExtra("PRIVE_ORDER_ID", reservationDetails?.reservationDetails?.reservationID?.toInt())
                intent.putExtra("PAYMENT_TYPE_REF_ID", autoPayRefId)
                // Names SaverPacksActivity as the activity to fall back to after payment.
                intent.putExtra("FALLBACK_TO_ACTIVITY", SaverPacksActivity::class.java.name)

                paymentLauncher.launch(intent, null)
            }
            it.onFailure {
                showLoader(false)
                CoreUtils.showToast(this, it.message)
            }
        }
    }


     /**
      * Does nothing once the activity is finishing. Otherwise it shows a long toast with a custom
      * green view, placed at the top with a vertical offset of 100.
      */
     fun showToast(message: String) {
        if (this.isFinishing) {
            return
        }
        val toastBinding =
            CustomToastRedBackgroundBinding.inflate(layoutInflater)
        toastBinding.contentLayout.setBackgroundResource(R.drawable.bg_jade_green_big_rounded_corner)
        toastBinding.messageText.text = message
        val toast = Toast(this)
        toast.view = toastBinding.rootLayout
        toast.setGravity(Gravity.TOP, 0, 100)
        toast.duration = Toast.LENGTH_LONG
        toast.show()
    }


    companion object {
        const val DEFAULT_CODE = 0

    }


    /** Shows the next screen of the auto-pay flow in the container; back returns to this one. */
    fun redirectToNextFragment(fragment: androidx.fragment.app.Fragment, tag: String) {
        // Skips the transaction once the activity is finishing.
        if (isFinishing) return
        supportFragmentManager.commit {
            replace(binding!!.container.id, fragment, tag)
            // Uses the tag as the back stack name, so the back callback pops to the previous
            // screen.
            addToBackStack(tag)
        }
    }

    /**
     * Hiding before any show is a no-op because no dialog exists yet.
     */
    fun showLoader(show: Boolean) {
        if (show) {
            if (loaderDialog != null) {
                loaderDialog!!.showLoader()
            } else {
                loaderDialog = YuluLoaderV2Dialog(this)
                loaderDialog!!.showLoader()
            }
        } else {
            if (loaderDialog != null) {
                loaderDialog!!.dismissLoader()
            }
        }
    }

   /**
    * Shows the loader and sends the toggle request. The request body does not carry isEnabled; the
    * flag and the caller's callback go to the result listener, which handles the response.
    */
   fun toggleAutoPayApiRequest(
       callback: (Result<Boolean>) -> Unit,
       isEnabled: Boolean
    ) {

       showLoader(true)

        viewModel.toggleAutoPay(
            ToggleAutoPayRequest(
                6,
                1,
                reservationDetails?.reservationDetails?.reservationID
            ), AutoPayPaymentActivityToggleAutoPayApiRequestClosure(this@AutoPayPaymentActivity,isEnabled,callback)
        )
    }


}
