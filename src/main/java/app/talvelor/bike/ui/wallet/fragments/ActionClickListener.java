/*
 * Serves as one click listener for several screens, choosing its action from the type code given
 * at construction. Each case casts the stored target to the class it expects, so a type paired
 * with the wrong target fails with ClassCastException on the first click. Codes 0 to 4 open the
 * saver-pack tab, open the FAQ screen, go back, dismiss a bottom sheet or copy a QR code; any
 * other code does nothing.
 */
package app.talvelor.bike.ui.wallet.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.models.yulumoney.YuluMoneyPageResponse;
import app.talvelor.bike.ui.wallet.InterfaceFragToYM;
import app.talvelor.bike.ui.wallet.faq.SdFaqActivity;
import app.talvelor.bike.ui.wynn.WynnTokenActivity;
import app.talvelor.bike.ui.wynn.popups.ContactSelectionBottomSheetFragment;
import app.talvelor.bike.ui.wynn.popups.WynnQrPopup;

public class ActionClickListener implements View.OnClickListener {

    public final int type;

    /**
     * Held as Object because its class depends on type; see the casts in onClick.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                SaverPackYMFragment saverPackYMFragment = (SaverPackYMFragment) target;
                InterfaceFragToYM listener = saverPackYMFragment.listener;
                // Without a listener the click is ignored. With one, the listener must be a
                // YuluMoneyDetailsInterfaceFragToYM, and its details fragment is switched to tab 1
                // after the event is logged.
                if (listener != null) {
                    YuluMoneyDetailsInterfaceFragToYM callback = (YuluMoneyDetailsInterfaceFragToYM) listener;
                    YuluConsumerApplication.getInstance().logEvent("YM-HS_SP-VIEW-ALL_CTA-BTN");
                    YuluMoneyDetailsFragment.selectTab(callback.yuluMoneyDetailsFragment, 1);
                    return;
                }
                return;
            case 1:
                YuluMoneyDetailsFragment yuluMoneyDetailsFragment = (YuluMoneyDetailsFragment) target;
                yuluMoneyDetailsFragment.logEvent("YM-HS_RD-INFO_CTA-CARD");
                Intent intent = new Intent(yuluMoneyDetailsFragment.requireActivity(), SdFaqActivity.class);
                YuluMoneyPageResponse yuluMoneyPageResponse = yuluMoneyDetailsFragment.pageResponse;
                // Passes null as the FAQ extra when the page response has not been loaded yet.
                intent.putExtra("faq_details", (android.os.Parcelable) (yuluMoneyPageResponse != null ? yuluMoneyPageResponse.getFaq() : null));
                yuluMoneyDetailsFragment.startActivity(intent);
                return;
            case 2:
                WynnTokenActivity wynnTokenActivity = (WynnTokenActivity) target;
                wynnTokenActivity.onBackPressed();
                return;
            case 3:
                ContactSelectionBottomSheetFragment contactSelectionBottomSheetFragment = (ContactSelectionBottomSheetFragment) target;
                contactSelectionBottomSheetFragment.dismiss();
                return;
            case 4:
                WynnQrPopup wynnQrPopup = (WynnQrPopup) target;
                ((ClipboardManager) wynnQrPopup.requireActivity().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("QrCode", wynnQrPopup.qrCode));
                Toast.makeText(wynnQrPopup.requireContext(), "Code copied", Toast.LENGTH_SHORT).show();
                return;
            // Types 5-16 and the default were library internals merged into this class by the
            // shrinker (facebook WebDialog/DeviceAuthDialog/ToolTipPopup, MaterialDatePicker, PayU
            // FallbackActivity, bank adapters, tooltip, checkout and bottom-sheet views): those
            // libraries attach their own listeners, and the app only builds types 0-4.
            default:
                return;
        }
    }
}
