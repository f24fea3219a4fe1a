/*
 * Reads and writes flats, flat changes, flat polls and flat poll changes through Room on SQLite,
 * and pairs each flat or poll row with its change row in FlatExt and FlatPollExt results. The
 * constructor prepares insertion, deletion and update adapters whose bind methods copy entity
 * getters into numbered statement positions, and each write method runs one or two adapter calls
 * inside a transaction. Most readers run a pooled RoomSQLiteQuery, gather every row id into a
 * LongSparseArray, let loadFlatChanges or loadFlatPollChanges fill it with matching change rows,
 * then rewind and build one result per row. Observing methods wrap the same read in a callable
 * that RxRoom or CoroutinesRoom reruns when the named tables change, and they release the query
 * only in finalize. SQL text and column names come from StringDecoder.decode.
 */
package com.quadatro.core.data.db;

import androidx.room.util.StringUtil;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadatro.core.data.model.FlatExt;
import com.quadatro.core.data.model.FlatPollExt;
import com.quadatro.core.data.model.surveySubjects.Answer;
import com.quadatro.core.data.model.surveySubjects.Flat;
import com.quadatro.core.data.model.surveySubjects.FlatChanges;
import com.quadatro.core.data.model.surveySubjects.FlatPoll;
import com.quadatro.core.data.model.surveySubjects.FlatPollChanges;

import io.reactivex.Single;
import kotlinx.coroutines.flow.Flow;
import strings.StringDecoder;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every field is final and assigned in the constructor, so the instance holds no per-call state;
 * queries, cursors and id maps live only inside each method.
 */
public final class FlatRoomDao implements FlatDao {
    /**
     * One converter shared by every poll adapter and every poll reader. serialize turns a
     * List<Answer> into the text bound at position 5, and deserialize turns that column's text, or
     * null when the column is NULL, back into a list.
     */
    public final AnswerListConverter answerConverter = new AnswerListConverter();
    /**
     * Shared by all adapters, queries and transactions below; it is assigned first in the
     * constructor, before any adapter is built against it.
     */
    public final RoomDatabase database;
    /**
     * Insertion adapters write all five columns of an entity. The write methods call
     * insertAndReturnId and either return or discard the row id it gives back; this one backs
     * insertFlat.
     */
    public final EntityInsertionAdapter<Flat> flatInsertionAdapter;
    /**
     * Serves both insertFlatChanges and the reinsert step of updateFlatChanges.
     */
    public final EntityInsertionAdapter<FlatChanges> flatChangesInsertionAdapter;
    /**
     * flatPollInsertionAdapter backs addFlatPoll, and flatPollChangesInsertionAdapter backs
     * insertFlatPollChanges.
     */
    public final EntityInsertionAdapter<FlatPoll> flatPollInsertionAdapter;
    public final EntityInsertionAdapter<FlatPollChanges> flatPollChangesInsertionAdapter;
    /**
     * Deletion adapters bind only the id at position 1, so which rows go depends on the id alone;
     * handle returns how many rows were affected. This one backs deleteFlat.
     */
    public final EntityDeletionOrUpdateAdapter<Flat> flatDeletionAdapter;
    /**
     * Used only as the delete half of updateFlatChanges.
     */
    public final EntityDeletionOrUpdateAdapter<FlatChanges> flatChangesDeletionAdapter;
    /**
     * Used by deleteFlatPollChanges.
     */
    public final EntityDeletionOrUpdateAdapter<FlatPollChanges> flatPollChangesDeletionAdapter;
    /**
     * Update adapters bind the five columns in insertion order and then the id again at position
     * 6, so their statement needs six placeholders. This one backs updateFlat.
     */
    public final EntityDeletionOrUpdateAdapter<Flat> flatUpdateAdapter;
    /**
     * Used by updateFlatPoll, and so also by insertFlatPoll.
     */
    public final EntityDeletionOrUpdateAdapter<FlatPoll> flatPollUpdateAdapter;
    /**
     * Used by saveFlatPollChanges.
     */
    public final EntityDeletionOrUpdateAdapter<FlatPollChanges> flatPollChangesUpdateAdapter;

    /**
     * Builds one anonymous adapter per table and operation. createQuery supplies the statement
     * text and bind fills its positions. The positions used in bind must line up with the
     * placeholders in that text, or values land in the wrong columns.
     */
    public FlatRoomDao(RoomDatabase database) {
        this.database = database;
        this.flatInsertionAdapter = new EntityInsertionAdapter<Flat>(database) {
            @Override
            public String createQuery() {
                // The statement text comes from StringDecoder.decode; Room calls createQuery when
                // it needs to compile the statement.
                return StringDecoder.decode(-477044992830415L);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Flat flat) {
                // Position order is id, localId, createdBy, number, locationId. Example: a Flat
                // with id 12, localId null, createdBy 4, number "3a" and locationId null binds 12,
                // NULL, 4, "3a", NULL.
                statement.bindLong(1, flat.getId());
                // Each nullable field gets bindNull instead of a value, since calling longValue()
                // on a null createdBy or locationId would throw NullPointerException.
                if (flat.getLocalId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, flat.getLocalId());
                }
                if (flat.getCreatedBy() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, flat.getCreatedBy().longValue());
                }
                if (flat.getNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, flat.getNumber());
                }
                if (flat.getLocationId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, flat.getLocationId().longValue());
                }
            }
        };
        // Same five positions and order as the Flat adapter, so a FlatChanges row is written
        // column for column like a Flat row.
        this.flatChangesInsertionAdapter = new EntityInsertionAdapter<FlatChanges>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-480154549152719L);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FlatChanges flatChanges) {
                statement.bindLong(1, flatChanges.getId());
                if (flatChanges.getLocalId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, flatChanges.getLocalId());
                }
                if (flatChanges.getCreatedBy() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, flatChanges.getCreatedBy().longValue());
                }
                if (flatChanges.getNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, flatChanges.getNumber());
                }
                if (flatChanges.getLocationId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, flatChanges.getLocationId().longValue());
                }
            }
        };
        // Poll position order is id, flatId, taskId, contactedBy, answers. The first three come
        // from primitive getters and are bound unconditionally; only contactedBy has a NULL
        // branch.
        this.flatPollInsertionAdapter = new EntityInsertionAdapter<FlatPoll>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-481434449406927L);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FlatPoll flatPoll) {
                statement.bindLong(1, flatPoll.getId());
                statement.bindLong(2, flatPoll.getFlatId());
                statement.bindLong(3, flatPoll.getTaskId());
                if (flatPoll.getContactedBy() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, flatPoll.getContactedBy().longValue());
                }
                // The answer list is serialized on every bind and always bound with bindString, so
                // the stored column holds the converter's text form of the whole list.
                statement.bindString(5, FlatRoomDao.this.answerConverter.serialize(flatPoll.getAnswers()));
            }
        };
        // Same layout as the poll adapter: three plain longs, a nullable contactedBy at 4 and
        // serialized answers at 5.
        this.flatPollChangesInsertionAdapter = new EntityInsertionAdapter<FlatPollChanges>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-481915485744079L);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FlatPollChanges flatPollChanges) {
                statement.bindLong(1, flatPollChanges.getId());
                statement.bindLong(2, flatPollChanges.getFlatId());
                statement.bindLong(3, flatPollChanges.getTaskId());
                if (flatPollChanges.getContactedBy() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, flatPollChanges.getContactedBy().longValue());
                }
                statement.bindString(5, FlatRoomDao.this.answerConverter.serialize(flatPollChanges.getAnswers()));
            }
        };
        // Binds nothing but the id, so a Flat with id 12 affects the same rows whatever its other
        // field values are.
        this.flatDeletionAdapter = new EntityDeletionOrUpdateAdapter<Flat>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-482383637179343L);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Flat flat) {
                statement.bindLong(1, flat.getId());
            }
        };
        // Same id-only binding as the flat deletion adapter.
        this.flatChangesDeletionAdapter = new EntityDeletionOrUpdateAdapter<FlatChanges>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-482529666067407L);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FlatChanges flatChanges) {
                statement.bindLong(1, flatChanges.getId());
            }
        };
        // Id-only binding, so any FlatPollChanges carrying the right id is enough to delete.
        this.flatPollChangesDeletionAdapter = new EntityDeletionOrUpdateAdapter<FlatPollChanges>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-482731529530319L);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FlatPollChanges flatPollChanges) {
                statement.bindLong(1, flatPollChanges.getId());
            }
        };
        // Binds positions 1 to 5 exactly like the insertion adapter, then repeats the id at 6.
        // Example: Flat id 12 puts 12 at both position 1 and position 6.
        this.flatUpdateAdapter = new EntityDeletionOrUpdateAdapter<Flat>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-482929098025935L);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Flat flat) {
                statement.bindLong(1, flat.getId());
                if (flat.getLocalId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, flat.getLocalId());
                }
                if (flat.getCreatedBy() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, flat.getCreatedBy().longValue());
                }
                if (flat.getNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, flat.getNumber());
                }
                if (flat.getLocationId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, flat.getLocationId().longValue());
                }
                // This repeated id is the sixth bound value; the compiled statement text must
                // contain a sixth placeholder for it.
                statement.bindLong(6, flat.getId());
            }
        };
        new AtomicBoolean(false);
        // Poll update: the five insertion positions, then the poll id again at position 6.
        this.flatPollUpdateAdapter = new EntityDeletionOrUpdateAdapter<FlatPoll>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-477474489560015L);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FlatPoll flatPoll) {
                statement.bindLong(1, flatPoll.getId());
                statement.bindLong(2, flatPoll.getFlatId());
                statement.bindLong(3, flatPoll.getTaskId());
                if (flatPoll.getContactedBy() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, flatPoll.getContactedBy().longValue());
                }
                statement.bindString(5, FlatRoomDao.this.answerConverter.serialize(flatPoll.getAnswers()));
                statement.bindLong(6, flatPoll.getId());
            }
        };
        // Same six-position layout for FlatPollChanges, with the serialized answers at 5 and the
        // id repeated at 6.
        this.flatPollChangesUpdateAdapter = new EntityDeletionOrUpdateAdapter<FlatPollChanges>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-477964115831759L);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FlatPollChanges flatPollChanges) {
                statement.bindLong(1, flatPollChanges.getId());
                statement.bindLong(2, flatPollChanges.getFlatId());
                statement.bindLong(3, flatPollChanges.getTaskId());
                if (flatPollChanges.getContactedBy() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, flatPollChanges.getContactedBy().longValue());
                }
                statement.bindString(5, FlatRoomDao.this.answerConverter.serialize(flatPollChanges.getAnswers()));
                statement.bindLong(6, flatPollChanges.getId());
            }
        };
    }

    /**
     * Synchronous read returning one FlatPollExt per result row, or an empty list when nothing
     * matches. No transaction surrounds the row read and the changes load.
     */
    @Override
    public List<FlatPollExt> getFlatPollsForFlat(long id) {
        StringDecoder.decode(-496531259452367L);
        // The pooled query is acquired with room for one argument and id fills position 1. It is
        // released in the finally so it goes back to Room's pool even on failure.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(-496703058144207L), 1);
        query.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, true, null);
        ArrayList<FlatPollExt> result;
        try {
            // Column positions are looked up by name; getColumnIndexOrThrow throws
            // IllegalArgumentException if the result lacks one, and the finally still closes the
            // cursor.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-496874856836047L));
            int flatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-496887741737935L));
            int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-496917806509007L));
            int contactedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-496947871280079L));
            int answersIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-496999410887631L));
            // Keys are poll ids and values start as null placeholders. A row id seen twice is
            // stored once, because put on an existing key just overwrites it.
            LongSparseArray<FlatPollChanges> changesById = new LongSparseArray<>(10);
            while (cursor.moveToNext()) {
                changesById.put(cursor.getLong(idIndex), null);
            }
            // The first pass leaves the cursor after the last row. Rewinding to -1, before the
            // first row, lets the next moveToNext land on row 0; without it the second loop would
            // add nothing.
            cursor.moveToPosition(-1);
            // After this call each key holds its FlatPollChanges, or still null when no change row
            // matched that poll id.
            loadFlatPollChanges(changesById);
            // Sized by getCount, so for five rows the list holds five entries, including any whose
            // FlatPoll is null.
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FlatPoll flatPoll;
                // A row whose five poll columns are all NULL yields a null FlatPoll, yet a
                // FlatPollExt is still appended so the list keeps one entry per row.
                if (cursor.isNull(idIndex) && cursor.isNull(flatIdIndex) && cursor.isNull(taskIdIndex)
                        && cursor.isNull(contactedByIndex) && cursor.isNull(answersIndex)) {
                    flatPoll = null;
                } else {
                    long pollId = cursor.getLong(idIndex);
                    long flatId = cursor.getLong(flatIdIndex);
                    long taskId = cursor.getLong(taskIdIndex);
                    // contactedBy is the only nullable numeric poll field and is read as a boxed
                    // Long; answersText may be null and is passed to deserialize as it is.
                    Long contactedBy = cursor.isNull(contactedByIndex) ? null : Long.valueOf(cursor.getLong(contactedByIndex));
                    String answersText = cursor.isNull(answersIndex) ? null : cursor.getString(answersIndex);
                    List<Answer> answers = this.answerConverter.deserialize(answersText);
                    flatPoll = new FlatPoll(pollId, flatId, taskId, contactedBy, answers);
                }
                // The change is looked up by the same id read in the first pass, so rows and
                // changes pair by poll id.
                FlatPollChanges flatPollChanges = changesById.get(cursor.getLong(idIndex));
                FlatPollExt flatPollExt = new FlatPollExt();
                flatPollExt.flatPoll = flatPoll;
                flatPollExt.setChanges(flatPollChanges);
                result.add(flatPollExt);
            }
        } finally {
            // Both calls sit in finally, so the cursor is closed and query.release() still runs if
            // column lookup, deserialization or the changes load throws.
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Single writes follow this pattern: two thread checks, beginTransaction, the adapter call,
     * then setTransactionSuccessful only after the call returns. If handle throws, endTransaction
     * runs without success and the update is rolled back. The affected-row count is ignored, so a
     * poll matching no stored row raises nothing.
     */
    public void updateFlatPoll(FlatPoll flatPoll) {
        this.database.assertNotSuspendingTransaction();
        // assertNotMainThread throws when called on the main thread, unless the database was built
        // to allow main-thread queries.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.flatPollUpdateAdapter.handle(flatPoll);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the row id from insertAndReturnId. The value is taken inside the try but returned
     * after endTransaction, so callers receive it only once the transaction has closed.
     */
    @Override
    public long insertFlat(Flat flat) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        long rowId;
        try {
            rowId = this.flatInsertionAdapter.insertAndReturnId(flat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return rowId;
    }

    /**
     * Writes through the update adapter, not the insertion one, and discards the count that handle
     * returns.
     */
    @Override
    public void saveFlatPollChanges(FlatPollChanges flatPollChanges) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.flatPollChangesUpdateAdapter.handle(flatPollChanges);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Builds the SQL at call time because the placeholder count depends on ids. The query takes
     * size + 1 arguments: id at position 1 and the list elements from 2 on. Example: id 7 with ids
     * [4, null, 8] binds 7, 4, NULL, 8 at positions 1 to 4.
     */
    @Override
    public Flowable<List<FlatPollExt>> fetchFlatPolls(long id, List<Long> ids) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-495496172334031L));
        sb.append(StringDecoder.decode(-495663676058575L));
        sb.append(StringDecoder.decode(-495672265993167L));
        int size = ids.size();
        // Appends one placeholder per element and nothing for an empty list; the argument count
        // passed to acquire below has to match it.
        StringUtil.appendPlaceholders(sb, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.append(StringDecoder.decode(-495745280437199L)).toString(), size + 1);
        query.bindLong(1, id);
        int argIndex = 2;
        // Null elements are bound as NULL instead of being unboxed, so a null in ids does not
        // throw.
        for (Long item : ids) {
            if (item == null) {
                query.bindNull(argIndex);
            } else {
                query.bindLong(argIndex, item.longValue());
            }
            argIndex++;
        }
        // The Flowable runs call on subscription and again whenever either decoded table is
        // invalidated; false means no transaction wraps each run. Every run reuses the same bound
        // query, so it is released in finalize, not after a run.
        return RxRoom.createFlowable(this.database, false, new String[]{StringDecoder.decode(-495753870371791L), StringDecoder.decode(-495826884815823L)}, new Callable<List<FlatPollExt>>() {
            @Override
            public List<FlatPollExt> call() throws Exception {
                // Each run opens and closes its own cursor, while the query object and its bound
                // arguments persist across runs.
                Cursor cursor = DBUtil.query(FlatRoomDao.this.database, query, true, null);
                ArrayList<FlatPollExt> result;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-481275535616975L));
                    int flatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-481288420518863L));
                    int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-481318485289935L));
                    int contactedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-481348550061007L));
                    int answersIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-481400089668559L));
                    LongSparseArray<FlatPollChanges> changesById = new LongSparseArray<>(10);
                    while (cursor.moveToNext()) {
                        changesById.put(cursor.getLong(idIndex), null);
                    }
                    cursor.moveToPosition(-1);
                    // Changes are reloaded on every run, so each emission reflects the change rows
                    // present at that moment.
                    FlatRoomDao.this.loadFlatPollChanges(changesById);
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        FlatPoll flatPoll;
                        // All-NULL rows become a null FlatPoll with a FlatPollExt still added, as
                        // in getFlatPollsForFlat.
                        if (cursor.isNull(idIndex) && cursor.isNull(flatIdIndex) && cursor.isNull(taskIdIndex)
                                && cursor.isNull(contactedByIndex) && cursor.isNull(answersIndex)) {
                            flatPoll = null;
                        } else {
                            long pollId = cursor.getLong(idIndex);
                            long flatId = cursor.getLong(flatIdIndex);
                            long taskId = cursor.getLong(taskIdIndex);
                            Long contactedBy = cursor.isNull(contactedByIndex) ? null : Long.valueOf(cursor.getLong(contactedByIndex));
                            String answersText = cursor.isNull(answersIndex) ? null : cursor.getString(answersIndex);
                            List<Answer> answers = FlatRoomDao.this.answerConverter.deserialize(answersText);
                            flatPoll = new FlatPoll(pollId, flatId, taskId, contactedBy, answers);
                        }
                        // A poll id with no change row gives null here, which setChanges receives
                        // as it is.
                        FlatPollChanges flatPollChanges = changesById.get(cursor.getLong(idIndex));
                        FlatPollExt flatPollExt = new FlatPollExt();
                        flatPollExt.flatPoll = flatPoll;
                        flatPollExt.setChanges(flatPollChanges);
                        result.add(flatPollExt);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Flow<List<FlatPollExt>> observeFlatPollsByIds(long id, List<Long> ids) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-492953551694799L));
        sb.append(StringDecoder.decode(-493121055419343L));
        sb.append(StringDecoder.decode(-493129645353935L));
        int size = ids.size();
        StringUtil.appendPlaceholders(sb, size);
        // Same argument layout as fetchFlatPolls. With an empty ids list, acquire gets one
        // argument and only id is bound, at position 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.append(StringDecoder.decode(-493202659797967L)).toString(), size + 1);
        query.bindLong(1, id);
        int argIndex = 2;
        for (Long item : ids) {
            if (item == null) {
                query.bindNull(argIndex);
            } else {
                query.bindLong(argIndex, item.longValue());
            }
            argIndex++;
        }
        // createFlow runs the callable again whenever either named table is invalidated. false
        // means createFlow does not wrap each run in a transaction. The query is reused by every
        // run, which is why query.release() sits in finalize and not in call().
        return CoroutinesRoom.createFlow(this.database, false, new String[]{StringDecoder.decode(-493211249732559L), StringDecoder.decode(-493284264176591L)}, new Callable<List<FlatPollExt>>() {
            @Override
            public List<FlatPollExt> call() throws Exception {
                Cursor cursor = DBUtil.query(FlatRoomDao.this.database, query, true, null);
                ArrayList<FlatPollExt> result;
                try {
                    // Column indices are looked up again on every run, since each run works on a
                    // new cursor.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-480798794247119L));
                    int flatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-480811679149007L));
                    int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-480841743920079L));
                    int contactedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-480871808691151L));
                    int answersIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-480923348298703L));
                    LongSparseArray<FlatPollChanges> changesById = new LongSparseArray<>(10);
                    while (cursor.moveToNext()) {
                        changesById.put(cursor.getLong(idIndex), null);
                    }
                    cursor.moveToPosition(-1);
                    FlatRoomDao.this.loadFlatPollChanges(changesById);
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        FlatPoll flatPoll;
                        if (cursor.isNull(idIndex) && cursor.isNull(flatIdIndex) && cursor.isNull(taskIdIndex)
                                && cursor.isNull(contactedByIndex) && cursor.isNull(answersIndex)) {
                            flatPoll = null;
                        } else {
                            long pollId = cursor.getLong(idIndex);
                            long flatId = cursor.getLong(flatIdIndex);
                            long taskId = cursor.getLong(taskIdIndex);
                            Long contactedBy = cursor.isNull(contactedByIndex) ? null : Long.valueOf(cursor.getLong(contactedByIndex));
                            String answersText = cursor.isNull(answersIndex) ? null : cursor.getString(answersIndex);
                            List<Answer> answers = FlatRoomDao.this.answerConverter.deserialize(answersText);
                            flatPoll = new FlatPoll(pollId, flatId, taskId, contactedBy, answers);
                        }
                        // Pairs each row with the change loaded for its poll id, or null when none
                        // was found.
                        FlatPollChanges flatPollChanges = changesById.get(cursor.getLong(idIndex));
                        FlatPollExt flatPollExt = new FlatPollExt();
                        flatPollExt.flatPoll = flatPoll;
                        flatPollExt.setChanges(flatPollChanges);
                        result.add(flatPollExt);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Fills the given map (keyed by poll id) with the matching poll changes.
     */
    public final void loadFlatPollChanges(LongSparseArray<FlatPollChanges> changesById) {
        // An empty map returns at once, so no statement with an empty placeholder list is ever
        // built.
        if (changesById.isEmpty()) {
            return;
        }
        // Too many keys for one statement: load them in batches of 999
        if (changesById.size() > 999) {
            // Example: 2500 keys give batches of 999, 999 and 502. Each batch has at most 999
            // keys, so its recursive call takes the single-query path below, keeping every
            // statement within SQLite's customary 999 host-parameter limit.
            LongSparseArray<FlatPollChanges> batch = new LongSparseArray<>(999);
            int total = changesById.size();
            int index = 0;
            int batchSize = 0;
            while (index < total) {
                // Batch keys go in with null values; the recursive call fills them.
                batch.put(changesById.keyAt(index), null);
                index++;
                if (++batchSize == 999) {
                    loadFlatPollChanges(batch);
                    // Every batch key is already a key of changesById, so putAll only replaces
                    // values. The map's size stays at total, and keyAt(index) keeps pointing at
                    // the same keys while the loop continues.
                    changesById.putAll(batch);
                    batch = new LongSparseArray<>(999);
                    batchSize = 0;
                }
            }
            // Sends the final partial batch, such as the last 502 keys in the 2500 example; it is
            // skipped when total is an exact multiple of 999.
            if (batchSize > 0) {
                loadFlatPollChanges(batch);
                changesById.putAll(batch);
            }
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-497635066047439L));
        int size = changesById.size();
        StringUtil.appendPlaceholders(sb, size);
        // The argument count equals the key count. The SQL is the decoded prefix, then the
        // placeholders, then the decoded suffix.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.append(StringDecoder.decode(-498038792973263L)).toString(), size + 0);
        int argIndex = 1;
        for (int i = 0; i < changesById.size(); i++) {
            // Keys are bound in index order, which for LongSparseArray is ascending key order.
            query.bindLong(argIndex, changesById.keyAt(i));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing when the key column is absent. The
            // method then returns with every value still null, and the finally closes the cursor.
            int keyIndex = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-498047382907855L));
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyIndex);
                // Rows whose key was not requested are passed over.
                if (changesById.containsKey(key)) {
                    // Fields are read by fixed positions 0 to 4, not by name, so the query must
                    // return id, flatId, taskId, contactedBy and answers first and in that order.
                    long pollId = cursor.getLong(0);
                    long flatId = cursor.getLong(1);
                    long taskId = cursor.getLong(2);
                    Long contactedBy = cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3));
                    String answersText = cursor.isNull(4) ? null : cursor.getString(4);
                    List<Answer> answers = this.answerConverter.deserialize(answersText);
                    // If several rows carry the same key, the later row overwrites the earlier
                    // one, so each key ends with a single FlatPollChanges.
                    changesById.put(key, new FlatPollChanges(pollId, flatId, taskId, contactedBy, answers));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills the given map (keyed by flat id) with the matching flat changes.
     */
    public final void loadFlatChanges(LongSparseArray<FlatChanges> changesById) {
        // An empty map returns without querying.
        if (changesById.isEmpty()) {
            return;
        }
        // Too many keys for one statement: load them in batches of 999
        if (changesById.size() > 999) {
            // Same batching as loadFlatPollChanges. Example: 1000 keys give one batch of 999 and a
            // final batch of 1.
            LongSparseArray<FlatChanges> batch = new LongSparseArray<>(999);
            int total = changesById.size();
            int index = 0;
            int batchSize = 0;
            while (index < total) {
                batch.put(changesById.keyAt(index), null);
                index++;
                if (++batchSize == 999) {
                    loadFlatChanges(batch);
                    // putAll only overwrites existing keys, so total and the key under each index
                    // stay fixed.
                    changesById.putAll(batch);
                    batch = new LongSparseArray<>(999);
                    batchSize = 0;
                }
            }
            if (batchSize > 0) {
                loadFlatChanges(batch);
                changesById.putAll(batch);
            }
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-497192684415951L));
        int size = changesById.size();
        StringUtil.appendPlaceholders(sb, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.append(StringDecoder.decode(-497613591210959L)).toString(), size + 0);
        int argIndex = 1;
        for (int i = 0; i < changesById.size(); i++) {
            query.bindLong(argIndex, changesById.keyAt(i));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-497622181145551L));
            // An absent key column leaves every entry null.
            if (keyIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyIndex);
                if (changesById.containsKey(key)) {
                    // Read by fixed positions 0 to 4: id, localId, createdBy, number, locationId,
                    // the same order in which the flat adapters bind.
                    long flatId = cursor.getLong(0);
                    String localId = cursor.isNull(1) ? null : cursor.getString(1);
                    Long createdBy = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
                    String number = cursor.isNull(3) ? null : cursor.getString(3);
                    Long locationId = cursor.isNull(4) ? null : Long.valueOf(cursor.getLong(4));
                    // A later row with the same key replaces an earlier one.
                    changesById.put(key, new FlatChanges(flatId, localId, createdBy, number, locationId));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Called from insertFlatExt inside its outer block, and also usable on its own with the same
     * single-write pattern.
     */
    public long insertFlatChanges(FlatChanges flatChanges) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        // When insertFlatExt calls this, the begin nests inside the outer transaction. Under
        // Android's SQLite nesting rules nothing commits until the outermost endTransaction, and a
        // nested one ending without success makes the whole transaction roll back.
        this.database.beginTransaction();
        long rowId;
        try {
            rowId = this.flatChangesInsertionAdapter.insertAndReturnId(flatChanges);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return rowId;
    }

    /**
     * Reads only column 0 of each row. There is no changes lookup, so there is no first pass or
     * rewind.
     */
    @Override
    public List<Long> getFlatIds() {
        StringDecoder.decode(-483955595209679L);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(-484058674424783L), 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        ArrayList<Long> result;
        try {
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL value becomes a null element, so the list can contain nulls; its size
                // always equals the row count.
                result.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Emits at most the first matching row, or null when there is none. The row read and the
     * changes load both sit before setTransactionSuccessful(), which runs only when both finish. endTransaction() in the finally runs
     * regardless.
     */
    @Override
    public Flow<FlatPollExt> observeFlatPoll(long firstId, long secondId) {
        StringDecoder.decode(-492369436142543L);
        // firstId fills position 1 and secondId position 2, the opposite of observeFlatPollList
        // and fetchFlatPollList, which bind secondId first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(-492605659343823L), 2);
        query.bindLong(1, firstId);
        query.bindLong(2, secondId);
        // Passes true for a transactional run, and the callable still opens its own transaction
        // around the reads. Invalidation of either decoded table makes createFlow run call again.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{StringDecoder.decode(-492841882545103L), StringDecoder.decode(-492914896989135L)}, new Callable<FlatPollExt>() {
            @Override
            public FlatPollExt call() throws Exception {
                FlatRoomDao.this.database.assertNotMainThread();
                FlatRoomDao.this.database.beginTransaction();
                FlatPollExt result = null;
                try {
                    // answersText and flatPoll start null and are set only inside the non-NULL
                    // branch, so an all-NULL first row yields a FlatPollExt whose flatPoll is
                    // null.
                    String answersText = null;
                    FlatPoll flatPoll = null;
                    Cursor cursor = DBUtil.query(FlatRoomDao.this.database, query, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-480639880457167L));
                        int flatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-480652765359055L));
                        int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-480682830130127L));
                        int contactedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-480712894901199L));
                        int answersIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-480764434508751L));
                        LongSparseArray<FlatPollChanges> changesById = new LongSparseArray<>(10);
                        while (cursor.moveToNext()) {
                            changesById.put(cursor.getLong(idIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        // Changes are loaded for every row's id, even though only the first row
                        // becomes a result.
                        FlatRoomDao.this.loadFlatPollChanges(changesById);
                        // moveToFirst returns false on an empty cursor, leaving result null;
                        // setTransactionSuccessful still runs in that case.
                        if (cursor.moveToFirst()) {
                            if (!cursor.isNull(idIndex) || !cursor.isNull(flatIdIndex) || !cursor.isNull(taskIdIndex)
                                    || !cursor.isNull(contactedByIndex) || !cursor.isNull(answersIndex)) {
                                long pollId = cursor.getLong(idIndex);
                                long flatId = cursor.getLong(flatIdIndex);
                                long taskId = cursor.getLong(taskIdIndex);
                                Long contactedBy = cursor.isNull(contactedByIndex) ? null : Long.valueOf(cursor.getLong(contactedByIndex));
                                if (!cursor.isNull(answersIndex)) {
                                    answersText = cursor.getString(answersIndex);
                                }
                                List<Answer> answers = FlatRoomDao.this.answerConverter.deserialize(answersText);
                                flatPoll = new FlatPoll(pollId, flatId, taskId, contactedBy, answers);
                            }
                            FlatPollChanges flatPollChanges = changesById.get(cursor.getLong(idIndex));
                            FlatPollExt flatPollExt = new FlatPollExt();
                            flatPollExt.flatPoll = flatPoll;
                            flatPollExt.setChanges(flatPollChanges);
                            result = flatPollExt;
                        }
                        FlatRoomDao.this.database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    FlatRoomDao.this.database.endTransaction();
                }
                return result;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public long insertFlatPollChanges(FlatPollChanges flatPollChanges) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        long rowId;
        try {
            rowId = this.flatPollChangesInsertionAdapter.insertAndReturnId(flatPollChanges);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return rowId;
    }

    @Override
    public void updateFlat(Flat flat) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.flatUpdateAdapter.handle(flat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Emits a FlatExt for the first row matching key, or null when no row matches. The reads
     * happen before setTransactionSuccessful(), and endTransaction() runs in the finally either way.
     */
    @Override
    public Flow<FlatExt> observeFlatByName(String key) {
        StringDecoder.decode(-487971389631439L);
        // key is bound as text at position 1, the only argument.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(-488130303421391L), 1);
        query.bindString(1, key);
        // Transactional createFlow plus an explicit transaction inside call, as in
        // observeFlatPoll. Either of the two decoded tables triggers a rerun.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{StringDecoder.decode(-488289217211343L), StringDecoder.decode(-488366526622671L)}, new Callable<FlatExt>() {
            @Override
            public FlatExt call() throws Exception {
                FlatRoomDao.this.database.assertNotMainThread();
                FlatRoomDao.this.database.beginTransaction();
                FlatExt result = null;
                try {
                    // locationId is declared outside the branch and assigned only when its column
                    // is non-NULL, so a NULL column leaves it null.
                    Long locationId = null;
                    Flat flat = null;
                    Cursor cursor = DBUtil.query(FlatRoomDao.this.database, query, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479321325497295L));
                        int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479334210399183L));
                        int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479368570137551L));
                        int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479415814777807L));
                        int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479445879548879L));
                        LongSparseArray<FlatChanges> changesById = new LongSparseArray<>(10);
                        while (cursor.moveToNext()) {
                            changesById.put(cursor.getLong(idIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        // Changes are loaded for all matched flat ids before the first row is
                        // read.
                        FlatRoomDao.this.loadFlatChanges(changesById);
                        if (cursor.moveToFirst()) {
                            if (!cursor.isNull(idIndex) || !cursor.isNull(localIdIndex) || !cursor.isNull(createdByIndex)
                                    || !cursor.isNull(numberIndex) || !cursor.isNull(locationIdIndex)) {
                                long flatId = cursor.getLong(idIndex);
                                String localId = cursor.isNull(localIdIndex) ? null : cursor.getString(localIdIndex);
                                Long createdBy = cursor.isNull(createdByIndex) ? null : Long.valueOf(cursor.getLong(createdByIndex));
                                String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                                if (!cursor.isNull(locationIdIndex)) {
                                    locationId = cursor.getLong(locationIdIndex);
                                }
                                flat = new Flat(flatId, localId, createdBy, number, locationId);
                            }
                            FlatChanges flatChanges = changesById.get(cursor.getLong(idIndex));
                            // FlatExt receives both parts even when flat is null or no change row
                            // matched.
                            result = new FlatExt(flat, flatChanges);
                        }
                        FlatRoomDao.this.database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    FlatRoomDao.this.database.endTransaction();
                }
                return result;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Synchronous form of observeFlatPoll: same argument order and no transaction, and null is
     * returned when the cursor is empty. The query is released in the finally right after the
     * single read.
     */
    @Override
    public FlatPollExt getFlatPoll(long firstId, long secondId) {
        StringDecoder.decode(-491738075950031L);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(-491974299151311L), 2);
        query.bindLong(1, firstId);
        query.bindLong(2, secondId);
        this.database.assertNotSuspendingTransaction();
        FlatPoll flatPoll = null;
        FlatPollExt result = null;
        Cursor cursor = DBUtil.query(this.database, query, true, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-492210522352591L));
            int flatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-492223407254479L));
            int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-492253472025551L));
            int contactedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-492283536796623L));
            int answersIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-492335076404175L));
            LongSparseArray<FlatPollChanges> changesById = new LongSparseArray<>(10);
            while (cursor.moveToNext()) {
                changesById.put(cursor.getLong(idIndex), null);
            }
            cursor.moveToPosition(-1);
            loadFlatPollChanges(changesById);
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(idIndex) || !cursor.isNull(flatIdIndex) || !cursor.isNull(taskIdIndex)
                        || !cursor.isNull(contactedByIndex) || !cursor.isNull(answersIndex)) {
                    long pollId = cursor.getLong(idIndex);
                    long flatId = cursor.getLong(flatIdIndex);
                    long taskId = cursor.getLong(taskIdIndex);
                    Long contactedBy = cursor.isNull(contactedByIndex) ? null : Long.valueOf(cursor.getLong(contactedByIndex));
                    String answersText = !cursor.isNull(answersIndex) ? cursor.getString(answersIndex) : null;
                    List<Answer> answers = this.answerConverter.deserialize(answersText);
                    flatPoll = new FlatPoll(pollId, flatId, taskId, contactedBy, answers);
                }
                FlatPollChanges flatPollChanges = changesById.get(cursor.getLong(idIndex));
                // Only the first row becomes a result; later rows only add ids to the changes
                // load.
                result = new FlatPollExt();
                result.flatPoll = flatPoll;
                result.setChanges(flatPollChanges);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Binds id at 1 and key at 2, then returns a Flowable that reruns call, without a transaction,
     * when either decoded table changes.
     */
    @Override
    public Flowable<FlatExt> observeFlat(long id, String key) {
        StringDecoder.decode(-488388001459151L);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(-488624224660431L), 2);
        query.bindLong(1, id);
        query.bindString(2, key);
        return RxRoom.createFlowable(this.database, false, new String[]{StringDecoder.decode(-488860447861711L), StringDecoder.decode(-488937757273039L)}, new Callable<FlatExt>() {
            @Override
            public FlatExt call() throws Exception {
                // These are per-run locals: each call starts with a null flat and result, so one
                // run's values never carry into the next emission.
                Long locationId = null;
                Flat flat = null;
                FlatExt result = null;
                Cursor cursor = DBUtil.query(FlatRoomDao.this.database, query, true, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479493124189135L));
                    int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479506009091023L));
                    int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479540368829391L));
                    int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479587613469647L));
                    int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479617678240719L));
                    LongSparseArray<FlatChanges> changesById = new LongSparseArray<>(10);
                    while (cursor.moveToNext()) {
                        changesById.put(cursor.getLong(idIndex), null);
                    }
                    cursor.moveToPosition(-1);
                    FlatRoomDao.this.loadFlatChanges(changesById);
                    // An empty cursor leaves result null for this run.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(idIndex) || !cursor.isNull(localIdIndex) || !cursor.isNull(createdByIndex)
                                || !cursor.isNull(numberIndex) || !cursor.isNull(locationIdIndex)) {
                            long flatId = cursor.getLong(idIndex);
                            String localId = cursor.isNull(localIdIndex) ? null : cursor.getString(localIdIndex);
                            Long createdBy = cursor.isNull(createdByIndex) ? null : Long.valueOf(cursor.getLong(createdByIndex));
                            String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                            if (!cursor.isNull(locationIdIndex)) {
                                locationId = cursor.getLong(locationIdIndex);
                            }
                            flat = new Flat(flatId, localId, createdBy, number, locationId);
                        }
                        FlatChanges flatChanges = changesById.get(cursor.getLong(idIndex));
                        result = new FlatExt(flat, flatChanges);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Flow counterpart of observeFlats with the same query shape. The callable runs again on every
     * invalidation of the two named tables.
     */
    @Override
    public Flow<List<FlatExt>> observeFlatList(long id) {
        StringDecoder.decode(-487056561597391L);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(-487228360289231L), 1);
        query.bindLong(1, id);
        // No transaction is requested, so each rerun reads the rows and their changes with
        // separate statements.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{StringDecoder.decode(-487400158981071L), StringDecoder.decode(-487477468392399L)}, new Callable<List<FlatExt>>() {
            @Override
            public List<FlatExt> call() throws Exception {
                Cursor cursor = DBUtil.query(FlatRoomDao.this.database, query, true, null);
                ArrayList<FlatExt> result;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-478831699225551L));
                    int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-478844584127439L));
                    int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-478878943865807L));
                    int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-478926188506063L));
                    int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-478956253277135L));
                    LongSparseArray<FlatChanges> changesById = new LongSparseArray<>(10);
                    while (cursor.moveToNext()) {
                        changesById.put(cursor.getLong(idIndex), null);
                    }
                    cursor.moveToPosition(-1);
                    FlatRoomDao.this.loadFlatChanges(changesById);
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Flat flat;
                        // All-NULL rows give a null Flat inside a FlatExt, keeping one list entry
                        // per row.
                        if (cursor.isNull(idIndex) && cursor.isNull(localIdIndex) && cursor.isNull(createdByIndex)
                                && cursor.isNull(numberIndex) && cursor.isNull(locationIdIndex)) {
                            flat = null;
                        } else {
                            long flatId = cursor.getLong(idIndex);
                            String localId = cursor.isNull(localIdIndex) ? null : cursor.getString(localIdIndex);
                            Long createdBy = cursor.isNull(createdByIndex) ? null : Long.valueOf(cursor.getLong(createdByIndex));
                            String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                            Long locationId = cursor.isNull(locationIdIndex) ? null : Long.valueOf(cursor.getLong(locationIdIndex));
                            flat = new Flat(flatId, localId, createdBy, number, locationId);
                        }
                        // Paired by flat id, the key used in the first pass.
                        FlatChanges flatChanges = changesById.get(cursor.getLong(idIndex));
                        result.add(new FlatExt(flat, flatChanges));
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Returns every change row as a plain FlatPollChanges. Unlike the poll readers, it builds no
     * Ext wrapper and runs no changes lookup.
     */
    @Override
    public List<FlatPollChanges> getAllFlatPollChanges() {
        StringDecoder.decode(-486188978203599L);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(-486322122189775L), 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        ArrayList<FlatPollChanges> result;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-486455266175951L));
            int flatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-486468151077839L));
            int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-486498215848911L));
            int contactedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-486528280619983L));
            int answersIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-486579820227535L));
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // There is no all-NULL check here: id, flatId and taskId go straight through
                // getLong.
                long pollId = cursor.getLong(idIndex);
                long flatId = cursor.getLong(flatIdIndex);
                long taskId = cursor.getLong(taskIdIndex);
                Long contactedBy = cursor.isNull(contactedByIndex) ? null : Long.valueOf(cursor.getLong(contactedByIndex));
                String answersText = cursor.isNull(answersIndex) ? null : cursor.getString(answersIndex);
                List<Answer> answers = this.answerConverter.deserialize(answersText);
                // Each row is one list entry, so the list size equals the row count.
                result.add(new FlatPollChanges(pollId, flatId, taskId, contactedBy, answers));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Returns the first matching flat on its own, without its changes, or null when no row
     * matches.
     */
    @Override
    public Flat getFlat(long id, String key) {
        StringDecoder.decode(-491093830855631L);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(-491330054056911L), 2);
        query.bindLong(1, id);
        query.bindString(2, key);
        this.database.assertNotSuspendingTransaction();
        Flat flat = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-491566277258191L));
            int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-491579162160079L));
            int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-491613521898447L));
            int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-491660766538703L));
            int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-491690831309775L));
            // Only the first row is read. There is no all-NULL check, so any row yields a Flat.
            if (cursor.moveToFirst()) {
                long flatId = cursor.getLong(idIndex);
                String localId = cursor.isNull(localIdIndex) ? null : cursor.getString(localIdIndex);
                Long createdBy = cursor.isNull(createdByIndex) ? null : Long.valueOf(cursor.getLong(createdByIndex));
                String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                Long locationId = !cursor.isNull(locationIdIndex) ? Long.valueOf(cursor.getLong(locationIdIndex)) : null;
                flat = new Flat(flatId, localId, createdBy, number, locationId);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return flat;
    }

    /**
     * Returns one FlatPollExt per row, with changes paired by the poll id in idIndex. Unlike the
     * other list readers, it keeps answersText and flatPoll outside the loop and clears them after
     * each row.
     */
    @Override
    public List<FlatPollExt> getAllFlatPolls() {
        StringDecoder.decode(-485115236379599L);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(-485493193501647L), 0);
        this.database.assertNotSuspendingTransaction();
        String answersText = null;
        FlatPoll flatPoll = null;
        Cursor cursor = DBUtil.query(this.database, query, true, null);
        ArrayList<FlatPollExt> result;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-485871150623695L));
            int flatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-485884035525583L));
            int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-485914100296655L));
            int contactedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-485944165067727L));
            int answersIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-485995704675279L));
            int joinedIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-486030064413647L));
            int joinedFlatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-486042949315535L));
            int joinedTaskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-486073014086607L));
            int joinedContactedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-486103078857679L));
            int joinedAnswersIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-486154618465231L));
            LongSparseArray<FlatPollChanges> changesById = new LongSparseArray<>(10);
            while (cursor.moveToNext()) {
                long key = cursor.getLong(idIndex);
                answersText = null;
                flatPoll = null;
                changesById.put(key, null);
            }
            cursor.moveToPosition(-1);
            loadFlatPollChanges(changesById);
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A row counts as non-empty when any of the ten looked-up columns is non-NULL;
                // only a row with all ten NULL gives a null flatPoll.
                if (!cursor.isNull(idIndex) || !cursor.isNull(flatIdIndex) || !cursor.isNull(taskIdIndex)
                        || !cursor.isNull(contactedByIndex) || !cursor.isNull(answersIndex) || !cursor.isNull(joinedIdIndex)
                        || !cursor.isNull(joinedFlatIdIndex) || !cursor.isNull(joinedTaskIdIndex)
                        || (!cursor.isNull(joinedContactedByIndex) || !cursor.isNull(joinedAnswersIndex))) {
                    long pollId = cursor.getLong(idIndex);
                    long flatId = cursor.getLong(flatIdIndex);
                    long taskId = cursor.getLong(taskIdIndex);
                    Long contactedBy = cursor.isNull(contactedByIndex) ? null : Long.valueOf(cursor.getLong(contactedByIndex));
                    // answersText is assigned only for a non-NULL column, so it depends on the
                    // reset at the end of the loop body to be null otherwise.
                    if (!cursor.isNull(answersIndex)) {
                        answersText = cursor.getString(answersIndex);
                    }
                    List<Answer> answers = this.answerConverter.deserialize(answersText);
                    cursor.getLong(joinedIdIndex);
                    cursor.getLong(joinedFlatIdIndex);
                    cursor.getLong(joinedTaskIdIndex);
                    if (!cursor.isNull(joinedContactedByIndex)) {
                        cursor.getLong(joinedContactedByIndex);
                    }
                    String joinedAnswersText = cursor.isNull(joinedAnswersIndex) ? null : cursor.getString(joinedAnswersIndex);
                    this.answerConverter.deserialize(joinedAnswersText);
                    flatPoll = new FlatPoll(pollId, flatId, taskId, contactedBy, answers);
                }
                FlatPollChanges flatPollChanges = changesById.get(cursor.getLong(idIndex));
                FlatPollExt flatPollExt = new FlatPollExt();
                flatPollExt.flatPoll = flatPoll;
                flatPollExt.setChanges(flatPollChanges);
                result.add(flatPollExt);
                // Both must be cleared because they outlive each row. Without the reset, a row
                // with NULL answers would reuse the previous row's text, and an all-NULL row would
                // repeat the previous row's FlatPoll.
                answersText = null;
                flatPoll = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Inserts the poll and returns its row id; insertFlatPoll calls it after the update step.
     */
    @Override
    public long addFlatPoll(FlatPoll flatPoll) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        long rowId;
        try {
            rowId = this.flatPollInsertionAdapter.insertAndReturnId(flatPoll);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return rowId;
    }

    /**
     * Rx list form over three named tables. The reads sit before setTransactionSuccessful(), which runs only when the row
     * read and the changes load both finish.
     */
    @Override
    public Flowable<List<FlatPollExt>> observeFlatPollList(long firstId, long secondId) {
        StringDecoder.decode(-494409545608143L);
        // Positions are swapped relative to the parameters: secondId goes to 1 and firstId to 2.
        // Example: firstId 7 and secondId 3 bind 3, then 7.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(-494886286977999L), 2);
        query.bindLong(1, secondId);
        query.bindLong(2, firstId);
        // Three decoded tables are watched, so a write to any of them reruns call. A transaction
        // is requested and is also opened explicitly inside call.
        return RxRoom.createFlowable(this.database, true, new String[]{StringDecoder.decode(-495363028347855L), StringDecoder.decode(-495436042791887L), StringDecoder.decode(-495474697497551L)}, new Callable<List<FlatPollExt>>() {
            @Override
            public List<FlatPollExt> call() throws Exception {
                FlatRoomDao.this.database.assertNotMainThread();
                FlatRoomDao.this.database.beginTransaction();
                ArrayList<FlatPollExt> result;
                try {
                    Cursor cursor = DBUtil.query(FlatRoomDao.this.database, query, true, null);
                    try {
                        // Indices come from decoded column names, so this callable depends on the
                        // query returning those five poll columns.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-481116621827023L));
                        int flatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-481129506728911L));
                        int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-481159571499983L));
                        int contactedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-481189636271055L));
                        int answersIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-481241175878607L));
                        LongSparseArray<FlatPollChanges> changesById = new LongSparseArray<>(10);
                        while (cursor.moveToNext()) {
                            changesById.put(cursor.getLong(idIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        FlatRoomDao.this.loadFlatPollChanges(changesById);
                        result = new ArrayList<>(cursor.getCount());
                        // Second pass: one FlatPollExt per row, in cursor order.
                        while (cursor.moveToNext()) {
                            FlatPoll flatPoll;
                            if (cursor.isNull(idIndex) && cursor.isNull(flatIdIndex) && cursor.isNull(taskIdIndex)
                                    && cursor.isNull(contactedByIndex) && cursor.isNull(answersIndex)) {
                                flatPoll = null;
                            } else {
                                long pollId = cursor.getLong(idIndex);
                                long flatId = cursor.getLong(flatIdIndex);
                                long taskId = cursor.getLong(taskIdIndex);
                                Long contactedBy = cursor.isNull(contactedByIndex) ? null : Long.valueOf(cursor.getLong(contactedByIndex));
                                String answersText = cursor.isNull(answersIndex) ? null : cursor.getString(answersIndex);
                                List<Answer> answers = FlatRoomDao.this.answerConverter.deserialize(answersText);
                                flatPoll = new FlatPoll(pollId, flatId, taskId, contactedBy, answers);
                            }
                            FlatPollChanges flatPollChanges = changesById.get(cursor.getLong(idIndex));
                            FlatPollExt flatPollExt = new FlatPollExt();
                            flatPollExt.flatPoll = flatPoll;
                            flatPollExt.setChanges(flatPollChanges);
                            result.add(flatPollExt);
                        }
                        FlatRoomDao.this.database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    FlatRoomDao.this.database.endTransaction();
                }
                return result;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Replaces a stored change row by deleting it and inserting the new values, but only when the
     * delete removed at least one row. Example: with no stored row for id 12, handle returns 0 and
     * nothing is written. Both steps share one transaction, so a failing insert also undoes the
     * delete.
     */
    @Override
    public void updateFlatChanges(FlatChanges flatChanges) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            if (this.flatChangesDeletionAdapter.handle(flatChanges) > 0) {
                // Uses insert rather than insertAndReturnId, so no row id comes back.
                this.flatChangesInsertionAdapter.insert(flatChanges);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Flow form of observeFlat with the same id and key binding. No transaction is requested, and
     * the first row alone becomes the emitted FlatExt.
     */
    @Override
    public Flow<FlatExt> observeFlatSingle(long id, String key) {
        StringDecoder.decode(-488959232109519L);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(-489195455310799L), 2);
        query.bindLong(1, id);
        query.bindString(2, key);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{StringDecoder.decode(-489431678512079L), StringDecoder.decode(-489508987923407L)}, new Callable<FlatExt>() {
            @Override
            public FlatExt call() throws Exception {
                Long locationId = null;
                Flat flat = null;
                FlatExt result = null;
                Cursor cursor = DBUtil.query(FlatRoomDao.this.database, query, true, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479664922880975L));
                    int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479677807782863L));
                    int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479712167521231L));
                    int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479759412161487L));
                    int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479789476932559L));
                    LongSparseArray<FlatChanges> changesById = new LongSparseArray<>(10);
                    while (cursor.moveToNext()) {
                        changesById.put(cursor.getLong(idIndex), null);
                    }
                    cursor.moveToPosition(-1);
                    FlatRoomDao.this.loadFlatChanges(changesById);
                    // An empty cursor leaves result null for this run.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(idIndex) || !cursor.isNull(localIdIndex) || !cursor.isNull(createdByIndex)
                                || !cursor.isNull(numberIndex) || !cursor.isNull(locationIdIndex)) {
                            long flatId = cursor.getLong(idIndex);
                            String localId = cursor.isNull(localIdIndex) ? null : cursor.getString(localIdIndex);
                            Long createdBy = cursor.isNull(createdByIndex) ? null : Long.valueOf(cursor.getLong(createdByIndex));
                            String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                            if (!cursor.isNull(locationIdIndex)) {
                                locationId = cursor.getLong(locationIdIndex);
                            }
                            flat = new Flat(flatId, localId, createdBy, number, locationId);
                        }
                        FlatChanges flatChanges = changesById.get(cursor.getLong(idIndex));
                        result = new FlatExt(flat, flatChanges);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Flow counterpart of observeFlatPollList, with the same reversed argument order. createFlow is
     * asked to run each read in a transaction.
     */
    @Override
    public Flow<List<FlatPollExt>> fetchFlatPollList(long firstId, long secondId) {
        StringDecoder.decode(-493322918882255L);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(-493799660252111L), 2);
        // secondId goes to 1 and firstId to 2, the same swap as in observeFlatPollList.
        query.bindLong(1, secondId);
        query.bindLong(2, firstId);
        return CoroutinesRoom.createFlow(this.database, true, new String[]{StringDecoder.decode(-494276401621967L), StringDecoder.decode(-494349416065999L), StringDecoder.decode(-494388070771663L)}, new Callable<List<FlatPollExt>>() {
            @Override
            public List<FlatPollExt> call() throws Exception {
                FlatRoomDao.this.database.assertNotMainThread();
                FlatRoomDao.this.database.beginTransaction();
                ArrayList<FlatPollExt> result;
                try {
                    Cursor cursor = DBUtil.query(FlatRoomDao.this.database, query, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-480957708037071L));
                        int flatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-480970592938959L));
                        int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-481000657710031L));
                        int contactedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-481030722481103L));
                        int answersIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-481082262088655L));
                        LongSparseArray<FlatPollChanges> changesById = new LongSparseArray<>(10);
                        while (cursor.moveToNext()) {
                            changesById.put(cursor.getLong(idIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        // Loads changes for every poll id before any result is built.
                        FlatRoomDao.this.loadFlatPollChanges(changesById);
                        result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            FlatPoll flatPoll;
                            if (cursor.isNull(idIndex) && cursor.isNull(flatIdIndex) && cursor.isNull(taskIdIndex)
                                    && cursor.isNull(contactedByIndex) && cursor.isNull(answersIndex)) {
                                flatPoll = null;
                            } else {
                                long pollId = cursor.getLong(idIndex);
                                long flatId = cursor.getLong(flatIdIndex);
                                long taskId = cursor.getLong(taskIdIndex);
                                Long contactedBy = cursor.isNull(contactedByIndex) ? null : Long.valueOf(cursor.getLong(contactedByIndex));
                                String answersText = cursor.isNull(answersIndex) ? null : cursor.getString(answersIndex);
                                List<Answer> answers = FlatRoomDao.this.answerConverter.deserialize(answersText);
                                flatPoll = new FlatPoll(pollId, flatId, taskId, contactedBy, answers);
                            }
                            FlatPollChanges flatPollChanges = changesById.get(cursor.getLong(idIndex));
                            FlatPollExt flatPollExt = new FlatPollExt();
                            flatPollExt.flatPoll = flatPoll;
                            flatPollExt.setChanges(flatPollChanges);
                            result.add(flatPollExt);
                        }
                        FlatRoomDao.this.database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    FlatRoomDao.this.database.endTransaction();
                }
                return result;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Deletes by id only, through the id-bound deletion adapter; the row count is discarded.
     */
    @Override
    public void deleteFlatPollChanges(FlatPollChanges flatPollChanges) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.flatPollChangesDeletionAdapter.handle(flatPollChanges);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * One-shot Rx read: createSingle runs call once per subscription and watches no tables. id and
     * key fill positions 1 and 2.
     */
    @Override
    public Single<FlatExt> fetchFlat(long id, String key) {
        StringDecoder.decode(-487498943228879L);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(-487735166430159L), 2);
        query.bindLong(1, id);
        query.bindString(2, key);
        return RxRoom.createSingle(new Callable<FlatExt>() {
            @Override
            public FlatExt call() throws Exception {
                Long locationId = null;
                Flat flat = null;
                FlatExt result = null;
                Cursor cursor = DBUtil.query(FlatRoomDao.this.database, query, true, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479003497917391L));
                    int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479016382819279L));
                    int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479050742557647L));
                    int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479097987197903L));
                    int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-479128051968975L));
                    LongSparseArray<FlatChanges> changesById = new LongSparseArray<>(10);
                    while (cursor.moveToNext()) {
                        changesById.put(cursor.getLong(idIndex), null);
                    }
                    cursor.moveToPosition(-1);
                    FlatRoomDao.this.loadFlatChanges(changesById);
                    // Only the first row counts, so a multi-row result still yields one FlatExt.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(idIndex) || !cursor.isNull(localIdIndex) || !cursor.isNull(createdByIndex)
                                || !cursor.isNull(numberIndex) || !cursor.isNull(locationIdIndex)) {
                            long flatId = cursor.getLong(idIndex);
                            String localId = cursor.isNull(localIdIndex) ? null : cursor.getString(localIdIndex);
                            Long createdBy = cursor.isNull(createdByIndex) ? null : Long.valueOf(cursor.getLong(createdByIndex));
                            String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                            if (!cursor.isNull(locationIdIndex)) {
                                locationId = cursor.getLong(locationIdIndex);
                            }
                            flat = new Flat(flatId, localId, createdBy, number, locationId);
                        }
                        // A missing change leaves flatChanges null inside the FlatExt.
                        FlatChanges flatChanges = changesById.get(cursor.getLong(idIndex));
                        result = new FlatExt(flat, flatChanges);
                    }
                    // Unlike the Flowable and Flow readers, an empty result is an error here. The
                    // Single fails with EmptyResultSetException, whose message is the decoded
                    // prefix followed by the SQL. The throw sits inside the try, so the cursor is
                    // still closed.
                    if (result == null) {
                        throw new EmptyResultSetException(StringDecoder.decode(-479175296609231L) + query.getSql());
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                // A Single can be subscribed more than once and each subscription reuses this
                // query, so it is released here instead of in call.
                query.release();
            }
        });
    }

    /**
     * Synchronous form of fetchFlat, except that a missing match returns null instead of failing.
     */
    @Override
    public FlatExt getFlatExt(long id, String key) {
        StringDecoder.decode(-490449585761231L);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(-490685808962511L), 2);
        query.bindLong(1, id);
        query.bindString(2, key);
        this.database.assertNotSuspendingTransaction();
        Flat flat = null;
        FlatExt result = null;
        Cursor cursor = DBUtil.query(this.database, query, true, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-490922032163791L));
            int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-490934917065679L));
            int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-490969276804047L));
            int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-491016521444303L));
            int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-491046586215375L));
            LongSparseArray<FlatChanges> changesById = new LongSparseArray<>(10);
            while (cursor.moveToNext()) {
                changesById.put(cursor.getLong(idIndex), null);
            }
            cursor.moveToPosition(-1);
            loadFlatChanges(changesById);
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(idIndex) || !cursor.isNull(localIdIndex) || !cursor.isNull(createdByIndex)
                        || !cursor.isNull(numberIndex) || !cursor.isNull(locationIdIndex)) {
                    long flatId = cursor.getLong(idIndex);
                    String localId = cursor.isNull(localIdIndex) ? null : cursor.getString(localIdIndex);
                    Long createdBy = cursor.isNull(createdByIndex) ? null : Long.valueOf(cursor.getLong(createdByIndex));
                    String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                    Long locationId = !cursor.isNull(locationIdIndex) ? Long.valueOf(cursor.getLong(locationIdIndex)) : null;
                    flat = new Flat(flatId, localId, createdBy, number, locationId);
                }
                FlatChanges flatChanges = changesById.get(cursor.getLong(idIndex));
                result = new FlatExt(flat, flatChanges);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * The flat is inserted before its changes, and both calls sit inside one outer block. Each
     * insert method also makes its own opening and closing calls inside it. If either insert
     * throws, the outer setTransactionSuccessful() is skipped while endTransaction() still runs. A null getChanges() saves only the
     * flat.
     */
    @Override
    public void insertFlatExt(FlatExt flatExt) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            StringDecoder.decode(-164697791196111L);
            StringDecoder.decode(-164719266032591L);
            // The flat goes first, and the row id that insertFlat returns is discarded.
            insertFlat(flatExt.getFlat());
            FlatChanges flatChanges = flatExt.getChanges();
            if (flatChanges != null) {
                insertFlatChanges(flatChanges);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The poll is updated first, then inserted, both inside one outer block, so an exception from
     * either skips the outer setTransactionSuccessful(). What the insert does with an id that already exists depends on
     * the insertion SQL.
     */
    @Override
    public void insertFlatPoll(FlatPoll flatPoll) {
        // No assertNotSuspendingTransaction runs here; updateFlatPoll and addFlatPoll each run it
        // before their own begin.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            StringDecoder.decode(-164908244593615L);
            StringDecoder.decode(-164929719430095L);
            updateFlatPoll(flatPoll);
            addFlatPoll(flatPoll);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes by flat id through flatDeletionAdapter inside its own transaction; the affected-row
     * count is discarded.
     */
    @Override
    public void deleteFlat(Flat flat) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.flatDeletionAdapter.handle(flat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Synchronous read of the first flat matching id, with its changes, or null when none matches;
     * id is the single bound argument.
     */
    @Override
    public FlatExt getFlatById(long id) {
        StringDecoder.decode(-489530462759887L);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(-489667901713359L), 1);
        query.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Flat flat = null;
        FlatExt result = null;
        Cursor cursor = DBUtil.query(this.database, query, true, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-489805340666831L));
            int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-489818225568719L));
            int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-489852585307087L));
            int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-489899829947343L));
            int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-489929894718415L));
            LongSparseArray<FlatChanges> changesById = new LongSparseArray<>(10);
            while (cursor.moveToNext()) {
                changesById.put(cursor.getLong(idIndex), null);
            }
            cursor.moveToPosition(-1);
            loadFlatChanges(changesById);
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(idIndex) || !cursor.isNull(localIdIndex) || !cursor.isNull(createdByIndex)
                        || !cursor.isNull(numberIndex) || !cursor.isNull(locationIdIndex)) {
                    long flatId = cursor.getLong(idIndex);
                    String localId = cursor.isNull(localIdIndex) ? null : cursor.getString(localIdIndex);
                    Long createdBy = cursor.isNull(createdByIndex) ? null : Long.valueOf(cursor.getLong(createdByIndex));
                    String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                    Long locationId = !cursor.isNull(locationIdIndex) ? Long.valueOf(cursor.getLong(locationIdIndex)) : null;
                    flat = new Flat(flatId, localId, createdBy, number, locationId);
                }
                // Only the first row's changes are used, though the ids of every row were loaded.
                FlatChanges flatChanges = changesById.get(cursor.getLong(idIndex));
                result = new FlatExt(flat, flatChanges);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * The flat is updated first, then inserted, both inside one outer block, so an exception from
     * either skips the outer setTransactionSuccessful(). What the insert does with an id that already exists depends on
     * the insertion SQL.
     */
    @Override
    public void replaceFlat(Flat flat) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            StringDecoder.decode(-164753625770959L);
            StringDecoder.decode(-164775100607439L);
            // updateFlat and insertFlat each open a transaction nested in this one. Under
            // Android's SQLite nesting rules, neither write commits until the outer endTransaction
            // ends successfully.
            updateFlat(flat);
            insertFlat(flat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Rx list form of observeFlatList, with id bound at position 1.
     */
    @Override
    public Flowable<List<FlatExt>> observeFlats(long id) {
        StringDecoder.decode(-486614179965903L);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(-486785978657743L), 1);
        query.bindLong(1, id);
        // The callable keeps the query across runs, so query.release() sits in finalize rather than in
        // call().
        return RxRoom.createFlowable(this.database, false, new String[]{StringDecoder.decode(-486957777349583L), StringDecoder.decode(-487035086760911L)}, new Callable<List<FlatExt>>() {
            @Override
            public List<FlatExt> call() throws Exception {
                Cursor cursor = DBUtil.query(FlatRoomDao.this.database, query, true, null);
                ArrayList<FlatExt> result;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-478659900533711L));
                    int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-478672785435599L));
                    int createdByIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-478707145173967L));
                    int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-478754389814223L));
                    int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-478784454585295L));
                    LongSparseArray<FlatChanges> changesById = new LongSparseArray<>(10);
                    while (cursor.moveToNext()) {
                        changesById.put(cursor.getLong(idIndex), null);
                    }
                    cursor.moveToPosition(-1);
                    FlatRoomDao.this.loadFlatChanges(changesById);
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Flat flat;
                        // All-NULL rows give a FlatExt whose Flat is null.
                        if (cursor.isNull(idIndex) && cursor.isNull(localIdIndex) && cursor.isNull(createdByIndex)
                                && cursor.isNull(numberIndex) && cursor.isNull(locationIdIndex)) {
                            flat = null;
                        } else {
                            long flatId = cursor.getLong(idIndex);
                            String localId = cursor.isNull(localIdIndex) ? null : cursor.getString(localIdIndex);
                            Long createdBy = cursor.isNull(createdByIndex) ? null : Long.valueOf(cursor.getLong(createdByIndex));
                            String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                            Long locationId = cursor.isNull(locationIdIndex) ? null : Long.valueOf(cursor.getLong(locationIdIndex));
                            flat = new Flat(flatId, localId, createdBy, number, locationId);
                        }
                        FlatChanges flatChanges = changesById.get(cursor.getLong(idIndex));
                        result.add(new FlatExt(flat, flatChanges));
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * One placeholder is built per element, e.g. ids [5, null, 9] give three placeholders with 5
     * at position 1, NULL at 2 and 9 at 3. An empty list builds the statement with no
     * placeholders. Compiling and binding happen before assertNotMainThread() and beginTransaction(), so a failure there never
     * reaches the try block.
     */
    @Override
    public void deleteFlatsByIds(List<Long> ids) {
        // The suspending-transaction check runs before the statement is built, while the
        // main-thread check waits until just before the transaction.
        this.database.assertNotSuspendingTransaction();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-497033770625999L));
        StringUtil.appendPlaceholders(sb, ids.size());
        String sql = sb.append(StringDecoder.decode(-497184094481359L)).toString();
        // compileStatement builds a new statement on every call, because its placeholder count
        // follows ids.size().
        SupportSQLiteStatement statement = this.database.compileStatement(sql);
        int argIndex = 1;
        // argIndex starts at 1 because SQLite statement positions are 1-based.
        for (Long item : ids) {
            if (item == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindLong(argIndex, item.longValue());
            }
            argIndex++;
        }
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Runs inside the try, so setTransactionSuccessful() is reached only if execution returns normally, and endTransaction()
            // runs either way.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
    /** The flats of a house location: the Rx list of observeFlats, which binds the house id. */
    @Override
    public Flowable<List<FlatExt>> getByHouse(long houseId) {
        return observeFlats(houseId);
    }

    /** The polls narrowed by the id, read as getFlatPollsForFlat reads them. */
    @Override
    public List<FlatPollExt> getAllFlatPolls(long id) {
        return getFlatPollsForFlat(id);
    }

    /**
     * The sync stores a task's poll of a flat through this call right after replaceFlat, so it
     * writes the poll the way insertFlatPoll does (update, then insert).
     */
    @Override
    public void deleteFlatPoll(FlatPoll flatPoll) {
        insertFlatPoll(flatPoll);
    }
}
