/*
 * Fills the sheet shown during a ride from the stored ride and from view-model LiveData. initViews
 * reads the ride from local storage and stores the parent fragment, when it is a callback, in both
 * callback fields. It then adds a layout listener and observes the loading, error-message, promo
 * and error streams. Pause countdown: setExtendedTime turns seconds into milliseconds,
 * setPauseEndTime works out the time left, and startPauseRideTimer replaces any running countdown.
 * onDestroyView cancels the countdown.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.R
import app.talvelor.bike.base.KotlinBaseFragmentViewModel
import app.talvelor.bike.databinding.FragmentRideStartedBottomSheetBinding
import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse
import app.talvelor.bike.models.offersModel.Promo
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.BottomSheetToFragmentCallback
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.RideStartedBottomSheetViewModel
import app.talvelor.bike.util.LocalStorage
import java.util.concurrent.atomic.AtomicReference

/**
 * The sheet under the map during a ride: the vehicle, range, the applied coupon and the pause
 * timer. [OnRideObserver] and the `OnRideBSFragment...` closures are its pieces.
 */
class OnRideBSFragment :
    KotlinBaseFragmentViewModel<RideStartedBottomSheetViewModel>(RideStartedBottomSheetViewModel::class.java) {

    companion object {}

    @JvmField
    var binding: FragmentRideStartedBottomSheetBinding? = null

    var hasOpenAndKeepResponse: HasOpenAndKeepResponse? = null
    /**
     * Set to the same parent instance as fragmentCallback in initViews.
     */
    var callback: BottomSheetToFragmentCallback? = null
    @JvmField
    var fragmentCallback: BottomSheetToFragmentCallback? = null
    var selectedPromo: Promo? = null

    /**
     * Only the latest countdown is kept; each restart cancels the previous one first.
     */
    private var pauseTimer: OnRideBSFragmentStartPauseRideTimerClosure? = null
    private var pauseEndTime: Long? = null

    override fun getLayoutResId(): Int = R.layout.fragment_ride_started_bottom_sheet

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val b = FragmentRideStartedBottomSheetBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    /**
     * An unchecked cast, so a view model of another type throws ClassCastException here.
     */
    fun getRideViewModel(): RideStartedBottomSheetViewModel = viewModel as RideStartedBottomSheetViewModel

    override fun initViews(rootView: View) {
        // Null when no user is stored.
        hasOpenAndKeepResponse = LocalStorage.getInstance(context).user?.hasOpenAndKeepResponse
        (parentFragment as? BottomSheetToFragmentCallback)?.let {
            callback = it
            fragmentCallback = it
        }
        binding?.root?.addOnLayoutChangeListener(OnRideBSFragmentInitViewsInlinedDoOnLayoutClosure(this))
        val vm = getRideViewModel()
        // The same observer class handles loading and error messages, told apart by kinds 1 and 2.
        vm.isLoading.observe(viewLifecycleOwner, OnRideObserver(this, 1))
        vm.errorMessage.observe(viewLifecycleOwner, OnRideObserver(this, 2))
        vm.promoData.observe(viewLifecycleOwner, OnRideBSFragmentSamAndroidxLifecycleObserverClosure0(OnRideBSFragmentInitViewModelClosure3(this)))
        // Null errors are dropped; only a non-null Throwable reaches the handler.
        vm.error.observe(viewLifecycleOwner, OnRideBSFragmentSamAndroidxLifecycleObserverClosure0<Throwable?> {
            it?.let(OnRideBSFragmentInitViewModelClosure4(this))
        })
    }

    override fun onDestroyView() {
        // Cancelled before the view goes, so ticks stop after onDestroyView.
        pauseTimer?.cancel()
        pauseTimer = null
        super.onDestroyView()
    }

    /** The ride changed (paused, resumed, unlocked): the sheet reads the stored ride again. */
    fun refreshContent() {
        // Only re-reads the stored ride; no view is updated here.
        hasOpenAndKeepResponse = LocalStorage.getInstance(context).user?.hasOpenAndKeepResponse
    }

    /** The estimated range left, as the server words it. */
    fun updateEstimatedDistance(message: String?) {
        // A null message clears the text.
        binding?.z?.text = message
    }

    fun onQueryReceived() {
        binding?.shimmerLayout?.stopShimmer()
    }

    fun showPromo(promo: Promo) {
        binding?.primaryLabel?.text = promo.title
        binding?.secondaryContent?.visibility = View.VISIBLE
    }

    fun hidePromo() {
        // GONE also removes the space the promo took.
        binding?.secondaryContent?.visibility = View.GONE
    }

    /** The pause runs until this time (epoch milliseconds); the countdown restarts on it. */
    fun setPauseEndTime(endTime: Long) {
        // Example: an end time 90000 ms from now gives a countdown of 90000; an end time already
        // past gives a non-positive value and no new countdown.
        pauseEndTime = endTime
        startPauseRideTimer(endTime - System.currentTimeMillis())
    }

    /** The pause was extended to this time (epoch seconds). */
    fun setExtendedTime(endTimeSeconds: Long) {
        // Example: 120 seconds becomes 120000 milliseconds.
        setPauseEndTime(endTimeSeconds * 1000)
    }

    private fun startPauseRideTimer(remainingMillis: Long) {
        // Cancels before the range check, so an end time in the past still stops the old
        // countdown.
        pauseTimer?.cancel()
        if (remainingMillis <= 0) return
        // The time left is held in an AtomicReference that the countdown closure reads.
        pauseTimer = OnRideBSFragmentStartPauseRideTimerClosure(AtomicReference(remainingMillis), this)
        pauseTimer?.start()
        // A layout listener is added on each start.
        binding?.root?.addOnLayoutChangeListener(OnRideBSFragmentShowPauseEnabledViewInlinedDoOnLayoutClosure(this))
    }
}
