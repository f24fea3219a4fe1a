/*
 * Stores location nodes, node polls and poll change rows in a Room database and reads them back,
 * either as plain rows or wrapped with their matching change rows. Writes go through adapters
 * built once in the constructor; each public write runs in its own transaction, and
 * updateOrInsertNode and updatePoll nest two such writes in an outer transaction so they commit or
 * roll back together. Reads run a query, gather every row id as a key, pass those keys to
 * fillNodeChanges or fillPollChanges to load matching change rows in batches, then walk the same
 * cursor a second time to build the results. Location.Type values cross the database as strings
 * through the two converters at the end.
 */
package com.quadatro.core.data.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.helpers.AppUtils;
import app.helpers.ViewHelpers;

import com.quadatro.core.data.model.Location;
import com.quadatro.core.data.model.LocationNodeExt;
import com.quadatro.core.data.model.LocationNodePollExt;
import com.quadatro.core.data.model.surveySubjects.Answer;
import com.quadatro.core.data.model.surveySubjects.LocationNode;
import com.quadatro.core.data.model.surveySubjects.LocationNodeChanges;
import com.quadatro.core.data.model.surveySubjects.LocationNodePoll;
import com.quadatro.core.data.model.surveySubjects.LocationNodePollChanges;
import com.quadatro.core.system.dialogs.DialogHelpersKt;

import strings.StringDecoder;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements LocationNodeDao against one RoomDatabase. Every adapter, query and transaction here
 * uses the same __db, and no method keeps per-call state in fields. The blocking methods check the
 * calling context with assertNotSuspendingTransaction before touching the database. The observe
 * methods instead build their statement right away but run the query only when the returned Single
 * is subscribed.
 */
@SuppressWarnings("unchecked")
public final class LocationNodeDaoImpl implements LocationNodeDao {
  /**
   * Database that every statement and transaction in this class runs against; it is assigned once
   * in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter for nodes; its bind fills parameter 1 with the id, 2 with createdBy and 3 with
   * the type string.
   */
  private final EntityInsertionAdapter<LocationNode> __insertionAdapterOfLocationNode;

  /**
   * Shared converter that turns a poll's answer list into a single string column when writing and
   * back into a list when reading. Every poll and poll-change adapter and every poll reader in
   * this class goes through this one instance.
   */
  private final AnswerListConverter __answerListConverter = new AnswerListConverter();

  /**
   * Insert adapter for polls, binding id, node id, task id and the serialized answers as
   * parameters 1 to 4.
   */
  private final EntityInsertionAdapter<LocationNodePoll> __insertionAdapterOfLocationNodePoll;

  /**
   * Insert adapter for poll change rows, with the same four-parameter layout as the poll adapter.
   */
  private final EntityInsertionAdapter<LocationNodePollChanges> __insertionAdapterOfLocationNodePollChanges;

  /**
   * Delete adapters bind only the entity id, so no other field of the object passed in reaches
   * their statement.
   */
  private final EntityDeletionOrUpdateAdapter<LocationNode> __deletionAdapterOfLocationNode;

  private final EntityDeletionOrUpdateAdapter<LocationNodeChanges> __deletionAdapterOfLocationNodeChanges;

  private final EntityDeletionOrUpdateAdapter<LocationNodePoll> __deletionAdapterOfLocationNodePoll;

  private final EntityDeletionOrUpdateAdapter<LocationNodePollChanges> __deletionAdapterOfLocationNodePollChanges;

  /**
   * Update adapters bind every column value and then the id once more as the trailing parameter,
   * which the update adapter uses to pick the row.
   */
  private final EntityDeletionOrUpdateAdapter<LocationNode> __updateAdapterOfLocationNode;

  private final EntityDeletionOrUpdateAdapter<LocationNodePoll> __updateAdapterOfLocationNodePoll;

  private final EntityDeletionOrUpdateAdapter<LocationNodePollChanges> __updateAdapterOfLocationNodePollChanges;

  /**
   * Creates all ten adapters up front, three for inserts, four for deletes and three for updates.
   * In each one, createQuery supplies the SQL text and bind fills the parameters in the order that
   * SQL expects, so changing the column order on one side means changing the other to match.
   */
  public LocationNodeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationNode = new EntityInsertionAdapter<LocationNode>(__db) {
      @Override
      protected String createQuery() {
        return StringDecoder.decode(-636057567030223L);
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationNode value) {
        // Parameter 1 is always the id. createdBy and type may be null, so each is bound as SQL
        // NULL when it is absent. Passing null straight to bindLong or bindString would fail: the
        // first by unboxing and the second because it rejects null.
        stmt.bindLong(1, value.getId());
        if (value.getCreatedBy() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCreatedBy());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          // The enum is stored as its string form, using __LocationNodeDaoImpl_TypeEnumToString,
          // which throws for any constant it does not list.
          stmt.bindString(3, __LocationNodeDaoImpl_TypeEnumToString(value.getType()));
        }
      }
    };
    new AtomicBoolean(false);
    this.__insertionAdapterOfLocationNodePoll = new EntityInsertionAdapter<LocationNodePoll>(__db) {
      @Override
      protected String createQuery() {
        return StringDecoder.decode(-639064044137423L);
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationNodePoll value) {
        // Poll rows bind id, node id and task id as longs. The answer list goes in as one
        // serialized string at parameter 4.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLocationNodeId());
        stmt.bindLong(3, value.getTaskId());
        String _tmp;
        // The result is passed to bindString, which rejects null. The converter therefore has to
        // return a string for whatever answer list the poll holds.
        _tmp = __answerListConverter.serialize(value.getAnswers());
        stmt.bindString(4, _tmp);
      }
    };
    this.__insertionAdapterOfLocationNodePollChanges = new EntityInsertionAdapter<LocationNodePollChanges>(__db) {
      @Override
      protected String createQuery() {
        return StringDecoder.decode(-639545080474575L);
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationNodePollChanges value) {
        // Same four-parameter layout as the poll insert adapter, read from a
        // LocationNodePollChanges.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLocationNodeId());
        stmt.bindLong(3, value.getTaskId());
        String _tmp;
        _tmp = __answerListConverter.serialize(value.getAnswers());
        stmt.bindString(4, _tmp);
      }
    };
    this.__deletionAdapterOfLocationNode = new EntityDeletionOrUpdateAdapter<LocationNode>(__db) {
      @Override
      protected String createQuery() {
        return StringDecoder.decode(-640013231909839L);
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationNode value) {
        // Only the id is bound, as parameter 1.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfLocationNodeChanges = new EntityDeletionOrUpdateAdapter<LocationNodeChanges>(__db) {
      @Override
      protected String createQuery() {
        return StringDecoder.decode(-640193620536271L);
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationNodeChanges value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfLocationNodePoll = new EntityDeletionOrUpdateAdapter<LocationNodePoll>(__db) {
      @Override
      protected String createQuery() {
        return StringDecoder.decode(-640408368901071L);
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationNodePoll value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfLocationNodePollChanges = new EntityDeletionOrUpdateAdapter<LocationNodePollChanges>(__db) {
      @Override
      protected String createQuery() {
        return StringDecoder.decode(-640605937396687L);
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationNodePollChanges value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLocationNode = new EntityDeletionOrUpdateAdapter<LocationNode>(__db) {
      @Override
      protected String createQuery() {
        return StringDecoder.decode(-640837865630671L);
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationNode value) {
        // Parameters 1 to 3 get the new column values, and parameter 4 repeats the id. When the id
        // is unchanged, the first and last parameters are therefore equal.
        stmt.bindLong(1, value.getId());
        if (value.getCreatedBy() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCreatedBy());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __LocationNodeDaoImpl_TypeEnumToString(value.getType()));
        }
        // The id is bound a second time, after the column values.
        stmt.bindLong(4, value.getId());
      }
    };
    new AtomicBoolean(false);
    this.__updateAdapterOfLocationNodePoll = new EntityDeletionOrUpdateAdapter<LocationNodePoll>(__db) {
      @Override
      protected String createQuery() {
        return StringDecoder.decode(-636809186307023L);
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationNodePoll value) {
        // Parameters 1 to 4 follow the poll insert layout, and parameter 5 repeats the id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLocationNodeId());
        stmt.bindLong(3, value.getTaskId());
        String _tmp;
        _tmp = __answerListConverter.serialize(value.getAnswers());
        stmt.bindString(4, _tmp);
        stmt.bindLong(5, value.getId());
      }
    };
    this.__updateAdapterOfLocationNodePollChanges = new EntityDeletionOrUpdateAdapter<LocationNodePollChanges>(__db) {
      @Override
      protected String createQuery() {
        return StringDecoder.decode(-637290222644175L);
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationNodePollChanges value) {
        // Same layout as the poll update adapter, but for change rows: four column values, then
        // the id again at parameter 5.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLocationNodeId());
        stmt.bindLong(3, value.getTaskId());
        String _tmp;
        _tmp = __answerListConverter.serialize(value.getAnswers());
        stmt.bindString(4, _tmp);
        stmt.bindLong(5, value.getId());
      }
    };
  }

  /**
   * Inserts the node in its own transaction and returns the row id reported by insertAndReturnId.
   * setTransactionSuccessful is reached only when the insert did not throw, so a failing insert
   * ends the transaction without committing it. endTransaction runs in finally in every case. This
   * method is also the second step of updateOrInsertNode.
   */
  @Override
  public long insertNode(final LocationNode node) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocationNode.insertAndReturnId(node);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one poll in its own transaction and returns its row id; also the second step of
   * updatePoll.
   */
  public long insertPoll(final LocationNodePoll locationNodePoll) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocationNodePoll.insertAndReturnId(locationNodePoll);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one poll change row in its own transaction and returns the row id; the commit and
   * rollback handling matches insertNode.
   */
  @Override
  public long insertPollChanges(final LocationNodePollChanges locationNodePollChanges) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocationNodePollChanges.insertAndReturnId(locationNodePollChanges);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the node delete adapter on the given node in its own transaction; only the node's id
   * reaches the statement.
   */
  @Override
  public void deleteNode(final LocationNode node) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocationNode.handle(node);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Builds the SQL with one placeholder per id and binds the ids in list order, starting at
   * position 1. For example, ids [4, null, 9] give three comma-separated '?' marks bound to 4,
   * NULL and 9. The statement is compiled and bound before the transaction opens, and it is
   * executed only inside that transaction.
   */
  @Override
  public void deleteNodesByIds(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode(-648289633889231L));
    final int _inputSize = ids.size();
    // The number of placeholders must equal the number of ids bound below. An empty list appends
    // none.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(-648474317482959L));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element in the list is bound as SQL NULL instead of being unboxed.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the poll row matching the poll's id, in its own transaction.
   */
  @Override
  public void deletePoll(final LocationNodePoll poll) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocationNodePoll.handle(poll);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the change row matching the given change's id, in its own transaction.
   */
  @Override
  public void deletePollChanges(final LocationNodePollChanges polllChanges) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocationNodePollChanges.handle(polllChanges);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the node update adapter in its own transaction. It is also the first step of
   * updateOrInsertNode.
   */
  public void updateNode(final LocationNode node) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocationNode.handle(node);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs updateNode and then insertNode inside one outer transaction. The inner transactions nest
   * inside it, so nothing is committed until this method marks success. If either step throws, the
   * outer endTransaction runs without that mark and both writes are rolled back together.
   */
  @Override
  public void updateOrInsertNode(final LocationNode node) {
    __db.beginTransaction();
    try {
      updateNode(node);
      insertNode(node);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Passes the given changes row to the LocationNodeChanges deletion adapter, which binds only its
   * id, inside its own transaction.
   */
  @Override
  public void updateNodeChanges(final LocationNodeChanges node) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocationNodeChanges.handle(node);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies only the poll update adapter, in its own transaction. It issues no insert of its own.
   */
  @Override
  public void upsertPoll(final LocationNodePoll changes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocationNodePoll.handle(changes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs upsertPoll and then insertPoll inside one outer transaction. Both are committed only if
   * both return normally; an exception from either one rolls back the pair.
   */
  @Override
  public void updatePoll(final LocationNodePoll poll) {
    __db.beginTransaction();
    try {
      upsertPoll(poll);
      insertPoll(poll);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the change-row update adapter to the given change in its own transaction; the row is
   * picked by the id bound as parameter 5.
   */
  @Override
  public void updatePollChanges(final LocationNodePollChanges change) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocationNodePollChanges.handle(change);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads column 0 of every row into a list presized to the cursor's row count. An empty result
   * gives an empty list.
   */
  @Override
  public List<Long> getAllNodeIds() {
    final RoomSQLiteQuery _statement = AppUtils.createQuery(-641215822752719L, -641353261706191L, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // A SQL NULL becomes a null element in the list rather than 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released only after the list has been fully built.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Single that runs the query each time it is subscribed, on the subscriber's thread.
   * Because the statement is built and bound once here, every subscription reruns the same query
   * with the same two ids. The Single emits the first row, paired with its change row, or errors
   * with EmptyResultSetException when nothing matches.
   */
  @Override
  public Single<LocationNodePollExt> observePoll(final long locationId, final long pollId) {
    final RoomSQLiteQuery _statement = ViewHelpers.createQueryWithValues(-646202279783375L, -646511517428687L, 2, 1, locationId);
    int _argIndex = 2;
    // pollId goes into parameter 2; locationId is handed to the helper above.
    _statement.bindLong(_argIndex, pollId);
    return RxRoom.createSingle(new Callable<LocationNodePollExt>() {
      @Override
      public LocationNodePollExt call() throws Exception {
        // Passing true lets DBUtil copy the cursor into memory when needed. The cursor is walked
        // twice: first for ids, then for values.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-638402619173839L));
          final int _cursorIndexOfLocationNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-638415504075727L));
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-638479928585167L));
          final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-638509993356239L));
          // First pass: each row's id becomes a key with a null value, so fillPollChanges knows
          // exactly which change rows to load.
          final LongSparseArray<LocationNodePollChanges> _collectionPollChanges = new LongSparseArray<LocationNodePollChanges>(10);
          while (_cursor.moveToNext()) {
            final long _pollId = _cursor.getLong(_cursorIndexOfId);
            _collectionPollChanges.put(_pollId, null);
          }
          // Rewinds to before the first row so the later moveToFirst reads from the start again.
          _cursor.moveToPosition(-1);
          fillPollChanges(_collectionPollChanges);
          final LocationNodePollExt _result;
          if (_cursor.moveToFirst()) {
            final LocationNodePoll _tmpLocationNodePoll;
            // A poll is built unless all four of its columns are null. For a row with all four
            // null, the wrapper is still created, holding a null poll.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocationNodeId) && _cursor.isNull(_cursorIndexOfTaskId) && _cursor.isNull(_cursorIndexOfAnswers))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpLocationNodeId;
              _tmpLocationNodeId = _cursor.getLong(_cursorIndexOfLocationNodeId);
              final long _tmpTaskId;
              _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
              final List<Answer> _tmpAnswers;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAnswers)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAnswers);
              }
              // A NULL answers column is handed to the converter as null, and the converter
              // decides what list that becomes.
              _tmpAnswers = __answerListConverter.deserialize(_tmp);
              _tmpLocationNodePoll = new LocationNodePoll(_tmpId,_tmpLocationNodeId,_tmpTaskId,_tmpAnswers);
            } else {
              _tmpLocationNodePoll = null;
            }
            final long _pollId = _cursor.getLong(_cursorIndexOfId);
            // Ids with no matching change row still hold the null placed in the first pass, so
            // setChanges can receive null.
            final LocationNodePollChanges _pollChanges = _collectionPollChanges.get(_pollId);
            _result = new LocationNodePollExt();
            _result.locationNodePoll = _tmpLocationNodePoll;
            _result.setChanges(_pollChanges);
          } else {
            _result = null;
          }
          // No matching row means no result; it is reported as EmptyResultSetException carrying
          // the SQL, which the Single delivers as an error.
          if(_result == null) {
            throw new EmptyResultSetException(StringDecoder.decode(-638544353094607L) + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, not at the end of call().
      // Later subscriptions run call() again with the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same deferred Single pattern as observePoll, for one node and its change row, with locationId
   * as the only bound value. It errors with EmptyResultSetException when no row matches.
   */
  @Override
  public Single<LocationNodeExt> observeNodeExt(final long locationId) {
    final RoomSQLiteQuery _statement = ViewHelpers.createQueryWithValues(-645446365539279L, -645618164231119L, 1, 1, locationId);
    return RxRoom.createSingle(new Callable<LocationNodeExt>() {
      @Override
      public LocationNodeExt call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-637887223098319L));
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-637900108000207L));
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-637947352640463L));
          // Keys are node ids. fillNodeChanges replaces each null with the LocationNodeChanges
          // that has the same key, if one exists.
          final LongSparseArray<LocationNodeChanges> _collectionNodeChanges = new LongSparseArray<LocationNodeChanges>(10);
          while (_cursor.moveToNext()) {
            final long _alternateKey = _cursor.getLong(_cursorIndexOfId);
            _collectionNodeChanges.put(_alternateKey, null);
          }
          _cursor.moveToPosition(-1);
          fillNodeChanges(_collectionNodeChanges);
          final LocationNodeExt _result;
          if (_cursor.moveToFirst()) {
            final LocationNode _tmpLocationNode;
            // The node is null only when id, createdBy and type are all null.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedBy) && _cursor.isNull(_cursorIndexOfType))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Long _tmpCreatedBy;
              if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
              } else {
                _tmpCreatedBy = _cursor.getLong(_cursorIndexOfCreatedBy);
              }
              final Location.Type _tmpType;
              // The type string is mapped back to the enum. An unrecognised string throws
              // IllegalArgumentException, which reaches the subscriber as an error.
              _tmpType = __LocationNodeDaoImpl_Location_TypeEnumFromString(_cursor.getString(_cursorIndexOfType));
              _tmpLocationNode = new LocationNode(_tmpId,_tmpCreatedBy,_tmpType);
            } else {
              _tmpLocationNode = null;
            }
            final long _alternateKey = _cursor.getLong(_cursorIndexOfId);
            final LocationNodeChanges _collectionNodeChangesItem = _collectionNodeChanges.get(_alternateKey);
            _result = new LocationNodeExt();
            _result.locationNode = _tmpLocationNode;
            _result.setChanges(_collectionNodeChangesItem);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException(StringDecoder.decode(-637968827476943L) + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking variant of observeNodeExt that looks the node up by nodeId. Instead of throwing when
   * no row matches, it returns null. Only the first row is used, though the ids of every row are
   * sent to fillNodeChanges.
   */
  @Override
  public LocationNodeExt getNodeExtById(final long nodeId) {
    final RoomSQLiteQuery _statement = ViewHelpers.createQueryWithValues(-642182190394319L, -642353989086159L, 1, 1, nodeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-642525787777999L));
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-642538672679887L));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-642585917320143L));
      final LongSparseArray<LocationNodeChanges> _collectionNodeChanges = new LongSparseArray<LocationNodeChanges>(10);
      while (_cursor.moveToNext()) {
        final long _alternateKey = _cursor.getLong(_cursorIndexOfId);
        _collectionNodeChanges.put(_alternateKey, null);
      }
      _cursor.moveToPosition(-1);
      fillNodeChanges(_collectionNodeChanges);
      final LocationNodeExt _result;
      if (_cursor.moveToFirst()) {
        final LocationNode _tmpLocationNode;
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreatedBy) && _cursor.isNull(_cursorIndexOfType))) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Long _tmpCreatedBy;
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _cursor.getLong(_cursorIndexOfCreatedBy);
          }
          final Location.Type _tmpType;
          _tmpType = __LocationNodeDaoImpl_Location_TypeEnumFromString(_cursor.getString(_cursorIndexOfType));
          _tmpLocationNode = new LocationNode(_tmpId,_tmpCreatedBy,_tmpType);
        } else {
          _tmpLocationNode = null;
        }
        final long _alternateKey = _cursor.getLong(_cursorIndexOfId);
        final LocationNodeChanges _collectionNodeChangesItem = _collectionNodeChanges.get(_alternateKey);
        _result = new LocationNodeExt();
        _result.locationNode = _tmpLocationNode;
        _result.setChanges(_collectionNodeChangesItem);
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
   * Returns one LocationNodePollExt per row, in cursor order, each paired with its change row or
   * null. If no rows match, the result is an empty list rather than null.
   */
  @Override
  public List<LocationNodePollExt> getPollsForNode(final long nodeId) {
    final RoomSQLiteQuery _statement = ViewHelpers.createQueryWithValues(-643015414049743L, -643255932218319L, 1, 1, nodeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-643496450386895L));
      final int _cursorIndexOfLocationNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-643509335288783L));
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-643573759798223L));
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-643603824569295L));
      final LongSparseArray<LocationNodePollChanges> _collectionPollChanges = new LongSparseArray<LocationNodePollChanges>(10);
      while (_cursor.moveToNext()) {
        final long _alternateKey = _cursor.getLong(_cursorIndexOfId);
        _collectionPollChanges.put(_alternateKey, null);
      }
      _cursor.moveToPosition(-1);
      fillPollChanges(_collectionPollChanges);
      // Second pass over the rewound cursor. The list is presized to the row count, so the two
      // passes see the same number of rows.
      final List<LocationNodePollExt> _result = new ArrayList<LocationNodePollExt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocationNodePollExt _item;
        final LocationNodePoll _tmpLocationNodePoll;
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocationNodeId) && _cursor.isNull(_cursorIndexOfTaskId) && _cursor.isNull(_cursorIndexOfAnswers))) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpLocationNodeId;
          _tmpLocationNodeId = _cursor.getLong(_cursorIndexOfLocationNodeId);
          final long _tmpTaskId;
          _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
          final List<Answer> _tmpAnswers;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAnswers)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAnswers);
          }
          _tmpAnswers = __answerListConverter.deserialize(_tmp);
          _tmpLocationNodePoll = new LocationNodePoll(_tmpId,_tmpLocationNodeId,_tmpTaskId,_tmpAnswers);
        } else {
          _tmpLocationNodePoll = null;
        }
        final long _alternateKey = _cursor.getLong(_cursorIndexOfId);
        final LocationNodePollChanges _collectionPollChangesItem = _collectionPollChanges.get(_alternateKey);
        _item = new LocationNodePollExt();
        _item.locationNodePoll = _tmpLocationNodePoll;
        _item.setChanges(_collectionPollChangesItem);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up polls by node id and task id, which are bound as parameters 1 and 2, and returns only
   * the first row. It returns null when nothing matches.
   */
  @Override
  public LocationNodePollExt getPollExt(final long nodeId, final long taskId) {
    final RoomSQLiteQuery _statement = ViewHelpers.createQueryWithValues(-646820755073999L, -647125697752015L, 2, 1, nodeId);
    int _argIndex = 2;
    _statement.bindLong(_argIndex, taskId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-647430640430031L));
      final int _cursorIndexOfLocationNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-647443525331919L));
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-647507949841359L));
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-647538014612431L));
      final LongSparseArray<LocationNodePollChanges> _collectionPollChanges = new LongSparseArray<LocationNodePollChanges>(10);
      while (_cursor.moveToNext()) {
        final long _alternateKey = _cursor.getLong(_cursorIndexOfId);
        _collectionPollChanges.put(_alternateKey, null);
      }
      _cursor.moveToPosition(-1);
      fillPollChanges(_collectionPollChanges);
      final LocationNodePollExt _result;
      if (_cursor.moveToFirst()) {
        final LocationNodePoll _tmpLocationNodePoll;
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocationNodeId) && _cursor.isNull(_cursorIndexOfTaskId) && _cursor.isNull(_cursorIndexOfAnswers))) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpLocationNodeId;
          _tmpLocationNodeId = _cursor.getLong(_cursorIndexOfLocationNodeId);
          final long _tmpTaskId;
          _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
          final List<Answer> _tmpAnswers;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAnswers)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAnswers);
          }
          _tmpAnswers = __answerListConverter.deserialize(_tmp);
          _tmpLocationNodePoll = new LocationNodePoll(_tmpId,_tmpLocationNodeId,_tmpTaskId,_tmpAnswers);
        } else {
          _tmpLocationNodePoll = null;
        }
        final long _alternateKey = _cursor.getLong(_cursorIndexOfId);
        final LocationNodePollChanges _collectionPollChangesItem = _collectionPollChanges.get(_alternateKey);
        _result = new LocationNodePollExt();
        _result.locationNodePoll = _tmpLocationNodePoll;
        _result.setChanges(_collectionPollChangesItem);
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
   * Reads every row through a query that returns two groups of four poll columns, each column
   * located by name. The change lookup and the built poll both use the first group.
   */
  @Override
  public List<LocationNodePollExt> getAllPollExts() {
    final RoomSQLiteQuery _statement = AppUtils.createQuery(-643638184307663L, -644157875350479L, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-644677566393295L));
      final int _cursorIndexOfLocationNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-644690451295183L));
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-644754875804623L));
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-644784940575695L));
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-644819300314063L));
      final int _cursorIndexOfLocationNodeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-644832185215951L));
      final int _cursorIndexOfTaskId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-644896609725391L));
      final int _cursorIndexOfAnswers_1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-644926674496463L));
      final LongSparseArray<LocationNodePollChanges> _collectionPollChanges = new LongSparseArray<LocationNodePollChanges>(10);
      while (_cursor.moveToNext()) {
        final long _alternateKey = _cursor.getLong(_cursorIndexOfId);
        _collectionPollChanges.put(_alternateKey, null);
      }
      _cursor.moveToPosition(-1);
      fillPollChanges(_collectionPollChanges);
      final List<LocationNodePollExt> _result = new ArrayList<LocationNodePollExt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocationNodePollExt _item;
        final LocationNodePoll _tmpLocationNodePoll;
        // The row's poll is null only when all eight columns are null; a single non-null column in
        // either group is enough to build it.
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocationNodeId) && _cursor.isNull(_cursorIndexOfTaskId) && _cursor.isNull(_cursorIndexOfAnswers) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfLocationNodeId_1) && _cursor.isNull(_cursorIndexOfTaskId_1) && _cursor.isNull(_cursorIndexOfAnswers_1))) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpLocationNodeId;
          _tmpLocationNodeId = _cursor.getLong(_cursorIndexOfLocationNodeId);
          final long _tmpTaskId;
          _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
          final List<Answer> _tmpAnswers;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAnswers)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAnswers);
          }
          _tmpAnswers = __answerListConverter.deserialize(_tmp);
          final long _tmpId_1;
          _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
          final long _tmpLocationNodeId_1;
          _tmpLocationNodeId_1 = _cursor.getLong(_cursorIndexOfLocationNodeId_1);
          final long _tmpTaskId_1;
          _tmpTaskId_1 = _cursor.getLong(_cursorIndexOfTaskId_1);
          final List<Answer> _tmpAnswers_1;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAnswers_1)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfAnswers_1);
          }
          _tmpAnswers_1 = __answerListConverter.deserialize(_tmp_1);
          _tmpLocationNodePoll = new LocationNodePoll(_tmpId,_tmpLocationNodeId,_tmpTaskId,_tmpAnswers);
        } else {
          _tmpLocationNodePoll = null;
        }
        final long _alternateKey = _cursor.getLong(_cursorIndexOfId);
        final LocationNodePollChanges _collectionPollChangesItem = _collectionPollChanges.get(_alternateKey);
        _item = new LocationNodePollExt();
        _item.locationNodePoll = _tmpLocationNodePoll;
        _item.setChanges(_collectionPollChangesItem);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every poll change row as its own object, with no second lookup. Unlike the other
   * readers, it opens the cursor without the copy flag and has no all-null check, so every row
   * becomes an object. The result is an empty list when the table yields no rows.
   */
  @Override
  public List<LocationNodePollChanges> getAllPollChanges() {
    final RoomSQLiteQuery _statement = AppUtils.createQuery(-644961034234831L, -645132832926671L, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-645304631618511L));
      final int _cursorIndexOfLocationNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-645317516520399L));
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-645381941029839L));
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-645412005800911L));
      final List<LocationNodePollChanges> _result = new ArrayList<LocationNodePollChanges>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocationNodePollChanges _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpLocationNodeId;
        _tmpLocationNodeId = _cursor.getLong(_cursorIndexOfLocationNodeId);
        final long _tmpTaskId;
        _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
        final List<Answer> _tmpAnswers;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAnswers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAnswers);
        }
        _tmpAnswers = __answerListConverter.deserialize(_tmp);
        _item = new LocationNodePollChanges(_tmpId,_tmpLocationNodeId,_tmpTaskId,_tmpAnswers);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills in the values for keys already in map: each key gets the LocationNodeChanges row whose
   * key column matches it, and keys with no match keep null. The map is changed in place and
   * nothing is returned. Callers put the keys in first, each with a null value, and read the
   * values back afterwards. An empty map returns at once without running a query.
   */
  public final void fillNodeChanges(final LongSparseArray<LocationNodeChanges> map) {
    if (map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of 999 keys.
    if(map.size() > 999) {
      // With 2500 keys, the loop builds sub-maps of 999, 999 and then 502 keys. Each full sub-map
      // is filled by a recursive call and merged back with putAll, and the final partial one is
      // handled after the loop. Every recursive call sees at most 999 keys, so it takes the
      // single-query path below, within SQLite's default limit of 999 bound parameters.
      LongSparseArray<LocationNodeChanges> _tmpInnerMap = new LongSparseArray<LocationNodeChanges>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          fillNodeChanges(_tmpInnerMap);
          map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<LocationNodeChanges>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        fillNodeChanges(_tmpInnerMap);
        map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode(-649943196298191L));
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The finished SQL is taken from the helper's return value, after the placeholders have been
    // appended to the builder.
    final String _sql = DialogHelpersKt.appendConstant(-650269613812687L, _stringBuilder);
    // Exactly one bound argument per key, with no others.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the sparse array's index order, which is ascending key order.
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name. If the result has no such column, the method returns
      // early and every value stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-650278203747279L));
      if (_itemKeyIndex == -1) {
        return;
      }
        // The remaining columns are read at fixed positions 0 to 2, so the query's column order
        // must match these indices.
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfCreatedBy = 1;
      final int _cursorIndexOfType = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose key was not requested are skipped. If two rows share a key, the later one
        // replaces the earlier.
        if (map.containsKey(_tmpKey)) {
          final LocationNodeChanges _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final Long _tmpCreatedBy;
          if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _cursor.getLong(_cursorIndexOfCreatedBy);
          }
          final Location.Type _tmpType;
          _tmpType = __LocationNodeDaoImpl_Location_TypeEnumFromString(_cursor.getString(_cursorIndexOfType));
          _item_1 = new LocationNodeChanges(_tmpId,_tmpCreatedBy,_tmpType);
          map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Poll-change counterpart of fillNodeChanges, with the same in-place filling, empty-map return
   * and 999-key batching. Matching rows are built from fixed positions 0 to 3, with the answers at
   * position 3 passed through the converter.
   */
  public final void fillPollChanges(final LongSparseArray<LocationNodePollChanges> map) {
    if (map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of 999 keys.
    if(map.size() > 999) {
      LongSparseArray<LocationNodePollChanges> _tmpInnerMap = new LongSparseArray<LocationNodePollChanges>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          fillPollChanges(_tmpInnerMap);
          map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<LocationNodePollChanges>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        fillPollChanges(_tmpInnerMap);
        map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode(-650291088649167L));
    final int _inputSize = map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _sql = DialogHelpersKt.appendConstant(-650703405509583L, _stringBuilder);
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      final long _item = map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing, the method returns and every value in the map stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-650711995444175L));
      if (_itemKeyIndex == -1) {
        return;
      }
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfLocationNodeId = 1;
        final int _cursorIndexOfTaskId = 2;
      final int _cursorIndexOfAnswers = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only requested keys are filled, and a later row with the same key overwrites an earlier
        // one.
        if (map.containsKey(_tmpKey)) {
          final LocationNodePollChanges _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpLocationNodeId;
          _tmpLocationNodeId = _cursor.getLong(_cursorIndexOfLocationNodeId);
          final long _tmpTaskId;
          _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
          final List<Answer> _tmpAnswers;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAnswers)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAnswers);
          }
          _tmpAnswers = __answerListConverter.deserialize(_tmp);
          _item_1 = new LocationNodePollChanges(_tmpId,_tmpLocationNodeId,_tmpTaskId,_tmpAnswers);
          map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps each of the eleven listed Location.Type constants to its stored string; null maps to
   * null. A constant not listed falls to default and throws IllegalArgumentException with the
   * value appended. __LocationNodeDaoImpl_Location_TypeEnumFromString must map each of these
   * strings back to the same constant.
   */
  private String __LocationNodeDaoImpl_TypeEnumToString(Location.Type _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case ROOT:
      return StringDecoder.decode(-648482907417551L);

      case FEDERAL_DISTRICT:
      return StringDecoder.decode(-648504382254031L);

      case REGION_CLUSTER:
      return StringDecoder.decode(-648577396698063L);

      case REGION:
      return StringDecoder.decode(-648641821207503L);

      case MUNICIPALITY_CLUSTER:
      return StringDecoder.decode(-648671885978575L);

      case MUNICIPALITY:
      return StringDecoder.decode(-648762080291791L);

      case TOWNSHIP_CLUSTER:
      return StringDecoder.decode(-648817914866639L);

      case TOWNSHIP:
      return StringDecoder.decode(-648890929310671L);

      case TOWN:
      return StringDecoder.decode(-648929584016335L);

      case STREET:
      return StringDecoder.decode(-648951058852815L);

      case HOUSE:
      return StringDecoder.decode(-648981123623887L);

      default:
      throw new IllegalArgumentException(StringDecoder.decode(-649006893427663L) + _value);
    }
  }

  /**
   * Inverse of the mapping above. It compares the stored string with each constant's string using
   * exact, case-sensitive equals and returns the first match. A null input returns null, so a NULL
   * type column produces a null type. Any other unmatched string throws IllegalArgumentException.
   * Adding a constant means adding it here and in the writer, or values written by one side cannot
   * be read by the other.
   */
  public final Location.Type __LocationNodeDaoImpl_Location_TypeEnumFromString(String _value) {
    if (_value == null) {
      return null;
    }
    if (_value.equals(StringDecoder.decode(-649225936759759L))) {
      return Location.Type.ROOT;
    } else if (_value.equals(StringDecoder.decode(-649247411596239L))) {
      return Location.Type.FEDERAL_DISTRICT;
    } else if (_value.equals(StringDecoder.decode(-649320426040271L))) {
      return Location.Type.REGION_CLUSTER;
    } else if (_value.equals(StringDecoder.decode(-649384850549711L))) {
      return Location.Type.REGION;
    } else if (_value.equals(StringDecoder.decode(-649414915320783L))) {
      return Location.Type.MUNICIPALITY_CLUSTER;
    } else if (_value.equals(StringDecoder.decode(-649505109633999L))) {
      return Location.Type.MUNICIPALITY;
    } else if (_value.equals(StringDecoder.decode(-649560944208847L))) {
      return Location.Type.TOWNSHIP_CLUSTER;
    } else if (_value.equals(StringDecoder.decode(-649633958652879L))) {
      return Location.Type.TOWNSHIP;
    } else if (_value.equals(StringDecoder.decode(-649672613358543L))) {
      return Location.Type.TOWN;
    } else if (_value.equals(StringDecoder.decode(-649694088195023L))) {
      return Location.Type.STREET;
    } else if (_value.equals(StringDecoder.decode(-649724152966095L))) {
      return Location.Type.HOUSE;
    }
    throw new IllegalArgumentException(StringDecoder.decode(-649749922769871L) + _value);
  }
}
