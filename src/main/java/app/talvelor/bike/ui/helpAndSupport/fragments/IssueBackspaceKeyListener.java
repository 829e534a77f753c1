/*
 * Lets the backspace key walk backward through seven text fields in the report issue fragment's
 * binding, et1 to et7. When backspace is pressed in an empty field from et2 to et7, focus jumps to
 * the field before it and that field's text is erased, so one press both moves and deletes. The
 * event is never consumed, so each field's own key handling still runs.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments;

import android.view.KeyEvent;
import android.view.View;

import app.talvelor.bike.R;

public final class IssueBackspaceKeyListener implements View.OnKeyListener {
    /**
     * The fragment whose binding holds the fields; it is read on every key event, so its binding
     * must be set while this listener is attached.
     */
    public final ReportIssueFragment fragment;

    public IssueBackspaceKeyListener(ReportIssueFragment reportIssueFragment) {
        this.fragment = reportIssueFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        ReportIssueFragment reportIssueFragment = this.fragment;
        // The delete (backspace) key: on an empty field, move back to the previous one and clear it.
        if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is acted on, so a single press moves focus once and not again on
            // key up.
            switch (view.getId()) {
                // et1 has no case, so backspace in the first field is left to normal handling.
                // Example: with et4 empty, a press moves focus to et3 and empties it; if et4 still
                // has text, nothing happens here and the field deletes a character itself.
                case R.id.et2:
                    if (reportIssueFragment.binding.et2.getText().toString().length() == 0) {
                        reportIssueFragment.binding.et1.requestFocus();
                        reportIssueFragment.binding.et1.getText().clear();
                    }
                    break;
                case R.id.et3:
                    if (reportIssueFragment.binding.et3.getText().toString().length() == 0) {
                        reportIssueFragment.binding.et2.requestFocus();
                        reportIssueFragment.binding.et2.getText().clear();
                    }
                    break;
                case R.id.et4:
                    if (reportIssueFragment.binding.et4.getText().toString().length() == 0) {
                        reportIssueFragment.binding.et3.requestFocus();
                        reportIssueFragment.binding.et3.getText().clear();
                    }
                    break;
                case R.id.et5:
                    if (reportIssueFragment.binding.et5.getText().toString().length() == 0) {
                        reportIssueFragment.binding.et4.requestFocus();
                        reportIssueFragment.binding.et4.getText().clear();
                    }
                    break;
                case R.id.et6:
                    if (reportIssueFragment.binding.et6.getText().toString().length() == 0) {
                        reportIssueFragment.binding.et5.requestFocus();
                        reportIssueFragment.binding.et5.getText().clear();
                    }
                    break;
                case R.id.et7:
                    if (reportIssueFragment.binding.et7.getText().toString().length() == 0) {
                        reportIssueFragment.binding.et6.requestFocus();
                        reportIssueFragment.binding.et6.getText().clear();
                    }
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still applies its own
        // delete; on an empty field that has no further effect.
        return false;
    }
}
