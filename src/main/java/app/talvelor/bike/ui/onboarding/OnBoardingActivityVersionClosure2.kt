/*
 * Returns the application's version name, read from the application instance on each call.
 */
package app.talvelor.bike.ui.onboarding

import app.talvelor.bike.YuluConsumerApplication

internal object OnBoardingActivityVersionClosure2 : () -> String {
    override fun invoke(): String = YuluConsumerApplication.getInstance().getVersionName()
}
