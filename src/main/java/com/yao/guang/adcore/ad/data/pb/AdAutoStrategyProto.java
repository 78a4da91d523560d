package com.yao.guang.adcore.ad.data.pb;

import java.util.ArrayList;
import java.util.List;

import unnamed.Catalog;

/**
 * The server's answer with the automatic (algorithm) strategies of the positions. The server's
 * own message format can't be had here; the answer is read as JSON of the same shape.
 */
public final class AdAutoStrategyProto {
    private AdAutoStrategyProto() {
    }

    /** The strategies: one group per position dimension. */
    public static class AdAutoStrategyResponse {
        private List<Catalog.Group2> groups = new ArrayList<>();

        public List<Catalog.Group2> getGroups() {
            return groups;
        }

        public void setGroups(List<Catalog.Group2> groups) {
            this.groups = groups;
        }
    }
}
