/*
 * Hilt base class for the autopay activity. Both constructors register the listener that injects
 * on context availability, and generatedComponent lazily creates a single ActivityComponentManager
 * that later calls reuse. The view model factory wraps the default one so Hilt can supply view
 * models.
 */
package app.talvelor.bike.ui.wynn;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AutoPayPaymentActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so a thread that sees a non-null value outside the lock also sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Read and set by the context listener so injection happens at most once.
     */
    public boolean injected = false;

    public Hilt_AutoPayPaymentActivity() {
        addOnContextAvailableListener(new Hilt_AutoPayPaymentActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                // A second check under the lock stops two threads racing past the first check from
                // each creating a manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_AutoPayPaymentActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new Hilt_AutoPayPaymentActivity$1(this));
    }
}
