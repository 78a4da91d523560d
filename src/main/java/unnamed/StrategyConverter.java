package unnamed;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;

/**
 * Turns the server's strategy answer into the Catalog the ad layer keeps.
 */
public final class StrategyConverter {
    private StrategyConverter() {
    }

    public static Catalog convert(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        Catalog catalog = new Catalog();
        catalog.setPrimaryGroups(response != null && response.getGroups() != null
                ? new ArrayList<>(response.getGroups()) : new ArrayList<>());
        catalog.setSecondaryGroups(new ArrayList<>());
        return catalog;
    }
}
