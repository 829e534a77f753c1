/*
 * Handles the response to a pause-extension request by showing a single bottom sheet whose content
 * depends on the status. Status 200 means success: the sheet shows a success message with the new
 * end time, and the ride sheet receives the extended time. The stored user's userSelectedEndTime
 * is also updated, all in seconds derived from fragment.pauseEndMillis. Any other status reuses
 * the same sheet to say the maximum pause has been reached. The sheet's action button logs an
 * analytics event and dismisses it.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.os.Bundle
import android.view.View
import app.talvelor.bike.R
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MapWithRideFragmentInitObserversClosure16(
    private val fragment: MapWithRideFragment
) : Function1<BaseResponse, Unit> {

    override fun invoke(response: BaseResponse) {

        fragment.dismissProgress()
        val dialog = GeneralBottomSheetDialog(
            fragment.requireContext(),
            BottomSheetType.CAN_PAUSE_FOR_24_HRS.type,
            object : GeneralBottomSheetDialog.Listener {
                override fun onDismissed() {}
                override fun onShown(dialog: GeneralBottomSheetDialog) {}
                override fun onCancelled() {}
                override fun onActionClicked(dialog: GeneralBottomSheetDialog, type: BottomSheetType) {
                    fragment.logEventWithJson("OR-INFO_GOT-IT_CTA-BTN",
                        KotlinUtility.buildJsonObject {
                            putNumber("caution_title", R.string.txt_max_pause)
                            putString("caution_description", "Max pause time reached dialog")
                        })
                    dialog.dismiss()
                }

                override fun onSecondaryClicked() {}
                override fun onTertiaryClicked() {}
                override fun onExtraAction() {}
            })
        // The sheet is configured once here, before either branch sets its texts and image.
        dialog.configure()

        if (response.status == 200) {
            // Milliseconds become whole seconds by integer division, so 90061500 ms gives 90061.
            fragment.onRideBottomSheet?.setExtendedTime(fragment.pauseEndMillis / 1000)

            val successMessage = Bundle()
            successMessage.putString("title", "Pause Extended")
            successMessage.putBoolean("success", true)

            var currentDateandTime = ""
            val sdf = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
            sdf.setTimeZone(Calendar.getInstance().getTimeZone())
            try {
                // Dividing and then multiplying by 1000 drops the sub-second part, so 90061500 ms
                // becomes 90061000 ms, matching the seconds value stored later.
                val d = Date(fragment.pauseEndMillis / 1000 * 1000)
                val now = Calendar.getInstance()
                val endCalendar = Calendar.getInstance()
                endCalendar.setTimeInMillis(fragment.pauseEndMillis / 1000 * 1000)
                var dayName = ""
                // The " Tomorrow" suffix is added only when the end day-of-month is exactly one
                // more than today's, for example today the 9th and the end on the 10th; otherwise
                // the time appears alone.
                if (now.get(Calendar.DAY_OF_MONTH) != endCalendar.get(Calendar.DAY_OF_MONTH)) {
                    if (endCalendar.get(Calendar.DAY_OF_MONTH) - now.get(Calendar.DAY_OF_MONTH) == 1) {
                        dayName = " Tomorrow"
                    }
                }
                // With Locale.ENGLISH, a 14:05 end time formats as "02:05 PM", is lowercased to
                // "02:05 pm", and then gets any day suffix.
                currentDateandTime = sdf.format(d).replace("AM", "am").replace("PM", "pm") +
                        dayName
            } catch (e: Exception) {
                // If formatting throws, currentDateandTime stays empty and the sub-heading shows
                // only the success text followed by an empty line.
                e.printStackTrace()
            }

            // The result is two lines: the success string, then the formatted end time.
            val bottomSheetSubText: String = String.format(
                Locale.ENGLISH, "%s\n%s",
                fragment.requireContext().getString(
                    R.string.txt_pause_success
                ), currentDateandTime
            )
            dialog.allowCancelOnTouchOutside()
            dialog.setSubHeadingText(bottomSheetSubText)
            if (dialog.sheetType == BottomSheetType.ONLY_SUB_HEADING.type || dialog.sheetType == BottomSheetType.LOW_BATTERY.type || dialog.sheetType == BottomSheetType.CAN_PAUSE_FOR_24_HRS.type) {
                // The binding is touched only when the sheet has a content view; the small icon is
                // hidden and the large success icon is shown in its place.
                if (dialog.contentView != null) {
                    dialog.onlySubHeadingBinding.icon.visibility = View.GONE
                    dialog.onlySubHeadingBinding.bigIcon.visibility = View.VISIBLE
                    dialog.onlySubHeadingBinding.bigIcon.setImageResource(
                        R.drawable.ic_txn_success
                    )
                }
            }

            dialog.setHeadingText(fragment.getString(R.string.txt_ok))
            dialog.show()

            // The stored user keeps the end time in seconds, the same unit passed to
            // setExtendedTime above.
            val user = LocalStorage.getInstance(fragment.context).user
            user.hasOpenAndKeepResponse.userSelectedEndTime =
                fragment.pauseEndMillis / 1000
            LocalStorage.getInstance(fragment.context).saveUser(user)
        } else {
            dialog.allowCancelOnTouchOutside()
            // Every non-200 status takes this path, and it leaves both the stored end time and the
            // ride sheet's extended time unchanged.
            dialog.setSubHeadingText(fragment.getString(R.string.txt_max_pause))
            dialog.setHeadingText(fragment.getString(R.string.txt_got_it))
            dialog.setOnlySubHeadingImage(R.drawable.ic_pause_timer)
            dialog.show()
        }

        // Both branches already call show(), so this is a second call on the same dialog.
        dialog.show()
    }
}
