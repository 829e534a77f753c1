/*
 * Hides the chat text view through the fragment's binding, so it needs the view to still exist.
 */
package app.talvelor.bike.lease.bottomSheet

import android.view.View

internal class LtrHourAlertBottomSheetFragmentInitViewClosure8 (
    private val fragment: LtrHourAlertBottomSheetFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.binding.tvChatClick.visibility = View.GONE
    }
}
