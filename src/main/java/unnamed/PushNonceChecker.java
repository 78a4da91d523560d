package unnamed;

import org.eclipse.jgit.transport.PushCertificate;

/**
 * Interface for checking / generating nonces for push certificates.
 */
public interface PushNonceChecker {
	String generateNonce(NonceContext session, long timestamp) throws IllegalStateException;

	PushCertificate.NonceStatus checkNonce(String sent, String expected, NonceContext session, boolean enabled, int timestamp);
}
