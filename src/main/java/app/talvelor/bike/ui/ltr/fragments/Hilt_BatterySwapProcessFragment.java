/*
 * Hilt base class for BatterySwapProcessFragment: it wraps the fragment's context, creates the
 * fragment component lazily and injects the fragment one time when it attaches. On attach, the
 * context wrapper is set up first, then the component is fetched through generatedComponent and
 * passed to the injector; the injected flag stops a second injection. getContext and
 * onGetLayoutInflater return Hilt context wrappers, so lookups and inflated views resolve through
 * the component. The default ViewModel factory is also routed through Hilt.
 */
package app.talvelor.bike.ui.ltr.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BatterySwapProcessFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public boolean contextFixed;

  /**
   * The volatile field and the lock give double-checked creation, so one manager is built even if
   * several threads call generatedComponent at once.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_BatterySwapProcessFragment() {
  }

  public Hilt_BatterySwapProcessFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  public final void initializeContext() {
    // contextWrapper also marks that setup has happened, so the wrapper and contextFixed are both
    // computed once, from the first context attached, and then kept.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while the fragment has no host context, unless contextFixed is true; in that
    // case the wrapper kept from the last attach is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the standard factory so Hilt view models receive their dependencies; other view models
    // fall back to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this,
      super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Rejects a second attach to a different activity, because the wrapper built on the first
    // attach still points at the old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeContext();
    if (!injected) {
      injected = true;
      ((BatterySwapProcessFragment_GeneratedInjector) generatedComponent()).inject((BatterySwapProcessFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    // super.onAttach(context) itself calls the Activity overload when the host is an activity, so
    // injection usually happens there and this check then skips it.
    if (!injected) {
      injected = true;
      ((BatterySwapProcessFragment_GeneratedInjector) generatedComponent()).inject((BatterySwapProcessFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a Hilt wrapper lets views inflated by this fragment reach the
    // fragment's component.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }
}
