/*
 * Listener for an alert or nudge sheet that receives each text set on the alert, button and nudge
 * actions, swap option lists and a chosen free swap. Five callbacks have empty defaults:
 * onAlertShown, onSwapListUpdated, onOptionsLoaded, onAlertTitleSet and onTitleSet. Every other
 * callback must be implemented, so adding an abstract method breaks every implementer.
 */
package app.talvelor.bike.ui.ltr.interfaces;

import app.talvelor.bike.lease.models.FreeSwapData;

import java.util.ArrayList;
import java.util.List;

public interface RentalAlertAndNudgeListener {

    default void onAlertShown(String alertType) {
    }

    /**
     * The lists are raw types, so nothing checks element types; implementers must cast each
     * element.
     */
    default void onSwapListUpdated(ArrayList options, List selected, int selectedIndex) {
    }

    default void onOptionsLoaded(ArrayList swapOptions, List selectedOptions) {
    }

    /**
     * The only callback that carries a typed model rather than strings or raw lists.
     */
    void onFreeSwapSelected(FreeSwapData freeSwapData);

    void onNudgeShown();

    void onNudgeClicked();

    void onNudgeDismissed();

    void dismissDialog();

    void onAlertClosed();

    void onCancelClicked();

    void onLabelSet(String value);

    void onRetryClicked();

    default void onAlertTitleSet(String value) {
    }

    void onSubtitleSet(String value);

    void onAlertAcknowledged();

    void onDescriptionSet(String value);

    void onHelpClicked();

    void onImageSet(String value);

    void onRentalEnded();

    void onButtonTextSet(String value);

    void onHintSet(String value);

    void onConfirmClicked();

    void onMessageShown(String message);

    default void onTitleSet(String value) {
    }

    /** The action string of a call to action that the sheet does not handle itself. */
    void onActionRequested(String action);
}
