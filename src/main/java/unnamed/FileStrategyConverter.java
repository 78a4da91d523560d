package unnamed;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;

/**
 * Turns the server's strategy-file answer into a Catalog (and a Catalog into text for the logs).
 */
public final class FileStrategyConverter {
    private FileStrategyConverter() {
    }

    public static Catalog convert(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        Catalog catalog = new Catalog();
        catalog.setPrimaryGroups(response != null && response.getPrimaryGroups() != null
                ? new ArrayList<>(response.getPrimaryGroups()) : new ArrayList<>());
        catalog.setSecondaryGroups(response != null && response.getSecondaryGroups() != null
                ? new ArrayList<>(response.getSecondaryGroups()) : new ArrayList<>());
        return catalog;
    }

    public static String convert(Catalog catalog) {
        return JSON.toJSONString(catalog);
    }
}
