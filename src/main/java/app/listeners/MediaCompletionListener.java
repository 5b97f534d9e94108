/*
 * When playback finishes, releases the workout screen's current MediaPlayer and clears that field.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.ActivityWorkout;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    public final ActivityWorkout workout;

    public MediaCompletionListener(final ActivityWorkout activityWorkout) {
        this.workout = activityWorkout;
    }

    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        // Releases workout.mediaPlayer rather than the player passed in. The null check makes a
        // second completion do nothing, and nulling keeps a released player from being reused.
        final MediaPlayer activeMediaPlayer = workout.mediaPlayer;
        if (activeMediaPlayer != null) {
            activeMediaPlayer.release();
            workout.mediaPlayer = null;
        }
    }

}
