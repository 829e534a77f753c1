/*
 * Dagger bindings derived from the injected Context; the permission checker and
 * ConnectivityManager are singletons, while the application and ContentResolver are looked up
 * again on each request.
 */
package app.talvelor.bike.di;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.logistics.di.LogisticsPermissionChecker;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public final class AppModule {
    @Provides
    public final YuluConsumerApplication provideYuluConsumerApplication(Context context) {
        // The cast throws ClassCastException unless the bound Context is the application instance
        // itself.
        return (YuluConsumerApplication) context;
    }

    @Provides
    public final ContentResolver provideContentResolver(Context context) {
        return context.getContentResolver();
    }

    @Provides
    @Singleton
    public final LogisticsPermissionChecker provideLogisticsPermissionChecker(Context context) {
        return new LogisticsPermissionChecker(context);
    }

    @Provides
    @Singleton
    public final ConnectivityManager provideConnectivityManager(Context context) {
        // getSystemService returns Object, hence the cast; @Singleton makes every consumer share
        // the same manager.
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
