/*
 * Root dependency component: it holds four modules and ten memoized providers that child
 * components read directly. The constructor stores the modules, then initialize wraps a
 * SwitchingProvider with a numeric id in DoubleCheck for each binding, so each singleton is
 * created on its first get and shared afterwards. The remaining getters for local storage, the
 * cache data source factory, repositories and the application call module methods on every call.
 * They reuse only the memoized singletons they depend on, such as Retrofit and SimpleCache. Child
 * components receive this instance through self, so initialize must finish before any child asks
 * for a binding.
 */
package app.talvelor.bike;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.security.crypto.MasterKey;

import app.talvelor.bike.data.stories.StoriesRepository;
import app.talvelor.bike.di.AppModule;
import app.talvelor.bike.di.ConnectivityObserver;
import app.talvelor.bike.di.ConnectivityUtils;
import app.talvelor.bike.di.LocalStorageModule;
import app.talvelor.bike.di.NetworkModule;
import app.talvelor.bike.di.SecureStorageModule;
import app.talvelor.bike.logistics.data.network.api.OndcApis;
import app.talvelor.bike.logistics.di.LogisticsPermissionChecker;
import app.talvelor.bike.logistics.di.RingtoneHelper;
import app.talvelor.bike.logistics.di.RingtoneModule;
import app.talvelor.bike.logistics.di.SocketManager;
import app.talvelor.bike.logistics.domain.repository.OndcRepository;
import app.talvelor.bike.retrofit.apis.StoriesApis;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.SecureSharedPreferences;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

final class DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl extends YuluConsumerApplication_HiltComponents$SingletonC {
      
      public final AppModule appModule;
      public final LocalStorageModule localStorageModule;
      public final ApplicationContextModule applicationContextModule;
      public final NetworkModule networkModule;
      /**
       * Reference to this object that is passed to child component builders so they can reach the
       * provider fields.
       */
      public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl self = this;
      public Provider retrofitProvider;
      public Provider simpleCacheProvider;
      public Provider connectivityObserverProvider;
      public Provider connectivityManagerProvider;
      public Provider logisticsPermissionCheckerProvider;
      public Provider secureSharedPreferencesProvider;
      public Provider masterKeyProvider;
      public Provider ringtoneHelperProvider;
      public Provider connectivityUtilsProvider;
      public Provider socketManagerProvider;

      public DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl(AppModule appModuleParam, ApplicationContextModule applicationContextModuleParam, LocalStorageModule localStorageModuleParam, NetworkModule networkModuleParam) {
            this.appModule = appModuleParam;
            this.applicationContextModule = applicationContextModuleParam;
            this.networkModule = networkModuleParam;
            this.localStorageModule = localStorageModuleParam;
            // Runs after all module fields are set, because the switching providers read those
            // fields when get is called.
            initialize(appModuleParam, applicationContextModuleParam, localStorageModuleParam, networkModuleParam);
      }

      @Override
      public final ImmutableSet getDisableFragmentGetContextFix() {
        // Always returns an empty immutable set, so this setting has no entries.
        return ImmutableSet.of();
      }

      @Override
      public final ServiceComponentBuilder serviceComponentBuilder() {
        // Each call returns a new builder that shares this singleton component.
        return new DaggerYuluConsumerApplication_HiltComponents_SingletonC$ServiceCBuilder(self);
      }

      @Override
      public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new DaggerYuluConsumerApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder(self);
      }

      @Override
      public final CacheDataSource.Factory getCacheDataSourceFactory() {
            // The context comes from the application context module, and the module method is
            // called on every invocation, so a new factory can result each time.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
            // The cache itself is a singleton: binding 1 creates it on the first get, and every
            // factory afterwards wraps that same cache.
            SimpleCache provideSimpleCache = (SimpleCache) simpleCacheProvider.get();
            CacheDataSource.Factory provideCacheDataSourceFactoryResult = localStorageModule.provideCacheDataSourceFactory(context, provideSimpleCache);
            Preconditions.checkNotNullFromProvides(provideCacheDataSourceFactoryResult);
            return provideCacheDataSourceFactoryResult;
      }

      public static OndcRepository createOndcRepository(DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl daggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl) {
            // The Retrofit instance is shared; the first call anywhere triggers its creation
            // through binding 0.
            Object obj = daggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.retrofitProvider.get();
            NetworkModule networkModuleParam = daggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.networkModule;
              OndcApis ondcApis = networkModuleParam.provideOndcApis((Retrofit) obj);
            Preconditions.checkNotNullFromProvides(ondcApis);
            // The API is built first and null-checked, then handed to the repository provider,
            // which is null-checked in turn.
            OndcRepository provideOndcRepository = networkModuleParam.provideOndcRepository(ondcApis);
            Preconditions.checkNotNullFromProvides(provideOndcRepository);
            return provideOndcRepository;
      }

      @Override
      public final StoriesRepository getStoriesRepository() {
            Object obj = retrofitProvider.get();
            StoriesApis provideStoriesApis = networkModule.provideStoriesApis((Retrofit) obj);
            Preconditions.checkNotNullFromProvides(provideStoriesApis);
            // A new repository is created on each call, though all of them share one Retrofit
            // through the API object.
            return new StoriesRepository(provideStoriesApis);
      }

      @Override
      public final LocalStorage getLocalStorage() {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
            LocalStorage provideLocalStorageResult = localStorageModule.provideLocalStorage(context);
            Preconditions.checkNotNullFromProvides(provideLocalStorageResult);
            return provideLocalStorageResult;
      }

      public static YuluConsumerApplication getYuluConsumerApplication(DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl daggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl) {
          // This is static so child components can call it with the singleton instance; it asks
          // AppModule again on every call.
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(daggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.applicationContextModule);
          AppModule appModuleParam = daggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.appModule;
          YuluConsumerApplication provideYuluConsumerApplication = appModuleParam.provideYuluConsumerApplication(context);
        Preconditions.checkNotNullFromProvides(provideYuluConsumerApplication);
        return provideYuluConsumerApplication;
      }

      // Creates the singleton binding selected by id.
      public static final class SwitchingProvider<T> implements Provider<T> {
          
          public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;
          
          /**
           * Picks which binding get creates; initialize uses exactly the values 0 to 9.
           */
          public final int id;
          
          public SwitchingProvider(DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponentParam, int idParam) {
            this.singletonComponent = singletonComponentParam;
            id = idParam;
          }
          
          @SuppressWarnings("unchecked")
          @Override
          public final T get() {
            // One class serves all ten bindings: the id chooses the module call. Each result is
            // cached by the DoubleCheck wrapper, not here.
            switch (id) {
              case 0:
                Retrofit provideRetrofit = singletonComponent.networkModule.provideRetrofit();
                Preconditions.checkNotNullFromProvides(provideRetrofit);
                return (T) provideRetrofit;

              case 1:
                SimpleCache provideSimpleCache = singletonComponent.localStorageModule.provideSimpleCache(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
                Preconditions.checkNotNullFromProvides(provideSimpleCache);
                return (T) provideSimpleCache;

              case 2:
                // The ConnectivityManager comes from binding 3 through its memoized provider, so
                // the observer and any other user share one manager.
                return (T) new ConnectivityObserver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), (ConnectivityManager) singletonComponent.connectivityManagerProvider.get());

              case 3:
                ConnectivityManager connectivityManager = singletonComponent.appModule.provideConnectivityManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
                Preconditions.checkNotNullFromProvides(connectivityManager);
                return (T) connectivityManager;

              case 4:
                LogisticsPermissionChecker provideLogisticsPermissionChecker = singletonComponent.appModule.provideLogisticsPermissionChecker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
                Preconditions.checkNotNullFromProvides(provideLogisticsPermissionChecker);
                return (T) provideLogisticsPermissionChecker;

              case 5:
                // Requests the master key from binding 6 first, so asking for the preferences also
                // creates the key if it is not yet cached.
                SecureSharedPreferences provideSecureSharedPreferences = SecureStorageModule.INSTANCE.provideSecureSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), (MasterKey) singletonComponent.masterKeyProvider.get());
                Preconditions.checkNotNullFromProvides(provideSecureSharedPreferences);
                return (T) provideSecureSharedPreferences;

              case 6:
                MasterKey provideMasterKey = SecureStorageModule.INSTANCE.provideMasterKey(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
                Preconditions.checkNotNullFromProvides(provideMasterKey);
                return (T) provideMasterKey;

              case 7:
                RingtoneHelper provideRingtoneHelper = RingtoneModule.Companion.provideRingtoneHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
                Preconditions.checkNotNullFromProvides(provideRingtoneHelper);
                return (T) provideRingtoneHelper;

              case 8:
                // Unlike most cases, this constructor result has no null check, since a
                // constructor cannot return null.
                return (T) new ConnectivityUtils(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

              case 9:
                return (T) new SocketManager();
              default:
              // Any id outside 0 to 9 fails here, which signals an unknown binding rather than
              // returning null.
              throw new AssertionError(id);
            }
          }
      }
      
      private void initialize(final AppModule appModuleParam, final ApplicationContextModule applicationContextModuleParam, final LocalStorageModule localStorageModuleParam, final NetworkModule networkModuleParam) {

        retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));

        simpleCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));

        // Set before the observer's provider, so the field that binding 2 reads is already
        // assigned by the time any observer is requested.
        connectivityManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));

        connectivityObserverProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));

        logisticsPermissionCheckerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));

        // Set before the secure preferences provider, so the field that binding 5 reads is already
        // assigned.
        masterKeyProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));

        secureSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));

        ringtoneHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));

        connectivityUtilsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));

        socketManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
      }
}
