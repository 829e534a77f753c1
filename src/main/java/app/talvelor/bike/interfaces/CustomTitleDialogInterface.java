package app.talvelor.bike.interfaces;

/**
 * Told when the user acts on a dialog that shows a custom title.
 */
public interface CustomTitleDialogInterface {
    void onDialogAction();
}
