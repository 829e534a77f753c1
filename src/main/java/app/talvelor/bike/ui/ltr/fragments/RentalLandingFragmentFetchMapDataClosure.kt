/*
 * Fetches the landing data for one location and spreads it over the host fragment's map, filter
 * chips, bottom sheet and nudge banner. The class is itself a suspend function of a
 * CoroutineScope, so the caller launches it like a lambda. On success it hides the sheet's loader
 * on Main, then on IO stores the response in the fragment's cachedResponse and landingResponse and
 * picks between the empty-zone branch and the data branch. The nudge is updated last, whichever
 * branch ran. On failure it clears fetchJob and isFirstLoad and shows a toast. It shares all of
 * its state through fields of RentalLandingFragment.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.ui.ltr.RentalLandingActivity
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.moengage.core.internal.utils.CoreUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Requests the landing data for the given location and applies it to the map, the bottom sheet and the nudge.
internal class RentalLandingFragmentFetchMapDataClosure(
    private val fragment: RentalLandingFragment,
    private val currentLocation: LatLng
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The fragment must be attached to a RentalLandingActivity: requireActivity throws when it
        // is detached, and the cast fails for any other host.
        val billingTypeId = (fragment.requireActivity() as RentalLandingActivity).billingTypeId
        // The callback gets a Result, which is either a success or a failure, so only one of the
        // two branches below runs for each call.
        fragment.viewModel.fetchLandingPageData(currentLocation, billingTypeId) { result ->
            if (result.isSuccess) {
                // The sheet's loader ends as soon as the data is in.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.bottomSheetFragment?.hideLoader()
                }

                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    // getOrThrow cannot throw here because isSuccess was checked above.
                    val response = result.getOrThrow()

                    // By the time this coroutine runs, the fragment may be detached or its
                    // activity closing; returning here skips all later updates and leaves fetchJob
                    // set.
                    if (!fragment.isAdded) return@launch
                    val activity = fragment.activity
                    if (activity == null || activity.isFinishing) return@launch

                    // fetchJob is cleared only after the guards pass, which marks this fetch as
                    // done.
                    fragment.fetchJob = null

                    fragment.cachedResponse = response
                    // cachedResponse holds the response as received, and landingResponse gets a
                    // separate object made by copy().
                    fragment.landingResponse = response.copy()

                    // The "== true" checks turn null into false, so a null flag or a null
                    // ymax_and_bikes list counts as neither outside nor empty and goes to the data
                    // branch.
                    val isOutsideCb = fragment.cachedResponse?.is_outside_cb == true
                    val isEmpty = fragment.cachedResponse?.ymax_and_bikes?.isEmpty() == true

                    if (isOutsideCb || isEmpty) {
                        val isOutsideArea = fragment.cachedResponse?.is_outside_cb
                        // The sheet shows its empty state; outside the service area the filters
                        // are hidden as well.
                        withContext(Dispatchers.Main) {
                            fragment.bottomSheetFragment?.hideLoader()
                            fragment.bottomSheetFragment?.showEmptyZoneState()
                            fragment.binding.filterChipGroup.visibility =
                                if (isOutsideArea == true) View.GONE else View.VISIBLE
                        }
                        // The empty branch ends the first load here.
                        fragment.isFirstLoad = false
                    } else {
                        // The ALL filter is set only when none is chosen yet, so a filter picked
                        // earlier survives a refetch; the sheet gets the same value.
                        if (fragment.selectedFilter == null) {
                            fragment.selectedFilter = AppConstants.MapFilter.ALL.name
                            fragment.bottomSheetFragment?.mapFilter = fragment.selectedFilter
                        }

                        // UI work
                        withContext(Dispatchers.Main) {
                            fragment.binding.filterChipGroup.visibility = View.VISIBLE
                            fragment.bottomSheetFragment?.showDataList()
                            fragment.bottomSheetFragment?.loadDataInBottomSheet(response)
                        }
                        // The markers are drawn from the full response, after the sheet has been
                        // filled.
                        fragment.rentalMapHelper.setAllMarkers(response)

                        // Filter work stays on IO
                        val strayBikes = response.ymax_zones_stray_bike
                        // applyFilter runs only when there are stray bikes; this method leaves
                        // isFirstLoad alone on that path, and otherwise clears it here.
                        if (!strayBikes.isNullOrEmpty()) {
                            fragment.applyFilter()
                        } else {
                            fragment.isFirstLoad = false
                        }
                    }

                    withContext(Dispatchers.Main) {
                        // let is used without "?.", so it may be null, which is why it?.nudge_info
                        // is checked; when nudge_info is null, the nudge layout keeps its current
                        // visibility.
                        fragment.cachedResponse.let {
                            if (it?.nudge_info != null) {
                                val nudgeData = it.nudge_info
                                // display_nudge must be exactly true; false or null hides the
                                // whole layout.
                                if (nudgeData?.display_nudge == true) {
                                    fragment.binding.nudgeLayout.visibility = View.VISIBLE
                                    // An empty or null icon skips the load, so ivNudgeIcon keeps
                                    // whatever image it had.
                                    nudgeData.nudge_icon?.let { icon ->
                                        if (icon.isNotEmpty()) {
                                            Glide.with(fragment.requireContext())
                                                .load(icon)
                                                .into(fragment.binding.ivNudgeIcon)
                                        }
                                    }

                                    // A null title hides its view; a present title is set without
                                    // changing the view's visibility, and the subtitle below works
                                    // the same way.
                                    nudgeData.nudge_title?.let { title ->
                                        fragment.binding.tvNudgeTitle.setText(title)
                                    } ?: run {
                                        fragment.binding.tvNudgeTitle.visibility = View.GONE
                                    }

                                    nudgeData.nudge_sub_title?.let { subtitle ->
                                        fragment.binding.tvNudgeSubtitle.setText(subtitle)
                                    } ?: run {
                                        fragment.binding.tvNudgeSubtitle.visibility = View.GONE
                                    }
                                } else {
                                    fragment.binding.nudgeLayout.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }

            // The failure path has no lifecycle guard; if the fragment has no context, the toast
            // is skipped, and the message passed may be null.
            result.exceptionOrNull()?.let {
                fragment.fetchJob = null
                fragment.isFirstLoad = false
                fragment.context?.let { ctx -> CoreUtils.showToast(ctx, it.message) }
            }
        }
    }
}
