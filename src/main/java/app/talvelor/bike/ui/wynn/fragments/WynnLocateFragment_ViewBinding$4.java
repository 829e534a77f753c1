/*
 * Forwards clicks on the beep button to the fragment's onBtnBeepClick. The debouncing base class
 * ignores rapid repeat clicks.
 */
package app.talvelor.bike.ui.wynn.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WynnLocateFragment_ViewBinding$4 extends DebouncingOnClickListener {
    public final WynnLocateFragment fragment;

    public WynnLocateFragment_ViewBinding$4(WynnLocateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onBtnBeepClick();
    }
}
