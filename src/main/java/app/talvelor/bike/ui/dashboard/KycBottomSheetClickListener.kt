package app.talvelor.bike.ui.dashboard

import android.content.Intent
import android.view.View
import app.talvelor.bike.ui.kyc.KycActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Buttons of the "security deposit / KYC pending" sheet shown before an unlock. The argument order
 * picks the button: (activity, dialog) is the cancel icon, which only closes the sheet;
 * (dialog, activity) is "continue", which closes it and opens the KYC screen.
 */
class KycBottomSheetClickListener private constructor(
    private val activity: MapWithJourneyActivity,
    private val dialog: BottomSheetDialog,
    private val openKyc: Boolean
) : View.OnClickListener {

    constructor(activity: MapWithJourneyActivity, dialog: BottomSheetDialog) : this(activity, dialog, false)

    constructor(dialog: BottomSheetDialog, activity: MapWithJourneyActivity) : this(activity, dialog, true)

    override fun onClick(view: View?) {
        dialog.dismiss()
        if (openKyc) {
            activity.startActivity(Intent(activity, KycActivity::class.java))
        }
    }
}
