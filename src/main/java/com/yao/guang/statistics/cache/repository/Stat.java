package com.yao.guang.statistics.cache.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One cached statistics event: a row of table_stat_event. */
@Entity(tableName = "table_stat_event")
public class Stat {

    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "session_id")
    public String sessionId;
    @ColumnInfo(name = "event_name")
    public String eventName;
    public String content;
    @ColumnInfo(name = "stat_cache_time")
    public long statCacheTime;
    /** Taken for an upload (is_upload). */
    @ColumnInfo(name = "is_upload")
    public boolean uploadEnable;
    /** Accepted by the server (uploaded). */
    @ColumnInfo(name = "uploaded")
    public boolean uploadSuccess;

    @Override
    public String toString() {
        return eventName + "@" + sessionId;
    }
}
