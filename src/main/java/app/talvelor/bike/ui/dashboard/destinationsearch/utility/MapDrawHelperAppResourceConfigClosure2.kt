/*
 * Returns the application singleton's current resource config, or null, each time this no-argument
 * function is invoked.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.appConfig.AppResourceConfig

object MapDrawHelperAppResourceConfigClosure2 : () -> AppResourceConfig? {
    override fun invoke(): AppResourceConfig? {
        return YuluConsumerApplication.getInstance().appResourceConfig
    }
}
