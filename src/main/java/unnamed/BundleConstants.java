package unnamed;

public interface BundleConstants extends ConnectionOpener {
	/** First line of a version 2 bundle file. */
	static final String BUNDLE_V2_HEADER = "# v2 git bundle"; //$NON-NLS-1$
}
