/*
 * Base for the home activity: both constructors register a one-time injection listener,
 * generatedComponent builds an ActivityComponentManager lazily on first request and reuses it, and
 * the default view-model factory is wrapped so Hilt-provided view models can be created.
 */
package app.talvelor.bike.logistics.ui.activites;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LogisticsHomeActivity extends AppCompatActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_LogisticsHomeActivity() {
    addOnContextAvailableListener(new Hilt_LogisticsHomeActivity$1(this));
  }

  public Hilt_LogisticsHomeActivity(int contentLayoutId) {
    super(contentLayoutId);
    addOnContextAvailableListener(new Hilt_LogisticsHomeActivity$1(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field plus componentLock ensure only one manager is
    // created even if two threads ask at once, while the outer check skips locking once it exists.
    if (componentManager == null) {
      synchronized (componentLock) {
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
}
