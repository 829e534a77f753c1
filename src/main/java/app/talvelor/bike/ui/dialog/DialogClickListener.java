package app.talvelor.bike.ui.dialog;

import android.content.Intent;
import android.view.View;

import app.talvelor.bike.databinding.DialogShareRideDetailsBinding;

/**
 * Click listener of the ride-details share sheet; action 2 (its share button) shares the ride's
 * distance, calories and carbon saved, as the sheet shows them, through the system share sheet.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final ShareRideDetailsDialog dialog;
    public final int action;

    public DialogClickListener(ShareRideDetailsDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        DialogShareRideDetailsBinding binding = dialog.binding;
        if (binding == null || !dialog.isAdded()) {
            return;
        }
        String text = binding.tvDistanceTravelled.getText() + "\n"
                + binding.tvCalorieBurned.getText() + "\n"
                + binding.tvCarbonSaved.getText();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        dialog.startActivity(Intent.createChooser(send, null));
    }
}
