package com.quadatro.core.data.db;

import androidx.room.util.StringUtil;

import android.database.Cursor;
import androidx.room.RoomDatabase;

import com.quadatro.core.data.model.VoterExt;
import com.quadatro.core.data.model.VoterPollExt;
import com.quadatro.core.data.model.surveySubjects.Answer;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;
import com.quadatro.core.data.model.surveySubjects.VoterPoll;
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges;
import com.quadatro.core.data.model.surveySubjects.VoterUpdateObjectByRequestMember;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import queries.NoArgQuery;
import queries.SingleArgQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements VoterDao directly over a RoomDatabase. Every method that touches the database uses
 * the same bracket: __db.b(), __db.a() and __db.k() before the work, __db.q() only after the work
 * completes without throwing, and __db.l() in a finally block so it runs on every path. A new
 * method should keep that order.
 */
public final class VoterDaoImpl implements VoterDao {

  public final RoomDatabase __db;

  public final kotlin.reflect.full.a_2 statusConverter = new kotlin.reflect.full.a_2();

  /**
   * Used by columns 41 and 42 in getVoterById. Each call gets the raw column text, null included,
   * and returns the List that is passed to Voter.
   */
  public final com.facebook.appevents.ml.d_2 listConverter = new com.facebook.appevents.ml.d_2();

  /**
   * Turns stored answer text into a List<Answer>. In getAllVoterPolls it is also called on the
   * text of column 15, and that result is dropped.
   */
  public final AnswerListConverter answerConverter = new AnswerListConverter();

  /**
   * Receives the whole varargs array in updateVotersFromRequest.
   */
  public final androidx.room.f_2<VoterUpdateObjectByRequestMember> requestMemberUpdateAdapter;

  public final androidx.room.f_2<VoterChanges> voterChangesAdapter;

  /**
   * Returns the voter matching voterId with its VoterChanges attached, or null when the query
   * yields no row. Only the first row is turned into a result, but the key pass below still visits
   * every row.
   */
  @Override
  public VoterExt getVoterById(final long voterId) {
    final androidx.room.w _statement = SingleArgQuery.acquire(-794627759598543L, -794769493519311L, 1, 1, voterId);
    __db.b();
    __db.a();
    __db.k();
    try {
      // The cursor is opened inside the outer try, so __db.l() still runs if the query itself
      // throws.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each index is looked up once, before any row is read, and the row code below reads by
        // position only. A column added to or removed from the query needs its index, its read and
        // its constructor argument changed together.
        final int _cursorIndex1 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794911227440079L));
        final int _cursorIndex2 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794924112341967L));
        final int _cursorIndex3 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794958472080335L));
        final int _cursorIndex4 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795010011687887L));
        final int _cursorIndex5 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795048666393551L));
        final int _cursorIndex6 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795083026131919L));
        final int _cursorIndex7 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795108795935695L));
        final int _cursorIndex8 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795147450641359L));
        final int _cursorIndex9 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795190400314319L));
        final int _cursorIndex10 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795237644954575L));
        final int _cursorIndex11 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795267709725647L));
        final int _cursorIndex12 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795306364431311L));
        final int _cursorIndex13 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795323544300495L));
        final int _cursorIndex14 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795405148679119L));
        final int _cursorIndex15 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795491048025039L));
        final int _cursorIndex16 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795521112796111L));
        final int _cursorIndex17 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795576947370959L));
        final int _cursorIndex18 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795615602076623L));
        final int _cursorIndex19 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795645666847695L));
        final int _cursorIndex20 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795671436651471L));
        final int _cursorIndex21 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795692911487951L));
        final int _cursorIndex22 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795735861160911L));
        final int _cursorIndex23 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795813170572239L));
        final int _cursorIndex24 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795838940376015L));
        final int _cursorIndex25 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795864710179791L));
        final int _cursorIndex26 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795907659852751L));
        final int _cursorIndex27 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-795954904493007L));
        final int _cursorIndex28 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796096638413775L));
        final int _cursorIndex29 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796195422661583L));
        final int _cursorIndex30 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796242667301839L));
        final int _cursorIndex31 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796289911942095L));
        final int _cursorIndex32 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796341451549647L));
        final int _cursorIndex33 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796367221353423L));
        final int _cursorIndex34 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796405876059087L));
        final int _cursorIndex35 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796453120699343L));
        final int _cursorIndex36 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796508955274191L));
        final int _cursorIndex37 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796569084816335L));
        final int _cursorIndex38 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796612034489295L));
        final int _cursorIndex39 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796633509325775L));
        final int _cursorIndex40 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796663574096847L));
        final int _cursorIndex41 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796723703638991L));
        final int _cursorIndex42 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796775243246543L));
        final int _cursorIndex43 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796839667755983L));
        final int _cursorIndex44 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796947041938383L));
        final int _cursorIndex45 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-796989991611343L));
        final int _cursorIndex46 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-797045826186191L));
        // First pass: collect the key in column 2 of every row, each mapped to null, so
        // loadVoterChanges can fill every match in one call rather than once per row. Rows that
        // share a key collapse into one entry.
        final ArrayMap<String, VoterChanges> _collectionChanges = new ArrayMap<String, VoterChanges>();
        while (_cursor.moveToNext()) {
          final String _key;
          _key = _cursor.getString(_cursorIndex2);
          _collectionChanges.put(_key, null);
        }
        // Rewinds after the key pass. The read below uses moveToFirst, so it starts at the first
        // row either way.
        _cursor.moveToPosition(-1);
        // This must run before the read below, which only looks keys up in the map and never loads
        // anything itself. Whatever loadVoterChanges leaves under a key, null included, is what
        // setChanges receives.
        loadVoterChanges(_collectionChanges);
        final VoterExt _result;
        // No row gives a null result, not an empty VoterExt.
        if (_cursor.moveToFirst()) {
          final Voter _tmpVoter;
          // A row whose columns are all null yields no Voter.
          if (!(_cursor.isNull(_cursorIndex1) && _cursor.isNull(_cursorIndex2) && _cursor.isNull(_cursorIndex3) && _cursor.isNull(_cursorIndex4) && _cursor.isNull(_cursorIndex5) && _cursor.isNull(_cursorIndex6) && _cursor.isNull(_cursorIndex7) && _cursor.isNull(_cursorIndex8) && _cursor.isNull(_cursorIndex9) && _cursor.isNull(_cursorIndex10) && _cursor.isNull(_cursorIndex11) && _cursor.isNull(_cursorIndex12) && _cursor.isNull(_cursorIndex13) && _cursor.isNull(_cursorIndex14) && _cursor.isNull(_cursorIndex15) && _cursor.isNull(_cursorIndex16) && _cursor.isNull(_cursorIndex17) && _cursor.isNull(_cursorIndex18) && _cursor.isNull(_cursorIndex19) && _cursor.isNull(_cursorIndex20) && _cursor.isNull(_cursorIndex21) && _cursor.isNull(_cursorIndex22) && _cursor.isNull(_cursorIndex23) && _cursor.isNull(_cursorIndex24) && _cursor.isNull(_cursorIndex25) && _cursor.isNull(_cursorIndex26) && _cursor.isNull(_cursorIndex27) && _cursor.isNull(_cursorIndex28) && _cursor.isNull(_cursorIndex29) && _cursor.isNull(_cursorIndex30) && _cursor.isNull(_cursorIndex31) && _cursor.isNull(_cursorIndex32) && _cursor.isNull(_cursorIndex33) && _cursor.isNull(_cursorIndex34) && _cursor.isNull(_cursorIndex35) && _cursor.isNull(_cursorIndex36) && _cursor.isNull(_cursorIndex37) && _cursor.isNull(_cursorIndex38) && _cursor.isNull(_cursorIndex39) && _cursor.isNull(_cursorIndex40) && _cursor.isNull(_cursorIndex41) && _cursor.isNull(_cursorIndex42) && _cursor.isNull(_cursorIndex43) && _cursor.isNull(_cursorIndex44) && _cursor.isNull(_cursorIndex45) && _cursor.isNull(_cursorIndex46))) {
            // Column 1 is read as a primitive long with no null check, unlike most columns below.
            final long _tmpValue1;
            _tmpValue1 = _cursor.getLong(_cursorIndex1);
            final String _tmpValue2;
            if (_cursor.isNull(_cursorIndex2)) {
              _tmpValue2 = null;
            } else {
              _tmpValue2 = _cursor.getString(_cursorIndex2);
            }
            final Long _tmpValue3;
            if (_cursor.isNull(_cursorIndex3)) {
              _tmpValue3 = null;
            } else {
              _tmpValue3 = _cursor.getLong(_cursorIndex3);
            }
            final Voter.VoterActivity _tmpActivity;
            // Columns 4 and 29 go straight to their parsers without an isNull check, so those
            // parsers decide what a NULL column becomes.
            _tmpActivity = parseVoterActivity(_cursor.getString(_cursorIndex4));
            final String _tmpValue5;
            if (_cursor.isNull(_cursorIndex5)) {
              _tmpValue5 = null;
            } else {
              _tmpValue5 = _cursor.getString(_cursorIndex5);
            }
            final Integer _tmpValue6;
            if (_cursor.isNull(_cursorIndex6)) {
              _tmpValue6 = null;
            } else {
              _tmpValue6 = _cursor.getInt(_cursorIndex6);
            }
            final String _tmpValue7;
            if (_cursor.isNull(_cursorIndex7)) {
              _tmpValue7 = null;
            } else {
              _tmpValue7 = _cursor.getString(_cursorIndex7);
            }
            final String _tmpValue8;
            if (_cursor.isNull(_cursorIndex8)) {
              _tmpValue8 = null;
            } else {
              _tmpValue8 = _cursor.getString(_cursorIndex8);
            }
            final String _tmpValue9;
            if (_cursor.isNull(_cursorIndex9)) {
              _tmpValue9 = null;
            } else {
              _tmpValue9 = _cursor.getString(_cursorIndex9);
            }
            final String _tmpValue10;
            if (_cursor.isNull(_cursorIndex10)) {
              _tmpValue10 = null;
            } else {
              _tmpValue10 = _cursor.getString(_cursorIndex10);
            }
            final String _tmpValue11;
            if (_cursor.isNull(_cursorIndex11)) {
              _tmpValue11 = null;
            } else {
              _tmpValue11 = _cursor.getString(_cursorIndex11);
            }
            final Integer _tmpValue12;
            if (_cursor.isNull(_cursorIndex12)) {
              _tmpValue12 = null;
            } else {
              _tmpValue12 = _cursor.getInt(_cursorIndex12);
            }
            final String _tmpValue13;
            if (_cursor.isNull(_cursorIndex13)) {
              _tmpValue13 = null;
            } else {
              _tmpValue13 = _cursor.getString(_cursorIndex13);
            }
            final String _tmpValue14;
            if (_cursor.isNull(_cursorIndex14)) {
              _tmpValue14 = null;
            } else {
              _tmpValue14 = _cursor.getString(_cursorIndex14);
            }
            final String _tmpValue15;
            if (_cursor.isNull(_cursorIndex15)) {
              _tmpValue15 = null;
            } else {
              _tmpValue15 = _cursor.getString(_cursorIndex15);
            }
            final String _tmpValue16;
            if (_cursor.isNull(_cursorIndex16)) {
              _tmpValue16 = null;
            } else {
              _tmpValue16 = _cursor.getString(_cursorIndex16);
            }
            final String _tmpValue17;
            if (_cursor.isNull(_cursorIndex17)) {
              _tmpValue17 = null;
            } else {
              _tmpValue17 = _cursor.getString(_cursorIndex17);
            }
            final String _tmpValue18;
            if (_cursor.isNull(_cursorIndex18)) {
              _tmpValue18 = null;
            } else {
              _tmpValue18 = _cursor.getString(_cursorIndex18);
            }
            final String _tmpValue19;
            if (_cursor.isNull(_cursorIndex19)) {
              _tmpValue19 = null;
            } else {
              _tmpValue19 = _cursor.getString(_cursorIndex19);
            }
            final String _tmpValue20;
            if (_cursor.isNull(_cursorIndex20)) {
              _tmpValue20 = null;
            } else {
              _tmpValue20 = _cursor.getString(_cursorIndex20);
            }
            final String _tmpValue21;
            if (_cursor.isNull(_cursorIndex21)) {
              _tmpValue21 = null;
            } else {
              _tmpValue21 = _cursor.getString(_cursorIndex21);
            }
            final String _tmpValue22;
            if (_cursor.isNull(_cursorIndex22)) {
              _tmpValue22 = null;
            } else {
              _tmpValue22 = _cursor.getString(_cursorIndex22);
            }
            final String _tmpValue23;
            if (_cursor.isNull(_cursorIndex23)) {
              _tmpValue23 = null;
            } else {
              _tmpValue23 = _cursor.getString(_cursorIndex23);
            }
            final String _tmpValue24;
            if (_cursor.isNull(_cursorIndex24)) {
              _tmpValue24 = null;
            } else {
              _tmpValue24 = _cursor.getString(_cursorIndex24);
            }
            final Integer _tmpValue25;
            if (_cursor.isNull(_cursorIndex25)) {
              _tmpValue25 = null;
            } else {
              _tmpValue25 = _cursor.getInt(_cursorIndex25);
            }
            final Long _tmpValue26;
            if (_cursor.isNull(_cursorIndex26)) {
              _tmpValue26 = null;
            } else {
              _tmpValue26 = _cursor.getLong(_cursorIndex26);
            }
            final Float _tmpValue27;
            if (_cursor.isNull(_cursorIndex27)) {
              _tmpValue27 = null;
            } else {
              _tmpValue27 = _cursor.getFloat(_cursorIndex27);
            }
            final Float _tmpValue28;
            if (_cursor.isNull(_cursorIndex28)) {
              _tmpValue28 = null;
            } else {
              _tmpValue28 = _cursor.getFloat(_cursorIndex28);
            }
            final Voter.VotingMode _tmpVotingMode;
            _tmpVotingMode = parseVotingMode(_cursor.getString(_cursorIndex29));
            final Long _tmpValue30;
            if (_cursor.isNull(_cursorIndex30)) {
              _tmpValue30 = null;
            } else {
              _tmpValue30 = _cursor.getLong(_cursorIndex30);
            }
            final Long _tmpValue31;
            if (_cursor.isNull(_cursorIndex31)) {
              _tmpValue31 = null;
            } else {
              _tmpValue31 = _cursor.getLong(_cursorIndex31);
            }
            final Integer _tmpValue32;
            if (_cursor.isNull(_cursorIndex32)) {
              _tmpValue32 = null;
            } else {
              _tmpValue32 = _cursor.getInt(_cursorIndex32);
            }
            // Integer flag columns map three ways: NULL stays null, 0 becomes false, and any other
            // value becomes true, so 2 gives true.
            final Boolean _tmpBoolean32;
            if (_tmpValue32 == null) {
              _tmpBoolean32 = null;
            } else {
              _tmpBoolean32 = _tmpValue32 != 0;
            }
            final String _tmpValue33;
            if (_cursor.isNull(_cursorIndex33)) {
              _tmpValue33 = null;
            } else {
              _tmpValue33 = _cursor.getString(_cursorIndex33);
            }
            final Long _tmpValue34;
            if (_cursor.isNull(_cursorIndex34)) {
              _tmpValue34 = null;
            } else {
              _tmpValue34 = _cursor.getLong(_cursorIndex34);
            }
            final String _tmpValue35;
            if (_cursor.isNull(_cursorIndex35)) {
              _tmpValue35 = null;
            } else {
              _tmpValue35 = _cursor.getString(_cursorIndex35);
            }
            final String _tmpValue36;
            if (_cursor.isNull(_cursorIndex36)) {
              _tmpValue36 = null;
            } else {
              _tmpValue36 = _cursor.getString(_cursorIndex36);
            }
            // Column 37 is a non-nullable flag read with no null check. Any nonzero value, such as
            // -1, gives true.
            final boolean _tmpValue37;
            _tmpValue37 = _cursor.getInt(_cursorIndex37) != 0;
            // Column 38 is a primitive long with no null check.
            final long _tmpValue38;
            _tmpValue38 = _cursor.getLong(_cursorIndex38);
            final String _tmpValue39;
            if (_cursor.isNull(_cursorIndex39)) {
              _tmpValue39 = null;
            } else {
              _tmpValue39 = _cursor.getString(_cursorIndex39);
            }
            final Voter.VoterStatus _tmpStatus;
            // The converter receives null when column 39 is NULL.
            _tmpStatus = statusConverter.O(_tmpValue39);
            final String _tmpValue40;
            if (_cursor.isNull(_cursorIndex40)) {
              _tmpValue40 = null;
            } else {
              _tmpValue40 = _cursor.getString(_cursorIndex40);
            }
            final String _tmpValue41;
            if (_cursor.isNull(_cursorIndex41)) {
              _tmpValue41 = null;
            } else {
              _tmpValue41 = _cursor.getString(_cursorIndex41);
            }
            final List _tmpList41;
            _tmpList41 = listConverter.F(_tmpValue41);
            final String _tmpValue42;
            if (_cursor.isNull(_cursorIndex42)) {
              _tmpValue42 = null;
            } else {
              _tmpValue42 = _cursor.getString(_cursorIndex42);
            }
            final List _tmpList42;
            _tmpList42 = listConverter.F(_tmpValue42);
            final String _tmpValue43;
            if (_cursor.isNull(_cursorIndex43)) {
              _tmpValue43 = null;
            } else {
              _tmpValue43 = _cursor.getString(_cursorIndex43);
            }
            final Long _tmpValue44;
            if (_cursor.isNull(_cursorIndex44)) {
              _tmpValue44 = null;
            } else {
              _tmpValue44 = _cursor.getLong(_cursorIndex44);
            }
            final String _tmpValue45;
            if (_cursor.isNull(_cursorIndex45)) {
              _tmpValue45 = null;
            } else {
              _tmpValue45 = _cursor.getString(_cursorIndex45);
            }
            final Integer _tmpValue46;
            if (_cursor.isNull(_cursorIndex46)) {
              _tmpValue46 = null;
            } else {
              _tmpValue46 = _cursor.getInt(_cursorIndex46);
            }
            final Boolean _tmpBoolean46;
            if (_tmpValue46 == null) {
              _tmpBoolean46 = null;
            } else {
              _tmpBoolean46 = _tmpValue46 != 0;
            }
            // Argument order must match the Voter constructor exactly. Many neighbouring arguments
            // share a type, so swapping two String or Long columns would still compile and store
            // values in the wrong fields.
            _tmpVoter = new Voter(_tmpValue1,_tmpValue2,_tmpValue3,_tmpActivity,_tmpValue5,_tmpValue6,_tmpValue7,_tmpValue8,_tmpValue9,_tmpValue10,_tmpValue11,_tmpValue12,_tmpValue13,_tmpValue14,_tmpValue15,_tmpValue16,_tmpValue17,_tmpValue18,_tmpValue19,_tmpValue20,_tmpValue21,_tmpValue22,_tmpValue23,_tmpValue24,_tmpValue25,_tmpValue26,_tmpValue27,_tmpValue28,_tmpVotingMode,_tmpValue30,_tmpValue31,_tmpBoolean32,_tmpValue33,_tmpValue34,_tmpValue35,_tmpValue36,_tmpValue37,_tmpValue38,_tmpStatus,_tmpValue40,_tmpList41,_tmpList42,_tmpValue43,_tmpValue44,_tmpValue45,_tmpBoolean46);
          } else {
            _tmpVoter = null;
          }
          final VoterChanges _tmpChanges_2;
          final String _tmpKey_1;
          // The key is read again from the current row. It must come from the same column 2 used
          // to fill the map, or the lookup misses.
          _tmpKey_1 = _cursor.getString(_cursorIndex2);
          _tmpChanges_2 = _collectionChanges.get(_tmpKey_1);
          // A VoterExt is built even when _tmpVoter is null, so an all-NULL row still yields a
          // result carrying only its changes.
          _result = new VoterExt();
          _result.voter = _tmpVoter;
          _result.setChanges(_tmpChanges_2);
        } else {
          _result = null;
        }
        // This is reached only when reading and mapping finished without an exception.
        __db.q();
        return _result;
      } finally {
        // The cursor is closed before the statement is released, on success and failure alike.
        _cursor.close();
        _statement.j();
      }
    } finally {
      __db.l();
    }
  }

  /**
   * Deletes the voters whose ids are in the list, using one statement. A null list throws at
   * ids.size() before anything is compiled. Null elements are bound as SQL NULL.
   */
  @Override
  public void deleteVotersByIds(final List<Long> ids) {
    __db.b();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode(-822270169115599L));
    // One placeholder is added per element, so the SQL text depends on the list size and is
    // compiled on every call. For example, 3 ids give 3 placeholders, bound at indexes 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(StringDecoder.decode(-822407608069071L));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.d(_sql);
    // Bind indexes are 1-based.
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Compiling and binding happen before the bracket opens, so a failure there throws before
    // __db.a() and never reaches the finally below.
    __db.a();
    __db.k();
    try {
      _stmt.executeUpdateDelete();
      __db.q();
    } finally {
      __db.l();
    }
  }

  /**
   * Returns one VoterPollExt per row, each with its VoterPollChanges attached. An empty result
   * gives an empty list, never null.
   */
  @Override
  public List<VoterPollExt> getAllVoterPolls() {
    final androidx.room.w _statement = NoArgQuery.acquire(-791810261052367L, -792205398043599L, 0);
    __db.b();
    __db.a();
    __db.k();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndex1 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-792600535034831L));
        final int _cursorIndex2 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-792613419936719L));
        final int _cursorIndex3 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-792647779675087L));
        final int _cursorIndex4 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-792677844446159L));
        final int _cursorIndex5 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-792712204184527L));
        final int _cursorIndex6 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-792737973988303L));
        final int _cursorIndex7 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-792879707909071L));
        final int _cursorIndex8 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-792978492156879L));
        final int _cursorIndex9 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793012851895247L));
        final int _cursorIndex10 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793051506600911L));
        final int _cursorIndex11 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793098751241167L));
        final int _cursorIndex12 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793184650587087L));
        final int _cursorIndex13 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793197535488975L));
        final int _cursorIndex14 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793231895227343L));
        final int _cursorIndex15 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793261959998415L));
        final int _cursorIndex16 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793296319736783L));
        final int _cursorIndex17 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793322089540559L));
        final int _cursorIndex18 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793463823461327L));
        final int _cursorIndex19 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793562607709135L));
        final int _cursorIndex20 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793596967447503L));
        final int _cursorIndex21 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793635622153167L));
        final int _cursorIndex22 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-793682866793423L));
        // First pass: key every row by the long in column 1, each mapped to null, so
        // loadVoterPollChanges fills all of them in one call.
        final LongSparseArray<VoterPollChanges> _collectionChanges = new LongSparseArray<VoterPollChanges>(10);
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndex1);
          _collectionChanges.put(_tmpKey, null);
        }
        // This rewind is required here. The loop below uses moveToNext, which would return false
        // at once if the cursor were left past the last row, and the list would come back empty.
        _cursor.moveToPosition(-1);
        // Must run before the second loop, which only looks keys up and never loads anything.
        loadVoterPollChanges(_collectionChanges);
        // Sized from getCount, the number of rows the query returned.
        final List<VoterPollExt> _result = new ArrayList<VoterPollExt>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final VoterPollExt _item;
          final VoterPoll _tmpVoterPoll;
          // A row whose 22 columns are all NULL still produces an item, with voterPoll set to
          // null.
          if (!(_cursor.isNull(_cursorIndex1) && _cursor.isNull(_cursorIndex2) && _cursor.isNull(_cursorIndex3) && _cursor.isNull(_cursorIndex4) && _cursor.isNull(_cursorIndex5) && _cursor.isNull(_cursorIndex6) && _cursor.isNull(_cursorIndex7) && _cursor.isNull(_cursorIndex8) && _cursor.isNull(_cursorIndex9) && _cursor.isNull(_cursorIndex10) && _cursor.isNull(_cursorIndex11) && _cursor.isNull(_cursorIndex12) && _cursor.isNull(_cursorIndex13) && _cursor.isNull(_cursorIndex14) && _cursor.isNull(_cursorIndex15) && _cursor.isNull(_cursorIndex16) && _cursor.isNull(_cursorIndex17) && _cursor.isNull(_cursorIndex18) && _cursor.isNull(_cursorIndex19) && _cursor.isNull(_cursorIndex20) && _cursor.isNull(_cursorIndex21) && _cursor.isNull(_cursorIndex22))) {
            final long _tmpValue1;
            // Columns 1 to 3 are primitive longs read with no null check.
            _tmpValue1 = _cursor.getLong(_cursorIndex1);
            final long _tmpValue2;
            _tmpValue2 = _cursor.getLong(_cursorIndex2);
            final long _tmpValue3;
            _tmpValue3 = _cursor.getLong(_cursorIndex3);
            final List<Answer> _tmpAnswers;
            final String _tmpValue4;
            if (_cursor.isNull(_cursorIndex4)) {
              _tmpValue4 = null;
            } else {
              _tmpValue4 = _cursor.getString(_cursorIndex4);
            }
            // The converter receives null when column 4 is NULL.
            _tmpAnswers = answerConverter.deserialize(_tmpValue4);
            final Integer _tmpValue5;
            if (_cursor.isNull(_cursorIndex5)) {
              _tmpValue5 = null;
            } else {
              _tmpValue5 = _cursor.getInt(_cursorIndex5);
            }
            final Float _tmpValue6;
            if (_cursor.isNull(_cursorIndex6)) {
              _tmpValue6 = null;
            } else {
              _tmpValue6 = _cursor.getFloat(_cursorIndex6);
            }
            final Float _tmpValue7;
            if (_cursor.isNull(_cursorIndex7)) {
              _tmpValue7 = null;
            } else {
              _tmpValue7 = _cursor.getFloat(_cursorIndex7);
            }
            final String _tmpValue8;
            if (_cursor.isNull(_cursorIndex8)) {
              _tmpValue8 = null;
            } else {
              _tmpValue8 = _cursor.getString(_cursorIndex8);
            }
            final Voter.VoterActivity _tmpActivity;
            // As in getVoterById, columns 9 and 10 go to their parsers without an isNull check.
            _tmpActivity = parseVoterActivity(_cursor.getString(_cursorIndex9));
            final Voter.VotingMode _tmpVotingMode;
            _tmpVotingMode = parseVotingMode(_cursor.getString(_cursorIndex10));
            final String _tmpValue11;
            if (_cursor.isNull(_cursorIndex11)) {
              _tmpValue11 = null;
            } else {
              _tmpValue11 = _cursor.getString(_cursorIndex11);
            }
            // The remaining columns are read and converted but not passed to the VoterPoll constructor.
            _cursor.getLong(_cursorIndex12);
            _cursor.getLong(_cursorIndex13);
            _cursor.getLong(_cursorIndex14);
            final String _tmpValue15;
            if (_cursor.isNull(_cursorIndex15)) {
              _tmpValue15 = null;
            } else {
              _tmpValue15 = _cursor.getString(_cursorIndex15);
            }
            answerConverter.deserialize(_tmpValue15);
            if (!_cursor.isNull(_cursorIndex16)) {
              _cursor.getInt(_cursorIndex16);
            }
            if (!_cursor.isNull(_cursorIndex17)) {
              _cursor.getFloat(_cursorIndex17);
            }
            if (!_cursor.isNull(_cursorIndex18)) {
              _cursor.getFloat(_cursorIndex18);
            }
            if (!_cursor.isNull(_cursorIndex19)) {
              _cursor.getString(_cursorIndex19);
            }
            parseVoterActivity(_cursor.getString(_cursorIndex20));
            parseVotingMode(_cursor.getString(_cursorIndex21));
            if (!_cursor.isNull(_cursorIndex22)) {
              _cursor.getString(_cursorIndex22);
            }
            // Argument order must match the VoterPoll constructor. Neighbouring Long and Float
            // arguments would still compile if swapped.
            _tmpVoterPoll = new VoterPoll(_tmpValue1,_tmpValue2,_tmpValue3,_tmpAnswers,_tmpValue5,_tmpValue6,_tmpValue7,_tmpValue8,_tmpActivity,_tmpVotingMode,_tmpValue11);
          } else {
            _tmpVoterPoll = null;
          }
          final long _tmpKey_1;
          // Uses the same column 1 as the first pass. Rows that share an id get the same
          // VoterPollChanges reference.
          _tmpKey_1 = _cursor.getLong(_cursorIndex1);
          final VoterPollChanges _tmpChanges_2;
          _tmpChanges_2 = _collectionChanges.get(_tmpKey_1);
          _item = new VoterPollExt();
          _item.voterPoll = _tmpVoterPoll;
          _item.setChanges(_tmpChanges_2);
          _result.add(_item);
        }
        __db.q();
        return _result;
      } finally {
        _cursor.close();
        _statement.j();
      }
    } finally {
      __db.l();
    }
  }

  /**
   * Passes every element of voterData to requestMemberUpdateAdapter inside one bracket. If the
   * call throws, __db.q() is skipped and only __db.l() runs.
   */
  @Override
  public void updateVotersFromRequest(final VoterUpdateObjectByRequestMember... voterData) {
    __db.b();
    __db.a();
    __db.k();
    try {
      requestMemberUpdateAdapter.f(voterData);
      __db.q();
    } finally {
      __db.l();
    }
  }

}
