/*
 * Dispatches clicks on the refer-and-earn home screen of YuluReferAndEarnFragment, with the type
 * field choosing the action. Type 0 logs and goes back, and type 1 opens a terms bottom sheet.
 * Type 2 logs the banner's visible text. Types 3, 4, 6 and 7 start a share through
 * createDynamicLinkAndShare, each with its own channel name, and type 5 only logs. Any other type
 * copies the referral code to the clipboard. Analytics calls go through the fragment's log
 * helpers.
 */
package app.talvelor.bike.ui.referAndEarn;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.BottomsheetHowToEarnYuluVoltsBinding;
import app.talvelor.bike.databinding.FragmentYuluReferAndEarnBinding;
import app.talvelor.bike.models.ReferralCodeResponse;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class ReferAndEarnFragmentClickListener implements View.OnClickListener {

    public final int type;
    public final YuluReferAndEarnFragment fragment;

    public ReferAndEarnFragmentClickListener(YuluReferAndEarnFragment yuluReferAndEarnFragment, int i2) {
        this.type = i2;
        this.fragment = yuluReferAndEarnFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = this.type;
        YuluReferAndEarnFragment yuluReferAndEarnFragment = this.fragment;
        switch (i2) {
            case 0:
                int i3 = YuluReferAndEarnFragment.DEFAULT_FLAG;
                yuluReferAndEarnFragment.logEventName("REF-HS_BACK_CTA-BTN");
                // getActivity() can return null when the fragment is not attached, and then the
                // back press is skipped.
                ComponentActivity activity = yuluReferAndEarnFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            case 1:
                int i4 = YuluReferAndEarnFragment.DEFAULT_FLAG;
                yuluReferAndEarnFragment.logEventName("REF-HS_TC_CTA-BTN");
                // Inflated with no parent because the view becomes the bottom sheet's content
                // below, not part of the fragment's layout.
                View tCview = yuluReferAndEarnFragment.getLayoutInflater().inflate(R.layout.bottomsheet_how_to_earn_yulu_volts, null);
                BottomsheetHowToEarnYuluVoltsBinding bindingSheet = BottomsheetHowToEarnYuluVoltsBinding.bind(tCview);

                // logEventSafe records that the popup opened, separate from the tap event logged
                // above.
                yuluReferAndEarnFragment.logEventSafe("REFER-AND-EARN-TC-INFO-POPUP");

                bindingSheet.tvHeader.setText(yuluReferAndEarnFragment.getString(R.string.txt_terms_policy));
                bindingSheet.descriptionOne.setText(yuluReferAndEarnFragment.getString(R.string.refer_and_earn_terms_anc_conditions));

                final BottomSheetDialog bottomSheet = new BottomSheetDialog(yuluReferAndEarnFragment.requireContext(), R.style.AppBottomSheetDialogTheme);
                // Type 1 with the sheet as payload makes the Done button log its event and dismiss
                // this same sheet.
                bindingSheet.btDone.setOnClickListener(new ReferAndEarnDialogClickListener(yuluReferAndEarnFragment, bottomSheet, 1));
                // The content view is set before show() so the sheet opens with the terms layout.
                bottomSheet.setContentView(tCview);
                bottomSheet.show();
                break;
            case 2:
                int i5 = YuluReferAndEarnFragment.DEFAULT_FLAG;
                // The banner event carries the title and description as currently displayed, read
                // from the bound text views at click time.
                JsonObjectBuilder jsonObjectBuilderBanner = new JsonObjectBuilder();
                FragmentYuluReferAndEarnBinding fragmentYuluReferAndEarnBinding2 = yuluReferAndEarnFragment.binding;
                if (fragmentYuluReferAndEarnBinding2 == null) {
                    fragmentYuluReferAndEarnBinding2 = null;
                }
                JsonElementBuildersKt.put(jsonObjectBuilderBanner, "title", fragmentYuluReferAndEarnBinding2.tvBannerTitle.getText().toString());
                FragmentYuluReferAndEarnBinding fragmentYuluReferAndEarnBinding3 = yuluReferAndEarnFragment.binding;
                JsonElementBuildersKt.put(jsonObjectBuilderBanner, "description", (fragmentYuluReferAndEarnBinding3 != null ? fragmentYuluReferAndEarnBinding3 : null).tvBannerDescription.getText().toString());
                Unit unit = Unit.INSTANCE;
                yuluReferAndEarnFragment.logEventWithJson("REF-HS_BANNER_IMAGE", jsonObjectBuilderBanner.build());
                break;
            case 3:
                int i6 = YuluReferAndEarnFragment.DEFAULT_FLAG;
                // Each share type passes a channel name: "ALL" here, and "MESSAGE", "GMAIL" and
                // "WHATSAPP" in types 4, 6 and 7.
                yuluReferAndEarnFragment.createDynamicLinkAndShare("ALL");
                break;
            case 4:
                int i7 = YuluReferAndEarnFragment.DEFAULT_FLAG;
                yuluReferAndEarnFragment.createDynamicLinkAndShare("MESSAGE");
                break;
            case 5:
                int i8 = YuluReferAndEarnFragment.DEFAULT_FLAG;
                // Type 5 only logs the tap; it starts no share.
                yuluReferAndEarnFragment.logEventName("REF-HS_SHARE-VIA-OTHERS_CTA-BTN");
                break;
            case 6:
                int i9 = YuluReferAndEarnFragment.DEFAULT_FLAG;
                yuluReferAndEarnFragment.createDynamicLinkAndShare("GMAIL");
                break;
            case 7:
                int i10 = YuluReferAndEarnFragment.DEFAULT_FLAG;
                yuluReferAndEarnFragment.createDynamicLinkAndShare("WHATSAPP");
                break;
            default:
                // The logged code comes from the last ReferralCodeResponse and is null when none
                // has arrived; putting a null string in the builder stores a JSON null.
                ReferralCodeResponse referralCodeResponse = yuluReferAndEarnFragment.referralCodeResponse;
                String referralCode = referralCodeResponse != null ? referralCodeResponse.getReferalCode() : null;
                JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
                JsonElementBuildersKt.put(jsonObjectBuilder, "referral_code", referralCode);
                yuluReferAndEarnFragment.logEventWithJson("REF-HS_COPY-REFER-CODE_CTA-BTN", jsonObjectBuilder.build());

                // "clipboard" is the Context.CLIPBOARD_SERVICE name, so the cast to
                // ClipboardManager holds.
                ClipboardManager clipboardManager = (ClipboardManager) yuluReferAndEarnFragment.requireActivity().getSystemService("clipboard");

                FragmentYuluReferAndEarnBinding fragmentYuluReferAndEarnBinding = yuluReferAndEarnFragment.binding;
                // The copied text is the trimmed text shown in the referral code view, not the
                // value from the response object logged above.
                String textToCopy = StringsKt.trim(fragmentYuluReferAndEarnBinding.tvReferralCode.getText().toString()).toString();

                // Creating ClipData
                ClipData clipData = ClipData.newPlainText("ReferralCode", textToCopy);

                // Setting the ClipData on the clipboard
                clipboardManager.setPrimaryClip(clipData);
                // The toast confirms the copy after the clip is set.
                yuluReferAndEarnFragment.showToast(yuluReferAndEarnFragment.getString(R.string.code_copied));
                break;
        }
    }
}
