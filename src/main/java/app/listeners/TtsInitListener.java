/*
 * Finishes text-to-speech setup for the workout screen. When the engine reports its init status,
 * it picks a speech locale from activity.languageCode and records in activity.ttsEnabled whether
 * speech can be used. ttsEnabled is true only when init succeeded and the language result is
 * neither missing data nor unsupported.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkout;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final ActivityWorkout activity;

    public TtsInitListener(ActivityWorkout activityWorkout) {
        this.activity = activityWorkout;
    }

    @Override
    public final void onInit(final int status) {
        boolean ttsReady = false;

        if (status == TextToSpeech.SUCCESS) {
            int langResult;
            // Unknown codes fall back to English. Spanish is set as es-ES and Portuguese as pt-BR,
            // while Italian, French and German use the plain language locales.
            if (activity.languageCode.equals("it")) {
                langResult = activity.speech.setLanguage(Locale.ITALIAN);
            } else if (activity.languageCode.equals("es")) {
                langResult = activity.speech.setLanguage(new Locale("es", "ES"));
            } else if (activity.languageCode.equals("pt")) {
                langResult = activity.speech.setLanguage(new Locale("pt", "BR"));
            } else if (activity.languageCode.equals("fr")) {
                langResult = activity.speech.setLanguage(Locale.FRENCH);
            } else if (activity.languageCode.equals("de")) {
                langResult = activity.speech.setLanguage(Locale.GERMAN);
            } else {
                langResult = activity.speech.setLanguage(Locale.ENGLISH);
            }

            if (langResult != TextToSpeech.LANG_MISSING_DATA
                    && langResult != TextToSpeech.LANG_NOT_SUPPORTED) {
                ttsReady = true;
            }
        }

        // Written on every call, so a failed init sets the flag to false as well.
        activity.ttsEnabled = ttsReady;
    }
}
