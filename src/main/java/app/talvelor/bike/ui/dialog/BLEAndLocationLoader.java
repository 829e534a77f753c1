/*
 * Shows a full-screen, transparent loader dialog whose text can come from remote configuration.
 * onCreateView checks whether the IS_BLE_LOADER_MESSAGE_VISIBLE value is non-empty, picks a
 * message key by the stored language and renders that value as HTML. Otherwise it shows the
 * bundled connecting_to_bike string.
 */
package app.talvelor.bike.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.util.LocalStorage;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BLEAndLocationLoader extends DialogFragment {
    public View loaderView;
    /**
     * This is always true, so only the remote-config check decides between remote and bundled
     * text.
     */
    public final Boolean messageEnabled = true;
    @BindView(R.id.tvMessage)
    public AppCompatTextView tvMessage;
    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loaderView = inflater.inflate(R.layout.dialog_ble_location_loader, container, false);
       ButterKnife.bind(this,loaderView);
        // If the fragment is not added, tvMessage keeps its text from the layout.
        if(isAdded()){
            if(messageEnabled) {
                // The same key acts as both the switch and the default message: any non-empty
                // value enables remote text, and that value is shown for languages other than the
                // two listed.
                if(!TextUtils.isEmpty(YuluConsumerApplication.getInstance().remoteConfig.getString("IS_BLE_LOADER_MESSAGE_VISIBLE"))) {
                    String message = "";
                    String language = LocalStorage.getInstance(getContext()).getLanguage();
                    // A switch on a String needs a non-null language.
                    switch (language){
                        case "hi":
                            // A language-specific value is used as is; an empty value leaves the
                            // text blank.
                            message = YuluConsumerApplication.getInstance().remoteConfig.getString("IS_BLE_LOADER_MESSAGE_VISIBLE_HI");
                            break;
                        case "hg":
                            message = YuluConsumerApplication.getInstance().remoteConfig.getString("IS_BLE_LOADER_MESSAGE_VISIBLE_HG");
                            break;
                        default:
                            message = YuluConsumerApplication.getInstance().remoteConfig.getString("IS_BLE_LOADER_MESSAGE_VISIBLE");
                            break;
                    }
                    // From Android N onward the overload that takes flags is used; older releases
                    // only have the single-argument fromHtml.
                    tvMessage.setText(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(message));

                }else {
                    // An empty flag value falls back to the bundled text.
                    tvMessage.setText(getString(R.string.connecting_to_bike));
                }

            }else {
                tvMessage.setText(getString(R.string.connecting_to_bike));
            }

        }
       return loaderView;
    }
}
