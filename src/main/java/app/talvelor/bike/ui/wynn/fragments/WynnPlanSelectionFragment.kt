/*
 * Drives the screen where a rider picks a rental plan, either from a row of day chips or from a
 * custom day count set by a slider and plus/minus buttons. onCreate reads the lease-extension flag
 * and reservation details from the arguments, and onViewCreated sets up the plan list and asks the
 * view model for selection details. It then wires the view model's LiveData and the view listeners
 * to helper closure classes that each receive the fragment. Those helpers share the fragment's
 * public and internal fields as their working state. Each change of day count rebuilds customPlan,
 * shows the loading state and asks the view model for plans; a tapped plan card comes back through
 * onPlanSelected.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.setSafeOnClickListener
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentWynnPlanSelectionBinding
import app.talvelor.bike.models.wynn.homePage.WynnReservationDetails
import app.talvelor.bike.models.wynn.planSelection.AvailableBike
import app.talvelor.bike.models.wynn.planSelection.Plan
import app.talvelor.bike.models.ltrPlans.PlanDurationX
import app.talvelor.bike.models.wynn.planSelection.WynnPlanSelectionModel
import app.talvelor.bike.models.wynn.planSelection.WynnPlansModel
import app.talvelor.bike.ui.dialog.YuluLoaderV2Dialog
import app.talvelor.bike.ui.ltr.interfaces.PlanSelectionListener
import app.talvelor.bike.ui.wynn.adapters.WynnPlansAdapter
import app.talvelor.bike.ui.wynn.viewmodels.WynnPlanSelectionViewModel
import app.talvelor.bike.util.LocalStorage

import com.google.android.material.chip.Chip

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WynnPlanSelectionFragment: Fragment(), PlanSelectionListener {
    val viewModel: WynnPlanSelectionViewModel by viewModels()
    /**
     * Starts with an empty list and receives the fragment as its PlanSelectionListener, so a
     * tapped card reaches onPlanSelected with its position.
     */
    internal val plansAdapter: WynnPlansAdapter = WynnPlansAdapter(arrayListOf(), this)
    /**
     * Set in onCreateView; nearly every later access uses safe calls, so UI updates made while no
     * view exists do nothing.
     */
    @JvmField
    var binding: FragmentWynnPlanSelectionBinding? = null
    internal var plansModel: WynnPlansModel? = null
    @JvmField
    var availableBike: AvailableBike? = null
    @JvmField
    var selectionModel : WynnPlanSelectionModel? = null
    @JvmField
    var customPlan: Plan? = null
    internal var isFirstLoad = true
    internal var loaderDialog: YuluLoaderV2Dialog? = null
    internal var selectedDaysCount : Int? = null
    internal var reservationDetails : WynnReservationDetails? = null
    @JvmField
    var sliderValue : Float = 1.0f
    internal var isForExtendLease : Boolean = false
    internal var selectedPlanDuration : PlanDurationX? = null

    /**
     * Lazy, so the system service is looked up on first use and the fragment must then be attached
     * for requireContext to succeed. API 31 and later go through VibratorManager's default
     * vibrator; older versions use the deprecated VIBRATOR_SERVICE.
     */
    internal val vibrator: Vibrator by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }


    /**
     * Each state maps to one visibility combination in updatePlansListState.
     */
    enum class PlansListUiState{
        LOADING, NO_PLANS, PLANS_LOADED
    }

    companion object {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extension flag is only overwritten when its key is present, so it otherwise stays
        // false; reservationDetails is only set when the parcelable exists.
        arguments?.let {
            if (it.containsKey("is_for_extend_lease")){
                isForExtendLease = it.getBoolean("is_for_extend_lease")
            }
            it.getParcelable<WynnReservationDetails>("WYNN_RESERVATION_DETAILS")?.let {
                reservationDetails = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container.
        binding = FragmentWynnPlanSelectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observers are registered, so rvPlans already has its layout manager and
        // adapter when plan data is delivered.
        initPlans()
        viewModel.isBookingInProgress.observe(viewLifecycleOwner,
            WynnPlanSelectionFragmentSamAndroidxLifecycleObserverClosure0(WynnPlanSelectionFragmentInitObserversClosure(this))
        )
        viewModel.planSelectionDetails.observe(viewLifecycleOwner,
            WynnPlanSelectionFragmentSamAndroidxLifecycleObserverClosure0(WynnPlanSelectionFragmentInitObserversClosure2(this))
        )
        viewModel.plansList.observe(viewLifecycleOwner,
            WynnPlanSelectionFragmentSamAndroidxLifecycleObserverClosure0(WynnPlanSelectionFragmentInitObserversClosure3(this))
        )
        viewModel.limitCheckResult.observe(viewLifecycleOwner,
            WynnPlanSelectionFragmentSamAndroidxLifecycleObserverClosure0(WynnPlanSelectionFragmentInitObserversClosure4(this))
        )
        binding?.daysSlider?.addOnSliderTouchListener(WynnPlanSelectionFragmentInitObserversClosure5(this))
        viewModel.modifySubscriptionResult.observe(viewLifecycleOwner,
            WynnPlanSelectionFragmentSamAndroidxLifecycleObserverClosure0(WynnPlanSelectionFragmentInitObserversClosure6(this))
        )
        binding?.ivBack?.setSafeOnClickListener(WynnPlanSelectionFragmentSetOnClickListenersClosure(this))
        binding?.tvContinueBtn?.setSafeOnClickListener(WynnPlanSelectionFragmentSetOnClickListenersClosure2(this))
        // Both chip groups and the activity result callback share WynnPlanSelectionListener, told
        // apart by the second argument: 0 for vehicles, 1 for days, 2 for the activity result.
        binding?.vehicleChipGroup?.setOnCheckedChangeListener(WynnPlanSelectionListener(this, 0))
        binding?.chipGroupParentScroll?.isSmoothScrollingEnabled = true

        binding?.parentScroll?.isSmoothScrollingEnabled = true

        binding?.chipGroupDaysSelection?.setOnCheckedChangeListener(WynnPlanSelectionListener(this, 1))

        binding?.ivRemove?.setSafeOnClickListener(WynnPlanSelectionFragmentSetOnClickListenersClosure5(this))

        binding?.ivAdd?.setSafeOnClickListener(WynnPlanSelectionFragmentSetOnClickListenersClosure6(this))

    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    internal val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WynnPlanSelectionListener(this,2))

    fun initPlans(){
        val layoutManager = CenterLayoutManager(requireContext())
        binding?.rvPlans?.layoutManager = layoutManager
        binding?.rvPlans?.adapter = plansAdapter

        // The reservation id may be absent, in which case null is passed on as is.
        viewModel.fetchPlanSelectionDetails(arguments?.getString("reservation_id"))
    }


    /**
     * Horizontal and not reversed; it overrides smooth scrolling so that
     * rvPlans.smoothScrollToPosition in onPlanSelected brings the chosen card to the centre rather
     * than just into view.
     */
    inner class CenterLayoutManager(context: Context) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView?,
            state: RecyclerView.State?,
            position: Int
        ) {
            // Throws if called without a RecyclerView.
            val smoothScroller = CenterSmoothScroller(recyclerView!!.context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }

        inner class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

            override fun calculateDtToFit(
                viewStart: Int, viewEnd: Int,
                boxStart: Int, boxEnd: Int, snapPreference: Int
            ): Int {
                // Ignores snapPreference and returns the distance between the box centre and the
                // view centre. For a box of 0..1080 (centre 540) and a view of 800..1100 (centre
                // 950), dt = 540 - 950 = -410, which moves the view 410 px left until it is
                // centred.
                return (boxStart + (boxEnd - boxStart) / 2) -
                        (viewStart + (viewEnd - viewStart) / 2)
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel; 150 is six times the library default of 25, so the
                // centring scroll is slower. At 420 dpi this gives about 0.36 ms per pixel.
                return 150f / displayMetrics.densityDpi
            }

        }


    }

    /**
     * A position outside planDurationList throws inside the try, so selectedPlanDuration keeps its
     * old value and the stack trace is printed. The continue button is only touched when activeAch
     * is 1: it is disabled when the chosen plan is the default plan and enabled otherwise.
     */
    override fun onPlanSelected(position: Int) {
        try {
            selectedPlanDuration = plansModel?.planDurationList?.get(position)
            binding?.rvPlans?.smoothScrollToPosition(position)
            if (selectionModel?.activeAch == 1){
                if (plansModel?.planDefaultSelectId == selectedPlanDuration?.planId){
                    binding?.tvContinueBtn?.isEnabled = false
                }else{
                    binding?.tvContinueBtn?.isEnabled = true
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The progress bar becomes INVISIBLE, keeping its space, while the list and the empty layout
     * use GONE.
     */
    fun updatePlansListState(uiState: PlansListUiState) {
        when (uiState) {
            PlansListUiState.LOADING -> {
                binding?.clPlansProgressBar?.visibility = View.VISIBLE
                binding?.rvPlans?.visibility = View.GONE
                binding?.clNoPlansLayout?.visibility = View.GONE
            }

            PlansListUiState.NO_PLANS -> {
                binding?.clPlansProgressBar?.visibility = View.INVISIBLE
                binding?.rvPlans?.visibility = View.GONE
                binding?.clNoPlansLayout?.visibility = View.VISIBLE
            }

            PlansListUiState.PLANS_LOADED -> {
                binding?.clPlansProgressBar?.visibility = View.INVISIBLE
                binding?.rvPlans?.visibility = View.VISIBLE
                binding?.clNoPlansLayout?.visibility = View.GONE
            }
        }
    }

    fun initDaySelectionChipGroup(
        plans: ArrayList<Plan?>?,
        noOfDays: Int?
    ) {
        // Remove existing views and chips in the group
        binding?.chipGroupDaysSelection?.clearCheck()
        binding?.chipGroupDaysSelection?.removeAllViews()
        binding?.chipGroupParentScroll?.scrollTo(0, 0)
        // Mutable holders let the layout listener and the scrolling coroutine closures read values
        // set here, or later.
        val chipWidth = AtomicReference<Int?>(0)
        val selectedChipIndex = AtomicReference<Int?>(0)
        plans?.forEachIndexed { index, plan ->
            val id = index + 1
            val inflater = LayoutInflater.from(requireContext())

            // Inflate the custom layout
            val chipView = inflater.inflate(
                R.layout.item_chip_view_wynn_booking_days,
                binding?.chipGroupDaysSelection,
                false
            ) as Chip


            chipView.text = plan?.title
            chipView.id = id
            chipView.isCheckable = true

            // Add the inflated views to the ChipGroup
            binding?.chipGroupDaysSelection?.addView(chipView)
            // A chip that is not laid out yet leaves the width at 0, so each following chip also
            // gets a layout listener until a width is recorded.
            if (chipWidth.get() == 0) {
                if (!chipView.isLaidOut || chipView.isLayoutRequested) {
                    chipView.addOnLayoutChangeListener(
                        WynnPlanSelectionFragmentInitDaySelectionChipGroupLambdaInlinedDoOnLayoutClosure11x1(chipWidth, chipView)
                    )
                } else {
                    chipWidth.set(chipView.measuredWidth)
                }
            }

            // When several plans match noOfDays, the last one wins. When none match, 0 is passed
            // to check.
            if (plan?.noOfDays == noOfDays){
                selectedChipIndex.set(chipView.id)
            }
        }

        binding?.chipGroupDaysSelection?.check(selectedChipIndex.get()!!)

        // Only ids above 3, meaning the fourth chip onward, trigger the centring scroll. The
        // coroutine runs on Main in lifecycleScope, so it is cancelled with the fragment's
        // lifecycle.
        if (selectedChipIndex.get()!! > 3){
            // Scrolls the day chips so that the selected one is centred
            lifecycleScope.launch(
                Dispatchers.Main,
                block = WynnPlanSelectionFragmentInitDaySelectionChipGroupClosure2(this, chipWidth, selectedChipIndex)
            )

        }
    }

    /**
     * A null value is ignored. The label truncates the value: 1.0 shows "1 DAY" and 2.5 shows "2
     * DAYS".
     */
    fun onSliderValueChanged(value: Float?) {
        value?.let {
            if (value.toDouble() > 1.0){
                binding?.tvDaySelected?.text = value.toInt().toString()
                binding?.tvDayDesc?.text = "DAYS"
            }else{
                binding?.tvDaySelected?.text = value.toInt().toString()
                binding?.tvDayDesc?.text = "DAY"
            }
            // Remove stays clickable only above the minimum and add only below the total. A limit
            // that is null leaves that button's clickability unchanged.
            availableBike?.minimumDaysForCustomSelection?.let{
                binding?.ivRemove?.isClickable = value > it
            }
            availableBike?.totalDaysForCustomSelection?.let{
                binding?.ivAdd?.isClickable = value < it
            }
            // The icons are chosen by parsing the shown text back to an Int, which needs
            // availableBike and both day limits to be non-null. For example, with a minimum of 1,
            // a total of 30 and a value of 1, the minus icon is disabled and the plus icon
            // enabled.
            if (binding?.tvDaySelected?.text?.toString()?.toInt()!! > availableBike?.minimumDaysForCustomSelection!!.toInt()){
                binding?.ivRemove?.setImageResource(R.drawable.ic_minus_enabled)
            }else{
                binding?.ivRemove?.setImageResource(R.drawable.ic_minus_disabled)
            }
            if (binding?.tvDaySelected?.text?.toString()?.toInt()!! < availableBike?.totalDaysForCustomSelection!!.toInt()){
                binding?.ivAdd?.setImageResource(R.drawable.ic_plus_enabled)
            }else{
                binding?.ivAdd?.setImageResource(R.drawable.ic_plus_disabled)
            }
            // The title joins the shown count and the lower-cased label, so 3.0 becomes "3 days".
            // The unit id comes from availableBike's default custom selection.
            customPlan = Plan(
                it.toInt(),
                "${binding?.tvDaySelected?.text} ${binding?.tvDayDesc?.text?.toString()?.lowercase()}", availableBike?.defaultCustomSelectedUomId)
            updatePlansListState(PlansListUiState.LOADING)
            // The reservation id comes from the stored active reservation, not from the fragment
            // arguments.
            viewModel.fetchPlans(
                availableBike?.bikeCategory,
                availableBike?.bikeGroup,
                it.toInt(),
                customPlan?.uomId,
                LocalStorage.getInstance(requireContext()).activeReservation?.reservationDetails?.reservationID
            )

        }
    }
}
