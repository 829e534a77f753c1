package app.talvelor.bike.ui.wynn_charger.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.talvelor.bike.R;

public final class MacAddressDialog extends AlertDialog {

    public EditText macAddressInput;

    // The callback is not kept
    public MacAddressDialog(Context context, MacAddressCallback callback) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate((int) R.layout.dialog_mac_address, null);
        EditText editText = (EditText) inflate.findViewById(R.id.editTextMacAddress);
        this.macAddressInput = editText;
        editText.setInputType(4097);
        EditText editText2 = this.macAddressInput;
        if (editText2 == null) {
            editText2 = null;
        }
        editText2.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        setView(inflate);
        setButton(-1, "OK", new MacAddressClickListener(this, 0));
        setButton(-2, "Cancel", new MacAddressClickListener(this, 1));
        super.onCreate(savedInstanceState);
    }
}
