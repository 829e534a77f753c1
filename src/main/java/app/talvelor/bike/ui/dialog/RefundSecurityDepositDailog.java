/*
 * Shows a full-screen confirmation for refunding the security deposit and works out the refund
 * amount it displays from the deposit paid and any negative wallet balance. onCreateDialog styles
 * the window and stores the dialog that both click handlers dismiss. onCreateView inflates the
 * layout, binds the views and fills in the amount. Confirm records an event, notifies the optional
 * listener and closes; cancel records an event and closes.
 */
package app.talvelor.bike.ui.dialog;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentDialog;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.interfaces.Listener;
import app.talvelor.bike.util.LocalStorage;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

public class RefundSecurityDepositDailog extends BaseDialog {
    @BindView(R.id.btnConfirm)
    AppCompatButton confirmBtn;
    @BindView(R.id.tvHeader)
    AppCompatTextView tvHeader;
    @BindView(R.id.tvAmountToRefund)
    AppCompatTextView tvAmountToRefund;

    private ComponentDialog dialog;
    private View rootView;

    /**
     * Optional callback that confirm runs before the dialog closes; when it is null, confirming
     * only tracks the event and dismisses.
     */
    public Listener listener;
    public RefundSecurityDepositDailog(){
    }

    @OnClick(R.id.btnCancel)
    public void cancel(){
        trackEvent("SD-REFUND-REQUEST-CANCEL");
        dialog.dismiss();
    }

    @OnClick(R.id.btnConfirm)
    public void confirm(){
        trackEventWithBody("SD-REFUND-REQUEST-OK", null, true);
        if(listener != null){
            listener.onComplete();
        }
        dialog.dismiss();
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {

        // The cast requires the base class to return a ComponentDialog. The stored reference is
        // what cancel and confirm dismiss, so those handlers depend on this method having run
        // first.
        dialog = (ComponentDialog) super.onCreateDialog(savedInstanceState);
        CommonUtils.setWindowBackgroundColor(0, dialog.getWindow());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Window features must be requested before content is set on the dialog, which the
        // fragment does only after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setWindowAnimations(R.style.UserGuideDialogFragmentAnimation);

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_refund_security, container, false);
        ButterKnife.bind(this, rootView);
        SharedPreferences prefs = LocalStorage.getInstance(getContext()).preferences;
        // A missing stored balance counts as 0, so it leaves the refund untouched.
        int walletBalance = prefs.contains("walletBalance") ? prefs.getInt("walletBalance", 0) : 0;
        double sdRefundableAmount = 0.0d;
        if(YuluConsumerApplication.getInstance().securityDeposit != null) {
            if (YuluConsumerApplication.getInstance().securityDeposit.getSecurity_deposits() != null) {
                // Only the paid amount of the first deposit entry is used.
                sdRefundableAmount = YuluConsumerApplication.getInstance().securityDeposit.getSecurity_deposits().get(0).getSdAmountPaid();
            }
        }
        // Only a debt reduces the refund. A deposit of 500 with a balance of -200 gives 300, while
        // a positive balance adds nothing.
        if (walletBalance < 0)
            sdRefundableAmount += walletBalance;
        // A deposit of 500 with a balance of -700 gives -200. The screen then shows zero, switches
        // the header to the no-refund text and hides confirm, which leaves cancel as the only way
        // out.
        if (sdRefundableAmount < 0) {
            tvAmountToRefund.setText(String.format(Locale.ENGLISH, getString(R.string.refundable_amount), getString(R.string.txt_rs_symbol) + "0"));
            tvHeader.setText(getString(R.string.no_refund));
            confirmBtn.setVisibility(View.GONE);
        }else {
            tvAmountToRefund.setText(String.format(Locale.ENGLISH, getString(R.string.refundable_amount), getString(R.string.txt_rs_symbol) + sdRefundableAmount));

        }
        return rootView;
    }
}
