/*
 * Shows a full-screen update prompt whose update button opens the address given in the android_url
 * argument. onCreateView reads that address into androidUrl. redirect starts an ACTION_VIEW intent
 * for it, and if no app can handle that intent, it starts a second one for a fixed store address.
 * redirect never dismisses the dialog, so the prompt stays up when the user comes back.
 */
package app.talvelor.bike.ui.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentDialog;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.customView.tooltip.CommonUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class ForceUpdateDailog extends BaseDialog {

    public View rootView;
    /**
     * Null until onCreateView finds android_url in the arguments.
     */
    public String androidUrl;
    public ComponentDialog dialog;

    @OnClick(R.id.tvUpdate)
    public void redirect() {
        try {
            // ActivityNotFoundException is thrown when no installed app handles the URI; the catch
            // then tries the fixed address instead.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(androidUrl)));
        } catch (ActivityNotFoundException anfe) {
            // A failure of this second start is not caught inside redirect.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID")));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        dialog = (ComponentDialog) super.onCreateDialog(savedInstanceState);
        CommonUtils.setWindowBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        // An outside touch closes the prompt without opening any page.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_force_update, container, false);
        ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            // Without the key, androidUrl keeps its previous value, which is null on a fresh
            // instance.
            if (getArguments().containsKey("android_url")) {
                androidUrl = getArguments().getString("android_url");
            }
        }
        return rootView;
    }
}
