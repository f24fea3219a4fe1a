/*
 * Stores MenuEntity rows in Room and serves them through the overrides of AppServiceLocator.
 * registerModules inserts a list in one transaction, and initialize runs a shared write statement
 * in a transaction. getChangesFlow emits the full query result again whenever the decoded table
 * changes. Of the component getters, only getAppDatabase returns a value, and it does so by
 * casting the database passed to the constructor.
 */
package app.data.requests;

import android.app.Application;
import android.content.SharedPreferences;
import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;
import com.quadatro.core.global.data.SyncStateRepository;
import com.quadatro.core.global.data.TaskUpdaterRepository;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.helpers.AppUtils;

import com.quadatro.core.data.model.MenuEntity;

import kotlinx.coroutines.flow.Flow;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MenuDaoImpl extends AppServiceLocator {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<MenuEntity> __insertionAdapterOfMenuEntity;
    public MenuDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        new AtomicBoolean(false);
        this.__insertionAdapterOfMenuEntity = new EntityInsertionAdapter<MenuEntity>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-844496624872399L);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MenuEntity entity) {
                // id is bound at position 1 and description at 2, matching the column order of the
                // decoded insert SQL; null values go through bindNull.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getDescription());
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // One compiled copy of this statement is kept and reused by every initialize call.
        this.clearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode(-845291193822159L);
                final String _query = StringDecoder.decode(-845389978069967L);
                return _query;
            }
        };
    }

    @Override
    public void registerModules(final List<MenuEntity> entities) {
        // A blocking write, guarded against running inside a suspending transaction; every entity
        // commits or rolls back together, because setTransactionSuccessful is reached only when
        // insert does not throw.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMenuEntity.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public final SharedSQLiteStatement clearStatement;

    @Override
    public void initialize() {
        __db.assertNotSuspendingTransaction();
        // Runs the shared statement with executeUpdateDelete in a transaction, and hands it back
        // in finally after endTransaction even if the execution throws.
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
    public Flow<List<MenuEntity>> getChangesFlow() {
        // The query comes from AppUtils.createQuery and is reused for every emission of the flow
        // below.
        final RoomSQLiteQuery _statement = AppUtils.createQuery(-845553186827215L, -845660561009615L, 0);
        // createFlow runs outside a transaction (false) and re-queries whenever the decoded table
        // reports a change, emitting a fresh list each time.
        return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode(-845767935192015L)}, new Callable<List<MenuEntity>>() {
            @Override
            public List<MenuEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name; each row becomes MenuEntity(id, description) in
                    // cursor order, with NULLs kept as null, and no rows give an empty list.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-845488762317775L));
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-845501647219663L));
                    final List<MenuEntity> _result = new ArrayList<MenuEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MenuEntity _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item = new MenuEntity(_tmpId,_tmpDescription);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released only on finalize, because every re-run of the flow needs the same query.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // The component getters of the shared base: this DAO holds only its database; the core component
    // (NonNullComponent over CoreComponentImpl) provides the rest.
    @Override
    public AppDatabase getAppDatabase() {
        // The cast throws ClassCastException if the RoomDatabase passed to the constructor is not
        // an AppDatabase.
        return (AppDatabase) __db;
    }

    @Override
    public Application getApplication() {
        // Throws instead of returning, so any caller that reaches this or the getters below
        // through this object fails at once.
        throw new UnsupportedOperationException();
    }

    @Override
    public ChangesHistoryTrackerRepository getChangesHistoryTrackerRepository() {
        throw new UnsupportedOperationException();
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        throw new UnsupportedOperationException();
    }

    @Override
    public OrganizerApi getAppRepository() {
        throw new UnsupportedOperationException();
    }

    @Override
    public SyncStateRepository getSyncStateRepository() {
        throw new UnsupportedOperationException();
    }

    @Override
    public TaskUpdaterRepository getTaskUpdaterRepository() {
        throw new UnsupportedOperationException();
    }
}
