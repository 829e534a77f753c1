/*
 * Application base that owns the singleton component and injects the application once. The
 * component manager's supplier builds the singleton component, binding this application as the
 * context module and filling in default AppModule, LocalStorageModule and NetworkModule instances.
 * On the first onCreate, the component supplies a ContentResolver through AppModule, and it is
 * stored on the application before super.onCreate runs.
 */
package app.talvelor.bike;

import android.content.ContentResolver;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import app.talvelor.bike.di.AppModule;
import app.talvelor.bike.di.LocalStorageModule;
import app.talvelor.bike.di.NetworkModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.Preconditions;

abstract class Hilt_YuluConsumerApplication extends MultiDexApplication implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final Object get() {
          DaggerYuluConsumerApplication_HiltComponents_SingletonC$Builder builder = new DaggerYuluConsumerApplication_HiltComponents_SingletonC$Builder(0);
          builder.applicationContextModule = new ApplicationContextModule(Hilt_YuluConsumerApplication.this);
          // Any module still null gets a default instance; the context module has no such fallback
          // and must be set above.
          if (builder.appModule == null) {
            builder.appModule = new AppModule();
          }
          // Throws if the context module is missing. Set just above, it never is.
          Preconditions.checkBuilderRequirement(builder.applicationContextModule, ApplicationContextModule.class);
          if (builder.localStorageModule == null) {
            builder.localStorageModule = new LocalStorageModule();
          }
          if (builder.networkModule == null) {
            builder.networkModule = new NetworkModule();
          }
          // The argument order appModule, applicationContextModule, localStorageModule,
          // networkModule must match the SingletonCImpl constructor.
          return new DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl(builder.appModule,
              builder.applicationContextModule, builder.localStorageModule, builder.networkModule);
        }
      });

    public Hilt_YuluConsumerApplication() {}

    @Override
  public final Object generatedComponent() {
        return componentManager.generatedComponent();
      }

    @Override
    public void onCreate() {
      // The flag is set before the work, so later onCreate calls go straight to super.onCreate.
      if (!injected) {
        injected = true;
        YuluConsumerApplication_GeneratedInjector injector = (YuluConsumerApplication_GeneratedInjector) generatedComponent();
        YuluConsumerApplication application = (YuluConsumerApplication) this;
        DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl component = (DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl) injector;
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        ContentResolver resolver = component.appModule.provideContentResolver(context);
        Preconditions.checkNotNullFromProvides(resolver);
        // The field is assigned before super.onCreate(), so it is already set by the time the
        // superclass's onCreate runs.
        application.contentResolver = resolver;
      }
      super.onCreate();
    }

    public boolean injected = false;
  }
