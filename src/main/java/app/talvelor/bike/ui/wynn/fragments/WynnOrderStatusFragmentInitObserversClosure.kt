/*
 * Fills the order-status screen when a WynnOrderStatusData value arrives, as a function value the
 * fragment can give to an observer. It hides the progress view, shows the content layout and
 * stores the data on the fragment. It then logs a screen view, writes the text fields, and shows
 * the invoice and cancel-request sections only when their data is present. Finally it loads the
 * vehicle image with Glide and refills the details and timeline lists. All view access goes
 * through the nullable binding, so each view write is skipped while the binding is null.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.R
import app.talvelor.bike.models.wynn.orderStatus.WynnOrderStatusData
import com.bumptech.glide.Glide

/** Order-status detail: hide the loader and populate the UI. */
internal class WynnOrderStatusFragmentInitObserversClosure(
    private val fragment: WynnOrderStatusFragment,
) : (WynnOrderStatusData) -> Unit {

    /**
     * Each call logs the screen view again and rebinds both lists, so every emission redraws the
     * whole screen from the newest data.
     */
    override fun invoke(data: WynnOrderStatusData) {
        fragment.binding?.progressView?.visibility = View.GONE
        fragment.binding?.layoutContent?.visibility = View.VISIBLE
        fragment.orderStatusData = data
        fragment.orderStatusData?.let { sttData ->
            fragment.logScreenView("WYNN-ORDER-DETAILS")
            fragment.binding?.tvTitle?.text = sttData.title
            fragment.binding?.tvNeedHelp?.text = sttData.needHelp
            fragment.binding?.tvOrderCode?.text = sttData.order_code
            val invoice = sttData.invoiceDetails
            // A null invoice hides the whole invoice section, so an earlier invoice title is not
            // left on screen.
            if (invoice != null) {
                fragment.binding?.tvInvoiceTitle?.text = invoice.title
                fragment.binding?.layoutInvoice?.visibility = View.VISIBLE
            } else {
                fragment.binding?.layoutInvoice?.visibility = View.GONE
            }
            fragment.binding?.tvNeedHelp?.text = sttData.needHelp
            val cancelData = sttData.requestCancel
            if (cancelData != null) {
                fragment.binding?.tvRequestCancel?.text = cancelData.title
                fragment.binding?.layoutRequestCancel?.visibility = View.VISIBLE
            } else {
                fragment.binding?.layoutRequestCancel?.visibility = View.GONE
            }
            // The grey placeholder is shown until the image loads, and Glide is tied to the
            // fragment's context, which requireContext demands is attached.
            fragment.binding?.ivVehicle?.let { vehicleImage ->
                Glide.with(fragment.requireContext())
                    .load(sttData.vehicleImage).placeholder(R.drawable.ic_grey_border_back)
                    .into(vehicleImage)
            }

            fragment.binding?.rvOrderDetails?.apply {
                layoutManager = LinearLayoutManager(fragment.requireContext())
            }
            val orderDetailsAdapter = fragment.orderDetailsAdapter
            fragment.binding?.rvOrderDetails?.adapter = orderDetailsAdapter
            // The adapter's own list is cleared and refilled in place. A null list leaves the
            // items from the previous emission on screen.
            sttData.orderedData?.let { orderedItems ->
                val items = orderDetailsAdapter.items
                items.clear()
                items.addAll(orderedItems)
                orderDetailsAdapter.notifyDataSetChanged()
            }
            fragment.binding?.rvOrderTimeline?.apply {
                layoutManager = LinearLayoutManager(fragment.requireContext())
            }
            val orderTimelineAdapter = fragment.orderTimelineAdapter
            fragment.binding?.rvOrderTimeline?.adapter = orderTimelineAdapter
            sttData.orderTimelineData?.let { timelineItems ->
                val items = orderTimelineAdapter.items
                items.clear()
                items.addAll(timelineItems)
                orderTimelineAdapter.notifyDataSetChanged()
            }
        }
    }
}
