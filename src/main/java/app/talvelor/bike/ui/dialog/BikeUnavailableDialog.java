/*
 * Shows a full-screen dialog, configured entirely from its arguments, explaining why a bike cannot
 * be used. With a message argument it shows that text on a card background. Without one it hides
 * the text and shows an image chosen by mapUrl: one of four keywords picks a bundled drawable, and
 * any other value is loaded as a URL through Picasso. Optional arguments reveal the retry button
 * and a call-to-action button whose label depends on ACTION. The close and call-to-action buttons
 * both just dismiss.
 */
package app.talvelor.bike.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

@SuppressLint("ValidFragment")
public class BikeUnavailableDialog extends BaseDialog {

    @BindView(R.id.rootView)
    public RelativeLayout rootView;
    @BindView(R.id.tvMsg)
    AppCompatTextView tvMsg;
    @BindView(R.id.btnRetry)
    AppCompatButton btnRetry;
    @BindView(R.id.ivMapView)
    AppCompatImageView ivMapView;
    @BindView(R.id.tvCta)
    AppCompatButton tvCta;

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
        View view = inflater.inflate(R.layout.dialog_bike_unavailable, container, false);
        ButterKnife.bind(this, view);

        // Without arguments nothing is configured, and the views keep their layout defaults.
        if (getArguments() != null) {
            rootView.setBackgroundResource(R.drawable.ic_id_card_bg);
            // A missing or false showRetry hides the retry button.
            if(getArguments().containsKey("showRetry") && getArguments().getBoolean("showRetry")){
                btnRetry.setVisibility(View.VISIBLE);
            }else{
                btnRetry.setVisibility(View.GONE);
            }
            if (getArguments().containsKey("ACTION")) {
                // A switch on a String needs a non-null ACTION value. Any other value keeps
                // tvCta's layout label, but the button is still shown.
                switch (getArguments().getString("ACTION"))
                {
                    case "Credit low":
                        tvCta.setText(getString(R.string.pay_now));
                        break;
                    case "Refund Security Deposit" :
                        tvCta.setText(getString(R.string.pay_sec_dep));
                        break;
                }
                tvCta.setVisibility(View.VISIBLE);
            }
            // A message argument takes priority; mapUrl is read only when message is absent.
            if (getArguments().containsKey("message")) {
                tvMsg.setText(getArguments().getString("message"));
            } else {
                ivMapView.setVisibility(View.VISIBLE);
                tvMsg.setVisibility(View.GONE);
                // mapUrl must be present here, because equalsIgnoreCase is called on it.
                String mapUrl = getArguments().getString("mapUrl");
                // The background is made transparent first and set back to the card only in the
                // remote-image branch, so keyword images appear without the card.
                rootView.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                // The keyword matches ignore case; for example, "private" and "PRIVATE" both pick
                // the lock drawable.
                if (mapUrl.equalsIgnoreCase("DENGER")) {
                    ivMapView.setImageResource(R.drawable.ic_no_parking);
                } else if (mapUrl.equalsIgnoreCase("BASEMANT")) {
                    ivMapView.setImageResource(R.drawable.ic_no_basement_parking);
                } else if (mapUrl.equalsIgnoreCase("PRIVATE")) {
                    ivMapView.setImageResource(R.drawable.private_lock);

                } else if (mapUrl.equalsIgnoreCase("INSTRUCTION")) {
                    ivMapView.setImageResource(R.drawable.ic_parking_instruction);

                } else {
                    rootView.setBackgroundResource(R.drawable.ic_id_card_bg);
                    // fit with centerCrop scales the image to ivMapView's measured size and crops
                    // the overflow. Picasso loads the image asynchronously, so the dialog can
                    // appear before the image does.
                    Picasso.get().load(mapUrl).centerCrop().fit().into(ivMapView);
                }
            }
        }
        return view;
    }

    @OnClick(R.id.ivClose)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.btnRetry)
    public void onRetryClick() {
        throw null;
    }

    /**
     * The call-to-action only dismisses the dialog; nothing else runs here.
     */
    @OnClick(R.id.tvCta)
    public void onCancelRefundRequest() {
        dismiss();
    }

}
