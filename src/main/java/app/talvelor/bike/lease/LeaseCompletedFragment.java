/*
 * Shows the lease-completed screen. When the arguments carry an order id, it prints that id and,
 * if the id is positive, draws it as a QR code sized to the display. An extend button is revealed
 * when the status argument is present and is not "live". Views and click handlers are wired by
 * LeaseCompletedFragment_ViewBinding, and every handler except back logs an event first.
 */
package app.talvelor.bike.lease;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidmads.library.qrgenearator.QRGEncoder;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager;

import butterknife.BindView;
import butterknife.OnClick;

public class LeaseCompletedFragment extends BaseFragment {
    @BindView(R.id.iv_qr_code)
    AppCompatImageView iv_qr_code;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.ivSupport)
    AppCompatImageView ivSupport;
    @BindView(R.id.btnExtend)
    AppCompatButton btnExtend;
    @BindView(R.id.tv_order_id)
    AppCompatTextView tvOrderId;

    @Override
    public int getLayoutResId() {return R.layout.fragment_lease_completed;}

    @Override
    public void initViews(View rootView){
        // The order id and the QR code both depend on this key; without it neither is touched.
        if (getArguments().containsKey("PRIVE_ORDER_ID")) {

            int qrValue = getArguments().getInt("PRIVE_ORDER_ID");

            // A zero or negative id draws no QR code, but the id is still printed below.
            if (qrValue > 0){
                int width;
                int height;
                int smallerDimension;
                WindowManager manager = (WindowManager) getActivity().getSystemService(Activity.WINDOW_SERVICE);
                Display display = manager.getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                width = point.x;
                height = point.y;
                // The QR code is sized from the shorter screen side so it fits in either
                // orientation, e.g. 1080x2340 gives 1080, then 1080*3/4 = 810 px; multiplying
                // before dividing keeps integer precision.
                smallerDimension = width < height ? width : height;
                smallerDimension = smallerDimension * 3 / 4;

                QRGEncoder qrgEncoder = new QRGEncoder(String.valueOf(qrValue),
                        smallerDimension);

                // If bitmap generation throws, the image view keeps whatever it showed before.
                try {
                    Bitmap qrBits = qrgEncoder.getBitmap();
                    iv_qr_code.setImageBitmap(qrBits);

                } catch (Exception e) {
                    e.toString();
                }
            }

            // The id is formatted into the localized order_id string whenever the key exists,
            // whatever its value.
            tvOrderId.setText(String.format(getString(R.string.order_id), getArguments().getInt("PRIVE_ORDER_ID")));
        }
        // The status is compared case-insensitively; this method only ever shows the button and
        // never hides it.
        if(getArguments()!=null && getArguments().containsKey("PRIVE_STATUS")
                && !getArguments().getString("PRIVE_STATUS").equalsIgnoreCase("live")){
            btnExtend.setVisibility(View.VISIBLE);

        }
        tvTitle.setText(getString(R.string.txt_return_prive));
        ivSupport.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivSupport)
    public void onSupportClick(){
        logEventWithBodyAndSync("LEASE-SUPPORT-CLICKED",null,false);
        // Opens the support chat with "lease" as its context and every other argument null.
        FreshChatServiceManager.INSTANCE.redirect("lease",null, null, null,null,null);
    }

    @OnClick(R.id.btnExtend)
    public void onBtnExtendPrive(){
        // Only logs; no navigation follows, and like the received click it passes true as the last
        // flag, unlike the support click.
        logEventWithBodyAndSync("PRIVE-EXTEND-CLICKED",null,true);
    }

    @OnClick(R.id.btnReceived)
    public void onBtnReceivedClick(){
        logEventWithBodyAndSync("LEASE-VEHICLE-RETURNED-CLICKED",null,true);
    }
    @OnClick(R.id.iv_back)
    public void onBackPress(){
        getActivity().onBackPressed();
    }
}
