/*
 * Watches a phone-number field and toggles a button. After each edit, the button is enabled once
 * the typed text has at least as many characters as the given number's national number has digits.
 * With maxLength null the button is never touched. For example, a national number of 12345 needs
 * five characters, spaces included.
 */
package app.talvelor.bike.base;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatButton;

import com.google.i18n.phonenumbers.Phonenumber;

class BaseFragmentClosure implements TextWatcher {
   public final Integer maxLength;
   public final AppCompatButton button;
   public final Phonenumber.PhoneNumber phoneNumber;

   public BaseFragmentClosure(Integer maxLength, AppCompatButton button, Phonenumber.PhoneNumber phoneNumber) {
	  this.maxLength = maxLength;
	  this.button = button;
	  this.phoneNumber = phoneNumber;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
	  if (maxLength != null) {
		 // Enable once the input is as long as the national number
		 boolean enabled = editable.toString().length() >= String.valueOf(phoneNumber.getNationalNumber()).length();
		 button.setEnabled(enabled);
	  }
   }

   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
   }
}
