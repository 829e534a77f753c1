/*
 * Shows a full-screen wallet chooser with a back button and a wallet row; tapping the row records
 * an analytics event and then asks paymentListener to go ahead. Views are bound in onCreateView.
 * That method and onViewCreated each post a ChooseWalletTask to the current thread's Handler,
 * first with option 0 and then with 1, so both tasks run in that order once view creation has
 * finished. Through the Listener side, another step can call onComplete to carry the same payment
 * on through paymentListener.
 */
package app.talvelor.bike.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;
import app.talvelor.bike.analytixConsumers.AnalytixPGCons;
import app.talvelor.bike.analytixConsumers.JsonObjectBuilder;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.interfaces.Listener;
import app.talvelor.bike.interfaces.PaymentOptionChooseListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ChooseWalletDialog extends BaseDialog implements Listener {

    /**
     * Option passed to the first ChooseWalletTask, which onCreateView posts; onViewCreated posts a
     * second task with 1.
     */
    public static final int DEFAULT_OPTION = 0;

    public View rootView;
    @BindView(R.id.tvBalance)
    AppCompatTextView tvBalance;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    public PaymentOptionChooseListener paymentListener;
    /**
     * Set before paymentListener is called, so it already holds the choice during that callback.
     */
    public String paymentMode;

    @BindView(R.id.optionGPay)
    View optionGPay;
    @BindView(R.id.tvOfferGpay)
    AppCompatTextView tvOfferGpay;
    @BindView(R.id.tvOfferPaytm)
    AppCompatTextView tvOfferPaytm;

    public String selectedWallet = "";
    public String pendingAmount = "";

    public AskUserDetailsDialog askUserDetailsDialog;


    @OnClick(R.id.iv_back)
    public void onBackPress() {
        // The event is tracked before dismiss, while the dialog is still attached.
        trackEvent("YM-CHS-WLT_BACK_CTA-BTN");
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        // This style supplies the window's enter and exit animations.
        dialog.getWindow().setWindowAnimations(R.style.UserGuideDialogFragmentAnimation);

        return dialog;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dialog_choose_wallet, container, false);
        ButterKnife.bind(this, rootView);
        // Set in code after binding, so it replaces whatever title text the layout holds.
        tvTitle.setText(R.string.choose_wallet);
        // new Handler() uses this thread's Looper, and post defers the task until onCreateView and
        // the rest of the current message have finished.
        new Handler().post(new ChooseWalletTask(this, DEFAULT_OPTION));
        return rootView;
    }

    @OnClick(R.id.optionPaytm)
    @SuppressWarnings("unused")
    public void onPaytmClick() {
        paymentMode = "paytm";
        JsonObjectBuilder properties = new JsonObjectBuilder();
        // The payment_mode property holds AnalytixPGCons.Paytm turned to a string by
        // String.valueOf.
        properties.putString("payment_mode", String.valueOf(AnalytixPGCons.Paytm));
        trackEventFromJson("YM-CHS-WLT_PAYMENT-MODE_CTA-LIST", properties.build());
        // There is no null check here, so paymentListener must be set before the row can be
        // tapped.
        paymentListener.onPaymentOptionChosen();
    }

    /**
     * The user details asked for before a wallet payment are saved (AskUserDetailsDialog's
     * completion): the chosen payment option goes ahead.
     */
    @Override
    public void onComplete() {
        // With no listener set, completion does nothing.
        if (paymentListener != null) {
            paymentListener.onPaymentOptionChosen();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both tasks sit on the same queue with no delay, so this one runs after the option 0 task
        // posted from onCreateView.
        new Handler().post(new ChooseWalletTask(this, 1));
    }
}
