package app.talvelor.bike.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.talvelor.bike.R;

/**
 * Shown while the location comes from a mock provider; the activity keeps it up until a real fix
 * arrives (BaseActivity.handleMockLocation).
 */
public class MockGPSWarningDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.home_mock_location_title)
                .setMessage(R.string.home_mock_location_message)
                .create();
    }
}
