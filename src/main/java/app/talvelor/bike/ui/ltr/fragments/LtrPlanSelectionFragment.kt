/*
 * Reads the plan selection details for a preselected combo id, then loads the plans of the chosen
 * vehicle category and books the picked plan. Data travels through view model LiveData fields:
 * selection details come back on mobileProfile, plans on nudgeAlertLoading and the booking on
 * sdDetails. Each is handed to a closure object that holds this fragment. setPlansListState keeps
 * the loader, the list, the empty message and the proceed button in step. Booking needs a plan
 * picked in the list or selected in the adapter, and a finished booking opens the order's invoice.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.databinding.FragmentLtrPlanSelectionBinding
import app.talvelor.bike.lease.models.BookLeaseResponse
import app.talvelor.bike.models.ltrPlans.LtrPlanSelectionModel
import app.talvelor.bike.models.ltrPlans.LtrPlansModel
import app.talvelor.bike.models.ltrPlans.PlanDurationX
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.adapters.onboarding.PlansAdapter
import app.talvelor.bike.ui.ltr.interfaces.PlanSelectionListener
import app.talvelor.bike.ui.ltr.viewModels.LtrNewOnboardingViewModel
import app.talvelor.bike.util.LocalStorage
import dagger.hilt.android.AndroidEntryPoint

/**
 * Plan choice of a long-term rental: the vehicle chips, the plan durations and the corporate
 * discount; booking the chosen plan hands over to the payment of its order.
 */
@AndroidEntryPoint
class LtrPlanSelectionFragment : Hilt_LtrPlanSelectionFragment(), PlanSelectionListener {

    /**
     * For each state exactly one of the loader, the plan list and the empty message is shown; see
     * setPlansListState.
     */
    enum class PlansListUiState {
        LOADING,
        PLANS_LOADED,
        NO_PLANS
    }

    @JvmField
    var localStorage: LocalStorage? = null

    @JvmField
    var application: YuluConsumerApplication? = null

    lateinit var binding: FragmentLtrPlanSelectionBinding

    val viewModel: LtrNewOnboardingViewModel by viewModels()

    /**
     * Created lazily with an empty list when onViewCreated first attaches it. The fragment passes
     * itself as the listener, so plan taps arrive at onPlanSelected.
     */
    val plansAdapter: PlansAdapter by lazy { PlansAdapter(ArrayList(), this) }

    var planModel: LtrPlansModel? = null
    var planSelectionModel: LtrPlanSelectionModel? = null
    var bookLeaseResponse: BookLeaseResponse? = null
    var selectedBikeCategory: Int? = null
    var selectedPlanDuration: PlanDurationX? = null
    /**
     * selectedPlan mirrors selectedPlanDuration, and onPlanSelected sets both together.
     */
    var selectedPlan: PlanDurationX? = null

    /**
     * Both are read from the arguments in onCreate. They stay false and 0 when the fragment was
     * built without arguments.
     */
    private var isForExtendLease = false
    private var preSelectedComboId = 0

    // Outside operational hours the hours screen is shown; coming back reloads the plan choice.
    val operationalHoursLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Registering as a field initializer makes the launcher exist before the fragment
            // starts, as registerForActivityResult requires. Any result, a cancel included,
            // reloads the details with the same combo id.
            viewModel.getLtrPlanSelectionDetails(preSelectedComboId)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isForExtendLease = arguments?.getBoolean("is_for_extend_lease", false) ?: false
        preSelectedComboId = arguments?.getInt("billing_type_id", 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLtrPlanSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.plansList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.plansList.adapter = plansAdapter
        binding.plansList.setOnTouchListener(PlanSelectionTouchListener(this))
        binding.ivBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The first checked chip id minus one is used as the index into availableBikes, so chip
        // ids are expected to start at 1 in list order. For example, chip id 2 picks
        // availableBikes[1].
        binding.vehicleChipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            val index = (checkedIds.firstOrNull() ?: return@setOnCheckedStateChangeListener) - 1
            // No checked chip, or an index outside the list, returns early and leaves the plans as
            // they are.
            val bike = planSelectionModel?.availableBikes?.getOrNull(index) ?: return@setOnCheckedStateChangeListener
            selectedBikeCategory = bike.bikeCategory
            // LOADING also disables proceed, so an old plan cannot be booked while the new
            // category loads.
            setPlansListState(PlansListUiState.LOADING)
            viewModel.getPlans(bike.bikeCategory, bike.defaultCustomSelectedDays, null, null)
        }
        binding.btnProceed.setOnClickListener { bookSelectedPlan() }
        initObservers()
        // The list starts in LOADING until the first plans arrive, which keeps proceed disabled.
        setPlansListState(PlansListUiState.LOADING)
        viewModel.getLtrPlanSelectionDetails(preSelectedComboId)
    }

    private fun initObservers() {
        val onPlans = LtrPlanSelectionFragmentInitObserversClosure2(this)
        // The view model posts the plans list to nudgeAlertLoading, the selection details to
        // mobileProfile and the booking to sdDetails (see its Get...Closure classes).
        viewModel.nudgeAlertLoading.observe(viewLifecycleOwner) { onPlans(it as? LtrPlansModel) }
        val onPlanSelection = LtrPlanSelectionFragmentInitObserversClosure3(this)
        // After the details handler runs, plans are reloaded for the listed bike whose category
        // equals selectedBikeCategory as it then stands. If no bike matches, no plans request goes
        // out from here.
        viewModel.mobileProfile.observe(viewLifecycleOwner) { model ->
            onPlanSelection(model as? LtrPlanSelectionModel)
            val bike = planSelectionModel?.availableBikes?.firstOrNull { it?.bikeCategory == selectedBikeCategory }
            if (bike != null) viewModel.getPlans(bike.bikeCategory, bike.defaultCustomSelectedDays, null, null)
        }
        val onBooking = LtrPlanSelectionFragmentInitObserversClosure4(this)
        viewModel.sdDetails.observe(viewLifecycleOwner) { onBooking(it as? BookLeaseResponse) }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * planTIme is used as a position in planDurationList. An out-of-range position, or no plan
     * model yet, clears both selections to null.
     */
    override fun onPlanSelected(planTIme: Int) {
        selectedPlanDuration = planModel?.planDurationList?.getOrNull(planTIme)
        selectedPlan = selectedPlanDuration
    }

    private fun bookSelectedPlan() {
        // A plan chosen through onPlanSelected wins. Otherwise the adapter's selected position
        // picks from the list, and with neither, nothing is booked. A missing category or plan id
        // is sent as 0.
        val plan = selectedPlanDuration ?: planModel?.planDurationList?.getOrNull(plansAdapter.selectedPosition) ?: return
        val latLng = LocationHelper.getInstance().latLng
        viewModel.makeCallToBookLease(latLng, selectedBikeCategory ?: 0, plan.planId ?: 0, 0)
    }

    /** The booked order goes to its payment, the rental's invoice. */
    fun onBookingOrderIdReceived(orderId: Int) {
        // The invoice screen is opened inside ActionsActivity by fragment name, with the order id
        // and whether this booking extends a lease.
        val intent = Intent(requireActivity(), ActionsActivity::class.java)
        intent.putExtra("OPEN_FRAG", FragmentConstants.invoiceDetailsModelName)
        intent.putExtra("PRIVE_ORDER_ID", orderId)
        intent.putExtra("is_for_extend_lease", isForExtendLease)
        // the screen that opened the plans reads the lease status again when the rider comes back
        requireActivity().setResult(android.app.Activity.RESULT_OK, Intent().putExtra("REFRESH_AFTER_LTR_PURCHASE", true))
        startActivity(intent)
    }

    fun setPlansListState(state: PlansListUiState) {
        binding.progressBar.visibility = if (state == PlansListUiState.LOADING) View.VISIBLE else View.GONE
        binding.plansList.visibility = if (state == PlansListUiState.PLANS_LOADED) View.VISIBLE else View.GONE
        binding.emptyMessage.visibility = if (state == PlansListUiState.NO_PLANS) View.VISIBLE else View.GONE
        binding.btnProceed.isEnabled = state == PlansListUiState.PLANS_LOADED
    }

    companion object {
        /**
         * Exposes the companion object itself as a static field named companion.
         */
        @JvmField
        val companion: Companion = this

        @JvmStatic
        fun newInstance(source: Any?, isForExtendLease: Boolean, preSelectedComboId: Int?): LtrPlanSelectionFragment {
            val fragment = LtrPlanSelectionFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("is_for_extend_lease", isForExtendLease)
                putInt("billing_type_id", preSelectedComboId ?: 0)
            }
            return fragment
        }
    }
}
