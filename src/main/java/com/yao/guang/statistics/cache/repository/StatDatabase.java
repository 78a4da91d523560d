package com.yao.guang.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.StatEventDao;

/** The statistics cache database (one per process, see StatDatabaseHolder). */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {

    public abstract StatEventDao statEventDao();
}
