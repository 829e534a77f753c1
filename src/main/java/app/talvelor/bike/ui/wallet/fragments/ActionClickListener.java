package app.talvelor.bike.ui.wallet.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.models.yulumoney.YuluMoneyPageResponse;
import app.talvelor.bike.ui.wallet.InterfaceFragToYM;
import app.talvelor.bike.ui.wallet.faq.SdFaqActivity;
import app.talvelor.bike.ui.wynn.WynnTokenActivity;
import app.talvelor.bike.ui.wynn.popups.ContactSelectionBottomSheetFragment;
import app.talvelor.bike.ui.wynn.popups.WynnQrPopup;

import com.facebook.internal.WebDialog;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.widget.ToolTipPopup;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.payu.threedsui.view.activities.FallbackActivity;
import com.payu.ui.model.adapters.BankAdapter;
import com.payu.ui.model.adapters.TopBankAdapter;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;
import com.payu.ui.model.widgets.ViewToolTip;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.view.fragments.e;
import com.payu.ui.view.fragments.handlers.d;
import com.payu.ui.viewmodel.h;

/**
 * One listener class serves many screens; type picks the action and target must be the matching
 * object, or the cast throws ClassCastException.
 */
public class ActionClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public ActionClickListener(Object object, int i) {
        this.type = i;
        this.target = object;
    }


    @Override
    public void onClick(View view) {
        switch (type) {
            // Does nothing when no listener is set; otherwise logs the event and selects tab 1 on
            // the parent details fragment.
            case 0:
                SaverPackYMFragment saverPackYMFragment = (SaverPackYMFragment) target;
                InterfaceFragToYM listener = saverPackYMFragment.listener;
                if (listener != null) {
                    // Only this callback type is accepted; any other InterfaceFragToYM throws
                    // here.
                    YuluMoneyDetailsFragment$interfaceFragToYM$1 callback = (YuluMoneyDetailsFragment$interfaceFragToYM$1) listener;
                    YuluConsumerApplication.getInstance().logEvent("YM-HS_SP-VIEW-ALL_CTA-BTN");
                    YuluMoneyDetailsFragment.selectTab(callback.this$0, 1);
                    return;
                }
                return;
            case 1:
                YuluMoneyDetailsFragment yuluMoneyDetailsFragment = (YuluMoneyDetailsFragment) target;
                yuluMoneyDetailsFragment.logEvent("YM-HS_RD-INFO_CTA-CARD");
                Intent intent = new Intent(yuluMoneyDetailsFragment.requireActivity(), SdFaqActivity.class);
                YuluMoneyPageResponse yuluMoneyPageResponse = yuluMoneyDetailsFragment.pageResponse;
                // A null page response still opens the FAQ screen, just without the faq_details
                // extra.
                intent.putExtra("faq_details", yuluMoneyPageResponse != null ? yuluMoneyPageResponse.getFaq() : null);
                yuluMoneyDetailsFragment.startActivity(intent);
                return;
            case 2:
                WynnTokenActivity wynnTokenActivity = (WynnTokenActivity) target;
                int i = WynnTokenActivity.DEFAULT_CODE;
                wynnTokenActivity.onBackPressed();
                return;
            case 3:
                ContactSelectionBottomSheetFragment contactSelectionBottomSheetFragment = (ContactSelectionBottomSheetFragment) target;
                ContactSelectionBottomSheetFragment.Companion companion = ContactSelectionBottomSheetFragment.Companion;
                contactSelectionBottomSheetFragment.dismiss();
                return;
            case 4:
                WynnQrPopup wynnQrPopup = (WynnQrPopup) target;
                int popupCode = WynnQrPopup.DEFAULT_CODE;
                ((ClipboardManager) wynnQrPopup.requireActivity().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("QrCode", wynnQrPopup.qrCode));
                Toast.makeText(wynnQrPopup.requireContext(), "Code copied", Toast.LENGTH_SHORT).show();
                return;
            case 5:
                WebDialog.a((WebDialog) target, view);
                return;
            case 6:
                DeviceAuthDialog.e1((DeviceAuthDialog) target, view);
                return;
            case 7:
                ToolTipPopup.c((ToolTipPopup) target, view);
                return;
            case 8:
                MaterialDatePicker materialDatePicker = (MaterialDatePicker) target;
                materialDatePicker.l3.setEnabled(materialDatePicker.a1().p());
                materialDatePicker.j3.toggle();
                // Flips Y2 between 0 and 1, so any other starting value becomes 0.
                materialDatePicker.Y2 = materialDatePicker.Y2 == 1 ? 0 : 1;
                materialDatePicker.f1(materialDatePicker.j3);
                materialDatePicker.e1();
                return;
            case 9:
                FallbackActivity fallbackActivity = (FallbackActivity) target;
                int fallbackCode = FallbackActivity.c0;
                fallbackActivity.a();
                return;
            case 10:
                BankAdapter.a((BankAdapter) target, view);
                return;
            case 11:
                TopBankAdapter.ViewHolder.c((TopBankAdapter.ViewHolder) target, view);
                return;
            case 12:
                TopBankAdapter.ViewHolder.a((TopBankAdapter) target, view);
                return;
            case 13:
                ViewToolTip.Companion.TooltipView.b((ViewToolTip.Companion.TooltipView) target, view);
                return;
            case 14:
                RelativeLayout relativeLayout = (RelativeLayout) target;
                int checkoutCode = CheckoutActivity.C1;
                relativeLayout.requestFocus();
                return;
            case 15:
                ((com.payu.ui.view.customViews.a.a_2) target).b();
                return;
            case 16:
                ((RoundedCornerBottomSheet) target).dismiss();
                return;
            // Any type not listed above, including negative ones, lands here and needs a d target.
            default:
                h viewModel = ((e) ((d) target).a).V1;
                // Does nothing when the view model is not set.
                if (viewModel != null) {
                    viewModel.w();
                    return;
                }
                return;
        }
    }
}
