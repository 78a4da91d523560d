package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

/** One way of decoding data into a resource and transcoding it, as LoadPath tries them in turn. */
public interface DecodePath<Data, ResourceType, Transcode> {

    Resource<Transcode> decode(ResourceLoader<Data> resourceLoader, int width, int height,
                               @NonNull Options options, DecodeCallback<ResourceType> callback) throws GlideException;

    /** Told of the decoded resource before it is transcoded. */
    interface DecodeCallback<ResourceType> {
    }
}
