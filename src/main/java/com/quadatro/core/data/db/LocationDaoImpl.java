/*
 * Maps rows of the Location table to Location objects and back through Room. Writes go through
 * three adapters that bind a Location into prepared statements, plus one shared statement with no
 * bound values used by deleteAllLocations. All of them are built in the constructor against the
 * same RoomDatabase. Location.Type crosses in both directions through the single typeConverter
 * field. Reads bind their arguments into a pooled RoomSQLiteQuery and wrap the cursor-to-list loop
 * in a Callable handed to RxRoom, so nothing is read until a subscriber arrives;
 * getLocationsByPollAndName is the one read that runs at once and returns a List. The reads after
 * delete(Location...) write their SQL as literal text and share locationsOf and readLocations.
 */
package com.quadatro.core.data.db;

import androidx.room.util.StringUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.quadatro.core.data.model.Location;
import com.quadatro.core.system.dialogs.DialogHelpersKt;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import queries.BoundQueryHelper;
import queries.QueryHelper;

import io.reactivex.Single;


import androidx.sqlite.db.SupportSQLiteStatement;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.RoomSQLiteQuery;

/**
 * Room DAO for Location rows. Every read maps the same four columns: id, type, title, parent. Both
 * write methods call assertNotSuspendingTransaction(), assertNotMainThread() and beginTransaction() before the work, and endTransaction() after it.
 */
public final class LocationDaoImpl implements LocationDao {
    /**
     * The database every adapter, statement and query here runs against; the constructor passes
     * this same instance to each adapter it builds.
     */
    public final RoomDatabase database;
    /**
     * Raw-typed, so its bind() receives an Object and casts it. Both insertLocations and
     * insert(Location...) use it, so a change to its slot order affects both.
     */
    public final androidx.room.EntityInsertionAdapter<Location> insertionAdapter;
    /**
     * Initialized at declaration, so it exists before the constructor body builds the adapters
     * that call it. This one instance serializes Location.Type for every write and deserializes
     * the type column for every read, so both directions must agree for a row to round-trip.
     */
    public final LocationTypeConverter typeConverter = new LocationTypeConverter();
    /**
     * Shared statement behind deleteAllLocations. Each use pairs acquire() with release(), so a
     * second concurrent caller gets a separately compiled statement instead of the cached one.
     */
    public final androidx.room.SharedSQLiteStatement deleteAllStatement;
    /**
     * Used by update(Location...); its SQL matches rows by id.
     */
    public final androidx.room.EntityDeletionOrUpdateAdapter<Location> updateAdapter;
    /**
     * Used by delete(Location...); its SQL matches rows by id.
     */
    public final androidx.room.EntityDeletionOrUpdateAdapter<Location> deletionAdapter;

    /**
     * Builds each adapter once. Room compiles their SQL from createQuery() when a statement is
     * first acquired, not here.
     */
    public LocationDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        new AtomicBoolean(false);
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-579136365456335L);
            }
            @Override
            public void bind(SupportSQLiteStatement statement, Object obj) {
                // Any object other than a Location fails here with ClassCastException; the raw
                // adapter type gives no compile-time check.
                Location location = (Location) obj;
                // Slots 1 to 4 are id, type, title and parent, the same order the update adapter
                // and the readers use. The id goes in as a primitive long, so it is always
                // present, and the type goes in as the converter's String form.
                statement.bindLong(1, location.getId());
                Location.Type type = location.getType();
                LocationTypeConverter locationTypeConverter = LocationDaoImpl.this.typeConverter;
                statement.bindString(2, locationTypeConverter.serialize(type));
                // A null title binds SQL NULL instead of reaching bindString, which on Android
                // does not accept null.
                if (location.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, location.getTitle());
                }
                // parent is a boxed Long, and null means no parent. Example: Location(3, t, "A",
                // null) binds 3, the serialized form of t, 'A' and NULL.
                if (location.getParent() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, location.getParent());
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Room calls createQuery() whenever acquire() must compile a fresh statement, and the
        // String it returns is the SQL that runs.
        this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                StringDecoder.decode(-580038308588495L);
                return StringDecoder.decode(-580128502901711L);
            }
        };
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Location>(roomDatabase) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint violation abort this statement and throw. A
                // Location whose id matches no row changes zero rows and raises nothing.
                return "UPDATE OR ABORT `Location` SET `id` = ?,`type` = ?,`title` = ?,`parent` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Location location) {
                // Slots 1 to 4 mirror the insert bind, with the same null handling for title and
                // parent.
                statement.bindLong(1, location.getId());
                statement.bindString(2, typeConverter.serialize(location.getType()));
                if (location.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, location.getTitle());
                }
                if (location.getParent() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, location.getParent());
                }
                // Slot 5 is the WHERE id and comes from the same getter as slot 1, so an update
                // never changes a row's id. Example: Location(7, t, "B", 2) runs SET id=7,
                // type=serialized t, title='B', parent=2 WHERE id=7.
                statement.bindLong(5, location.getId());
            }
        };
        this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Location>(roomDatabase) {
            @Override
            public String createQuery() {
                // Only the primary key selects the row to delete.
                return "DELETE FROM `Location` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Location location) {
                // Only the id is read. The type, title and parent of the passed Location play no
                // part, so a stale copy still deletes the row that has its id.
                statement.bindLong(1, location.getId());
            }
        };
    }

    /**
     * Lazy: the returned Single reads nothing until subscribed. Each subscription runs call()
     * again with the same bound query and builds a fresh list.
     */
    @Override 
    public Single<List<Location>> observeLocationsByPoll(long j) {
        // j reaches the query only through this helper call, and this method binds no slot of its
        // own afterwards.
        final RoomSQLiteQuery w = BoundQueryHelper.createQueryWithValues(-602105850555343L, -602277649247183L, 1, 1, j);
        // Raw Callable, so call() is typed to return Object; what it returns is the ArrayList of
        // Location built below.
        Callable<List<Location>> callable = new Callable() {
            @Override
            public Object call() throws Exception {
                // Each run opens its own cursor. false tells DBUtil not to copy the cursor, and
                // null passes no cancellation signal.
                Cursor _query = DBUtil.query(LocationDaoImpl.this.database, w, false, null);
                try {
                    // Columns read in order: id, type, title, parent
                    int _columnIndex = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-578191472651215L));
                    int _columnIndex2 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-578204357553103L));
                    int _columnIndex3 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-578225832389583L));
                    int _columnIndex4 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-578251602193359L));
                    // Sized to the row count so the list does not grow while filling. Zero rows
                    // give an empty list, which the Single emits as a normal result rather than an
                    // error.
                    ArrayList arrayList = new ArrayList(_query.getCount());
                    while (_query.moveToNext()) {
                        // id is read as a primitive long. The other three columns are nullable, so
                        // each is checked with isNull first.
                        long j = _query.getLong(_columnIndex);
                        Long parent = null;
                        String string = _query.isNull(_columnIndex2) ? null : _query.getString(_columnIndex2);
                        // A NULL type column reaches deserialize() as null; the value that comes
                        // back for null depends on LocationTypeConverter.
                        Location.Type deserialize = LocationDaoImpl.this.typeConverter.deserialize(string);
                        String string2 = _query.isNull(_columnIndex3) ? null : _query.getString(_columnIndex3);
                        // parent stays null unless the column holds a value, which keeps a missing
                        // parent distinct from a parent id of 0.
                        if (!_query.isNull(_columnIndex4)) {
                            parent = Long.valueOf(_query.getLong(_columnIndex4));
                        }
                        // Rows enter the list in cursor order. The same loop repeats in every
                        // observe method below and in readLocations, so a column change must be
                        // made in each of them.
                        arrayList.add(new Location(j, deserialize, string2, parent));
                    }
                    return arrayList;
                } finally {
                    // Runs on every exit from call(), including an IllegalArgumentException from
                    // getColumnIndexOrThrow, so no cursor outlives one run.
                    _query.close();
                }
            }

            @Override 
            public void finalize() {
                // finalize runs only when the garbage collector reclaims this callable, at no
                // fixed time and possibly never. So w.release() is not tied to the cursor closing, and
                // every run of call() before then reuses the same w with the values bound above.
                w.release();
            }
        };
        // No scheduler is set here, so call() runs on whatever thread subscribes to the Single.
        return androidx.room.RxRoom.createSingle(callable);
    }

    /**
     * The only read here that runs immediately. It binds, queries and builds the list on the
     * calling thread, and it returns the query before the method returns.
     */
    @Override 
    public List<Location> getLocationsByPollAndName(long j, String str) {
        RoomSQLiteQuery w = QueryHelper.createQuery(-608101624900559L, -608453812218831L, 2);
        // Slot 1 takes str, or SQL NULL when str is null.
        if (str == null) {
            w.bindNull(1);
        } else {
            w.bindString(1, str);
        }
        // Slot 2 takes j. Slot numbers follow the placeholders of the SQL that
        // QueryHelper.createQuery was given with the count 2.
        w.bindLong(2, j);
        // Checked before the cursor opens, as in the write methods, because this query runs
        // directly on the caller's thread.
        database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(database, w, false, null);
        try {
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(-608805999537103L));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(-608818884438991L));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(-608840359275471L));
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(-608866129079247L));
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long j2 = query.getLong(columnIndexOrThrow5);
                Long parent = null;
                String string = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                Location.Type deserialize = this.typeConverter.deserialize(string);
                String string2 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                if (!query.isNull(columnIndexOrThrow8)) {
                    parent = Long.valueOf(query.getLong(columnIndexOrThrow8));
                }
                // Same mapping as the observe readers: a primitive id, a converted type, and a
                // nullable title and parent.
                arrayList.add(new Location(j2, deserialize, string2, parent));
            }
            return arrayList;
        } finally {
            // The cursor closes first and w.release() follows in the same finally. Unlike the observe
            // methods, this happens on every exit, including an exception.
            query.close();
            w.release();
        }
    }

    /**
     * Order matters: assertNotSuspendingTransaction(), then assertNotMainThread() and beginTransaction(), then the update. setTransactionSuccessful() is reached only when the update
     * returns, and endTransaction() runs on both paths.
     */
    @Override 
    public void deleteAllLocations() {
        database.assertNotSuspendingTransaction();
        // acquire() hands out the cached statement when it is free, and compiles a separate one
        // when another caller holds it.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            // If executeUpdate throws, setTransactionSuccessful() is skipped. The catch runs endTransaction() and then release(statement),
            // and rethrows the same Throwable unchanged.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable throwable) {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
            throw throwable;
        }
        // On success, endTransaction() runs after setTransactionSuccessful(), and the flag reset below replaces the release(statement) call
        // used on the failure path.
        this.database.endTransaction();
        // Unlock the shared statement so it can be acquired again
        androidx.room.SharedSQLiteStatement deleteStatement = this.deleteAllStatement;
        // The flag is reset only when statement is the same object it caches. Any other
        // statement leaves the flag unchanged.
        deleteStatement.release(statement);
    }

    /**
     * setTransactionSuccessful() is reached only if insert(list) returns normally. The finally runs endTransaction() on both success and
     * failure. An empty list is passed to insert unchanged.
     */
    @Override 
    public void insertLocations(List<Location> list) {
        // Checked first, so a call made from inside a suspending transaction fails before any
        // transaction opens or any row is bound.
        this.database.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            // The whole list goes through the adapter between beginTransaction() and setTransactionSuccessful(), so every row binds
            // through bind() above.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The argument is bound before the callable is built, so its value is fixed when this method
     * is called, not when the Single is subscribed.
     */
    @Override 
    public Single<List<Location>> observeLocationsByCode(String str) {
        final RoomSQLiteQuery w = QueryHelper.createQuery(-603080808131535L, -603368570940367L, 1);
        // A null str binds SQL NULL in slot 1.
        if (str == null) {
            w.bindNull(1);
        } else {
            w.bindString(1, str);
        }
        Callable<List<Location>> callable = new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor _query = DBUtil.query(LocationDaoImpl.this.database, w, false, null);
                try {
                    int _columnIndex = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-578900142255055L));
                    int _columnIndex2 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-578913027156943L));
                    int _columnIndex3 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-578934501993423L));
                    int _columnIndex4 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-578960271797199L));
                    ArrayList arrayList = new ArrayList(_query.getCount());
                    while (_query.moveToNext()) {
                        long j = _query.getLong(_columnIndex);
                        Long parent = null;
                        String string = _query.isNull(_columnIndex2) ? null : _query.getString(_columnIndex2);
                        Location.Type deserialize = LocationDaoImpl.this.typeConverter.deserialize(string);
                        String string2 = _query.isNull(_columnIndex3) ? null : _query.getString(_columnIndex3);
                        if (!_query.isNull(_columnIndex4)) {
                            parent = Long.valueOf(_query.getLong(_columnIndex4));
                        }
                        arrayList.add(new Location(j, deserialize, string2, parent));
                    }
                    return arrayList;
                } finally {
                    _query.close();
                }
            }

            @Override 
            public void finalize() {
                w.release();
            }
        };
        return androidx.room.RxRoom.createSingle(callable);
    }

    /**
     * Slots 2 and 3 are bound here. The helper call receives 3, 1 and j, and this method binds
     * nothing in slot 1 itself.
     */
    @Override 
    public Single<List<Location>> observeLocationsByFilter(String str, String str2, long j) {
        final RoomSQLiteQuery w = BoundQueryHelper.createQueryWithValues(-597621904698319L, -599863877626831L, 3, 1, j);
        // str2, the second parameter, goes to slot 2, as SQL NULL when it is null.
        if (str2 == null) {
            w.bindNull(2);
        } else {
            w.bindString(2, str2);
        }
        // str, the first parameter, fills slot 3, so parameter order and slot order differ in this
        // method.
        w.bindString(3, str);
        Callable<List<Location>> callable = new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor _query = DBUtil.query(LocationDaoImpl.this.database, w, false, null);
                try {
                    int _columnIndex = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-577955249449935L));
                    int _columnIndex2 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-577968134351823L));
                    int _columnIndex3 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-577989609188303L));
                    int _columnIndex4 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-578015378992079L));
                    ArrayList arrayList = new ArrayList(_query.getCount());
                    while (_query.moveToNext()) {
                        long j = _query.getLong(_columnIndex);
                        Long parent = null;
                        String string = _query.isNull(_columnIndex2) ? null : _query.getString(_columnIndex2);
                        Location.Type deserialize = LocationDaoImpl.this.typeConverter.deserialize(string);
                        String string2 = _query.isNull(_columnIndex3) ? null : _query.getString(_columnIndex3);
                        if (!_query.isNull(_columnIndex4)) {
                            parent = Long.valueOf(_query.getLong(_columnIndex4));
                        }
                        arrayList.add(new Location(j, deserialize, string2, parent));
                    }
                    return arrayList;
                } finally {
                    _query.close();
                }
            }

            @Override 
            public void finalize() {
                w.release();
            }
        };
        return androidx.room.RxRoom.createSingle(callable);
    }

    @Override 
    public Single<List<Location>> observeLocationsById(Long l) {
        final RoomSQLiteQuery w = QueryHelper.createQuery(-585862284241871L, -587704825211855L, 1);
        // When l is null, slot 1 binds SQL NULL; otherwise l is unboxed into bindLong.
        if (l == null) {
            w.bindNull(1);
        } else {
            w.bindLong(1, l.longValue());
        }
        Callable<List<Location>> callable = new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor _query = DBUtil.query(LocationDaoImpl.this.database, w, false, null);
                try {
                    int _columnIndex = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-577010356644815L));
                    int _columnIndex2 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-577023241546703L));
                    int _columnIndex3 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-577044716383183L));
                    int _columnIndex4 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-577070486186959L));
                    ArrayList arrayList = new ArrayList(_query.getCount());
                    while (_query.moveToNext()) {
                        long j = _query.getLong(_columnIndex);
                        Long parent = null;
                        String string = _query.isNull(_columnIndex2) ? null : _query.getString(_columnIndex2);
                        Location.Type deserialize = LocationDaoImpl.this.typeConverter.deserialize(string);
                        String string2 = _query.isNull(_columnIndex3) ? null : _query.getString(_columnIndex3);
                        if (!_query.isNull(_columnIndex4)) {
                            parent = Long.valueOf(_query.getLong(_columnIndex4));
                        }
                        arrayList.add(new Location(j, deserialize, string2, parent));
                    }
                    return arrayList;
                } finally {
                    _query.close();
                }
            }

            @Override 
            public void finalize() {
                w.release();
            }
        };
        return androidx.room.RxRoom.createSingle(callable);
    }

    /**
     * Builds SQL whose IN list has one placeholder per id, so the query's argument count follows
     * the list size.
     */
    @Override 
    public Single<List<Location>> observeLocationsByIds(List<Long> list) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-595641924774863L));
        sb.append(StringDecoder.decode(-595650514709455L));
        sb.append(StringDecoder.decode(-595805133532111L));
        sb.append(StringDecoder.decode(-595813723466703L));
        sb.append(StringDecoder.decode(-595878147976143L));
        sb.append(StringDecoder.decode(-595886737910735L));
        sb.append(StringDecoder.decode(-596122961112015L));
        sb.append(StringDecoder.decode(-596131551046607L));
        sb.append(StringDecoder.decode(-596268990000079L));
        sb.append(StringDecoder.decode(-596277579934671L));
        // size is read once and feeds both the placeholders and the acquire() count, so the two
        // always match.
        int size = list.size();
        // Appends size placeholders separated by commas: three ids give ?,?,? and an empty list
        // appends nothing.
        StringUtil.appendPlaceholders(sb, size);
        sb.append(StringDecoder.decode(-596410723920847L));
        sb.append(StringDecoder.decode(-596423608822735L));
        sb.append(StringDecoder.decode(-596432198757327L));
        sb.append(StringDecoder.decode(-596548162874319L));
        sb.append(StringDecoder.decode(-596556752808911L));
        sb.append(StringDecoder.decode(-596810155879375L));
        sb.append(StringDecoder.decode(-596818745813967L));
        sb.append(StringDecoder.decode(-596960479734735L));
        sb.append(StringDecoder.decode(-596969069669327L));
        sb.append(StringDecoder.decode(-597102213655503L));
        sb.append(StringDecoder.decode(-597110803590095L));
        sb.append(StringDecoder.decode(-597316962020303L));
        sb.append(StringDecoder.decode(-597325551954895L));
        sb.append(StringDecoder.decode(-597389976464335L));
        sb.append(StringDecoder.decode(-597398566398927L));
        sb.append(StringDecoder.decode(-597484465744847L));
        sb.append(StringDecoder.decode(-597493055679439L));
        sb.append(StringDecoder.decode(-597591839927247L));
        sb.append(StringDecoder.decode(-597600429861839L));
        // acquire() takes a pooled query with room for size arguments; + 0 means the query binds
        // nothing besides the ids.
        final RoomSQLiteQuery w = RoomSQLiteQuery.acquire(sb.toString(), size + 0);
        // SQLite numbers slots from 1, so the first id goes to slot 1 and the last to slot size.
        int i = 1;
        for (Long l : list) {
            // Worked case: [5, null, 9] binds 5 to slot 1, NULL to slot 2 and 9 to slot 3, in
            // iteration order.
            if (l == null) {
                w.bindNull(i);
            } else {
                w.bindLong(i, l.longValue());
            }
            i++;
        }
        // Every id was copied into a slot above, so later changes to the caller's list do not
        // reach this query.
        Callable<List<Location>> callable = new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor _query = DBUtil.query(LocationDaoImpl.this.database, w, false, null);
                try {
                    int _columnIndex = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-577719026248655L));
                    int _columnIndex2 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-577731911150543L));
                    int _columnIndex3 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-577753385987023L));
                    int _columnIndex4 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-577779155790799L));
                    ArrayList arrayList = new ArrayList(_query.getCount());
                    while (_query.moveToNext()) {
                        long j = _query.getLong(_columnIndex);
                        Long parent = null;
                        String string = _query.isNull(_columnIndex2) ? null : _query.getString(_columnIndex2);
                        Location.Type deserialize = LocationDaoImpl.this.typeConverter.deserialize(string);
                        String string2 = _query.isNull(_columnIndex3) ? null : _query.getString(_columnIndex3);
                        if (!_query.isNull(_columnIndex4)) {
                            parent = Long.valueOf(_query.getLong(_columnIndex4));
                        }
                        arrayList.add(new Location(j, deserialize, string2, parent));
                    }
                    return arrayList;
                } finally {
                    _query.close();
                }
            }

            @Override 
            public void finalize() {
                w.release();
            }
        };
        return androidx.room.RxRoom.createSingle(callable);
    }

    /**
     * Built the same way as observeLocationsByIds, with its own SQL fragments around the
     * placeholders; only that text differs.
     */
    @Override 
    public Single<List<Location>> observeActiveLocationsByIds(List<Long> list) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-593661944851407L));
        sb.append(StringDecoder.decode(-593670534785999L));
        sb.append(StringDecoder.decode(-593825153608655L));
        sb.append(StringDecoder.decode(-593833743543247L));
        sb.append(StringDecoder.decode(-593898168052687L));
        sb.append(StringDecoder.decode(-593906757987279L));
        sb.append(StringDecoder.decode(-594142981188559L));
        sb.append(StringDecoder.decode(-594151571123151L));
        sb.append(StringDecoder.decode(-594289010076623L));
        sb.append(StringDecoder.decode(-594297600011215L));
        int size = list.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(StringDecoder.decode(-594430743997391L));
        sb.append(StringDecoder.decode(-594443628899279L));
        sb.append(StringDecoder.decode(-594452218833871L));
        sb.append(StringDecoder.decode(-594568182950863L));
        sb.append(StringDecoder.decode(-594576772885455L));
        sb.append(StringDecoder.decode(-594830175955919L));
        sb.append(StringDecoder.decode(-594838765890511L));
        sb.append(StringDecoder.decode(-594980499811279L));
        sb.append(StringDecoder.decode(-594989089745871L));
        sb.append(StringDecoder.decode(-595122233732047L));
        sb.append(StringDecoder.decode(-595130823666639L));
        sb.append(StringDecoder.decode(-595336982096847L));
        sb.append(StringDecoder.decode(-595345572031439L));
        sb.append(StringDecoder.decode(-595409996540879L));
        sb.append(StringDecoder.decode(-595418586475471L));
        sb.append(StringDecoder.decode(-595504485821391L));
        sb.append(StringDecoder.decode(-595513075755983L));
        sb.append(StringDecoder.decode(-595611860003791L));
        sb.append(StringDecoder.decode(-595620449938383L));
        // The argument count again equals list.size(), and a null element binds NULL in its slot.
        final RoomSQLiteQuery w = RoomSQLiteQuery.acquire(sb.toString(), size + 0);
        int i = 1;
        for (Long l : list) {
            if (l == null) {
                w.bindNull(i);
            } else {
                w.bindLong(i, l.longValue());
            }
            i++;
        }
        Callable<List<Location>> callable = new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor _query = DBUtil.query(LocationDaoImpl.this.database, w, false, null);
                try {
                    int _columnIndex = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-577482803047375L));
                    int _columnIndex2 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-577495687949263L));
                    int _columnIndex3 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-577517162785743L));
                    int _columnIndex4 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-577542932589519L));
                    ArrayList arrayList = new ArrayList(_query.getCount());
                    while (_query.moveToNext()) {
                        long j = _query.getLong(_columnIndex);
                        Long parent = null;
                        String string = _query.isNull(_columnIndex2) ? null : _query.getString(_columnIndex2);
                        Location.Type deserialize = LocationDaoImpl.this.typeConverter.deserialize(string);
                        String string2 = _query.isNull(_columnIndex3) ? null : _query.getString(_columnIndex3);
                        if (!_query.isNull(_columnIndex4)) {
                            parent = Long.valueOf(_query.getLong(_columnIndex4));
                        }
                        arrayList.add(new Location(j, deserialize, string2, parent));
                    }
                    return arrayList;
                } finally {
                    _query.close();
                }
            }

            @Override 
            public void finalize() {
                w.release();
            }
        };
        return androidx.room.RxRoom.createSingle(callable);
    }

    @Override 
    public Single<List<Location>> observeLocationsByName(String str) {
        final RoomSQLiteQuery w = QueryHelper.createQuery(-581597381716943L, -581764885441487L, 1);
        // One text argument: str, or SQL NULL in slot 1 when str is null.
        if (str == null) {
            w.bindNull(1);
        } else {
            w.bindString(1, str);
        }
        Callable<List<Location>> callable = new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor _query = DBUtil.query(LocationDaoImpl.this.database, w, false, null);
                try {
                    int _columnIndex = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-580454920416207L));
                    int _columnIndex2 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-580467805318095L));
                    int _columnIndex3 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-580489280154575L));
                    int _columnIndex4 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-580515049958351L));
                    ArrayList arrayList = new ArrayList(_query.getCount());
                    while (_query.moveToNext()) {
                        long j = _query.getLong(_columnIndex);
                        Long parent = null;
                        String string = _query.isNull(_columnIndex2) ? null : _query.getString(_columnIndex2);
                        Location.Type deserialize = LocationDaoImpl.this.typeConverter.deserialize(string);
                        String string2 = _query.isNull(_columnIndex3) ? null : _query.getString(_columnIndex3);
                        if (!_query.isNull(_columnIndex4)) {
                            parent = Long.valueOf(_query.getLong(_columnIndex4));
                        }
                        arrayList.add(new Location(j, deserialize, string2, parent));
                    }
                    return arrayList;
                } finally {
                    _query.close();
                }
            }

            @Override 
            public void finalize() {
                w.release();
            }
        };
        return androidx.room.RxRoom.createSingle(callable);
    }

    /**
     * The SQL text is a prefix constant, then one placeholder per id. The builder and a second
     * constant then go to DialogHelpersKt.appendConstant, and the String it returns becomes the
     * query.
     */
    @Override 
    public Single<List<Location>> observeLocationsByGroupIds(List<Long> list) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-581425583025103L));
        int size = list.size();
        StringUtil.appendPlaceholders(sb, size);
        final RoomSQLiteQuery w = RoomSQLiteQuery.acquire(DialogHelpersKt.appendConstant(-581584496815055L, sb), size + 0);
        int i = 1;
        // Binds the ids to slots 1 to size in list order, as in observeLocationsByIds.
        for (Long l : list) {
            if (l == null) {
                w.bindNull(i);
            } else {
                w.bindLong(i, l.longValue());
            }
            i++;
        }
        Callable<List<Location>> callable = new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor _query = DBUtil.query(LocationDaoImpl.this.database, w, false, null);
                try {
                    int _columnIndex = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-580218697214927L));
                    int _columnIndex2 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-580231582116815L));
                    int _columnIndex3 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-580253056953295L));
                    int _columnIndex4 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-580278826757071L));
                    ArrayList arrayList = new ArrayList(_query.getCount());
                    while (_query.moveToNext()) {
                        long j = _query.getLong(_columnIndex);
                        Long parent = null;
                        String string = _query.isNull(_columnIndex2) ? null : _query.getString(_columnIndex2);
                        Location.Type deserialize = LocationDaoImpl.this.typeConverter.deserialize(string);
                        String string2 = _query.isNull(_columnIndex3) ? null : _query.getString(_columnIndex3);
                        if (!_query.isNull(_columnIndex4)) {
                            parent = Long.valueOf(_query.getLong(_columnIndex4));
                        }
                        arrayList.add(new Location(j, deserialize, string2, parent));
                    }
                    return arrayList;
                } finally {
                    _query.close();
                }
            }

            @Override 
            public void finalize() {
                w.release();
            }
        };
        return androidx.room.RxRoom.createSingle(callable);
    }

    /**
     * Same shape as observeLocationsByGroupIds, with its own prefix and appended constant.
     */
    @Override 
    public Single<List<Location>> observeLocationsByPollIds(List<Long> list) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-602449447939023L));
        int size = list.size();
        StringUtil.appendPlaceholders(sb, size);
        // An empty list acquires a query with zero arguments, and the loop below binds nothing.
        final RoomSQLiteQuery w = RoomSQLiteQuery.acquire(DialogHelpersKt.appendConstant(-602625541598159L, sb), size + 0);
        int i = 1;
        for (Long l : list) {
            if (l == null) {
                w.bindNull(i);
            } else {
                w.bindLong(i, l.longValue());
            }
            i++;
        }
        Callable<List<Location>> callable = new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor _query = DBUtil.query(LocationDaoImpl.this.database, w, false, null);
                try {
                    int _columnIndex = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-578427695852495L));
                    int _columnIndex2 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-578440580754383L));
                    int _columnIndex3 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-578462055590863L));
                    int _columnIndex4 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-578487825394639L));
                    ArrayList arrayList = new ArrayList(_query.getCount());
                    while (_query.moveToNext()) {
                        long j = _query.getLong(_columnIndex);
                        Long parent = null;
                        String string = _query.isNull(_columnIndex2) ? null : _query.getString(_columnIndex2);
                        Location.Type deserialize = LocationDaoImpl.this.typeConverter.deserialize(string);
                        String string2 = _query.isNull(_columnIndex3) ? null : _query.getString(_columnIndex3);
                        if (!_query.isNull(_columnIndex4)) {
                            parent = Long.valueOf(_query.getLong(_columnIndex4));
                        }
                        arrayList.add(new Location(j, deserialize, string2, parent));
                    }
                    return arrayList;
                } finally {
                    _query.close();
                }
            }

            @Override 
            public void finalize() {
                w.release();
            }
        };
        return androidx.room.RxRoom.createSingle(callable);
    }

    /**
     * The parameters bind in reverse: str2 fills slot 1 and str fills slot 2. Swapping the
     * arguments at a call site changes which value each placeholder sees.
     */
    @Override 
    public Single<List<Location>> observeLocationsByCodeAndName(String str, String str2) {
        final RoomSQLiteQuery w = QueryHelper.createQuery(-602634131532751L, -602857469832143L, 2);
        if (str2 == null) {
            w.bindNull(1);
        } else {
            w.bindString(1, str2);
        }
        w.bindString(2, str);
        Callable<List<Location>> callable = new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor _query = DBUtil.query(LocationDaoImpl.this.database, w, false, null);
                try {
                    int _columnIndex = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-578663919053775L));
                    int _columnIndex2 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-578676803955663L));
                    int _columnIndex3 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-578698278792143L));
                    int _columnIndex4 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-578724048595919L));
                    ArrayList arrayList = new ArrayList(_query.getCount());
                    while (_query.moveToNext()) {
                        long j = _query.getLong(_columnIndex);
                        Long parent = null;
                        String string = _query.isNull(_columnIndex2) ? null : _query.getString(_columnIndex2);
                        Location.Type deserialize = LocationDaoImpl.this.typeConverter.deserialize(string);
                        String string2 = _query.isNull(_columnIndex3) ? null : _query.getString(_columnIndex3);
                        if (!_query.isNull(_columnIndex4)) {
                            parent = Long.valueOf(_query.getLong(_columnIndex4));
                        }
                        arrayList.add(new Location(j, deserialize, string2, parent));
                    }
                    return arrayList;
                } finally {
                    _query.close();
                }
            }

            @Override 
            public void finalize() {
                w.release();
            }
        };
        return androidx.room.RxRoom.createSingle(callable);
    }

    @Override 
    public Single<List<Location>> observeLocationsByIdAndName(Long l, String str) {
        final RoomSQLiteQuery w = QueryHelper.createQuery(-589547366181839L, -591604655516623L, 2);
        // l fills slot 1 and str fills slot 2, in parameter order, each as SQL NULL when null.
        if (l == null) {
            w.bindNull(1);
        } else {
            w.bindLong(1, l.longValue());
        }
        if (str == null) {
            w.bindNull(2);
        } else {
            w.bindString(2, str);
        }
        Callable<List<Location>> callable = new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor _query = DBUtil.query(LocationDaoImpl.this.database, w, false, null);
                try {
                    int _columnIndex = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-577246579846095L));
                    int _columnIndex2 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-577259464747983L));
                    int _columnIndex3 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-577280939584463L));
                    int _columnIndex4 = CursorUtil.getColumnIndexOrThrow(_query, StringDecoder.decode(-577306709388239L));
                    ArrayList arrayList = new ArrayList(_query.getCount());
                    while (_query.moveToNext()) {
                        long j = _query.getLong(_columnIndex);
                        Long parent = null;
                        String string = _query.isNull(_columnIndex2) ? null : _query.getString(_columnIndex2);
                        Location.Type deserialize = LocationDaoImpl.this.typeConverter.deserialize(string);
                        String string2 = _query.isNull(_columnIndex3) ? null : _query.getString(_columnIndex3);
                        if (!_query.isNull(_columnIndex4)) {
                            parent = Long.valueOf(_query.getLong(_columnIndex4));
                        }
                        arrayList.add(new Location(j, deserialize, string2, parent));
                    }
                    return arrayList;
                } finally {
                    _query.close();
                }
            }

            @Override 
            public void finalize() {
                w.release();
            }
        };
        return androidx.room.RxRoom.createSingle(callable);
    }

    @Override
    public void insert(Location... locations) {
        // Passes the adapter call to DaoSupport.inTransaction together with this database. The
        // adapter binds each Location through the insert bind() above, in array order.
        DaoSupport.inTransaction(this.database, () -> this.insertionAdapter.insert(locations));
    }

    @Override
    public void update(Location... locations) {
        // handleMultiple runs the update once for each Location in the array, and each one is
        // matched by its own id through slot 5.
        DaoSupport.inTransaction(this.database, () -> this.updateAdapter.handleMultiple(locations));
    }

    @Override
    public void delete(Location... locations) {
        // handleMultiple deletes each passed Location by its id; an id with no row changes
        // nothing.
        DaoSupport.inTransaction(this.database, () -> this.deletionAdapter.handleMultiple(locations));
    }

    // The type queries take the type as stored: the JSON text of the enum constant, quotes included.
    @Override
    public Single<List<Location>> searchByType(String query, String type) {
        // The arguments follow the placeholders, type first and then query, though the parameters
        // arrive in the other order. query reaches LIKE as given, with no wildcards added: 'park'
        // matches only that exact title (ignoring ASCII case), while '%park%' matches any title
        // that contains it.
        return observeLocations("SELECT * FROM `Location` WHERE `type` = ? AND `title` LIKE ?", type, query);
    }

    @Override
    public Single<List<Location>> searchByTypeInParent(String query, String type, long parentId) {
        // Three arguments in SQL order: type, then query, then parentId. Only direct children of
        // parentId can match.
        return observeLocations("SELECT * FROM `Location` WHERE `type` = ? AND `title` LIKE ? AND `parent` = ?", type, query, parentId);
    }

    @Override
    public Single<List<Location>> getChildsOfType(long parentId, String type) {
        // parentId binds before type, matching the order of the conditions in the WHERE clause.
        return observeLocations("SELECT * FROM `Location` WHERE `parent` = ? AND `type` = ?", parentId, type);
    }

    @Override
    public Single<List<Location>> getByType(String type) {
        // = compares the stored type text exactly and does no pattern matching.
        return observeLocations("SELECT * FROM `Location` WHERE `type` = ?", type);
    }

    /** Every location below the parent, at any depth. */
    @Override
    public Single<List<Location>> getAllUnder(long parentId) {
        // The anchor picks the direct children of parentId, and each recursive step adds rows
        // whose parent is already in under. UNION drops ids already collected, so a cycle in
        // parent links ends the recursion. Example: rows 2 (parent 1), 3 (parent 2) and 4 (parent
        // 9) give 2 and then 3 for getAllUnder(1); row 4 and row 1 itself are left out.
        return observeLocations("WITH RECURSIVE `under`(`id`) AS (SELECT `id` FROM `Location` WHERE `parent` = ?"
                + " UNION SELECT `Location`.`id` FROM `Location` JOIN `under` ON `Location`.`parent` = `under`.`id`)"
                + " SELECT * FROM `Location` WHERE `id` IN (SELECT `id` FROM `under`)", parentId);
    }

    /** The direct children of the given locations. */
    @Override
    public Single<List<Location>> observeNearestChildsByIds(List<Long> ids) {
        // ids.toArray() is an Object[], so Java passes it as the varargs array itself. Each id
        // becomes its own argument, in list order, rather than one array argument.
        return observeLocations(DaoSupport.inIds("SELECT * FROM `Location` WHERE `parent` IN (", ids.size(), ")"), ids.toArray());
    }

    @Override
    public Single<List<Location>> search(String query) {
        // LIKE on title alone, across every type and parent; the caller supplies any wildcards.
        return observeLocations("SELECT * FROM `Location` WHERE `title` LIKE ?", query);
    }

    /** The children of the parent, read again after each change of the table. */
    @Override
    public io.reactivex.Flowable<List<Location>> getChildrenAsFlowableNoFilter(long parentId) {
        // false keeps each rerun outside a transaction. One callable, and so one bound query,
        // serves the first read and every rerun after the Location table changes.
        return androidx.room.RxRoom.createFlowable(this.database, false, new String[]{"Location"},
                locationsOf(DaoSupport.bindQuery("SELECT * FROM `Location` WHERE `parent` = ?", parentId)));
    }

    /** A Room single of the locations the SQL selects with these values bound in order. */
    private Single<List<Location>> observeLocations(String sql, Object... args) {
        // DaoSupport.bindQuery runs now, but readLocations runs only when the Single is
        // subscribed, once for each subscription.
        return androidx.room.RxRoom.createSingle(locationsOf(DaoSupport.bindQuery(sql, args)));
    }

    /** Reads the query's locations on each call; the query goes back to the pool with the callable. */
    private Callable<List<Location>> locationsOf(final androidx.room.RoomSQLiteQuery query) {
        // Releasing the query inside call() would return it to Room's pool while later
        // subscriptions or Flowable reruns still read it. So the release is left to finalize(),
        // which runs when the callable itself is collected.
        return new Callable<List<Location>>() {
            @Override
            public List<Location> call() {
                return readLocations(query);
            }

            @Override
            public void finalize() {
                query.release();
            }
        };
    }

    /**
     * Finds columns by literal name rather than by position, so SELECT * works whatever the
     * table's column order. A missing column throws IllegalArgumentException from
     * getColumnIndexOrThrow before any row is read.
     */
    private List<Location> readLocations(androidx.room.RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
            // Presized to the row count; no rows give an empty list, never null.
            List<Location> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                // The ternary boxes the value, so a NULL parent stays null instead of becoming 0.
                Long parent = cursor.isNull(parentIndex) ? null : cursor.getLong(parentIndex);
                // id is read with no NULL check, and type passes through the same converter the
                // writes use.
                result.add(new Location(cursor.getLong(idIndex), typeConverter.deserialize(type), title, parent));
            }
            return result;
        } finally {
            // Closes the cursor on every exit. The query is not released here, because locationsOf
            // owns its release.
            cursor.close();
        }
    }
}
