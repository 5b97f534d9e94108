/*
 * Drives the exercise list screen and its detail dialog under Robolectric, and checks them against
 * the exercise list that DataManager returns for the test application. Each test builds a fresh
 * activity and idles the main looper so that posted work runs. It then clicks views and reads the
 * next started intent from the activity's shadow. ActivityHome.adsInitialized is static and shared
 * by every test in the JVM, so one test sets it and the @After hook clears it.
 */
package com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.FullScreenAd;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import data.DataManager;
import java.util.List;
import model.Exercise;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExerciseListTest {
    /**
     * Every expected name, description and count below comes from this list, so the tests need it
     * to hold at least three exercises.
     */
    private final List<Exercise> all = DataManager.getInstance(RuntimeEnvironment.getApplication()).getExercises();

    @After
    public void adsOff() {
        // Without this reset, the ad path that startShowsLoadedInterstitialFirst turns on would
        // stay on for whichever test runs next.
        ActivityHome.adsInitialized = false;
    }

    private static void idle() {
        // Runs the tasks already queued on the paused main looper without moving its clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent detailAt(int position) {
        // The "seedpods" extra carries the zero-based position, the same value the list's row
        // click puts in its intent.
        return new Intent(RuntimeEnvironment.getApplication(), ActivityDialog.class).putExtra("seedpods", position);
    }

    /** Every exercise is listed; the third row opens the detail at it; Start opens the workout. */
    @Test
    public void listShowsEveryExerciseAndOpensDetailAndWorkout() {
        ActivityExerciseList list = Robolectric.buildActivity(ActivityExerciseList.class).setup().get();
        idle();
        RecyclerView rows = list.findViewById(R.id.rec_level_data);
        // Guards position 2, because findViewHolderForAdapterPosition below returns null for a row
        // that does not exist.
        assertTrue(all.size() > 2);
        assertEquals(all.size(), rows.getAdapter().getItemCount());

        RecyclerView.ViewHolder third = rows.findViewHolderForAdapterPosition(2);
        assertEquals(all.get(2).name, ((TextView) third.itemView.findViewById(R.id.tv_exercise_row)).getText().toString());
        // Clicking row index 2 must start ActivityDialog with "seedpods" set to 2, not to the
        // one-based 3.
        third.itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityDialog.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("seedpods", -1));

        // Ads are off in this test, so Start opens the workout at once with nothing in between.
        list.button.performClick();
        assertEquals(ActivityWorkout.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** With ads started, the preloaded interstitial shows first and the workout opens when it closes. */
    @Test
    public void startShowsLoadedInterstitialFirst() {
        ActivityHome.adsInitialized = true;
        ActivityExerciseList list = Robolectric.buildActivity(ActivityExerciseList.class).setup().get();
        idle();
        // A non-null request on the banner shows that starting ads also requested a banner during
        // setup.
        assertNotNull(list.adView.request);
        FullScreenAd ad = list.interstitialAd;
        assertNotNull(ad);

        list.button.performClick();
        assertTrue(ad.shown);
        // While the interstitial is showing, nothing has started yet. Only idling lets its close
        // callback run and start the workout.
        assertNull(shadowOf(list).getNextStartedActivity());
        idle();
        assertEquals(ActivityWorkout.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** The detail opens at "3 of N" with that exercise's title, description and GIF; close and back leave it. */
    @Test
    public void detailShowsExerciseAndCloses() {
        ActivityDialog detail = Robolectric.buildActivity(ActivityDialog.class, detailAt(2)).setup().get();
        assertEquals(all.get(2).name, detail.titleText.getText().toString());
        assertEquals(all.get(2).description, detail.descriptionText.getText().toString());
        // The counter is one-based, so position 2 reads "3 of N".
        assertEquals("3 of " + all.size(), detail.sizeText.getText().toString());
        assertNotNull(detail.mainImage.getDrawable());
        detail.closeButton.performClick();
        assertTrue(detail.isFinishing());

        ActivityDialog other = Robolectric.buildActivity(ActivityDialog.class, detailAt(2)).setup().get();
        // Back through the dispatcher finishes the dialog in the same way as the close button.
        other.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(other.isFinishing());
    }

    /** Previous stops at the first exercise and next at the last. */
    @Test
    public void detailStopsAtFirstAndLastExercise() {
        ActivityDialog detail = Robolectric.buildActivity(ActivityDialog.class, detailAt(0)).setup().get();
        // At position 0, previous does nothing and the counter stays at "1 of N" instead of going
        // lower.
        detail.prevButton.performClick();
        assertEquals("1 of " + all.size(), detail.sizeText.getText().toString());
        detail.nextButton.performClick();
        assertEquals(all.get(1).name, detail.titleText.getText().toString());

        // last is zero-based. With 10 exercises it is 9, and the counter at that position reads
        // "10 of 10".
        int last = all.size() - 1;
        detail = Robolectric.buildActivity(ActivityDialog.class, detailAt(last)).setup().get();
        detail.nextButton.performClick();
        assertEquals(all.size() + " of " + all.size(), detail.sizeText.getText().toString());
        assertEquals(all.get(last).name, detail.titleText.getText().toString());
        // One step back from the last shows the exercise at last - 1, which is one-based number
        // last. With 10 exercises that is "9 of 10".
        detail.prevButton.performClick();
        assertEquals(last + " of " + all.size(), detail.sizeText.getText().toString());
    }
}
