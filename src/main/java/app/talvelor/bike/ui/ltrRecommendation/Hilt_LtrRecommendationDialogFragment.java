/*
 * Base for a bottom-sheet dialog fragment that connects it to Hilt. It lazily creates one
 * FragmentComponentManager, wraps the host context and the layout inflater so inflated views can
 * reach the fragment's component, and injects the LtrRecommendationDialogFragment subclass when it
 * first attaches. Both onAttach overloads set up the context wrapper before injecting, and the
 * injected flag keeps injection to one run even if both overloads fire. The default ViewModel
 * factory is also routed through Hilt so that injected ViewModels can be built.
 */
package app.talvelor.bike.ui.ltrRecommendation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LtrRecommendationDialogFragment extends BottomSheetDialogFragment
        implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    public boolean injected = false;

    public Hilt_LtrRecommendationDialogFragment() {
        super();
    }

    public Hilt_LtrRecommendationDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the volatile field makes a manager built on one thread fully visible to others.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeContextWrapper() {
        // The wrapper is built only once, so later attaches reuse the context captured on the
        // first call.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null, and this returns null instead of the old
        // wrapper; when the fix is disabled, the wrapper from the earlier attach is still
        // returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        Context wrapper = FragmentComponentManager.createContextWrapper(inflater, this);
        // Cloning the inflater onto the wrapper means views inflated by this fragment get the
        // wrapped context rather than the plain activity.
        LayoutInflater _inflater = inflater.cloneInContext(wrapper);
        return _inflater;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // This flag is shared with the other onAttach overload, so the subclass is injected once
        // even when both overloads run.
        if (!injected) {
            injected = true;
            ((LtrRecommendationDialogFragment_GeneratedInjector) generatedComponent()).inject((LtrRecommendationDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The check fails if a wrapper from an earlier attach belongs to a different activity than
        // the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((LtrRecommendationDialogFragment_GeneratedInjector) generatedComponent()).inject((LtrRecommendationDialogFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is used for injectable ViewModels, and the superclass factory serves as
        // the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
