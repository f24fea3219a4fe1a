package app.data.requests;

import android.app.Application;
import android.content.SharedPreferences;
import com.quadatro.core.data.OrganizerApi;
import com.quadatro.core.data.db.AppDatabase;
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository;
import com.quadatro.core.global.data.SyncStateRepository;
import com.quadatro.core.global.data.TaskUpdaterRepository;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.quadatro.core.data.model.ChangesHistory;
import com.quadatro.core.data.model.ChangesHistoryType;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.helpers.AppUtils;
import androidx.sqlite.db.SupportSQLiteStatement;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room-style DAO for ChangesHistory rows. Every delete and lookup binds type, entityId and
 * entityLocalId at positions 1, 2 and 3. The type column is stored as the string from
 * __ChangesHistoryType_typeToString.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChangesHistoryDatabaseImpl extends ChangesHistoryDatabase {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ChangesHistory> __insertionAdapterOfChangesHistory;

  public final SharedSQLiteStatement __preparedStmtOfDeleteChangesHistory;

  public ChangesHistoryDatabaseImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Unused lock object.
    new AtomicBoolean(false);
    // Built once and reused for every insert. Bind positions 1 to 7 must follow the column order
    // of the statement text returned by b().
    this.__insertionAdapterOfChangesHistory = new EntityInsertionAdapter<ChangesHistory>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode(-834257422838735L);
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ChangesHistory entity) {
        // Nullable fields are bound as SQL NULL explicitly rather than passing null to a bind
        // call.
        if (entity.getEntityId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getEntityId());
        }
        if (entity.getEntityLocalId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEntityLocalId());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, __ChangesHistoryType_typeToString(entity.getType()));
        }
        if (entity.getPayload() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPayload());
        }
        // createdAt is a primitive long, so it is always bound. uploadedAt is a Long and is
        // unboxed only after its null check.
        statement.bindLong(5, entity.getCreatedAt());
        if (entity.getUploadedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getUploadedAt());
        }
        if (entity.getUploadEndpoint() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUploadEndpoint());
        }
      }
    };
    // Unused lock objects.
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteChangesHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = StringDecoder.decode(-836207337991119L);
        return StringDecoder.decode(-836559525309391L);
      }
    };
  }

  @Override
  public void insertChangesHistory(final ChangesHistory changesHistory) {
    // Order matters. b() and a() run before beginTransaction(), setTransactionSuccessful() runs only after the insert returns normally,
    // and endTransaction() runs on every path through finally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChangesHistory.insert(changesHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChangesHistory(final ChangesHistoryType type,
      final String entityId, final String entityLocalId) {
    __db.assertNotSuspendingTransaction();
    // All three arguments are bound before beginTransaction(). A throw while binding, such as from the type
    // conversion, leaves beginTransaction() and endTransaction() unrun.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChangesHistory.acquire();
    if (type == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, __ChangesHistoryType_typeToString(type));
    }
    if (entityId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, entityId);
    }
    if (entityLocalId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, entityLocalId);
    }
    __db.beginTransaction();
    try {
      _stmt.execute();
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      // On failure, endTransaction() runs before the statement is handed to release, and then the same
      // Throwable propagates.
      __db.endTransaction();
      __preparedStmtOfDeleteChangesHistory.release(_stmt);
      // Rethrowing a caught Throwable compiles because e is effectively final and the try block
      // throws no checked exceptions. Reassigning e would break that.
      throw e;
    }
    // Reached only when execute and setTransactionSuccessful() both returned, so endTransaction() runs exactly once on either path.
    __db.endTransaction();
    // Unlock the shared statement when it is the cached one.
    __preparedStmtOfDeleteChangesHistory.release(_stmt);
  }

  @Override
  public Flow<List<ChangesHistory>> observeAllChangesHistory() {
    // The query takes no arguments, so nothing is bound before the flow starts.
    final RoomSQLiteQuery _statement = AppUtils.createQuery(-840244607249359L, -840480830450639L, 0);
    // The flow reruns the callable whenever the table named in the array changes, so each emission
    // is a fresh full list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode(-840717053651919L)}, new Callable<List<ChangesHistory>>() {
      @Override
      public List<ChangesHistory> call() throws Exception {
        // Only the cursor is closed per run. The statement is reused by later runs and released in
        // finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved by name once per run, before the loop, not per row.
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-837530187918287L));
          final int _cursorIndexOfEntityLocalId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-837568842623951L));
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-837628972166095L));
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-837650447002575L));
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-837684806740943L));
          final int _cursorIndexOfUploadedAt = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-837727756413903L));
          final int _cursorIndexOfUploadEndpoint = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-837775001054159L));
          // Presized to the row count. An empty result gives an empty list, never null.
          final List<ChangesHistory> _result = new ArrayList<ChangesHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpEntityLocalId;
            if (_cursor.isNull(_cursorIndexOfEntityLocalId)) {
              _tmpEntityLocalId = null;
            } else {
              _tmpEntityLocalId = _cursor.getString(_cursorIndexOfEntityLocalId);
            }
            final ChangesHistoryType _tmpType;
            final String _tmp;
            // Type skips the isNull check and passes the raw string on.
            // __stringToChangesHistoryType maps null to null.
            _tmp = _cursor.getString(_cursorIndexOfType);
            // A stored string with no matching constant throws, which aborts the whole run rather
            // than skipping the row.
            _tmpType = __stringToChangesHistoryType(_tmp);
            final String _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpUploadedAt;
            if (_cursor.isNull(_cursorIndexOfUploadedAt)) {
              _tmpUploadedAt = null;
            } else {
              _tmpUploadedAt = _cursor.getLong(_cursorIndexOfUploadedAt);
            }
            final String _tmpUploadEndpoint;
            if (_cursor.isNull(_cursorIndexOfUploadEndpoint)) {
              _tmpUploadEndpoint = null;
            } else {
              _tmpUploadEndpoint = _cursor.getString(_cursorIndexOfUploadEndpoint);
            }
            _result.add(new ChangesHistory(_tmpEntityId,_tmpEntityLocalId,_tmpType,_tmpPayload,_tmpCreatedAt,_tmpUploadedAt,_tmpUploadEndpoint));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releasing here rather than in call() keeps the statement alive for every rerun of the
        // flow.
        _statement.release();
      }
    });
  }

  @Override
  public Object fetchAllChangesHistory(
      final Continuation<? super List<ChangesHistory>> $completion) {
    // One-shot read. Unlike the flow, this statement is released in the finally after its single
    // run.
    final RoomSQLiteQuery _statement = AppUtils.createQuery(-839188045294543L, -839415678561231L, 0);
    // The signal is handed to CoroutinesRoom so that cancelling the caller's coroutine can cancel
    // the query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChangesHistory>>() {
      @Override
      public List<ChangesHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-836911712627663L));
          final int _cursorIndexOfEntityLocalId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-836950367333327L));
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-837010496875471L));
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-837031971711951L));
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-837066331450319L));
          final int _cursorIndexOfUploadedAt = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-837109281123279L));
          final int _cursorIndexOfUploadEndpoint = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-837156525763535L));
          // Columns are read in the same order and with the same null handling as in
          // observeAllChangesHistory. Keep both readers in step.
          final List<ChangesHistory> _result = new ArrayList<ChangesHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpEntityLocalId;
            if (_cursor.isNull(_cursorIndexOfEntityLocalId)) {
              _tmpEntityLocalId = null;
            } else {
              _tmpEntityLocalId = _cursor.getString(_cursorIndexOfEntityLocalId);
            }
            final ChangesHistoryType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __stringToChangesHistoryType(_tmp);
            final String _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
            }
            // createdAt is read as a primitive long with no null check, matching how it is always
            // written.
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpUploadedAt;
            if (_cursor.isNull(_cursorIndexOfUploadedAt)) {
              _tmpUploadedAt = null;
            } else {
              _tmpUploadedAt = _cursor.getLong(_cursorIndexOfUploadedAt);
            }
            final String _tmpUploadEndpoint;
            if (_cursor.isNull(_cursorIndexOfUploadEndpoint)) {
              _tmpUploadEndpoint = null;
            } else {
              _tmpUploadEndpoint = _cursor.getString(_cursorIndexOfUploadEndpoint);
            }
            _result.add(new ChangesHistory(_tmpEntityId,_tmpEntityLocalId,_tmpType,_tmpPayload,_tmpCreatedAt,_tmpUploadedAt,_tmpUploadEndpoint));
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the cursor closes, on success or failure, since this statement serves
          // only one run.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public ChangesHistory findChangesHistory(final ChangesHistoryType type,
      final String entityId, final String entityLocalId) {
    // Three placeholders, matching the three binds below.
    final RoomSQLiteQuery _statement = AppUtils.createQuery(-838148663208911L, -838513735429071L, 3);
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, __ChangesHistoryType_typeToString(type));
    }
    if (entityId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, entityId);
    }
    if (entityLocalId == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, entityLocalId);
    }
    // Runs on the calling thread, unlike the two Callable-based reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEntityId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-838878807649231L));
      final int _cursorIndexOfEntityLocalId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-838917462354895L));
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-838977591897039L));
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-838999066733519L));
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-839033426471887L));
      final int _cursorIndexOfUploadedAt = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-839076376144847L));
      final int _cursorIndexOfUploadEndpoint = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-839123620785103L));
      final ChangesHistory _result;
      // Only the first row is read. Further matches are ignored, and no match gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpEntityId;
        if (_cursor.isNull(_cursorIndexOfEntityId)) {
          _tmpEntityId = null;
        } else {
          _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
        }
        final String _tmpEntityLocalId;
        if (_cursor.isNull(_cursorIndexOfEntityLocalId)) {
          _tmpEntityLocalId = null;
        } else {
          _tmpEntityLocalId = _cursor.getString(_cursorIndexOfEntityLocalId);
        }
        final ChangesHistoryType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __stringToChangesHistoryType(_tmp);
        final String _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final Long _tmpUploadedAt;
        if (_cursor.isNull(_cursorIndexOfUploadedAt)) {
          _tmpUploadedAt = null;
        } else {
          _tmpUploadedAt = _cursor.getLong(_cursorIndexOfUploadedAt);
        }
        final String _tmpUploadEndpoint;
        if (_cursor.isNull(_cursorIndexOfUploadEndpoint)) {
          _tmpUploadEndpoint = null;
        } else {
          _tmpUploadEndpoint = _cursor.getString(_cursorIndexOfUploadEndpoint);
        }
        _result = new ChangesHistory(_tmpEntityId,_tmpEntityLocalId,_tmpType,_tmpPayload,_tmpCreatedAt,_tmpUploadedAt,_tmpUploadEndpoint);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, so a throwing type conversion does not leave the statement held.
      _statement.release();
    }
  }

  // Must stay the exact inverse of __stringToChangesHistoryType. Changing a stored string makes
  // existing rows unreadable. Null maps to null.
  public final String __ChangesHistoryType_typeToString(
      final ChangesHistoryType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case UNKNOWN: return StringDecoder.decode(-841430018223055L);
      case USER: return StringDecoder.decode(-841464377961423L);
      case TASK: return StringDecoder.decode(-841485852797903L);
      case FLAT: return StringDecoder.decode(-841507327634383L);
      case MEMBER: return StringDecoder.decode(-841528802470863L);
      case MEMBER_VOTE: return StringDecoder.decode(-841558867241935L);
      case REQUEST: return StringDecoder.decode(-841610406849487L);
      case FLAT_POLL: return StringDecoder.decode(-841644766587855L);
      case MEMBER_POLL: return StringDecoder.decode(-841687716260815L);
      case OTHER_POLL: return StringDecoder.decode(-841739255868367L);
      case LOCATION_NODE_POLL: return StringDecoder.decode(-841786500508623L);
      case LOCATION_INFO: return StringDecoder.decode(-841868104887247L);
      case GEOPOINT: return StringDecoder.decode(-841928234429391L);
      case GEOPOINT_POLL: return StringDecoder.decode(-841966889135055L);
      case REQUEST_STEP: return StringDecoder.decode(-842027018677199L);
      case FILE_POLL_RECORD: return StringDecoder.decode(-842082853252047L);
      case FILE_PHONE_CALL: return StringDecoder.decode(-842155867696079L);
      case FILE_TASK_MEDIA_NEW: return StringDecoder.decode(-842224587172815L);
      case FILE_TASK_MEDIA_DELETED: return StringDecoder.decode(-842310486518735L);
      case FILE_GEO_PICTURE_NEW: return StringDecoder.decode(-842413565733839L);
      case FILE_GEO_PICTURE_DELETED: return StringDecoder.decode(-842503760047055L);
      // Reached by an enum constant with no case. Adding a constant without a string here makes
      // inserts and lookups for it throw.
      default: {
        throw new IllegalArgumentException(StringDecoder.decode(-842611134229455L) + _value);
      }
    }
  }

  // Exact, case-sensitive comparisons in order, and the first match wins. Null maps to null.
  public final ChangesHistoryType __stringToChangesHistoryType(final String _value) {
    if (_value == null) {
      return null;
    }
    if (_value.equals(StringDecoder.decode(-842830177561551L))) {
      return ChangesHistoryType.UNKNOWN;
    }
    if (_value.equals(StringDecoder.decode(-842864537299919L))) {
      return ChangesHistoryType.USER;
    }
    if (_value.equals(StringDecoder.decode(-842886012136399L))) {
      return ChangesHistoryType.TASK;
    }
    if (_value.equals(StringDecoder.decode(-842907486972879L))) {
      return ChangesHistoryType.FLAT;
    }
    if (_value.equals(StringDecoder.decode(-842928961809359L))) {
      return ChangesHistoryType.MEMBER;
    }
    if (_value.equals(StringDecoder.decode(-842959026580431L))) {
      return ChangesHistoryType.MEMBER_VOTE;
    }
    if (_value.equals(StringDecoder.decode(-843010566187983L))) {
      return ChangesHistoryType.REQUEST;
    }
    if (_value.equals(StringDecoder.decode(-843044925926351L))) {
      return ChangesHistoryType.FLAT_POLL;
    }
    if (_value.equals(StringDecoder.decode(-843087875599311L))) {
      return ChangesHistoryType.MEMBER_POLL;
    }
    if (_value.equals(StringDecoder.decode(-843139415206863L))) {
      return ChangesHistoryType.OTHER_POLL;
    }
    if (_value.equals(StringDecoder.decode(-843186659847119L))) {
      return ChangesHistoryType.LOCATION_NODE_POLL;
    }
    if (_value.equals(StringDecoder.decode(-843268264225743L))) {
      return ChangesHistoryType.LOCATION_INFO;
    }
    if (_value.equals(StringDecoder.decode(-843328393767887L))) {
      return ChangesHistoryType.GEOPOINT;
    }
    if (_value.equals(StringDecoder.decode(-843367048473551L))) {
      return ChangesHistoryType.GEOPOINT_POLL;
    }
    if (_value.equals(StringDecoder.decode(-843427178015695L))) {
      return ChangesHistoryType.REQUEST_STEP;
    }
    if (_value.equals(StringDecoder.decode(-843483012590543L))) {
      return ChangesHistoryType.FILE_POLL_RECORD;
    }
    if (_value.equals(StringDecoder.decode(-843556027034575L))) {
      return ChangesHistoryType.FILE_PHONE_CALL;
    }
    if (_value.equals(StringDecoder.decode(-843624746511311L))) {
      return ChangesHistoryType.FILE_TASK_MEDIA_NEW;
    }
    if (_value.equals(StringDecoder.decode(-843710645857231L))) {
      return ChangesHistoryType.FILE_TASK_MEDIA_DELETED;
    }
    if (_value.equals(StringDecoder.decode(-843813725072335L))) {
      return ChangesHistoryType.FILE_GEO_PICTURE_NEW;
    }
    if (_value.equals(StringDecoder.decode(-843903919385551L))) {
      return ChangesHistoryType.FILE_GEO_PICTURE_DELETED;
    }
    // Reached by any stored value outside the 21 strings above. All three readers let this
    // exception propagate.
    throw new IllegalArgumentException(StringDecoder.decode(-844011293567951L) + _value);
  }

  // The component getters of the shared base: this DAO holds only its database; the core component
  // (CoreComponentImpl) provides the rest.
  @Override
  public AppDatabase getAppDatabase() {
    return (AppDatabase) __db;
  }

  @Override
  public Application getApplication() {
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
  public ChangesHistoryTrackerRepository getChangesHistoryTrackerRepository() {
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
