/*
 * Runs one of two jobs for the QR scan fragment, chosen by the action code. Code 0 resumes the
 * scanner if the fragment is still attached and its activity is alive; any other code swaps the
 * placeholder image with a slide-in animation. The swap reads the fragment's theme flag and
 * showMoveImage, then flips showMoveImage so the next run picks the other image.
 */
package app.talvelor.bike.ui.dashboard.qrCode;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.talvelor.bike.R;

/**
 * Holds only the fragment and the code; the state that carries over between runs lives in the
 * fragment's showMoveImage field.
 */
public final class ImageSwapRunnable implements Runnable {
    public final int action;
    public final QrCodeScanFragment fragment;

    /**
     * Takes the fragment first and the action code second.
     */
    public ImageSwapRunnable(QrCodeScanFragment qrCodeScanFragment, int action) {
        this.action = action;
        this.fragment = qrCodeScanFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        QrCodeScanFragment qrCodeScanFragment = this.fragment;
        switch (this.action) {
            case 0: {
                // Both checks keep a delayed post from touching the scanner after the fragment is
                // detached or while its activity is closing.
                if (qrCodeScanFragment.isAdded()) {
                    Activity activity = qrCodeScanFragment.getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        qrCodeScanFragment.resumeScanner();
                    }
                }
                return;
            }
            default: {
                Context context = qrCodeScanFragment.mContext;
                // A null mContext skips the whole swap, including the flag flip.
                if (context != null) {
                    boolean isChristmasTheme = qrCodeScanFragment.isChristmasTheme;
                    Bitmap bitmap;
                    // Alternates between the "miracle" and "move" placeholder images.
                    if (!qrCodeScanFragment.showMoveImage) {
                        if (isChristmasTheme) {
                            bitmap = QrCodeScanFragment.getBitmapFromDrawable(qrCodeScanFragment, context, R.drawable.ic_miracle_christmas_placeholder);
                        } else {
                            bitmap = QrCodeScanFragment.getBitmapFromDrawable(qrCodeScanFragment, context, R.drawable.ic_miracle_placeholder);
                        }
                    } else if (isChristmasTheme) {
                        bitmap = QrCodeScanFragment.getBitmapFromDrawable(qrCodeScanFragment, context, R.drawable.ic_move_christmas_placeholder);
                    } else {
                        bitmap = QrCodeScanFragment.getBitmapFromDrawable(qrCodeScanFragment, context, R.drawable.ic_move_placeholder);
                    }
                    // The flag is flipped even when no bitmap was produced. Example: with false,
                    // the run shows the miracle image and sets true, and the next run shows the
                    // move image and sets false again.
                    qrCodeScanFragment.showMoveImage = !qrCodeScanFragment.showMoveImage;
                    if (bitmap != null) {
                        Context requireContext = qrCodeScanFragment.requireContext();
                        ImageView imageView = qrCodeScanFragment.binding.ivPlaceholder;
                        Animation animation = AnimationUtils.loadAnimation(requireContext, R.anim.slide_from_left);
                        // The bitmap is not set on the view here; it is passed to the listener
                        // closure together with the view.
                        animation.setAnimationListener(new QrCodeScanFragmentImageViewAnimatedChangeClosure(imageView, bitmap));
                        // A null placeholder view skips the animation.
                        if (imageView != null) {
                            imageView.startAnimation(animation);
                        }
                    }
                }
                return;
            }
        }
    }
}
