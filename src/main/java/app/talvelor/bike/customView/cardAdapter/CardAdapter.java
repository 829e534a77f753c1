package app.talvelor.bike.customView.cardAdapter;

import androidx.cardview.widget.CardView;

/**
 * A pager adapter of cards that ShadowTransformer can scale while paging.
 */
public interface CardAdapter {

    /** The card shown at that page, or null while its view is not built. */
    CardView getCardViewAt(int position);

    int getCount();
}
