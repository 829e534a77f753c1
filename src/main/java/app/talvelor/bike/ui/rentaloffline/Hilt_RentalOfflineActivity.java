/*
 * Base activity that connects the offline rental screen to Hilt. Each constructor registers a
 * context listener that injects the activity once. generatedComponent lazily creates the activity
 * component manager that the listener calls into. The default ViewModel factory is wrapped so that
 * Hilt can build ViewModels. The injected flag and componentManager are shared with the listener
 * class.
 */
package app.talvelor.bike.ui.rentaloffline;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RentalOfflineActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Declared volatile so that a manager created under the lock is fully visible to threads that
     * later read it without locking.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_RentalOfflineActivity() {
        // Registering here means injection happens as soon as the context is available, before
        // code that subclasses run after super.onCreate.
        addOnContextAvailableListener(new Hilt_RentalOfflineActivity$1(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels that appear in Hilt's ViewModel map are built by Hilt, and all others fall
        // back to the wrapped default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Takes a layout id for AppCompatActivity and must register the same injection listener as the
     * no-argument constructor.
     */
    public Hilt_RentalOfflineActivity(int i) {
        super(i);
        addOnContextAvailableListener(new Hilt_RentalOfflineActivity$1(this));
    }
}
