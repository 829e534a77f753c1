/*
 * AlertDialog with one text field for a MAC address and OK and Cancel buttons, each backed by a
 * MacAddressClickListener with its own action code.
 */
package app.talvelor.bike.ui.wynn_charger.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.talvelor.bike.R;

public final class MacAddressDialog extends AlertDialog {

    /**
     * Set only in onCreate; the OK listener reads it, so it is null until the dialog is created.
     */
    public EditText macAddressInput;

    // The callback is not kept
    public MacAddressDialog(Context context, MacAddressCallback callback) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_mac_address, null);
        EditText editText = view.findViewById(R.id.editTextMacAddress);
        this.macAddressInput = editText;
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        this.macAddressInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // The view and buttons are set before super.onCreate because AlertDialog builds its layout
        // from them there.
        setView(view);
        setButton(DialogInterface.BUTTON_POSITIVE, "OK", new MacAddressClickListener(this, 0));
        setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new MacAddressClickListener(this, 1));
        super.onCreate(savedInstanceState);
    }
}
