package app.talvelor.bike.interfaces;

/**
 * Callback given the list position of the saver card the user chose.
 */
public interface SaverCardChooseListener {
    void onSaverCardChosen(int position);
}
