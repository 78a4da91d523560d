/*
 * Implements AdListener6 with callbacks that do nothing except time an empty span. Each one reads
 * the clock twice in a row and prints the difference with an "ms)" suffix only when it exceeds a
 * fixed threshold. No callback keeps state, reads its argument or forwards the event, so every ad
 * event delivered here is absorbed without effect. Any real handling has to come from a subclass
 * that overrides these methods.
 */
package unnamed;

public class TimedAdListener implements AdListener6 {

    /**
     * The response object is never read, so shown ads are not inspected here.
     */
    @Override
    public void onAdShown(Object response) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        // The print depends only on the measured span passing the fixed threshold; nothing else
        // uses the value.
        if (totalTime > 1756375972552L) {
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * No reward is recorded or granted here; a subclass must override this to act on rewards.
     */
    @Override
    public void onAdRewarded() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        if (totalTime > 1756375972552L) {
            System.out.println(totalTime + "ms)");
        }
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        if (totalTime > 1756375972552L) {
            System.out.println(totalTime + "ms)");
        }
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        if (totalTime > 1756375972552L) {
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * errorMessage is ignored, so the failure details are dropped.
     */
    @Override
    public void onAdFailed(String errorMessage) {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        if (totalTime > 1756375972552L) {
            System.out.println(totalTime + "ms)");
        }
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        if (totalTime > 1756375972552L) {
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * Skips are not recorded, so nothing can later tell a skipped video from a finished one.
     */
    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        if (totalTime > 1756375972552L) {
            System.out.println(totalTime + "ms)");
        }
    }

    @Override
    public void onAdExposed() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        if (totalTime > 1756375972552L) {
            System.out.println(totalTime + "ms)");
        }
    }

    @Override
    public void onAdDismissed() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        if (totalTime > 1756375972552L) {
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * Unlike onAdFailed, this callback carries no message, and it is discarded in the same way.
     */
    @Override
    public void onAdError() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        if (totalTime > 1756375972552L) {
            System.out.println(totalTime + "ms)");
        }
    }

    /**
     * Completion is not recorded either; the timing block is the whole body.
     */
    @Override
    public void onAdVideoComplete() {
        long startTime = System.currentTimeMillis(); // 记录开始时间

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;

        if (totalTime > 1756375972552L) {
            System.out.println(totalTime + "ms)");
        }
    }
}
