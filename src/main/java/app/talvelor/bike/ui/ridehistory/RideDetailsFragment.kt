/*
 * Shows the details of one past ride. initListeners reads the ride id from the arguments and asks
 * RideDetailsViewModel to fetch it, or goes back when there are no arguments. initViews observes
 * the view model's LiveData: ride data fills the binding, adds a route map and builds the invoice,
 * refund and payment lists, while the other streams show a dialog, a toast or the progress bar.
 * The binding is assigned in createView and read by every observer and listener.
 */
package app.talvelor.bike.ui.ridehistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.R
import app.talvelor.bike.base.KotlinBaseOperationFragmentViewModel
import app.talvelor.bike.databinding.FragmentRideDetailBinding
import app.talvelor.bike.models.pastRide.toJourneyMapDetailModel
import app.talvelor.bike.ui.dialog.FeedbackSuccessDialog
import app.talvelor.bike.ui.ridehistory.adapters.InvoiceDetailsAdapter
import app.talvelor.bike.ui.ridehistory.viewmodel.RideDetailsViewModel
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util

/**
 * Passes RideDetailsViewModel's class to the base so that `viewModel` has this type.
 */
class RideDetailsFragment : KotlinBaseOperationFragmentViewModel<RideDetailsViewModel>(
    RideDetailsViewModel::class.java
) {

    companion object {
        /**
         * Used as the index into journey_route_details, so only the first route detail is mapped.
         */
        const val DEFAULT_VALUE = 0
    }

    var lastUpdateMillis = 0L

    /**
     * Returns 0, since the view here is built in createView from the generated binding.
     */
    override fun getLayoutResId(): Int = 0
    lateinit var binding: FragmentRideDetailBinding

    /**
     * Inflates without attaching to the container and returns the root; `binding` must be set here
     * before any observer or listener below touches it.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentRideDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stays empty until initListeners copies the "id" argument into it; it is then shown as the
     * ride id.
     */
    var rideId: String = ""

    override fun initViews() {
        viewModel.rideHistoryData.observe(this) {
            // Each ride emission hides the progress bar and reveals the content.
            binding.progressBar.visibility = View.GONE
            binding.rootView.visibility = View.VISIBLE

            // The route map is added only when the first route detail exists; with a null or empty
            // list the container stays blank. Each new emission replaces the route fragment in the
            // container, so repeated data (or a restored one) doesn't stack route fragments.
            it.journey_route_details?.getOrNull(DEFAULT_VALUE)?.let { it1 ->
                val mMapInfo = it.toJourneyMapDetailModel()
                childFragmentManager.commit {

                    val journeyRouteFragment = JourneyRouteFragment.newInstance(it1, true, mMapInfo)
                    replace(
                        binding.journeyRouteContainer.id,
                        journeyRouteFragment,
                        JourneyRouteFragment::class.java.simpleName
                    )
                }
            }

            // show_invoice_detail is nullable, so a null value hides the shared layout, the same
            // as false.
            if (it.show_invoice_detail == true) {
                binding.clSharedViewLayout.visibility = View.VISIBLE
            } else {
                binding.clSharedViewLayout.visibility = View.GONE
            }
            binding.tvRideDate.text = Util.formatDateLong(it.start_timestamp)
            binding.tvRideId.text = rideId
            binding.tvInvoiceTitle.text = Util.fromHtml(it.invoice_details_text)
            binding.tvPaymentTitle.text = Util.fromHtml(it.payment_details_text)
            binding.tvRefundTitle.text = Util.fromHtml(it.refund_details_text)

            // The points title shows only when the stored flag is on and yulu_points is above
            // zero; zero or a negative value hides it.
            if (LocalStorage.getInstance(
                    context
                ).isYuluPointActive && it.yulu_points > 0
            ) {
                binding.tvYuluCoinsTitle.visibility = View.VISIBLE
                binding.tvYuluCoinsTitle.text = Util.fromHtml(it.yulu_points_title)
            } else {
                binding.tvYuluCoinsTitle.visibility = View.GONE
            }
            // INVISIBLE rather than GONE keeps the end-ride view's space in the layout while the
            // not-in-zone icon is shown.
            if (it.is_outside_yz) {
                binding.viewEndRide.visibility = View.INVISIBLE
                binding.ivNotInZone.visibility = View.VISIBLE
            } else {
                binding.viewEndRide.visibility = View.VISIBLE
                binding.ivNotInZone.visibility = View.GONE
            }
            // The invoice, refund and payment lists follow one rule. A null list leaves its views
            // as the layout has them. An empty list hides both the list and its title. A non-empty
            // list gets a vertical layout manager and an adapter. For example, refunds = [] hides
            // rvRefundDetails and tvRefundTitle, while refunds = null touches neither.
            if (it.invoices != null) {
                if (it.invoices!!.isNotEmpty()) {
                    val layoutManager = LinearLayoutManager(context).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                    binding.rvInvoiceDetails.layoutManager = layoutManager
                    // The adapter gets its own ArrayList copy of the invoices.
                    val invoiceAdapter = InvoiceDetailsAdapter(ArrayList(it.invoices!!))
                    binding.rvInvoiceDetails.adapter = invoiceAdapter


                } else {
                    binding.rvInvoiceDetails.visibility = View.GONE
                    binding.tvInvoiceTitle.visibility = View.GONE
                }
            }
            if (it.refunds != null) {
                if (it.refunds!!.isNotEmpty()) {
                    val layoutManager = LinearLayoutManager(context).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                    binding.rvRefundDetails.layoutManager = layoutManager
                    val refundAdapter = InvoiceDetailsAdapter(ArrayList(it.refunds!!))
                    binding.rvRefundDetails.adapter = refundAdapter
                } else {
                    binding.rvRefundDetails.visibility = View.GONE
                    binding.tvRefundTitle.visibility = View.GONE
                }
            }
            if (it.payments != null) {
                if (it.payments!!.isNotEmpty()) {
                    val layoutManager = LinearLayoutManager(context).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                    binding.rvPaymentDetails.layoutManager = layoutManager
                    val paymentAdapter = InvoiceDetailsAdapter(ArrayList(it.payments!!))
                    binding.rvPaymentDetails.adapter = paymentAdapter
                } else {
                    binding.rvPaymentDetails.visibility = View.GONE
                    binding.tvPaymentTitle.visibility = View.GONE
                }
            }
        }
        // Each invoice response builds a new success dialog. Its arguments carry the title, the
        // "email" animation name and the noBackPressOnClose flag, and it is shown in the child
        // manager under the dialog's class name.
        viewModel.invoiceResponse.observe(this) {
            val dialog = FeedbackSuccessDialog();
            val data = Bundle()

            data.putString("title", getString(R.string.invoice_sent_to_email))
            data.putString("lottieFile", "email")
            data.putBoolean("noBackPressOnClose", true)
            dialog.arguments = data;
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
            dialog.show(childFragmentManager, FeedbackSuccessDialog::class.java.simpleName)
        }
        // The event carries a string resource id. It is shown as a toast, and then the screen is
        // left.
        viewModel.eventLiveData.observe(this) {
            showToast(getString(it as Int))
            activity?.onBackPressed()
        }
        viewModel.resultLiveData.observe(this) {
            // The message may be null. It is shown as is before going back.
            showToast(it as String?)
            activity?.onBackPressed()
        }
        // The progress bar follows the loading flag, and a ride emission also hides it.
        viewModel.loadingLiveData.observe(this) {
            if (it)
                binding.progressBar.visibility = View.VISIBLE
            else
                binding.progressBar.visibility = View.GONE
        }
    }

    override fun initListeners() {
        logEventSafe("RIDE-HISTORY-DETAILS")
        // Logs the screen event, then turns the arguments into the fetch request.
        val args = arguments
        if (args != null) {
            val dataManger = HashMap<String, String>()
            // The ride id is kept for display and sent as the single "id" entry of the request
            // map.
            rideId = args.getString("id", null)
            dataManger["id"] = rideId
            val journeyType: String? = if (args.containsKey("journeyType")) {
                args.getString("journeyType")
            } else
                null
            viewModel.fetchRideHistory(dataManger)
        } else {
            // With no arguments there is nothing to fetch, so the screen is left at once.
            activity?.onBackPressed()
        }
    }

    override fun initObservers() {
        // Each tappable view gets a RideDetailsClickListener with this fragment and its own code
        // from 0 to 3, which tells the listener which view was tapped.
        binding.tvYuluCoinsTitle.setOnClickListener(RideDetailsClickListener(this, 0))
        binding.tvSendInvoice.setOnClickListener(RideDetailsClickListener(this, 1))
        binding.tvChatWithUs.setOnClickListener(RideDetailsClickListener(this, 2))
        binding.ivClose.setOnClickListener(RideDetailsClickListener(this, 3))
    }
}
