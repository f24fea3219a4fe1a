/*
 * Stores and reads GeoCategory rows through Room: inserts, updates and deletes go through adapters
 * that bind id, serialized type, title and parent in a fixed order, and every read turns cursor
 * rows back into GeoCategory objects with the same GeoCategoryTypeConverter. getById, getByIdSet,
 * insertAll and deleteAll run on the caller's thread and release what they acquire in finally or
 * catch blocks. The observe methods bind a pooled query when called and return a Single that
 * reruns it on each subscription, giving it back to the pool only in finalize.
 */
package com.quadatro.core.data.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import com.quadatro.core.data.model.GeoCategory;
import app.helpers.AppUtils;
import app.helpers.ViewHelpers;
import androidx.sqlite.db.SupportSQLiteStatement;
import strings.StringDecoder;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class GeoCategoryDaoImpl implements GeoCategoryDao {
  /**
   * Every adapter, shared statement and query here runs against this database, and insertAll and
   * deleteAll open their transactions on it.
   */
  public final RoomDatabase database;

  /**
   * Built from the createQuery() and bind() below; as a SharedSQLiteStatement it compiles the
   * INSERT once and reuses it for later inserts.
   */
  public final EntityInsertionAdapter<GeoCategory> insertionAdapter;

  /**
   * The one converter for writes and reads alike, so a type written through any adapter here reads
   * back through the same mapping.
   */
  public final GeoCategoryTypeConverter typeConverter = new GeoCategoryTypeConverter();

  /**
   * SharedSQLiteStatement keeps one compiled statement; while it is acquired and not yet released,
   * another acquire gets a fresh one, so deleteAll must release on every path.
   */
  public final SharedSQLiteStatement clearStatement;

  /**
   * Rewrites all four columns of the row whose id matches the entity.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter<GeoCategory> updateAdapter;

  /**
   * Removes rows by id alone; the other fields of the passed entity play no part.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter<GeoCategory> deletionAdapter;

  /**
   * No SQL is compiled here: each adapter only calls its createQuery() when its statement is first
   * acquired.
   */
  public GeoCategoryDaoImpl(final RoomDatabase database) {
    this.database = database;
    new AtomicBoolean(false);
    // Each entity becomes one execution of the compiled INSERT, with bind() filling its
    // placeholders.
    this.insertionAdapter = new EntityInsertionAdapter<GeoCategory>(database) {
      @Override
      public String createQuery() {
        return StringDecoder.decode(-519354715663311L);
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final GeoCategory entity) {
        // Bind positions are 1-based and must keep the placeholder order of the SQL from createQuery(): 1
        // id, 2 serialized type, 3 title, 4 parent. Title and parent take a separate branch when
        // null, so neither m nor D is ever given a null.
        statement.bindLong(1, entity.getId());
        // Unlike title and parent there is no null branch for the type, so whatever serialize
        // returns goes straight to bindString.
        statement.bindString(2, typeConverter.serialize(entity.getType()));
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getParent() == null) {
          statement.bindNull(4);
        } else {
          // The null check above is what keeps this unboxing of the Long parent from throwing a
          // NullPointerException.
          statement.bindLong(4, entity.getParent());
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // Its SQL never changes, and Room compiles it on the first acquire in deleteAll, then reuses
    // it.
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        StringDecoder.decode(-520295313501135L);

        return StringDecoder.decode(-520398392716239L);
      }
    };
    this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<GeoCategory>(database) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint failure backs out only this statement's change and throws;
        // rows already updated earlier in the same call stay in any enclosing transaction.
        return "UPDATE OR ABORT `GeoCategory` SET `id` = ?,`type` = ?,`title` = ?,`parent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final GeoCategory entity) {
        // Positions 1 to 4 fill the SET list in the column order of the SQL above; position 5 is
        // the WHERE.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, typeConverter.serialize(entity.getType()));
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getParent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getParent());
        }
        // Because the same id is bound in SET and WHERE, an update can never move a row to a new
        // id, and an entity whose id has no row changes nothing and raises no error.
        statement.bindLong(5, entity.getId());
      }
    };
    this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<GeoCategory>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GeoCategory` WHERE `id` = ?";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final GeoCategory entity) {
        // An entity whose id isn't stored deletes nothing and raises no error.
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insertAll(final List<GeoCategory> items) {
    // Both checks run before beginTransaction, so a call from a suspending transaction, or from
    // the main thread unless the database allows main-thread queries, is rejected before any
    // transaction is opened.
    this.database.assertNotSuspendingTransaction();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // All items share one transaction: if any insert throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back every row of this call, so none of them are kept.
      this.insertionAdapter.insert(items);
      this.database.setTransactionSuccessful();
    } finally {
      // Runs whether or not insert threw, so the transaction is never left open.
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens, so both exits below must end the
    // transaction and release it.
    final SupportSQLiteStatement stmt = this.clearStatement.acquire();
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } catch (Throwable e) {
      this.database.endTransaction();
      this.clearStatement.release(stmt);
      throw e;
    }
    // Only reached after setTransactionSuccessful, so ending here commits the delete.
    this.database.endTransaction();
    // Hand the shared statement back if it is still the cached one
    this.clearStatement.release(stmt);
  }

  @Override
  public GeoCategory getById(final long id) {
    // The pooled RoomSQLiteQuery bound to id; the finally below returns it after the cursor is
    // closed, even if reading throws.
    final RoomSQLiteQuery _statement = ViewHelpers.createBoundQuery(-553985036970959L, -554212670237647L, 1, 1, id);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-554440303504335L));
      final int _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-554453188406223L));
      final int _cursorIndexOfTitle = h1.b_2.b(_cursor, StringDecoder.decode(-554474663242703L));
      final int _cursorIndexOfParent = h1.b_2.b(_cursor, StringDecoder.decode(-554500433046479L));
      final GeoCategory _result;
      // Only the first row is read; if none matches, the result is null rather than an exception,
      // so callers of getById and findCategory must check for null.
      if (_cursor.moveToFirst()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final GeoCategory.Type _tmpType;
        final String _tmp;
        // A NULL type is still handed to deserialize, as null, so what a missing type turns into
        // is decided by the converter.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = typeConverter.deserialize(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpParent;
        if (_cursor.isNull(_cursorIndexOfParent)) {
          _tmpParent = null;
        } else {
          // The isNull check keeps a NULL parent as null instead of whatever getLong would read
          // from it.
          _tmpParent = _cursor.getLong(_cursorIndexOfParent);
        }
        // The four values go to the constructor in id, type, title, parent order, the same order
        // the write adapters bind.
        _result = new GeoCategory(_tmpId, _tmpType, _tmpTitle, _tmpParent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor first, then the pooled statement, both even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<GeoCategory>> observeByIdList(final List<Long> ids) {
    // The SQL is fixed text around one placeholder list of ids.size() entries, so a different
    // number of ids yields different SQL text.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode(-535847390079951L));
    _stringBuilder.append(StringDecoder.decode(-535855980014543L));
    _stringBuilder.append(StringDecoder.decode(-536010598837199L));
    _stringBuilder.append(StringDecoder.decode(-536019188771791L));
    _stringBuilder.append(StringDecoder.decode(-536083613281231L));
    _stringBuilder.append(StringDecoder.decode(-536092203215823L));
    _stringBuilder.append(StringDecoder.decode(-536328426417103L));
    _stringBuilder.append(StringDecoder.decode(-536337016351695L));
    _stringBuilder.append(StringDecoder.decode(-536487340207055L));
    _stringBuilder.append(StringDecoder.decode(-536495930141647L));
    final int _inputSize = ids.size();
    // Adds one ? per id, comma-separated: three ids add ?,?,? and an empty list adds nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(-536629074127823L));
    _stringBuilder.append(StringDecoder.decode(-536641959029711L));
    _stringBuilder.append(StringDecoder.decode(-536650548964303L));
    _stringBuilder.append(StringDecoder.decode(-536766513081295L));
    _stringBuilder.append(StringDecoder.decode(-536775103015887L));
    _stringBuilder.append(StringDecoder.decode(-537028506086351L));
    _stringBuilder.append(StringDecoder.decode(-537037096020943L));
    _stringBuilder.append(StringDecoder.decode(-537191714843599L));
    _stringBuilder.append(StringDecoder.decode(-537200304778191L));
    _stringBuilder.append(StringDecoder.decode(-537333448764367L));
    _stringBuilder.append(StringDecoder.decode(-537342038698959L));
    _stringBuilder.append(StringDecoder.decode(-537548197129167L));
    _stringBuilder.append(StringDecoder.decode(-537556787063759L));
    _stringBuilder.append(StringDecoder.decode(-537621211573199L));
    _stringBuilder.append(StringDecoder.decode(-537629801507791L));
    _stringBuilder.append(StringDecoder.decode(-537715700853711L));
    _stringBuilder.append(StringDecoder.decode(-537724290788303L));
    _stringBuilder.append(StringDecoder.decode(-537823075036111L));
    _stringBuilder.append(StringDecoder.decode(-537831664970703L));
    final String _sql = _stringBuilder.toString();
    // The argument count is just the number of ids, one per placeholder added above.
    final int _argCount = _inputSize + 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids bind in list order from position 1, with null elements bound as NULL: [7, null, 9] puts
    // 7 at 1, NULL at 2 and 9 at 3. A repeated id takes a position of its own.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The values were bound above, when the method was called; the callable reruns this same
    // statement on each subscription, and the Single runs nothing until subscribed.
    return RxRoom.createSingle(new Callable<List<GeoCategory>>() {
      @Override
      public List<GeoCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-517701153254351L));
          final int _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-517714038156239L));
          final int _cursorIndexOfTitle = h1.b_2.b(_cursor, StringDecoder.decode(-517735512992719L));
          final int _cursorIndexOfParent = h1.b_2.b(_cursor, StringDecoder.decode(-517761282796495L));
          // With no matching rows the list is empty, never null, so the Single emits it instead of
          // failing.
          final List<GeoCategory> _result = new ArrayList<GeoCategory>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext visits each row exactly once
          // and stops after the last.
          while (_cursor.moveToNext()) {
            final GeoCategory _item_1;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final GeoCategory.Type _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = typeConverter.deserialize(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getLong(_cursorIndexOfParent);
            }
            _item_1 = new GeoCategory(_tmpId, _tmpType, _tmpTitle, _tmpParent);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // All subscriptions share the pooled statement, so it goes back to the pool only when this
      // callable is garbage-collected, not after each run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Built exactly like observeByIdList, with fixed text around ids.size() placeholders, ids bound
   * in list order and rows mapped the same way; only the fixed SQL pieces differ.
   */
  @Override
  public Single<List<GeoCategory>> observeActiveByIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode(-533841640352719L));
    _stringBuilder.append(StringDecoder.decode(-533850230287311L));
    _stringBuilder.append(StringDecoder.decode(-534004849109967L));
    _stringBuilder.append(StringDecoder.decode(-534013439044559L));
    _stringBuilder.append(StringDecoder.decode(-534077863553999L));
    _stringBuilder.append(StringDecoder.decode(-534086453488591L));
    _stringBuilder.append(StringDecoder.decode(-534322676689871L));
    _stringBuilder.append(StringDecoder.decode(-534331266624463L));
    _stringBuilder.append(StringDecoder.decode(-534481590479823L));
    _stringBuilder.append(StringDecoder.decode(-534490180414415L));
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(-534623324400591L));
    _stringBuilder.append(StringDecoder.decode(-534636209302479L));
    _stringBuilder.append(StringDecoder.decode(-534644799237071L));
    _stringBuilder.append(StringDecoder.decode(-534760763354063L));
    _stringBuilder.append(StringDecoder.decode(-534769353288655L));
    _stringBuilder.append(StringDecoder.decode(-535022756359119L));
    _stringBuilder.append(StringDecoder.decode(-535031346293711L));
    _stringBuilder.append(StringDecoder.decode(-535185965116367L));
    _stringBuilder.append(StringDecoder.decode(-535194555050959L));
    _stringBuilder.append(StringDecoder.decode(-535327699037135L));
    _stringBuilder.append(StringDecoder.decode(-535336288971727L));
    _stringBuilder.append(StringDecoder.decode(-535542447401935L));
    _stringBuilder.append(StringDecoder.decode(-535551037336527L));
    _stringBuilder.append(StringDecoder.decode(-535615461845967L));
    _stringBuilder.append(StringDecoder.decode(-535624051780559L));
    _stringBuilder.append(StringDecoder.decode(-535709951126479L));
    _stringBuilder.append(StringDecoder.decode(-535718541061071L));
    _stringBuilder.append(StringDecoder.decode(-535817325308879L));
    _stringBuilder.append(StringDecoder.decode(-535825915243471L));
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<GeoCategory>>() {
      @Override
      public List<GeoCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-517464930053071L));
          final int _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-517477814954959L));
          final int _cursorIndexOfTitle = h1.b_2.b(_cursor, StringDecoder.decode(-517499289791439L));
          final int _cursorIndexOfParent = h1.b_2.b(_cursor, StringDecoder.decode(-517525059595215L));
          final List<GeoCategory> _result = new ArrayList<GeoCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GeoCategory _item_1;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final GeoCategory.Type _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = typeConverter.deserialize(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getLong(_cursorIndexOfParent);
            }
            _item_1 = new GeoCategory(_tmpId, _tmpType, _tmpTitle, _tmpParent);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<GeoCategory>> observeAll() {
    // Unlike the id-based observers, no binding loop follows; each subscription reruns this query
    // as created, and it returns to the pool only in finalize below.
    final RoomSQLiteQuery _statement = AppUtils.createQuery(-554530497817551L, -554702296509391L, 0);

    return RxRoom.createSingle(new Callable<List<GeoCategory>>() {
      @Override
      public List<GeoCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-519118492462031L));
          final int _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-519131377363919L));
          final int _cursorIndexOfTitle = h1.b_2.b(_cursor, StringDecoder.decode(-519152852200399L));
          final int _cursorIndexOfParent = h1.b_2.b(_cursor, StringDecoder.decode(-519178622004175L));
          final List<GeoCategory> _result = new ArrayList<GeoCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GeoCategory _item;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final GeoCategory.Type _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = typeConverter.deserialize(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getLong(_cursorIndexOfParent);
            }
            _item = new GeoCategory(_tmpId, _tmpType, _tmpTitle, _tmpParent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous twin of observeByIdSet: its query is built and bound the same way, but it runs on
   * the caller's thread with the cursor closed and the statement released in its own finally.
   */
  @Override
  public List<GeoCategory> getByIdSet(final Set<Long> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode(-553388036516815L));
    _stringBuilder.append(StringDecoder.decode(-553396626451407L));
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(-553602784881615L));
    _stringBuilder.append(StringDecoder.decode(-553611374816207L));
    _stringBuilder.append(StringDecoder.decode(-553619964750799L));
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A Set holds no duplicate ids, but its iteration order decides which id lands at which
    // position.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-553641439587279L));
      final int _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-553654324489167L));
      final int _cursorIndexOfTitle = h1.b_2.b(_cursor, StringDecoder.decode(-553675799325647L));
      final int _cursorIndexOfParent = h1.b_2.b(_cursor, StringDecoder.decode(-553701569129423L));
      // Unlike getById, every matching row becomes an element; no match gives an empty list, never
      // null.
      final List<GeoCategory> _result = new ArrayList<GeoCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GeoCategory _item_1;
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final GeoCategory.Type _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = this.typeConverter.deserialize(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpParent;
        if (_cursor.isNull(_cursorIndexOfParent)) {
          _tmpParent = null;
        } else {
          _tmpParent = _cursor.getLong(_cursorIndexOfParent);
        }
        _item_1 = new GeoCategory(_tmpId, _tmpType, _tmpTitle, _tmpParent);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same building and binding as getByIdSet, but returned as a Single that reruns the bound
   * statement on each subscription and releases it only in finalize.
   */
  @Override
  public Single<List<GeoCategory>> observeByIdSet(final Set<Long> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode(-553731633900495L));
    _stringBuilder.append(StringDecoder.decode(-553740223835087L));
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(-553946382265295L));
    _stringBuilder.append(StringDecoder.decode(-553954972199887L));
    _stringBuilder.append(StringDecoder.decode(-553963562134479L));
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<GeoCategory>>() {
      @Override
      public List<GeoCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-518882269260751L));
          final int _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-518895154162639L));
          final int _cursorIndexOfTitle = h1.b_2.b(_cursor, StringDecoder.decode(-518916628999119L));
          final int _cursorIndexOfParent = h1.b_2.b(_cursor, StringDecoder.decode(-518942398802895L));
          final List<GeoCategory> _result = new ArrayList<GeoCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GeoCategory _item_1;
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final GeoCategory.Type _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = typeConverter.deserialize(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getLong(_cursorIndexOfParent);
            }
            _item_1 = new GeoCategory(_tmpId, _tmpType, _tmpTitle, _tmpParent);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final GeoCategory... entities) {
    // Passes all entities to the insertion adapter in one call, wrapped by
    // DaoSupport.inTransaction on this database.
    DaoSupport.inTransaction(this.database, () -> this.insertionAdapter.insert(entities));
  }

  @Override
  public void update(final GeoCategory... entities) {
    // The count of changed rows from handleMultiple is dropped, so a caller can't tell whether any
    // entity matched a stored row.
    DaoSupport.inTransaction(this.database, () -> this.updateAdapter.handleMultiple(entities));
  }

  @Override
  public void delete(final GeoCategory... entities) {
    // Same shape as update; an entity with no stored row is skipped silently.
    DaoSupport.inTransaction(this.database, () -> this.deletionAdapter.handleMultiple(entities));
  }

  @Override
  public void insertCategories(final List<GeoCategory> categories) {
    // Shares insertAll's thread checks and all-or-nothing transaction.
    insertAll(categories);
  }

  @Override
  public GeoCategory findCategory(final long id) {
    // Returns null when no row has this id.
    return getById(id);
  }

  /** The categories that are the parents of the given ones. */
  @Override
  public Single<List<GeoCategory>> observeParentsByIds(final List<Long> ids) {
    // Parents come from an IN subquery, so each appears once however many given ids share it, and
    // ids with a NULL parent or no stored row add nothing: for ids [5, 6], both children of 2,
    // plus a root 1, the result is just category 2.
    return observeGeoCategorys(DaoSupport.inIds("SELECT * FROM `GeoCategory` WHERE `id` IN (SELECT `parent` FROM `GeoCategory` WHERE `id` IN (", ids.size(), "))"), ids);
  }

  /** The categories whose parent is one of the given ones. */
  @Override
  public Single<List<GeoCategory>> observeChildsByIds(final List<Long> ids) {
    // Only direct children: for ids [2], rows whose parent is 2 come back, but not their own
    // children.
    return observeGeoCategorys(DaoSupport.inIds("SELECT * FROM `GeoCategory` WHERE `parent` IN (", ids.size(), ")"), ids);
  }

  /** A Room single of the categories the SQL selects with these ids bound in order. */
  private Single<List<GeoCategory>> observeGeoCategorys(final String sql, final List<Long> ids) {
    // The sql was built with ids.size() and the ids are bound in list order, so both must come
    // from the same list for positions and values to line up.
    final RoomSQLiteQuery _statement = DaoSupport.bindQuery(sql, ids.toArray());
    return RxRoom.createSingle(new Callable<List<GeoCategory>>() {
      @Override
      public List<GeoCategory> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if the query lacks a column, so a SELECT missing any of
          // the four fails on subscription instead of reading a wrong position.
          final int _idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _parentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
          final List<GeoCategory> _result = new ArrayList<GeoCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The same null rules as the other readers: a NULL type goes to deserialize as null,
            // and a NULL title or parent stays null.
            final String _type = _cursor.isNull(_typeIndex) ? null : _cursor.getString(_typeIndex);
            final String _title = _cursor.isNull(_titleIndex) ? null : _cursor.getString(_titleIndex);
            final Long _parent = _cursor.isNull(_parentIndex) ? null : _cursor.getLong(_parentIndex);
            // The id is read with no null check, so these rows must always carry an id.
            _result.add(new GeoCategory(_cursor.getLong(_idIndex), typeConverter.deserialize(_type), _title, _parent));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // As in the other observers, the shared statement returns to the pool only when this
        // callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
