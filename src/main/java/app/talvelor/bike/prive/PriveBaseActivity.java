package app.talvelor.bike.prive;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseActivity;
import app.talvelor.bike.prive.models.PrivePickUpLocation;

/**
 * Host of the premium (prive) ride screens: the estimate, the pick-up address, the journey map and
 * the ride's menu, shown one over the other in one container.
 */
public class PriveBaseActivity extends BaseActivity {

    /** The pick-up point the rider chose on the address screen, read by the estimate. */
    public PrivePickUpLocation pickUpLocation = null;

    @Override
    public int getLayoutResId() {
        return R.layout.prive_base_activity;
    }

    @Override
    public void setupViews() {
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showFragment(new PriveEstimateFragment(), PriveEstimateFragment.class.getName(), false);
        }
    }

    /**
     * Replaces the shown screen; with addToBackStack the back key returns to the one before.
     */
    public void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        if (getSupportFragmentManager().isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    public boolean isSecurityDepositRequired() {
        return hasPendingSecurityDeposit();
    }
}
