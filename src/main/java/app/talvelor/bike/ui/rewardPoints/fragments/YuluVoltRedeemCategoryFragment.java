/*
 * Supplies a fragment whose view is the redeem-category layout inflated as it is, with no binding
 * or listeners attached.
 */
package app.talvelor.bike.ui.rewardPoints.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.talvelor.bike.R;

public final class YuluVoltRedeemCategoryFragment extends Fragment {
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_yulu_volt_redeem_category, container, false);
    }
}
