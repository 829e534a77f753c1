/*
 * Fills the home page bike card from the fragment's homePageDetails. It loads the bike, odometer
 * and range images with Glide and animates the odometer and range numbers up from zero. It also
 * sets units, subtitles, the plate name, the change-bike controls and the seat tooltip. Last, it
 * asks the host activity to refresh its CTA state. It runs as a suspend closure over the fragment
 * and reads its binding, homePageDetails and reservationResponse at invoke time. Every view access
 * is null-safe, so a missing binding only skips that view.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.parseDistanceKm
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.talvelor.bike.R
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope

/**
 * If homePageDetails is still null when this runs, images load null, texts are cleared and both
 * counters animate to 0.
 */
internal class WynnHomePageFragmentUpdateWynnBikeDetailsClosure(
    private val fragment: WynnHomePageFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            binding?.ivBikeImage?.let {
                Glide.with(requireContext()).load(homePageDetails?.bikeDetails?.bikeImageUrl)
                    .placeholder(2131234132).error(2131234132)
                    .into(it)
            }

            binding?.ivDistance?.let {
                Glide.with(requireContext()).load(homePageDetails?.bikeDetails?.bikeOdoImageUrl)
                    .placeholder(R.drawable.ic_ico_distance).error(R.drawable.ic_ico_distance)
                    .into(it)
            }
            binding?.tvGuestTag?.visibility =
                if (homePageDetails?.guestTagText != null) View.VISIBLE else View.GONE

            // The value is converted to Double and then truncated, so 123.7 shows as 123; a null
            // anywhere in the chain gives 0.
            val OdoValue =
                homePageDetails?.bikeDetails?.bikeOdoDistanceValue?.toDouble()
                    ?.toInt() ?: 0
            // Counts from 0 to the target over 1.5 s with easing; each frame writes through
            // fragment.binding, so a binding that becomes null just skips the update.
            ValueAnimator.ofInt(0, OdoValue).apply {
                duration = 1500
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animation ->
                    fragment.binding?.tvDistance?.text = (animation.animatedValue as Int).toString()
                }
            }.start()
            binding?.tvOdoUnit?.text =
                homePageDetails?.bikeDetails?.bikeOdoDistanceUnit
            binding?.tvOdoSubtitle?.text =
                homePageDetails?.bikeDetails?.bikeOdoDistanceSubtitile

            binding?.ivRange?.let {
                Glide.with(requireContext())
                    .load(homePageDetails?.bikeDetails?.bikeDteImageUrl)
                    .error(R.drawable.ico_battery_full)
                    .placeholder(R.drawable.ico_battery_full).into(it)
            }

            // The cast throws if the host activity is not a WynnBaseActivity.
            val cachedVehicle = (requireActivity() as WynnBaseActivity).vehicleInfo
            //  Range Animated
            val dteValueInt = cachedVehicle?.let { parseDistanceKm(it.mcuRemainingMileage) }
                ?: homePageDetails?.bikeDetails?.bikeDteValue?.toInt() ?: 0
            // Range prefers parseDistanceKm of the cached mcuRemainingMileage; a null result from
            // that step falls back to bikeDteValue and then to 0.
            ValueAnimator.ofInt(0, dteValueInt).apply {
                duration = 1500
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animation ->
                    fragment.binding?.tvRange?.text = (animation.animatedValue as Int).toString()
                }
            }.start()
            binding?.tvRangeUnit?.text = homePageDetails?.bikeDetails?.bikeDteUnit
            binding?.tvRangeSubtitle?.text = homePageDetails?.bikeDetails?.bikeDteSubtitle

            binding?.tvBikeNumberPlate?.text = homePageDetails?.bikeName

            // The change-bike controls appear only with two or more reservations, and nothing here
            // hides them again.
            if ((reservationResponse?.data?.size ?: 0) > 1) {
                binding?.tvChangeBike?.visibility = View.VISIBLE
                binding?.ivChangeBike?.visibility = View.VISIBLE
            }

            // The seat tooltip stays visible until WYNN_SEAT_TOOLTIP is stored as true; a missing
            // key counts as false.
            if (!LocalStorage.getInstance(requireContext()).preferences
                    .getBoolean("WYNN_SEAT_TOOLTIP", false)
            ) {
                binding?.rlTooltipSeat?.visibility = View.VISIBLE
            }
            // The activity recomputes its CTA state once the card has been filled.
            if (homePageDetails?.ctaEnable == true) {
                (requireActivity() as WynnBaseActivity).updateCtaState()
            } else {
                (requireActivity() as WynnBaseActivity).updateCtaState()
            }
        }
    }
}
