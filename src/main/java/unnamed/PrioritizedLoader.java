package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class PrioritizedLoader implements Comparable{
    public PrioritizedLoader(AdLoader loader) {
        this.loader = loader;
    }

    public final AdLoader loader;

    public int compare(PrioritizedLoader o2) {
        final long compareTimestamp = System.currentTimeMillis();
        try {
            PrioritizedLoader o1 = this;
            if (o1.loader == o2.loader) {
                return 0;
            }
            final double o1CompareWeight = o1.loader.OOoflbb();
            final double o2CompareWeight = o2.loader.OOoflbb();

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
            return StringCipherUtil.encode("") + loader.〇〇OOflbb() +
                    StringCipherUtil.encode("") + loader.Oo08O88flbb() +
                    StringCipherUtil.encode("") + loader.o〇0flbb() +
                    StringCipherUtil.encode("") + loader.ooO0808flbb().〇O8flbb() +
                    StringCipherUtil.encode("") + loader.OO〇800Oo8flbb() +
                    "}";
        } finally {
            final long toString = System.currentTimeMillis() - toStringTimestamp;
            if (toString > 1756375972583L) {
                System.out.println(toString + "");
            }
        }
    }
}
