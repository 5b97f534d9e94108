/*
 * Checks that the launcher entry of this package resolves to ActivitySplash, and that starting it
 * with the launcher intent starts ActivityHome and finishes the splash during setup.
 */
package com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void launcherIntentOpensHomeAndSplashFinishes() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String cls = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        assertEquals(ActivitySplash.class.getName(), cls);

        Activity splash = Robolectric.buildActivity(ActivitySplash.class, launcher).setup().get();
        // No looper idling happens, so home must already be started by the time setup returns.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
