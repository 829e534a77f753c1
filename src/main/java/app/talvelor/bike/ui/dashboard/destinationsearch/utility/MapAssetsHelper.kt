/*
 * Turns a drawable resource into a map marker icon by drawing it into an ARGB bitmap at its own
 * size.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Map marker icons from drawable resources (vector or bitmap), drawn at their intrinsic size.
 */
object MapAssetsHelper {

    @JvmStatic
    fun getBitmapDescriptor(@DrawableRes resId: Int, context: Context): BitmapDescriptor {
        // An id that does not resolve gives the default marker instead of throwing.
        val drawable = ContextCompat.getDrawable(context, resId)
            ?: return BitmapDescriptorFactory.defaultMarker()
        // Drawables with no intrinsic size, such as plain colors, report -1. They get 1 pixel,
        // because createBitmap rejects 0.
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Bounds fill the whole canvas, so the drawable is scaled to the bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
