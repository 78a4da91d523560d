/*
 * Immutable value holding a name, path, url and scale, fixed by the constructor and exposed only
 * through getters.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ResourceEntry {
    private final String name;
    private final String path;
    private final String url;
    private final float scale;

    /**
     * Arguments map in order to name, path, url and scale; nulls are stored without any check.
     */
    public ResourceEntry(String str, String str2, String str3, float f) {
        this.name = str;
        this.path = str2;
        this.url = str3;
        this.scale = f;
    }

    public float getScale() {
        return this.scale;
    }

    public String getPath() {
        return this.path;
    }

    public String getName() {
        return this.name;
    }

    public String getUrl() {
        return this.url;
    }
}
