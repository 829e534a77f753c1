/*
 * Builds a full-screen dialog showing an animated loader from the payu_prog_dialog_otpassist
 * layout. The constructor inflates the layout, finds the loader image, gives it the payu_loader
 * animated vector, registers a LoaderAnimationCallback on that drawable and starts it. The loader
 * view is exposed through a getter and setter so it can be read or replaced after construction.
 */
package com.payu.otpassist.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.payu.otpassist.R;
import com.payu.otpassist.utils.LoaderAnimationCallback;

public final class LoaderDialog extends Dialog {
    public AppCompatImageView loaderView;
    public final Activity activity;
    public View contentView;

    public LoaderDialog(Context context, View view) {
        super(context, R.style.Theme_AppCompat_Light_NoActionBar);
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflated = inflater.inflate(R.layout.payu_prog_dialog_otpassist, null, false);
        this.contentView = inflated;
        if (inflated != null) {
            setContentView(inflated);
            View messageView = inflated.findViewById(R.id.tvMessage);
            TextView messageText = messageView instanceof TextView ? (TextView) messageView : null;
            View loader = inflated.findViewById(R.id.upi_payu_loader);
            // If the loader view is missing or is not an AppCompatImageView, loaderView stays null
            // and the animation is skipped.
            setLoaderView(loader instanceof AppCompatImageView ? (AppCompatImageView) loader : null);
            AppCompatImageView imageView = getLoaderView();
            if (imageView != null) {
                // When create returns null, the image is cleared and no animation is started.
                AnimatedVectorDrawableCompat drawable = AnimatedVectorDrawableCompat.create(this.activity, R.drawable.payu_loader);
                imageView.setImageDrawable(drawable);
                if (drawable != null) {
                    drawable.registerAnimationCallback(new LoaderAnimationCallback(drawable));
                    drawable.start();
                }
            }
        }
        // The back button can dismiss the dialog, but touches outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public final AppCompatImageView getLoaderView() {
        return this.loaderView;
    }

    public final void setLoaderView(AppCompatImageView appCompatImageView) {
        this.loaderView = appCompatImageView;
    }
}
