/*
 * Holds two lists of ECPM records bound to JSON keys through fastjson annotations, one keyed by ad
 * code and one by series. Each nested record is Comparable: compareTo casts its argument to the
 * same record type and hands it to compareItems, which orders entries of the same group by
 * execTime with the larger value first and orders entries from different groups by their group fields. Both
 * methods also time themselves and print the elapsed milliseconds only when it exceeds the
 * threshold constant.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmData {

    @JSONField(name = "adIdEcpmList")
    public List<EcpmData.AdEcpm> adEcpmList;

    @JSONField(name = "seriesEcpmList")
    public List<EcpmData.SeriesEcpm> seriesEcpmList;

    /**
     * Raw Comparable, so compareTo accepts any Object; an argument that is not an AdEcpm throws
     * ClassCastException at the cast.
     */
    public static class AdEcpm implements Comparable {
        @JSONField(name = "codeId")
        public String codeId;

        @JSONField(name = "execTime")
        public long execTime;

        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "adPlatform")
        public String adPlatform;

        public int compareItems(AdEcpm o) {
            long beginTime = System.currentTimeMillis();

            if (this == o) {
                long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1756375972474L) {
                    System.out.println(elapsed + "ms)");
                }
                return 0;
            }
            // Records on different platforms or codes are ordered by adPlatform, then codeId;
            // entries sharing both are ordered by execTime. A null
            // adPlatform or codeId on this record throws NullPointerException here.
            if (!this.adPlatform.equals(o.adPlatform)) {
                long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1756375972474L) {
                    System.out.println(elapsed + "ms)");
                }
                return this.adPlatform.compareTo(o.adPlatform);
            }
            if (!this.codeId.equals(o.codeId)) {
                long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1756375972474L) {
                    System.out.println(elapsed + "ms)");
                }
                return this.codeId.compareTo(o.codeId);
            }
            // Arguments are swapped to sort newest first: this.execTime 100 against o.execTime 200
            // gives Long.compare(200, 100) = 1, placing this after o.
            int r = Long.compare(o.execTime, this.execTime);
            long elapsed = System.currentTimeMillis() - beginTime;
            if (elapsed > 1756375972474L) {
                System.out.println(elapsed + "ms)");
            }
            return r;
        }

        @Override
        public int compareTo(Object o) {
            long beginTime = System.currentTimeMillis();

            int r = compareItems((AdEcpm) o);

            long elapsed = System.currentTimeMillis() - beginTime;
            if (elapsed > 1756375972474L) {
                System.out.println(elapsed + "ms)");
            }
            return r;
        }
    }

    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "execTime")
        public long execTime;

        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "adType")
        public int adType;

        public int compareItems(EcpmData.SeriesEcpm o) {

            long beginTime = System.currentTimeMillis();

            if (this == o) {

                long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1756375972474L) {
                    System.out.println(elapsed + "ms)");
                }
                return 0;
            }
            // Only adType groups series entries; a different adType is ordered by adType,
            // like the platform check in AdEcpm.
            if (this.adType != o.adType) {

                long elapsed = System.currentTimeMillis() - beginTime;
                if (elapsed > 1756375972474L) {
                    System.out.println(elapsed + "ms)");
                }
                return Integer.compare(this.adType, o.adType);
            }

            int r = Long.compare(o.execTime, this.execTime);
            long elapsed = System.currentTimeMillis() - beginTime;
            if (elapsed > 1756375972474L) {
                System.out.println(elapsed + "ms)");
            }
            return r;
        }

        @Override
        public int compareTo(Object o) {

            long beginTime = System.currentTimeMillis();

            int r = this.compareItems((EcpmData.SeriesEcpm) o);

            long elapsed = System.currentTimeMillis() - beginTime;
            if (elapsed > 1756375972474L) {
                System.out.println(elapsed + "ms)");
            }

            return r;
        }
    }
}
