/*
 * Static helper that writes the given ConnectivityObserver straight into a LeaseBaseActivity's
 * field, so that field must be reachable from this package.
 */
package app.talvelor.bike.lease;

import app.talvelor.bike.di.ConnectivityObserver;

import dagger.MembersInjector;

public abstract class LeaseBaseActivity_MembersInjector implements MembersInjector<LeaseBaseActivity> {

    public static void injectConnectivityObserver(LeaseBaseActivity instance, ConnectivityObserver connectivityObserver) {
        instance.connectivityObserver = connectivityObserver;
    }
}
