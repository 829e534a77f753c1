package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import app.talvelor.bike.R

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope

internal class MapDrawHelperClosure(private val helper: MapDrawHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.availableMarkerIcon = try {
            val requestBuilder = Glide.with(helper.activity).g()
            
            val url = helper.getAppResourceConfig()?.getUrlResources()?.getYuluZoneIcon()
            
            requestBuilder.load(url).l(R.drawable.ic_yulu_marker_v3).g(R.drawable.ic_yulu_marker_v3)
                .M(helper.iconHeight, helper.iconWidth).get()
        } catch (e: Exception) {
            helper.activity.getDrawable(R.drawable.ic_yulu_marker_v3)
        }
    }
}
