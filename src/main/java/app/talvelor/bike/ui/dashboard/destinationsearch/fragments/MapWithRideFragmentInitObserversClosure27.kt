/*
 * Applies a nudge API response to the ride map screen. It stores the isUserOoz flag and
 * openMapGuide value, then sets the unlock button's icon, enabled state and text. If the response
 * has a titled nudge, it fills the nudge card with text, an image or countdown, colours and click
 * handling, and may raise the negative balance popup. It reads and writes fragment fields such as
 * nudgeTimer and the popup flags, and needs a non-null binding.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.talvelor.bike.R
import app.talvelor.bike.models.ooznudges.OozNudgesApiResponse
import app.talvelor.bike.models.ooznudges.isNudgeClickable
import app.talvelor.bike.ui.dialog.NewLoader2
import app.talvelor.bike.util.KotlinUtility
import com.squareup.picasso.Picasso
import timber.log.Timber

internal class MapWithRideFragmentInitObserversClosure27(
    private val fragment: MapWithRideFragment
) : (OozNudgesApiResponse) -> Unit {

    override fun invoke(t: OozNudgesApiResponse) {
        Timber.e("Nudge API Response: $t")
        // When isUserOoz is null, neither branch runs, and KotlinUtility.isUserOoz keeps its
        // previous value.
        t.isUserOoz?.let { isOoz ->
            KotlinUtility.isUserOoz = isOoz
            if (isOoz) {
                fragment.binding!!.toolbarBinding.loadingView.visibility = View.GONE

                fragment.clearOozState()

                NewLoader2.getInstance(fragment.requireActivity()).dismiss()

            } else {
                fragment.binding!!.toolbarBinding.loadingView.visibility = View.VISIBLE

                fragment.setOozBannerState(false, true)
            }
        }

        t.openMapGuide?.let { openMapGuide ->
            fragment.openMapGuide = openMapGuide
        }

        val imgDraw = ContextCompat.getDrawable(
            fragment.requireActivity(),
            R.drawable.ic_rscanner
        )


        // The scanner icon is shown only when unlockButtonAction is null or empty; any other
        // action string removes every compound drawable.
        if (t.unlockButtonAction.isNullOrEmpty()) {
            fragment.binding!!.noteText.setCompoundDrawablesRelativeWithIntrinsicBounds(imgDraw, null, null, null)
        } else {
            fragment.binding!!.noteText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }

        // A null unlockButtonEnabled disables the button, because only true enables it.
        fragment.binding!!.noteText.isEnabled = t.unlockButtonEnabled == true

        fragment.binding!!.noteText.text = t.unlockButtonText ?: "Unlock"

        val nudge = t.nudge
        // A missing nudge or blank title hides the card and returns before the popup check and
        // click handling below, so the root's previous click listener is left in place.
        if (nudge == null || nudge.title.isNullOrBlank()) {
            fragment.binding!!.oozNudgeView.root.visibility = View.GONE
            return
        }

        // Cancels the earlier countdown first, so an old timer does not keep writing into the card
        // next to a new one.
        fragment.nudgeTimer?.cancel()

        fragment.binding!!.oozNudgeView.root.visibility = View.VISIBLE

        val nudgeBinding = fragment.binding!!.oozNudgeView

        nudgeBinding.titleText.text = nudge.title ?: ""

        val subTitle = nudge.subTitle ?: ""
        nudgeBinding.subTitleText.text = subTitle

        val timeLimit = nudge.remainingMs

        // A remainingMs of -1 with no image URL hides the icon, and no line in this method makes
        // it visible again.
        if (timeLimit == -1L) {
            if (nudge.imageUrl.isNullOrEmpty()) {
                nudgeBinding.iconView.visibility = View.GONE
            }
        }

        val imageView = nudgeBinding.imageView

        // A non-null remainingMs other than -1, such as 90000, hides the image view and starts a
        // countdown held in fragment.nudgeTimer; a null or -1 value starts none.
        if (timeLimit != null) {
            if (timeLimit != -1L) {
                imageView.visibility = View.GONE
                fragment.nudgeTimer = MapWithRideFragmentInitObserversClosure27x3x1x1(timeLimit, nudgeBinding, fragment).start()

            }
        }

        nudge.imageUrl?.let { url ->
            Picasso.get().load(url).into(imageView)
        }

        nudgeBinding.arrowView.visibility =
            if (t.isNudgeClickable()) View.VISIBLE else View.GONE

        // Background and stroke color
        val bgColor = nudge.bgColor?.takeIf { it.isNotBlank() }
        val strokeColor = nudge.strokeColor?.takeIf { it.isNotBlank() }
        val strokeWidth = KotlinUtility.dpToPx(1)
        val cornerRadius = KotlinUtility.dpToPx(5)

        val finalBgColor = bgColor?.let { Color.parseColor(it) }
        val finalStrokeColor = strokeColor?.let { Color.parseColor(it) }

        // Without a background colour the shape has no fill, and without a stroke colour it has no
        // border; the 5 dp corner radius applies either way.
        val shape = GradientDrawable().apply {
            finalBgColor?.let { color -> setColor(color) }
            finalStrokeColor?.let { color -> setStroke(strokeWidth, color) }
            this.cornerRadius = cornerRadius.toFloat()
        }

        val root = nudgeBinding.root
        root.background = shape

        // negativeBalanceShown stops a repeated response from showing the popup again; while the
        // fragment is not visible, only pendingNegativeBalancePopup is set.
        if (t.popupDetails?.type == "negative_balance" && !fragment.negativeBalanceShown) {
            if (fragment.isVisible) {
                fragment.negativeBalanceShown = true
                fragment.showNegativeBalancePopup(t.popupDetails)
            } else {
                fragment.pendingNegativeBalancePopup = true
            }
        }

        // Click handling
        val isClickable = t.isNudgeClickable()
        // A non-clickable nudge has its listener cleared, so a handler holding an earlier response
        // cannot fire.
        if (isClickable) {
            KotlinUtility.setSafeOnClickListener(root, MapWithRideFragmentInitObserversClosure27x3x3(fragment, t))
        } else {
            root.setOnClickListener(null)
        }
    }
}
