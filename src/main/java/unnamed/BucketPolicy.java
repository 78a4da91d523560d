package unnamed;

/** How downloaded files are sorted into size buckets. */
public interface BucketPolicy {

    /** Picks the bucket of one file (SizeBucketSelector). */
    interface BucketSelector {
        int getSizeBucket(int tokenBucket, String bucketName, String fileKey, long fileSize);
    }
}
