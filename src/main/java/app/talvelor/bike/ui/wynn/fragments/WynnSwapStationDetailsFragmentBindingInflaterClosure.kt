/*
 * Inflates the swap-station details layout and returns its generated view binding, with the same
 * signature as a binding's inflate function. Before binding, it checks that every expected child
 * view is present. Inflation runs first, then the optional attach to the parent, then the child
 * checks in listing order, then the final bind. If any check fails, an exception names the missing
 * resource and no binding is produced.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.talvelor.bike.R
import app.talvelor.bike.customView.DottedProgressBar
import app.talvelor.bike.databinding.FragmentWynnSwapStationDetailsBinding

import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * A singleton that implements the three-argument function type, so one shared instance can be
 * passed wherever a function from inflater, optional parent and attach flag to this binding is
 * expected.
 */
internal object WynnSwapStationDetailsFragmentBindingInflaterClosure : (LayoutInflater, ViewGroup?, Boolean) -> FragmentWynnSwapStationDetailsBinding {

    // Looks up a required child view, failing with the child's resource name when it is absent.
    private fun <T : android.view.View> android.view.View.requireChild(childId: Int): T {
        // ViewBindings.findChildViewById searches the descendants of this view rather than
        // matching this view itself, and gives null when nothing with that ID is found.
        val resolved: T? = ViewBindings.findChildViewById(this, childId)
        return resolved ?: throw NullPointerException(
            "Missing required view with ID: ".plus(resources.getResourceName(childId))
        )
    }

    /**
     * The result comes from bind on the inflated root, so the returned binding and the checked
     * children come from the same view tree.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, addToParent: Boolean): FragmentWynnSwapStationDetailsBinding {
        // The layout is always inflated with attachToRoot false, even when a parent is given, so
        // the root view is returned rather than the parent.
        val root = inflater.inflate(R.layout.fragment_wynn_swap_station_details, parent, false)
        if (addToParent) {
            // The view is attached only on request, and then a parent is required: calling with
            // addToParent true and a null parent throws at the non-null assertion.
            parent!!.addView(root)
        }
        // Each lookup throws at once, so when several IDs are absent, the first absent one in this
        // order is the one named in the exception. Views of the wrong class would fail at the
        // generic cast instead.
        val btnTokenCta = root.requireChild<AppCompatButton>(R.id.btnTokenCta)
        val clActiveToken = root.requireChild<LinearLayout>(R.id.clActiveToken)
        val clDetails = root.requireChild<RelativeLayout>(R.id.clDetails)
        val clLoader = root.requireChild<ConstraintLayout>(R.id.clLoader)
        val clNoBattery = root.requireChild<ConstraintLayout>(R.id.clNoBattery)
        val ivAction = root.requireChild<AppCompatImageView>(R.id.ivAction)
        val ivBattery = root.requireChild<AppCompatImageView>(R.id.ivBattery)
        val ivBatterySwap = root.requireChild<AppCompatImageView>(R.id.ivBatterySwap)
        val ivBolt = root.requireChild<AppCompatImageView>(R.id.ivBolt)
        val ivCheckedIn = root.requireChild<AppCompatImageView>(R.id.ivCheckedIn)
        val ivSwappingStationIcon = root.requireChild<AppCompatImageView>(R.id.ivSwappingStationIcon)
        val ivYourTurn = root.requireChild<AppCompatImageView>(R.id.ivYourTurn)
        val llCheckedInState = root.requireChild<RelativeLayout>(R.id.llCheckedInState)
        val llExpiryWindow = root.requireChild<LinearLayout>(R.id.llExpiryWindow)
        val llPositionInRow = root.requireChild<RelativeLayout>(R.id.llPositionInRow)
        val llTop = root.requireChild<LinearLayout>(R.id.ll_top)
        val lottieYMax = root.requireChild<LottieAnimationView>(R.id.lottieYMax)
        val progressBar = root.requireChild<DottedProgressBar>(R.id.progressBar)
        val progressButton = root.requireChild<RelativeLayout>(R.id.progressButton)
        val rlNoYMaxAvailable = root.requireChild<RelativeLayout>(R.id.rlNoYMaxAvailable)
        val rlParentBatteryAval = root.requireChild<RelativeLayout>(R.id.rlParentBatteryAval)
        val rlParentSwap = root.requireChild<RelativeLayout>(R.id.rlParentSwap)
        val shimmerViewContainer = root.requireChild<ShimmerFrameLayout>(R.id.shimmer_view_container)
        val tvActiveTokenAdd = root.requireChild<AppCompatTextView>(R.id.tvActiveTokenAdd)
        val tvActiveTokenCancel = root.requireChild<AppCompatTextView>(R.id.tvActiveTokenCancel)
        val tvActiveTokenNumber = root.requireChild<AppCompatTextView>(R.id.tvActiveTokenNumber)
        val tvBatteryAvailability = root.requireChild<AppCompatTextView>(R.id.tvBatteryAvailability)
        val tvBatteryPercentage = root.requireChild<AppCompatTextView>(R.id.tvBatteryPercentage)
        val tvBatterySwapTag = root.requireChild<AppCompatTextView>(R.id.tvBatterySwapTag)
        val tvCharges = root.requireChild<AppCompatTextView>(R.id.tvCharges)
        val tvCheckedInSubtitle = root.requireChild<AppCompatTextView>(R.id.tvCheckedInSubtitle)
        val tvCheckedInTitle = root.requireChild<AppCompatTextView>(R.id.tvCheckedInTitle)
        val tvCloseTime = root.requireChild<AppCompatTextView>(R.id.tvCloseTime)
        val tvInfoDescription = root.requireChild<AppCompatTextView>(R.id.tv_info_description)
        val tvInfoTitle = root.requireChild<AppCompatTextView>(R.id.tv_info_title)
        val tvNoYMaxAvailable = root.requireChild<AppCompatTextView>(R.id.tvNoYMaxAvailable)
        val tvPosition = root.requireChild<AppCompatTextView>(R.id.tvPosition)
        val tvPositionNumber = root.requireChild<AppCompatTextView>(R.id.tvPositionNumber)
        val tvTokenEta = root.requireChild<AppCompatTextView>(R.id.tv_token_eta)
        val tvTokenNumber = root.requireChild<AppCompatTextView>(R.id.tvTokenNumber)
        val tvYuluMaxPointSubtitle = root.requireChild<AppCompatTextView>(R.id.tvYuluMaxPointSubtitle)
        val tvYuluMaxPointTitle = root.requireChild<AppCompatTextView>(R.id.tvYuluMaxPointTitle)
        val txtCtaRemark = root.requireChild<AppCompatTextView>(R.id.txtCtaRemark)
        val verticalLineOne = root.requireChild<android.view.View>(R.id.verticalLineOne)
        val verticalLineTwo = root.requireChild<android.view.View>(R.id.verticalLineTwo)
        val viewMiddle = root.requireChild<android.view.View>(R.id.viewMiddle)
        val yMaxData = root.requireChild<ConstraintLayout>(R.id.yMaxData)
        // Reached only if every lookup above succeeded.
        return FragmentWynnSwapStationDetailsBinding.bind(root)
    }

}
