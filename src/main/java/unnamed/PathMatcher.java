/*
 * Tests paths against a pattern. fromPattern compiles one through PathPatternMatcher with '/' as
 * the separator, while NONE rejects every input in both of its methods.
 */
package unnamed;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.errors.InvalidPatternException;

public interface PathMatcher {

    PathMatcher NONE = new PathMatcher() {
        @Override
        public boolean matchesAt(String str, int i, int ch) {
            return false;
        }

        @Override
        public boolean matches2(String relativeStr, boolean isDirectory, boolean matchOneLevel) {
            return false;
        }
    };


    @NonNull
    static PathMatcher fromPattern(@NonNull String pattern, boolean leftAnchored) throws InvalidPatternException {
        return PathPatternMatcher.compile(pattern, '/', leftAnchored);
    }


    boolean matchesAt(String path, int position, int startChar);


    boolean matches2(String path, boolean isDirectory, boolean containsSlash);
}
