/*
 * Routes clicks from views of the all-transactions screen to its fragment. The clickType fixed at
 * construction chooses the action, so one class serves several views.
 */
package app.talvelor.bike.ui.transactionsV2.fragments;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class ViewClickListener implements View.OnClickListener {
    // 0: empty-state image click, anything else: back button click
    public final int clickType;
    public final AllTransactionsFragmentV2 fragment;

    public ViewClickListener(AllTransactionsFragmentV2 fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.clickType;
        AllTransactionsFragmentV2 fragment = this.fragment;
        switch (i) {
            case 0:
                // The fragment is passed both as the receiver and as the argument.
                fragment.onNoTransactionImageClick(fragment, view);
                return;
            default:
                fragment.logEventName("WTXN-HIS_BACK_CTA-BTN");
                // getActivity returns null once the fragment is detached, so the click then only
                // logs the event.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
        }
    }
}
