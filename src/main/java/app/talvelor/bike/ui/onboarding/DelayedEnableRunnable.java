/*
 * Re-enables a view from a delayed handler post, but only while its fragment is still added, so
 * the view of a fragment that has since been removed is left disabled.
 */
package app.talvelor.bike.ui.onboarding;

import android.view.View;

public final class DelayedEnableRunnable implements Runnable {
    public final int action;
    public final LoginOptionFragment fragment;
    public final View view;

    public DelayedEnableRunnable(LoginOptionFragment loginOptionFragment, View view, int action) {
        this.action=action;
        fragment=loginOptionFragment;
        this.view=view;
    }

    @Override
    public final void run() {
        // Both branches do the same thing, so any action value re-enables the view when the
        // fragment is added.
        switch (action) {
            case LoginOptionFragment.DEFAULT_CODE:
                if (this.fragment.isAdded())
                    this.view.setEnabled(true);
                return;
            default:
                if (this.fragment.isAdded())
                    this.view.setEnabled(true);
                return;
        }
    }
}
