/*
 * Routes taps on the rewards home screen to five actions picked by the constructor's action code:
 * opening the intro, the coin history or the saver packs, going back, or showing a how-to-earn
 * bottom sheet. Every branch logs an analytics event before it acts. The three screen-opening
 * branches push a new fragment into YuluVoltsActivity through the host's callback. Each is tagged
 * with its fragment's class name and passes true to addFragment.
 */
package app.talvelor.bike.ui.rewardPoints.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.BottomsheetHowToEarnYuluVoltsBinding;
import app.talvelor.bike.ui.promotions.DialogDismissListener;
import app.talvelor.bike.ui.rewardPoints.YuluVoltsActivity;
import app.talvelor.bike.ui.rewardPoints.listners.YuluVoltCallBackInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class YuluVoltClickListener implements View.OnClickListener {
    public final int action;
    public final YuluVoltFragment fragment;

    public YuluVoltClickListener(YuluVoltFragment yuluVoltFragment, int action) {
        this.action = action;
        this.fragment = yuluVoltFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        YuluVoltFragment host = this.fragment;
        switch (i) {
            case 0:
                // Only this branch sends extra event data: a JSON object with source_screen set to
                // YuluVoltFragment.
                JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
                JsonElementBuildersKt.put(jsonObjectBuilder, "source_screen", "YuluVoltFragment");
                host.logEventWithJson("YC-HS_KNOW-MORE_CTA-BTN", jsonObjectBuilder.build());
                // The callback is cast to YuluVoltsActivity, here and in the next two branches, so
                // any other implementation throws ClassCastException.
                YuluVoltCallBackInterface yuluVoltCallBackInterface = host.yuluVoltCallBack;
                YuluVoltIntroFragment.Companion.getClass();
                ((YuluVoltsActivity) yuluVoltCallBackInterface).addFragment(new YuluVoltIntroFragment(), YuluVoltIntroFragment.class.getName(), true);
                return;
            case 1:
                host.logEventName("YC-HS_COINS-ACTIVITY_CTA-BTN");
                YuluVoltCallBackInterface yuluVoltCallBackInterface3 = host.yuluVoltCallBack;
                YuluVoltHistoryFragment.Companion.getClass();
                ((YuluVoltsActivity) yuluVoltCallBackInterface3).addFragment(new YuluVoltHistoryFragment(), YuluVoltHistoryFragment.class.getName(), true);
                return;
            case 2:
                host.logEventName("YC-HS_REDEEM_CTA-BTN");
                YuluVoltCallBackInterface yuluVoltCallBackInterface5 = host.yuluVoltCallBack;
                SaverPackFragment.Companion.getClass();
                SaverPackFragment saverPackFragment = new SaverPackFragment();
                // SaverPackFragment gets an empty argument Bundle before it is added, unlike the
                // other two fragments.
                saverPackFragment.setArguments(new Bundle());
                ((YuluVoltsActivity) yuluVoltCallBackInterface5).addFragment(saverPackFragment, SaverPackFragment.class.getName(), true);
                return;
            case 3:
                host.logEventName("YC-HS_BACK_CTA-BTN");
                // getActivity() returns null once the fragment is detached, and the null check
                // then leaves the tap as a logged event with no navigation.
                ComponentActivity activity = host.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                // Every action code above 3 ends up here. The sheet layout is inflated without a
                // parent and bound. It is filled with the header string and the host's
                // howToEarnDescription, and only then set as the dialog content and shown.
                host.logEventName("YC-HS_HOW-TO-EARN-YULU-COINS_CTA-BTN");
                View inflate = host.getLayoutInflater().inflate(R.layout.bottomsheet_how_to_earn_yulu_volts, null);
                BottomsheetHowToEarnYuluVoltsBinding bind = BottomsheetHowToEarnYuluVoltsBinding.bind(inflate);
                bind.tvHeader.setText(host.getString(R.string.how_to_earn_yuluvolts));
                TextView textView = bind.descriptionOne;
                String str = host.howToEarnDescription;
                textView.setText(str);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(host.requireContext(), R.style.AppBottomSheetDialogTheme);
                bind.btDone.setOnClickListener(new DialogDismissListener(bottomSheetDialog, 1));
                bottomSheetDialog.setContentView(inflate);
                bottomSheetDialog.show();
                return;
        }
    }
}
