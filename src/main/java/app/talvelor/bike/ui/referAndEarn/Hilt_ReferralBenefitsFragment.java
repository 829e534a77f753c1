/*
 * Provides the Hilt setup for ReferralBenefitsFragment: a lazily created FragmentComponentManager,
 * a context wrapper returned from getContext() and used for inflation, and a one-time injection
 * when the fragment attaches. Either onAttach overload may come first; both wrap the context and
 * then inject only if the injected flag is still false. The default ViewModel factory is wrapped
 * with the component's, delegating to the one from the superclass.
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

/** Generated base class for {@link ReferralBenefitsFragment}. */
public abstract class Hilt_ReferralBenefitsFragment extends Fragment implements GeneratedComponentManager {

  public ContextWrapper contextWrapper;
  public boolean needsContextFix;

  /**
   * Volatile makes the first, lock-free null check in generatedComponent() reliable across
   * threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();
  // Guards against injecting more than once.
  public boolean injected = false;

  public Hilt_ReferralBenefitsFragment() {
    super();
  }

  public Hilt_ReferralBenefitsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock keeps a racing thread from replacing a manager another
        // thread just created.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Wraps the raw base context once; the wrapper stays cached for the life of the instance.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated against the base context at the same moment; when true, getContext() goes on
      // returning the old wrapper after the base context turns null.
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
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
      ((ReferralBenefitsFragment_GeneratedInjector) generatedComponent()).injectReferralBenefitsFragment((ReferralBenefitsFragment) this);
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
    // Passes when no wrapper exists yet or when the wrapper's activity is the one being attached;
    // anything else fails with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ReferralBenefitsFragment_GeneratedInjector) generatedComponent()).injectReferralBenefitsFragment((ReferralBenefitsFragment) this);
    }
  }
}
