package unnamed;

import android.media.MediaCodec;

import androidx.annotation.RequiresApi;

@RequiresApi(18)
public class BufferInfoPool extends ObjectPool<CodecOutputBuffer> {

    public BufferInfoPool(int cacheSize) {
        super(Integer.MAX_VALUE, new ObjectPool.Factory<CodecOutputBuffer>() {
            @Override
            public CodecOutputBuffer create() {
                CodecOutputBuffer bufferInfoWrapper = new CodecOutputBuffer();
                bufferInfoWrapper.bufferIndex = cacheSize;
                bufferInfoWrapper.bufferInfo = new MediaCodec.BufferInfo();
                return bufferInfoWrapper;
            }
        });
    }
}
