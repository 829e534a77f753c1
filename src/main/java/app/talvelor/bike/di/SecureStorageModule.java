/*
 * Provides one AES256-GCM MasterKey and one SecureSharedPreferences built on it, both as
 * singletons.
 */
package app.talvelor.bike.di;

import android.content.Context;

import androidx.security.crypto.MasterKey;

import app.talvelor.bike.util.SecureSharedPreferences;

import dagger.Provides;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.inject.Singleton;

@dagger.Module
public final class SecureStorageModule {
    public static final SecureStorageModule INSTANCE = new SecureStorageModule();

    private SecureStorageModule() {
    }

    @Provides
    @Singleton
    public final MasterKey provideMasterKey(Context context) {
        MasterKey.Builder builder = new MasterKey.Builder(context);
        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
        try {
            return builder.build();
        } catch (GeneralSecurityException | IOException e) {
            // The method declares no checked exceptions, so key creation failures surface as
            // IllegalStateException on the first injection.
            throw new IllegalStateException(e);
        }
    }

    @Provides
    @Singleton
    public final SecureSharedPreferences provideSecureSharedPreferences(Context context, MasterKey masterKey) {
        // Singleton scope means every caller shares one preferences object and one key.
        return new SecureSharedPreferences(context, masterKey);
    }
}
