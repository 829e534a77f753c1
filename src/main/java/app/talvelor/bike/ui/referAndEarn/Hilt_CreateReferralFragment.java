/*
 * Sets up Hilt injection for CreateReferralFragment on a plain Fragment: one
 * FragmentComponentManager is created on demand, the host context is wrapped so the component can
 * be found through getContext() and the layout inflater, and injection happens once on attach.
 * onAttach(Context) and onAttach(Activity) run the same sequence, wrapping the context and then
 * injecting under the injected flag, so the second one to run finds nothing left to do.
 * getDefaultViewModelProviderFactory lets the component build ViewModels, with the superclass
 * factory as the delegate.
 */
package app.talvelor.bike.ui.referAndEarn;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** Generated base class for {@link CreateReferralFragment}. */
public abstract class Hilt_CreateReferralFragment extends Fragment implements GeneratedComponentManager {

  public ContextWrapper contextWrapper;
  public boolean needsContextFix;

  /**
   * Published through volatile so threads that skip the lock in generatedComponent() still see a
   * fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();
  // Guards against injecting more than once.
  public boolean injected = false;

  public Hilt_CreateReferralFragment() {
    super();
  }

  public Hilt_CreateReferralFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: only the thread that still finds null inside the synchronized block
    // creates the manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Runs only while the wrapper is null, so the first attached context is the one that is
      // kept.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only while the base fragment has no context and needsContextFix is false, which
    // covers every call made before the first attach.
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
      ((CreateReferralFragment_GeneratedInjector) generatedComponent()).injectCreateReferralFragment((CreateReferralFragment) this);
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
    // A non-null wrapper whose activity differs from the one being attached makes this state check
    // fail.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((CreateReferralFragment_GeneratedInjector) generatedComponent()).injectCreateReferralFragment((CreateReferralFragment) this);
    }
  }
}
