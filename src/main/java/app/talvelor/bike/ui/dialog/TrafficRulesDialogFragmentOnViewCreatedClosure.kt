/*
 * Callback that puts TrafficRulesDialogFragment's fully qualified class name under class_name in a
 * JSON builder.
 */
package app.talvelor.bike.ui.dialog

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

object TrafficRulesDialogFragmentOnViewCreatedClosure:((JsonObjectBuilder) -> Unit) {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.putString("class_name", TrafficRulesDialogFragment::class.java.name)
    }
}
