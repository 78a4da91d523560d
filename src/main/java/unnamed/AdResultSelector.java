/*
 * Classifies a loaded native ad by looking for keywords inside its title and then inside its app
 * name, and returns one of two fixed result strings, or null when nothing matches. selectAdResult
 * is the only public entry point. For each text it calls containsSecondaryKeyword before
 * containsPrimaryKeyword, so a second-level hit outranks a first-level hit in the same text, and
 * any hit in the title wins over the app name. Both keyword sets are static state shared by every
 * call and thread. They start out null, and initKeywords fills both of them the first time either
 * check finds its own set null, so callers need no setup step.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 描述：根据广告标题和应用名称命中的关键词，返回对应的结果
 */
public class AdResultSelector {

    //广告的二级关键词，如果命中，就是这种结果
    private static final String secondaryMatchResult = StringCipherUtil.encode("");
    //广告的一级关键词，如果命中，就是这种结果
    private static final String primaryMatchResult = StringCipherUtil.encode("");
    /**
     * First-level keywords. This stays null until initKeywords runs; after that,
     * containsPrimaryKeyword tests each entry as a substring of the given text. Because this is a
     * CopyOnWriteArraySet, iteration walks a snapshot, so a read that overlaps initKeywords' adds
     * does not throw ConcurrentModificationException, and adding the same value twice leaves one
     * entry.
     */
    private static CopyOnWriteArraySet<String> primaryKeywords;//一级关键词
    /**
     * Second-level keywords, which selectAdResult checks before the first-level ones. It has the
     * same null-until-initKeywords lifecycle as primaryKeywords, and initKeywords reassigns both
     * fields every time it runs.
     */
    private static CopyOnWriteArraySet<String> secondaryKeywords;//二级关键词

    /**
     * 先判断广告标题，再判断应用名称，返回命中关键词对应的结果，未命中返回 null
     */
    public static String selectAdResult(AdLoader adLoader) {
        // Guards both the loader and its native ad data, because every later step calls
        // getNativeAdData() again instead of keeping it in a local variable. A loader without
        // native data returns null and logs nothing.
        if (adLoader == null || adLoader.getNativeAdData() == null) {
            return null;
        }
        //优先判断广告标题是否命中关键词
        String title = adLoader.getNativeAdData().getTitle();
        // Logs the raw title before any check. String concatenation turns a null title into the
        // text "null" in the log instead of throwing.
        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + title);
        // An empty or null title does not end the lookup; it skips to the app-name step, so an ad
        // that has only an app name can still be classified.
        if (!TextUtils.isEmpty(title)) {
            // Any Throwable from the keyword checks is swallowed here, including one raised while
            // initKeywords builds the sets, so the app name still gets its turn.
            try {
                // Second-level is tested first. For example, a title that contains one primary
                // keyword and one secondary keyword returns secondaryMatchResult, not
                // primaryMatchResult.
                if (containsSecondaryKeyword(title)) {
                    return secondaryMatchResult;
                } else if (containsPrimaryKeyword(title)) {
                    // Reached only when the title contains no secondary keyword; a primary hit
                    // here still beats any keyword in the app name.
                    return primaryMatchResult;
                }
            } catch (Throwable e) {
                // 出错时继续判断应用名称
            }
        }
        //再判断应用名称是否命中关键词
        String appName = adLoader.getNativeAdData().getAppName();
        // Same logging pattern as for the title; a null app name shows up in the log as "null".
        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + appName);
        // The app name is consulted only when the title was empty, matched neither set, or made
        // its check throw.
        if (!TextUtils.isEmpty(appName)) {
            try {
                // Same precedence as the title step: the secondary set is tested first, and a hit
                // in it decides the result even if the app name also contains a primary keyword.
                if (containsSecondaryKeyword(appName)) {
                    return secondaryMatchResult;
                } else if (containsPrimaryKeyword(appName)) {
                    return primaryMatchResult;
                }
            } catch (Throwable e) {
                // Unlike the title step, a failure here ends the lookup with null, because no
                // further text is left to fall back on.
                return null;
            }
        }
        // No hit in either text, or both texts empty, gives null, so callers must treat null as
        // "no keyword matched" rather than as an error.
        return null;
    }

    //判断是否包含一级关键词
    private static boolean containsPrimaryKeyword(String name) {
        // Repeats selectAdResult's emptiness check so this helper is also safe to call directly,
        // and it keeps contains() from ever running on a null receiver.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Lazy initialization: the first call that finds this set null builds both sets. Within
        // selectAdResult the secondary check runs first, so by the time this line is reached the
        // set has normally already been built.
        if (primaryKeywords == null) {
            initKeywords();
        }
        // Re-checked after initKeywords so the loop never dereferences null; if the set is somehow
        // still null, the method answers false instead of throwing.
        if (primaryKeywords != null) {
            for (String keyword : primaryKeywords) {
                // A plain, case-sensitive substring test against the whole text. One hit is enough
                // and ends the loop, so the iteration order changes only how many entries get
                // tried, never the boolean answer.
                if (name.contains(keyword)) {
                    return true;
                }
            }
        }
        // Also the answer when the set exists but no entry occurs in the text.
        return false;
    }

    /**
     * Creates fresh sets and assigns them to the static fields, replacing any earlier sets, so
     * running it again discards the old contents instead of appending. Each keyword passes through
     * StringCipherUtil.encode when this runs, and the strings it returns are what the two
     * contains-checks compare against the ad text.
     */
    private static void initKeywords() {
        // primaryKeywords is assigned before secondaryKeywords. If an encode call throws partway,
        // primaryKeywords stays non-null and holds only the entries added so far,
        // secondaryKeywords may still be null, and the exception propagates to the catch in
        // selectAdResult. The next call to containsSecondaryKeyword then finds null and runs this
        // method again, which rebuilds both sets.
        primaryKeywords = new CopyOnWriteArraySet<>();
        primaryKeywords.add(StringCipherUtil.encode(""));
        primaryKeywords.add(StringCipherUtil.encode(""));

        // Entries keep their insertion order, and repeated values collapse into one, so the set's
        // size can be smaller than the number of add calls below.
        secondaryKeywords = new CopyOnWriteArraySet<>();
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));

        // This group, like the one after the next blank lines, goes into the same
        // secondaryKeywords set. The gaps only separate groups in the source and have no effect on
        // matching or precedence.
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));


        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        secondaryKeywords.add(StringCipherUtil.encode(""));
        // This is the last add. Once the method returns normally, both fields are non-null and
        // later checks skip initialization.
        secondaryKeywords.add(StringCipherUtil.encode(""));
    }

    //判断是否包含二级关键词
    private static boolean containsSecondaryKeyword(String name) {
        // Same emptiness guard as in containsPrimaryKeyword, which keeps contains() off null
        // input.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Because selectAdResult calls this check before the primary one, this is usually where
        // the first build happens, and building here also fills primaryKeywords.
        if (secondaryKeywords == null) {
            initKeywords();
        }
        // Re-checked after initKeywords for the same reason as in the primary check: a still-null
        // set yields false instead of a NullPointerException.
        if (secondaryKeywords != null) {
            for (String keyword : secondaryKeywords) {
                // Any single entry found anywhere in the text is enough. For example, a title that
                // merely contains a keyword as part of a longer word still counts as a hit.
                if (name.contains(keyword)) {
                    return true;
                }
            }
        }
        // Returned when no second-level entry occurs in the text, which lets selectAdResult go on
        // to try the first-level set.
        return false;
    }
}
