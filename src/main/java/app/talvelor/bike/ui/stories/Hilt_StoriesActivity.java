/*
 * Base activity that owns the Hilt component for the stories screen and routes ViewModel creation
 * through Hilt's factory. Both constructors register the listener that injects the activity once a
 * context exists, and that listener reads and sets the injected flag declared here.
 * generatedComponent builds the ActivityComponentManager lazily on first request and reuses it
 * afterwards.
 */
package app.talvelor.bike.ui.stories;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_StoriesActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_StoriesActivity() {
        super();
        addOnContextAvailableListener(new Hilt_StoriesActivity$1(this));
    }

    public Hilt_StoriesActivity(int layoutId) {
        super(layoutId);
        addOnContextAvailableListener(new Hilt_StoriesActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock stops two threads that race on the first call from
        // each building a manager.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the activity's usual factory so Hilt ViewModels such as StoriesViewModel can be
        // built, keeping the usual factory for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
