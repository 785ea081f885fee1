/*
 * Room DAO for the catalogue's streams, categories, guide programmes and sync records, kept as an
 * abstract class so it can also hold the database. Most tables get a select, a clear and a
 * replace-on-conflict insert. A type is refreshed by clearing its rows and then inserting the new
 * list; SourceDaoCall and ChannelDaoCall run those calls through Room's performBlocking. The sync
 * table's LIVE row tells the rest of the app whether a catalogue is stored and when it was
 * imported.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import com.evbenex.app.Category;

import java.util.List;

/**
 * The catalogue's DAO: streams, categories, guide programmes and sync records, and the database
 * they are stored in.
 */
@Dao
public abstract class CatalogueDao {
    /**
     * Room passes the database to an abstract DAO's constructor; it is public so callers can reach
     * the database through the DAO.
     */
    public final RoomDatabase database;

    public CatalogueDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * There is no ORDER BY, so the rows need not follow the order of ids, and ids with no row of
     * that type are simply missing from the result.
     */
    @Query("SELECT * FROM streams WHERE type = :type AND id IN (:ids)")
    public abstract List<CatalogueStream> loadStreams(StreamType type, List<Integer> ids);

    /**
     * sortIndex holds the provider's order (CatalogueStream.copyWith sets it), so lists come back
     * as the provider gave them.
     */
    @Query("SELECT * FROM streams WHERE type = :type ORDER BY sortIndex")
    public abstract List<CatalogueStream> streams(StreamType type);

    /** Live channels of a category and/or matching a query; null matches all. */
    @Query("SELECT * FROM streams WHERE type = 'LIVE' AND (:category IS NULL OR `key` = :category)"
            + " AND (:query IS NULL OR name LIKE '%' || :query || '%') ORDER BY sortIndex")
    public abstract List<CatalogueStream> liveStreams(String category, String query);

    @Query("DELETE FROM streams WHERE type = :type")
    public abstract void clearStreams(StreamType type);

    /**
     * REPLACE on the (type, id) primary key means a duplicate id within a type keeps the last row
     * inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertStreams(List<CatalogueStream> streams);

    @Query("SELECT * FROM categories WHERE type = :type ORDER BY position")
    public abstract List<Category> categories(StreamType type);

    @Query("DELETE FROM categories WHERE type = :type")
    public abstract void clearCategories(StreamType type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCategories(List<Category> categories);

    /** The programme on air at [now] first, then the next ones. */
    @Query("SELECT * FROM programmes WHERE channel = :channel AND `end` > :now ORDER BY start LIMIT :limit")
    public abstract List<Programme> upcoming(String channel, long now, int limit);

    /**
     * Deletes every channel's programmes, not just one channel's.
     */
    @Query("DELETE FROM programmes")
    public abstract void clearProgrammes();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertProgrammes(List<Programme> programmes);

    /**
     * Null when no record exists for the key; ChannelState reads a non-null LIVE value as an
     * installed catalogue and shows it as the last update time in ms.
     */
    @Query("SELECT time FROM sync WHERE `key` = :key")
    public abstract Long validUntil(String key);

    @Query("DELETE FROM sync WHERE `key` = :key")
    public abstract void clearSync(String key);

    /**
     * REPLACE keeps at most one record per key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertSyncRecord(SyncRecord record);
}
