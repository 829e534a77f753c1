/*
 * Glide request listener for one vehicle chip on the plan screen. A loaded drawable becomes the
 * chip's icon. A failed load sets a drawable from the app's resources instead, resolved through
 * the fragment's context.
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

/** Puts the loaded vehicle icon on its chip; a failed load shows the bundled icon. */
class LtrPlanSelectionFragmentInitVehicleSelectionChipGroupClosure1x1(
    private val chip: Chip, private val fragment: LtrPlanSelectionFragment
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        chip.chipIcon = resource
        // Returning false lets Glide go on and hand the resource to the request's target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        chip.chipIcon = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_icn_miracle)
        // False leaves Glide's own failure handling to run as well. requireContext throws if the
        // fragment is no longer attached when the failure arrives.
        return false
    }
}
