package com.torrerix.component.database.bus;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.torrerix.component.data.BusInfo;

/** The bus-route database (one per process). */
@Database(entities = {BusInfo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static volatile AppDatabase instance;

    public abstract BusDao busDao();

    public static AppDatabase getPersonRoomDatabase(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                            AppDatabase.class.getSimpleName()).build();
                }
            }
        }
        return instance;
    }
}
