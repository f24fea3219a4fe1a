/*
 * Stores and reads building location records through a Room database by pairing each entity type
 * with statement adapters built once in the constructor. Write methods each open a transaction on
 * the shared database, hand the entities to the matching adapter, and commit only if the adapter
 * returns. Read methods walk a cursor twice: the first pass collects row ids, __fillChangesMap
 * loads the matching LocationInfoChanges rows into a LongSparseArray, and the second pass builds
 * LocationInfo or LocationInfoExt objects and attaches the changes by id. The observe methods wrap
 * the same mapping in RxJava Single and Flowable callables that reuse one statement across runs.
 */
package com.quadatro.core.data.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;

import app.helpers.AppUtils;
import app.helpers.ViewHelpers;
import com.quadatro.core.data.model.LocationInfo;
import com.quadatro.core.data.model.LocationInfoChanges;
import com.quadatro.core.data.model.LocationInfoExt;
import com.quadatro.core.system.dialogs.DialogHelpersKt;
import h1.CursorUtil;
import strings.StringDecoder;
import converters.AvailabilityConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.collection.LongSparseArray;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

/**
 * The class holds no mutable state of its own; every field is final and set during construction,
 * so one instance can serve all DAO calls against the database it was given.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationInfoDaoImpl implements LocationInfoDao {
  // Every adapter, transaction and query in this class runs against this database. The adapters
  // receive it in the constructor, and the read methods pass it to DBUtil.query.
  public final RoomDatabase __db;

  // One converter instance is shared by all write adapters and all read paths. Writes turn the
  // Availability value into the string bound at position 2, and reads turn the stored string back
  // through toAvailability.
  public final AvailabilityConverter __availabilityConverter = new AvailabilityConverter();

  // Used by insertLocations, and through it by insert, to write LocationInfo rows.
  public final androidx.room.EntityInsertionAdapter<LocationInfo> __insertionAdapterOfLocationInfo;

  // Used by insertChanges, whose insertAndReturnId call hands the new row id back to the caller.
  public final androidx.room.EntityInsertionAdapter<LocationInfoChanges> __insertionAdapterOfLocationInfoChanges;

  // Used by deleteChanges; its bind() writes only the id.
  public final androidx.room.EntityDeletionOrUpdateAdapter<LocationInfoChanges> __deletionAdapterOfLocationInfoChanges;

  // Used by update; its statement takes 21 bound values, the 20 columns followed by the id again.
  public final androidx.room.EntityDeletionOrUpdateAdapter<LocationInfo> __updateAdapterOfLocationInfo;

  // Used by updateChanges, with the same 21-position layout as the LocationInfo update adapter.
  public final androidx.room.EntityDeletionOrUpdateAdapter<LocationInfoChanges> __updateAdapterOfLocationInfoChanges;

  // Used by delete; it is the one adapter whose SQL is a plain literal rather than a decoded
  // string.
  public final androidx.room.EntityDeletionOrUpdateAdapter<LocationInfo> __deletionAdapterOfLocationInfo;

  // Builds the six adapters against the given database. No statement is compiled or run here; the
  // adapters hold only the SQL text source and the bind logic until a write method calls them.
  public LocationInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationInfo = new androidx.room.EntityInsertionAdapter<LocationInfo>(__db) {
      @Override
      public String createQuery() {
        // The SQL text comes from StringDecoder. bind() below fills positions 1 through 20 in a
        // fixed order, so the placeholders in that SQL must line up with the same order.
        return StringDecoder.decode(-613341485001679L);
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, LocationInfo entity) {
        // Every nullable boxed field goes through this pattern. Binding NULL explicitly avoids
        // unboxing a null Long or Integer, which would throw NullPointerException inside bindLong.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // Position 2 has no null branch, unlike every other column. Whatever string the converter
        // returns for the Availability value goes straight to bindString.
        final String _tmp = __availabilityConverter.fromAvailability(entity.getAvailability());
        statement.bindString(2, _tmp);
        if (entity.getFloors() == null) {
          statement.bindNull(3);
        } else {
          // Integer values are widened to long for bindLong. With floors 9 the statement receives
          // 9L, so no value is lost.
          statement.bindLong(3, entity.getFloors());
        }
        if (entity.getEntrances() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getEntrances());
        }
        if (entity.getFlats() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getFlats());
        }
        if (entity.getCondition() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCondition());
        }
        if (entity.getHouseType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getHouseType());
        }
        if (entity.getOktmo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOktmo());
        }
        if (entity.getInternalWallMaterial() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getInternalWallMaterial());
        }
        if (entity.getManagementOrganizationUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getManagementOrganizationUrl());
        }
        if (entity.getManagementOrganizationName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getManagementOrganizationName());
        }
        if (entity.getCommissioningYear() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getCommissioningYear());
        }
        if (entity.getLifecyclePhase() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLifecyclePhase());
        }
        if (entity.getReconstructionYear() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getReconstructionYear());
        }
        if (entity.getElevators() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getElevators());
        }
        if (entity.getNonResidentialPremises() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getNonResidentialPremises());
        }
        if (entity.getTotalAreaOfResidentialPremises() == null) {
          statement.bindNull(17);
        } else {
          // Float values are widened to double for bindDouble. A stored 0.1f arrives as
          // 0.10000000149011612, because the widening keeps the float's binary value rather than
          // its decimal form.
          statement.bindDouble(17, entity.getTotalAreaOfResidentialPremises());
        }
        if (entity.getTotalAreaOfNonResidentialPremises() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getTotalAreaOfNonResidentialPremises());
        }
        if (entity.getEmergencyStatus() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getEmergencyStatus());
        }
        if (entity.getWearPercent() == null) {
          statement.bindNull(20);
        } else {
          // Position 20 is the last one bound, so the statement for this adapter must declare
          // exactly 20 placeholders for the insert to run.
          statement.bindDouble(20, entity.getWearPercent());
        }
      }
    };
    new AtomicBoolean(false);
    // Binds LocationInfoChanges with the same 20-position layout as the LocationInfo insert
    // adapter, so both entity types expose their fields in the same order and through the same
    // getters.
    this.__insertionAdapterOfLocationInfoChanges = new androidx.room.EntityInsertionAdapter<LocationInfoChanges>(__db) {
      @Override
      public String createQuery() {
        // The SQL text comes from StringDecoder; positions 1 to 20 in bind() must match its
        // placeholders.
        return StringDecoder.decode(-617215545502671L);
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, LocationInfoChanges entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // As in the LocationInfo adapter, position 2 takes the converter's output directly, with
        // no null branch.
        final String _tmp = __availabilityConverter.fromAvailability(entity.getAvailability());
        statement.bindString(2, _tmp);
        if (entity.getFloors() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getFloors());
        }
        if (entity.getEntrances() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getEntrances());
        }
        if (entity.getFlats() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getFlats());
        }
        if (entity.getCondition() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCondition());
        }
        if (entity.getHouseType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getHouseType());
        }
        if (entity.getOktmo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOktmo());
        }
        if (entity.getInternalWallMaterial() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getInternalWallMaterial());
        }
        if (entity.getManagementOrganizationUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getManagementOrganizationUrl());
        }
        if (entity.getManagementOrganizationName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getManagementOrganizationName());
        }
        if (entity.getCommissioningYear() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getCommissioningYear());
        }
        if (entity.getLifecyclePhase() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLifecyclePhase());
        }
        if (entity.getReconstructionYear() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getReconstructionYear());
        }
        if (entity.getElevators() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getElevators());
        }
        if (entity.getNonResidentialPremises() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getNonResidentialPremises());
        }
        if (entity.getTotalAreaOfResidentialPremises() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getTotalAreaOfResidentialPremises());
        }
        if (entity.getTotalAreaOfNonResidentialPremises() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getTotalAreaOfNonResidentialPremises());
        }
        if (entity.getEmergencyStatus() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getEmergencyStatus());
        }
        if (entity.getWearPercent() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getWearPercent());
        }
      }
    };
    new AtomicBoolean(false);
    this.__deletionAdapterOfLocationInfoChanges = new androidx.room.EntityDeletionOrUpdateAdapter<LocationInfoChanges>(__db) {
      @Override
      public String createQuery() {
        // The SQL text comes from StringDecoder, and bind() fills a single position with the id.
        return StringDecoder.decode(-619345849281487L);
      }

      // Only the id is bound, at position 1. A null id goes to bindNull(1), just as in the other
      // adapters.
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, LocationInfoChanges entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    // Binds 21 values: the 20 column values in insert order, then the id once more at position 21.
    this.__updateAdapterOfLocationInfo = new androidx.room.EntityDeletionOrUpdateAdapter<LocationInfo>(__db) {
      @Override
      public String createQuery() {
        // The SQL text comes from StringDecoder; its placeholders must take the 20 column values
        // first and the id last.
        return StringDecoder.decode(-619564892613583L);
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, LocationInfo entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        final String _tmp = __availabilityConverter.fromAvailability(entity.getAvailability());
        statement.bindString(2, _tmp);
        if (entity.getFloors() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getFloors());
        }
        if (entity.getEntrances() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getEntrances());
        }
        if (entity.getFlats() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getFlats());
        }
        if (entity.getCondition() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCondition());
        }
        if (entity.getHouseType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getHouseType());
        }
        if (entity.getOktmo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOktmo());
        }
        if (entity.getInternalWallMaterial() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getInternalWallMaterial());
        }
        if (entity.getManagementOrganizationUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getManagementOrganizationUrl());
        }
        if (entity.getManagementOrganizationName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getManagementOrganizationName());
        }
        if (entity.getCommissioningYear() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getCommissioningYear());
        }
        if (entity.getLifecyclePhase() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLifecyclePhase());
        }
        if (entity.getReconstructionYear() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getReconstructionYear());
        }
        if (entity.getElevators() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getElevators());
        }
        if (entity.getNonResidentialPremises() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getNonResidentialPremises());
        }
        if (entity.getTotalAreaOfResidentialPremises() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getTotalAreaOfResidentialPremises());
        }
        if (entity.getTotalAreaOfNonResidentialPremises() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getTotalAreaOfNonResidentialPremises());
        }
        if (entity.getEmergencyStatus() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getEmergencyStatus());
        }
        if (entity.getWearPercent() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getWearPercent());
        }
        // The id is bound a second time here. With id 42, positions 1 and 21 both receive 42; a
        // null id puts NULL in both.
        if (entity.getId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getId());
        }
      }
    };
    // Same 21-position layout as the LocationInfo update adapter, applied to LocationInfoChanges.
    this.__updateAdapterOfLocationInfoChanges = new androidx.room.EntityDeletionOrUpdateAdapter<LocationInfoChanges>(__db) {
      @Override
      public String createQuery() {
        // The SQL text comes from StringDecoder; position 21 again repeats the id.
        return StringDecoder.decode(-621660836654031L);
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, LocationInfoChanges entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        final String _tmp = __availabilityConverter.fromAvailability(entity.getAvailability());
        statement.bindString(2, _tmp);
        if (entity.getFloors() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getFloors());
        }
        if (entity.getEntrances() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getEntrances());
        }
        if (entity.getFlats() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getFlats());
        }
        if (entity.getCondition() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCondition());
        }
        if (entity.getHouseType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getHouseType());
        }
        if (entity.getOktmo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOktmo());
        }
        if (entity.getInternalWallMaterial() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getInternalWallMaterial());
        }
        if (entity.getManagementOrganizationUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getManagementOrganizationUrl());
        }
        if (entity.getManagementOrganizationName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getManagementOrganizationName());
        }
        if (entity.getCommissioningYear() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getCommissioningYear());
        }
        if (entity.getLifecyclePhase() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLifecyclePhase());
        }
        if (entity.getReconstructionYear() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getReconstructionYear());
        }
        if (entity.getElevators() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getElevators());
        }
        if (entity.getNonResidentialPremises() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getNonResidentialPremises());
        }
        if (entity.getTotalAreaOfResidentialPremises() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getTotalAreaOfResidentialPremises());
        }
        if (entity.getTotalAreaOfNonResidentialPremises() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getTotalAreaOfNonResidentialPremises());
        }
        if (entity.getEmergencyStatus() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getEmergencyStatus());
        }
        if (entity.getWearPercent() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getWearPercent());
        }
        // Position 21 mirrors position 1, exactly as in the LocationInfo update adapter.
        if (entity.getId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getId());
        }
      }
    };
    // Removes LocationInfo rows by id, one bound value per entity.
    this.__deletionAdapterOfLocationInfo = new androidx.room.EntityDeletionOrUpdateAdapter<LocationInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocationInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, LocationInfo entity) {
        // A null id binds NULL, and in SQL the comparison `id = NULL` is never true, so such an
        // entity deletes no row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
  }

  @Override
  public long insertChanges(final LocationInfoChanges data) {
    // assertNotSuspendingTransaction() and assertNotMainThread() run before beginTransaction() and outside the try block. If any of the three throws, endTransaction() is
    // never reached.
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    // endTransaction() runs in the finally block on every path, but setTransactionSuccessful() is reached only when the adapter call
    // returns normally. A thrown exception therefore skips setTransactionSuccessful() and still reaches endTransaction().
    try {
      // insertAndReturnId gives the row id that SQLite assigned to the inserted row, and that
      // value becomes this method's result.
      final long _result = __insertionAdapterOfLocationInfoChanges.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every given LocationInfo inside one transaction. If any insert throws,
  // setTransactionSuccessful() is skipped and endTransaction() rolls back the whole batch,
  // including rows inserted earlier in the same call.
  @Override
  public void insertLocations(final LocationInfo... data) {
    // These two checks run before the transaction opens. A call from the main thread or from
    // inside a suspending transaction fails before any row is touched.
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // With an empty varargs array the adapter has nothing to bind, and the transaction opens and
      // commits without changing any row.
      __insertionAdapterOfLocationInfo.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every given LocationInfo inside one transaction, matching each entity through the id
  // bound at position 21.
  @Override
  public void update(final LocationInfo... data) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of affected rows, but this method discards it, so
      // callers cannot tell whether any row matched.
      __updateAdapterOfLocationInfo.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one LocationInfoChanges row in its own transaction, using the same begin, success and
  // end order as the other write methods.
  @Override
  public void updateChanges(final LocationInfoChanges data) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle() is dropped here too.
      __updateAdapterOfLocationInfoChanges.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one LocationInfoChanges row by id in its own transaction.
  @Override
  public void deleteChanges(final LocationInfoChanges data) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // An entity whose id is null binds NULL at position 1, so the delete runs inside the
      // transaction but removes nothing.
      __deletionAdapterOfLocationInfoChanges.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a Single that loads one LocationInfoExt for the given id, with its LocationInfoChanges
  // attached. Unlike getExt, an empty result is reported as an error rather than as null.
  @Override
  public io.reactivex.Single<LocationInfoExt> observeExt(final long id) {
    // The statement is built once here from two encoded arguments and the id, and every
    // subscription reuses it.
    final androidx.room.RoomSQLiteQuery _statement = ViewHelpers.createQueryWithValues(-626960826297295L, -627136919956431L, 1, 1, id);
    // createSingle runs call() on subscription. Each new subscriber triggers a fresh query against
    // the same prepared statement.
    return androidx.room.RxRoom.createSingle(new Callable<LocationInfoExt>() {
      @Override
      public LocationInfoExt call() throws Exception {
        // The flag passed as true here, in getExt and in getAllExt goes with the two passes those
        // methods make over the cursor; observeAll passes false and reads the cursor once.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Twenty column indexes are looked up, one for each LocationInfo constructor argument,
          // in the order the constructor takes them.
          final int _cursorIndexOfRowId = CursorUtil.b(_cursor, StringDecoder.decode(-625152645065679L));
          final int _cursorIndexOfAvailability = CursorUtil.b(_cursor, StringDecoder.decode(-625165529967567L));
          final int _cursorIndexOfFloors = CursorUtil.b(_cursor, StringDecoder.decode(-625221364542415L));
          final int _cursorIndexOfEntrances = CursorUtil.b(_cursor, StringDecoder.decode(-625251429313487L));
          final int _cursorIndexOfFlats = CursorUtil.b(_cursor, StringDecoder.decode(-625294378986447L));
          final int _cursorIndexOfCondition = CursorUtil.b(_cursor, StringDecoder.decode(-625320148790223L));
          final int _cursorIndexOfHouseType = CursorUtil.b(_cursor, StringDecoder.decode(-625363098463183L));
          final int _cursorIndexOfOktmo = CursorUtil.b(_cursor, StringDecoder.decode(-625406048136143L));
          final int _cursorIndexOfInternalWallMaterial = CursorUtil.b(_cursor, StringDecoder.decode(-625431817939919L));
          final int _cursorIndexOfManagementOrganizationUrl = CursorUtil.b(_cursor, StringDecoder.decode(-625522012253135L));
          final int _cursorIndexOfManagementOrganizationName = CursorUtil.b(_cursor, StringDecoder.decode(-625633681402831L));
          final int _cursorIndexOfCommissioningYear = CursorUtil.b(_cursor, StringDecoder.decode(-625749645519823L));
          final int _cursorIndexOfLifecyclePhase = CursorUtil.b(_cursor, StringDecoder.decode(-625826954931151L));
          final int _cursorIndexOfReconstructionYear = CursorUtil.b(_cursor, StringDecoder.decode(-625891379440591L));
          final int _cursorIndexOfElevators = CursorUtil.b(_cursor, StringDecoder.decode(-625972983819215L));
          final int _cursorIndexOfNonResidentialPremises = CursorUtil.b(_cursor, StringDecoder.decode(-626015933492175L));
          final int _cursorIndexOfTotalAreaOfResidentialPremises = CursorUtil.b(_cursor, StringDecoder.decode(-626114717739983L));
          final int _cursorIndexOfTotalAreaOfNonResidentialPremises = CursorUtil.b(_cursor, StringDecoder.decode(-626247861726159L));
          final int _cursorIndexOfEmergencyStatus = CursorUtil.b(_cursor, StringDecoder.decode(-626393890614223L));
          final int _cursorIndexOfWearPercent = CursorUtil.b(_cursor, StringDecoder.decode(-626462610090959L));
          // Keys are row ids and values start out as null placeholders. The initial capacity of 10
          // is only a starting size, and the array grows as more ids are put.
          final LongSparseArray<LocationInfoChanges> _collectionChanges = new LongSparseArray<LocationInfoChanges>(10);
          // First pass: collect the id of every row. Rows with a NULL id add no key, and duplicate
          // ids collapse into one key because put() replaces an existing entry.
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfRowId)) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfRowId);
              _collectionChanges.put(_tmpKey, null);
            }
          }
          // Rewinds to before the first row so the second pass sees the cursor from the start.
          // Without this rewind, moveToFirst would still work here, but getAllExt's moveToNext
          // loop depends on it.
          _cursor.moveToPosition(-1);
          // Replaces the null placeholders with the LocationInfoChanges rows found for those ids.
          // Ids with no matching change row keep a null value.
          __fillChangesMap(_collectionChanges);
          final LocationInfoExt _result;
          // Only the first row becomes the result. Any further rows the query returns are read in
          // the first pass, but no object is built from them.
          if (_cursor.moveToFirst()) {
            final LocationInfo _tmpLocationInfo;
            // A row whose twenty columns are all NULL yields a null locationInfo instead of an
            // object full of nulls. A single non-null column, for example floors 5, is enough to
            // build the object.
            if (_cursor.isNull(_cursorIndexOfRowId) && _cursor.isNull(_cursorIndexOfAvailability) && _cursor.isNull(_cursorIndexOfFloors) && _cursor.isNull(_cursorIndexOfEntrances) && _cursor.isNull(_cursorIndexOfFlats) && _cursor.isNull(_cursorIndexOfCondition) && _cursor.isNull(_cursorIndexOfHouseType) && _cursor.isNull(_cursorIndexOfOktmo) && _cursor.isNull(_cursorIndexOfInternalWallMaterial) && _cursor.isNull(_cursorIndexOfManagementOrganizationUrl) && _cursor.isNull(_cursorIndexOfManagementOrganizationName) && _cursor.isNull(_cursorIndexOfCommissioningYear) && _cursor.isNull(_cursorIndexOfLifecyclePhase) && _cursor.isNull(_cursorIndexOfReconstructionYear) && _cursor.isNull(_cursorIndexOfElevators) && _cursor.isNull(_cursorIndexOfNonResidentialPremises) && _cursor.isNull(_cursorIndexOfTotalAreaOfResidentialPremises) && _cursor.isNull(_cursorIndexOfTotalAreaOfNonResidentialPremises) && _cursor.isNull(_cursorIndexOfEmergencyStatus) && _cursor.isNull(_cursorIndexOfWearPercent)) {
              _tmpLocationInfo = null;
            } else {
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfRowId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfRowId);
              }
              final LocationInfo.Availability _tmpAvailability;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfAvailability)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfAvailability);
              }
              // When the column is NULL the converter receives null, and what it returns for null
              // decides the Availability stored in the object.
              _tmpAvailability = __availabilityConverter.toAvailability(_tmp);
              final Integer _tmpFloors;
              if (_cursor.isNull(_cursorIndexOfFloors)) {
                _tmpFloors = null;
              } else {
                // getInt is boxed into Integer. A stored 12 becomes Integer 12, and a NULL column
                // stays null through the branch above.
                _tmpFloors = _cursor.getInt(_cursorIndexOfFloors);
              }
              final Integer _tmpEntrances;
              if (_cursor.isNull(_cursorIndexOfEntrances)) {
                _tmpEntrances = null;
              } else {
                _tmpEntrances = _cursor.getInt(_cursorIndexOfEntrances);
              }
              final Integer _tmpFlats;
              if (_cursor.isNull(_cursorIndexOfFlats)) {
                _tmpFlats = null;
              } else {
                _tmpFlats = _cursor.getInt(_cursorIndexOfFlats);
              }
              final String _tmpCondition;
              if (_cursor.isNull(_cursorIndexOfCondition)) {
                _tmpCondition = null;
              } else {
                _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
              }
              final String _tmpHouseType;
              if (_cursor.isNull(_cursorIndexOfHouseType)) {
                _tmpHouseType = null;
              } else {
                _tmpHouseType = _cursor.getString(_cursorIndexOfHouseType);
              }
              final String _tmpOktmo;
              if (_cursor.isNull(_cursorIndexOfOktmo)) {
                _tmpOktmo = null;
              } else {
                _tmpOktmo = _cursor.getString(_cursorIndexOfOktmo);
              }
              final String _tmpInternalWallMaterial;
              if (_cursor.isNull(_cursorIndexOfInternalWallMaterial)) {
                _tmpInternalWallMaterial = null;
              } else {
                _tmpInternalWallMaterial = _cursor.getString(_cursorIndexOfInternalWallMaterial);
              }
              final String _tmpManagementOrganizationUrl;
              if (_cursor.isNull(_cursorIndexOfManagementOrganizationUrl)) {
                _tmpManagementOrganizationUrl = null;
              } else {
                _tmpManagementOrganizationUrl = _cursor.getString(_cursorIndexOfManagementOrganizationUrl);
              }
              final String _tmpManagementOrganizationName;
              if (_cursor.isNull(_cursorIndexOfManagementOrganizationName)) {
                _tmpManagementOrganizationName = null;
              } else {
                _tmpManagementOrganizationName = _cursor.getString(_cursorIndexOfManagementOrganizationName);
              }
              final Integer _tmpCommissioningYear;
              if (_cursor.isNull(_cursorIndexOfCommissioningYear)) {
                _tmpCommissioningYear = null;
              } else {
                _tmpCommissioningYear = _cursor.getInt(_cursorIndexOfCommissioningYear);
              }
              final String _tmpLifecyclePhase;
              if (_cursor.isNull(_cursorIndexOfLifecyclePhase)) {
                _tmpLifecyclePhase = null;
              } else {
                _tmpLifecyclePhase = _cursor.getString(_cursorIndexOfLifecyclePhase);
              }
              final Integer _tmpReconstructionYear;
              if (_cursor.isNull(_cursorIndexOfReconstructionYear)) {
                _tmpReconstructionYear = null;
              } else {
                _tmpReconstructionYear = _cursor.getInt(_cursorIndexOfReconstructionYear);
              }
              final Integer _tmpElevators;
              if (_cursor.isNull(_cursorIndexOfElevators)) {
                _tmpElevators = null;
              } else {
                _tmpElevators = _cursor.getInt(_cursorIndexOfElevators);
              }
              final Integer _tmpNonResidentialPremises;
              if (_cursor.isNull(_cursorIndexOfNonResidentialPremises)) {
                _tmpNonResidentialPremises = null;
              } else {
                _tmpNonResidentialPremises = _cursor.getInt(_cursorIndexOfNonResidentialPremises);
              }
              final Float _tmpTotalAreaOfResidentialPremises;
              if (_cursor.isNull(_cursorIndexOfTotalAreaOfResidentialPremises)) {
                _tmpTotalAreaOfResidentialPremises = null;
              } else {
                // The area is read back with getFloat, so a stored double is narrowed to float
                // precision; 0.10000000149011612 reads back as 0.1f.
                _tmpTotalAreaOfResidentialPremises = _cursor.getFloat(_cursorIndexOfTotalAreaOfResidentialPremises);
              }
              final Float _tmpTotalAreaOfNonResidentialPremises;
              if (_cursor.isNull(_cursorIndexOfTotalAreaOfNonResidentialPremises)) {
                _tmpTotalAreaOfNonResidentialPremises = null;
              } else {
                _tmpTotalAreaOfNonResidentialPremises = _cursor.getFloat(_cursorIndexOfTotalAreaOfNonResidentialPremises);
              }
              final String _tmpEmergencyStatus;
              if (_cursor.isNull(_cursorIndexOfEmergencyStatus)) {
                _tmpEmergencyStatus = null;
              } else {
                _tmpEmergencyStatus = _cursor.getString(_cursorIndexOfEmergencyStatus);
              }
              final Float _tmpWearPercent;
              if (_cursor.isNull(_cursorIndexOfWearPercent)) {
                _tmpWearPercent = null;
              } else {
                _tmpWearPercent = _cursor.getFloat(_cursorIndexOfWearPercent);
              }
              // Arguments are positional. Swapping two of the same type, such as floors and
              // entrances, would still compile but would store each value in the other field.
              _tmpLocationInfo = new LocationInfo(_tmpId,_tmpAvailability,_tmpFloors,_tmpEntrances,_tmpFlats,_tmpCondition,_tmpHouseType,_tmpOktmo,_tmpInternalWallMaterial,_tmpManagementOrganizationUrl,_tmpManagementOrganizationName,_tmpCommissioningYear,_tmpLifecyclePhase,_tmpReconstructionYear,_tmpElevators,_tmpNonResidentialPremises,_tmpTotalAreaOfResidentialPremises,_tmpTotalAreaOfNonResidentialPremises,_tmpEmergencyStatus,_tmpWearPercent);
            }
            final LocationInfoChanges _tmpChanges;
            // Changes are looked up by the same id column used to build the map. A NULL id skips
            // the lookup and leaves changes null.
            if (!_cursor.isNull(_cursorIndexOfRowId)) {
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfRowId);
              // get() returns null both when the id had no matching change row and when the
              // placeholder was never filled.
              _tmpChanges = _collectionChanges.get(_tmpKey_1);
            } else {
              _tmpChanges = null;
            }
            // The LocationInfoExt is created even when locationInfo is null, so callers can
            // receive an Ext whose inner record is missing.
            _result = new LocationInfoExt();
            _result.locationInfo = _tmpLocationInfo;
            _result.setChanges(_tmpChanges);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty cursor becomes an EmptyResultSetException whose
          // message ends with the statement's SQL text.
          if(_result == null) {
            throw new EmptyResultSetException(StringDecoder.decode(-626514149698511L) + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the statement stays open for the next
          // subscription.
          _cursor.close();
        }
      }

      // The statement is shared by every call(), so release() on it runs only when this callable is
      // finalized. getExt uses its statement once and calls release() in its finally block instead.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Loads one LocationInfoExt for the given id on the calling thread and returns null when no row
  // matches, where observeExt signals an error instead. Unlike the write methods, only
  // assertNotSuspendingTransaction() precedes the query.
  @Override
  public LocationInfoExt getExt(final long id) {
    // A new statement is built for every call, so unlike observeExt it can be released in the
    // finally block below.
    final androidx.room.RoomSQLiteQuery _statement = ViewHelpers.createQueryWithValues(-627313013615567L, -627489107274703L, 1, 1, id);
    __db.assertNotSuspendingTransaction();
    // No try block surrounds this call, so if it throws, release() is never called on _statement.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.b(_cursor, StringDecoder.decode(-627665200933839L));
      final int _cursorIndexOfAvailability = CursorUtil.b(_cursor, StringDecoder.decode(-627678085835727L));
      final int _cursorIndexOfFloors = CursorUtil.b(_cursor, StringDecoder.decode(-627733920410575L));
      final int _cursorIndexOfEntrances = CursorUtil.b(_cursor, StringDecoder.decode(-627763985181647L));
      final int _cursorIndexOfFlats = CursorUtil.b(_cursor, StringDecoder.decode(-627806934854607L));
      final int _cursorIndexOfCondition = CursorUtil.b(_cursor, StringDecoder.decode(-627832704658383L));
      final int _cursorIndexOfHouseType = CursorUtil.b(_cursor, StringDecoder.decode(-627875654331343L));
      final int _cursorIndexOfOktmo = CursorUtil.b(_cursor, StringDecoder.decode(-627918604004303L));
      final int _cursorIndexOfInternalWallMaterial = CursorUtil.b(_cursor, StringDecoder.decode(-627944373808079L));
      final int _cursorIndexOfManagementOrganizationUrl = CursorUtil.b(_cursor, StringDecoder.decode(-628034568121295L));
      final int _cursorIndexOfManagementOrganizationName = CursorUtil.b(_cursor, StringDecoder.decode(-628146237270991L));
      final int _cursorIndexOfCommissioningYear = CursorUtil.b(_cursor, StringDecoder.decode(-628262201387983L));
      final int _cursorIndexOfLifecyclePhase = CursorUtil.b(_cursor, StringDecoder.decode(-628339510799311L));
      final int _cursorIndexOfReconstructionYear = CursorUtil.b(_cursor, StringDecoder.decode(-628403935308751L));
      final int _cursorIndexOfElevators = CursorUtil.b(_cursor, StringDecoder.decode(-628485539687375L));
      final int _cursorIndexOfNonResidentialPremises = CursorUtil.b(_cursor, StringDecoder.decode(-628528489360335L));
      final int _cursorIndexOfTotalAreaOfResidentialPremises = CursorUtil.b(_cursor, StringDecoder.decode(-628627273608143L));
      final int _cursorIndexOfTotalAreaOfNonResidentialPremises = CursorUtil.b(_cursor, StringDecoder.decode(-628760417594319L));
      final int _cursorIndexOfEmergencyStatus = CursorUtil.b(_cursor, StringDecoder.decode(-628906446482383L));
      final int _cursorIndexOfWearPercent = CursorUtil.b(_cursor, StringDecoder.decode(-628975165959119L));
      // Same two-pass scheme as observeExt: collect ids, rewind, fill the changes map, then build
      // the result from the first row.
      final LongSparseArray<LocationInfoChanges> _collectionChanges = new LongSparseArray<LocationInfoChanges>(10);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfRowId)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfRowId);
          _collectionChanges.put(_tmpKey, null);
        }
      }
      _cursor.moveToPosition(-1);
      __fillChangesMap(_collectionChanges);
      final LocationInfoExt _result;
      // When the cursor is empty this branch is skipped and the method returns null.
      if (_cursor.moveToFirst()) {
        final LocationInfo _tmpLocationInfo;
        // The all-NULL check spans the twenty LocationInfo columns, exactly as in observeExt.
        if (_cursor.isNull(_cursorIndexOfRowId) && _cursor.isNull(_cursorIndexOfAvailability) && _cursor.isNull(_cursorIndexOfFloors) && _cursor.isNull(_cursorIndexOfEntrances) && _cursor.isNull(_cursorIndexOfFlats) && _cursor.isNull(_cursorIndexOfCondition) && _cursor.isNull(_cursorIndexOfHouseType) && _cursor.isNull(_cursorIndexOfOktmo) && _cursor.isNull(_cursorIndexOfInternalWallMaterial) && _cursor.isNull(_cursorIndexOfManagementOrganizationUrl) && _cursor.isNull(_cursorIndexOfManagementOrganizationName) && _cursor.isNull(_cursorIndexOfCommissioningYear) && _cursor.isNull(_cursorIndexOfLifecyclePhase) && _cursor.isNull(_cursorIndexOfReconstructionYear) && _cursor.isNull(_cursorIndexOfElevators) && _cursor.isNull(_cursorIndexOfNonResidentialPremises) && _cursor.isNull(_cursorIndexOfTotalAreaOfResidentialPremises) && _cursor.isNull(_cursorIndexOfTotalAreaOfNonResidentialPremises) && _cursor.isNull(_cursorIndexOfEmergencyStatus) && _cursor.isNull(_cursorIndexOfWearPercent)) {
          _tmpLocationInfo = null;
        } else {
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfRowId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfRowId);
          }
          final LocationInfo.Availability _tmpAvailability;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAvailability)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAvailability);
          }
          _tmpAvailability = __availabilityConverter.toAvailability(_tmp);
          final Integer _tmpFloors;
          if (_cursor.isNull(_cursorIndexOfFloors)) {
            _tmpFloors = null;
          } else {
            _tmpFloors = _cursor.getInt(_cursorIndexOfFloors);
          }
          final Integer _tmpEntrances;
          if (_cursor.isNull(_cursorIndexOfEntrances)) {
            _tmpEntrances = null;
          } else {
            _tmpEntrances = _cursor.getInt(_cursorIndexOfEntrances);
          }
          final Integer _tmpFlats;
          if (_cursor.isNull(_cursorIndexOfFlats)) {
            _tmpFlats = null;
          } else {
            _tmpFlats = _cursor.getInt(_cursorIndexOfFlats);
          }
          final String _tmpCondition;
          if (_cursor.isNull(_cursorIndexOfCondition)) {
            _tmpCondition = null;
          } else {
            _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
          }
          final String _tmpHouseType;
          if (_cursor.isNull(_cursorIndexOfHouseType)) {
            _tmpHouseType = null;
          } else {
            _tmpHouseType = _cursor.getString(_cursorIndexOfHouseType);
          }
          final String _tmpOktmo;
          if (_cursor.isNull(_cursorIndexOfOktmo)) {
            _tmpOktmo = null;
          } else {
            _tmpOktmo = _cursor.getString(_cursorIndexOfOktmo);
          }
          final String _tmpInternalWallMaterial;
          if (_cursor.isNull(_cursorIndexOfInternalWallMaterial)) {
            _tmpInternalWallMaterial = null;
          } else {
            _tmpInternalWallMaterial = _cursor.getString(_cursorIndexOfInternalWallMaterial);
          }
          final String _tmpManagementOrganizationUrl;
          if (_cursor.isNull(_cursorIndexOfManagementOrganizationUrl)) {
            _tmpManagementOrganizationUrl = null;
          } else {
            _tmpManagementOrganizationUrl = _cursor.getString(_cursorIndexOfManagementOrganizationUrl);
          }
          final String _tmpManagementOrganizationName;
          if (_cursor.isNull(_cursorIndexOfManagementOrganizationName)) {
            _tmpManagementOrganizationName = null;
          } else {
            _tmpManagementOrganizationName = _cursor.getString(_cursorIndexOfManagementOrganizationName);
          }
          final Integer _tmpCommissioningYear;
          if (_cursor.isNull(_cursorIndexOfCommissioningYear)) {
            _tmpCommissioningYear = null;
          } else {
            _tmpCommissioningYear = _cursor.getInt(_cursorIndexOfCommissioningYear);
          }
          final String _tmpLifecyclePhase;
          if (_cursor.isNull(_cursorIndexOfLifecyclePhase)) {
            _tmpLifecyclePhase = null;
          } else {
            _tmpLifecyclePhase = _cursor.getString(_cursorIndexOfLifecyclePhase);
          }
          final Integer _tmpReconstructionYear;
          if (_cursor.isNull(_cursorIndexOfReconstructionYear)) {
            _tmpReconstructionYear = null;
          } else {
            _tmpReconstructionYear = _cursor.getInt(_cursorIndexOfReconstructionYear);
          }
          final Integer _tmpElevators;
          if (_cursor.isNull(_cursorIndexOfElevators)) {
            _tmpElevators = null;
          } else {
            _tmpElevators = _cursor.getInt(_cursorIndexOfElevators);
          }
          final Integer _tmpNonResidentialPremises;
          if (_cursor.isNull(_cursorIndexOfNonResidentialPremises)) {
            _tmpNonResidentialPremises = null;
          } else {
            _tmpNonResidentialPremises = _cursor.getInt(_cursorIndexOfNonResidentialPremises);
          }
          final Float _tmpTotalAreaOfResidentialPremises;
          if (_cursor.isNull(_cursorIndexOfTotalAreaOfResidentialPremises)) {
            _tmpTotalAreaOfResidentialPremises = null;
          } else {
            _tmpTotalAreaOfResidentialPremises = _cursor.getFloat(_cursorIndexOfTotalAreaOfResidentialPremises);
          }
          final Float _tmpTotalAreaOfNonResidentialPremises;
          if (_cursor.isNull(_cursorIndexOfTotalAreaOfNonResidentialPremises)) {
            _tmpTotalAreaOfNonResidentialPremises = null;
          } else {
            _tmpTotalAreaOfNonResidentialPremises = _cursor.getFloat(_cursorIndexOfTotalAreaOfNonResidentialPremises);
          }
          final String _tmpEmergencyStatus;
          if (_cursor.isNull(_cursorIndexOfEmergencyStatus)) {
            _tmpEmergencyStatus = null;
          } else {
            _tmpEmergencyStatus = _cursor.getString(_cursorIndexOfEmergencyStatus);
          }
          final Float _tmpWearPercent;
          if (_cursor.isNull(_cursorIndexOfWearPercent)) {
            _tmpWearPercent = null;
          } else {
            _tmpWearPercent = _cursor.getFloat(_cursorIndexOfWearPercent);
          }
          _tmpLocationInfo = new LocationInfo(_tmpId,_tmpAvailability,_tmpFloors,_tmpEntrances,_tmpFlats,_tmpCondition,_tmpHouseType,_tmpOktmo,_tmpInternalWallMaterial,_tmpManagementOrganizationUrl,_tmpManagementOrganizationName,_tmpCommissioningYear,_tmpLifecyclePhase,_tmpReconstructionYear,_tmpElevators,_tmpNonResidentialPremises,_tmpTotalAreaOfResidentialPremises,_tmpTotalAreaOfNonResidentialPremises,_tmpEmergencyStatus,_tmpWearPercent);
        }
        final LocationInfoChanges _tmpChanges;
        if (!_cursor.isNull(_cursorIndexOfRowId)) {
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfRowId);
          // A row whose id has no change row gets null changes.
          _tmpChanges = _collectionChanges.get(_tmpKey_1);
        } else {
          _tmpChanges = null;
        }
        _result = new LocationInfoExt();
        _result.locationInfo = _tmpLocationInfo;
        _result.setChanges(_tmpChanges);
      } else {
        _result = null;
      }
      // The caller receives null for an empty result and must check for it.
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before release() runs on the statement, and both run even when mapping
      // throws.
      _statement.release();
    }
  }

  // Builds one LocationInfoExt per row from a query with no bound arguments, attaching each row's
  // LocationInfoChanges by id. The result is a new list and is empty, not null, when the query
  // returns no rows.
  @Override
  public List<LocationInfoExt> getAllExt() {
    // The zero passed as the last argument matches the absence of bound values in this query.
    final androidx.room.RoomSQLiteQuery _statement = AppUtils.createQuery(-630628728368079L, -631092584836047L, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.b(_cursor, StringDecoder.decode(-631556441304015L));
      final int _cursorIndexOfAvailability = CursorUtil.b(_cursor, StringDecoder.decode(-631569326205903L));
      final int _cursorIndexOfFloors = CursorUtil.b(_cursor, StringDecoder.decode(-631625160780751L));
      final int _cursorIndexOfEntrances = CursorUtil.b(_cursor, StringDecoder.decode(-631655225551823L));
      final int _cursorIndexOfFlats = CursorUtil.b(_cursor, StringDecoder.decode(-631698175224783L));
      final int _cursorIndexOfCondition = CursorUtil.b(_cursor, StringDecoder.decode(-631723945028559L));
      final int _cursorIndexOfHouseType = CursorUtil.b(_cursor, StringDecoder.decode(-631766894701519L));
      final int _cursorIndexOfOktmo = CursorUtil.b(_cursor, StringDecoder.decode(-631809844374479L));
      final int _cursorIndexOfInternalWallMaterial = CursorUtil.b(_cursor, StringDecoder.decode(-631835614178255L));
      final int _cursorIndexOfManagementOrganizationUrl = CursorUtil.b(_cursor, StringDecoder.decode(-631925808491471L));
      final int _cursorIndexOfManagementOrganizationName = CursorUtil.b(_cursor, StringDecoder.decode(-632037477641167L));
      final int _cursorIndexOfCommissioningYear = CursorUtil.b(_cursor, StringDecoder.decode(-632153441758159L));
      final int _cursorIndexOfLifecyclePhase = CursorUtil.b(_cursor, StringDecoder.decode(-632230751169487L));
      final int _cursorIndexOfReconstructionYear = CursorUtil.b(_cursor, StringDecoder.decode(-632295175678927L));
      final int _cursorIndexOfElevators = CursorUtil.b(_cursor, StringDecoder.decode(-632376780057551L));
      final int _cursorIndexOfNonResidentialPremises = CursorUtil.b(_cursor, StringDecoder.decode(-632419729730511L));
      final int _cursorIndexOfTotalAreaOfResidentialPremises = CursorUtil.b(_cursor, StringDecoder.decode(-632518513978319L));
      final int _cursorIndexOfTotalAreaOfNonResidentialPremises = CursorUtil.b(_cursor, StringDecoder.decode(-632651657964495L));
      final int _cursorIndexOfEmergencyStatus = CursorUtil.b(_cursor, StringDecoder.decode(-632797686852559L));
      final int _cursorIndexOfWearPercent = CursorUtil.b(_cursor, StringDecoder.decode(-632866406329295L));
      // Twenty more column indexes are looked up for the address part of each row, after the
      // twenty LocationInfo columns.
      final int _cursorIndexOfAddressRowId = CursorUtil.b(_cursor, StringDecoder.decode(-632917945936847L));
      final int _cursorIndexOfAddressCity = CursorUtil.b(_cursor, StringDecoder.decode(-632930830838735L));
      final int _cursorIndexOfAddressCityId = CursorUtil.b(_cursor, StringDecoder.decode(-632986665413583L));
      final int _cursorIndexOfAddressStreetId = CursorUtil.b(_cursor, StringDecoder.decode(-633016730184655L));
      final int _cursorIndexOfAddressLocationId = CursorUtil.b(_cursor, StringDecoder.decode(-633059679857615L));
      final int _cursorIndexOfAddressHouse = CursorUtil.b(_cursor, StringDecoder.decode(-633085449661391L));
      final int _cursorIndexOfAddressHousing = CursorUtil.b(_cursor, StringDecoder.decode(-633128399334351L));
      final int _cursorIndexOfAddressBuilding = CursorUtil.b(_cursor, StringDecoder.decode(-633171349007311L));
      final int _cursorIndexOfAddressPopulatedArea = CursorUtil.b(_cursor, StringDecoder.decode(-633197118811087L));
      final int _cursorIndexOfAddressIndex = CursorUtil.b(_cursor, StringDecoder.decode(-633287313124303L));
      final int _cursorIndexOfAddressAddress = CursorUtil.b(_cursor, StringDecoder.decode(-633398982273999L));
      final int _cursorIndexOfAddressIntercom = CursorUtil.b(_cursor, StringDecoder.decode(-633514946390991L));
      final int _cursorIndexOfAddressAddressName = CursorUtil.b(_cursor, StringDecoder.decode(-633592255802319L));
      final int _cursorIndexOfAddressRentalPoint = CursorUtil.b(_cursor, StringDecoder.decode(-633656680311759L));
      final int _cursorIndexOfAddressRegistrationPoint = CursorUtil.b(_cursor, StringDecoder.decode(-633738284690383L));
      final int _cursorIndexOfAddressPaymentPoint = CursorUtil.b(_cursor, StringDecoder.decode(-633781234363343L));
      final int _cursorIndexOfAddressLatitude = CursorUtil.b(_cursor, StringDecoder.decode(-633880018611151L));
      final int _cursorIndexOfAddressLongitude = CursorUtil.b(_cursor, StringDecoder.decode(-634013162597327L));
      final int _cursorIndexOfAddressAddressFull = CursorUtil.b(_cursor, StringDecoder.decode(-634159191485391L));
      final int _cursorIndexOfAddressPopulatedAreaId = CursorUtil.b(_cursor, StringDecoder.decode(-634227910962127L));
      // Same id collection as the single-row readers, but the map now holds one key for every
      // distinct non-null id across all rows.
      final LongSparseArray<LocationInfoChanges> _collectionChanges = new LongSparseArray<LocationInfoChanges>(10);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfRowId)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfRowId);
          _collectionChanges.put(_tmpKey, null);
        }
      }
      // The rewind is what lets the moveToNext loop below start again at the first row after the
      // collection pass reached the end.
      _cursor.moveToPosition(-1);
      __fillChangesMap(_collectionChanges);
      // The list is sized to the row count, because every row adds exactly one item.
      final List<LocationInfoExt> _result = new ArrayList<LocationInfoExt>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocationInfoExt _item;
        final LocationInfo _tmpLocationInfo;
        // This null check covers all forty columns, so locationInfo becomes null only when both
        // the location and address columns are NULL. A row with all twenty location columns NULL
        // but a city value still builds a LocationInfo whose fields are all null.
        if (_cursor.isNull(_cursorIndexOfRowId) && _cursor.isNull(_cursorIndexOfAvailability) && _cursor.isNull(_cursorIndexOfFloors) && _cursor.isNull(_cursorIndexOfEntrances) && _cursor.isNull(_cursorIndexOfFlats) && _cursor.isNull(_cursorIndexOfCondition) && _cursor.isNull(_cursorIndexOfHouseType) && _cursor.isNull(_cursorIndexOfOktmo) && _cursor.isNull(_cursorIndexOfInternalWallMaterial) && _cursor.isNull(_cursorIndexOfManagementOrganizationUrl) && _cursor.isNull(_cursorIndexOfManagementOrganizationName) && _cursor.isNull(_cursorIndexOfCommissioningYear) && _cursor.isNull(_cursorIndexOfLifecyclePhase) && _cursor.isNull(_cursorIndexOfReconstructionYear) && _cursor.isNull(_cursorIndexOfElevators) && _cursor.isNull(_cursorIndexOfNonResidentialPremises) && _cursor.isNull(_cursorIndexOfTotalAreaOfResidentialPremises) && _cursor.isNull(_cursorIndexOfTotalAreaOfNonResidentialPremises) && _cursor.isNull(_cursorIndexOfEmergencyStatus) && _cursor.isNull(_cursorIndexOfWearPercent) && _cursor.isNull(_cursorIndexOfAddressRowId) && _cursor.isNull(_cursorIndexOfAddressCity) && _cursor.isNull(_cursorIndexOfAddressCityId) && _cursor.isNull(_cursorIndexOfAddressStreetId) && _cursor.isNull(_cursorIndexOfAddressLocationId) && _cursor.isNull(_cursorIndexOfAddressHouse) && _cursor.isNull(_cursorIndexOfAddressHousing) && _cursor.isNull(_cursorIndexOfAddressBuilding) && _cursor.isNull(_cursorIndexOfAddressPopulatedArea) && _cursor.isNull(_cursorIndexOfAddressIndex) && _cursor.isNull(_cursorIndexOfAddressAddress) && _cursor.isNull(_cursorIndexOfAddressIntercom) && _cursor.isNull(_cursorIndexOfAddressAddressName) && _cursor.isNull(_cursorIndexOfAddressRentalPoint) && _cursor.isNull(_cursorIndexOfAddressRegistrationPoint) && _cursor.isNull(_cursorIndexOfAddressPaymentPoint) && _cursor.isNull(_cursorIndexOfAddressLatitude) && _cursor.isNull(_cursorIndexOfAddressLongitude) && _cursor.isNull(_cursorIndexOfAddressAddressFull) && _cursor.isNull(_cursorIndexOfAddressPopulatedAreaId)) {
          _tmpLocationInfo = null;
        } else {
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfRowId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfRowId);
          }
          final LocationInfo.Availability _tmpAvailability;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAvailability)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAvailability);
          }
          // Availability goes through the shared converter, and a NULL column passes null to it.
          _tmpAvailability = __availabilityConverter.toAvailability(_tmp);
          final Integer _tmpFloors;
          if (_cursor.isNull(_cursorIndexOfFloors)) {
            _tmpFloors = null;
          } else {
            _tmpFloors = _cursor.getInt(_cursorIndexOfFloors);
          }
          final Integer _tmpEntrances;
          if (_cursor.isNull(_cursorIndexOfEntrances)) {
            _tmpEntrances = null;
          } else {
            _tmpEntrances = _cursor.getInt(_cursorIndexOfEntrances);
          }
          final Integer _tmpFlats;
          if (_cursor.isNull(_cursorIndexOfFlats)) {
            _tmpFlats = null;
          } else {
            _tmpFlats = _cursor.getInt(_cursorIndexOfFlats);
          }
          final String _tmpCondition;
          if (_cursor.isNull(_cursorIndexOfCondition)) {
            _tmpCondition = null;
          } else {
            _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
          }
          final String _tmpHouseType;
          if (_cursor.isNull(_cursorIndexOfHouseType)) {
            _tmpHouseType = null;
          } else {
            _tmpHouseType = _cursor.getString(_cursorIndexOfHouseType);
          }
          final String _tmpOktmo;
          if (_cursor.isNull(_cursorIndexOfOktmo)) {
            _tmpOktmo = null;
          } else {
            _tmpOktmo = _cursor.getString(_cursorIndexOfOktmo);
          }
          final String _tmpInternalWallMaterial;
          if (_cursor.isNull(_cursorIndexOfInternalWallMaterial)) {
            _tmpInternalWallMaterial = null;
          } else {
            _tmpInternalWallMaterial = _cursor.getString(_cursorIndexOfInternalWallMaterial);
          }
          final String _tmpManagementOrganizationUrl;
          if (_cursor.isNull(_cursorIndexOfManagementOrganizationUrl)) {
            _tmpManagementOrganizationUrl = null;
          } else {
            _tmpManagementOrganizationUrl = _cursor.getString(_cursorIndexOfManagementOrganizationUrl);
          }
          final String _tmpManagementOrganizationName;
          if (_cursor.isNull(_cursorIndexOfManagementOrganizationName)) {
            _tmpManagementOrganizationName = null;
          } else {
            _tmpManagementOrganizationName = _cursor.getString(_cursorIndexOfManagementOrganizationName);
          }
          final Integer _tmpCommissioningYear;
          if (_cursor.isNull(_cursorIndexOfCommissioningYear)) {
            _tmpCommissioningYear = null;
          } else {
            _tmpCommissioningYear = _cursor.getInt(_cursorIndexOfCommissioningYear);
          }
          final String _tmpLifecyclePhase;
          if (_cursor.isNull(_cursorIndexOfLifecyclePhase)) {
            _tmpLifecyclePhase = null;
          } else {
            _tmpLifecyclePhase = _cursor.getString(_cursorIndexOfLifecyclePhase);
          }
          final Integer _tmpReconstructionYear;
          if (_cursor.isNull(_cursorIndexOfReconstructionYear)) {
            _tmpReconstructionYear = null;
          } else {
            _tmpReconstructionYear = _cursor.getInt(_cursorIndexOfReconstructionYear);
          }
          final Integer _tmpElevators;
          if (_cursor.isNull(_cursorIndexOfElevators)) {
            _tmpElevators = null;
          } else {
            _tmpElevators = _cursor.getInt(_cursorIndexOfElevators);
          }
          final Integer _tmpNonResidentialPremises;
          if (_cursor.isNull(_cursorIndexOfNonResidentialPremises)) {
            _tmpNonResidentialPremises = null;
          } else {
            _tmpNonResidentialPremises = _cursor.getInt(_cursorIndexOfNonResidentialPremises);
          }
          final Float _tmpTotalAreaOfResidentialPremises;
          if (_cursor.isNull(_cursorIndexOfTotalAreaOfResidentialPremises)) {
            _tmpTotalAreaOfResidentialPremises = null;
          } else {
            _tmpTotalAreaOfResidentialPremises = _cursor.getFloat(_cursorIndexOfTotalAreaOfResidentialPremises);
          }
          final Float _tmpTotalAreaOfNonResidentialPremises;
          if (_cursor.isNull(_cursorIndexOfTotalAreaOfNonResidentialPremises)) {
            _tmpTotalAreaOfNonResidentialPremises = null;
          } else {
            _tmpTotalAreaOfNonResidentialPremises = _cursor.getFloat(_cursorIndexOfTotalAreaOfNonResidentialPremises);
          }
          final String _tmpEmergencyStatus;
          if (_cursor.isNull(_cursorIndexOfEmergencyStatus)) {
            _tmpEmergencyStatus = null;
          } else {
            _tmpEmergencyStatus = _cursor.getString(_cursorIndexOfEmergencyStatus);
          }
          final Float _tmpWearPercent;
          if (_cursor.isNull(_cursorIndexOfWearPercent)) {
            _tmpWearPercent = null;
          } else {
            _tmpWearPercent = _cursor.getFloat(_cursorIndexOfWearPercent);
          }
          // The remaining columns are read, but their values are not used.
          if (!_cursor.isNull(_cursorIndexOfAddressRowId)) {
            _cursor.getLong(_cursorIndexOfAddressRowId);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAddressCity)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfAddressCity);
          }
          __availabilityConverter.toAvailability(_tmp_1);
          if (!_cursor.isNull(_cursorIndexOfAddressCityId)) {
            _cursor.getInt(_cursorIndexOfAddressCityId);
          }
          if (!_cursor.isNull(_cursorIndexOfAddressStreetId)) {
            _cursor.getInt(_cursorIndexOfAddressStreetId);
          }
          if (!_cursor.isNull(_cursorIndexOfAddressLocationId)) {
            _cursor.getInt(_cursorIndexOfAddressLocationId);
          }
          if (!_cursor.isNull(_cursorIndexOfAddressHouse)) {
            _cursor.getString(_cursorIndexOfAddressHouse);
          }
          if (!_cursor.isNull(_cursorIndexOfAddressHousing)) {
            _cursor.getString(_cursorIndexOfAddressHousing);
          }
          if (!_cursor.isNull(_cursorIndexOfAddressBuilding)) {
            _cursor.getString(_cursorIndexOfAddressBuilding);
          }
          if (!_cursor.isNull(_cursorIndexOfAddressPopulatedArea)) {
            _cursor.getString(_cursorIndexOfAddressPopulatedArea);
          }
          if (!_cursor.isNull(_cursorIndexOfAddressIndex)) {
            _cursor.getString(_cursorIndexOfAddressIndex);
          }
          if (!_cursor.isNull(_cursorIndexOfAddressAddress)) {
            _cursor.getString(_cursorIndexOfAddressAddress);
          }
          if (!_cursor.isNull(_cursorIndexOfAddressIntercom)) {
            _cursor.getInt(_cursorIndexOfAddressIntercom);
          }
          if (!_cursor.isNull(_cursorIndexOfAddressAddressName)) {
            _cursor.getString(_cursorIndexOfAddressAddressName);
          }
          if (!_cursor.isNull(_cursorIndexOfAddressRentalPoint)) {
            _cursor.getInt(_cursorIndexOfAddressRentalPoint);
          }
          if (!_cursor.isNull(_cursorIndexOfAddressRegistrationPoint)) {
            _cursor.getInt(_cursorIndexOfAddressRegistrationPoint);
          }
          if (!_cursor.isNull(_cursorIndexOfAddressPaymentPoint)) {
            _cursor.getInt(_cursorIndexOfAddressPaymentPoint);
          }
          if (!_cursor.isNull(_cursorIndexOfAddressLatitude)) {
            _cursor.getFloat(_cursorIndexOfAddressLatitude);
          }
          if (!_cursor.isNull(_cursorIndexOfAddressLongitude)) {
            _cursor.getFloat(_cursorIndexOfAddressLongitude);
          }
          if (!_cursor.isNull(_cursorIndexOfAddressAddressFull)) {
            _cursor.getString(_cursorIndexOfAddressAddressFull);
          }
          if (!_cursor.isNull(_cursorIndexOfAddressPopulatedAreaId)) {
            _cursor.getFloat(_cursorIndexOfAddressPopulatedAreaId);
          }
          // Only the twenty location values reach the constructor; none of the address values read
          // above are stored.
          _tmpLocationInfo = new LocationInfo(_tmpId,_tmpAvailability,_tmpFloors,_tmpEntrances,_tmpFlats,_tmpCondition,_tmpHouseType,_tmpOktmo,_tmpInternalWallMaterial,_tmpManagementOrganizationUrl,_tmpManagementOrganizationName,_tmpCommissioningYear,_tmpLifecyclePhase,_tmpReconstructionYear,_tmpElevators,_tmpNonResidentialPremises,_tmpTotalAreaOfResidentialPremises,_tmpTotalAreaOfNonResidentialPremises,_tmpEmergencyStatus,_tmpWearPercent);
        }
        final LocationInfoChanges _tmpChanges;
        if (!_cursor.isNull(_cursorIndexOfRowId)) {
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfRowId);
          // The map was filled once for all rows, so each lookup here reads from memory and runs
          // no further query.
          _tmpChanges = _collectionChanges.get(_tmpKey_1);
        } else {
          _tmpChanges = null;
        }
        _item = new LocationInfoExt();
        _item.locationInfo = _tmpLocationInfo;
        _item.setChanges(_tmpChanges);
        // Rows with a null locationInfo are still added, so the list length always equals the
        // cursor's row count.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the statement are closed here, on success and on exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flowable that re-runs the query each time the table named by the decoded string is
  // invalidated, emitting a fresh list of LocationInfo on each run. No LocationInfoChanges are
  // loaded on this path.
  @Override
  public io.reactivex.Flowable<List<LocationInfo>> observeAll() {
    // Built once outside call() and reused for every run. release() on it runs only from finalize.
    final androidx.room.RoomSQLiteQuery _statement = AppUtils.createQuery(-626660178586575L, -626780437670863L, 0);
    // The false argument means the query does not run inside a transaction. The table-name array
    // tells Room which invalidations trigger a new emission.
    return androidx.room.RxRoom.createFlowable(__db, false, new String[]{StringDecoder.decode(-626900696755151L)}, new Callable<List<LocationInfo>>() {
      @Override
      public List<LocationInfo> call() throws Exception {
        // This path reads the cursor once, so it passes false and skips the id collection and
        // rewind that the Ext readers need.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Twenty column indexes, in the order the LocationInfo constructor takes its arguments.
          final int _cursorIndexOfRowId = CursorUtil.b(_cursor, StringDecoder.decode(-623791140432847L));
          final int _cursorIndexOfAvailability = CursorUtil.b(_cursor, StringDecoder.decode(-623804025334735L));
          final int _cursorIndexOfFloors = CursorUtil.b(_cursor, StringDecoder.decode(-623859859909583L));
          final int _cursorIndexOfEntrances = CursorUtil.b(_cursor, StringDecoder.decode(-623889924680655L));
          final int _cursorIndexOfFlats = CursorUtil.b(_cursor, StringDecoder.decode(-623932874353615L));
          final int _cursorIndexOfCondition = CursorUtil.b(_cursor, StringDecoder.decode(-623958644157391L));
          final int _cursorIndexOfHouseType = CursorUtil.b(_cursor, StringDecoder.decode(-624001593830351L));
          final int _cursorIndexOfOktmo = CursorUtil.b(_cursor, StringDecoder.decode(-624044543503311L));
          final int _cursorIndexOfInternalWallMaterial = CursorUtil.b(_cursor, StringDecoder.decode(-624070313307087L));
          final int _cursorIndexOfManagementOrganizationUrl = CursorUtil.b(_cursor, StringDecoder.decode(-624160507620303L));
          final int _cursorIndexOfManagementOrganizationName = CursorUtil.b(_cursor, StringDecoder.decode(-624272176769999L));
          final int _cursorIndexOfCommissioningYear = CursorUtil.b(_cursor, StringDecoder.decode(-624388140886991L));
          final int _cursorIndexOfLifecyclePhase = CursorUtil.b(_cursor, StringDecoder.decode(-624465450298319L));
          final int _cursorIndexOfReconstructionYear = CursorUtil.b(_cursor, StringDecoder.decode(-624529874807759L));
          final int _cursorIndexOfElevators = CursorUtil.b(_cursor, StringDecoder.decode(-624611479186383L));
          final int _cursorIndexOfNonResidentialPremises = CursorUtil.b(_cursor, StringDecoder.decode(-624654428859343L));
          final int _cursorIndexOfTotalAreaOfResidentialPremises = CursorUtil.b(_cursor, StringDecoder.decode(-624753213107151L));
          final int _cursorIndexOfTotalAreaOfNonResidentialPremises = CursorUtil.b(_cursor, StringDecoder.decode(-624886357093327L));
          final int _cursorIndexOfEmergencyStatus = CursorUtil.b(_cursor, StringDecoder.decode(-625032385981391L));
          final int _cursorIndexOfWearPercent = CursorUtil.b(_cursor, StringDecoder.decode(-625101105458127L));
          // An empty table yields an empty list, and the Flowable still emits it.
          final List<LocationInfo> _result = new ArrayList<LocationInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocationInfo _item;
            final Long _tmpId;
            // Unlike the Ext readers, there is no all-NULL check here; every row becomes a
            // LocationInfo, even one whose columns are all NULL.
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfRowId);
            }
            final LocationInfo.Availability _tmpAvailability;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAvailability)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAvailability);
            }
            _tmpAvailability = __availabilityConverter.toAvailability(_tmp);
            final Integer _tmpFloors;
            if (_cursor.isNull(_cursorIndexOfFloors)) {
              _tmpFloors = null;
            } else {
              _tmpFloors = _cursor.getInt(_cursorIndexOfFloors);
            }
            final Integer _tmpEntrances;
            if (_cursor.isNull(_cursorIndexOfEntrances)) {
              _tmpEntrances = null;
            } else {
              _tmpEntrances = _cursor.getInt(_cursorIndexOfEntrances);
            }
            final Integer _tmpFlats;
            if (_cursor.isNull(_cursorIndexOfFlats)) {
              _tmpFlats = null;
            } else {
              _tmpFlats = _cursor.getInt(_cursorIndexOfFlats);
            }
            final String _tmpCondition;
            if (_cursor.isNull(_cursorIndexOfCondition)) {
              _tmpCondition = null;
            } else {
              _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
            }
            final String _tmpHouseType;
            if (_cursor.isNull(_cursorIndexOfHouseType)) {
              _tmpHouseType = null;
            } else {
              _tmpHouseType = _cursor.getString(_cursorIndexOfHouseType);
            }
            final String _tmpOktmo;
            if (_cursor.isNull(_cursorIndexOfOktmo)) {
              _tmpOktmo = null;
            } else {
              _tmpOktmo = _cursor.getString(_cursorIndexOfOktmo);
            }
            final String _tmpInternalWallMaterial;
            if (_cursor.isNull(_cursorIndexOfInternalWallMaterial)) {
              _tmpInternalWallMaterial = null;
            } else {
              _tmpInternalWallMaterial = _cursor.getString(_cursorIndexOfInternalWallMaterial);
            }
            final String _tmpManagementOrganizationUrl;
            if (_cursor.isNull(_cursorIndexOfManagementOrganizationUrl)) {
              _tmpManagementOrganizationUrl = null;
            } else {
              _tmpManagementOrganizationUrl = _cursor.getString(_cursorIndexOfManagementOrganizationUrl);
            }
            final String _tmpManagementOrganizationName;
            if (_cursor.isNull(_cursorIndexOfManagementOrganizationName)) {
              _tmpManagementOrganizationName = null;
            } else {
              _tmpManagementOrganizationName = _cursor.getString(_cursorIndexOfManagementOrganizationName);
            }
            final Integer _tmpCommissioningYear;
            if (_cursor.isNull(_cursorIndexOfCommissioningYear)) {
              _tmpCommissioningYear = null;
            } else {
              _tmpCommissioningYear = _cursor.getInt(_cursorIndexOfCommissioningYear);
            }
            final String _tmpLifecyclePhase;
            if (_cursor.isNull(_cursorIndexOfLifecyclePhase)) {
              _tmpLifecyclePhase = null;
            } else {
              _tmpLifecyclePhase = _cursor.getString(_cursorIndexOfLifecyclePhase);
            }
            final Integer _tmpReconstructionYear;
            if (_cursor.isNull(_cursorIndexOfReconstructionYear)) {
              _tmpReconstructionYear = null;
            } else {
              _tmpReconstructionYear = _cursor.getInt(_cursorIndexOfReconstructionYear);
            }
            final Integer _tmpElevators;
            if (_cursor.isNull(_cursorIndexOfElevators)) {
              _tmpElevators = null;
            } else {
              _tmpElevators = _cursor.getInt(_cursorIndexOfElevators);
            }
            final Integer _tmpNonResidentialPremises;
            if (_cursor.isNull(_cursorIndexOfNonResidentialPremises)) {
              _tmpNonResidentialPremises = null;
            } else {
              _tmpNonResidentialPremises = _cursor.getInt(_cursorIndexOfNonResidentialPremises);
            }
            final Float _tmpTotalAreaOfResidentialPremises;
            if (_cursor.isNull(_cursorIndexOfTotalAreaOfResidentialPremises)) {
              _tmpTotalAreaOfResidentialPremises = null;
            } else {
              _tmpTotalAreaOfResidentialPremises = _cursor.getFloat(_cursorIndexOfTotalAreaOfResidentialPremises);
            }
            final Float _tmpTotalAreaOfNonResidentialPremises;
            if (_cursor.isNull(_cursorIndexOfTotalAreaOfNonResidentialPremises)) {
              _tmpTotalAreaOfNonResidentialPremises = null;
            } else {
              _tmpTotalAreaOfNonResidentialPremises = _cursor.getFloat(_cursorIndexOfTotalAreaOfNonResidentialPremises);
            }
            final String _tmpEmergencyStatus;
            if (_cursor.isNull(_cursorIndexOfEmergencyStatus)) {
              _tmpEmergencyStatus = null;
            } else {
              _tmpEmergencyStatus = _cursor.getString(_cursorIndexOfEmergencyStatus);
            }
            final Float _tmpWearPercent;
            if (_cursor.isNull(_cursorIndexOfWearPercent)) {
              _tmpWearPercent = null;
            } else {
              _tmpWearPercent = _cursor.getFloat(_cursorIndexOfWearPercent);
            }
            // Argument order must match the constructor, just as in the Ext readers.
            _item = new LocationInfo(_tmpId,_tmpAvailability,_tmpFloors,_tmpEntrances,_tmpFlats,_tmpCondition,_tmpHouseType,_tmpOktmo,_tmpInternalWallMaterial,_tmpManagementOrganizationUrl,_tmpManagementOrganizationName,_tmpCommissioningYear,_tmpLifecyclePhase,_tmpReconstructionYear,_tmpElevators,_tmpNonResidentialPremises,_tmpTotalAreaOfResidentialPremises,_tmpTotalAreaOfNonResidentialPremises,_tmpEmergencyStatus,_tmpWearPercent);
            _result.add(_item);
          }
          // Each run builds a new list, so a subscriber that keeps an earlier emission does not
          // see it change.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same pattern as observeExt: the shared statement gets release() only when this callable is
      // finalized, never after a single run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Fills the given map in place: each key is a LocationInfoChanges id, and each value is replaced
  // with the row loaded for that id. Keys with no matching row keep the value they came in with.
  // The Ext readers call this with all-null placeholder values between their two cursor passes.
  public final void __fillChangesMap(final LongSparseArray<LocationInfoChanges> _map) {
    // Nothing is looked up when isEmpty() is true. Returning also avoids building a statement with zero
    // bound values.
    if (_map.isEmpty()) {
      return;
    }
    // Keys are queried in batches of at most 999 bound parameters.
    if (_map.size() > 999) {
      LongSparseArray<LocationInfoChanges> _tmpInnerMap = new LongSparseArray<LocationInfoChanges>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // Splits the keys into chunks and fills each chunk with a recursive call. Each chunk's own
      // size() is at most 999, so the recursive call never comes back into this branch. With size() at
      // 2500, the chunks hold 999, 999 and 502 keys, and the last one is handled after the loop.
      while (_mapIndex < _limit) {
        final long _item;
        // LongSparseArray keeps its keys in ascending order, so each chunk holds a contiguous run
        // of the sorted ids.
        _item = _map.keyAt(_mapIndex);
        _tmpInnerMap.put(_item, null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fillChangesMap(_tmpInnerMap);
          // Copies the filled chunk back into the outer map, replacing the placeholders for those
          // keys. Keys the chunk found no row for keep null, because the chunk also held null for
          // them.
          _map.putAll(_tmpInnerMap);
          // A new inner map starts the next chunk, so keys that were already queried are not sent
          // again.
          _tmpInnerMap = new LongSparseArray<LocationInfoChanges>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the tail when size() is not a multiple of 999. With exactly 1998 keys both chunks are
      // processed inside the loop and this branch is skipped.
      if (_tmpIndex > 0) {
        __fillChangesMap(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    // The SQL is built from a decoded prefix, one placeholder per key, and a decoded suffix added
    // by appendAndBuild.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode(-634279450569679L));
    final int _inputSize = _map.size();
    // appendPlaceholders writes the given number of question marks separated by commas; with 3
    // keys it appends "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _sql = DialogHelpersKt.appendAndBuild(-636036092193743L, _stringBuilder);
    // One bound value per key, so _argCount equals size() and is at most 999 on this path.
    final int _argCount =  0 + _inputSize;
    // The statement is sized to the placeholder count, so the bind loop below fills positions 1
    // through _argCount with no gaps.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the order keyAt(i) yields them. Result rows are matched back by key value, not
    // by position, so this order does not affect which entry a row fills.
    for (int i = 0; i < _map.size(); i++) {
      final long _item_1;
      _item_1 = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    // A single pass over this cursor is enough, so the flag is false here.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.a(_cursor, StringDecoder.decode(-636044682128335L));
      // With the key index at -1 no row can be matched, and the map is left as it came in, with
      // its null values.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Unlike the other readers, column positions here are fixed numbers from 0 to 19. The
      // query's select list must therefore produce the LocationInfoChanges columns first and in
      // constructor order.
      final int _cursorIndexOfRowId = 0;
      final int _cursorIndexOfAvailability = 1;
      final int _cursorIndexOfFloors = 2;
      final int _cursorIndexOfEntrances = 3;
      final int _cursorIndexOfFlats = 4;
      final int _cursorIndexOfCondition = 5;
      final int _cursorIndexOfHouseType = 6;
      final int _cursorIndexOfOktmo = 7;
      final int _cursorIndexOfInternalWallMaterial = 8;
      final int _cursorIndexOfManagementOrganizationUrl = 9;
      final int _cursorIndexOfManagementOrganizationName = 10;
      final int _cursorIndexOfCommissioningYear = 11;
      final int _cursorIndexOfLifecyclePhase = 12;
      final int _cursorIndexOfReconstructionYear = 13;
      final int _cursorIndexOfElevators = 14;
      final int _cursorIndexOfNonResidentialPremises = 15;
      final int _cursorIndexOfTotalAreaOfResidentialPremises = 16;
      final int _cursorIndexOfTotalAreaOfNonResidentialPremises = 17;
      final int _cursorIndexOfEmergencyStatus = 18;
      final int _cursorIndexOfWearPercent = 19;
      while (_cursor.moveToNext()) {
        // Rows whose key column is NULL cannot be matched to any requested id and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only ids that were requested receive a value. A returned row whose key is not in the
          // map is ignored.
          if (_map.containsKey(_tmpKey)) {
            final LocationInfoChanges _item_2;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfRowId);
            }
            final LocationInfo.Availability _tmpAvailability;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAvailability)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAvailability);
            }
            _tmpAvailability = __availabilityConverter.toAvailability(_tmp_1);
            final Integer _tmpFloors;
            if (_cursor.isNull(_cursorIndexOfFloors)) {
              _tmpFloors = null;
            } else {
              _tmpFloors = _cursor.getInt(_cursorIndexOfFloors);
            }
            final Integer _tmpEntrances;
            if (_cursor.isNull(_cursorIndexOfEntrances)) {
              _tmpEntrances = null;
            } else {
              _tmpEntrances = _cursor.getInt(_cursorIndexOfEntrances);
            }
            final Integer _tmpFlats;
            if (_cursor.isNull(_cursorIndexOfFlats)) {
              _tmpFlats = null;
            } else {
              _tmpFlats = _cursor.getInt(_cursorIndexOfFlats);
            }
            final String _tmpCondition;
            if (_cursor.isNull(_cursorIndexOfCondition)) {
              _tmpCondition = null;
            } else {
              _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
            }
            final String _tmpHouseType;
            if (_cursor.isNull(_cursorIndexOfHouseType)) {
              _tmpHouseType = null;
            } else {
              _tmpHouseType = _cursor.getString(_cursorIndexOfHouseType);
            }
            final String _tmpOktmo;
            if (_cursor.isNull(_cursorIndexOfOktmo)) {
              _tmpOktmo = null;
            } else {
              _tmpOktmo = _cursor.getString(_cursorIndexOfOktmo);
            }
            final String _tmpInternalWallMaterial;
            if (_cursor.isNull(_cursorIndexOfInternalWallMaterial)) {
              _tmpInternalWallMaterial = null;
            } else {
              _tmpInternalWallMaterial = _cursor.getString(_cursorIndexOfInternalWallMaterial);
            }
            final String _tmpManagementOrganizationUrl;
            if (_cursor.isNull(_cursorIndexOfManagementOrganizationUrl)) {
              _tmpManagementOrganizationUrl = null;
            } else {
              _tmpManagementOrganizationUrl = _cursor.getString(_cursorIndexOfManagementOrganizationUrl);
            }
            final String _tmpManagementOrganizationName;
            if (_cursor.isNull(_cursorIndexOfManagementOrganizationName)) {
              _tmpManagementOrganizationName = null;
            } else {
              _tmpManagementOrganizationName = _cursor.getString(_cursorIndexOfManagementOrganizationName);
            }
            final Integer _tmpCommissioningYear;
            if (_cursor.isNull(_cursorIndexOfCommissioningYear)) {
              _tmpCommissioningYear = null;
            } else {
              _tmpCommissioningYear = _cursor.getInt(_cursorIndexOfCommissioningYear);
            }
            final String _tmpLifecyclePhase;
            if (_cursor.isNull(_cursorIndexOfLifecyclePhase)) {
              _tmpLifecyclePhase = null;
            } else {
              _tmpLifecyclePhase = _cursor.getString(_cursorIndexOfLifecyclePhase);
            }
            final Integer _tmpReconstructionYear;
            if (_cursor.isNull(_cursorIndexOfReconstructionYear)) {
              _tmpReconstructionYear = null;
            } else {
              _tmpReconstructionYear = _cursor.getInt(_cursorIndexOfReconstructionYear);
            }
            final Integer _tmpElevators;
            if (_cursor.isNull(_cursorIndexOfElevators)) {
              _tmpElevators = null;
            } else {
              _tmpElevators = _cursor.getInt(_cursorIndexOfElevators);
            }
            final Integer _tmpNonResidentialPremises;
            if (_cursor.isNull(_cursorIndexOfNonResidentialPremises)) {
              _tmpNonResidentialPremises = null;
            } else {
              _tmpNonResidentialPremises = _cursor.getInt(_cursorIndexOfNonResidentialPremises);
            }
            final Float _tmpTotalAreaOfResidentialPremises;
            if (_cursor.isNull(_cursorIndexOfTotalAreaOfResidentialPremises)) {
              _tmpTotalAreaOfResidentialPremises = null;
            } else {
              _tmpTotalAreaOfResidentialPremises = _cursor.getFloat(_cursorIndexOfTotalAreaOfResidentialPremises);
            }
            final Float _tmpTotalAreaOfNonResidentialPremises;
            if (_cursor.isNull(_cursorIndexOfTotalAreaOfNonResidentialPremises)) {
              _tmpTotalAreaOfNonResidentialPremises = null;
            } else {
              _tmpTotalAreaOfNonResidentialPremises = _cursor.getFloat(_cursorIndexOfTotalAreaOfNonResidentialPremises);
            }
            final String _tmpEmergencyStatus;
            if (_cursor.isNull(_cursorIndexOfEmergencyStatus)) {
              _tmpEmergencyStatus = null;
            } else {
              _tmpEmergencyStatus = _cursor.getString(_cursorIndexOfEmergencyStatus);
            }
            final Float _tmpWearPercent;
            if (_cursor.isNull(_cursorIndexOfWearPercent)) {
              _tmpWearPercent = null;
            } else {
              _tmpWearPercent = _cursor.getFloat(_cursorIndexOfWearPercent);
            }
            // The values are read in the same positional order as LocationInfo, and
            // LocationInfoChanges takes the same twenty arguments.
            _item_2 = new LocationInfoChanges(_tmpId,_tmpAvailability,_tmpFloors,_tmpEntrances,_tmpFlats,_tmpCondition,_tmpHouseType,_tmpOktmo,_tmpInternalWallMaterial,_tmpManagementOrganizationUrl,_tmpManagementOrganizationName,_tmpCommissioningYear,_tmpLifecyclePhase,_tmpReconstructionYear,_tmpElevators,_tmpNonResidentialPremises,_tmpTotalAreaOfResidentialPremises,_tmpTotalAreaOfNonResidentialPremises,_tmpEmergencyStatus,_tmpWearPercent);
            // put() overwrites any earlier value, so if several rows share one key, the last one
            // read remains in the map.
            _map.put(_tmpKey, _item_2);
          }
        }
      }
    } finally {
      // The cursor is closed even when mapping throws; the results live only in the map passed in.
      _cursor.close();
    }
  }

  // Delegates to insertLocations, so the same thread checks and single transaction apply.
  @Override
  public void insert(final LocationInfo... data) {
    insertLocations(data);
  }

  @Override
  public void delete(final LocationInfo... data) {
    // Passes __db and a lambda that calls handleMultiple on all given entities to
    // DaoSupport.inTransaction. Unlike the other write methods, the begin and commit steps are not
    // written out in this class.
    DaoSupport.inTransaction(__db, () -> __deletionAdapterOfLocationInfo.handleMultiple(data));
  }
}
