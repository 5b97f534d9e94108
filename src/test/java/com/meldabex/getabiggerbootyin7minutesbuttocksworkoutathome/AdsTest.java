package com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.FullScreenAd;
import consent.FormManager;
import consent.ConsentComponent;
import consent.LoadedForm;
import runtime.ConsentUpdater;

/** Consent, Mobile Ads and Firebase start from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The package's default preferences file, where "ppcy" and "ocultar_consent" are kept.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0);

    /**
     * Runs both before and after, so a failing test cannot leave flags set for the next one.
     */
    @Before
    @After
    public void freshProcess() {
        // The app keeps these per process; each test starts (and leaves) as a new process would.
        ActivityHome.adsConsentGiven = false;
        ActivityHome.firebaseInitialized = false;
        ActivityHome.adsInitialized = false;
        firebase.FirebaseApp.INSTANCES.clear();
        ads.MobileAdsManager.getInstance().initialized = false;
        FullScreenAd.failingLoads = 0;
        ConsentUpdater.inEea = false;
    }

    /** Runs main-thread work (not the clock) until done, letting the consent thread answer. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 5 ms, about 1.5 s of real time, before the assertion fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // A real sleep lets the consent thread run. idle only drains the main looper and never
            // advances the clock.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static ActivityHome home() {
        return Robolectric.buildActivity(ActivityHome.class).setup().get();
    }

    /** Accepting the privacy dialog (outside the EEA) starts consent and Firebase; ads
     *  start, the loading dialog shows, the change-consent controls hide, and a home button
     *  shows its loaded interstitial before opening its screen. */
    @Test
    public void acceptingPrivacyStartsConsentFirebaseAndAds() throws Exception {
        ActivityHome home = home();
        // With no "ppcy" saved the privacy dialog is up. Accepting registers Firebase at once,
        // before consent answers.
        home.alertDialog.findViewById(R.id.accept_button).performClick();
        assertTrue(firebase.FirebaseApp.INSTANCES.containsKey("[DEFAULT]"));
        // All three ad slots must be filled before the dialog and layout checks mean anything.
        settle(() -> home.interstitialAd != null && home.interstitialAd2 != null && home.calendarInterstitialAd != null);

        assertFalse(home.alertDialog.isShowing());
        // The loading dialog was shown; the second slot's answer closed it.
        assertTrue(ShadowDialog.getShownDialogs().contains(home.secondaryDialog));
        assertFalse(home.secondaryDialog.isShowing());
        assertEquals(View.INVISIBLE, home.consentChangeLayout.getVisibility());
        assertTrue(prefs.getBoolean("ocultar_consent", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        FullScreenAd ad = home.calendarInterstitialAd;
        home.layoutCl3.performClick();
        // The ad is shown first. The calendar screen starts only once the looper runs again.
        assertTrue(ad.shown);
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityCalendar.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Inside the EEA the consent form is shown first (its answer lets ads start), the hidden
     *  change-consent controls come back, and tapping them shows the privacy options form. */
    @Test
    public void requiredConsentShowsFormAndPrivacyOptions() throws Exception {
        ConsentUpdater.inEea = true;
        // "ppcy" 1 skips the privacy dialog. "ocultar_consent" true is the hidden state that
        // required consent must undo.
        prefs.edit().putInt("ppcy", 1).putBoolean("ocultar_consent", true).commit();
        ActivityHome home = home();
        FormManager forms = ConsentComponent.get(home).formManager;
        settle(() -> ActivityHome.adsInitialized);

        assertTrue(home.consentInformation.canRequestAds());
        assertEquals(View.VISIBLE, home.consentChangeLayout.getVisibility());
        assertFalse(prefs.getBoolean("ocultar_consent", true));

        // Kept so the next assertion can tell that a new form was loaded in place of the one
        // shown.
        LoadedForm options = forms.loadedForm.get();
        home.consentChangeLayout.performClick();
        assertTrue(options.shown);
        settle(() -> forms.loadedForm.get() != options && forms.loadedForm.get() != null);
    }

    /** "[DEFAULT]" is registered once per process: a second home screen does not register
     *  again, and a second registration is refused. */
    @Test
    public void firebaseRegistersDefaultOnce() {
        // "ppcy" 1 lets each home screen go straight to Firebase without the privacy dialog.
        prefs.edit().putInt("ppcy", 1).commit();
        home();
        ActivityHome second = home();
        assertEquals(1, firebase.FirebaseApp.INSTANCES.size());
        assertTrue(firebase.FirebaseApp.INSTANCES.get("[DEFAULT]").started);
        try {
            // A direct second registration throws, naming the app in the message.
            second.initFirebase();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("FirebaseApp name [DEFAULT] already exists!", e.getMessage());
        }
    }

    /** Failed loads retry with one try less each time and stop at 0 (home); the exercise list's
     *  load keeps retrying until one succeeds. */
    @Test
    public void failedInterstitialLoadsCountDown() {
        ActivityHome home = home();
        FullScreenAd.failingLoads = 4;
        // Loads run at 2, 1 and 0 and all fail: 4 - 3 leaves 1 failure.
        home.loadInterstitial(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, FullScreenAd.failingLoads);
        assertNull(home.interstitialAd);
        assertFalse(home.interstitialLoading);
        // The load at 1 uses the last failure; the retry at 0 loads.
        home.loadInterstitial(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.interstitialAd);

        ActivityHome.adsInitialized = true;
        // Ads count as started, so the list loads at once and retries through 3 failures to the
        // fourth load, leaving 0.
        FullScreenAd.failingLoads = 3;
        ActivityExerciseList list = Robolectric.buildActivity(ActivityExerciseList.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, FullScreenAd.failingLoads);
        assertNotNull(list.interstitialAd);
        assertFalse(list.interstitialRequested);
    }

    /** Once ads are started, the four screens load their banners; before, they stay empty. */
    @Test
    public void bannersLoadOnceAdsStarted() {
        Class<?>[] screens = {ActivityWorkout.class, ActivityExerciseList.class, ActivitySetting.class, ActivityWorkoutSetting.class};
        int[] banners = {R.id.ad_viewaworkout, R.id.ad_viewexercise, R.id.ad_viewset, R.id.ad_viewsetws};
        // Opened before ads start: its banner never gets a request.
        Activity before = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        assertNull(((AdView) before.findViewById(R.id.ad_viewset)).request);
        ActivityHome.adsInitialized = true;
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertNotNull(screens[i].getSimpleName(), ((AdView) screen.findViewById(banners[i])).request);
        }
    }
}
