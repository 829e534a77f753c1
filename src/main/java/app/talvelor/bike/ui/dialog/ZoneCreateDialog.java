/*
 * A form for a zone request: a landmark, a comment, a private or public choice and a ready-to-ride
 * check box. Submit checks the landmark and then passes the values to whatever listener
 * setListener stored. Each of the two screen types it recognises takes the values in a different
 * argument shape. The view binding exists only from onCreateView to onDestroyView.
 */
package app.talvelor.bike.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.talvelor.bike.databinding.DialogZoneCreateBinding;
import app.talvelor.bike.interfaces.CreateZoneListener;
import app.talvelor.bike.prive.PrivePickAddressFragment;
import app.talvelor.bike.ui.dashboard.LocateFragment;

/**
 * The form asking for a new Yulu zone at the pinned place: a landmark, a comment, the kind of zone
 * and whether the rider would ride from it. Submit hands the form to the screen that opened it
 * (its CreateZoneListener), which sends the request.
 */
public class ZoneCreateDialog extends DialogFragment {

    /**
     * Submit only acts when this is a LocateFragment or a PrivePickAddressFragment. With null or
     * any other listener, a valid submit sends nothing.
     */
    public CreateZoneListener createZoneListener;
    private DialogZoneCreateBinding binding;

    public void setListener(CreateZoneListener listener) {
        this.createZoneListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogZoneCreateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.btnSubmit.setOnClickListener(v -> submit());
    }

    /**
     * Both texts are trimmed, so a landmark of only spaces counts as empty and shows the error.
     * Example: private checked and ready unchecked. The locate screen gets (0, landmark, comment,
     * "private"), with the ready flag first and the zone kind last. The address screen gets (1,
     * landmark, comment, ""), with the private flag first as 1 or 0.
     */
    private void submit() {
        String landmark = binding.etLandmark.getText().toString().trim();
        String comment = binding.etComment.getText().toString().trim();
        if (TextUtils.isEmpty(landmark)) {
            binding.etLandmark.setError(getString(app.talvelor.bike.R.string.home_enter_landmark));
            return;
        }
        boolean privateZone = binding.rbPrivate.isChecked();
        int userReady = binding.cbUserReady.isChecked() ? 1 : 0;
        if (createZoneListener instanceof LocateFragment) {
            ((LocateFragment) createZoneListener).submitZoneRequest(userReady, landmark, comment, privateZone ? "private" : "public");
        } else if (createZoneListener instanceof PrivePickAddressFragment) {
            ((PrivePickAddressFragment) createZoneListener).submitZoneRequest(privateZone ? 1 : 0, landmark, comment, "");
        }
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view. Nulling the binding here stops the dialog from
        // holding on to views that have been destroyed.
        binding = null;
        super.onDestroyView();
    }
}
