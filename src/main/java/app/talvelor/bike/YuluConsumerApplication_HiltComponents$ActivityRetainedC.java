/*
 * Defines the subcomponent that outlives configuration changes of one activity and is the parent
 * of both the activity component and the view-model component. Its builder takes a
 * SavedStateHandleHolder, which the saved-state module turns into a SavedStateHandle for view
 * models. Each KeyModule entry adds one view-model class to the set of keys Hilt uses to decide
 * which view models its factory may build. Control passes from the singleton component, which
 * builds this one, down to activities through the ActivityComponentManager entry point.
 */
package app.talvelor.bike;

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel_HiltModules$KeyModule;
import app.talvelor.bike.logistics.ui.screens.homepage.OndcHomePageViewModel_HiltModules$KeyModule;
import app.talvelor.bike.logistics.ui.screens.orderpage.OndcMapViewModel_HiltModules$KeyModule;
import app.talvelor.bike.logistics.ui.screens.orderpage.OrderPageViewModel_HiltModules$KeyModule;
import app.talvelor.bike.logistics.ui.screens.payments.EarningHistoryViewModel_HiltModules$KeyModule;
import app.talvelor.bike.logistics.ui.screens.payments.PayoutDetailViewModel_HiltModules$KeyModule;
import app.talvelor.bike.logistics.ui.screens.payments.WithdrawalMoneyViewModel_HiltModules$KeyModule;
import app.talvelor.bike.network.ConnectivityViewModel_HiltModules$KeyModule;
import app.talvelor.bike.services.LocationTrackingServiceViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomePageViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.MapWithJourneyViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.endRideShared.QuickRideEndViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.kyc.viewModels.KycViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.ltr.photouplaod.VehiclePhotosViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.ltr.viewModels.BatterySwapViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.ltr.viewModels.RentalLandingPageViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.ltr.viewModels.RentalLandingViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.ltr.viewModels.SwapStationViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.referAndEarn.viewmodel.CreateReferralViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.referAndEarn.viewmodel.LeaderboardViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralsListViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.rentaloffline.RentalOfflineViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.stories.StoriesViewModel_HiltModules$KeyModule;
import app.talvelor.bike.ui.wynn.viewmodels.AutoPayViewModel_HiltModules$KeyModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A view model marked for Hilt injection whose KeyModule is absent from this list would not be
 * recognised as injectable by Hilt's view-model factory. The lifecycle module supplies the
 * retained lifecycle, and the saved-state module derives a SavedStateHandle from the bound holder.
 * The last two builder modules make this the parent of the activity and view-model subcomponents.
 * List order has no meaning to Dagger; it is alphabetical by simple name. The implemented entry
 * points let Hilt fetch the activity builder and the retained lifecycle from this component.
 */
@Subcomponent(
    modules = {
      AutoPayViewModel_HiltModules$KeyModule.class,
      BatterySwapViewModel_HiltModules$KeyModule.class,
      ConnectivityViewModel_HiltModules$KeyModule.class,
      CreateReferralViewModel_HiltModules$KeyModule.class,
      EarningHistoryViewModel_HiltModules$KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      HomePageViewModel_HiltModules$KeyModule.class,
      KycViewModel_HiltModules$KeyModule.class,
      LeaderboardViewModel_HiltModules$KeyModule.class,
      LocationTrackingServiceViewModel_HiltModules$KeyModule.class,
      LogisticsSharedViewModel_HiltModules$KeyModule.class,
      MapWithJourneyViewModel_HiltModules$KeyModule.class,
      OndcHomePageViewModel_HiltModules$KeyModule.class,
      OndcMapViewModel_HiltModules$KeyModule.class,
      OrderPageViewModel_HiltModules$KeyModule.class,
      PayoutDetailViewModel_HiltModules$KeyModule.class,
      QuickRideEndViewModel_HiltModules$KeyModule.class,
      ReferralBenefitsViewModel_HiltModules$KeyModule.class,
      ReferralsListViewModel_HiltModules$KeyModule.class,
      RentalLandingPageViewModel_HiltModules$KeyModule.class,
      RentalLandingViewModel_HiltModules$KeyModule.class,
      RentalOfflineViewModel_HiltModules$KeyModule.class,
      StoriesViewModel_HiltModules$KeyModule.class,
      SwapStationViewModel_HiltModules$KeyModule.class,
      VehiclePhotosViewModel_HiltModules$KeyModule.class,
      WithdrawalMoneyViewModel_HiltModules$KeyModule.class,
      YuluConsumerApplication_HiltComponents$ActivityCBuilderModule.class,
      YuluConsumerApplication_HiltComponents$ViewModelCBuilderModule.class
    }
)
public abstract class YuluConsumerApplication_HiltComponents$ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  // The retained-component manager obtains this builder from the singleton component and supplies
  // the holder before calling build.
  @Subcomponent.Builder
  public interface Builder extends ActivityRetainedComponentBuilder {
    /**
     * Binds the holder that carries the activity's saved state so the saved-state module can
     * derive a SavedStateHandle from it; like any Dagger bound instance, it must be non-null and
     * set before build.
     */
    @Override
    ActivityRetainedComponentBuilder savedStateHandleHolder(@BindsInstance SavedStateHandleHolder savedStateHandleHolder);
  }
}
