/*
 * Implements OrganizationDao on a Room database. The constructor builds four write helpers once
 * against __db: an insertion adapter, a shared delete statement, an update adapter and a deletion
 * adapter, and the write methods reuse them. Each of the three observe methods builds its SQL and
 * bound arguments when it is called, then hands a Callable to RxRoom.createSingle. An Organization
 * row has four columns, id, type, title and parent, and type is written and read through
 * OrganizationTypeConverter. insertAll and deleteAll open their own transactions, while insert,
 * update and delete pass their work to DaoSupport.inTransaction.
 */
package com.quadatro.core.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.quadatro.core.data.model.Organization;
import com.quadatro.core.system.dialogs.DialogHelpersKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import strings.StringDecoder;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class OrganizationDaoImpl implements OrganizationDao {
  /**
   * Every adapter, statement and query in this class is bound to this database; it is set once in
   * the constructor.
   */
  public final RoomDatabase __db;

  /**
   * Binds id, type, title and parent into positions 1 to 4 of its statement; insertAll and insert
   * both use it.
   */
  public final EntityInsertionAdapter<Organization> __insertionAdapterOfOrganization;

  /**
   * One converter instance is shared by every bind method and every cursor reader, so type is
   * always written with toJson and read back with fromJson from the same object.
   */
  public final OrganizationTypeConverter __organizationTypeConverter = new OrganizationTypeConverter();

  /**
   * Run only by deleteAll, which binds no arguments to it and releases it after each use.
   */
  public final SharedSQLiteStatement __deletionAdapterOfOrganization;

  /**
   * Used by update; its statement has five parameters, the four columns and then the id again for
   * the WHERE clause.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter<Organization> updateAdapter;

  /**
   * Used by delete; it binds only the entity's id.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter<Organization> deletionAdapter;

  /**
   * Builds all four write helpers against __db; the constructor itself runs no SQL.
   */
  public OrganizationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new AtomicBoolean(false);
    __insertionAdapterOfOrganization = new EntityInsertionAdapter<Organization>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode(-652739220007887L);
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Organization entity) {
        statement.bindLong(1, entity.getId());
        // type is converted to text and bound with bindString, with no null branch like the ones
        // title and parent have.
        final String _tmp = __organizationTypeConverter.toJson(entity.getType());
        statement.bindString(2, _tmp);
        // Title and parent may be null, and a null is bound with bindNull instead of being passed to bindString or
        // bindLong. Example: parent null binds bindNull(4); parent 12 binds bindLong(4, 12).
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
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    __deletionAdapterOfOrganization = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode(-653692702747599L);
        return StringDecoder.decode(-653800076929999L);
      }
    };
    // UPDATE OR ABORT means that if a constraint fails, SQLite backs out the changes of that one
    // statement and reports the error.
    this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Organization>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Organization` SET `id` = ?,`type` = ?,`title` = ?,`parent` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Organization entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, __organizationTypeConverter.toJson(entity.getType()));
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
        // Position 5 fills the WHERE id = ? and takes the same getId() as position 1, so an update
        // never changes a row's id. Example: an entity with id 7 binds 7 at positions 1 and 5.
        statement.bindLong(5, entity.getId());
      }
    };
    this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Organization>(__db) {
      @Override
      public String createQuery() {
        // The match is on id alone; the entity's other fields are ignored.
        return "DELETE FROM `Organization` WHERE `id` = ?";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Organization entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insertAll(final List<Organization> organizations) {
    // Both asserts run before beginTransaction, so a call from the wrong thread throws without
    // leaving a transaction open.
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    // setTransactionSuccessful() sits inside the try after insert(), so it is reached only when insert() returns without throwing.
    // endTransaction() in the finally runs on both paths.
    try {
      // All rows of the list are inserted inside this one transaction, so if one insert throws
      // partway, the rows already written are rolled back. An empty list commits an empty
      // transaction.
      __insertionAdapterOfOrganization.insert(organizations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the try blocks, so the outer finally can always hand it back
    // with release(_stmt), even when executeUpdateDelete() throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __deletionAdapterOfOrganization.acquire();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The inner finally runs endTransaction() before the outer finally releases the statement. Keep this
      // nesting order.
      try {
        // No arguments are bound before this runs, and the count that executeUpdateDelete returns
        // is dropped.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deletionAdapterOfOrganization.release(_stmt);
    }
  }

  /**
   * Appends one placeholder per id, binds the ids right away, and returns a Single that runs the
   * query when subscribed and turns each row into an Organization.
   */
  @Override
  public io.reactivex.Single<List<Organization>> observeByIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode(-655148696660943L));
    // ids.size() sets both the number of placeholders and _argCount, so the two always match.
    // Example: ids [3, 8] gives two placeholders and binds 3 at position 1 and 8 at position 2. An
    // empty list gives zero of each, and a null list throws NullPointerException here before any
    // query is built.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // _sql is taken only after the placeholders are in _stringBuilder, so this order must be kept.
    final String _sql = DialogHelpersKt.appendAndBuild(-655324790320079L, _stringBuilder);
    final int _argCount = 0 + _inputSize;
    // The query is acquired with room for exactly _argCount arguments, which matches the positions
    // the loop below fills.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element is bound as SQL NULL instead of being unboxed, which would throw.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The Callable runs only when the Single is subscribed, and it runs again on every
    // subscription with the same bound arguments.
    return RxRoom.createSingle(new Callable<List<Organization>>() {
      @Override
      public List<Organization> call() throws Exception {
        // The finally closes the cursor whether the row mapping returns normally or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each of these four results serves as a column index for the reads in the loop; they
          // are looked up once per run, before the first row.
          final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-653907451112399L));
          final int _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-653920336014287L));
          final int _cursorIndexOfTitle = h1.b_2.b(_cursor, StringDecoder.decode(-653941810850767L));
          final int _cursorIndexOfParent = h1.b_2.b(_cursor, StringDecoder.decode(-653967580654543L));
          // getCount() sets the list's starting size; a query with no rows returns an empty list,
          // not null.
          final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Organization _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Organization.Type _tmpType;
            final String _tmp;
            // A NULL type column reaches fromJson as null, so fromJson decides what Type a missing
            // value becomes.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __organizationTypeConverter.fromJson(_tmp);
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
            // Columns are passed in the order id, type, title, parent; title and parent stay null
            // when their column is NULL, while id is always read as a primitive long.
            _item = new Organization(_tmpId,_tmpType,_tmpTitle,_tmpParent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // _statement is shared by every run of call(), so release() is deferred to finalization instead of
      // call()'s finally. That leaves it usable for later runs.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Follows the same steps as observeByIds, except that its SQL is assembled from fixed pieces on
   * both sides of the placeholders and taken with toString().
   */
  @Override
  public io.reactivex.Single<List<Organization>> observeByIdList(final List<Long> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode(-669339268606927L));
    _stringBuilder.append(StringDecoder.decode(-669347858541519L));
    _stringBuilder.append(StringDecoder.decode(-669502477364175L));
    _stringBuilder.append(StringDecoder.decode(-669511067298767L));
    _stringBuilder.append(StringDecoder.decode(-669575491808207L));
    _stringBuilder.append(StringDecoder.decode(-669584081742799L));
    _stringBuilder.append(StringDecoder.decode(-669820304944079L));
    _stringBuilder.append(StringDecoder.decode(-669828894878671L));
    _stringBuilder.append(StringDecoder.decode(-669983513701327L));
    _stringBuilder.append(StringDecoder.decode(-669992103635919L));
    final int _inputSize = ids.size();
    // The placeholders sit between the fixed pieces before and after them, and _argCount still
    // equals ids.size(). Example: ids [5] gives one placeholder and binds 5 at position 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(-670125247622095L));
    _stringBuilder.append(StringDecoder.decode(-670138132523983L));
    _stringBuilder.append(StringDecoder.decode(-670146722458575L));
    _stringBuilder.append(StringDecoder.decode(-670262686575567L));
    _stringBuilder.append(StringDecoder.decode(-670271276510159L));
    _stringBuilder.append(StringDecoder.decode(-670524679580623L));
    _stringBuilder.append(StringDecoder.decode(-670533269515215L));
    _stringBuilder.append(StringDecoder.decode(-670692183305167L));
    _stringBuilder.append(StringDecoder.decode(-670700773239759L));
    _stringBuilder.append(StringDecoder.decode(-670833917225935L));
    _stringBuilder.append(StringDecoder.decode(-670842507160527L));
    _stringBuilder.append(StringDecoder.decode(-671048665590735L));
    _stringBuilder.append(StringDecoder.decode(-671057255525327L));
    _stringBuilder.append(StringDecoder.decode(-671121680034767L));
    _stringBuilder.append(StringDecoder.decode(-671130269969359L));
    _stringBuilder.append(StringDecoder.decode(-671216169315279L));
    _stringBuilder.append(StringDecoder.decode(-671224759249871L));
    _stringBuilder.append(StringDecoder.decode(-671323543497679L));
    _stringBuilder.append(StringDecoder.decode(-671332133432271L));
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
    // The rows are mapped the same way as in observeByIds, so any change to the Organization
    // columns has to be made in all three readers.
    return RxRoom.createSingle(new Callable<List<Organization>>() {
      @Override
      public List<Organization> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-651558104001487L));
          final int _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-651570988903375L));
          final int _cursorIndexOfTitle = h1.b_2.b(_cursor, StringDecoder.decode(-651592463739855L));
          final int _cursorIndexOfParent = h1.b_2.b(_cursor, StringDecoder.decode(-651618233543631L));
          final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Organization _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Organization.Type _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __organizationTypeConverter.fromJson(_tmp);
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
            _item = new Organization(_tmpId,_tmpType,_tmpTitle,_tmpParent);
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
   * Built like observeByIdList but with its own SQL pieces; the ids are bound in list order,
   * starting at position 1.
   */
  @Override
  public io.reactivex.Single<List<Organization>> observeByParentIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode(-667324928945103L));
    _stringBuilder.append(StringDecoder.decode(-667333518879695L));
    _stringBuilder.append(StringDecoder.decode(-667488137702351L));
    _stringBuilder.append(StringDecoder.decode(-667496727636943L));
    _stringBuilder.append(StringDecoder.decode(-667561152146383L));
    _stringBuilder.append(StringDecoder.decode(-667569742080975L));
    _stringBuilder.append(StringDecoder.decode(-667805965282255L));
    _stringBuilder.append(StringDecoder.decode(-667814555216847L));
    _stringBuilder.append(StringDecoder.decode(-667969174039503L));
    _stringBuilder.append(StringDecoder.decode(-667977763974095L));
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(-668110907960271L));
    _stringBuilder.append(StringDecoder.decode(-668123792862159L));
    _stringBuilder.append(StringDecoder.decode(-668132382796751L));
    _stringBuilder.append(StringDecoder.decode(-668248346913743L));
    _stringBuilder.append(StringDecoder.decode(-668256936848335L));
    _stringBuilder.append(StringDecoder.decode(-668510339918799L));
    _stringBuilder.append(StringDecoder.decode(-668518929853391L));
    _stringBuilder.append(StringDecoder.decode(-668677843643343L));
    _stringBuilder.append(StringDecoder.decode(-668686433577935L));
    _stringBuilder.append(StringDecoder.decode(-668819577564111L));
    _stringBuilder.append(StringDecoder.decode(-668828167498703L));
    _stringBuilder.append(StringDecoder.decode(-669034325928911L));
    _stringBuilder.append(StringDecoder.decode(-669042915863503L));
    _stringBuilder.append(StringDecoder.decode(-669107340372943L));
    _stringBuilder.append(StringDecoder.decode(-669115930307535L));
    _stringBuilder.append(StringDecoder.decode(-669201829653455L));
    _stringBuilder.append(StringDecoder.decode(-669210419588047L));
    _stringBuilder.append(StringDecoder.decode(-669309203835855L));
    _stringBuilder.append(StringDecoder.decode(-669317793770447L));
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
    return RxRoom.createSingle(new Callable<List<Organization>>() {
      @Override
      public List<Organization> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-651321880800207L));
          final int _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-651334765702095L));
          final int _cursorIndexOfTitle = h1.b_2.b(_cursor, StringDecoder.decode(-651356240538575L));
          final int _cursorIndexOfParent = h1.b_2.b(_cursor, StringDecoder.decode(-651382010342351L));
          final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Organization _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Organization.Type _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __organizationTypeConverter.fromJson(_tmp);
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
            _item = new Organization(_tmpId,_tmpType,_tmpTitle,_tmpParent);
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

  @Override
  public void insert(final Organization... entities) {
    // Sends the entities through the same insertion adapter that insertAll uses, so the columns
    // are bound identically.
    DaoSupport.inTransaction(__db, () -> __insertionAdapterOfOrganization.insert(entities));
  }

  @Override
  public void update(final Organization... entities) {
    // handleMultiple runs the update statement once per entity, each time binding that entity's id
    // at positions 1 and 5.
    DaoSupport.inTransaction(__db, () -> this.updateAdapter.handleMultiple(entities));
  }

  @Override
  public void delete(final Organization... entities) {
    // Each entity is deleted by id alone; an empty varargs array deletes nothing.
    DaoSupport.inTransaction(__db, () -> this.deletionAdapter.handleMultiple(entities));
  }

  /** The organizations by their own ids (observeByIds under the callers' name). */
  @Override
  public io.reactivex.Single<List<Organization>> observeOrganizationsByIds(final List<Long> ids) {
    return observeByIds(ids);
  }
}
