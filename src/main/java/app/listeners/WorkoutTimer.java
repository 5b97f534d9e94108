/*
 * One CountDownTimer class runs four countdowns, chosen by kind, and casts target to the activity
 * that kind needs. Kind 0 counts prepSecondsLeft and kind 1 counts restSecondsLeft; both drive
 * progressView and end by showing the exercise at actionCounter. Kind 2 counts stepSecondsLeft,
 * drives progressStepView and the total-time label, and ends with nextExercise. Any other kind
 * updates the home screen's countdown labels and, when it ends, resets the day's count and starts
 * a new countdown. Each tick writes the remaining whole seconds back to the activity, so a paused
 * countdown can later restart from them.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityHome;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkout;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.R;

import java.util.Locale;

import prefs.WorkoutPrefs;

public final class WorkoutTimer extends CountDownTimer {
    public final int kind;
    /**
     * Typed as AppCompatActivity so one class serves both screens; a kind that does not match the
     * real activity throws ClassCastException at the cast.
     */
    public final androidx.appcompat.app.AppCompatActivity target;

    public WorkoutTimer(androidx.appcompat.app.AppCompatActivity activity, long millisInFuture, long countDownInterval, int kind) {
        super(millisInFuture, countDownInterval);
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onFinish() {
        switch (kind) {
            case 0 -> {
                ActivityWorkout workout = (ActivityWorkout) target;
                // Turns the one-time start word back on; kind 0's onTick speaks it at zero and
                // then clears it.
                workout.announcePrepStart = true;
                workout.playSound(2);
                ActivityWorkout.showExercise(workout, workout.actionCounter);
            }

            case 1 -> {
                ActivityWorkout workout = (ActivityWorkout)target;
                workout.playSound(2);
                // Turns kind 1's one-time start word back on, the same way.
                workout.announceRestEnd = true;
                ActivityWorkout.showExercise(workout, workout.actionCounter);
            }

            case 2 -> {
                ActivityWorkout workout = (ActivityWorkout)target;
                workout.nextExercise();
            }

            default -> {
                ActivityHome home = (ActivityHome) target;
                // Sets entrenos_hoy to 0 and records the current time as LastRestartTime, each in
                // its own apply, before startCountdown begins the next cycle.
                ActivityHome.prefs.edit().putInt("entrenos_hoy", 0).apply();
                ActivityHome.prefs.edit().putLong("LastRestartTime", System.currentTimeMillis()).apply();
                home.startCountdown();
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (kind) {
            case 0 -> {
                ActivityWorkout workout = (ActivityWorkout)target;
                // Integer division floors, so 4999 ms gives 4 and any tick under one second gives
                // 0.
                workout.phaseElapsed = (int)(millisUntilFinished / 1000L);

                // Speaks 3, 2 and 1; zero goes to the next branch, and higher values are silent.
                if (workout.phaseElapsed < 4 && workout.phaseElapsed != 0) {
                    if (workout.ttsEnabled && WorkoutPrefs.isSoundEnabled(workout.getApplicationContext())) {
                        workout.speech.speak(String.valueOf(workout.phaseElapsed), TextToSpeech.QUEUE_FLUSH, null, null);
                    }
                } else if (workout.phaseElapsed == 0
                        && workout.ttsEnabled
                        && workout.announcePrepStart
                        && WorkoutPrefs.isSoundEnabled(workout.getApplicationContext())) {
                    String startWord;
                    // Spanish and Portuguese share one word, and any unlisted code gets the
                    // English word.
                    if (workout.languageCode.equals("it")) {
                        startWord = "via";
                    } else if (!workout.languageCode.equals("es") && !workout.languageCode.equals("pt")) {
                        if (workout.languageCode.equals("fr")) {
                            startWord = "partez";
                        } else if (workout.languageCode.equals("de")) {
                            startWord = "los";
                        } else {
                            startWord = "go";
                        }
                    } else {
                        startWord = "vamos";
                    }

                    workout.speech.speak(startWord, TextToSpeech.QUEUE_FLUSH, null, null);
                    workout.announcePrepStart = false;
                }

                // Play resumes from prepSecondsLeft, so a pause keeps the last second shown.
                workout.prepSecondsLeft = workout.phaseElapsed;
                workout.progressView.setProgress(workout.prepSecondsLeft);
            }

            case 1 -> {
                ActivityWorkout workout = (ActivityWorkout)target;
                workout.restSecondsLeft = (int)(millisUntilFinished / 1000L);


                // Speaks the rest and next-exercise announcement once, when actionTimeSeconds - 2
                // seconds remain; with 30 that is at 28. A space separates the seconds, the words
                // and the name.
                if (workout.ttsEnabled && workout.restSecondsLeft == workout.actionTimeSeconds - 2 && WorkoutPrefs.isSoundEnabled(workout.getApplicationContext())) {
                    String restExerciseText;

                    if (workout.languageCode.equals("it")) {
                        // actionCounter must be a valid index into randomExercises, or get throws.
                        restExerciseText = workout.restSecondsLeft + " secondi di riposo per " + workout.randomExercises.get(workout.actionCounter).name;
                    } else if (!workout.languageCode.equals("es") && !workout.languageCode.equals("pt")) {
                        if (workout.languageCode.equals("fr")) {
                            restExerciseText = workout.restSecondsLeft + " secondes de repos pour " + workout.randomExercises.get(workout.actionCounter).name;
                        } else if (workout.languageCode.equals("de")) {
                            restExerciseText = workout.restSecondsLeft + " Sekunden Pause für " + workout.randomExercises.get(workout.actionCounter).name;
                        } else {
                            restExerciseText = workout.restSecondsLeft + " seconds rest for " + workout.randomExercises.get(workout.actionCounter).name;
                        }
                    } else {
                        restExerciseText = workout.restSecondsLeft + " segundos de descanso para " + workout.randomExercises.get(workout.actionCounter).name;
                    }

                    workout.speech.speak(restExerciseText, TextToSpeech.QUEUE_FLUSH, null, null);
                }

                // Counts 3, 2 and 1 aloud; at zero the start word is spoken only once, guarded by
                // announceRestEnd.
                if (workout.restSecondsLeft < 4 && workout.restSecondsLeft != 0 && WorkoutPrefs.isSoundEnabled(workout.getApplicationContext())) {
                    if (workout.ttsEnabled) {
                        workout.speech.speak(String.valueOf(workout.restSecondsLeft), TextToSpeech.QUEUE_FLUSH, null, null);
                    }
                } else if (workout.restSecondsLeft == 0 && WorkoutPrefs.isSoundEnabled(workout.getApplicationContext()) && workout.ttsEnabled && workout.announceRestEnd) {
                    String startCommand;

                    // Uses the same start-word choice as kind 0: one word for Spanish and
                    // Portuguese, English for unlisted codes.
                    if (workout.languageCode.equals("it")) {
                        startCommand = "via";
                    } else if (!workout.languageCode.equals("es") && !workout.languageCode.equals("pt")) {
                        if (workout.languageCode.equals("fr")) {
                            startCommand = "partez";
                        } else if (workout.languageCode.equals("de")) {
                            startCommand = "los";
                        } else {
                            startCommand = "go";
                        }
                    } else {
                        startCommand = "vamos";
                    }

                    workout.speech.speak(startCommand, TextToSpeech.QUEUE_FLUSH, null, null);
                    workout.announceRestEnd = false;
                }

                // Updated on every tick, whether or not speech ran.
                workout.progressView.setProgress(workout.restSecondsLeft);
            }

            case 2 -> {
                // Same flooring as kind 0: 2500 ms gives 2.
                int second = (int)(millisUntilFinished / 1000L);
                ActivityWorkout workout = (ActivityWorkout)target;
                workout.stepSecondsLeft = second;
                if (workout.ttsEnabled && WorkoutPrefs.isSoundEnabled(workout.getApplicationContext())) {
                    // At the full configured duration the number is spoken with QUEUE_ADD, after
                    // any speech already playing. Other seconds use QUEUE_FLUSH, which replaces it.
                    if (workout.stepSecondsLeft == WorkoutPrefs.getExerciseDuration(workout.getApplicationContext())) {
                        workout.speech.speak(String.valueOf(workout.stepSecondsLeft), TextToSpeech.QUEUE_ADD, null, null);
                    }
                    else if (workout.stepSecondsLeft >= 0)  {
                        workout.speech.speak(String.valueOf(workout.stepSecondsLeft), TextToSpeech.QUEUE_FLUSH, null, null);
                    }
                }

                // progressStepView shows the step's remaining seconds.
                if (workout.stepSecondsLeft >= 0) {
                    workout.progressStepView.setProgress(workout.stepSecondsLeft);
                }

                // Total elapsed time grows by one tick interval each tick and is shown only while
                // it is at most TOTAL_WORKOUT_TIME, so the label never goes past the total.
                workout.finishCounter += workout.TICK_INTERVAL;

                if (workout.finishCounter <= workout.TOTAL_WORKOUT_TIME) {
                    String formattedCompleted = TimeFormat.formatTime( workout.finishCounter);
                    String formattedTotal = TimeFormat.formatTime(workout.TOTAL_WORKOUT_TIME);
                    // timer_text gets the completed time first and then the total, both formatted
                    // by TimeFormat.formatTime.
                    workout.tvTimer.setText(workout.getString(R.string.timer_text, formattedCompleted, formattedTotal));
                }
            }

            default -> {
                ActivityHome home = (ActivityHome) target;
                // Splits the remaining time into hours, minutes and seconds: 3723000 ms gives
                // 01:02:03. Hours wrap at 24 through % 24.
                home.contadorreto.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", millisUntilFinished / 3600000 % 24, millisUntilFinished / 60000 % 60, millisUntilFinished / 1000 % 60));
                // savedState holds the last count shown, so the second label is rebuilt only when
                // entrenos_hoy changes, not on every tick.
                int last = ActivityHome.prefs.getInt("entrenos_hoy", 0);
                if (last != home.savedState){
                    home.savedState = last;
                    // exercise_count takes the count and a fixed 3; entrenoshoy and this text are
                    // joined with a space.
                    String countText = home.getString(R.string.exercise_count, last, 3);
                    String finalVal = home.getString(R.string.entrenoshoy) + " " + countText;
                    home.contadorreto2.setText(finalVal);
                }
            }
        }
    }
}
