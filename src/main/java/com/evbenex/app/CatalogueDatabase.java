package com.evbenex.app;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.CatalogueStream;
import unnamed.Programme;
import unnamed.CatalogueDao;
import unnamed.SyncRecord;

/** The local catalogue (App.database()); CatalogueImport.kt adds importStreams and importGuide. */
@Database(entities = {CatalogueStream.class, Category.class, Programme.class, SyncRecord.class}, version = 1, exportSchema = false)
public abstract class CatalogueDatabase extends RoomDatabase {
    public abstract CatalogueDao dao();
}
