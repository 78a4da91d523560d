/*
 * Compiles a path pattern into matchers and tests whole paths against it. compile trims unescaped
 * trailing spaces and sends patterns without an inner separator to a single segment matcher; the
 * rest become this class. A key that passes hasInnerSeparator keeps segments null and is compared
 * as a whole by matchSingleSegment. Any other key is split at the separator, each part gets its
 * own matcher, and adjacent ** parts are merged. matches2 picks between the two paths, and
 * matchSegments walks the path one component at a time, backtracking to the last ** segment on a
 * mismatch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.errors.InvalidPatternException;
import org.eclipse.jgit.ignore.internal.Strings;

/**
 * Matches a path pattern made of several segments separated by the path
 * separator; each segment is matched by its own matcher.
 */
public class PathPatternMatcher extends AbstractAdCacheKey {

    /**
     * Shared instances for ** segments; isMatchAllSegment recognizes them by identity, so no other
     * instance may stand for **.
     */
    private static final MatchAllMatcher matchAllTrue = new MatchAllMatcher(true);

    private static final MatchAllMatcher matchAllFalse = new MatchAllMatcher(false);

    /**
     * Null when the key passes hasInnerSeparator; matches2 then uses matchSingleSegment and never
     * reads this list.
     */
    private final List<PathMatcher> segments;

    private final char separator;

    /**
     * Whether the key begins with the separator; matchSingleSegment adds or strips a leading
     * separator on the path to agree with it.
     */
    private final boolean startsWithSeparator;

    private PathPatternMatcher(final String key, Character pathSeparator,
                               boolean beginWithSeparator)
            throws InvalidPatternException {
        super(key, beginWithSeparator);
        separator = Strings.getPathSeparator(pathSeparator);
        startsWithSeparator = key.indexOf(separator) == 0;

        if (hasInnerSeparator(key)) {
            this.segments = null;
        } else {
            segments = createSegments(
                    Strings.split(key, separator),
                    pathSeparator,
                    beginWithSeparator);
        }
    }

    private boolean matchSegment(int index, String s, int off, int end,
                                 boolean includeChildren, boolean lastSegment) {
        PathMatcher matcher = segments.get(index);
        boolean lastMatch = matcher.matchesAt(s, off, end);
        // The extra check applies only to a match in the final pattern segment when that matcher
        // is an AbstractAdCacheKey: the match then holds only if includeChildren is set or that
        // matcher's persistent flag is false.
        if (lastMatch && lastSegment && index >= segments.size() - 1
                && matcher instanceof AbstractAdCacheKey) {
            return (includeChildren || !((AbstractAdCacheKey) matcher).persistent);
        }
        return lastMatch;
    }

    private static PathMatcher createSegmentMatcher(
            final String segment, Character pathSeparator,
            boolean beginWithSeparator, boolean isLastSegment)
            throws InvalidPatternException {
        // The true variant is chosen only when the flag is set and this is the last segment; a **
        // in the middle of a pattern, or a trailing one with the flag clear, gets the false
        // variant.
        if ("**".equals(segment) || "/**".equals(segment)) {
            return beginWithSeparator && isLastSegment ? matchAllTrue
                    : matchAllFalse;
        }

        Strings.PatternState patternState = Strings.checkWildCards(segment);
        switch (patternState) {
            case COMPLEX:
                return new PathPatternMatcher2(segment, pathSeparator,
                        beginWithSeparator);
            case LEADING_ASTERISK_ONLY:
                // leading single asterisk
                return new SuffixWildcardMatcher(segment,
                        pathSeparator, beginWithSeparator);
            case TRAILING_ASTERISK_ONLY:
                return new WildcardSuffixMatcher(segment, pathSeparator,
                        beginWithSeparator);
            // A segment without wildcards and any state the switch does not list both get a
            // PathPrefixPattern, so this method never returns a PathPatternMatcher, whose
            // matchesAt would throw.
            case NONE:
                return new PathPrefixPattern(segment, pathSeparator,
                        beginWithSeparator, true);
            default:
                break;
        }
        return new PathPrefixPattern(segment, pathSeparator,
                beginWithSeparator, true);
    }

    private static String trimTrailingSpaces(final String input) {
        String s = input;
        // Strips unescaped trailing spaces: "foo  " becomes "foo", while "foo\  " first loses its
        // last space, then meets the backslash and returns "foo " with the escape removed.
        while ((s.length() > 0) && (s.charAt(s.length() - 1) == ' ')) {
            if ((s.length() > 1) && (s.charAt(s.length() - 2) == '\\')) {
                // an escaped trailing space is kept
                return s.substring(0, s.length() - 2) + " ";
            }
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    private boolean matchSingleSegment(String path, boolean includeChildren,
                                       boolean lastSegment) {
        // With key "/a/b" the path "a/b" becomes "/a/b", and with key "a/b" the path "/a/b"
        // becomes "a/b"; only one leading separator is added or removed.
        boolean pathStartsWithSep = path.indexOf(separator) == 0;
        if (startsWithSeparator && !pathStartsWithSep) {
            path = separator + path;
        } else if (!startsWithSeparator && pathStartsWithSep) {
            path = path.substring(1);
        }

        if (path.equals(key)) {
            // exact match to path
            return !persistent || includeChildren;
        }
        // When lastSegment is false, any path below the key matches, so key "a/b" accepts "a/b/c";
        // when it is true, only the key with one trailing separator is also accepted, under the
        // same persistent rule as the exact match.
        final String pathWithSep = key + separator;
        if (lastSegment) {
            // exact match to path separator
            if (path.equals(pathWithSep)) {
                return !persistent || includeChildren;
            }
        } else {
            // starts with path separator
            if (path.startsWith(pathWithSep)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Matches the path between {@code pos} and {@code end} segment by segment,
     * going back to the last wildcard segment when a segment does not match.
     *
     * @param text path to work on
     * @param pos  origin for matching
     * @param end  end for matching
     * @return {@code true} if the segments match the candidate path,
     * {@code false} otherwise
     */
    private boolean matchSegments(String text, int pos, int end, boolean tail,
                                  boolean subFolder) {
        // wildcardStart is the path position to resume from when a later segment fails after a **,
        // wildcardSegment is the index of that ** segment, and matchSoFar records whether the
        // previous non-empty component matched.
        int wildcardStart = -1;
        int wildcardSegment = -1;
        boolean matchSoFar = false;
        int segment = 0;

        while (true) {
            int nextSlash = text.indexOf(separator, pos);
            if (nextSlash == -1) {
                // last path component
                boolean lastMatch;
                // pos equal to end means the path ended in a separator; that empty tail counts as
                // a match only when the component before it matched and the current segment is not
                // **.
                if (pos < end) {
                    lastMatch = matchSegment(segment, text, pos, end, tail, subFolder);
                } else if (matchSoFar && !isMatchAllSegment(segments.get(segment))) {
                    lastMatch = true;
                } else {
                    lastMatch = false;
                }
                if (lastMatch) {
                    // A ** segment that matched the last component may also match nothing, so the
                    // same component is tried again against the following segment.
                    if (segment < segments.size() - 1
                            && isMatchAllSegment(segments.get(segment))) {
                        segment++;
                        lastMatch = matchSegment(segment, text, pos, end, tail, subFolder);
                    } else if (persistent && !tail) {
                        return false;
                    }
                }
                if (lastMatch) {
                    segment++;
                    if (segment == segments.size()) {
                        return true;
                    }
                }
                return false;
            }

            int restart;
            if (wildcardStart < 0) {
                restart = nextSlash;
            } else {
                restart = wildcardStart;
            }
            if (nextSlash - pos > 0) {
                matchSoFar = matchSegment(segment, text, pos, nextSlash, tail, subFolder);
                if (matchSoFar) {
                    boolean isWildcard = isMatchAllSegment(segments.get(segment));
                    if (isWildcard) {
                        // a wildcard may also match nothing: retry the same component
                        nextSlash = pos - 1;
                        restart = -1;
                        wildcardSegment = segment;
                    }
                    segment++;
                    if (segment != segments.size()) {
                        wildcardStart = restart;
                        restart = nextSlash;
                    } else {
                        // All segments are used up before the path ends: without subFolder the
                        // matched prefix is enough; a separator as the last character counts under
                        // the persistent rule; a final ** takes the rest; otherwise matching falls
                        // back to the segment after the last ** or fails.
                        if (!subFolder) {
                            return true;
                        }
                        if (nextSlash == end - 1) {
                            return !persistent || tail;
                        }
                        if (isWildcard) {
                            return true;
                        }
                        if (wildcardSegment < 0) {
                            return false;
                        }
                        segment = wildcardSegment + 1;
                        wildcardStart = -1;
                    }
                } else {
                    // On a mismatch with no earlier ** the path cannot match; otherwise matching
                    // restarts at the segment after that ** from the saved position, so the **
                    // absorbs one more component.
                    if (wildcardSegment == -1) {
                        return false;
                    }
                    segment = wildcardSegment + 1;
                    wildcardStart = -1;
                }
                pos = restart + 1;
                continue;
            }
            // empty component, continue after the separator
            pos = nextSlash + 1;
            wildcardStart = restart;
        }
    }

    private static boolean isMatchAllSegment(PathMatcher matcher) {
        // Identity comparison is enough because createSegmentMatcher returns only these two
        // instances for ** segments.
        return matcher == matchAllFalse || matcher == matchAllTrue;
    }

    /**
     * Compile a pattern that has separators inside it into a matcher that
     * matches its segments individually; single segments get a segment matcher.
     *
     * @param pattern       to compile
     * @param pathSeparator separator character, or {@code null} for the default
     * @param dirOnly       whether to only match directories
     * @return matcher for given pattern
     * @throws InvalidPatternException when pattern is not a supported path
     *                                 pattern
     */
    public static PathMatcher compile(final String pattern,
                                        final Character pathSeparator, boolean dirOnly)
            throws InvalidPatternException {

        String pattern2 = trimTrailingSpaces(pattern);

        // The search starts at index 1 so that a leading separator does not count: with separator
        // '/', "/a" and "a/" stay single segments, while "a/b" and "/a/b" go to the constructor.
        final  int firstordinarySeparator = pattern2.indexOf(Strings.getPathSeparator(pathSeparator), 1);
        // no inner separator => single segment
        if (firstordinarySeparator <= 0
                || firstordinarySeparator >= pattern2.length() - 1) {
            return createSegmentMatcher(pattern2, pathSeparator, dirOnly, true);
        }

        return new PathPatternMatcher(pattern2, pathSeparator, dirOnly);
    }

    @Override
    public boolean matchesAt(String text, int start, int end) {
        // Only matches2 works on this class, and createSegmentMatcher never puts one into a
        // segment list, so matchSegment does not reach this.
        throw new UnsupportedOperationException(
                "Path matcher works only on entire paths");
    }

    @Override
    public boolean matches2(String path, boolean pathIsDirectory,
                           boolean includeChildren) {

        if (segments == null) {
            return matchSingleSegment(path, pathIsDirectory, includeChildren);
        }
        return matchSegments(path, 0, path.length(), pathIsDirectory,
                includeChildren);
    }

    /**
     * Is the candidate a plain path, without wildcards or backslashes, that
     * contains an inner separator?
     *
     * @param candidate to analyze
     * @return {@code true} when it is such a path, {@code false}
     * otherwise
     */
    private boolean hasInnerSeparator(String candidate) {
        // The key stays whole only if the Strings check on it is false, it holds no backslash and
        // it contains at least one separator.
        return !Strings.〇00oOOoflbb(candidate)
                && (candidate.indexOf('\\') < 0)
                && (Strings.count(candidate, separator, true) > 0);
    }

    private static List<PathMatcher> createSegments(
            final List<String> segments, Character pathSeparator, boolean beginWithSeparator)
            throws InvalidPatternException {
        List<PathMatcher> segmentsMatchers = new ArrayList<>(
                segments.size());

        for (int i = 0; i < segments.size(); i++) {
            PathMatcher matcher = createSegmentMatcher(segments.get(i), pathSeparator, beginWithSeparator,
                    (i == segments.size() - 1));
            if (i > 0) {
                PathMatcher lastMatcher = segmentsMatchers
                        .get(segmentsMatchers.size() - 1);
                if (isMatchAllSegment(matcher) && isMatchAllSegment(lastMatcher)) {
                    segmentsMatchers.remove(segmentsMatchers.size() - 1);
                }
            }
            segmentsMatchers.add(matcher);
        }
        return segmentsMatchers;
    }

}
