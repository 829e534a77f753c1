/*
 * Delayed UI task that puts a given drawable back on the server-down fragment's icon view; both
 * click listeners post it after their press feedback.
 */
package app.talvelor.bike.dialogs.serverDown;

import android.graphics.drawable.Drawable;

public final class ServerDownImageRunnable implements Runnable {
    public final Drawable icon;
    public final int mode;
    public final ServerDownDialogFragment fragment;

    public ServerDownImageRunnable(ServerDownDialogFragment fragment, Drawable icon, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.icon = icon;
    }

    @Override
    public void run() {
        int mode = this.mode;
        Drawable drawable = this.icon;
        ServerDownDialogFragment fragment = this.fragment;
        // Does nothing when the fragment's view is gone, so a task that fires after the view is
        // destroyed changes nothing.
        if (fragment.getView() == null) {
            return;
        }
        // The refresh listener passes mode 0 and the sound listener passes 1; both branches set
        // the same drawable.
        switch (mode) {
            case 0:
                // getBinding() is read at run time, after the view has been checked above.
                fragment.getBinding().iconView.setImageDrawable(drawable);
                break;
            default:
                fragment.getBinding().iconView.setImageDrawable(drawable);
        }
    }
}
