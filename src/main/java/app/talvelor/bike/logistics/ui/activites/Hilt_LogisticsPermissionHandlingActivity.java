/*
 * Base for the permission-handling activity on ComponentActivity: both constructors register a
 * listener that resolves the component once, generatedComponent builds its
 * ActivityComponentManager lazily and reuses it, and the default view-model factory is wrapped so
 * Hilt view models resolve.
 */
package app.talvelor.bike.logistics.ui.activites;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LogisticsPermissionHandlingActivity extends ComponentActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set by the context listener on its first run and stays true for the life of this instance.
   */
  public boolean injected = false;

  public Hilt_LogisticsPermissionHandlingActivity() {
    addOnContextAvailableListener(new Hilt_LogisticsPermissionHandlingActivity$1(this));
  }

  public Hilt_LogisticsPermissionHandlingActivity(int contentLayoutId) {
    super(contentLayoutId);
    addOnContextAvailableListener(new Hilt_LogisticsPermissionHandlingActivity$1(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again inside the lock because another thread may have created the manager
        // between the first check and acquiring componentLock.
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
