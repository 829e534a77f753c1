/*
 * Fills the dependencies of LocationTrackingService from the singleton component. The repository
 * is built anew on each injection on top of the shared Retrofit instance. The socket manager and
 * connectivity observer come from memoized singleton providers, so the service shares those
 * instances with fragments and other injection targets.
 */
package app.talvelor.bike;

import app.talvelor.bike.di.ConnectivityObserver;
import app.talvelor.bike.logistics.di.SocketManager;
import app.talvelor.bike.services.LocationTrackingService;

final class DaggerYuluConsumerApplication_HiltComponents_SingletonC$ServiceCImpl extends YuluConsumerApplication_HiltComponents$ServiceC {

    public final DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;

    public DaggerYuluConsumerApplication_HiltComponents_SingletonC$ServiceCImpl(DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponentParam) {
        this.singletonComponent = singletonComponentParam;
    }

    @Override
    public final void injectLocationTrackingService(LocationTrackingService service) {
        // A fresh repository is built for each injection; the first one anywhere also creates
        // Retrofit through binding 0.
        service.ondcRepository = DaggerYuluConsumerApplication_HiltComponents_SingletonC$SingletonCImpl.createOndcRepository(singletonComponent);
        // The singleton provider creates one SocketManager on first use, and every later request
        // gets that same object.
        service.socketManager = (SocketManager) singletonComponent.socketManagerProvider.get();
        service.connectivityObserver = (ConnectivityObserver) singletonComponent.connectivityObserverProvider.get();
    }
}
