package app.talvelor.bike.dialogs.countryCodeDialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import app.talvelor.bike.models.responseobjects.GstData

/**
 * Click listener of a GST strip; the code picks the screen: 1 the owned-vehicle estimate screen,
 * which opens the GST data's trip link.
 */
class GstCtaClickListener(
    private val code: Int,
    private val target: Any?,
    private val data: GstData?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (code) {
            1 -> {
                val url = data?.gstTripCtaUrl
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
    }
}
