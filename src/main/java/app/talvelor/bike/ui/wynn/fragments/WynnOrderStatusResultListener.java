/*
 * One object serves as both the fragment-result listener and the activity-result callback for the
 * order status fragment. Each path refreshes the order status.
 */
package app.talvelor.bike.ui.wynn.fragments;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;


/**
 * Refreshes the Wynn order status after a web view result or an activity result.
 */
public final class WynnOrderStatusResultListener implements ActivityResultCallback<ActivityResult>, FragmentResultListener {
    public final WynnOrderStatusFragment fragment;

    public WynnOrderStatusResultListener(WynnOrderStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        {
            WynnOrderStatusFragment fragment = this.fragment;
            // The hash comparison only pre-filters, and equals decides. The refresh happens only
            // when the bundle carries the flag set to true.
            if (requestKey.hashCode() == 503601732 && requestKey.equals("KEY_FROM_WEBVIEW") && result.containsKey("REFRESH_ORDER_PAGE") && result.getBoolean(
                    "REFRESH_ORDER_PAGE")) {
                // The flag is removed so that seeing the same bundle again does not trigger
                // another fetch.
                result.remove("REFRESH_ORDER_PAGE");
                fragment.viewModel.getWynnStatus();
            }
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        {
            // Every activity result refreshes the page, whatever its result code or data.
            fragment.refreshOrderPage();
        }
    }
}
