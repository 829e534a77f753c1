/*
 * Receives PranVayu LiveData updates for the activity, with the constructor position choosing the
 * role: 0 handles status data, any other value handles the loading flag. Each status update is
 * stored on the activity and either pushed into an existing status fragment or used to add a new
 * one.
 */
package app.talvelor.bike.ui.dashboard.pranvayu;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.talvelor.bike.models.responseobjects.PranVayuStatusData;
import app.talvelor.bike.ui.dashboard.pranvayu.fragments.PranVayuStatusFragment;

public final class PranVayuStatusObserver implements Observer {
    public final int position;
    public final PranVayuActivity activity;

    public PranVayuStatusObserver(PranVayuActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        switch (position) {
            case 0:
                // The support chat click reads this stored value for its request id. A null update
                // clears it but leaves the toolbar icons and fragment as they were.
                activity.statusData = (PranVayuStatusData) data;
                if (activity.statusData != null) {
                    activity.binding.toolbar.supportImage.setVisibility(View.VISIBLE);
                    activity.binding.toolbar.refreshImage.setVisibility(View.VISIBLE);

                    // Looking the fragment up by its class name, the same tag used when adding it,
                    // lets later updates rebind the existing fragment instead of stacking new
                    // ones.
                    Fragment frg = activity.getSupportFragmentManager().findFragmentByTag(PranVayuStatusFragment.class.getName());
                    if (frg != null && frg instanceof PranVayuStatusFragment) {
                        PranVayuStatusFragment statusFrg = (PranVayuStatusFragment) frg;
                        statusFrg.bindStatus(activity.statusData);
                    } else {
                        Bundle bundle = new Bundle();
                        // Only the first status reaches the fragment through this argument; later
                        // statuses go through bindStatus.
                        bundle.putParcelable("PRAN_VAYU_STATUS_DATA", activity.statusData);
                        Fragment fragment = new PranVayuStatusFragment();
                        fragment.setArguments(bundle);

                        activity.addFragmentOnUiThread(fragment, PranVayuStatusFragment.class.getName(), false);
                    }
                }
                break;
            default:
                // The cast unboxes the value, so this mode needs a non-null Boolean.
                if ((boolean) data) activity.showProgress();
                else activity.hideProgress();
                break;
        }
    }
}
