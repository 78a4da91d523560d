/*
 * A DRM session fixed in the error state: it keeps the one exception given at construction and
 * answers every query with a constant, namely STATE_ERROR, that exception, false, a UUID constant
 * from C, or null, while both listener methods do nothing.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmSession;

import java.util.Map;
import java.util.UUID;
import com.google.android.exoplayer2.util.Assertions;

public final class ErrorDrmSession implements DrmSession {

    private final DrmSession.DrmSessionException sessionError;

    public ErrorDrmSession(DrmSession.DrmSessionException sessionError) {
        // The exception is stored through Assertions.checkNotNull and never replaced, so getError
        // always returns the same instance.
        this.sessionError = Assertions.checkNotNull(sessionError);
    }

    @Override
    public int getState() {
        return STATE_ERROR;
    }

    @Override
    public boolean 〇Oooflbb() {
        return false;
    }

    @Override
    @Nullable
    public DrmSession.DrmSessionException getError() {
        return sessionError;
    }

    @Override
    public final UUID Oo0flbb() {
        return C.〇〇80Oflbb;
    }

    @Override
    @Nullable
    public ParserMarker 〇Oflbb() {
        return null;
    }

    @Nullable
    @Override
    public Map<String, String> 〇o0〇o0flbb() {
        return null;
    }

    @Nullable
    @Override
    public byte[] 〇o〇0O〇0Oflbb() {
        return null;
    }

    @Override
    public void O8〇oO8〇88flbb(@Nullable DrmEventListener.EventDispatcher eventDispatcher) {
        // No-op.
    }

    @Override
    public void 〇oOflbb(@Nullable DrmEventListener.EventDispatcher eventDispatcher) {
        // No-op.
    }
}
