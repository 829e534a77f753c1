package app.talvelor.bike.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

// Helpers to observe, query and hide the soft keyboard
public abstract class KeyboardStateEventsKt {
    /**
     * Must be called once the content view exists; the observer only listens between ON_RESUME and
     * ON_PAUSE.
     */
    public static final void attachKeyboardObserver(FragmentActivity activity) {
        // Get reference to the main content view group
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Attach lifecycle observer to manage keyboard events
        Lifecycle lifecycle = activity.getLifecycle();
        lifecycle.addObserver(new ViewGroupHolder(contentView));
    }


    public static final void hideKeyboard(FragmentActivity activity) {
        // Hide the keyboard from the activity
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder windowToken = contentView.getWindowToken();
        // Flag 0 hides the keyboard whether it was shown implicitly or explicitly.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }

    public static final boolean isKeyboardOpen(FragmentActivity activity) {
         // Get reference to the main content view group
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        Rect outRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(outRect);
        View rootView = contentView.getRootView();
        // Check if keyboard is open based on threshold
        float heightDiff = rootView.getHeight() - outRect.bottom;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // A 100dp threshold keeps system bars from counting as an open keyboard. Example: at
        // density 2.75 the keyboard must cover more than 275px.
        float threshold = (float) Math.ceil(100.0F * density);
        return heightDiff > threshold;
    }

    /**
     * Same test as isKeyboardOpen, but it works on any view group.
     */
    public static final boolean isKeyboardVisible(ViewGroup viewGroup) {
        Rect outRect = new Rect();
        viewGroup.getWindowVisibleDisplayFrame(outRect);
        View rootView = viewGroup.getRootView();
        float heightDiff = rootView.getHeight() - outRect.bottom;
        float density = Resources.getSystem().getDisplayMetrics().density;
        float threshold = (float) Math.ceil(100 * density);
        return heightDiff > threshold;
    }
}
