/*
 * Hides the soft keyboard when the touched view is touched, for the report-issue fragment in mode
 * 0 or the search fragment in any other mode, using the window token of the fragment's root view.
 * Returning false leaves the touch unconsumed, so the view's own handling still runs.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments;

import android.view.MotionEvent;
import android.view.View;

import app.talvelor.bike.base.BaseFragment;

public final class KeyboardHideTouchListener implements View.OnTouchListener {
    // Selects which fragment this listener hides the keyboard for.
    public final int mode;
    public final BaseFragment fragment;

    public KeyboardHideTouchListener(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        BaseFragment baseFragment = this.fragment;
        switch (mode) {
            case 0: {
                ReportIssueFragment reportIssueFragment = (ReportIssueFragment) baseFragment;
                // requireView throws IllegalStateException if the fragment's view has already been
                // destroyed.
                reportIssueFragment.hideKeyboard(reportIssueFragment.requireView().getWindowToken());
                return false;
            }
            default: {
                SearchInHelpAndSupportFragment searchFragment = (SearchInHelpAndSupportFragment) baseFragment;
                searchFragment.hideKeyboard(searchFragment.requireView().getWindowToken());
                return false;
            }
        }
    }
}
