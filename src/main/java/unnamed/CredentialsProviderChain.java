/*
 * Combines several credential providers into one that asks them in list order. checkItems stops at
 * the first provider that fills the items completely, or at an interactive provider that declines.
 * isInteractive and isSupportedItems answer true when any member does, so an empty chain answers
 * false to all three.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jgit.errors.UnsupportedCredentialItem;
import org.eclipse.jgit.transport.URIish;

public class CredentialsProviderChain extends CredentialsProvider {
    private List<CredentialsProvider> providers;

    public CredentialsProviderChain(CredentialsProvider... credentialsProviders) {
        // The arguments are copied into a new list, so later changes to the caller's array do not
        // change the order the chain tries.
        this.providers = new ArrayList<>(Arrays.asList(credentialsProviders));
    }

    @Override
    public boolean checkItems(URIish uri, CredentialEntry... items) throws UnsupportedCredentialItem {
        for (CredentialsProvider credentialsProvider : this.providers) {
            if (credentialsProvider.isSupportedItems(items)) {
                // A failing non-interactive provider is skipped so the next one can try, while a
                // failing interactive one ends the whole check with false.
                if (!credentialsProvider.checkItems(uri, items)) {
                    if (credentialsProvider.isInteractive()) {
                        return false;
                    }
                } else if (CredentialsProvider.anyNull(items)) {
                    continue;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isInteractive() {
        for (CredentialsProvider provider : this.providers) {
            if (provider.isInteractive()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isSupportedItems(CredentialEntry... items) {
        for (CredentialsProvider provider : this.providers) {
            if (provider.isSupportedItems(items)) {
                return true;
            }
        }
        return false;
    }
}
