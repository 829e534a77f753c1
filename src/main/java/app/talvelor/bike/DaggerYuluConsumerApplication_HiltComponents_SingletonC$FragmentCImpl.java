/*
 * Supplies dependencies to fragments hosted in an activity: each inject method writes the fields
 * of one fragment type. Most values come from the shared singleton component, while the
 * text-to-speech manager comes from a provider bound to the activity component. The constructor
 * must run before any inject call, because it captures both parent components and builds that
 * memoized provider. Application, local storage, secure preferences, connectivity observer and
 * cache data source factory all come from the singleton component, so fragments share whatever it
 * caches. View model factories are passed through to the activity component.
 */
package app.talvelor.bike;

import android.app.Activity;

import app.talvelor.bike.di.ConnectivityObserver;
import app.talvelor.bike.di.TextToSpeechModuleFragment;
import app.talvelor.bike.di.manager.TextToSpeechManager;
import app.talvelor.bike.dialogs.noInternet.NoInternetDialogFragment;
import app.talvelor.bike.dialogs.serverDown.ServerDownDialogFragment;
import app.talvelor.bike.ui.ltr.fragments.BatterySwapProcessFragment;
import app.talvelor.bike.ui.ltr.fragments.LtrPlanSelectionFragment;
import app.talvelor.bike.ui.ltr.fragments.SelfBatterySwapFragment;
import app.talvelor.bike.ui.ltrRecommendation.LtrRecommendationDialogFragment;
import app.talvelor.bike.ui.referAndEarn.ContactPermRationaleDialogFragment;
import app.talvelor.bike.ui.referAndEarn.CreateReferralFragment;
import app.talvelor.bike.ui.referAndEarn.ReferralBenefitsFragment;
import app.talvelor.bike.ui.referAndEarn.ReferralLeaderboardFragment;
import app.talvelor.bike.ui.referAndEarn.ReferralsListFragment;
import app.talvelor.bike.ui.stories.StoriesLanguagesDialogFragment;
import app.talvelor.bike.ui.stories.StoryVideoFragment;
import app.talvelor.bike.util.SecureSharedPreferences;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

final class DaggerYuluConsumerApplication_HiltComponents_SingletonC$FragmentCImpl extends YuluConsumerApplication_HiltComponents$FragmentC {

    public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;
    public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityCImpl activityComponent;
    /**
     * Raw provider set once in the constructor and cast to TextToSpeechManager where it is used.
     * It is memoized per instance of this component, so fragments injected through the same
     * instance share one manager, while another instance creates its own.
     */
    public Provider textToSpeechManagerProvider;

    public DaggerYuluConsumerApplication_HiltComponents_SingletonC$FragmentCImpl(DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponentParam,
                                                                                 DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedComponentParam,
                                                                                 DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityCImpl activityComponentParam) {
        this.singletonComponent = singletonComponentParam;
        this.activityComponent = activityComponentParam;
        // DoubleCheck makes the manager lazy: nothing is built until the first get, and later
        // calls return the same object. Only the BatterySwapProcessFragment injection reads this
        // provider.
        this.textToSpeechManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(activityComponentParam));
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // View model factories are not built here; the activity component's factory is returned as
        // is.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectContactPermRationaleDialogFragment(ContactPermRationaleDialogFragment fragment) {
        // The static helper goes through AppModule on every call, so each injection asks the
        // module again rather than reading a cached field.
        fragment.application = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.getYuluConsumerApplication(singletonComponent);
    }

    @Override
    public final void injectReferralsListFragment(ReferralsListFragment fragment) {
        fragment.application = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.getYuluConsumerApplication(singletonComponent);
    }

    @Override
    public final void injectStoriesLanguagesDialogFragment(StoriesLanguagesDialogFragment fragment) {
        fragment.application = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.getYuluConsumerApplication(singletonComponent);
    }

    @Override
    public final void inject(ServerDownDialogFragment fragment) {
        // The singleton provider memoizes the preferences, so all fragments share one instance.
        // The first request also creates the master key, because binding 5 reads
        // masterKeyProvider.
        fragment.securePrefs = (SecureSharedPreferences) singletonComponent.secureSharedPreferencesProvider.get();
    }

    @Override
    public final void inject(BatterySwapProcessFragment fragment) {
        // getLocalStorage calls the module on each call, and this component adds no caching of its
        // own.
        fragment.localStorage = singletonComponent.getLocalStorage();
        // The first call creates the manager from the hosting activity, and later injections
        // through this component reuse it.
        fragment.textToSpeechManager = (TextToSpeechManager) textToSpeechManagerProvider.get();
    }

    @Override
    public final void inject(LtrRecommendationDialogFragment fragment) {
        fragment.application = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.getYuluConsumerApplication(singletonComponent);
    }

    @Override
    public final void inject(LtrPlanSelectionFragment fragment) {
        fragment.localStorage = singletonComponent.getLocalStorage();
        fragment.application = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.getYuluConsumerApplication(singletonComponent);
    }

    @Override
    public final void injectFragment(NoInternetDialogFragment fragment) {
        // The first request anywhere also creates the ConnectivityManager, because binding 2 reads
        // connectivityManagerProvider.
        fragment.connectivityObserver = (ConnectivityObserver) singletonComponent.connectivityObserverProvider.get();
    }

    @Override
    public final void inject(SelfBatterySwapFragment fragment) {
        fragment.localStorage = singletonComponent.getLocalStorage();
        fragment.connectivityObserver = (ConnectivityObserver) singletonComponent.connectivityObserverProvider.get();
    }

    @Override
    public final void injectReferralLeaderboardFragment(ReferralLeaderboardFragment fragment) {
        fragment.application = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.getYuluConsumerApplication(singletonComponent);
    }

    @Override
    public final void injectCreateReferralFragment(CreateReferralFragment fragment) {
        fragment.application = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.getYuluConsumerApplication(singletonComponent);
    }

    @Override
    public final void injectStoryVideoFragment(StoryVideoFragment fragment) {
        // A new factory is built on each call around the singleton SimpleCache, so every factory
        // shares one cache.
        fragment.cacheDataSourceFactory = singletonComponent.getCacheDataSourceFactory();
    }

    @Override
    public final void injectReferralBenefitsFragment(ReferralBenefitsFragment fragment) {
        fragment.application = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.getYuluConsumerApplication(singletonComponent);
    }

    // Provides the text-to-speech manager bound to the hosting activity.
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityCImpl activityComponent;

        public SwitchingProvider(DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityCImpl activityComponentParam) {
            this.activityComponent = activityComponentParam;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // The activity is read when get runs, not at construction, so the activity component's
            // activity field must be set before the first injection that needs the manager.
            Activity activity = activityComponent.activity;
            TextToSpeechManager provider = TextToSpeechModuleFragment.INSTANCE.provideTextToSpeechManager(activity);
            // checkNotNullFromProvides throws a NullPointerException if the module returns null,
            // rather than letting null reach a fragment field.
            Preconditions.checkNotNullFromProvides(provider);
            // This unchecked cast holds only because the provider is used solely as the source of
            // TextToSpeechManager.
            return (T) provider;
        }
    }
}
