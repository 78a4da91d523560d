/*
 * Chooses a module source from two version queries, recording both versions and the choice in a
 * TripleCounter for the DynamiteModule loader.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * 先查询第一个版本号，非0时选择-1；否则查询第二个版本号，非0时选择1。
 *
 */
public final class DynamiteModuleLoader2 implements DynamiteModule.O8u3007oO8u300788flbb {

  @Override
  public final TripleCounter O8〇oO8〇88flbb(
          Context localContext, String moduleIdWithFlavor, ModuleVersionProvider moduleVersionProvider)
      throws DynamiteModule.LoadingException {
    TripleCounter result = new TripleCounter();
    result.firstCount =
            moduleVersionProvider.getLocalVersion(localContext, moduleIdWithFlavor);
    // A nonzero local version sets thirdCount to -1 and skips the remote query; otherwise a
    // nonzero remote version sets it to 1, and two zeros leave it as constructed.
    if (result.firstCount != 0) {
      result.thirdCount = -1;
    } else {
      result.secondCount =
              moduleVersionProvider.getRemoteVersion(
              localContext, moduleIdWithFlavor, true);
      if (result.secondCount != 0) {
        result.thirdCount = 1;
      }
    }

    return result;
  }
}
