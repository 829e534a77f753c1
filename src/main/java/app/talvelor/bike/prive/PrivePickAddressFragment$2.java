/*
 * Text watcher that enables the Next button only while both the house/flat field and the landmark
 * field hold at least one character; the fragment registers one instance on each of the two
 * fields.
 */
package app.talvelor.bike.prive;

import android.text.Editable;
import android.text.TextWatcher;

class PrivePickAddressFragment$2 implements TextWatcher {
  public final PrivePickAddressFragment fragment;

  public PrivePickAddressFragment$2(PrivePickAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int end) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Both fields are rechecked after every edit to either one, so clearing one disables the
    // button again; spaces count as content.
    fragment.btnNext.setEnabled(fragment.tv_house_flat_no.getText().toString().length() > 0
        && fragment.tv_landmark.getText().toString().length() > 0);
  }
}
