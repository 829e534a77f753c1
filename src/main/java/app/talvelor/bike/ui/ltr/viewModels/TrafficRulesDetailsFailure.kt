/*
 * When the traffic-rules request fails, turns off loading and posts a fixed set of rules so the
 * view model still receives a rules response. It builds three Description entries from text, an
 * image address and a text colour. It then wraps them with button labels, colours and a warning
 * message in a TrafficRulesDetailResponse. The result is posted to companyGenderDetails.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.models.Description
import app.talvelor.bike.models.TrafficRulesDetailResponse

class TrafficRulesDetailsFailure(val viewModel: LtrNewOnboardingViewModel) : (Throwable) -> Unit {
    override fun invoke(thr: Throwable) {
        viewModel.loading.postValue(false)

        // Request failed: fall back to built-in traffic rules
        val ageRule = Description(
            "Should be above age 16",
            "https://assets.ridely.example/2021/11/14/40/age_16_plus.png",
            "#414141"
        )
        val endRideRule = Description(
            "End ride only at a Ridely Centre",
            "https://assets.ridely.example/2021/11/14/40/end_ride_at_zone.png",
            "#414141"
        )
        val trafficRule = Description(
            "Follow traffic rules",
            "https://assets.ridely.example/2021/11/14/40/follow_traffic.png",
            "#414141"
        )
        // Rules are added in a fixed order: age first, then end-ride location, then traffic.
        val objects = arrayListOf<Description>()
        objects.add(ageRule)
        objects.add(endRideRule)
        objects.add(trafficRule)

        // The message text mixes English with two other scripts and uses <br/> line breaks plus
        // one \n.
        val response = TrafficRulesDetailResponse(
            "#414141",
            "Cancel",
            objects,
            "#414141",
            "#ffffff",
            "#277DF1",
            "#ffffff",
            "Accept",
            "https://assets.ridely.example/2021/11/14/40/caution.png",
            "Please end your ride at a Ridely Centre only <br/> A penalty will apply if left outside <br/><br/> नियमों का उल्लंघन करने पर<br/>जुर्माना या Ridely के उपयोग पर \nस्थायी प्रतिबंध लगेगा <br/><br/> ಈ ನಿಯಮಗಳನ್ನು ಉಲ್ಲಂಘಿಸಿದರೆ Ridely ಸೇವೆಗಳನ್ನು<br/>ಬಳಸುವುದರಿಂದ ನೀವು ದಂಡ ಅಥವಾ ನಿಷೇಧವನ್ನು<br/>ಅನುಭವಿಸುವಿರಿ.",
            "#CE4545",
            "#FFE6DB"
        )

        // This posts on every failure, so the error itself reaches the view model only through the
        // loading flag.
        viewModel.companyGenderDetails.postValue(response)
    }

}
