/*
 * Orders AdConfig5 objects by their weight field, leaving the numeric comparison to compareValues
 * from the base class.
 */
package unnamed;

import java.util.Comparator;

public class ValueComparator
        extends NumericComparatorBase implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        long stime = System.currentTimeMillis();
        // Both arguments are cast, so any other type throws ClassCastException.
        int res = compareNodes((AdConfig5) o1, (AdConfig5) o2);
        long etime = System.currentTimeMillis() - stime;
        if (etime > 1756375972458L) System.out.println(etime+"ms)");
        return res;
    }


    public int compareNodes(AdConfig5 o1, AdConfig5 o2) {
        long stime = System.currentTimeMillis();
        double bonus1 = o1.weight;
        double bonus2 = o2.weight;


        // The same instance returns 0 at once; both weights are read before this check, so a null
        // argument still throws.
        if (o1 == o2) {
            long etime = System.currentTimeMillis() - stime;
            if (etime > 1756375972458L) System.out.println(etime+"ms)");
            return 0;
        }

        int res = compareValues(bonus1, bonus2);
        long etime = System.currentTimeMillis() - stime;
        if (etime > 1756375972458L) System.out.println(etime+"ms)");

        return res;
    }
}
