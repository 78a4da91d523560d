/*
 * Holds the push-certificate nonce settings read from the JGit "receive" config section: a seed
 * name and an allowed slop. getSource returns an explicitly set checker first, otherwise builds a
 * SeedNonceChecker from the name, otherwise returns null.
 */
package unnamed;

import org.eclipse.jgit.lib.Config;

public class NonceConfig {
    /**
     * Lets JGit's Config parse and cache this section through the Config-reading constructor.
     */
    public static final Config.SectionParser<NonceConfig> FACTORY = NonceConfig::new;

    private String name;
    private int nonceSlop;
    private PushNonceChecker source;

    public NonceConfig() {
    }

    public String getName() {
        return this.name;
    }

    /**
     * Without a set source, each call with a name builds a new SeedNonceChecker.
     */
    public PushNonceChecker getSource() {
        PushNonceChecker pushNonceChecker = this.source;
        if (pushNonceChecker != null) {
            return pushNonceChecker;
        }
        if (this.name != null) {
            return new SeedNonceChecker(this.name);
        }
        return null;
    }

    public int getNonceSlop() {
        return this.nonceSlop;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNonceSlop(int slop) {
        this.nonceSlop = slop;
    }

    public NonceConfig(Config config) {
        setName(config.getString("receive", null, "certnonceseed"));
        // When "certnonceslop" is missing, the slop is 0.
        setNonceSlop(config.getInt("receive", "certnonceslop", 0));
    }

    public void setSource(PushNonceChecker pushNonceChecker) {
        this.source = pushNonceChecker;
    }
}
