/*
 * Sends a back-navigation request through the callback of one of two fragment types, chosen by
 * mode. Mode 0 casts the held fragment to RecentRideListFragment and any other mode casts it to
 * SubCategoryQuestionListFragment, so a fragment of the wrong type for its mode fails with
 * ClassCastException on click.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments;

import android.view.View;

import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackFragmentOld;

public final class CallbackClickListener implements View.OnClickListener {
    // Selects which fragment's callback this listener uses.
    public final int mode;
    public final BaseFragment fragment;

    public CallbackClickListener(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        BaseFragment baseFragment = this.fragment;
        switch (mode) {
            case 0: {
                CallBackFragmentOld callBack = ((RecentRideListFragment) baseFragment).callback;
                callBack.goBack();
                return;
            }
            default: {
                CallBackFragmentOld callBack = ((SubCategoryQuestionListFragment) baseFragment).callback;
                callBack.goBack();
                return;
            }
        }
    }
}
