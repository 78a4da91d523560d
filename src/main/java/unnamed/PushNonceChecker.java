package unnamed;

import org.eclipse.jgit.transport.PushCertificate;
import org.eclipse.jgit.lib.Repository;

/**
 * Interface for checking / generating nonces for push certificates.
 */
public interface PushNonceChecker {
	String generateNonce(Repository session, long timestamp) throws IllegalStateException;

	PushCertificate.NonceStatus checkNonce(String sent, String expected, Repository session, boolean enabled, int timestamp);
}
