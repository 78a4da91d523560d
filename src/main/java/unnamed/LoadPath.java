/*
 * Decodes a data source into a transcoded resource by trying a fixed list of decode paths in order
 * and keeping the first result. load borrows an error list from a pool, decodeWithPaths adds each
 * path's GlideException to it, and the list always goes back to the pool afterwards. If every path
 * fails, a single GlideException carrying all collected causes is thrown.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> {

    private final Class<Data> dataClass;
    private final List<? extends DecodePath<Data,ResourceType,Transcode>> decodePaths;
    private final Pools.Pool<List<Throwable>> listPool;
    private final String failureMessage;

    public LoadPath(Class<Data> dataClass,Class<ResourceType> resourceTypeClass,
                    Class<Transcode> transcodeClass,List<DecodePath<Data,ResourceType, Transcode>> decodePaths,
                    Pools.Pool<List<Throwable>> listPool){
        this.dataClass = dataClass;
        this.listPool = listPool;
        this.decodePaths = Preconditions.checkNotEmpty(decodePaths);
        // Built once so that each failure names the data, resource and transcode types, for
        // example Failed LoadPath{InputStream->Bitmap->Drawable}.
        failureMessage = "Failed LoadPath{" + dataClass.getSimpleName() + "->" + resourceTypeClass.getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
    }

    private Resource<Transcode> decodeWithPaths(ResourceLoader<Data>resourceLoader,
                                                @NonNull Options options, int width, int height,
                                                DecodePath.DecodeCallback<ResourceType>decodeCallback, List<Throwable>throwables)throws GlideException{
        Resource<Transcode>result =null;
        int size = decodePaths.size();
        for (int i=0;i<size;i++){
            DecodePath<Data, ResourceType, Transcode> path = decodePaths.get(i);
            try {
                // result is assigned only here, and the loop stops once it is non-null, so a path
                // that returns null without throwing adds nothing to throwables. Example: path 0
                // throws, path 1 returns null and path 2 succeeds; throwables holds one exception
                // and the resource from path 2 is returned.
                result = path.decode(resourceLoader,width,height,options,decodeCallback);
            }catch (GlideException e){
                throwables.add(e);
            }
            if (result !=null){
                break;
            }
        }
        if (result == null){
            // The list is copied because load hands the original back to the pool as soon as this
            // method exits.
            throw new GlideException(failureMessage,new ArrayList<>(throwables));
        }
        return result;
    }
    public Class<Data> getDataClass(){
        return this.dataClass;
    }

    @Override
    public String toString() {
        return "LoadPath{" + "decodePaths="+ Arrays.toString(decodePaths.toArray()) +
                '}';
    }

    public Resource<Transcode> load(ResourceLoader<Data> resourceLoader,
                                    @NonNull Options options, int width, int height,
                                    DecodePath.DecodeCallback<ResourceType>decodeCallback)throws GlideException{
        List<Throwable>throwables = Preconditions.checkNotNull(listPool.acquire());
        try{
            return decodeWithPaths(resourceLoader,options,width,height,decodeCallback,throwables);
        }finally {
            // Runs on success, on GlideException and on any unchecked exception, so the pooled
            // list is always released.
            listPool.release(throwables);
        }
    }
}
