/*
 * Pools CodecOutputBuffer wrappers with a cap of Integer.MAX_VALUE. Each wrapper the factory
 * creates gets a fresh MediaCodec.BufferInfo.
 */
package unnamed;

import android.media.MediaCodec;

import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.internal.Pool;

@RequiresApi(18)
public class BufferInfoPool extends Pool<CodecOutputBuffer> {

    public BufferInfoPool(int cacheSize) {
        super(Integer.MAX_VALUE, new Pool.Factory<CodecOutputBuffer>() {
            @Override
            public CodecOutputBuffer create() {
                CodecOutputBuffer bufferInfoWrapper = new CodecOutputBuffer();
                // Every wrapper from this pool gets the same bufferIndex, the constructor's
                // cacheSize.
                bufferInfoWrapper.bufferIndex = cacheSize;
                bufferInfoWrapper.bufferInfo = new MediaCodec.BufferInfo();
                return bufferInfoWrapper;
            }
        });
    }
}
