/*
 * Keeps SocialStatus rows, each holding a single nullable title, in Room behind the BaseDispatcher
 * overrides. submitList inserts a list in one transaction, and release runs a shared write
 * statement in a transaction. getRepository returns an RxJava Single that reads every row of its
 * query. The writes block the caller, while the read runs only when the Single is subscribed.
 */
package app.data.requests;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.helpers.AppUtils;

import com.quadatro.core.data.model.SocialStatus;

import io.reactivex.Single;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SocialStatusDaoImpl extends BaseDispatcher {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<SocialStatus> __insertionAdapterOfSocialStatus;
    public SocialStatusDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        new AtomicBoolean(false);
        this.__insertionAdapterOfSocialStatus = new EntityInsertionAdapter<SocialStatus>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(-894485749230543L);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SocialStatus entity) {
                // Only the title is bound, at position 1; a null title goes through bindNull.
                if (entity.getTitle() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTitle());
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // A single compiled copy, shared by every release call.
        this.clearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode(-895207303736271L);
                final String _query = StringDecoder.decode(-895314677918671L);
                return _query;
            }
        };
    }

    @Override
    public void submitList(final List<SocialStatus> list) {
        // The inserts commit together: if any element fails, setTransactionSuccessful is skipped
        // and endTransaction rolls back the elements written before it as well.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSocialStatus.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public final SharedSQLiteStatement clearStatement;

    @Override
    public void release() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the shared statement is
        // handed back even when executeUpdateDelete throws.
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
    public Single<List<SocialStatus>> getRepository() {
        // Built by AppUtils.createQuery and shared by every subscription to the returned Single.
        final RoomSQLiteQuery _statement = AppUtils.createQuery(-895593850792911L, -895709814909903L, 0);
        // Each subscription runs call once on whatever scheduler the Single is subscribed on; an
        // exception from the query reaches the subscriber as an error.
        return RxRoom.createSingle(new Callable<List<SocialStatus>>() {
            @Override
            public List<SocialStatus> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The title column is found by name; each row gives one SocialStatus in cursor
                    // order with NULL kept as null, and no rows give an empty list.
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-895422052101071L));
                    final List<SocialStatus> _result = new ArrayList<SocialStatus>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SocialStatus _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item = new SocialStatus(_tmpTitle);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released on finalize rather than after call, because a later subscription runs the
            // same query again.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
