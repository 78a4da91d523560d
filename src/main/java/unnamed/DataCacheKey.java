/*
 * Combines a source key and a signature into one composite key. Equality, hashing and the digest
 * bytes all draw on both parts in a fixed order, so two keys match only when both parts match.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/** A key for the data cache. */
public final class DataCacheKey implements Charsets2 {

    private final Charsets2 sourceKey;
    private final Charsets2 signature;

    public DataCacheKey(Charsets2 sourceKey, Charsets2 signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey) o;
            // A null or foreign argument fails the instanceof test and yields false; the class is
            // final, so no subclass can make this comparison one-sided.
            return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        // Mixes the two hashes with the 31 multiplier, so the order of the parts matters: hashes 1
        // and 2 give 31*1+2=33, while 2 and 1 give 64.
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DataCacheKey{" + "sourceKey=" + sourceKey + ", signature=" + signature + '}';
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The source key is fed to the digest before the signature; swapping the two calls changes
        // every resulting digest.
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }

    public Charsets2 getSourceKey() {
        return sourceKey;
    }
}
