/*
 * Defines the service-level subcomponent, a child of the singleton component, that injects the
 * location tracking service using the Service instance its builder binds.
 */
package app.talvelor.bike;

import android.app.Service;

import app.talvelor.bike.services.LocationTrackingService_GeneratedInjector;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
public abstract class YuluConsumerApplication_HiltComponents$ServiceC implements LocationTrackingService_GeneratedInjector, ServiceComponent, GeneratedComponent {
  @Subcomponent.Builder
  public interface Builder extends ServiceComponentBuilder {
    /**
     * The Service passed here must be non-null and set before build.
     */
    @Override
    ServiceComponentBuilder service(@BindsInstance Service service);
  }
}
