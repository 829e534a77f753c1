/*
 * Base activity that builds an ActivityComponentManager lazily and registers the context-available
 * listener from both constructors. It also wraps the default ViewModel factory so that view models
 * can come from the component.
 */
package app.talvelor.bike;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TestFloatingActivity extends AppCompatActivity implements
    GeneratedComponentManager<Object> {
  // Generated Component
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // second check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Set to true by the context-available listener the first time it runs.
   */
  public boolean injected = false;

  public Hilt_TestFloatingActivity() {
    super();
    addOnContextAvailableListener(new Hilt_TestFloatingActivity$1(this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory, which still handles view models the
    // component does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Like the no-argument constructor, this one must add the listener, or activities built with a
   * layout id would never reach the injection callback.
   */
  public Hilt_TestFloatingActivity(int contentLayoutId) {
    super(contentLayoutId);
    addOnContextAvailableListener(new Hilt_TestFloatingActivity$1(this));
  }
}
