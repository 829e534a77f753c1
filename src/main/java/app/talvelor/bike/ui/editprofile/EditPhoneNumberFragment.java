/*
 * Changes the phone number in two steps. sendOTPRequest checks the typed number and asks the
 * server to send a code. On success it reveals the OTP field and update button that initViews hid.
 * updateMobileNumberRequest posts the number, country code and code as JSON, saves any returned
 * user and leaves the screen. Both requests run on the IO scheduler, answer on the main thread and
 * sit in one CompositeDisposable. Each request disables its button until the answer or an error
 * arrives.
 */
package app.talvelor.bike.ui.editprofile;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.onboarding.models.AuthenticateWithOTPRequest;
import app.talvelor.bike.util.LocalStorage;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Changes the rider's phone number: continue sends an OTP to the new number, update checks the
 * OTP and stores the user the server answers with. Its views are bound by
 * EditPhoneNumberFragment_ViewBinding (ButterKnife, through BaseFragment).
 */
public class EditPhoneNumberFragment extends BaseFragment {

    public AppCompatEditText etMobileNumber;
    public AppCompatEditText etOtp;
    public AppCompatButton btnUpdate;
    public AppCompatButton btnContinue;
    public AppCompatTextView tvCountryCode;

    /**
     * onDestroyView calls clear rather than dispose. Pending requests are cancelled, but the
     * container still accepts new requests if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_edit_phone_number;
    }

    @Override
    public void initViews(View rootView) {
        // Hidden until an OTP has been sent, so update can't be tapped before continue succeeds.
        etOtp.setVisibility(View.GONE);
        btnUpdate.setVisibility(View.GONE);
    }

    private String countryCode() {
        CharSequence code = tvCountryCode.getText();
        // An empty or null label falls back to "+91" for both requests.
        return code == null || code.length() == 0 ? "+91" : code.toString();
    }

    private String mobileNumber() {
        return etMobileNumber.getText() == null ? "" : etMobileNumber.getText().toString().trim();
    }

    /** Continue: sends an OTP to the number typed in, then asks for the OTP. */
    public void sendOTPRequest() {
        String number = mobileNumber();
        // The number needs at least ten characters, all digits. "98765 4321" fails because the
        // inner space survives the trim. "98765432101" passes, since no upper length is checked.
        if (number.length() < 10 || !TextUtils.isDigitsOnly(number)) {
            Toast.makeText(requireContext(), R.string.account_enter_valid_mobile, Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled so a second tap can't send another OTP request. Both the success and the error
        // branch enable it again.
        btnContinue.setEnabled(false);
        disposables.add(RestClient.getInstance().getApi()
                .loginWithOTP(new AuthenticateWithOTPRequest(number, countryCode(), false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    btnContinue.setEnabled(true);
                    etOtp.setVisibility(View.VISIBLE);
                    btnUpdate.setVisibility(View.VISIBLE);
                    etOtp.requestFocus();
                }, error -> {
                    btnContinue.setEnabled(true);
                    Toast.makeText(requireContext(), R.string.account_otp_not_sent, Toast.LENGTH_SHORT).show();
                }));
    }

    /** Update: checks the OTP for the new number; the user the server returns is stored. */
    public void updateMobileNumberRequest() {
        String otp = etOtp.getText() == null ? "" : etOtp.getText().toString().trim();
        if (otp.isEmpty()) {
            Toast.makeText(requireContext(), R.string.account_enter_otp, Toast.LENGTH_SHORT).show();
            return;
        }
        // The number is read from the field again here, not from the earlier request. Gson turns
        // the three keys into the JSON body.
        HashMap<String, String> body = new HashMap<>();
        body.put("phone", mobileNumber());
        body.put("phone_country_code", countryCode());
        body.put("otp", otp);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new com.google.gson.Gson().toJson(body));
        btnUpdate.setEnabled(false);
        disposables.add(RestClient.getInstance().getApi()
                .validateOTP(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    btnUpdate.setEnabled(true);
                    // A reply without data still counts as success. The toast shows and the screen
                    // closes; only the stored user stays as it was.
                    if (response.getData() != null) {
                        LocalStorage.getInstance(requireContext()).saveUser(response.getData());
                    }
                    Toast.makeText(requireContext(), R.string.account_mobile_updated, Toast.LENGTH_SHORT).show();
                    requireActivity().onBackPressed();
                }, error -> {
                    btnUpdate.setEnabled(true);
                    Toast.makeText(requireContext(), R.string.account_otp_invalid, Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
