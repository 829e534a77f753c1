/*
 * Takes the one fragment a fragment-scoped component needs and builds that component under the
 * singleton, activity-retained and activity components given at construction. fragment() must
 * receive a non-null value before build(). The activity component arrives from that activity's
 * fragmentComponentBuilder, so every fragment of one activity shares that parent.
 */
package app.talvelor.bike;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

final class DaggerYuluConsumerApplication_HiltComponents_SingletonC$FragmentCBuilder implements YuluConsumerApplication_HiltComponents$FragmentC.Builder {
  public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  public Fragment fragment;

  public DaggerYuluConsumerApplication_HiltComponents_SingletonC$FragmentCBuilder(
      DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public final FragmentComponentBuilder fragment(
      Fragment fragment) {
    // A null fragment throws NullPointerException at once; returning this lets the call chain into
    // build().
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public final FragmentComponent build() {
    // Without a prior fragment() call this throws IllegalStateException naming Fragment, before
    // any component is made.
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new DaggerYuluConsumerApplication_HiltComponents_SingletonC$FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }
}
