/*
 * Moves the cursor to the end of the given text field whenever it gains focus.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments;

import android.view.View;
import android.widget.EditText;

public final class SelectEndOnFocusListener implements View.OnFocusChangeListener {

    public final EditText editText;

    public SelectEndOnFocusListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ReportIssueFragment.Companion companion = ReportIssueFragment.Companion;
        if (hasFocus) {
            EditText editText = this.editText;
            // Selecting at the text length puts the cursor after the last character, for example
            // position 3 for "abc"; losing focus leaves the selection alone.
            editText.setSelection(editText.getText().toString().length());
        }
    }
}
