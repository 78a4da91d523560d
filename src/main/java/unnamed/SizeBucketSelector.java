/*
 * Puts a file into bucket 1 to 5 by size alone, with binary-megabyte bounds at 1, 5, 50 and 100
 * MB; every bound opens the next bucket, and the other arguments are ignored.
 */
package unnamed;

/**
 * 根据文件大小进行分桶
 */
public class SizeBucketSelector implements BucketPolicy.BucketSelector {

    private static final long ONE_MB = 1024 * 1024L;
    private static final long FIVE_MB = 5 * ONE_MB;
    private static final long FIFTY_MB = 50 * ONE_MB;
    private static final long HUNDRED_MB = 100 * ONE_MB;

    @Override
    public int getSizeBucket(int tokenBucket, String bucketName, String fileKey, long fileSize) {
        int sizeBucket;

        // Zero or negative sizes land here too; exactly 5 MB (5,242,880 bytes) fails the next test
        // and gets 3.
        if (fileSize < ONE_MB) {
            sizeBucket = 1;
        } else if (fileSize < FIVE_MB) {
            sizeBucket = 2;
        } else if (fileSize < FIFTY_MB) {
            sizeBucket = 3;
        } else if (fileSize < HUNDRED_MB) {
            sizeBucket = 4;
        } else {
            sizeBucket = 5;
        }

        return sizeBucket;
    }

}
