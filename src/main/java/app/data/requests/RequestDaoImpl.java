/*
 * Stores and reads Request rows and their RequestChanges counterparts in a RoomDatabase on behalf
 * of RequestDao. Writes go through entity adapters built once in the constructor. These bind
 * twenty request columns, plus a changes mask for RequestChanges, and use the converter fields to
 * turn nested values into text; two shared delete statements are reused between calls. Composite
 * reads gather parent keys from the cursor, rewind it, batch-load related rows through the load
 * helpers, then build one result per row. Multi-query reads run in a transaction, Flow queries
 * rerun on table changes and release their statement on finalize, and paging sources repeat the
 * relation load per page.
 */
package app.data.requests;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quadatro.core.data.model.ColumnStructure;
import com.quadatro.core.data.model.GeoPoint;
import com.quadatro.core.data.model.Request;
import com.quadatro.core.data.model.RequestChanges;
import com.quadatro.core.data.model.RequestExt;
import com.quadatro.core.data.model.RequestExtInv;
import com.quadatro.core.data.model.RequestStep;
import com.quadatro.core.data.model.RequestStepChanges;
import com.quadatro.core.data.model.RequestWithStepsExt;
import com.quadatro.core.data.offline.ChangesTrackingSet;
import com.quadatro.core.system.dialogs.DialogHelpersKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import availability.AvailabilityConverter;
import callbacks.OnBackPressedHelper;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import navigation.FragmentNavigation;
import app.helpers.AppUtils;
import app.helpers.ViewHelpers;
import strings.StringDecoder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RequestDaoImpl extends RequestDao {
  // Serves the address column in both directions. addressToText produces the String bound at
  // position 5 by every Request and RequestChanges binder, and textToAddress rebuilds the value
  // from that column in every reader. One instance is shared by all adapters and queries in this
  // class.
  public final com.facebook.appevents.ml.e addressConverter = new com.facebook.appevents.ml.e();

  // Serves the member column in both directions: memberToString supplies position 7 on every
  // write, and stringToMember rebuilds the value on every read of that column, including the
  // relation loaders.
  public final FragmentNavigation memberConverter = new FragmentNavigation();

  // Serves the categories column. categoriesToText supplies position 13 on write, and
  // textToCategories yields the ChangesTrackingSet stored on the rebuilt Request or
  // RequestChanges.
  public final com.facebook.appevents.ml.e categoriesConverter = new com.facebook.appevents.ml.e();

  // Serves the place column. placeToText supplies position 15 on write, and textToPlace yields the
  // GeoPoint.Geometry on read.
  public final kotlin.reflect.full.a_2 placeConverter = new kotlin.reflect.full.a_2();

  // Handles only the changes mask that RequestChanges and RequestStepChanges carry. maskToString
  // writes it as the last data column. stringToMask restores it through setChangesMask after the
  // object is constructed, because the mask is not a constructor argument.
  public final com.facebook.appevents.ml.JsonListConverter changesMaskConverter = new com.facebook.appevents.ml.JsonListConverter();

  // Used only by the step loaders, where stringToType turns the step type column into a
  // ColumnStructure.Type. The Request paths never touch it, although it shares its type with
  // memberConverter.
  public final FragmentNavigation typeConverter = new FragmentNavigation();

  // Used only by the step loaders to turn the options column into a List through stringToList. It
  // is a separate instance from changesMaskConverter even though both share a type.
  public final com.facebook.appevents.ml.JsonListConverter stringListConverter = new com.facebook.appevents.ml.JsonListConverter();

  // Used only by the step loaders, where stringToOperator turns the operator column into a
  // ColumnStructure.EditBooleanOperator.
  public final OnBackPressedHelper operatorConverter = new OnBackPressedHelper();

  // Used only by the step loaders to turn the edit-value column into a List. It is a separate
  // instance from idStringConverter although both share a type.
  public final AvailabilityConverter listConverter = new AvailabilityConverter();

  // Used only by the step loaders, where stringToIdString rebuilds the step member column as a
  // Request.IDString.
  public final AvailabilityConverter idStringConverter = new AvailabilityConverter();

  // The constructor receives this database once. Every adapter, shared statement, cursor query,
  // transaction, Flow and paging source in this class runs against it.
  public final RoomDatabase database;

  // Insert adapter for Request, used by insert. Its binding matches replaceRequestAdapter position
  // for position, so the two differ only in the SQL that each createQuery returns.
  public final EntityInsertionAdapter<Request> insertRequestAdapter;

  // Second Request insert adapter, used by insertRequests. Its binding is the same as
  // insertRequestAdapter's, but it has its own SQL.
  public final EntityInsertionAdapter<Request> replaceRequestAdapter;

  // Insert adapter for RequestChanges, used by insertChanges. It binds the twenty request columns
  // and adds the changes mask as a twenty-first.
  public final EntityInsertionAdapter<RequestChanges> insertChangesAdapter;

  // Update adapter for Request, used by update. It binds the twenty columns, then binds the id
  // again as the key of the row to change.
  public final EntityDeletionOrUpdateAdapter<Request> updateRequestAdapter;

  // Update adapter for RequestChanges, used by updateChanges. It binds twenty-one data columns,
  // then the id as the row key at position 22.
  public final EntityDeletionOrUpdateAdapter<RequestChanges> updateChangesAdapter;

  // Reusable one-argument delete, used by deleteByUuid. It is acquired and released around each
  // call instead of being compiled every time.
  public final SharedSQLiteStatement deleteRequestChangesStatement;

  // Reusable one-argument delete, used by deleteByParent. It follows the same acquire and release
  // discipline as deleteRequestChangesStatement.
  public final SharedSQLiteStatement deleteChangesStatement;

  // Only stores the database and builds the adapters and shared statements; nothing touches the
  // database yet. Each adapter and shared statement supplies its SQL through createQuery when it
  // is first used, so a fresh instance costs no query work.
  public RequestDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // Binds a Request for the plain insert path. Keep its positions in step with the other three
    // Request-shaped binders below, or rows will be written into the wrong columns.
    this.insertRequestAdapter = new EntityInsertionAdapter<Request>(__db) {
      @Override
      public String createQuery() {
        // The statement text comes from StringDecoder. Its placeholders must line up with the
        // twenty positions bound below, so adding or moving a column means changing both the SQL
        // and this binder.
        return StringDecoder.decode(-857089468984271L);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Request value) {
        // id is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(1, value.getId());
        // Nullable strings become SQL NULL rather than an empty string, so readers can tell an
        // absent value from a blank one; readers check isNull before getString for the same
        // reason.
        if (value.getLocalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalId());
        }

        if (value.getClazz() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClazz());
        }

        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }

        // The converter result goes to bindString without a null check, so addressToText must
        // return a non-null String for every input, including a null address.
        final String _tmp = addressConverter.addressToText(value.getAddress());
        stmt.bindString(5, _tmp);
        if (value.getMemberLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMemberLocalId());
        }

        // Same non-null requirement for memberToString, whose result fills position 7.
        final String _tmp_1 = memberConverter.memberToString(value.getMember());
        stmt.bindString(7, _tmp_1);
        // Nullable Long values such as createdAt are bound either as NULL or as the long value,
        // which keeps null distinct from zero.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCreatedAt());
        }

        // editable is a three-state Boolean. true becomes 1, false becomes 0 and null stays NULL,
        // so a later read can restore all three states; binding false for null would lose that
        // difference.
        final Integer _tmp_2;
        final Boolean _tmp_3 = value.getEditable();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }

        // description, credibility and priority follow the usual nullable pattern at positions 10,
        // 11 and 12.
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }

        if (value.getCredibility() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCredibility());
        }

        if (value.getPriority() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPriority());
        }

        // categoriesToText must also return a non-null String, since position 13 is bound with
        // bindString directly.
        final String _tmp_4 = categoriesConverter.categoriesToText(value.getCategories());
        stmt.bindString(13, _tmp_4);
        final Integer _tmp_5;
        // sameLocationAsMember uses the same mapping as editable: true to 1, false to 0 and null
        // to NULL.
        final Boolean _tmp_6 = value.getSameLocationAsMember();
        if (_tmp_6 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_6 ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }

        // placeToText fills position 15 and, like the other converters here, must not return null.
        final String _tmp_7 = placeConverter.placeToText(value.getPlace());
        stmt.bindString(15, _tmp_7);
        if (value.getFlat() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFlat());
        }

        // plannedToFinishedAt and taskId are nullable Longs at 17 and 18, bound as NULL when
        // absent.
        if (value.getPlannedToFinishedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPlannedToFinishedAt());
        }

        if (value.getTaskId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getTaskId());
        }

        // toExecute and toCreated are primitive booleans, so they are always 0 or 1 and never
        // NULL. The readers rely on this by reading them with getInt and no isNull check.
        final int _tmp_8 = value.getToExecute() ? 1 : 0;
        stmt.bindLong(19, _tmp_8);
        final int _tmp_9 = value.getToCreated() ? 1 : 0;
        stmt.bindLong(20, _tmp_9);
      }
    };
    // Binds exactly like insertRequestAdapter. Any difference in behaviour between the two comes
    // only from the SQL their createQuery methods return.
    this.replaceRequestAdapter = new EntityInsertionAdapter<Request>(__db) {
      @Override
      public String createQuery() {
        // This SQL must expose the same twenty placeholders in the same order as the binder below.
        return StringDecoder.decode(-865125352795087L);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Request value) {
        stmt.bindLong(1, value.getId());
        if (value.getLocalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalId());
        }

        if (value.getClazz() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClazz());
        }

        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }

        final String _tmp = addressConverter.addressToText(value.getAddress());
        stmt.bindString(5, _tmp);
        if (value.getMemberLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMemberLocalId());
        }

        final String _tmp_1 = memberConverter.memberToString(value.getMember());
        stmt.bindString(7, _tmp_1);
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCreatedAt());
        }

        final Integer _tmp_2;
        final Boolean _tmp_3 = value.getEditable();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }

        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }

        if (value.getCredibility() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCredibility());
        }

        if (value.getPriority() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPriority());
        }

        final String _tmp_4 = categoriesConverter.categoriesToText(value.getCategories());
        stmt.bindString(13, _tmp_4);
        final Integer _tmp_5;
        final Boolean _tmp_6 = value.getSameLocationAsMember();
        if (_tmp_6 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_6 ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }

        final String _tmp_7 = placeConverter.placeToText(value.getPlace());
        stmt.bindString(15, _tmp_7);
        if (value.getFlat() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFlat());
        }

        if (value.getPlannedToFinishedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPlannedToFinishedAt());
        }

        if (value.getTaskId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getTaskId());
        }

        final int _tmp_8 = value.getToExecute() ? 1 : 0;
        stmt.bindLong(19, _tmp_8);
        final int _tmp_9 = value.getToCreated() ? 1 : 0;
        stmt.bindLong(20, _tmp_9);
      }
    };
    // Insert binder for RequestChanges, which carries every Request column plus a changes mask.
    this.insertChangesAdapter = new EntityInsertionAdapter<RequestChanges>(__db) {
      @Override
      public String createQuery() {
        // Its SQL must take twenty-one placeholders, one more than the Request inserts, for the
        // mask.
        return StringDecoder.decode(-868144714804175L);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestChanges value) {
        stmt.bindLong(1, value.getId());
        if (value.getLocalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalId());
        }

        if (value.getClazz() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClazz());
        }

        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }

        final String _tmp = addressConverter.addressToText(value.getAddress());
        stmt.bindString(5, _tmp);
        if (value.getMemberLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMemberLocalId());
        }

        final String _tmp_1 = memberConverter.memberToString(value.getMember());
        stmt.bindString(7, _tmp_1);
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCreatedAt());
        }

        final Integer _tmp_2;
        final Boolean _tmp_3 = value.getEditable();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }

        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }

        if (value.getCredibility() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCredibility());
        }

        if (value.getPriority() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPriority());
        }

        final String _tmp_4 = categoriesConverter.categoriesToText(value.getCategories());
        stmt.bindString(13, _tmp_4);
        final Integer _tmp_5;
        final Boolean _tmp_6 = value.getSameLocationAsMember();
        if (_tmp_6 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_6 ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }

        final String _tmp_7 = placeConverter.placeToText(value.getPlace());
        stmt.bindString(15, _tmp_7);
        if (value.getFlat() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFlat());
        }

        if (value.getPlannedToFinishedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPlannedToFinishedAt());
        }

        if (value.getTaskId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getTaskId());
        }

        final int _tmp_8 = value.getToExecute() ? 1 : 0;
        stmt.bindLong(19, _tmp_8);
        final int _tmp_9 = value.getToCreated() ? 1 : 0;
        stmt.bindLong(20, _tmp_9);
        // maskToString feeds position 21 and, like the other converters, has to return a non-null
        // String for bindString.
        final String _tmp_10 = changesMaskConverter.maskToString(value.getChangesMask());
        stmt.bindString(21, _tmp_10);
      }
    };
    new AtomicBoolean(false);
    // Updates Request rows in place. The update path calls handleMultiple, which runs this binder
    // once for each entity.
    this.updateRequestAdapter = new EntityDeletionOrUpdateAdapter<Request>(__db) {
      @Override
      public String createQuery() {
        // Its SQL must take twenty-one arguments: twenty column values followed by the key.
        return StringDecoder.decode(-869768212442063L);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Request value) {
        stmt.bindLong(1, value.getId());
        if (value.getLocalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalId());
        }

        if (value.getClazz() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClazz());
        }

        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }

        final String _tmp = addressConverter.addressToText(value.getAddress());
        stmt.bindString(5, _tmp);
        if (value.getMemberLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMemberLocalId());
        }

        final String _tmp_1 = memberConverter.memberToString(value.getMember());
        stmt.bindString(7, _tmp_1);
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCreatedAt());
        }

        final Integer _tmp_2;
        final Boolean _tmp_3 = value.getEditable();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }

        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }

        if (value.getCredibility() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCredibility());
        }

        if (value.getPriority() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPriority());
        }

        final String _tmp_4 = categoriesConverter.categoriesToText(value.getCategories());
        stmt.bindString(13, _tmp_4);
        final Integer _tmp_5;
        final Boolean _tmp_6 = value.getSameLocationAsMember();
        if (_tmp_6 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_6 ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }

        final String _tmp_7 = placeConverter.placeToText(value.getPlace());
        stmt.bindString(15, _tmp_7);
        if (value.getFlat() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFlat());
        }

        if (value.getPlannedToFinishedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPlannedToFinishedAt());
        }

        if (value.getTaskId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getTaskId());
        }

        final int _tmp_8 = value.getToExecute() ? 1 : 0;
        stmt.bindLong(19, _tmp_8);
        final int _tmp_9 = value.getToCreated() ? 1 : 0;
        stmt.bindLong(20, _tmp_9);
        // The trailing key equals the id bound at position 1, so the row is found by the entity's
        // own id. Changing an id therefore cannot be done through this adapter.
        stmt.bindLong(21, value.getId());
      }
    };
    // Updates RequestChanges rows in place. It binds one position more than updateRequestAdapter
    // because of the mask.
    this.updateChangesAdapter = new EntityDeletionOrUpdateAdapter<RequestChanges>(__db) {
      @Override
      public String createQuery() {
        // Its SQL must take twenty-two arguments: twenty-one values, the mask included, then the
        // key.
        return StringDecoder.decode(-871305810734031L);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestChanges value) {
        stmt.bindLong(1, value.getId());
        if (value.getLocalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalId());
        }

        if (value.getClazz() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClazz());
        }

        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }

        final String _tmp = addressConverter.addressToText(value.getAddress());
        stmt.bindString(5, _tmp);
        if (value.getMemberLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMemberLocalId());
        }

        final String _tmp_1 = memberConverter.memberToString(value.getMember());
        stmt.bindString(7, _tmp_1);
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCreatedAt());
        }

        final Integer _tmp_2;
        final Boolean _tmp_3 = value.getEditable();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }

        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }

        if (value.getCredibility() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getCredibility());
        }

        if (value.getPriority() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPriority());
        }

        final String _tmp_4 = categoriesConverter.categoriesToText(value.getCategories());
        stmt.bindString(13, _tmp_4);
        final Integer _tmp_5;
        final Boolean _tmp_6 = value.getSameLocationAsMember();
        if (_tmp_6 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_6 ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_5);
        }

        final String _tmp_7 = placeConverter.placeToText(value.getPlace());
        stmt.bindString(15, _tmp_7);
        if (value.getFlat() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFlat());
        }

        if (value.getPlannedToFinishedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPlannedToFinishedAt());
        }

        if (value.getTaskId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getTaskId());
        }

        final int _tmp_8 = value.getToExecute() ? 1 : 0;
        stmt.bindLong(19, _tmp_8);
        final int _tmp_9 = value.getToCreated() ? 1 : 0;
        stmt.bindLong(20, _tmp_9);
        final String _tmp_10 = changesMaskConverter.maskToString(value.getChangesMask());
        stmt.bindString(21, _tmp_10);
        // Key of the row to update, equal to the id bound first.
        stmt.bindLong(22, value.getId());
      }
    };
    // Shared delete used by deleteByUuid. It is compiled once and reused, and its one argument is
    // bound by the caller before each run.
    this.deleteRequestChangesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode(-872955078175695L);
        // This returned string is the SQL the shared statement runs. It takes a single
        // placeholder, which deleteByUuid fills at position 1.
        return StringDecoder.decode(-873152646671311L);
      }
    };
    // Shared delete used by deleteByParent, with the same one-placeholder shape as
    // deleteRequestChangesStatement.
    this.deleteChangesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode(-873350215166927L);
        // This returned string is the SQL the shared statement runs. deleteByParent fills its one
        // placeholder at position 1.
        return StringDecoder.decode(-873513423924175L);
      }
    };
  }

  // Fills a String-keyed map with RequestChanges for the readers that match changes by localId.
  // Callers put each wanted key with a null value. Afterwards each key whose row exists holds a
  // RequestChanges, and the rest stay null. Used by pagingWithSteps, observeWithSteps and
  // pagingWithStepsFiltered.
  public final void loadChanges(ArrayMap<String, RequestChanges> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Nothing to load. Returning here also avoids running an IN list with no placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are split into chunks of 999 so that no single statement binds more arguments
    // than SQLite's traditional host-parameter limit. For 2100 keys this runs three queries: 999
    // keys, 999 keys and 102 keys.
    if (_map.size() > 999) {
      ArrayMap<String, RequestChanges> _tmpInnerMap = new ArrayMap<String, RequestChanges>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        final String _tmpKey = _map.keyAt(_mapIndex);
        // Only the key is copied. The chunk's values start null and are filled by the recursive
        // call.
        _tmpInnerMap.put(_tmpKey, null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // A full chunk holds exactly 999 keys, so the recursive call takes the single-query path
          // below rather than splitting again.
          loadChanges(_tmpInnerMap);
          // Copies the chunk's results back into the caller's map, replacing the null placeholders
          // for the keys that were found.
          _map.putAll((java.util.Map<String, RequestChanges>) _tmpInnerMap);
          // Starts a fresh chunk so keys already queried are not sent again.
          _tmpInnerMap = new ArrayMap<String, RequestChanges>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk, for example the final 102 keys in the 2100-key case. It is
      // skipped when the size is an exact multiple of 999.
      if (_tmpIndex > 0) {
        loadChanges(_tmpInnerMap);
        _map.putAll((java.util.Map<String, RequestChanges>) _tmpInnerMap);
      }
      // Returns after chunking. The single-query path below is only for 999 keys or fewer.
      return;
    }
    // Builds the statement text from a fixed SQL head and one placeholder per key.
    // DialogHelpersKt.buildQuery then completes the text that is passed to acquire.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode(-889705450630095L));
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _sql = DialogHelpersKt.buildQuery(-890985350884303L, _stringBuilder);
    // The query has no other parameters, so the argument count is simply the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order, starting at 1. A null key is bound as NULL, because
    // bindString would not accept null.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // This helper opens no transaction of its own. Whether the changes match the parent rows
    // already read depends on the caller's transaction.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // The join-key column is found by name. If the result lacks it, the method returns with
      // every value still null instead of throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-890993940818895L));
      if (_itemKeyIndex == -1) {
        return;
      }
      // Data columns are read by fixed position, 0 to 20. The relation SQL must therefore select
      // id first and changesMask last, in exactly the order the RequestChanges binder uses.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfLocalId = 1;
      final int _cursorIndexOfClazz = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfAddress = 4;
      final int _cursorIndexOfMemberLocalId = 5;
      final int _cursorIndexOfMember = 6;
      final int _cursorIndexOfCreatedAt = 7;
      final int _cursorIndexOfEditable = 8;
      final int _cursorIndexOfDescription = 9;
      final int _cursorIndexOfCredibility = 10;
      final int _cursorIndexOfPriority = 11;
      final int _cursorIndexOfCategories = 12;
      final int _cursorIndexOfSameLocationAsMember = 13;
      final int _cursorIndexOfPlace = 14;
      final int _cursorIndexOfFlat = 15;
      final int _cursorIndexOfPlannedToFinishedAt = 16;
      final int _cursorIndexOfTaskId = 17;
      final int _cursorIndexOfToExecute = 18;
      final int _cursorIndexOfToCreated = 19;
      final int _cursorIndexOfChangesMask = 20;
      while (_cursor.moveToNext()) {
        // This row's key value decides which map entry receives the object built below.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows for keys nobody asked for are skipped. If two rows share a key, the later one
        // overwrites the earlier.
        if (_map.containsKey(_tmpKey)) {
          final RequestChanges _item_1;
          final long _tmpId;
          // id is primitive and read without a NULL check.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpLocalId;
          // String columns are read as null when the column is SQL NULL, so absent values survive
          // the round trip.
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
          }
          final String _tmpClazz;
          if (_cursor.isNull(_cursorIndexOfClazz)) {
            _tmpClazz = null;
          } else {
            _tmpClazz = _cursor.getString(_cursorIndexOfClazz);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAddress);
          }
          final Request.RequestAddress _tmpAddress;
          // textToAddress is called even for a NULL column, with null as its input. What it
          // returns in that case is up to the converter.
          _tmpAddress = addressConverter.textToAddress(_tmp);
          final String _tmpMemberLocalId;
          if (_cursor.isNull(_cursorIndexOfMemberLocalId)) {
            _tmpMemberLocalId = null;
          } else {
            _tmpMemberLocalId = _cursor.getString(_cursorIndexOfMemberLocalId);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMember)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMember);
          }
          final Request.Member _tmpMember;
          _tmpMember = memberConverter.stringToMember(_tmp_1);
          final Long _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final Boolean _tmpEditable;
          final Integer _tmp_2;
          // Reverse of the three-state write: NULL gives null, 0 gives false, and any other
          // integer, for example 2, gives true.
          if (_cursor.isNull(_cursorIndexOfEditable)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfEditable);
          }
          _tmpEditable = _tmp_2 == null ? null : _tmp_2 != 0;
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final Long _tmpCredibility;
          if (_cursor.isNull(_cursorIndexOfCredibility)) {
            _tmpCredibility = null;
          } else {
            _tmpCredibility = _cursor.getLong(_cursorIndexOfCredibility);
          }
          final String _tmpPriority;
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmpPriority = null;
          } else {
            _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
          }
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCategories)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
          }
          final ChangesTrackingSet _tmpCategories;
          // The categories text becomes a ChangesTrackingSet through the same converter the
          // binders use.
          _tmpCategories = categoriesConverter.textToCategories(_tmp_3);
          final Boolean _tmpSameLocationAsMember;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfSameLocationAsMember)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfSameLocationAsMember);
          }
          _tmpSameLocationAsMember = _tmp_4 == null ? null : _tmp_4 != 0;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfPlace)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfPlace);
          }
          final GeoPoint.Geometry _tmpPlace;
          _tmpPlace = placeConverter.textToPlace(_tmp_5);
          final String _tmpFlat;
          if (_cursor.isNull(_cursorIndexOfFlat)) {
            _tmpFlat = null;
          } else {
            _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
          }
          final Long _tmpPlannedToFinishedAt;
          if (_cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) {
            _tmpPlannedToFinishedAt = null;
          } else {
            _tmpPlannedToFinishedAt = _cursor.getLong(_cursorIndexOfPlannedToFinishedAt);
          }
          final Long _tmpTaskId;
          if (_cursor.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
          }
          final boolean _tmpToExecute;
          final int _tmp_6;
          // Primitive flags are read without a NULL check, relying on the binders never writing
          // NULL for them.
          _tmp_6 = _cursor.getInt(_cursorIndexOfToExecute);
          _tmpToExecute = _tmp_6 != 0;
          final boolean _tmpToCreated;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfToCreated);
          _tmpToCreated = _tmp_7 != 0;
          // Built from the twenty request columns. The mask is not a constructor argument, so it
          // is set just after.
          _item_1 = new RequestChanges(_tmpId,_tmpLocalId,_tmpClazz,_tmpName,_tmpAddress,_tmpMemberLocalId,_tmpMember,_tmpCreatedAt,_tmpEditable,_tmpDescription,_tmpCredibility,_tmpPriority,_tmpCategories,_tmpSameLocationAsMember,_tmpPlace,_tmpFlat,_tmpPlannedToFinishedAt,_tmpTaskId,_tmpToExecute,_tmpToCreated);
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfChangesMask)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfChangesMask);
          }
          // Restores the mask from column 20 through setChangesMask.
          _item_1.setChangesMask(changesMaskConverter.stringToMask(_tmp_8));
          // Replaces the caller's null placeholder under this key.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed in finally, so an exception while mapping a row does not leak it.
      _cursor.close();
    }
  }

  // Appends RequestStep rows to per-key lists keyed by String. Callers must store an ArrayList,
  // not null, for every key they want filled; rows whose key has no list are dropped. Unlike
  // loadChanges, one key may collect any number of rows, so this suits one-to-many relations.
  public final void loadSteps(ArrayMap<String, ArrayList<RequestStep>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set means no query runs and no list changes.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Uses the same 999-key chunking as loadChanges. Each chunk holds the caller's own list
    // objects, so steps appended during the recursive call land directly in the caller's lists and
    // nothing has to be merged back. 1500 keys become chunks of 999 and 501.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<RequestStep>> _tmpInnerMap = new ArrayMap<String, ArrayList<RequestStep>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        final String _tmpKey = _map.keyAt(_mapIndex);
        // Passes the caller's list itself rather than null. Because the list is shared, no merge
        // step is needed afterwards.
        _tmpInnerMap.put(_tmpKey, _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          // Recursion on a full chunk appends straight into the shared lists.
          loadSteps(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<RequestStep>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadSteps(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Fixed SQL head for the steps relation. One placeholder per key follows, then buildQuery
    // completes the text.
    _stringBuilder.append(StringDecoder.decode(-891028300557263L));
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _sql = DialogHelpersKt.buildQuery(-891921653754831L, _stringBuilder);
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order; a null key is bound as NULL.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No transaction is opened here either; the caller's decides consistency with the parent rows.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // The join key is located by name. When it is absent, the method returns and every list
      // stays as it was, usually empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-891930243689423L));
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 12 must match the relation SQL's column order for a step: id, clazz,
      // memberId, position, type, name, options, operator, editValue, required, researchable,
      // member, value.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfClazz = 1;
      final int _cursorIndexOfMemberId = 2;
      final int _cursorIndexOfPosition = 3;
      final int _cursorIndexOfType = 4;
      final int _cursorIndexOfName = 5;
      final int _cursorIndexOfOptions = 6;
      final int _cursorIndexOfOperator = 7;
      final int _cursorIndexOfEditValue = 8;
      final int _cursorIndexOfRequired = 9;
      final int _cursorIndexOfResearchable = 10;
      final int _cursorIndexOfMember = 11;
      final int _cursorIndexOfValue = 12;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // A key with no list in the map was not requested, so its row is skipped.
        ArrayList<RequestStep> _tmpPojoList = _map.get(_tmpKey);
        if (_tmpPojoList != null) {
          final RequestStep _item_1;
          final String _tmpId;
          // Unlike a Request id, a step id is a nullable String.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpClazz;
          if (_cursor.isNull(_cursorIndexOfClazz)) {
            _tmpClazz = null;
          } else {
            _tmpClazz = _cursor.getString(_cursorIndexOfClazz);
          }
          final String _tmpMemberId;
          if (_cursor.isNull(_cursorIndexOfMemberId)) {
            _tmpMemberId = null;
          } else {
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
          }
          final long _tmpPosition;
          // position is a primitive long and is read without a NULL check.
          _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          final ColumnStructure.Type _tmpType;
          // The step-only converters start here. Type, options, operator, edit value and member
          // each go through their own field.
          _tmpType = typeConverter.stringToType(_tmp);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfOptions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfOptions);
          }
          final List _tmpOptions;
          _tmpOptions = stringListConverter.stringToList(_tmp_1);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfOperator)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfOperator);
          }
          final ColumnStructure.EditBooleanOperator _tmpOperator;
          _tmpOperator = operatorConverter.stringToOperator(_tmp_2);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfEditValue)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfEditValue);
          }
          final List _tmpEditValue;
          _tmpEditValue = listConverter.stringToList(_tmp_3);
          final boolean _tmpRequired;
          final int _tmp_4;
          // required and researchable are stored as integers, and any non-zero value reads as
          // true.
          _tmp_4 = _cursor.getInt(_cursorIndexOfRequired);
          _tmpRequired = _tmp_4 != 0;
          final boolean _tmpResearchable;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfResearchable);
          _tmpResearchable = _tmp_5 != 0;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfMember)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfMember);
          }
          final Request.IDString _tmpMember;
          _tmpMember = idStringConverter.stringToIdString(_tmp_6);
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          // Plain steps take thirteen constructor arguments and have no changes mask.
          _item_1 = new RequestStep(_tmpId,_tmpClazz,_tmpMemberId,_tmpPosition,_tmpType,_tmpName,_tmpOptions,_tmpOperator,_tmpEditValue,_tmpRequired,_tmpResearchable,_tmpMember,_tmpValue);
          // Appended in cursor order, so each list keeps whatever row order the relation SQL
          // returns.
          _tmpPojoList.add(_item_1);
        }
      }
    } finally {
      // Closed in finally whether mapping finished or threw.
      _cursor.close();
    }
  }

  // Does for RequestStepChanges what loadSteps does for steps. Callers pre-seed one list per key,
  // matching rows are appended, and each object's changes mask is restored after construction.
  public final void loadStepChanges(ArrayMap<String, ArrayList<RequestStepChanges>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Uses the same pass-through chunking as loadSteps, where the shared lists remove any need to
    // merge results back.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<RequestStepChanges>> _tmpInnerMap = new ArrayMap<String, ArrayList<RequestStepChanges>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        final String _tmpKey = _map.keyAt(_mapIndex);
        // The caller's list is handed to the chunk unchanged.
        _tmpInnerMap.put(_tmpKey, _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadStepChanges(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<RequestStepChanges>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadStepChanges(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Fixed SQL head for the step-changes relation, completed by placeholders and buildQuery.
    _stringBuilder.append(StringDecoder.decode(-891994668198863L));
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _sql = DialogHelpersKt.buildQuery(-892982510676943L, _stringBuilder);
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding order follows the key set; null keys are bound as NULL.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // If the join-key column is missing, the method returns and leaves the caller's lists
      // untouched.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-892991100611535L));
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 12 mirror loadSteps, and position 13 holds the changes mask. This relation
      // SQL must therefore select one column more, in that order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfClazz = 1;
      final int _cursorIndexOfMemberId = 2;
      final int _cursorIndexOfPosition = 3;
      final int _cursorIndexOfType = 4;
      final int _cursorIndexOfName = 5;
      final int _cursorIndexOfOptions = 6;
      final int _cursorIndexOfOperator = 7;
      final int _cursorIndexOfEditValue = 8;
      final int _cursorIndexOfRequired = 9;
      final int _cursorIndexOfResearchable = 10;
      final int _cursorIndexOfMember = 11;
      final int _cursorIndexOfValue = 12;
      final int _cursorIndexOfChangesMask = 13;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows for keys without a pre-seeded list are ignored.
        ArrayList<RequestStepChanges> _tmpPojoList = _map.get(_tmpKey);
        if (_tmpPojoList != null) {
          final RequestStepChanges _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpClazz;
          if (_cursor.isNull(_cursorIndexOfClazz)) {
            _tmpClazz = null;
          } else {
            _tmpClazz = _cursor.getString(_cursorIndexOfClazz);
          }
          final String _tmpMemberId;
          if (_cursor.isNull(_cursorIndexOfMemberId)) {
            _tmpMemberId = null;
          } else {
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
          }
          final long _tmpPosition;
          _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          final ColumnStructure.Type _tmpType;
          _tmpType = typeConverter.stringToType(_tmp);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfOptions)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfOptions);
          }
          final List _tmpOptions;
          _tmpOptions = stringListConverter.stringToList(_tmp_1);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfOperator)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfOperator);
          }
          final ColumnStructure.EditBooleanOperator _tmpOperator;
          _tmpOperator = operatorConverter.stringToOperator(_tmp_2);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfEditValue)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfEditValue);
          }
          final List _tmpEditValue;
          _tmpEditValue = listConverter.stringToList(_tmp_3);
          final boolean _tmpRequired;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfRequired);
          _tmpRequired = _tmp_4 != 0;
          final boolean _tmpResearchable;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfResearchable);
          _tmpResearchable = _tmp_5 != 0;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfMember)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfMember);
          }
          final Request.IDString _tmpMember;
          _tmpMember = idStringConverter.stringToIdString(_tmp_6);
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          // Built with the same thirteen values as a RequestStep. Its mask is set separately
          // below.
          _item_1 = new RequestStepChanges(_tmpId,_tmpClazz,_tmpMemberId,_tmpPosition,_tmpType,_tmpName,_tmpOptions,_tmpOperator,_tmpEditValue,_tmpRequired,_tmpResearchable,_tmpMember,_tmpValue);
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfChangesMask)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfChangesMask);
          }
          // Restores the step-level mask from column 13.
          _item_1.setChangesMask(changesMaskConverter.stringToMask(_tmp_7));
          // Rows for the same key accumulate in cursor order.
          _tmpPojoList.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Deletes by one String value using the shared statement, inside its own transaction. Deleting
  // zero rows is not treated as an error.
  @Override
  public void deleteByUuid(String id) {
    // Refuses to run when called from inside a suspending Room transaction, because this method
    // blocks.
    this.database.assertNotSuspendingTransaction();
    // Borrows the compiled shared statement. It must be handed back through release, which the
    // finally block does.
    final SupportSQLiteStatement _stmt = deleteRequestChangesStatement.acquire();
    // A null id is bound as NULL instead of being rejected by bindString.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    this.database.beginTransaction();
    try {
      // The affected-row count is ignored.
      _stmt.executeUpdateDelete();
      // Marks success. endTransaction in finally then commits, or rolls back if the delete threw
      // before reaching this line.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // The statement is returned for reuse even when the delete failed.
      deleteRequestChangesStatement.release(_stmt);
    }
  }

  // Inserts all given requests with insertRequestAdapter in one transaction, so a failure on any
  // element rolls back the whole batch.
  @Override
  public void insert(Request... os) {
    Request[] requests = (Request[]) os;
    // This is a blocking call and must not run inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Runs the adapter's SQL once per array element, in array order. An empty array just commits
      // an empty transaction.
      this.insertRequestAdapter.insert(requests);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Updates each given request by its id, all in one transaction.
  @Override
  public void update(Request... os) {
    Request[] requests = (Request[]) os;
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handleMultiple returns the number of rows changed, which this method discards. A request
      // whose id matches no row changes nothing and raises no error.
      this.updateRequestAdapter.handleMultiple(requests);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Returns a Flow of one String column for the given ids. The statement is built once per call
  // and rerun whenever the watched table changes.
  @Override
  public Flow<List<String>> observeStatusesByIds(List<Long> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // Fixed SQL head, followed by one placeholder per id.
    _stringBuilder.append(StringDecoder.decode(-878650204810191L));
    // The size of ids fixes the placeholder count for the whole life of the Flow. A different id
    // list needs a new call.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _sql = DialogHelpersKt.buildQuery(-878830593436623L, _stringBuilder);
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order, and null elements become NULL.
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // createFlow reruns the Callable whenever the single table named in the array changes. The
    // true flag marks the work as transactional.
    return CoroutinesRoom.createFlow(database, true, new String[]{StringDecoder.decode(-878839183371215L)}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // The read also opens an explicit transaction inside the Callable and commits it after the
        // rows are copied.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
          try {
            // The list is sized from the row count. Each row adds its first column, or null when
            // that column is NULL.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final String _item_1;
              if (_cursor.isNull(0)) {
                _item_1 = null;
              } else {
                _item_1 = _cursor.getString(0);
              }
              _result.add(_item_1);
            }
            // Success is marked only after every row is copied, just before returning.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor closes after each run, but the statement stays open for the next run.
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      // The statement is released only when the Callable is finalized, because every rerun of the
      // Flow reuses the same bound statement. Releasing it after the first run would break later
      // emissions.
      @Override
      public void finalize() {
        _stmt.release();
      }
    });
  }

  // Loads every row of the query as a RequestExt: the Request from the main columns plus the
  // RequestChanges found by the same id. Two queries run, the main one and loadChangesById, inside
  // one transaction so both read the same data.
  @Override
  public List<RequestExt> getAllExt() {
    // Query with zero arguments.
    final RoomSQLiteQuery _stmt = AppUtils.createQuery(-886059023395791L, -886239412022223L, 0);
    // Blocking read; it must not be called from inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    // This transaction spans both the main query and the relation load started from within it.
    this.database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
      try {
        // Columns are looked up by name. getColumnIndexOrThrow fails at once when one is missing,
        // instead of building partial objects.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-886419800648655L));
        final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-886432685550543L));
        final int _cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-886467045288911L));
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-886492815092687L));
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-886514289929167L));
        final int _cursorIndexOfMemberLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-886548649667535L));
        final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-886608779209679L));
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-886638843980751L));
        final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-886681793653711L));
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-886720448359375L));
        final int _cursorIndexOfCredibility = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-886771987966927L));
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-886823527574479L));
        final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-886862182280143L));
        final int _cursorIndexOfSameLocationAsMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-886909426920399L));
        final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-886999621233615L));
        final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-887025391037391L));
        final int _cursorIndexOfPlannedToFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-887046865873871L));
        final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-887132765219791L));
        final int _cursorIndexOfToExecute = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-887162829990863L));
        final int _cursorIndexOfToCreated = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-887205779663823L));
        // First pass: collect the distinct ids as keys with null values. Duplicates collapse, so
        // rows with ids 5, 5 and 9 give two keys, and the relation query binds two arguments.
        final LongSparseArray<RequestChanges> _collectionChanges = new LongSparseArray<RequestChanges>(10);
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          _collectionChanges.put(_tmpKey, null);
        }
        // Rewinds to before the first row so the second pass starts from the top. Without it the
        // building loop would see no rows.
        _cursor.moveToPosition(-1);
        // Fills each id with its RequestChanges, or leaves it null when none exists.
        loadChangesById(_collectionChanges);
        // The result is sized from the row count, with one RequestExt per cursor row.
        final List<RequestExt> _result = new ArrayList<RequestExt>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final RequestExt _item;
          final Request _tmpRequest;
          // A row whose twenty request columns are all NULL yields a null request rather than an
          // object full of nulls. The RequestExt is still created and added.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfClazz) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfMemberLocalId) && _cursor.isNull(_cursorIndexOfMember) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfEditable) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCredibility) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfCategories) && _cursor.isNull(_cursorIndexOfSameLocationAsMember) && _cursor.isNull(_cursorIndexOfPlace) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfPlannedToFinishedAt) && _cursor.isNull(_cursorIndexOfTaskId) && _cursor.isNull(_cursorIndexOfToExecute) && _cursor.isNull(_cursorIndexOfToCreated)) {
            _tmpRequest = null;
          } else {
            final long _tmpId;
            // Otherwise id is read as a primitive, as in the binders.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpClazz;
            if (_cursor.isNull(_cursorIndexOfClazz)) {
              _tmpClazz = null;
            } else {
              _tmpClazz = _cursor.getString(_cursorIndexOfClazz);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAddress);
            }
            final Request.RequestAddress _tmpAddress;
            _tmpAddress = addressConverter.textToAddress(_tmp);
            final String _tmpMemberLocalId;
            if (_cursor.isNull(_cursorIndexOfMemberLocalId)) {
              _tmpMemberLocalId = null;
            } else {
              _tmpMemberLocalId = _cursor.getString(_cursorIndexOfMemberLocalId);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMember);
            }
            final Request.Member _tmpMember;
            _tmpMember = memberConverter.stringToMember(_tmp_1);
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Boolean _tmpEditable;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEditable)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfEditable);
            }
            // Three-state editable: NULL gives null, 0 gives false, anything else gives true.
            _tmpEditable = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpCredibility;
            if (_cursor.isNull(_cursorIndexOfCredibility)) {
              _tmpCredibility = null;
            } else {
              _tmpCredibility = _cursor.getLong(_cursorIndexOfCredibility);
            }
            final String _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
            }
            final ChangesTrackingSet _tmpCategories;
            _tmpCategories = categoriesConverter.textToCategories(_tmp_3);
            final Boolean _tmpSameLocationAsMember;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSameLocationAsMember)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfSameLocationAsMember);
            }
            _tmpSameLocationAsMember = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPlace)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPlace);
            }
            final GeoPoint.Geometry _tmpPlace;
            _tmpPlace = placeConverter.textToPlace(_tmp_5);
            final String _tmpFlat;
            if (_cursor.isNull(_cursorIndexOfFlat)) {
              _tmpFlat = null;
            } else {
              _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
            }
            final Long _tmpPlannedToFinishedAt;
            if (_cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) {
              _tmpPlannedToFinishedAt = null;
            } else {
              _tmpPlannedToFinishedAt = _cursor.getLong(_cursorIndexOfPlannedToFinishedAt);
            }
            final Long _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            }
            final boolean _tmpToExecute;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfToExecute);
            _tmpToExecute = _tmp_6 != 0;
            final boolean _tmpToCreated;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfToCreated);
            _tmpToCreated = _tmp_7 != 0;
            // Constructor argument order mirrors binder positions 1 to 20.
            _tmpRequest = new Request(_tmpId,_tmpLocalId,_tmpClazz,_tmpName,_tmpAddress,_tmpMemberLocalId,_tmpMember,_tmpCreatedAt,_tmpEditable,_tmpDescription,_tmpCredibility,_tmpPriority,_tmpCategories,_tmpSameLocationAsMember,_tmpPlace,_tmpFlat,_tmpPlannedToFinishedAt,_tmpTaskId,_tmpToExecute,_tmpToCreated);
          }
          final RequestChanges _tmpChanges;
          final long _tmpKey_1;
          // Changes are matched by this row's id. An id with no changes row gets null.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpChanges = _collectionChanges.get(_tmpKey_1);
          // request is set as a public field, while changes goes through its setter.
          _item = new RequestExt();
          _item.request = _tmpRequest;
          _item.setChanges(_tmpChanges);
          _result.add(_item);
        }
        // Reached only after every row is built, so a mapping failure rolls the read transaction
        // back.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor and statement are both released here because this query runs once, unlike the
        // Flow queries.
        _cursor.close();
        _stmt.release();
      }
    } finally {
      // Runs after the cursor is closed, and commits only if setTransactionSuccessful was reached.
      this.database.endTransaction();
    }
  }

  // Suspending lookup of one RequestExt by localId. The Object return and trailing Continuation
  // are the Java shape of a suspend call: the value is either the result or the coroutine
  // suspension marker. The result is null when no row matches.
  @Override
  public Object getExtById(long localId, Continuation<? super RequestExt> p1) {
    // Built with localId as its single argument.
    final RoomSQLiteQuery _stmt = ViewHelpers.createQueryWithValues(-879904335260623L, -880054659115983L, 1, 1, localId);
    // Handed to CoroutinesRoom.execute together with the Callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The true flag runs the Callable as a transaction. Together with the explicit begin below,
    // the main query and the relation load see one snapshot.
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<RequestExt>() {
      @Override
      public RequestExt call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864296424106959L));
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864309309008847L));
            final int _cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864343668747215L));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864369438550991L));
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864390913387471L));
            final int _cursorIndexOfMemberLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864425273125839L));
            final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864485402667983L));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864515467439055L));
            final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864558417112015L));
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864597071817679L));
            final int _cursorIndexOfCredibility = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864648611425231L));
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864700151032783L));
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864738805738447L));
            final int _cursorIndexOfSameLocationAsMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864786050378703L));
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864876244691919L));
            final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864902014495695L));
            final int _cursorIndexOfPlannedToFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864923489332175L));
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-865009388678095L));
            final int _cursorIndexOfToExecute = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-865039453449167L));
            final int _cursorIndexOfToCreated = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-865082403122127L));
            // Relation keys are gathered from every row even though only the first row becomes the
            // result.
            final LongSparseArray<RequestChanges> _collectionChanges = new LongSparseArray<RequestChanges>(10);
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionChanges.put(_tmpKey, null);
            }
            // Rewinds so that moveToFirst below reads from a known starting point after the key
            // pass.
            _cursor.moveToPosition(-1);
            // Loads the changes for all collected ids within the same transaction.
            loadChangesById(_collectionChanges);
            final RequestExt _result;
            // Only the first row is turned into the result, and an empty cursor returns null.
            if (_cursor.moveToFirst()) {
              final Request _tmpRequest;
              // An all-NULL request side gives a RequestExt whose request is null rather than no
              // result.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfClazz) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfMemberLocalId) && _cursor.isNull(_cursorIndexOfMember) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfEditable) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCredibility) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfCategories) && _cursor.isNull(_cursorIndexOfSameLocationAsMember) && _cursor.isNull(_cursorIndexOfPlace) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfPlannedToFinishedAt) && _cursor.isNull(_cursorIndexOfTaskId) && _cursor.isNull(_cursorIndexOfToExecute) && _cursor.isNull(_cursorIndexOfToCreated)) {
                _tmpRequest = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                  _tmpLocalId = null;
                } else {
                  _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                final String _tmpClazz;
                if (_cursor.isNull(_cursorIndexOfClazz)) {
                  _tmpClazz = null;
                } else {
                  _tmpClazz = _cursor.getString(_cursorIndexOfClazz);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfAddress);
                }
                final Request.RequestAddress _tmpAddress;
                _tmpAddress = addressConverter.textToAddress(_tmp);
                final String _tmpMemberLocalId;
                if (_cursor.isNull(_cursorIndexOfMemberLocalId)) {
                  _tmpMemberLocalId = null;
                } else {
                  _tmpMemberLocalId = _cursor.getString(_cursorIndexOfMemberLocalId);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMember)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfMember);
                }
                final Request.Member _tmpMember;
                _tmpMember = memberConverter.stringToMember(_tmp_1);
                final Long _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmpCreatedAt = null;
                } else {
                  _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                final Boolean _tmpEditable;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEditable)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfEditable);
                }
                _tmpEditable = _tmp_2 == null ? null : _tmp_2 != 0;
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final Long _tmpCredibility;
                if (_cursor.isNull(_cursorIndexOfCredibility)) {
                  _tmpCredibility = null;
                } else {
                  _tmpCredibility = _cursor.getLong(_cursorIndexOfCredibility);
                }
                final String _tmpPriority;
                if (_cursor.isNull(_cursorIndexOfPriority)) {
                  _tmpPriority = null;
                } else {
                  _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
                }
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCategories)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
                }
                final ChangesTrackingSet _tmpCategories;
                _tmpCategories = categoriesConverter.textToCategories(_tmp_3);
                final Boolean _tmpSameLocationAsMember;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfSameLocationAsMember)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getInt(_cursorIndexOfSameLocationAsMember);
                }
                _tmpSameLocationAsMember = _tmp_4 == null ? null : _tmp_4 != 0;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfPlace)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfPlace);
                }
                final GeoPoint.Geometry _tmpPlace;
                _tmpPlace = placeConverter.textToPlace(_tmp_5);
                final String _tmpFlat;
                if (_cursor.isNull(_cursorIndexOfFlat)) {
                  _tmpFlat = null;
                } else {
                  _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
                }
                final Long _tmpPlannedToFinishedAt;
                if (_cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) {
                  _tmpPlannedToFinishedAt = null;
                } else {
                  _tmpPlannedToFinishedAt = _cursor.getLong(_cursorIndexOfPlannedToFinishedAt);
                }
                final Long _tmpTaskId;
                if (_cursor.isNull(_cursorIndexOfTaskId)) {
                  _tmpTaskId = null;
                } else {
                  _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                }
                final boolean _tmpToExecute;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfToExecute);
                _tmpToExecute = _tmp_6 != 0;
                final boolean _tmpToCreated;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfToCreated);
                _tmpToCreated = _tmp_7 != 0;
                _tmpRequest = new Request(_tmpId,_tmpLocalId,_tmpClazz,_tmpName,_tmpAddress,_tmpMemberLocalId,_tmpMember,_tmpCreatedAt,_tmpEditable,_tmpDescription,_tmpCredibility,_tmpPriority,_tmpCategories,_tmpSameLocationAsMember,_tmpPlace,_tmpFlat,_tmpPlannedToFinishedAt,_tmpTaskId,_tmpToExecute,_tmpToCreated);
              }
              final RequestChanges _tmpChanges;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // The changes for the first row's id, or null when it has none.
              _tmpChanges = _collectionChanges.get(_tmpKey_1);
              _result = new RequestExt();
              _result.request = _tmpRequest;
              _result.setChanges(_tmpChanges);
            } else {
              _result = null;
            }
            // Marked successful only after the result is fully built.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released after one run, because this statement is not executed again.
            _stmt.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, p1);
  }

  // Deletes the rows for a list of ids with one statement sized to that list, run in a
  // transaction.
  @Override
  public void deleteByLocalIds(List<Long> localIds) {
    this.database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    // The text is SQL head, one placeholder per id, then a fixed tail. It is rebuilt on every call
    // because the placeholder count depends on the list.
    _stringBuilder.append(StringDecoder.decode(-887738355608527L));
    StringUtil.appendPlaceholders(_stringBuilder, localIds.size());
    _stringBuilder.append(StringDecoder.decode(-887884384496591L));
    final String _sql = _stringBuilder.toString();
    // Compiled for this call instead of using a shared statement, since its SQL changes with the
    // list size.
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order, and null elements become NULL.
    for (Long _item : localIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    this.database.beginTransaction();
    try {
      // The number of deleted rows is not returned.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Returns plain Request rows for one memberLocalId. It runs a single query, so no transaction is
  // needed.
  @Override
  public List<Request> getAll(String memberLocalId) {
    final RoomSQLiteQuery _stmt = AppUtils.createQuery(-880204982971343L, -880402551466959L, 1);
    // A null memberLocalId is bound as NULL.
    if (memberLocalId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, memberLocalId);
    }
    // Blocking read; it must not be called from within a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // Missing columns throw here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-880600119962575L));
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-880613004864463L));
      final int _cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-880647364602831L));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-880673134406607L));
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-880694609243087L));
      final int _cursorIndexOfMemberLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-880728968981455L));
      final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-880789098523599L));
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-880819163294671L));
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-880862112967631L));
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-880900767673295L));
      final int _cursorIndexOfCredibility = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-880952307280847L));
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-881003846888399L));
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-881042501594063L));
      final int _cursorIndexOfSameLocationAsMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-881089746234319L));
      final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-881179940547535L));
      final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-881205710351311L));
      final int _cursorIndexOfPlannedToFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-881227185187791L));
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-881313084533711L));
      final int _cursorIndexOfToExecute = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-881343149304783L));
      final int _cursorIndexOfToCreated = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-881386098977743L));
      // The list is sized from the row count, with one Request per row.
      final List<Request> _result = new ArrayList<Request>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Request _item;
        final long _tmpId;
        // Unlike the Ext readers, every row becomes a Request; no all-NULL check is made.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        final String _tmpClazz;
        if (_cursor.isNull(_cursorIndexOfClazz)) {
          _tmpClazz = null;
        } else {
          _tmpClazz = _cursor.getString(_cursorIndexOfClazz);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAddress);
        }
        final Request.RequestAddress _tmpAddress;
        _tmpAddress = addressConverter.textToAddress(_tmp);
        final String _tmpMemberLocalId;
        if (_cursor.isNull(_cursorIndexOfMemberLocalId)) {
          _tmpMemberLocalId = null;
        } else {
          _tmpMemberLocalId = _cursor.getString(_cursorIndexOfMemberLocalId);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMember)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMember);
        }
        final Request.Member _tmpMember;
        _tmpMember = memberConverter.stringToMember(_tmp_1);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Boolean _tmpEditable;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEditable)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfEditable);
        }
        _tmpEditable = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpCredibility;
        if (_cursor.isNull(_cursorIndexOfCredibility)) {
          _tmpCredibility = null;
        } else {
          _tmpCredibility = _cursor.getLong(_cursorIndexOfCredibility);
        }
        final String _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
        }
        final ChangesTrackingSet _tmpCategories;
        _tmpCategories = categoriesConverter.textToCategories(_tmp_3);
        final Boolean _tmpSameLocationAsMember;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSameLocationAsMember)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfSameLocationAsMember);
        }
        _tmpSameLocationAsMember = _tmp_4 == null ? null : _tmp_4 != 0;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPlace)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPlace);
        }
        final GeoPoint.Geometry _tmpPlace;
        _tmpPlace = placeConverter.textToPlace(_tmp_5);
        final String _tmpFlat;
        if (_cursor.isNull(_cursorIndexOfFlat)) {
          _tmpFlat = null;
        } else {
          _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
        }
        final Long _tmpPlannedToFinishedAt;
        if (_cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) {
          _tmpPlannedToFinishedAt = null;
        } else {
          _tmpPlannedToFinishedAt = _cursor.getLong(_cursorIndexOfPlannedToFinishedAt);
        }
        final Long _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
        }
        final boolean _tmpToExecute;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfToExecute);
        _tmpToExecute = _tmp_6 != 0;
        final boolean _tmpToCreated;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfToCreated);
        _tmpToCreated = _tmp_7 != 0;
        // Constructor order follows binder positions 1 to 20.
        _item = new Request(_tmpId,_tmpLocalId,_tmpClazz,_tmpName,_tmpAddress,_tmpMemberLocalId,_tmpMember,_tmpCreatedAt,_tmpEditable,_tmpDescription,_tmpCredibility,_tmpPriority,_tmpCategories,_tmpSameLocationAsMember,_tmpPlace,_tmpFlat,_tmpPlannedToFinishedAt,_tmpTaskId,_tmpToExecute,_tmpToCreated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and statement are released together once the list is built.
      _stmt.release();
    }
  }

  // Inverse of getAllExt. The main columns form a RequestChanges with its mask, and the matching
  // Request is batch-loaded by id through loadRequests. Unlike getAllExt, it opens no transaction
  // around the two reads.
  @Override
  public List<RequestExtInv> getAllExtInv() {
    // Zero-argument query whose columns include the changes mask.
    final RoomSQLiteQuery _stmt = AppUtils.createQuery(-881429048650703L, -881557897669583L, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-881686746688463L));
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-881699631590351L));
      final int _cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-881733991328719L));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-881759761132495L));
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-881781235968975L));
      final int _cursorIndexOfMemberLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-881815595707343L));
      final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-881875725249487L));
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-881905790020559L));
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-881948739693519L));
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-881987394399183L));
      final int _cursorIndexOfCredibility = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-882038934006735L));
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-882090473614287L));
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-882129128319951L));
      final int _cursorIndexOfSameLocationAsMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-882176372960207L));
      final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-882266567273423L));
      final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-882292337077199L));
      final int _cursorIndexOfPlannedToFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-882313811913679L));
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-882399711259599L));
      final int _cursorIndexOfToExecute = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-882429776030671L));
      final int _cursorIndexOfToCreated = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-882472725703631L));
      // Twenty-one columns are required here, changesMask included, and a missing one throws.
      final int _cursorIndexOfChangesMask = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-882515675376591L));
      // Request placeholders keyed by id, deduplicated just as the change keys are in getAllExt.
      final LongSparseArray<Request> _collectionRequest = new LongSparseArray<Request>(10);
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        _collectionRequest.put(_tmpKey, null);
      }
      // Rewinds for the building pass after the key pass.
      _cursor.moveToPosition(-1);
      // Looks up each collected id in the request relation, leaving null where no request row
      // exists.
      loadRequests(_collectionRequest);
      final List<RequestExtInv> _result = new ArrayList<RequestExtInv>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RequestExtInv _item;
        final RequestChanges _tmpChanges;
        // The all-NULL test includes the mask, so a row counts as empty only when all twenty-one
        // columns are NULL; then changes is null.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfClazz) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfMemberLocalId) && _cursor.isNull(_cursorIndexOfMember) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfEditable) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCredibility) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfCategories) && _cursor.isNull(_cursorIndexOfSameLocationAsMember) && _cursor.isNull(_cursorIndexOfPlace) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfPlannedToFinishedAt) && _cursor.isNull(_cursorIndexOfTaskId) && _cursor.isNull(_cursorIndexOfToExecute) && _cursor.isNull(_cursorIndexOfToCreated) && _cursor.isNull(_cursorIndexOfChangesMask)) {
          _tmpChanges = null;
        } else {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpLocalId;
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
          }
          final String _tmpClazz;
          if (_cursor.isNull(_cursorIndexOfClazz)) {
            _tmpClazz = null;
          } else {
            _tmpClazz = _cursor.getString(_cursorIndexOfClazz);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAddress);
          }
          final Request.RequestAddress _tmpAddress;
          _tmpAddress = addressConverter.textToAddress(_tmp);
          final String _tmpMemberLocalId;
          if (_cursor.isNull(_cursorIndexOfMemberLocalId)) {
            _tmpMemberLocalId = null;
          } else {
            _tmpMemberLocalId = _cursor.getString(_cursorIndexOfMemberLocalId);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMember)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMember);
          }
          final Request.Member _tmpMember;
          _tmpMember = memberConverter.stringToMember(_tmp_1);
          final Long _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final Boolean _tmpEditable;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfEditable)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfEditable);
          }
          _tmpEditable = _tmp_2 == null ? null : _tmp_2 != 0;
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final Long _tmpCredibility;
          if (_cursor.isNull(_cursorIndexOfCredibility)) {
            _tmpCredibility = null;
          } else {
            _tmpCredibility = _cursor.getLong(_cursorIndexOfCredibility);
          }
          final String _tmpPriority;
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmpPriority = null;
          } else {
            _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
          }
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCategories)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
          }
          final ChangesTrackingSet _tmpCategories;
          _tmpCategories = categoriesConverter.textToCategories(_tmp_3);
          final Boolean _tmpSameLocationAsMember;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfSameLocationAsMember)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfSameLocationAsMember);
          }
          _tmpSameLocationAsMember = _tmp_4 == null ? null : _tmp_4 != 0;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfPlace)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfPlace);
          }
          final GeoPoint.Geometry _tmpPlace;
          _tmpPlace = placeConverter.textToPlace(_tmp_5);
          final String _tmpFlat;
          if (_cursor.isNull(_cursorIndexOfFlat)) {
            _tmpFlat = null;
          } else {
            _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
          }
          final Long _tmpPlannedToFinishedAt;
          if (_cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) {
            _tmpPlannedToFinishedAt = null;
          } else {
            _tmpPlannedToFinishedAt = _cursor.getLong(_cursorIndexOfPlannedToFinishedAt);
          }
          final Long _tmpTaskId;
          if (_cursor.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
          }
          final boolean _tmpToExecute;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfToExecute);
          _tmpToExecute = _tmp_6 != 0;
          final boolean _tmpToCreated;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfToCreated);
          _tmpToCreated = _tmp_7 != 0;
          // Built from the twenty shared columns, with the mask restored just after.
          _tmpChanges = new RequestChanges(_tmpId,_tmpLocalId,_tmpClazz,_tmpName,_tmpAddress,_tmpMemberLocalId,_tmpMember,_tmpCreatedAt,_tmpEditable,_tmpDescription,_tmpCredibility,_tmpPriority,_tmpCategories,_tmpSameLocationAsMember,_tmpPlace,_tmpFlat,_tmpPlannedToFinishedAt,_tmpTaskId,_tmpToExecute,_tmpToCreated);
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfChangesMask)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfChangesMask);
          }
          // The mask comes from its own column through the same converter the binders use.
          _tmpChanges.setChangesMask(changesMaskConverter.stringToMask(_tmp_8));
        }
        final Request _tmpRequest;
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
        // The loaded Request for this id, or null when no request row has that id.
        _tmpRequest = _collectionRequest.get(_tmpKey_1);
        // Here changes is the public field and the request goes through setRequest, the reverse of
        // RequestExt.
        _item = new RequestExtInv();
        _item.changes = _tmpChanges;
        _item.setRequest(_tmpRequest);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Reads RequestChanges rows for one memberLocalId, each with its mask restored, in one query
  // with no transaction.
  @Override
  public List<RequestChanges> getChangesByParent(String memberLocalId) {
    final RoomSQLiteQuery _stmt = AppUtils.createQuery(-882567214984143L, -882799143218127L, 1);
    // A null memberLocalId is bound as NULL.
    if (memberLocalId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, memberLocalId);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883031071452111L));
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883043956353999L));
      final int _cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883078316092367L));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883104085896143L));
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883125560732623L));
      final int _cursorIndexOfMemberLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883159920470991L));
      final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883220050013135L));
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883250114784207L));
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883293064457167L));
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883331719162831L));
      final int _cursorIndexOfCredibility = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883383258770383L));
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883434798377935L));
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883473453083599L));
      final int _cursorIndexOfSameLocationAsMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883520697723855L));
      final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883610892037071L));
      final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883636661840847L));
      final int _cursorIndexOfPlannedToFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883658136677327L));
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883744036023247L));
      final int _cursorIndexOfToExecute = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883774100794319L));
      final int _cursorIndexOfToCreated = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883817050467279L));
      // The mask column is required and is looked up by name like the others.
      final int _cursorIndexOfChangesMask = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-883860000140239L));
      final List<RequestChanges> _result = new ArrayList<RequestChanges>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RequestChanges _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        final String _tmpClazz;
        if (_cursor.isNull(_cursorIndexOfClazz)) {
          _tmpClazz = null;
        } else {
          _tmpClazz = _cursor.getString(_cursorIndexOfClazz);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAddress);
        }
        final Request.RequestAddress _tmpAddress;
        _tmpAddress = addressConverter.textToAddress(_tmp);
        final String _tmpMemberLocalId;
        if (_cursor.isNull(_cursorIndexOfMemberLocalId)) {
          _tmpMemberLocalId = null;
        } else {
          _tmpMemberLocalId = _cursor.getString(_cursorIndexOfMemberLocalId);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMember)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMember);
        }
        final Request.Member _tmpMember;
        _tmpMember = memberConverter.stringToMember(_tmp_1);
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Boolean _tmpEditable;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEditable)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfEditable);
        }
        _tmpEditable = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpCredibility;
        if (_cursor.isNull(_cursorIndexOfCredibility)) {
          _tmpCredibility = null;
        } else {
          _tmpCredibility = _cursor.getLong(_cursorIndexOfCredibility);
        }
        final String _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
        }
        final ChangesTrackingSet _tmpCategories;
        _tmpCategories = categoriesConverter.textToCategories(_tmp_3);
        final Boolean _tmpSameLocationAsMember;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSameLocationAsMember)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfSameLocationAsMember);
        }
        _tmpSameLocationAsMember = _tmp_4 == null ? null : _tmp_4 != 0;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPlace)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPlace);
        }
        final GeoPoint.Geometry _tmpPlace;
        _tmpPlace = placeConverter.textToPlace(_tmp_5);
        final String _tmpFlat;
        if (_cursor.isNull(_cursorIndexOfFlat)) {
          _tmpFlat = null;
        } else {
          _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
        }
        final Long _tmpPlannedToFinishedAt;
        if (_cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) {
          _tmpPlannedToFinishedAt = null;
        } else {
          _tmpPlannedToFinishedAt = _cursor.getLong(_cursorIndexOfPlannedToFinishedAt);
        }
        final Long _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
        }
        final boolean _tmpToExecute;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfToExecute);
        _tmpToExecute = _tmp_6 != 0;
        final boolean _tmpToCreated;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfToCreated);
        _tmpToCreated = _tmp_7 != 0;
        // Every row becomes a RequestChanges, with no all-NULL check.
        _item = new RequestChanges(_tmpId,_tmpLocalId,_tmpClazz,_tmpName,_tmpAddress,_tmpMemberLocalId,_tmpMember,_tmpCreatedAt,_tmpEditable,_tmpDescription,_tmpCredibility,_tmpPriority,_tmpCategories,_tmpSameLocationAsMember,_tmpPlace,_tmpFlat,_tmpPlannedToFinishedAt,_tmpTaskId,_tmpToExecute,_tmpToCreated);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfChangesMask)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfChangesMask);
        }
        // Mask restored after construction, as in the relation loaders.
        _item.setChangesMask(changesMaskConverter.stringToMask(_tmp_8));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Blocking counterpart of getExtById. It performs the same single-row read and the same relation
  // load, inside a transaction it opens itself.
  @Override
  public RequestExt getExtByLocalId(long localId) {
    // Built with localId as its only argument.
    final RoomSQLiteQuery _stmt = ViewHelpers.createQueryWithValues(-883911539747791L, -884061863603151L, 1, 1, localId);
    this.database.assertNotSuspendingTransaction();
    // Covers the main read and loadChangesById so both see one state of the tables.
    this.database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884212187458511L));
        final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884225072360399L));
        final int _cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884259432098767L));
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884285201902543L));
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884306676739023L));
        final int _cursorIndexOfMemberLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884341036477391L));
        final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884401166019535L));
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884431230790607L));
        final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884474180463567L));
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884512835169231L));
        final int _cursorIndexOfCredibility = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884564374776783L));
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884615914384335L));
        final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884654569089999L));
        final int _cursorIndexOfSameLocationAsMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884701813730255L));
        final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884792008043471L));
        final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884817777847247L));
        final int _cursorIndexOfPlannedToFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884839252683727L));
        final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884925152029647L));
        final int _cursorIndexOfToExecute = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884955216800719L));
        final int _cursorIndexOfToCreated = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-884998166473679L));
        final LongSparseArray<RequestChanges> _collectionChanges = new LongSparseArray<RequestChanges>(10);
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          _collectionChanges.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        // Changes for every collected id are loaded, although only the first row is used.
        loadChangesById(_collectionChanges);
        final RequestExt _result;
        // The first row becomes the result, and an empty cursor yields null.
        if (_cursor.moveToFirst()) {
          final Request _tmpRequest;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfClazz) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfMemberLocalId) && _cursor.isNull(_cursorIndexOfMember) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfEditable) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCredibility) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfCategories) && _cursor.isNull(_cursorIndexOfSameLocationAsMember) && _cursor.isNull(_cursorIndexOfPlace) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfPlannedToFinishedAt) && _cursor.isNull(_cursorIndexOfTaskId) && _cursor.isNull(_cursorIndexOfToExecute) && _cursor.isNull(_cursorIndexOfToCreated)) {
            _tmpRequest = null;
          } else {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpClazz;
            if (_cursor.isNull(_cursorIndexOfClazz)) {
              _tmpClazz = null;
            } else {
              _tmpClazz = _cursor.getString(_cursorIndexOfClazz);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAddress);
            }
            final Request.RequestAddress _tmpAddress;
            _tmpAddress = addressConverter.textToAddress(_tmp);
            final String _tmpMemberLocalId;
            if (_cursor.isNull(_cursorIndexOfMemberLocalId)) {
              _tmpMemberLocalId = null;
            } else {
              _tmpMemberLocalId = _cursor.getString(_cursorIndexOfMemberLocalId);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMember);
            }
            final Request.Member _tmpMember;
            _tmpMember = memberConverter.stringToMember(_tmp_1);
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Boolean _tmpEditable;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEditable)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfEditable);
            }
            _tmpEditable = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpCredibility;
            if (_cursor.isNull(_cursorIndexOfCredibility)) {
              _tmpCredibility = null;
            } else {
              _tmpCredibility = _cursor.getLong(_cursorIndexOfCredibility);
            }
            final String _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
            }
            final ChangesTrackingSet _tmpCategories;
            _tmpCategories = categoriesConverter.textToCategories(_tmp_3);
            final Boolean _tmpSameLocationAsMember;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSameLocationAsMember)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfSameLocationAsMember);
            }
            _tmpSameLocationAsMember = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPlace)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPlace);
            }
            final GeoPoint.Geometry _tmpPlace;
            _tmpPlace = placeConverter.textToPlace(_tmp_5);
            final String _tmpFlat;
            if (_cursor.isNull(_cursorIndexOfFlat)) {
              _tmpFlat = null;
            } else {
              _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
            }
            final Long _tmpPlannedToFinishedAt;
            if (_cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) {
              _tmpPlannedToFinishedAt = null;
            } else {
              _tmpPlannedToFinishedAt = _cursor.getLong(_cursorIndexOfPlannedToFinishedAt);
            }
            final Long _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            }
            final boolean _tmpToExecute;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfToExecute);
            _tmpToExecute = _tmp_6 != 0;
            final boolean _tmpToCreated;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfToCreated);
            _tmpToCreated = _tmp_7 != 0;
            _tmpRequest = new Request(_tmpId,_tmpLocalId,_tmpClazz,_tmpName,_tmpAddress,_tmpMemberLocalId,_tmpMember,_tmpCreatedAt,_tmpEditable,_tmpDescription,_tmpCredibility,_tmpPriority,_tmpCategories,_tmpSameLocationAsMember,_tmpPlace,_tmpFlat,_tmpPlannedToFinishedAt,_tmpTaskId,_tmpToExecute,_tmpToCreated);
          }
          final RequestChanges _tmpChanges;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpChanges = _collectionChanges.get(_tmpKey_1);
          _result = new RequestExt();
          _result.request = _tmpRequest;
          _result.setChanges(_tmpChanges);
        } else {
          _result = null;
        }
        // Committed only after the result is built.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _stmt.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }

  // Returns the first column of every row as a Long. NULL values are kept as null entries in the
  // list rather than dropped.
  @Override
  public List<Long> getAllIds() {
    // Zero-argument query read by position 0, so only its first column matters.
    final RoomSQLiteQuery _stmt = AppUtils.createQuery(-887248729336783L, -887347513584591L, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Inserts through replaceRequestAdapter, not insertRequestAdapter. Both bind the same way, so
  // which behaviour applies depends on their SQL.
  @Override
  public void insertRequests(Request... requests) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // One run per element, all inside this transaction.
      this.replaceRequestAdapter.insert(requests);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Inserts RequestChanges, mask included, in one transaction, so the batch succeeds or fails as a
  // whole.
  @Override
  public void insertChanges(RequestChanges... changes) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertChangesAdapter.insert(changes);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Updates each RequestChanges by its id, mask included, in one transaction. Rows that do not
  // exist are not created.
  @Override
  public void updateChanges(RequestChanges... changes) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The changed-row count returned by handleMultiple is discarded.
      this.updateChangesAdapter.handleMultiple(changes);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Flow of RequestExtInv for one localId and clazz. It reruns whenever either watched table
  // changes, and each run reloads the related Request rows.
  @Override
  public Flow<List<RequestExtInv>> observeExtInv(long localId, String clazz) {
    StringDecoder.decode(-877799801285583L);
    // This returned text is the SQL, with two arguments.
    final String _sql = StringDecoder.decode(-878173463440335L);
    final int _argCount = 2;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // clazz fills position 1 and localId position 2, matching the placeholder order in the SQL.
    // clazz goes through bindString without a null check.
    _stmt.bindString(_argIndex, clazz);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localId);
    // Two table names are watched, and a change to either triggers a rerun.
    return CoroutinesRoom.createFlow(database, true, new String[]{StringDecoder.decode(-878547125595087L),StringDecoder.decode(-878581485333455L)}, new Callable<List<RequestExtInv>>() {
      @Override
      public List<RequestExtInv> call() throws Exception {
        // Each rerun opens its own transaction so the main read and loadRequests agree.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861758098435023L));
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861770983336911L));
            final int _cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861805343075279L));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861831112879055L));
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861852587715535L));
            final int _cursorIndexOfMemberLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861886947453903L));
            final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861947076996047L));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861977141767119L));
            final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-862020091440079L));
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-862058746145743L));
            final int _cursorIndexOfCredibility = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-862110285753295L));
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-862161825360847L));
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-862200480066511L));
            final int _cursorIndexOfSameLocationAsMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-862247724706767L));
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-862337919019983L));
            final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-862363688823759L));
            final int _cursorIndexOfPlannedToFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-862385163660239L));
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-862471063006159L));
            final int _cursorIndexOfToExecute = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-862501127777231L));
            final int _cursorIndexOfToCreated = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-862544077450191L));
            final int _cursorIndexOfChangesMask = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-862587027123151L));
            // Request keys are collected fresh on every run, so newly added rows get their Request
            // on the next emission.
            final LongSparseArray<Request> _collectionRequest = new LongSparseArray<Request>(10);
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionRequest.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            // Fills the Request placeholders for this run's ids.
            loadRequests(_collectionRequest);
            final List<RequestExtInv> _result = new ArrayList<RequestExtInv>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RequestExtInv _item;
              final RequestChanges _tmpChanges;
              // Twenty-one NULL columns mean the changes side is absent, and changes becomes null.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfClazz) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfMemberLocalId) && _cursor.isNull(_cursorIndexOfMember) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfEditable) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCredibility) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfCategories) && _cursor.isNull(_cursorIndexOfSameLocationAsMember) && _cursor.isNull(_cursorIndexOfPlace) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfPlannedToFinishedAt) && _cursor.isNull(_cursorIndexOfTaskId) && _cursor.isNull(_cursorIndexOfToExecute) && _cursor.isNull(_cursorIndexOfToCreated) && _cursor.isNull(_cursorIndexOfChangesMask)) {
                _tmpChanges = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                  _tmpLocalId = null;
                } else {
                  _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                final String _tmpClazz;
                if (_cursor.isNull(_cursorIndexOfClazz)) {
                  _tmpClazz = null;
                } else {
                  _tmpClazz = _cursor.getString(_cursorIndexOfClazz);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfAddress);
                }
                final Request.RequestAddress _tmpAddress;
                _tmpAddress = addressConverter.textToAddress(_tmp);
                final String _tmpMemberLocalId;
                if (_cursor.isNull(_cursorIndexOfMemberLocalId)) {
                  _tmpMemberLocalId = null;
                } else {
                  _tmpMemberLocalId = _cursor.getString(_cursorIndexOfMemberLocalId);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMember)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfMember);
                }
                final Request.Member _tmpMember;
                _tmpMember = memberConverter.stringToMember(_tmp_1);
                final Long _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmpCreatedAt = null;
                } else {
                  _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                final Boolean _tmpEditable;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEditable)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfEditable);
                }
                _tmpEditable = _tmp_2 == null ? null : _tmp_2 != 0;
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final Long _tmpCredibility;
                if (_cursor.isNull(_cursorIndexOfCredibility)) {
                  _tmpCredibility = null;
                } else {
                  _tmpCredibility = _cursor.getLong(_cursorIndexOfCredibility);
                }
                final String _tmpPriority;
                if (_cursor.isNull(_cursorIndexOfPriority)) {
                  _tmpPriority = null;
                } else {
                  _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
                }
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCategories)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
                }
                final ChangesTrackingSet _tmpCategories;
                _tmpCategories = categoriesConverter.textToCategories(_tmp_3);
                final Boolean _tmpSameLocationAsMember;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfSameLocationAsMember)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getInt(_cursorIndexOfSameLocationAsMember);
                }
                _tmpSameLocationAsMember = _tmp_4 == null ? null : _tmp_4 != 0;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfPlace)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfPlace);
                }
                final GeoPoint.Geometry _tmpPlace;
                _tmpPlace = placeConverter.textToPlace(_tmp_5);
                final String _tmpFlat;
                if (_cursor.isNull(_cursorIndexOfFlat)) {
                  _tmpFlat = null;
                } else {
                  _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
                }
                final Long _tmpPlannedToFinishedAt;
                if (_cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) {
                  _tmpPlannedToFinishedAt = null;
                } else {
                  _tmpPlannedToFinishedAt = _cursor.getLong(_cursorIndexOfPlannedToFinishedAt);
                }
                final Long _tmpTaskId;
                if (_cursor.isNull(_cursorIndexOfTaskId)) {
                  _tmpTaskId = null;
                } else {
                  _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                }
                final boolean _tmpToExecute;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfToExecute);
                _tmpToExecute = _tmp_6 != 0;
                final boolean _tmpToCreated;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfToCreated);
                _tmpToCreated = _tmp_7 != 0;
                _tmpChanges = new RequestChanges(_tmpId,_tmpLocalId,_tmpClazz,_tmpName,_tmpAddress,_tmpMemberLocalId,_tmpMember,_tmpCreatedAt,_tmpEditable,_tmpDescription,_tmpCredibility,_tmpPriority,_tmpCategories,_tmpSameLocationAsMember,_tmpPlace,_tmpFlat,_tmpPlannedToFinishedAt,_tmpTaskId,_tmpToExecute,_tmpToCreated);
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfChangesMask)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = _cursor.getString(_cursorIndexOfChangesMask);
                }
                _tmpChanges.setChangesMask(changesMaskConverter.stringToMask(_tmp_8));
              }
              final Request _tmpRequest;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Request for this row's id, or null if none was found.
              _tmpRequest = _collectionRequest.get(_tmpKey_1);
              _item = new RequestExtInv();
              _item.changes = _tmpChanges;
              _item.setRequest(_tmpRequest);
              _result.add(_item);
            }
            // Committed once all items are built.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run; the statement lives on for later runs.
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      // Releases the statement once the Flow's Callable is finalized, after which no reruns
      // happen.
      @Override
      public void finalize() {
        _stmt.release();
      }
    });
  }

  // Paging source of RequestExt. LimitOffsetPagingSource reruns the query a page at a time and
  // convertRows maps each page, so the changes relation is loaded once per page, only for the ids
  // on that page.
  @Override
  public PagingSource<Integer, RequestExt> pagingAll() {
    // Zero-argument base query, to which the paging source applies its own limit and offset per
    // page.
    final RoomSQLiteQuery _stmt = AppUtils.createQuery(-874505561369551L, -874789029211087L, 0);
    // The two table names are what the source watches. A change to either invalidates it, so the
    // pager reloads.
    return new LimitOffsetPagingSource<RequestExt>(_stmt, database, StringDecoder.decode(-875072497052623L),StringDecoder.decode(-875141216529359L)) {
      @Override
      public List<RequestExt> convertRows(Cursor cursor) {
        // A missing column fails the page load at once.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-873676632681423L));
        final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-873689517583311L));
        final int _cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-873723877321679L));
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-873749647125455L));
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-873771121961935L));
        final int _cursorIndexOfMemberLocalId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-873805481700303L));
        final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-873865611242447L));
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-873895676013519L));
        final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-873938625686479L));
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-873977280392143L));
        final int _cursorIndexOfCredibility = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-874028819999695L));
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-874080359607247L));
        final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-874119014312911L));
        final int _cursorIndexOfSameLocationAsMember = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-874166258953167L));
        final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-874256453266383L));
        final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-874282223070159L));
        final int _cursorIndexOfPlannedToFinishedAt = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-874303697906639L));
        final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-874389597252559L));
        final int _cursorIndexOfToExecute = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-874419662023631L));
        final int _cursorIndexOfToCreated = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-874462611696591L));
        // Id keys for this page only, deduplicated.
        final LongSparseArray<RequestChanges> _collectionChanges = new LongSparseArray<RequestChanges>(10);
        while (cursor.moveToNext()) {
          final long _tmpKey = cursor.getLong(_cursorIndexOfId);
          _collectionChanges.put(_tmpKey, null);
        }
        // Rewinds the page cursor for the building pass.
        cursor.moveToPosition(-1);
        // One relation query per page, or more if the page holds over 999 distinct ids.
        loadChangesById(_collectionChanges);
        final List<RequestExt> _result = new ArrayList<RequestExt>(cursor.getCount());
        while(cursor.moveToNext()) {
          final RequestExt _item;
          final Request _tmpRequest;
          // An all-NULL request side gives an item with a null request.
          if (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfLocalId) && cursor.isNull(_cursorIndexOfClazz) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfAddress) && cursor.isNull(_cursorIndexOfMemberLocalId) && cursor.isNull(_cursorIndexOfMember) && cursor.isNull(_cursorIndexOfCreatedAt) && cursor.isNull(_cursorIndexOfEditable) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfCredibility) && cursor.isNull(_cursorIndexOfPriority) && cursor.isNull(_cursorIndexOfCategories) && cursor.isNull(_cursorIndexOfSameLocationAsMember) && cursor.isNull(_cursorIndexOfPlace) && cursor.isNull(_cursorIndexOfFlat) && cursor.isNull(_cursorIndexOfPlannedToFinishedAt) && cursor.isNull(_cursorIndexOfTaskId) && cursor.isNull(_cursorIndexOfToExecute) && cursor.isNull(_cursorIndexOfToCreated)) {
            _tmpRequest = null;
          } else {
            final long _tmpId;
            _tmpId = cursor.getLong(_cursorIndexOfId);
            final String _tmpLocalId;
            if (cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpClazz;
            if (cursor.isNull(_cursorIndexOfClazz)) {
              _tmpClazz = null;
            } else {
              _tmpClazz = cursor.getString(_cursorIndexOfClazz);
            }
            final String _tmpName;
            if (cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = cursor.getString(_cursorIndexOfName);
            }
            final String _tmp;
            if (cursor.isNull(_cursorIndexOfAddress)) {
              _tmp = null;
            } else {
              _tmp = cursor.getString(_cursorIndexOfAddress);
            }
            final Request.RequestAddress _tmpAddress;
            _tmpAddress = addressConverter.textToAddress(_tmp);
            final String _tmpMemberLocalId;
            if (cursor.isNull(_cursorIndexOfMemberLocalId)) {
              _tmpMemberLocalId = null;
            } else {
              _tmpMemberLocalId = cursor.getString(_cursorIndexOfMemberLocalId);
            }
            final String _tmp_1;
            if (cursor.isNull(_cursorIndexOfMember)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = cursor.getString(_cursorIndexOfMember);
            }
            final Request.Member _tmpMember;
            _tmpMember = memberConverter.stringToMember(_tmp_1);
            final Long _tmpCreatedAt;
            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Boolean _tmpEditable;
            final Integer _tmp_2;
            if (cursor.isNull(_cursorIndexOfEditable)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = cursor.getInt(_cursorIndexOfEditable);
            }
            _tmpEditable = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpDescription;
            if (cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpCredibility;
            if (cursor.isNull(_cursorIndexOfCredibility)) {
              _tmpCredibility = null;
            } else {
              _tmpCredibility = cursor.getLong(_cursorIndexOfCredibility);
            }
            final String _tmpPriority;
            if (cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = cursor.getString(_cursorIndexOfPriority);
            }
            final String _tmp_3;
            if (cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = cursor.getString(_cursorIndexOfCategories);
            }
            final ChangesTrackingSet _tmpCategories;
            _tmpCategories = categoriesConverter.textToCategories(_tmp_3);
            final Boolean _tmpSameLocationAsMember;
            final Integer _tmp_4;
            if (cursor.isNull(_cursorIndexOfSameLocationAsMember)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = cursor.getInt(_cursorIndexOfSameLocationAsMember);
            }
            _tmpSameLocationAsMember = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmp_5;
            if (cursor.isNull(_cursorIndexOfPlace)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = cursor.getString(_cursorIndexOfPlace);
            }
            final GeoPoint.Geometry _tmpPlace;
            _tmpPlace = placeConverter.textToPlace(_tmp_5);
            final String _tmpFlat;
            if (cursor.isNull(_cursorIndexOfFlat)) {
              _tmpFlat = null;
            } else {
              _tmpFlat = cursor.getString(_cursorIndexOfFlat);
            }
            final Long _tmpPlannedToFinishedAt;
            if (cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) {
              _tmpPlannedToFinishedAt = null;
            } else {
              _tmpPlannedToFinishedAt = cursor.getLong(_cursorIndexOfPlannedToFinishedAt);
            }
            final Long _tmpTaskId;
            if (cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = cursor.getLong(_cursorIndexOfTaskId);
            }
            final boolean _tmpToExecute;
            final int _tmp_6;
            _tmp_6 = cursor.getInt(_cursorIndexOfToExecute);
            _tmpToExecute = _tmp_6 != 0;
            final boolean _tmpToCreated;
            final int _tmp_7;
            _tmp_7 = cursor.getInt(_cursorIndexOfToCreated);
            _tmpToCreated = _tmp_7 != 0;
            _tmpRequest = new Request(_tmpId,_tmpLocalId,_tmpClazz,_tmpName,_tmpAddress,_tmpMemberLocalId,_tmpMember,_tmpCreatedAt,_tmpEditable,_tmpDescription,_tmpCredibility,_tmpPriority,_tmpCategories,_tmpSameLocationAsMember,_tmpPlace,_tmpFlat,_tmpPlannedToFinishedAt,_tmpTaskId,_tmpToExecute,_tmpToCreated);
          }
          final RequestChanges _tmpChanges;
          final long _tmpKey_1;
          _tmpKey_1 = cursor.getLong(_cursorIndexOfId);
          // Changes matched by id, or null.
          _tmpChanges = _collectionChanges.get(_tmpKey_1);
          _item = new RequestExt();
          _item.request = _tmpRequest;
          _item.setChanges(_tmpChanges);
          _result.add(_item);
        }
        // Returns the page's items in cursor order.
        return _result;
      }
    };
  }

  // Deletes by memberLocalId with the second shared statement. It follows the same order as
  // deleteByUuid: acquire, bind, transaction, release.
  @Override
  public void deleteByParent(String memberLocalId) {
    this.database.assertNotSuspendingTransaction();
    // Takes the shared statement; the finally block below gives it back.
    final SupportSQLiteStatement _stmt = deleteChangesStatement.acquire();
    // A null memberLocalId is bound as NULL.
    if (memberLocalId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, memberLocalId);
    }
    this.database.beginTransaction();
    try {
      // The deleted-row count is ignored.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Released even when the delete threw.
      deleteChangesStatement.release(_stmt);
    }
  }

  // Flow of RequestExt for a list of String ids. The placeholder count is fixed when the Flow is
  // created, so a different list needs a new call.
  @Override
  public Flow<List<RequestExt>> observeExtByIds(List<String> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // Fixed SQL head, followed by one placeholder per id.
    _stringBuilder.append(StringDecoder.decode(-876653045017551L));
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _sql = DialogHelpersKt.buildQuery(-876906448088015L, _stringBuilder);
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order, and null elements become NULL.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Two tables are watched, and the Callable reruns after a change to either.
    return CoroutinesRoom.createFlow(database, true, new String[]{StringDecoder.decode(-876915038022607L),StringDecoder.decode(-876983757499343L)}, new Callable<List<RequestExt>>() {
      @Override
      public List<RequestExt> call() throws Exception {
        // Each run reads inside its own transaction so the changes match the rows just read.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860100241058767L));
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860113125960655L));
            final int _cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860147485699023L));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860173255502799L));
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860194730339279L));
            final int _cursorIndexOfMemberLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860229090077647L));
            final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860289219619791L));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860319284390863L));
            final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860362234063823L));
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860400888769487L));
            final int _cursorIndexOfCredibility = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860452428377039L));
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860503967984591L));
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860542622690255L));
            final int _cursorIndexOfSameLocationAsMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860589867330511L));
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860680061643727L));
            final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860705831447503L));
            final int _cursorIndexOfPlannedToFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860727306283983L));
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860813205629903L));
            final int _cursorIndexOfToExecute = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860843270400975L));
            final int _cursorIndexOfToCreated = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860886220073935L));
            // Change keys are gathered from this run's rows.
            final LongSparseArray<RequestChanges> _collectionChanges = new LongSparseArray<RequestChanges>(10);
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionChanges.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            // Loads changes by id for this run.
            loadChangesById(_collectionChanges);
            final List<RequestExt> _result = new ArrayList<RequestExt>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RequestExt _item_1;
              final Request _tmpRequest;
              // An all-NULL request side gives a null request but still yields an item.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfClazz) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfMemberLocalId) && _cursor.isNull(_cursorIndexOfMember) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfEditable) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCredibility) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfCategories) && _cursor.isNull(_cursorIndexOfSameLocationAsMember) && _cursor.isNull(_cursorIndexOfPlace) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfPlannedToFinishedAt) && _cursor.isNull(_cursorIndexOfTaskId) && _cursor.isNull(_cursorIndexOfToExecute) && _cursor.isNull(_cursorIndexOfToCreated)) {
                _tmpRequest = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                  _tmpLocalId = null;
                } else {
                  _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                final String _tmpClazz;
                if (_cursor.isNull(_cursorIndexOfClazz)) {
                  _tmpClazz = null;
                } else {
                  _tmpClazz = _cursor.getString(_cursorIndexOfClazz);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfAddress);
                }
                final Request.RequestAddress _tmpAddress;
                _tmpAddress = addressConverter.textToAddress(_tmp);
                final String _tmpMemberLocalId;
                if (_cursor.isNull(_cursorIndexOfMemberLocalId)) {
                  _tmpMemberLocalId = null;
                } else {
                  _tmpMemberLocalId = _cursor.getString(_cursorIndexOfMemberLocalId);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMember)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfMember);
                }
                final Request.Member _tmpMember;
                _tmpMember = memberConverter.stringToMember(_tmp_1);
                final Long _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmpCreatedAt = null;
                } else {
                  _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                final Boolean _tmpEditable;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEditable)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfEditable);
                }
                _tmpEditable = _tmp_2 == null ? null : _tmp_2 != 0;
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final Long _tmpCredibility;
                if (_cursor.isNull(_cursorIndexOfCredibility)) {
                  _tmpCredibility = null;
                } else {
                  _tmpCredibility = _cursor.getLong(_cursorIndexOfCredibility);
                }
                final String _tmpPriority;
                if (_cursor.isNull(_cursorIndexOfPriority)) {
                  _tmpPriority = null;
                } else {
                  _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
                }
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCategories)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
                }
                final ChangesTrackingSet _tmpCategories;
                _tmpCategories = categoriesConverter.textToCategories(_tmp_3);
                final Boolean _tmpSameLocationAsMember;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfSameLocationAsMember)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getInt(_cursorIndexOfSameLocationAsMember);
                }
                _tmpSameLocationAsMember = _tmp_4 == null ? null : _tmp_4 != 0;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfPlace)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfPlace);
                }
                final GeoPoint.Geometry _tmpPlace;
                _tmpPlace = placeConverter.textToPlace(_tmp_5);
                final String _tmpFlat;
                if (_cursor.isNull(_cursorIndexOfFlat)) {
                  _tmpFlat = null;
                } else {
                  _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
                }
                final Long _tmpPlannedToFinishedAt;
                if (_cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) {
                  _tmpPlannedToFinishedAt = null;
                } else {
                  _tmpPlannedToFinishedAt = _cursor.getLong(_cursorIndexOfPlannedToFinishedAt);
                }
                final Long _tmpTaskId;
                if (_cursor.isNull(_cursorIndexOfTaskId)) {
                  _tmpTaskId = null;
                } else {
                  _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                }
                final boolean _tmpToExecute;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfToExecute);
                _tmpToExecute = _tmp_6 != 0;
                final boolean _tmpToCreated;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfToCreated);
                _tmpToCreated = _tmp_7 != 0;
                _tmpRequest = new Request(_tmpId,_tmpLocalId,_tmpClazz,_tmpName,_tmpAddress,_tmpMemberLocalId,_tmpMember,_tmpCreatedAt,_tmpEditable,_tmpDescription,_tmpCredibility,_tmpPriority,_tmpCategories,_tmpSameLocationAsMember,_tmpPlace,_tmpFlat,_tmpPlannedToFinishedAt,_tmpTaskId,_tmpToExecute,_tmpToCreated);
              }
              final RequestChanges _tmpChanges;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Changes matched by id, or null.
              _tmpChanges = _collectionChanges.get(_tmpKey_1);
              _item_1 = new RequestExt();
              _item_1.request = _tmpRequest;
              _item_1.setChanges(_tmpChanges);
              _result.add(_item_1);
            }
            // Marked successful after all items are built.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed per run; the statement is kept for reruns.
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      // Releases the reused statement once the Flow's Callable is no longer reachable.
      @Override
      public void finalize() {
        _stmt.release();
      }
    });
  }

  // Flow of RequestExt for one localId and clazz. It mirrors observeExtInv but builds the Request
  // as the main object and attaches changes by id.
  @Override
  public Flow<List<RequestExt>> observeExt(long localId, String clazz) {
    StringDecoder.decode(-877018117237711L);
    // This returned text is the SQL, with two placeholders.
    final String _sql = StringDecoder.decode(-877357419654095L);
    final int _argCount = 2;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // clazz fills position 1 and localId position 2, in placeholder order. clazz is bound without
    // a null check.
    _stmt.bindString(_argIndex, clazz);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localId);
    // Two tables are watched, and each change reruns the Callable below.
    return CoroutinesRoom.createFlow(database, true, new String[]{StringDecoder.decode(-877696722070479L),StringDecoder.decode(-877765441547215L)}, new Callable<List<RequestExt>>() {
      @Override
      public List<RequestExt> call() throws Exception {
        // A transaction per run keeps the main read and the relation read consistent.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860929169746895L));
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860942054648783L));
            final int _cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-860976414387151L));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861002184190927L));
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861023659027407L));
            final int _cursorIndexOfMemberLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861058018765775L));
            final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861118148307919L));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861148213078991L));
            final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861191162751951L));
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861229817457615L));
            final int _cursorIndexOfCredibility = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861281357065167L));
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861332896672719L));
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861371551378383L));
            final int _cursorIndexOfSameLocationAsMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861418796018639L));
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861508990331855L));
            final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861534760135631L));
            final int _cursorIndexOfPlannedToFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861556234972111L));
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861642134318031L));
            final int _cursorIndexOfToExecute = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861672199089103L));
            final int _cursorIndexOfToCreated = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-861715148762063L));
            // Distinct ids from this run's rows.
            final LongSparseArray<RequestChanges> _collectionChanges = new LongSparseArray<RequestChanges>(10);
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionChanges.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            // Changes for those ids, loaded within the same transaction.
            loadChangesById(_collectionChanges);
            final List<RequestExt> _result = new ArrayList<RequestExt>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final RequestExt _item;
              final Request _tmpRequest;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfClazz) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfMemberLocalId) && _cursor.isNull(_cursorIndexOfMember) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfEditable) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCredibility) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfCategories) && _cursor.isNull(_cursorIndexOfSameLocationAsMember) && _cursor.isNull(_cursorIndexOfPlace) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfPlannedToFinishedAt) && _cursor.isNull(_cursorIndexOfTaskId) && _cursor.isNull(_cursorIndexOfToExecute) && _cursor.isNull(_cursorIndexOfToCreated)) {
                _tmpRequest = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                  _tmpLocalId = null;
                } else {
                  _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                final String _tmpClazz;
                if (_cursor.isNull(_cursorIndexOfClazz)) {
                  _tmpClazz = null;
                } else {
                  _tmpClazz = _cursor.getString(_cursorIndexOfClazz);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfAddress);
                }
                final Request.RequestAddress _tmpAddress;
                _tmpAddress = addressConverter.textToAddress(_tmp);
                final String _tmpMemberLocalId;
                if (_cursor.isNull(_cursorIndexOfMemberLocalId)) {
                  _tmpMemberLocalId = null;
                } else {
                  _tmpMemberLocalId = _cursor.getString(_cursorIndexOfMemberLocalId);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMember)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfMember);
                }
                final Request.Member _tmpMember;
                _tmpMember = memberConverter.stringToMember(_tmp_1);
                final Long _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmpCreatedAt = null;
                } else {
                  _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                final Boolean _tmpEditable;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEditable)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfEditable);
                }
                _tmpEditable = _tmp_2 == null ? null : _tmp_2 != 0;
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final Long _tmpCredibility;
                if (_cursor.isNull(_cursorIndexOfCredibility)) {
                  _tmpCredibility = null;
                } else {
                  _tmpCredibility = _cursor.getLong(_cursorIndexOfCredibility);
                }
                final String _tmpPriority;
                if (_cursor.isNull(_cursorIndexOfPriority)) {
                  _tmpPriority = null;
                } else {
                  _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
                }
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCategories)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
                }
                final ChangesTrackingSet _tmpCategories;
                _tmpCategories = categoriesConverter.textToCategories(_tmp_3);
                final Boolean _tmpSameLocationAsMember;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfSameLocationAsMember)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getInt(_cursorIndexOfSameLocationAsMember);
                }
                _tmpSameLocationAsMember = _tmp_4 == null ? null : _tmp_4 != 0;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfPlace)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfPlace);
                }
                final GeoPoint.Geometry _tmpPlace;
                _tmpPlace = placeConverter.textToPlace(_tmp_5);
                final String _tmpFlat;
                if (_cursor.isNull(_cursorIndexOfFlat)) {
                  _tmpFlat = null;
                } else {
                  _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
                }
                final Long _tmpPlannedToFinishedAt;
                if (_cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) {
                  _tmpPlannedToFinishedAt = null;
                } else {
                  _tmpPlannedToFinishedAt = _cursor.getLong(_cursorIndexOfPlannedToFinishedAt);
                }
                final Long _tmpTaskId;
                if (_cursor.isNull(_cursorIndexOfTaskId)) {
                  _tmpTaskId = null;
                } else {
                  _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                }
                final boolean _tmpToExecute;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfToExecute);
                _tmpToExecute = _tmp_6 != 0;
                final boolean _tmpToCreated;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfToCreated);
                _tmpToCreated = _tmp_7 != 0;
                _tmpRequest = new Request(_tmpId,_tmpLocalId,_tmpClazz,_tmpName,_tmpAddress,_tmpMemberLocalId,_tmpMember,_tmpCreatedAt,_tmpEditable,_tmpDescription,_tmpCredibility,_tmpPriority,_tmpCategories,_tmpSameLocationAsMember,_tmpPlace,_tmpFlat,_tmpPlannedToFinishedAt,_tmpTaskId,_tmpToExecute,_tmpToCreated);
              }
              final RequestChanges _tmpChanges;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Changes for this row's id, or null.
              _tmpChanges = _collectionChanges.get(_tmpKey_1);
              _item = new RequestExt();
              _item.request = _tmpRequest;
              _item.setChanges(_tmpChanges);
              _result.add(_item);
            }
            // Committed after the list is complete.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // The statement is released when the Callable is finalized, not after each run.
        _stmt.release();
      }
    });
  }

  // Applies the same mapping as pagingAll to a different base query. It also watches two tables
  // and loads changes per page by id.
  @Override
  public PagingSource<Integer, RequestExt> pagingAllExt() {
    // Zero-argument base query that is paged by limit and offset.
    final RoomSQLiteQuery _stmt = AppUtils.createQuery(-875175576267727L, -875459044109263L, 0);
    // A change to either named table invalidates this source.
    return new LimitOffsetPagingSource<RequestExt>(_stmt, database, StringDecoder.decode(-875742511950799L),StringDecoder.decode(-875811231427535L)) {
      @Override
      public List<RequestExt> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-858442383682511L));
        final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-858455268584399L));
        final int _cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-858489628322767L));
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-858515398126543L));
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-858536872963023L));
        final int _cursorIndexOfMemberLocalId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-858571232701391L));
        final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-858631362243535L));
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-858661427014607L));
        final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-858704376687567L));
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-858743031393231L));
        final int _cursorIndexOfCredibility = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-858794571000783L));
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-858846110608335L));
        final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-858884765313999L));
        final int _cursorIndexOfSameLocationAsMember = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-858932009954255L));
        final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859022204267471L));
        final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859047974071247L));
        final int _cursorIndexOfPlannedToFinishedAt = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859069448907727L));
        final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859155348253647L));
        final int _cursorIndexOfToExecute = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859185413024719L));
        final int _cursorIndexOfToCreated = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859228362697679L));
        // Id keys for this page.
        final LongSparseArray<RequestChanges> _collectionChanges = new LongSparseArray<RequestChanges>(10);
        while (cursor.moveToNext()) {
          final long _tmpKey = cursor.getLong(_cursorIndexOfId);
          _collectionChanges.put(_tmpKey, null);
        }
        cursor.moveToPosition(-1);
        // Per-page relation load by id.
        loadChangesById(_collectionChanges);
        final List<RequestExt> _result = new ArrayList<RequestExt>(cursor.getCount());
        while(cursor.moveToNext()) {
          final RequestExt _item;
          final Request _tmpRequest;
          // An all-NULL request side gives a null request.
          if (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfLocalId) && cursor.isNull(_cursorIndexOfClazz) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfAddress) && cursor.isNull(_cursorIndexOfMemberLocalId) && cursor.isNull(_cursorIndexOfMember) && cursor.isNull(_cursorIndexOfCreatedAt) && cursor.isNull(_cursorIndexOfEditable) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfCredibility) && cursor.isNull(_cursorIndexOfPriority) && cursor.isNull(_cursorIndexOfCategories) && cursor.isNull(_cursorIndexOfSameLocationAsMember) && cursor.isNull(_cursorIndexOfPlace) && cursor.isNull(_cursorIndexOfFlat) && cursor.isNull(_cursorIndexOfPlannedToFinishedAt) && cursor.isNull(_cursorIndexOfTaskId) && cursor.isNull(_cursorIndexOfToExecute) && cursor.isNull(_cursorIndexOfToCreated)) {
            _tmpRequest = null;
          } else {
            final long _tmpId;
            _tmpId = cursor.getLong(_cursorIndexOfId);
            final String _tmpLocalId;
            if (cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpClazz;
            if (cursor.isNull(_cursorIndexOfClazz)) {
              _tmpClazz = null;
            } else {
              _tmpClazz = cursor.getString(_cursorIndexOfClazz);
            }
            final String _tmpName;
            if (cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = cursor.getString(_cursorIndexOfName);
            }
            final String _tmp;
            if (cursor.isNull(_cursorIndexOfAddress)) {
              _tmp = null;
            } else {
              _tmp = cursor.getString(_cursorIndexOfAddress);
            }
            final Request.RequestAddress _tmpAddress;
            _tmpAddress = addressConverter.textToAddress(_tmp);
            final String _tmpMemberLocalId;
            if (cursor.isNull(_cursorIndexOfMemberLocalId)) {
              _tmpMemberLocalId = null;
            } else {
              _tmpMemberLocalId = cursor.getString(_cursorIndexOfMemberLocalId);
            }
            final String _tmp_1;
            if (cursor.isNull(_cursorIndexOfMember)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = cursor.getString(_cursorIndexOfMember);
            }
            final Request.Member _tmpMember;
            _tmpMember = memberConverter.stringToMember(_tmp_1);
            final Long _tmpCreatedAt;
            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Boolean _tmpEditable;
            final Integer _tmp_2;
            if (cursor.isNull(_cursorIndexOfEditable)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = cursor.getInt(_cursorIndexOfEditable);
            }
            _tmpEditable = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpDescription;
            if (cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpCredibility;
            if (cursor.isNull(_cursorIndexOfCredibility)) {
              _tmpCredibility = null;
            } else {
              _tmpCredibility = cursor.getLong(_cursorIndexOfCredibility);
            }
            final String _tmpPriority;
            if (cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = cursor.getString(_cursorIndexOfPriority);
            }
            final String _tmp_3;
            if (cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = cursor.getString(_cursorIndexOfCategories);
            }
            final ChangesTrackingSet _tmpCategories;
            _tmpCategories = categoriesConverter.textToCategories(_tmp_3);
            final Boolean _tmpSameLocationAsMember;
            final Integer _tmp_4;
            if (cursor.isNull(_cursorIndexOfSameLocationAsMember)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = cursor.getInt(_cursorIndexOfSameLocationAsMember);
            }
            _tmpSameLocationAsMember = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmp_5;
            if (cursor.isNull(_cursorIndexOfPlace)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = cursor.getString(_cursorIndexOfPlace);
            }
            final GeoPoint.Geometry _tmpPlace;
            _tmpPlace = placeConverter.textToPlace(_tmp_5);
            final String _tmpFlat;
            if (cursor.isNull(_cursorIndexOfFlat)) {
              _tmpFlat = null;
            } else {
              _tmpFlat = cursor.getString(_cursorIndexOfFlat);
            }
            final Long _tmpPlannedToFinishedAt;
            if (cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) {
              _tmpPlannedToFinishedAt = null;
            } else {
              _tmpPlannedToFinishedAt = cursor.getLong(_cursorIndexOfPlannedToFinishedAt);
            }
            final Long _tmpTaskId;
            if (cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = cursor.getLong(_cursorIndexOfTaskId);
            }
            final boolean _tmpToExecute;
            final int _tmp_6;
            _tmp_6 = cursor.getInt(_cursorIndexOfToExecute);
            _tmpToExecute = _tmp_6 != 0;
            final boolean _tmpToCreated;
            final int _tmp_7;
            _tmp_7 = cursor.getInt(_cursorIndexOfToCreated);
            _tmpToCreated = _tmp_7 != 0;
            _tmpRequest = new Request(_tmpId,_tmpLocalId,_tmpClazz,_tmpName,_tmpAddress,_tmpMemberLocalId,_tmpMember,_tmpCreatedAt,_tmpEditable,_tmpDescription,_tmpCredibility,_tmpPriority,_tmpCategories,_tmpSameLocationAsMember,_tmpPlace,_tmpFlat,_tmpPlannedToFinishedAt,_tmpTaskId,_tmpToExecute,_tmpToCreated);
          }
          final RequestChanges _tmpChanges;
          final long _tmpKey_1;
          _tmpKey_1 = cursor.getLong(_cursorIndexOfId);
          // Changes for this id, or null.
          _tmpChanges = _collectionChanges.get(_tmpKey_1);
          _item = new RequestExt();
          _item.request = _tmpRequest;
          _item.setChanges(_tmpChanges);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Paging source of RequestWithStepsExt. Each page is mapped in two passes: the first seeds three
  // String-keyed maps by localId, the helpers then load changes, steps and step changes for
  // exactly those keys, and the second pass assembles one item per row.
  @Override
  public PagingSource<Integer, RequestWithStepsExt> pagingWithSteps() {
    // Zero-argument base query, paged by limit and offset.
    final RoomSQLiteQuery _stmt = AppUtils.createQuery(-875845591165903L, -876129059007439L, 0);
    // Four tables are watched, so a change to the request table or to any related table refreshes
    // the pages.
    return new LimitOffsetPagingSource<RequestWithStepsExt>(_stmt, database, StringDecoder.decode(-876412526848975L),StringDecoder.decode(-876481246325711L),StringDecoder.decode(-876532785933263L),StringDecoder.decode(-876618685279183L)) {
      @Override
      public List<RequestWithStepsExt> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859271312370639L));
        final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859284197272527L));
        final int _cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859318557010895L));
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859344326814671L));
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859365801651151L));
        final int _cursorIndexOfMemberLocalId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859400161389519L));
        final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859460290931663L));
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859490355702735L));
        final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859533305375695L));
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859571960081359L));
        final int _cursorIndexOfCredibility = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859623499688911L));
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859675039296463L));
        final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859713694002127L));
        final int _cursorIndexOfSameLocationAsMember = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859760938642383L));
        final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859851132955599L));
        final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859876902759375L));
        final int _cursorIndexOfPlannedToFinishedAt = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859898377595855L));
        final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-859984276941775L));
        final int _cursorIndexOfToExecute = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-860014341712847L));
        final int _cursorIndexOfToCreated = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-860057291385807L));
        // The three maps share the same keys: one changes object per localId, plus a list of steps
        // and a list of step changes per localId.
        final ArrayMap<String, RequestChanges> _collectionChanges = new ArrayMap<String, RequestChanges>();
        final ArrayMap<String, ArrayList<RequestStep>> _collectionSteps = new ArrayMap<String, ArrayList<RequestStep>>();
        final ArrayMap<String, ArrayList<RequestStepChanges>> _collectionStepchanges = new ArrayMap<String, ArrayList<RequestStepChanges>>();
        while (cursor.moveToNext()) {
          // The key is the localId string. A NULL localId gives a null key, which ArrayMap accepts
          // and the loaders bind as NULL.
          final String _tmpKey = cursor.getString(_cursorIndexOfLocalId);
          _collectionChanges.put(_tmpKey, null);
          final String _tmpKey_1 = cursor.getString(_cursorIndexOfLocalId);
          // Lists are created once per distinct key and reused when a key repeats, which the
          // append-style loaders require.
          ArrayList<RequestStep> _tmpPojoSteps = _collectionSteps.get(_tmpKey_1);
          if (_tmpPojoSteps == null) {
            _tmpPojoSteps = new ArrayList<RequestStep>();
            _collectionSteps.put(_tmpKey_1, _tmpPojoSteps);
          }
          final String _tmpKey_2 = cursor.getString(_cursorIndexOfLocalId);
          ArrayList<RequestStepChanges> _tmpPojoStepchanges = _collectionStepchanges.get(_tmpKey_2);
          if (_tmpPojoStepchanges == null) {
            _tmpPojoStepchanges = new ArrayList<RequestStepChanges>();
            _collectionStepchanges.put(_tmpKey_2, _tmpPojoStepchanges);
          }
        }
        // Rewinds the page cursor before the assembly pass.
        cursor.moveToPosition(-1);
        // The three relation loads run in sequence on the same keys. Their order does not matter,
        // since each fills only its own map.
        loadChanges(_collectionChanges);
        loadSteps(_collectionSteps);
        loadStepChanges(_collectionStepchanges);
        final List<RequestWithStepsExt> _result = new ArrayList<RequestWithStepsExt>(cursor.getCount());
        while(cursor.moveToNext()) {
          final RequestWithStepsExt _item;
          final Request _tmpRequest;
          // An all-NULL request side gives a null request; changes and lists are still attached by
          // localId.
          if (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfLocalId) && cursor.isNull(_cursorIndexOfClazz) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfAddress) && cursor.isNull(_cursorIndexOfMemberLocalId) && cursor.isNull(_cursorIndexOfMember) && cursor.isNull(_cursorIndexOfCreatedAt) && cursor.isNull(_cursorIndexOfEditable) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfCredibility) && cursor.isNull(_cursorIndexOfPriority) && cursor.isNull(_cursorIndexOfCategories) && cursor.isNull(_cursorIndexOfSameLocationAsMember) && cursor.isNull(_cursorIndexOfPlace) && cursor.isNull(_cursorIndexOfFlat) && cursor.isNull(_cursorIndexOfPlannedToFinishedAt) && cursor.isNull(_cursorIndexOfTaskId) && cursor.isNull(_cursorIndexOfToExecute) && cursor.isNull(_cursorIndexOfToCreated)) {
            _tmpRequest = null;
          } else {
            final long _tmpId;
            _tmpId = cursor.getLong(_cursorIndexOfId);
            final String _tmpLocalId;
            if (cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpClazz;
            if (cursor.isNull(_cursorIndexOfClazz)) {
              _tmpClazz = null;
            } else {
              _tmpClazz = cursor.getString(_cursorIndexOfClazz);
            }
            final String _tmpName;
            if (cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = cursor.getString(_cursorIndexOfName);
            }
            final String _tmp;
            if (cursor.isNull(_cursorIndexOfAddress)) {
              _tmp = null;
            } else {
              _tmp = cursor.getString(_cursorIndexOfAddress);
            }
            final Request.RequestAddress _tmpAddress;
            _tmpAddress = addressConverter.textToAddress(_tmp);
            final String _tmpMemberLocalId;
            if (cursor.isNull(_cursorIndexOfMemberLocalId)) {
              _tmpMemberLocalId = null;
            } else {
              _tmpMemberLocalId = cursor.getString(_cursorIndexOfMemberLocalId);
            }
            final String _tmp_1;
            if (cursor.isNull(_cursorIndexOfMember)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = cursor.getString(_cursorIndexOfMember);
            }
            final Request.Member _tmpMember;
            _tmpMember = memberConverter.stringToMember(_tmp_1);
            final Long _tmpCreatedAt;
            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Boolean _tmpEditable;
            final Integer _tmp_2;
            if (cursor.isNull(_cursorIndexOfEditable)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = cursor.getInt(_cursorIndexOfEditable);
            }
            _tmpEditable = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpDescription;
            if (cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpCredibility;
            if (cursor.isNull(_cursorIndexOfCredibility)) {
              _tmpCredibility = null;
            } else {
              _tmpCredibility = cursor.getLong(_cursorIndexOfCredibility);
            }
            final String _tmpPriority;
            if (cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = cursor.getString(_cursorIndexOfPriority);
            }
            final String _tmp_3;
            if (cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = cursor.getString(_cursorIndexOfCategories);
            }
            final ChangesTrackingSet _tmpCategories;
            _tmpCategories = categoriesConverter.textToCategories(_tmp_3);
            final Boolean _tmpSameLocationAsMember;
            final Integer _tmp_4;
            if (cursor.isNull(_cursorIndexOfSameLocationAsMember)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = cursor.getInt(_cursorIndexOfSameLocationAsMember);
            }
            _tmpSameLocationAsMember = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmp_5;
            if (cursor.isNull(_cursorIndexOfPlace)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = cursor.getString(_cursorIndexOfPlace);
            }
            final GeoPoint.Geometry _tmpPlace;
            _tmpPlace = placeConverter.textToPlace(_tmp_5);
            final String _tmpFlat;
            if (cursor.isNull(_cursorIndexOfFlat)) {
              _tmpFlat = null;
            } else {
              _tmpFlat = cursor.getString(_cursorIndexOfFlat);
            }
            final Long _tmpPlannedToFinishedAt;
            if (cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) {
              _tmpPlannedToFinishedAt = null;
            } else {
              _tmpPlannedToFinishedAt = cursor.getLong(_cursorIndexOfPlannedToFinishedAt);
            }
            final Long _tmpTaskId;
            if (cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = cursor.getLong(_cursorIndexOfTaskId);
            }
            final boolean _tmpToExecute;
            final int _tmp_6;
            _tmp_6 = cursor.getInt(_cursorIndexOfToExecute);
            _tmpToExecute = _tmp_6 != 0;
            final boolean _tmpToCreated;
            final int _tmp_7;
            _tmp_7 = cursor.getInt(_cursorIndexOfToCreated);
            _tmpToCreated = _tmp_7 != 0;
            _tmpRequest = new Request(_tmpId,_tmpLocalId,_tmpClazz,_tmpName,_tmpAddress,_tmpMemberLocalId,_tmpMember,_tmpCreatedAt,_tmpEditable,_tmpDescription,_tmpCredibility,_tmpPriority,_tmpCategories,_tmpSameLocationAsMember,_tmpPlace,_tmpFlat,_tmpPlannedToFinishedAt,_tmpTaskId,_tmpToExecute,_tmpToCreated);
          }
          final RequestChanges _tmpChanges;
          final String _tmpKey_3;
          // Changes are looked up by localId here, not by id as in the other Ext readers.
          _tmpKey_3 = cursor.getString(_cursorIndexOfLocalId);
          _tmpChanges = _collectionChanges.get(_tmpKey_3);
          final ArrayList<RequestStep> _tmpStepsCollection;
          final String _tmpKey_4;
          _tmpKey_4 = cursor.getString(_cursorIndexOfLocalId);
          final ArrayList<RequestStep> _tmp_8 = _collectionSteps.get(_tmpKey_4);
          // A missing list falls back to a new empty list, so steps is never null for the caller.
          if (_tmp_8 == null) {
            _tmpStepsCollection = new ArrayList<RequestStep>();
          } else {
            _tmpStepsCollection = _tmp_8;
          }
          final ArrayList<RequestStepChanges> _tmpStepchangesCollection;
          final String _tmpKey_5;
          _tmpKey_5 = cursor.getString(_cursorIndexOfLocalId);
          final ArrayList<RequestStepChanges> _tmp_9 = _collectionStepchanges.get(_tmpKey_5);
          // The same fallback keeps step changes non-null.
          if (_tmp_9 == null) {
            _tmpStepchangesCollection = new ArrayList<RequestStepChanges>();
          } else {
            _tmpStepchangesCollection = _tmp_9;
          }
          _item = new RequestWithStepsExt();
          _item.request = _tmpRequest;
          _item.setChanges(_tmpChanges);
          // Rows sharing a localId receive the same list instance, so a change to one item's steps
          // shows through the other.
          _item.setSteps(_tmpStepsCollection);
          _item.setStepchanges(_tmpStepchangesCollection);
          _result.add(_item);
        }
        // Items come back in the page cursor's order.
        return _result;
      }
    };
  }

  // Flow of a single RequestWithStepsExt for one localId string, or null when no row matches. It
  // uses the same two-pass assembly as pagingWithSteps and reruns when any of four tables changes.
  @Override
  public Flow<RequestWithStepsExt> observeWithSteps(String id) {
    StringDecoder.decode(-879320219708367L);
    // This returned text is the SQL, with one placeholder.
    final String _sql = StringDecoder.decode(-879492018400207L);
    final int _argCount = 1;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // id fills the only placeholder and goes through bindString without a null check.
    _stmt.bindString(_argIndex, id);
    // Four tables are watched, covering the request and its three relations.
    return CoroutinesRoom.createFlow(database, true, new String[]{StringDecoder.decode(-879663817092047L),StringDecoder.decode(-879732536568783L),StringDecoder.decode(-879784076176335L),StringDecoder.decode(-879869975522255L)}, new Callable<RequestWithStepsExt>() {
      @Override
      public RequestWithStepsExt call() throws Exception {
        // Each rerun opens a transaction so the three relation loads agree with the main row.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-863467495418831L));
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-863480380320719L));
            final int _cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-863514740059087L));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-863540509862863L));
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-863561984699343L));
            final int _cursorIndexOfMemberLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-863596344437711L));
            final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-863656473979855L));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-863686538750927L));
            final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-863729488423887L));
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-863768143129551L));
            final int _cursorIndexOfCredibility = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-863819682737103L));
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-863871222344655L));
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-863909877050319L));
            final int _cursorIndexOfSameLocationAsMember = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-863957121690575L));
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864047316003791L));
            final int _cursorIndexOfFlat = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864073085807567L));
            final int _cursorIndexOfPlannedToFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864094560644047L));
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864180459989967L));
            final int _cursorIndexOfToExecute = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864210524761039L));
            final int _cursorIndexOfToCreated = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-864253474433999L));
            // Keys are seeded from every row, though only the first becomes the result.
            final ArrayMap<String, RequestChanges> _collectionChanges = new ArrayMap<String, RequestChanges>();
            final ArrayMap<String, ArrayList<RequestStep>> _collectionSteps = new ArrayMap<String, ArrayList<RequestStep>>();
            final ArrayMap<String, ArrayList<RequestStepChanges>> _collectionStepchanges = new ArrayMap<String, ArrayList<RequestStepChanges>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfLocalId);
              _collectionChanges.put(_tmpKey, null);
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfLocalId);
              ArrayList<RequestStep> _tmpPojoSteps = _collectionSteps.get(_tmpKey_1);
              if (_tmpPojoSteps == null) {
                _tmpPojoSteps = new ArrayList<RequestStep>();
                _collectionSteps.put(_tmpKey_1, _tmpPojoSteps);
              }
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfLocalId);
              ArrayList<RequestStepChanges> _tmpPojoStepchanges = _collectionStepchanges.get(_tmpKey_2);
              if (_tmpPojoStepchanges == null) {
                _tmpPojoStepchanges = new ArrayList<RequestStepChanges>();
                _collectionStepchanges.put(_tmpKey_2, _tmpPojoStepchanges);
              }
            }
            // Rewinds before moveToFirst below.
            _cursor.moveToPosition(-1);
            // The three relation loads run in turn within this transaction.
            loadChanges(_collectionChanges);
            loadSteps(_collectionSteps);
            loadStepChanges(_collectionStepchanges);
            final RequestWithStepsExt _result;
            // The first row becomes the result, and an empty cursor emits null.
            if (_cursor.moveToFirst()) {
              final Request _tmpRequest;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfClazz) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfMemberLocalId) && _cursor.isNull(_cursorIndexOfMember) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfEditable) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCredibility) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfCategories) && _cursor.isNull(_cursorIndexOfSameLocationAsMember) && _cursor.isNull(_cursorIndexOfPlace) && _cursor.isNull(_cursorIndexOfFlat) && _cursor.isNull(_cursorIndexOfPlannedToFinishedAt) && _cursor.isNull(_cursorIndexOfTaskId) && _cursor.isNull(_cursorIndexOfToExecute) && _cursor.isNull(_cursorIndexOfToCreated)) {
                _tmpRequest = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                  _tmpLocalId = null;
                } else {
                  _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                }
                final String _tmpClazz;
                if (_cursor.isNull(_cursorIndexOfClazz)) {
                  _tmpClazz = null;
                } else {
                  _tmpClazz = _cursor.getString(_cursorIndexOfClazz);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfAddress);
                }
                final Request.RequestAddress _tmpAddress;
                _tmpAddress = addressConverter.textToAddress(_tmp);
                final String _tmpMemberLocalId;
                if (_cursor.isNull(_cursorIndexOfMemberLocalId)) {
                  _tmpMemberLocalId = null;
                } else {
                  _tmpMemberLocalId = _cursor.getString(_cursorIndexOfMemberLocalId);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMember)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfMember);
                }
                final Request.Member _tmpMember;
                _tmpMember = memberConverter.stringToMember(_tmp_1);
                final Long _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmpCreatedAt = null;
                } else {
                  _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                final Boolean _tmpEditable;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfEditable)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfEditable);
                }
                _tmpEditable = _tmp_2 == null ? null : _tmp_2 != 0;
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final Long _tmpCredibility;
                if (_cursor.isNull(_cursorIndexOfCredibility)) {
                  _tmpCredibility = null;
                } else {
                  _tmpCredibility = _cursor.getLong(_cursorIndexOfCredibility);
                }
                final String _tmpPriority;
                if (_cursor.isNull(_cursorIndexOfPriority)) {
                  _tmpPriority = null;
                } else {
                  _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
                }
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCategories)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
                }
                final ChangesTrackingSet _tmpCategories;
                _tmpCategories = categoriesConverter.textToCategories(_tmp_3);
                final Boolean _tmpSameLocationAsMember;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfSameLocationAsMember)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getInt(_cursorIndexOfSameLocationAsMember);
                }
                _tmpSameLocationAsMember = _tmp_4 == null ? null : _tmp_4 != 0;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfPlace)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfPlace);
                }
                final GeoPoint.Geometry _tmpPlace;
                _tmpPlace = placeConverter.textToPlace(_tmp_5);
                final String _tmpFlat;
                if (_cursor.isNull(_cursorIndexOfFlat)) {
                  _tmpFlat = null;
                } else {
                  _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
                }
                final Long _tmpPlannedToFinishedAt;
                if (_cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) {
                  _tmpPlannedToFinishedAt = null;
                } else {
                  _tmpPlannedToFinishedAt = _cursor.getLong(_cursorIndexOfPlannedToFinishedAt);
                }
                final Long _tmpTaskId;
                if (_cursor.isNull(_cursorIndexOfTaskId)) {
                  _tmpTaskId = null;
                } else {
                  _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                }
                final boolean _tmpToExecute;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfToExecute);
                _tmpToExecute = _tmp_6 != 0;
                final boolean _tmpToCreated;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfToCreated);
                _tmpToCreated = _tmp_7 != 0;
                _tmpRequest = new Request(_tmpId,_tmpLocalId,_tmpClazz,_tmpName,_tmpAddress,_tmpMemberLocalId,_tmpMember,_tmpCreatedAt,_tmpEditable,_tmpDescription,_tmpCredibility,_tmpPriority,_tmpCategories,_tmpSameLocationAsMember,_tmpPlace,_tmpFlat,_tmpPlannedToFinishedAt,_tmpTaskId,_tmpToExecute,_tmpToCreated);
              }
              final RequestChanges _tmpChanges;
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfLocalId);
              // Changes looked up by localId.
              _tmpChanges = _collectionChanges.get(_tmpKey_3);
              final ArrayList<RequestStep> _tmpStepsCollection;
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfLocalId);
              final ArrayList<RequestStep> _tmp_8 = _collectionSteps.get(_tmpKey_4);
              // A missing steps list becomes an empty one.
              if (_tmp_8 == null) {
                _tmpStepsCollection = new ArrayList<RequestStep>();
              } else {
                _tmpStepsCollection = _tmp_8;
              }
              final ArrayList<RequestStepChanges> _tmpStepchangesCollection;
              final String _tmpKey_5;
              _tmpKey_5 = _cursor.getString(_cursorIndexOfLocalId);
              final ArrayList<RequestStepChanges> _tmp_9 = _collectionStepchanges.get(_tmpKey_5);
              if (_tmp_9 == null) {
                _tmpStepchangesCollection = new ArrayList<RequestStepChanges>();
              } else {
                _tmpStepchangesCollection = _tmp_9;
              }
              _result = new RequestWithStepsExt();
              _result.request = _tmpRequest;
              _result.setChanges(_tmpChanges);
              _result.setSteps(_tmpStepsCollection);
              _result.setStepchanges(_tmpStepchangesCollection);
            } else {
              _result = null;
            }
            // Committed once the result is built.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run.
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // Releases the reused statement when the Flow's Callable is finalized.
        _stmt.release();
      }
    });
  }

  // Paging source over a query built by the caller. The select list is not known here, so columns
  // are looked up without throwing, and any missing column falls back to null, 0 or false instead
  // of failing the page.
  @Override
  public PagingSource<Integer, RequestExt> pagingExtFiltered(SupportSQLiteQuery query) {
    // The caller's SupportSQLiteQuery is paged as given. The two table names still decide when the
    // source invalidates.
    return new LimitOffsetPagingSource<RequestExt>(query, database, StringDecoder.decode(-888081952992207L),StringDecoder.decode(-888150672468943L)) {
      @Override
      public List<RequestExt> convertRows(Cursor cursor) {
        // getColumnIndex returns -1 for an absent column, and every column read below tests for -1
        // first.
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-866486857427919L));
        final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-866499742329807L));
        final int _cursorIndexOfClazz = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-866534102068175L));
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-866559871871951L));
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-866581346708431L));
        final int _cursorIndexOfMemberLocalId = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-866615706446799L));
        final int _cursorIndexOfMember = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-866675835988943L));
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-866705900760015L));
        final int _cursorIndexOfEditable = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-866748850432975L));
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-866787505138639L));
        final int _cursorIndexOfCredibility = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-866839044746191L));
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-866890584353743L));
        final int _cursorIndexOfCategories = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-866929239059407L));
        final int _cursorIndexOfSameLocationAsMember = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-866976483699663L));
        final int _cursorIndexOfPlace = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867066678012879L));
        final int _cursorIndexOfFlat = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867092447816655L));
        final int _cursorIndexOfPlannedToFinishedAt = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867113922653135L));
        final int _cursorIndexOfTaskId = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867199821999055L));
        final int _cursorIndexOfToExecute = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867229886770127L));
        final int _cursorIndexOfToCreated = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867272836443087L));
        // Id keys for the changes relation on this page.
        final LongSparseArray<RequestChanges> _collectionChanges = new LongSparseArray<RequestChanges>(10);
        while (cursor.moveToNext()) {
          final long _tmpKey = cursor.getLong(_cursorIndexOfId);
          _collectionChanges.put(_tmpKey, null);
        }
        cursor.moveToPosition(-1);
        // Per-page relation load by id.
        loadChangesById(_collectionChanges);
        final List<RequestExt> _result = new ArrayList<RequestExt>(cursor.getCount());
        while (cursor.moveToNext()) {
          final RequestExt _item;
          final Request _tmpRequest;
          // A row counts as empty when each column is either absent or NULL. A query selecting
          // only id and name, both NULL, therefore gives a null request.
          if ((_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfLocalId == -1 || cursor.isNull(_cursorIndexOfLocalId)) && (_cursorIndexOfClazz == -1 || cursor.isNull(_cursorIndexOfClazz)) && (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfAddress == -1 || cursor.isNull(_cursorIndexOfAddress)) && (_cursorIndexOfMemberLocalId == -1 || cursor.isNull(_cursorIndexOfMemberLocalId)) && (_cursorIndexOfMember == -1 || cursor.isNull(_cursorIndexOfMember)) && (_cursorIndexOfCreatedAt == -1 || cursor.isNull(_cursorIndexOfCreatedAt)) && (_cursorIndexOfEditable == -1 || cursor.isNull(_cursorIndexOfEditable)) && (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) && (_cursorIndexOfCredibility == -1 || cursor.isNull(_cursorIndexOfCredibility)) && (_cursorIndexOfPriority == -1 || cursor.isNull(_cursorIndexOfPriority)) && (_cursorIndexOfCategories == -1 || cursor.isNull(_cursorIndexOfCategories)) && (_cursorIndexOfSameLocationAsMember == -1 || cursor.isNull(_cursorIndexOfSameLocationAsMember)) && (_cursorIndexOfPlace == -1 || cursor.isNull(_cursorIndexOfPlace)) && (_cursorIndexOfFlat == -1 || cursor.isNull(_cursorIndexOfFlat)) && (_cursorIndexOfPlannedToFinishedAt == -1 || cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) && (_cursorIndexOfTaskId == -1 || cursor.isNull(_cursorIndexOfTaskId)) && (_cursorIndexOfToExecute == -1 || cursor.isNull(_cursorIndexOfToExecute)) && (_cursorIndexOfToCreated == -1 || cursor.isNull(_cursorIndexOfToCreated))) {
            _tmpRequest = null;
          } else {
            final long _tmpId;
            // A missing id becomes 0, because the field is primitive.
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpLocalId;
            if (_cursorIndexOfLocalId == -1 || cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpClazz;
            if (_cursorIndexOfClazz == -1 || cursor.isNull(_cursorIndexOfClazz)) {
              _tmpClazz = null;
            } else {
              _tmpClazz = cursor.getString(_cursorIndexOfClazz);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = cursor.getString(_cursorIndexOfName);
            }
            final Request.RequestAddress _tmpAddress;
            // When the column is absent the converter is skipped and the value is null. When the
            // column is present but NULL, the converter still receives null.
            if (_cursorIndexOfAddress == -1) {
              _tmpAddress = null;
            } else {
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfAddress);
              }
              _tmpAddress = addressConverter.textToAddress(_tmp);
            }
            final String _tmpMemberLocalId;
            if (_cursorIndexOfMemberLocalId == -1 || cursor.isNull(_cursorIndexOfMemberLocalId)) {
              _tmpMemberLocalId = null;
            } else {
              _tmpMemberLocalId = cursor.getString(_cursorIndexOfMemberLocalId);
            }
            final Request.Member _tmpMember;
            if (_cursorIndexOfMember == -1) {
              _tmpMember = null;
            } else {
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfMember)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfMember);
              }
              _tmpMember = memberConverter.stringToMember(_tmp_1);
            }
            final Long _tmpCreatedAt;
            if (_cursorIndexOfCreatedAt == -1 || cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Boolean _tmpEditable;
            if (_cursorIndexOfEditable == -1) {
              _tmpEditable = null;
            } else {
              final Integer _tmp_2;
              if (cursor.isNull(_cursorIndexOfEditable)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfEditable);
              }
              _tmpEditable = _tmp_2 == null ? null : _tmp_2 != 0;
            }
            final String _tmpDescription;
            if (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpCredibility;
            if (_cursorIndexOfCredibility == -1 || cursor.isNull(_cursorIndexOfCredibility)) {
              _tmpCredibility = null;
            } else {
              _tmpCredibility = cursor.getLong(_cursorIndexOfCredibility);
            }
            final String _tmpPriority;
            if (_cursorIndexOfPriority == -1 || cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = cursor.getString(_cursorIndexOfPriority);
            }
            final ChangesTrackingSet _tmpCategories;
            if (_cursorIndexOfCategories == -1) {
              _tmpCategories = null;
            } else {
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfCategories)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfCategories);
              }
              _tmpCategories = categoriesConverter.textToCategories(_tmp_3);
            }
            final Boolean _tmpSameLocationAsMember;
            if (_cursorIndexOfSameLocationAsMember == -1) {
              _tmpSameLocationAsMember = null;
            } else {
              final Integer _tmp_4;
              if (cursor.isNull(_cursorIndexOfSameLocationAsMember)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getInt(_cursorIndexOfSameLocationAsMember);
              }
              _tmpSameLocationAsMember = _tmp_4 == null ? null : _tmp_4 != 0;
            }
            final GeoPoint.Geometry _tmpPlace;
            if (_cursorIndexOfPlace == -1) {
              _tmpPlace = null;
            } else {
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfPlace)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfPlace);
              }
              _tmpPlace = placeConverter.textToPlace(_tmp_5);
            }
            final String _tmpFlat;
            if (_cursorIndexOfFlat == -1 || cursor.isNull(_cursorIndexOfFlat)) {
              _tmpFlat = null;
            } else {
              _tmpFlat = cursor.getString(_cursorIndexOfFlat);
            }
            final Long _tmpPlannedToFinishedAt;
            if (_cursorIndexOfPlannedToFinishedAt == -1 || cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) {
              _tmpPlannedToFinishedAt = null;
            } else {
              _tmpPlannedToFinishedAt = cursor.getLong(_cursorIndexOfPlannedToFinishedAt);
            }
            final Long _tmpTaskId;
            if (_cursorIndexOfTaskId == -1 || cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = cursor.getLong(_cursorIndexOfTaskId);
            }
            final boolean _tmpToExecute;
            // An absent flag column reads as false.
            if (_cursorIndexOfToExecute == -1) {
              _tmpToExecute = false;
            } else {
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfToExecute);
              _tmpToExecute = _tmp_6 != 0;
            }
            final boolean _tmpToCreated;
            if (_cursorIndexOfToCreated == -1) {
              _tmpToCreated = false;
            } else {
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfToCreated);
              _tmpToCreated = _tmp_7 != 0;
            }
            // Example: a query selecting only id, name and toExecute yields a Request with those
            // three set, every nullable field null, and toCreated false.
            _tmpRequest = new Request(_tmpId,_tmpLocalId,_tmpClazz,_tmpName,_tmpAddress,_tmpMemberLocalId,_tmpMember,_tmpCreatedAt,_tmpEditable,_tmpDescription,_tmpCredibility,_tmpPriority,_tmpCategories,_tmpSameLocationAsMember,_tmpPlace,_tmpFlat,_tmpPlannedToFinishedAt,_tmpTaskId,_tmpToExecute,_tmpToCreated);
          }
          final RequestChanges _tmpChanges;
          final long _tmpKey_1;
          _tmpKey_1 = cursor.getLong(_cursorIndexOfId);
          // Changes are matched by this row's id.
          _tmpChanges = _collectionChanges.get(_tmpKey_1);
          _item = new RequestExt();
          _item.request = _tmpRequest;
          _item.setChanges(_tmpChanges);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Filtered form of pagingWithSteps. The caller's query supplies the rows, relations are keyed by
  // localId as in pagingWithSteps, and absent columns get the same defaults as pagingExtFiltered.
  @Override
  public PagingSource<Integer, RequestWithStepsExt> pagingWithStepsFiltered(SupportSQLiteQuery query) {
    // The four table names decide invalidation, while the caller's query decides which rows
    // appear.
    return new LimitOffsetPagingSource<RequestWithStepsExt>(query, database, StringDecoder.decode(-888185032207311L),StringDecoder.decode(-888253751684047L),StringDecoder.decode(-888305291291599L),StringDecoder.decode(-888391190637519L)) {
      @Override
      public List<RequestWithStepsExt> convertRows(Cursor cursor) {
        // Lookups return -1 instead of throwing, since the select list is the caller's.
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867315786116047L));
        final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867328671017935L));
        final int _cursorIndexOfClazz = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867363030756303L));
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867388800560079L));
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867410275396559L));
        final int _cursorIndexOfMemberLocalId = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867444635134927L));
        final int _cursorIndexOfMember = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867504764677071L));
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867534829448143L));
        final int _cursorIndexOfEditable = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867577779121103L));
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867616433826767L));
        final int _cursorIndexOfCredibility = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867667973434319L));
        final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867719513041871L));
        final int _cursorIndexOfCategories = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867758167747535L));
        final int _cursorIndexOfSameLocationAsMember = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867805412387791L));
        final int _cursorIndexOfPlace = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867895606701007L));
        final int _cursorIndexOfFlat = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867921376504783L));
        final int _cursorIndexOfPlannedToFinishedAt = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-867942851341263L));
        final int _cursorIndexOfTaskId = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-868028750687183L));
        final int _cursorIndexOfToExecute = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-868058815458255L));
        final int _cursorIndexOfToCreated = CursorUtil.getColumnIndex(cursor, StringDecoder.decode(-868101765131215L));
        final ArrayMap<String, RequestChanges> _collectionChanges = new ArrayMap<String, RequestChanges>();
        final ArrayMap<String, ArrayList<RequestStep>> _collectionSteps = new ArrayMap<String, ArrayList<RequestStep>>();
        final ArrayMap<String, ArrayList<RequestStepChanges>> _collectionStepchanges = new ArrayMap<String, ArrayList<RequestStepChanges>>();
        // Seeds the three maps by localId, one entry per distinct key.
        while (cursor.moveToNext()) {
          final String _tmpKey = cursor.getString(_cursorIndexOfLocalId);
          _collectionChanges.put(_tmpKey, null);
          final String _tmpKey_1 = cursor.getString(_cursorIndexOfLocalId);
          ArrayList<RequestStep> _tmpPojoSteps = _collectionSteps.get(_tmpKey_1);
          if (_tmpPojoSteps == null) {
            _tmpPojoSteps = new ArrayList<RequestStep>();
            _collectionSteps.put(_tmpKey_1, _tmpPojoSteps);
          }
          final String _tmpKey_2 = cursor.getString(_cursorIndexOfLocalId);
          ArrayList<RequestStepChanges> _tmpPojoStepchanges = _collectionStepchanges.get(_tmpKey_2);
          if (_tmpPojoStepchanges == null) {
            _tmpPojoStepchanges = new ArrayList<RequestStepChanges>();
            _collectionStepchanges.put(_tmpKey_2, _tmpPojoStepchanges);
          }
        }
        // Rewinds before assembly.
        cursor.moveToPosition(-1);
        // The three relation loads fill changes, steps and step changes for this page's keys.
        loadChanges(_collectionChanges);
        loadSteps(_collectionSteps);
        loadStepChanges(_collectionStepchanges);
        final List<RequestWithStepsExt> _result = new ArrayList<RequestWithStepsExt>(cursor.getCount());
        while (cursor.moveToNext()) {
          final RequestWithStepsExt _item;
          final Request _tmpRequest;
          // Absent or NULL in every column means a null request.
          if ((_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfLocalId == -1 || cursor.isNull(_cursorIndexOfLocalId)) && (_cursorIndexOfClazz == -1 || cursor.isNull(_cursorIndexOfClazz)) && (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfAddress == -1 || cursor.isNull(_cursorIndexOfAddress)) && (_cursorIndexOfMemberLocalId == -1 || cursor.isNull(_cursorIndexOfMemberLocalId)) && (_cursorIndexOfMember == -1 || cursor.isNull(_cursorIndexOfMember)) && (_cursorIndexOfCreatedAt == -1 || cursor.isNull(_cursorIndexOfCreatedAt)) && (_cursorIndexOfEditable == -1 || cursor.isNull(_cursorIndexOfEditable)) && (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) && (_cursorIndexOfCredibility == -1 || cursor.isNull(_cursorIndexOfCredibility)) && (_cursorIndexOfPriority == -1 || cursor.isNull(_cursorIndexOfPriority)) && (_cursorIndexOfCategories == -1 || cursor.isNull(_cursorIndexOfCategories)) && (_cursorIndexOfSameLocationAsMember == -1 || cursor.isNull(_cursorIndexOfSameLocationAsMember)) && (_cursorIndexOfPlace == -1 || cursor.isNull(_cursorIndexOfPlace)) && (_cursorIndexOfFlat == -1 || cursor.isNull(_cursorIndexOfFlat)) && (_cursorIndexOfPlannedToFinishedAt == -1 || cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) && (_cursorIndexOfTaskId == -1 || cursor.isNull(_cursorIndexOfTaskId)) && (_cursorIndexOfToExecute == -1 || cursor.isNull(_cursorIndexOfToExecute)) && (_cursorIndexOfToCreated == -1 || cursor.isNull(_cursorIndexOfToCreated))) {
            _tmpRequest = null;
          } else {
            final long _tmpId;
            // A missing id defaults to 0.
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpLocalId;
            if (_cursorIndexOfLocalId == -1 || cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpClazz;
            if (_cursorIndexOfClazz == -1 || cursor.isNull(_cursorIndexOfClazz)) {
              _tmpClazz = null;
            } else {
              _tmpClazz = cursor.getString(_cursorIndexOfClazz);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = cursor.getString(_cursorIndexOfName);
            }
            final Request.RequestAddress _tmpAddress;
            if (_cursorIndexOfAddress == -1) {
              _tmpAddress = null;
            } else {
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfAddress)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfAddress);
              }
              _tmpAddress = addressConverter.textToAddress(_tmp);
            }
            final String _tmpMemberLocalId;
            if (_cursorIndexOfMemberLocalId == -1 || cursor.isNull(_cursorIndexOfMemberLocalId)) {
              _tmpMemberLocalId = null;
            } else {
              _tmpMemberLocalId = cursor.getString(_cursorIndexOfMemberLocalId);
            }
            final Request.Member _tmpMember;
            if (_cursorIndexOfMember == -1) {
              _tmpMember = null;
            } else {
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfMember)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfMember);
              }
              _tmpMember = memberConverter.stringToMember(_tmp_1);
            }
            final Long _tmpCreatedAt;
            if (_cursorIndexOfCreatedAt == -1 || cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Boolean _tmpEditable;
            if (_cursorIndexOfEditable == -1) {
              _tmpEditable = null;
            } else {
              final Integer _tmp_2;
              if (cursor.isNull(_cursorIndexOfEditable)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfEditable);
              }
              _tmpEditable = _tmp_2 == null ? null : _tmp_2 != 0;
            }
            final String _tmpDescription;
            if (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpCredibility;
            if (_cursorIndexOfCredibility == -1 || cursor.isNull(_cursorIndexOfCredibility)) {
              _tmpCredibility = null;
            } else {
              _tmpCredibility = cursor.getLong(_cursorIndexOfCredibility);
            }
            final String _tmpPriority;
            if (_cursorIndexOfPriority == -1 || cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = cursor.getString(_cursorIndexOfPriority);
            }
            final ChangesTrackingSet _tmpCategories;
            if (_cursorIndexOfCategories == -1) {
              _tmpCategories = null;
            } else {
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfCategories)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfCategories);
              }
              _tmpCategories = categoriesConverter.textToCategories(_tmp_3);
            }
            final Boolean _tmpSameLocationAsMember;
            if (_cursorIndexOfSameLocationAsMember == -1) {
              _tmpSameLocationAsMember = null;
            } else {
              final Integer _tmp_4;
              if (cursor.isNull(_cursorIndexOfSameLocationAsMember)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getInt(_cursorIndexOfSameLocationAsMember);
              }
              _tmpSameLocationAsMember = _tmp_4 == null ? null : _tmp_4 != 0;
            }
            final GeoPoint.Geometry _tmpPlace;
            if (_cursorIndexOfPlace == -1) {
              _tmpPlace = null;
            } else {
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfPlace)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfPlace);
              }
              _tmpPlace = placeConverter.textToPlace(_tmp_5);
            }
            final String _tmpFlat;
            if (_cursorIndexOfFlat == -1 || cursor.isNull(_cursorIndexOfFlat)) {
              _tmpFlat = null;
            } else {
              _tmpFlat = cursor.getString(_cursorIndexOfFlat);
            }
            final Long _tmpPlannedToFinishedAt;
            if (_cursorIndexOfPlannedToFinishedAt == -1 || cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) {
              _tmpPlannedToFinishedAt = null;
            } else {
              _tmpPlannedToFinishedAt = cursor.getLong(_cursorIndexOfPlannedToFinishedAt);
            }
            final Long _tmpTaskId;
            if (_cursorIndexOfTaskId == -1 || cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = cursor.getLong(_cursorIndexOfTaskId);
            }
            final boolean _tmpToExecute;
            if (_cursorIndexOfToExecute == -1) {
              _tmpToExecute = false;
            } else {
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfToExecute);
              _tmpToExecute = _tmp_6 != 0;
            }
            final boolean _tmpToCreated;
            if (_cursorIndexOfToCreated == -1) {
              _tmpToCreated = false;
            } else {
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfToCreated);
              _tmpToCreated = _tmp_7 != 0;
            }
            _tmpRequest = new Request(_tmpId,_tmpLocalId,_tmpClazz,_tmpName,_tmpAddress,_tmpMemberLocalId,_tmpMember,_tmpCreatedAt,_tmpEditable,_tmpDescription,_tmpCredibility,_tmpPriority,_tmpCategories,_tmpSameLocationAsMember,_tmpPlace,_tmpFlat,_tmpPlannedToFinishedAt,_tmpTaskId,_tmpToExecute,_tmpToCreated);
          }
          final RequestChanges _tmpChanges;
          final String _tmpKey_3;
          // Changes are looked up by localId, as in pagingWithSteps.
          _tmpKey_3 = cursor.getString(_cursorIndexOfLocalId);
          _tmpChanges = _collectionChanges.get(_tmpKey_3);
          final ArrayList<RequestStep> _tmpStepsCollection;
          final String _tmpKey_4;
          _tmpKey_4 = cursor.getString(_cursorIndexOfLocalId);
          final ArrayList<RequestStep> _tmp_8 = _collectionSteps.get(_tmpKey_4);
          // A missing steps list falls back to an empty one.
          if (_tmp_8 == null) {
            _tmpStepsCollection = new ArrayList<RequestStep>();
          } else {
            _tmpStepsCollection = _tmp_8;
          }
          final ArrayList<RequestStepChanges> _tmpStepchangesCollection;
          final String _tmpKey_5;
          _tmpKey_5 = cursor.getString(_cursorIndexOfLocalId);
          final ArrayList<RequestStepChanges> _tmp_9 = _collectionStepchanges.get(_tmpKey_5);
          // A missing step-changes list falls back to an empty one.
          if (_tmp_9 == null) {
            _tmpStepchangesCollection = new ArrayList<RequestStepChanges>();
          } else {
            _tmpStepchangesCollection = _tmp_9;
          }
          _item = new RequestWithStepsExt();
          _item.request = _tmpRequest;
          _item.setChanges(_tmpChanges);
          _item.setSteps(_tmpStepsCollection);
          _item.setStepchanges(_tmpStepchangesCollection);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Deletes by a list of ids with one statement sized to that list, in one transaction. It has the
  // same shape as deleteByLocalIds, with its own SQL.
  @Override
  public void deleteByIds(List<Long> requestIds) {
    this.database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    // The text is SQL head, one placeholder per id, then a fixed tail, rebuilt on each call.
    _stringBuilder.append(StringDecoder.decode(-887892974431183L));
    StringUtil.appendPlaceholders(_stringBuilder, requestIds.size());
    _stringBuilder.append(StringDecoder.decode(-888073363057615L));
    final String _sql = _stringBuilder.toString();
    // Compiled for this call, because its placeholder count varies.
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order, and null elements become NULL.
    for (Long _item : requestIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    this.database.beginTransaction();
    try {
      // The deleted-row count is not reported.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Fills a LongSparseArray of Request placeholders keyed by id. Keys that are found get a Request
  // and the others stay null. Used by getAllExtInv and observeExtInv.
  public final void loadRequests(LongSparseArray<Request> _map) {
    // An empty map means no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // Chunks of 999 keys keep each statement within the bound-argument limit. 3000 ids run as 999,
    // 999, 999 and 3.
    if (_map.size() > 999) {
      LongSparseArray<Request> _tmpInnerMap = new LongSparseArray<Request>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        final long _tmpKey = _map.keyAt(_mapIndex);
        // Only the key is copied, and the value is filled by the recursive call.
        _tmpInnerMap.put(_tmpKey, null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadRequests(_tmpInnerMap);
          // putAll copies the chunk's results back over the caller's null placeholders.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<Request>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the remainder chunk, if any.
      if (_tmpIndex > 0) {
        loadRequests(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Fixed SQL head for the request relation, completed by placeholders and buildQuery.
    _stringBuilder.append(StringDecoder.decode(-893055525120975L));
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _sql = DialogHelpersKt.buildQuery(-894219461258191L, _stringBuilder);
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are read by index. LongSparseArray keeps them sorted ascending, so ids are bound in
    // increasing order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // If the key column is missing, the method returns with every entry still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-894228051192783L));
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 19 must follow the Request column order, and there is no mask column.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfLocalId = 1;
      final int _cursorIndexOfClazz = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfAddress = 4;
      final int _cursorIndexOfMemberLocalId = 5;
      final int _cursorIndexOfMember = 6;
      final int _cursorIndexOfCreatedAt = 7;
      final int _cursorIndexOfEditable = 8;
      final int _cursorIndexOfDescription = 9;
      final int _cursorIndexOfCredibility = 10;
      final int _cursorIndexOfPriority = 11;
      final int _cursorIndexOfCategories = 12;
      final int _cursorIndexOfSameLocationAsMember = 13;
      final int _cursorIndexOfPlace = 14;
      final int _cursorIndexOfFlat = 15;
      final int _cursorIndexOfPlannedToFinishedAt = 16;
      final int _cursorIndexOfTaskId = 17;
      final int _cursorIndexOfToExecute = 18;
      final int _cursorIndexOfToCreated = 19;
      while (_cursor.moveToNext()) {
        // The key column is read as a long to match the id keys.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows for ids not requested are skipped, and a repeated id overwrites the earlier entry.
        if (_map.containsKey(_tmpKey)) {
          final Request _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpLocalId;
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
          }
          final String _tmpClazz;
          if (_cursor.isNull(_cursorIndexOfClazz)) {
            _tmpClazz = null;
          } else {
            _tmpClazz = _cursor.getString(_cursorIndexOfClazz);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAddress);
          }
          final Request.RequestAddress _tmpAddress;
          _tmpAddress = addressConverter.textToAddress(_tmp);
          final String _tmpMemberLocalId;
          if (_cursor.isNull(_cursorIndexOfMemberLocalId)) {
            _tmpMemberLocalId = null;
          } else {
            _tmpMemberLocalId = _cursor.getString(_cursorIndexOfMemberLocalId);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMember)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMember);
          }
          final Request.Member _tmpMember;
          _tmpMember = memberConverter.stringToMember(_tmp_1);
          final Long _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final Boolean _tmpEditable;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfEditable)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfEditable);
          }
          _tmpEditable = _tmp_2 == null ? null : _tmp_2 != 0;
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final Long _tmpCredibility;
          if (_cursor.isNull(_cursorIndexOfCredibility)) {
            _tmpCredibility = null;
          } else {
            _tmpCredibility = _cursor.getLong(_cursorIndexOfCredibility);
          }
          final String _tmpPriority;
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmpPriority = null;
          } else {
            _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
          }
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCategories)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
          }
          final ChangesTrackingSet _tmpCategories;
          _tmpCategories = categoriesConverter.textToCategories(_tmp_3);
          final Boolean _tmpSameLocationAsMember;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfSameLocationAsMember)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfSameLocationAsMember);
          }
          _tmpSameLocationAsMember = _tmp_4 == null ? null : _tmp_4 != 0;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfPlace)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfPlace);
          }
          final GeoPoint.Geometry _tmpPlace;
          _tmpPlace = placeConverter.textToPlace(_tmp_5);
          final String _tmpFlat;
          if (_cursor.isNull(_cursorIndexOfFlat)) {
            _tmpFlat = null;
          } else {
            _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
          }
          final Long _tmpPlannedToFinishedAt;
          if (_cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) {
            _tmpPlannedToFinishedAt = null;
          } else {
            _tmpPlannedToFinishedAt = _cursor.getLong(_cursorIndexOfPlannedToFinishedAt);
          }
          final Long _tmpTaskId;
          if (_cursor.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
          }
          final boolean _tmpToExecute;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfToExecute);
          _tmpToExecute = _tmp_6 != 0;
          final boolean _tmpToCreated;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfToCreated);
          _tmpToCreated = _tmp_7 != 0;
          // Built from the twenty columns in binder order.
          _item_1 = new Request(_tmpId,_tmpLocalId,_tmpClazz,_tmpName,_tmpAddress,_tmpMemberLocalId,_tmpMember,_tmpCreatedAt,_tmpEditable,_tmpDescription,_tmpCredibility,_tmpPriority,_tmpCategories,_tmpSameLocationAsMember,_tmpPlace,_tmpFlat,_tmpPlannedToFinishedAt,_tmpTaskId,_tmpToExecute,_tmpToCreated);
          // Replaces the null placeholder for this id.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closed in finally regardless of mapping errors.
      _cursor.close();
    }
  }

  // Long-keyed twin of loadChanges, used by every RequestExt reader that matches changes by id.
  // Keys go in with null values, and each comes out with a RequestChanges or null.
  public final void loadChangesById(LongSparseArray<RequestChanges> _map) {
    // Nothing to query for an empty map.
    if (_map.isEmpty()) {
      return;
    }
    // Splits over 999 keys into chunks and merges each chunk's results back.
    if (_map.size() > 999) {
      LongSparseArray<RequestChanges> _tmpInnerMap = new LongSparseArray<RequestChanges>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        final long _tmpKey = _map.keyAt(_mapIndex);
        _tmpInnerMap.put(_tmpKey, null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadChangesById(_tmpInnerMap);
          // Copies found changes over the caller's placeholders.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<RequestChanges>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadChangesById(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Fixed SQL head for the changes-by-id relation.
    _stringBuilder.append(StringDecoder.decode(-888425550375887L));
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _sql = DialogHelpersKt.buildQuery(-889683975793615L, _stringBuilder);
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in ascending order, one long per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // If the key column is absent, the method returns and all entries stay null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-889692565728207L));
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 20 follow the RequestChanges binder, with the mask at 20.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfLocalId = 1;
      final int _cursorIndexOfClazz = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfAddress = 4;
      final int _cursorIndexOfMemberLocalId = 5;
      final int _cursorIndexOfMember = 6;
      final int _cursorIndexOfCreatedAt = 7;
      final int _cursorIndexOfEditable = 8;
      final int _cursorIndexOfDescription = 9;
      final int _cursorIndexOfCredibility = 10;
      final int _cursorIndexOfPriority = 11;
      final int _cursorIndexOfCategories = 12;
      final int _cursorIndexOfSameLocationAsMember = 13;
      final int _cursorIndexOfPlace = 14;
      final int _cursorIndexOfFlat = 15;
      final int _cursorIndexOfPlannedToFinishedAt = 16;
      final int _cursorIndexOfTaskId = 17;
      final int _cursorIndexOfToExecute = 18;
      final int _cursorIndexOfToCreated = 19;
      final int _cursorIndexOfChangesMask = 20;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Unrequested ids are ignored, and a later row for the same id wins.
        if (_map.containsKey(_tmpKey)) {
          final RequestChanges _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpLocalId;
          if (_cursor.isNull(_cursorIndexOfLocalId)) {
            _tmpLocalId = null;
          } else {
            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
          }
          final String _tmpClazz;
          if (_cursor.isNull(_cursorIndexOfClazz)) {
            _tmpClazz = null;
          } else {
            _tmpClazz = _cursor.getString(_cursorIndexOfClazz);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAddress);
          }
          final Request.RequestAddress _tmpAddress;
          _tmpAddress = addressConverter.textToAddress(_tmp);
          final String _tmpMemberLocalId;
          if (_cursor.isNull(_cursorIndexOfMemberLocalId)) {
            _tmpMemberLocalId = null;
          } else {
            _tmpMemberLocalId = _cursor.getString(_cursorIndexOfMemberLocalId);
          }
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMember)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMember);
          }
          final Request.Member _tmpMember;
          _tmpMember = memberConverter.stringToMember(_tmp_1);
          final Long _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final Boolean _tmpEditable;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfEditable)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfEditable);
          }
          _tmpEditable = _tmp_2 == null ? null : _tmp_2 != 0;
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final Long _tmpCredibility;
          if (_cursor.isNull(_cursorIndexOfCredibility)) {
            _tmpCredibility = null;
          } else {
            _tmpCredibility = _cursor.getLong(_cursorIndexOfCredibility);
          }
          final String _tmpPriority;
          if (_cursor.isNull(_cursorIndexOfPriority)) {
            _tmpPriority = null;
          } else {
            _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
          }
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCategories)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
          }
          final ChangesTrackingSet _tmpCategories;
          _tmpCategories = categoriesConverter.textToCategories(_tmp_3);
          final Boolean _tmpSameLocationAsMember;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfSameLocationAsMember)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfSameLocationAsMember);
          }
          _tmpSameLocationAsMember = _tmp_4 == null ? null : _tmp_4 != 0;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfPlace)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfPlace);
          }
          final GeoPoint.Geometry _tmpPlace;
          _tmpPlace = placeConverter.textToPlace(_tmp_5);
          final String _tmpFlat;
          if (_cursor.isNull(_cursorIndexOfFlat)) {
            _tmpFlat = null;
          } else {
            _tmpFlat = _cursor.getString(_cursorIndexOfFlat);
          }
          final Long _tmpPlannedToFinishedAt;
          if (_cursor.isNull(_cursorIndexOfPlannedToFinishedAt)) {
            _tmpPlannedToFinishedAt = null;
          } else {
            _tmpPlannedToFinishedAt = _cursor.getLong(_cursorIndexOfPlannedToFinishedAt);
          }
          final Long _tmpTaskId;
          if (_cursor.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
          }
          final boolean _tmpToExecute;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfToExecute);
          _tmpToExecute = _tmp_6 != 0;
          final boolean _tmpToCreated;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfToCreated);
          _tmpToCreated = _tmp_7 != 0;
          // Twenty columns go to the constructor; the mask follows.
          _item_1 = new RequestChanges(_tmpId,_tmpLocalId,_tmpClazz,_tmpName,_tmpAddress,_tmpMemberLocalId,_tmpMember,_tmpCreatedAt,_tmpEditable,_tmpDescription,_tmpCredibility,_tmpPriority,_tmpCategories,_tmpSameLocationAsMember,_tmpPlace,_tmpFlat,_tmpPlannedToFinishedAt,_tmpTaskId,_tmpToExecute,_tmpToCreated);
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfChangesMask)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfChangesMask);
          }
          // Restores the mask from column 20.
          _item_1.setChangesMask(changesMaskConverter.stringToMask(_tmp_8));
          // Fills the placeholder for this id.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closed in finally so the cursor is freed even when a converter throws.
      _cursor.close();
    }
  }
}
