/*
 * Closes a CameraX ImageProxy once a Play services Task completes, whether the task succeeded or
 * failed. Each source value leads to close(); the value only picks the switch branch taken.
 */
package app.talvelor.bike.ui.cameraX;

import androidx.camera.core.ImageProxy;


import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ImageProxyCloseListener implements OnCompleteListener {
    public final ImageProxy image;
    public final int source;

    public ImageProxyCloseListener(ImageProxy image, int source) {
        this.source = source;
        this.image = image;
    }

    @Override
    public final void onComplete(Task task) {
        // Any Throwable from close(), checked or not, is caught here and passed to rethrow.
        try {
            int i = this.source;
            AutoCloseable autoCloseable = this.image;
            switch (i) {
                case 0:
                    String[] requiredPermissions = CameraXActivity.REQUIRED_PERMISSIONS;
                    autoCloseable.close();
                    return;
                case 1:
                    autoCloseable.close();
                    return;
                default:
                    autoCloseable.close();
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler's reachability
            // check.
            throw rethrow(thrown);
        }
    }

    // Rethrows the exception from close() unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception leaves onComplete even though
        // that method declares none.
        throw (T) thrown;
    }
}
