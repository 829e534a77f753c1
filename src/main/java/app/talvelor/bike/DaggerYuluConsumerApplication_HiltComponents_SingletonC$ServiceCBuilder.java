/*
 * Builds the service-level component in two steps: the caller passes a Service through service(),
 * then calls build(). build() throws if service() was never called with a value. It then creates
 * the service component, giving it the singleton component captured at construction so that
 * service injections share the root's singletons.
 */
package app.talvelor.bike;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

final class DaggerYuluConsumerApplication_HiltComponents_SingletonC$ServiceCBuilder implements
        YuluConsumerApplication_HiltComponents$ServiceC.Builder {
    public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

    public Service service;

    public DaggerYuluConsumerApplication_HiltComponents_SingletonC$ServiceCBuilder(DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponentParam) {
        this.singletonComponent = singletonComponentParam;
    }

    @Override
    public final ServiceComponentBuilder service(Service serviceParam) {
        // Null is rejected at once, not later at build time, and returning this lets the build
        // call be chained.
        service = Preconditions.checkNotNull(serviceParam);
        return this;
    }

    @Override
    public final ServiceComponent build() {
        // Fails with an exception naming Service if service() has not been called first.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new DaggerYuluConsumerApplication_HiltComponents_SingletonC$ServiceCImpl(singletonComponent);
    }
}
