// Moved from app/dialog/TaskRunnable.java: the kinds that copy library internals (1 print layout, 2 and 4-13 and default: the ads SDK,
// ML Kit's cache client, AudioTrack release, the menu popup, WorkManager progress) from run()'s switch (this.kind), their constructors,
// and buildRequest (the telemetry logger). The app uses the real libraries instead.
// Their imports:
import adcallback.AdLoadListener;
import adlog.AdLogger;
import adrequest.LoadRequest;
import adsclient.EventRecorder;
import adsclient.PreloadManager;
import adsclient.PreloadRegistry;
import adsclient.PreloadService;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioTrack;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Parcel;
import android.os.RemoteException;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import app.support.TodoBinding;
import cacheclient.CacheClient;
import checks.Checks;
import com.google.android.gms.internal.ads.Aq;
import com.google.android.gms.internal.ads.G5_2;
import com.google.android.gms.internal.ads.Hq;
import com.google.android.gms.internal.ads.I5_2;
import com.google.android.gms.internal.ads.Kd;
import com.google.android.gms.internal.ads.Rc;
import com.google.android.gms.internal.ads.Sq;
import com.google.android.gms.internal.ads.Tl;
import com.google.android.gms.internal.ads.VE;
import com.google.android.gms.internal.ads.Vn;
import com.google.android.gms.internal.ads.Xc;
import com.google.android.gms.internal.ads.Ym;
import com.google.android.gms.internal.ads.aq;
import com.google.android.gms.internal.ads.bc;
import com.google.android.gms.internal.ads.da;
import com.google.android.gms.internal.ads.fn;
import com.google.android.gms.internal.ads.hF;
import com.google.android.gms.internal.ads.hd;
import com.google.android.gms.internal.ads.il;
import com.google.android.gms.internal.ads.o6_2;
import com.google.android.gms.internal.ads.r6_2;
import com.google.android.gms.internal.ads.s6_2;
import com.google.android.gms.internal.ads.t6;
import com.google.android.gms.internal.ads.u6_2;
import com.google.android.gms.internal.ads.v6_2;
import com.google.android.gms.internal.ads.wd;
import com.google.android.gms.internal.ads.x6_2;
import com.google.android.gms.internal.ads.y6_2;
import dynamic.WrappedObject;
import events.EventMetadata;
import futures.SettableResult;
import holder.ValueHolder;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;
import locales.ConfigurationHelper;
import locales.LocaleListWrapper;
import locales.PlatformLocaleList;
import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuInfo;
import menu.MenuModel;
import popup.PopupCallback;
import records.InsertAdapter;
import records.ProgressRecord;
import records.WorkSpecRecord;
import room.DatabaseBase;
import tasks.ExportTask;
import telemetry.ArrayItemList;
import telemetry.ImmutableItemList;
import telemetry.LogPayload;
import telemetry.SdkInfo;
import telemetry.StringUtil;
import telemetry.TelemetryLogger;
import util.KotlinUtils;
import work.WorkData;
import work.WorkLogger;
import workutil.ProgressUpdater;
// run(), switch (this.kind):
            // Print layout step. A cancelled request must report onLayoutCancelled and must not
            // also call onLayoutFinished.
            case 1:
                CancellationSignal cancellationSignal = (CancellationSignal) extra;
                PrintDocumentAdapter.LayoutResultCallback layoutResultCallback = (PrintDocumentAdapter.LayoutResultCallback) callback;
                if (cancellationSignal.isCanceled()) {
                    layoutResultCallback.onLayoutCancelled();
                    return;
                }
                /**
                 * The document info uses a document content type and an unknown page count, so no
                 * page total is fixed during layout.
                 */
                PrintDocumentInfo info = new PrintDocumentInfo.Builder("CHANGE ME PLEASE")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                        .build();

                /**
                 * The layout is reported as changed when the attributes in payload are not equal
                 * to those in target, as judged by areEqual.
                 */
                boolean changed = !(KotlinUtils.areEqual((PrintAttributes) payload, (PrintAttributes) target));
                layoutResultCallback.onLayoutFinished(info, changed);
                break;

            case 2:
                /**
                 * Kind 2 builds a da for the context and ad unit id and passes it the request
                 * params and listener. An IllegalStateException is reported through bc under the
                 * tag InterstitialAd.load instead of propagating.
                 */
                Context context3 = (Context) target;
                String adUnitId3 = (String) payload;
                LoadRequest request3 = (LoadRequest) extra;
                AdLoadListener interstitialLoadCallback = (AdLoadListener) callback;
                try {
                    new da(context3, adUnitId3).c(request3.params, interstitialLoadCallback);
                } catch (IllegalStateException e3) {
                    bc.a(context3).b("InterstitialAd.load", e3);
                }
                break;

            case 4:
                /**
                 * Kind 4 calls preload only when the key is not yet in the registry's keys and the
                 * manager is not closed.
                 */
                PreloadManager self_q2 = (PreloadManager) target;
                String key = (String) payload;
                PreloadService callback_q2 = (PreloadService) extra;
                wd request_q2 = (wd) callback;
                PreloadRegistry prefs_q2 = self_q2.registry;
                prefs_q2.ensureLoaded();
                boolean isLoaded = false;
                /**
                 * The key lookup happens under the registry's lock. Its answer is kept in
                 * isLoaded, so the preload call runs outside the lock.
                 */
                synchronized (prefs_q2.lock) {
                    if (prefs_q2.keys.contains(key)) {
                        isLoaded = true;
                    }
                }
                if (!isLoaded && !self_q2.isClosed()) {
                    Context context_q2 = self_q2.context;
                    // The context is wrapped in a WrappedObject, and null is passed as the last
                    // argument.
                    callback_q2.preload(new WrappedObject(context_q2), request_q2, null);
                }
                break;

            case 5:
                EventRecorder view_w2 = (EventRecorder) target;
                il track_w2 = (il) payload;
                ArrayDeque<String> bck_w2 = (ArrayDeque) extra;
                ArrayDeque<String> play_w2 = (ArrayDeque) callback;
                /**
                 * Kind 5 records the same track twice: first with the deque from extra and the tag
                 * "to", then with the deque from callback and the tag "of".
                 */
                view_w2.record(track_w2, bck_w2, "to");
                view_w2.record(track_w2, play_w2, "of");
                break;

            case 6:
                Context context6 = (Context) target;
                String adUnitId6 = (String) payload;
                LoadRequest request6 = (LoadRequest) extra;
                /**
                 * Kinds 6 and 7 follow kind 2's pattern, differing only in the class built (Rc or
                 * Xc), the callback type and the tag used when reporting an IllegalStateException.
                 */
                Tl callback6 = (Tl) callback;
                try {
                    Rc obj6 = new Rc(context6, adUnitId6);
                    obj6.b(request6.params, callback6);
                } catch (IllegalStateException e6) {
                    bc.a(context6).b("RewardedAd.load", e6);
                }
                break;

            case 7:
                Context context7 = (Context) target;
                String adUnitId7 = (String) payload;
                LoadRequest request7 = (LoadRequest) extra;
                Tl callback7 = (Tl) callback;
                try {
                    Xc obj7 = new Xc(context7, adUnitId7);
                    obj7.b(request7.params, callback7);
                } catch (IllegalStateException e7) {
                    bc.a(context7).b("RewardedInterstitialAd.load", e7);
                }
                break;

            case 8:
                /**
                 * Kind 8 reads the cache service and a flag from the payload, requests the entry,
                 * and reports either a stream result or a failure to the callback.
                 */
                Sq streamingService = (Sq) target;
                s6_2 uri = (s6_2) payload;
                Kd callback8 = (v6_2) callback;
                try {
                    // For either transaction code, the request goes into a fresh Parcel from the
                    // service, the reply is parsed with r6_2's CREATOR, and the reply Parcel is
                    // recycled once parsed.
                    G5_2 cacheService = (u6_2) uri.t();
                    boolean useAlternate = uri.A();
                    t6 request8 = (t6) extra;
                    r6_2 cacheResultEntry;
                    // The service flag selects transaction code 2 instead of 1.
                    if (useAlternate) {
                        Parcel data = cacheService.a0();
                        I5_2.c(data, request8);
                        Parcel reply = cacheService.P1(data, 2);
                        cacheResultEntry = (r6_2) I5_2.a(reply, r6_2.CREATOR);
                        reply.recycle();
                    } else {
                        Parcel data = cacheService.a0();
                        I5_2.c(data, request8);
                        Parcel reply = cacheService.P1(data, 1);
                        cacheResultEntry = (r6_2) I5_2.a(reply, r6_2.CREATOR);
                        reply.recycle();
                    }
                    // When the entry's c() is false, the callback receives a RuntimeException and
                    // the client is disconnected, with no stream built.
                    boolean state = cacheResultEntry.c();
                    if (!state) {
                        callback8.b(new RuntimeException("No entry contents."));
                        CacheClient.disconnect((CacheClient) streamingService.w);
                    } else {
                        x6_2 inputStream_1 = new x6_2((Sq) streamingService, cacheResultEntry.b());
                        // One byte is read to check that the stream has data and is then pushed
                        // back with unread, so the consumer still sees the whole stream. An
                        // immediate end of stream throws an IOException, which the catch below
                        // reports.
                        int read = inputStream_1.read();
                        if (read == -1) {
                            throw new IOException("Unable to read from cache.");
                        }
                        inputStream_1.unread(read);
                        // The fields u and w are read inside blocks synchronized on the entry, and
                        // state is reassigned here from u.
                        synchronized (cacheResultEntry) {
                            state = cacheResultEntry.u;
                        }
                        boolean entryState = cacheResultEntry.e();
                        long downloadTimeMs;
                        synchronized (cacheResultEntry) {
                            downloadTimeMs = cacheResultEntry.w;
                        }
                        boolean watermarked = cacheResultEntry.d();
                        y6_2 cacheResult = new y6_2(inputStream_1, state, entryState, downloadTimeMs, watermarked);
                        callback8.a(cacheResult);
                    }
                } catch (IOException e8) {
                    // IOException and RemoteException end the same way: a warning is logged, the
                    // exception is passed to the callback, and the client is disconnected.
                    AdLogger.warn("Unable to obtain a cache service instance.", e8);
                    callback8.b(e8);
                    CacheClient.disconnect((CacheClient) streamingService.w);
                } catch (RemoteException e10) {
                    AdLogger.warn("Unable to obtain a cache service instance.", e10);
                    callback8.b(e10);
                    CacheClient.disconnect((CacheClient) streamingService.w);
                }
                break;

            case 9:
                ValueHolder wrapper_5 = (ValueHolder) target;
                Object barret_5 = wrapper_5.value;

                /**
                 * Kind 9 forwards the payload, extra and callback values to Vn.c.
                 */
                Hq rails_5 = (Hq) payload;
                Aq bailed_5 = (Aq) extra;
                fn caffeine_5 = (fn) callback;

                Vn.c(rails_5, bailed_5, caffeine_5);
                break;

            case 10:
                AudioTrack audioTrack_1 = (AudioTrack) target;
                aq aql_1 = (aq) payload;
                Handler handler_1 = (Handler) extra;
                VE ve_1 = (VE) callback;
                try {
                    // The flush and release sit inside try, so the finally block runs even when
                    // either call throws.
                    audioTrack_1.flush();
                    audioTrack_1.release();
                } finally {
                    // The follow-up Ym is posted only when aql_1 is non-null and the handler's
                    // looper thread is still alive, so nothing is posted to a thread that has
                    // ended.
                    if (aql_1 != null && handler_1.getLooper().getThread().isAlive()) {
                        handler_1.post(new Ym(aql_1, 16, ve_1));
                    }
                    synchronized (hF.Z) {
                        // hF.b0 is decremented under the hF.Z lock. When it reaches zero, hF.a0 is
                        // shut down and set to null. Example: with b0 at 1, this run leaves it at
                        // 0 and shuts the executor down.
                        int remaining = hF.b0 - 1;
                        hF.b0 = remaining;
                        if (remaining == 0) {
                            hF.a0.shutdown();
                            hF.a0 = null;
                        }
                    }
                }
                break;

            case 11:
                MenuInfo flask_1 = (MenuInfo) target;
                /**
                 * A null MenuInfo skips closing the parent menu. Otherwise ignoreClose is true
                 * only while the parent menu closes and is reset right after.
                 */
                if (flask_1 != null) {
                    PopupCallback aegir_1 = (PopupCallback) callback;
                    ((CascadingPopup) aegir_1.popup).ignoreClose = true;
                    flask_1.parentMenu.close(false);
                    ((CascadingPopup) aegir_1.popup).ignoreClose = false;
                }
                MenuEntry notes_1 = (MenuEntry) payload;
                /**
                 * The entry's action runs, with flag 4 and a null view, only when the entry is
                 * enabled and has a submenu.
                 */
                if (notes_1.isEnabled() && notes_1.hasSubMenu()) {
                    MenuModel rip_1 = (MenuModel) extra;
                    rip_1.performItemAction(notes_1, null, 4);
                }
                break;

            case 12:
                /**
                 * Kind 12 fills in the metadata of the export task and sends it; see buildRequest.
                 */
                buildRequest();
                break;

            case 13:
                SettableResult specialty = (SettableResult) extra;
                UUID id = (UUID) target;
                String requestId = id.toString();
                WorkData progress = (WorkData) payload;

                /**
                 * Kind 13 writes progress for the work id inside one WorkDatabase transaction. It
                 * completes specialty with null on the normal path or with the exception on
                 * failure.
                 */
                WorkLogger.get().debug(ProgressUpdater.TAG, "Updating progress for " + id + " (" + progress + ")");
                WorkDatabase workDatabase = ((ProgressUpdater) callback).workDatabase;
                workDatabase.beginTransaction();

                try {
                    WorkSpecRecord rag = workDatabase.n().getWorkSpec(requestId);
                    // A missing work spec throws here, and the catch below turns the exception
                    // into a failed specialty.
                    if (rag == null) {
                        String message = "Calls to setProgressAsync() must complete before a ListenableWorker" + " signals completion of " + "work" + " by returning an instance of Result.";
                        throw new IllegalStateException(message);
                    } else {
                        // Progress is stored only when the spec's state is 2. Any other state logs
                        // a warning, but specialty is still set to null and the transaction is
                        // marked successful.
                        if (rag.state == 2) {
                            ProgressRecord managedArena = new ProgressRecord(requestId, progress);
                            hd progressDao = workDatabase.m();
                            DatabaseBase progressDb = (WorkDatabase_Impl) progressDao.u;
                            // The insert runs in its own transaction on the DAO's database, after
                            // assertNotMainThread. endTransaction in finally closes that
                            // transaction even if the insert throws.
                            progressDb.assertNotMainThread();
                            progressDb.beginTransaction();
                            try {
                                ((InsertAdapter) progressDao.v).insert(managedArena);
                                progressDb.setTransactionSuccessful();
                            } finally {
                                progressDb.endTransaction();
                            }
                        } else {
                            WorkLogger.get().warning(ProgressUpdater.TAG, "Ignoring setProgressAsync(...). WorkSpec (" + requestId + ") " + "is not in a RUNNING state.");
                        }

                        // specialty is completed before the outer transaction is marked
                        // successful.
                        specialty.set(null);
                        workDatabase.setTransactionSuccessful();
                    }
                } catch (Throwable ache) {
                    // On any failure, the error is logged and specialty completes with it, and the
                    // outer transaction ends below without being marked successful, so its changes
                    // are not committed. If logging or setException itself throws, the transaction
                    // is ended before rethrowing.
                    try {
                        WorkLogger.get().error(ProgressUpdater.TAG, "Error updating Worker progress", new Throwable[] {ache});
                        specialty.setException(ache);
                    } catch (Throwable failure) {
                        workDatabase.endTransaction();
                        throw failure;
                    }
                }
                /**
                 * Both the normal path and a failure handled by the catch reach this line, which
                 * ends the transaction begun above.
                 */
                workDatabase.endTransaction();
                break;

            default:
                Context startContext = (Context) target;
                String startAdUnitId = (String) payload;
                LoadRequest startRequest = (LoadRequest) extra;
                AdLoadListener startCallback = (AdLoadListener) callback;
                try {
                    // The default kind builds an o6_2 from all four values and starts it with d().
                    // An IllegalStateException is reported under the tag AppOpenAd.load.
                    o6_2 caughtUp = new o6_2(startContext, startAdUnitId, startRequest.params, startCallback);
                    caughtUp.d();
                } catch (IllegalStateException e) {
                    bc.a(startContext).b("AppOpenAd.load", e);
                }
                break;
// constructors and methods:
    public TaskRunnable(Object SPAC, Object RAP, Object STEAM, Object PLAYER, int kind, boolean DEFID) {
        // The arguments are stored in a different order from their listing: SPAC to callback, RAP
        // to target, STEAM to payload and PLAYER to extra. DEFID is not stored.
        this.kind = kind;
        this.callback = SPAC;
        this.target = RAP;
        this.payload = STEAM;
        this.extra = PLAYER;
    }

    /**
     * The no-argument form sets kind 1 and leaves every other field at its default.
     */
    public TaskRunnable() {
        super();
        this.kind = 1;
    }

    private void buildRequest() {
        TelemetryLogger logger = (TelemetryLogger) target;
        ExportTask task = (ExportTask) payload;
        LogPayload client = (LogPayload) extra;
        String clientForRequest_1 = (String) callback;
        // The log payload is attached to the task's binding before the metadata is built.
        TodoBinding todoBinding_1 = (TodoBinding) task.binding;
        todoBinding_1.logPayload = client;
        SdkInfo previousUrls_1 = (SdkInfo) todoBinding_1.sdkInfo;
        String url;
        // The version from the binding's SdkInfo is used when SdkInfo exists and the version is
        // non-empty. Otherwise "NA" is used.
        if (previousUrls_1 != null && !StringUtil.isNullOrEmpty(url = previousUrls_1.version)) {
            Checks.checkNotNull(url);
        } else {
            url = "NA";
        }
        EventMetadata metadata = new EventMetadata();
        metadata.appId = logger.appId;
        metadata.appVersion = logger.appVersion;
        ImmutableItemList languages;
        // Language tags of the system locales are computed once and cached.
        synchronized (TelemetryLogger.class) {
            languages = TelemetryLogger.languages;
            if (languages == null) {
                LocaleList localeList = ConfigurationHelper.getLocales(Resources.getSystem().getConfiguration());
                LocaleListWrapper locales = new LocaleListWrapper(new PlatformLocaleList(localeList));
                // Tags are collected into an array that starts with room for 4 and grows whenever
                // the next tag would not fit.
                Object[] tags = new Object[4];
                int index = 0;
                int count = 0;
                while (index < locales.size()) {
                    Locale locale = locales.impl.localeList.get(index);
                    String tag = locale.toLanguageTag();
                    int needed = count + 1;
                    int capacity = tags.length;
                    if (capacity < needed) {
                        // Growth is about 1.5 times plus one: capacity 4 becomes 4 + 2 + 1 = 7,
                        // then 7 + 3 + 1 = 11. The highestOneBit branch applies only when that
                        // growth falls short, and a negative result from overflow is capped at
                        // Integer.MAX_VALUE.
                        int newCapacity = capacity + (capacity >> 1) + 1;
                        if (newCapacity < needed) {
                            int highestOneBit = Integer.highestOneBit(count);
                            newCapacity = highestOneBit + highestOneBit;
                        }
                        if (newCapacity < 0) {
                            newCapacity = Integer.MAX_VALUE;
                        }
                        tags = Arrays.copyOf(tags, newCapacity);
                    }
                    tags[count] = tag;
                    index++;
                    count = needed;
                }
                // count is passed along with the array because the array can hold unused trailing
                // slots. The result is stored in the static field for later calls.
                languages = ArrayItemList.of(count, tags);
                TelemetryLogger.languages = languages;
            }
        }
        metadata.languages = languages;
        metadata.enabled = Boolean.TRUE;
        metadata.sdkVersion = url;
        metadata.requestTag = clientForRequest_1;
        // The cached instance id is used when present. Otherwise instanceIdSource supplies one on
        // this call.
        metadata.instanceId = logger.cachedInstanceId.isPresent() ? (String) logger.cachedInstanceId.get() : logger.instanceIdSource.get();
        metadata.level = 10;
        metadata.moduleVersion = logger.moduleVersion;
        // The metadata is attached to the task before the transport sends it.
        task.metadata = metadata;
        logger.transport.send(task);
    }
