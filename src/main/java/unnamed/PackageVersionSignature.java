package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/** The signature that AppVersionSignature makes from the app's version code. */
public final class PackageVersionSignature implements Charsets2 {
    private final String version;

    public PackageVersionSignature(@NonNull String version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackageVersionSignature && version.equals(((PackageVersionSignature) o).version);
    }

    @Override
    public int hashCode() {
        return version.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(version.getBytes(CHARSET));
    }

    @Override
    public String toString() {
        return "PackageVersionSignature{version=" + version + '}';
    }
}
