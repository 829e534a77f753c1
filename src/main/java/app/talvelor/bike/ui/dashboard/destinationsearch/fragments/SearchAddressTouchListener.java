/*
 * Closes the soft keyboard when the watched view is touched, if the keyboard is open and the
 * fragment has an activity.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.talvelor.bike.base.KeyboardStateEventsKt;

public final class SearchAddressTouchListener implements View.OnTouchListener {
    public final SearchForAddressFragment fragment;

    public SearchAddressTouchListener(SearchForAddressFragment searchForAddressFragment) {
        this.fragment = searchForAddressFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null && KeyboardStateEventsKt.isKeyboardOpen(activity)) {
            KeyboardStateEventsKt.hideKeyboard(activity);
        }
        // Returning false leaves the touch unconsumed, so the view's own scrolling and clicks
        // still run.
        return false;
    }
}
