/*
 * Callbacks reporting a sheet's navigation, visibility and expand or collapse changes, plus a
 * generic string-named event carrying an EventBody payload.
 */
package app.talvelor.bike.ui.ltr.interfaces;

import app.talvelor.bike.models.event.EventBody;

public interface BottomSheetToLtrFragmentCallback {
    void onSheetNext();
    void onSheetPrevious();
    void onSheetOpened();
    void onSheetShown();

    void onSheetSkipped();
    void onSheetToggled();

    void onSheetExpanded();
    void onSheetCollapsed();

    void onSheetDismissed();

    void onSheetEvent(String event, EventBody extra);
}
