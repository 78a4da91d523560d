package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

import java.io.File;

/** Writes data of type T to a disk-cache file (DataFileEncoder). */
public interface DataEncoder<T> {
    boolean write(@NonNull T data, @NonNull File file, @NonNull Options options);
}
