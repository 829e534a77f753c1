/*
 * Listener for a limit warning and a limited flow; only dismiss must be implemented, and every
 * other callback defaults to doing nothing.
 */
package app.talvelor.bike.ui.ltr.interfaces;

public interface LtrLimitingFlowListener {

    default void onLimitWarningShown() {
    }

    default void onLimitReached() {
    }

    default void onLimitAccepted() {
    }

    default void onLimitDeclined() {
    }

    void dismiss();

    /** The rider went on with the limited flow. */
    default void onFlowAccepted() {
    }

    default void onFlowRejected() {
    }

    default void onFlowSkipped() {
    }

    default void onFlowFailed() {
    }
}
