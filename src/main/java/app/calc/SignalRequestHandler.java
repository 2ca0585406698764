package app.calc;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.x_2;

import ads.AdsSettings;
import ads.Flags;
import ads.LoadError;
import ads.LoadErrorListener;
import ads.QueryInfoCallback;
import ads.ResultCallback;

import assetpack.AssetPackClient;
import assetpack.AssetPackService;
import assetpack.ChunkState;
import assetpack.ContextProvider;
import assetpack.PackState;
import assetpack.Session;
import assetpack.SessionManager;
import assetpack.SessionUpdateTask;
import assetpack.SliceState;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.internal.ads.m1_2;

import listeners.MediationListener;
import logging.AdLogger;
import network.ResponseListener;
import signals.QueryInfoResult;
import signals.RequestCache;
import signals.SignalGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One type serving several callback roles. The constructor fixes kind, and kind decides what
 * source and payload hold; every method casts them, so call a method only on a handler built for
 * that role.
 */
public class SignalRequestHandler implements LoadErrorListener, mediation.CustomEventCallback, ResultCallback, inject.ValueProvider, assetpack.SessionCallable {

    public final int kind;

    public Object payload;
    public final Object source;

    /**
     * Shared kind-0 handler, created on first use by getInstance.
     */
    public static SignalRequestHandler instance = null;

    public SignalRequestHandler(SignalGenerator generator, QueryInfoCallback callback) {
        this.kind = 3;
        this.payload = generator;
        this.source = callback;
    }

    /**
     * Kind 0 only: source must be the SQLiteOpenHelper. The writable database replaces payload,
     * which stays null until this runs.
     */
    public void openDatabase() {
        this.payload = ((SQLiteOpenHelper) this.source).getWritableDatabase();}

    @Override
    public Object call() {
        boolean updated;
        // Kind 4 builds a client; every other kind falls to the session branch, which needs a
        // SessionManager source and a Bundle payload (kind 5).
        switch (this.kind) {
            case 4:
                return new AssetPackClient(((ContextProvider) this.source).getContext(), (AssetPackService) ((inject.ValueProvider) this.payload).call());

            default:
                SessionManager manager = (SessionManager) this.source;
                Bundle bundle = (Bundle) this.payload;
                Objects.requireNonNull(manager);
                // A missing session_id reads as 0, and 0 is answered with FALSE without touching
                // any session.
                int i = bundle.getInt("session_id");
                if (i == 0) {
                    return Boolean.FALSE;
                }
                if (manager.sessions.containsKey(Integer.valueOf(i))) {
                    Session session = manager.getSession(i);
                    int newStatus = bundle.getInt(util.ToastHelper.packKey("status", session.state.packName));
                    // When x_2.f holds for the stored and incoming status, the incoming status is
                    // dropped and the service is sent the stored outcome again: 4 completes the
                    // pack, 5 fails the session, 6 cancels the pack, other values send nothing.
                    if (x_2.f(session.state.status, newStatus)) {
                        SessionManager.LOG.info("Found stale update for session %s with status %d.", Integer.valueOf(i), Integer.valueOf(session.state.status));
                        String packName = session.state.packName;
                        int status = session.state.status;
                        if (status == 4) {
                            manager.serviceProvider.call().completePack(i, packName);
                        } else if (status == 5) {
                            manager.serviceProvider.call().failSession(i);
                        } else if (status == 6) {
                            manager.serviceProvider.call().cancelPacks(Arrays.asList(packName));
                        }
                    } else {
                        session.state.status = newStatus;
                        // When x_2.g holds for the new status, a SessionUpdateTask is queued and
                        // the pack callback fires; chunk flags are not read in that case.
                        if (x_2.g(newStatus)) {
                            manager.execute(new SessionUpdateTask(manager, i, 0));
                            manager.packCallback.onPackFinished(session.state.packName);
                        } else {
                            for (SliceState slice : session.state.slices) {
                                // Chunk intents match slice.chunks by position, so the bundle list
                                // must not be longer than the chunk list. A chunk is marked only
                                // when its intent carries data, and flags are never cleared here.
                                List<Intent> parcelableArrayList = bundle.getParcelableArrayList(util.ToastHelper.sliceKey("chunk_intents", session.state.packName, slice.sliceId));
                                if (parcelableArrayList != null) {
                                    for (int chunkIndex = 0; chunkIndex < parcelableArrayList.size(); chunkIndex++) {
                                        if (!(parcelableArrayList.get(chunkIndex) == null || parcelableArrayList.get(chunkIndex).getData() == null)) {
                                            slice.chunks.get(chunkIndex).downloaded = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Unknown session: its whole state is built from the bundle. Missing slice or
                    // chunk lists become empty, and a missing version tag becomes "".
                    String packName = SessionManager.getPackName(bundle);
                    long packVersion = bundle.getLong(util.ToastHelper.packKey("pack_version", packName));
                    String versionTag = bundle.getString(util.ToastHelper.packKey("pack_version_tag", packName), "");
                    int packStatus = bundle.getInt(util.ToastHelper.packKey("status", packName));
                    long totalBytes = bundle.getLong(util.ToastHelper.packKey("total_bytes_to_download", packName));
                    List<String> stringArrayList = bundle.getStringArrayList(util.ToastHelper.packKey("slice_ids", packName));
                    ArrayList arrayList = new ArrayList();
                    if (stringArrayList == null) {
                        stringArrayList = Collections.emptyList();
                    }
                    for (String sliceId : stringArrayList) {
                        List<Intent> parcelableArrayList2 = bundle.getParcelableArrayList(util.ToastHelper.sliceKey("chunk_intents", packName, sliceId));
                        ArrayList arrayList2 = new ArrayList();
                        if (parcelableArrayList2 == null) {
                            parcelableArrayList2 = Collections.emptyList();
                        }
                        for (Intent intent : parcelableArrayList2) {
                            // A chunk starts as downloaded only when its intent slot is non-null.
                            arrayList2.add(new ChunkState((intent != null)));
                        }
                        String uncompressedHash = bundle.getString(util.ToastHelper.sliceKey("uncompressed_hash_sha256", packName, sliceId));
                        long uncompressedSize = bundle.getLong(util.ToastHelper.sliceKey("uncompressed_size", packName, sliceId));
                        int patchFormat = bundle.getInt(util.ToastHelper.sliceKey("patch_format", packName, sliceId), 0);
                        // A nonzero patch format forces compression format 0; otherwise the
                        // compression format is read and patch format is 0, so at most one of them
                        // is nonzero.
                        if (patchFormat != 0) {
                            arrayList.add(new SliceState(sliceId, uncompressedHash, uncompressedSize, arrayList2, 0, patchFormat));
                        } else {
                            arrayList.add(new SliceState(sliceId, uncompressedHash, uncompressedSize, arrayList2, bundle.getInt(util.ToastHelper.sliceKey("compression_format", packName, sliceId), 0), 0));
                        }
                    }
                    Session newSession = new Session(i, bundle.getInt("app_version_code"), new PackState(packName, packVersion, packStatus, totalBytes, arrayList, versionTag));
                    manager.sessions.put(Integer.valueOf(i), newSession);
                }
                // Every nonzero session id ends as TRUE, whether the update was applied, stale or
                // created a new session.
                updated = true;
                return updated ? Boolean.TRUE : Boolean.FALSE;
        }
    }

    @Override
    public void onError(Throwable th) {
        String message = th.getMessage();
        m1_2.d(services.AdServices.instance.clientInfo.e, services.AdServices.instance.clientInfo.f).a(th, "SignalGeneratorImpl.generateSignals");
        SignalGenerator.reportEvent((SignalGenerator) this.payload, "sgf", "sgf_reason", message);
        try {
            QueryInfoCallback callback = (QueryInfoCallback) this.source;
            String valueOf = String.valueOf(message);
            // A null message becomes "null" through String.valueOf, giving "Internal error. null".
            callback.onError(valueOf.length() != 0 ? "Internal error. ".concat(valueOf) : new String("Internal error. "));
        } catch (RemoteException e) {
            // A RemoteException from the callback is only logged.
            AdLogger.logException("", e);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 3 only: payload is the SignalGenerator, source the QueryInfoCallback.
        QueryInfoResult result = (QueryInfoResult) obj;
        // With the flag off the result is dropped and no event is reported.
        if (!AdsSettings.instance.flagStore.get(Flags.QUERY_INFO_ENABLED).booleanValue()) {
            try {
                ((QueryInfoCallback) this.source).onError("QueryInfo generation has been disabled.");
            } catch (RemoteException e) {
                String valueOf = String.valueOf(e);
                // 39 is the length of the fixed message; the capacity is only a sizing hint.
                AdLogger.logError(new StringBuilder(valueOf.length() + 39).append("QueryInfo generation has been disabled.").append(valueOf).toString());
            }
        } else {
            try {
                // A null result skips all checks and is passed on as three nulls, reported with
                // request id "-1".
                JSONObject jSONObject = null;
                if (result != null) {
                    try {
                        // Unparseable JSON gives an error and a "request_invalid" event; nothing
                        // is cached or delivered.
                        jSONObject = new JSONObject(result.requestJson);
                    } catch (JSONException e2) {
                        AdLogger.logWarning("Failed to create JSON object from the request string.");
                        QueryInfoCallback callback = (QueryInfoCallback) this.source;
                        String valueOf2 = String.valueOf(e2);
                        callback.onError(valueOf2.length() != 0 ? "Internal error for request JSON: ".concat(valueOf2) : new String("Internal error for request JSON: "));
                        SignalGenerator.reportEvent((SignalGenerator) this.payload, "sgf", "sgf_reason", "request_invalid");
                        return;
                    }
                    // A missing or empty request_id is refused and reported as "rid_missing".
                    String optString = jSONObject.optString("request_id", "");
                    if (TextUtils.isEmpty(optString)) {
                        AdLogger.logWarning("The request ID is empty in request JSON.");
                        ((QueryInfoCallback) this.source).onError("Internal error: request ID is empty in request JSON.");
                        SignalGenerator.reportEvent((SignalGenerator) this.payload, "sgf", "sgf_reason", "rid_missing");
                        return;
                    } else if (AdsSettings.instance.flagStore.get(Flags.REQUEST_CACHE_ENABLED).booleanValue()) {
                        RequestCache requestCache = ((SignalGenerator) this.payload).requestCache;
                        String str = result.requestJson;
                        // Put and trim run under one lock on the cache; the entry is keyed by
                        // request id and holds the current time and the raw JSON.
                        synchronized (requestCache) {
                            requestCache.entries.put(optString, new Pair(services.AdServices.instance.clock.currentTimeMillis(), str));
                            requestCache.trim();
                        }
                    }
                    ((QueryInfoCallback) this.source).onSuccess(result.query, result.requestJson, result.extras);
                    // The success event is sent only if the callback returned without a
                    // RemoteException.
                    SignalGenerator.reportEvent((SignalGenerator) this.payload, "sgs", "rid", optString);
                    return;
                }
                QueryInfoCallback callback2 = (QueryInfoCallback) this.source;
                callback2.onSuccess(null, null, null);
                SignalGenerator.reportEvent((SignalGenerator) this.payload, "sgs", "rid", "-1");
            } catch (RemoteException e3) {
                AdLogger.logException("", e3);
            }
        }
    }

    /**
     * Kind 0: payload stays null until openDatabase.
     */
    public SignalRequestHandler(Context context) {
        this.kind = 0;
        this.source = new CodesDatabaseHelper(context);
    }

    public SignalRequestHandler(inject.ValueProvider contextProvider, inject.ValueProvider serviceProvider) {
        this.kind = 4;
        this.source = contextProvider;
        this.payload = serviceProvider;
    }

    public SignalRequestHandler(CustomEventAdapter customEventAdapter, MediationListener listener) {
        this.kind = 2;
        this.source = customEventAdapter;
        this.payload = listener;
    }

    public SignalRequestHandler(SessionManager manager, Bundle bundle) {
        this.kind = 5;
        this.source = manager;
        this.payload = bundle;
    }

    public SignalRequestHandler(String str, ResponseListener listener) {
        this.kind = 1;
        this.source = str;
        this.payload = listener;
    }

    /**
     * Lazily creates one kind-0 handler; later calls return it and ignore their context.
     */
    public static SignalRequestHandler getInstance(Context context) {
        if (instance == null) {
            instance = new SignalRequestHandler(context);
        }
        return instance;
    }

    @Override
    public void onFailure(LoadError loadError) {
        // Kind 1 only: source is the URL string. 21 counts "Failed to load URL: " (20) plus the
        // newline. The listener always gets a null response.
        String valueOf = String.valueOf((String)this.source);
        String valueOf2 = String.valueOf(loadError.toString());

        AdLogger.logWarning(new StringBuilder(valueOf.length()+21+valueOf2.length()).append("Failed to load URL: ").
                append(valueOf).append("\n").append(valueOf2).toString());

        ((ResponseListener) this.payload).onResponse(null);
    }
}
