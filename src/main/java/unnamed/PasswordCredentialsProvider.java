/*
 * Answers credential prompts with a username and password fixed at construction, so it never asks
 * a user. It accepts default string items, default char-array items, and string items whose key is
 * exactly "Password: ". checkItems puts the username into the first kind and the password into the
 * other two, and throws for anything else. After clear, the username is null and a "Password: "
 * string item throws NullPointerException in new String.
 */
package unnamed;

import java.util.Arrays;

import org.eclipse.jgit.errors.UnsupportedCredentialItem;
import org.eclipse.jgit.transport.URIish;

/**
 * Credentials provider that answers username and password prompts with fixed values.
 */
public class PasswordCredentialsProvider extends CredentialsProvider {

    private String username;
    /**
     * The char[] constructor stores the caller's array itself, so clear also zeroes the caller's
     * copy.
     */
    private char[] password;

    /**
     * A null password throws NullPointerException in toCharArray.
     */
    public PasswordCredentialsProvider(String username, String password) {
        this(username, password.toCharArray());
    }

    public PasswordCredentialsProvider(String username, char[] password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public boolean isInteractive() {
        return false;
    }

    @Override
    public boolean isSupportedItems(CredentialEntry... items) {
        for (CredentialEntry item : items) {
            if (item instanceof CredentialEntry.DefaultStringCredential) {
                continue;
            }
            if (item instanceof CredentialEntry.DefaultCharArrayCredential) {
                continue;
            }
            if (item instanceof CredentialEntry.StringCredential && item.getKey().equals("Password: ")) {
                continue;
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean checkItems(URIish uri, CredentialEntry... items)
            throws UnsupportedCredentialItem {
        for (CredentialEntry credentialEntry : items) {
            if (credentialEntry instanceof CredentialEntry.DefaultStringCredential) {
                ((CredentialEntry.DefaultStringCredential) credentialEntry).setValue(username);
            } else if (credentialEntry instanceof CredentialEntry.DefaultCharArrayCredential) {
                ((CredentialEntry.DefaultCharArrayCredential) credentialEntry).setValue(password);
            } else if (credentialEntry instanceof CredentialEntry.StringCredential && credentialEntry.getKey().equals("Password: ")) {
                ((CredentialEntry.StringCredential) credentialEntry).setValue(new String(password));
            } else {
                // The message is the item's class name, a colon and its key.
                throw new UnsupportedCredentialItem(uri, new StringBuilder(credentialEntry.getClass().getName()).append(":").append(credentialEntry.getKey()).toString());
            }
        }
        return true;
    }

    /**
     * Wipes the stored credentials from memory.
     */
    public void clear() {
        this.username = null;
        if (this.password != null) {
            Arrays.fill(this.password, '\0');
            this.password = null;
        }
    }

}
