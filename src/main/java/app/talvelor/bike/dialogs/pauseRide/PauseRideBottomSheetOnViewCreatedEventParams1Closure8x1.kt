package app.talvelor.bike.dialogs.pauseRide

import app.talvelor.bike.analytixConsumers.JsonObjectBuilder

// Fills the analytics event parameters with the texts currently shown in the pause-ride sheet.
internal class PauseRideBottomSheetOnViewCreatedEventParams1Closure8x1(private val sheet: PauseRideBottomSheet) :
    (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.apply {
            // Values are read at invocation, reflecting the sheet's texts then.
            putString("title", sheet.binding.title.text.toString())
            val firstDes = sheet.binding.firstDescription.text
            val secDes = sheet.binding.secondDescription.text
            // Both descriptions are joined with no separator, so "Ride paused." and "Timer runs."
            // become "Ride paused.Timer runs."
            putString("description", "$firstDes$secDes")
        }
    }
}
