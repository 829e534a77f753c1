/*
 * Displays one image from a URL full screen in a dialog fragment, with a close control that
 * dismisses it. onCreateDialog sizes the window to fill the screen, and onCreateView binds the
 * views and starts a Glide load when the arguments carry an "id_url" entry.
 */
package app.talvelor.bike.ui.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.activity.ComponentDialog;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.customView.tooltip.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ImageShowDailog extends BaseDialog {
    public ComponentDialog dialog;

    @BindView(R.id.ivImage)
    AppCompatImageView ivImage;

    @BindView(R.id.imageProgress)
    ProgressBar imageProgress;

    public View rootView;
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast requires BaseDialog to produce a ComponentDialog; any other Dialog type throws
        // ClassCastException here.
        dialog = (ComponentDialog) super.onCreateDialog(savedInstanceState);
        CommonUtils.setWindowBackgroundColor(0, dialog.getWindow());
        dialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        // requestFeature must run before content is added to the window, which is why it happens
        // here rather than after the view is created.
        dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_image,container,false);
        ButterKnife.bind(this, rootView);
        // Only when the "id_url" key is absent is the progress bar hidden; a present but null or
        // empty value loads nothing and leaves the bar as the layout sets it.
        if (getArguments() != null && getArguments().containsKey("id_url")) {
            String urlString = getArguments().getString("id_url");

            if (!TextUtils.isEmpty(urlString)) {
                // The later transform call replaces the centerInside before it, applying
                // CenterInside and then RoundedCorners with a 14 pixel radius.
                Glide.with(requireContext()).load(urlString).centerInside().transform(new CenterInside(), new RoundedCorners(14)).into(ivImage);

            }
        } else imageProgress.setVisibility(View.GONE);
        return rootView;
    }

    @OnClick(R.id.ivClose)
    public void close(){
        dismiss();
    }

}
