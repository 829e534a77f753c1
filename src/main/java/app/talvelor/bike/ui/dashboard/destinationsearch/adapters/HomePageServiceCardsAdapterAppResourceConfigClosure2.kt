/*
 * Supplies the app resource config on demand, reading it from the application singleton anew on
 * every call.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.adapters

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.appConfig.AppResourceConfig

internal object HomePageServiceCardsAdapterAppResourceConfigClosure2 : () -> AppResourceConfig {
    override fun invoke(): AppResourceConfig = YuluConsumerApplication.getInstance().appResourceConfig
}
