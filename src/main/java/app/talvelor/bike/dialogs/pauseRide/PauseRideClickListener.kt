/*
 * Handles clicks on the pause-ride bottom sheet, with `type` choosing the action. Type 0 logs an
 * event and dismisses. Type 1 passes the sheet's selected pause time, charge and discount flags
 * and label to onPauseTimeSelected, then dismisses. Type 2 logs an event and builds a charges
 * tooltip from canUserPauseResponse, pauseDurationMillis and discountAmount, shown in a
 * BubbleDialog. Any other type only logs. The listener reads the sheet's state but never changes
 * it.
 */
package app.talvelor.bike.dialogs.pauseRide

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.util.KotlinUtility
import com.xujiaji.happybubble.BubbleDialog
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import timber.log.Timber

class PauseRideClickListener(
    private val sheet: PauseRideBottomSheet,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> { // Cancel button
                YuluConsumerApplication.getInstance()
                    .logEvent("OR_CANCEL_CTA-BTN")
                sheet.dismiss()
            }

            1 -> { // Continue button
                Timber.e(sheet.selectedPauseTime.toString())
                // With no callback set, or a selected time of 0, nothing happens and the sheet
                // stays open.
                sheet.onPauseTimeSelected?.let {
                    if (sheet.selectedPauseTime != 0L) {
                        it.invoke(
                            sheet.selectedPauseTime,
                            sheet.withCharges,
                            sheet.withDiscount,
                            sheet.pauseLabel
                        )
                        sheet.dismiss()
                    }
                }
            }

            2 -> { //charges info
                val params = KotlinUtility.buildJsonObject(
                    PauseRideBottomSheetOnViewCreatedEventParams1Closure7x1(sheet)
                )
                YuluConsumerApplication.getInstance()
                    .logEventJson(
                        "OR_CHARGES-INFO_CTA-BTN",
                        params
                    )
                val inflater = LayoutInflater.from(sheet.context)
                val tooltipView = inflater.inflate(R.layout.item_pause_tooltip, null)

                // The !! assertions require item_pause_tooltip to contain every one of these ids.
                val tvTotalDuration = tooltipView.findViewById<TextView>(R.id.tvTotalDuration)!!
                val tvPauseTime = tooltipView.findViewById<TextView>(R.id.tvPauseTime)!!
                val tvPauseCharge = tooltipView.findViewById<TextView>(R.id.tvPauseCharge)!!
                val tvKeepMsg = tooltipView.findViewById<TextView>(R.id.tvKeepMsg)!!
                val tvDiscountVal = tooltipView.findViewById<TextView>(R.id.tvDiscountVal)!!
                val tvTotalVal = tooltipView.findViewById<TextView>(R.id.tvTotalVal)!!
                val tvNote = tooltipView.findViewById<TextView>(R.id.tvNote)!!
                val discountLayout = tooltipView.findViewById<View>(R.id.discountLayout)!!

                tvNote.text = sheet.getString(R.string.keep_note)
                tvTotalDuration.text = String.format(
                    "%s %.2f per %.2f min",
                    sheet.resources.getString(R.string.txt_rs_symbol),
                    sheet.canUserPauseResponse?.canUserPause?.charge_per_unit,
                    sheet.canUserPauseResponse?.canUserPause?.unit
                )

                // toMinutes truncates partial minutes. For example, 5,400,000 ms gives 90 minutes,
                // shown as 1 hrs 30 min.
                val totalMinutes = TimeUnit.MILLISECONDS.toMinutes(sheet.pauseDurationMillis)
                val hours: Int = ((totalMinutes / 60)).toInt()
                val minutes: Int = ((totalMinutes % 60)).toInt()
                tvPauseTime.text = String.format(
                    "%d hrs %d min",
                    hours,
                    minutes
                )

                // The !! assertions require canUserPauseResponse, its unit and its charge_per_unit
                // to be non-null. The minutes are divided by unit and rounded up: 90 / 20 = 4.5
                // becomes 5 units, and with charge_per_unit 2.0 the base total is 10.00.
                val units = ceil(totalMinutes / sheet.canUserPauseResponse!!.canUserPause?.unit!!).toInt()
                val baseTotal = units * sheet.canUserPauseResponse!!.canUserPause?.charge_per_unit!!

                tvPauseCharge.text = String.format("%s %.2f",sheet.resources.getString(R.string.txt_rs_symbol), baseTotal)
                // A null max_keep_charge also differs from 0.0, so only an exact 0.0 hides the
                // keep message.
                if (
                    sheet.canUserPauseResponse?.canUserPause?.max_keep_charge != 0.0
                ) {
                    tvKeepMsg.text = String.format("%s%s %.2f",
                        sheet.getString(R.string.keep_max_charge_text),
                        sheet.getString(R.string.txt_rs_symbol),
                        sheet.canUserPauseResponse?.canUserPause?.max_keep_charge
                    )
                } else {
                    tvKeepMsg.visibility = View.GONE
                }

                // This value is baseTotal minus discountAmount. With a base of 10.00 and
                // discountAmount 7.50, the row shows "- 2.50"; a result of zero or less hides the
                // row.
                val discount = baseTotal - sheet.discountAmount
                if (discount > 0) {
                    discountLayout.visibility = View.VISIBLE
                    tvDiscountVal.text =
                        String.format("- %s %.2f",sheet.resources.getString(R.string.txt_rs_symbol), discount)
                } else {
                    discountLayout.visibility = View.GONE
                }

                // The total row shows discountAmount itself, 7.50 in the example above.
                tvTotalVal.text =
                    String.format("%s %.2f",sheet.resources.getString(R.string.txt_rs_symbol), sheet.discountAmount)

                // The bubble is anchored to chargesInfoView on the sheet.
                BubbleDialog(sheet.context).run {
                    addContentView(tooltipView)
                    setClickedView(sheet.binding.chargesInfoView)
                    show()
                }
            }

            else -> { //pause charge info
                // Any type other than 0, 1 or 2 only logs this event and shows nothing.
                val params = KotlinUtility.buildJsonObject(
                    PauseRideBottomSheetOnViewCreatedEventParams1Closure8x1(sheet)
                )
                YuluConsumerApplication.getInstance()
                    .logEventJson(
                        "OR_PAUSE-CHARGE-INFO_TXT",
                        params
                    )
            }
        }
    }
}
