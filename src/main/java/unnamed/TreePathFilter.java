/*
 * Tree walk filter that accepts entries matching one fixed path, kept as a string and as encoded
 * bytes that TreeWalk compares. Instances come only from of, which normalizes the path. The fields
 * are final, so clone returns the same object.
 */
package unnamed;

import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.lib.Constants;

public class TreePathFilter extends TreeFilter {
    public final String path;
    public final byte[] pathBytes;

    private TreePathFilter(String s) {
        path = s;
        pathBytes = Constants.encode(s);
    }

    /**
     * Trailing slashes are stripped, so "src/main/" becomes "src/main". A path that is empty or
     * only slashes, such as "/", throws.
     */
    public static TreePathFilter of(String s) {
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        if (s.length() == 0) {
            throw new IllegalArgumentException(Messages.get().emptyPath);
        }
        return new TreePathFilter(s);
    }

    @Override
    public String toString() {
        return "PATH(\"" + path + "\")";
    }

    @Override
    public int skipCount(TreeWalk walk) {
        return walk.isPathMatch(pathBytes, pathBytes.length);
    }

    @Override
    public boolean include(TreeWalk walk) {
        // An entry is included when skipCount is zero or negative.
        return skipCount(walk) <= 0;
    }

    /**
     * Recursion is requested only when the path contains '/', that is, when it names something
     * below the top level.
     */
    @Override
    public boolean shouldRecurse() {
        boolean hasSlash = false;
        for (byte b : pathBytes) {
            if (b == '/') {
                hasSlash = true;
                break;
            }
        }
        return hasSlash;
    }

    public String getPath() {
        return path;
    }

    /**
     * Compares only the lengths of the filter path and the current entry path.
     */
    public boolean isFullPathMatch(TreeWalk walk) {
        return pathBytes.length == walk.getPathLength();
    }

    @Override
    public TreePathFilter clone() {
        return this;
    }
}
