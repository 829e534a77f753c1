/*
 * One callback serves four launchers of the referral screen, and the type field picks which. Type
 * 0 handles the READ_CONTACTS permission answer, and type 1 handles the return from the app
 * settings page. Both lead to fragment.pickContact(), whose picked contact URI comes back through
 * type 2. Type 2 reads the contact's name and first phone number with two ContentResolver queries,
 * strips the number to digits and '+', and checks '+' numbers with libphonenumber. It then writes
 * the country flag, country code, national number and name into the view model's UiState flow. Any
 * other type handles the share result by posting onShareFinished to the main thread.
 */
package app.talvelor.bike.ui.referAndEarn;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.talvelor.bike.dialogs.countryCodeDialog.model.CountryExtractor;
import app.talvelor.bike.permissionHandler.PermissionsHelper;
import app.talvelor.bike.ui.referAndEarn.viewmodel.CreateReferralViewModel;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class CreateReferralResultCallback implements ActivityResultCallback {
    /**
     * Fixed at construction, so each instance answers for one launcher and the cast of the result
     * object below must match that launcher's result type.
     */
    public final int type;
    public final CreateReferralFragment fragment;

    public CreateReferralResultCallback(CreateReferralFragment createReferralFragment, int type) {
        this.type = type;
        this.fragment = createReferralFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        String phone = null;
        CreateReferralFragment createReferralFragment = this.fragment;
        switch (this.type) {
            case 0:
                // For type 0 the result is the Boolean from a single-permission request.
                boolean granted = ((Boolean) obj).booleanValue();
                if (granted) {
                    createReferralFragment.pickContact();
                } else if (!createReferralFragment.shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
                    if (!createReferralFragment.isFirstPermissionRequest) {
                        // Opens this app's details page in system settings; the result of
                        // appSettingsLauncher comes back as type 1.
                        Uri uri = Uri.fromParts("package", createReferralFragment.requireActivity().getPackageName(), null);
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                        createReferralFragment.appSettingsLauncher.launch(intent, null);
                        break;
                    }
                }
                break;
            case 1:
                // The result's contents are not used; the permission is checked again because the
                // user may have granted it on the settings page.
                ActivityResult result = (ActivityResult) obj;
                if (PermissionsHelper.isPermissionGranted(createReferralFragment.requireContext(), "android.permission.READ_CONTACTS")) {
                    createReferralFragment.pickContact();
                    break;
                }
                break;
            case 2:
                Uri contactUri = (Uri) obj;
                Timber.e("Contact selected: " + contactUri);
                // A null URI (no contact picked) skips all work and ends at the bare return below.
                if (contactUri != null) {
                    String contactId;
                    String displayName;
                    // Only _id and display_name are read from the first row; the cursor is closed
                    // on both the found and not-found paths, and a missing row leaves both values
                    // null.
                    Cursor contactCursor = createReferralFragment.requireContext().getContentResolver()
                            .query(contactUri, new String[]{"_id", "display_name"}, null, null, null);
                    if (contactCursor != null && contactCursor.moveToFirst()) {
                        int idColumnIndex = contactCursor.getColumnIndex("_id");
                        if (contactCursor.isNull(idColumnIndex)) {
                            contactId = null;
                        } else {
                            contactId = contactCursor.getString(idColumnIndex);
                        }
                        int nameColumnIndex = contactCursor.getColumnIndex("display_name");
                        if (contactCursor.isNull(nameColumnIndex)) {
                            displayName = null;
                        } else {
                            displayName = contactCursor.getString(nameColumnIndex);
                        }
                        contactCursor.close();
                    } else {
                        if (contactCursor != null) {
                            contactCursor.close();
                        }
                        contactId = null;
                        displayName = null;
                    }
                    // Without a contact id no phone lookup is made and phone stays null.
                    if (contactId != null) {
                        // Phone rows are filtered by contact_id and only the first row's data1
                        // column (the number) is used, so a contact with several numbers gives
                        // whichever row the provider returns first.
                        Cursor phoneCursor = createReferralFragment.requireContext().getContentResolver()
                                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                        new String[]{"data1"}, "contact_id = ?", new String[]{contactId}, null);
                        if (phoneCursor != null && phoneCursor.moveToFirst()) {
                            int phoneColumnIndex = phoneCursor.getColumnIndex("data1");
                            if (!phoneCursor.isNull(phoneColumnIndex)) {
                                phone = phoneCursor.getString(phoneColumnIndex);
                            }
                            phoneCursor.close();
                        } else if (phoneCursor != null) {
                            phoneCursor.close();
                        }
                    }
                    Timber.e("ContactDetails Name: " + displayName + ", Phone: " + phone);
                    createReferralFragment.getViewModel().getClass();
                    // A null phone becomes an empty string, and the loop keeps digits and '+'
                    // only; for example "+91 98765-43210" becomes "+919876543210".
                    String rawPhone = phone == null ? "" : phone;
                    // Keep only digits and '+'
                    StringBuilder digitsBuilder = new StringBuilder();
                    for (int i = 0; i < rawPhone.length(); i++) {
                        char ch = rawPhone.charAt(i);
                        if (Character.isDigit(ch) || ch == '+') {
                            digitsBuilder.append(ch);
                        }
                    }
                    String cleanedPhone = digitsBuilder.toString();
                    PhoneNumberUtil util = PhoneNumberUtil.getInstance();
                    boolean isValid;
                    // Only numbers starting with '+' are parsed and checked, using the device
                    // region as the default; a parse exception leaves isValid false, and numbers
                    // without '+', including an empty one, count as valid.
                    if (StringsKt.startsWith(cleanedPhone, "+", false)) {
                        isValid = false;
                        try {
                            isValid = util.isValidNumber(util.parse(cleanedPhone, Locale.getDefault().getCountry()));
                        } catch (Exception unused) {
                        }
                    } else {
                        isValid = true;
                    }
                    // An invalid number shows a toast and returns before any state change or
                    // analytics event.
                    if (!isValid) {
                        Toast.makeText(createReferralFragment.getContext(), "Invalid phone number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    CreateReferralViewModel viewModel = createReferralFragment.getViewModel();
                    viewModel.getClass();
                    if (phone == null) {
                        phone = "";
                    }
                    // The same digit-and-'+' filter is applied again to the same phone value, so
                    // number equals cleanedPhone.
                    StringBuilder numberBuilder = new StringBuilder();
                    for (int i = 0; i < phone.length(); i++) {
                        char ch = phone.charAt(i);
                        if (Character.isDigit(ch) || ch == '+') {
                            numberBuilder.append(ch);
                        }
                    }
                    String number = numberBuilder.toString();
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                    try {
                        MutableStateFlow uiStateFlow = viewModel.getUiState();
                        // A '+' number is split by libphonenumber; for "+919876543210" the country
                        // code is 91, the national number 9876543210, and the flag comes from the
                        // region code for 91.
                        if (StringsKt.startsWith(number, "+", false)) {
                            Phonenumber.PhoneNumber parsed = phoneUtil.parse(number, Locale.getDefault().getCountry());
                            String regionCode = phoneUtil.getRegionCodeForCountryCode(parsed.getCountryCode());
                            int countryFlag = CountryExtractor.Companion.getCountryFlag(regionCode);
                            Object value;
                            CreateReferralViewModel.UiState state;
                            String name;
                            // Compare-and-set loop: if another writer changes the state between
                            // getValue and compareAndSet, it rereads and retries, keeping
                            // isLoading, isSubmitting and toastMessage from the latest state; the
                            // name is trimmed, and null becomes "".
                            do {
                                value = uiStateFlow.getValue();
                                state = (CreateReferralViewModel.UiState) value;
                                name = StringsKt.trim(displayName == null ? "" : displayName).toString();
                            } while (!uiStateFlow.compareAndSet(value,
                                    state.copy(state.isLoading(), state.isSubmitting(), countryFlag,
                                            parsed.getCountryCode(), parsed.getNationalNumber(), name,
                                            state.getToastMessage())));
                        } else if (StringsKt.startsWith(number, "0", false)) {
                            // A leading-'0' number keeps the current flag and country code and
                            // stores the whole digit string as a Long, so "09876543210" becomes
                            // 9876543210; toLongOrNull gives null if the digits overflow a Long.
                            Object value;
                            CreateReferralViewModel.UiState state;
                            String name;
                            do {
                                value = uiStateFlow.getValue();
                                state = (CreateReferralViewModel.UiState) value;
                                name = StringsKt.trim(displayName == null ? "" : displayName).toString();
                            } while (!uiStateFlow.compareAndSet(value,
                                    state.copy(state.isLoading(), state.isSubmitting(), state.getCountryFlag(),
                                            state.getCountryCode(), StringsKt.toLongOrNull(number), name,
                                            state.getToastMessage())));
                        } else {
                            // Same update as the '0' branch; an empty number (contact with no
                            // phone) reaches here and sets the national number to null.
                            Object value;
                            CreateReferralViewModel.UiState state;
                            String name;
                            do {
                                value = uiStateFlow.getValue();
                                state = (CreateReferralViewModel.UiState) value;
                                name = StringsKt.trim(displayName == null ? "" : displayName).toString();
                            } while (!uiStateFlow.compareAndSet(value,
                                    state.copy(state.isLoading(), state.isSubmitting(), state.getCountryFlag(),
                                            state.getCountryCode(), StringsKt.toLongOrNull(number), name,
                                            state.getToastMessage())));
                        }
                    } catch (Exception e) {
                        // Exceptions from parsing or the state update are only printed, and the
                        // analytics event below is still logged.
                        e.printStackTrace();
                    }
                    createReferralFragment.getAnalyticsHelper().logEvent("REF-CONTACT-LIST-CONTACT-DETAILS_CTA-BTN");
                    return;
                }
                return;
            default:
                ActivityResult result2 = (ActivityResult) obj;
                // Posting to the main looper runs onShareFinished after this callback has
                // returned; the ActivityResult itself is not used.
                new Handler(Looper.getMainLooper()).post(createReferralFragment::onShareFinished);
                return;
        }
    }
}
