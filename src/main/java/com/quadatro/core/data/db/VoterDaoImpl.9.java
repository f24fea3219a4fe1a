package com.quadatro.core.data.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges;
import com.quadatro.core.system.dialogs.DialogHelpersKt;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import app.helpers.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Room data access for voters. The load methods fill a map supplied by the caller, in place. Its
 * keys are the lookup ids, and the value for each key is replaced with the row found for it.
 */
public final class VoterDaoImpl implements VoterDao {
  public final RoomDatabase __db;

  public final androidx.room.f_2<VoterChanges> __adapterOfVoterChanges;

  public final kotlin.reflect.full.a_2 __voterStatusConverter = new kotlin.reflect.full.a_2();

  public final com.facebook.appevents.ml.d_2 __listConverter = new com.facebook.appevents.ml.d_2();

  public final AnswerListConverter __answerListConverter = new AnswerListConverter();

  public final com.facebook.appevents.ml.d_2 __changesMaskConverter = new com.facebook.appevents.ml.d_2();

  /**
   * The map must not be empty for a query to run. An empty key set returns at once without
   * touching the database.
   */
  public final void loadVoters(final ArrayMap<String, Voter> map) {
    final Set<String> keySet = map.keySet();
    if (keySet.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks to stay within SQLite's bind-parameter limit.
    if (map.mSize > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunk keys start with null values. A key with no matching row is still copied back as null
      // by putAll, which overwrites any value it held before.
      ArrayMap<String, Voter> tmpInnerMap = new ArrayMap<String, Voter>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int tmpIndex = 0;
      int mapIndex = 0;
      final int limit = map.mSize;
      while (mapIndex < limit) {
        tmpInnerMap.put(map.keyAt(mapIndex), null);
        mapIndex++;
        tmpIndex++;
        // When a chunk fills, it is loaded by a recursive call and its results are copied back
        // into the caller's map. With a limit of 999, 2,000 keys would go out as chunks of 999,
        // 999 and 2.
        if (tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadVoters(tmpInnerMap);
          // Every key copied back came from map, so map.mSize stays equal to limit and keyAt
          // indexes stay valid for the rest of the loop.
          map.putAll(tmpInnerMap);
          tmpInnerMap = new ArrayMap<String, Voter>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          tmpIndex = 0;
        }
      }
      // This flushes the last partial chunk. Without it, keys after the last full chunk would
      // never be loaded.
      if (tmpIndex > 0) {
        loadVoters(tmpInnerMap);
        map.putAll(tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(strings.StringDecoder.decode(-828046900128719L));
    final int _inputSize = keySet.size();
    // One placeholder is added per key, so the number of bound arguments always equals _inputSize.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _sql = DialogHelpersKt.appendConstant(-830799974165455L, _stringBuilder);
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes are 1-based.
    int _argIndex = 1;
    final Iterator<String> sqlPlaceholders$iterator = keySet.iterator();
    while (sqlPlaceholders$iterator.hasNext()) {
      final String _item = sqlPlaceholders$iterator.next();
      // A null key is bound as NULL rather than skipped, so later keys stay aligned with their
      // placeholders.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = dbutil.CursorQuery.query(__db, _statement, false, null);
    try {
      final int _itemKeyIndex = dbutil.CursorColumns.getColumnIndex(_cursor, strings.StringDecoder.decode(-830808564100047L));
      // If the key column is absent, the map is left unchanged. The finally block still closes the
      // cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _key = _cursor.getString(_itemKeyIndex);
        // Rows whose key is not among the requested keys are skipped. If several rows share a key,
        // the last one read wins.
        if (map.containsKey(_key)) {
          // Constructor arguments are read by column position 0 to 45, so they must follow the
          // column order of the query's SELECT list.
          final Voter _item = new Voter(
              _cursor.getLong(0),
              _cursor.isNull(1) ? null : _cursor.getString(1),
              _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2)),
              parseVoterActivity(_cursor.getString(3)),
              _cursor.isNull(4) ? null : _cursor.getString(4),
              _cursor.isNull(5) ? null : Integer.valueOf(_cursor.getInt(5)),
              _cursor.isNull(6) ? null : _cursor.getString(6),
              _cursor.isNull(7) ? null : _cursor.getString(7),
              _cursor.isNull(8) ? null : _cursor.getString(8),
              _cursor.isNull(9) ? null : _cursor.getString(9),
              _cursor.isNull(10) ? null : _cursor.getString(10),
              _cursor.isNull(11) ? null : Integer.valueOf(_cursor.getInt(11)),
              _cursor.isNull(12) ? null : _cursor.getString(12),
              _cursor.isNull(13) ? null : _cursor.getString(13),
              _cursor.isNull(14) ? null : _cursor.getString(14),
              _cursor.isNull(15) ? null : _cursor.getString(15),
              _cursor.isNull(16) ? null : _cursor.getString(16),
              _cursor.isNull(17) ? null : _cursor.getString(17),
              _cursor.isNull(18) ? null : _cursor.getString(18),
              _cursor.isNull(19) ? null : _cursor.getString(19),
              _cursor.isNull(20) ? null : _cursor.getString(20),
              _cursor.isNull(21) ? null : _cursor.getString(21),
              _cursor.isNull(22) ? null : _cursor.getString(22),
              _cursor.isNull(23) ? null : _cursor.getString(23),
              _cursor.isNull(24) ? null : Integer.valueOf(_cursor.getInt(24)),
              _cursor.isNull(25) ? null : Long.valueOf(_cursor.getLong(25)),
              _cursor.isNull(26) ? null : Float.valueOf(_cursor.getFloat(26)),
              _cursor.isNull(27) ? null : Float.valueOf(_cursor.getFloat(27)),
              parseVotingMode(_cursor.getString(28)),
              _cursor.isNull(29) ? null : Long.valueOf(_cursor.getLong(29)),
              _cursor.isNull(30) ? null : Long.valueOf(_cursor.getLong(30)),
              _cursor.isNull(31) ? null : Boolean.valueOf(_cursor.getInt(31) != 0),
              _cursor.isNull(32) ? null : _cursor.getString(32),
              _cursor.isNull(33) ? null : Long.valueOf(_cursor.getLong(33)),
              _cursor.isNull(34) ? null : _cursor.getString(34),
              _cursor.isNull(35) ? null : _cursor.getString(35),
              _cursor.getInt(36) != 0,
              _cursor.getLong(37),
              __voterStatusConverter.O(_cursor.isNull(38) ? null : _cursor.getString(38)),
              _cursor.isNull(39) ? null : _cursor.getString(39),
              __listConverter.F(_cursor.isNull(40) ? null : _cursor.getString(40)),
              __listConverter.F(_cursor.isNull(41) ? null : _cursor.getString(41)),
              _cursor.isNull(42) ? null : _cursor.getString(42),
              _cursor.isNull(43) ? null : Long.valueOf(_cursor.getLong(43)),
              _cursor.isNull(44) ? null : _cursor.getString(44),
              _cursor.isNull(45) ? null : Boolean.valueOf(_cursor.getInt(45) != 0));
          map.put(_key, _item);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * This follows the same chunking and fill rules as loadVoters, building VoterChanges rows.
   */
  public final void loadVoterChanges(final ArrayMap<String, VoterChanges> map) {
    final Set<String> keySet = map.keySet();
    if (keySet.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks to stay within SQLite's bind-parameter limit.
    if (map.mSize > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, VoterChanges> tmpInnerMap = new ArrayMap<String, VoterChanges>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int tmpIndex = 0;
      int mapIndex = 0;
      final int limit = map.mSize;
      while (mapIndex < limit) {
        tmpInnerMap.put(map.keyAt(mapIndex), null);
        mapIndex++;
        tmpIndex++;
        if (tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadVoterChanges(tmpInnerMap);
          map.putAll(tmpInnerMap);
          tmpInnerMap = new ArrayMap<String, VoterChanges>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          tmpIndex = 0;
        }
      }
      if (tmpIndex > 0) {
        loadVoterChanges(tmpInnerMap);
        map.putAll(tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(strings.StringDecoder.decode(-825156387138511L));
    final int _inputSize = keySet.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _sql = DialogHelpersKt.appendConstant(-828003950455759L, _stringBuilder);
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final Iterator<String> sqlPlaceholders$iterator = keySet.iterator();
    while (sqlPlaceholders$iterator.hasNext()) {
      final String _item = sqlPlaceholders$iterator.next();
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = dbutil.CursorQuery.query(__db, _statement, false, null);
    try {
      final int _itemKeyIndex = dbutil.CursorColumns.getColumnIndex(_cursor, strings.StringDecoder.decode(-828012540390351L));
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _key = _cursor.getString(_itemKeyIndex);
        if (map.containsKey(_key)) {
          final VoterChanges _item = new VoterChanges(
              _cursor.getLong(0),
              _cursor.isNull(1) ? null : _cursor.getString(1),
              _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2)),
              parseVoterActivity(_cursor.getString(3)),
              _cursor.isNull(4) ? null : _cursor.getString(4),
              _cursor.isNull(5) ? null : Integer.valueOf(_cursor.getInt(5)),
              _cursor.isNull(6) ? null : _cursor.getString(6),
              _cursor.isNull(7) ? null : _cursor.getString(7),
              _cursor.isNull(8) ? null : _cursor.getString(8),
              _cursor.isNull(9) ? null : _cursor.getString(9),
              _cursor.isNull(10) ? null : _cursor.getString(10),
              _cursor.isNull(11) ? null : Integer.valueOf(_cursor.getInt(11)),
              _cursor.isNull(12) ? null : _cursor.getString(12),
              _cursor.isNull(13) ? null : _cursor.getString(13),
              _cursor.isNull(14) ? null : _cursor.getString(14),
              _cursor.isNull(15) ? null : _cursor.getString(15),
              _cursor.isNull(16) ? null : _cursor.getString(16),
              _cursor.isNull(17) ? null : _cursor.getString(17),
              _cursor.isNull(18) ? null : _cursor.getString(18),
              _cursor.isNull(19) ? null : _cursor.getString(19),
              _cursor.isNull(20) ? null : _cursor.getString(20),
              _cursor.isNull(21) ? null : _cursor.getString(21),
              _cursor.isNull(22) ? null : _cursor.getString(22),
              _cursor.isNull(23) ? null : _cursor.getString(23),
              _cursor.isNull(24) ? null : Integer.valueOf(_cursor.getInt(24)),
              _cursor.isNull(25) ? null : Long.valueOf(_cursor.getLong(25)),
              _cursor.isNull(26) ? null : Float.valueOf(_cursor.getFloat(26)),
              _cursor.isNull(27) ? null : Float.valueOf(_cursor.getFloat(27)),
              parseVotingMode(_cursor.getString(28)),
              _cursor.isNull(29) ? null : Long.valueOf(_cursor.getLong(29)),
              _cursor.isNull(30) ? null : Long.valueOf(_cursor.getLong(30)),
              _cursor.isNull(31) ? null : Boolean.valueOf(_cursor.getInt(31) != 0),
              _cursor.isNull(32) ? null : _cursor.getString(32),
              _cursor.isNull(33) ? null : Long.valueOf(_cursor.getLong(33)),
              _cursor.isNull(34) ? null : _cursor.getString(34),
              _cursor.isNull(35) ? null : _cursor.getString(35),
              _cursor.getInt(36) != 0,
              _cursor.getLong(37),
              __voterStatusConverter.O(_cursor.isNull(38) ? null : _cursor.getString(38)),
              _cursor.isNull(39) ? null : _cursor.getString(39),
              __listConverter.F(_cursor.isNull(40) ? null : _cursor.getString(40)),
              __listConverter.F(_cursor.isNull(41) ? null : _cursor.getString(41)),
              _cursor.isNull(42) ? null : _cursor.getString(42),
              _cursor.isNull(43) ? null : Long.valueOf(_cursor.getLong(43)),
              _cursor.isNull(44) ? null : _cursor.getString(44),
              _cursor.isNull(45) ? null : Boolean.valueOf(_cursor.getInt(45) != 0));
          // The changes mask comes from column 46, past the columns shared with Voter, so this
          // query must return one column more than the one in loadVoters.
          _item.setChangesMask(__changesMaskConverter.G(_cursor.isNull(46) ? null : _cursor.getString(46)));
          map.put(_key, _item);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<Long> getAllVoterIds() {
    final RoomSQLiteQuery _statement = AppUtils.createQuery(-779303316286415L, -779410690468815L, 0);
    __db.b();
    final Cursor _cursor = dbutil.CursorQuery.query(__db, _statement, false, null);
    try {
      // The list is presized to the cursor's row count. NULL ids are kept as null entries, so the
      // list size always equals the row count.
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
      _statement.j();
    }
  }

  /**
   * This follows the same chunking and fill rules as loadVoters. Keys are primitive longs, so
   * every key is bound with bindLong and none is bound as NULL.
   */
  public final void loadVoterPollChanges(final LongSparseArray<VoterPollChanges> map) {
    if (map.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks to stay within SQLite's bind-parameter limit.
    if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<VoterPollChanges> tmpInnerMap = new LongSparseArray<VoterPollChanges>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int tmpIndex = 0;
      int mapIndex = 0;
      final int limit = map.size();
      while (mapIndex < limit) {
        tmpInnerMap.put(map.keyAt(mapIndex), null);
        mapIndex++;
        tmpIndex++;
        if (tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadVoterPollChanges(tmpInnerMap);
          map.putAll(tmpInnerMap);
          tmpInnerMap = new LongSparseArray<VoterPollChanges>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          tmpIndex = 0;
        }
      }
      if (tmpIndex > 0) {
        loadVoterPollChanges(tmpInnerMap);
        map.putAll(tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(strings.StringDecoder.decode(-830842923838415L));
    final int _inputSize = map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    final String _sql = DialogHelpersKt.appendConstant(-831727687101391L, _stringBuilder);
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < map.size(); i++) {
      _statement.bindLong(_argIndex, map.keyAt(i));
      _argIndex++;
    }
    final Cursor _cursor = dbutil.CursorQuery.query(__db, _statement, false, null);
    try {
      final int _itemKeyIndex = dbutil.CursorColumns.getColumnIndex(_cursor, strings.StringDecoder.decode(-831736277035983L));
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // The key is read as a long to match the LongSparseArray keys. A string key would never be
        // found by containsKey.
        final long _key = _cursor.getLong(_itemKeyIndex);
        if (map.containsKey(_key)) {
          // Columns 0 to 2 are read without a null check, so the query must return non-null values
          // in them.
          final VoterPollChanges _item = new VoterPollChanges(
              _cursor.getLong(0),
              _cursor.getLong(1),
              _cursor.getLong(2),
              __answerListConverter.toAnswerList(_cursor.isNull(3) ? null : _cursor.getString(3)),
              _cursor.isNull(4) ? null : Integer.valueOf(_cursor.getInt(4)),
              _cursor.isNull(5) ? null : Float.valueOf(_cursor.getFloat(5)),
              _cursor.isNull(6) ? null : Float.valueOf(_cursor.getFloat(6)),
              _cursor.isNull(7) ? null : _cursor.getString(7),
              parseVoterActivity(_cursor.getString(8)),
              parseVotingMode(_cursor.getString(9)),
              _cursor.isNull(10) ? null : _cursor.getString(10));
          map.put(_key, _item);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
