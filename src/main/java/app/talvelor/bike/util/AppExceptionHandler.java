package app.talvelor.bike.util;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

/**
 * The app's handler of uncaught exceptions: logs the crash with the thread it happened on; a crash on
 * the main thread, whose looper it stops, then goes on to the handler it replaced (or ends the
 * process when there was none).
 */
public final class AppExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private final Thread.UncaughtExceptionHandler previousHandler;

    public AppExceptionHandler(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("AppExceptionHandler", "Uncaught exception in " + thread.getName() + " (" + context.getPackageName() + ")", throwable);
        if (thread != Looper.getMainLooper().getThread()) {
            return;
        }
        if (previousHandler != null && previousHandler != this) {
            previousHandler.uncaughtException(thread, throwable);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
