/*
 * Activity that shows the test layout and places a ServerDownDialogFragment into its fragment
 * container as an ordinary fragment.
 */
package app.talvelor.bike.designSystem.ui.theme;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.talvelor.bike.R;
import app.talvelor.bike.dialogs.serverDown.ServerDownDialogFragment;

public final class TestHomeScreenActivity extends Hilt_TestHomeScreenActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            ServerDownDialogFragment dialogFragment = new ServerDownDialogFragment();
            FragmentTransaction fragmentTransactionE = getSupportFragmentManager().beginTransaction();
            fragmentTransactionE.add(R.id.fragment_container, dialogFragment, null);
            fragmentTransactionE.commit();
        }
    }
}
