/*
 * Module-selection strategy for DynamiteModule: it asks the ModuleVersionProvider for the named
 * module's version and returns that version, plus a 0/1 flag derived from it, in a new
 * TripleCounter.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleLoader implements DynamiteModule.O8u3007oO8u300788flbb {
    @Override
    public final TripleCounter O8〇oO8〇88flbb(Context context, String str, ModuleVersionProvider versions) throws DynamiteModule.LoadingException {
        TripleCounter result = new TripleCounter();
        result.secondCount = versions.getModuleVersion(context, str, false);
        // Only an exact 0 gives thirdCount 0; any other version, negative ones included, gives 1.
        if (result.secondCount == 0) {
            result.thirdCount = 0;
        } else {
            result.thirdCount = 1;
        }
        return result;
    }
}
