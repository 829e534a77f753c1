/*
 * Click handler that calls finish on the held activity, skipping a null one.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.app.Activity

internal class PrivacyPolicyFinishAction(
    private val activity: Activity?
) : () -> Unit {
    override fun invoke() {
        activity?.finish()
    }
}
