/*
 * Callback for selecting, clearing or changing a saver pack, each identified by its list position.
 */
package app.talvelor.bike.ui.wallet;

public interface OnRecommendedSaverPackSelect {
    void onSaverPackSelected(int position);

    void onSaverPackCleared(int position);

    void onSaverPackChanged(int position);
}
