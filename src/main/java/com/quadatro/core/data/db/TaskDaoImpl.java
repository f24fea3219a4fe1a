/*
 * Room implementation of TaskDao over a RoomDatabase. Three prepared adapters handle writes.
 * Insert and update bind all eight Task fields in one order, with the creator and type turned into
 * strings by their converters, while delete binds only the id. Each write runs its adapter inside
 * a transaction and refuses to run on the main thread. The same row-to-Task mapping is repeated in
 * getById, getAll and the Callable behind observeAll, where the strings are turned back into
 * Creator and TaskType. A change to any column must be made in both full binders and in all three
 * readers.
 */
package com.quadatro.core.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quadatro.core.data.model.Creator;
import com.quadatro.core.data.model.Task;
import com.quadatro.core.data.model.TaskType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.helpers.AppUtils;
import app.helpers.ViewHelpers;
import k4.TaskTypeConverter;
import strings.StringDecoder;
import androidx.room.util.DBUtil;

public final class TaskDaoImpl implements TaskDao {
    /**
     * The database that every adapter, transaction and query in this class runs against.
     */
    public final RoomDatabase __db;
    /**
     * Converters for the two non-primitive columns, shared by writes and reads. Writes use
     * serialize and fromTaskType, and reads use deserialize and toTaskType. Each pair must stay
     * inverse for a Task to survive a round trip.
     */
    public final CreatorConverter creatorConverter = new CreatorConverter();
    public final TaskTypeConverter taskTypeConverter = new TaskTypeConverter();
    /**
     * Built once in the constructor and reused on every call. Each adapter supplies its statement
     * text and binds one Task per execution.
     */
    public final EntityInsertionAdapter<Task> __insertionAdapterOfTask;
    public final EntityDeletionOrUpdateAdapter<Task> __deletionAdapterOfTask;
    public final EntityDeletionOrUpdateAdapter<Task> __updateAdapterOfTask;

    public TaskDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Parameters are bound by position: 1 id, 2 name, 3 creator, 4 start time, 5 stop time, 6
        // status, 7 type, 8 isNew. The statement from createQuery must place its parameters in
        // this same order.
        this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-697810606812111L);
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Task entity) {
                statement.bindLong(1, entity.getId());
                // Name and status are the two fields that can be null and get bindNull; the other
                // fields are bound directly.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                final String tmp_1 = TaskDaoImpl.this.creatorConverter.serialize(entity.getCreator());
                statement.bindString(3, tmp_1);
                statement.bindLong(4, entity.getStartTime());
                statement.bindLong(5, entity.getStopTime());
                if (entity.getStatus() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getStatus());
                }
                final String tmp_2 = TaskDaoImpl.this.taskTypeConverter.fromTaskType(entity.getType());
                statement.bindString(7, tmp_2);
                // The boolean is stored as 1 or 0, and the readers treat any nonzero value as
                // true.
                final int tmp_3 = entity.isNew() ? 1 : 0;
                statement.bindLong(8, tmp_3);
            }
        };
        // Delete binds only the id at position 1, so every other field of the passed Task is
        // ignored, and a Task carrying just the right id is enough.
        this.__deletionAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-698347477724111L);
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Task entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // Update binds the same eight values at positions 1 to 8 as insert, then the id again at
        // position 9, so its statement has nine parameters.
        this.__updateAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-698493506612175L);
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Task entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                final String tmp_1 = TaskDaoImpl.this.creatorConverter.serialize(entity.getCreator());
                statement.bindString(3, tmp_1);
                statement.bindLong(4, entity.getStartTime());
                statement.bindLong(5, entity.getStopTime());
                if (entity.getStatus() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getStatus());
                }
                final String tmp_2 = TaskDaoImpl.this.taskTypeConverter.fromTaskType(entity.getType());
                statement.bindString(7, tmp_2);
                final int tmp_3 = entity.isNew() ? 1 : 0;
                statement.bindLong(8, tmp_3);
                statement.bindLong(9, entity.getId());
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * Inserts all given tasks in one transaction, so either every entity is written or, if one
     * throws, none is. An empty call opens and commits an empty transaction.
     */
    @Override
    public void insert(final Task... entities) {
        // Both checks run before the transaction opens. Room throws if this is called from within
        // a suspending transaction, or on the main thread unless the database allows main-thread
        // queries.
        this.__db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        this.__db.beginTransaction();
        // setTransactionSuccessful() runs only after the adapter returns normally, while endTransaction() in finally runs even if it
        // throws.
        try {
            this.__insertionAdapterOfTask.insert(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(final Task... entities) {
        this.__db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the update statement once per entity, and the affected-row count
            // it returns is dropped here.
            this.__updateAdapterOfTask.handleMultiple(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Uses the same transaction pattern as insert, so the given tasks are removed together or not
     * at all.
     */
    @Override
    public void delete(final Task... entities) {
        this.__db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfTask.handleMultiple(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the task with the given id, or null when the query finds no row. If several rows
     * match, only the first is read.
     */
    @Override
    public Task getById(final long id) {
        // The id is passed as the query's argument. The statement is released in finally after the
        // cursor closes, whether the mapping succeeds or throws.
        final RoomSQLiteQuery _statement = ViewHelpers.createQueryWithValues(-700069759609807L, -700207198563279L, 1, 1, id);
        this.__db.assertNotSuspendingTransaction();
        final RoomDatabase database = __db;
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The eight indexes are resolved once before the row is read, in the same order as the
            // Task constructor's parameters.
            final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-700344637516751L));
            final int _cursorIndexOfName = h1.b_2.b(_cursor, StringDecoder.decode(-700357522418639L));
            final int _cursorIndexOfCreator = h1.b_2.b(_cursor, StringDecoder.decode(-700378997255119L));
            final int _cursorIndexOfStartTime = h1.b_2.b(_cursor, StringDecoder.decode(-700413356993487L));
            final int _cursorIndexOfStopTime = h1.b_2.b(_cursor, StringDecoder.decode(-700456306666447L));
            final int _cursorIndexOfStatus = h1.b_2.b(_cursor, StringDecoder.decode(-700494961372111L));
            final int _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-700525026143183L));
            final int _cursorIndexOfIsNew = h1.b_2.b(_cursor, StringDecoder.decode(-700546500979663L));
            final Task _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpCreator;
                // A null creator string is passed to deserialize as is, so CreatorConverter
                // decides what a missing creator becomes.
                if (_cursor.isNull(_cursorIndexOfCreator)) {
                    _tmpCreator = null;
                } else {
                    _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
                }
                final Creator _tmpCreator_1;
                _tmpCreator_1 = this.creatorConverter.deserialize(_tmpCreator);
                final long _tmpStartTime;
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                final long _tmpStopTime;
                _tmpStopTime = _cursor.getLong(_cursorIndexOfStopTime);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final TaskType _tmpType_1;
                // As with the creator, a null type string is handed to toTaskType unchanged.
                _tmpType_1 = this.taskTypeConverter.toTaskType(_tmpType);
                final boolean _tmpIsNew;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsNew);
                // The stored integer becomes a boolean by a nonzero test: 0 gives false, and 1 or
                // any other value gives true.
                _tmpIsNew = _tmp != 0;
                _result = new Task(_tmpId, _tmpName, _tmpCreator_1, _tmpStartTime, _tmpStopTime, _tmpStatus, _tmpType_1, _tmpIsNew);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads every task into a new list; with no rows the list is empty, never null.
     */
    @Override
    public List<Task> getAll() {
        // The query is built with no arguments. Unlike in observeAll, the statement is released
        // right after this one read.
        final RoomSQLiteQuery _statement = AppUtils.createQuery(-699674622618575L, -699756226997199L, 0);
        this.__db.assertNotSuspendingTransaction();
        final RoomDatabase database = __db;
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-699837831375823L));
            final int _cursorIndexOfName = h1.b_2.b(_cursor, StringDecoder.decode(-699850716277711L));
            final int _cursorIndexOfCreator = h1.b_2.b(_cursor, StringDecoder.decode(-699872191114191L));
            final int _cursorIndexOfStartTime = h1.b_2.b(_cursor, StringDecoder.decode(-699906550852559L));
            final int _cursorIndexOfStopTime = h1.b_2.b(_cursor, StringDecoder.decode(-699949500525519L));
            final int _cursorIndexOfStatus = h1.b_2.b(_cursor, StringDecoder.decode(-699988155231183L));
            final int _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-700018220002255L));
            final int _cursorIndexOfIsNew = h1.b_2.b(_cursor, StringDecoder.decode(-700039694838735L));
            // The list is sized to the cursor's row count up front, so adding each mapped row does
            // not grow it.
            final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
            // Rows are appended in cursor order, and each goes through the same field mapping as
            // getById.
            while (_cursor.moveToNext()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpCreator;
                if (_cursor.isNull(_cursorIndexOfCreator)) {
                    _tmpCreator = null;
                } else {
                    _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
                }
                final Creator _tmpCreator_1;
                _tmpCreator_1 = this.creatorConverter.deserialize(_tmpCreator);
                final long _tmpStartTime;
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                final long _tmpStopTime;
                _tmpStopTime = _cursor.getLong(_cursorIndexOfStopTime);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final TaskType _tmpType_1;
                _tmpType_1 = this.taskTypeConverter.toTaskType(_tmpType);
                final boolean _tmpIsNew;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsNew);
                _tmpIsNew = _tmp != 0;
                final Task _item = new Task(_tmpId, _tmpName, _tmpCreator_1, _tmpStartTime, _tmpStopTime, _tmpStatus, _tmpType_1, _tmpIsNew);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a Flowable that runs the query on subscription and again each time Room reports a
     * change to the table named in the array. Each run emits a fresh list.
     */
    @Override
    public io.reactivex.Flowable<List<Task>> observeAll() {
        // The statement is created once here and shared by every run of the Callable, so it cannot
        // be released after a single query.
        final RoomSQLiteQuery _statement = AppUtils.createQuery(-699489939024847L, -699571543403471L, 0);
        // The false argument means the runs are not wrapped in a transaction.
        return RxRoom.createFlowable(this.__db, false, new String[] {StringDecoder.decode(-699653147782095L)}, new Callable<List<Task>>() {
            @Override
            public List<Task> call() throws Exception {
                // Each run opens its own cursor and closes it in finally. An empty table yields an
                // empty list, which is still emitted.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-699258010790863L));
                    final int _cursorIndexOfName = h1.b_2.b(_cursor, StringDecoder.decode(-699270895692751L));
                    final int _cursorIndexOfCreator = h1.b_2.b(_cursor, StringDecoder.decode(-699292370529231L));
                    final int _cursorIndexOfStartTime = h1.b_2.b(_cursor, StringDecoder.decode(-699326730267599L));
                    final int _cursorIndexOfStopTime = h1.b_2.b(_cursor, StringDecoder.decode(-699369679940559L));
                    final int _cursorIndexOfStatus = h1.b_2.b(_cursor, StringDecoder.decode(-699408334646223L));
                    final int _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-699438399417295L));
                    final int _cursorIndexOfIsNew = h1.b_2.b(_cursor, StringDecoder.decode(-699459874253775L));
                    // Sized to the row count, as in getAll.
                    final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpCreator;
                        if (_cursor.isNull(_cursorIndexOfCreator)) {
                            _tmpCreator = null;
                        } else {
                            _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
                        }
                        final Creator _tmpCreator_1;
                        _tmpCreator_1 = TaskDaoImpl.this.creatorConverter.deserialize(_tmpCreator);
                        final long _tmpStartTime;
                        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                        final long _tmpStopTime;
                        _tmpStopTime = _cursor.getLong(_cursorIndexOfStopTime);
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final TaskType _tmpType_1;
                        _tmpType_1 = TaskDaoImpl.this.taskTypeConverter.toTaskType(_tmpType);
                        final boolean _tmpIsNew;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
                        _tmpIsNew = _tmp != 0;
                        final Task _item = new Task(_tmpId, _tmpName, _tmpCreator_1, _tmpStartTime, _tmpStopTime, _tmpStatus, _tmpType_1, _tmpIsNew);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The shared statement is released only when the garbage collector finalizes this
            // Callable, since no single run owns it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
