/*
 * Owns the app's single text-to-speech engine and a state flow that starts Idle and is moved by
 * the init listener's progress callbacks. The constructor creates the engine with a
 * TextToSpeechInitListener pointed back at this instance, which later picks US English and wires
 * the state updates. setLanguage can switch the speaking language afterwards, and speak recreates
 * the engine if it is missing and then speaks the text unless muted.
 */
package app.talvelor.bike.di.manager;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@Singleton
public final class TextToSpeechManager {
    /**
     * Engine instance; speak builds a new one with a fresh init listener when this is null.
     */
    public TextToSpeech tts;

    /**
     * Holds TTSState values: Idle at start, then Speaking, Completed or Error as set by the init
     * listener's progress callbacks.
     */
    public final MutableStateFlow state;
    /**
     * When true, speak drops the text without touching the engine or the state.
     */
    public boolean muted;

    public final Context context;

    @Inject
    public TextToSpeechManager(Context context) {
        this.context = context;
        state = StateFlowKt.MutableStateFlow(TTSState.Idle.INSTANCE);
        this.tts = new TextToSpeech(this.context, new TextToSpeechInitListener(this));
    }

    /**
     * Switches on hashCode and then confirms with equals, so only "en", "hi" and "kn" map to
     * en-US, hi-IN and kn-IN; any other code leaves the current language, and a null argument
     * throws when hashCode is called. The engine's return code is ignored, so an unsupported
     * locale fails silently.
     */
    public final void setLanguage(String language) {
        switch (language.hashCode()) {
            case 3241:
                if (language.equals("en")) {
                    Locale locale = new Locale("en", "US");
                    TextToSpeech textToSpeech = this.tts;
                    if (textToSpeech != null) {
                        textToSpeech.setLanguage(locale);
                    }

                }
                break;
            case 3329:
                if (language.equals("hi")) {
                    Locale locale = new Locale("hi", "IN");
                    TextToSpeech textToSpeech = this.tts;
                    if (textToSpeech != null) {
                        textToSpeech.setLanguage(locale);
                    }

                }
                break;
            case 3427:
                if (language.equals("kn")) {
                    Locale locale = new Locale("kn", "IN");
                    TextToSpeech textToSpeech = this.tts;
                    if (textToSpeech != null) {
                        textToSpeech.setLanguage(locale);
                    }

                }
        }
    }

    public final void speak(String text) {
        if (this.tts == null) {
            this.tts = new TextToSpeech(this.context, new TextToSpeechInitListener(this));
        }

        if (!this.muted) {
            HashMap<String, String> hashmap = new HashMap<>();
            hashmap.put("utteranceId", "utteranceId");
            TextToSpeech textToSpeech = this.tts;
            if (textToSpeech != null) {
                // Queue mode 0 is QUEUE_FLUSH, so a new call cuts off whatever is speaking or
                // queued; the empty utterance id is what the progress callbacks receive.
                textToSpeech.speak(text, 0, null, "");
            }

        }
    }

}
