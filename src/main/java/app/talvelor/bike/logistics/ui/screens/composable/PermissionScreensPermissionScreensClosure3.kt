/*
 * Cancel callback that first sets the Activity's result to RESULT_CANCELED and then finishes it,
 * so the caller receives that result. A null Activity makes it a no-op.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.app.Activity

class PermissionScreensPermissionScreensClosure3(private val activity: Activity?):() -> Unit {
    override fun invoke() {
        activity?.let {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }
}
