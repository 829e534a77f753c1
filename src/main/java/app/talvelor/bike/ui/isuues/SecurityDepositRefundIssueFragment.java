/*
 * Support form that sends a single issue report, with comment, email and current location, to the
 * server. initViews reads the is_wallet_issue argument and prefills the stored user email, then
 * the submit click validates the comment and email, builds an IssuesRequest and hands it to
 * raiseIssueRequest. The isWalletIssue flag set in initViews decides which subject and report type
 * go into the request. A 200 reply opens a thank-you dialog, while other codes and call failures
 * go to the base class error handlers.
 */
package app.talvelor.bike.ui.isuues;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.models.requestObjects.IssuesRequest;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.dialog.FeedbackSuccessDialog;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.Util;
import app.talvelor.bike.util.Validator;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecurityDepositRefundIssueFragment extends BaseFragment {

    @BindView(R.id.etComment)
    protected AppCompatEditText etComments;

    @BindView(R.id.etEmail)
    protected AppCompatEditText etEmail;

    @BindView(R.id.btnSubmit)
    protected AppCompatButton btnSubmit;

    @BindView(R.id.tv_title)
    protected AppCompatTextView tvTitle;

    /**
     * Chooses the wallet top-up report over the deposit refund one, and is set only from the
     * fragment arguments in initViews.
     */
    public boolean isWalletIssue = false;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sd_issue;
    }

    public static final int DEFAULT_VALUE = 0;
    @OnClick(R.id.btnSubmit)
    public void submitIssuesChangesToServer() {
        // Validation runs in order and stops at the first problem: an empty comment marks that
        // field with an error, then an empty or malformed email focuses the email field and shows
        // the same toast.
        if (TextUtils.isEmpty(etComments.getText().toString())) {
            etComments.setError(getString(R.string.pls_tell_us_more));
            return;
        } else {
            String email = etEmail.getText().toString();
            if (TextUtils.isEmpty(email)) {
                etEmail.requestFocus();
                showToastIfAttached(getString(R.string.txt_enter_valid_email));
                return;
            } else {
                if (!Validator.isValidEmail(email)) {
                    etEmail.requestFocus();
                    showToastIfAttached(getString(R.string.txt_enter_valid_email));
                    return;
                } else {

                    // Disabled before the request to prevent duplicate submissions. The no-network
                    // path and onFailure re-enable it, so it stays disabled after a 200 or a non-200
                    // response.
                    btnSubmit.setEnabled(false);
                    String comments = "";
                    if (!TextUtils.isEmpty(etComments.getText().toString())) {
                        comments = etComments.getText().toString();
                    }

                    // Location is read once from the shared LocationHelper at submit time.
                    LatLng latLng = LocationHelper.getInstance().getLatLng();

                    // Every report from this form carries a one-element list holding 1.
                    ArrayList<Integer> keyToImprove = new ArrayList<>();
                    keyToImprove.add(1);
                    IssuesRequest raiseIssueRequest = new IssuesRequest();
                    raiseIssueRequest.setEmail(email);
                    raiseIssueRequest.setLatitude(latLng.latitude);
                    raiseIssueRequest.setLongitude(latLng.longitude);
                    raiseIssueRequest.setComments(comments);

                    // The subject and the report_type string both switch together with the flag.
                    if (isWalletIssue) {
                        raiseIssueRequest.setSubject("Wallet Top-Up Issue");
                        raiseIssueRequest.setReport_type("wallet_top_up_issue");
                    } else {
                        raiseIssueRequest.setSubject("Security Deposit Refund Issue");
                        raiseIssueRequest.setReport_type("sd_refund_issue");
                    }
                    // A fixed bike name of "0", an empty address and an empty image list go out
                    // with every report from this form.
                    String bikeName = "0";
                    raiseIssueRequest.setBike_name(bikeName);
                    raiseIssueRequest.setAddress("");
                    raiseIssueRequest.setKeyToImprove(keyToImprove);
                    raiseIssueRequest.setUriList(new ArrayList<>());
                    raiseIssueRequest(this, raiseIssueRequest);
                }
            }
        }
    }

    private void raiseIssueRequest(SecurityDepositRefundIssueFragment raiseIssueFragment, IssuesRequest raiseIssueRequest) {
        // With no network, nothing is sent, and the button that the caller disabled is enabled
        // again.
        if (Util.isNetworkAvailable(getContext())) {

            // Progress is shown before the call is enqueued and dismissed first thing in both
            // callbacks.
            showProgress(false);

            RestClient.getInstance();
            // Retrofit runs the call off the main thread and delivers these callbacks on it, so
            // the views can be touched inside them.
            RestClient.getInstance().getApi().userReportRaiseIssue(raiseIssueRequest).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    dismissProgress();
                    switch (response.code()) {
                        case 200:
                            // The dialog takes its title from the title argument put into the
                            // bundle below.
                            FeedbackSuccessDialog feedbackSuccessDialog = new FeedbackSuccessDialog();

                            Bundle bundle = new Bundle();
                            bundle.putString("title", getString(R.string.thank_you_for_letting_us_know));
                            feedbackSuccessDialog.setArguments(bundle);
                            feedbackSuccessDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                            feedbackSuccessDialog.show(getFragmentManager(), "FeedbackSuccessDialog");

                            break;
                        default:
                            // Any code other than 200 goes to the base class handler with the raw
                            // status code.
                            handleServerError(response.code());
                            break;
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    btnSubmit.setEnabled(true);
                    dismissProgress();
                    handleError(t);
                }
            });
        } else {
            btnSubmit.setEnabled(true);
            showNoInternet();
        }
    }

    @OnClick(R.id.iv_back)
    public void backPress() {
        // Hands the tap to the host activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void initViews(View rootView) {

        // With no arguments, or the key missing or false, isWalletIssue keeps its default of
        // false.
        if (getArguments() != null) {
            if (getArguments().containsKey("is_wallet_issue")) {
                if (getArguments().getBoolean("is_wallet_issue")) {
                    isWalletIssue = true;
                }
            }
        }

        tvTitle.setText(getString(R.string.txt_support));

        // The field is prefilled only when the stored user has a non-empty email, and the user can
        // still edit it.
        if (!TextUtils.isEmpty(LocalStorage.getInstance(getContext()).getUser().getEmail())) {
            etEmail.setText(LocalStorage.getInstance(getContext()).getUser().getEmail());
        }
    }

}
