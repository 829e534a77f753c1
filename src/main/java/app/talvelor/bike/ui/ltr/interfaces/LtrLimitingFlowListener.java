package app.talvelor.bike.ui.ltr.interfaces;

/**
 * Callbacks for the rental limit flow, from warning through accept or decline to dismissal.
 */
public interface LtrLimitingFlowListener {

    void onLimitWarningShown();

    void onLimitReached();

    void onLimitAccepted();

    void onLimitDeclined();

    void dismiss();
}
