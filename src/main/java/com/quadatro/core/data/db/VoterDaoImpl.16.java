package com.quadatro.core.data.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.f_2;
import androidx.room.RoomSQLiteQuery;

import androidx.collection.ArrayMap;
import com.facebook.appevents.ml.d_2;
import com.quadatro.core.data.model.VoterExt;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import java.util.List;
import kotlin.reflect.full.a_2;
import queries.QueryFactory;
import strings.StringDecoder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VoterDaoImpl implements VoterDao {
  public final RoomDatabase __db;

  public final f_2<VoterChanges> __updateAdapterOfVoterChanges;

  public final a_2 __voterStatusConverters = new a_2();

  public final d_2 __hashMapStringStringConverters = new d_2();

  @Override
  public VoterExt getVoterByCode(final String voterCode) {
    // The final argument, 1, is the number of bind slots, and it matches the single binding made
    // below.
    final RoomSQLiteQuery _statement = QueryFactory.acquire(-799558382054351L, -799721590811599L, 1);
    // Bind positions start at 1, as in SQLite, not at 0.
    int _argIndex = 1;
    // A null code takes its own binding branch, so the query still runs and is not skipped.
    if (voterCode == null) {
      _statement.X(_argIndex);
    } else {
      _statement.m(_argIndex, voterCode);
    }
    // These three calls come before the query, and the outer finally always pairs them with l().
    // Do not move the query above them or outside that try.
    __db.b();
    __db.a();
    __db.k();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each column position is looked up once here, so every later read goes by position and
        // not by name.
        final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-799884799568847L));
        final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-799897684470735L));
        final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-799932044209103L));
        final int _cursorIndexOfActivity = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-799983583816655L));
        final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800022238522319L));
        final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800056598260687L));
        final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800082368064463L));
        final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800121022770127L));
        final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800163972443087L));
        final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800211217083343L));
        final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800241281854415L));
        final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800279936560079L));
        final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800297116429263L));
        final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800378720807887L));
        final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800464620153807L));
        final int _cursorIndexOfColumn16 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800494684924879L));
        final int _cursorIndexOfColumn17 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800550519499727L));
        final int _cursorIndexOfColumn18 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800589174205391L));
        final int _cursorIndexOfColumn19 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800619238976463L));
        final int _cursorIndexOfColumn20 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800645008780239L));
        final int _cursorIndexOfColumn21 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800666483616719L));
        final int _cursorIndexOfColumn22 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800709433289679L));
        final int _cursorIndexOfColumn23 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800786742701007L));
        final int _cursorIndexOfColumn24 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800812512504783L));
        final int _cursorIndexOfColumn25 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800838282308559L));
        final int _cursorIndexOfColumn26 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800881231981519L));
        final int _cursorIndexOfColumn27 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-800928476621775L));
        final int _cursorIndexOfColumn28 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801070210542543L));
        final int _cursorIndexOfVotingMode = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801168994790351L));
        final int _cursorIndexOfColumn30 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801216239430607L));
        final int _cursorIndexOfColumn31 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801263484070863L));
        final int _cursorIndexOfColumn32 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801315023678415L));
        final int _cursorIndexOfColumn33 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801340793482191L));
        final int _cursorIndexOfColumn34 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801379448187855L));
        final int _cursorIndexOfColumn35 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801426692828111L));
        final int _cursorIndexOfColumn36 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801482527402959L));
        final int _cursorIndexOfColumn37 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801542656945103L));
        final int _cursorIndexOfColumn38 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801585606618063L));
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801607081454543L));
        final int _cursorIndexOfColumn40 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801637146225615L));
        final int _cursorIndexOfColumn41 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801697275767759L));
        final int _cursorIndexOfColumn42 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801748815375311L));
        final int _cursorIndexOfColumn43 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801813239884751L));
        final int _cursorIndexOfColumn44 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801920614067151L));
        final int _cursorIndexOfColumn45 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-801963563740111L));
        final int _cursorIndexOfColumn46 = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-802019398314959L));
        // First pass: every row's column2 value becomes a key with a null placeholder. Rows that
        // share a code collapse into one key.
        final ArrayMap<String, VoterChanges> _collectionChanges = new ArrayMap<>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfColumn2);
          _collectionChanges.put(_tmpKey, null);
        }
        // Returns the cursor to before the first row, because the key scan above left it past the
        // last row.
        _cursor.moveToPosition(-1);
        // This has to run before any row is mapped, because the lookup below reads from this map.
        loadVoterChanges(_collectionChanges);
        final VoterExt _result;
        // Only the first row is mapped, and any further rows are ignored here. A query with no
        // rows returns null, not an empty VoterExt.
        if (_cursor.moveToFirst()) {
          final Voter _tmpVoter;
          // A row whose columns are all null maps to no voter.
          if (!(_cursor.isNull(_cursorIndexOfColumn1) && _cursor.isNull(_cursorIndexOfColumn2) && _cursor.isNull(_cursorIndexOfColumn3) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfColumn5) && _cursor.isNull(_cursorIndexOfColumn6) && _cursor.isNull(_cursorIndexOfColumn7) && _cursor.isNull(_cursorIndexOfColumn8) && _cursor.isNull(_cursorIndexOfColumn9) && _cursor.isNull(_cursorIndexOfColumn10) && _cursor.isNull(_cursorIndexOfColumn11) && _cursor.isNull(_cursorIndexOfColumn12) && _cursor.isNull(_cursorIndexOfColumn13) && _cursor.isNull(_cursorIndexOfColumn14) && _cursor.isNull(_cursorIndexOfColumn15) && _cursor.isNull(_cursorIndexOfColumn16) && _cursor.isNull(_cursorIndexOfColumn17) && _cursor.isNull(_cursorIndexOfColumn18) && _cursor.isNull(_cursorIndexOfColumn19) && _cursor.isNull(_cursorIndexOfColumn20) && _cursor.isNull(_cursorIndexOfColumn21) && _cursor.isNull(_cursorIndexOfColumn22) && _cursor.isNull(_cursorIndexOfColumn23) && _cursor.isNull(_cursorIndexOfColumn24) && _cursor.isNull(_cursorIndexOfColumn25) && _cursor.isNull(_cursorIndexOfColumn26) && _cursor.isNull(_cursorIndexOfColumn27) && _cursor.isNull(_cursorIndexOfColumn28) && _cursor.isNull(_cursorIndexOfVotingMode) && _cursor.isNull(_cursorIndexOfColumn30) && _cursor.isNull(_cursorIndexOfColumn31) && _cursor.isNull(_cursorIndexOfColumn32) && _cursor.isNull(_cursorIndexOfColumn33) && _cursor.isNull(_cursorIndexOfColumn34) && _cursor.isNull(_cursorIndexOfColumn35) && _cursor.isNull(_cursorIndexOfColumn36) && _cursor.isNull(_cursorIndexOfColumn37) && _cursor.isNull(_cursorIndexOfColumn38) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfColumn40) && _cursor.isNull(_cursorIndexOfColumn41) && _cursor.isNull(_cursorIndexOfColumn42) && _cursor.isNull(_cursorIndexOfColumn43) && _cursor.isNull(_cursorIndexOfColumn44) && _cursor.isNull(_cursorIndexOfColumn45) && _cursor.isNull(_cursorIndexOfColumn46))) {
            // Columns 1, 37 and 38 are read with no null branch, because Voter takes them as
            // primitives.
            final long _tmpColumn1;
            _tmpColumn1 = _cursor.getLong(_cursorIndexOfColumn1);
            final String _tmpColumn2;
            if (_cursor.isNull(_cursorIndexOfColumn2)) {
              _tmpColumn2 = null;
            } else {
              _tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
            }
            final Long _tmpColumn3;
            if (_cursor.isNull(_cursorIndexOfColumn3)) {
              _tmpColumn3 = null;
            } else {
              _tmpColumn3 = _cursor.getLong(_cursorIndexOfColumn3);
            }
            final Voter.VoterActivity _tmpActivity;
            // The raw string goes to parseVoterActivity with no isNull check, so that method
            // receives whatever the cursor gives for a null column.
            _tmpActivity = parseVoterActivity(_cursor.getString(_cursorIndexOfActivity));
            final String _tmpColumn5;
            if (_cursor.isNull(_cursorIndexOfColumn5)) {
              _tmpColumn5 = null;
            } else {
              _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
            }
            final Integer _tmpColumn6;
            if (_cursor.isNull(_cursorIndexOfColumn6)) {
              _tmpColumn6 = null;
            } else {
              _tmpColumn6 = _cursor.getInt(_cursorIndexOfColumn6);
            }
            final String _tmpColumn7;
            if (_cursor.isNull(_cursorIndexOfColumn7)) {
              _tmpColumn7 = null;
            } else {
              _tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
            }
            final String _tmpColumn8;
            if (_cursor.isNull(_cursorIndexOfColumn8)) {
              _tmpColumn8 = null;
            } else {
              _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
            }
            final String _tmpColumn9;
            if (_cursor.isNull(_cursorIndexOfColumn9)) {
              _tmpColumn9 = null;
            } else {
              _tmpColumn9 = _cursor.getString(_cursorIndexOfColumn9);
            }
            final String _tmpColumn10;
            if (_cursor.isNull(_cursorIndexOfColumn10)) {
              _tmpColumn10 = null;
            } else {
              _tmpColumn10 = _cursor.getString(_cursorIndexOfColumn10);
            }
            final String _tmpColumn11;
            if (_cursor.isNull(_cursorIndexOfColumn11)) {
              _tmpColumn11 = null;
            } else {
              _tmpColumn11 = _cursor.getString(_cursorIndexOfColumn11);
            }
            final Integer _tmpColumn12;
            if (_cursor.isNull(_cursorIndexOfColumn12)) {
              _tmpColumn12 = null;
            } else {
              _tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12);
            }
            final String _tmpColumn13;
            if (_cursor.isNull(_cursorIndexOfColumn13)) {
              _tmpColumn13 = null;
            } else {
              _tmpColumn13 = _cursor.getString(_cursorIndexOfColumn13);
            }
            final String _tmpColumn14;
            if (_cursor.isNull(_cursorIndexOfColumn14)) {
              _tmpColumn14 = null;
            } else {
              _tmpColumn14 = _cursor.getString(_cursorIndexOfColumn14);
            }
            final String _tmpColumn15;
            if (_cursor.isNull(_cursorIndexOfColumn15)) {
              _tmpColumn15 = null;
            } else {
              _tmpColumn15 = _cursor.getString(_cursorIndexOfColumn15);
            }
            final String _tmpColumn16;
            if (_cursor.isNull(_cursorIndexOfColumn16)) {
              _tmpColumn16 = null;
            } else {
              _tmpColumn16 = _cursor.getString(_cursorIndexOfColumn16);
            }
            final String _tmpColumn17;
            if (_cursor.isNull(_cursorIndexOfColumn17)) {
              _tmpColumn17 = null;
            } else {
              _tmpColumn17 = _cursor.getString(_cursorIndexOfColumn17);
            }
            final String _tmpColumn18;
            if (_cursor.isNull(_cursorIndexOfColumn18)) {
              _tmpColumn18 = null;
            } else {
              _tmpColumn18 = _cursor.getString(_cursorIndexOfColumn18);
            }
            final String _tmpColumn19;
            if (_cursor.isNull(_cursorIndexOfColumn19)) {
              _tmpColumn19 = null;
            } else {
              _tmpColumn19 = _cursor.getString(_cursorIndexOfColumn19);
            }
            final String _tmpColumn20;
            if (_cursor.isNull(_cursorIndexOfColumn20)) {
              _tmpColumn20 = null;
            } else {
              _tmpColumn20 = _cursor.getString(_cursorIndexOfColumn20);
            }
            final String _tmpColumn21;
            if (_cursor.isNull(_cursorIndexOfColumn21)) {
              _tmpColumn21 = null;
            } else {
              _tmpColumn21 = _cursor.getString(_cursorIndexOfColumn21);
            }
            final String _tmpColumn22;
            if (_cursor.isNull(_cursorIndexOfColumn22)) {
              _tmpColumn22 = null;
            } else {
              _tmpColumn22 = _cursor.getString(_cursorIndexOfColumn22);
            }
            final String _tmpColumn23;
            if (_cursor.isNull(_cursorIndexOfColumn23)) {
              _tmpColumn23 = null;
            } else {
              _tmpColumn23 = _cursor.getString(_cursorIndexOfColumn23);
            }
            final String _tmpColumn24;
            if (_cursor.isNull(_cursorIndexOfColumn24)) {
              _tmpColumn24 = null;
            } else {
              _tmpColumn24 = _cursor.getString(_cursorIndexOfColumn24);
            }
            final Integer _tmpColumn25;
            if (_cursor.isNull(_cursorIndexOfColumn25)) {
              _tmpColumn25 = null;
            } else {
              _tmpColumn25 = _cursor.getInt(_cursorIndexOfColumn25);
            }
            final Long _tmpColumn26;
            if (_cursor.isNull(_cursorIndexOfColumn26)) {
              _tmpColumn26 = null;
            } else {
              _tmpColumn26 = _cursor.getLong(_cursorIndexOfColumn26);
            }
            final Float _tmpColumn27;
            if (_cursor.isNull(_cursorIndexOfColumn27)) {
              _tmpColumn27 = null;
            } else {
              _tmpColumn27 = _cursor.getFloat(_cursorIndexOfColumn27);
            }
            final Float _tmpColumn28;
            if (_cursor.isNull(_cursorIndexOfColumn28)) {
              _tmpColumn28 = null;
            } else {
              _tmpColumn28 = _cursor.getFloat(_cursorIndexOfColumn28);
            }
            final Voter.VotingMode _tmpVotingMode;
            // As with the activity column, the voting mode text is parsed with no null check.
            _tmpVotingMode = parseVotingMode(_cursor.getString(_cursorIndexOfVotingMode));
            final Long _tmpColumn30;
            if (_cursor.isNull(_cursorIndexOfColumn30)) {
              _tmpColumn30 = null;
            } else {
              _tmpColumn30 = _cursor.getLong(_cursorIndexOfColumn30);
            }
            final Long _tmpColumn31;
            if (_cursor.isNull(_cursorIndexOfColumn31)) {
              _tmpColumn31 = null;
            } else {
              _tmpColumn31 = _cursor.getLong(_cursorIndexOfColumn31);
            }
            // This is a nullable boolean stored as an integer. Null stays null, 0 becomes false
            // and any other value becomes true, so 2 reads as true.
            final Boolean _tmpColumn32;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfColumn32)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfColumn32);
            }
            _tmpColumn32 = _tmp == null ? null : _tmp != 0;
            final String _tmpColumn33;
            if (_cursor.isNull(_cursorIndexOfColumn33)) {
              _tmpColumn33 = null;
            } else {
              _tmpColumn33 = _cursor.getString(_cursorIndexOfColumn33);
            }
            final Long _tmpColumn34;
            if (_cursor.isNull(_cursorIndexOfColumn34)) {
              _tmpColumn34 = null;
            } else {
              _tmpColumn34 = _cursor.getLong(_cursorIndexOfColumn34);
            }
            final String _tmpColumn35;
            if (_cursor.isNull(_cursorIndexOfColumn35)) {
              _tmpColumn35 = null;
            } else {
              _tmpColumn35 = _cursor.getString(_cursorIndexOfColumn35);
            }
            final String _tmpColumn36;
            if (_cursor.isNull(_cursorIndexOfColumn36)) {
              _tmpColumn36 = null;
            } else {
              _tmpColumn36 = _cursor.getString(_cursorIndexOfColumn36);
            }
            final boolean _tmpColumn37;
            // This column has no null state: 0 is false and any other value is true.
            _tmpColumn37 = _cursor.getInt(_cursorIndexOfColumn37) != 0;
            final long _tmpColumn38;
            _tmpColumn38 = _cursor.getLong(_cursorIndexOfColumn38);
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatus);
            }
            final Voter.VoterStatus _tmpStatus;
            // The status text may be null here, and it is handed to the converter unchanged.
            _tmpStatus = __voterStatusConverters.O(_tmpStatusText);
            final String _tmpColumn40;
            if (_cursor.isNull(_cursorIndexOfColumn40)) {
              _tmpColumn40 = null;
            } else {
              _tmpColumn40 = _cursor.getString(_cursorIndexOfColumn40);
            }
            final String _tmpColumn41;
            if (_cursor.isNull(_cursorIndexOfColumn41)) {
              _tmpColumn41 = null;
            } else {
              _tmpColumn41 = _cursor.getString(_cursorIndexOfColumn41);
            }
            final List _tmpFirstList;
            // Both list columns go through the same converter, and a null column string is passed
            // in as null.
            _tmpFirstList = __hashMapStringStringConverters.F(_tmpColumn41);
            final String _tmpColumn42;
            if (_cursor.isNull(_cursorIndexOfColumn42)) {
              _tmpColumn42 = null;
            } else {
              _tmpColumn42 = _cursor.getString(_cursorIndexOfColumn42);
            }
            final List _tmpSecondList;
            _tmpSecondList = __hashMapStringStringConverters.F(_tmpColumn42);
            final String _tmpColumn43;
            if (_cursor.isNull(_cursorIndexOfColumn43)) {
              _tmpColumn43 = null;
            } else {
              _tmpColumn43 = _cursor.getString(_cursorIndexOfColumn43);
            }
            final Long _tmpColumn44;
            if (_cursor.isNull(_cursorIndexOfColumn44)) {
              _tmpColumn44 = null;
            } else {
              _tmpColumn44 = _cursor.getLong(_cursorIndexOfColumn44);
            }
            final String _tmpColumn45;
            if (_cursor.isNull(_cursorIndexOfColumn45)) {
              _tmpColumn45 = null;
            } else {
              _tmpColumn45 = _cursor.getString(_cursorIndexOfColumn45);
            }
            final Boolean _tmpColumn46;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfColumn46)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfColumn46);
            }
            _tmpColumn46 = _tmp_1 == null ? null : _tmp_1 != 0;
            // Arguments are positional and must follow the Voter constructor's parameter order.
            // Many neighbours are Strings, so swapping two of them still compiles but puts values
            // in the wrong fields.
            _tmpVoter = new Voter(_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpActivity,_tmpColumn5,_tmpColumn6,_tmpColumn7,_tmpColumn8,_tmpColumn9,_tmpColumn10,_tmpColumn11,_tmpColumn12,_tmpColumn13,_tmpColumn14,_tmpColumn15,_tmpColumn16,_tmpColumn17,_tmpColumn18,_tmpColumn19,_tmpColumn20,_tmpColumn21,_tmpColumn22,_tmpColumn23,_tmpColumn24,_tmpColumn25,_tmpColumn26,_tmpColumn27,_tmpColumn28,_tmpVotingMode,_tmpColumn30,_tmpColumn31,_tmpColumn32,_tmpColumn33,_tmpColumn34,_tmpColumn35,_tmpColumn36,_tmpColumn37,_tmpColumn38,_tmpStatus,_tmpColumn40,_tmpFirstList,_tmpSecondList,_tmpColumn43,_tmpColumn44,_tmpColumn45,_tmpColumn46);
          } else {
            _tmpVoter = null;
          }
          // This runs even when the row was all null and _tmpVoter is null. The result then still
          // carries whatever changes entry matches the row's column2 value.
          final VoterChanges _tmp_1_inner;
          final String _tmpKey_1;
          // The key is read again from the same column as in the first pass, so this lookup hits
          // the entry that loadVoterChanges filled.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfColumn2);
          _tmp_1_inner = _collectionChanges.get(_tmpKey_1);
          // The VoterExt is built even when its voter is null. Only an empty cursor makes the
          // method return null.
          _result = new VoterExt();
          _result.voter=_tmpVoter;
          _result.setChanges(_tmp_1_inner);
        } else {
          _result = null;
        }
        // This is reached only after mapping succeeds. Any exception above skips it and goes
        // straight to the finally blocks.
        __db.q();
        return _result;
      } finally {
        // The cursor is closed first and then j() is called on the statement. Both are in this
        // inner finally, so they run on return and on exception, before the outer l().
        _cursor.close();
        _statement.j();
      }
    } finally {
      // l() runs on every exit path, including when the query or the mapping throws.
      __db.l();
    }
  }
}
