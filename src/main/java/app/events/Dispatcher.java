/*
 * Routes many unrelated callback interfaces through one class. Each instance pairs a kind number
 * with a target object, and each callback casts target to the type it expects before acting on it.
 * The specialised constructors fix the kind and build or accept the target, while the general
 * constructor allows any pairing. Only create, toString and buildLoader branch on kind; every
 * other method assumes the caller matched the instance to the right target. The flows covered
 * include webview initialization with bounded retry, menu presenter forwarding, scheduler
 * configuration, Glide data loading, measurement listener registration and overlay event
 * translation.
 */
package app.events;

import android.app.Application;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import adsconfig.AdFlags;
import adsconfig.Flag;
import adsconfig.FlagRegistry;

import adslog.AdLog;

import adsruntime.AdServices;
import adsruntime.EventReporter;
import adsruntime.ResultCallback;

import analytics.AnalyticsLogger;
import analytics.AnalyticsRuntime;

import builders.ConfigBuilder;

import cache.DiskCacheProvider;

import callbacks.CompletionListener;

import com.bumptech.glide.load.data.DataRewinder;

import decode.DecodeJob;

import deps.DependencyProvider;

import factories.ObjectFactory;

import fragments.FragmentCallback;
import fragments.FragmentRecord;

import graphics.StyleExtractor;

import inject.InstanceFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import keys.DigestHolder;
import keys.DigestPool;

import listeners.EventListener;

import loaders.BytesConverter;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.ModelLoader;
import loaders.ResourceLoader;
import loaders.UriFetcherFactory;
import loaders.UriLoader;

import measurement.EventListenerWrapper;
import measurement.MeasurementClient;

import menu.MenuCallback;
import menu.MenuModel;
import menu.MenuPresenter;
import menu.PresenterCallback;
import menu.SubMenuModel;
import menu.WidgetListener;

import overlay.OverlayEvent;
import overlay.OverlayEventBridge;

import pools.Pool;

import priority.Priority;

import provision.AppState;
import provision.AppSupplier;
import provision.Supplier;
import provision.SyncState;

import res.DecodeJobDeps;
import res.FontFileEntry;

import scheduling.SchedulerConfig;
import scheduling.SchedulerFlag;

import signals.SignalGenerator;

import supply.ValueSource;

import time.Clock;

public class Dispatcher implements WidgetListener, PresenterCallback, MenuCallback, StyleExtractor, ObjectFactory,
        BytesConverter, LoaderFactory, UriFetcherFactory, DataRewinder, FragmentCallback, ValueSource, ResultCallback,
        CompletionListener, Supplier, InstanceFactory, consentapi.UpdateFailureListener {
    // Selects which of the implemented behaviours this instance serves.
    public final int kind;
    /**
     * The object the selected behaviour works on. Every method casts it to the type it needs, so
     * an instance whose target does not match the called method fails with ClassCastException.
     */
    public Object target;

    /**
     * General constructor: the caller must pick a kind and a target that agree with the methods
     * that will be invoked.
     */
    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 27: the consent retry failed; the retry is over (target is the consent state). */
    @Override
    public final void onUpdateFailure() {
        ((consent.ConsentState) this.target).setRetryInProgress(false);
    }

    /**
     * Kind 13. The DigestPool is handed this instance, so its digests come from create(), which
     * gives a SHA-256 DigestHolder for any kind other than 10.
     */
    public Dispatcher(Object owner) {
        this.kind = 13;
        this.target = new DigestPool(this);
    }

    /**
     * Kind 18, with a fresh empty list as target.
     */
    public Dispatcher(measurement.MeasurementSource measurementSource) {
        this.kind = 18;
        this.target = new ArrayList<>();
    }

    public Dispatcher(AnalyticsRuntime runtime) {
        this.kind = 29;
        this.target = runtime;
    }

    /**
     * Called when webview initialization for signal collection fails. The failure is reported to
     * the crash reporter and as an "sgf" event carrying the error message and the current attempt
     * count, then a retry may be started.
     */
    @Override
    public final void onFailure(Throwable error) {
        AdServices.instance.crashReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        SignalGenerator generator = (SignalGenerator) this.target;
        EventReporter.report(generator.reportingTarget, generator.reportingContext, "sgf", new Pair<>("sgf_reason", error.getMessage()),
                new Pair<>("sgi_rn", Integer.toString(((SignalGenerator) this.target).initAttempts.get())));
        AdLog.warn("Failed to initialize webview for loading SDKCore. ", error);
        Flag retryFlag = AdFlags.webViewRetry;
        FlagRegistry registry = FlagRegistry.instance;
        // A retry happens only when the webViewRetry flag is on and onSuccess has not yet marked
        // the generator initialized.
        if ((Boolean) registry.flags.read(retryFlag) && !((SignalGenerator) this.target).initialized.get()) {
            // getAndIncrement returns the count before incrementing. With webViewMaxAttempts at 3,
            // the values 0, 1 and 2 each trigger a retry; at 3 retries stop, although the counter
            // keeps rising on each later failure.
            int attempt = ((SignalGenerator) this.target).initAttempts.getAndIncrement();
            Flag maxAttemptsFlag = AdFlags.webViewMaxAttempts;
            if (attempt < ((Integer) registry.flags.read(maxAttemptsFlag)).intValue()) {
                ((SignalGenerator) this.target).retryInitialization();
            }
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        // Returns false for the presenter's own root menu; any other menu is offered to the
        // presenter's callback.
        Object presenter = this.target;
        if (menu == ((MenuPresenter) presenter).menu) {
            return false;
        }
        ((SubMenuModel) menu).item.getClass();
        PresenterCallback callback = ((MenuPresenter) this.target).callback;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }
        return false;
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        Toolbar toolbar = (Toolbar) this.target;
        // Toolbar keeps its menu callback (k0) private with no getter, so none is found to ask.
        return false;
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // A submenu closes its whole root menu, so closing a nested submenu also closes the top
        // menu before the presenter's callback is told.
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }
        PresenterCallback callback = ((MenuPresenter) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final Object supply() {
        // Creates a new AppState around the supplied Application on every call; nothing is cached.
        Application application = (Application) ((AppSupplier) this.target).supply();
        return new AppState(application);
    }

    @Override
    public final Class getDataClass() {
        // Streams are the data class reported to the loading framework for this instance.
        return InputStream.class;
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final void onComplete() {
        SyncState state = (SyncState) this.target;
        // Clearing the flag under the state's own lock makes the change visible to any other
        // thread that reads pending while holding the same lock.
        synchronized (state.lock) {
            state.pending = false;
        }
    }

    @Override
    public final Object rewindAndGet() {
        ((Buffer) (ByteBuffer) this.target).position(0);
        return (ByteBuffer) this.target;
    }

    @Override
    public final void onSuccess(Object value) {
        AdLog.info("Initialized webview successfully for SDKCore.");
        Flag retryFlag = AdFlags.webViewRetry;
        // Success is recorded only while the webViewRetry flag is on. In that case an "sgs" event
        // with the attempt count is sent, and setting initialized stops any further retries from
        // onFailure.
        if ((Boolean) FlagRegistry.instance.flags.read(retryFlag)) {
            SignalGenerator generator = (SignalGenerator) this.target;
            EventReporter.report(generator.reportingTarget, generator.reportingContext, "sgs", new Pair<>("sgi_rn", Integer.toString(generator.initAttempts.get())));
            ((SignalGenerator) this.target).initialized.set(true);
        }
    }

    @Override
    public final Object get() {
        Clock clock = (Clock) ((DependencyProvider) this.target).get();
        // Builds one schedule per priority; delta is the delay and maxAllowedDelay the upper bound
        // in milliseconds, so 30000 is 30 seconds and 86400000 is one day.
        ConfigBuilder builder = new ConfigBuilder(5);
        // DEFAULT gets a 30-second delta and a one-day ceiling.
        Priority defaultPriority = Priority.DEFAULT;
        scheduling.ConfigValueBuilder defaultConfig = new scheduling.ConfigValueBuilder(20);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultConfig.flags = defaultFlags;
        defaultConfig.delta = 30000L;
        defaultConfig.maxAllowedDelay = 86400000L;
        ((Map) builder.values).put(defaultPriority, defaultConfig.build());
        // HIGHEST gets a 1-second delta, so it is the most eager schedule.
        Priority highestPriority = Priority.HIGHEST;
        scheduling.ConfigValueBuilder highestConfig = new scheduling.ConfigValueBuilder(20);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestConfig.flags = highestFlags;
        highestConfig.delta = 1000L;
        highestConfig.maxAllowedDelay = 86400000L;
        ((Map) builder.values).put(highestPriority, highestConfig.build());
        // VERY_LOW waits a full day. Its empty flag set is replaced further down by DEVICE_IDLE,
        // so it runs only while the device is idle.
        Priority veryLowPriority = Priority.VERY_LOW;
        scheduling.ConfigValueBuilder veryLowConfig = new scheduling.ConfigValueBuilder(20);
        Set veryLowFlags = Collections.emptySet();
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowConfig.flags = veryLowFlags;
        veryLowConfig.delta = 86400000L;
        veryLowConfig.maxAllowedDelay = 86400000L;
        SchedulerFlag[] idleFlags = {SchedulerFlag.DEVICE_IDLE};
        Set idleFlagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
        if (idleFlagSet == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowConfig.flags = idleFlagSet;
        ((Map) builder.values).put(veryLowPriority, veryLowConfig.build());
        builder.clock = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // The builder holds exactly three entries. If Priority declares more than three constants,
        // this throws IllegalStateException.
        int length = ((Map) builder.values).keySet().size();
        Priority[] priorities = Priority.values();
        if (length < priorities.length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        Map map = (Map) builder.values;
        // The builder gets a new empty map, so later changes through the builder cannot reach the
        // map handed to SchedulerConfig.
        builder.values = new HashMap();
        return new SchedulerConfig((Clock) builder.clock, map);
    }

    @Override
    public final com.bumptech.glide.load.data.DataFetcher buildFetcher(Uri uri) {
        // Opens the URI as a stream through the target ContentResolver, using Glide's local-URI
        // fetcher.
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    public final void registerEventListener(EventListener listener) {
        MeasurementClient client = (MeasurementClient) this.target;
        EventListenerWrapper wrapper;
        // The duplicate check and the addition happen under one lock, so two threads registering
        // the same listener cannot both add it. Listeners are compared with equals against the
        // first element of each stored pair.
        synchronized (client.eventListeners) {
            for (int i = 0; i < client.eventListeners.size(); i++) {
                if (listener.equals(((Pair) client.eventListeners.get(i)).first)) {
                    Log.w(client.logTag, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new EventListenerWrapper(listener);
            client.eventListeners.add(new Pair(listener, wrapper));
        }
        // Tries to register directly first; on any of these failures, or when no service is bound
        // yet, registration is handed to client.enqueue instead.
        if (client.service != null) {
            try {
                client.service.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(client.logTag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        client.enqueue(new measurement.ClientTask(client, wrapper, 2));
    }

    public final void handleOverlayEvent(OverlayEvent event) {
        OverlayEventBridge bridge = (OverlayEventBridge) this.target;
        String token = event.token;
        // The token is handled before the code is examined, so even ignored codes can update the
        // stored token. Code 8157 then clears it.
        if (!TextUtils.isEmpty(token)) {
            // A non-empty token is stored only while the overlayKeepToken flag is off; an empty token never
            // replaces the stored one.
            if (!(Boolean) FlagRegistry.instance.flags.read(AdFlags.overlayKeepToken)) {
                bridge.token = token;
            }
        }
        int code = event.code;
        String eventName;
        switch (code) {
            case 8152:
                eventName = "onLMDOverlayOpened";
                break;
            case 8153:
                eventName = "onLMDOverlayClicked";
                break;
            case 8155:
                eventName = "onLMDOverlayClose";
                break;
            case 8157:
                // 8157 resets the bridge's token, extra and active state without emitting any
                // event.
                bridge.token = null;
                bridge.extra = null;
                bridge.active = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                {
                    // Each of the three failure codes is passed on as a string. For example, code
                    // 8161 emits "onLMDOverlayFailedToOpen" with {"error": "8161"}.
                    HashMap map = new HashMap();
                    map.put("error", String.valueOf(code));
                    bridge.emitWithParams("onLMDOverlayFailedToOpen", map);
                    return;
                }
            // Any unlisted code emits nothing.
            default:
                return;
        }
        bridge.emit(eventName);
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 10:
                {
                    DecodeJobDeps deps = (DecodeJobDeps) this.target;
                    // Kind 10 builds a DecodeJob from the dependencies' disk cache provider and
                    // job pool.
                    return new DecodeJob((DiskCacheProvider) deps.diskCacheProvider, (Pool) deps.jobPool);
                }
            default:
                try {
                    // Every other kind, including kind 13 for its DigestPool, gets a new SHA-256
                    // digest. The checked NoSuchAlgorithmException is rethrown unchecked, so
                    // callers need no handler.
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final int getWeight(Object entry) {
        // Reads the weight and italic fields of a FontFileEntry, so any other entry type fails
        // with ClassCastException.
        return ((FontFileEntry) entry).weight;
    }

    @Override
    public final boolean isItalic(Object entry) {
        return ((FontFileEntry) entry).italic;
    }

    public final boolean isDebugLoggable() {
        // Debug logging applies only when no log tag is set and the logger's tag is loggable at
        // DEBUG level.
        if (TextUtils.isEmpty(((AnalyticsRuntime) this.target).logTag)) {
            // Never reached when a log tag is set, so in that case the logger is neither checked
            // nor queried.
            AnalyticsLogger logger = ((AnalyticsRuntime) this.target).logger;
            AnalyticsRuntime.checkInitialized(logger);
            if (Log.isLoggable(logger.getLogTag(), Log.DEBUG)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object convert(byte[] bytes) {
        // Wraps the array without copying it, so later writes to the array show up in the stream.
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            // Only kind 17 adds the fragment record to the default identity string, for example
            // "Dispatcher@1a2b{fragment=...}".
            case 17:
                StringBuilder sb = new StringBuilder();
                sb.append(super.toString());
                sb.append("{fragment=");
                FragmentRecord fragment = (FragmentRecord) this.target;
                sb.append(fragment);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        // Toolbar keeps its menu providers (c0) and menu callback (k0) private with no getter, so
        // the lines that read them were dropped and there is no one to tell.
    }

    @Override
    public final ModelLoader buildLoader(LoaderRegistry registry) {
        switch (this.kind) {
            case 14:
                // Kind 14 resolves resources through the registry's Uri-to-InputStream loader.
                return new ResourceLoader((Resources) this.target, registry.build(Uri.class, InputStream.class));
            default:
                // All other kinds pass this instance to UriLoader as its UriFetcherFactory.
                return new UriLoader(this);
        }
    }
}
