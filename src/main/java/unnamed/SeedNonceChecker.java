package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.HMACSHA1NonceGenerator;
import org.eclipse.jgit.transport.PushCertificate;

/**
 * Nonces signed with HMAC-SHA1 under a seed, by jgit's HMACSHA1NonceGenerator.
 */
public class SeedNonceChecker implements PushNonceChecker {
    private final HMACSHA1NonceGenerator generator;

    public SeedNonceChecker(String seed) {
        generator = new HMACSHA1NonceGenerator(seed);
    }

    @Override
    public String generateNonce(Repository session, long timestamp) {
        return generator.createNonce(session, timestamp);
    }

    @Override
    public PushCertificate.NonceStatus checkNonce(String sent, String expected, Repository session,
            boolean enabled, int timestamp) {
        return generator.verify(sent, expected, session, enabled, timestamp);
    }
}
