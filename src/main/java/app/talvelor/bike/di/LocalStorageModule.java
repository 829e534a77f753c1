/*
 * Storage bindings: LocalStorage from its own getInstance, a single on-disk SimpleCache for media,
 * and a CacheDataSource.Factory that reads through that cache and fetches misses over HTTP.
 */
package app.talvelor.bike.di;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.util.LocalStorage;

import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

@dagger.Module
public final class LocalStorageModule {

    @Provides
    public final LocalStorage provideLocalStorage(Context context) {
        return LocalStorage.getInstance(context);
    }

    @Provides
    @Singleton
    public final SimpleCache provideSimpleCache(Context context) {
        // Evicts least recently used content once the cache exceeds AppConstants.maxUploadSize
        // bytes.
        LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(AppConstants.maxUploadSize.longValue());
        StandaloneDatabaseProvider exoplayerDatabase = new StandaloneDatabaseProvider(context);
        // The cache lives in cacheDir/media_cache, with its index kept in the standalone database;
        // @Singleton matters because media3 allows only one SimpleCache per directory.
        return new SimpleCache(new File(context.getCacheDir(), "media_cache"), evictor, exoplayerDatabase);
    }

    @Provides
    public final CacheDataSource.Factory provideCacheDataSourceFactory(Context context, SimpleCache simpleCache) {
        DefaultHttpDataSource.Factory networkDataSourceFactory = new DefaultHttpDataSource.Factory();
        // Lets redirects switch between http and https.
        networkDataSourceFactory.setAllowCrossProtocolRedirects(true);
        CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory();
        cacheFactory.setCache(simpleCache);
        // Each request gets a new factory, but every factory shares the singleton cache.
        cacheFactory.setUpstreamDataSourceFactory(networkDataSourceFactory);
        return cacheFactory;
    }
}
