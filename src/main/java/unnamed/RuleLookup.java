/*
 * Picks a configuration entry in two steps: findMatch chooses a group from the stored catalog, by
 * rank for request type 5 and by title otherwise, and search scans that group's sections for one
 * tagged with the label whose numeric range holds the count. A group found without sections also
 * triggers a strategy refresh. resolve wraps search so callers always get a Candidate, and
 * findNearest narrows that candidate's section to a measure whose offset-shifted range holds a
 * value. contains2 runs the same group lookup only to report whether sections exist.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

public class RuleLookup {

    /**
     * Strategy manager fetched once by getInstance and reused; it is only written inside that
     * synchronized method.
     */
    private static AdStrategyManager cache;
    /**
     * Fallback label that search looks for when no section lists the caller's label.
     */
    private static final String defaultKey = StringCipherUtil.encode("");
    private static final int unsetValue = -1;

    /**
     * Acts only on a non-null group with a null or empty section list: it logs a warning naming
     * the group title and asks the strategy manager to refresh that group by title and label.
     */
    private static void populateCache(Catalog.Group2 group) {
        long currTimeMillis = System.currentTimeMillis();
        if (group != null && (group.getSections() == null || group.getSections().size() == 0)) {
            LogHelper.logWarn(StringCipherUtil.encode(""),
                    (StringCipherUtil.encode("") + group.getTitle() + StringCipherUtil.encode("")));
            getInstance().refreshStrategy(group.getTitle(), group.getLabel());
        }
        long time = System.currentTimeMillis() - currTimeMillis;
        if (time > 1756375972599L){
System.out.println(time + "");
        }
    }

    /**
     * Never returns null: when search finds nothing, the result carries the pattern as key, no
     * section and the count as offset, so findNearest on it yields null.
     */
    @NonNull
    public static Candidate resolve(int requestType, @Nullable String pattern, int show, double count, String label) {
        long currTimeMillis = System.currentTimeMillis();
        Candidate candidate = search(requestType, pattern, show, count, label);
        if (candidate == null) {
            candidate = newCandidate(pattern, label, null, count);
        }
        long time = System.currentTimeMillis() - currTimeMillis;
        if (time > 1756375972599L){
System.out.println(time + "");
        }
        return candidate;
    }

    /**
     * Half-open test that accepts the bounds in either order: with start 10 and end 5, a count of
     * 5 is inside and 10 is not. Callers pass section or measure bounds without ordering them.
     */
    private static boolean inRange(double count, double start, double end) {
        long currTimeMillis = System.currentTimeMillis();
        double begin = Math.min(start, end);
        double conclusion = Math.max(start, end);
        boolean inRange = count >= begin && count < conclusion;
        long time = System.currentTimeMillis() - currTimeMillis;
        if (time > 1756375972599L){
System.out.println(time + "");
        }
        return inRange;
    }

    /**
     * Key is the group title, or the raw pattern when called from resolve; the section may be
     * null, and offset keeps the matched count as the base findNearest adds to measure bounds.
     */
    private static Candidate newCandidate(String pattern, String label, Catalog.Section pattern2, double count) {
        long currTimeMillis = System.currentTimeMillis();
        Candidate candidate = new Candidate();
        candidate.key = pattern;
        // The unit keeps the caller's label unless it equals one fixed encoded value, which is
        // replaced by another fixed value.
        candidate.unit = StringCipherUtil.encode("").equals(label) ? StringCipherUtil.encode("") : label;
        candidate.pattern = pattern2;
        candidate.offset = count;
        long time = System.currentTimeMillis() - currTimeMillis;
        if (time > 1756375972599L){
System.out.println(time + "");
        }
        return candidate;
    }

    /**
     * Keeps types 1 to 6 and 8; anything else, such as 0 or 7, becomes -1, so findMatch can then
     * only match a group whose rank is -1.
     */
    private static int sanitizeType(int show) {
        long currTimeMillis = System.currentTimeMillis();
        if (show != 1 && show != 2 &&
                show != 3 && show != 4 && show != 5 &&
                show != 6 && show != 8) {
            long time = System.currentTimeMillis() - currTimeMillis;
            if (time > 1756375972599L){
System.out.println(time + "");
            }
            return -1;
        }
        long time = System.currentTimeMillis() - currTimeMillis;
        if (time > 1756375972599L){
System.out.println(time + "");
        }
        return show;
    }

    /**
     * Returns a candidate for the first section, in iteration order, that lists the label and
     * whose range holds the count, or null. Sections with a null or empty label list are skipped
     * in both passes.
     */
    public static Candidate search(int requestType, @Nullable String pattern, int show, double count, String label) {
        long currTimeMillis = System.currentTimeMillis();
        Candidate candidate = null;
        Catalog.Group2 group = findMatch(requestType, AdConfigCache.getShowRecordStore(), pattern, show);
        if (group != null) {
            populateCache(group);
        }
        // The lookup key falls back to the default, while the candidate keeps the given label
        String key = StringCipherUtil.encode("").equals(label) ? defaultKey : label;
        if (hasEntries(group)) {
            // Set once any section lists the key, even if that section's range misses the count.
            boolean found = false;
            for (Catalog.Section section : group.getSections()) {
                if (section.getLabels() != null && section.getLabels().size() > 0) {
                    if (section.getLabels().contains(key)) {
                        found = true;
                        if (inRange(count, section.getEnd(), section.getCount())) {
                            candidate = newCandidate(group.getTitle(), label, section, count);
                            break;
                        }
                    }
                }
            }
            // The default pass runs only when no section lists the key at all. Example: the key is
            // listed only on a section covering 0 to 10 and the count is 15, so the result is null
            // even if a default section covers 10 to 20.
            if (!found) {
                Iterator<Catalog.Section> iter = group.getSections().iterator();
                while (iter.hasNext()) {
                    Catalog.Section section = iter.next();
                    if (section.getLabels() != null && section.getLabels().size() > 0) {
                        if (section.getLabels().contains(defaultKey) &&
                                inRange(count, section.getEnd(), section.getCount())) {
                            candidate = newCandidate(group.getTitle(), label, section, count);
                            break;
                        }
                    }
                }
            }
        }
        long time = System.currentTimeMillis() - currTimeMillis;
        if (time > 1756375972599L){
System.out.println(time + "");
        }
        return candidate;
    }

    /**
     * Returns the first measure whose range, shifted by the candidate's offset, holds count:
     * offset 100, height 0 and width 50 cover 100 up to but not including 150. Null for a missing
     * candidate, section or measure list, a negative count, or no hit.
     */
    @Nullable
    public static Catalog.Measure findNearest(double count, Candidate candidate) {
        long currTimeMillis = System.currentTimeMillis();
        Catalog.Measure measure = null;
        if (candidate != null && candidate.pattern != null && candidate.pattern.getMeasures() != null) {
            if (count >= 0) {
                double offset = candidate.offset;
                Iterator<Catalog.Measure> iter = candidate.pattern.getMeasures().iterator();
                while (iter.hasNext()) {
                    Catalog.Measure next = iter.next();
                    if (inRange(count, offset + next.getHeight(), offset + next.getWidth())) {
                        measure = next;
                        break;
                    }
                }
            }
        }
        long time = System.currentTimeMillis() - currTimeMillis;
        if (time > 1756375972599L){
System.out.println(time + "");
        }
        return measure;
    }

    public static final class Candidate {

        public double start;
        public double end;
        public double offset;
        public String label;
        public String unit;
        public String key;
        public String text;
        public Catalog.Section pattern;

        /**
         * Unlike newCandidate this sets start and end, copies one label into text, label and unit,
         * uses prerequisite as offset and leaves the section null, so findNearest on the result
         * returns null.
         */
        public static Candidate create(String pattern, double prerequisite, double delay, String label) {
            long currTimeMillis = System.currentTimeMillis();
            Candidate candidate = new Candidate();
            candidate.key = pattern;
            candidate.start = prerequisite;
            candidate.end = delay;
            candidate.text = label;
            candidate.label = label;
            candidate.unit = label;
            candidate.offset = prerequisite;
            long time = System.currentTimeMillis() - currTimeMillis;
            if (time > 1756375972599L){
System.out.println(time + "");
            }
            return candidate;
        }

        /**
         * Joins offset, the section's end and count, shown as null when there is no section, and
         * the section itself between fixed encoded separators.
         */
        public String describe() {
            long currTimeMillis = System.currentTimeMillis();
            String string = StringCipherUtil.encode("") + offset
                    + StringCipherUtil.encode("")
                    + (pattern != null ? pattern.getEnd() : null) + StringCipherUtil.encode("")
                    + (pattern != null ? pattern.getCount() : null) +
                    StringCipherUtil.encode("") + pattern;
            long time = System.currentTimeMillis() - currTimeMillis;
            if (time > 1756375972599L){
System.out.println(time + "");
            }
            return string;
        }
    }

    private static boolean hasEntries(Catalog.Group2 group) {
        long currTimeMillis = System.currentTimeMillis();
        boolean hasEntries = group != null && group.getSections() != null &&
                group.getSections().size() > 0;
        long time = System.currentTimeMillis() - currTimeMillis;
        if (time > 1756375972599L){
System.out.println(time + "");
        }
        return hasEntries;
    }

    /**
     * Synchronized so concurrent first calls fetch the manager once.
     */
    private static synchronized AdStrategyManager getInstance() {
        long currTimeMillis = System.currentTimeMillis();
        if (cache == null) {
            cache = AdStrategyManager.getInstance();
        }
        AdStrategyManager adStrategyManager = cache;
        long time = System.currentTimeMillis() - currTimeMillis;
        if (time > 1756375972599L){
System.out.println(time + "");
        }
        return adStrategyManager;
    }

    /**
     * Returns the first matching secondary group, or null when the catalog, its group list or the
     * needed key is missing.
     */
    @Nullable
    private static Catalog.Group2 findMatch(int requestType, Catalog catalog, @Nullable String pattern, int show) {
        Catalog.Group2 group2 = null;
        long currTimeMillis = System.currentTimeMillis();
        show = sanitizeType(show);
        switch (requestType) {
            // Only this type uses show, compared against each group's rank; the pattern is ignored
            // here.
            case 5:
                if (catalog != null && catalog.getSecondaryGroups() != null && catalog.getSecondaryGroups().size() > 0) {
LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                    Iterator<Catalog.Group2> iter = catalog.getSecondaryGroups().iterator();
                    while (iter.hasNext()) {
                        Catalog.Group2 next = iter.next();
                        if (show == next.getRank()) {
                            group2 = next;
                            break;
                        }
                    }
                }
                break;
            default:
                // Other types ignore show and need a non-empty title pattern; a null or empty one
                // returns null without scanning.
                if (!TextUtils.isEmpty(pattern)) {
                    if (catalog != null && catalog.getSecondaryGroups() != null) {
                        Iterator<Catalog.Group2> iter = catalog.getSecondaryGroups().iterator();
                        while (iter.hasNext()) {
                            Catalog.Group2 next = iter.next();
                            if (pattern.equals(next.getTitle())) {
                                group2 = next;
                                break;
                            }
                        }
                    }
                }
                break;
        }
        long time = System.currentTimeMillis() - currTimeMillis;
        if (time > 1756375972599L){
System.out.println(time + "");
        }
        return group2;
    }

    /**
     * Same lookup and refresh as search, reduced to whether the group has sections; a group found
     * empty returns false after the refresh request.
     */
    public static boolean contains2(int requestType, String pattern, int show) {
        long currTimeMillis = System.currentTimeMillis();
        Catalog.Group2 group = findMatch(requestType, AdConfigCache.getShowRecordStore(), pattern, show);
        if (group != null) {
            populateCache(group);
        }
        boolean hasEntries = hasEntries(group);
        long time = System.currentTimeMillis() - currTimeMillis;
        if (time > 1756375972599L){
System.out.println(time + "");
        }
        return hasEntries;
    }
}
