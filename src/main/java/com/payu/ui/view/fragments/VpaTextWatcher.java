/*
 * Reacts to each edit of the WalletFragment's input field by recomputing the PaymentViewModel2
 * LiveData behind the verify button, the proceed button, hints, suggestions and phone validity.
 * beforeTextChanged stores the old text in the fragment's emptyString field, and afterTextChanged
 * compares the new text with it, so the two must run in that order for each edit. afterTextChanged
 * works in three stages. It first validates according to the payment flow state and payment type.
 * For UPI, it then filters handle suggestions. Finally, it moves the cursor to the end when
 * exactly one character was appended.
 */
package com.payu.ui.view.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.BnplOption;
import com.payu.base.models.EMIOption;
import com.payu.base.models.PayUSIParams;
import com.payu.base.models.PaymentFlowState;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentState;
import com.payu.base.models.PaymentType;
import com.payu.ui.R$color;
import com.payu.ui.R$drawable;
import com.payu.ui.R$string;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.viewmodel.PaymentViewModel2;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class VpaTextWatcher implements TextWatcher {

    public final WalletFragment fragment;

    public VpaTextWatcher(WalletFragment walletFragment) {
        this.fragment = walletFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        WalletFragment walletFragment = this.fragment;
        PaymentViewModel2 paymentViewModel2 = walletFragment.viewModel;
        if (paymentViewModel2 != null) {
            String valueOf = String.valueOf(editable);
            MutableLiveData vpaVerified = paymentViewModel2.vpaVerified;
            // Each edit starts by clearing verification, phone validity and the hint and showing
            // the verify button; the branches below then turn back on whatever applies to the new
            // text.
            vpaVerified.setValue(Boolean.FALSE);
            MutableLiveData verifyButtonVisible = paymentViewModel2.verifyButtonVisible;
            verifyButtonVisible.setValue(Boolean.TRUE);
            MutableLiveData validPhone = paymentViewModel2.isValidPhone;
            validPhone.setValue(Boolean.FALSE);
            MutableLiveData showHintText = paymentViewModel2.showHintText;
            showHintText.setValue(Boolean.FALSE);
            // hadPreviousInput becomes true once any earlier edit has stored enteredText, even an
            // empty one.
            paymentViewModel2.hadPreviousInput = paymentViewModel2.enteredText != null;
            paymentViewModel2.enteredText = valueOf;
            PaymentFlowState paymentFlowState = paymentViewModel2.paymentFlowState;
            PaymentState paymentState = paymentFlowState == null ? null : paymentFlowState.getPaymentState();
            // The when-mapping tables turn the enum ordinal into the branch index used below; a
            // null flow state or null state gives -1, which matches no branch.
            int stateIndex = paymentState == null ? -1 : PaymentViewModel2.WhenMappings.$SwitchMap$com$payu$base$models$PaymentState[paymentState.ordinal()];
            MutableLiveData proceedEnabled = paymentViewModel2.proceedEnabled;
            if (stateIndex == 1) {
                PaymentType paymentType = paymentViewModel2.paymentType;
                int typeIndex = paymentType == null ? -1 : PaymentViewModel2.WhenMappings.$SwitchMap$com$payu$base$models$PaymentType[paymentType.ordinal()];
                // For state index 1, type index 1 enables proceed for a valid phone number, 3
                // checks EMIOption eligibility and 4 checks BnplOption eligibility; other type
                // indices leave proceedEnabled unchanged.
                if (typeIndex == 1) {
                    proceedEnabled.setValue(Utils.INSTANCE.isValidPhoneNumber(valueOf));
                } else if (typeIndex == 3) {
                    ArrayList paymentOptionList = paymentViewModel2.paymentOptionList;
                    // Only the first entry of paymentOptionList is considered; a null list, or a
                    // first entry that is not an EMIOption, skips the eligibility check.
                    PaymentOption paymentOption = paymentOptionList == null ? null : (PaymentOption) paymentOptionList.get(0);
                    EMIOption eMIOption = paymentOption instanceof EMIOption ? (EMIOption) paymentOption : null;
                    if (eMIOption != null) {
                        paymentViewModel2.checkEligibility(eMIOption, valueOf, eMIOption.isEligible());
                    }
                } else if (typeIndex == 4) {
                    // The BnplOption case reads the single paymentOption field rather than the
                    // list.
                    PaymentOption paymentOption = paymentViewModel2.paymentOption;
                    BnplOption bnplOption = paymentOption instanceof BnplOption ? (BnplOption) paymentOption : null;
                    if (bnplOption != null) {
                        paymentViewModel2.checkEligibility(bnplOption, valueOf, bnplOption.isEligible());
                    }
                }
            } else if (stateIndex == 2) {
                Utils utils = Utils.INSTANCE;
                PayUSIParams siParams = utils.getSIParams();
                MutableLiveData showSuggestions = paymentViewModel2.showSuggestions;
                // With SI params present, proceed follows whether StringsKt.e0 leaves any
                // characters, and a fixed supported-handles hint is shown in payu_color_0065ff.
                if (siParams != null) {
                    proceedEnabled.setValue(StringsKt.e0(valueOf).toString().length() > 0);
                    paymentViewModel2.hintText.setValue(paymentViewModel2.context.getString(R$string.payu_vpa_supported_text));
                    showHintText.setValue(Boolean.TRUE);
                    paymentViewModel2.hintColor.setValue(R$color.payu_color_0065ff);
                    showSuggestions.setValue(StringsKt.l(valueOf, '@'));
                } else {
                    // Without SI params, the verify button starts hidden and is set again from
                    // StringsKt.l(valueOf, '@') only for text that is non-empty after
                    // StringsKt.e0.
                    verifyButtonVisible.setValue(Boolean.FALSE);
                    MutableLiveData isMobileNumber = paymentViewModel2.isMobileNumber;
                    if (StringsKt.e0(valueOf).toString().length() > 0) {
                        paymentViewModel2.errorText.setValue("");
                        verifyButtonVisible.setValue(StringsKt.l(valueOf, '@'));
                        proceedEnabled.setValue(StringsKt.l(valueOf, '@'));
                        // isMobileNumber requires that the '@' check fails and that
                        // utils.isValidNumber accepts the text.
                        isMobileNumber.setValue(!StringsKt.l(valueOf, '@') && utils.isValidNumber(valueOf));
                        showSuggestions.setValue(StringsKt.l(valueOf, '@'));
                        if (utils.isValidPhoneNumber(valueOf)) {
                            validPhone.setValue(Boolean.TRUE);
                        }
                    } else {
                        isMobileNumber.setValue(Boolean.FALSE);
                    }
                    // These two writes run for empty and non-empty text alike and replace the
                    // showSuggestions and proceedEnabled values set above, so proceedEnabled
                    // finally follows the StringsKt.e0 length test.
                    showSuggestions.setValue(StringsKt.l(valueOf, '@'));
                    proceedEnabled.setValue(StringsKt.e0(valueOf).toString().length() > 0);
                }
            } else if (stateIndex == 3) {
                // State index 3 only hides the verify button and tracks phone validity;
                // proceedEnabled is left unchanged.
                verifyButtonVisible.setValue(Boolean.FALSE);
                validPhone.setValue(Utils.INSTANCE.isValidPhoneNumber(valueOf));
            }
        }
        PaymentViewModel2 paymentViewModel22 = walletFragment.viewModel;
        // Suggestion filtering applies only to UPI; on every edit, the field's border is first
        // reset to the rounded background with the payu_color_338f9dbd stroke.
        if ((paymentViewModel22 == null ? null : paymentViewModel22.paymentType) == PaymentType.UPI) {
            View view = walletFragment.phoneNumberLayout;
            if (view != null) {
                view.setBackgroundResource(R$drawable.payu_rounded_corner_image_for_edittext);
            }
            ViewUtils.INSTANCE.updateStrokeColor(walletFragment.requireContext(), walletFragment.phoneNumberLayout, R$color.payu_color_338f9dbd);
            PaymentViewModel2 paymentViewModel23 = walletFragment.viewModel;
            if (paymentViewModel23 != null) {
                String valueOf2 = String.valueOf(editable);
                String str = walletFragment.emptyString;
                // atIndex and handleStart come from the same StringsKt.B call, so the match test
                // below looks at the same suffix that was filtered.
                int atIndex = StringsKt.B(valueOf2, '@', 0, 6);
                if (StringsKt.k(valueOf2, "@", false)) {
                    ArrayList<String> matches = new ArrayList<>();
                    int handleStart = StringsKt.B(valueOf2, '@', 0, 6);
                    boolean hasAt = StringsKt.k(valueOf2, "@", false);
                    ArrayList filteredHandles = paymentViewModel23.filteredHandles;
                    if (hasAt) {
                        String handle = valueOf2.substring(handleStart);
                        // Narrow the current matches while the previous text is extended, otherwise search all handles
                        if (valueOf2.length() >= str.length() && StringsKt.R(valueOf2, str, false)) {
                            // filteredHandles holds the matches kept from the previous edit; the
                            // else branch scans the full vpaHandles list.
                            for (String candidate : (ArrayList<String>) filteredHandles) {
                                if (StringsKt.R(candidate, handle, false)) {
                                    matches.add(candidate);
                                }
                            }
                        } else {
                            for (String candidate : (ArrayList<String>) paymentViewModel23.vpaHandles) {
                                if (StringsKt.R(candidate, handle, false)) {
                                    matches.add(candidate);
                                }
                            }
                        }
                    }
                    // The matches replace filteredHandles in place, so the next edit can start
                    // from this result; showSuggestions is true only when at least one handle
                    // matched.
                    filteredHandles.clear();
                    filteredHandles.addAll(matches);
                    paymentViewModel23.showSuggestions.setValue(matches.size() > 0);
                    // When the typed suffix is itself one of the matches, selectVpa is called with
                    // the whole text. The cursor is then moved to the end if this edit appended
                    // one character or passed the StringsKt.R test against the previous text.
                    if (matches.contains(valueOf2.subSequence(atIndex, valueOf2.length()).toString())) {
                        paymentViewModel23.selectVpa(valueOf2);
                        if (valueOf2.subSequence(0, valueOf2.length() - 1).toString().equals(str) || StringsKt.R(valueOf2, str, false)) {
                            paymentViewModel23.cursorPosition.setValue(valueOf2.length());
                        }
                    }
                }
            }
        }
        String valueOf3 = String.valueOf(editable);
        // Example: with old text "abc" and new text "abcd", dropping the last character gives
        // "abc", which equals the previous text, so the cursor goes to 4, the end. Empty text is
        // skipped because subSequence(0, -1) would throw.
        if (valueOf3.length() != 0 && valueOf3.subSequence(0, valueOf3.length() - 1).toString().equals(walletFragment.emptyString)) {
            EditText editText = walletFragment.phoneEditText;
            if (editText != null) {
                editText.setSelection(valueOf3.length());
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String valueOf = String.valueOf(charSequence);
        // emptyString holds the text as it was before this edit; afterTextChanged compares the new
        // text against it.
        this.fragment.emptyString = valueOf;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
