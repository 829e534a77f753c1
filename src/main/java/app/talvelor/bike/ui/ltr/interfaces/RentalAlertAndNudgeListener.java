package app.talvelor.bike.ui.ltr.interfaces;

import app.talvelor.bike.lease.models.FreeSwapData;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks for rental alerts and nudges; the setters pass display text one field at a time, so a
 * receiver sees each value separately.
 */
public interface RentalAlertAndNudgeListener {

    void onAlertShown(String alertType);

    /**
     * selectedIndex refers to a position in options, which is given separately from the selected
     * list.
     */
    void onSwapListUpdated(ArrayList options, List selected, int selectedIndex);

    void onOptionsLoaded(ArrayList swapOptions, List selectedOptions);

    void onFreeSwapSelected(FreeSwapData freeSwapData);

    void onNudgeShown();

    void onNudgeClicked();

    void onNudgeDismissed();

    void dismissDialog();

    void onAlertClosed();

    void onCancelClicked();

    void onLabelSet(String value);

    void onRetryClicked();

    void onAlertTitleSet(String value);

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
}
