/*
 * Runs TaskRunnable directly with two of its kinds and checks the effects. With kind 0 it gets a
 * view, insets bounds and a ValueAnimator. It must shift the view by the gap between the
 * callback's recorded startY and the view's current screen top, record that gap as the callback's
 * offset, and start the animator. With kind 11 it gets a file request, a ContentFetcher, a
 * FileFuture and a callback. It must complete both the future and the callback with one
 * FileDataEmitter, which the test then reads to its end to confirm the file's bytes.
 */
package app.insets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsAnimationCompat.BoundsCompat;

import com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome.R;

import com.koushikdutta.async.FileDataEmitter;
import com.koushikdutta.async.future.FutureCallback;

import fetch.ContentFetcher;
import fetch.LoadContext;
import fetch.LoadResult;
import http.HttpRequest;
import loaders.FileFuture;
import net.AsyncServer;
import ui.TranslationCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    /** Kind 0 puts the view back at its old screen top, 300 px below, then starts the animator. */
    @Test
    public void insetsKindTranslatesTheViewThenStartsTheAnimator() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout view = new FrameLayout(activity);
        activity.setContentView(view);
        // Idling lets attach and first layout finish, so getLocationOnScreen reports the settled
        // position.
        shadowOf(Looper.getMainLooper()).idle();
        TranslationCallback callback = new TranslationCallback(view);
        view.setTag(R.id.tag_window_insets_animation_callback, new InsetsListener(view, callback));
        int[] top = new int[2];
        view.getLocationOnScreen(top);
        // If the view's top is at 24 px, startY is 324 and the expected shift is 324 - 24 = 300,
        // whatever the top is.
        callback.startY = top[1] + 300;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(160);

        // Kind 0 is given only the view, bounds and animator; the request, fetcher and callback
        // slots are null.
        new TaskRunnable(null, view, null, new BoundsCompat(null, null), animator, 0).run();

        assertEquals(300f, view.getTranslationY(), 0f);
        assertEquals(300, callback.offsetY);
        // Besides the shift, the 300 is kept on the callback as offsetY, and the animator has been
        // started.
        assertTrue(animator.isStarted());
    }

    /** Kind 11 opens the request's file: both callbacks get one emitter, which reads that file. */
    @Test
    public void fileKindHandsOnAnEmitterOfTheFileWithItsLength() throws Exception {
        File file = File.createTempFile("workout", ".gif");
        file.deleteOnExit();
        // "seven minutes" is 13 bytes, the length the result must report.
        Files.write(file.toPath(), "seven minutes".getBytes());
        // The server carries the emitter's reads; it is stopped only after the end callback has
        // run.
        AsyncServer server = new AsyncServer();
        ContentFetcher fetcher = new ContentFetcher(RuntimeEnvironment.getApplication(), new LoadContext(null, server));
        HttpRequest request = new HttpRequest(Uri.fromFile(file));
        FileFuture future = new FileFuture();
        LoadResult[] loaded = new LoadResult[1];
        FutureCallback<LoadResult> callback = (e, result) -> loaded[0] = result;

        new TaskRunnable(request, fetcher, future, callback, null, 11, 0).run();

        // The test expects the future to hold the emitter as soon as run() returns, with nothing
        // awaited.
        FileDataEmitter emitter = (FileDataEmitter) future.tryGet();
        assertSame(server, emitter.getServer());
        assertSame(emitter, loaded[0].emitter);
        assertEquals(13, loaded[0].length);
        assertSame(request, loaded[0].request);

        ByteArrayOutputStream read = new ByteArrayOutputStream();
        CountDownLatch ended = new CountDownLatch(1);
        // Data can come in several chunks; each is copied out and appended, so the whole text is
        // rebuilt however the file is split.
        emitter.setDataCallback((em, data) -> {
            byte[] bytes = data.getAllByteArray();
            read.write(bytes, 0, bytes.length);
        });
        emitter.setEndCallback(e -> ended.countDown());
        emitter.resume();
        // Reading runs asynchronously after resume(), so the latch waits up to five seconds for
        // the end before the content is compared.
        assertTrue(ended.await(5, TimeUnit.SECONDS));
        server.stop();
        assertEquals("seven minutes", read.toString());
    }
}
