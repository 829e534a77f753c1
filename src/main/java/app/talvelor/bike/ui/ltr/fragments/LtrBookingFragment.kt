/*
 * Books or extends a long-term rental. onCreate reads the extend flag and the billing type that
 * newInstance stores. onViewCreated then registers observers, wires the clicks, requests the plan
 * selection details, and requests the traffic rules only for a new rental. Data moves in a chain:
 * the selection details build the vehicle chips; checking a chip requests that vehicle's plans; a
 * loaded plan sets the day slider and asks for an estimate through checkForOffers. Plus and minus
 * taps are debounced before they are estimated. The traffic-rules dialog answers through
 * onEventTrigger, which books the lease. A booked lease and an extension order both reach the same
 * order handler, and proceedToPayment opens the invoice screen.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.base.ViewModelFactoryKT
import app.talvelor.bike.databinding.FragmentLtrBookingBinding
import app.talvelor.bike.interfaces.TrafficRulesListener
import app.talvelor.bike.lease.models.BookLeaseResponse
import app.talvelor.bike.lease.models.LtrEstimateResponse
import app.talvelor.bike.models.TrafficRulesDetailResponse
import app.talvelor.bike.models.ltrPlans.AvailableBike
import app.talvelor.bike.models.ltrPlans.LtrPlanModel
import app.talvelor.bike.models.ltrPlans.LtrPlanSelectionModel
import app.talvelor.bike.models.requestObjects.BikeCategoryRequest
import app.talvelor.bike.models.responseobjects.RequestOrderDetailsResponse
import app.talvelor.bike.ui.dialog.TrafficRulesDialogFragment
import app.talvelor.bike.ui.dialog.TransactionStatusDialog
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.viewModels.LtrBookingViewModel
import app.talvelor.bike.ui.ltr.viewModels.LtrNewOnboardingViewModel
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.dashboard.ActionsActivity
import android.content.Intent
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import kotlinx.coroutines.launch

/**
 * Booking of a long-term rental: the vehicle chips, the day count (slider and plus/minus), the bill
 * estimate with its recommended plan and discount, then the limit and traffic-rules checks before
 * a new booking, or for a running rental (isLtrActive) the extension order; both end in the
 * payment of the order.
 */
class LtrBookingFragment : Fragment(), TrafficRulesListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every later use goes through ?., so
     * callbacks that arrive after the view is gone do nothing.
     */
    var binding: FragmentLtrBookingBinding? = null

    /**
     * Scoped to this fragment through ViewModelFactoryKT and created on first access.
     */
    private val bookingViewModel: LtrBookingViewModel by lazy {
        ViewModelProvider(this, ViewModelFactoryKT()).get(LtrBookingViewModel::class.java)
    }

    // by viewModels(): the fragment is the owner, with its default factory and extras.
    private val ownerDelegate: Lazy<ViewModelStoreOwner> = lazy(
        LazyThreadSafetyMode.NONE,
        LtrBookingFragmentSpecialInlinedViewModelsDefaultClosure2(LtrBookingFragmentSpecialInlinedViewModelsDefaultClosure(this))
    )
    /**
     * Its owner and its creation extras both come from ownerDelegate, so the owner is resolved
     * only once.
     */
    val onboardingViewModel: LtrNewOnboardingViewModel by ViewModelLazy(
        LtrNewOnboardingViewModel::class,
        LtrBookingFragmentSpecialInlinedViewModelsDefaultClosure3(ownerDelegate),
        LtrBookingFragmentSpecialInlinedViewModelsDefaultClosure5(this, ownerDelegate),
        LtrBookingFragmentSpecialInlinedViewModelsDefaultClosure4(null, ownerDelegate)
    )

    var hasEstimate = false
    var estimateResponse: LtrEstimateResponse? = null
    val ltrEstimate: LtrEstimateResponse?
        get() = estimateResponse

    var planModel: LtrPlanModel? = null
    val ltrPlan: LtrPlanModel?
        get() = planModel

    var planSelectionModel: LtrPlanSelectionModel? = null
    var selectedBike: AvailableBike? = null
    var bookLeaseResponse: BookLeaseResponse? = null
    var trafficRulesDetail: TrafficRulesDetailResponse? = null
    val trafficRulesResponse: TrafficRulesDetailResponse?
        get() = trafficRulesDetail
    var trafficRulesDialog: TrafficRulesDialogFragment? = null

    /** A running rental: the booking extends it instead of starting a new one. */
    var isLtrActive = false
    /**
     * Null when the arguments lack the key. It goes to the plan selection request, and into the
     * payment intent only when it is set.
     */
    var billingTypeId: Int? = null

    /** The vehicle (bike category) and the plan (bike group) of the chosen chip. */
    var selectedVehicleId = 0
    var selectedPlanId = 0

    /** Bike category whose pending deposit is paid with the order. */
    var securityDepositPlan = 0

    /**
     * Set by user drags and by plus/minus taps; nothing in this class resets it.
     */
    var isManualDuration = false
    /**
     * Cleared whenever a new vehicle is picked or the days are changed by hand, and forwarded to
     * checkForOffers.
     */
    var isRecommendedApplied = false

    /**
     * Bound to the main looper, so the delayed estimate runs on the UI thread.
     */
    private val pendingHandler = Handler(Looper.getMainLooper())
    private var pendingDays: Runnable? = null

    fun viewModel(): LtrBookingViewModel = bookingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isLtrActive = it.getBoolean("is_for_extend_lease", false)
            // containsKey keeps a missing value as null, since getInt would return 0 for an absent
            // key.
            if (it.containsKey("billing_type_id")) billingTypeId = it.getInt("billing_type_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLtrBookingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        setOnClickListeners()
        // Sent every time the view is created, including on return from the back stack.
        onboardingViewModel.getLtrPlanSelectionDetails(billingTypeId)
        // An extension of a running rental skips the traffic-rules fetch, so onEventTrigger is not
        // reached through that path.
        if (!isLtrActive) {
            onboardingViewModel.getTrafficRulesDetails("ltr")
        }
    }

    override fun onDestroyView() {
        // The waiting estimate is removed before the binding is dropped, so it cannot run against
        // a destroyed view.
        clearPendingChanges()
        binding = null
        super.onDestroyView()
    }

    /**
     * The cast is unchecked, so each closure must only observe LiveData whose values match its
     * parameter type; otherwise it fails when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun observer(function: Function1<*, Unit>) =
        LtrBookingFragmentSamAndroidxLifecycleObserverClosure0(function as Function1<Any?, Unit>)

    private fun initObservers() {
        bookingViewModel.loadingLiveData.observe(viewLifecycleOwner, observer(LtrBookingFragmentInitObserversClosure(this)))
        binding?.daysSlider?.addOnSliderTouchListener(LtrBookingFragmentInitObserversClosure2(this))
        // This listener also fires when the value is set in code, as onPlanLoaded and changeDaysBy
        // do; only fromUser marks the duration as manual.
        binding?.daysSlider?.addOnChangeListener { _, value, fromUser ->
            binding?.daysCount?.text = value.toInt().toString()
            if (fromUser) isManualDuration = true
        }
        bookingViewModel.estimateResult.observe(viewLifecycleOwner, observer(LtrBookingFragmentInitObserversClosure3(this)))
        // The view model posts the booking to sdDetails, the deposits to recommendedPopupDetails,
        // the traffic rules to companyGenderDetails and the selection details to mobileProfile.
        onboardingViewModel.sdDetails.observe(viewLifecycleOwner) { response ->
            val booking = response as? BookLeaseResponse
            // The handler is also called with null when the value is not a BookLeaseResponse.
            LtrBookingFragmentInitObserversClosure4(this).invoke(booking)
            // The booked order goes to its payment like an extension order.
            booking?.let {
                // A new order is built from order_id so that a fresh booking goes down the same
                // payment path as an extension order.
                val order = RequestOrderDetailsResponse()
                order.requestId = it.order_id
                LtrBookingFragmentInitObserversClosure5(this).invoke(order)
            }
        }
        onboardingViewModel.extendOrderDetails.observe(viewLifecycleOwner) { response ->
            if (response == null) {
                showTransactionStatusDialog("failed")
            } else {
                // A value of another type reaches the handler as null.
                LtrBookingFragmentInitObserversClosure5(this).invoke(response as? RequestOrderDetailsResponse)
            }
        }
        bookingViewModel.securityDepositResult.observe(viewLifecycleOwner, observer(LtrBookingFragmentInitObserversClosure6(this)))
        onboardingViewModel.companyGenderDetails.observe(viewLifecycleOwner) {
            LtrBookingFragmentInitObserversClosure7(this).invoke(it as? TrafficRulesDetailResponse)
        }
        onboardingViewModel.nudgeAlert.observe(viewLifecycleOwner, observer(LtrBookingFragmentInitObserversClosure8(this)))
        // Values that are not a LtrPlanSelectionModel are ignored, and the chips are left as they
        // were.
        onboardingViewModel.mobileProfile.observe(viewLifecycleOwner) {
            (it as? LtrPlanSelectionModel)?.let { model ->
                planSelectionModel = model
                initVehicleSelectionChipGroup(model.availableBikes)
            }
        }
        onboardingViewModel.ltrPlans.observe(viewLifecycleOwner) {
            (it as? LtrPlanModel)?.let { plan -> onPlanLoaded(plan) }
        }
    }

    private fun setOnClickListeners() {
        binding?.backIcon?.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding?.bookButton?.setOnClickListener(LtrBookingFragmentSetOnClickListenersClosure4(this))
        binding?.policyDetailsText?.setOnClickListener(LtrBookingFragmentSetOnClickListenersClosure5(this))
        binding?.recommendedContainer?.setOnClickListener(LtrBookingFragmentSetOnClickListenersClosure6(this))
        binding?.minusIcon?.setOnClickListener { changeDaysBy(-1) }
        binding?.plusIcon?.setOnClickListener { changeDaysBy(1) }
    }

    /** One chip per vehicle, its icon loaded by Glide; the first vehicle is chosen at the start. */
    fun initVehicleSelectionChipGroup(bikes: List<AvailableBike>?) {
        val chipGroup = binding?.vehicleChipGroup ?: return
        // The listener is detached before the chips are removed and re-added, so rebuilding does
        // not fire selections against the old list.
        chipGroup.setOnCheckedStateChangeListener(null)
        chipGroup.removeAllViews()
        bikes?.forEachIndexed { index, bike ->
            val chip = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_chip_view_ltr_booking, chipGroup, false) as Chip
            // Chip ids are index + 1, and the listener below subtracts 1. For example, checking id
            // 3 selects bikes[2].
            chip.id = index + 1
            chip.text = bike.categoryName
            chip.isCheckable = true
            // preload only fetches the icon into the cache; the listener receives the loaded
            // result along with the chip.
            Glide.with(this)
                .load(bike.iconUrl)
                .listener(LtrBookingFragmentInitVehicleSelectionChipGroupClosure1x2(chip, this))
                .preload()
            chipGroup.addView(chip)
        }
        chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            val index = (checkedIds.firstOrNull() ?: return@setOnCheckedStateChangeListener) - 1
            bikes?.getOrNull(index)?.let { selectVehicle(it) }
        }
        // check(1) fires the listener set just above, so the first vehicle's plans load at once; a
        // null or empty list leaves nothing selected.
        if (!bikes.isNullOrEmpty()) {
            chipGroup.check(1)
        }
    }

    private fun selectVehicle(bike: AvailableBike) {
        selectedBike = bike
        // A missing category or group becomes 0, and that 0 is what the plan and estimate requests
        // receive.
        selectedVehicleId = bike.bikeCategory ?: 0
        selectedPlanId = bike.bikeGroup ?: 0
        securityDepositPlan = selectedVehicleId
        isRecommendedApplied = false
        // The location is read when the vehicle is chosen, not when the booking is made.
        val latLng = LocationHelper.getInstance().getLatLng()
        onboardingViewModel.fetchLtrAvailablePlans(
            BikeCategoryRequest(latLng.latitude, latLng.longitude, selectedVehicleId, selectedPlanId)
        )
    }

    /** The plan's day limits set the slider; its default day count is estimated at once. */
    private fun onPlanLoaded(plan: LtrPlanModel) {
        planModel = plan
        // Example: minimumDays 7 and totalDays null give a total of 7, raised to 8 because the
        // Material Slider requires valueTo above valueFrom. A default of null gives 7, which fits
        // [7, 8]. With a minimum of 3, a total of 30 and a default of 40, days is clamped to 30.
        val minimum = (plan.minimumDays ?: 1).toFloat()
        val total = (plan.totalDays ?: plan.minimumDays ?: 1).toFloat().coerceAtLeast(minimum + 1)
        val days = (plan.defaultSelectedDays ?: plan.minimumDays ?: 1).toFloat().coerceIn(minimum, total)
        binding?.daysSlider?.apply {
            valueFrom = minimum
            valueTo = total
            value = days
        }
        // Not a manual change, so the recommended flag is passed on as it stands.
        updateDays(days, false)
    }

    private fun changeDaysBy(step: Int) {
        val slider = binding?.daysSlider ?: return
        // Clamped to the slider range. At a maximum of 30, a plus tap keeps 30 but still schedules
        // an estimate.
        val days = (slider.value + step).coerceIn(slider.valueFrom, slider.valueTo)
        slider.value = days
        isManualDuration = true
        // Taps are gathered and only the last day count is estimated.
        clearPendingChanges()
        // A 500 ms debounce: three quick taps produce one estimate, for the count left by the last
        // tap.
        pendingDays = Runnable { updateDays(days, true) }.also { pendingHandler.postDelayed(it, 500L) }
    }

    /** Drops a day change that is waiting to be estimated. */
    fun clearPendingChanges() {
        pendingDays?.let { pendingHandler.removeCallbacks(it) }
        pendingDays = null
    }

    /** Shows the day count and asks for the estimate of the chosen vehicle for it. */
    fun updateDays(value: Float, isManualClick: Boolean) {
        // The float is truncated; for example, 7.0 gives 7.
        val days = value.toInt()
        binding?.daysCount?.text = days.toString()
        if (isManualClick) {
            isManualDuration = true
            isRecommendedApplied = false
        }
        // Uses the current chip's ids, which are still 0 when no vehicle has been selected.
        checkForOffers(
            selectedVehicleId,
            selectedPlanId,
            days,
            isRecommendedApplied,
            isManualClick
        )
    }

    fun updateDurationSlider(value: Float?, isManualClick: Boolean) {
        // A null value does nothing.
        value?.let { updateDays(it, isManualClick) }
    }

    fun checkForOffers(bikeCategory: Int, bikeGroup: Int, selectedDays: Int, recommendedClicked: Boolean, isManualClick: Boolean) {
        // Runs in the view's lifecycle scope and is cancelled when the view is destroyed. Reading
        // viewLifecycleOwner with no view throws, which is why onDestroyView clears the pending
        // estimate.
        viewLifecycleOwner.lifecycleScope.launch(
            block = LtrBookingFragmentCheckForOffersClosure(
                bikeCategory, bikeGroup, selectedDays, recommendedClicked, isManualClick, this
            )
        )
    }

    /** The order's invoice, with the deposit that is still to be paid. */
    fun proceedToPayment(securityDepositAmount: Double, requestId: Int) {
        // Opens ActionsActivity on the invoice screen. The extension flag tells it whether this is
        // a renewal, and the billing type is added only when it is known.
        val intent = Intent(requireActivity(), ActionsActivity::class.java)
        intent.putExtra("OPEN_FRAG", FragmentConstants.invoiceDetailsModelName)
        intent.putExtra("PRIVE_ORDER_ID", requestId)
        intent.putExtra("secDepAmount", securityDepositAmount)
        intent.putExtra("IS_LTR_PLAN", true)
        intent.putExtra("IS_LTR_EXTENSION", isLtrActive)
        billingTypeId?.let { intent.putExtra("BILLING_TYPE_ID", it) }
        startActivity(intent)
    }

    fun showTransactionStatusDialog(status: String) {
        val dialog = TransactionStatusDialog()
        // The dismiss handler receives both the dialog and this fragment.
        dialog.dismissListener = LtrBookingFragmentShowTransactionStatusDialogClosure(dialog, this)
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
        // The status is passed as given, for example "failed" for a null extension order.
        dialog.arguments = bundleOf("status" to status)
        dialog.show(childFragmentManager, TransactionStatusDialog::class.java.name)
    }

    /**
     * The traffic rules dialog's answer: it closes, and unless it was cancelled the acceptance is
     * sent and the rental is booked.
     */
    override fun onEventTrigger(event: String) {
        trafficRulesDialog?.dismiss()
        // The check is case-insensitive: "CANCEL_CLICK" stops here, and any other event books the
        // lease.
        if (event.contains("cancel", ignoreCase = true)) return
        // The acceptance is sent before the booking call, which uses the current location and the
        // chosen vehicle and plan ids.
        onboardingViewModel.sendTrafficRulesAcceptClick(2)
        onboardingViewModel.makeCallToBookLease(
            LocationHelper.getInstance().getLatLng(),
            selectedVehicleId,
            selectedPlanId,
            0
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(isForExtendLease: Boolean, billingTypeId: Int?): LtrBookingFragment {
            val fragment = LtrBookingFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("is_for_extend_lease", isForExtendLease)
                billingTypeId?.let { putInt("billing_type_id", it) }
            }
            return fragment
        }
    }
}
