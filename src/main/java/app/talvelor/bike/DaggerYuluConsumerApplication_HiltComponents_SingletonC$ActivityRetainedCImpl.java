/*
 * Sits between the singleton component and each activity component: it creates activity builders
 * that carry both itself and the singleton parent, and it supplies one retained lifecycle object.
 * The nested provider produces the lifecycle lazily on first request, and that object is then
 * reused for the life of this instance.
 */
package app.talvelor.bike;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

final class DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl extends YuluConsumerApplication_HiltComponents$ActivityRetainedC {
  public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;

  public Provider<ActivityRetainedLifecycle> lifecycleProvider;

  public DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl(
      DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
    // DoubleCheck caches the first value and guards its creation with locking, so
    // getActivityRetainedLifecycle returns the same object on every call, even across threads.
    this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>());
  }

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    // Each call yields a new builder, but every one carries this instance, so all activities built
    // through it share one retained lifecycle.
    return new DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return lifecycleProvider.get();
  }

  // Only binding in this component: the retained lifecycle.
  public static final class SwitchingProvider<T> implements Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
  }
}
