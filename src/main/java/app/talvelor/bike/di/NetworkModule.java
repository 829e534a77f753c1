/*
 * Retrofit service bindings. A single Retrofit instance, built by NetworkModuleKt.createRetrofit,
 * is shared as a singleton, so every API interface below uses the same base URL, OkHttp client,
 * Gson setup and Rx2 call adapter. The interface providers are unscoped: each injection calls
 * retrofit.create and gets a fresh proxy over that shared instance.
 */
package app.talvelor.bike.di;

import app.talvelor.bike.logistics.data.network.api.OndcApis;
import app.talvelor.bike.logistics.data.repository.OndcRepositoryImpl;
import app.talvelor.bike.logistics.domain.repository.OndcRepository;
import app.talvelor.bike.retrofit.Api;
import app.talvelor.bike.retrofit.apis.HomePageApis;
import app.talvelor.bike.retrofit.apis.KycApis;
import app.talvelor.bike.retrofit.apis.LtrPhotoUploadApis;
import app.talvelor.bike.retrofit.apis.NotificationsApi;
import app.talvelor.bike.retrofit.apis.ReferralApis;
import app.talvelor.bike.retrofit.apis.RentalLandingApis;
import app.talvelor.bike.retrofit.apis.StoriesApis;
import app.talvelor.bike.ui.endRideShared.QuickRideEndApis;
import app.talvelor.bike.ui.wynn.interfaces.AutoPayApis;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public final class NetworkModule {
    @Provides
    @Singleton
    public final Retrofit provideRetrofit() {
        // @Singleton keeps one OkHttp client, with its connection pool, for the whole component.
        return NetworkModuleKt.createRetrofit();
    }

    @Provides
    public final Api provideApi(Retrofit retrofit) {
        // retrofit.create throws IllegalArgumentException if the given class is not an interface.
        return retrofit.create(Api.class);
    }

    @Provides
    public final KycApis provideKycApis(Retrofit retrofit) {
        return retrofit.create(KycApis.class);
    }

    @Provides
    public final HomePageApis provideHomePageApis(Retrofit retrofit) {
        return retrofit.create(HomePageApis.class);
    }

    @Provides
    public final StoriesApis provideStoriesApis(Retrofit retrofit) {
        return retrofit.create(StoriesApis.class);
    }

    @Provides
    public final ReferralApis provideReferralApis(Retrofit retrofit) {
        return retrofit.create(ReferralApis.class);
    }

    @Provides
    public final LtrPhotoUploadApis provideLtrPhotoUploadApis(Retrofit retrofit) {
        return retrofit.create(LtrPhotoUploadApis.class);
    }

    @Provides
    public final AutoPayApis provideAutoPayApis(Retrofit retrofit) {
        return retrofit.create(AutoPayApis.class);
    }

    @Provides
    public final NotificationsApi provideNotificationsApi(Retrofit retrofit) {
        return retrofit.create(NotificationsApi.class);
    }

    @Provides
    public final RentalLandingApis provideRentalLandingApis(Retrofit retrofit) {
        return retrofit.create(RentalLandingApis.class);
    }

    @Provides
    public final QuickRideEndApis provideQuickRideEndApis(Retrofit retrofit) {
        return retrofit.create(QuickRideEndApis.class);
    }

    @Provides
    public final OndcApis provideOndcApis(Retrofit retrofit) {
        return retrofit.create(OndcApis.class);
    }

    /**
     * The repository is unscoped too, so each injection wraps a newly created OndcApis proxy.
     */
    @Provides
    public final OndcRepository provideOndcRepository(OndcApis ondcApis) {
        return new OndcRepositoryImpl(ondcApis);
    }
}
