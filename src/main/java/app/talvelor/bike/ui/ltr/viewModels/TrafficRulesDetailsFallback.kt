/*
 * Turns a failed traffic rules request into a result built from fixed content, so the journey
 * caller still gets rules to display. Three Description entries, each with text, an image address
 * and a colour, are wrapped in a TrafficRulesDetailResponse together with colours, Cancel and
 * Accept labels, a caution image and a notice text that uses HTML line breaks. The Throwable
 * passed in is not read.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.Description
import app.talvelor.bike.models.TrafficRulesDetailResponse

class TrafficRulesDetailsFallback(private val onResult: (response: Result<TrafficRulesDetailResponse?>) -> Unit) : (Throwable) -> Unit {
    // Built-in rules reported when the rules request fails
    override fun invoke(error: Throwable) {
        val ageRule = Description("Should be above age 16", "https://assets.velora.example/2021/11/14/40/age_16_plus.png","#414141")
        val endRideRule = Description("End ride only at a Velora Centre", "https://assets.velora.example/2021/11/14/40/end_ride_at_zone.png","#414141")
        val trafficRule = Description("Follow traffic rules", "https://assets.velora.example/2021/11/14/40/follow_traffic.png","#414141")
        // The order of the adds sets the order of the rules in the response: age, then end ride,
        // then traffic.
        val response = ArrayList<Description>()
        response.add(ageRule)
        response.add(endRideRule)
        response.add(trafficRule)
        val detailResponse = TrafficRulesDetailResponse("#414141","Cancel",
            response,"#414141",
            "#ffffff","#277DF1",
            "#ffffff","Accept",
            "https://assets.velora.example/2021/11/14/40/caution.png",
            "Please end your ride at a Velora Centre only <br/> A penalty will apply if left outside <br/><br/> नियमों का उल्लंघन करने पर<br/>जुर्माना या Velora के उपयोग पर \n" +
                    "स्थायी प्रतिबंध लगेगा <br/><br/> ಈ ನಿಯಮಗಳನ್ನು ಉಲ್ಲಂಘಿಸಿದರೆ Velora ಸೇವೆಗಳನ್ನು<br/>ಬಳಸುವುದರಿಂದ ನೀವು ದಂಡ ಅಥವಾ ನಿಷೇಧವನ್ನು<br/>ಅನುಭವಿಸುವಿರಿ.","#CE4545","#FFE6DB")
        // The fallback reports Result.success, not a failure, so onResult cannot tell it apart
        // from rules the server returned.
        onResult.invoke(Result.success(detailResponse))
    }
}
