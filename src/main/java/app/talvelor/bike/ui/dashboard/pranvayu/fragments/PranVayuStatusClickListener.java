/*
 * Routes taps on the status screen, with kind choosing the button: kind 0 acts on the order status
 * in the fragment's statusData, kind 1 asks for confirmation before cancelling, and any other kind
 * opens the text_below_link address when link_enable is 1. For kind 0, status 1 opens the webpage
 * link, 2 opens chat, 3 to 5 open invoice details, 6 and 7 confirm a return and 8 confirms
 * cancelling it; a null status or any other value does nothing.
 */
package app.talvelor.bike.ui.dashboard.pranvayu.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.appConstants.FragmentConstants;
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType;
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog;
import app.talvelor.bike.models.responseobjects.PranVayuStatusData;
import app.talvelor.bike.ui.dashboard.ActionsActivity;
import app.talvelor.bike.ui.dashboard.pranvayu.PranVayuActivity;
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager;
import app.talvelor.bike.util.KotlinUtility;

public final class PranVayuStatusClickListener implements View.OnClickListener {
    public final int kind;
    public final PranVayuStatusFragment fragment;

    public PranVayuStatusClickListener(PranVayuStatusFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PranVayuStatusData pranVayuStatusData = this.fragment.statusData;
                // A null statusData yields a null status, which falls through every branch below.
                Integer order_status_id = pranVayuStatusData != null ? pranVayuStatusData.getOrder_status_id() : null;
                // Status 1 is handled in the last else, status 2 in the middle else, and
                // everything else in this branch; e.g. status 4 passes both inequality checks and
                // reaches the 3-to-5 invoice branch.
                if (order_status_id == null || order_status_id.intValue() != 1) {
                    if (order_status_id == null || order_status_id.intValue() != 2) {
                        if ((order_status_id != null && order_status_id.intValue() == 3) || (order_status_id != null && order_status_id.intValue() == 4) || (order_status_id != null && order_status_id.intValue() == 5)) {
                            PranVayuStatusData pranVayuStatusData2 = this.fragment.statusData;
                            // statusData is read again here; if it is null no activity starts.
                            if (pranVayuStatusData2 != null) {
                                int asset_request_id = pranVayuStatusData2.getAsset_request_id();
                                PranVayuStatusFragment pranVayuStatusFragment = this.fragment;
                                Intent intent = new Intent(pranVayuStatusFragment.requireActivity(), ActionsActivity.class);
                                // ActionsActivity is told which fragment to open through
                                // OPEN_FRAG, along with the asset request id and the class name of
                                // PranVayuActivity under FALLBACK_TO_ACTIVITY.
                                intent.putExtra("OPEN_FRAG", FragmentConstants.invoiceDetailsModelName);
                                intent.putExtra("asset_request_id", asset_request_id);
                                intent.putExtra("FALLBACK_TO_ACTIVITY", PranVayuActivity.class.getName());
                                // Started from the fragment with request code 3001, so the result
                                // is delivered to this fragment rather than only to its activity.
                                pranVayuStatusFragment.startActivityForResult(intent, 3001);
                            }
                        } else {
                            if ((order_status_id != null && order_status_id.intValue() == 6) || (order_status_id != null && order_status_id.intValue() == 7)) {
                                // The END_RIDE_CONFIRM sheet type is reused with a return-specific
                                // message; the closure receives the fragment so the sheet's action
                                // can act on it.
                                GeneralBottomSheetDialog generalBottomSheetDialog = new GeneralBottomSheetDialog(this.fragment.requireContext(), BottomSheetType.END_RIDE_CONFIRM.INSTANCE, new PranVayuStatusFragmentSetClickListenersClosure1x2(this.fragment));
                                generalBottomSheetDialog.configure();
                                generalBottomSheetDialog.setMessage(this.fragment.getString(R.string.pranvayu_return_message));
                                generalBottomSheetDialog.allowCancelOnTouchOutside();
                                generalBottomSheetDialog.allowCancel();
                                generalBottomSheetDialog.show();
                            } else if (order_status_id != null && order_status_id.intValue() == 8) {
                                // Same sheet as for statuses 6 and 7, but with the cancel-return
                                // message and a different closure.
                                GeneralBottomSheetDialog generalBottomSheetDialog2 = new GeneralBottomSheetDialog(this.fragment.requireContext(), BottomSheetType.END_RIDE_CONFIRM.INSTANCE, new PranVayuStatusFragmentSetClickListenersClosure1x3(this.fragment));
                                generalBottomSheetDialog2.configure();
                                generalBottomSheetDialog2.setMessage(this.fragment.getString(R.string.pranvayu_return_cancel_message));
                                generalBottomSheetDialog2.allowCancelOnTouchOutside();
                                generalBottomSheetDialog2.allowCancel();
                                generalBottomSheetDialog2.show();
                            }
                        }
                    } else {
                        try {
                            // elapsedRealtime keeps counting through sleep and is not changed by
                            // wall-clock adjustments, so the one-second gap is not thrown off by a
                            // clock change.
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // Ignore taps that come within a second of the recorded time
                            if (elapsedRealtime - KotlinUtility.lastSyncTime >= 1000) {
                                FreshChatServiceManager freshChatServiceManager = FreshChatServiceManager.INSTANCE;
                                PranVayuStatusData pranVayuStatusData3 = this.fragment.statusData;
                                // The asset request id is passed as text, or null when statusData
                                // is null; the tag PRANVAYU and the application's journeyId go
                                // with it.
                                String obj = pranVayuStatusData3 != null ? Integer.valueOf(pranVayuStatusData3.getAsset_request_id()).toString() : null;
                                freshChatServiceManager.redirect("PRANVAYU", obj, YuluConsumerApplication.getInstance().journeyId, null, null, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    PranVayuStatusFragment pranVayuStatusFragment2 = this.fragment;
                    // An ACTION_VIEW intent carrying only a URI lets the system pick an app that
                    // handles the webpage link.
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    PranVayuStatusData pranVayuStatusData4 = this.fragment.statusData;
                    pranVayuStatusFragment2.startActivity(viewIntent.setData(Uri.parse(pranVayuStatusData4 != null ? pranVayuStatusData4.getWebpage_link() : null)));
                }
                break;
            case 1:
                PranVayuStatusFragment pranVayuStatusFragment3 = this.fragment;
                // Cancelling the order goes through the same confirmation sheet type, with the
                // cancel message and a closure bound to the fragment.
                GeneralBottomSheetDialog generalBottomSheetDialog3 = new GeneralBottomSheetDialog(pranVayuStatusFragment3.requireContext(), BottomSheetType.END_RIDE_CONFIRM.INSTANCE, new PranVayuStatusFragmentSetClickListenersClosure2x1(pranVayuStatusFragment3));
                generalBottomSheetDialog3.configure();
                generalBottomSheetDialog3.setMessage(pranVayuStatusFragment3.getString(R.string.pranvayu_cancel_message));
                generalBottomSheetDialog3.allowCancelOnTouchOutside();
                generalBottomSheetDialog3.allowCancel();
                generalBottomSheetDialog3.show();
                break;
            default:
                PranVayuStatusData pranVayuStatusData5 = this.fragment.statusData;
                // The parenthesised test is false when statusData is null, so the link opens only
                // with data present and link_enable exactly 1; e.g. link_enable 0 just breaks out.
                if ((pranVayuStatusData5 != null && pranVayuStatusData5.getLink_enable() == 1) == true) {
                    PranVayuStatusFragment pranVayuStatusFragment4 = this.fragment;
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    PranVayuStatusData pranVayuStatusData6 = this.fragment.statusData;
                    // text_below_link is parsed as the URI to open.
                    pranVayuStatusFragment4.startActivity(viewIntent.setData(Uri.parse(pranVayuStatusData6 != null ? pranVayuStatusData6.getText_below_link() : null)));
                    return;
                }
                break;
        }
    }
}
