/*
 * Builds an explicit intent for YuluConnectBackgroundServiceRaw from the helper's context, with no
 * action or extras set.
 */
package app.talvelor.bike.ui.testRide

import android.content.Intent
import app.talvelor.bike.services.YuluConnectBackgroundServiceRaw

internal class TestRideBLEConnectionHelperServiceIntentClosure2(
    private val helper: TestRideBLEConnectionHelper,
) : () -> Intent {
    override fun invoke(): Intent = Intent(helper.context, YuluConnectBackgroundServiceRaw::class.java)
}
