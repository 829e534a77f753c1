/*
 * Handles two clicks on the refer-and-earn fragment. The payload's type depends on the type field:
 * a JsonObject for type 0, and a BottomSheetDialog for any other value. A mismatched payload fails
 * at the cast. Type 0 logs an event with the JSON, and the other type logs the terms popup's
 * confirm tap and dismisses the sheet.
 */
package app.talvelor.bike.ui.referAndEarn;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlinx.serialization.json.JsonObject;

public final class ReferAndEarnDialogClickListener implements View.OnClickListener {

    public final int type;
    public final YuluReferAndEarnFragment fragment;
    /**
     * Its runtime type must match the branch chosen by type.
     */
    public final Object payload;

    public ReferAndEarnDialogClickListener(YuluReferAndEarnFragment yuluReferAndEarnFragment, Object obj, int i2) {
        this.type = i2;
        this.fragment = yuluReferAndEarnFragment;
        this.payload = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = this.type;
        YuluReferAndEarnFragment yuluReferAndEarnFragment = this.fragment;
        Object obj = this.payload;
        switch (i2) {
            case 0:
                // Type 0 is the earned-cash text: its JsonObject payload (the ecash amount shown
                // when the response arrived) is logged with the click event.
                yuluReferAndEarnFragment.logEventWithJson("REF-HS_CASH-EARNED_TXT", (JsonObject) obj);
                break;
            default:
                // The terms bottom sheet built by ReferAndEarnFragmentClickListener passes itself
                // here for its Done button, so this branch can close it.
                AppCompatDialog bottomSheetDialog = (BottomSheetDialog) obj;
                int i4 = YuluReferAndEarnFragment.DEFAULT_FLAG;
                yuluReferAndEarnFragment.logEventName("REF-TC-INFO-POPUP_GOT-IT_CTA-BTN");
                // Dismissed after logging, so the event is recorded even though the sheet closes
                // at once.
                bottomSheetDialog.dismiss();
                break;
        }
    }
}
