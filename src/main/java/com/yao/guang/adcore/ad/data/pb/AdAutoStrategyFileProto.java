package com.yao.guang.adcore.ad.data.pb;

import java.util.ArrayList;
import java.util.List;

import unnamed.Catalog;

/**
 * The server's answer listing the strategy files: the groups it sends in full, and the groups
 * whose strategies are in files (named by their label) to be fetched. Read as JSON of that shape.
 */
public final class AdAutoStrategyFileProto {
    private AdAutoStrategyFileProto() {
    }

    public static class AdAutoStrategyFileResponse {
        private List<Catalog.Group2> primaryGroups = new ArrayList<>();
        private List<Catalog.Group2> secondaryGroups = new ArrayList<>();

        public List<Catalog.Group2> getPrimaryGroups() {
            return primaryGroups;
        }

        public void setPrimaryGroups(List<Catalog.Group2> primaryGroups) {
            this.primaryGroups = primaryGroups;
        }

        public List<Catalog.Group2> getSecondaryGroups() {
            return secondaryGroups;
        }

        public void setSecondaryGroups(List<Catalog.Group2> secondaryGroups) {
            this.secondaryGroups = secondaryGroups;
        }
    }
}
