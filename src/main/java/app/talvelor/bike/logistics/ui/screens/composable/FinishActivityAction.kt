/*
 * Callback that finishes the held Activity when invoked; a null Activity makes it a no-op.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.app.Activity

class FinishActivityAction(private val activity: Activity?):() -> Unit {
    override fun invoke() {
        activity?.let {
            it.finish()
        }
    }

}
