package unnamed;

import org.eclipse.jgit.transport.PackTransport;

public interface BundleConstants extends PackTransport {
	/** First line of a version 2 bundle file. */
	static final String BUNDLE_V2_HEADER = "# v2 git bundle"; //$NON-NLS-1$
}
