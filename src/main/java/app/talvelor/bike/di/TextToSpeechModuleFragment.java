/*
 * Unscoped binding: each injection of TextToSpeechManager builds a new one from the injected
 * Context, so consumers do not share instances.
 */
package app.talvelor.bike.di;

import android.content.Context;

import app.talvelor.bike.di.manager.TextToSpeechManager;

import dagger.Provides;

@dagger.Module
public final class TextToSpeechModuleFragment {
    public static final TextToSpeechModuleFragment INSTANCE = new TextToSpeechModuleFragment();

    private TextToSpeechModuleFragment() {
    }

    @Provides
    public final TextToSpeechManager provideTextToSpeechManager(Context context) {
        return new TextToSpeechManager(context);
    }
}
