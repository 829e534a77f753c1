/*
 * Serves both buttons of the MAC address dialog. Action 0 checks the text in the dialog's input
 * against the MAC pattern and shows a toast when it fails, and any other action dismisses the
 * dialog.
 */
package app.talvelor.bike.ui.wynn_charger.dialogs;

import android.content.DialogInterface;
import android.widget.Toast;

import java.util.regex.Pattern;

public final class MacAddressClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public final MacAddressDialog dialog;

    public MacAddressClickListener(MacAddressDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        MacAddressDialog macAddressDialog = this.dialog;
        switch (action) {
            case 0: {
                String address = macAddressDialog.macAddressInput.getText().toString();
                // Accepts six pairs of hex digits in either case, each separator a colon or
                // hyphen, so mixed forms like 01:23-45:67:89:AB also pass.
                if (Pattern.compile("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$").matcher(address).matches()) {
                    // A valid address is not handled and ends in a NullPointerException
                    throw null;
                }
                Toast.makeText(macAddressDialog.getContext(), "Invalid MAC Address", Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                macAddressDialog.dismiss();
                return;
        }
    }
}
