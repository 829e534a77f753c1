package app.talvelor.bike.dialogs.pauseRide

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

// Fills the charges-info event parameters with the texts currently shown in the pause-ride sheet.
internal class PauseRideBottomSheetOnViewCreatedEventParams1Closure7x1(private val sheet: PauseRideBottomSheet) :
    (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.apply {
            putString("title", sheet.binding.title.text.toString())
            val firstDes = sheet.binding.firstDescription.text
            val secDes = sheet.binding.secondDescription.text
            putString("description", "$firstDes$secDes")
        }
    }
}
