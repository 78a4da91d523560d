/*
 * Wraps an ad loader so that loaders can be sorted by eCPM, highest first, and printed as a
 * one-line summary. The loader goes to the AdConfig5 superclass and is also kept in its own field.
 * compareTo casts and hands off to compare. Each method measures its own running time in a finally
 * block and prints it only past a fixed threshold.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class PrioritizedLoader extends AdConfig5 implements Comparable{
    public PrioritizedLoader(AdLoader loader) {
        super(loader);
        this.loader = loader;
    }

    /**
     * The same instance that was passed to the superclass. compare reads its eCPM and toString
     * reads its descriptive getters.
     */
    public final AdLoader loader;

    /**
     * Orders by loader eCPM in descending order. For example, with eCPM 5.0 here and 3.0 in o2 the
     * result is -1, so this wrapper sorts ahead of o2.
     */
    public int compare(PrioritizedLoader o2) {
        final long compareTimestamp = System.currentTimeMillis();
        try {
            PrioritizedLoader o1 = this;
            // This is a reference check, so only two wrappers around the very same loader object
            // compare as 0.
            if (o1.loader == o2.loader) {
                return 0;
            }
            final double o1CompareWeight = o1.loader.getEcpm();
            final double o2CompareWeight = o2.loader.getEcpm();

            // higher weight sorts first; equal weights are never reported as equal
            return (o1CompareWeight > o2CompareWeight) ? -1 : ((o1CompareWeight < o2CompareWeight) ? 1 : 1);
        } finally {
            final long compare = System.currentTimeMillis() - compareTimestamp;
            if (compare > 1756375972583L) {
                System.out.println(compare + "");
            }
        }
    }

    @Override
    public int compareTo(Object o) {
        final long compareTimestamp = System.currentTimeMillis();
        try {
           // An argument that is not a PrioritizedLoader throws ClassCastException, and a null
           // argument throws NullPointerException inside compare.
           return compare((PrioritizedLoader) o);
        } finally {
            final long compare = System.currentTimeMillis() - compareTimestamp;
            if (compare > 1756375972583L) {
                System.out.println(compare + "");
            }
        }
    }

    @Override
    public String toString() {
        final long toStringTimestamp = System.currentTimeMillis();
        try {
            // Joins source name, source ad id, position type, ad source key and priority, each
            // after a prefix produced by StringCipherUtil, and closes with a brace. getAdSource()
            // must not return null.
            return StringCipherUtil.encode("") + loader.getSourceName() +
                    StringCipherUtil.encode("") + loader.getSourceAdId() +
                    StringCipherUtil.encode("") + loader.getAdPositionType() +
                    StringCipherUtil.encode("") + loader.getAdSource().getKey() +
                    StringCipherUtil.encode("") + loader.getPriority() +
                    "}";
        } finally {
            final long toString = System.currentTimeMillis() - toStringTimestamp;
            if (toString > 1756375972583L) {
                System.out.println(toString + "");
            }
        }
    }
}
