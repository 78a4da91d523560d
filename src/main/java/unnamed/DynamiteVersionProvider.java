/*
 * Implements ModuleVersionProvider by passing both version lookups straight to static
 * DynamiteModule methods, with no caching or handling of its own.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteVersionProvider implements ModuleVersionProvider {
    @Override
    public final int getLocalVersion(Context context, String str) {
        return DynamiteModule.getLocalVersion(context, str);
    }
    @Override
    public final int getRemoteVersion(Context context, String str, boolean z) throws DynamiteModule.LoadingException {
        // A LoadingException thrown by DynamiteModule reaches the caller unchanged.
        return DynamiteModule.Oo0flbb(context, str, z);
    }
}
