/*
 * Activity base that lazily builds one ActivityComponentManager per instance, exposes that
 * manager's component, and routes default ViewModel creation through Hilt's activity factory
 * wrapped around the platform default. Both constructors register the listener that reads
 * generatedComponent and sets injected the first time the context is available.
 */
package app.talvelor.bike.designSystem.ui.theme;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TestHomeScreenActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_TestHomeScreenActivity() {
        addOnContextAvailableListener(new Hilt_TestHomeScreenActivity$1(this));
    }

    /**
     * Passes a layout resource id on to AppCompatActivity, which uses it as the content view.
     */
    public Hilt_TestHomeScreenActivity(int i2) {
        super(i2);
        addOnContextAvailableListener(new Hilt_TestHomeScreenActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked: the second null test under the lock stops two threads from each
            // building their own manager.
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
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
    }
}
