package unnamed;

import java.util.regex.Pattern;

import org.eclipse.jgit.errors.InvalidPatternException;
import org.eclipse.jgit.ignore.internal.Strings;

/**
 * Matches a range of a path against the glob pattern held by the base class.
 */
public class PathPatternMatcher2 extends PathPrefixPattern {

    public final Pattern compiledPattern;

    public PathPatternMatcher2(final String pattern, final Character terminatorChar, final boolean isNegatedPattern) throws InvalidPatternException {
        super(pattern, terminatorChar, isNegatedPattern, false);

        this.compiledPattern = Strings.convertGlob(globPattern);
    }

    @Override
    public boolean matchesAt(final String path, final int start, final int end) {
        return this.compiledPattern.matcher(path.substring(start, end)).matches();
    }
}
