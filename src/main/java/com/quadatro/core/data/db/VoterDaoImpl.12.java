package com.quadatro.core.data.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;

import app.helpers.ViewHelpers;
import strings.StringDecoder;

import com.quadatro.core.data.model.VoterExt;
import com.quadatro.core.data.model.VoterPollExt;
import com.quadatro.core.data.model.surveySubjects.Answer;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;
import com.quadatro.core.data.model.surveySubjects.VoterInsertObjectByRequestMember;
import com.quadatro.core.data.model.surveySubjects.VoterPoll;
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO that reads voters and voter polls, pairing each row with its change record through a
 * separate relationship fetch keyed on a column of the main query.
 */
public final class VoterDaoImpl implements VoterDao {
  public final RoomDatabase __db;

  public final kotlin.reflect.full.a_2 __status_converter = new kotlin.reflect.full.a_2();

  public final com.facebook.appevents.ml.d_2 __list_converter = new com.facebook.appevents.ml.d_2();

  public final AnswerListConverter __answer_converter = new AnswerListConverter();

  public final com.facebook.appevents.ml.d_2 __masks_converter = new com.facebook.appevents.ml.d_2();

  public final androidx.room.g_2<Voter> voterAdapter;

  public final androidx.room.g_2<VoterInsertObjectByRequestMember> voterInsertObjectByRequestMemberAdapter;

  public final androidx.room.g_2<VoterPollChanges> voterPollChangesAdapter;

  public final androidx.room.f_2<VoterChanges> voterChangesAdapter;

  public final androidx.room.f_2<VoterPollChanges> voterPollChangesUpdateAdapter;

  public final androidx.room.f_2<Voter> voterUpdateAdapter;

  public final androidx.room.f_2<VoterPoll> voterPollUpdateAdapter;

  public final androidx.room.f_2<VoterChanges> voterChangesUpdateAdapter;

  @Override
  public io.reactivex.Flowable<List<VoterExt>> observeVoters(final long bindValue) {
    final androidx.room.w _statement = ViewHelpers.createQueryWithValues(-811704549567439L, -811880643226575L, 1, 1, bindValue);
    return androidx.room.b0_2.a(__db, true, new String[]{StringDecoder.decode(-812056736885711L), StringDecoder.decode(-812116866427855L)}, new Callable<List<VoterExt>>() {
      @Override
      public List<VoterExt> call() throws Exception {
        __db.a();
        __db.k();
        try {
          final Cursor _cursor = h1.c_2.b(__db, _statement, true, null);
          try {
            final int _cursorIndexOfColumn1 = h1.b_2.b(_cursor, StringDecoder.decode(-749942919850959L));
            final int _cursorIndexOfColumn2 = h1.b_2.b(_cursor, StringDecoder.decode(-749955804752847L));
            final int _cursorIndexOfColumn3 = h1.b_2.b(_cursor, StringDecoder.decode(-749990164491215L));
            final int _cursorIndexOfColumn4 = h1.b_2.b(_cursor, StringDecoder.decode(-750041704098767L));
            final int _cursorIndexOfColumn5 = h1.b_2.b(_cursor, StringDecoder.decode(-750080358804431L));
            final int _cursorIndexOfColumn6 = h1.b_2.b(_cursor, StringDecoder.decode(-750114718542799L));
            final int _cursorIndexOfColumn7 = h1.b_2.b(_cursor, StringDecoder.decode(-750140488346575L));
            final int _cursorIndexOfColumn8 = h1.b_2.b(_cursor, StringDecoder.decode(-750179143052239L));
            final int _cursorIndexOfColumn9 = h1.b_2.b(_cursor, StringDecoder.decode(-750222092725199L));
            final int _cursorIndexOfColumn10 = h1.b_2.b(_cursor, StringDecoder.decode(-750269337365455L));
            final int _cursorIndexOfColumn11 = h1.b_2.b(_cursor, StringDecoder.decode(-750299402136527L));
            final int _cursorIndexOfColumn12 = h1.b_2.b(_cursor, StringDecoder.decode(-750338056842191L));
            final int _cursorIndexOfColumn13 = h1.b_2.b(_cursor, StringDecoder.decode(-750355236711375L));
            final int _cursorIndexOfColumn14 = h1.b_2.b(_cursor, StringDecoder.decode(-750436841089999L));
            final int _cursorIndexOfColumn15 = h1.b_2.b(_cursor, StringDecoder.decode(-750522740435919L));
            final int _cursorIndexOfColumn16 = h1.b_2.b(_cursor, StringDecoder.decode(-750552805206991L));
            final int _cursorIndexOfColumn17 = h1.b_2.b(_cursor, StringDecoder.decode(-750608639781839L));
            final int _cursorIndexOfColumn18 = h1.b_2.b(_cursor, StringDecoder.decode(-750647294487503L));
            final int _cursorIndexOfColumn19 = h1.b_2.b(_cursor, StringDecoder.decode(-750677359258575L));
            final int _cursorIndexOfColumn20 = h1.b_2.b(_cursor, StringDecoder.decode(-750703129062351L));
            final int _cursorIndexOfColumn21 = h1.b_2.b(_cursor, StringDecoder.decode(-750724603898831L));
            final int _cursorIndexOfColumn22 = h1.b_2.b(_cursor, StringDecoder.decode(-750767553571791L));
            final int _cursorIndexOfColumn23 = h1.b_2.b(_cursor, StringDecoder.decode(-750844862983119L));
            final int _cursorIndexOfColumn24 = h1.b_2.b(_cursor, StringDecoder.decode(-750870632786895L));
            final int _cursorIndexOfColumn25 = h1.b_2.b(_cursor, StringDecoder.decode(-750896402590671L));
            final int _cursorIndexOfColumn26 = h1.b_2.b(_cursor, StringDecoder.decode(-750939352263631L));
            final int _cursorIndexOfColumn27 = h1.b_2.b(_cursor, StringDecoder.decode(-750986596903887L));
            final int _cursorIndexOfColumn28 = h1.b_2.b(_cursor, StringDecoder.decode(-751128330824655L));
            final int _cursorIndexOfColumn29 = h1.b_2.b(_cursor, StringDecoder.decode(-751227115072463L));
            final int _cursorIndexOfColumn30 = h1.b_2.b(_cursor, StringDecoder.decode(-751274359712719L));
            final int _cursorIndexOfColumn31 = h1.b_2.b(_cursor, StringDecoder.decode(-751321604352975L));
            final int _cursorIndexOfColumn32 = h1.b_2.b(_cursor, StringDecoder.decode(-751373143960527L));
            final int _cursorIndexOfColumn33 = h1.b_2.b(_cursor, StringDecoder.decode(-751398913764303L));
            final int _cursorIndexOfColumn34 = h1.b_2.b(_cursor, StringDecoder.decode(-751437568469967L));
            final int _cursorIndexOfColumn35 = h1.b_2.b(_cursor, StringDecoder.decode(-751484813110223L));
            final int _cursorIndexOfColumn36 = h1.b_2.b(_cursor, StringDecoder.decode(-751540647685071L));
            final int _cursorIndexOfColumn37 = h1.b_2.b(_cursor, StringDecoder.decode(-751600777227215L));
            final int _cursorIndexOfColumn38 = h1.b_2.b(_cursor, StringDecoder.decode(-751643726900175L));
            final int _cursorIndexOfColumn39 = h1.b_2.b(_cursor, StringDecoder.decode(-751665201736655L));
            final int _cursorIndexOfColumn40 = h1.b_2.b(_cursor, StringDecoder.decode(-751695266507727L));
            final int _cursorIndexOfColumn41 = h1.b_2.b(_cursor, StringDecoder.decode(-751755396049871L));
            final int _cursorIndexOfColumn42 = h1.b_2.b(_cursor, StringDecoder.decode(-751806935657423L));
            final int _cursorIndexOfColumn43 = h1.b_2.b(_cursor, StringDecoder.decode(-751871360166863L));
            final int _cursorIndexOfColumn44 = h1.b_2.b(_cursor, StringDecoder.decode(-751978734349263L));
            final int _cursorIndexOfColumn45 = h1.b_2.b(_cursor, StringDecoder.decode(-752021684022223L));
            final int _cursorIndexOfColumn46 = h1.b_2.b(_cursor, StringDecoder.decode(-752077518597071L));
            // Gather the keys first so all related changes are loaded in one call.
            final r.a_2<String, VoterChanges> _collectionVoterChanges = new r.a_2<String, VoterChanges>();
            while (_cursor.moveToNext()) {
              // Duplicate keys collapse into one map entry, so each distinct key is fetched only
              // once. Every row that shares a key later gets the same VoterChanges instance.
              _collectionVoterChanges.put(_cursor.getString(_cursorIndexOfColumn2), null);
            }
            // Rewind to before the first row so the second loop's moveToNext starts at row 0
            // again. Without it, the conversion loop would see no rows and return an empty list.
            _cursor.moveToPosition(-1);
            __fetchRelationshipVoterChanges(_collectionVoterChanges);
            // The capacity is the row count, since exactly one VoterExt is added per row.
            final List<VoterExt> _result = new ArrayList<VoterExt>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Voter _item;
              // A Voter is built unless all 46 columns are null. An all-null row still produces a
              // VoterExt, with a null voter, so the list always has one entry per cursor row.
              if (!(_cursor.isNull(_cursorIndexOfColumn1) && _cursor.isNull(_cursorIndexOfColumn2) && _cursor.isNull(_cursorIndexOfColumn3) && _cursor.isNull(_cursorIndexOfColumn4) && _cursor.isNull(_cursorIndexOfColumn5) && _cursor.isNull(_cursorIndexOfColumn6) && _cursor.isNull(_cursorIndexOfColumn7) && _cursor.isNull(_cursorIndexOfColumn8) && _cursor.isNull(_cursorIndexOfColumn9) && _cursor.isNull(_cursorIndexOfColumn10) && _cursor.isNull(_cursorIndexOfColumn11) && _cursor.isNull(_cursorIndexOfColumn12) && _cursor.isNull(_cursorIndexOfColumn13) && _cursor.isNull(_cursorIndexOfColumn14) && _cursor.isNull(_cursorIndexOfColumn15) && _cursor.isNull(_cursorIndexOfColumn16) && _cursor.isNull(_cursorIndexOfColumn17) && _cursor.isNull(_cursorIndexOfColumn18) && _cursor.isNull(_cursorIndexOfColumn19) && _cursor.isNull(_cursorIndexOfColumn20) && _cursor.isNull(_cursorIndexOfColumn21) && _cursor.isNull(_cursorIndexOfColumn22) && _cursor.isNull(_cursorIndexOfColumn23) && _cursor.isNull(_cursorIndexOfColumn24) && _cursor.isNull(_cursorIndexOfColumn25) && _cursor.isNull(_cursorIndexOfColumn26) && _cursor.isNull(_cursorIndexOfColumn27) && _cursor.isNull(_cursorIndexOfColumn28) && _cursor.isNull(_cursorIndexOfColumn29) && _cursor.isNull(_cursorIndexOfColumn30) && _cursor.isNull(_cursorIndexOfColumn31) && _cursor.isNull(_cursorIndexOfColumn32) && _cursor.isNull(_cursorIndexOfColumn33) && _cursor.isNull(_cursorIndexOfColumn34) && _cursor.isNull(_cursorIndexOfColumn35) && _cursor.isNull(_cursorIndexOfColumn36) && _cursor.isNull(_cursorIndexOfColumn37) && _cursor.isNull(_cursorIndexOfColumn38) && _cursor.isNull(_cursorIndexOfColumn39) && _cursor.isNull(_cursorIndexOfColumn40) && _cursor.isNull(_cursorIndexOfColumn41) && _cursor.isNull(_cursorIndexOfColumn42) && _cursor.isNull(_cursorIndexOfColumn43) && _cursor.isNull(_cursorIndexOfColumn44) && _cursor.isNull(_cursorIndexOfColumn45) && _cursor.isNull(_cursorIndexOfColumn46))) {
                final long _tmpColumn1;
                // Column 1 goes into a primitive long with no isNull check, unlike the nullable
                // columns below.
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
                final Voter.VoterActivity _tmpVoterActivity;
                // No isNull guard here: a null column value passes straight to
                // __VoterActivity_stringToEnum.
                _tmpVoterActivity = __VoterActivity_stringToEnum(_cursor.getString(_cursorIndexOfColumn4));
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
                // As with activity, the raw string goes to __VotingMode_stringToEnum without a
                // null check.
                _tmpVotingMode = __VotingMode_stringToEnum(_cursor.getString(_cursorIndexOfColumn29));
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
                // A nullable integer becomes a nullable Boolean. Null stays null, 0 gives false
                // and any other value gives true, so 2 reads as true.
                final Boolean _tmpColumn32;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfColumn32)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfColumn32);
                }
                if (_tmp == null) {
                  _tmpColumn32 = null;
                } else {
                  _tmpColumn32 = _tmp != 0;
                }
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
                // Column 37 is a primitive boolean with no null check. Any non-zero integer reads
                // as true.
                final boolean _tmpColumn37;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfColumn37);
                _tmpColumn37 = _tmp_1 != 0;
                final long _tmpColumn38;
                // Column 38 is a primitive long with no isNull check.
                _tmpColumn38 = _cursor.getLong(_cursorIndexOfColumn38);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfColumn39)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfColumn39);
                }
                final Voter.VoterStatus _tmpVoterStatus;
                // A possibly-null string goes to the status converter, so that converter decides
                // what a null status becomes.
                _tmpVoterStatus = __status_converter.O(_tmp_2);
                final String _tmpColumn40;
                if (_cursor.isNull(_cursorIndexOfColumn40)) {
                  _tmpColumn40 = null;
                } else {
                  _tmpColumn40 = _cursor.getString(_cursorIndexOfColumn40);
                }
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfColumn41)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfColumn41);
                }
                final List<String> _tmpColumn41;
                // Columns 41 and 42 share the one __list_converter instance. Each receives its own
                // nullable string.
                _tmpColumn41 = __list_converter.F(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfColumn42)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfColumn42);
                }
                final List<String> _tmpColumn42;
                _tmpColumn42 = __list_converter.F(_tmp_4);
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
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfColumn46)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfColumn46);
                }
                // This repeats the column 32 mapping: null stays null, 0 gives false and anything
                // else gives true.
                final Boolean _tmpColumn46;
                if (_tmp_5 == null) {
                  _tmpColumn46 = null;
                } else {
                  _tmpColumn46 = _tmp_5 != 0;
                }
                // The argument order must match the Voter constructor exactly. Many neighbouring
                // arguments share a type, so a swap would still compile.
                _item = new Voter(_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpVoterActivity,_tmpColumn5,_tmpColumn6,_tmpColumn7,_tmpColumn8,_tmpColumn9,_tmpColumn10,_tmpColumn11,_tmpColumn12,_tmpColumn13,_tmpColumn14,_tmpColumn15,_tmpColumn16,_tmpColumn17,_tmpColumn18,_tmpColumn19,_tmpColumn20,_tmpColumn21,_tmpColumn22,_tmpColumn23,_tmpColumn24,_tmpColumn25,_tmpColumn26,_tmpColumn27,_tmpColumn28,_tmpVotingMode,_tmpColumn30,_tmpColumn31,_tmpColumn32,_tmpColumn33,_tmpColumn34,_tmpColumn35,_tmpColumn36,_tmpColumn37,_tmpColumn38,_tmpVoterStatus,_tmpColumn40,_tmpColumn41,_tmpColumn42,_tmpColumn43,_tmpColumn44,_tmpColumn45,_tmpColumn46);
              } else  {
                _item = null;
              }
              final VoterChanges _tmpVoterChanges;
              final String _tmpKey;
              // The key is re-read with getString and no isNull check. It must match exactly what
              // the first pass put in the map, or the lookup misses.
              _tmpKey = _cursor.getString(_cursorIndexOfColumn2);
              // This holds the null placed in the first pass unless the relationship fetch
              // replaced it. A voter without changes therefore gets setChanges(null).
              _tmpVoterChanges = _collectionVoterChanges.get(_tmpKey);
              final VoterExt _item_1;
              _item_1 = new VoterExt();
              _item_1.voter = _item;
              _item_1.setChanges(_tmpVoterChanges);
              _result.add(_item_1);
            }
            // q() is reached only when every row converted without throwing. If anything throws,
            // control skips straight to the finally blocks.
            __db.q();
            return _result;
          } finally {
            // The cursor is closed in the inner finally. This runs before l() in the outer
            // finally, on both the success and the exception paths.
            _cursor.close();
          }
        } finally {
          // l() sits in a finally, so it runs on every exit from call(), including exceptions
          // raised while reading rows.
          __db.l();
        }
      }

      @Override
      public void finalize() {
        _statement.j();
      }
    });
  }

  @Override
  public io.reactivex.Flowable<VoterPollExt> observeVoterPoll(final long firstBindValue, final long secondBindValue) {
    final androidx.room.w _statement = ViewHelpers.createQueryWithValues(-806018012867535L, -806262826003407L, 2, 1, firstBindValue);
    _statement.D(2, secondBindValue);
    return androidx.room.b0_2.a(__db, true, new String[]{StringDecoder.decode(-806507639139279L), StringDecoder.decode(-806584948550607L)}, new Callable<VoterPollExt>() {
      @Override
      public VoterPollExt call() throws Exception {
        __db.a();
        __db.k();
        try {
          final Cursor _cursor = h1.c_2.b(__db, _statement, true, null);
          try {
            final int _cursorIndexOfColumn1 = h1.b_2.b(_cursor, StringDecoder.decode(-749358804298703L));
            final int _cursorIndexOfColumn2 = h1.b_2.b(_cursor, StringDecoder.decode(-749371689200591L));
            final int _cursorIndexOfColumn3 = h1.b_2.b(_cursor, StringDecoder.decode(-749406048938959L));
            final int _cursorIndexOfColumn4 = h1.b_2.b(_cursor, StringDecoder.decode(-749436113710031L));
            final int _cursorIndexOfColumn5 = h1.b_2.b(_cursor, StringDecoder.decode(-749470473448399L));
            final int _cursorIndexOfColumn6 = h1.b_2.b(_cursor, StringDecoder.decode(-749496243252175L));
            final int _cursorIndexOfColumn7 = h1.b_2.b(_cursor, StringDecoder.decode(-749637977172943L));
            final int _cursorIndexOfColumn8 = h1.b_2.b(_cursor, StringDecoder.decode(-749736761420751L));
            final int _cursorIndexOfColumn9 = h1.b_2.b(_cursor, StringDecoder.decode(-749771121159119L));
            final int _cursorIndexOfColumn10 = h1.b_2.b(_cursor, StringDecoder.decode(-749809775864783L));
            final int _cursorIndexOfColumn11 = h1.b_2.b(_cursor, StringDecoder.decode(-749857020505039L));
            // Gather the keys first so all related changes are loaded in one call.
            final r.d_2<VoterPollChanges> _collectionVoterPollChanges = new r.d_2<VoterPollChanges>(10);
            while (_cursor.moveToNext()) {
              // Keys are collected from every row, though only the first row is converted below.
              // Extra rows still widen the relationship fetch.
              _collectionVoterPollChanges.m(_cursor.getLong(_cursorIndexOfColumn1), null);
            }
            // The rewind keeps the cursor state consistent after the key pass. moveToFirst below
            // repositions it anyway.
            _cursor.moveToPosition(-1);
            __fetchRelationshipVoterPollChanges(_collectionVoterPollChanges);
            final VoterPollExt _result;
            // Only the first row is used and later rows are ignored. With no rows the result is
            // null and no VoterPollExt is created.
            if (_cursor.moveToFirst()) {
              final VoterPoll _item;
              // The VoterPoll is null only when all 11 columns are null. A VoterPollExt is still
              // returned, holding a null voterPoll.
              if (!(_cursor.isNull(_cursorIndexOfColumn1) && _cursor.isNull(_cursorIndexOfColumn2) && _cursor.isNull(_cursorIndexOfColumn3) && _cursor.isNull(_cursorIndexOfColumn4) && _cursor.isNull(_cursorIndexOfColumn5) && _cursor.isNull(_cursorIndexOfColumn6) && _cursor.isNull(_cursorIndexOfColumn7) && _cursor.isNull(_cursorIndexOfColumn8) && _cursor.isNull(_cursorIndexOfColumn9) && _cursor.isNull(_cursorIndexOfColumn10) && _cursor.isNull(_cursorIndexOfColumn11))) {
                final long _tmpColumn1;
                // The first three columns go into primitive longs with no null checks.
                _tmpColumn1 = _cursor.getLong(_cursorIndexOfColumn1);
                final long _tmpColumn2;
                _tmpColumn2 = _cursor.getLong(_cursorIndexOfColumn2);
                final long _tmpColumn3;
                _tmpColumn3 = _cursor.getLong(_cursorIndexOfColumn3);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfColumn4)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfColumn4);
                }
                final List<Answer> _tmpAnswers;
                // A possibly-null string goes to the answer deserializer, so that deserializer
                // decides what a null column becomes.
                _tmpAnswers = __answer_converter.deserialize(_tmp);
                final Integer _tmpColumn5;
                if (_cursor.isNull(_cursorIndexOfColumn5)) {
                  _tmpColumn5 = null;
                } else {
                  _tmpColumn5 = _cursor.getInt(_cursorIndexOfColumn5);
                }
                final Float _tmpColumn6;
                if (_cursor.isNull(_cursorIndexOfColumn6)) {
                  _tmpColumn6 = null;
                } else {
                  _tmpColumn6 = _cursor.getFloat(_cursorIndexOfColumn6);
                }
                final Float _tmpColumn7;
                if (_cursor.isNull(_cursorIndexOfColumn7)) {
                  _tmpColumn7 = null;
                } else {
                  _tmpColumn7 = _cursor.getFloat(_cursorIndexOfColumn7);
                }
                final String _tmpColumn8;
                if (_cursor.isNull(_cursorIndexOfColumn8)) {
                  _tmpColumn8 = null;
                } else {
                  _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
                }
                final Voter.VoterActivity _tmpVoterActivity;
                // Activity and voting mode are read without isNull guards, so a null column passes
                // null to the enum converters.
                _tmpVoterActivity = __VoterActivity_stringToEnum(_cursor.getString(_cursorIndexOfColumn9));
                final Voter.VotingMode _tmpVotingMode;
                _tmpVotingMode = __VotingMode_stringToEnum(_cursor.getString(_cursorIndexOfColumn10));
                final String _tmpColumn11;
                if (_cursor.isNull(_cursorIndexOfColumn11)) {
                  _tmpColumn11 = null;
                } else {
                  _tmpColumn11 = _cursor.getString(_cursorIndexOfColumn11);
                }
                // The argument order must match the VoterPoll constructor. Columns 1 to 3 are all
                // long and could be swapped unnoticed.
                _item = new VoterPoll(_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpAnswers,_tmpColumn5,_tmpColumn6,_tmpColumn7,_tmpColumn8,_tmpVoterActivity,_tmpVotingMode,_tmpColumn11);
              } else  {
                _item = null;
              }
              final VoterPollChanges _tmpChanges;
              final long _tmpKey;
              // The key is re-read as a primitive long, the same way the first pass read it. The
              // lookup therefore uses the same value that was stored.
              _tmpKey = _cursor.getLong(_cursorIndexOfColumn1);
              // This holds the null placed in the first pass unless the relationship fetch
              // replaced it, in which case the poll's changes are set to null.
              _tmpChanges = _collectionVoterPollChanges.h(_tmpKey);
              _result = new VoterPollExt();
              _result.voterPoll = _item;
              _result.setChanges(_tmpChanges);
            } else {
              _result = null;
            }
            // q() is reached only after the single row, if any, converted without throwing.
            __db.q();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // l() runs in a finally, on both normal and exceptional exits.
          __db.l();
        }
      }

      @Override
      public void finalize() {
        _statement.j();
      }
    });
  }

}
