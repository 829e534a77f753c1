/*
 * Base activity that wires Hilt injection into its subclass. Each constructor registers a
 * context-available listener that triggers injection, and the listener reads and writes the
 * injected flag. generatedComponent lazily builds one ActivityComponentManager that all callers
 * share. The default ViewModel factory is wrapped so Hilt can supply view models.
 */
package app.talvelor.bike.ui.onboarding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_OnBoardingActivity extends AppCompatActivity implements GeneratedComponentManager  {
    /**
     * The listener is registered at construction so it is in place before the activity's context
     * becomes available during creation.
     */
    public Hilt_OnBoardingActivity() {
        addOnContextAvailableListener(new Hilt_OnBoardingActivity$1(this));
    }

    /**
     * Volatile so the unsynchronized first null check in generatedComponent sees a fully built
     * manager created by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is given the superclass factory to use alongside its own.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Layout-id variant, with the same listener registration as the no-argument constructor.
     */
    public Hilt_OnBoardingActivity(int i) {
        super(i);
        addOnContextAvailableListener(new Hilt_OnBoardingActivity$1(this));
    }
}
