/*
 * Collects the one Activity an activity-scoped component needs, then builds that component on top
 * of the shared singleton and activity-retained components. Callers must pass a non-null activity
 * to activity() before build(). The builder holds the two parent components from construction, so
 * every activity component built from it shares them.
 */
package app.talvelor.bike;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

final class DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityCBuilder implements YuluConsumerApplication_HiltComponents$ActivityC.Builder {
  public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  public Activity activity;

  public DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityCBuilder(
      DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public final ActivityComponentBuilder activity(
      Activity activity) {
    // Rejects null at once with a NullPointerException, and returns this so the call can chain
    // straight into build().
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public final ActivityComponent build() {
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
  }
}
