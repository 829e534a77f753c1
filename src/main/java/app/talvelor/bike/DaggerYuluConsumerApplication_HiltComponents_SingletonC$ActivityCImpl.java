/*
 * Acts as the per-activity dependency container: it fills fields on the supported activity types
 * from the singleton component, and hands out builders for view-model and fragment components
 * beneath it. The singleton and activity-retained components come in through the constructor and
 * pass unchanged to every child builder, so all children of one activity share the same parents.
 * View-model support runs through getViewModelKeys, which lists the key of every view model this
 * container may create, and getHiltInternalFactoryFactory, which pairs those keys with a fresh
 * view-model builder. Each inject method writes straight into fields of the given activity and
 * reads nothing back from it.
 */
package app.talvelor.bike;

import android.app.Activity;

import app.talvelor.bike.di.ConnectivityObserver;
import app.talvelor.bike.lease.LeaseBaseActivity;
import app.talvelor.bike.lease.LeaseBaseActivity_MembersInjector;
import app.talvelor.bike.logistics.di.LogisticsPermissionChecker;
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity;
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel_HiltModules$KeyModule;
import app.talvelor.bike.logistics.ui.screens.homepage.OndcHomePageViewModel_HiltModules$KeyModule;
import app.talvelor.bike.logistics.ui.screens.orderpage.OndcMapViewModel_HiltModules$KeyModule;
import app.talvelor.bike.logistics.ui.screens.orderpage.OrderPageViewModel_HiltModules$KeyModule;
import app.talvelor.bike.logistics.ui.screens.payments.EarningHistoryViewModel_HiltModules$KeyModule;
import app.talvelor.bike.logistics.ui.screens.payments.PayoutDetailViewModel_HiltModules$KeyModule;
import app.talvelor.bike.logistics.ui.screens.payments.WithdrawalMoneyViewModel_HiltModules$KeyModule;
import app.talvelor.bike.network.ConnectivityViewModel_HiltModules$KeyModule;
import app.talvelor.bike.services.LocationTrackingServiceViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity;
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomePageViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.MapWithJourneyViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.endRideShared.QuickRideEndViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.kyc.viewModels.KycViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.ltr.LtrBaseActivity;
import app.talvelor.bike.ui.ltr.RentalLandingActivity;
import app.talvelor.bike.ui.ltr.fragments.LtrEndAtYzActivity;
import app.talvelor.bike.ui.ltr.photouplaod.VehiclePhotosActivity;
import app.talvelor.bike.ui.ltr.photouplaod.VehiclePhotosViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.ltr.viewModels.BatterySwapViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.ltr.viewModels.RentalLandingPageViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.ltr.viewModels.RentalLandingViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.ltr.viewModels.SwapStationViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.onboarding.OnBoardingActivity;
import app.talvelor.bike.ui.referAndEarn.ReferAndEarnActivity;
import app.talvelor.bike.ui.referAndEarn.viewmodel.CreateReferralViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.referAndEarn.viewmodel.LeaderboardViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralsListViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.rentaloffline.RentalOfflineActivity;
import app.talvelor.bike.ui.rentaloffline.RentalOfflineViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.stories.StoriesActivity;
import app.talvelor.bike.ui.stories.StoriesViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.wynn.viewmodels.AutoPayViewModel_HiltModules$KeyModule;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.Preconditions;

final class DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityCImpl extends YuluConsumerApplication_HiltComponents$ActivityC {
  public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Self-reference kept so child builders, such as the fragment builder, receive this exact
   * component as their activity-level parent.
   */
  public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;

  /**
   * The activity this component was built for; the constructor stores it as given, and the builder
   * path has already rejected null before reaching here.
   */
  public final Activity activity;

  public DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityCImpl(
      DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      Activity activity) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activity = activity;
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // The key set is rebuilt on every call rather than cached, so each factory gets its own
    // immutable set built from the six named keys plus the nineteen in the array.
    ImmutableSet<String> viewModelKeys = getViewModelKeys();
    // A new view-model builder for each factory; it is given only the singleton and retained
    // parents, not this activity component.
    DaggerYuluConsumerApplication_HiltComponents_SingletonC$ViewModelCBuilder builder = new DaggerYuluConsumerApplication_HiltComponents_SingletonC$ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, builder);
  }

  @Override
  public final ImmutableSet<String> getViewModelKeys() {
    // Each key provider is called and then null-checked, so a provider that returns null fails
    // here with a NullPointerException about the provides contract rather than later inside
    // ImmutableSet.of.
    String autoPayKey = AutoPayViewModel_HiltModules$KeyModule.provideViewModelKey();
    Preconditions.checkNotNullFromProvides(autoPayKey);
    String batterySwapKey = BatterySwapViewModel_HiltModules$KeyModule.provideKey();
    Preconditions.checkNotNullFromProvides(batterySwapKey);
    String connectivityKey = ConnectivityViewModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(connectivityKey);
    String createReferralKey = CreateReferralViewModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(createReferralKey);
    String earningHistoryKey = EarningHistoryViewModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(earningHistoryKey);
    String homePageKey = HomePageViewModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(homePageKey);
    // Holds the remaining keys for the varargs tail of ImmutableSet.of; its length of 19 must
    // match the assignments below, indexes 0 through 18, because an unfilled slot would stay null
    // and make ImmutableSet.of throw.
    String[] otherKeys = new String[19];
    Preconditions.checkNotNullFromProvides(otherKeys[0] = KycViewModel_HiltModules$KeyModule.provideKey());
    Preconditions.checkNotNullFromProvides(otherKeys[1] = LeaderboardViewModel_HiltModules$KeyModule.provide());
    Preconditions.checkNotNullFromProvides(otherKeys[2] = LocationTrackingServiceViewModel_HiltModules$KeyModule.provide());
    Preconditions.checkNotNullFromProvides(otherKeys[3] = LogisticsSharedViewModel_HiltModules$KeyModule.provide());
    Preconditions.checkNotNullFromProvides(otherKeys[4] = MapWithJourneyViewModel_HiltModules$KeyModule.provide());
    Preconditions.checkNotNullFromProvides(otherKeys[5] = OndcHomePageViewModel_HiltModules$KeyModule.provide());
    Preconditions.checkNotNullFromProvides(otherKeys[6] = OndcMapViewModel_HiltModules$KeyModule.provide());
    Preconditions.checkNotNullFromProvides(otherKeys[7] = OrderPageViewModel_HiltModules$KeyModule.provide());
    Preconditions.checkNotNullFromProvides(otherKeys[8] = PayoutDetailViewModel_HiltModules$KeyModule.provide());
    Preconditions.checkNotNullFromProvides(otherKeys[9] = QuickRideEndViewModel_HiltModules$KeyModule.provide());
    Preconditions.checkNotNullFromProvides(otherKeys[10] = ReferralBenefitsViewModel_HiltModules$KeyModule.provide());
    Preconditions.checkNotNullFromProvides(otherKeys[11] = ReferralsListViewModel_HiltModules$KeyModule.provide());
    Preconditions.checkNotNullFromProvides(otherKeys[12] = RentalLandingPageViewModel_HiltModules$KeyModule.provideKey());
    Preconditions.checkNotNullFromProvides(otherKeys[13] = RentalLandingViewModel_HiltModules$KeyModule.provideKey());
    Preconditions.checkNotNullFromProvides(otherKeys[14] = RentalOfflineViewModel_HiltModules$KeyModule.provide());
    Preconditions.checkNotNullFromProvides(otherKeys[15] = StoriesViewModel_HiltModules$KeyModule.provide());
    Preconditions.checkNotNullFromProvides(otherKeys[16] = SwapStationViewModel_HiltModules$KeyModule.provideKey());
    Preconditions.checkNotNullFromProvides(otherKeys[17] = VehiclePhotosViewModel_HiltModules$KeyModule.provide());
    Preconditions.checkNotNullFromProvides(otherKeys[18] = WithdrawalMoneyViewModel_HiltModules$KeyModule.provide());
    // ImmutableSet.of keeps insertion order and drops duplicates, so with 6 named keys and 19
    // array keys the set holds at most 25 entries; adding a view model means adding its key here
    // and growing the array to match.
    return ImmutableSet.of(autoPayKey, batterySwapKey, connectivityKey, createReferralKey, earningHistoryKey, homePageKey, otherKeys);
  }

  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Unlike getHiltInternalFactoryFactory, this hands back a bare builder with no key set, and
    // each call creates a new one.
    return new DaggerYuluConsumerApplication_HiltComponents_SingletonC$ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    // Passing activityCImpl as well as the two parents makes this activity component the parent
    // scope of every fragment component built from the result.
    return new DaggerYuluConsumerApplication_HiltComponents_SingletonC$FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  @Override
  public final void inject(LtrBaseActivity instance) {
    // Reads the observer from the singleton's provider on each injection, so whether every
    // activity sees the same observer depends on how that provider is built; the cast narrows the
    // provider's value to the field type.
    instance.injectConnectivityObserver = (ConnectivityObserver) singletonCImpl.connectivityObserverProvider.get();
    // Local storage comes from a singleton accessor method rather than a provider field, so it is
    // fetched by a direct call on each injection.
    instance.injectLocalStorage = singletonCImpl.getLocalStorage();
  }

  @Override
  public final void injectActivity(OnBoardingActivity instance) {
    // The onboarding activity needs only local storage; nothing else on it is set here.
    instance.localStorage = singletonCImpl.getLocalStorage();
  }

  @Override
  public final void injectVehiclePhotosActivity(VehiclePhotosActivity instance) {
    instance.injectLocalStorage = singletonCImpl.getLocalStorage();
  }

  @Override
  public final void inject(RentalLandingActivity instance) {
    // Sets only the connectivity observer; this activity type gets no local storage from this
    // component.
    instance.connectivityObserver = (ConnectivityObserver) singletonCImpl.connectivityObserverProvider.get();
  }

  @Override
  public final void injectMapWithJourneyActivity(MapWithJourneyActivity instance) {
    instance.connectivityObserver = (ConnectivityObserver) singletonCImpl.connectivityObserverProvider.get();
    instance.localStorage = singletonCImpl.getLocalStorage();
  }

  @Override
  public final void inject(LeaseBaseActivity instance) {
    // Unlike the other inject methods, this one writes through the static members-injector helper
    // for the lease base activity instead of assigning the field directly.
    LeaseBaseActivity_MembersInjector.injectConnectivityObserver(instance, (ConnectivityObserver) singletonCImpl.connectivityObserverProvider.get());
  }

  @Override
  public final void injectStoriesActivity(StoriesActivity instance) {
    // getStoriesRepository is called on every injection, so each activity gets the result of a
    // new call instead of a cached field.
    instance.repository = singletonCImpl.getStoriesRepository();
    instance.localStorage = singletonCImpl.getLocalStorage();
  }

  @Override
  public final void inject(RentalOfflineActivity instance) {
    instance.connectivityObserver = (ConnectivityObserver) singletonCImpl.connectivityObserverProvider.get();
  }

  @Override
  public final void injectReferAndEarnActivity(ReferAndEarnActivity instance) {
    // The application object is fetched through a static accessor on the singleton component that
    // takes the component itself as its argument.
    instance.consumerApplication = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.getYuluConsumerApplication(singletonCImpl);
  }

  @Override
  public final void inject(LtrEndAtYzActivity instance) {
    instance.consumerApplication = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.getYuluConsumerApplication(singletonCImpl);
  }

  @Override
  public final void injectLogisticsHomeActivity(LogisticsHomeActivity instance) {
    instance.connectivityObserver = (ConnectivityObserver) singletonCImpl.connectivityObserverProvider.get();
    // Both values come from separate singleton providers read one after the other; neither depends
    // on the other, so their order does not matter.
    instance.permissionChecker = (LogisticsPermissionChecker) singletonCImpl.logisticsPermissionCheckerProvider.get();
  }
}
