/*
 * Glide request listener that sets a vehicle chip's icon from the loaded image, or a bundled
 * drawable when loading fails.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.talvelor.bike.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.chip.Chip

class LtrBookingFragmentInitVehicleSelectionChipGroupClosure1x2(
    val chip: Chip,
    val fragment: LtrBookingFragment
) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        chip.apply {
            // requireContext throws if the fragment is no longer attached when the failure
            // arrives.
            chipIcon = ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.ic_miracle_ride
            )
        }
        // Returning false lets Glide still run its default failure handling on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        chip.apply {
            chipIcon = resource
        }
        // Returning false means Glide also delivers the drawable to the target as usual.
        return false
    }
}
