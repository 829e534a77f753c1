/*
 * Handles values from the status screen's observed streams in one Observer, with kind fixed at
 * construction choosing the branch; kinds 0 to 3 expect Boolean values and any other kind expects
 * a String that is shown as a toast.
 */
package app.talvelor.bike.ui.dashboard.pranvayu.fragments;

import androidx.lifecycle.Observer;

import app.talvelor.bike.ui.dashboard.pranvayu.PranVayuActivity;

public final class PranVayuStatusObserver implements Observer {
    public final int kind;
    public final PranVayuStatusFragment fragment;

    public PranVayuStatusObserver(PranVayuStatusFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            // Kinds 0, 1 and 2 behave the same: true makes the hosting PranVayuActivity refresh
            // its status, false is ignored.
            case 0:
                if (((Boolean) value).booleanValue()) {
                    // The cast needs PranVayuActivity as the host.
                    PranVayuActivity pranVayuActivity = (PranVayuActivity) this.fragment.getActivity();
                    pranVayuActivity.refreshStatus();
                }
                break;
            case 1:
                if (((Boolean) value).booleanValue()) {
                    PranVayuActivity pranVayuActivity2 = (PranVayuActivity) this.fragment.getActivity();
                    pranVayuActivity2.refreshStatus();
                }
                break;
            case 2:
                if (((Boolean) value).booleanValue()) {
                    PranVayuActivity pranVayuActivity3 = (PranVayuActivity) this.fragment.getActivity();
                    pranVayuActivity3.refreshStatus();
                }
                break;
            case 3:
                // Kind 3 maps true to showing progress and false to dismissing it.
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
