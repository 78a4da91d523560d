/*
 * Turns a filled decoder input buffer into Metadata, or returns null when there is none.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

public interface MotionPhotoMetadataDecoder {

    @Nullable
    Metadata decode(MetadataInputBuffer buffer);
}
