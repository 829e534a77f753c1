package app.talvelor.bike.interfaces;

/**
 * The two choices of the caution dialog shown before a ride starts; both get the caution's
 * title and text.
 */
public interface StartRideWarningDialogCallback {
    void onCancel(String zoneMsg, String warningMsg);

    void onUnlock(String zoneMsg, String warningMsg);
}
