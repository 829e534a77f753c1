/*
 * Displays one order's status. initViews reads a PranVayuStatusData parcel from the arguments, and
 * bindStatus uses it to fill the title, subtitle, order id and hint texts, draw a QR code of the
 * order id, and set the confirm and cancel buttons from order_status_id. createView creates the
 * view binding, and bindStatus and initListeners both use it, so they must run after it.
 * initObservers attaches five PranVayuStatusObserver instances, indexed 0 to 4, to the view
 * model's cancel, return, cancel-return, loading and result streams. Payment outcomes arrive
 * through onTransactionStatus, or through onActivityResult for request code 3001, and either path
 * can make the host PranVayuActivity refresh the status.
 */
package app.talvelor.bike.ui.dashboard.pranvayu.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidmads.library.qrgenearator.QRGEncoder;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseActivity;
import app.talvelor.bike.base.KotlinBaseOperationFragmentViewModel;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.FragmentPranvayuPaymentBinding;
import app.talvelor.bike.interfaces.TransactionStatusListener;
import app.talvelor.bike.models.requestObjects.LatLngRequest;
import app.talvelor.bike.models.responseobjects.PranVayuStatusData;
import app.talvelor.bike.ui.dashboard.pranvayu.PranVayuActivity;
import app.talvelor.bike.ui.dashboard.pranvayu.viewmodels.PranVayuPaymentViewModel;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.util.Util;

import com.google.zxing.WriterException;

import kotlin.Unit;

import timber.log.Timber;

/**
 * Implementing TransactionStatusListener lets a payment flow report back through
 * onTransactionStatus. Every getActivity() cast in this class assumes the host is a
 * PranVayuActivity.
 */
public final class PranVayuStatusFragment extends KotlinBaseOperationFragmentViewModel<PranVayuPaymentViewModel> implements TransactionStatusListener {
    public static final int STABILITY;
    /** The fragment's default code (0), read by its click and observer holders. */
    public static final int DEFAULT_CODE = 0;
    /**
     * Stays null until createView runs, and every view access below goes through it.
     */
    public FragmentPranvayuPaymentBinding binding;
    /**
     * Holds the last bound status and is replaced by each bindStatus call, even with null. The
     * bottom-sheet listeners read it when the user acts, to fill "request_id".
     */
    public PranVayuStatusData statusData;

    static {
        STABILITY = 0;
    }

    /**
     * Every getViewModel() result is cast to the view model class passed here, both in this
     * fragment and in its listeners.
     */
    public PranVayuStatusFragment() {
        super(PranVayuPaymentViewModel.class);
    }

    /**
     * All five observers share this fragment and differ only by their index, which tells each one
     * which stream it is handling.
     */
    @Override
    public final void initObservers() {
        ((PranVayuPaymentViewModel) getViewModel()).getCancelSuccess().observe(this, new PranVayuStatusObserver(this, 0));
        ((PranVayuPaymentViewModel) getViewModel()).getReturnSuccess().observe(this, new PranVayuStatusObserver(this, 1));
        ((PranVayuPaymentViewModel) getViewModel()).getCancelReturnSuccess().observe(this, new PranVayuStatusObserver(this, 2));
        ((PranVayuPaymentViewModel) getViewModel()).getLoadingLiveData().observe(this, new PranVayuStatusObserver(this, 3));
        ((PranVayuPaymentViewModel) getViewModel()).getResultLiveData().observe(this, new PranVayuStatusObserver(this, 4));
    }

    @Override
    public final void initViews() {
        // With no arguments, statusData keeps its current value, which is null on a new fragment,
        // and bindStatus then changes no views.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            this.statusData = arguments != null ? (PranVayuStatusData) arguments.getParcelable("PRAN_VAYU_STATUS_DATA") : null;
        }
        bindStatus(this.statusData);
    }

    @Override
    public final void initListeners() {
        // Click listener indexes 0 to 2 select the handler; binding must already be set by
        // createView before this runs.
        binding.btConfirm.setOnClickListener(new PranVayuStatusClickListener(this, 0));
        binding.btCancel.setOnClickListener(new PranVayuStatusClickListener(this, 1));
        binding.tvBelowQrCode.setOnClickListener(new PranVayuStatusClickListener(this, 2));
    }

    /**
     * Each optional text follows one pattern: a non-null value makes its view VISIBLE with text
     * parsed by Util.fromHtml, and null makes it GONE. An empty string counts as present. A null
     * data only clears statusData and leaves the views as they were.
     */
    public final void bindStatus(PranVayuStatusData data) {
        this.statusData = data;
        if (data != null) {
            String title = data.getTitle();
            Unit titleResult;
            if (title != null) {
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(Util.fromHtml(title));
                titleResult = Unit.INSTANCE;
            } else {
                titleResult = null;
            }
            // The Unit marker is non-null only when the branch above ran, so null here means the
            // title was absent.
            if (titleResult == null) {
                binding.tvTitle.setVisibility(View.GONE);
            }
            String subTitle = data.getSub_title();
            Unit subTitleResult;
            if (subTitle != null) {
                binding.tvSubTitle.setVisibility(View.VISIBLE);
                binding.tvSubTitle.setText(Util.fromHtml(subTitle));
                subTitleResult = Unit.INSTANCE;
            } else {
                subTitleResult = null;
            }
            if (subTitleResult == null) {
                binding.tvSubTitle.setVisibility(View.GONE);
            }
            String orderId = data.getOrder_id();
            Unit orderIdResult;
            if (orderId != null) {
                binding.tvOrderId.setVisibility(View.VISIBLE);
                // For an order id "A12", the view shows "Order Id: A12".
                binding.tvOrderId.setText(Util.fromHtml("Order Id: ".concat(orderId)));
                orderIdResult = Unit.INSTANCE;
            } else {
                orderIdResult = null;
            }
            if (orderIdResult == null) {
                binding.tvOrderId.setVisibility(View.GONE);
            }
            String textBelowQrCode = data.getText_below_qrcode();
            Unit belowQrCodeResult;
            if (textBelowQrCode != null) {
                // A link_enable of 1 wraps the text in <u> tags so it renders underlined; any
                // other value leaves it plain. The tap listener from initListeners is attached
                // either way.
                if (data.getLink_enable() == 1) {
                    binding.tvBelowQrCode.setText(Util.fromHtml("<u>" + textBelowQrCode + "</u>"));
                } else {
                    binding.tvBelowQrCode.setText(Util.fromHtml(textBelowQrCode));
                }
                binding.tvBelowQrCode.setVisibility(View.VISIBLE);
                belowQrCodeResult = Unit.INSTANCE;
            } else {
                belowQrCodeResult = null;
            }
            if (belowQrCodeResult == null) {
                binding.tvBelowQrCode.setVisibility(View.GONE);
            }
            String textAboveCta = data.getText_above_cta();
            Unit aboveCtaResult;
            if (textAboveCta != null) {
                binding.tvAboveCta.setVisibility(View.VISIBLE);
                binding.tvAboveCta.setText(Util.fromHtml(textAboveCta));
                aboveCtaResult = Unit.INSTANCE;
            } else {
                aboveCtaResult = null;
            }
            if (aboveCtaResult == null) {
                binding.tvAboveCta.setVisibility(View.GONE);
            }

            AppCompatImageView ivQrCode = binding.ivQrCode;
            String qrOrderId = data.getOrder_id();
            Bitmap bitmap;
            // A null or empty order id leaves bitmap null, and setImageBitmap(null) then clears
            // any previous QR image.
            if (qrOrderId != null) {
                Context activity = (PranVayuActivity) getActivity();
                if (qrOrderId.length() > 0) {
                    Display display = ((WindowManager) activity.getSystemService("window")).getDefaultDisplay();
                    Point point = new Point();
                    display.getSize(point);
                    // Sizes are in pixels. On a 1080 x 2340 display the shorter side is 1080, and
                    // 1080 * 3 / 4 gives an 810 pixel edge. Multiplying first means the integer
                    // division truncates only once.
                    int x = point.x;
                    int y = point.y;
                    // QR code edge is three quarters of the shorter screen side
                    int size = (x >= y ? y : x) * 3 / 4;
                    QRGEncoder encoder = new QRGEncoder(qrOrderId, size);
                    try {
                        // the encoder declares no checked exception; this keeps the WriterException handler valid
                        if (false) {
                            throw (WriterException) null;
                        }
                        bitmap = encoder.getBitmap();
                    } catch (WriterException e) {
                        Timber.d(e.toString());
                        bitmap = null;
                    }
                } else {
                    bitmap = null;
                }
            } else {
                bitmap = null;
            }
            ivQrCode.setImageBitmap(bitmap);

            // Status ids map to button states: 1 shows "Click here" and 2 shows "Chat". Ids 3 to 5
            // show Cancel beside "Pay Deposit", enabled only for 5. Ids 6 and 7 show "Request
            // Return", enabled only for 7, and 8 shows "Cancel Return". Id 9 hides both, and 10 or
            // 11 open a web page. Any other id leaves the buttons as the layout or an earlier bind
            // set them.
            switch (data.getOrder_status_id()) {
                case 1:
                    binding.btCancel.setVisibility(View.GONE);
                    binding.btConfirm.setVisibility(View.VISIBLE);
                    binding.btConfirm.setText("Click here");
                    binding.btConfirm.setEnabled(true);
                    break;
                case 2:
                    binding.btCancel.setVisibility(View.GONE);
                    binding.btConfirm.setVisibility(View.VISIBLE);
                    binding.btConfirm.setText("Chat");
                    binding.btConfirm.setEnabled(true);
                    break;
                case 3:
                    binding.btCancel.setVisibility(View.VISIBLE);
                    binding.btConfirm.setVisibility(View.VISIBLE);
                    binding.btCancel.setText("Cancel");
                    binding.btConfirm.setText("Pay Deposit");
                    binding.btConfirm.setEnabled(false);
                    break;
                case 4:
                    binding.btCancel.setVisibility(View.VISIBLE);
                    binding.btConfirm.setVisibility(View.VISIBLE);
                    binding.btCancel.setText("Cancel");
                    binding.btConfirm.setText("Pay Deposit");
                    binding.btConfirm.setEnabled(false);
                    break;
                case 5:
                    binding.btCancel.setVisibility(View.VISIBLE);
                    binding.btConfirm.setVisibility(View.VISIBLE);
                    binding.btCancel.setText("Cancel");
                    binding.btConfirm.setText("Pay Deposit");
                    binding.btConfirm.setEnabled(true);
                    break;
                case 6:
                    binding.btCancel.setVisibility(View.GONE);
                    binding.btConfirm.setVisibility(View.VISIBLE);
                    binding.btConfirm.setText("Request Return");
                    binding.btConfirm.setEnabled(false);
                    break;
                case 7:
                    binding.btCancel.setVisibility(View.GONE);
                    binding.btConfirm.setVisibility(View.VISIBLE);
                    binding.btConfirm.setText("Request Return");
                    binding.btConfirm.setEnabled(true);
                    break;
                case 8:
                    binding.btCancel.setVisibility(View.GONE);
                    binding.btConfirm.setVisibility(View.VISIBLE);
                    binding.btConfirm.setText("Cancel Return");
                    binding.btConfirm.setEnabled(true);
                    break;
                case 9:
                    // INVISIBLE rather than GONE keeps the buttons' space in the layout, and their
                    // text and enabled state stay as an earlier bind left them.
                    binding.btCancel.setVisibility(View.INVISIBLE);
                    binding.btConfirm.setVisibility(View.INVISIBLE);
                    break;
                case 10:
                case 11:
                    // statusData was set to data at the top of the method, so the link comes from
                    // the object being bound. The buttons are left unchanged for these two
                    // statuses.
                    Bundle bundle = new Bundle();
                    PranVayuStatusData pranVayuStatusData = this.statusData;
                    bundle.putString("WEB_LINK", pranVayuStatusData != null ? pranVayuStatusData.getWebpage_link() : null);
                    Fragment pranVayuWebViewFragment = new PranVayuWebViewFragment();
                    pranVayuWebViewFragment.setArguments(bundle);
                    ((PranVayuActivity) getActivity()).addFragmentOnUiThread(pranVayuWebViewFragment, PranVayuWebViewFragment.class.getName(), false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The amount argument is not passed on; only the status, id and recharge amount reach
     * showTransactionStatus, and then the host activity reloads the status.
     */
    @Override
    public final void onTransactionStatus(String status, String transactionId, double amount, Integer rechargeAmount) {
        showTransactionStatus(status, transactionId, rechargeAmount, null);
        ((PranVayuActivity) getActivity()).refreshStatus();
    }

    @Override
    public final int getLayoutResId() {
        return 0;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        // Because attachToRoot is false, the inflated view is not added to parent here; the
        // binding's root is what the caller receives.
        View view = inflater.inflate(R.layout.fragment_pranvayu_payment, parent, false);
        this.binding = FragmentPranvayuPaymentBinding.bind(view);
        return this.binding.getRoot();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3001 is handled here; any other result goes only to the superclass.
        if (requestCode == 3001) {
            Bundle extras;
            // A missing intent, missing extras or an absent flag all give false, so no dialog is
            // shown.
            boolean showTransaction = data != null && (extras = data.getExtras()) != null && extras.getBoolean("transactionDialog", false);
            if (showTransaction) {
                BaseActivity activity = (PranVayuActivity) getActivity();
                BaseBundle extras1 = data.getExtras();
                String status = extras1 != null ? extras1.getString("status") : null;
                BaseBundle extras2 = data.getExtras();
                String transactionId = extras2 != null ? extras2.getString("transactionId") : null;
                BaseBundle extras3 = data.getExtras();
                // rechargeAmount defaults to 0 when the key is absent. The extras are non-null
                // here because showTransaction already required them.
                activity.showTransactionStatus(status, transactionId, extras3 != null ? Integer.valueOf(extras3.getInt("rechargeAmount", 0)) : null, null);
            }
            Bundle reloadExtras;
            // RELOAD is checked separately from transactionDialog, so one result can both show the
            // dialog and refresh the status.
            boolean reload = data != null && (reloadExtras = data.getExtras()) != null && reloadExtras.getBoolean("RELOAD");
            if (reload) {
                LatLngRequest latLngRequest = new LatLngRequest();
                latLngRequest.setLongitude(CommonUtils.latLngFor(latLngRequest, LocationHelper.getInstance().getLatLng().latitude).longitude);
                ((PranVayuActivity) getActivity()).refreshStatus();
            }
        }
    }
}
