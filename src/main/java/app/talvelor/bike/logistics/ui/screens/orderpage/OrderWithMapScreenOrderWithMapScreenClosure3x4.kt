/*
 * Glide target that puts a loaded bitmap into a Compose state, so anything reading that state
 * recomposes with the image.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.compose.runtime.MutableState

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class OrderWithMapScreenOrderWithMapScreenClosure3x4(
    val state: MutableState<Bitmap?>
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        state.value = resource  // Set the loaded bitmap to state
    }

    /**
     * The state is left unchanged when Glide clears the load, so the last bitmap remains in it.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
