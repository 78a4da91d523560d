/*
 * Bundles a MediaCodec output buffer with its BufferInfo and index as plain, mutable public
 * fields.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * An output buffer of a {@link MediaCodec} with its info and index.
 */
public class CodecOutputBuffer {

    public ByteBuffer buffer;
    public MediaCodec.BufferInfo bufferInfo;
    public int bufferIndex;


}
