/*
 * Swaps bottom-sheet fragments in and out of the R.id.fl_fragment container through a
 * FragmentManager the caller assigns, and pushes new zone lists or a destination into sheets
 * already on screen. The nearby-zone and on-ride sheets are found by tags equal to their class
 * names. The nearby-zone sheet is also put on the back stack under that name, which lets
 * topFragment map the newest back stack entry back to a fragment. currentFragment keeps the sheet
 * last shown or found, and updateNearByZoneDetails depends on it having been set earlier. Failures
 * are caught and logged to Timber or Crashlytics instead of being thrown.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.DestinationDetails
import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.GenericMessageBSFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.NearByZoneBSFragmentV2
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.OnRideBSFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class FragmentHelper {
    /**
     * Must be assigned before use. With it null, the show methods do nothing, while
     * popAllBackStack and topFragment hit a !! and throw a NullPointerException, which
     * popAllBackStack and the callers of topFragment here catch and log.
     */
    var fragmentManager: FragmentManager? = null
    /**
     * Set by showNearByZoneSheet and setOnRideDestination, cleared by showNoZonesView, and read by
     * updateNearByZoneDetails to reach the open nearby-zone sheet.
     */
    var currentFragment: Fragment? = null

    fun showGenericMessageSheet(
        fragment: GenericMessageBSFragment,
        tag: String
    ) {
        try {
            // The transaction is opened before the back stack is popped. popBackStack only queues
            // the pop, so executePendingTransactions below runs the pop first and then this
            // replace.
            val fragmentTransaction: FragmentTransaction? =
                if (fragmentManager != null) fragmentManager!!.beginTransaction() else null
            if (fragmentManager != null) {
                fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                // Both branches replace the container's fragment with the given sheet under tag.
                // This sheet is not added to the back stack, so topFragment never returns it.
                if (fragmentManager!!.isDestroyed() || fragmentManager!!.findFragmentByTag(tag) != null) {
                    fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    if (fragmentTransaction != null) {
                        fragmentTransaction.replace(R.id.fl_fragment, fragment, tag)
                        // commitAllowingStateLoss lets the commit go through even after the
                        // activity state is saved, at the cost of the change being lost if that
                        // state is restored.
                        fragmentTransaction.commitAllowingStateLoss()
                        fragmentManager!!.executePendingTransactions()
                    }
                } else {
                    if (fragmentTransaction != null) {
                        fragmentTransaction.replace(R.id.fl_fragment, fragment, tag)
                        fragmentTransaction.commitAllowingStateLoss()
                        fragmentManager!!.executePendingTransactions()
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * No zone is near: the nearby-zone sheet, if shown, is taken off with its back stack entry (so
     * that zones found later add a new sheet).
     */
    fun showNoZonesView() {
        // Without a tagged sheet there is nothing to remove, and currentFragment is left
        // unchanged.
        fragmentManager?.findFragmentByTag(NearByZoneBSFragmentV2::class.java.name) ?: return
        // Pops every entry down to and including the one named after the sheet's class, which is
        // the name showNearByZoneSheet gives it.
        fragmentManager?.popBackStack(NearByZoneBSFragmentV2::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        currentFragment = null
    }

    fun popAllBackStack() {
        try{
            // The !! throws when fragmentManager is null; the catch logs it and nothing is popped.
            val count = fragmentManager?.backStackEntryCount!!
            // Each popBackStack only queues one pop, so with 3 entries three pops are queued and
            // later run by the manager.
            repeat(count) {
                fragmentManager?.popBackStack()
            }
        }catch (e: Exception){
            Timber.e(e)
        }
    }

    val topFragment: Fragment?
        get() {
            // Back stack entry names are used as fragment tags, so a fragment comes back only for
            // entries named like their tag, as the nearby-zone sheet is. With 0 entries the result
            // is null, and a null fragmentManager makes the !! throw.
            return if (fragmentManager?.backStackEntryCount!! > 0) {
                val backEntry: FragmentManager.BackStackEntry? = fragmentManager?.getBackStackEntryAt((fragmentManager?.backStackEntryCount
                    ?: 1) - 1)
                val tag: String? = backEntry?.name
                fragmentManager?.findFragmentByTag(tag)
            } else {
                null
            }
        }

    fun updateNearByZoneDetails(selectedNearByZone: ZoneDetailV2) {
        try {
            // Does nothing unless currentFragment is a nearby-zone sheet, for example after
            // showNoZonesView has cleared it.
            if (currentFragment is NearByZoneBSFragmentV2) {
                (currentFragment as NearByZoneBSFragmentV2).updateZone(
                    selectedNearByZone
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun showNearByZoneSheet(
        incomingBikeCategoryId: Int,
        sheetTitle: String,
        miracleNearByZones: ArrayList<ZoneDetailV2>?,
        moveNearByZones: ArrayList<ZoneDetailV2>?,
        dexNearByZones: ArrayList<ZoneDetailV2>?,
        behavior: BottomSheetBehavior<*>?
    ) {
        try {
            val tag: String
            // topFragment only sees back stack entries, so a nearby-zone sheet that is present
            // without any back stack entry still takes the ADD path.
            currentFragment = topFragment
            // Add a new sheet unless one is already present, in which case its list is updated
            tag = if (currentFragment != null) {
                if (fragmentManager?.findFragmentByTag(
                        NearByZoneBSFragmentV2::class.java.name
                    ) != null
                ) {
                    "NOTIFY"
                } else {
                    "ADD"
                }
            } else {
                "ADD"
            }

            when (tag) {
                "ADD" -> {
                    Timber.e("ADD")
                    // The passed behavior is made draggable and hidden before the new sheet goes
                    // in.
                    behavior?.isDraggable = true
                    behavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    val nearByZoneBSFragmentV2 = NearByZoneBSFragmentV2.newInstance(
                        miracleNearByZones,
                        moveNearByZones,
                        dexNearByZones,
                        incomingBikeCategoryId,
                        sheetTitle
                    )
                    // currentFragment points to the new sheet even when the branch below clears
                    // the back stack instead of adding it.
                    currentFragment = nearByZoneBSFragmentV2
                    val FRAGMENT_TAG: String = NearByZoneBSFragmentV2::class.java.name
                    try {
                        val fragmentTransaction: FragmentTransaction? =
                            if (fragmentManager != null) fragmentManager!!.beginTransaction() else null
                        if (fragmentManager != null) {
                            // If the manager is destroyed or a sheet with this tag already exists,
                            // the whole back stack is cleared and the new instance is not added.
                            if (fragmentManager!!.isDestroyed() || fragmentManager!!.findFragmentByTag(
                                    FRAGMENT_TAG
                                ) != null
                            ) {
                                fragmentManager!!.popBackStack(
                                    null,
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                                )
                            } else {
                                if (fragmentTransaction != null) {
                                    fragmentTransaction.replace(
                                        R.id.fl_fragment,
                                        nearByZoneBSFragmentV2,
                                        FRAGMENT_TAG
                                    )
                                    // The back stack name equals the tag, which is what lets
                                    // topFragment and showNoZonesView find this sheet later.
                                    fragmentTransaction.addToBackStack(FRAGMENT_TAG)
                                    fragmentTransaction.commitAllowingStateLoss()
                                    fragmentManager!!.executePendingTransactions()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }

                "NOTIFY" -> {
                    Timber.e("NOTIFY")
                    currentFragment =
                        fragmentManager?.findFragmentByTag(NearByZoneBSFragmentV2::class.java.name)
                    if (currentFragment is NearByZoneBSFragmentV2) {
                        // The list is picked by category id in the order Miracle, Move, Dex, and a
                        // category whose id is null is skipped. For example, with
                        // incomingBikeCategoryId equal to Move.id and different from Miracle.id,
                        // the sheet gets moveNearByZones. An id matching none of them updates
                        // nothing.
                        if (AppConstants.BikeCategory.Miracle.id == null || incomingBikeCategoryId != AppConstants.BikeCategory.Miracle.id) {
                            if (AppConstants.BikeCategory.Move.id == null || incomingBikeCategoryId != AppConstants.BikeCategory.Move.id) {
                                if (AppConstants.BikeCategory.Dex.id != null && incomingBikeCategoryId == AppConstants.BikeCategory.Dex.id) {
                                    (currentFragment as NearByZoneBSFragmentV2).updateNearByZonesList(
                                        AppConstants.BikeCategory.Dex.id,
                                        dexNearByZones
                                    )
                                }
                            } else {
                                (currentFragment as NearByZoneBSFragmentV2).updateNearByZonesList(
                                    AppConstants.BikeCategory.Move.id,
                                    moveNearByZones
                                )
                            }
                        } else {
                            (currentFragment as NearByZoneBSFragmentV2).updateNearByZonesList(
                                AppConstants.BikeCategory.Miracle.id,
                                miracleNearByZones
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun setOnRideDestination(destinationDetails: DestinationDetails){
        try {
            // The topFragment result is overwritten at once by the tag lookup. The call still
            // throws if fragmentManager is null, which the catch logs.
            currentFragment = topFragment
            currentFragment =
                fragmentManager?.findFragmentByTag(OnRideBSFragment::class.java.name)
            // binding!! throws when the sheet's view binding is null, which the catch logs. If
            // hasOpenAndKeepResponse is null, the destination is not passed on.
            if (currentFragment is OnRideBSFragment) {
                (currentFragment as OnRideBSFragment).binding!!.o.isEnabled = true
                (currentFragment as OnRideBSFragment).hasOpenAndKeepResponse
                    ?.setDestinationDetails(destinationDetails)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    companion object
}
