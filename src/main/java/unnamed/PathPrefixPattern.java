/*
 * Matches one literal, wildcard-free name against path segments as a gitignore-style rule built on
 * JGit's Strings helpers. The constructor sets the separator, optionally runs the pattern through
 * Strings.〇oOflbb, and strips one leading separator, recording it as anchored. matchesAt compares
 * exact characters over a range. matches2 either checks only the last segment (pathMatch) or scans
 * segments from the left, stopping after the first when anchored, and dirOnly limits matches to
 * directories.
 */
package unnamed;

import org.eclipse.jgit.ignore.internal.Strings;

public class PathPrefixPattern extends AbstractAdCacheKey {

    public final char separatorChar;

    public final boolean anchored;

    public final String pattern;

    public PathPrefixPattern(String pattern, Character pathSeparator, boolean dirOnly, boolean unescape) {

        super(pattern, dirOnly);

        this.separatorChar = Strings.getPathSeparator(pathSeparator);

        if (unescape) {

            pattern = Strings.〇oOflbb(pattern);

        }

        int length = pattern.length();

        boolean startsWithSeparator = false;

        // For example, "/build" gives anchored true and pattern "build", while "build" stays
        // unanchored; an empty pattern is never anchored.
        if (length != 0 && pattern.charAt(0) == this.separatorChar) {

            startsWithSeparator = true;

        }

        this.anchored = startsWithSeparator;

        if (!startsWithSeparator) {

            this.pattern = pattern;

        } else {

            this.pattern = pattern.substring(1);

        }

    }

    @Override

    public boolean matchesAt(String s, int start, int end) {

        String subPattern = this.pattern;

        int length = subPattern.length();

        // Range length must equal pattern length, so "build" never matches "builds".
        if (length != end - start) {

            return false;

        } else {

            for(int index = 0; index < length; ++index) {

                if (subPattern.charAt(index) != s.charAt(index + start)) {

                    return false;

                }

            }

            return true;

        }

    }

    @Override

    public boolean matches2(String path, boolean assumeDirectory, boolean pathMatch) {

        int length = path.length();

        int start;

        if (length > 0 && path.charAt(0) == this.separatorChar) {

            start = 1;

        } else {

            start = 0;

        }

        int separatorIndex;

        if (pathMatch) {

            boolean matched;

            char separator = this.separatorChar;

            int lastIndex = length - 1;

            // For path "a/b/" the separator found at the end is skipped, the search repeats from
            // index 2 and finds 1, and length drops to 3, so "b" is compared.
            separatorIndex = path.lastIndexOf(separator, lastIndex);

            // A trailing separator is ignored; match against the segment before it
            if (separatorIndex == lastIndex) {

                separatorIndex = path.lastIndexOf(this.separatorChar, separatorIndex - 1);

                --length;

            }

            if (separatorIndex < start) {

                matched = this.matchesAt(path, start, length);

            } else {

                matched = !this.anchored && this.matchesAt(path, separatorIndex + 1, length);

            }

            // A dirOnly match counts only when the caller asserts a directory; a trailing
            // separator alone does not make it one.
            return !matched || !this.dirOnly ? matched : assumeDirectory;

        } else {

            while(start < length) {

                separatorIndex = path.indexOf(this.separatorChar, start);

                if (separatorIndex < 0) {

                    separatorIndex = length;

                }

                if (separatorIndex > start && this.matchesAt(path, start, separatorIndex)) {

                    // For dirOnly "build", path "build/x" matches because a separator follows the
                    // segment, while plain "build" needs assumeDirectory.
                    return !this.dirOnly || assumeDirectory || separatorIndex < length;

                }

                if (this.anchored) {

                    break;

                }

                start = separatorIndex + 1;

            }

            return false;

        }

    }

}
