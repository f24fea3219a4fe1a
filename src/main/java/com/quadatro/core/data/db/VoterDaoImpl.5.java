package com.quadatro.core.data.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;

import com.quadatro.core.data.model.VoterExt;
import com.quadatro.core.data.model.VoterPollExt;
import com.quadatro.core.data.model.surveySubjects.Answer;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;
import com.quadatro.core.data.model.surveySubjects.VoterInsertObjectByRequestMember;
import com.quadatro.core.data.model.surveySubjects.VoterPoll;
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges;
import com.quadatro.core.system.dialogs.DialogHelpersKt;
import app.helpers.ViewHelpers;
import kotlinx.coroutines.flow.Flow;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Queries for voter polls and voters together with their pending changes.
public final class VoterDaoImpl implements VoterDao {
    /**
     * Both callables reach the database through VoterDaoImpl.this, so every statement built in
     * this class runs against this one instance.
     */
    public final RoomDatabase database;

    /**
     * Turns the voter text in column 39 into a VoterStatus. When that column is NULL, it is handed
     * null.
     */
    public final kotlin.reflect.full.a_2 statusConverter = new kotlin.reflect.full.a_2();

    /**
     * Used for voter columns 41 and 42. Each column is passed as null when it is NULL.
     */
    public final com.facebook.appevents.ml.d_2 listConverter = new com.facebook.appevents.ml.d_2();

    /**
     * Turns poll column 4 text into the answers list. When that column is NULL, it is handed null.
     */
    public final AnswerListConverter answerConverter = new AnswerListConverter();

    public final com.facebook.appevents.ml.d_2 maskConverter = new com.facebook.appevents.ml.d_2();

    public final androidx.room.g_2<Voter> voterInsertionAdapter;

    public final androidx.room.g_2<VoterInsertObjectByRequestMember> requestMemberInsertionAdapter;

    public final androidx.room.g_2<VoterPollChanges> pollChangesInsertionAdapter;

    public final androidx.room.f_2<VoterChanges> changesUpdateAdapter;

    public final androidx.room.f_2<VoterPollChanges> pollChangesUpdateAdapter;

    public final androidx.room.f_2<VoterPoll> pollUpdateAdapter;

    public final androidx.room.f_2<VoterChanges> changesUpdateAdapter_1;

    /**
     * Observes poll rows selected with surveyId and the given ids. Each row is paired with the
     * VoterPollChanges registered under its column 1 value.
     */
    @Override
    public io.reactivex.Flowable<List<VoterPollExt>> observeVoterPollsByIds(long surveyId,
            List<Long> ids) {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(-805631465810895L));
        stringBuilder.append(StringDecoder.decode(-805803264502735L));
        stringBuilder.append(StringDecoder.decode(-805811854437327L));
        // The id count is read once. It shapes the SQL text through c8.a_2.d and also sizes the
        // argument list below. If the list changed size before binding, the bound count would no
        // longer match the statement.
        final int _inputSize = ids.size();
        c8.a_2.d(stringBuilder, _inputSize);
        final String _sql = DialogHelpersKt.appendAndBuild(-805889163848655L, stringBuilder);
        // Position 1 holds surveyId and the ids take positions 2 onward. For ids [7, 9] that gives
        // 3 arguments: surveyId at 1, 7 at 2 and 9 at 3. An empty list gives 1 argument, and the
        // loop binds nothing.
        final int _argCount = 1 + _inputSize;
        final androidx.room.w _stmt = androidx.room.w.f(_sql, _argCount);
        int _argIndex = 1;
        _stmt.D(_argIndex, surveyId);
        _argIndex = 2;
        // Ids are bound in list order, and a duplicate id takes its own position like any other. A
        // null element goes through X instead of D, so the list may hold nulls.
        for (final Long surveyId_1 : ids) {
            if (surveyId_1 == null) {
                _stmt.X(_argIndex);
            } else {
                _stmt.D(_argIndex, surveyId_1);
            }
            _argIndex++;
        }
        // The statement is built once per observeVoterPollsByIds call, but all reading happens
        // inside call(). Each run therefore opens a fresh cursor on the same _stmt.
        return androidx.room.b0_2.a(this.database, true, new String[]{StringDecoder.decode(-805897753783247L),StringDecoder.decode(-805975063194575L)},new Callable<List<VoterPollExt>>() {
            @Override
            public List<VoterPollExt> call() throws Exception {
                VoterDaoImpl.this.database.a();
                // a() and k() run before the cursor is opened. Their counterpart l() sits in the
                // outer finally, so it runs on every exit, including an exception thrown by a
                // converter or by loadVoterPollChanges.
                VoterDaoImpl.this.database.k();
                try {
                    // The cursor is closed in the inner finally, which always runs before l() in
                    // the outer one.
                    final Cursor _cursor = h1.c_2.b(VoterDaoImpl.this.database, _stmt, true, null);
                    try {
                        // Column indices are looked up by name once per run, before any row is
                        // read. Indices 1 to 11 follow the argument order of the VoterPoll
                        // constructor.
                        final int _cursorIndexOfColumn1 = h1.b_2.b(_cursor, StringDecoder.decode(-747670882151375L));
                        final int _cursorIndexOfColumn2 = h1.b_2.b(_cursor, StringDecoder.decode(-747683767053263L));
                        final int _cursorIndexOfColumn3 = h1.b_2.b(_cursor, StringDecoder.decode(-747718126791631L));
                        final int _cursorIndexOfColumn4 = h1.b_2.b(_cursor, StringDecoder.decode(-747748191562703L));
                        final int _cursorIndexOfColumn5 = h1.b_2.b(_cursor, StringDecoder.decode(-747782551301071L));
                        final int _cursorIndexOfColumn6 = h1.b_2.b(_cursor, StringDecoder.decode(-747808321104847L));
                        final int _cursorIndexOfColumn7 = h1.b_2.b(_cursor, StringDecoder.decode(-747950055025615L));
                        final int _cursorIndexOfColumn8 = h1.b_2.b(_cursor, StringDecoder.decode(-748048839273423L));
                        final int _cursorIndexOfColumn9 = h1.b_2.b(_cursor, StringDecoder.decode(-748083199011791L));
                        final int _cursorIndexOfColumn10 = h1.b_2.b(_cursor, StringDecoder.decode(-748121853717455L));
                        final int _cursorIndexOfColumn11 = h1.b_2.b(_cursor, StringDecoder.decode(-748169098357711L));
                        // First pass: each row's column 1 value is stored as a key with a null
                        // value. Repeated keys collapse to one entry, so loadVoterPollChanges sees
                        // each key only once.
                        final r.d_2<VoterPollChanges> _collectionChanges = new r.d_2<VoterPollChanges>(10);
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfColumn1);
                            _collectionChanges.m(_tmpKey, null);
                        }
                        // Rewinds to before the first row. Without it the second loop would start
                        // past the end and the result would always be empty.
                        _cursor.moveToPosition(-1);
                        // The map is handed over before any VoterPollExt is built, so every item
                        // below reads from the map as it stands after this call.
                        VoterDaoImpl.this.loadVoterPollChanges(_collectionChanges);
                        // The list is sized by the row count. There is exactly one item per row,
                        // including rows whose poll columns are all NULL.
                        final List<VoterPollExt> _result = new ArrayList<VoterPollExt>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final VoterPoll voterPoll;
                            // A VoterPoll is built only when at least one of the 11 columns is
                            // non-NULL. An all-NULL row still yields an item, with voterPoll null
                            // and its changes looked up as usual.
                            if (!(_cursor.isNull(_cursorIndexOfColumn1) && _cursor.isNull(_cursorIndexOfColumn2) && _cursor.isNull(_cursorIndexOfColumn3) && _cursor.isNull(_cursorIndexOfColumn4) && _cursor.isNull(_cursorIndexOfColumn5) && _cursor.isNull(_cursorIndexOfColumn6) && _cursor.isNull(_cursorIndexOfColumn7) && _cursor.isNull(_cursorIndexOfColumn8) && _cursor.isNull(_cursorIndexOfColumn9) && _cursor.isNull(_cursorIndexOfColumn10) && _cursor.isNull(_cursorIndexOfColumn11))) {
                                final long _tmpColumn1;
                                // Columns 1 to 3 are read as primitive longs with no null branch,
                                // unlike the nullable columns after them.
                                _tmpColumn1 = _cursor.getLong(_cursorIndexOfColumn1);
                                final long _tmpColumn2;
                                _tmpColumn2 = _cursor.getLong(_cursorIndexOfColumn2);
                                final long _tmpColumn3;
                                _tmpColumn3 = _cursor.getLong(_cursorIndexOfColumn3);
                                final List<Answer> _tmpAnswers;
                                final String _tmp_1;
                                // Column 4 text reaches answerConverter even when it is NULL, as
                                // null. The converter decides what a missing answer list becomes.
                                if (_cursor.isNull(_cursorIndexOfColumn4)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(_cursorIndexOfColumn4);
                                }
                                _tmpAnswers = answerConverter.deserialize(_tmp_1);
                                final Integer _tmpColumn5;
                                // Nullable numeric columns keep NULL as a Java null rather than 0,
                                // so a stored 0 and a missing value stay distinct.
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
                                final Voter.VoterActivity _tmpActivity;
                                final String _tmp_2;
                                // Columns 9 and 10 are read with no isNull check and passed
                                // straight to parseVoterActivity and parseVotingMode.
                                _tmp_2 = _cursor.getString(_cursorIndexOfColumn9);
                                _tmpActivity = VoterDaoImpl.this.parseVoterActivity(_tmp_2);
                                final Voter.VotingMode _tmpVotingMode;
                                final String _tmp_3;
                                _tmp_3 = _cursor.getString(_cursorIndexOfColumn10);
                                _tmpVotingMode = VoterDaoImpl.this.parseVotingMode(_tmp_3);
                                final String _tmpColumn11;
                                if (_cursor.isNull(_cursorIndexOfColumn11)) {
                                    _tmpColumn11 = null;
                                } else {
                                    _tmpColumn11 = _cursor.getString(_cursorIndexOfColumn11);
                                }
                                voterPoll = new VoterPoll(_tmpColumn1, _tmpColumn2, _tmpColumn3, _tmpAnswers, _tmpColumn5, _tmpColumn6, _tmpColumn7, _tmpColumn8, _tmpActivity, _tmpVotingMode, _tmpColumn11);
                            } else  {
                                voterPoll = null;
                            }
                            final VoterPollChanges _tmpVoterChangesCollection;
                            final long _tmpKey_1;
                            // The lookup key is read again from column 1, the same column used in
                            // the first pass, so each row finds the entry it registered. This read
                            // happens even when voterPoll is null.
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfColumn1);
                            _tmpVoterChangesCollection = _collectionChanges.h(_tmpKey_1);
                            final VoterPollExt _item = new VoterPollExt();
                            _item.voterPoll = voterPoll;
                            _item.setChanges(_tmpVoterChangesCollection);
                            _result.add(_item);
                        }
                        // q() is reached only after the last row has been added. An exception in
                        // any row skips it and goes straight to the finally blocks.
                        VoterDaoImpl.this.database.q();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    VoterDaoImpl.this.database.l();
                }
            }

            // _stmt is captured once and reused by every run of call(). For that reason j() is
            // tied to finalize of this Callable rather than placed in call().
            @Override
            public void finalize() {
                _stmt.j();
            }
        });
    }

    /**
     * Streams the voters selected by surveyId. Each voter is paired with the VoterChanges
     * registered under its column 2 text.
     */
    @Override
    public Flow<List<VoterExt>> streamVotersBySurvey(long surveyId) {
        // surveyId is the only value given to the statement.
        final androidx.room.w _statement = ViewHelpers.createQueryWithValues(-813147658578895L, -813328047205327L, 1, 1, surveyId);
        // Same shape as observeVoterPollsByIds, but built with c_2 instead of b0_2 and returned as
        // a Flow.
        return androidx.room.c_2.a(database, true, new String[]{StringDecoder.decode(-813508435831759L),StringDecoder.decode(-813568565373903L)},new Callable<List<VoterExt>>() {
            @Override
            public List<VoterExt> call() throws Exception {
                VoterDaoImpl.this.database.a();
                // As in the poll query, l() in the outer finally pairs with these calls and runs
                // on every exit.
                VoterDaoImpl.this.database.k();
                try {
                    Cursor _cursor = h1.c_2.b(VoterDaoImpl.this.database, _statement, true, null);
                    try {
                        // The 46 indices are looked up by name once per run, in the order the
                        // Voter constructor takes its arguments.
                        final int _cursorIndexOfColumn1 = h1.b_2.b(_cursor, StringDecoder.decode(-756488450010063L));
                        final int _cursorIndexOfColumn2 = h1.b_2.b(_cursor, StringDecoder.decode(-756501334911951L));
                        final int _cursorIndexOfColumn3 = h1.b_2.b(_cursor, StringDecoder.decode(-756535694650319L));
                        final int _cursorIndexOfColumn4 = h1.b_2.b(_cursor, StringDecoder.decode(-756587234257871L));
                        final int _cursorIndexOfColumn5 = h1.b_2.b(_cursor, StringDecoder.decode(-756625888963535L));
                        final int _cursorIndexOfColumn6 = h1.b_2.b(_cursor, StringDecoder.decode(-756660248701903L));
                        final int _cursorIndexOfColumn7 = h1.b_2.b(_cursor, StringDecoder.decode(-756686018505679L));
                        final int _cursorIndexOfColumn8 = h1.b_2.b(_cursor, StringDecoder.decode(-756724673211343L));
                        final int _cursorIndexOfColumn9 = h1.b_2.b(_cursor, StringDecoder.decode(-756767622884303L));
                        final int _cursorIndexOfColumn10 = h1.b_2.b(_cursor, StringDecoder.decode(-756814867524559L));
                        final int _cursorIndexOfColumn11 = h1.b_2.b(_cursor, StringDecoder.decode(-756844932295631L));
                        final int _cursorIndexOfColumn12 = h1.b_2.b(_cursor, StringDecoder.decode(-756883587001295L));
                        final int _cursorIndexOfColumn13 = h1.b_2.b(_cursor, StringDecoder.decode(-756900766870479L));
                        final int _cursorIndexOfColumn14 = h1.b_2.b(_cursor, StringDecoder.decode(-756982371249103L));
                        final int _cursorIndexOfColumn15 = h1.b_2.b(_cursor, StringDecoder.decode(-757068270595023L));
                        final int _cursorIndexOfColumn16 = h1.b_2.b(_cursor, StringDecoder.decode(-757098335366095L));
                        final int _cursorIndexOfColumn17 = h1.b_2.b(_cursor, StringDecoder.decode(-757154169940943L));
                        final int _cursorIndexOfColumn18 = h1.b_2.b(_cursor, StringDecoder.decode(-757192824646607L));
                        final int _cursorIndexOfColumn19 = h1.b_2.b(_cursor, StringDecoder.decode(-757222889417679L));
                        final int _cursorIndexOfColumn20 = h1.b_2.b(_cursor, StringDecoder.decode(-757248659221455L));
                        final int _cursorIndexOfColumn21 = h1.b_2.b(_cursor, StringDecoder.decode(-757270134057935L));
                        final int _cursorIndexOfColumn22 = h1.b_2.b(_cursor, StringDecoder.decode(-757313083730895L));
                        final int _cursorIndexOfColumn23 = h1.b_2.b(_cursor, StringDecoder.decode(-757390393142223L));
                        final int _cursorIndexOfColumn24 = h1.b_2.b(_cursor, StringDecoder.decode(-757416162945999L));
                        final int _cursorIndexOfColumn25 = h1.b_2.b(_cursor, StringDecoder.decode(-757441932749775L));
                        final int _cursorIndexOfColumn26 = h1.b_2.b(_cursor, StringDecoder.decode(-757484882422735L));
                        final int _cursorIndexOfColumn27 = h1.b_2.b(_cursor, StringDecoder.decode(-757532127062991L));
                        final int _cursorIndexOfColumn28 = h1.b_2.b(_cursor, StringDecoder.decode(-757673860983759L));
                        final int _cursorIndexOfColumn29 = h1.b_2.b(_cursor, StringDecoder.decode(-757772645231567L));
                        final int _cursorIndexOfColumn30 = h1.b_2.b(_cursor, StringDecoder.decode(-757819889871823L));
                        final int _cursorIndexOfColumn31 = h1.b_2.b(_cursor, StringDecoder.decode(-757867134512079L));
                        final int _cursorIndexOfColumn32 = h1.b_2.b(_cursor, StringDecoder.decode(-757918674119631L));
                        final int _cursorIndexOfColumn33 = h1.b_2.b(_cursor, StringDecoder.decode(-757944443923407L));
                        final int _cursorIndexOfColumn34 = h1.b_2.b(_cursor, StringDecoder.decode(-757983098629071L));
                        final int _cursorIndexOfColumn35 = h1.b_2.b(_cursor, StringDecoder.decode(-758030343269327L));
                        final int _cursorIndexOfColumn36 = h1.b_2.b(_cursor, StringDecoder.decode(-758086177844175L));
                        final int _cursorIndexOfColumn37 = h1.b_2.b(_cursor, StringDecoder.decode(-758146307386319L));
                        final int _cursorIndexOfColumn38 = h1.b_2.b(_cursor, StringDecoder.decode(-758189257059279L));
                        final int _cursorIndexOfColumn39 = h1.b_2.b(_cursor, StringDecoder.decode(-758210731895759L));
                        final int _cursorIndexOfColumn40 = h1.b_2.b(_cursor, StringDecoder.decode(-758240796666831L));
                        final int _cursorIndexOfColumn41 = h1.b_2.b(_cursor, StringDecoder.decode(-758300926208975L));
                        final int _cursorIndexOfColumn42 = h1.b_2.b(_cursor, StringDecoder.decode(-758352465816527L));
                        final int _cursorIndexOfColumn43 = h1.b_2.b(_cursor, StringDecoder.decode(-758416890325967L));
                        final int _cursorIndexOfColumn44 = h1.b_2.b(_cursor, StringDecoder.decode(-758524264508367L));
                        final int _cursorIndexOfColumn45 = h1.b_2.b(_cursor, StringDecoder.decode(-758567214181327L));
                        final int _cursorIndexOfColumn46 = h1.b_2.b(_cursor, StringDecoder.decode(-758623048756175L));
                        // Voter changes are keyed by the column 2 string, not by the column 1 long
                        // that poll changes use. Duplicate keys collapse to one map entry.
                        final r.a_2<String, VoterChanges> _collectionChanges = new r.a_2<String, VoterChanges>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfColumn2);
                            _collectionChanges.put(_tmpKey, null);
                        }
                        // Rewind before the second pass. Removing it would make every emitted list
                        // empty.
                        _cursor.moveToPosition(-1);
                        // The keys are handed to loadVoterChanges before any VoterExt is built.
                        VoterDaoImpl.this.loadVoterChanges(_collectionChanges);
                        // One VoterExt per row, including rows where every voter column is NULL.
                        final List<VoterExt> _result = new ArrayList<VoterExt>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final Voter voter;
                            final int _tmp;
                            // A Voter is built only if at least one of the 46 columns is non-NULL.
                            // Otherwise voter is null, but the item is still added with its
                            // changes lookup.
                            if (!(_cursor.isNull(_cursorIndexOfColumn1) && _cursor.isNull(_cursorIndexOfColumn2) && _cursor.isNull(_cursorIndexOfColumn3) && _cursor.isNull(_cursorIndexOfColumn4) && _cursor.isNull(_cursorIndexOfColumn5) && _cursor.isNull(_cursorIndexOfColumn6) && _cursor.isNull(_cursorIndexOfColumn7) && _cursor.isNull(_cursorIndexOfColumn8) && _cursor.isNull(_cursorIndexOfColumn9) && _cursor.isNull(_cursorIndexOfColumn10) && _cursor.isNull(_cursorIndexOfColumn11) && _cursor.isNull(_cursorIndexOfColumn12) && _cursor.isNull(_cursorIndexOfColumn13) && _cursor.isNull(_cursorIndexOfColumn14) && _cursor.isNull(_cursorIndexOfColumn15) && _cursor.isNull(_cursorIndexOfColumn16) && _cursor.isNull(_cursorIndexOfColumn17) && _cursor.isNull(_cursorIndexOfColumn18) && _cursor.isNull(_cursorIndexOfColumn19) && _cursor.isNull(_cursorIndexOfColumn20) && _cursor.isNull(_cursorIndexOfColumn21) && _cursor.isNull(_cursorIndexOfColumn22) && _cursor.isNull(_cursorIndexOfColumn23) && _cursor.isNull(_cursorIndexOfColumn24) && _cursor.isNull(_cursorIndexOfColumn25) && _cursor.isNull(_cursorIndexOfColumn26) && _cursor.isNull(_cursorIndexOfColumn27) && _cursor.isNull(_cursorIndexOfColumn28) && _cursor.isNull(_cursorIndexOfColumn29) && _cursor.isNull(_cursorIndexOfColumn30) && _cursor.isNull(_cursorIndexOfColumn31) && _cursor.isNull(_cursorIndexOfColumn32) && _cursor.isNull(_cursorIndexOfColumn33) && _cursor.isNull(_cursorIndexOfColumn34) && _cursor.isNull(_cursorIndexOfColumn35) && _cursor.isNull(_cursorIndexOfColumn36) && _cursor.isNull(_cursorIndexOfColumn37) && _cursor.isNull(_cursorIndexOfColumn38) && _cursor.isNull(_cursorIndexOfColumn39) && _cursor.isNull(_cursorIndexOfColumn40) && _cursor.isNull(_cursorIndexOfColumn41) && _cursor.isNull(_cursorIndexOfColumn42) && _cursor.isNull(_cursorIndexOfColumn43) && _cursor.isNull(_cursorIndexOfColumn44) && _cursor.isNull(_cursorIndexOfColumn45) && _cursor.isNull(_cursorIndexOfColumn46))) {
                                final long _tmpColumn1;
                                // Column 1 is the only leading column read as a primitive, with no
                                // null branch.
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
                                final String _tmp_1;
                                // Columns 4 and 29 have no isNull check and go straight to
                                // parseVoterActivity and parseVotingMode.
                                _tmp_1 = _cursor.getString(_cursorIndexOfColumn4);
                                _tmpActivity = VoterDaoImpl.this.parseVoterActivity(_tmp_1);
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
                                // Nullable long and float columns keep NULL as null, so 0 and a
                                // missing value stay distinct.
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
                                final String _tmp_2;
                                _tmp_2 = _cursor.getString(_cursorIndexOfColumn29);
                                _tmpVotingMode = VoterDaoImpl.this.parseVotingMode(_tmp_2);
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
                                final Integer _tmpColumn32;
                                if (_cursor.isNull(_cursorIndexOfColumn32)) {
                                    _tmpColumn32 = null;
                                } else {
                                    _tmpColumn32 = _cursor.getInt(_cursorIndexOfColumn32);
                                }
                                // Three-state flag: NULL stays null, 0 becomes false and any other
                                // value becomes true. For example, 2 or -1 both read as true.
                                final Boolean _tmpColumn32Flag;
                                if (_tmpColumn32 == null) {
                                    _tmpColumn32Flag = null;
                                } else {
                                    _tmpColumn32Flag = _tmpColumn32 != 0;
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
                                // Column 37 has no null branch and becomes a plain boolean, 0 for
                                // false and anything else for true. _tmp is declared outside the
                                // if only for this read.
                                final boolean _tmpColumn37;
                                _tmp = _cursor.getInt(_cursorIndexOfColumn37);
                                _tmpColumn37 = _tmp != 0;
                                final long _tmpColumn38;
                                // Column 38 is a primitive long with no null branch.
                                _tmpColumn38 = _cursor.getLong(_cursorIndexOfColumn38);
                                final Voter.VoterStatus _tmpStatus;
                                final String _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfColumn39)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getString(_cursorIndexOfColumn39);
                                }
                                // Column 39 text goes to statusConverter.O, null included.
                                _tmpStatus = statusConverter.O(_tmp_3);
                                final String _tmpColumn40;
                                if (_cursor.isNull(_cursorIndexOfColumn40)) {
                                    _tmpColumn40 = null;
                                } else {
                                    _tmpColumn40 = _cursor.getString(_cursorIndexOfColumn40);
                                }
                                final List _tmpColumn41List;
                                final String _tmpColumn41;
                                if (_cursor.isNull(_cursorIndexOfColumn41)) {
                                    _tmpColumn41 = null;
                                } else {
                                    _tmpColumn41 = _cursor.getString(_cursorIndexOfColumn41);
                                }
                                // Columns 41 and 42 both go through the same listConverter.F, each
                                // passing null when its column is NULL.
                                _tmpColumn41List = listConverter.F(_tmpColumn41);
                                final List _tmpColumn42List;
                                final String _tmpColumn42;
                                if (_cursor.isNull(_cursorIndexOfColumn42)) {
                                    _tmpColumn42 = null;
                                } else {
                                    _tmpColumn42 = _cursor.getString(_cursorIndexOfColumn42);
                                }
                                _tmpColumn42List = listConverter.F(_tmpColumn42);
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
                                final Integer _tmpColumn46;
                                if (_cursor.isNull(_cursorIndexOfColumn46)) {
                                    _tmpColumn46 = null;
                                } else {
                                    _tmpColumn46 = _cursor.getInt(_cursorIndexOfColumn46);
                                }
                                // Same three-state mapping as column 32: null, false for 0, true
                                // otherwise.
                                final Boolean _tmpColumn46Flag;
                                if (_tmpColumn46 == null) {
                                    _tmpColumn46Flag = null;
                                } else {
                                    _tmpColumn46Flag = _tmpColumn46 != 0;
                                }
                                // The argument order must match the 46 index lookups above.
                                // Positions 4 and 29 carry parsed enums, 32 and 46 the Boolean
                                // flags, and 41 and 42 the converted lists.
                                voter = new Voter(_tmpColumn1, _tmpColumn2, _tmpColumn3, _tmpActivity, _tmpColumn5, _tmpColumn6, _tmpColumn7, _tmpColumn8, _tmpColumn9, _tmpColumn10, _tmpColumn11, _tmpColumn12, _tmpColumn13, _tmpColumn14, _tmpColumn15, _tmpColumn16, _tmpColumn17, _tmpColumn18, _tmpColumn19, _tmpColumn20, _tmpColumn21, _tmpColumn22, _tmpColumn23, _tmpColumn24, _tmpColumn25, _tmpColumn26, _tmpColumn27, _tmpColumn28, _tmpVotingMode, _tmpColumn30, _tmpColumn31, _tmpColumn32Flag, _tmpColumn33, _tmpColumn34, _tmpColumn35, _tmpColumn36, _tmpColumn37, _tmpColumn38, _tmpStatus, _tmpColumn40, _tmpColumn41List, _tmpColumn42List, _tmpColumn43, _tmpColumn44, _tmpColumn45, _tmpColumn46Flag);
                            } else  {
                                voter = null;
                            }
                            final VoterChanges _tmpVoterChangesCollection;
                            final String _tmpKey_1;
                            // The key is read again from column 2, so each row finds the entry it
                            // added in the first pass. A row whose voter is null still gets this
                            // lookup.
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfColumn2);
                            _tmpVoterChangesCollection = _collectionChanges.get(_tmpKey_1);
                            final VoterExt _item = new VoterExt();
                            _item.voter = voter;
                            _item.setChanges(_tmpVoterChangesCollection);
                            _result.add(_item);
                        }
                        // Reached only after every row has been built. Any exception skips it and
                        // falls through to close() and l().
                        VoterDaoImpl.this.database.q();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    VoterDaoImpl.this.database.l();
                }
            }

            // _statement is captured once and reused by every run of call(), so j() is left to
            // finalize of this Callable.
            @Override
            public void finalize() {
                _statement.j();
            }
        });
    }
}
