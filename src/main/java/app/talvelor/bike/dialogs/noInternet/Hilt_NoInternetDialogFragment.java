/*
 * Base dialog fragment that wires Hilt injection into the fragment lifecycle. On attach it wraps
 * the host context in a component-aware wrapper, then injects the concrete
 * NoInternetDialogFragment once through the injector interface taken from the lazily built
 * component. getContext and onGetLayoutInflater hand out wrapped contexts, so views and view
 * models resolve against that same component. Both onAttach overloads share the injected flag and
 * the single context wrapper.
 */
package app.talvelor.bike.dialogs.noInternet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NoInternetDialogFragment extends DialogFragment implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  public boolean injected;

  public boolean needsContextFix;

  public final Object componentLock;

  public volatile FragmentComponentManager componentManagerInternal;

  public Hilt_NoInternetDialogFragment() {
    componentLock = new Object();
    injected = false;
  }

  public Hilt_NoInternetDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
    componentLock = new Object();
    injected = false;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the recheck
    // inside it stops two threads from each building a manager.
    if (componentManagerInternal == null) {
      synchronized (componentLock) {
        if (componentManagerInternal == null) {
          componentManagerInternal = new FragmentComponentManager(this);
        }
      }
    }
    return componentManagerInternal.generatedComponent();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless the context fix is disabled, in which case the wrapper
    // kept from the last attach is returned.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag keeps a reattach from injecting the fields a second time.
    if (!injected) {
      injected = true;
      ((NoInternetDialogFragment_GeneratedInjector) generatedComponent()).injectFragment((NoInternetDialogFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects an attach to a different activity, since the existing wrapper and component belong
    // to the first one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((NoInternetDialogFragment_GeneratedInjector) generatedComponent()).injectFragment((NoInternetDialogFragment) this);
    }
  }
}
