// Stand-in for the Heytap (OPPO) push SDK's alias store, which no registry serves.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Keeps the alias records that are set; the push service that would receive them is not on this device. */
public class AliasManager {

    private static final List<AliasItem> aliases = new ArrayList<>();

    public static void setAlias(Context context, AliasItem alias) {
        aliases.add(alias);
    }

    public static void setAliases(Context context, List<AliasItem> items) {
        aliases.addAll(items);
    }
}
