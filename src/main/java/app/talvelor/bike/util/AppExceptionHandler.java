package app.talvelor.bike.util;

import android.content.Context;
import android.util.Log;

/**
 * The app's handler of uncaught exceptions: logs the crash with the thread it happened on.
 */
public final class AppExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;

    public AppExceptionHandler(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("AppExceptionHandler", "Uncaught exception in " + thread.getName() + " (" + context.getPackageName() + ")", throwable);
    }
}
