/*
 * Click listener attached to the front ID image; each accepted tap calls the fragment's
 * onFrontIdClick.
 */
package app.talvelor.bike.ui.userKyc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadIDCardFragment_ViewBinding$1 extends DebouncingOnClickListener {
    public final UploadIDCardFragment target;

    public UploadIDCardFragment_ViewBinding$1(UploadIDCardFragment target) {
        super();
        this.target = target;
    }

    /**
     * Runs only for taps that the debouncing base class lets through.
     */
    @Override
    public void doClick(View p0) {
        this.target.onFrontIdClick();
    }
}
