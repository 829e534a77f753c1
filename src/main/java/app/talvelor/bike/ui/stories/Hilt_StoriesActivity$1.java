/*
 * Listener that runs one-time field injection of the stories activity through its Hilt component
 * once the activity's context becomes available.
 */
package app.talvelor.bike.ui.stories;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_StoriesActivity$1 implements OnContextAvailableListener {
    public Hilt_StoriesActivity$1(Hilt_StoriesActivity this$0) {
        this.activity = this$0;
    }

    public final Hilt_StoriesActivity activity;

    // Injects the activity once, as soon as a context is available.
    @Override
    public final void onContextAvailable(Context context) {
        Hilt_StoriesActivity activity = this.activity;
        // The flag lives on the activity and is set before injecting, so a repeated context
        // callback skips injection.
        if (!activity.injected) {
            activity.injected = true;
            ((StoriesActivity_GeneratedInjector) activity.generatedComponent()).injectStoriesActivity((StoriesActivity) activity);
        }
    }
}
