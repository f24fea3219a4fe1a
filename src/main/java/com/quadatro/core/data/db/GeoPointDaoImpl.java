/*
 * Stores geo points and their pending local edits in two tables with the same twelve columns, and
 * reads each point back paired with its edit row. The constructor builds Room adapters for the
 * writes; each public write runs them inside one transaction through DaoSupport, and bindPoint
 * fills the columns for both tables and for the update. A read runs a SELECT on GeoPoint, builds
 * each point from the cursor, then withChanges fetches the GeoPointChanges rows with the same ids
 * and attaches them. The observing reads rerun their query whenever a table they name changes.
 */
package com.quadatro.core.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.quadatro.core.data.model.GeoPoint;
import com.quadatro.core.data.model.GeoPointChanges;
import com.quadatro.core.data.model.GeoPointExt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Implements GeoPointDao in the way of the generated DAOs (AppDatabase_Impl builds it for
 * getCreatorDao). Points live in table GeoPoint, their pending local changes in GeoPointChanges,
 * one row per point id; lookups return each point with its changes row. Set, geometry and picture
 * columns hold JSON text, the enum columns the constant's name.
 */
public final class GeoPointDaoImpl implements GeoPointDao {
    /**
     * The column order here has to match the indexes bindPoint uses and the twelve placeholders of
     * VALUES, because both insert statements share all three.
     */
    private static final String COLUMNS = "id, locationId, geoCategoryIdSet, type, name, owner, format, volume, description, indoor, point, pictures";
    private static final String VALUES = "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    public final RoomDatabase __db;
    /**
     * One Gson writes and reads every JSON column, so the stored text and the type tokens in
     * readPoint must stay in step.
     */
    public final Gson __gson = new Gson();
    public final EntityInsertionAdapter<GeoPoint> __insertionAdapterOfGeoPoint;
    public final EntityInsertionAdapter<GeoPointChanges> __insertionAdapterOfGeoPointChanges;
    public final EntityDeletionOrUpdateAdapter<GeoPoint> __updateAdapterOfGeoPoint;
    public final EntityDeletionOrUpdateAdapter<GeoPoint> __deletionAdapterOfGeoPoint;
    public final EntityDeletionOrUpdateAdapter<GeoPointChanges> __deletionAdapterOfGeoPointChanges;

    public GeoPointDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfGeoPoint = new EntityInsertionAdapter<GeoPoint>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert of a point whose key already exists overwrite that
                // row instead of failing.
                return "INSERT OR REPLACE INTO `GeoPoint` (" + COLUMNS + ") VALUES " + VALUES;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GeoPoint entity) {
                bindPoint(statement, entity.getId(), entity.getLocationId(), entity.getGeoCategoryIdSet(),
                        entity.getType(), entity.getName(), entity.getOwner(), entity.getFormat(), entity.getVolume(),
                        entity.getDescription(), entity.getIndoor(), entity.getPoint(), entity.getPictures());
            }
        };
        this.__insertionAdapterOfGeoPointChanges = new EntityInsertionAdapter<GeoPointChanges>(database) {
            @Override
            public String createQuery() {
                // The changes table takes the same columns, so updateChanges overwrites a point's
                // earlier changes row rather than failing on the conflict.
                return "INSERT OR REPLACE INTO `GeoPointChanges` (" + COLUMNS + ") VALUES " + VALUES;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GeoPointChanges entity) {
                bindPoint(statement, entity.getId(), entity.getLocationId(), entity.getGeoCategoryIdSet(),
                        entity.getType(), entity.getName(), entity.getOwner(), entity.getFormat(), entity.getVolume(),
                        entity.getDescription(), entity.getIndoor(), entity.getPoint(), entity.getPictures());
            }
        };
        this.__updateAdapterOfGeoPoint = new EntityDeletionOrUpdateAdapter<GeoPoint>(database) {
            @Override
            public String createQuery() {
                // The twelve SET values come from bindPoint; the WHERE id is placeholder 13. An id
                // with no row updates nothing.
                return "UPDATE OR ABORT `GeoPoint` SET id = ?, locationId = ?, geoCategoryIdSet = ?, type = ?, name = ?, owner = ?, format = ?, volume = ?, description = ?, indoor = ?, point = ?, pictures = ? WHERE id = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GeoPoint entity) {
                bindPoint(statement, entity.getId(), entity.getLocationId(), entity.getGeoCategoryIdSet(),
                        entity.getType(), entity.getName(), entity.getOwner(), entity.getFormat(), entity.getVolume(),
                        entity.getDescription(), entity.getIndoor(), entity.getPoint(), entity.getPictures());
                // The WHERE id is the entity's own id, so the row keeps its key; SET writes that
                // same id back.
                statement.bindLong(13, entity.getId());
            }
        };
        this.__deletionAdapterOfGeoPoint = new EntityDeletionOrUpdateAdapter<GeoPoint>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `GeoPoint` WHERE id = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GeoPoint entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__deletionAdapterOfGeoPointChanges = new EntityDeletionOrUpdateAdapter<GeoPointChanges>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `GeoPointChanges` WHERE id = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GeoPointChanges entity) {
                statement.bindLong(1, entity.getId());
            }
        };
    }

    /** Binds the twelve point columns, in the order of COLUMNS, at indexes 1 to 12. */
    private void bindPoint(SupportSQLiteStatement statement, long id, long locationId, Set<Long> categories,
                           GeoPoint.Type type, String name, String owner, String format, Integer volume,
                           String description, GeoPoint.Indoor indoor, GeoPoint.Geometry point,
                           List<GeoPoint.Picture> pictures) {
        statement.bindLong(1, id);
        statement.bindLong(2, locationId);
        // The category set is always written as JSON text, never as SQL NULL, and readPoint parses
        // it without a null check.
        statement.bindString(3, __gson.toJson(categories));
        // Enums are stored by name() and read with valueOf, so renaming a constant makes valueOf
        // throw on rows already stored.
        bindNullable(statement, 4, type == null ? null : type.name());
        bindNullable(statement, 5, name);
        bindNullable(statement, 6, owner);
        bindNullable(statement, 7, format);
        // The volume Integer is stored as NULL when absent, otherwise widened to a long.
        if (volume == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, volume);
        }
        bindNullable(statement, 9, description);
        bindNullable(statement, 10, indoor == null ? null : indoor.name());
        // Geometry and pictures are JSON text, or NULL when absent; readPoint maps NULL back to
        // null.
        bindNullable(statement, 11, point == null ? null : __gson.toJson(point));
        bindNullable(statement, 12, pictures == null ? null : __gson.toJson(pictures));
    }

    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public void insert(GeoPoint... entities) {
        // All the given points are inserted in one transaction, so a failure rolls back every one
        // of them.
        DaoSupport.inTransaction(__db, () -> __insertionAdapterOfGeoPoint.insert(entities));
    }

    @Override
    public void update(GeoPoint... entities) {
        // handleMultiple runs the update once per point, each matched by its id.
        DaoSupport.inTransaction(__db, () -> __updateAdapterOfGeoPoint.handleMultiple(entities));
    }

    @Override
    public void delete(GeoPoint... entities) {
        DaoSupport.inTransaction(__db, () -> __deletionAdapterOfGeoPoint.handleMultiple(entities));
    }

    /** Stores the changes row of a point, replacing the one there was. */
    @Override
    public void updateChanges(GeoPointChanges changes) {
        // This goes through the insertion adapter, so it both creates a point's first changes row
        // and replaces a later one.
        DaoSupport.inTransaction(__db, () -> __insertionAdapterOfGeoPointChanges.insert(changes));
    }

    /** Writes the changes into the point itself and drops the changes row, in one transaction. */
    @Override
    public void applyChanges(GeoPointChanges changes) {
        applyAllChanges(changes);
    }

    @Override
    public void applyAllChanges(GeoPointChanges... changes) {
        // Copying into GeoPoint and deleting the changes rows share one transaction, so a failing
        // update leaves the changes rows in place.
        DaoSupport.inTransaction(__db, () -> {
            for (GeoPointChanges c : changes) {
                // The edit's fields become the point's row; pictures are copied into a new list,
                // and null stays null.
                __updateAdapterOfGeoPoint.handle(new GeoPoint(c.getId(), c.getLocationId(), c.getGeoCategoryIdSet(),
                        c.getType(), c.getName(), c.getOwner(), c.getFormat(), c.getVolume(), c.getDescription(),
                        c.getIndoor(), c.getPoint(), c.getPictures() == null ? null : new ArrayList<>(c.getPictures())));
            }
            // The changes rows are removed by id once every point has been updated.
            __deletionAdapterOfGeoPointChanges.handleMultiple(changes);
        });
    }

    @Override
    public GeoPointExt getById(long id) {
        // The id is passed as a Long, which queryExt binds as a long.
        List<GeoPointExt> found = queryExt("SELECT * FROM `GeoPoint` WHERE id = ?", id);
        // Gives null when no point has this id.
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public List<GeoPointExt> getAll() {
        return queryExt("SELECT * FROM `GeoPoint`");
    }

    @Override
    public Flowable<List<GeoPointExt>> observeByQuery(final SupportSQLiteQuery query) {
        // Watching both tables makes a new or dropped changes row re-emit the list, not only an
        // edit of a point.
        return RxRoom.createFlowable(__db, false, new String[]{"GeoPoint", "GeoPointChanges"},
                () -> withChanges(readPoints(query)));
    }

    @Override
    public Flowable<List<GeoPoint>> observePointsByQuery(final SupportSQLiteQuery query) {
        // Plain points without their changes; only GeoPoint is watched.
        return RxRoom.createFlowable(__db, false, new String[]{"GeoPoint"}, () -> readPoints(query));
    }

    @Override
    public Flowable<List<GeoPointExt>> observeByParentId(final long parentId) {
        return RxRoom.createFlowable(__db, false, new String[]{"GeoPoint", "GeoPointChanges"},
                () -> queryExt("SELECT * FROM `GeoPoint` WHERE locationId = ?", parentId));
    }

    @Override
    public Flowable<List<GeoPointExt>> observeByIds(final List<Long> ids) {
        // The placeholder count and the bound values both come from the list passed in, one
        // placeholder per id.
        return RxRoom.createFlowable(__db, false, new String[]{"GeoPoint", "GeoPointChanges"},
                () -> queryExt(DaoSupport.inIds("SELECT * FROM `GeoPoint` WHERE id IN (", ids.size(), ")"), ids.toArray()));
    }

    @Override
    public Single<GeoPointExt> observeById(final long point) {
        // A missing point makes the Single fail with EmptyResultSetException rather than emit
        // null.
        return RxRoom.createSingle(() -> {
            GeoPointExt ext = getById(point);
            if (ext == null) {
                throw new androidx.room.EmptyResultSetException("No geo point " + point);
            }
            return ext;
        });
    }

    /** Runs a SELECT over GeoPoint with the values bound in order, and attaches each point's changes. */
    private List<GeoPointExt> queryExt(String sql, Object... args) {
        // Every argument must be a Number; it is bound as a long, in order, starting at index 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            query.bindLong(i + 1, ((Number) args[i]).longValue());
        }
        try {
            return withChanges(readPoints(query));
        } finally {
            // Releasing in finally gives the query back to Room's pool even when reading throws.
            query.release();
        }
    }

    private List<GeoPoint> readPoints(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // Runs the query directly on the database; the cursor is closed in finally.
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            List<GeoPoint> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(readPoint(cursor));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Columns are found by name, so the SELECT * column order does not matter, but a missing
     * column throws.
     */
    private GeoPoint readPoint(Cursor cursor) {
        return new GeoPoint(
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "locationId")),
                __gson.fromJson(string(cursor, "geoCategoryIdSet"), new LongSetTypeToken().getType()),
                string(cursor, "type") == null ? null : GeoPoint.Type.valueOf(string(cursor, "type")),
                string(cursor, "name"),
                string(cursor, "owner"),
                string(cursor, "format"),
                cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "volume")) ? null
                        : cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "volume")),
                string(cursor, "description"),
                string(cursor, "indoor") == null ? null : GeoPoint.Indoor.valueOf(string(cursor, "indoor")),
                string(cursor, "point") == null ? null
                        : __gson.fromJson(string(cursor, "point"), new GeoPointGeometryTypeToken().getType()),
                string(cursor, "pictures") == null ? null
                        : new ArrayList<>((List<GeoPoint.Picture>) __gson.fromJson(string(cursor, "pictures"), new GeoPointPictureListType().getType())));
    }

    /**
     * SQL NULL comes back as null, which the enum and JSON fields in readPoint test for.
     */
    private static String string(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /** Pairs each point with its row in GeoPointChanges, when it has one. */
    private List<GeoPointExt> withChanges(List<GeoPoint> points) {
        // Keyed by point id, so each point finds its changes row in one lookup below.
        Map<Long, GeoPointChanges> changesById = new LinkedHashMap<>();
        // Ids are sent in batches of at most 999 to stay within SQLite's usual limit on bound
        // variables: 2,500 points give batches of 999, 999 and 502.
        for (int start = 0; start < points.size(); start += 999) {
            int count = Math.min(999, points.size() - start);
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                    DaoSupport.inIds("SELECT * FROM `GeoPointChanges` WHERE id IN (", count, ")"), count);
            for (int i = 0; i < count; i++) {
                query.bindLong(i + 1, points.get(start + i).getId());
            }
            try {
                // readPoints can read the changes rows because they have the same columns; each
                // one is then rebuilt as a GeoPointChanges.
                for (GeoPoint changed : readPoints(query)) {
                    changesById.put(changed.getId(), new GeoPointChanges(changed.getId(), changed.getLocationId(),
                            changed.getGeoCategoryIdSet(), changed.getType(), changed.getName(), changed.getOwner(),
                            changed.getFormat(), changed.getVolume(), changed.getDescription(), changed.getIndoor(),
                            changed.getPoint(), changed.getPictures()));
                }
            } finally {
                query.release();
            }
        }
        // The result keeps the order of the points as read, whatever order the changes batches
        // return in.
        List<GeoPointExt> result = new ArrayList<>(points.size());
        for (GeoPoint point : points) {
            GeoPointExt ext = new GeoPointExt();
            ext.setGeoPoint(point);
            // Points without a changes row get null changes.
            ext.setChanges(changesById.get(point.getId()));
            result.add(ext);
        }
        return result;
    }
}
