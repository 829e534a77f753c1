/*
 * Shows the summary of an ended ride and collects its rating and feedback. onCreate takes the
 * end-ride response and the destination from the arguments. initViews wires fourteen buttons to
 * RideEndClickListener by index, observes the view model's loading, banner, rating, feedback and
 * error data, and then requests the feedback reasons, the marketing banner and the NPS survey.
 * selectRating keeps the chosen star count and updateRatingStars draws it, while the feedback
 * sheet's submit returns in onSuggestionsLoaded, which sends that count with the picked issues.
 * The progress and analytics methods are thin wrappers over the base fragment.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.R
import app.talvelor.bike.base.KotlinBaseFragmentViewModel
import app.talvelor.bike.base.NpsGenericViewModel
import app.talvelor.bike.databinding.FragmentRideEndBinding
import app.talvelor.bike.models.DestinationDetails
import app.talvelor.bike.models.FeedbackResponseModel
import app.talvelor.bike.models.banner.BannerResponseParentModel
import app.talvelor.bike.models.nps.NpsDataResponse
import app.talvelor.bike.models.pastRide.Invoice
import app.talvelor.bike.models.payu_payment.PaymentPayURequestModel
import app.talvelor.bike.models.payu_payment.UpdatePaymentTransactionResponse
import app.talvelor.bike.models.responseobjects.EndRideResponseV2
import app.talvelor.bike.payment.YuluPayment
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.UserFeedbackBSFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.RideEndViewModel
import app.talvelor.bike.ui.ridehistory.adapters.InvoiceDetailsAdapter
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.KotlinUtility
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.serialization.json.JsonObject

/**
 * The summary after a ride ends: fare, banner, rating stars and the feedback sheet, and paying
 * what is due. Its pieces stand beside it: [RideEndClickListener], [RideEndRunnable] and the
 * `RideEndFragment...` closures.
 */
class RideEndFragment :
    KotlinBaseFragmentViewModel<RideEndViewModel>(RideEndViewModel::class.java),
    app.talvelor.bike.ui.dashboard.destinationsearch.callback.BottomSheetToFragmentCallback {

    companion object {}

    /** Takes the result of a card payment made from this screen. */
    interface PaymentHandler {
        fun onPaymentSuccess(paymentId: String?, orderId: String?, signature: String?)
    }

    /**
     * Set in createView; every use is null-safe, so calls that arrive without a view do nothing.
     */
    var binding: FragmentRideEndBinding? = null

    /**
     * Set in onAttach from the attached context.
     */
    @JvmField
    var localStorage: LocalStorage? = null
    /**
     * Kept from onAttach; baseContext only reads it back.
     */
    var mContext: Context? = null
    val baseContext: Context?
        get() = mContext
    /**
     * Set in initViews; reading it before then throws UninitializedPropertyAccessException.
     * bottomSheetBehavior holds the same object as a nullable field.
     */
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    @JvmField
    var paymentHandler: PaymentHandler? = null
    var yuluPayment: YuluPayment? = null

    // The ride
    var endRideResponse: EndRideResponseV2? = null
    /**
     * Both this and endRideResponse are read from the arguments in onCreate, and each stays null
     * when its argument is missing or of another type.
     */
    var destinationDetails: DestinationDetails? = null
    var rideEndBanner: String? = null
    var moreInfoRedirectUrl: String? = null
    /**
     * Kept in step with the pane's visibility by showFareDetails and hideFareDetails.
     */
    var isFareDetailsVisible = false
    var mLastClickTime: Long = 0L

    // Rating and feedback
    var rating = 0
    /**
     * -1 until selectRating runs; onSuggestionsLoaded sends this value, so feedback submitted
     * before any star is picked carries -1.
     */
    var ratingCount = -1
    var feedbackResponse: FeedbackResponseModel? = null
    var feedbackResponseModel: FeedbackResponseModel? = null
    /**
     * Made by onFeedbackClick on the first tap and reused on later taps.
     */
    var feedbackFragment: UserFeedbackBSFragment? = null
    var feedbackSubmitted = false

    // NPS
    val npsViewModel: Lazy<NpsGenericViewModel> = lazy { ViewModelProvider(this)[NpsGenericViewModel::class.java] }
    var npsDataResponse: NpsDataResponse? = null
    var npsScore: Int = -1

    override fun getLayoutResId(): Int = R.layout.fragment_ride_end

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        localStorage = LocalStorage.getInstance(context)
    }

    /**
     * The arguments are read once here, before the view exists, so initViews and
     * showRideEndDetails find the ride already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        endRideResponse = arguments?.getParcelable("END_RIDE_RESPONSE") as? EndRideResponseV2
        destinationDetails = arguments?.getSerializable("DESTINATION_DETAILS") as? DestinationDetails
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val b = FragmentRideEndBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun initViews(rootView: View) {
        // Without a binding, nothing is wired or observed.
        val b = binding ?: return
        mBottomSheetBehavior = BottomSheetBehavior.from(b.bottomSheet)
        bottomSheetBehavior = mBottomSheetBehavior
        // Each button gets its own index, 1 to 14, with the five stars taking 10 to 14.
        b.j.setOnClickListener(RideEndClickListener(1, this))
        b.ivBack.setOnClickListener(RideEndClickListener(2, this))
        b.btnFeedback.setOnClickListener(RideEndClickListener(3, this))
        b.btnDirections.setOnClickListener(RideEndClickListener(4, this))
        b.btnEmailInvoice.setOnClickListener(RideEndClickListener(5, this))
        b.btnHelp.setOnClickListener(RideEndClickListener(6, this))
        b.btnFareDetails.setOnClickListener(RideEndClickListener(7, this))
        b.btnChat.setOnClickListener(RideEndClickListener(8, this))
        b.btnPay.setOnClickListener(RideEndClickListener(9, this))
        b.ivStar1.setOnClickListener(RideEndClickListener(10, this))
        b.ivStar2.setOnClickListener(RideEndClickListener(11, this))
        b.ivStar3.setOnClickListener(RideEndClickListener(12, this))
        b.ivStar4.setOnClickListener(RideEndClickListener(13, this))
        b.ivStar5.setOnClickListener(RideEndClickListener(14, this))

        val vm = viewModel as RideEndViewModel
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed. true shows a
        // progress dialog that can't be cancelled; false or null dismisses it.
        vm.loading.observe(viewLifecycleOwner) { if (it == true) showProgress(false) else dismissProgress() }
        // A value that is not a BannerResponseParentModel reaches the closure as null.
        vm.marketingBanner.observe(viewLifecycleOwner, RideEndFragmentSamAndroidxLifecycleObserverClosure0 {
            RideEndFragmentInitObserversClosure2(this).invoke(it as? BannerResponseParentModel)
        })
        // A null rating response is ignored, whereas feedbackDetails passes null on to its
        // closure.
        vm.rateRideResponse.observe(viewLifecycleOwner) { it?.let(RideEndFragmentInitObserversClosure3(this)) }
        vm.feedbackDetails.observe(viewLifecycleOwner) { RideEndFragmentInitObserversClosure4(this).invoke(it) }
        // An error is shown first as a toast and then goes to RideEndFragmentInitObservers5.
        vm.errorMessage.observe(viewLifecycleOwner) { it?.let { msg -> showMessage(msg); RideEndFragmentInitObservers5(this).invoke(msg) } }
        // after a rating (RideEndFragmentInitObserversClosure3): the server's rate or follow popup, or the screen closes
        vm.feedbackPopupDetails.observe(viewLifecycleOwner) { it?.let(RideEndFragmentInitObservers6(this)) }
        // These requests run once the observers are in place, and the summary is filled from the
        // arguments right away.
        vm.fetchFeedbackDetails()
        vm.getMarketingContent()
        showRideEndDetails()
        // the ended ride's NPS survey, when the server has one to ask
        val ride = endRideResponse
        // The journey id string becomes an Int or null: "4512" gives 4512, and a non-numeric id
        // gives null. The coroutine runs in the fragment's lifecycleScope, not the view's.
        lifecycleScope.launch { fetchNpsData(app.talvelor.bike.models.nps.NpsDataRequest("end_ride", ride?.journeyId?.toIntOrNull(), ride?.bikeCategory, "")) }
    }

    // ---- ride summary ----

    fun showRideEndDetails() {
        // binding.l shows the journey id string as it is.
        binding?.l?.text = endRideResponse?.journeyId
        // the bill: the ride's zones, time and amount
        binding?.moreInfoText?.text = endRideResponse?.let {
            // Locale.US keeps the decimal separator a dot on any device: zones A and B, time "12
            // min" and amount 45.5 give "A to B, 12 min: ₹45.50".
            String.format(java.util.Locale.US, "%s to %s, %s: \u20b9%.2f", it.start_zone, it.end_zone, it.total_journey_time, it.amount)
        }
        // the bill's lines, for the fare details' pane
        binding?.rvFareDetails?.layoutManager = LinearLayoutManager(context)
        // A null bill_details becomes an empty list, so the adapter shows no rows; the bill lines
        // are copied into a new ArrayList for the adapter.
        binding?.rvFareDetails?.adapter = InvoiceDetailsAdapter(ArrayList<Invoice?>(endRideResponse?.bill_details.orEmpty()))
    }

    /**
     * Shows the fare pane (binding.w) and records that it is open.
     */
    fun showFareDetails() {
        isFareDetailsVisible = true
        binding?.w?.visibility = View.VISIBLE
    }

    fun hideFareDetails() {
        isFareDetailsVisible = false
        binding?.w?.visibility = View.GONE
    }

    // ---- rating ----

    private val stars: List<View?>
        get() = binding?.let { listOf(it.ivStar1, it.ivStar2, it.ivStar3, it.ivStar4, it.ivStar5) } ?: emptyList()

    /**
     * The star list is rebuilt from the binding on each access; with no view it is empty and
     * nothing changes.
     */
    fun clearRatingSelection() {
        stars.forEach { it?.isSelected = false }
    }

    /**
     * Only stores the value, in both rating and ratingCount; updateRatingStars is what draws the
     * stars.
     */
    fun selectRating(value: Int) {
        rating = value
        ratingCount = value
    }

    fun updateRatingStars(value: Int) {
        // A star is selected when its index is below value: 3 selects stars 1 to 3, 0 or less
        // clears all of them, and anything above 5 selects all five.
        stars.forEachIndexed { index, star -> star?.isSelected = index < value }
    }

    // ---- feedback sheet callbacks (UserFeedbackBSFragment / RateRideBSFragment) ----

    /**
     * The feedback sheet's submit: the checked issue ids and the comment go to the server with the
     * star rating of this screen.
     */
    override fun onSuggestionsLoaded(itemList: MutableList<*>?, query: String?, last5: java.util.ArrayList<*>?) {
        val request = app.talvelor.bike.models.requestObjects.RateRideFeedFackRequest()
        // ratingCount, not rating, is the value the server receives.
        request.setRating(ratingCount)
        // Entries of the sheet's list that are not Int are dropped, and a null list stays null.
        request.setOtherIssuesToImprove(itemList?.filterIsInstance<Int>())
        request.setDescription(query)
        // A journey id that is not a number is sent as null.
        request.setJourneyId(endRideResponse?.journeyId?.toLongOrNull())
        viewModel.submitFeedBack(request)
    }

    /**
     * This screen reacts only to the feedback submit and to back; the rest of the callback
     * interface is left empty.
     */
    override fun onTabSelected(position: Int) {}
    override fun onLocationPermissionDenied() {}
    override fun onZoneSelected(zoneCityId: Int) {}
    override fun onNoZoneFound() {}
    override fun onZoneDetailsRequested(zoneId: Int) {}
    override fun onDestinationSelected(destinationAddressAndSourceZoneModel: app.talvelor.bike.models.DestinationAddressAndSourceZoneModel?) {}
    override fun onQueryChanged(query: String?, hasText: Boolean) {}
    override fun onItemClicked(position: Int) {}
    override fun onZoneScrolled(position: Int) {}
    override fun onRetry() {}
    override fun onSearchCleared() {}
    override fun onSheetDismissed() {}
    override fun onSheetExpanded() {}
    /**
     * Back from the sheet closes the screen the same way the close action does.
     */
    override fun onBackPressed() {
        onCloseClick()
    }

    fun onFeedbackClick() {
        // the sheet of the server's feedback reasons, made at the first tap where the short ride's check made none
        feedbackFragment = feedbackFragment ?: UserFeedbackBSFragment.newInstance(endRideResponse?.bikeCategory
            ?: app.talvelor.bike.appConstants.AppConstants.BikeCategory.Miracle.id!!, feedbackResponse, endRideResponse?.bikeGroup ?: 0).also { it.callback = this }
        // The sheet's callback is this fragment, so its submit arrives in onSuggestionsLoaded.
        feedbackFragment?.let { addFragment(it, UserFeedbackBSFragment::class.java.name, false) }
    }

    fun onCloseClick() {
        // Uses the dispatcher, so the activity's back callbacks run as they do for the system back
        // key.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    // ---- messages ----

    fun showMessage(message: String?) {
        // requireContext throws once the fragment is detached, so the toast is skipped then, and
        // also for a null message.
        if (isAdded && message != null) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * This and hideProgressDialog wrap the base fragment's progress dialog.
     */
    fun showProgressDialog(cancelable: Boolean) = showProgress(cancelable)

    fun hideProgressDialog() = dismissProgress()

    // ---- analytics ----

    fun logEvent(name: String) = logEventName(name)

    /**
     * trackEvent logs in exactly the same way as this method.
     */
    fun logEventWithParams(name: String, params: JsonObject) = logEventWithJson(name, params)

    fun trackEvent(eventName: String, eventParams: JsonObject) = logEventWithJson(eventName, eventParams)

    /** The parameters of a payment's analytics events. */
    fun buildPaymentEventParams(
        updatePaymentTransaction: UpdatePaymentTransactionResponse,
        paymentPayURequestModel: PaymentPayURequestModel
    ): JsonObject = KotlinUtility.buildJsonObject {
        putString("transaction_id", updatePaymentTransaction.transactionId)
        putString("transaction_status", updatePaymentTransaction.transaction_status)
        // Null when there is no end-ride response.
        putString("journey_id", endRideResponse?.journeyId)
        // A null amount is logged as 0.0.
        putNumber("amount", paymentPayURequestModel.amount ?: 0.0)
        putString("payment_type", paymentPayURequestModel.payment_type)
    }
}
