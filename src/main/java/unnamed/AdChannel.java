/*
 * Wraps an ad channel that holds a fixed name and hands loading state, load results and priority
 * to the base class. Each override notes the wall-clock start, does its work, then prints the
 * elapsed milliseconds only if they exceed a fixed threshold. The values returned are exactly
 * those of the base class or the stored name.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdChannel extends AdChannelBase {

    /**
     * Set once in the constructor and returned unchanged by getChannelName. Null is accepted and
     * passed through.
     */
    private final String channelName;

    public AdChannel(final String channelName) {
        this.channelName = channelName;
    }

    @Override
    public boolean isLoaded(AdLoader adLoader) {

        // The same measure-then-compare pattern repeats in every override below, and the printout
        // never changes the returned value.
        long time_isLoaded_ = System.currentTimeMillis();

        boolean r = super.isLoaded(adLoader);

        long time_isLoaded = System.currentTimeMillis() - time_isLoaded_;
        // The same constant guards the printout in every method of this class, so all of them
        // follow one rule.
        if(time_isLoaded > 1756375972599L) {
            System.out.println(time_isLoaded + "ms)");
        }

        return r;
    }

    @Override
    public String getChannelName() {

        long time_getChannelName_ = System.currentTimeMillis();

        String r = channelName;

        long time_getChannelName = System.currentTimeMillis() - time_getChannelName_;
        if(time_getChannelName > 1756375972599L) {
            System.out.println(time_getChannelName + "ms)");
        }

        return r;
    }

    @Override
    public void onLoadResult(AdLoader adLoader, boolean b) {
        long time_onLoadResult_ = System.currentTimeMillis();

        super.onLoadResult(adLoader, b);

        long time_onLoadResult = System.currentTimeMillis() - time_onLoadResult_;
        if(time_onLoadResult > 1756375972599L) {
            System.out.println(time_onLoadResult + "ms)");
        }

    }

    @Override
    public int getPriority() {
        long time_getPriority_ = System.currentTimeMillis();

        int r = super.getPriority();

        long time_getPriority = System.currentTimeMillis() - time_getPriority_;
        if(time_getPriority > 1756375972599L) {
            System.out.println(time_getPriority + "ms)");
        }

        return r;
    }

    @Override
    public void setPriority(int i) {
        long time_setPriority_ = System.currentTimeMillis();

        super.setPriority(i);

        long time_setPriority = System.currentTimeMillis() - time_setPriority_;
        if(time_setPriority > 1756375972599L) {
            System.out.println(time_setPriority + "ms)");
        }
    }
}
