/*
 * Base fragment that wires in Hilt: it creates the fragment's component lazily, wraps the host
 * context so lookups go through that component, and injects the ServerDownDialogFragment subclass
 * on first attach. Both onAttach overloads ensure the wrapper first and then inject behind the
 * injected flag, so whichever overload runs, injection happens once per instance. getContext,
 * onGetLayoutInflater and the view model factory all hand out the component-aware versions instead
 * of the plain ones.
 */
package app.talvelor.bike.dialogs.serverDown;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ServerDownDialogFragment extends Fragment implements GeneratedComponentManager {
    /**
     * volatile so that the double-checked lock in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();

    public ContextWrapper componentContext;
    /**
     * Comes from FragmentGetContextFix; when true, getContext keeps returning the wrapper even
     * after super.getContext() becomes null.
     */
    public boolean contextReady;

    /**
     * Keeps inject to a single run per instance, even when onAttach is called again.
     */
    public boolean injected = false;
    public Hilt_ServerDownDialogFragment() {
        super();
    }
    public Hilt_ServerDownDialogFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The outer null test avoids locking on later calls, and the inner test stops two threads
        // from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once and reused on later attaches, which is why onAttach(Activity)
        // checks that it still belongs to the same activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Returns the Hilt-wrapped context once the fragment is attached.
    @Override
    public final Context getContext() {
        // Before attach, or after detach when the fix flag is false, there is no base context, so
        // this returns null instead of a stale wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A first attach passes because no wrapper exists yet; a kept wrapper from a different
        // activity fails the check.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // The cast requires this instance to be a ServerDownDialogFragment and the component to
        // implement the generated injector.
        if (!injected) {
            injected = true;
            ((ServerDownDialogFragment_GeneratedInjector) this.generatedComponent()).inject((ServerDownDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ServerDownDialogFragment_GeneratedInjector) this.generatedComponent()).inject((ServerDownDialogFragment) this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context gives views inflated for this fragment a
        // context backed by the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
