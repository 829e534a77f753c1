/*
 * Defines the Dagger subcomponent that serves one activity and injects each activity class whose
 * injector interface it implements. Its builder receives the Activity instance, which then becomes
 * a binding that every module listed here can use. The module list attaches two children beneath
 * it, the fragment component and the view component, so their builders can be obtained from inside
 * an activity component. It sits under the activity-retained component, whose module list includes
 * this component's builder module.
 */
package app.talvelor.bike;

import android.app.Activity;

import app.talvelor.bike.designSystem.ui.theme.TestHomeScreenActivity_GeneratedInjector;
import app.talvelor.bike.lease.LeaseBaseActivity_GeneratedInjector;
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity_GeneratedInjector;
import app.talvelor.bike.logistics.ui.activites.LogisticsPermissionHandlingActivity_GeneratedInjector;
import app.talvelor.bike.ui.dashboard.ActionsActivity_GeneratedInjector;
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity_GeneratedInjector;
import app.talvelor.bike.ui.kyc.KycActivity_GeneratedInjector;
import app.talvelor.bike.ui.ltr.BatterySwapProcessActivity_GeneratedInjector;
import app.talvelor.bike.ui.ltr.LtrBaseActivity_GeneratedInjector;
import app.talvelor.bike.ui.ltr.RentalLandingActivity_GeneratedInjector;
import app.talvelor.bike.ui.ltr.fragments.LtrEndAtYzActivity_GeneratedInjector;
import app.talvelor.bike.ui.ltr.photouplaod.VehiclePhotosActivity_GeneratedInjector;
import app.talvelor.bike.ui.onboarding.OnBoardingActivity_GeneratedInjector;
import app.talvelor.bike.ui.profileV2.activity.ProfileActivity_GeneratedInjector;
import app.talvelor.bike.ui.referAndEarn.ReferAndEarnActivity_GeneratedInjector;
import app.talvelor.bike.ui.rentaloffline.RentalOfflineActivity_GeneratedInjector;
import app.talvelor.bike.ui.stories.StoriesActivity_GeneratedInjector;
import app.talvelor.bike.ui.wynn.AutoPayPaymentActivity_GeneratedInjector;
import app.talvelor.bike.ui.wynn.WynnBaseActivity_GeneratedInjector;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The two builder modules at the end make the fragment and view subcomponents children of this
 * one; dropping either would leave that child's builder unbound here. Each *_GeneratedInjector
 * interface in the implements clause contributes an inject method for one activity class. The
 * entry-point interfaces expose the view-model factory and fragment-builder accessors that the
 * Hilt runtime looks up on this component.
 */
@Subcomponent(
    modules = {
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      YuluConsumerApplication_HiltComponents$FragmentCBuilderModule.class,
      YuluConsumerApplication_HiltComponents$ViewCBuilderModule.class
    }
)
public abstract class YuluConsumerApplication_HiltComponents$ActivityC implements TestFloatingActivity_GeneratedInjector, TestHomeScreenActivity_GeneratedInjector, LeaseBaseActivity_GeneratedInjector, LogisticsHomeActivity_GeneratedInjector, LogisticsPermissionHandlingActivity_GeneratedInjector, ActionsActivity_GeneratedInjector, MapWithJourneyActivity_GeneratedInjector, KycActivity_GeneratedInjector, BatterySwapProcessActivity_GeneratedInjector, LtrBaseActivity_GeneratedInjector, RentalLandingActivity_GeneratedInjector, LtrEndAtYzActivity_GeneratedInjector, VehiclePhotosActivity_GeneratedInjector, OnBoardingActivity_GeneratedInjector, ProfileActivity_GeneratedInjector, ReferAndEarnActivity_GeneratedInjector, RentalOfflineActivity_GeneratedInjector, StoriesActivity_GeneratedInjector, AutoPayPaymentActivity_GeneratedInjector, WynnBaseActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
  // Hilt's activity component manager obtains this builder from the activity-retained component
  // and must call activity before build, because the Activity is a required bound instance.
  @Subcomponent.Builder
  public interface Builder extends ActivityComponentBuilder {
    /**
     * Binds the given Activity so any binding in this component or its children can inject it as
     * android.app.Activity; Dagger rejects a null argument, and build fails if this was never
     * called.
     */
    @Override
    ActivityComponentBuilder activity(@BindsInstance Activity activity);
  }
}
