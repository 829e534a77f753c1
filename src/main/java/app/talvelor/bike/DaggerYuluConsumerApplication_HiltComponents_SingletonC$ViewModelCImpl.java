/*
 * Supplies the view models of one view-model scope, each built from objects held by the singleton
 * component. The constructor wraps each of 25 view model types in a SwitchingProvider tagged with
 * an integer id. getHiltViewModelMap publishes those providers under the fully qualified class
 * name of the type each one builds. Nothing is constructed until a provider's get() runs; it then
 * switches on its id, pulls Retrofit, API interfaces, LocalStorage, OndcRepository and other
 * shared objects from the singleton component, and returns a new view model. The id passed in the
 * constructor, the case label in get() and the map key must all name the same class.
 */
package app.talvelor.bike;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.talvelor.bike.data.ltrphotos.LtrPhotoUploadRepository;
import app.talvelor.bike.data.stories.StoriesRepository;
import app.talvelor.bike.di.ConnectivityObserver;
import app.talvelor.bike.di.ConnectivityUtils;
import app.talvelor.bike.logistics.di.LogisticsPermissionChecker;
import app.talvelor.bike.logistics.di.RingtoneHelper;
import app.talvelor.bike.logistics.domain.repository.OndcRepository;
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel;
import app.talvelor.bike.logistics.ui.screens.homepage.OndcHomePageViewModel;
import app.talvelor.bike.logistics.ui.screens.orderpage.OndcMapViewModel;
import app.talvelor.bike.logistics.ui.screens.orderpage.OrderPageViewModel;
import app.talvelor.bike.logistics.ui.screens.payments.EarningHistoryViewModel;
import app.talvelor.bike.logistics.ui.screens.payments.PayoutDetailViewModel;
import app.talvelor.bike.logistics.ui.screens.payments.WithdrawalMoneyViewModel;
import app.talvelor.bike.network.ConnectivityViewModel;
import app.talvelor.bike.repository.NotificationRepository;
import app.talvelor.bike.retrofit.apis.HomePageApis;
import app.talvelor.bike.retrofit.apis.KycApis;
import app.talvelor.bike.retrofit.apis.LtrPhotoUploadApis;
import app.talvelor.bike.retrofit.apis.NotificationsApi;
import app.talvelor.bike.retrofit.apis.ReferralApis;
import app.talvelor.bike.retrofit.apis.RentalLandingApis;
import app.talvelor.bike.services.LocationTrackingServiceViewModel;
import app.talvelor.bike.ui.dashboard.destinationsearch.repo.HomePageRepo;
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomePageViewModel;
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.MapWithJourneyViewModel;
import app.talvelor.bike.ui.endRideShared.QuickRideEndApis;
import app.talvelor.bike.ui.endRideShared.QuickRideEndRepository;
import app.talvelor.bike.ui.endRideShared.QuickRideEndViewModel;
import app.talvelor.bike.ui.kyc.repository.KycRepo;
import app.talvelor.bike.ui.kyc.viewModels.KycViewModel;
import app.talvelor.bike.ui.ltr.photouplaod.VehiclePhotosViewModel;
import app.talvelor.bike.ui.ltr.repository.RentalLandingRepository;
import app.talvelor.bike.ui.ltr.viewModels.BatterySwapViewModel;
import app.talvelor.bike.ui.ltr.viewModels.RentalLandingPageViewModel;
import app.talvelor.bike.ui.ltr.viewModels.RentalLandingViewModel;
import app.talvelor.bike.ui.ltr.viewModels.SwapStationViewModel;
import app.talvelor.bike.ui.referAndEarn.repo.LeaderboardRepository;
import app.talvelor.bike.ui.referAndEarn.repo.ReferAndEarnRepository;
import app.talvelor.bike.ui.referAndEarn.viewmodel.CreateReferralViewModel;
import app.talvelor.bike.ui.referAndEarn.viewmodel.LeaderboardViewModel;
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsViewModel;
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralsListViewModel;
import app.talvelor.bike.ui.rentaloffline.RentalOfflineViewModel;
import app.talvelor.bike.ui.stories.StoriesViewModel;
import app.talvelor.bike.ui.wynn.interfaces.AutoPayApis;
import app.talvelor.bike.ui.wynn.repo.AutoPayRepository;
import app.talvelor.bike.ui.wynn.viewmodels.AutoPayViewModel;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.SecureSharedPreferences;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The ViewModelComponent for {@link DaggerYuluConsumerApplication_HiltComponents_SingletonC}.
 */
final class DaggerYuluConsumerApplication_HiltComponents_SingletonC$ViewModelCImpl
    extends YuluConsumerApplication_HiltComponents$ViewModelC {
  /**
   * Holds this scope's saved state; of the 25 branches in SwitchingProvider.get(), only case 9
   * (LogisticsSharedViewModel) reads it.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * The singleton component that every branch draws from. SwitchingProvider holds this same object
   * twice, directly and through viewModelCImpl.singletonCImpl, because the constructor passes it
   * to each provider alongside this.
   */
  public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Each Provider field below is assigned once in the constructor and read by getHiltViewModelMap;
   * holding the provider builds no view model.
   */
  public Provider<AutoPayViewModel> autoPayViewModelProvider;

  public Provider<BatterySwapViewModel> batterySwapViewModelProvider;

  public Provider<ConnectivityViewModel> connectivityViewModelProvider;

  public Provider<CreateReferralViewModel> createReferralViewModelProvider;

  public Provider<EarningHistoryViewModel> earningHistoryViewModelProvider;

  public Provider<HomePageViewModel> homePageViewModelProvider;

  public Provider<KycViewModel> kycViewModelProvider;

  public Provider<LeaderboardViewModel> leaderboardViewModelProvider;

  public Provider<LocationTrackingServiceViewModel> locationTrackingServiceViewModelProvider;

  public Provider<LogisticsSharedViewModel> logisticsSharedViewModelProvider;

  public Provider<MapWithJourneyViewModel> mapWithJourneyViewModelProvider;

  public Provider<OndcHomePageViewModel> ondcHomePageViewModelProvider;

  public Provider<OndcMapViewModel> ondcMapViewModelProvider;

  public Provider<OrderPageViewModel> orderPageViewModelProvider;

  public Provider<PayoutDetailViewModel> payoutDetailViewModelProvider;

  public Provider<QuickRideEndViewModel> quickRideEndViewModelProvider;

  public Provider<ReferralBenefitsViewModel> referralBenefitsViewModelProvider;

  public Provider<ReferralsListViewModel> referralsListViewModelProvider;

  public Provider<RentalLandingPageViewModel> rentalLandingPageViewModelProvider;

  public Provider<RentalLandingViewModel> rentalLandingViewModelProvider;

  public Provider<RentalOfflineViewModel> rentalOfflineViewModelProvider;

  public Provider<StoriesViewModel> storiesViewModelProvider;

  public Provider<SwapStationViewModel> swapStationViewModelProvider;

  public Provider<VehiclePhotosViewModel> vehiclePhotosViewModelProvider;

  public Provider<WithdrawalMoneyViewModel> withdrawalMoneyViewModelProvider;

  public DaggerYuluConsumerApplication_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam) {
    this.singletonCImpl = singletonCImpl;

    this.savedStateHandle = savedStateHandleParam;
    // The third argument is the case label in SwitchingProvider.get(), so id 0 here runs case 0
    // and yields an AutoPayViewModel. The ids run 0 to 24 in the same order as the fields. If an
    // id here and its case drift apart, the provider returns another class, and the unchecked cast
    // lets it through until a ClassCastException where the result is used as T.
    this.autoPayViewModelProvider = new SwitchingProvider<AutoPayViewModel>(singletonCImpl, this, 0);
    this.batterySwapViewModelProvider = new SwitchingProvider<BatterySwapViewModel>(singletonCImpl, this, 1);
    this.connectivityViewModelProvider = new SwitchingProvider<ConnectivityViewModel>(singletonCImpl, this, 2);
    this.createReferralViewModelProvider = new SwitchingProvider<CreateReferralViewModel>(singletonCImpl, this, 3);
    this.earningHistoryViewModelProvider = new SwitchingProvider<EarningHistoryViewModel>(singletonCImpl, this, 4);
    this.homePageViewModelProvider = new SwitchingProvider<HomePageViewModel>(singletonCImpl, this, 5);
    this.kycViewModelProvider = new SwitchingProvider<KycViewModel>(singletonCImpl, this, 6);
    this.leaderboardViewModelProvider = new SwitchingProvider<LeaderboardViewModel>(singletonCImpl, this, 7);
    this.locationTrackingServiceViewModelProvider = new SwitchingProvider<LocationTrackingServiceViewModel>(singletonCImpl, this, 8);
    this.logisticsSharedViewModelProvider = new SwitchingProvider<LogisticsSharedViewModel>(singletonCImpl, this, 9);
    this.mapWithJourneyViewModelProvider = new SwitchingProvider<MapWithJourneyViewModel>(singletonCImpl, this, 10);
    this.ondcHomePageViewModelProvider = new SwitchingProvider<OndcHomePageViewModel>(singletonCImpl, this, 11);
    this.ondcMapViewModelProvider = new SwitchingProvider<OndcMapViewModel>(singletonCImpl, this, 12);
    this.orderPageViewModelProvider = new SwitchingProvider<OrderPageViewModel>(singletonCImpl, this, 13);
    this.payoutDetailViewModelProvider = new SwitchingProvider<PayoutDetailViewModel>(singletonCImpl, this, 14);
    this.quickRideEndViewModelProvider = new SwitchingProvider<QuickRideEndViewModel>(singletonCImpl, this, 15);
    this.referralBenefitsViewModelProvider = new SwitchingProvider<ReferralBenefitsViewModel>(singletonCImpl, this, 16);
    this.referralsListViewModelProvider = new SwitchingProvider<ReferralsListViewModel>(singletonCImpl, this, 17);
    this.rentalLandingPageViewModelProvider = new SwitchingProvider<RentalLandingPageViewModel>(singletonCImpl, this, 18);
    this.rentalLandingViewModelProvider = new SwitchingProvider<RentalLandingViewModel>(singletonCImpl, this, 19);
    this.rentalOfflineViewModelProvider = new SwitchingProvider<RentalOfflineViewModel>(singletonCImpl, this, 20);
    this.storiesViewModelProvider = new SwitchingProvider<StoriesViewModel>(singletonCImpl, this, 21);
    this.swapStationViewModelProvider = new SwitchingProvider<SwapStationViewModel>(singletonCImpl, this, 22);
    this.vehiclePhotosViewModelProvider = new SwitchingProvider<VehiclePhotosViewModel>(singletonCImpl, this, 23);
    this.withdrawalMoneyViewModelProvider = new SwitchingProvider<WithdrawalMoneyViewModel>(singletonCImpl, this, 24);
  }

  @Override
  public final ImmutableMap getHiltViewModelMap() {
    // Keys are fully qualified class-name strings, so renaming or moving a view model class needs
    // the matching key changed here. The 25 entries match the expected size given to the builder.
    // Guava's build() throws IllegalArgumentException if a key was put twice, and put rejects a
    // null provider with NullPointerException. The values are providers, not instances, so reading
    // the map creates no view model.
    return ImmutableMap.builderWithExpectedSize(25).put("app.talvelor.bike.ui.wynn.viewmodels.AutoPayViewModel", autoPayViewModelProvider).put("app.talvelor.bike.ui.ltr.viewModels.BatterySwapViewModel", batterySwapViewModelProvider).put("app.talvelor.bike.network.ConnectivityViewModel", connectivityViewModelProvider).put("app.talvelor.bike.ui.referAndEarn.viewmodel.CreateReferralViewModel", createReferralViewModelProvider).put("app.talvelor.bike.logistics.ui.screens.payments.EarningHistoryViewModel", earningHistoryViewModelProvider).put("app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomePageViewModel", homePageViewModelProvider).put("app.talvelor.bike.ui.kyc.viewModels.KycViewModel", kycViewModelProvider).put("app.talvelor.bike.ui.referAndEarn.viewmodel.LeaderboardViewModel", leaderboardViewModelProvider).put("app.talvelor.bike.services.LocationTrackingServiceViewModel", locationTrackingServiceViewModelProvider).put("app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel", logisticsSharedViewModelProvider).put("app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.MapWithJourneyViewModel", mapWithJourneyViewModelProvider).put("app.talvelor.bike.logistics.ui.screens.homepage.OndcHomePageViewModel", ondcHomePageViewModelProvider).put("app.talvelor.bike.logistics.ui.screens.orderpage.OndcMapViewModel", ondcMapViewModelProvider).put("app.talvelor.bike.logistics.ui.screens.orderpage.OrderPageViewModel", orderPageViewModelProvider).put("app.talvelor.bike.logistics.ui.screens.payments.PayoutDetailViewModel", payoutDetailViewModelProvider).put("app.talvelor.bike.ui.endRideShared.QuickRideEndViewModel", quickRideEndViewModelProvider).put("app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsViewModel", referralBenefitsViewModelProvider).put("app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralsListViewModel", referralsListViewModelProvider).put("app.talvelor.bike.ui.ltr.viewModels.RentalLandingPageViewModel", rentalLandingPageViewModelProvider).put("app.talvelor.bike.ui.ltr.viewModels.RentalLandingViewModel", rentalLandingViewModelProvider).put("app.talvelor.bike.ui.rentaloffline.RentalOfflineViewModel", rentalOfflineViewModelProvider).put("app.talvelor.bike.ui.stories.StoriesViewModel", storiesViewModelProvider).put("app.talvelor.bike.ui.ltr.viewModels.SwapStationViewModel", swapStationViewModelProvider).put("app.talvelor.bike.ui.ltr.photouplaod.VehiclePhotosViewModel", vehiclePhotosViewModelProvider).put("app.talvelor.bike.logistics.ui.screens.payments.WithdrawalMoneyViewModel", withdrawalMoneyViewModelProvider).build();
  }

  @Override
  public final ImmutableMap getHiltViewModelAssistedMap() {
    // Empty, so none of these 25 view models is offered through an assisted factory; each one is
    // reached only through the providers in getHiltViewModelMap.
    return ImmutableMap.<String, Object>of();
  }

  /**
   * One Provider class serves all 25 view model types; the int id, not the class, decides which
   * type get() builds.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    /**
     * The enclosing scope; branches read savedStateHandle and singletonCImpl through it.
     */
    public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl;

    /**
     * Valid range is 0 to 24; any other value is accepted by the constructor and fails only when
     * get() reaches the default branch.
     */
    public final int id;

    public SwitchingProvider(
        DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
        DaggerYuluConsumerApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl,
        int id) {
      this.singletonCImpl = singletonCImpl;
      this.viewModelCImpl = viewModelCImpl;
      this.id = id;
    }

    /**
     * Every call constructs a new view model and, where one is needed, a new repository around an
     * API interface. Nothing is cached here, so two calls on the same provider return two distinct
     * objects.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Each case label below pairs with exactly one SwitchingProvider created in the
      // ViewModelCImpl constructor.
      switch (id) {
        case 0: { // app.talvelor.bike.ui.wynn.viewmodels.AutoPayViewModel
          // The Retrofit-backed branches 0, 3, 5, 6, 7, 15, 16, 17, 18, 22 and 23 share one
          // pattern. Each takes Retrofit from the singleton's retrofitProvider, asks networkModule
          // for an API interface, null-checks it and wraps it in a repository. They reach the
          // component through viewModelCImpl.singletonCImpl, which is the same object as this
          // provider's singletonCImpl.
          DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl component = viewModelCImpl.singletonCImpl;
          Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
          AutoPayApis apis = component.networkModule.provideAutoPayApis(retrofit);
          // checkNotNullFromProvides throws NullPointerException if provideAutoPayApis returned
          // null, so a null API interface fails here instead of later inside the repository.
          Preconditions.checkNotNullFromProvides(apis);
          return (T) new AutoPayViewModel(new AutoPayRepository(apis));
        }

        case 1: { // app.talvelor.bike.ui.ltr.viewModels.BatterySwapViewModel
          // BatterySwapViewModel needs only the singleton component's LocalStorage; no Retrofit or
          // API interface is touched.
          LocalStorage storage = singletonCImpl.getLocalStorage();
          return (T) new BatterySwapViewModel(storage);
        }

        case 2: { // app.talvelor.bike.network.ConnectivityViewModel
          // The application comes through a static accessor on the singleton component, typed as
          // YuluConsumerApplication. Case 23 uses the same accessor, while case 8 takes a plain
          // Application instead.
          YuluConsumerApplication application = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.getYuluConsumerApplication(singletonCImpl);
          return (T) new ConnectivityViewModel(application);
        }

        case 3: { // app.talvelor.bike.ui.referAndEarn.viewmodel.CreateReferralViewModel
          // Cases 3, 7, 16 and 17 all obtain ReferralApis. Cases 3, 16 and 17 each wrap it in a
          // fresh ReferAndEarnRepository and case 7 in a LeaderboardRepository, so these view
          // models never share a repository object created here.
          DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl component = viewModelCImpl.singletonCImpl;
          Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
          ReferralApis apis = component.networkModule.provideReferralApis(retrofit);
          Preconditions.checkNotNullFromProvides(apis);
          return (T) new CreateReferralViewModel(new ReferAndEarnRepository(apis));
        }

        case 4: { // app.talvelor.bike.logistics.ui.screens.payments.EarningHistoryViewModel
          // OndcRepository comes from createOndcRepository in cases 4, 8, 9, 11, 13, 14 and 24;
          // whether those calls share one instance is decided by the singleton component, not
          // here.
          OndcRepository repository = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.createOndcRepository(singletonCImpl);
          return (T) new EarningHistoryViewModel(repository);
        }

        case 5: { // app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomePageViewModel
          DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl component = viewModelCImpl.singletonCImpl;
          Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
          HomePageApis apis = component.networkModule.provideHomePageApis(retrofit);
          Preconditions.checkNotNullFromProvides(apis);
          return (T) new HomePageViewModel(new HomePageRepo(apis));
        }

        case 6: { // app.talvelor.bike.ui.kyc.viewModels.KycViewModel
          DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl component = viewModelCImpl.singletonCImpl;
          Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
          KycApis apis = component.networkModule.provideKycApis(retrofit);
          Preconditions.checkNotNullFromProvides(apis);
          return (T) new KycViewModel(new KycRepo(apis));
        }

        case 7: { // app.talvelor.bike.ui.referAndEarn.viewmodel.LeaderboardViewModel
          DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl component = viewModelCImpl.singletonCImpl;
          Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
          ReferralApis apis = component.networkModule.provideReferralApis(retrofit);
          Preconditions.checkNotNullFromProvides(apis);
          return (T) new LeaderboardViewModel(new LeaderboardRepository(apis));
        }

        case 8: { // app.talvelor.bike.services.LocationTrackingServiceViewModel
          // Unlike cases 2 and 23, this branch reads the application from applicationContextModule
          // and null-checks it, giving a plain Application. The constructor then takes
          // application, repository and storage in that order.
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule);
          Preconditions.checkNotNullFromProvides(application);
          OndcRepository repository = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.createOndcRepository(singletonCImpl);
          LocalStorage storage = singletonCImpl.getLocalStorage();
          return (T) new LocationTrackingServiceViewModel(application, repository, storage);
        }

        case 9: { // app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
          // The only branch that reads savedStateHandle, so LogisticsSharedViewModel receives the
          // handle this ViewModelCImpl was constructed with.
          SavedStateHandle handle = viewModelCImpl.savedStateHandle;
          OndcRepository repository = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.createOndcRepository(singletonCImpl);
          LocalStorage storage = singletonCImpl.getLocalStorage();
          // The permission checker and the connectivity observer come from singleton providers;
          // case 11 reads the same connectivityObserverProvider.
          LogisticsPermissionChecker checker = (LogisticsPermissionChecker) singletonCImpl.logisticsPermissionCheckerProvider.get();
          ConnectivityObserver observer = (ConnectivityObserver) singletonCImpl.connectivityObserverProvider.get();
          return (T) new LogisticsSharedViewModel(handle, repository, storage, checker, observer);
        }

        // No dependencies, so this branch, like cases 12 and 19, only calls the no-argument
        // constructor.
        case 10: // app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.MapWithJourneyViewModel
        return (T) new MapWithJourneyViewModel();

        case 11: { // app.talvelor.bike.logistics.ui.screens.homepage.OndcHomePageViewModel
          OndcRepository repository = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.createOndcRepository(singletonCImpl);
          LocalStorage storage = singletonCImpl.getLocalStorage();
          // ringtoneHelperProvider is read only by this branch.
          RingtoneHelper helper = (RingtoneHelper) singletonCImpl.ringtoneHelperProvider.get();
          ConnectivityObserver observer = (ConnectivityObserver) singletonCImpl.connectivityObserverProvider.get();
          return (T) new OndcHomePageViewModel(repository, storage, helper, observer);
        }

        case 12: // app.talvelor.bike.logistics.ui.screens.orderpage.OndcMapViewModel
        return (T) new OndcMapViewModel();

        case 13: { // app.talvelor.bike.logistics.ui.screens.orderpage.OrderPageViewModel
          OndcRepository repository = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.createOndcRepository(singletonCImpl);
          return (T) new OrderPageViewModel(repository);
        }

        case 14: { // app.talvelor.bike.logistics.ui.screens.payments.PayoutDetailViewModel
          OndcRepository repository = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.createOndcRepository(singletonCImpl);
          return (T) new PayoutDetailViewModel(repository);
        }

        case 15: { // app.talvelor.bike.ui.endRideShared.QuickRideEndViewModel
          DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl component = viewModelCImpl.singletonCImpl;
          Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
          QuickRideEndApis apis = component.networkModule.provideQuickRideEndApis(retrofit);
          Preconditions.checkNotNullFromProvides(apis);
          return (T) new QuickRideEndViewModel(new QuickRideEndRepository(apis));
        }

        case 16: { // app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsViewModel
          DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl component = viewModelCImpl.singletonCImpl;
          Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
          ReferralApis apis = component.networkModule.provideReferralApis(retrofit);
          Preconditions.checkNotNullFromProvides(apis);
          return (T) new ReferralBenefitsViewModel(new ReferAndEarnRepository(apis));
        }

        case 17: { // app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralsListViewModel
          DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl component = viewModelCImpl.singletonCImpl;
          Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
          ReferralApis apis = component.networkModule.provideReferralApis(retrofit);
          Preconditions.checkNotNullFromProvides(apis);
          return (T) new ReferralsListViewModel(new ReferAndEarnRepository(apis));
        }

        case 18: { // app.talvelor.bike.ui.ltr.viewModels.RentalLandingPageViewModel
          DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl component = viewModelCImpl.singletonCImpl;
          Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
          RentalLandingApis apis = component.networkModule.provideRentalLandingApis(retrofit);
          Preconditions.checkNotNullFromProvides(apis);
          return (T) new RentalLandingPageViewModel(new RentalLandingRepository(apis));
        }

        case 19: // app.talvelor.bike.ui.ltr.viewModels.RentalLandingViewModel
        return (T) new RentalLandingViewModel();

        case 20: { // app.talvelor.bike.ui.rentaloffline.RentalOfflineViewModel
          // Draws only on singleton providers; this branch uses neither Retrofit nor LocalStorage.
          SecureSharedPreferences preferences = (SecureSharedPreferences) singletonCImpl.secureSharedPreferencesProvider.get();
          ConnectivityUtils utils = (ConnectivityUtils) singletonCImpl.connectivityUtilsProvider.get();
          return (T) new RentalOfflineViewModel(preferences, utils);
        }

        case 21: { // app.talvelor.bike.ui.stories.StoriesViewModel
          // The repository comes from getStoriesRepository on the singleton component, which only
          // this branch calls.
          StoriesRepository repository = singletonCImpl.getStoriesRepository();
          return (T) new StoriesViewModel(repository);
        }

        case 22: { // app.talvelor.bike.ui.ltr.viewModels.SwapStationViewModel
          // The constructor runs before notificationRepository is assigned below, so any code in
          // SwapStationViewModel's constructor or field initializers sees that field unset.
          SwapStationViewModel model = new SwapStationViewModel();
          DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl component = viewModelCImpl.singletonCImpl;
          Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
          NotificationsApi api = component.networkModule.provideNotificationsApi(retrofit);
          Preconditions.checkNotNullFromProvides(api);
          // the repository is injected into the field, not through the constructor
          model.notificationRepository = new NotificationRepository(api);
          return (T) model;
        }

        case 23: { // app.talvelor.bike.ui.ltr.photouplaod.VehiclePhotosViewModel
          DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl component = viewModelCImpl.singletonCImpl;
          Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
          LtrPhotoUploadApis apis = component.networkModule.provideLtrPhotoUploadApis(retrofit);
          Preconditions.checkNotNullFromProvides(apis);
          LtrPhotoUploadRepository repository = new LtrPhotoUploadRepository(apis);
          // The repository goes first and the application second, the order
          // VehiclePhotosViewModel's constructor expects.
          YuluConsumerApplication application = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.getYuluConsumerApplication(singletonCImpl);
          return (T) new VehiclePhotosViewModel(repository, application);
        }

        case 24: { // app.talvelor.bike.logistics.ui.screens.payments.WithdrawalMoneyViewModel
          OndcRepository repository = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.createOndcRepository(singletonCImpl);
          return (T) new WithdrawalMoneyViewModel(repository);
        }

        // Reached only for an id outside 0 to 24; the AssertionError carries that id as its
        // message, so id 25 fails with "25".
        default: throw new AssertionError(id);
      }
    }
  }
}
