/*
 * Suspend CoroutineScope block that matches the other image closures except for its drawable.
 * invoke asks Glide for a bitmap RequestBuilder on the given or application context. On any
 * Exception it decodes the bundled drawable instead.
 */
package app.talvelor.bike.ui.dashboard.cluster

import android.content.Context
import android.graphics.BitmapFactory

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope

internal class VehicleImageSetterClosure4(
    private val setter: VehicleImageSetter?,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Glide receives the application context whenever the constructor was given a null
            // context.
            Glide.with(context ?: YuluConsumerApplication.getInstance().applicationContext).asBitmap()
        } catch (ex: Exception) {
            // Falls back to the bundled drawable when loading through Glide fails
            BitmapFactory.decodeResource(
                context?.resources,
                R.drawable.ic_vehicle_fallback_4
            )
        }

    }
}
