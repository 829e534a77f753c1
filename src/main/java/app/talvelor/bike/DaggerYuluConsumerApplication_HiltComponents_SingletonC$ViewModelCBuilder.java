/*
 * Collects a SavedStateHandle and a ViewModelLifecycle for a view model component, then creates
 * that component. Both setters must be called before build(), which throws if either value is
 * missing. The new component receives the singleton component and the activity-retained component
 * captured here, plus the saved state handle. This gives view models access to shared singletons
 * and to state scoped to their activity.
 */
package app.talvelor.bike;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

final class DaggerYuluConsumerApplication_HiltComponents_SingletonC$ViewModelCBuilder implements YuluConsumerApplication_HiltComponents$ViewModelC.Builder {
    public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

    public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponent;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public DaggerYuluConsumerApplication_HiltComponents_SingletonC$ViewModelCBuilder(DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponentParam, DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponentParam) {
        this.singletonComponent = singletonComponentParam;
        this.activityRetainedComponent = activityRetainedComponentParam;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandleParam) {
        // Null is rejected immediately, and the builder returns itself so calls can be chained.
        this.savedStateHandle = Preconditions.checkNotNull(savedStateHandleParam);
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(
            ViewModelLifecycle viewModelLifecycleParam) {
        // Like the handle, the lifecycle may not be null, and the call returns the builder for
        // chaining.
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycleParam);
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        // Both checks run before construction, so a missing handle or lifecycle fails with an
        // exception naming the absent type.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new DaggerYuluConsumerApplication_HiltComponents_SingletonC$ViewModelCImpl(singletonComponent,
                activityRetainedComponent, savedStateHandle);
    }
}
