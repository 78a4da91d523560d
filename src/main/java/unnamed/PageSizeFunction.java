/*
 * Adapts a fixed page size into an androidx Function applied to a database later: apply casts its
 * argument to SupportSQLiteDatabase and hands both values to a static helper on
 * AutoClosingRoomOpenHelper.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PageSizeFunction implements Function {
    public final long pageSize;

    public PageSizeFunction(long pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public final Object apply(Object obj) {
        // A non-database argument fails the cast with ClassCastException; the result is always
        // null.
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setPageSize$3(this.pageSize,
                (SupportSQLiteDatabase) obj);
        return null;
    }
}
