/*
 * Defines the subcomponent for a single fragment, a child of the activity component because that
 * component lists this one's builder module. It injects each fragment and dialog fragment whose
 * injector interface it implements. Its builder takes the Fragment, which becomes a binding for
 * the text-to-speech module and for the view-with-fragment child attached through the listed
 * builder module. The FragmentEntryPoint lets Hilt fetch the default view-model factory for a
 * fragment.
 */
package app.talvelor.bike;

import androidx.fragment.app.Fragment;

import app.talvelor.bike.di.TextToSpeechModuleFragment;
import app.talvelor.bike.dialogs.noInternet.NoInternetDialogFragment_GeneratedInjector;
import app.talvelor.bike.dialogs.serverDown.ServerDownDialogFragment_GeneratedInjector;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.HomePageFragment_GeneratedInjector;
import app.talvelor.bike.ui.ltr.fragments.BatterySwapProcessFragment_GeneratedInjector;
import app.talvelor.bike.ui.ltr.fragments.LtrPlanSelectionFragment_GeneratedInjector;
import app.talvelor.bike.ui.ltr.fragments.SelfBatterySwapFragment_GeneratedInjector;
import app.talvelor.bike.ui.ltrRecommendation.LtrRecommendationDialogFragment_GeneratedInjector;
import app.talvelor.bike.ui.profileV2.fragments.ProfileLandingFragment_GeneratedInjector;
import app.talvelor.bike.ui.referAndEarn.ContactPermRationaleDialogFragment_GeneratedInjector;
import app.talvelor.bike.ui.referAndEarn.CreateReferralFragment_GeneratedInjector;
import app.talvelor.bike.ui.referAndEarn.ReferralBenefitsFragment_GeneratedInjector;
import app.talvelor.bike.ui.referAndEarn.ReferralLeaderboardFragment_GeneratedInjector;
import app.talvelor.bike.ui.referAndEarn.ReferralsListFragment_GeneratedInjector;
import app.talvelor.bike.ui.stories.StoriesLanguagesDialogFragment_GeneratedInjector;
import app.talvelor.bike.ui.stories.StoryVideoFragment_GeneratedInjector;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * TextToSpeechModuleFragment is the only non-builder module here, so its bindings can use the
 * Fragment bound below; the builder module makes this the parent of the view-with-fragment
 * component.
 */
@Subcomponent(
    modules = {
      TextToSpeechModuleFragment.class,
      YuluConsumerApplication_HiltComponents$ViewWithFragmentCBuilderModule.class
    }
)
public abstract class YuluConsumerApplication_HiltComponents$FragmentC implements NoInternetDialogFragment_GeneratedInjector, ServerDownDialogFragment_GeneratedInjector, HomePageFragment_GeneratedInjector, BatterySwapProcessFragment_GeneratedInjector, LtrPlanSelectionFragment_GeneratedInjector, SelfBatterySwapFragment_GeneratedInjector, LtrRecommendationDialogFragment_GeneratedInjector, ProfileLandingFragment_GeneratedInjector, ContactPermRationaleDialogFragment_GeneratedInjector, CreateReferralFragment_GeneratedInjector, ReferralBenefitsFragment_GeneratedInjector, ReferralLeaderboardFragment_GeneratedInjector, ReferralsListFragment_GeneratedInjector, StoriesLanguagesDialogFragment_GeneratedInjector, StoryVideoFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
  // Hilt's fragment component manager gets this builder through the activity component's
  // FragmentComponentBuilderEntryPoint.
  @Subcomponent.Builder
  public interface Builder extends FragmentComponentBuilder {
    /**
     * Binds the Fragment instance for this component; it is required and must be non-null when
     * build is called.
     */
    @Override
    FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
  }
}
