package app.talvelor.bike.dialogs.countryCodeDialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import app.talvelor.bike.dialogs.countryCodeDialog.model.CountryCodeDataModel
import app.talvelor.bike.models.pastRide.Invoice
import app.talvelor.bike.models.responseobjects.GstData
import app.talvelor.bike.ui.rideCharges.RideChargesByRideTypeAdapter
import app.talvelor.bike.ui.ridehistory.adapters.InvoiceDetailsAdapter

import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several screens; the code picks what a click does:
 * 0 a country row of the country code list (hands the country to the dialog's callback and closes
 * it); 6 and 19 a GST link (opens the address, given directly or as the GST data's trip link);
 * 7 the crash screen's button (shares the error text); 8 a rental plan row (shows or hides its fare
 * list, counting the clicks); 9 to 17 the info icon of an invoice row (hands "info" and the row to
 * the row's action handler).
 */
class CtaClickListener(
    private val code: Int,
    private val target: Any?,
    private val data: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (code) {
            0 -> {
                val adapter = target as CountryCodeAdapter
                val dialog = adapter.callBack as CountryCodeDialog
                dialog.callBack?.onCountryCodeSelected(data as CountryCodeDataModel)
                dialog.dismissAllowingStateLoss()
            }
            6 -> openLink(view, data as String?)
            7 -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, data as String? ?: "")
                try {
                    view.context.startActivity(Intent.createChooser(intent, null))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            8 -> {
                val clicks = target as Ref.IntRef
                clicks.element++
                val holder = data as RideChargesByRideTypeAdapter.ViewHolder
                val fares = holder.binding.rvRentalItem
                fares.visibility = if (fares.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            9 -> (target as InvoiceDetailsAdapter.ActiveRefundViewHolder).actionHandler(view, (data as Invoice?)?.infoDetails ?: "")
            10 -> (target as InvoiceDetailsAdapter.BoldViewHolder).actionHandler(view, (data as Invoice?)?.infoDetails ?: "")
            11 -> (target as InvoiceDetailsAdapter.CompletedRefundViewHolder).actionHandler(view, (data as Invoice?)?.infoDetails ?: "")
            12 -> (target as InvoiceDetailsAdapter.IndentedViewHolder).actionHandler(view, (data as Invoice?)?.infoDetails ?: "")
            13 -> (target as InvoiceDetailsAdapter.NormalViewHolder).actionHandler(view, (data as Invoice?)?.infoDetails ?: "")
            14 -> (target as InvoiceDetailsAdapter.PreviousRefundViewHolder).actionHandler(view, (data as Invoice?)?.infoDetails ?: "")
            15 -> (target as InvoiceDetailsAdapter.TextCtaViewHolder).actionHandler(view, (data as Invoice?)?.infoDetails ?: "")
            16 -> (target as InvoiceDetailsAdapter.TimeLineViewHolder).actionHandler(view, (data as Invoice?)?.infoDetails ?: "")
            17 -> (target as InvoiceDetailsAdapter.TotalAmountFooter).actionHandler(view, (data as Invoice?)?.infoDetails ?: "")
            19 -> openLink(view, (data as GstData?)?.gstTripCtaUrl)
        }
    }

    private fun openLink(view: View, url: String?) {
        if (url.isNullOrBlank()) {
            return
        }
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
