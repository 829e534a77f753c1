/*
 * Gathers the saved-state holder that an activity-retained component requires, then builds that
 * component beneath the singleton component passed in at construction. savedStateHandleHolder()
 * must be called with a non-null value before build().
 */
package app.talvelor.bike;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

final class DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder implements YuluConsumerApplication_HiltComponents$ActivityRetainedC.Builder {
  public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public SavedStateHandleHolder savedStateHandleHolder;

  public DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder(
      DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public final ActivityRetainedComponentBuilder savedStateHandleHolder(
      SavedStateHandleHolder savedStateHandleHolder) {
    // A null holder throws NullPointerException here; the method returns this for chaining.
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public final ActivityRetainedComponent build() {
    // If the holder was never set, this throws IllegalStateException naming
    // SavedStateHandleHolder, so no component is built without it.
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    return new DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonCImpl);
  }
}
