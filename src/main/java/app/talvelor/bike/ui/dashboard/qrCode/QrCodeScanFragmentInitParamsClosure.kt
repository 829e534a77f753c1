/*
 * A builder block that adds the fragment's fully qualified runtime class name under class_name to
 * an analytics parameter object.
 */
package app.talvelor.bike.ui.dashboard.qrCode

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

internal object QrCodeScanFragmentInitParamsClosure : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.run {
            putString(
                "class_name",
                QrCodeScanFragment::class.java.name,
            )
        }
    }

}
