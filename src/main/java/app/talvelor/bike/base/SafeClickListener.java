package app.talvelor.bike.base;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

public class SafeClickListener implements View.OnClickListener {

    public final int debounceIntervalMs;  // Milliseconds for debounce interval
    public long lastClickTime;
    public final Function1 clickAction;

    public SafeClickListener(Function1 clickAction) {

        // Clicks less than 1000ms after the last accepted click are dropped. The clock is
        // elapsedRealtime, so wall-clock changes have no effect.
        this.debounceIntervalMs = 1000;
        this.clickAction = clickAction;
    }

    @Override
    public final void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // The first click always passes, because lastClickTime starts at 0.
        if (currentTime - lastClickTime < this.debounceIntervalMs) {
            // If the click occurs within the debounce interval, ignore it
            return;
        }
        // Update the last click time
        this.lastClickTime = SystemClock.elapsedRealtime();

        // Perform the click action
        this.clickAction.invoke(v);
    }
}
