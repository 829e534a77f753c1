/*
 * Shows one swap station and the rider's token there. initViews reads the station, reservation and
 * live-ride flag from the arguments, then asks SwapStationViewModel for token availability. The
 * observers in initObservers send availability, token status, feedback and errors to their
 * handlers. Token status can be fetched again every 10 s through pollingTimer, and each result
 * goes to the same status handler as the first load, marked is_through_poll. A seat action is
 * stored in pendingSeatAction while the activity's bleHelper asks the vehicle for its status. The
 * action runs only when updateVehicleInfo delivers that status.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.databinding.FragmentWynnSwapStationDetailsBinding
import app.talvelor.bike.models.FeedbackResponseModel
import app.talvelor.bike.models.bleCommandResponse.VehicleInfoCommandResponse
import app.talvelor.bike.models.ltrjouneyModel.Zone
import app.talvelor.bike.models.wynn.homePage.WynnReservationDetails
import app.talvelor.bike.models.yMaxToken.TokenAvailableResponse
import app.talvelor.bike.models.yMaxToken.TokenStatusResponse
import app.talvelor.bike.ui.ltr.TokenCancelFeedbackBSFragment
import app.talvelor.bike.ui.ltr.interfaces.BottomSheetToLtrFragmentCallback
import app.talvelor.bike.ui.ltr.viewModels.SwapStationViewModel
import app.talvelor.bike.ui.wynn.WynnTokenActivity
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * The sheet of one battery swapping station on the token screen: the station's batteries, the
 * rider's token for it (number, queue position, expiry) and the seat actions of the swap.
 */
class WynnSwapStationDetailsFragment :
    KotlinBaseFragmentBindingViewModel<WynnViewModel, FragmentWynnSwapStationDetailsBinding>(WynnViewModel::class.java) {

    /**
     * Assigned only through setBinding, so setLoading and showLoading check isInitialized before
     * touching views.
     */
    lateinit var binding: FragmentWynnSwapStationDetailsBinding

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentWynnSwapStationDetailsBinding =
        WynnSwapStationDetailsFragmentBindingInflaterClosure

    /**
     * Any other binding type fails the cast with ClassCastException.
     */
    override fun setBinding(binding: ViewBinding?) {
        this.binding = binding as FragmentWynnSwapStationDetailsBinding
    }

    /**
     * Built without synchronization (NONE), so the owner must first be read from one thread.
     */
    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(
        LazyThreadSafetyMode.NONE,
        WynnSwapStationDetailsFragmentSpecialInlinedViewModelsDefaultClosure2(
            WynnSwapStationDetailsFragmentSpecialInlinedViewModelsDefaultClosure(this)
        )
    )

    /**
     * Created on the first read of value and scoped to the owner from ownerLazy. The three
     * accessors below all return this same instance.
     */
    private val swapStationViewModelLazy = ViewModelLazy(
        SwapStationViewModel::class,
        WynnSwapStationDetailsFragmentSpecialInlinedViewModelsDefaultClosure3(ownerLazy),
        WynnSwapStationDetailsFragmentSpecialInlinedViewModelsDefaultClosure5(this, ownerLazy),
        WynnSwapStationDetailsFragmentSpecialInlinedViewModelsDefaultClosure4(null, ownerLazy)
    )

    val swapStationViewModel: SwapStationViewModel
        get() = swapStationViewModelLazy.value

    val swapViewModel: SwapStationViewModel
        get() = swapStationViewModelLazy.value

    fun swapStationViewModel(): SwapStationViewModel = swapStationViewModelLazy.value

    /**
     * sheetCallback throws NullPointerException while this is null, but navigateToToken skips the
     * call instead.
     */
    var listener: BottomSheetToLtrFragmentCallback? = null

    val sheetCallback: BottomSheetToLtrFragmentCallback
        get() = listener!!

    /**
     * Filled from the "swapping_station" argument. selectedZone and swapStation return this same
     * value.
     */
    var zone: Zone? = null

    val selectedZone: Zone?
        get() = zone

    val swapStation: Zone?
        get() = zone

    var reservationDetails: WynnReservationDetails? = null
    var isLiveRide = false
    var tokenStatus: TokenStatusResponse? = null

    val tokenStatusResponse: TokenStatusResponse?
        get() = tokenStatus

    var tokenId: Long? = null
    var tokenIdValue: Long? = null
    /**
     * Set to the token's id when the rider confirms "cancel_token", so it still holds that id
     * after tokenStatus changes.
     */
    var feedbackTokenId: Long? = null
    /**
     * Only cancelled here, in onDestroyView.
     */
    var expiryTimer: CountDownTimer? = null
    var tokenCancelFeedbackBS: TokenCancelFeedbackBSFragment? = null
    var pendingAction: String? = null
    /**
     * Non-null means a seat action is waiting for the vehicle's status. updateVehicleInfo ignores
     * vehicle info while it is null.
     */
    var pendingSeatAction: String? = null
    var lockRequested: Boolean? = null
    var flowType: String? = null
    var checkType: String? = null
    var swapRequestTime = 0L

    /**
     * Polls the token status while the server asks for it; each round restarts the timer.
     */
    val pollingTimer: CountDownTimer = object : CountDownTimer(10000L, 10000L) {
        // The interval equals the total time, so nothing useful happens on ticks and only onFinish
        // matters, once per 10 000 ms round.
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            // A round that ends after the fragment leaves its activity does nothing, so no refresh
            // runs without a host.
            if (isAdded) {
                refreshStatus()
            }
        }
    }

    /**
     * Empty when the reservation or its bike details are missing. Both the availability and status
     * requests send this value.
     */
    private val bikeName: String
        get() = reservationDetails?.bikeDetails?.bike_name ?: ""

    override fun initViews() {
        // The arguments must be read before requestTokenAvailability, which sends zone.id (0 when
        // there is no zone) and bikeName.
        zone = arguments?.getParcelable("swapping_station")
        reservationDetails = arguments?.getParcelable("WYNN_RESERVATION_DETAILS")
        isLiveRide = arguments?.getBoolean("WYNN_IS_LIVE_RIDE", false) ?: false
        // The shimmer stays until handleTokenAvailableResponse or showCreateTokenView hides it.
        showLoading(true)
        lifecycleScope.launch(block = WynnSwapStationDetailsFragmentInitViewsClosure2(this))
        swapStationViewModel.requestTokenAvailability(zone?.id ?: 0, bikeName)
    }

    override fun setClickListeners() {
        binding.ivAction.setOnClickListener(WynnSwapStationDetailsFragmentSetClickListenersClosure(this))
        binding.ctaButton.setOnClickListener(WynnSwapStationDetailsFragmentSetClickListenersClosure2(this))
        // The two CTA buttons get the same kind of handler.
        binding.btnTokenCta.setOnClickListener(WynnSwapStationDetailsFragmentSetClickListenersClosure2(this))
        binding.positionLayout.setOnClickListener(WynnSwapStationDetailsFragmentSetClickListenersClosure3(this))
        binding.cancelButton.setOnClickListener(WynnSwapStationDetailsFragmentSetClickListenersClosure4(this))
    }

    override fun initObservers() {
        val feedbackClosure = WynnSwapStationDetailsFragmentInitObserversClosure5(this)
        // Each observer casts its value. A value of another type is dropped without effect, except
        // on tokenStatusLiveData.
        swapStationViewModel.feedbackDetailsLiveData.observe(
            viewLifecycleOwner,
            WynnSwapStationDetailsFragmentSamAndroidxLifecycleObserverClosure0 { value ->
                (value as? FeedbackResponseModel)?.let { feedbackClosure.invoke(it) }
            }
        )
        swapStationViewModel.errorLiveData.observe(
            viewLifecycleOwner,
            WynnSwapStationDetailsFragmentSamAndroidxLifecycleObserverClosure0 { value ->
                @Suppress("UNCHECKED_CAST")
                (value as? Pair<Int, String>)?.let { WynnSwapStationDetailsFragmentInitObserversClosure6(this).invoke(it) }
            }
        )
        swapStationViewModel.availabilityLiveData.observe(
            viewLifecycleOwner,
            WynnSwapStationDetailsFragmentSamAndroidxLifecycleObserverClosure0 { value ->
                (value as? TokenAvailableResponse)?.let {
                    // Each availability answer starts its own coroutine, which gets the response
                    // and this fragment.
                    lifecycleScope.launch(block = WynnSwapStationDetailsFragmentPreTokenStatusCheckClosure(it, this))
                }
            }
        )
        swapStationViewModel.tokenStatusLiveData.observe(
            viewLifecycleOwner,
            WynnSwapStationDetailsFragmentSamAndroidxLifecycleObserverClosure0 { value ->
                lifecycleScope.launch(
                    Dispatchers.Main,
                    block = WynnSwapStationDetailsFragmentPrintYMaxDataBasedOnStatusClosure(value as? TokenStatusResponse, this)
                )
            }
        )
    }

    /**
     * The rider's token at this station, or null when the rider holds none here.
     */
    suspend fun fetchTokenStatus(): TokenStatusResponse? {
        // The collector is handed this reference. collect suspends until the flow completes, so
        // whatever it stored by then is returned, or null if nothing was stored.
        val responseRef = AtomicReference<TokenStatusResponse?>(null)
        // Emissions of other types never reach the collector.
        swapStationViewModel.getTokenStatus(bikeName)
            .filterIsInstance<TokenStatusResponse>()
            .collect(WynnSwapStationDetailsFragmentCheckForTokenClosure2(this, responseRef))
        return responseRef.get()
    }

    fun refreshStatus() {
        lifecycleScope.launch {
            val status = fetchTokenStatus()
            if (status != null) {
                // The flag lets the status handler tell a poll round from the first load. A null
                // status is still passed on.
                status.is_through_poll = true
            }
            // The handler runs inside this coroutine instead of launching another one.
            WynnSwapStationDetailsFragmentPrintYMaxDataBasedOnStatusClosure(status, this@WynnSwapStationDetailsFragment)
                .invoke(this)
        }
    }

    fun startCheckInPolling() {
        // Cancelling first means a call during a pending round restarts the 10 s wait instead of
        // starting a second countdown.
        pollingTimer.cancel()
        pollingTimer.start()
    }

    fun stopPolling() {
        pollingTimer.cancel()
    }

    /**
     * Shows the station's batteries and the token action the server allows for it.
     */
    fun handleTokenAvailableResponse(response: TokenAvailableResponse) {
        showLoading(false)
        // Shows the station details and hides the token layout. updateZoneUi always sets these two
        // layouts to opposite visibility.
        updateZoneUi(zone, true)
        binding.btnTokenCta.visibility = if (response.show_token_cta) View.VISIBLE else View.GONE
        binding.btnTokenCta.isEnabled = response.enable_button
        binding.btnTokenCta.text = response.button_text
        // A null state_text clears the remark.
        binding.txtCtaRemark.text = response.state_text ?: ""
    }

    fun updateZoneUi(zone: Zone?, showDetails: Boolean) {
        binding.tvYuluMaxPointTitle.text = zone?.station_name ?: ""
        binding.clDetails.visibility = if (showDetails) View.VISIBLE else View.GONE
        binding.tokenDetailsLayout.visibility = if (showDetails) View.GONE else View.VISIBLE
    }

    /**
     * No token here yet: the sheet offers to create one.
     */
    fun showCreateTokenView(isThroughPoll: Boolean) {
        showLoading(false)
        binding.tokenDetailsLayout.visibility = View.GONE
        binding.clDetails.visibility = View.VISIBLE
        binding.btnTokenCta.visibility = View.VISIBLE
        // Only the first load asks for availability again. A poll round reaches here with true, so
        // polling does not repeat the request every 10 s.
        if (!isThroughPoll) {
            swapStationViewModel.requestTokenAvailability(zone?.id ?: 0, bikeName)
        }
    }

    /**
     * A finished token (swapped, expired or cancelled) hands the screen back to the station list.
     */
    fun navigateToToken(action: String?, refresh: Boolean) {
        // When refresh is true, the activity's init runs before the listener is told to expand the
        // sheet.
        pendingAction = action
        if (refresh) {
            (activity as? WynnTokenActivity)?.init()
        }
        listener?.onSheetExpanded()
    }

    fun showConfirmationDialog(
        title: String,
        subtitle: String,
        negativeText: String,
        positiveText: String,
        isCancelable: Boolean,
        showNegative: Boolean,
        negativeEvent: String,
        positiveEvent: String,
        showIcon: Boolean
    ) {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(subtitle)
            .setCancelable(isCancelable)
            .setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                // Only "cancel_token" does any work. Any other positiveEvent just dismisses the
                // dialog.
                if (positiveEvent == "cancel_token") {
                    feedbackTokenId = tokenStatus?.token_id
                    setLoading(true)
                    // Sends token id 0 when no status is held. The loader stays on until something
                    // calls setLoading(false).
                    swapStationViewModel.updateToken(tokenStatus?.token_id ?: 0L, bikeName, "cancel")
                }
            }
        // The dialog has no negative button unless showNegative is true.
        if (showNegative) {
            builder.setNegativeButton(negativeText) { dialog, _ -> dialog.dismiss() }
        }
        builder.show()
    }

    /**
     * Asks the vehicle for its status; the seat action runs when the status comes back.
     */
    fun lockVehicle(action: String) {
        // The action waits in pendingSeatAction. If the activity is not a WynnTokenActivity or has
        // no bleHelper, no status request goes out and the loader stays up.
        pendingSeatAction = action
        setLoading(true)
        (activity as? WynnTokenActivity)?.bleHelper?.requestStatus(true)
    }

    fun updateVehicleInfo(response: VehicleInfoCommandResponse) {
        if (pendingSeatAction != null) {
            setLoading(false)
            // The seat action coroutine gets the fresh vehicle info. The loader is turned off
            // first.
            lifecycleScope.launch(block = WynnSwapStationDetailsFragmentTakeActionOnSeatClosure(this, response))
        }
    }

    /**
     * Clears both seat fields so that a later vehicle status update is ignored.
     */
    fun resetSeatState() {
        pendingSeatAction = null
        lockRequested = null
        setLoading(false)
    }

    /**
     * Controls the clLoader overlay used for actions. showLoading controls the first-load shimmer.
     */
    fun setLoading(loading: Boolean) {
        if (this::binding.isInitialized) {
            binding.clLoader.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    fun showLoading(loading: Boolean) {
        if (this::binding.isInitialized) {
            binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
            binding.shimmerViewContainer.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    fun clearUi() {
        setLoading(false)
    }

    fun showMessage(message: String) {
        // requireContext throws once the fragment is detached, so the toast is skipped then.
        if (isAdded) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        // Stops further poll rounds and the expiry countdown before the view goes away.
        pollingTimer.cancel()
        expiryTimer?.cancel()
        super.onDestroyView()
    }
}
