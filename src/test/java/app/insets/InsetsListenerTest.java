package app.insets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Looper;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.TranslationCallback;

@RunWith(RobolectricTestRunner.class)
public class InsetsListenerTest {

    /**
     * An IME inset change schedules an animation for the next draw: the view first shows where it
     * was before the layout (300 px lower) and then eases to its new place.
     */
    @Test
    public void insetChangeSchedulesTheMoveForTheNextDraw() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout view = new FrameLayout(activity);
        // Laid out at top 500 before the first insets arrive.
        view.layout(0, 500, 100, 900);
        TranslationCallback callback = new TranslationCallback(view);
        InsetsListener listener = new InsetsListener(view, callback);
        view.setTag(R.id.tag_window_insets_animation_callback, listener);
        WindowInsets closed = new WindowInsets.Builder().build();
        WindowInsets open = new WindowInsets.Builder().setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 300)).build();
        // Not yet attached: no root insets, so the first insets are only recorded.
        listener.onApplyWindowInsets(view, closed);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        // setContentView lays the view out again to fill the window. This puts it back at top 500
        // so the IME move is exactly 300 px.
        view.layout(0, 500, 100, 900);

        listener.onApplyWindowInsets(view, open);
        assertSame(open, callback.dispatchedInsets);
        // The layout for the IME moves the view 300 px up; nothing has run yet.
        view.layout(0, 200, 100, 600);
        assertEquals(0f, view.getTranslationY(), 0f);
        // The scheduled move runs here: old top 500 minus new top 200 gives a 300 px shift down.
        view.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(300f, view.getTranslationY(), 0f);

        // 500 ms of looper time lets the eased animation finish back at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0f, view.getTranslationY(), 0f);
    }
}
