/*
 * Implements CategoryDao on a Room database, mapping rows to RequestCategory through four nullable
 * string columns, with the SQL, column and table names obtained from StringDecoder at run time.
 * insertAll and deleteAll block the calling thread and run inside explicit transactions. The reads
 * hand off to Room helpers: the paging factories build CategoryPageSource or
 * CategoryFilteredPageSource, observeCount returns a Flow that re-runs on table changes, and
 * findByIds suspends through CoroutinesRoom.execute. Each read binds its arguments into a pooled
 * RoomSQLiteQuery once, when the method is called, and its callbacks reuse that bound query.
 */
package app.data.requests;

import androidx.room.util.StringUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import com.quadatro.core.data.model.RequestCategory;
import com.quadatro.core.system.dialogs.DialogHelpersKt;

import kotlinx.coroutines.flow.Flow;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDaoImpl extends CategoryDao {
    public final RoomDatabase __db;

    // Executes the compiled insert once per element when insert(list) is called, binding each
    // RequestCategory through bind below.
    public final EntityInsertionAdapter<RequestCategory> __insertionAdapterOfRequestCategory;
    public CategoryDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        new AtomicBoolean(false);
        this.__insertionAdapterOfRequestCategory = new EntityInsertionAdapter<RequestCategory>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-846201726888911L);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RequestCategory entity) {
                // Parameters are 1-based and go id, parentId, title, clazz, so these positions
                // must match the column order of the decoded insert SQL; a null getter result is
                // bound with bindNull rather than handed to bindString.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getParentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getParentId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                if (entity.getClazz() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getClazz());
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // A SharedSQLiteStatement compiles its SQL once and hands the same statement to each
        // caller while it is free; deleteAll acquires it and releases it around every run.
        this.clearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode(-847219634138063L);
                final String _query = StringDecoder.decode(-847339893222351L);
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<RequestCategory> list) {
        // Room's guard against running this blocking write from a coroutine context that belongs
        // to a suspending transaction, where it would not join that transaction.
        __db.assertNotSuspendingTransaction();
        // The whole list is one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the rows already written, so a list of 50 lands
        // fully or not at all.
        __db.beginTransaction();
        try {
            __insertionAdapterOfRequestCategory.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public DataSource.Factory<Integer, RequestCategory> pagingByParent(final String parentId) {
        StringDecoder.decode(-847906828905423L);
        final String _sql = StringDecoder.decode(-848117282302927L);
        final int _argCount = 1;
        // The query is acquired and parentId bound here, once, so every DataSource the factory
        // creates later shares this same bound query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindString(_argIndex, parentId);
        return new DataSource.Factory<Integer, RequestCategory>() {
            // The paging library calls create for the first load and again after each
            // invalidation; every call yields a fresh CategoryPageSource over the shared query,
            // with the decoded table name passed on as the table to watch for changes.
            @Override
            public DataSource create() {
                return new CategoryPageSource(this, __db, _statement, false, true, StringDecoder.decode(-847563231521743L));
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, RequestCategory> pagingByParentAndTitle(final String parentId,
            final String title) {
        StringDecoder.decode(-848327735700431L);
        final String _sql = StringDecoder.decode(-848714282757071L);
        final int _argCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindString(_argIndex, parentId);
        _argIndex = 2;
        // title takes position 2 after parentId; a null title is bound as SQL NULL instead of
        // going to bindString.
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        return new DataSource.Factory<Integer, RequestCategory>() {
            @Override
            public DataSource create() {
                // Same pattern as pagingByParent, but the factory builds
                // CategoryFilteredPageSource, whose convertRows reads the same four columns.
                return new CategoryFilteredPageSource(this, __db, _statement, false, true, StringDecoder.decode(-847735030213583L));
            }
        };
    }

    @Override
    public Flow<Long> observeCount(final String parentId) {
        StringDecoder.decode(-849100829813711L);
        final String _sql = StringDecoder.decode(-849345642949583L);
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindString(_argIndex, parentId);
        // createFlow runs the callable on first collection and again each time Room reports a
        // change to the decoded table, emitting each new result; false means the read is not
        // wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode(-849590456085455L)}, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Long _result;
                    // Only the first column of the first row is read: no row, or NULL in that
                    // column, emits null; otherwise its long value is emitted, e.g. a stored 7
                    // emits 7L.
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The bound query serves every re-run of the flow, so it is released only when the
            // callable itself is finalized, not after each call.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Compiled once per instance and shared by all deleteAll calls.
    public final SharedSQLiteStatement clearStatement;

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement goes back even when executeUpdateDelete throws.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    @Override
    public Object findByIds(final List<String> ids,
            final Continuation<? super List<RequestCategory>> continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append(StringDecoder.decode(-849659175562191L));
        final int _inputSize = ids.size();
        // appendPlaceholders writes one comma-separated ? per id, e.g. three ids give "?,?,?" and
        // three arguments bound at positions 1 to 3; an empty list gives no placeholders and no
        // arguments.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The string returned by appendConstant, taking the builder, is the SQL that is actually
        // executed.
        final String _sql = DialogHelpersKt.appendConstant(-849848154123215L, _stringBuilder);
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (final String _item : ids) {
            // Null ids are bound as SQL NULL; the index advances once per element, so positions
            // follow list order.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // CoroutinesRoom.execute runs the callable as a suspending call and resumes continuation
        // with its result; the CancellationSignal lets cancelling the coroutine abort the running
        // query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RequestCategory>>() {
            @Override
            public List<RequestCategory> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, not by select order; getColumnIndexOrThrow throws
                    // IllegalArgumentException if a name is missing from the result.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-847803749690319L));
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-847816634592207L));
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-847855289297871L));
                    final int _cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-847881059101647L));
                    // Sized to the row count; each row becomes one RequestCategory in cursor
                    // order, with NULL columns kept as null fields.
                    final List<RequestCategory> _result = new ArrayList<RequestCategory>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RequestCategory _item_1;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpClazz;
                        if (_cursor.isNull(_cursorIndexOfClazz)) {
                            _tmpClazz = null;
                        } else {
                            _tmpClazz = _cursor.getString(_cursorIndexOfClazz);
                        }
                        _item_1 = new RequestCategory(_tmpId,_tmpParentId,_tmpTitle,_tmpClazz);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Unlike the flow in observeCount, this callable runs once, so the query goes
                    // back to the pool right after the cursor closes.
                    _statement.release();
                }
            }
        }, continuation);
    }
}
