/*
 * Stores and loads Other and OtherPoll rows, plus their OtherChanges and OtherPollChanges records,
 * through a Room database. Ten adapters built in the constructor bind entity fields into prepared
 * statements, and most write methods run one adapter call inside a begin,
 * setTransactionSuccessful, end block. Each read that returns an Ext wrapper walks its cursor
 * twice. The first pass collects every row key into a LongSparseArray. fillOtherChanges or
 * fillPollChanges then looks up the matching change rows in batches of at most 999 keys, and the
 * second pass builds the wrappers and attaches each row's changes. The two Single-returning reads
 * defer the query until subscription, and poll answers pass through answerConverter as a string
 * column in both directions.
 */
package com.quadatro.core.data.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;

import com.quadatro.core.data.model.OtherExt;
import com.quadatro.core.data.model.OtherPollExt;
import com.quadatro.core.data.model.surveySubjects.Answer;
import com.quadatro.core.data.model.surveySubjects.Other;
import com.quadatro.core.data.model.surveySubjects.OtherChanges;
import com.quadatro.core.data.model.surveySubjects.OtherPoll;
import com.quadatro.core.data.model.surveySubjects.OtherPollChanges;
import com.quadatro.core.system.dialogs.DialogHelpersKt;
import app.helpers.AppUtils;
import app.helpers.ViewHelpers;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.collection.LongSparseArray;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

/**
 * All state lives in final fields assigned in the constructor, so the adapters and the converter
 * are created once per instance and reused by every call; the database passed in is the only
 * connection any method here uses.
 */
public final class OtherDaoImpl implements OtherPollDao {
    /**
     * Every adapter, write transaction and query below uses this instance; write methods call its
     * thread guards before beginTransaction, so a disallowed call fails before any statement runs.
     */
    public final RoomDatabase database;
    /**
     * One converter instance serves both directions: the poll adapters call serialize to turn an
     * answer list into the string bound at argument 4, and each poll read calls deserialize on the
     * answers column, passing null when that column is SQL NULL.
     */
    public final AnswerListConverter answerConverter = new AnswerListConverter();
    public final androidx.room.EntityInsertionAdapter<Other> otherInsertionAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter<Other> otherDeletionAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter<Other> otherUpdateAdapter;
    public final androidx.room.EntityInsertionAdapter<OtherPoll> otherPollInsertionAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter<OtherPoll> otherPollDeletionAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter<OtherPoll> otherPollUpdateAdapter;
    /**
     * This is the only OtherChanges adapter held here; updateOtherChanges runs its handle, and its
     * bind sends the id alone at argument 1.
     */
    public final androidx.room.EntityDeletionOrUpdateAdapter<OtherChanges> otherChangesDeletionAdapter;
    public final androidx.room.EntityInsertionAdapter<OtherPollChanges> otherPollChangesInsertionAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter<OtherPollChanges> otherPollChangesDeletionAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter<OtherPollChanges> otherPollChangesUpdateAdapter;

    /**
     * Each adapter pairs createQuery, which supplies the SQL text, with bind, which fills that
     * statement's placeholders by 1-based position. The field order in bind has to match the
     * placeholder order in the SQL, or values land in the wrong columns without any error being
     * raised.
     */
    public OtherDaoImpl(@NonNull final RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Insert adapter for Other: id goes to argument 1 and createdBy to argument 2;
        // insertOtherReturningId and insertOther both run this statement.
        this.otherInsertionAdapter = new androidx.room.EntityInsertionAdapter<Other>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-686974404324303L);
            }

            @Override
            public void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement,
                    @NonNull final Other entity) {
                statement.bindLong(1, entity.getId());
                // createdBy is a nullable Long, so null is sent as SQL NULL; passing it straight
                // to bindLong would unbox null and throw NullPointerException.
                if (entity.getCreatedBy() == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindLong(2, entity.getCreatedBy());
                }
            }
        };
        // Delete adapter for Other: only the id reaches the statement, so the createdBy of the
        // passed object has no effect on what it does.
        this.otherDeletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Other>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-690539227179983L);
            }

            @Override
            public void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement,
                    @NonNull final Other entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // Update adapter for Other: arguments 1 and 2 carry id and createdBy, and argument 3
        // carries the id again, so an entity with id 7 and createdBy 3 sends 7, 3, 7.
        this.otherUpdateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Other>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-691076098091983L);
            }

            @Override
            public void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement,
                    @NonNull final Other entity) {
                statement.bindLong(1, entity.getId());
                // Same null handling as the insert adapter, for the same unboxing reason.
                if (entity.getCreatedBy() == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindLong(2, entity.getCreatedBy());
                }
                statement.bindLong(3, entity.getId());
            }
        };
        // Insert adapter for OtherPoll: id, otherId and taskId go to arguments 1 to 3 as plain
        // longs, and the serialized answer list goes to argument 4.
        this.otherPollInsertionAdapter = new androidx.room.EntityInsertionAdapter<OtherPoll>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-689542794767311L);
            }

            @Override
            public void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement,
                    @NonNull final OtherPoll entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getOtherId());
                statement.bindLong(3, entity.getTaskId());
                // The answer list is stored as text, and reads turn it back with deserialize on
                // this same converter instance, so both directions rely on one format.
                final String _tmp = answerConverter.serialize(entity.getAnswers());
                statement.bindString(4, _tmp);
            }
        };
        // Delete adapter for OtherPoll; as with the Other delete adapter, only the id reaches the
        // statement.
        this.otherPollDeletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<OtherPoll>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-690371723455439L);
            }

            @Override
            public void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement,
                    @NonNull final OtherPoll entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // Update adapter for OtherPoll: the four column values fill arguments 1 to 4 and the id is
        // repeated at argument 5, so a poll with id 12 sends 12, otherId, taskId, the answers
        // text, then 12 again.
        this.otherPollUpdateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<OtherPoll>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-687579994713039L);
            }

            @Override
            public void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement,
                    @NonNull final OtherPoll entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getOtherId());
                statement.bindLong(3, entity.getTaskId());
                final String _tmp = answerConverter.serialize(entity.getAnswers());
                statement.bindString(4, _tmp);
                statement.bindLong(5, entity.getId());
            }
        };
        // Binds the OtherChanges id alone at argument 1; updateOtherChanges is the method that
        // uses it.
        this.otherChangesDeletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<OtherChanges>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-690689551035343L);
            }

            @Override
            public void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement,
                    @NonNull final OtherChanges entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // Insert adapter for OtherPollChanges, binding the same four columns in the same order as
        // the OtherPoll insert adapter; insertPollChanges returns the id it produces.
        this.otherPollChangesInsertionAdapter = new androidx.room.EntityInsertionAdapter<OtherPollChanges>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-689963701562319L);
            }

            @Override
            public void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement,
                    @NonNull final OtherPollChanges entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getOtherId());
                statement.bindLong(3, entity.getTaskId());
                final String _tmp = answerConverter.serialize(entity.getAnswers());
                statement.bindString(4, _tmp);
            }
        };
        // Delete adapter for OtherPollChanges, id only; deletePollChanges uses it.
        this.otherPollChangesDeletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<OtherPollChanges>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-690874234629071L);
            }

            @Override
            public void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement,
                    @NonNull final OtherPollChanges entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // Update adapter for OtherPollChanges with the id repeated at argument 5, in the same
        // layout as the OtherPoll update adapter; updatePollChanges uses it.
        this.otherPollChangesUpdateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<OtherPollChanges>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-688000901508047L);
            }

            @Override
            public void bind(@NonNull androidx.sqlite.db.SupportSQLiteStatement statement,
                    @NonNull final OtherPollChanges entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getOtherId());
                statement.bindLong(3, entity.getTaskId());
                final String _tmp = answerConverter.serialize(entity.getAnswers());
                statement.bindString(4, _tmp);
                statement.bindLong(5, entity.getId());
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * Returns the row id reported for the inserted Other. The value leaves the method only after
     * setTransactionSuccessful has run.
     */
    @Override
    public long insertOtherReturningId(@NonNull final Other other) {
        // Both guards run before beginTransaction, so a call from the main thread or from inside a
        // suspending transaction throws before any transaction is opened and nothing needs to be
        // rolled back.
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        // setTransactionSuccessful() is reached only when the adapter call returns normally. If the call throws, setTransactionSuccessful() is
        // skipped and endTransaction() in the finally block still runs.
        try {
            // insertAndReturnId hands back the result of executing the insert statement: the new
            // row id, or -1 when SQLite reports that no row was inserted.
            final long _result = otherInsertionAdapter.insertAndReturnId(other);
            database.setTransactionSuccessful();
            return _result;
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes one Other in its own transaction. The affected-row count from handle is dropped, so
     * deleting a row that does not exist finishes without any signal to the caller.
     */
    @Override
    public void deleteOther(@NonNull final Other other) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            otherDeletionAdapter.handle(other);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Same transaction shape as deleteOther, but it runs the update adapter; when no row matches,
     * the statement changes nothing and no exception is raised.
     */
    public void updateOther(@NonNull final Other other) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            otherUpdateAdapter.handle(other);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    /** Updates the row, then inserts it, within one transaction. */
    @Override
    public void upsertOther(@NonNull final Other other) {
        // The outer assertNotMainThread()/beginTransaction() and endTransaction() bracket both inner calls, and each inner call opens and closes
        // its own pair inside this one. setTransactionSuccessful() here is reached only after both inner calls return
        // normally.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            StringDecoder.decode(-168966988688335L);
            StringDecoder.decode(-168988463524815L);
            // The update runs before the insert. If either inner call throws, the exception passes
            // over setTransactionSuccessful, and the outer endTransaction then rolls back both
            // steps together, because the inner transactions only nest inside this one.
            updateOther(other);
            insertOtherReturningId(other);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts one OtherPoll and returns its row id, with the same transaction pattern as
     * insertOtherReturningId; the answers list is serialized inside the adapter's bind during this
     * call.
     */
    @Override
    public long insertPollReturningId(@NonNull final OtherPoll otherPoll) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            final long _result = otherPollInsertionAdapter.insertAndReturnId(otherPoll);
            database.setTransactionSuccessful();
            return _result;
        }
        finally {
            database.endTransaction();
        }
    }

    /** Updates the row, then inserts it, within one transaction. */
    @Override
    public void insertPoll(@NonNull final OtherPoll otherPoll) {
        // Same nesting as in upsertOther. updatePoll and insertPollReturningId each open their own
        // pair inside this one, and setTransactionSuccessful() runs only if both return.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            StringDecoder.decode(-169014233328591L);
            StringDecoder.decode(-169035708165071L);
            updatePoll(otherPoll);
            // The id returned here is discarded, so callers of insertPoll have no way to learn the
            // new row id.
            insertPollReturningId(otherPoll);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the OtherPoll update adapter in its own transaction; when insertPoll calls it, this
     * transaction nests inside that caller's transaction.
     */
    @Override
    public void updatePoll(@NonNull final OtherPoll otherPoll) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            otherPollUpdateAdapter.handle(otherPoll);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes through the id-only OtherPoll adapter. The affected-row count is not returned, so a
     * missing row goes unnoticed.
     */
    @Override
    public void deletePoll(@NonNull final OtherPoll otherPoll) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            otherPollDeletionAdapter.handle(otherPoll);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Runs otherChangesDeletionAdapter, the only OtherChanges adapter, inside its own transaction.
     * Only the argument's id is bound, so no other field of it reaches the database.
     */
    @Override
    public void updateOtherChanges(@NonNull final OtherChanges other) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            otherChangesDeletionAdapter.handle(other);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the OtherPollChanges update adapter, so all four columns are written from the argument
     * and its id is sent again as argument 5.
     */
    @Override
    public void updatePollChanges(@NonNull final OtherPollChanges otherPoll) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            otherPollChangesUpdateAdapter.handle(otherPoll);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts one OtherPollChanges row and returns the id from insertAndReturnId, which is -1 when
     * SQLite reports that no row was inserted.
     */
    @Override
    public long insertPollChanges(@NonNull final OtherPollChanges otherPoll) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            final long _result = otherPollChangesInsertionAdapter.insertAndReturnId(otherPoll);
            database.setTransactionSuccessful();
            return _result;
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes through the id-only OtherPollChanges adapter in its own transaction; the
     * affected-row count is dropped.
     */
    @Override
    public void deletePollChanges(@NonNull final OtherPollChanges otherPoll) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            otherPollChangesDeletionAdapter.handle(otherPoll);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Builds one statement with a placeholder for each list element. appendPlaceholders writes
     * comma-separated question marks, so the ids [4, 9, 11] put three placeholders between the two
     * fixed SQL fragments and are bound to arguments 1 to 3 in list order.
     */
    @Override
    public void deleteByIds(@NonNull final List<Long> otherIds) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append(StringDecoder.decode(-696985973091279L));
        StringUtil.appendPlaceholders(_stringBuilder,
                otherIds.size());
        _stringBuilder.append(StringDecoder.decode(-697140591913935L));
        final String _sql = _stringBuilder.toString();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : otherIds) {
            // A null element is bound as SQL NULL instead of being unboxed, so nulls in the list
            // don't throw.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            }
            else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Compiling and binding happen before the main-thread check and before the transaction
        // starts; only executeUpdateDelete runs inside the transaction. The whole list goes into
        // one statement, without the 999-key batching that the fill methods use.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Reads column 0 of each row into a list pre-sized from the cursor's count. A SQL NULL becomes
     * a null element, so callers that unbox the values have to expect nulls.
     */
    @Override
    public List<Long> getAllIds() {
        androidx.room.RoomSQLiteQuery _statement = AppUtils.createQuery(-691376745802703L, -691484119985103L, 0);
        database.assertNotSuspendingTransaction();
        // maybeCopy is false because the cursor is walked only once.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                }
                else {
                    _item = _cursor.getLong(0);
                }
                _result.add(_item);
            }
            return _result;
        }
        finally {
            // Closing the cursor and releasing the statement both happen in finally, so they run
            // whether or not reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row of the query bound with id, wrapped in OtherExt with its OtherChanges
     * attached, or null when the query yields no row.
     */
    @Override
    public OtherExt getOtherById(final long id) {
        final androidx.room.RoomSQLiteQuery _statement = ViewHelpers.createQueryWithValues(-692081120439247L, -692222854360015L, 1, 1, id);
        database.assertNotSuspendingTransaction();
        // Passing true lets DBUtil copy a windowed cursor into memory, which suits the two passes
        // made over it below.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-692364588280783L));
            final int _cursorIndexOfCreatedBy = h1.b_2.b(_cursor, StringDecoder.decode(-692377473182671L));
            // First pass: each row's id becomes a key with a null value. Duplicate ids collapse
            // into one key, so each set of change rows is looked up once, and the 10 is only an
            // initial capacity.
            final LongSparseArray<OtherChanges> _collectionOtherChanges = new LongSparseArray<OtherChanges>(10);
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionOtherChanges.put(_tmpKey, null);
            }
            // Rewinds to before the first row so that the second pass starts at row 0; moveToFirst
            // follows here, so the cursor is in the same state as in the list reads.
            _cursor.moveToPosition(-1);
            // After this call a key maps to an OtherChanges only if a change row with that key
            // exists; otherwise its value is still null.
            fillOtherChanges(_collectionOtherChanges);
            final OtherExt _result;
            if (_cursor.moveToFirst()) {
                final Other _tmpOther;
                // The Other is built when either column is non-null. When both are NULL the
                // wrapper still exists, but its other field is null.
                if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfCreatedBy)) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final Long _tmpCreatedBy;
                    if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                        _tmpCreatedBy = null;
                    }
                    else {
                        _tmpCreatedBy = _cursor.getLong(_cursorIndexOfCreatedBy);
                    }
                    _tmpOther = new Other(_tmpId,_tmpCreatedBy);
                }
                else {
                    _tmpOther = null;
                }
                final OtherChanges _tmpChanges;
                // The key is read again from the current row to pick its changes out of the map,
                // and the lookup gives null for ids that had no change row.
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpChanges = _collectionOtherChanges.get(_tmpKey_1);
                _result = new OtherExt();
                _result.other = _tmpOther;
                _result.setChanges(_tmpChanges);
            }
            else {
                // An empty result gives null rather than an exception, unlike getOtherObservable;
                // any rows after the first are only used for the change lookup.
                _result = null;
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same two-pass shape as getOtherById, but every row becomes an OtherExt in the returned list,
     * in cursor order; an empty result gives an empty list.
     */
    @Override
    public List<OtherExt> getAllOthers() {
        final androidx.room.RoomSQLiteQuery _statement = AppUtils.createQuery(-691849192205263L, -691935091551183L, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-692020990897103L));
            final int _cursorIndexOfCreatedBy = h1.b_2.b(_cursor, StringDecoder.decode(-692033875798991L));
            final LongSparseArray<OtherChanges> _collectionOtherChanges = new LongSparseArray<OtherChanges>(10);
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionOtherChanges.put(_tmpKey, null);
            }
            // This rewind is required: the second pass uses moveToNext, and without
            // moveToPosition(-1) the cursor would already be past the last row and the list would
            // come back empty.
            _cursor.moveToPosition(-1);
            fillOtherChanges(_collectionOtherChanges);
            // Each row gets its own wrapper. Rows that share an id receive the same OtherChanges
            // object from the map.
            final List<OtherExt> _result = new ArrayList<OtherExt>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Other _tmpOther;
                if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfCreatedBy)) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final Long _tmpCreatedBy;
                    if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                        _tmpCreatedBy = null;
                    }
                    else {
                        _tmpCreatedBy = _cursor.getLong(_cursorIndexOfCreatedBy);
                    }
                    _tmpOther = new Other(_tmpId,_tmpCreatedBy);
                }
                else {
                    _tmpOther = null;
                }
                final OtherChanges _tmpChanges;
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpChanges = _collectionOtherChanges.get(_tmpKey_1);
                final OtherExt _item = new OtherExt();
                _item.other = _tmpOther;
                _item.setChanges(_tmpChanges);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Resolves two sets of the four poll column names from the same cursor. The wrapper's
     * OtherPoll is built from the first set, and the first id column supplies the keys for
     * fillPollChanges.
     */
    @Override
    public List<OtherPollExt> getAllPolls() {
        final androidx.room.RoomSQLiteQuery _statement = AppUtils.createQuery(-693214991805391L, -693614423763919L, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-694013855722447L));
            final int _cursorIndexOfOtherId = h1.b_2.b(_cursor, StringDecoder.decode(-694026740624335L));
            final int _cursorIndexOfTaskId = h1.b_2.b(_cursor, StringDecoder.decode(-694061100362703L));
            final int _cursorIndexOfAnswers = h1.b_2.b(_cursor, StringDecoder.decode(-694091165133775L));
            final int _cursorIndexOfId_1 = h1.b_2.b(_cursor, StringDecoder.decode(-694125524872143L));
            final int _cursorIndexOfOtherId_1 = h1.b_2.b(_cursor, StringDecoder.decode(-694138409774031L));
            final int _cursorIndexOfTaskId_1 = h1.b_2.b(_cursor, StringDecoder.decode(-694172769512399L));
            final int _cursorIndexOfAnswers_1 = h1.b_2.b(_cursor, StringDecoder.decode(-694202834283471L));
            final LongSparseArray<OtherPollChanges> _collectionOtherPollChanges = new LongSparseArray<OtherPollChanges>(10);
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionOtherPollChanges.put(_tmpKey, null);
            }
            // Required rewind: the second pass uses moveToNext, which would return false at once
            // without it.
            _cursor.moveToPosition(-1);
            fillPollChanges(_collectionOtherPollChanges);
            final List<OtherPollExt> _result = new ArrayList<OtherPollExt>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OtherPoll _tmpOtherPoll;
                // A poll object is created when any of the eight resolved columns is non-null. A
                // row whose first four columns are all NULL but whose second set is not still
                // yields an OtherPoll, built from the first set's values.
                if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfOtherId) || !_cursor.isNull(_cursorIndexOfTaskId) || !_cursor.isNull(_cursorIndexOfAnswers)
                        || !_cursor.isNull(_cursorIndexOfId_1) || !_cursor.isNull(_cursorIndexOfOtherId_1) || !_cursor.isNull(_cursorIndexOfTaskId_1) || !_cursor.isNull(_cursorIndexOfAnswers_1)) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpOtherId;
                    _tmpOtherId = _cursor.getLong(_cursorIndexOfOtherId);
                    final long _tmpTaskId;
                    _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfAnswers)) {
                        _tmp = null;
                    }
                    else {
                        _tmp = _cursor.getString(_cursorIndexOfAnswers);
                    }
                    final List<Answer> _tmpAnswers = answerConverter.deserialize(_tmp);
                    // The second set of columns is read but not used
                    _cursor.getLong(_cursorIndexOfId_1);
                    _cursor.getLong(_cursorIndexOfOtherId_1);
                    _cursor.getLong(_cursorIndexOfTaskId_1);
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfAnswers_1)) {
                        _tmp_1 = null;
                    }
                    else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfAnswers_1);
                    }
                    answerConverter.deserialize(_tmp_1);
                    _tmpOtherPoll = new OtherPoll(_tmpId,_tmpOtherId,_tmpTaskId,_tmpAnswers);
                }
                else {
                    _tmpOtherPoll = null;
                }
                final OtherPollChanges _tmpChanges;
                // The key comes from the first id column, matching the keys collected in the first
                // pass.
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpChanges = _collectionOtherPollChanges.get(_tmpKey_1);
                final OtherPollExt _item = new OtherPollExt();
                _item.otherPoll = _tmpOtherPoll;
                _item.setChanges(_tmpChanges);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The statement is built and bound with id once, when the Single is created; the query itself
     * runs on each subscription inside call.
     */
    @Override
    public io.reactivex.Single<OtherExt> getOtherObservable(final long id) {
        final androidx.room.RoomSQLiteQuery _statement = ViewHelpers.createQueryWithValues(-694623741078479L, -694765474999247L, 1, 1, id);
        return androidx.room.RxRoom.createSingle((Callable<OtherExt>)new Callable<OtherExt>() {
            @Override
            public OtherExt call() throws Exception {

                // Runs on whichever thread subscribes to the Single. Each run opens and closes its
                // own cursor, while the bound statement is shared across runs.
                final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                try {
                    final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-688516297583567L));
                    final int _cursorIndexOfCreatedBy = h1.b_2.b(_cursor, StringDecoder.decode(-688529182485455L));
                    final LongSparseArray<OtherChanges> _collectionOtherChanges = new LongSparseArray<OtherChanges>(10);
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionOtherChanges.put(_tmpKey, null);
                    }
                    _cursor.moveToPosition(-1);
                    fillOtherChanges(_collectionOtherChanges);
                    final OtherExt _result;
                    if (_cursor.moveToFirst()) {
                        final Other _tmpOther;
                        if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfCreatedBy)) {
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final Long _tmpCreatedBy;
                            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                                _tmpCreatedBy = null;
                            }
                            else {
                                _tmpCreatedBy = _cursor.getLong(_cursorIndexOfCreatedBy);
                            }
                            _tmpOther = new Other(_tmpId,_tmpCreatedBy);
                        }
                        else {
                            _tmpOther = null;
                        }
                        final OtherChanges _tmpChanges;
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        _tmpChanges = _collectionOtherChanges.get(_tmpKey_1);
                        _result = new OtherExt();
                        _result.other = _tmpOther;
                        _result.setChanges(_tmpChanges);
                    }
                    else {
                        _result = null;
                    }
                    // A Single cannot emit null, so an absent row becomes an
                    // EmptyResultSetException delivered through onError, with the statement's SQL
                    // appended to its message.
                    if (_result == null) {
                        throw new EmptyResultSetException(StringDecoder.decode(-688576427125711L) + _statement.getSql());
                    }
                    return _result;
                }
                finally {
                    _cursor.close();
                }
            }

            // The statement is released in finalize rather than in call's finally, so repeated
            // subscriptions can reuse the bound statement; release therefore waits until the
            // Callable is garbage-collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Queries with otherId bound and emits only the first row as an OtherPollExt; any further
     * matching rows are read for the change lookup but are not returned.
     */
    @Override
    public io.reactivex.Single<OtherPollExt> getPollsObservableByParent(final long otherId) {
        final androidx.room.RoomSQLiteQuery _statement = ViewHelpers.createQueryWithValues(-694907208920015L, -695083302579151L, 1, 1, otherId);
        return androidx.room.RxRoom.createSingle((Callable<OtherPollExt>)new Callable<OtherPollExt>() {
            @Override
            public OtherPollExt call() throws Exception {

                final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                try {
                    final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-688722456013775L));
                    final int _cursorIndexOfOtherId = h1.b_2.b(_cursor, StringDecoder.decode(-688735340915663L));
                    final int _cursorIndexOfTaskId = h1.b_2.b(_cursor, StringDecoder.decode(-688769700654031L));
                    final int _cursorIndexOfAnswers = h1.b_2.b(_cursor, StringDecoder.decode(-688799765425103L));
                    final LongSparseArray<OtherPollChanges> _collectionOtherPollChanges = new LongSparseArray<OtherPollChanges>(10);
                    while (_cursor.moveToNext()) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionOtherPollChanges.put(_tmpKey, null);
                    }
                    _cursor.moveToPosition(-1);
                    fillPollChanges(_collectionOtherPollChanges);
                    final OtherPollExt _result;
                    if (_cursor.moveToFirst()) {
                        final OtherPoll _tmpOtherPoll;
                        // When all four columns are NULL, the wrapper is built with a null
                        // otherPoll rather than producing an error.
                        if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfOtherId) || !_cursor.isNull(_cursorIndexOfTaskId) || !_cursor.isNull(_cursorIndexOfAnswers)) {
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final long _tmpOtherId;
                            _tmpOtherId = _cursor.getLong(_cursorIndexOfOtherId);
                            final long _tmpTaskId;
                            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfAnswers)) {
                                _tmp = null;
                            }
                            else {
                                _tmp = _cursor.getString(_cursorIndexOfAnswers);
                            }
                            final List<Answer> _tmpAnswers = answerConverter.deserialize(_tmp);
                            _tmpOtherPoll = new OtherPoll(_tmpId,_tmpOtherId,_tmpTaskId,_tmpAnswers);
                        }
                        else {
                            _tmpOtherPoll = null;
                        }
                        final OtherPollChanges _tmpChanges;
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        _tmpChanges = _collectionOtherPollChanges.get(_tmpKey_1);
                        _result = new OtherPollExt();
                        _result.otherPoll = _tmpOtherPoll;
                        _result.setChanges(_tmpChanges);
                    }
                    else {
                        _result = null;
                    }
                    // No row leads to an EmptyResultSetException through onError rather than a
                    // null item, as in getOtherObservable.
                    if (_result == null) {
                        throw new EmptyResultSetException(StringDecoder.decode(-688834125163471L) + _statement.getSql());
                    }
                    return _result;
                }
                finally {
                    _cursor.close();
                }
            }

            // Released only on finalization, as in getOtherObservable, so every subscription
            // reuses the same bound statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The helper builds the two-argument statement from otherId, and pollId is then bound to
     * argument 2.
     */
    @Override
    public OtherPollExt getPollByIds(final long otherId, final long pollId) {
        final androidx.room.RoomSQLiteQuery _statement = ViewHelpers.createQueryWithValues(-695757612444623L, -696002425580495L, 2, 1, otherId);
        int _argIndex = 2;
        _statement.bindLong(_argIndex, pollId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-696247238716367L));
            final int _cursorIndexOfOtherId = h1.b_2.b(_cursor, StringDecoder.decode(-696260123618255L));
            final int _cursorIndexOfTaskId = h1.b_2.b(_cursor, StringDecoder.decode(-696294483356623L));
            final int _cursorIndexOfAnswers = h1.b_2.b(_cursor, StringDecoder.decode(-696324548127695L));
            final LongSparseArray<OtherPollChanges> _collectionOtherPollChanges = new LongSparseArray<OtherPollChanges>(10);
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionOtherPollChanges.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            // Looks up the change rows for the ids collected in the first pass before any wrapper
            // is built.
            fillPollChanges(_collectionOtherPollChanges);
            final OtherPollExt _result;
            if (_cursor.moveToFirst()) {
                final OtherPoll _tmpOtherPoll;
                if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfOtherId) || !_cursor.isNull(_cursorIndexOfTaskId) || !_cursor.isNull(_cursorIndexOfAnswers)) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpOtherId;
                    _tmpOtherId = _cursor.getLong(_cursorIndexOfOtherId);
                    final long _tmpTaskId;
                    _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfAnswers)) {
                        _tmp = null;
                    }
                    else {
                        _tmp = _cursor.getString(_cursorIndexOfAnswers);
                    }
                    final List<Answer> _tmpAnswers = answerConverter.deserialize(_tmp);
                    _tmpOtherPoll = new OtherPoll(_tmpId,_tmpOtherId,_tmpTaskId,_tmpAnswers);
                }
                else {
                    _tmpOtherPoll = null;
                }
                final OtherPollChanges _tmpChanges;
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpChanges = _collectionOtherPollChanges.get(_tmpKey_1);
                _result = new OtherPollExt();
                _result.otherPoll = _tmpOtherPoll;
                _result.setChanges(_tmpChanges);
            }
            else {
                _result = null;
            }
            // Null when no row matches, as in getOtherById; only the first row is turned into a
            // wrapper.
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking list form of getPollsObservableByParent: every matching row becomes a wrapper, and
     * an otherId with no polls gives an empty list.
     */
    @Override
    public List<OtherPollExt> getPollsByParent(final long otherId) {
        final androidx.room.RoomSQLiteQuery _statement = ViewHelpers.createQueryWithValues(-692742545402831L, -692922934029263L, 1, 1, otherId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-693103322655695L));
            final int _cursorIndexOfOtherId = h1.b_2.b(_cursor, StringDecoder.decode(-693116207557583L));
            final int _cursorIndexOfTaskId = h1.b_2.b(_cursor, StringDecoder.decode(-693150567295951L));
            final int _cursorIndexOfAnswers = h1.b_2.b(_cursor, StringDecoder.decode(-693180632067023L));
            final LongSparseArray<OtherPollChanges> _collectionOtherPollChanges = new LongSparseArray<OtherPollChanges>(10);
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionOtherPollChanges.put(_tmpKey, null);
            }
            // Required rewind before the moveToNext loop; without it the returned list would be
            // empty.
            _cursor.moveToPosition(-1);
            fillPollChanges(_collectionOtherPollChanges);
            final List<OtherPollExt> _result = new ArrayList<OtherPollExt>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OtherPoll _tmpOtherPoll;
                if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfOtherId) || !_cursor.isNull(_cursorIndexOfTaskId) || !_cursor.isNull(_cursorIndexOfAnswers)) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpOtherId;
                    _tmpOtherId = _cursor.getLong(_cursorIndexOfOtherId);
                    final long _tmpTaskId;
                    _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfAnswers)) {
                        _tmp = null;
                    }
                    else {
                        _tmp = _cursor.getString(_cursorIndexOfAnswers);
                    }
                    final List<Answer> _tmpAnswers = answerConverter.deserialize(_tmp);
                    _tmpOtherPoll = new OtherPoll(_tmpId,_tmpOtherId,_tmpTaskId,_tmpAnswers);
                }
                else {
                    _tmpOtherPoll = null;
                }
                final OtherPollChanges _tmpChanges;
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpChanges = _collectionOtherPollChanges.get(_tmpKey_1);
                final OtherPollExt _item = new OtherPollExt();
                _item.otherPoll = _tmpOtherPoll;
                _item.setChanges(_tmpChanges);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same row mapping as getPollsByParent, over a query that has no value bound here; an empty
     * table gives an empty list.
     */
    @Override
    public List<OtherPollExt> getAllPollsExt() {
        final androidx.room.RoomSQLiteQuery _statement = AppUtils.createQuery(-692424717822927L, -692527797038031L, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-692630876253135L));
            final int _cursorIndexOfOtherId = h1.b_2.b(_cursor, StringDecoder.decode(-692643761155023L));
            final int _cursorIndexOfTaskId = h1.b_2.b(_cursor, StringDecoder.decode(-692678120893391L));
            final int _cursorIndexOfAnswers = h1.b_2.b(_cursor, StringDecoder.decode(-692708185664463L));
            final LongSparseArray<OtherPollChanges> _collectionOtherPollChanges = new LongSparseArray<OtherPollChanges>(10);
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionOtherPollChanges.put(_tmpKey, null);
            }
            // Required rewind before the second moveToNext pass.
            _cursor.moveToPosition(-1);
            fillPollChanges(_collectionOtherPollChanges);
            final List<OtherPollExt> _result = new ArrayList<OtherPollExt>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OtherPoll _tmpOtherPoll;
                if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfOtherId) || !_cursor.isNull(_cursorIndexOfTaskId) || !_cursor.isNull(_cursorIndexOfAnswers)) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpOtherId;
                    _tmpOtherId = _cursor.getLong(_cursorIndexOfOtherId);
                    final long _tmpTaskId;
                    _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfAnswers)) {
                        _tmp = null;
                    }
                    else {
                        _tmp = _cursor.getString(_cursorIndexOfAnswers);
                    }
                    final List<Answer> _tmpAnswers = answerConverter.deserialize(_tmp);
                    _tmpOtherPoll = new OtherPoll(_tmpId,_tmpOtherId,_tmpTaskId,_tmpAnswers);
                }
                else {
                    _tmpOtherPoll = null;
                }
                final OtherPollChanges _tmpChanges;
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpChanges = _collectionOtherPollChanges.get(_tmpKey_1);
                final OtherPollExt _item = new OtherPollExt();
                _item.otherPoll = _tmpOtherPoll;
                _item.setChanges(_tmpChanges);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Flat read with no change lookup, so the cursor is walked once and maybeCopy is false. Unlike
     * the poll reads, every row becomes an OtherPollChanges without an all-NULL check.
     */
    @Override
    public List<OtherPollChanges> getAllPollChanges() {
        final androidx.room.RoomSQLiteQuery _statement = AppUtils.createQuery(-694237194021839L, -694374632975311L, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-694512071928783L));
            final int _cursorIndexOfOtherId = h1.b_2.b(_cursor, StringDecoder.decode(-694524956830671L));
            final int _cursorIndexOfTaskId = h1.b_2.b(_cursor, StringDecoder.decode(-694559316569039L));
            final int _cursorIndexOfAnswers = h1.b_2.b(_cursor, StringDecoder.decode(-694589381340111L));
            final List<OtherPollChanges> _result = new ArrayList<OtherPollChanges>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OtherPollChanges _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpOtherId;
                _tmpOtherId = _cursor.getLong(_cursorIndexOfOtherId);
                final long _tmpTaskId;
                _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAnswers)) {
                    _tmp = null;
                }
                else {
                    _tmp = _cursor.getString(_cursorIndexOfAnswers);
                }
                // A NULL answers column reaches deserialize as null; what that produces is up to
                // the converter.
                final List<Answer> _tmpAnswers = answerConverter.deserialize(_tmp);
                _item = new OtherPollChanges(_tmpId,_tmpOtherId,_tmpTaskId,_tmpAnswers);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    /** Fills the map with the changes for its keys, querying at most 999 keys at a time. */
    public final void fillOtherChanges(
            @NonNull final LongSparseArray<OtherChanges> _map) {
        // An empty map has no keys to look up, and returning here also avoids building an IN list
        // with zero placeholders.
        if (_map.isEmpty()) {
            return;
        }
        // Example: 2500 keys give inner maps of 999, 999 and 502 keys. Each inner map takes the
        // single-query path in the recursive call, and putAll copies its filled values back into
        // _map. The cap of 999 keeps each statement within SQLite's long-standing default limit of
        // 999 bound parameters.
        if (_map.size() > 999) {
            LongSparseArray<OtherChanges> _tmpInnerMap = new LongSparseArray<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Keys are copied with null values in the outer map's ascending key order, and
                // _tmpIndex counts how many keys the current batch holds.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fillOtherChanges(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the final partial batch; when the size is an exact multiple of 999, _tmpIndex
            // is 0 here and no further query runs.
            if (_tmpIndex > 0) {
                fillOtherChanges(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            // Returning here keeps an oversized map from also falling into the single-query path
            // below.
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append(StringDecoder.decode(-697149181848527L));
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder,
                _inputSize);
        // There is one argument for each key and no others, so the bound count equals the map
        // size.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(DialogHelpersKt.appendConstant(-697415469820879L, _stringBuilder), _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's ascending order. The order has no effect on matching,
        // because results are placed by key below.
        for (int _i = 0; _i < _map.size(); _i++) {
            final long _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // A single pass over the result, so maybeCopy is false.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = h1.b_2.a(_cursor, StringDecoder.decode(-697424059755471L));
            // On -1 the method returns with every value still null, so callers attach null changes
            // to their wrappers.
            if (_itemKeyIndex == -1) {
                return;
            }
            // These positions are fixed, so the query's result has to carry id at column 0 and
            // createdBy at column 1; only the key column is located by name.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfCreatedBy = 1;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows whose key is not in this map are skipped. If several rows share a key, each
                // put replaces the previous one, so the last row read wins.
                if (_map.containsKey(_tmpKey)) {
                    final OtherChanges _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final Long _tmpCreatedBy;
                    if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                        _tmpCreatedBy = null;
                    }
                    else {
                        _tmpCreatedBy = _cursor.getLong(_cursorIndexOfCreatedBy);
                    }
                    _item_1 = new OtherChanges(_tmpId,_tmpCreatedBy);
                    // The map is changed in place, and callers read the values after this method
                    // returns.
                    _map.put(_tmpKey, _item_1);
                }
            }
        }
        finally {
            _cursor.close();
        }
    }

    /** Fills the map with the poll changes for its keys, querying at most 999 keys at a time. */
    public final void fillPollChanges(
            @NonNull final LongSparseArray<OtherPollChanges> _map) {
        // Same early exit as fillOtherChanges: no keys, no query.
        if (_map.isEmpty()) {
            return;
        }
        // Same batching as fillOtherChanges; for example, 1000 keys give one batch of 999 and a
        // final batch of 1, each filled by a recursive call and merged back with putAll.
        if (_map.size() > 999) {
            LongSparseArray<OtherPollChanges> _tmpInnerMap = new LongSparseArray<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fillPollChanges(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the remainder batch; it is skipped when the key count divides evenly by 999.
            if (_tmpIndex > 0) {
                fillPollChanges(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append(StringDecoder.decode(-697436944657359L));
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder,
                _inputSize);
        // One bound argument for each key, in the map's ascending key order.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(DialogHelpersKt.appendConstant(-697789131975631L, _stringBuilder), _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            final long _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = h1.b_2.a(_cursor, StringDecoder.decode(-697797721910223L));
            // A -1 index leaves every poll key mapped to null, so the wrappers get null changes.
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions: the result has to list id, otherId, taskId and answers as columns 0
            // to 3, while the key column is located separately.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfOtherId = 1;
            final int _cursorIndexOfTaskId = 2;
            final int _cursorIndexOfAnswers = 3;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Keys outside this batch are skipped; for a repeated key the last row read
                // replaces earlier ones.
                if (_map.containsKey(_tmpKey)) {
                    final OtherPollChanges _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpOtherId;
                    _tmpOtherId = _cursor.getLong(_cursorIndexOfOtherId);
                    final long _tmpTaskId;
                    _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfAnswers)) {
                        _tmp = null;
                    }
                    else {
                        _tmp = _cursor.getString(_cursorIndexOfAnswers);
                    }
                    // A NULL answers column is passed to deserialize as null, as in the other poll
                    // reads.
                    final List<Answer> _tmpAnswers = answerConverter.deserialize(_tmp);
                    _item_1 = new OtherPollChanges(_tmpId,_tmpOtherId,_tmpTaskId,_tmpAnswers);
                    _map.put(_tmpKey, _item_1);
                }
            }
        }
        finally {
            _cursor.close();
        }
    }

    /**
     * Inserts through the same adapter as insertOtherReturningId but discards the id. The method
     * calls none of the database guards itself, so what surrounds the insert is decided by
     * DaoSupport.inTransaction.
     */
    @Override
    public void insertOther(@NonNull final Other other) {
        DaoSupport.inTransaction(database, () -> otherInsertionAdapter.insert(other));
    }
}
