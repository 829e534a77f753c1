/*
 * Finds the first map element that is an active "ymax" entry with batteries, then on the main
 * thread sets NO_SWAP_STATION in the bundle and shows YMaxIntroBottomSheet in the fragment's child
 * fragment manager. The search result also decides whether the sheet's listener opens the swap
 * station info.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.ui.ltr.popups.YMaxIntroBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * The bundle is written into and then passed to the sheet as its arguments, so the caller's bundle
 * is changed too.
 */
internal class LtrJourneyMapFragmentShowYMaxIntroPopupClosure(
    private val fragment: LtrJourneyMapFragment,
    private val identifier: String,
    private val bundle: Bundle
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Index of the first active YMax element with batteries, or -1 if there is none
        val position =
            scope.async {

                var index = -1

                run loop@{
                    // Throws if mapHelper is null, while a null elements list leaves index at -1.
                    // For example, [inactive ymax, active ymax with 2 batteries] gives 1.
                    fragment.mapHelper!!.elements?.forEachIndexed { i, mapElement ->

                        if (
                            mapElement.type == "ymax"
                            &&
                            mapElement.ymax_battery_count > 0
                            &&
                            mapElement.ymax_is_active == 1
                        ) {
                            index = i
                        }

                        if (index != -1) {
                            // Stops at the first match, since otherwise a later match would
                            // overwrite index.
                            return@loop
                        }
                    }
                }

                index
            }.await()

        // The fragment transaction for the sheet has to run on the main thread.
        withContext(Dispatchers.Main) {

            // The bike_attach case sets the flag to true whatever the search found.
            if (identifier == "bike_attach") {

                bundle.putBoolean("NO_SWAP_STATION", true)

            } else if (position != -1) {

                bundle.putBoolean("NO_SWAP_STATION", false)

            } else {

                bundle.putBoolean("NO_SWAP_STATION", true)
            }

            YMaxIntroBottomSheet().apply {

                this.arguments = bundle

                // The listener receives the found position, which is -1 when no element matched.
                // After the intro, the nearest active swap station (when one was found) is shown.
                this.listener = {
                    if (position != -1) fragment.showSwapStationInfo()
                }
                this.introCallback = LtrJourneyMapIntroCallback(fragment)

                // The style is set before showNow, so it takes effect when the dialog is created.
                setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.dialog_frament_theme
                )

                fromJourneyMap = true
            }.showNow(
                fragment.childFragmentManager,
                YMaxIntroBottomSheet::class.java.name
            )
        }
    }
}
