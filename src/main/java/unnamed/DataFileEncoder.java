/*
 * Adapts a DataEncoder into a disk cache writer by holding the encoder, the data to write and the
 * Glide Options until the cache supplies a target file.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import androidx.annotation.NonNull;

import java.io.File;

/*
 * 写入到缓存文件
 */
public class DataFileEncoder<DataType> implements DiskCache.Writer2 {
    private final DataEncoder<DataType> encoder;
    private final DataType data;
    private final Options options;

    public DataFileEncoder(DataEncoder<DataType> encoder, DataType data, Options options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    @Override
    public boolean write(@NonNull File file) {
        // Passes the encoder's boolean result straight back to the caller.
        return encoder.write(data, file, options);
    }

}
