package app.talvelor.bike.interfaces;

/**
 * Two-button dialog callback, with one method each for the negative and positive clicks.
 */
public interface GenericDialogInterface {
    void onNegativeClick();

    void onPositiveClick();
}
