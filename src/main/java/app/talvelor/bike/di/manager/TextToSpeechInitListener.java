/*
 * Finishes setting up the shared text-to-speech engine once the engine reports its initialization
 * result. On success it asks for US English and, unless the engine answers with a missing-data or
 * not-supported code, attaches a progress listener that writes each utterance's start, error and
 * completion into the manager's state flow. The engine is read from the manager's tts field when
 * the callback runs, so if that field is still null then, no language is set and no listener is
 * attached.
 */
package app.talvelor.bike.di.manager;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class TextToSpeechInitListener implements TextToSpeech.OnInitListener {
    /**
     * Manager whose tts engine and state flow this callback configures; it is shared with the
     * manager, which created this listener with itself.
     */
    public final TextToSpeechManager manager;

    public TextToSpeechInitListener(TextToSpeechManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onInit(int status) {
        // Any other status leaves the engine without a progress listener, so state stays Idle.
        if (status == TextToSpeech.SUCCESS) {
            final TextToSpeechManager ttsManager = this.manager;
            TextToSpeech textToSpeech = ttsManager.tts;
            Integer result;
            if (textToSpeech != null) {
                final Locale locale = new Locale("en", "US");
                // setLanguage answers with a LANG_ code: -1 is LANG_MISSING_DATA and -2 is
                // LANG_NOT_SUPPORTED, while zero or above means the locale is usable.
                result = textToSpeech.setLanguage(locale);
            } else {
                result = null;
            }

            // A null result (no engine) is treated like a supported language
            if (result == null || result != -1) {
                // A -2 result returns before the progress listener is attached, so state is never
                // moved off Idle.
                if (result != null && result == -2) {
                    System.out.println((Object)"Language not supported");
                    return;
                }

                TextToSpeech engine = ttsManager.tts;
                if (engine != null) {
                    Set<Voice> voices = engine.getVoices();
                    if (voices != null) {
                        CollectionsKt.joinToString((Iterable) voices, ",", "", "", -1, "...", null);
                    }
                }

                engine = ttsManager.tts;
                if (engine != null) {
                    // Per utterance the state goes Speaking, then Completed or Error; nothing here
                    // sets it back to Idle.
                    engine.setOnUtteranceProgressListener((UtteranceProgressListener)(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String utteranceId) {
                            ttsManager.state.setValue(TTSState.Speaking.INSTANCE);
                        }

                        @Override
                        public void onError(String utteranceId) {
                            ttsManager.state.setValue(new TTSState.Error());
                        }

                        @Override
                        public void onDone(String utteranceId) {
                            ttsManager.state.setValue(TTSState.Completed.INSTANCE);
                        }
                    }));
                }
                return;
            }

            // Reached only when setLanguage returned -1 (missing data), which is reported with the
            // same message as -2.
            System.out.println((Object)"Language not supported");
        } else {
            System.out.println((Object)"Initialization failed");
        }

    }
}
