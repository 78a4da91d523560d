/*
 * Lazily builds one Room StatDatabase per process and returns it or its StatEventDao. The database
 * name comes from the current process name, or the package name if that is null, passed through
 * two replaceAll calls and given a prefix, so each process gets its own database file. The Context
 * comes from the AppConfig3 registered in ModuleRegistry, or from StatCacheManager when none is
 * registered.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.yao.guang.statistics.cache.StatCacheManager;
import com.yao.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {

    private static volatile StatDatabaseHolder instance;
    private final StatDatabase database;

    private StatDatabaseHolder() {
        AppConfig3 appConfig = ModuleRegistry.getInstance(AppConfig3.class);

        String oName;
        Context context;
        if (appConfig != null) {
            context = appConfig.getContext();
        } else {
            context = StatCacheManager.getContext();
        }
        oName = AppInfoUtils.getProcessName(context);
        if (oName == null) {
            oName = context.getPackageName();
        }

        // replaceAll treats its first argument as a regular expression, so special characters in
        // it are read as regex syntax.
        oName = oName
                .replaceAll(StringCipherUtil.encode(""), StringCipherUtil.encode(""))
                .replaceAll(StringCipherUtil.encode(""), StringCipherUtil.encode(""));

        // 数据库名按进程区分
        oName = StringCipherUtil.encode("") + oName;

        // The builder is called only once, from the single instance created in getDatabase, so
        // every caller shares this database object.
        database = Room.databaseBuilder(context, StatDatabase.class,
                oName)
                .build();
    }

    public static StatEventDao getStatDao() {

        long startTime = System.currentTimeMillis();

        // getDatabase creates the holder on first use, so this is also a valid first call.
        StatEventDao dao = getDatabase().statEventDao();

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (((long) cost) > 1756375968348L) System.out.println(cost + "");

        return dao;
    }

    public static StatDatabase getDatabase() {
        long startTime = System.currentTimeMillis();

        // Double-checked locking on the volatile instance lets the constructor run only once even
        // when first callers race. If the constructor throws, instance stays null and the next
        // call tries again.
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                if (instance == null) {
                    instance = new StatDatabaseHolder();
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (((long) cost) > 1756375968348L) System.out.println(cost + "");

        return instance.database;
    }
}
