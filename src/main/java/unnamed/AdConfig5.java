package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * A cached ad as the position cache reports it: its info, a status, its position type and the
 * weight it is ranked by (its price).
 */
public class AdConfig5 {
    public double weight;
    public AdConfig info;
    public int status;
    public int adType;

    public AdConfig5(AdConfig info, int status, int adType) {
        this.info = info;
        this.status = status;
        this.adType = adType;
    }

    /** A cached loader, ranked by its price. */
    public AdConfig5(AdLoader loader) {
        this(loader.getAdConfig(), 0, loader.getAdPositionType());
        this.weight = loader.getEcpm();
    }
}
