/*
 * Stores a cache size and, when applied to a database, passes it with the cast database to the
 * setMaxSqlCacheSize helper of AutoClosingRoomOpenHelper, always returning null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MaxSqlCacheSizeFunction implements Function {
    
    public final int cacheSize;

    public MaxSqlCacheSizeFunction(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    @Override
    public final Object apply(Object database) {
        // A non-SupportSQLiteDatabase argument fails the cast with ClassCastException.
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setMaxSqlCacheSize$11(this.cacheSize, (SupportSQLiteDatabase) database);
        return null;
    }
}
