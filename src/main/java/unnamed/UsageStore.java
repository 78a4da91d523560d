/*
 * Keeps usage counters, timestamps, session strings and a per-day quota in a PrefsStore2 instance,
 * reached through a single lazily created UsageStore. Every key is produced by
 * StringCipherUtil.encode at the point of use, and every value goes straight to or from the store,
 * so an instance keeps no values beyond the store reference. Each public method times its own work
 * with System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * threshold. The update methods recordUse, addDailyQuota and accumulate each read a value, derive
 * a new one and write it back.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;

public class UsageStore {

    private static UsageStore instance;

    private PrefsStore2 store;


    private static boolean loaded;



    private UsageStore(){
        // The store is bound to the application object from SdkFacade.getApp() and a name built by
        // StringCipherUtil.encode.
        store = new PrefsStore2(SdkFacade.getApp(), StringCipherUtil.encode(""));


    }

    public static UsageStore getInstance(){

        long startTime = System.currentTimeMillis();

        // Created on the first call and returned unchanged afterwards.
        if(instance == null)instance = new UsageStore();

        long endTime = System.currentTimeMillis();

        // Only elapsed time above this fixed limit is printed; shorter runs produce no output. The
        // same check ends every method below.
        if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");

        return instance;
    }

    public void resetAll(){

        long startTime = System.currentTimeMillis();
        // Writes zero into two long entries and one int entry rather than removing them.
        store.putLong( StringCipherUtil.encode(""), 0l);
        store.putInt( StringCipherUtil.encode(""), 0);
        store.putLong( StringCipherUtil.encode(""), 0l);

        long endTime = System.currentTimeMillis();

        if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");
    }


    public boolean hasCount() {

        long startTime = System.currentTimeMillis();

        boolean bool = store.getLong( StringCipherUtil.encode("")) != 0;

        long endTime = System.currentTimeMillis();

        if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");

        return bool;
    }

    public String getString(){

        long startTime = System.currentTimeMillis();

        String string = store.getString( StringCipherUtil.encode(""));

        long endTime = System.currentTimeMillis();

        if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");

        return string;
    }

    public void clearCount() {

        long startTime = System.currentTimeMillis();

        // Stores -1 rather than removing the entry or writing 0.
        store.putInt( StringCipherUtil.encode(""), -1);

        long endTime = System.currentTimeMillis();

        if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");
    }

    public boolean isActive() {

        long startTime = System.currentTimeMillis();

        // contains is checked first, so an absent entry yields false without calling getBoolean at
        // all.
        boolean bool = store.contains( StringCipherUtil.encode("")) && store.getBoolean( StringCipherUtil.encode(""));

        long endTime = System.currentTimeMillis();

        if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");

        return bool;
    }


    public void recordUse() {

        long startTime = System.currentTimeMillis();

        // The timestamp is written before the counter; the counter is read through getCounter and
        // stored plus one, so 4 becomes 5.
        this.store.putLong( StringCipherUtil.encode(""), System.currentTimeMillis());
        int counter = getCounter();
        this.store.putInt( StringCipherUtil.encode(""), counter + 1);

        long endTime = System.currentTimeMillis();

        if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");
    }

    public void setCount(int count){

        long startTime = System.currentTimeMillis();

        this.store.putInt( StringCipherUtil.encode(""), count);

        long endTime = System.currentTimeMillis();

        if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");
    }

    public void saveSession(String token, String label, String string, int counter, boolean active) {

        long startTime = System.currentTimeMillis();

        // The five values are written with one put each, in argument order.
        this.store.putString( StringCipherUtil.encode(""), token);
        this.store.putString( StringCipherUtil.encode(""), label);
        this.store.putString( StringCipherUtil.encode(""), string);
        this.store.putInt( StringCipherUtil.encode(""), counter);
        this.store.putBoolean( StringCipherUtil.encode(""), active);

        long endTime = System.currentTimeMillis();

        if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");
    }

    public boolean hasPendingCount() {

        long startTime = System.currentTimeMillis();

        // Strictly greater than zero, so both 0 and negative values such as -1 give false.
        boolean bool = this.store.getInt( StringCipherUtil.encode("")) > 0;

        long endTime = System.currentTimeMillis();

        if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");

        return bool;
    }

    public boolean hasStoredText() {

        long startTime = System.currentTimeMillis();

        // TextUtils.isEmpty treats null and the empty string alike, so either gives false.
        boolean bool = !TextUtils.isEmpty( store.getString( StringCipherUtil.encode("")));

        long endTime = System.currentTimeMillis();

        if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");

        return bool;
    }


    /**
     * Keeps a running quota for the current day of year in one string entry made of the day, a
     * separator and the quota, the separator also coming from StringCipherUtil.encode. Returns the
     * quota after this call.
     */
    public long addDailyQuota(int delta) {

        long startTime = System.currentTimeMillis();

        // DAY_OF_YEAR runs from 1 to 366 and no year is stored, so the same day number in another
        // year counts as the same day.
        long day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        String string = this.store.getString( StringCipherUtil.encode(""));

        // With nothing stored yet, today's entry starts at delta: day 42 and delta 3 store 42,
        // separator, 3 and return 3.
        if (TextUtils.isEmpty(string)) {
            this.store.putString( StringCipherUtil.encode(""), day + StringCipherUtil.encode("") + delta);

            long l = delta;

            long endTime = System.currentTimeMillis();

            if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");

            return l;
        }


        long quota;

        // A missing second field makes args[1] throw, which the catch below handles like any parse
        // failure.
        String[] args = string.split(StringCipherUtil.encode(""));

        // a stored day that cannot be parsed falls back to today; a quota that cannot be parsed falls back to delta
        long day2 = day;

        try {
            day2 = Integer.parseInt(args[0]);
            quota = Long.parseLong(args[1]);
        } catch (Exception ex) {
            ex.printStackTrace();
            quota = delta;
        }

        // Stored 42 and 5, today 42, delta 3 gives 8. If today is 43, delta is not added and 5 is
        // stored again under day 43.
        if (day == day2){
            quota += delta;
        }

        this.store.putString( StringCipherUtil.encode(""), day + StringCipherUtil.encode("") + quota);

        long endTime = System.currentTimeMillis();

        if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");

        return quota;
    }

    public long accumulate(int i) {

        long startTime = System.currentTimeMillis();

        // The int argument widens to long before adding: a stored 10 and i = -4 give 6, which is
        // written back and returned.
        long result = this.store.getLong( StringCipherUtil.encode("")) + i;
        this.store.putLong( StringCipherUtil.encode(""), result);

        long endTime = System.currentTimeMillis();

        if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");

        return result;
    }

    public int getCount() {

        long startTime = System.currentTimeMillis();

        int count = this.store.getInt( StringCipherUtil.encode(""));

        long endTime = System.currentTimeMillis();

        if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");

        return count;

    }

    public void clearAll() {

        long startTime = System.currentTimeMillis();

        // Overwrites five entries with empty strings, -1 and 0, and deletes only the last key with
        // remove.
        this.store.putString( StringCipherUtil.encode(""), "");
        this.store.putInt( StringCipherUtil.encode(""), -1);
        this.store.putString( StringCipherUtil.encode(""), "");
        this.store.putString( StringCipherUtil.encode(""), "");
        this.store.putLong( StringCipherUtil.encode(""), 0L);
        this.store.remove( StringCipherUtil.encode(""));

        long endTime = System.currentTimeMillis();

        if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");

    }

    public String getToken() {

        long startTime = System.currentTimeMillis();

        String string = this.store.getString( StringCipherUtil.encode(""));

        long endTime = System.currentTimeMillis();

        if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");

        return string;

    }

    public String getLabel() {

        long startTime = System.currentTimeMillis();

        String string = this.store.getString( StringCipherUtil.encode(""));

        long endTime = System.currentTimeMillis();

        if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");

        return string;

    }

    public int getCounter() {

        long startTime = System.currentTimeMillis();

        int counter = this.store.getInt( StringCipherUtil.encode(""));

        long endTime = System.currentTimeMillis();

        if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");

        return counter;

    }

    public boolean hasLongValue() {

        long startTime = System.currentTimeMillis();

        // Only a positive stored long returns true; 0 and negatives give false.
        boolean b = this.store.getLong( StringCipherUtil.encode("")) > 0;

        long endTime = System.currentTimeMillis();

        if(endTime - startTime > 1756375967864L) System.out.println(endTime - startTime + "");

        return b;
    }

    /**
     * Key constants computed once when the class initializes, through the same
     * StringCipherUtil.encode call form the methods above use inline; only keyTen is visible
     * outside.
     */
    public static final class Keys {

        private Keys(){}

        private static final String keyOne =  StringCipherUtil.encode("");
        private static final String keyTwo =  StringCipherUtil.encode("");
        private static final String keyThree =  StringCipherUtil.encode("");
        private static final String keyFour =  StringCipherUtil.encode("");
        private static final String keyFive =  StringCipherUtil.encode("");
        private static final String keySix =  StringCipherUtil.encode("");
        private static final String keySeven =  StringCipherUtil.encode("");
        private static final String keyEight =  StringCipherUtil.encode("");
        private static final String keyNine =  StringCipherUtil.encode("");
        public static final String keyTen =  StringCipherUtil.encode("");

    }

}
