package com.yao.guang.adcore.ad.material.repo.db;

/** One stored ad material: the row that MaterialDaoImpl binds and reads back. */
public class MaterialInfo {

    public int id;
    public String sessionId;
    public String sourceId;
    public String requestId;
    public String placementId;
    public long insertTime;
    public long insertDayInYear;

    public String getRequestId() {
        return requestId;
    }
}
