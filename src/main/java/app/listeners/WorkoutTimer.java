package app.listeners;

import android.os.CountDownTimer;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityHome;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkout;
import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.R;

import java.util.Locale;

import model.Exercise;
import prefs.WorkoutPrefs;

/**
 * One timer class for four phases, chosen by kind: 0 prep countdown, 1 exercise countdown, 2 rest
 * and step countdown, and any other value the home screen's daily reset. target must match the
 * kind, or the cast fails.
 */
public final class WorkoutTimer extends CountDownTimer {
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity target;

    public WorkoutTimer(androidx.appcompat.app.AppCompatActivity activityWorkout, long l, long l2, int kind) {
        super(l, l2);
        this.kind = kind;
        this.target = activityWorkout;
    }

    @Override
    public final void onFinish() {
        switch (kind) {
            case 0 -> {
                ActivityWorkout stepTimer = (ActivityWorkout) target;
                // Arms the one-time start cue so the next countdown's zero tick speaks it.
                stepTimer.announcePrepStart = true;
                stepTimer.playSound(2);
                ActivityWorkout.showExercise(stepTimer, stepTimer.actionCounter);
            }

            case 1 -> {
                ActivityWorkout exerciseTimer = (ActivityWorkout)target;
                exerciseTimer.playSound(2);
                // Arms the start cue for the exercise countdown before showing the same exercise
                // again.
                exerciseTimer.announceRestEnd = true;
                ActivityWorkout.showExercise(exerciseTimer, exerciseTimer.actionCounter);
            }

            case 2 -> {
                ActivityWorkout restTimer = (ActivityWorkout)target;
                restTimer.nextExercise();
            }

            default -> {
                ActivityHome curr = (ActivityHome) target;
                // When the home countdown runs out, today's workout count goes back to 0, the
                // reset time is saved, and the countdown starts over.
                ActivityHome.prefs.edit().putInt("entrenos_hoy", 0).apply();
                ActivityHome.prefs.edit().putLong("LastRestartTime", System.currentTimeMillis()).apply();
                curr.startCountdown();
            }
        }
    }

    @Override
    public final void onTick(long l) {
        switch (kind) {
            case 0 -> {
                ActivityWorkout exerciseTimer = (ActivityWorkout)target;
                // Whole seconds remaining, rounded down; for example, 3999 ms gives 3.
                exerciseTimer.phaseElapsed = (int)(l / 1000L);

                // Seconds 3, 2 and 1 are spoken as numbers. Zero is kept for the start word, so
                // the numbers and the start word are never both spoken on one tick.
                if (exerciseTimer.phaseElapsed < 4 && exerciseTimer.phaseElapsed != 0) {
                    if (exerciseTimer.ttsEnabled && WorkoutPrefs.isSoundEnabled(exerciseTimer.getApplicationContext())) {
                        exerciseTimer.speech.speak(String.valueOf(exerciseTimer.phaseElapsed), 0, null, null);
                    }
                } else if (exerciseTimer.phaseElapsed == 0
                        && exerciseTimer.ttsEnabled
                        && exerciseTimer.announcePrepStart
                        && WorkoutPrefs.isSoundEnabled(exerciseTimer.getApplicationContext())) {
                    String langCode;
                    if (exerciseTimer.languageCode.equals("it")) {
                        langCode = "via";
                    } else if (!exerciseTimer.languageCode.equals("es") && !exerciseTimer.languageCode.equals("pt")) {
                        if (exerciseTimer.languageCode.equals("fr")) {
                            langCode = "partez";
                        } else if (exerciseTimer.languageCode.equals("de")) {
                            langCode = "los";
                        } else {
                            langCode = "go";
                        }
                    } else {
                        langCode = "vamos";
                    }

                    exerciseTimer.speech.speak(langCode, 0, null, null);
                    // Cleared after speaking so the start word plays only once per arming.
                    exerciseTimer.announcePrepStart = false;
                }

                // The progress bar is assumed to use seconds remaining as its scale.
                exerciseTimer.prepSecondsLeft = exerciseTimer.phaseElapsed;
                exerciseTimer.progressView.setProgress(exerciseTimer.prepSecondsLeft);
            }

            case 1 -> {
                ActivityWorkout restTimer = (ActivityWorkout)target;
                restTimer.restSecondsLeft = (int)(l / 1000L);


                // Speaks the rest and next-exercise announcement once, when actionTimeSeconds - 2
                // seconds remain; with 30 that is at 28. A space separates the seconds, the words
                // and the name.
                if (restTimer.ttsEnabled && restTimer.restSecondsLeft == restTimer.actionTimeSeconds - 2 && WorkoutPrefs.isSoundEnabled(restTimer.getApplicationContext())) {
                    String restExerciseText;

                    if (restTimer.languageCode.equals("it")) {
                        // actionCounter must be a valid index into randomExercises, or get throws.
                        restExerciseText = restTimer.restSecondsLeft + " secondi di riposo per " + ((Exercise) restTimer.randomExercises.get(restTimer.actionCounter)).name;
                    } else if (!restTimer.languageCode.equals("es") && !restTimer.languageCode.equals("pt")) {
                        if (restTimer.languageCode.equals("fr")) {
                            restExerciseText = restTimer.restSecondsLeft + " secondes de repos pour " + ((Exercise) restTimer.randomExercises.get(restTimer.actionCounter)).name;
                        } else if (restTimer.languageCode.equals("de")) {
                            restExerciseText = restTimer.restSecondsLeft + " Sekunden Pause für " + ((Exercise) restTimer.randomExercises.get(restTimer.actionCounter)).name;
                        } else {
                            restExerciseText = restTimer.restSecondsLeft + " seconds rest for " + ((Exercise) restTimer.randomExercises.get(restTimer.actionCounter)).name;
                        }
                    } else {
                        restExerciseText = restTimer.restSecondsLeft + " segundos de descanso para " + ((Exercise) restTimer.randomExercises.get(restTimer.actionCounter)).name;
                    }

                    restTimer.speech.speak(restExerciseText, 0, null, null);
                }

                // The 3-2-1 countdown needs sound enabled, while the start word at zero also needs
                // ttsEnabled and the one-time announceRestEnd flag.
                if (restTimer.restSecondsLeft < 4 && restTimer.restSecondsLeft != 0 && WorkoutPrefs.isSoundEnabled(restTimer.getApplicationContext())) {
                    if (restTimer.ttsEnabled) {
                        restTimer.speech.speak(String.valueOf(restTimer.restSecondsLeft), 0, null, null);
                    }
                } else if (restTimer.restSecondsLeft == 0 && WorkoutPrefs.isSoundEnabled(restTimer.getApplicationContext()) && restTimer.ttsEnabled && restTimer.announceRestEnd) {
                    String startCommand;

                    if (restTimer.languageCode.equals("it")) {
                        startCommand = "via";
                    } else if (!restTimer.languageCode.equals("es") && !restTimer.languageCode.equals("pt")) {
                        if (restTimer.languageCode.equals("fr")) {
                            startCommand = "partez";
                        } else if (restTimer.languageCode.equals("de")) {
                            startCommand = "los";
                        } else {
                            startCommand = "go";
                        }
                    } else {
                        startCommand = "vamos";
                    }

                    restTimer.speech.speak(startCommand, 0, null, null);
                    restTimer.announceRestEnd = false;
                }

                restTimer.progressView.setProgress(restTimer.restSecondsLeft);
            }

            case 2 -> {
                int second = (int)(l / 1000L);
                ActivityWorkout workoutTimer = (ActivityWorkout)target;
                workoutTimer.stepSecondsLeft = second;
                if (workoutTimer.ttsEnabled && WorkoutPrefs.isSoundEnabled(workoutTimer.getApplicationContext())) {
                    // At the full configured duration the number is spoken with queue mode 1,
                    // which adds it after any speech already playing. Other seconds use mode 0,
                    // which replaces it.
                    if (workoutTimer.stepSecondsLeft == WorkoutPrefs.getExerciseDuration(workoutTimer.getApplicationContext())) {
                        workoutTimer.speech.speak(String.valueOf(workoutTimer.stepSecondsLeft), 1, null, null);
                    }
                    else if (workoutTimer.stepSecondsLeft >= 0)  {
                        workoutTimer.speech.speak(String.valueOf(workoutTimer.stepSecondsLeft), 0, null, null);
                    }
                }

                if (workoutTimer.stepSecondsLeft >= 0) {
                    workoutTimer.progressStepView.setProgress(workoutTimer.stepSecondsLeft);
                }

                // Total elapsed time grows by one tick interval each tick and is shown only while
                // it is at most TOTAL_WORKOUT_TIME, so the label never goes past the total.
                workoutTimer.finishCounter += workoutTimer.TICK_INTERVAL;

                if (workoutTimer.finishCounter <= workoutTimer.TOTAL_WORKOUT_TIME) {
                    String formattedCompleted = TimeFormat.formatTime( workoutTimer.finishCounter);
                    String formattedTotal = TimeFormat.formatTime(workoutTimer.TOTAL_WORKOUT_TIME);
                    workoutTimer.tvTimer.setText(workoutTimer.getString(R.string.timer_text, formattedCompleted, formattedTotal));
                }
            }

            default -> {
                ActivityHome c = (ActivityHome) target;
                // Remaining time shown as hours, minutes and seconds with hours modulo 24; for
                // example, 3,723,000 ms shows 01:02:03.
                c.contadorreto.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", l / 3600000 % 24, l / 60000 % 60, l / 1000 % 60));
                int last = ActivityHome.prefs.getInt("entrenos_hoy", 0);
                // The counter text is rebuilt only when the stored count changes, so prefs reads
                // do not redraw the label every tick. The 3 is the daily target shown as the
                // second number.
                if (last != c.savedState){
                    c.savedState = last;
                    String countText = c.getString(R.string.exercise_count, last, 3);
                    String finalVal = c.getString(R.string.entrenoshoy) + " " + countText;
                    c.contadorreto2.setText(finalVal);
                }
            }
        }
    }
}
