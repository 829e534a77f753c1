/*
 * Singleton that writes two fixed caution strings, title and description, into an analytics
 * builder; it reads no fragment state.
 */
package app.talvelor.bike.ui.dashboard.preride

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

internal object UnableToUnlockEventParams : (JsonObjectBuilder) -> Unit {

    override fun invoke(builder: JsonObjectBuilder) {
        builder.putString("caution_title", "Unable to unlock the miracle, Please try another bike")
        builder.putString("caution_description", "Unable to unlock vehicle due to some issue.")
    }
}
