package app.talvelor.bike.ui.ltr.fragments

import android.content.Intent

/**
 * Opens the "end at Yulu zone" screen with the server's popup and the nearest zone on the map.
 * Nothing opens when the fragment has left its activity or the nudge carries no popup.
 */
internal class LtrJourneyMapFragmentLaunchEndAtYzActivityInlinedRunnableClosure(
    private val fragment: LtrJourneyMapFragment
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val popup = fragment.nudgeInfo?.endAtYzPopupModel ?: return
        val nearestZone = fragment.mapHelper?.elements?.firstOrNull { it.type == "yz" }
        val intent = Intent(fragment.requireContext(), LtrEndAtYzActivity::class.java).apply {
            putExtra("ARG_END_AT_YZ_POPUP_MODEL", popup)
            nearestZone?.let { putExtra("ARG_NEAREST_MAP_ELEMENT", it) }
        }
        fragment.startActivity(intent)
    }
}
