/*
 * Wraps one oOo0o0O8flbb. Each O8〇oO8〇88flbb call passes it and the given mediaItem to
 * HlsMediaSource.Factory.oo0〇OO〇O8flbb, then returns that same stored instance, so every call
 * shares one object.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

public final class HlsMediaSourceFactory implements u30070u3007OoOou3007flbb {
    public final oOo0o0O8flbb factory;

    public HlsMediaSourceFactory(final oOo0o0O8flbb factory) {
        this.factory = factory;
    }

    @Override
    public final oOo0o0O8flbb O8〇oO8〇88flbb(final u3007O888Oou30070flbb mediaItem) {
        final oOo0o0O8flbb factory = this.factory;
        HlsMediaSource.Factory.oo0〇OO〇O8flbb(factory, mediaItem);
        return factory;
    }
}
