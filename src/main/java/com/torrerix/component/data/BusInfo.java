package com.torrerix.component.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A bus route that the user looked up or collected: its city and route, and whether it is collected. */
@Entity(tableName = "bus_info")
public class BusInfo {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public String city;

    public String route;

    /** True for a collected route, false for a search-history entry. */
    public boolean collect;

    /** When it was saved (ms). */
    public long time;
}
