package com.quadatro.core.data.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;

import com.quadatro.core.data.model.VoterExt;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;
import com.quadatro.core.data.model.surveySubjects.VoterInsertObjectByRequestMember;
import com.quadatro.core.data.model.surveySubjects.VoterPoll;
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges;

import queries.QueryFactory;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed VoterDao. The converter fields turn stored strings into model types while rows are
 * read.
 */
public final class VoterDaoImpl implements VoterDao {
    /**
     * Turns the status column string, which may be null, into a Voter.VoterStatus.
     */
    public final kotlin.reflect.full.a_2 statusConverter = new kotlin.reflect.full.a_2();

    /**
     * Turns a nullable column string into a List; it is used for two separate columns.
     */
    public final com.facebook.appevents.ml.d_2 listConverter = new com.facebook.appevents.ml.d_2();

    public final com.facebook.appevents.ml.d_2 maskConverter = new com.facebook.appevents.ml.d_2();

    public final RoomDatabase __db;

    public final androidx.room.g_2<Voter> voterInsertionAdapter;

    public final androidx.room.g_2<VoterInsertObjectByRequestMember> requestMemberInsertionAdapter;

    public final androidx.room.g_2<VoterPollChanges> pollChangesInsertionAdapter;

    public final androidx.room.f_2<VoterPoll> pollUpdateAdapter;

    public final androidx.room.f_2<VoterChanges> changesUpdateAdapter;

    public final androidx.room.f_2<VoterChanges> changesUpdateAdapter2;

    @Override
    public io.reactivex.Flowable<List<VoterExt>> observeVoterExts(final long queryValue) {
        // The same statement object serves every run of call() below, so its bound value is fixed
        // to queryValue for the life of the returned stream.
        final androidx.room.w _statement = QueryFactory.createQueryWithValues(-813594335177679L, -813774723804111L, 1, 1, queryValue);
        return androidx.room.b0_2.a(this.__db, true, new String[]{StringDecoder.decode(-813955112430543L), StringDecoder.decode(-814015241972687L)}, new Callable<List<VoterExt>>() {
            @Override
            public List<VoterExt> call() throws Exception {
                __db.a();
                __db.k();
                // Everything from here to return runs between __db.k() and the __db.l() in the
                // finally block below.
                try {
                    final Cursor _cursor = h1.c_2.b(__db, _statement, true, null);
                    try {
                        // Column positions are looked up once by name before any row is read, so
                        // the loops do not repeat the lookup for each row.
                        final int _cursorIndexOfArg1 = h1.b_2.b(_cursor, StringDecoder.decode(-758670293396431L));
                        final int _cursorIndexOfKey = h1.b_2.b(_cursor, StringDecoder.decode(-758683178298319L));
                        final int _cursorIndexOfArg3 = h1.b_2.b(_cursor, StringDecoder.decode(-758717538036687L));
                        final int _cursorIndexOfActivity = h1.b_2.b(_cursor, StringDecoder.decode(-758769077644239L));
                        final int _cursorIndexOfArg5 = h1.b_2.b(_cursor, StringDecoder.decode(-758807732349903L));
                        final int _cursorIndexOfArg6 = h1.b_2.b(_cursor, StringDecoder.decode(-758842092088271L));
                        final int _cursorIndexOfArg7 = h1.b_2.b(_cursor, StringDecoder.decode(-758867861892047L));
                        final int _cursorIndexOfArg8 = h1.b_2.b(_cursor, StringDecoder.decode(-758906516597711L));
                        final int _cursorIndexOfArg9 = h1.b_2.b(_cursor, StringDecoder.decode(-758949466270671L));
                        final int _cursorIndexOfArg10 = h1.b_2.b(_cursor, StringDecoder.decode(-758996710910927L));
                        final int _cursorIndexOfArg11 = h1.b_2.b(_cursor, StringDecoder.decode(-759026775681999L));
                        final int _cursorIndexOfArg12 = h1.b_2.b(_cursor, StringDecoder.decode(-759065430387663L));
                        final int _cursorIndexOfArg13 = h1.b_2.b(_cursor, StringDecoder.decode(-759082610256847L));
                        final int _cursorIndexOfArg14 = h1.b_2.b(_cursor, StringDecoder.decode(-759164214635471L));
                        final int _cursorIndexOfArg15 = h1.b_2.b(_cursor, StringDecoder.decode(-759250113981391L));
                        final int _cursorIndexOfArg16 = h1.b_2.b(_cursor, StringDecoder.decode(-759280178752463L));
                        final int _cursorIndexOfArg17 = h1.b_2.b(_cursor, StringDecoder.decode(-759336013327311L));
                        final int _cursorIndexOfArg18 = h1.b_2.b(_cursor, StringDecoder.decode(-759374668032975L));
                        final int _cursorIndexOfArg19 = h1.b_2.b(_cursor, StringDecoder.decode(-759404732804047L));
                        final int _cursorIndexOfArg20 = h1.b_2.b(_cursor, StringDecoder.decode(-759430502607823L));
                        final int _cursorIndexOfArg21 = h1.b_2.b(_cursor, StringDecoder.decode(-759451977444303L));
                        final int _cursorIndexOfArg22 = h1.b_2.b(_cursor, StringDecoder.decode(-759494927117263L));
                        final int _cursorIndexOfArg23 = h1.b_2.b(_cursor, StringDecoder.decode(-759572236528591L));
                        final int _cursorIndexOfArg24 = h1.b_2.b(_cursor, StringDecoder.decode(-759598006332367L));
                        final int _cursorIndexOfArg25 = h1.b_2.b(_cursor, StringDecoder.decode(-759623776136143L));
                        final int _cursorIndexOfArg26 = h1.b_2.b(_cursor, StringDecoder.decode(-759666725809103L));
                        final int _cursorIndexOfArg27 = h1.b_2.b(_cursor, StringDecoder.decode(-759713970449359L));
                        final int _cursorIndexOfArg28 = h1.b_2.b(_cursor, StringDecoder.decode(-759855704370127L));
                        final int _cursorIndexOfVotingMode = h1.b_2.b(_cursor, StringDecoder.decode(-759954488617935L));
                        final int _cursorIndexOfArg30 = h1.b_2.b(_cursor, StringDecoder.decode(-760001733258191L));
                        final int _cursorIndexOfArg31 = h1.b_2.b(_cursor, StringDecoder.decode(-760048977898447L));
                        final int _cursorIndexOfArg32 = h1.b_2.b(_cursor, StringDecoder.decode(-760100517505999L));
                        final int _cursorIndexOfArg33 = h1.b_2.b(_cursor, StringDecoder.decode(-760126287309775L));
                        final int _cursorIndexOfArg34 = h1.b_2.b(_cursor, StringDecoder.decode(-760164942015439L));
                        final int _cursorIndexOfArg35 = h1.b_2.b(_cursor, StringDecoder.decode(-760212186655695L));
                        final int _cursorIndexOfArg36 = h1.b_2.b(_cursor, StringDecoder.decode(-760268021230543L));
                        final int _cursorIndexOfArg37 = h1.b_2.b(_cursor, StringDecoder.decode(-760328150772687L));
                        final int _cursorIndexOfArg38 = h1.b_2.b(_cursor, StringDecoder.decode(-760371100445647L));
                        final int _cursorIndexOfStatus = h1.b_2.b(_cursor, StringDecoder.decode(-760392575282127L));
                        final int _cursorIndexOfArg40 = h1.b_2.b(_cursor, StringDecoder.decode(-760422640053199L));
                        final int _cursorIndexOfArg41 = h1.b_2.b(_cursor, StringDecoder.decode(-760482769595343L));
                        final int _cursorIndexOfArg42 = h1.b_2.b(_cursor, StringDecoder.decode(-760534309202895L));
                        final int _cursorIndexOfArg43 = h1.b_2.b(_cursor, StringDecoder.decode(-760598733712335L));
                        final int _cursorIndexOfArg44 = h1.b_2.b(_cursor, StringDecoder.decode(-760706107894735L));
                        final int _cursorIndexOfArg45 = h1.b_2.b(_cursor, StringDecoder.decode(-760749057567695L));
                        final int _cursorIndexOfArg46 = h1.b_2.b(_cursor, StringDecoder.decode(-760804892142543L));
                        // Collect every key first so the related changes are loaded in one pass.
                        final r.a_2<String, VoterChanges> _collectionChanges = new r.a_2<String, VoterChanges>();
                        // First pass: read only the key column of every row. A key that occurs on
                        // several rows is stored once, so each distinct key is handed over a
                        // single time.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                            _collectionChanges.put(_tmpKey, null);
                        }
                        // The first loop leaves the cursor past its last row. Rewinding to -1 lets
                        // the second loop's moveToNext() start again at row 0; without it the
                        // result would always be empty.
                        _cursor.moveToPosition(-1);
                        // This runs after every key has been collected and before any VoterExt is
                        // built, because the second loop reads each row's changes back from this
                        // map by key. Moving it after the second loop would leave every VoterExt
                        // without the changes this map is meant to supply.
                        __fetchRelationshipchangesAscomPbswCoreDataModelSurveySubjectsVoterChangesAscomPbswCoreDataModelSurveySubjectsVoter(_collectionChanges);
                        // The capacity equals the row count, matching the one-entry-per-row rule
                        // below.
                        final List<VoterExt> _result = new ArrayList<VoterExt>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Voter _item;
                            final boolean _tmp_16;
                            // A row whose voter columns are all null carries no voter.
                            if (!(_cursor.isNull(_cursorIndexOfArg1) && _cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfArg3) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfArg5) && _cursor.isNull(_cursorIndexOfArg6) && _cursor.isNull(_cursorIndexOfArg7) && _cursor.isNull(_cursorIndexOfArg8) && _cursor.isNull(_cursorIndexOfArg9) && _cursor.isNull(_cursorIndexOfArg10) && _cursor.isNull(_cursorIndexOfArg11) && _cursor.isNull(_cursorIndexOfArg12) && _cursor.isNull(_cursorIndexOfArg13) && _cursor.isNull(_cursorIndexOfArg14) && _cursor.isNull(_cursorIndexOfArg15) && _cursor.isNull(_cursorIndexOfArg16) && _cursor.isNull(_cursorIndexOfArg17) && _cursor.isNull(_cursorIndexOfArg18) && _cursor.isNull(_cursorIndexOfArg19) && _cursor.isNull(_cursorIndexOfArg20) && _cursor.isNull(_cursorIndexOfArg21) && _cursor.isNull(_cursorIndexOfArg22) && _cursor.isNull(_cursorIndexOfArg23) && _cursor.isNull(_cursorIndexOfArg24) && _cursor.isNull(_cursorIndexOfArg25) && _cursor.isNull(_cursorIndexOfArg26) && _cursor.isNull(_cursorIndexOfArg27) && _cursor.isNull(_cursorIndexOfArg28) && _cursor.isNull(_cursorIndexOfVotingMode) && _cursor.isNull(_cursorIndexOfArg30) && _cursor.isNull(_cursorIndexOfArg31) && _cursor.isNull(_cursorIndexOfArg32) && _cursor.isNull(_cursorIndexOfArg33) && _cursor.isNull(_cursorIndexOfArg34) && _cursor.isNull(_cursorIndexOfArg35) && _cursor.isNull(_cursorIndexOfArg36) && _cursor.isNull(_cursorIndexOfArg37) && _cursor.isNull(_cursorIndexOfArg38) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfArg40) && _cursor.isNull(_cursorIndexOfArg41) && _cursor.isNull(_cursorIndexOfArg42) && _cursor.isNull(_cursorIndexOfArg43) && _cursor.isNull(_cursorIndexOfArg44) && _cursor.isNull(_cursorIndexOfArg45) && _cursor.isNull(_cursorIndexOfArg46))) {
                                final long _tmpArg1;
                                // The value is stored as a primitive long. Unlike most columns
                                // here, it has no null branch.
                                _tmpArg1 = _cursor.getLong(_cursorIndexOfArg1);
                                final String _tmpArg2;
                                if (_cursor.isNull(_cursorIndexOfKey)) {
                                    _tmpArg2 = null;
                                } else {
                                    _tmpArg2 = _cursor.getString(_cursorIndexOfKey);
                                }
                                final Long _tmpArg3;
                                if (_cursor.isNull(_cursorIndexOfArg3)) {
                                    _tmpArg3 = null;
                                } else {
                                    _tmpArg3 = _cursor.getLong(_cursorIndexOfArg3);
                                }
                                // The activity column is passed to the enum converter as read,
                                // with no null branch of its own.
                                final Voter.VoterActivity _tmpActivity;
                                final String _tmp_1;
                                _tmp_1 = _cursor.getString(_cursorIndexOfActivity);
                                _tmpActivity = __VoterActivity_stringToEnum(_tmp_1);
                                final String _tmpArg5;
                                if (_cursor.isNull(_cursorIndexOfArg5)) {
                                    _tmpArg5 = null;
                                } else {
                                    _tmpArg5 = _cursor.getString(_cursorIndexOfArg5);
                                }
                                final Integer _tmpArg6;
                                if (_cursor.isNull(_cursorIndexOfArg6)) {
                                    _tmpArg6 = null;
                                } else {
                                    _tmpArg6 = _cursor.getInt(_cursorIndexOfArg6);
                                }
                                final String _tmpArg7;
                                if (_cursor.isNull(_cursorIndexOfArg7)) {
                                    _tmpArg7 = null;
                                } else {
                                    _tmpArg7 = _cursor.getString(_cursorIndexOfArg7);
                                }
                                final String _tmpArg8;
                                if (_cursor.isNull(_cursorIndexOfArg8)) {
                                    _tmpArg8 = null;
                                } else {
                                    _tmpArg8 = _cursor.getString(_cursorIndexOfArg8);
                                }
                                final String _tmpArg9;
                                if (_cursor.isNull(_cursorIndexOfArg9)) {
                                    _tmpArg9 = null;
                                } else {
                                    _tmpArg9 = _cursor.getString(_cursorIndexOfArg9);
                                }
                                final String _tmpArg10;
                                if (_cursor.isNull(_cursorIndexOfArg10)) {
                                    _tmpArg10 = null;
                                } else {
                                    _tmpArg10 = _cursor.getString(_cursorIndexOfArg10);
                                }
                                final String _tmpArg11;
                                if (_cursor.isNull(_cursorIndexOfArg11)) {
                                    _tmpArg11 = null;
                                } else {
                                    _tmpArg11 = _cursor.getString(_cursorIndexOfArg11);
                                }
                                final Integer _tmpArg12;
                                if (_cursor.isNull(_cursorIndexOfArg12)) {
                                    _tmpArg12 = null;
                                } else {
                                    _tmpArg12 = _cursor.getInt(_cursorIndexOfArg12);
                                }
                                final String _tmpArg13;
                                if (_cursor.isNull(_cursorIndexOfArg13)) {
                                    _tmpArg13 = null;
                                } else {
                                    _tmpArg13 = _cursor.getString(_cursorIndexOfArg13);
                                }
                                final String _tmpArg14;
                                if (_cursor.isNull(_cursorIndexOfArg14)) {
                                    _tmpArg14 = null;
                                } else {
                                    _tmpArg14 = _cursor.getString(_cursorIndexOfArg14);
                                }
                                final String _tmpArg15;
                                if (_cursor.isNull(_cursorIndexOfArg15)) {
                                    _tmpArg15 = null;
                                } else {
                                    _tmpArg15 = _cursor.getString(_cursorIndexOfArg15);
                                }
                                final String _tmpArg16;
                                if (_cursor.isNull(_cursorIndexOfArg16)) {
                                    _tmpArg16 = null;
                                } else {
                                    _tmpArg16 = _cursor.getString(_cursorIndexOfArg16);
                                }
                                final String _tmpArg17;
                                if (_cursor.isNull(_cursorIndexOfArg17)) {
                                    _tmpArg17 = null;
                                } else {
                                    _tmpArg17 = _cursor.getString(_cursorIndexOfArg17);
                                }
                                final String _tmpArg18;
                                if (_cursor.isNull(_cursorIndexOfArg18)) {
                                    _tmpArg18 = null;
                                } else {
                                    _tmpArg18 = _cursor.getString(_cursorIndexOfArg18);
                                }
                                final String _tmpArg19;
                                if (_cursor.isNull(_cursorIndexOfArg19)) {
                                    _tmpArg19 = null;
                                } else {
                                    _tmpArg19 = _cursor.getString(_cursorIndexOfArg19);
                                }
                                final String _tmpArg20;
                                if (_cursor.isNull(_cursorIndexOfArg20)) {
                                    _tmpArg20 = null;
                                } else {
                                    _tmpArg20 = _cursor.getString(_cursorIndexOfArg20);
                                }
                                final String _tmpArg21;
                                if (_cursor.isNull(_cursorIndexOfArg21)) {
                                    _tmpArg21 = null;
                                } else {
                                    _tmpArg21 = _cursor.getString(_cursorIndexOfArg21);
                                }
                                final String _tmpArg22;
                                if (_cursor.isNull(_cursorIndexOfArg22)) {
                                    _tmpArg22 = null;
                                } else {
                                    _tmpArg22 = _cursor.getString(_cursorIndexOfArg22);
                                }
                                final String _tmpArg23;
                                if (_cursor.isNull(_cursorIndexOfArg23)) {
                                    _tmpArg23 = null;
                                } else {
                                    _tmpArg23 = _cursor.getString(_cursorIndexOfArg23);
                                }
                                final String _tmpArg24;
                                if (_cursor.isNull(_cursorIndexOfArg24)) {
                                    _tmpArg24 = null;
                                } else {
                                    _tmpArg24 = _cursor.getString(_cursorIndexOfArg24);
                                }
                                final Integer _tmpArg25;
                                if (_cursor.isNull(_cursorIndexOfArg25)) {
                                    _tmpArg25 = null;
                                } else {
                                    _tmpArg25 = _cursor.getInt(_cursorIndexOfArg25);
                                }
                                final Long _tmpArg26;
                                if (_cursor.isNull(_cursorIndexOfArg26)) {
                                    _tmpArg26 = null;
                                } else {
                                    _tmpArg26 = _cursor.getLong(_cursorIndexOfArg26);
                                }
                                final Float _tmpArg27;
                                if (_cursor.isNull(_cursorIndexOfArg27)) {
                                    _tmpArg27 = null;
                                } else {
                                    _tmpArg27 = _cursor.getFloat(_cursorIndexOfArg27);
                                }
                                final Float _tmpArg28;
                                if (_cursor.isNull(_cursorIndexOfArg28)) {
                                    _tmpArg28 = null;
                                } else {
                                    _tmpArg28 = _cursor.getFloat(_cursorIndexOfArg28);
                                }
                                // The voting-mode column is handed to __VotingMode_stringToEnum
                                // without a null branch, the same way as activity.
                                final Voter.VotingMode _tmpVotingMode;
                                final String _tmp_2;
                                _tmp_2 = _cursor.getString(_cursorIndexOfVotingMode);
                                _tmpVotingMode = __VotingMode_stringToEnum(_tmp_2);
                                final Long _tmpArg30;
                                if (_cursor.isNull(_cursorIndexOfArg30)) {
                                    _tmpArg30 = null;
                                } else {
                                    _tmpArg30 = _cursor.getLong(_cursorIndexOfArg30);
                                }
                                final Long _tmpArg31;
                                if (_cursor.isNull(_cursorIndexOfArg31)) {
                                    _tmpArg31 = null;
                                } else {
                                    _tmpArg31 = _cursor.getLong(_cursorIndexOfArg31);
                                }
                                final Integer _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfArg32)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getInt(_cursorIndexOfArg32);
                                }
                                // The stored integer becomes a three-state flag: a null column
                                // stays null, 0 becomes false, and any other value is true (1 and
                                // 2 both give true).
                                final Boolean _tmpArg32;
                                if (_tmp_3 == null) {
                                    _tmpArg32 = null;
                                } else {
                                    _tmpArg32 = _tmp_3 != 0;
                                }
                                final String _tmpArg33;
                                if (_cursor.isNull(_cursorIndexOfArg33)) {
                                    _tmpArg33 = null;
                                } else {
                                    _tmpArg33 = _cursor.getString(_cursorIndexOfArg33);
                                }
                                final Long _tmpArg34;
                                if (_cursor.isNull(_cursorIndexOfArg34)) {
                                    _tmpArg34 = null;
                                } else {
                                    _tmpArg34 = _cursor.getLong(_cursorIndexOfArg34);
                                }
                                final String _tmpArg35;
                                if (_cursor.isNull(_cursorIndexOfArg35)) {
                                    _tmpArg35 = null;
                                } else {
                                    _tmpArg35 = _cursor.getString(_cursorIndexOfArg35);
                                }
                                final String _tmpArg36;
                                if (_cursor.isNull(_cursorIndexOfArg36)) {
                                    _tmpArg36 = null;
                                } else {
                                    _tmpArg36 = _cursor.getString(_cursorIndexOfArg36);
                                }
                                // This flag has no null branch and lands in a primitive boolean. A
                                // non-zero value is true and 0 is false.
                                _tmp_16 = _cursor.getInt(_cursorIndexOfArg37) != 0;
                                final long _tmpArg38;
                                _tmpArg38 = _cursor.getLong(_cursorIndexOfArg38);
                                final Voter.VoterStatus _tmpStatus;
                                final String _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfStatus)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
                                }
                                // A null status column reaches the converter as null. Whatever
                                // VoterStatus a null maps to is decided by statusConverter.O, not
                                // here.
                                _tmpStatus = statusConverter.O(_tmp_4);
                                final String _tmpArg40;
                                if (_cursor.isNull(_cursorIndexOfArg40)) {
                                    _tmpArg40 = null;
                                } else {
                                    _tmpArg40 = _cursor.getString(_cursorIndexOfArg40);
                                }
                                final List _tmpArg41;
                                final String _tmp_5;
                                if (_cursor.isNull(_cursorIndexOfArg41)) {
                                    _tmp_5 = null;
                                } else {
                                    _tmp_5 = _cursor.getString(_cursorIndexOfArg41);
                                }
                                // Both list columns go through the same listConverter, and a null
                                // column string is passed on to it unchanged.
                                _tmpArg41 = listConverter.F(_tmp_5);
                                final List _tmpArg42;
                                final String _tmp_6;
                                if (_cursor.isNull(_cursorIndexOfArg42)) {
                                    _tmp_6 = null;
                                } else {
                                    _tmp_6 = _cursor.getString(_cursorIndexOfArg42);
                                }
                                _tmpArg42 = listConverter.F(_tmp_6);
                                // The last four columns go straight into constructor arguments
                                // under temporary names; they have no matching _tmpArg variables.
                                final String _tmp_7;
                                if (_cursor.isNull(_cursorIndexOfArg43)) {
                                    _tmp_7 = null;
                                } else {
                                    _tmp_7 = _cursor.getString(_cursorIndexOfArg43);
                                }
                                final Long _tmp_8;
                                if (_cursor.isNull(_cursorIndexOfArg44)) {
                                    _tmp_8 = null;
                                } else {
                                    _tmp_8 = _cursor.getLong(_cursorIndexOfArg44);
                                }
                                final String _tmp_9;
                                if (_cursor.isNull(_cursorIndexOfArg45)) {
                                    _tmp_9 = null;
                                } else {
                                    _tmp_9 = _cursor.getString(_cursorIndexOfArg45);
                                }
                                final Integer _tmp_10;
                                if (_cursor.isNull(_cursorIndexOfArg46)) {
                                    _tmp_10 = null;
                                } else {
                                    _tmp_10 = _cursor.getInt(_cursorIndexOfArg46);
                                }
                                // Same mapping as above: null stays null, 0 is false, and any
                                // non-zero value is true.
                                final Boolean _tmp_11;
                                if (_tmp_10 == null) {
                                    _tmp_11 = null;
                                } else {
                                    _tmp_11 = _tmp_10 != 0;
                                }
                                // Arguments are positional and many neighbours share a type, such
                                // as the long run of String columns. Swapping two of them compiles
                                // and silently stores values in the wrong fields. The order here
                                // must track the Voter constructor exactly; the flag read into
                                // _tmp_16 sits in the 37th position.
                                _item = new Voter(_tmpArg1,_tmpArg2,_tmpArg3,_tmpActivity,_tmpArg5,_tmpArg6,_tmpArg7,_tmpArg8,_tmpArg9,_tmpArg10,_tmpArg11,_tmpArg12,_tmpArg13,_tmpArg14,_tmpArg15,_tmpArg16,_tmpArg17,_tmpArg18,_tmpArg19,_tmpArg20,_tmpArg21,_tmpArg22,_tmpArg23,_tmpArg24,_tmpArg25,_tmpArg26,_tmpArg27,_tmpArg28,_tmpVotingMode,_tmpArg30,_tmpArg31,_tmpArg32,_tmpArg33,_tmpArg34,_tmpArg35,_tmpArg36,_tmp_16,_tmpArg38,_tmpStatus,_tmpArg40,_tmpArg41,_tmpArg42,_tmp_7,_tmp_8,_tmp_9,_tmp_11);
                            } else {
                                // The row still produces a VoterExt with a null voter; it is not
                                // skipped. The result therefore always has exactly one entry per
                                // cursor row.
                                _item = null;
                            }
                            final VoterChanges _tmpChanges;
                            final String _tmpChangesKey;
                            // The key is read again here rather than reused from the voter,
                            // because _item may be null. The lookup uses the same column that
                            // filled the map in the first pass, so the two passes agree on which
                            // changes belong to which row.
                            _tmpChangesKey = _cursor.getString(_cursorIndexOfKey);
                            _tmpChanges = _collectionChanges.get(_tmpChangesKey);
                            final VoterExt _item_1 = new VoterExt();
                            _item_1.voter = _item;
                            _item_1.setChanges(_tmpChanges);
                            _result.add(_item_1);
                        }
                        // Reached only after every row has been converted. If any conversion
                        // throws, this call is skipped and control goes straight to the finally
                        // blocks.
                        __db.q();
                        return _result;
                    } finally {
                        // The cursor is closed in the inner finally, so it is always closed before
                        // __db.l() runs in the outer one.
                        _cursor.close();
                    }
                } finally {
                    // Runs on every exit from call(), whether by a normal return or by an
                    // exception thrown anywhere after __db.k().
                    __db.l();
                }
            }

            // Release is tied to garbage collection of this callable, not to the end of call().
            // Repeated runs can therefore keep reusing _statement, while j() runs at most once.
            @Override
            public void finalize() {
                _statement.j();
            }
        });
    }

    @Override
    public void updateVoterChange(final VoterChanges voterChanges) {
        // These three calls run in this order before the update, and the finally block pairs
        // __db.l() with the __db.k() call.
        __db.b();
        __db.a();
        __db.k();
        try {
            changesUpdateAdapter.e(voterChanges);
            __db.q();
        } finally {
            __db.l();
        }
    }
}
