/*
 * Handles the keyboard action key for four different screens, choosing the behavior by the type
 * given at construction and casting the held fragment to the class that type expects. Only
 * IME_ACTION_DONE is acted on; for any other action the method returns false, so the default
 * handling runs. The profile form and landing screens use Done to open the next missing choice.
 * The payment amount screen uses it to submit the typed amount, and the contact popup uses it to
 * return the entered contact and close.
 */
package app.talvelor.bike.ui.profileV2.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.talvelor.bike.databinding.FragmentWynnPaymentAmountSelectionBinding;
import app.talvelor.bike.ui.wynn.payments.WynnPaymentAmountSelectionFragment;
import app.talvelor.bike.ui.wynn.popups.WynnAddContactPopup;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileEditorActionListener implements TextView.OnEditorActionListener {
    /* 0: ProfileFormFragment, 1: ProfileLandingFragment, 2: WynnPaymentAmountSelectionFragment, otherwise WynnAddContactPopup */
    public final int type;
    /**
     * Held as a plain Fragment; if it is not the class that matches the type, the cast in
     * onEditorAction throws ClassCastException.
     */
    public final Fragment fragment;

    public ProfileEditorActionListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Fragment fragment = this.fragment;
        boolean handled = false;
        switch (this.type) {
            case 0: {
                ProfileFormFragment profileFormFragment = (ProfileFormFragment) fragment;
                // Any action other than Done returns false, so the system handles it.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Gender is asked first: when no gender item is stored, the gender closure is
                    // launched and the event is consumed.
                    if (profileFormFragment.getLocalStorage().getUser().getGenderItem() == null) {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(profileFormFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileFormFragmentSelectGenderClosure(profileFormFragment));
                    } else {
                        if (profileFormFragment.getLocalStorage().getCompanyAttributionList() != null) {
                            // When gender is set and a company attribution list is already stored,
                            // nothing is launched and false is returned, so the system handles
                            // Done as usual. When gender is set and there is no list, the company
                            // closure is launched and true is returned.
                            return handled;
                        }
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(profileFormFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileFormFragmentSelectCompanyClosure(profileFormFragment));
                    }
                    handled = true;
                }
                return handled;
            }
            case 1: {
                ProfileLandingFragment profileLandingFragment = (ProfileLandingFragment) fragment;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Same flow as the profile form case, run against the landing fragment and its
                    // own closures.
                    if (profileLandingFragment.getLocalStorage().getUser().getGenderItem() == null) {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(profileLandingFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileLandingFragmentSelectGenderClosure(profileLandingFragment));
                    } else {
                        if (profileLandingFragment.getLocalStorage().getCompanyAttributionList() != null) {
                            return handled;
                        }
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(profileLandingFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileLandingFragmentSelectCompanyClosure(profileLandingFragment));
                    }
                    handled = true;
                }
                return handled;
            }
            case 2: {
                WynnPaymentAmountSelectionFragment amountSelectionFragment = (WynnPaymentAmountSelectionFragment) fragment;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    FragmentWynnPaymentAmountSelectionBinding amountBinding = amountSelectionFragment.binding;
                    CharSequence text = amountBinding.etAmount.getText();
                    // An empty field is skipped, but Done is still consumed; commas are stripped
                    // before parsing, so "1,250.5" becomes 1250.5f.
                    if (text != null && text.length() > 0) {
                        // Float.parseFloat throws NumberFormatException for text that is still not
                        // a number once the commas are removed.
                        amountSelectionFragment.onAmountEntered(Float.parseFloat(StringsKt.replace(String.valueOf(amountSelectionFragment.binding.etAmount.getText()), ",", "", false)));
                    }
                    handled = true;
                }
                return handled;
            }
            default: {
                WynnAddContactPopup popup = (WynnAddContactPopup) fragment;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Invalid input leaves the popup open while Done is still consumed; the
                    // callback is optional, and dismiss runs whether or not it is set.
                    if (popup.isInputValid()) {
                        Function2 onContactAdded = popup.onContactAdded;
                        if (onContactAdded != null) {
                            onContactAdded.invoke(popup.contactName, popup.contactNumber);
                        }
                        popup.dismiss();
                    }
                    handled = true;
                }
                return handled;
            }
        }
    }
}
