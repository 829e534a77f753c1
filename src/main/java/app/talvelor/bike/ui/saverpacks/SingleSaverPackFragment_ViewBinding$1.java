/*
 * Debounced click listener bound to a card's buy button; each accepted click calls onBuyClick on
 * the card fragment, which passes the card's position to its listener.
 */
package app.talvelor.bike.ui.saverpacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SingleSaverPackFragment_ViewBinding$1 extends DebouncingOnClickListener {
    public final SingleSaverPackFragment fragment;

    public SingleSaverPackFragment_ViewBinding$1(SingleSaverPackFragment target) {
        this.fragment = target;
    }

    @Override
    public final void doClick(View p0) {
        this.fragment.onBuyClick();
    }
}
