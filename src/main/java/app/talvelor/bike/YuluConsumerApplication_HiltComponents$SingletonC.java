/*
 * Defines the root application-wide component, scoped @Singleton, from which the activity-retained
 * and service subcomponents are built. Its modules supply application-level bindings such as
 * network, local and secure storage, ringtone and the application Context. Its entry-point
 * interfaces let code outside injection, such as the stories downloader, pull bindings from it.
 */
package app.talvelor.bike;

import app.talvelor.bike.data.stories.StoriesDownloader;
import app.talvelor.bike.di.AppModule;
import app.talvelor.bike.di.LocalStorageModule;
import app.talvelor.bike.di.NetworkModule;
import app.talvelor.bike.di.SecureSharedPreferencesModule;
import app.talvelor.bike.di.SecureStorageModule;
import app.talvelor.bike.logistics.di.RingtoneModule;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

@Component(
    modules = {
      AppModule.class,
      ApplicationContextModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      LocalStorageModule.class,
      NetworkModule.class,
      RingtoneModule.class,
      SecureSharedPreferencesModule.class,
      SecureStorageModule.class,
      YuluConsumerApplication_HiltComponents$ActivityRetainedCBuilderModule.class,
      YuluConsumerApplication_HiltComponents$ServiceCBuilderModule.class
    }
)
@Singleton
public abstract class YuluConsumerApplication_HiltComponents$SingletonC implements
        YuluConsumerApplication_GeneratedInjector,
    StoriesDownloader.StoriesEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent {
}
