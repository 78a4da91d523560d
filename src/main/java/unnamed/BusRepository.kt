/*
 * Passes every call straight to the bus DAO taken from the app database for the given context.
 * Search history and all saved entries come back as Flows that emit updated lists. Inserts,
 * deletes and the city-and-route lookup return directly.
 */
package unnamed

import android.content.Context
import com.torrerix.component.data.BusInfo
import com.torrerix.component.database.bus.AppDatabase
import com.torrerix.component.database.bus.BusDao
import kotlinx.coroutines.flow.Flow

class BusRepository(context: Context) {

    private val busDao = AppDatabase.getPersonRoomDatabase(context).busDao()

    fun deleteHistory() {
        busDao.deleteSearchHistory()
    }

    fun saveBusSearchResult(busInfo: BusInfo) {
        busDao.insert(busInfo)
    }

    fun getAllBusUseList(): Flow<List<BusInfo>> = busDao.getAllCollect()

    /**
     * This calls the DAO's delete with the whole entry.
     */
    fun softDeleteBusUseList(busInfo: BusInfo) {
        busDao.delete(busInfo)
    }

    fun listBuses(city: String, route: String): List<BusInfo> {
        return busDao.getCollect(city, route)
    }

    fun historySearchRecord(): Flow<List<BusInfo>> {
        return busDao.getSearchHistory()
    }


}
