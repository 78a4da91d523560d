package com.torrerix.component.database.bus;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.torrerix.component.data.BusInfo;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/** The saved bus routes: the collected ones and the search history. */
@Dao
public interface BusDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BusInfo busInfo);

    @Delete
    void delete(BusInfo busInfo);

    @Query("SELECT * FROM bus_info WHERE collect = 1 ORDER BY time DESC")
    Flow<List<BusInfo>> getAllCollect();

    @Query("SELECT * FROM bus_info WHERE collect = 1 AND city = :city AND route = :route")
    List<BusInfo> getCollect(String city, String route);

    @Query("SELECT * FROM bus_info WHERE collect = 0 ORDER BY time DESC")
    Flow<List<BusInfo>> getSearchHistory();

    @Query("DELETE FROM bus_info WHERE collect = 0")
    void deleteSearchHistory();
}
