/*
 * Debounced click listener for the buy button that forwards each accepted click to the fragment's
 * buyPack; repeat clicks are ignored until the listener re-enables itself on the main thread.
 */
package app.talvelor.bike.ui.saverpacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaverPacksFragment_ViewBinding$1 extends DebouncingOnClickListener {
    public final SaverPacksFragment fragment;

    public SaverPacksFragment_ViewBinding$1(SaverPacksFragment target) {
        this.fragment = target;
    }

    @Override
    public final void doClick(View p0) {
        this.fragment.buyPack();
    }
}
