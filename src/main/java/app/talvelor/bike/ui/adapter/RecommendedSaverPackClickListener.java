/*
 * Forwards a tap on a saver-pack row to the adapter's selectListener, passing the row position
 * fixed when the listener was built. The mode, also fixed at construction, picks between clearing
 * and selecting. On a select, the adapter's homePage flag is read at click time and picks between
 * two callbacks.
 */
package app.talvelor.bike.ui.adapter;

import android.view.View;

import app.talvelor.bike.ui.wallet.OnRecommendedSaverPackSelect;

public final class RecommendedSaverPackClickListener implements View.OnClickListener {
    public final int mode;
    public final int position;
    public final RecommendedSaverPacksAdapter adapter;

    public RecommendedSaverPackClickListener(RecommendedSaverPacksAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int i = this.position;
        RecommendedSaverPacksAdapter adapter = this.adapter;
        // Mode 0 reports a clear, and any other mode reports a change or a selection. For example,
        // mode 1 with homePage false calls onSaverPackSelected(position), and the same listener
        // with homePage true calls onSaverPackChanged(position) instead.
        switch (mode) {
            case 0:
                adapter.selectListener.onSaverPackCleared(i);
                break;
            default:
                boolean homePage = adapter.homePage;
                OnRecommendedSaverPackSelect selectListener = adapter.selectListener;
                if (homePage) {
                    selectListener.onSaverPackChanged(i);
                    break;
                } else {
                    selectListener.onSaverPackSelected(i);
                    break;
                }
        }
    }
}
