/*
 * Click listener attached to the back ID image; each accepted tap calls the fragment's
 * onBackIdClick.
 */
package app.talvelor.bike.ui.userKyc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadIDCardFragment_ViewBinding$2 extends DebouncingOnClickListener {
    public final UploadIDCardFragment target;

    public UploadIDCardFragment_ViewBinding$2(UploadIDCardFragment target) {
        super();
        this.target = target;
    }

    /**
     * Runs only for taps that the debouncing base class lets through.
     */
    @Override
    public void doClick(View p0) {
        this.target.onBackIdClick();
    }
}
