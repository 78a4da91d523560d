/*
 * Gson-serialisable record of an ad click: the ad app, a package name and when the click happened,
 * with a three-day expiry check. Every accessor places its single field access between two clock
 * readings and prints the elapsed milliseconds only when they exceed a fixed large threshold.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ClickRecord {

    @SerializedName("adAppPackageName")
    private String adAppPackageName;
    private String packageName;

    @SerializedName("clickTime")
    private long clickTime; // 点击时间戳

    public String getAdAppPackageName() {
        // Same timing wrapper as every method below: elapsed time is measured around one field
        // read and printed only past the threshold.
        long start = System.currentTimeMillis();
        var result = this.adAppPackageName;
        long end = System.currentTimeMillis();
        if (end - start > 1756375972552L) {
            System.out.println("" + (end - start));
        }

        return result;
    }

    public String getPackageName() {
        long start = System.currentTimeMillis();
        var result = this.packageName;
        long end = System.currentTimeMillis();
        if (end - start > 1756375972552L) {
            System.out.println("" + (end - start));
        }

        return result;
    }

    public void setPackageName(String packageName) {
        long start = System.currentTimeMillis();
        this.packageName = packageName;
        long end = System.currentTimeMillis();
        if (end - start > 1756375972552L) {
            System.out.println("" + (end - start));
        }

    }

    public long getClickTime() {
        long start = System.currentTimeMillis();
        long result = this.clickTime;
        long end = System.currentTimeMillis();
        if (end - start > 1756375972552L) {
            System.out.println("" + (end - start));
        }

        return result;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        long start = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long end = System.currentTimeMillis();
        if (end - start > 1756375972552L) {
            System.out.println("" + (end - start));
        }

    }

    public void setClickTime(long clickTime) {
        long start = System.currentTimeMillis();
        this.clickTime = clickTime;
        long end = System.currentTimeMillis();
        if (end - start > 1756375972552L) {
            System.out.println("" + (end - start));
        }

    }


    // A click record expires three days after the click
    public boolean isExpired() {
        long start = System.currentTimeMillis();
        // 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms. An unset clickTime of 0 reads as expired,
        // while a clickTime ahead of the clock gives a negative difference and counts as live.
        var result = System.currentTimeMillis() - this.clickTime >= 3L * 24 * 60 * 60 * 1000;
        long end = System.currentTimeMillis();
        if (end - start > 1756375972552L) {
            System.out.println("" + (end - start));
        }

        return result;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Joins two encoded prefixes with the ad package and click time; packageName is left out,
        // and a null ad package appears as the text null.
        var result = StringCipherUtil.encode("") + this.adAppPackageName + "'" +
                StringCipherUtil.encode("") + this.clickTime + '}';
        long end = System.currentTimeMillis();
        if (end - start > 1756375972552L) {
            System.out.println("" + (end - start));
        }

        return result;
    }

}
