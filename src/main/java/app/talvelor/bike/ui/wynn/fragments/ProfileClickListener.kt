/*
 * Click handler that opens ProfileActivity from the sheet. requireContext throws
 * IllegalStateException if the sheet is detached when the click arrives.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.content.Intent
import android.view.View
import app.talvelor.bike.ui.profileV2.activity.ProfileActivity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ProfileClickListener(private val sheet: WynnMenuBottomSheet) : Lambda<Unit>(1),
    Function1<View, Unit> {
    override fun invoke(view: View) {
        val intent = Intent(sheet.requireContext(), ProfileActivity::class.java)
        sheet.startActivity(intent)
    }
}
