/*
 * Collects NPS data for one request from the fragment's NPS view model and shows a feedback bottom
 * sheet for each non-null value. If the view model is null, it returns at once without collecting.
 * Each value is first saved on the fragment. After a one-second pause the sheet is built on Main
 * from the fragment's fields. Because collect runs each block to the end before taking the next
 * value, every emission waits for its own pause and sheet.
 */
package app.talvelor.bike.ui.invoiceDetails

import androidx.fragment.app.DialogFragment

import app.talvelor.bike.R
import app.talvelor.bike.models.nps.NpsDataRequest
import app.talvelor.bike.ui.nps.NpsFeedbackBottomsheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import timber.log.Timber

internal class InvoiceDetailsFragmentTriggerForNpsClosure(
    private val fragment: InvoiceDetailsFragment,
    private val npsDataRequest: NpsDataRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.npsViewModel?.getNpsDataFlow(npsDataRequest) ?: return
        flow.collect { value ->
            Timber.e("NPSDATAA_03")
            // A null emission is skipped, and the npsData already saved on the fragment stays as
            // it was.
            if (value != null) {
                fragment.npsData = value
                // The delay runs on IO and the sheet is shown on Main, since both calls to showNow
                // and setStyle touch the UI.
                withContext(Dispatchers.IO) {
                    // Short pause before the feedback sheet is shown
                    delay(1000L)
                    withContext(Dispatchers.Main) {
                        // The source label depends on isLtrExtension: true gives "ltr_extension"
                        // and false gives "ltr_land_page".
                        val bts = NpsFeedbackBottomsheet.newInstance(
                            fragment.npsData,
                            fragment.npsRating,
                            if (fragment.isLtrExtension) "ltr_extension" else "ltr_land_page",
                            "GM"
                        )
                        bts.setStyle(
                            DialogFragment.STYLE_NORMAL,
                            R.style.dialog_frament_theme
                        )
                        // showNow commits the transaction at once. A later emission shows another
                        // sheet under the same class-name tag.
                        bts.showNow(
                            fragment.childFragmentManager,
                            NpsFeedbackBottomsheet::class.java.name
                        )
                    }
                }
            }
        }
    }
}
