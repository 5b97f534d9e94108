/*
 * Drives the app through a scripted session inside one Robolectric run. A stack of
 * ActivityControllers plays the back stack: start pauses the top screen and pushes a new one.
 * After every step, follow pops finished screens, resumes the one beneath, and pushes any activity
 * of this package that the top screen asked for. Each step is applied, half a second of app time
 * passes, follow runs and the visible text is printed. The final screen, with any open dialog
 * drawn centred over it, is saved as a PNG.
 */
package com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Not a test (surefire runs only *Test classes): the start command. Does the host's part: launches
 * the MAIN/LAUNCHER activity as a phone's launcher would, follows each startActivity to the next
 * screen, returns to the screen below when one finishes, and prints the screen after each step.
 * Steps (-Dsteps, comma separated): tap:ID (a view by its id name, in the open dialog first),
 * back, wait:SECONDS (app time), launch (open the app again from the launcher, same data),
 * pref:FILE:KEY=VALUE (set a stored value: 123 int, 123L long, true/false, else text).
 * The last screen is written to target/screenshots/screen.png.
 * Run: mvn -q -o test -Dtest=AppLauncher -Dsteps="wait:10,tap:cl3"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    /**
     * The head of the deque is the visible screen; tap, back and follow peek it and expect at
     * least one entry.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void launch() throws Exception {
        // The host plays the app's sounds: each lasts 300 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        launchFromLauncher();
        System.out.println("== after start");
        print();
        String steps = System.getProperty("steps", "").trim();
        // "".split(",") would give one empty step that the switch rejects, so an empty property is
        // turned into no steps.
        for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
            step = step.trim();
            // Only the first colon splits name from argument, so "pref:FILE:KEY=VALUE" keeps
            // "FILE:KEY=VALUE" whole; a step without a colon gets an empty argument.
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            switch (step.contains(":") ? step.substring(0, step.indexOf(':')) : step) {
                case "tap": tap(arg); break;
                case "back": back(); break;
                case "wait": idle(Double.parseDouble(arg)); break;
                case "launch": launchFromLauncher(); break;
                case "pref": pref(arg); break;
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            // Half a second lets work posted by the step run before follow looks for new or
            // finished screens.
            idle(0.5);
            System.out.println("== after " + step);
            follow();
            print();
        }
        screenshot();
    }

    private void launchFromLauncher() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> ri = app.getPackageManager().queryIntentActivities(intent, 0);
        if (ri.isEmpty()) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        // When several activities match, the first one returned is used.
        start(intent.setClassName(app, ri.get(0).activityInfo.name));
        follow();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        String cls = intent.getComponent().getClassName();
        System.out.println("LAUNCH " + cls);
        // The screen below is only paused, so follow can resume it straight away when the new one
        // finishes.
        if (!stack.isEmpty()) stack.peek().pause();
        try {
            stack.push(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(cls), intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        idle(0.5);
    }

    /** Starts what the screen on top asked for, and drops the screens that finished. */
    private void follow() {
        // The 20-hop cap stops a loop of screens starting one another. For example, a splash that
        // starts home and finishes: the splash is popped, the stack is empty but an intent is
        // waiting, home is started, and the next hop returns.
        for (int hop = 0; hop < 20; hop++) {
            Activity top = stack.peek().get();
            // getNextStartedActivity removes the intent it returns, so each request is handled
            // once.
            Intent next = shadowOf(top).getNextStartedActivity();
            if (top.isFinishing()) {
                stack.pop().pause().stop().destroy();
                // An empty stack with nothing left to start means the last screen has finished.
                if (stack.isEmpty() && next == null) {
                    System.out.println("APP CLOSED");
                    return;
                }
                // The screen below is resumed only when no new screen takes the finished one's
                // place.
                if (next == null) {
                    stack.peek().resume();
                    idle(0.5);
                }
            }
            // Only intents naming a component in this package are launched; any other intent, such
            // as a share or browser one, is just printed.
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                start(next);
            } else if (next != null) {
                System.out.println("INTENT " + next.getAction() + " " + next.getData()
                        + (next.getExtras() != null ? " " + next.getExtras() : ""));
            } else if (stack.isEmpty() || !stack.peek().get().isFinishing()) {
                return;
            }
        }
    }

    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest entry, so the latest dialog still showing counts as the open
        // one.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    private void tap(String idName) {
        Dialog d = dialog();
        View v = null;
        // App ids are tried before framework ids, so a framework dialog button such as button1 can
        // still be tapped.
        for (String pkg : new String[] {app.getPackageName(), "android"}) {
            int id = app.getResources().getIdentifier(idName, "id", pkg);
            if (id == 0) continue;
            // While a dialog shows, only its views are searched and the screen behind is never
            // searched, matching what a user could touch.
            if (d != null) v = d.getWindow().getDecorView().findViewById(id);
            if (v == null && d == null) v = stack.peek().get().findViewById(id);
            if (v != null) break;
        }
        if (v == null) throw new IllegalArgumentException("no view #" + idName + " on this screen");
        v.performClick();
    }

    private void back() {
        Dialog d = dialog();
        if (d != null) {
            // Down then up, as a real key press sends them.
            d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            stack.peek().get().onBackPressed();
        }
    }

    private void pref(String arg) {
        // "7minworkoutPref:exerciseTime=45" gives fileKey ["7minworkoutPref", "exerciseTime"] and
        // value "45", stored as the int 45.
        String[] fileKey = arg.substring(0, arg.indexOf('=')).split(":");
        String value = arg.substring(arg.indexOf('=') + 1);
        SharedPreferences.Editor e = app.getSharedPreferences(fileKey[0], 0).edit();
        // Plain digits become an int and "45L" a long, and only lowercase true or false become a
        // boolean, so "TRUE" is stored as text.
        if (value.matches("-?\\d+")) e.putInt(fileKey[1], Integer.parseInt(value));
        else if (value.matches("-?\\d+L")) e.putLong(fileKey[1], Long.parseLong(value.replace("L", "")));
        else if (value.matches("true|false")) e.putBoolean(fileKey[1], Boolean.parseBoolean(value));
        else e.putString(fileKey[1], value);
        // commit writes at once, so the next step already sees the value.
        e.commit();
    }

    /** Runs the app's clock forward, letting its background threads answer in between. */
    private static void idle(double seconds) {
        // The end is measured on the looper clock that idleFor advances. wait:1.25 gives 1250 ms,
        // run as thirteen 100 ms slices; even 0 seconds runs one slice.
        long end = SystemClock.uptimeMillis() + (long) (seconds * 1000);
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // A short real sleep gives background threads wall time to post their answers
                // between slices.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (SystemClock.uptimeMillis() < end);
    }

    private void print() {
        if (stack.isEmpty()) return;
        Activity a = stack.peek().get();
        System.out.println("SCREEN " + a.getClass().getSimpleName());
        dump(a.getWindow().getDecorView(), "  ");
        Dialog d = dialog();
        if (d != null) {
            System.out.println("DIALOG");
            dump(d.getWindow().getDecorView(), "  ");
        }
    }

    private static void dump(View v, String indent) {
        // A view that is not visible is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only text views with text are printed, with their id name when they have one; every line
        // gets the same indent.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
            System.out.println(indent + "[" + v.getClass().getSimpleName() + id + "] " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent);
        }
    }

    private void screenshot() throws Exception {
        if (stack.isEmpty()) return;
        View root = stack.peek().get().getWindow().getDecorView();
        // At the configured 360 by 640 dp and xhdpi (2x), the bitmap is 720 by 1280 px.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        for (int i = 0; i < 10; i++) { // Ion loads a GIF once it is drawn, on its own threads
            // Ten rounds give about one second of real time and, at 300 ms each, three seconds of
            // app time for loads to arrive.
            root.draw(canvas);
            Thread.sleep(100);
            idle(0.3);
        }
        // This last draw captures whatever the final round loaded.
        root.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            // The dialog has its own window and is not in the activity's view tree, so its decor
            // is drawn on top, centred by shifting the canvas by half the size difference.
            canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        File out = new File("target/screenshots/screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("SCREENSHOT " + out.getAbsolutePath());
    }
}
