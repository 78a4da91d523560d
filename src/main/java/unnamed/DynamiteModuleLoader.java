/*
 * Builds a TripleCounter from two version queries: secondCount comes from getSecondCount with
 * true, and firstCount is queried only when secondCount is zero. thirdCount becomes 1 when
 * secondCount is nonzero, -1 when only firstCount is nonzero, and otherwise keeps whatever new
 * TripleCounter set.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteModuleLoader implements DynamiteModule.O8u3007oO8u300788flbb
{
    @Override
    public final TripleCounter O8〇oO8〇88flbb(final Context context, final String s, final ModuleVersionProvider moduleVersionProvider) throws DynamiteModule.LoadingException {
        final TripleCounter result = new TripleCounter();
        result.secondCount = moduleVersionProvider.getSecondCount(context, s, true);
        int secondCount = result.secondCount;
        if (secondCount != 0) {
            result.thirdCount = 1;
        }
        else {
            result.firstCount = moduleVersionProvider.getFirstCount(context, s);
            if (result.firstCount != 0) {
                result.thirdCount = -1;
            }
        }
        return result;
    }
}
