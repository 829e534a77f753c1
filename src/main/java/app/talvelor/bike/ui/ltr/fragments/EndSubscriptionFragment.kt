/*
 * Ends a long-term rental and follows up with feedback and NPS. When the view is created, the
 * fragment takes the lease from the LEASE_DETAILS argument or, failing that, from the shared
 * journey view model. It then wires the rating bar and buttons, registers observers on that view
 * model, and asks for the order's feedback details. The submit button calls confirmEnd, which
 * turns loading on and asks the view model to end the lease. When endLeaseLiveData later delivers
 * a non-null result, loading is turned off, the NPS request is launched, and a follow-up action is
 * posted to the root view. The rating listener and the observer callbacks are given the fragment
 * itself, so they can reach its public fields such as selectedRating and feedbackResponse.
 */
package app.talvelor.bike.ui.ltr.fragments

import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.databinding.FragmentEndSubscriptionBinding
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.models.FeedbackPopupDetailsResponse
import app.talvelor.bike.models.FeedbackResponseModel
import app.talvelor.bike.models.nps.NpsDataRequest
import app.talvelor.bike.models.nps.NpsDataResponse
import app.talvelor.bike.models.responseobjects.LeaseConfigData
import app.talvelor.bike.base.NpsGenericViewModel
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel

/**
 * Ending a long-term rental: the rider rates the rental (stars and the options of that star
 * count), confirms the end, and is taken back to the map; the app rating or social follow popups
 * and the NPS sheet may follow.
 */
class EndSubscriptionFragment : Fragment(), app.talvelor.bike.ui.dashboard.destinationsearch.callback.BottomSheetToBottomSheetCallback {

    // The faulty-part sheet that chip 43 opens (ChipCheckListener), and the reason it was opened for.
    @JvmField
    var showFaultyBikePopup = true
    @JvmField
    var selectedReasonIndex = 0
    @JvmField
    var faultyPartFragment: app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.SelectFaultyPartVehicleBSFragment? = null

    /**
     * Any update from the destination sheet dismisses the faulty-part sheet, if one is held; the
     * list passed in is not read.
     */
    override fun onItemsUpdated(suggestionList: java.util.ArrayList<*>?) {
        faultyPartFragment?.dismiss()
    }

    override fun onSheetOpened() {
        faultyPartFragment?.dismiss()
    }

    /**
     * Closing only makes the held sheet non-cancelable; it does not dismiss it.
     */
    override fun onSheetClosed() {
        faultyPartFragment?.setCancelable(false)
    }

    lateinit var binding: FragmentEndSubscriptionBinding

    // The journey view model of the host activity.
    private val journeyViewModel: LtrJourneyViewModel by createViewModelLazy(
        LtrJourneyViewModel::class,
        EndSubscriptionFragmentSpecialInlinedActivityViewModelsDefaultClosure(this),
        EndSubscriptionFragmentSpecialInlinedActivityViewModelsDefaultClosure2(null, this),
        EndSubscriptionFragmentSpecialInlinedActivityViewModelsDefaultClosure3(this)
    )

    /**
     * Resolved once, on first use, with no locking (LazyThreadSafetyMode.NONE), so it must not be
     * read from two threads at once.
     */
    private val npsOwner: Lazy<ViewModelStoreOwner> = lazy(
        LazyThreadSafetyMode.NONE,
        EndSubscriptionFragmentSpecialInlinedViewModelsDefaultClosure2(EndSubscriptionFragmentSpecialInlinedViewModelsDefaultClosure(this))
    )

    /**
     * Exposed as the Lazy itself rather than as a delegate, so callers read npsViewModel.value;
     * its store comes from npsOwner.
     */
    val npsViewModel: Lazy<NpsGenericViewModel> = createViewModelLazy(
        NpsGenericViewModel::class,
        EndSubscriptionFragmentSpecialInlinedViewModelsDefaultClosure3(npsOwner),
        EndSubscriptionFragmentSpecialInlinedViewModelsDefaultClosure4(null, npsOwner)
    )

    fun endSubscriptionViewModel(): LtrJourneyViewModel = journeyViewModel

    var leaseStatus: LeaseStatusResponse? = null
    var leaseConfigList: List<LeaseConfigData>? = null

    @JvmField
    var feedbackResponse: FeedbackResponseModel? = null

    /**
     * Kept as a Long; showNps narrows it to the Int npsRating.
     */
    @JvmField
    var selectedRating: Long = 0

    var npsDataResponse: NpsDataResponse? = null
    var npsRating: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEndSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parcelled argument wins; the view model's lease is used only when the fragment was
        // opened without it.
        leaseStatus = arguments?.getParcelable("LEASE_DETAILS") ?: journeyViewModel.leaseStatus
        binding.bikeNameText.text = leaseStatus?.reservationDetailsModel?.bikeName
        binding.detailsList.layoutManager = LinearLayoutManager(requireContext())
        binding.ratingBar.setOnRatingBarChangeListener(RatingChangeListener(this))
        // Nothing in this method enables the button, so it stays off until something else turns it
        // on.
        binding.submitButton.isEnabled = false
        binding.submitButton.setOnClickListener { confirmEnd() }
        binding.ivBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        initObserver()

        // With no lease the request still goes out, with order id 0; the trailing 2 is passed
        // through as given.
        val orderId = leaseStatus?.reservationDetailsModel?.orderId ?: 0
        LtrJourneyViewModel.fetchLtrFeedbackDetails(journeyViewModel, orderId, 2)
    }

    private fun initObserver() {
        journeyViewModel.isLoading.observe(viewLifecycleOwner, EndSubscriptionFragmentSamAndroidxLifecycleObserverClosure0(EndSubscriptionFragmentInitObserverClosure2(this)))
        val onFeedback = EndSubscriptionFragmentInitObserverClosure3(this)
        // Values of any type other than FeedbackResponseModel are dropped.
        journeyViewModel.feedbackLiveData.observe(viewLifecycleOwner) { value ->
            if (value is FeedbackResponseModel) onFeedback(value)
        }
        val onFeedbackPopup = EndSubscriptionFragmentInitObserverClosure4(this)
        // A value that is not an ArrayList fails the safe cast and is ignored.
        journeyViewModel.feedbackPopupLiveData.observe(viewLifecycleOwner) { value ->
            @Suppress("UNCHECKED_CAST")
            (value as? ArrayList<FeedbackPopupDetailsResponse>)?.let { onFeedbackPopup(it) }
        }
        val onLeaseConfig = EndSubscriptionFragmentInitObserverClosure(this)
        journeyViewModel.leaseConfigLiveData.observe(viewLifecycleOwner) { onLeaseConfig(it) }
        // Null values are skipped. Loading is cleared before the NPS request and the posted
        // action, so the spinner is gone before either runs.
        journeyViewModel.endLeaseLiveData.observe(viewLifecycleOwner) { value ->
            if (value != null) {
                journeyViewModel.isLoading.postValue(false)
                showNps()
                // Posting defers the action to the root view's message queue, so it runs after
                // this observer has returned.
                binding.root.post(FragmentActionRunnable(this, 0))
            }
        }
    }

    private fun confirmEnd() {
        YuluConsumerApplication.getInstance().logEvent("LTR-END-SUBSC_CONFIRM_CTA-BTN")
        journeyViewModel.isLoading.postValue(true)
        // When the fragment has no lease, the view model's own lease is kept, so confirmLeaseEnd
        // works on the same lease the screen showed.
        journeyViewModel.leaseStatus = leaseStatus ?: journeyViewModel.leaseStatus
        // The location is read at the moment of the tap; the billing type is null when the lease
        // has no reservation details.
        journeyViewModel.confirmLeaseEnd(null, LocationHelper.getInstance().latLng, leaseStatus?.reservationDetailsModel?.billingTypeId)
    }

    /** The NPS question of the ended rental, with the stars given. */
    private fun showNps() {
        // For example, a rating of 4 held as 4L becomes 4.
        npsRating = selectedRating.toInt()
        // A fixed source tag and an empty fourth field; the order id is null when the lease or its
        // reservation details are missing.
        val request = NpsDataRequest("ltr_end_subscription", null, null, "", leaseStatus?.reservationDetailsModel?.orderId)
        // Runs in the fragment's lifecycleScope, so the request is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch(block = EndSubscriptionFragmentOnViewCreatedClosure(this, request))
    }

    /**
     * Uses postValue, so it can be called off the main thread; observers see the change on a later
     * main-thread pass.
     */
    fun setLoading(loading: Boolean) {
        journeyViewModel.isLoading.postValue(loading)
    }

    companion object
}
