/*
 * Text watcher shared by the identity number fields, one instance per field. After each edit it
 * uses the watched field's view id to choose between the Aadhar handling in
 * AddIdentityFragment.onAadharTextChanged and a PAN length check that clears the error look.
 */
package app.talvelor.bike.ui.usersdetailinfo.userinfo.addIdentity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.talvelor.bike.R;
import app.talvelor.bike.appConstants.ProofID;

class AddIdentityFragment$3 implements TextWatcher {
    public final AddIdentityFragment fragment;
    public final AppCompatEditText editText;

    public AddIdentityFragment$3(AddIdentityFragment addIdentityFragment, AppCompatEditText appCompatEditText) {
        this.fragment = addIdentityFragment;
        this.editText = appCompatEditText;
    }

    /**
     * Only afterTextChanged does any work; TextWatcher requires the other two callbacks, and they
     * are left empty here.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The id is taken from the stored field rather than from the Editable, which is what lets
        // one class serve several fields.
        int id = this.editText.getId();
        if (id != R.id.etNonAadharInput) {
            switch (id) {
                // All four Aadhar ids lead to the same call; any id that is neither one of these
                // nor etNonAadharInput is ignored.
                case R.id.etAd1:
                    AddIdentityFragment.onAadharTextChanged(this.fragment, editable);
                    return;
                case R.id.etAd2:
                    AddIdentityFragment.onAadharTextChanged(this.fragment, editable);
                    return;
                case R.id.etAd3:
                    AddIdentityFragment.onAadharTextChanged(this.fragment, editable);
                    return;
                case R.id.etAd4:
                    AddIdentityFragment.onAadharTextChanged(this.fragment, editable);
                    return;
                default:
                    return;
            }
        } else if (this.fragment.proofId == ProofID.PAN && 10 == this.fragment.etNonAadharInput.getText().toString().length()) {
            this.fragment.etNonAadharInput.setBackgroundResource(R.drawable.ic_grey_view_back);
            this.fragment.tvValidationError.setVisibility(View.GONE);
        }
    }
}
