/*
 * Runs the home screen. On creation it either shows a privacy dialog or starts the consent
 * refresh, ad SDK start-up and Firebase set-up. It then fixes random thresholds for a rate prompt
 * and decides whether to show it, binds and animates the views, and starts a 24-hour countdown.
 * Static preference handles and flags (firebaseInitialized, adsInitialized) outlive any one
 * activity instance, while per-slot loading flags and ad fields gate the three interstitial loads.
 * Listener classes receive this activity plus an integer mode and call back into its public
 * methods. The countdown is cancelled in onPause and onDestroy and rebuilt in onResume from a
 * stored start time, so no elapsed time is lost while paused.
 */
package com.meldabex.getabiggerbootyin7minutesbuttocksworkoutathome;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import com.bumptech.glide.Glide;
import androidx.appcompat.app.AppCompatActivity;

import consent.ConsentComponent;
import consent.ConsentState;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import ads.AdRequest;
import ads.AdapterCreator;
import ads.BackgroundInitTask;
import ads.FullScreenAd;
import ads.InitializationCallback;
import ads.MobileAdsManager;
import ads.RequestConfiguration;
import ads.RequestConfigurationParcel;
import adrequest.AdRequestBuilder;

import adsconfig.AdFlags;
import adsconfig.ThreadingFlags;

import adslog.AdLog;

import adsruntime.AdExecutors;

import app.insets.TaskRunnable;

import consentapi.UpdateParams;

import app.listeners.AdLoadCallback;
import listeners.AdsInitListener;
import app.listeners.AnimationStateListener;
import app.listeners.BackPressCallback;
import app.listeners.BackKeyListener;
import app.listeners.ConsentLoader;
import app.listeners.HomeClickListener;
import app.listeners.PrivacyLinkSpan;
import app.listeners.WorkoutTimer;

import ratedialog.DialogOptions;

import runtime.ConsentUpdater;

public class ActivityHome extends AppCompatActivity {
    /**
     * Static, so each onCreate replaces it and it stays set after the activity is destroyed; it
     * points at the file named from the package name plus "_preferences".
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public int savedState = -1;
    public ProgressBar progressBar = null;
    public static boolean adsConsentGiven;
    /**
     * Set at the end of initFirebase and checked in onCreate, so a recreated activity in the same
     * process skips a second registration of "[DEFAULT]", which would fail the checkState in
     * initFirebase.
     */
    public static boolean firebaseInitialized;
    /**
     * Becomes true once initMobileAds has queued or started initialization or loaded the ads, not
     * when the SDK reports completion.
     */
    public static boolean adsInitialized;

    /**
     * Assigned in onCreate before either branch runs, which matters because requestConsentInfo
     * reads it.
     */
    public ConsentState consentInformation;
    /**
     * alertDialog holds the privacy dialog built in showPrivacyDialog and read by
     * dismissPrivacyDialog.
     */
    public androidx.appcompat.app.AlertDialog alertDialog = null, secondaryDialog = null;
    public Animation slideUpAnimation,slideInAnimation;
    public ConstraintLayout cardLayoutHome,superMainLayout;
    public MaterialCardView startButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Keeps the screen on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        consentInformation = (ConsentState) ConsentComponent.get(this).consentStateProvider.provide();

        prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);

        prefsEditor = prefs.edit();

        // Ejecuta el privacy dialog
        int privacyAccepted = prefs.getInt("ppcy", 0);
        // An absent "ppcy" reads as 0 and shows the dialog; any other stored value goes straight
        // to the consent request. This method never writes the key itself.
        if (privacyAccepted == 0) {
            // muestra el privacy dialog
            showPrivacyDialog();
        } else {
            // pide el consentimiento para Ads y luego inicia google ads
            requestConsentInfo();

            // inicializa firebase si ya fue inicializado no hace nada.
            if (!firebaseInitialized)
                initFirebase();
        }
        // Min and Max are reused for the three ranges below.
        int Min, Max;
        int minInstallDays;

        // Primer día que abres la app
        if (prefs.contains("MYRAND")) {
            // The threshold is drawn once and stored, so it stays fixed across later launches.
            minInstallDays = prefs.getInt("MYRAND", -1);
        } else {

            Max = 9;
            Min = 5;

            Random rand = new Random();
            // nextInt(5) gives 0 to 4, and adding Min gives 5 to 9 days inclusive.
            minInstallDays = rand.nextInt((Max - Min) + 1) + Min;
            prefsEditor.putInt("MYRAND", minInstallDays).apply();
        }
        // muchas veces abiertas la app
        int minLaunches;
        if (prefs.contains("MYRAND2")) {
            minLaunches = prefs.getInt("MYRAND2", -1);
        } else {

            Max = 11;
            Min = 7;

            Random rand2 = new Random();
            // Here the bound is 11 - 7 + 1 = 5, so minLaunches falls in 7 to 11.
            minLaunches = rand2.nextInt((Max - Min) + 1) + Min;
            prefsEditor.putInt("MYRAND2", minLaunches).apply();
        }
        // Ultima vez que te recordaron
        int minRemindDays;
        if (prefs.contains("MYRAND3")) {
            minRemindDays = prefs.getInt("MYRAND3", -1);
        } else {

            Max = 8;
            Min = 5;

            Random rand3 = new Random();
            // Here the bound is 8 - 5 + 1 = 4, so minRemindDays falls in 5 to 8.
            minRemindDays = rand3.nextInt((Max - Min) + 1) + Min;
            prefsEditor.putInt("MYRAND3", minRemindDays).apply();
        }
        // Double-checked creation of the shared AppRate: the first activity to get here becomes
        // its context, and later activities reuse that instance.
        if (ratedialog.AppRate.instance == null) {
            synchronized (ratedialog.AppRate.class) {
                if (ratedialog.AppRate.instance == null) {
                    ratedialog.AppRate.instance = new ratedialog.AppRate(this);
                }
            }
        }
        ratedialog.AppRate rateDialog = ratedialog.AppRate.instance;
        // The stored thresholds overwrite AppRate's values on every creation.
        rateDialog.installDays = minInstallDays;
        rateDialog.launches = minLaunches;
        rateDialog.remindDays = minRemindDays;

        // Guarda la fecha de instalacion y cuenta las veces que se abre la app
        Context rateContext = rateDialog.context;
        // The install date is written only when none is stored, so the first launch fixes the
        // start of the installDays wait.
        if (rateContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor installEditor = rateContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).edit();
            installEditor.putLong("android_rate_install_date", new Date().getTime());
            installEditor.apply();
        }
        // The launch counter is bumped on every onCreate, including recreations after rotation, so
        // launches counts activity creations rather than cold starts.
        int launchTimes = rateContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor launchEditor = rateContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).edit();
        launchEditor.putInt("android_rate_launch_times", launchTimes);
        launchEditor.apply();

        // Comprueba si se cumplen las condiciones para mostrar el dialogo de valoracion
        ratedialog.AppRate rateConditions = ratedialog.AppRate.instance;
        Context conditionsContext = rateConditions.context;
        boolean needShowRateDialog = false;
        // The rate dialog needs all three conditions: the user has not opted out, the launch count
        // reached launches (7 to 11), and both the install-age and reminder-age thresholds have
        // passed.
        if (conditionsContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).getBoolean("android_rate_is_agree_show_dialog", true)
                && conditionsContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).getInt("android_rate_launch_times", 0) >= rateConditions.launches) {
            // On the very first launch, apply has already updated the in-memory preferences, so
            // this reads back the date just written; the elapsed time is near zero and the install
            // check fails.
            long installDate = conditionsContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).getLong("android_rate_install_date", 0L);
            // Day counts are multiplied as int, so installDays * 86,400,000 fits only up to 24 days
            // before overflowing; installDays is 5 to 9 here, e.g. 9 days = 777,600,000 ms.
            if (new Date().getTime() - installDate >= rateConditions.installDays * 24 * 60 * 60 * 1000) {
                // The remind key is read here but not written by this class; when absent it is 0.
                long remindDate = conditionsContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).getLong("android_rate_remind_interval", 0L);
                // Same int arithmetic as the install check: remindDays is 5 to 8 days, e.g.
                // 8 * 86,400,000 = 691,200,000 ms. A stored remind time of 0 makes this pass
                // immediately.
                if (new Date().getTime() - remindDate >= rateConditions.remindDays * 24 * 60 * 60 * 1000) {
                    needShowRateDialog = true;
                }
            }
        }
        if (needShowRateDialog) {
            ratedialog.AppRate rateShow = ratedialog.AppRate.instance;
            // Skips the dialog when the activity is already finishing, since showing one then
            // would have no live window.
            if (!isFinishing()) {
                int sdkVersion = Build.VERSION.SDK_INT;
                // API 21 and 22 get the custom Lollipop style; a theme id of 0 makes the builder
                // use its default dialog theme.
                AlertDialog.Builder builder = new AlertDialog.Builder(this,
                        sdkVersion == Build.VERSION_CODES.LOLLIPOP || sdkVersion == Build.VERSION_CODES.LOLLIPOP_MR1 ? R.style.CustomLollipopDialogStyle : 0);
                // The options held by AppRate are passed to the positive-button listener.
                DialogOptions dialogOptions = rateShow.options;
                builder.setMessage(getString(R.string.rate_dialog_message));
                builder.setTitle(getString(R.string.rate_dialog_title));
                // Not cancelable, so the dialog closes only through one of its three buttons.
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.rate_dialog_ok), new ratedialog.RateButtonListener(dialogOptions, this));
                // The neutral "cancel" button uses mode 0 and the negative "no" button uses mode 1
                // of the same listener class.
                builder.setNeutralButton(getString(R.string.rate_dialog_cancel), new ratedialog.LaterOrNoButtonListener(this, 0));
                builder.setNegativeButton(getString(R.string.rate_dialog_no), new ratedialog.LaterOrNoButtonListener(this, 1));
                builder.create().show();
            }
        }

        // Lookups must follow setContentView. Several of these fields are declared further down
        // the class.
        startButton=findViewById(R.id.boton_empezar);
        layoutCl1 = findViewById(R.id.cl1);
        layoutCl4 = findViewById(R.id.cl4);
        layoutCl2 = findViewById(R.id.cl2);
        cardLayoutHome=findViewById(R.id.cardLayouthome);
        layoutCl3 = findViewById(R.id.cl3);
        superMainLayout=findViewById(R.id.layoutsuperMainHome);
        imsetting = findViewById(R.id.imsetting);
        imexercise = findViewById(R.id.imexercise);
        imworksetting = findViewById(R.id.imworksetting);
        imcalendar = findViewById(R.id.imcalendar);
        imempezar = findViewById(R.id.imempezar);
        AppCompatTextView imdescrip = findViewById(R.id.titledes);
        contadorreto = findViewById(R.id.contadorreto);
        contadorreto2 = findViewById(R.id.contadorreto2);
        imtiempoarena = findViewById(R.id.imtiempoarena);
        consentChangeImage=findViewById(R.id.immconsentcambio);
        changeConsentText = findViewById(R.id.textcambiarconsent);
        consentChangeLayout = findViewById(R.id.cltextconsentcambiar);

        // Metodo para ocultar/mostrar botones de consentimiento
        if (prefs.getBoolean("ocultar_consent", false))
        {
            // INVISIBLE hides the consent controls but keeps their space in the layout.
            consentChangeImage.setVisibility(View.INVISIBLE);
            changeConsentText.setVisibility(View.INVISIBLE);
            consentChangeLayout.setVisibility(View.INVISIBLE);
        }
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slideInAnimation=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_from_bottom);
        // Each Glide load is tied to this activity's lifecycle and is dropped if the activity is
        // destroyed before it completes.
        Glide.with(this)
                .load(R.drawable.teconfig)
                .into(imsetting);

        Glide.with(this)
                .load(R.drawable.pesa6)
                .into(imexercise);

        Glide.with(this)
                .load(R.drawable.relojwach)
                .into(imworksetting);

        Glide.with(this)
                .load(R.drawable.tecal)
                .into(imcalendar);

        Glide.with(this)
                .load(R.drawable.empezarnext1)
                .into(imempezar);

        Glide.with(this)
                .load(R.drawable.arenita2)
                .into(imtiempoarena);
        Glide.with(this)
                .load(R.drawable.pmob2)
                .into(consentChangeImage);
        // Mode 1 of the animation listener is attached only to the slide-in animation, not to the
        // slide-up one.
        AnimationStateListener animationStateListener = new AnimationStateListener(this,1);
        slideInAnimation.setAnimationListener(animationStateListener);

        // Apply the animation to your view
        cardLayoutHome.startAnimation(slideUpAnimation);
        superMainLayout.startAnimation(slideInAnimation);
        // Click modes 0 to 5 map to these six views; mode 6 is reserved for the accept button in
        // the privacy dialog.
        layoutCl3.setOnClickListener(new HomeClickListener(this,0));
        startButton.setOnClickListener(new HomeClickListener(this,1));
        layoutCl2.setOnClickListener(new HomeClickListener(this,2));
        layoutCl4.setOnClickListener(new HomeClickListener(this,3));
        layoutCl1.setOnClickListener(new HomeClickListener(this,4));
        consentChangeLayout.setOnClickListener(new HomeClickListener(this,5));
        // The count is shown against a fixed target of 3. For example, 2 workouts are formatted by
        // exercise_count with 2 and 3, then prefixed with the entrenoshoy label and a space.
        int entrenoshoy = prefs.getInt("entrenos_hoy", 0);
        String counterText = getString(R.string.exercise_count,entrenoshoy,3);
        counterText =getString( R.string.entrenoshoy)+ " "+ counterText;
        contadorreto2.setText(counterText);

        // Registered with this activity as lifecycle owner, enabled from the start, with mode 4.
        BackPressCallback callback = new BackPressCallback(this, true, 4);
        getOnBackPressedDispatcher().addCallback(this, callback);
        // onResume runs after onCreate and calls startCountdown again, which cancels this timer
        // and starts a fresh one from the same stored time.
        startCountdown();
    }
    public AppCompatTextView contadorreto, contadorreto2,changeConsentText;

    public ImageView imsetting, imexercise, imworksetting, imcalendar, imempezar,imtiempoarena,consentChangeImage;
    public View layoutCl1,layoutCl2,layoutCl3,layoutCl4,consentChangeLayout;


    @Override
    public void onDestroy() {
        // The timer is null only if startCountdown never ran, so the check avoids a crash in that
        // case.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stopping ticks while paused is safe because onResume recomputes the remaining time from
        // LastRestartTime.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onPause();
    }

    private void showPrivacyDialog() {
        // Inflated with a null root, so the dialog view gets its layout parameters from the dialog
        // window.
        androidx.appcompat.app.AlertDialog.Builder privacyDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(/* context= */ this,R.style.AlertDialogTheme);
        View privacyView = LayoutInflater.from(this).inflate(R.layout.activity_privacy, null);
        privacyDialogBuilder.setView(privacyView);
        alertDialog = privacyDialogBuilder.create();
        // A transparent window background lets the inflated layout's own shape show through.
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);



        // Kept in a field so dismissPrivacyDialog can hide it after acceptance.
        progressBar = privacyView.findViewById(R.id.pbar);
        CardView okbutton = privacyView.findViewById(R.id.accept_button);
        okbutton.setOnClickListener(new HomeClickListener(this,6));
        // The key listener receives the dialog's key events, including back presses.
        alertDialog.setOnKeyListener(new BackKeyListener());

        AppCompatTextView pdesc = privacyView.findViewById(R.id.policydescrip);
        // Configures the link for privacy policy.
        String linkText = getString(R.string.privacy_policy_enlace);
        SpannableString spannableString = new SpannableString(linkText);

        // Set the click listener for the link
        ClickableSpan clickableSpan = new PrivacyLinkSpan(this);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLUE);
        // Each span covers the whole link text, from 0 to length. The exclusive flags stop the
        // spans from growing over text added at either edge later.
        spannableString.setSpan(clickableSpan, 0, linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(underlineSpan, 0, linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, 0, linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append keeps the description already in the layout and adds the link after it.
        pdesc.append(spannableString);

        // Make the TextView clickable
        pdesc.setMovementMethod(LinkMovementMethod.getInstance());

        // getWindow can return null, so the background is set only when a window exists.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(back);
        }
        alertDialog.show();
    }
    public void requestConsentInfo() {
        // The under-age tag is set false on a builder instance, and the copy constructor then
        // produces the params that are stored and sent.
        UpdateParams paramsBuilder = new UpdateParams();
        paramsBuilder.tagForUnderAgeOfConsent = false;
        UpdateParams params = new UpdateParams(paramsBuilder);

        ConsentState consentInfo = consentInformation;
        ConsentLoader successListener = new ConsentLoader(this);
        ConsentLoader failureListener = new ConsentLoader(this);
        // updateCalled is written under the state's lock; lastParams is assigned after the lock is
        // released.
        synchronized (consentInfo.lock) {
            consentInfo.updateCalled = true;
        }
        consentInfo.lastParams = params;
        // The update runs on the worker's executor, so this method returns before consent is
        // refreshed. Success and failure each get their own ConsentLoader.
        ConsentUpdater consentHelper = consentInfo.worker;
        ((Executor) consentHelper.executor).execute(
                new TaskRunnable(consentHelper, this, params, successListener, failureListener, 3, 0));

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            // The adsInitStarted guard in initMobileAds makes a later call from a consent callback
            // return at once if this one already ran.
            initMobileAds();
        }
    }

    public void dismissPrivacyDialog() {
        // dialogDismissed is set only when the dialog was actually showing at the time of the
        // call.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            dialogDismissed = true;
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void initFirebase() {
        // Define the encoded string
        final String[] encodedParts = {
                "QUl6YVN5REVDR2Fjc3g2dXBTT2FneGFvdnNkaWRZNGZwU2pNVEc0"
        };

        // Decode the parts into the original API key
        StringBuilder decodedKeyBuilder = new StringBuilder();

        // Each part is base64-decoded with default flags and turned into a String with the
        // platform default charset, then appended in order.
        for (String part : encodedParts) {
            byte[] decodedBytes = android.util.Base64.decode(part, android.util.Base64.DEFAULT);
            decodedKeyBuilder.append(new String(decodedBytes));
        }

        // The original API key
        final String originalKey = decodedKeyBuilder.toString();


        // se inicializa Firebase manualmente
        common.Preconditions.checkNotEmpty("ApplicationId must be set.", "YOUR_FIREBASE_APP_ID");
        // Throws if the decoded value is empty, before any options are built.
        common.Preconditions.checkNotEmpty("ApiKey must be set.", originalKey);
        firebase.FirebaseOptions options = new firebase.FirebaseOptions("YOUR_FIREBASE_APP_ID", originalKey, null, null, "YOUR_GCM_SENDER_ID",
                "YOUR_PROJECT_ID.appspot.com", "YOUR_PROJECT_ID");

        // Registra el listener de segundo plano una sola vez
        if (getApplicationContext() instanceof Application) {
            Application application = (Application) getApplicationContext();
            AtomicReference listenerReference = firebase.GlobalBackgroundStateListener.INSTANCE;
            // The compareAndSet loop installs this listener only when the slot is empty. If
            // another thread fills it first, the loop sees non-null and exits with registered
            // still false, so only one listener is added per process.
            if (listenerReference.get() == null) {
                firebase.GlobalBackgroundStateListener backgroundListener = new firebase.GlobalBackgroundStateListener();
                boolean registered = false;
                while (true) {
                    if (listenerReference.compareAndSet(null, backgroundListener)) {
                        registered = true;
                        break;
                    }
                    if (listenerReference.get() != null) {
                        break;
                    }
                }
                if (registered) {
                    common.BackgroundDetector.initialize(application);
                    common.BackgroundDetector.INSTANCE.addListener(backgroundListener);
                }
            }
        }
        Context context;
        // Falls back to the activity itself if no application context is available.
        if (getApplicationContext() == null) {
            context = this;
        } else {
            context = getApplicationContext();
        }
        firebase.FirebaseApp firebaseApp;
        // Under the global lock, checkState throws if "[DEFAULT]" is already in the instance map.
        // The new app is created and stored in the same critical section, so two threads cannot
        // both register it.
        synchronized (firebase.FirebaseApp.LOCK) {
            androidx.collection.SimpleArrayMap apps = firebase.FirebaseApp.INSTANCES;
            boolean nameAvailable = !apps.containsKey("[DEFAULT]");
            common.Preconditions.checkState("FirebaseApp name " + "[DEFAULT]" + " already exists!", nameAvailable);
            common.Preconditions.checkNotNull(context, "Application context cannot be null.");
            firebaseApp = new firebase.FirebaseApp(context, options, "[DEFAULT]");
            apps.put("[DEFAULT]", firebaseApp);
        }
        // APIs start after the app is in the map and outside the lock.
        firebaseApp.initializeAllApis();

        firebaseInitialized = true;
    }

    /**
     * Per instance, not static, so each new activity instance can enter initMobileAds once; the
     * manager's own flags then decide what happens.
     */
    public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);


    public void initMobileAds() {

        // getAndSet returns the previous value, so a true result means this instance already ran
        // the method.
        if (adsInitStarted.getAndSet(true)) return;

        AdsInitListener initListener = new AdsInitListener(this);
        MobileAdsManager mobileAdsManager = MobileAdsManager.getInstance();

        // Si ya se inicializo carga los intersticiales, si no registra el listener
        boolean startInitialization = false;
        // There are three cases. While the manager is initializing, the listener is queued. When
        // it has not started, it is marked initializing, the listener is queued and start-up is
        // flagged. When it is already initialized, all three ad slots are loaded right away with 5
        // attempts each.
        synchronized (mobileAdsManager.lock) {
            if (mobileAdsManager.initializing) {
                mobileAdsManager.pendingListeners.add(initListener);
            } else if (!mobileAdsManager.initialized) {
                mobileAdsManager.initializing = true;
                mobileAdsManager.pendingListeners.add(initListener);
                startInitialization = true;
            } else {
                // The return value of this call is not used.
                mobileAdsManager.isInitialized();
                loadInterstitial(5);
                loadCalendarInterstitial(5);
                loadInterstitial2(5);
            }
        }

        // The start-up work runs outside the first lock, under startLock, so queued listeners can
        // be added while it runs.
        if (startInitialization) {
            synchronized (mobileAdsManager.startLock) {
                try {
                    mobileAdsManager.createSettingManager(this);
                    mobileAdsManager.settingManager.setInitCallback(new InitializationCallback(mobileAdsManager));
                    mobileAdsManager.settingManager.setAdapterCreator(new AdapterCreator());
                    RequestConfiguration requestConfiguration = mobileAdsManager.requestConfiguration;
                    // A value of -1 means unset, so the configuration parcel is sent only when at
                    // least one tag has been set.
                    if (requestConfiguration.tagForChildDirectedTreatment != -1 || requestConfiguration.tagForUnderAgeOfConsent != -1) {
                        try {
                            mobileAdsManager.settingManager.setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
                        } catch (RemoteException e) {
                            AdLog.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
                // Flags are loaded before they are read in the thread choice below.
                AdFlags.load(this);
                // The thread is chosen in order: the pool (task mode 0), then the single
                // background thread (mode 1), else the calling thread. Each background option also
                // needs the client flag check to pass.
                if ((Boolean) ThreadingFlags.initOnBgThread.get() && (Boolean) ads.AdsClient.instance.flags.read(AdFlags.initFlagCheck)) {
                    AdLog.info("Initializing on bg thread");
                    AdExecutors.pool.execute(new BackgroundInitTask(mobileAdsManager, this, 0));
                } else if ((Boolean) ThreadingFlags.initOnSingleBgThread.get() && (Boolean) ads.AdsClient.instance.flags.read(AdFlags.initFlagCheck)) {
                    AdExecutors.singleThread.execute(new BackgroundInitTask(mobileAdsManager, this, 1));
                } else {
                    AdLog.info("Initializing on calling thread");
                    mobileAdsManager.runInitialization(this);
                }
            }
        }

        adsInitialized = true;
    }

    /**
     * attempts is handed to the callback and is not used by this method.
     */
    public void loadInterstitial(int attempts) {
        // The loading flag and the null check together allow only one pending request per slot;
        // the callback of mode 0 is expected to clear the flag and fill the ad.
        if(!interstitialLoading && interstitialAd == null) {
            interstitialLoading= true;
            AdRequestBuilder adBuilder = new AdRequestBuilder(17);
            AdRequest adRequest = new AdRequest(adBuilder);
            FullScreenAd.load(
                    this,
                    this.getString(R.string.app_interestial_id),
                    adRequest,
                    new AdLoadCallback(this,attempts,0));
        }
    }

    public void loadInterstitial2(int attempts) {
        // The same single-request rule for the second interstitial slot, with callback mode 1.
        if(!interstitialLoading2 && interstitialAd2 == null) {
            interstitialLoading2 = true;
            AdRequestBuilder adBuilder = new AdRequestBuilder(17);
            AdRequest adRequest = new AdRequest(adBuilder);
            FullScreenAd.load(
                    this,
                    this.getString(R.string.app_interestial_id_2),
                    adRequest,
                    new AdLoadCallback(this,attempts,1));
        }
    }

    public void loadCalendarInterstitial(int attempts) {
        // The same single-request rule for the calendar interstitial, with callback mode 2.
        if(!calendarInterstitialLoading && calendarInterstitialAd == null) {
            calendarInterstitialLoading = true;
            AdRequestBuilder adBuilder = new AdRequestBuilder(17);
            AdRequest adRequest = new AdRequest(adBuilder);
            FullScreenAd.load(
                    this,
                    this.getString(R.string.app_interestial_calendar),
                    adRequest,
                    new AdLoadCallback(this,attempts,2));
        }
    }
    /**
     * Each slot stays null until its callback fills it; a non-null ad blocks any further load for
     * that slot.
     */
    public FullScreenAd interstitialAd = null, interstitialAd2 = null, calendarInterstitialAd = null;
    public WorkoutTimer countDownTimer = null;
    /**
     * dialogDismissed starts true, and dismissPrivacyDialog sets it true again after closing the
     * dialog.
     */
    public boolean animationFinished = false, resumed = true, dialogDismissed = true, interstitialLoading = false, interstitialLoading2 = false, calendarInterstitialLoading = false;

    public void startCountdown() {

        // Any earlier timer is cancelled before the field is replaced, so only one timer ticks at
        // a time.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }

        // 24 hours is 86,400,000 ms.
        long millisInFuture = 24L * 60L * 60L * 1000L;

        long currentTime = System.currentTimeMillis();
        long lastTime = prefs.getLong("LastRestartTime", 0);

        // A new window starts when no time is stored or a full day has passed since the stored
        // one, and the current time is then saved.
        if(lastTime == 0 || currentTime - lastTime >= 24L * 60L * 60L * 1000L) {
            prefs.edit().putLong("LastRestartTime", currentTime).apply();
        } else {
            // For example, if the window started 3 hours ago, the timer runs for 86,400,000 -
            // 10,800,000 = 75,600,000 ms (21 hours).
            millisInFuture = (lastTime + 24L * 60L * 60L * 1000L) - currentTime;
        }

        // Ticks every 1000 ms, using mode 3 of the timer class.
        countDownTimer = new WorkoutTimer(this,millisInFuture, 1000, 3);
        countDownTimer.start();
    }
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Rebuilds the countdown that onPause cancelled, continuing from the stored window start.
        startCountdown();
    }
}
