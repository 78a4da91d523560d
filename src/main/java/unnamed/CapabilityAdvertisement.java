/*
 * Parses one advertisement line into a leading part of up to 45 characters, a set of capability
 * names and an optional agent value taken out of that set. Instances are built only through parse
 * and expose read-only getters.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.PackProtocolException;

public class CapabilityAdvertisement {
    private static final String AGENT_PREFIX = "agent=";

    private final String firstLine;

    /**
     * Unmodifiable when parse found names; empty for lines of 45 characters or fewer.
     */
    private final Set<String> capabilities;

    @Nullable
    private final String agent;

    private CapabilityAdvertisement(String firstLine, Set<String> capabilities, @Nullable String agent) {
        this.firstLine = firstLine;
        this.capabilities = capabilities;
        this.agent = agent;
    }


    // Splits the line after its first 45 characters into space separated capabilities.
    public static CapabilityAdvertisement parse(String rawLine) throws PackProtocolException {
        String firstLine;
        Set<String> capabilities;
        String agent = null;

        int len = rawLine.length();
        if (len > 45) {
            String names = rawLine.substring(45);
            // Index 45 must hold the space that separates the first part from the names; any other
            // character makes the line malformed.
            if (!names.startsWith(" ")) {
                throw new PackProtocolException(Messages.get().malformedCapabilityLine);
            }

            names = names.substring(1);
            Set<String> caps = new HashSet<>();
            for (String n : names.split(" ")) {
                // An agent= entry is kept apart from the set, and if several appear the last one
                // wins. A doubled space yields an empty token, which is added to the set as an
                // empty string.
                if (n.startsWith(AGENT_PREFIX)) {
                    agent = n.substring(AGENT_PREFIX.length());
                } else {
                    caps.add(n);
                }
            }

            capabilities = Collections.unmodifiableSet(caps);
            firstLine = rawLine.substring(0, 45);
        } else {
            capabilities = Collections.emptySet();
            firstLine = rawLine;
        }

        return new CapabilityAdvertisement(firstLine, capabilities, agent);
    }


    public Set<String> getCapabilities() {
        return capabilities;
    }

    @Nullable
    public String getAgent() {
        return agent;
    }

    public String getFirstLine() {
        return firstLine;
    }
}
