package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Comparator;

/**
 * Orders loaders with the highest priority first, then the highest price; missing loaders last.
 */
public class LoaderPriorityComparator implements Comparator<AdLoader> {
    @Override
    public int compare(AdLoader a, AdLoader b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return 1;
        }
        if (b == null) {
            return -1;
        }
        if (a.getPriority() != b.getPriority()) {
            return Integer.compare(b.getPriority(), a.getPriority());
        }
        return Double.compare(b.getEcpm(), a.getEcpm());
    }
}
