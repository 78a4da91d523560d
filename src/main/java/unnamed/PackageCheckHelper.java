/*
 * Builds a list of AliasItem entries that pair this app's own package name, taken from the
 * Context, with one or more outer package names, then hands the list to AliasManager.checkPackages
 * and returns its boolean unchanged. The three entry points differ only in how the list is filled.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PackageCheckHelper {
    public static boolean checkPackage(Context context, String outerPkg) {
        List<AliasItem> items = new ArrayList<>();
        String innerPkg = context.getPackageName();
        AliasItem ai = new AliasItem(innerPkg, outerPkg);
        items.add(ai);
        return AliasManager.checkPackages(context, items);
    }

    public static boolean checkPackages(Context context, List<String> outerPkg) {
        List<AliasItem> items = new ArrayList<>();
        String innerPkg = context.getPackageName();
        // A null or empty list is not an error: an empty item list is still passed to
        // AliasManager.
        if (outerPkg != null && outerPkg.size() != 0) {
            for (String pkg : outerPkg) {
                AliasItem ai = new AliasItem(innerPkg, pkg);
                items.add(ai);
            }
        }
        return AliasManager.checkPackages(context, items);
    }

    public static boolean checkPackageWithSpec(Context context, String outerPkg, AliasSpec spec) {
        List<AliasItem> items = new ArrayList<>();
        String innerPkg = context.getPackageName();
        AliasItem ai;
        // Without a spec this falls back to the same two-argument item that checkPackage builds;
        // with a spec, its id, name, description, category and extra are copied in, and the sixth
        // argument is null.
        if (spec == null) {
            ai = new AliasItem(innerPkg, outerPkg);
        } else {
            ai = new AliasItem(spec.getId(), innerPkg, spec.getName(), spec.getDescription(), outerPkg, null, spec.getCategory(), spec.getExtra());
        }
        items.add(ai);
        return AliasManager.checkPackages(context, items);
    }
}
