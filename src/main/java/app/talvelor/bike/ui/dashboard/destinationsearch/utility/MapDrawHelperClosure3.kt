package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import app.talvelor.bike.R

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope

internal class MapDrawHelperClosure3(private val helper: MapDrawHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.privateMarkerIcon = try {
            val requestBuilder = Glide.with(helper.activity).g()
            
            val url = helper.getAppResourceConfig()?.getUrlResources()?.getPrivateYuluZoneIcon()
            requestBuilder.load(url).l(R.drawable.ic_yulu_marker_private_v5)
                .g(R.drawable.ic_yulu_marker_private_v5)
                .M(helper.iconHeight, helper.iconWidth).get()
        } catch (e: Exception) {
            helper.activity.getDrawable(R.drawable.ic_yulu_marker_private_v5)
        }
    }
}
