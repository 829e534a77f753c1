/*
 * Shows a full-screen dialog summing up a past ride, with distance, calories and carbon text and a
 * map image loaded with Picasso, and lets the user share a JPEG snapshot of it. onCreateView reads
 * a serialized RideDetailsData from the "rideDetailsData" argument and fills the views that
 * ButterKnife bound against rootView. It keeps the spinner visible while the map loads, then
 * enables or disables the share button from Picasso's callback. onShareClick dismisses the dialog
 * and draws the bound shareView into a bitmap. It writes that bitmap to a temporary file in the
 * app's external pictures folder and passes the file to Util.shareImage.
 */
package app.talvelor.bike.ui.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.talvelor.bike.R;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.customView.RoundedTransformation;
import app.talvelor.bike.models.pastRide.RideDetailsData;
import app.talvelor.bike.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class ShareRideDialog extends BaseDialog {

    @BindView(R.id.ivShareImage)
    AppCompatImageView ivShareImage;

    @BindView(R.id.distanceVal)
    AppCompatTextView distanceVal;

    /**
     * Hidden for the Miracle bike category, which leaves only the distance and carbon rows.
     */
    @BindView(R.id.calaoriesLayout)
    RelativeLayout calaoriesLayout;

    @BindView(R.id.carbonLayout)
    RelativeLayout carbonLayout;

    @BindView(R.id.distanceLayout)
    RelativeLayout distanceLayout;

    @BindView(R.id.calVal)
    AppCompatTextView calVal;

    @BindView(R.id.carbonVal)
    AppCompatTextView carbonVal;

    @BindView(R.id.btnShare)
    AppCompatButton btnShare;

    @BindView(R.id.shareView)
    View shareView;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    public View rootView;


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // With a transparent window background, the layout's own background is the only visible
        // surface. The MATCH_PARENT size is set on the dialog window so that the dialog covers the
        // whole screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Window features can only be requested before the window's content is set, which is why
        // this call sits in onCreateDialog and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_share_ride, container, false);
        ButterKnife.bind(this, rootView);
        // An arguments bundle must exist here. If it holds no ride, every view keeps the values
        // from its layout.
        RideDetailsData rideDetailsData = (RideDetailsData) getArguments().getSerializable("rideDetailsData");
        if(rideDetailsData !=null){
            // Objects.equals accepts a null category, which simply fails to match. On a match, the
            // two remaining rows are centred to fill the space left by the calories row.
            if(Objects.equals(rideDetailsData.getBikeCategory(), AppConstants.BikeCategory.Miracle.id)){
                calaoriesLayout.setVisibility(View.GONE);
                distanceLayout.setGravity(Gravity.CENTER);
                carbonLayout.setGravity(Gravity.CENTER);
            }
            distanceVal.setText(rideDetailsData.getJourneyDistance());
            calVal.setText(rideDetailsData.getJourneyCalories());
            carbonVal.setText(rideDetailsData.getJourneyCarbon());
            // Only onSuccess hides the spinner again. If the map URL is empty, no load starts and
            // the spinner and button stay as they are.
            progressBar.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(rideDetailsData.getMapUrl())) {
                // fit() waits for the image view's measured size and scales to it, and
                // centerCrop() trims whatever overflows that size.
                Picasso.get().load(rideDetailsData.getMapUrl())
                        .transform(new RoundedTransformation(0, 0, RoundedTransformation.CornerType.ALL))
                        .fit()
                        .centerCrop()
                        .into(ivShareImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                progressBar.setVisibility(View.GONE);
                                btnShare.setEnabled(true);
                            }

                            @Override
                            public void onError(Exception e) {
                                btnShare.setEnabled(false);
                            }
                        });
            }
        }
        return rootView;
    }

    @OnClick(R.id.btnShare)
    public void onShareClick(){
        this.dismiss();
        FragmentActivity fragmentActivity = getActivity();
        View screenView = shareView;
        // The fixed pattern gives a 15-character stamp, and Locale.ENGLISH keeps its digits ASCII
        // under any device locale. createTempFile adds random characters after the prefix, so two
        // shares in the same second still get different names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        try {
            File myFile = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", fragmentActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            // The cached drawing is copied with createBitmap so that the copy survives disabling
            // the cache, which may release the cached bitmap.
            screenView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
            screenView.setDrawingCacheEnabled(false);
            FileOutputStream fileOutputStream = new FileOutputStream(myFile);
            // The stream is flushed and closed before sharing, so the file is complete when
            // another app opens it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            Util.shareImage(myFile, fragmentActivity);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ivCancel)
    public void onCancelClick(){
        this.dismiss();
    }

}
