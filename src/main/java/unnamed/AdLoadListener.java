/*
 * Implements every ad callback of AdListener5 with the same timing step. Each method reads the
 * clock twice in a row, takes the difference as an elapsed time, and prints it followed by "ms)"
 * only when it exceeds one fixed threshold. No callback reads its argument or keeps any state, so
 * callbacks may arrive in any order and any number of times with the same effect.
 */
package unnamed;

public class AdLoadListener implements AdListener5 {

    @Override
    public void onAdError(ValueItem value) {
        // The ValueItem argument is not read. The elapsed time spans only the two consecutive
        // clock reads, so when both fall in the same millisecond it is 0.
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        // Printing needs the elapsed time to exceed the threshold that every callback shares; with
        // an elapsed time of 0 or a few milliseconds, nothing is printed.
        if (executionTime > 1756375972552L) {
            // The printed line holds only the number and "ms)", with no callback name, so output
            // from different callbacks looks the same.
            System.out.println(executionTime + "ms)");
        }
    }

    @Override
    public void onAdShowed() {
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1756375972552L) {
            System.out.println(executionTime + "ms)");
        }
    }

    @Override
    public void onLoadFailed(ValueItem value) {
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1756375972552L) {
            System.out.println(executionTime + "ms)");
        }
    }

    @Override
    public void onAdClicked() {
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1756375972552L) {
            System.out.println(executionTime + "ms)");
        }
    }

    @Override
    public void onAdClosed() {
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1756375972552L) {
            System.out.println(executionTime + "ms)");
        }
    }

    @Override
    public void onAdFailed(String str) {
        // The failure string is ignored, like the arguments of the other callbacks, and only the
        // timing step runs.
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1756375972552L) {
            System.out.println(executionTime + "ms)");
        }
    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1756375972552L) {
            System.out.println(executionTime + "ms)");
        }
    }

    @Override
    public void onSkippedVideo() {
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1756375972552L) {
            System.out.println(executionTime + "ms)");
        }
    }

    @Override
    public void onAdDismissed() {
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1756375972552L) {
            System.out.println(executionTime + "ms)");
        }
    }

    @Override
    public void onAdInfoUpdated(AdInfo2 adInfo) {
        // adInfo is unused, and an expiry runs the same timing step as every other event.
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1756375972552L) {
            System.out.println(executionTime + "ms)");
        }
    }

    @Override
    public void onVideoStart() {
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1756375972552L) {
            System.out.println(executionTime + "ms)");
        }
    }

    @Override
    public void onVideoPause() {
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1756375972552L) {
            System.out.println(executionTime + "ms)");
        }
    }

    @Override
    public void onVideoFinish() {
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1756375972552L) {
            System.out.println(executionTime + "ms)");
        }
    }
}
