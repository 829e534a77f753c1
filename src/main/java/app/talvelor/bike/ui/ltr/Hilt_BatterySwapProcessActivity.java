/*
 * Abstract base activity that connects the battery-swap screen to Hilt. Either constructor
 * registers the context listener that performs one-time injection. generatedComponent lazily
 * builds a single ActivityComponentManager, and the default ViewModel factory is wrapped so
 * Hilt-provided ViewModels can be created.
 */
package app.talvelor.bike.ui.ltr;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BatterySwapProcessActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_BatterySwapProcessActivity() {
        this.addOnContextAvailableListener(new Hilt_BatterySwapProcessActivity$1(this));
    }

    public Hilt_BatterySwapProcessActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.addOnContextAvailableListener(new Hilt_BatterySwapProcessActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the volatile read skips locking once the manager is set, and the second
        // check under the lock stops two threads from each creating a manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
