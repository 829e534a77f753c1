/*
 * Glide request listener that sets a chip's icon from the loaded drawable, or from a bundled
 * placeholder when loading fails.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.talvelor.bike.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.chip.Chip

class WynnPlanSelectionFragmentInitVehicleSelectionChipGroupClosure1x1(
    private val chip: Chip, private val fragment: WynnPlanSelectionFragment
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        chip.chipIcon = resource
        // Returning false lets Glide carry on with its normal target handling after the icon is
        // set.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // requireContext throws if the fragment is no longer attached when the failure arrives.
        val placeholder = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_icn_miracle)
        chip.chipIcon = placeholder
        return false
    }
}
