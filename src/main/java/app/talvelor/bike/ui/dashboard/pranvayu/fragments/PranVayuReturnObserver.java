/*
 * Handles values from the return screen's observed streams in one Observer, with kind fixed at
 * construction choosing the branch: kind 0 refreshes the hosting activity's status when true
 * arrives, kind 1 shows or dismisses the fragment's progress, and every other kind shows the
 * value, as a String, in a toast.
 */
package app.talvelor.bike.ui.dashboard.pranvayu.fragments;

import androidx.lifecycle.Observer;

import app.talvelor.bike.ui.dashboard.pranvayu.PranVayuActivity;

public final class PranVayuReturnObserver implements Observer {
    public final int kind;
    public final PranVayuReturnFragment fragment;

    public PranVayuReturnObserver(PranVayuReturnFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                if (((Boolean) value).booleanValue()) {
                    // The cast requires the fragment to be hosted by PranVayuActivity.
                    PranVayuActivity pranVayuActivity = (PranVayuActivity) this.fragment.getActivity();
                    pranVayuActivity.refreshStatus();
                }
                break;
            case 1:
                if (((Boolean) value).booleanValue()) {
                    this.fragment.showProgress(false);
                } else {
                    this.fragment.dismissProgress();
                }
                break;
            default:
                this.fragment.showToast((String) value);
                break;
        }
    }
}
