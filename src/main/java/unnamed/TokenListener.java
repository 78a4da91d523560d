/*
 * Lets callers read and replace one Renderer2 token, both marked non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

/** Gives read and write access to a held token. */
public interface TokenListener {
    @NonNull
    Renderer2 getToken();

    void setToken(@NonNull Renderer2 token);
}
