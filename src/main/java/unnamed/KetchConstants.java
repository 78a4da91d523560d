/*
 * Shared constants for ketch ref prefixes, state names and key strings, plus a commit footer key
 * named Term; the private constructor keeps the class from being instantiated.
 */
package unnamed;

import org.eclipse.jgit.revwalk.FooterKey;

public class KetchConstants {
    public static final String committedState = "committed";
    public static final String acceptedState = "accepted";
    public static final String refsTxnPrefix = "refs/txn/";
    public static final String stagePrefix = "stage/";
    public static final String ketchCommitKey = "ketch-commit";
    public static final String ketchTypeKey = "ketch-type";
    public static final String ketchSpeedKey = "ketch-speed";
    public static final String ketchTag = "ketch";
    public static final FooterKey termType = new FooterKey("Term");

    private KetchConstants() {
    }
}
