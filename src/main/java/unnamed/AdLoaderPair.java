/*
 * Groups a primary loader with a fallback loader in two public fields.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderPair {
    public AdLoader primaryLoader;
    public AdLoader fallbackLoader;

    public AdLoaderPair() {
    }
}
