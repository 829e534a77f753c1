/*
 * Handles each lease status update for the nearby-bikes screen: it stores a non-null response in
 * the fragment's preferences, records it on the fragment, and then lays out the screen according
 * to the view model's user status. For a reserved user it hides the browsing layouts and reports
 * the root layout's measured height through the view model, waiting for layout first if needed.
 * For a user with an attached bike it fills the bike card with icons, an extra-range badge, an
 * optional tooltip, the bike name and the expiry time. `showBikeIcons` picks between a remote icon
 * loaded by Glide and a bundled drawable.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel
import app.talvelor.bike.util.Util
import com.bumptech.glide.Glide
import java.util.concurrent.TimeUnit

class NearByBikesFragmentInitObserversClosure5(private val fragment: NearByBikesFragment) : (LeaseStatusResponse?) -> Unit {
    override fun invoke(resp: LeaseStatusResponse?) {
        val preferences = fragment.secureSharedPreferences
        if (preferences != null && resp != null) {
            // Persistence happens only when both are non-null, yet the fragment field below is
            // still overwritten, so a null response clears the previously held status.
            preferences.saveLeaseStatus(resp)
        }
        fragment.leaseStatusResponse = resp
        if (resp == null) return

        val binding = fragment.binding
        // Statuses other than RESERVED and BIKE_ATTACHED leave the views untouched.
        if (fragment.viewModel.userStatus === LtrJourneyViewModel.UserStatus.RESERVED) {
            // The binding must be non-null here: `!!` throws if the fragment's view is gone.
            binding!!.filterLayout.visibility = View.GONE
            binding.bottomInfoLayout.visibility = View.GONE
            binding.emptyStateLayout.visibility = View.GONE
            binding.bikeListLayout.visibility = View.GONE
            fragment.setSearchLayoutVisible(false)
            fragment.setBikeListVisible(false)
            val root = binding.rootLayout
            // A measured height is only valid once the view has been laid out with no layout
            // pending; otherwise publishing is handed to a layout change listener.
            if (root.isLaidOut && !root.isLayoutRequested) {
                fragment.viewModel.publishMessage(
                    binding.rootLayout.measuredHeight,
                    NearByBikesFragment::class.java.name + "EXPENDED"
                )
            } else {
                root.addOnLayoutChangeListener(NearByBikesFragmentInitObserversInvokeLambdaInlinedDoOnLayoutClosure5x4x1(fragment))
            }
        } else if (fragment.viewModel.userStatus === LtrJourneyViewModel.UserStatus.BIKE_ATTACHED) {
            val reservation = resp.reservationDetailsModel
            // A non-null bike category takes precedence over the bike group; a category matching
            // no branch leaves the icons as they were.
            if (reservation?.bikeCategory != null) {
                when (reservation.bikeCategory) {
                    AppConstants.BikeCategory.Miracle.id -> showBikeIcons(
                        fragment.appResourceConfig?.urlResources?.ltrMyBikeMiracleIcon,
                        R.drawable.ic_miracle_2_5
                    )

                    AppConstants.BikeCategory.Dex.id -> showBikeIcons(
                        fragment.appResourceConfig?.urlResources?.ltrMyBikeDexIcon,
                        R.drawable.ic_dex_2_5
                    )

                    AppConstants.BikeCategory.Express.id -> showBikeIcons(
                        fragment.appResourceConfig?.urlResources?.ltrMyBikeDexIcon,
                        R.drawable.ic_express_v1
                    )
                }
            } else if (reservation != null && reservation.bikeGroup != 0) {
                when (reservation.bikeGroup) {
                    AppConstants.BikeGroup.Move_1.id, AppConstants.BikeGroup.Move_2.id -> showBikeIcons(
                        fragment.appResourceConfig?.urlResources?.ltrMyBikeMoveIcon,
                        R.drawable.ic_move_1_x
                    )

                    AppConstants.BikeGroup.Miracle_1.id, AppConstants.BikeGroup.Miracle_2.id -> showBikeIcons(
                        fragment.appResourceConfig?.urlResources?.ltrMyBikeMiracleIcon,
                        R.drawable.ic_miracle_1_x
                    )

                    AppConstants.BikeGroup.Miracle_2_5.id -> showBikeIcons(
                        fragment.appResourceConfig?.urlResources?.ltrMyBikeMiracleV2Icon,
                        R.drawable.ic_miracle_2_5
                    )

                    AppConstants.BikeGroup.Dex_2_5.id, AppConstants.BikeGroup.Older_Dex_2_5.id -> showBikeIcons(
                        fragment.appResourceConfig?.urlResources?.ltrMyBikeDexIcon,
                        R.drawable.ic_dex_2_5
                    )

                    else -> {
                        // Unknown groups get the bundled express drawable directly, without
                        // consulting the remote icon config.
                        binding!!.bikeIconOne.setImageResource(R.drawable.ic_express_v1)
                        binding.bikeIconTwo.setImageResource(R.drawable.ic_express_v1)
                    }
                }
            } else {
                binding!!.bikeIconOne.setImageResource(R.drawable.ic_express_v1)
                binding.bikeIconTwo.setImageResource(R.drawable.ic_express_v1)
            }

            if (reservation != null && reservation.hasExtraRange) {
                binding!!.signalIcon.visibility = View.VISIBLE
            } else {
                binding!!.signalIcon.visibility = View.GONE
            }

            // The layout is made visible first and hidden again below if there is no tooltip text,
            // so an empty or null text always ends with it gone.
            binding.bottomInfoLayout.visibility = View.VISIBLE
            val text = if (reservation != null) reservation.extraRangeTooltipText else null
            if (text != null && text.isNotEmpty()) {
                binding.valueFive.text = Util.fromHtml(text)
            } else {
                binding.bottomInfoLayout.visibility = View.GONE
            }

            binding.subtitleText.text = if (reservation != null) reservation.bikeName else null
            binding.distanceText.text = if (reservation != null) reservation.bikeName else null

            // Seconds left until the reservation ends
            val currentSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            // An end date that is null or not numeric becomes 0, giving a negative result. For
            // example, end "1000" and now 900 gives 100, so the label reads expiry, while end
            // "900" gives 0, which reads expired because the check is strictly greater than zero.
            val remaining = if (reservation != null) (reservation.endDate?.toLongOrNull() ?: 0L) - currentSeconds else 0L

            // With no reservation the value text is set to null and cleared.
            binding.valueOne.text = reservation?.let { Util.formatDateTimeNoYear(it.endDate?.toLongOrNull() ?: 0L) }
            binding.labelOne.text = fragment.getString(if (remaining > 0) R.string.expiry else R.string.expired)
        }
    }

    /**
     * Sets both bike icons from one source. A remote URL is used only when the config enables new
     * resources and the URL is non-empty; in that case Glide shows the fallback drawable while
     * loading and on error. Otherwise the fallback is set directly. `requireContext` throws if the
     * fragment is not attached.
     */
    private fun showBikeIcons(iconUrl: String?, fallbackResId: Int) {
        val b = fragment.binding
        if (fragment.appResourceConfig?.showNewResources == true && !iconUrl.isNullOrEmpty()) {
            Glide.with(fragment.requireContext())
                .load(iconUrl)
                .placeholder(fallbackResId)
                .error(fallbackResId)
                .into(b!!.bikeIconOne)

            Glide.with(fragment.requireContext())
                .load(iconUrl)
                .placeholder(fallbackResId)
                .error(fallbackResId)
                .into(b.bikeIconTwo)
        } else {
            b!!.bikeIconOne.setImageResource(fallbackResId)
            b.bikeIconTwo.setImageResource(fallbackResId)
        }
    }
}
