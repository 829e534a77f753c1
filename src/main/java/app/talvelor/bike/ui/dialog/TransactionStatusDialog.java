/*
 * Reports the result of a top-up payment in a full-screen dialog that cannot be cancelled.
 * onCreateView reads "status", "txnId" and "rechargeAmount" from the arguments. It sends a
 * RECHARGE_SUCCESSFUL event for a success with a positive amount, then sets the title,
 * transaction-id line and status icon for success, pending, or failure/failed. The buttons report
 * through dismissListener when one is set: the got-it button calls onRetryClick for a failed
 * status and onOkClick otherwise. With no listener, either button just dismisses. status is kept
 * in a field so the click handlers can read it after the view is built.
 */
package app.talvelor.bike.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.interfaces.TransactionDialogDismissListener;
import app.talvelor.bike.models.User;
import app.talvelor.bike.models.event.EventBody;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.util.LocalStorage;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

public class TransactionStatusDialog extends BaseDialog {

    @BindView(R.id.tvTitle)
    protected AppCompatTextView tvTitle;

    @BindView(R.id.tvTxnId)
    protected AppCompatTextView tvTxnId;

    @BindView(R.id.ivTxn)
    protected AppCompatImageView ivTxn;

    @BindView(R.id.ivTxnStatus)
    protected AppCompatImageView ivTxnStatus;

    @BindView(R.id.tvOk)
    protected AppCompatTextView tvOk;
    @BindView(R.id.tvOkGotIt)
    protected AppCompatButton tvOkGotit;

    public View rootView;
    public ComponentDialog dialog;
    /**
     * Assigned by the caller after construction. While it is null, both buttons only dismiss.
     */
    public TransactionDialogDismissListener dismissListener;

    public String status;
    /**
     * Starts as an empty string so the isEmpty check and the "Txn ID: " text work when no txnId
     * argument is given.
     */
    public String txnId = "";

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = (ComponentDialog) super.onCreateDialog(savedInstanceState);
        CommonUtils.setWindowBackgroundColor(android.graphics.Color.TRANSPARENT, dialog.getWindow());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        dialog.getWindow().setWindowAnimations(R.style.UserGuideDialogFragmentAnimation);
        // The back key and outside taps do nothing, so the dialog closes only through its buttons
        // or the listener.
        setCancelable(false);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_transaction_status, container, false);
        ButterKnife.bind(this, rootView);
        getArguments().getBoolean("isHourLTR", false);
        EventBody eventBody = new EventBody();
        // Without a "status" entry nothing is filled in, and status stays null, which the got-it
        // button treats as OK.
        if (getArguments().containsKey("status")) {
            status = getArguments().getString("status");
            eventBody.setTxn_status(status);
            if (getArguments().containsKey("txnId")) {
                txnId = getArguments().getString("txnId");
                eventBody.setTxnid(txnId);
            }

            // The comparison ignores case, and TextUtils.isEmpty lets a null or empty status skip
            // the tracking branch.
            if (!TextUtils.isEmpty(status) && status.equalsIgnoreCase("success")) {
                Bundle bundle = new Bundle();
                bundle.putString("txnid", getArguments().getString("txnId"));
                bundle.putString("txn_status", status);
                // getInt returns 0 for a missing key, so the event is sent only for a positive
                // amount. For example, 150 becomes 150.0 in the event body.
                if (getArguments().getInt("rechargeAmount") > 0) {
                    bundle.putInt("recharge_amount", getArguments().getInt("rechargeAmount"));
                    eventBody.setRecharge_amount((double) getArguments().getInt("rechargeAmount"));

                    bundle.putString("hash_id", null);
                    User myself = LocalStorage.getInstance(getContext()).getUser();
                    if (myself != null && myself.getId() != null) {
                        bundle.putString("name", myself.getName() + " " + myself.getSurname());
                        bundle.putString("email", myself.getEmail());
                        bundle.putString("phone_number", myself.getPhoneCountryCode() + myself.getPhone());
                        if (!TextUtils.isEmpty(YuluConsumerApplication.getInstance().journeyId) && !YuluConsumerApplication.getInstance().journeyId.equals("0"))
                            bundle.putString("journey_id", YuluConsumerApplication.getInstance().journeyId);

                        if (!bundle.containsKey("latitude") || !bundle.containsKey("longitude")) {
                            LatLng latLng = new LatLng(LocationHelper.getInstance().getLatLng().latitude, LocationHelper.getInstance().getLatLng().longitude);
                            bundle.putDouble("latitude", latLng.latitude);
                            bundle.putDouble("longitude", latLng.longitude);
                        }

                    }
                    trackEventWithBody("RECHARGE_SUCCESSFUL", eventBody, true);
                }
            }

            // Any other status value leaves the title, text and icons as the layout defines them.
            if (status.equalsIgnoreCase("success")) {
                tvTitle.setText(getString(R.string.topup_success));
                if (!TextUtils.isEmpty(getArguments().getString("txnId"))) {
                    // On success the id line is filled only when the argument is non-empty. The
                    // pending branch always fills it, which shows just "Txn ID: " when no id is
                    // given.
                    tvTxnId.setText("Txn ID: " + txnId);
                }
                ivTxn.setImageResource(R.drawable.ic_top_up_status);
                ivTxnStatus.setImageResource(R.drawable.ic_txn_success);
            } else if (status.equalsIgnoreCase("pending")) {
                tvTitle.setText(getString(R.string.topup_pending));
                tvTxnId.setText("Txn ID: " + txnId);
                ivTxn.setImageResource(R.drawable.ic_top_up_status);
                ivTxnStatus.setImageResource(R.drawable.ic_txn_pending);
            } else if (status.equalsIgnoreCase("failure") || status.equalsIgnoreCase("failed")) {
                tvTitle.setText(getString(R.string.transaction_failed));
                // The failure branch hides the id line when there is no id. It relabels the got-it
                // button as retry, which matches the retry path in onOkGotitClick.
                if (txnId.isEmpty()){
                    tvTxnId.setVisibility(View.GONE);
                }else {
                    tvTxnId.setText("Txn ID: " + txnId);
                }
                tvOkGotit.setText(R.string.retry);
                ivTxn.setImageResource(R.drawable.ic_top_up_status);
                ivTxnStatus.setImageResource(R.drawable.ic_txn_failure);
            }
        }
        return rootView;
    }

    @OnClick(R.id.tvOk)
    public void confirm() {
        // This button always reports onOkClick, whatever the status.
        if (dismissListener!= null){
            dismissListener.onOkClick();
        }else {
            dismiss();
        }
    }
    @OnClick(R.id.tvOkGotIt)
    public void onOkGotitClick() {
        if (dismissListener!= null){
            // Calling equalsIgnoreCase on the literal means a null status simply fails the test
            // and falls through to onOkClick.
            if ("failure".equalsIgnoreCase(status) || "failed".equalsIgnoreCase(status)){
                dismissListener.onRetryClick();
            }else {
                dismissListener.onOkClick();
            }
        }else {
            dismiss();
        }
    }
}
