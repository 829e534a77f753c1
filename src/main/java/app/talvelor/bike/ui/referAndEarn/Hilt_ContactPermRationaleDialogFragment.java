/*
 * Gives ContactPermRationaleDialogFragment a bottom-sheet dialog base that builds its Hilt
 * component lazily, wraps the host context so that component can be reached from getContext() and
 * from inflated views, and injects the subclass on its first attach. Both onAttach overloads run
 * ensureContextWrapper and then the injection guarded by the injected flag, so whichever runs
 * first does the work and the other skips it. ViewModel lookups go through a factory that the
 * component can supply, with the superclass factory kept as the delegate.
 */
package app.talvelor.bike.ui.referAndEarn;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** Generated base class for {@link ContactPermRationaleDialogFragment}. */
public abstract class Hilt_ContactPermRationaleDialogFragment extends BottomSheetDialogFragment
    implements GeneratedComponentManager {

  public ContextWrapper contextWrapper;
  public boolean needsContextFix;

  /**
   * Volatile so the unlocked null check in generatedComponent() sees a manager that another thread
   * has finished publishing.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();
  // Guards against injecting more than once.
  public boolean injected = false;

  public Hilt_ContactPermRationaleDialogFragment() {
    super();
  }

  public Hilt_ContactPermRationaleDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Re-checked under componentLock so two threads that both pass the first check still
        // create only one manager and share one component.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    // Built once per instance; later calls, even after a detach, keep the first wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before any attach needsContextFix is false, so an unattached fragment gets null; once the
    // flag is true, the cached wrapper is returned even when the base context is gone.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ContactPermRationaleDialogFragment_GeneratedInjector) generatedComponent()).injectContactPermRationaleDialogFragment((ContactPermRationaleDialogFragment) this);
    }
  }

  // Surface a Layout inflater that wraps the hidden component manager
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper left from an earlier attach must belong to the activity now attaching; otherwise
    // the check fails with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ContactPermRationaleDialogFragment_GeneratedInjector) generatedComponent()).injectContactPermRationaleDialogFragment((ContactPermRationaleDialogFragment) this);
    }
  }
}
