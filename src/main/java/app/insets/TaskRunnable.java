/*
 * Executes one queued job whose inputs sit in five untyped fields read differently per kind. The
 * jobs are: starting an inset-translation animation, promoting work to the foreground, loading an
 * app-open ad, refreshing consent info, fetching conditional analytics properties, opening a
 * non-blocking socket, timing out an HTTP request, and opening content from resources, content
 * URIs, files or package icons. Results leave through futures, callbacks, an AtomicReference or
 * posted runnables. Each case casts fields to the types its creator stored, so a value in the
 * wrong slot fails with ClassCastException when the task runs.
 */
package app.insets;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat.BoundsCompat;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import ads.AdLoadCallback;
import ads.AdRequestHolder;
import ads.AppOpenAdLoader;
import ads.ResponseParser;
import analytics.AnalyticsRuntime;
import analytics.AnalyticsUtils;
import analytics.AppInfo;
import analytics.Logger;
import analytics.PropertiesReceiver;
import analytics.RemoteService;
import analytics.ServiceClient;
import com.koushikdutta.async.future.FutureCallback;
import async.SimpleFuture;
import bitmaps.BitmapInfo;
import com.koushikdutta.async.callback.ConnectCallback;
import client.ClientParams;
import consent.ConsentDebugSettings;
import consent.ConsentFailureListener;
import consent.ConsentRequest;
import consent.ConsentSuccessListener;
import consent.PrivacyRequirement;
import fetch.ContentFetcher;
import fetch.LoadContext;
import fetch.LoadResult;
import foreground.ForegroundUpdater;
import futures.CancelledMarker;
import futures.SettableResult;
import handlers.ResponseHandler;
import http.HttpClient;
import http.HttpRequest;
import http.RequestData;
import http.RequestState;
import com.koushikdutta.async.util.StreamUtility;
import com.koushikdutta.ion.loader.ContentLoader;
import loaders.FileFuture;
import loaders.RawResource;
import loaders.ResourceLoader;
import loaders.StreamFuture;
import messaging.ConsentException;
import messaging.ConsentForm;
import messaging.ConsentResponse;
import messaging.ConsentStore;
import messaging.DeviceIds;
import messaging.ExecutorHolder;
import messaging.FailureNotifier;
import messaging.FormHolder;
import messaging.RequestFactory;
import model.ConsentState;
import net.AsyncServer;
import com.koushikdutta.async.FileDataEmitter;
import net.SocketConnectFuture;
import requests.LoadRequest;
import runtime.ConsentUpdater;
import runtime.WorkProcessor;
import service.ForegroundIntents;
import com.koushikdutta.async.stream.InputStreamDataEmitter;
import tasks.DispatchRunnable;
import work.ForegroundDetails;
import work.WorkSpec;

// Runs one of several deferred tasks; kind selects which one and how the fields are read.
public final class TaskRunnable implements Runnable {
    public final int kind;
    public Object first;
    public final Object second;
    public final Object fifth;
    public final Object third;
    public final Object fourth;

    /**
     * Argument order differs from field order: the first argument goes to fifth and the rest shift
     * down one slot. For example, InsetsListener passes (listener, view, holder, bounds, animator,
     * 0), so first is the view and fourth the animator.
     */
    public TaskRunnable(Object fifth, Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Stores arguments in field order; the trailing int only tells this overload apart from the
     * one above and is not stored.
     */
    public TaskRunnable(Object first, Object second, Object third, Object fourth, Object fifth, int kind, int none) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fixes kind to 8; the request is stored in both first and third, and second points at this
     * runnable itself.
     */
    public TaskRunnable(LoadContext holder, HttpRequest request, SimpleFuture callback) {
        this.kind = 8;
        this.fifth = holder;
        this.third = request;
        this.fourth = callback;
        this.first = request;
        this.second = this;
    }

    /**
     * Fixes kind to 4; out is the AtomicReference that receives the property list and is also the
     * monitor notified when the work is done.
     */
    public TaskRunnable(ServiceClient service, AtomicReference out, String packageName, String minVersion, AppInfo info) {
        this.kind = 4;
        this.fifth = service;
        this.first = out;
        this.second = packageName;
        this.third = minVersion;
        this.fourth = info;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                // Shifts each callback view under first back by startY minus its current top, then
                // starts the ValueAnimator held in fourth.
                ViewInsetsHelper.applyTranslation((View) this.first, (BoundsCompat) this.third);
                ((ValueAnimator) this.fourth).start();
                break;
            }

            case 1: {
                // Fields here: first is the result, second the work spec id, third the foreground
                // details, fourth the context and fifth the updater.
                SettableResult result = (SettableResult) this.first;
                try {
                    // A cancelled result skips the foreground start but is still set to null
                    // below.
                    if (!(result.value instanceof CancelledMarker)) {
                        UUID workSpecId = (UUID) this.second;
                        String workSpecIdStr = workSpecId.toString();
                        WorkSpec workSpec = ((ForegroundUpdater) this.fifth).workSpecs.getWorkSpec(workSpecIdStr);
                        // A missing or finished work spec throws, and the catch routes that into
                        // the result as its exception.
                        if (workSpec == null || workSpec.isFinished()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        ((WorkProcessor) ((ForegroundUpdater) this.fifth).processor).startForeground(workSpecIdStr, (ForegroundDetails) this.third);
                        // After the processor has been told, the same id and details build the
                        // start intent sent to the service.
                        Context ctx = (Context) this.fourth;
                        Intent intent = ForegroundIntents.createStartIntent(ctx, workSpecIdStr, (ForegroundDetails) this.third);
                        ((Context) this.fourth).startService(intent);
                    }
                    result.set(null);
                } catch (Throwable t) {
                    ((SettableResult) this.first).setException(t);
                }
                break;
            }

            case 2: {
                AdRequestHolder holder = (AdRequestHolder) this.third;
                // A null holder leaves the loader without client params.
                ClientParams params = holder != null ? holder.params : null;
                LoadRequest request = (LoadRequest) this.fifth;
                String key = (String) this.fourth;
                AdLoadCallback listener = (AdLoadCallback) this.second;
                Context context = (Context) this.first;
                new AppOpenAdLoader(context, listener, params, key, 0).load(request);
                break;
            }

            case 3: {
                ConsentUpdater consent = (ConsentUpdater) this.first;
                Activity activity = (Activity) this.second;
                ConsentRequest req = (ConsentRequest) this.third;
                ConsentSuccessListener onSuccess = (ConsentSuccessListener) this.fourth;
                ConsentFailureListener onFailure = (ConsentFailureListener) this.fifth;
                try {
                    ConsentDebugSettings debugSettings = req.debugSettings;
                    // The hashed device id is logged only when debugSettings is null or its testDevice
                    // flag is false.
                    if (debugSettings == null || !debugSettings.testDevice) {
                        String hash = DeviceIds.hashedId((Application) consent.application);
                        Log.i("UserMessagingPlatform", "Use new ConsentDebugSettings.Builder().addTestDeviceHashedId(\"" + hash + "\") to set this as a debug device.");
                    }
                    // Builds the request from the activity and consent request, sends it, then
                    // parses the response through the activity source into the consent state.
                    ConsentResponse callableFuture = consent.process(((RequestFactory) consent.requestFactory).create(activity, req));

                    messaging.ActivitySource launcher = (messaging.ActivitySource) consent.activitySource;
                    ResponseParser activityPromise = new ResponseParser(launcher, callableFuture);
                    ConsentState info = activityPromise.parse();

                    ConsentStore prefs = (ConsentStore) consent.store;
                    // Status and the privacy-options requirement name are stored as separate
                    // preference entries with apply(), so each write is committed asynchronously.
                    prefs.preferences.edit().putInt("consent_status", info.status).apply();
                    ConsentStore prefs2 = (ConsentStore) consent.store;
                    prefs2.preferences.edit().putString("privacy_options_requirement_status", ((PrivacyRequirement) info.requirement).name()).apply();

                    FormHolder formHolder = (FormHolder) consent.formHolder;
                    ConsentForm form = (ConsentForm) info.form;
                    // Stores the parsed form before the success runnable is queued on the
                    // executor.
                    formHolder.current.set(form);

                    ((ExecutorHolder) consent.executors).executor.execute(new DispatchRunnable(consent, onSuccess, info, 14, 0));
                } catch (ConsentException e) {
                    ((Handler) consent.mainHandler).post(new FailureNotifier(onFailure, e, 0));
                } catch (RuntimeException e2) {
                    // Any runtime failure is wrapped in a ConsentException whose message holds the
                    // stack trace, and is posted to the failure listener on the main handler like
                    // a ConsentException from the request.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Caught exception when trying to request consent info update: ");
                    sb.append(Log.getStackTraceString(e2));
                    ((Handler) consent.mainHandler).post(new FailureNotifier(onFailure, new ConsentException(sb.toString(), 1), 1));
                }
                break;
            }

            case 4: {
                // Holding the AtomicReference's lock pairs with the notify in finally, so a thread
                // waiting on it wakes after the reference is set on every path.
                synchronized (this.first) {
                    try {
                        ServiceClient client = (ServiceClient) this.fifth;
                        RemoteService service2 = client.service;
                        // Without a connected service the reference is set to an empty list, not
                        // left null.
                        if (service2 == null) {
                            Logger logger = ((AnalyticsRuntime) client.runtime).logger;
                            AnalyticsRuntime.ensureLogger(logger);
                            logger.error.log(
                                "(legacy) Failed to get conditional properties; not connected to service",
                                null,
                                (String) this.second,
                                (String) this.third
                            );
                            ((AtomicReference) this.first).set(Collections.emptyList());
                        } else {
                            // The remote result is published and the client marked done only when
                            // the call succeeds.
                            List properties;
                            if (TextUtils.isEmpty(null)) {
                                common.Preconditions.checkNotNull((AppInfo) this.fourth);
                                properties = service2.getConditionalProperties(
                                    (String) this.second,
                                    (String) this.third,
                                    (AppInfo) this.fourth
                                );
                            } else {
                                properties = service2.getConditionalPropertiesByApp(null, (String) this.second, (String) this.third);
                            }
                            ((AtomicReference) this.first).set(properties);
                            ((ServiceClient) this.fifth).markCallDone();
                        }
                    } catch (RemoteException e) {
                        // A RemoteException is logged and also leaves an empty list in the
                        // reference.
                        Logger logger = ((AnalyticsRuntime) ((ServiceClient) this.fifth).runtime).logger;
                        AnalyticsRuntime.ensureLogger(logger);
                        logger.error.log(
                            "(legacy) Failed to get conditional properties; remote exception",
                            null,
                            (String) this.second,
                            e
                        );
                        ((AtomicReference) this.first).set(Collections.emptyList());
                    } finally {
                        ((AtomicReference) this.first).notify();
                    }
                }
                break;
            }

            case 5: {
                String key = (String) this.second;
                AppInfo info = (AppInfo) this.third;
                ServiceClient service = (ServiceClient) this.fifth;
                // Starts empty, so the receiver gets an empty list when there is no service or the
                // remote call fails.
                ArrayList out = new ArrayList();
                try {
                    RemoteService remoteService = service.service;
                    if (remoteService == null) {
                        Logger logger = ((AnalyticsRuntime) service.runtime).logger;
                        AnalyticsRuntime.ensureLogger(logger);
                        logger.error.logPair(
                            (String) this.first,
                            key,
                            "Failed to get conditional properties; not connected to service"
                        );
                    } else {
                        common.Preconditions.checkNotNull(info);
                        List raw = remoteService.getConditionalProperties((String) this.first, key, info);
                        out = AnalyticsUtils.convertProperties(raw);
                        service.markCallDone();
                    }
                } catch (RemoteException e) {
                    Logger logger = ((AnalyticsRuntime) service.runtime).logger;
                    AnalyticsRuntime.ensureLogger(logger);
                    logger.error.log(
                        "Failed to get conditional properties; remote exception",
                        (String) this.first,
                        key,
                        e
                    );
                } finally {
                    // Delivery sits in finally, so the receiver in fourth is called on every path,
                    // success or failure.
                    AnalyticsRuntime root = (AnalyticsRuntime) service.runtime;
                    AnalyticsUtils utils = root.utils;
                    AnalyticsRuntime.ensureUtils(utils);
                    utils.deliver((PropertiesReceiver) this.fourth, out);
                }
                break;
            }

            case 6: {
                // Inputs: first is the connect future, second its callback, fourth the target
                // address and fifth the server whose selector watches the socket.
                SocketConnectFuture task = (SocketConnectFuture) this.first;
                // A future cancelled before this runs opens no socket.
                if (task.isCancelled()) return;
                task.connectCallback = (ConnectCallback) this.second;

                SocketChannel channel = null;
                SelectionKey key = null;
                try {
                    // The channel is set on the future right away, switched to non-blocking and
                    // registered for OP_CONNECT with the server's selector. The future is attached
                    // to the key so the selector side can find it when the connection completes.
                    // connect() on a non-blocking channel can return before the connection is
                    // made.
                    channel = SocketChannel.open();
                    ((SocketConnectFuture) this.first).socket = channel;
                    channel.configureBlocking(false);
                    key = channel.register(((AsyncServer) this.fifth).reactor.selector, SelectionKey.OP_CONNECT);
                    key.attach((SocketConnectFuture) this.first);
                    channel.connect((InetSocketAddress) this.fourth);
                } catch (Throwable err) {
                    // On any failure the key is cancelled and the channel closed before the future
                    // completes with the error wrapped in a RuntimeException.
                    if (key != null) {
                        key.cancel();
                    }
                    StreamUtility.closeQuietly(channel);
                    ((SocketConnectFuture) this.first).complete(new RuntimeException(err), null, null);
                }
                break;
            }

            case 7: {
                // Runs as a timeout: first holds the request state, and second to fourth are the
                // data, request and handler passed to reportFailure.
                RequestState requestState = (RequestState) this.first;
                // Cancels the pending step and closes any open connection before reporting a
                // TimeoutException for the request.
                if (requestState.cancellable != null) {
                    requestState.cancellable.cancel();
                    if (requestState.connection != null) {
                        requestState.connection.close();
                    }
                }

                RequestData cData = (RequestData) this.second;
                TimeoutException timeout = new TimeoutException();
                HttpRequest cRequest = (HttpRequest) this.third;
                ResponseHandler responseHandler = (ResponseHandler) this.fourth;
                HttpClient.reportFailure(cData, timeout, null, cRequest, responseHandler);
                break;
            }

            case 8: {
                // Completes the future held in fourth with no exception and the request as its
                // result.
                LoadContext wrapper = (LoadContext) this.fifth;
                List handlers = wrapper.config.loaders;
                for (ContentLoader handler : (ArrayList<ContentLoader>) handlers) {
                    wrapper.owner.getContext();
                }
                ((SimpleFuture) this.fourth).complete(null, (HttpRequest) this.first, null);
                break;
            }

            case 9: {
                // Fields: first is the fetcher, second the request, third the stream future,
                // fourth the result callback and fifth the resource loader.
                ContentFetcher decoder = (ContentFetcher) this.first;
                FutureCallback callback = (FutureCallback) this.fourth;
                StreamFuture jsCallback = (StreamFuture) this.third;
                HttpRequest request = (HttpRequest) this.second;
                try {
                    // Opens the stream through the resource loader; a null stream is turned into
                    // an exception so both callbacks receive the same failure.
                    InputStream stream = ((ResourceLoader) this.fifth).openStream(decoder.context, request.uri.toString());
                    if (stream == null) {
                        throw new Exception("Unable to load content stream");
                    }
                    // available() reports the bytes readable without blocking, and that figure is
                    // passed as the content length.
                    int contentLength = stream.available();
                    AsyncServer fileAsyncServer = decoder.client.server;
                    // The stream future and the callback get the same emitter; on any exception
                    // both get the error and no result.
                    InputStreamDataEmitter realEmitter = new InputStreamDataEmitter(fileAsyncServer, stream);
                    jsCallback.complete(null, realEmitter, null);
                    callback.onCompleted(null, new LoadResult(realEmitter, contentLength, 2, null, null));
                } catch (Exception e) {
                    jsCallback.complete(e, null, null);
                    callback.onCompleted(e, null);
                }
                break;
            }

            case 10: {
                ContentFetcher decoder2 = (ContentFetcher) this.first;
                FutureCallback callback2 = (FutureCallback) this.fourth;
                StreamFuture jsCallback2 = (StreamFuture) this.third;
                HttpRequest request2 = (HttpRequest) this.second;
                try {
                    // Same flow as case 9, but the stream comes from the content resolver for the
                    // request URI.
                    InputStream stream = decoder2.context.getContentResolver().openInputStream(Uri.parse(request2.uri.toString()));
                    if (stream == null) {
                        throw new Exception("Unable to load content stream");
                    }
                    int contentLength = stream.available();
                    AsyncServer fileAsyncServer = decoder2.client.server;
                    InputStreamDataEmitter realEmitter = new InputStreamDataEmitter(fileAsyncServer, stream);
                    jsCallback2.complete(null, realEmitter, null);
                    callback2.onCompleted(null, new LoadResult(realEmitter, contentLength, 2, null, null));
                } catch (Exception e) {
                    jsCallback2.complete(e, null, null);
                    callback2.onCompleted(e, null);
                }
                break;
            }

            case 11: {
                ContentFetcher decoder3 = (ContentFetcher) this.second;
                HttpRequest request3 = (HttpRequest) this.first;
                // new File(uri) accepts only an absolute file URI; this case has no catch, so a
                // bad URI throws out of run() instead of reaching the callbacks.
                URI uri = URI.create(request3.uri.toString());
                File file = new File(uri);
                AsyncServer fileAsyncServer = decoder3.client.server;
                FileDataEmitter filePipeData = new FileDataEmitter(fileAsyncServer, file);
                FutureCallback syncCallback = (FutureCallback) this.fourth;
                FileFuture pipeCallback = (FileFuture) this.third;
                pipeCallback.complete(null, filePipeData, null);
                // The long file length is narrowed to int, so a length above Integer.MAX_VALUE
                // would wrap.
                syncCallback.onCompleted(null, new LoadResult(filePipeData, (int) file.length(), 2, null, request3));
                break;
            }

            case 12: {
                // Fields: first is the icon URI string, second the fetcher, third a string passed
                // as the BitmapInfo's first argument, and fourth the future.
                SimpleFuture callback3 = (SimpleFuture) this.fourth;
                try {
                    URI uri = URI.create((String) this.first);
                    // The URI host is used as the package name whose icon is loaded.
                    String host = uri.getHost();
                    ContentFetcher decoder4 = (ContentFetcher) this.second;
                    Context activity = decoder4.context;
                    PackageManager pm = activity.getPackageManager();
                    PackageInfo pi = pm.getPackageInfo(host, 0);
                    ApplicationInfo ai = pi.applicationInfo;
                    Drawable icon = ai.loadIcon(pm);
                    // A non-bitmap icon fails this cast and, like a missing package or a null
                    // bitmap, completes the future with the exception.
                    BitmapDrawable bd = (BitmapDrawable) icon;
                    Bitmap bitmap = bd.getBitmap();
                    if (bitmap == null) {
                        throw new Exception("package icon failed to load");
                    }
                    BitmapInfo bitmapWrapper = new BitmapInfo((String) this.third, null, bitmap, new Point(bitmap.getWidth(), bitmap.getHeight()));
                    bitmapWrapper.loadedFrom = 2;
                    callback3.complete(null, bitmapWrapper, null);
                } catch (Exception e) {
                    callback3.complete(e, null, null);
                }
                break;
            }

            default: {
                StreamFuture jsCallback3 = (StreamFuture) this.third;
                ContentFetcher decoder5 = (ContentFetcher) this.first;
                HttpRequest request4 = (HttpRequest) this.second;
                FutureCallback callback4 = (FutureCallback) this.fourth;
                try {
                    // Resolves the URI to a raw resource and its id, then follows the same stream
                    // flow as case 9.
                    RawResource resource = ResourceLoader.resolveRawResource(decoder5.context, request4.uri.toString());
                    Resources resources = (Resources) resource.resources;
                    InputStream stream = resources.openRawResource(resource.id);
                    if (stream == null) {
                        throw new Exception("Unable to load content stream");
                    }
                    int contentLength = stream.available();
                    AsyncServer fileAsyncServer = decoder5.client.server;
                    InputStreamDataEmitter realEmitter = new InputStreamDataEmitter(fileAsyncServer, stream);
                    jsCallback3.complete(null, realEmitter, null);
                    callback4.onCompleted(null, new LoadResult(realEmitter, contentLength, 2, null, null));
                } catch (Exception e) {
                    jsCallback3.complete(e, null, null);
                    callback4.onCompleted(e, null);
                }
                break;
            }
        }
    }
}
