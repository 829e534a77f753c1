/*
 * Bottom sheet callback in which only dismissal has an effect: onSheetDismissed calls the
 * fragment's dismissEmptyZoneSheet. Every other sheet callback, including onSheetEvent with its
 * name and body, is a no-op.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.event.EventBody
import app.talvelor.bike.ui.ltr.interfaces.BottomSheetToLtrFragmentCallback

// Empty zone sheet callback implementation
class LtrJourneyMapFragmentSelectEmptyZoneMarkerClosure1x3x1(private val fragment: LtrJourneyMapFragment) : BottomSheetToLtrFragmentCallback {
    override fun onSheetExpanded() {}
    override fun onSheetCollapsed() {}
    override fun onSheetSkipped() {}
    override fun onSheetOpened() {}
    override fun onSheetNext() {}
    override fun onSheetPrevious() {}
    override fun onSheetToggled() {}
    override fun onSheetDismissed() {
        fragment.dismissEmptyZoneSheet()
    }
    override fun onSheetShown() {}
    override fun onSheetEvent(eventName: String, body: EventBody) {}
}
