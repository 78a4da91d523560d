/*
 * Runs DRM license requests synchronously for offline playback. Each public request prepares the
 * session manager, opens a session on a private HandlerThread and blocks the caller until a
 * listener callback reports the outcome. It then releases the session and the manager before it
 * returns a key set id or a duration, or rethrows the session's error. The ConditionVariable is
 * the shared handshake between the calling thread and the listener that the constructor registers
 * on the HandlerThread's looper. The public methods are synchronized, which keeps two requests
 * from using that handshake at once.
 */
package unnamed;

import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.KeysExpiredException;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.Map;
import java.util.UUID;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Assertions;

@RequiresApi(18)
public final class OfflineLicenseHelper {
    private final DefaultDrmSessionManager sessionManager;
    private final DrmEventListener.EventDispatcher eventDispatcher;
    private final HandlerThread playbackThread;
    private final ConditionVariable conditionVariable;
    /**
     * Carries an empty DrmInitData so that requests keyed only by an existing key set id still
     * pass the drmInitData check in openSession.
     */
    private static final Format drmFormat =
            new Format.Builder().setDrmInitData(new DrmInitData()).build();

    @Deprecated
    public OfflineLicenseHelper(
            UUID uuid,
            ExoMediaDrm.Provider mediaDrmProvider,
            MediaDrmCallback callback,
            @Nullable Map<String, String> optionalKeyRequestParameters,
            DrmEventListener.EventDispatcher eventDispatcher) {
        // Builds the session manager from the given scheme UUID, media DRM provider, request
        // parameters and callback, then delegates to the main constructor.
        this(
                new DefaultDrmSessionManager.Builder()
                        .setUuidAndExoMediaDrmProvider(uuid, mediaDrmProvider)
                        .setKeyRequestParameters(optionalKeyRequestParameters)
                        .build(callback),
                eventDispatcher);
    }

    /**
     * Static accessor that the anonymous listener uses to reach this instance's ConditionVariable.
     */
    public static ConditionVariable getConditionVariable(OfflineLicenseHelper offlineLicenseHelper) {
        return offlineLicenseHelper.conditionVariable;
    }

    public static OfflineLicenseHelper newInstanceForced(String defaultLicenseUrl, boolean forceDefaultLicenseUrl, HttpDataSource.Factory httpDataSourceFactory, DrmEventListener.EventDispatcher eventDispatcher) {
        // Passes null request parameters, which the builder receives unchanged.
        return newInstanceWithParams(defaultLicenseUrl, forceDefaultLicenseUrl, httpDataSourceFactory, null, eventDispatcher);
    }

    public static OfflineLicenseHelper newInstanceWithParams(String defaultLicenseUrl, boolean forceDefaultLicenseUrl, HttpDataSource.Factory httpDataSourceFactory, @Nullable Map<String, String> optionalKeyRequestParameters, DrmEventListener.EventDispatcher eventDispatcher) {
        return new OfflineLicenseHelper(new DefaultDrmSessionManager.Builder().setKeyRequestParameters(optionalKeyRequestParameters).build(new HttpMediaDrmCallback(defaultLicenseUrl, forceDefaultLicenseUrl, httpDataSourceFactory)), eventDispatcher);
    }

    private byte[] requestLicense(int licenseMode, @Nullable byte[] offlineLicenseKeySetId, Format format) throws DrmSession.DrmSessionException {
        // The manager is prepared for each request and released below, so it holds resources only
        // while a request is running.
        this.sessionManager.prepare();
        DrmSession drmSession = this.openSession(licenseMode, offlineLicenseKeySetId, format);
        // The error and the key set id are read before the session and manager are released, so
        // both stay available for the decision below.
        DrmSession.DrmSessionException error = drmSession.getError();
        byte[] keySetId = drmSession.getOfflineLicenseKeySetId();
        drmSession.O8〇oO8〇88flbb(this.eventDispatcher);
        this.sessionManager.release();
        // Throwing only after the releases means a failed request still frees the session and the
        // manager.
        if (error != null) {
            throw error;
        } else {
            return Assertions.checkNotNull(keySetId);
        }
    }

    public static OfflineLicenseHelper newInstance(String defaultLicenseUrl, HttpDataSource.Factory httpDataSourceFactory, DrmEventListener.EventDispatcher eventDispatcher) {
        return newInstanceForced(defaultLicenseUrl, false, httpDataSourceFactory, eventDispatcher);
    }

    private DrmSession openSession(int licenseMode, @Nullable byte[] offlineLicenseKeySetId, Format format) {
        Assertions.checkNotNull(format.drmInitData);
        this.sessionManager.setMode(licenseMode, offlineLicenseKeySetId);
        // Closing first clears any earlier open, so block waits for this request's callback
        // instead of returning at once.
        this.conditionVariable.close();
        // The session is acquired against the playback thread's looper, the same thread whose
        // handler delivers the listener callbacks.
        DrmSession drmSession = this.sessionManager.acquireSession(this.playbackThread.getLooper(), this.eventDispatcher, format);
        // Wait until one of the listener callbacks reports the outcome
        this.conditionVariable.block();
        return Assertions.checkNotNull(drmSession);
    }

    public synchronized byte[] restoreLicense(byte[] offlineLicenseKeySetId) throws DrmSession.DrmSessionException {
        Assertions.checkNotNull(offlineLicenseKeySetId);
        // Requires a key set id and uses the shared drmFormat, since the stored keys, not new init
        // data, identify the license.
        return this.requestLicense(2, offlineLicenseKeySetId, drmFormat);
    }

    public synchronized void releaseLicense(byte[] offlineLicenseKeySetId) throws DrmSession.DrmSessionException {
        Assertions.checkNotNull(offlineLicenseKeySetId);
        this.requestLicense(3, offlineLicenseKeySetId, drmFormat);
    }

    public synchronized byte[] downloadLicense(Format format) throws DrmSession.DrmSessionException {
        // Unlike restore and release, a download has no key set id, so the format itself must
        // carry DrmInitData; checkArgument rejects a format without it.
        Assertions.checkArgument(format.drmInitData != null);
        return this.requestLicense(2, null, format);
    }

    /**
     * Follows the same prepare, open, read and release sequence as requestLicense, but returns the
     * pair read by DrmUtil.getKeyStatus.
     */
    public synchronized Pair<Long, Long> getLicenseDurationRemaining(byte[] offlineLicenseKeySetId) throws DrmSession.DrmSessionException {
        Assertions.checkNotNull(offlineLicenseKeySetId);
        this.sessionManager.prepare();
        DrmSession drmSession = this.openSession(1, offlineLicenseKeySetId, drmFormat);
        DrmSession.DrmSessionException error = drmSession.getError();
        Pair<Long, Long> licenseDurationRemainingSec = DrmUtil.getKeyStatus(drmSession);
        drmSession.O8〇oO8〇88flbb(this.eventDispatcher);
        this.sessionManager.release();
        if (error != null) {
            // Expired keys are reported as a zero pair instead of an exception; any other error is
            // rethrown.
            if (error.getCause() instanceof KeysExpiredException) {
                return Pair.create(0L, 0L);
            } else {
                throw error;
            }
        } else {
            return Assertions.checkNotNull(licenseDurationRemainingSec);
        }
    }

    public void release() {
        // Stops the playback thread that delivers listener callbacks and session work.
        this.playbackThread.quit();
    }

    public OfflineLicenseHelper(DefaultDrmSessionManager sessionManager, DrmEventListener.EventDispatcher eventDispatcher) {
        this.sessionManager = sessionManager;
        this.eventDispatcher = eventDispatcher;
        // Each helper gets one dedicated thread. start creates its looper, so start must run
        // before getLooper is used below.
        this.playbackThread = new HandlerThread("ExoPlayer:OfflineLicenseHelper");
        this.playbackThread.start();
        this.conditionVariable = new ConditionVariable();
        DrmEventListener listener = new DrmEventListener() {
            @Override
            public void onDrmKeysLoaded(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
                // Each of the four callbacks opens the condition, so loading, restoring or
                // removing keys, or any manager error, wakes the thread blocked in openSession.
                OfflineLicenseHelper.getConditionVariable(OfflineLicenseHelper.this).open();
            }

            @Override
            public void onDrmKeysRestored(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
                OfflineLicenseHelper.getConditionVariable(OfflineLicenseHelper.this).open();
            }

            @Override
            public void onDrmSessionManagerError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
                OfflineLicenseHelper.getConditionVariable(OfflineLicenseHelper.this).open();
            }

            @Override
            public void onDrmKeysRemoved(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
                OfflineLicenseHelper.getConditionVariable(OfflineLicenseHelper.this).open();
            }
        };
        // Registering with a Handler on the playback thread makes the callbacks run there, never
        // on the blocked caller thread.
        eventDispatcher.addListener(new Handler(this.playbackThread.getLooper()), listener);
    }
}
