package com.quadatro.core.data.db;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;

import app.helpers.ViewHelpers;
import strings.StringDecoder;

import com.quadatro.core.data.model.VoterExt;
import com.quadatro.core.data.model.VoterPollExt;
import com.quadatro.core.data.model.surveySubjects.Answer;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;
import com.quadatro.core.data.model.surveySubjects.VoterInsertObjectByRequestMember;
import com.quadatro.core.data.model.surveySubjects.VoterInsertObjectBySync;
import com.quadatro.core.data.model.surveySubjects.VoterPoll;
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges;
import com.quadatro.core.data.model.surveySubjects.VoterUpdateObjectBySync;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps voter, poll and change rows between cursors and model objects. Every read finds its column
 * indices by name once per cursor and then reads each row through those indices, so each lookup
 * and the read that uses it must stay paired.
 */
public final class VoterDaoImpl implements VoterDao {
    public final kotlin.reflect.full.a_2 statusConverter = new kotlin.reflect.full.a_2();

    public final com.facebook.appevents.ml.d_2 listConverter = new com.facebook.appevents.ml.d_2();

    /**
     * Poll answers become a list of Answer objects only through this converter, and both poll
     * reads share this one instance.
     */
    public final AnswerConverter answerConverter = new AnswerConverter();

    public final com.facebook.appevents.ml.d_2 secondListConverter = new com.facebook.appevents.ml.d_2();

    public final RoomDatabase __db;

    public final androidx.room.g_2<Voter> __insertionAdapterOfVoter;

    public final androidx.room.g_2<VoterInsertObjectBySync> __insertionAdapterOfVoterInsertObjectBySync;

    public final androidx.room.g_2<VoterInsertObjectByRequestMember> __insertionAdapterOfVoterInsertObjectByRequestMember;

    public final androidx.room.g_2<VoterPoll> __insertionAdapterOfVoterPoll;

    public final androidx.room.g_2<VoterChanges> __insertionAdapterOfVoterChanges;

    public final androidx.room.g_2<VoterPollChanges> __insertionAdapterOfVoterPollChanges;

    public final androidx.room.f_2<VoterPollChanges> __deletionAdapterOfVoterPollChanges;

    public final androidx.room.f_2<VoterUpdateObjectBySync> __updateAdapterOfVoterUpdateObjectBySync;

    public final androidx.room.f_2<VoterPoll> __updateAdapterOfVoterPoll;

    public final androidx.room.f_2<VoterChanges> __updateAdapterOfVoterChanges;
    /**
     * Returns the voter matched by the single bound id, or null when the query yields no row. Only
     * the first row is read, so any further matching rows are ignored.
     */
    @Override
    public Voter getVoterEntityById(final long id) {
        final androidx.room.w _statement = ViewHelpers.acquireQuery(-797093070826447L, -797234804747215L, 1, 1, id);
        __db.b();
        final Cursor _cursor = h1.c_2.b(__db, _statement, false, null);
        try {
            // Indices are resolved before the cursor moves. The reads below use them by position,
            // so a lookup and its read must change together.
            final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-797376538667983L));
            final int _cursorIndexOfBackendId = h1.b_2.b(_cursor, StringDecoder.decode(-797389423569871L));
            final int _cursorIndexOfGroupId = h1.b_2.b(_cursor, StringDecoder.decode(-797423783308239L));
            final int _cursorIndexOfActivity = h1.b_2.b(_cursor, StringDecoder.decode(-797475322915791L));
            final int _cursorIndexOfSignature = h1.b_2.b(_cursor, StringDecoder.decode(-797513977621455L));
            final int _cursorIndexOfDen = h1.b_2.b(_cursor, StringDecoder.decode(-797548337359823L));
            final int _cursorIndexOfFirstName = h1.b_2.b(_cursor, StringDecoder.decode(-797574107163599L));
            final int _cursorIndexOfMidleName = h1.b_2.b(_cursor, StringDecoder.decode(-797612761869263L));
            final int _cursorIndexOfLastName = h1.b_2.b(_cursor, StringDecoder.decode(-797655711542223L));
            final int _cursorIndexOfMobile = h1.b_2.b(_cursor, StringDecoder.decode(-797702956182479L));
            final int _cursorIndexOfEmail = h1.b_2.b(_cursor, StringDecoder.decode(-797733020953551L));
            final int _cursorIndexOfIdCard = h1.b_2.b(_cursor, StringDecoder.decode(-797771675659215L));
            final int _cursorIndexOfCommunity = h1.b_2.b(_cursor, StringDecoder.decode(-797788855528399L));
            final int _cursorIndexOfDistrict = h1.b_2.b(_cursor, StringDecoder.decode(-797870459907023L));
            final int _cursorIndexOfMunicipality = h1.b_2.b(_cursor, StringDecoder.decode(-797956359252943L));
            final int _cursorIndexOfLevel1Name = h1.b_2.b(_cursor, StringDecoder.decode(-797986424024015L));
            final int _cursorIndexOfLevel2Name = h1.b_2.b(_cursor, StringDecoder.decode(-798042258598863L));
            final int _cursorIndexOfLevel3Name = h1.b_2.b(_cursor, StringDecoder.decode(-798080913304527L));
            final int _cursorIndexOfCircuit = h1.b_2.b(_cursor, StringDecoder.decode(-798110978075599L));
            final int _cursorIndexOfElectionCircuits = h1.b_2.b(_cursor, StringDecoder.decode(-798136747879375L));
            final int _cursorIndexOfFamily = h1.b_2.b(_cursor, StringDecoder.decode(-798158222715855L));
            final int _cursorIndexOfAddress = h1.b_2.b(_cursor, StringDecoder.decode(-798201172388815L));
            final int _cursorIndexOfBuilding = h1.b_2.b(_cursor, StringDecoder.decode(-798278481800143L));
            final int _cursorIndexOfEntrance = h1.b_2.b(_cursor, StringDecoder.decode(-798304251603919L));
            final int _cursorIndexOfFloor = h1.b_2.b(_cursor, StringDecoder.decode(-798330021407695L));
            final int _cursorIndexOfApartment = h1.b_2.b(_cursor, StringDecoder.decode(-798372971080655L));
            final int _cursorIndexOfLAT = h1.b_2.b(_cursor, StringDecoder.decode(-798420215720911L));
            final int _cursorIndexOfLNG = h1.b_2.b(_cursor, StringDecoder.decode(-798561949641679L));
            final int _cursorIndexOfVotingMode = h1.b_2.b(_cursor, StringDecoder.decode(-798660733889487L));
            final int _cursorIndexOfPollId = h1.b_2.b(_cursor, StringDecoder.decode(-798707978529743L));
            final int _cursorIndexOfPageNumber = h1.b_2.b(_cursor, StringDecoder.decode(-798755223169999L));
            final int _cursorIndexOfCanVote = h1.b_2.b(_cursor, StringDecoder.decode(-798806762777551L));
            final int _cursorIndexOfLastVoterChangeAnswer = h1.b_2.b(_cursor, StringDecoder.decode(-798832532581327L));
            final int _cursorIndexOfAgendaId = h1.b_2.b(_cursor, StringDecoder.decode(-798871187286991L));
            final int _cursorIndexOfAgendaDescription = h1.b_2.b(_cursor, StringDecoder.decode(-798918431927247L));
            final int _cursorIndexOfAgendaShortDesc = h1.b_2.b(_cursor, StringDecoder.decode(-798974266502095L));
            final int _cursorIndexOfAgendaShould = h1.b_2.b(_cursor, StringDecoder.decode(-799034396044239L));
            final int _cursorIndexOfTransactionID = h1.b_2.b(_cursor, StringDecoder.decode(-799077345717199L));
            final int _cursorIndexOfStatus = h1.b_2.b(_cursor, StringDecoder.decode(-799098820553679L));
            final int _cursorIndexOfSurveyId = h1.b_2.b(_cursor, StringDecoder.decode(-799128885324751L));
            final int _cursorIndexOfMembersQuestions = h1.b_2.b(_cursor, StringDecoder.decode(-799189014866895L));
            final int _cursorIndexOfMemberAnswer = h1.b_2.b(_cursor, StringDecoder.decode(-799240554474447L));
            final int _cursorIndexOfMemberEmail = h1.b_2.b(_cursor, StringDecoder.decode(-799304978983887L));
            final int _cursorIndexOfCanVoteWithoutCall = h1.b_2.b(_cursor, StringDecoder.decode(-799412353166287L));
            final int _cursorIndexOfDrivingRequest = h1.b_2.b(_cursor, StringDecoder.decode(-799455302839247L));
            final int _cursorIndexOfBusyVoter = h1.b_2.b(_cursor, StringDecoder.decode(-799511137414095L));
            final Voter _result;
            // moveToFirst is false on an empty result, and that is the only path that returns
            // null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                // Id is read with no null check into a primitive, unlike the nullable columns
                // below, so every row is expected to hold a value here. AgendaShould and
                // transactionID follow the same rule.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpBackendId;
                if (_cursor.isNull(_cursorIndexOfBackendId)) {
                    _tmpBackendId = null;
                } else {
                    _tmpBackendId = _cursor.getString(_cursorIndexOfBackendId);
                }
                final Long _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                }
                final Voter.VoterActivity _tmpActivity;
                // Activity has no isNull check, so parseVoterActivity gets the column value
                // exactly as the cursor returns it. VotingMode is handled the same way.
                _tmpActivity = parseVoterActivity(_cursor.getString(_cursorIndexOfActivity));
                final String _tmpSignature;
                if (_cursor.isNull(_cursorIndexOfSignature)) {
                    _tmpSignature = null;
                } else {
                    _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                }
                final Integer _tmpDen;
                if (_cursor.isNull(_cursorIndexOfDen)) {
                    _tmpDen = null;
                } else {
                    _tmpDen = _cursor.getInt(_cursorIndexOfDen);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                final String _tmpMidleName;
                if (_cursor.isNull(_cursorIndexOfMidleName)) {
                    _tmpMidleName = null;
                } else {
                    _tmpMidleName = _cursor.getString(_cursorIndexOfMidleName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                final String _tmpMobile;
                if (_cursor.isNull(_cursorIndexOfMobile)) {
                    _tmpMobile = null;
                } else {
                    _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final Integer _tmpIdCard;
                if (_cursor.isNull(_cursorIndexOfIdCard)) {
                    _tmpIdCard = null;
                } else {
                    _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
                }
                final String _tmpCommunity;
                if (_cursor.isNull(_cursorIndexOfCommunity)) {
                    _tmpCommunity = null;
                } else {
                    _tmpCommunity = _cursor.getString(_cursorIndexOfCommunity);
                }
                final String _tmpDistrict;
                if (_cursor.isNull(_cursorIndexOfDistrict)) {
                    _tmpDistrict = null;
                } else {
                    _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
                }
                final String _tmpMunicipality;
                if (_cursor.isNull(_cursorIndexOfMunicipality)) {
                    _tmpMunicipality = null;
                } else {
                    _tmpMunicipality = _cursor.getString(_cursorIndexOfMunicipality);
                }
                final String _tmpLevel1Name;
                if (_cursor.isNull(_cursorIndexOfLevel1Name)) {
                    _tmpLevel1Name = null;
                } else {
                    _tmpLevel1Name = _cursor.getString(_cursorIndexOfLevel1Name);
                }
                final String _tmpLevel2Name;
                if (_cursor.isNull(_cursorIndexOfLevel2Name)) {
                    _tmpLevel2Name = null;
                } else {
                    _tmpLevel2Name = _cursor.getString(_cursorIndexOfLevel2Name);
                }
                final String _tmpLevel3Name;
                if (_cursor.isNull(_cursorIndexOfLevel3Name)) {
                    _tmpLevel3Name = null;
                } else {
                    _tmpLevel3Name = _cursor.getString(_cursorIndexOfLevel3Name);
                }
                final String _tmpCircuit;
                if (_cursor.isNull(_cursorIndexOfCircuit)) {
                    _tmpCircuit = null;
                } else {
                    _tmpCircuit = _cursor.getString(_cursorIndexOfCircuit);
                }
                final String _tmpElectionCircuits;
                if (_cursor.isNull(_cursorIndexOfElectionCircuits)) {
                    _tmpElectionCircuits = null;
                } else {
                    _tmpElectionCircuits = _cursor.getString(_cursorIndexOfElectionCircuits);
                }
                final String _tmpFamily;
                if (_cursor.isNull(_cursorIndexOfFamily)) {
                    _tmpFamily = null;
                } else {
                    _tmpFamily = _cursor.getString(_cursorIndexOfFamily);
                }
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpBuilding;
                if (_cursor.isNull(_cursorIndexOfBuilding)) {
                    _tmpBuilding = null;
                } else {
                    _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
                }
                final String _tmpEntrance;
                if (_cursor.isNull(_cursorIndexOfEntrance)) {
                    _tmpEntrance = null;
                } else {
                    _tmpEntrance = _cursor.getString(_cursorIndexOfEntrance);
                }
                final Integer _tmpFloor;
                if (_cursor.isNull(_cursorIndexOfFloor)) {
                    _tmpFloor = null;
                } else {
                    _tmpFloor = _cursor.getInt(_cursorIndexOfFloor);
                }
                final Long _tmpApartment;
                if (_cursor.isNull(_cursorIndexOfApartment)) {
                    _tmpApartment = null;
                } else {
                    _tmpApartment = _cursor.getLong(_cursorIndexOfApartment);
                }
                final Float _tmpLAT;
                if (_cursor.isNull(_cursorIndexOfLAT)) {
                    _tmpLAT = null;
                } else {
                    _tmpLAT = _cursor.getFloat(_cursorIndexOfLAT);
                }
                final Float _tmpLNG;
                if (_cursor.isNull(_cursorIndexOfLNG)) {
                    _tmpLNG = null;
                } else {
                    _tmpLNG = _cursor.getFloat(_cursorIndexOfLNG);
                }
                final Voter.VotingMode _tmpVotingMode;
                _tmpVotingMode = parseVotingMode(_cursor.getString(_cursorIndexOfVotingMode));
                final Long _tmpPollId;
                if (_cursor.isNull(_cursorIndexOfPollId)) {
                    _tmpPollId = null;
                } else {
                    _tmpPollId = _cursor.getLong(_cursorIndexOfPollId);
                }
                final Long _tmpPageNumber;
                if (_cursor.isNull(_cursorIndexOfPageNumber)) {
                    _tmpPageNumber = null;
                } else {
                    _tmpPageNumber = _cursor.getLong(_cursorIndexOfPageNumber);
                }
                // CanVote has three states. NULL stays null, 0 gives false, and any other integer
                // gives true, so a stored 2 or -1 also reads as true.
                final Boolean _tmpCanVote;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfCanVote)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfCanVote);
                }
                _tmpCanVote = _tmp == null ? null : _tmp != 0;
                final String _tmpLastVoterChangeAnswer;
                if (_cursor.isNull(_cursorIndexOfLastVoterChangeAnswer)) {
                    _tmpLastVoterChangeAnswer = null;
                } else {
                    _tmpLastVoterChangeAnswer = _cursor.getString(_cursorIndexOfLastVoterChangeAnswer);
                }
                final Long _tmpAgendaId;
                if (_cursor.isNull(_cursorIndexOfAgendaId)) {
                    _tmpAgendaId = null;
                } else {
                    _tmpAgendaId = _cursor.getLong(_cursorIndexOfAgendaId);
                }
                final String _tmpAgendaDescription;
                if (_cursor.isNull(_cursorIndexOfAgendaDescription)) {
                    _tmpAgendaDescription = null;
                } else {
                    _tmpAgendaDescription = _cursor.getString(_cursorIndexOfAgendaDescription);
                }
                final String _tmpAgendaShortDesc;
                if (_cursor.isNull(_cursorIndexOfAgendaShortDesc)) {
                    _tmpAgendaShortDesc = null;
                } else {
                    _tmpAgendaShortDesc = _cursor.getString(_cursorIndexOfAgendaShortDesc);
                }
                // AgendaShould is a primitive flag, so any non-zero integer is true and it can
                // never be null.
                final boolean _tmpAgendaShould;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfAgendaShould);
                _tmpAgendaShould = _tmp_1 != 0;
                final long _tmpTransactionID;
                _tmpTransactionID = _cursor.getLong(_cursorIndexOfTransactionID);
                final Voter.VoterStatus _tmpStatus;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                }
                // The status text is handed to statusConverter even when it is null. No default is
                // chosen here.
                _tmpStatus = statusConverter.O(_tmp_2);
                final String _tmpSurveyId;
                if (_cursor.isNull(_cursorIndexOfSurveyId)) {
                    _tmpSurveyId = null;
                } else {
                    _tmpSurveyId = _cursor.getString(_cursorIndexOfSurveyId);
                }
                final List _tmpMembersQuestions;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMembersQuestions)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfMembersQuestions);
                }
                // Both list columns go through listConverter, so that converter must understand
                // the stored text of both columns.
                _tmpMembersQuestions = listConverter.F(_tmp_3);
                final List _tmpMemberAnswer;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfMemberAnswer)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfMemberAnswer);
                }
                _tmpMemberAnswer = listConverter.F(_tmp_4);
                final String _tmpMemberEmail;
                if (_cursor.isNull(_cursorIndexOfMemberEmail)) {
                    _tmpMemberEmail = null;
                } else {
                    _tmpMemberEmail = _cursor.getString(_cursorIndexOfMemberEmail);
                }
                final Long _tmpCanVoteWithoutCall;
                if (_cursor.isNull(_cursorIndexOfCanVoteWithoutCall)) {
                    _tmpCanVoteWithoutCall = null;
                } else {
                    _tmpCanVoteWithoutCall = _cursor.getLong(_cursorIndexOfCanVoteWithoutCall);
                }
                final String _tmpDrivingRequest;
                if (_cursor.isNull(_cursorIndexOfDrivingRequest)) {
                    _tmpDrivingRequest = null;
                } else {
                    _tmpDrivingRequest = _cursor.getString(_cursorIndexOfDrivingRequest);
                }
                final Boolean _tmpBusyVoter;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfBusyVoter)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getInt(_cursorIndexOfBusyVoter);
                }
                // BusyVoter follows the same three-state rule as CanVote.
                _tmpBusyVoter = _tmp_5 == null ? null : _tmp_5 != 0;
                // Arguments are positional and must follow the Voter constructor order exactly.
                // Many neighbours share a type (String, Long, Integer), so a swap still compiles
                // and puts data in the wrong field.
                _result = new Voter(_tmpId,_tmpBackendId,_tmpGroupId,_tmpActivity,_tmpSignature,_tmpDen,_tmpFirstName,_tmpMidleName,_tmpLastName,_tmpMobile,_tmpEmail,_tmpIdCard,_tmpCommunity,_tmpDistrict,_tmpMunicipality,_tmpLevel1Name,_tmpLevel2Name,_tmpLevel3Name,_tmpCircuit,_tmpElectionCircuits,_tmpFamily,_tmpAddress,_tmpBuilding,_tmpEntrance,_tmpFloor,_tmpApartment,_tmpLAT,_tmpLNG,_tmpVotingMode,_tmpPollId,_tmpPageNumber,_tmpCanVote,_tmpLastVoterChangeAnswer,_tmpAgendaId,_tmpAgendaDescription,_tmpAgendaShortDesc,_tmpAgendaShould,_tmpTransactionID,_tmpStatus,_tmpSurveyId,_tmpMembersQuestions,_tmpMemberAnswer,_tmpMemberEmail,_tmpCanVoteWithoutCall,_tmpDrivingRequest,_tmpBusyVoter);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released. Both steps run on a found
            // row, on a null result and when reading throws.
            _cursor.close();
            _statement.j();
        }
    }

    @Override
    public void insertVoterPoll(final VoterPoll pollVoter) {
        __db.b();
        __db.a();
        __db.k();
        try {
            __updateAdapterOfVoterPoll.e(pollVoter);
            // Reached only when the adapter call returned without throwing. The finally call runs
            // on both paths.
            __db.q();
        } finally {
            __db.l();
        }
    }

    @Override
    public void insertVotersFromRequest(final VoterInsertObjectByRequestMember... voters) {
        __db.b();
        __db.a();
        __db.k();
        try {
            __insertionAdapterOfVoterInsertObjectByRequestMember.g(voters);
            // Reached only when the adapter call returned. The finally call still runs if it
            // threw.
            __db.q();
        } finally {
            __db.l();
        }
    }

    /**
     * Returns the poll row for the voter and poll with its change record attached, or null when no
     * row matches. voterId binds at slot 1 and pollId at slot 2.
     */
    @Override
    public VoterPollExt getVoterPoll(final long voterId, final long pollId) {
        final androidx.room.w _statement = ViewHelpers.acquireQuery(-803466802293711L, -803707320462287L, 2, 1, voterId);
        _statement.D(2, pollId);
        __db.b();
        __db.a();
        __db.k();
        try {
            // The cursor is opened after the three calls above the try and closed before the outer
            // finally, so the key pass, the change load and the row read all happen inside that
            // bracket.
            final Cursor _cursor = h1.c_2.b(__db, _statement, true, null);
            try {
                final int _cursorIndexOfPollVoterId = h1.b_2.b(_cursor, StringDecoder.decode(-803947838630863L));
                final int _cursorIndexOfPollId = h1.b_2.b(_cursor, StringDecoder.decode(-803960723532751L));
                final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-803995083271119L));
                final int _cursorIndexOfAnswers = h1.b_2.b(_cursor, StringDecoder.decode(-804025148042191L));
                final int _cursorIndexOfImei = h1.b_2.b(_cursor, StringDecoder.decode(-804059507780559L));
                final int _cursorIndexOfLAT = h1.b_2.b(_cursor, StringDecoder.decode(-804085277584335L));
                final int _cursorIndexOfLNG = h1.b_2.b(_cursor, StringDecoder.decode(-804227011505103L));
                final int _cursorIndexOfSignature = h1.b_2.b(_cursor, StringDecoder.decode(-804325795752911L));
                final int _cursorIndexOfActivity = h1.b_2.b(_cursor, StringDecoder.decode(-804360155491279L));
                final int _cursorIndexOfVotingMode = h1.b_2.b(_cursor, StringDecoder.decode(-804398810196943L));
                final int _cursorIndexOfStartVotingDate = h1.b_2.b(_cursor, StringDecoder.decode(-804446054837199L));
                final r.d_2<VoterPollChanges> _collectionChanges = new r.d_2<VoterPollChanges>(10);
                // First pass: every row's pollVoterId is stored as a key with a null value, before
                // any row is turned into an object.
                while (_cursor.moveToNext()) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfPollVoterId);
                    _collectionChanges.m(_tmpKey, null);
                }
                // Rewinds to before the first row so the reads below start again from row 0.
                _cursor.moveToPosition(-1);
                // loadVoterPollChanges receives the full key set before any row is built, so the
                // lookup after the row is built sees whatever it stored for each key.
                loadVoterPollChanges(_collectionChanges);
                final VoterPollExt _result;
                // Only the first row becomes the result, even though keys were gathered from every
                // row.
                if (_cursor.moveToFirst()) {
                    VoterPoll _tmpVoterPoll_1 = null;
                    // The poll part stays null when every one of its columns is null.
                    if (!(_cursor.isNull(_cursorIndexOfPollVoterId) && _cursor.isNull(_cursorIndexOfPollId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAnswers) && _cursor.isNull(_cursorIndexOfImei) && _cursor.isNull(_cursorIndexOfLAT) && _cursor.isNull(_cursorIndexOfLNG) && _cursor.isNull(_cursorIndexOfSignature) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfVotingMode) && _cursor.isNull(_cursorIndexOfStartVotingDate))) {
                        final long _tmpVoterId;
                        _tmpVoterId = _cursor.getLong(_cursorIndexOfPollVoterId);
                        final long _tmpPollId;
                        _tmpPollId = _cursor.getLong(_cursorIndexOfPollId);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAnswers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAnswers);
                        }
                        final List<Answer> _tmpAnswers;
                        _tmpAnswers = answerConverter.deserialize(_tmp);
                        final Integer _tmpImei;
                        if (_cursor.isNull(_cursorIndexOfImei)) {
                            _tmpImei = null;
                        } else {
                            _tmpImei = _cursor.getInt(_cursorIndexOfImei);
                        }
                        final Float _tmpLAT;
                        if (_cursor.isNull(_cursorIndexOfLAT)) {
                            _tmpLAT = null;
                        } else {
                            _tmpLAT = _cursor.getFloat(_cursorIndexOfLAT);
                        }
                        final Float _tmpLNG;
                        if (_cursor.isNull(_cursorIndexOfLNG)) {
                            _tmpLNG = null;
                        } else {
                            _tmpLNG = _cursor.getFloat(_cursorIndexOfLNG);
                        }
                        final String _tmpSignature;
                        if (_cursor.isNull(_cursorIndexOfSignature)) {
                            _tmpSignature = null;
                        } else {
                            _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                        }
                        final Voter.VoterActivity _tmpActivity;
                        _tmpActivity = parseVoterActivity(_cursor.getString(_cursorIndexOfActivity));
                        final Voter.VotingMode _tmpVotingMode;
                        _tmpVotingMode = parseVotingMode(_cursor.getString(_cursorIndexOfVotingMode));
                        final String _tmpStartVotingDate;
                        if (_cursor.isNull(_cursorIndexOfStartVotingDate)) {
                            _tmpStartVotingDate = null;
                        } else {
                            _tmpStartVotingDate = _cursor.getString(_cursorIndexOfStartVotingDate);
                        }
                        _tmpVoterPoll_1 = new VoterPoll(_tmpVoterId,_tmpPollId,_tmpId,_tmpAnswers,_tmpImei,_tmpLAT,_tmpLNG,_tmpSignature,_tmpActivity,_tmpVotingMode,_tmpStartVotingDate);
                    }
                    // The change lookup runs even when the poll part stayed null. In that case the
                    // key comes from getLong on a pollVoterId column that holds NULL.
                    final VoterPollChanges _tmpChanges = _collectionChanges.h(_cursor.getLong(_cursorIndexOfPollVoterId));
                    _result = new VoterPollExt();
                    _result.voterPoll = _tmpVoterPoll_1;
                    _result.setChanges(_tmpChanges);
                } else {
                    _result = null;
                }
                // Reached only when the row was read without throwing. The cursor and statement
                // are released in the inner finally and the outer finally still runs on failure.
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

    @Override
    public void updateVotersFromSync(final VoterUpdateObjectBySync... voters) {
        __db.b();
        __db.a();
        __db.k();
        try {
            __updateAdapterOfVoterUpdateObjectBySync.f(voters);
            __db.q();
        } finally {
            __db.l();
        }
    }

    @Override
    public long insertVoterPollChange(final VoterPollChanges voterPollChange) {
        __db.b();
        __db.a();
        __db.k();
        try {
            final long _result = __insertionAdapterOfVoterPollChanges.h(voterPollChange);
            __db.q();
            return _result;
        } finally {
            __db.l();
        }
    }

    @Override
    public void deleteVoterChangesByIds(List<Long> voterChangeIds) {
        __db.b();
        final StringBuilder _stringBuilder = new StringBuilder();
        // The SQL text is built on each call. The list part must hold exactly _inputSize argument
        // slots, because the loop below binds one value per element.
        _stringBuilder.append(StringDecoder.decode(-822106960358351L));
        final int _inputSize = voterChangeIds.size();
        c8.a_2.d(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode(-822261579181007L));
        final String _sql = _stringBuilder.toString();
        // Compiled on each call, because the number of slots depends on the list size.
        final i1.f_2 _stmt = __db.d(_sql);
        // Argument slots are 1-based. Ids [5, null, 9] bind 5 at slot 1, NULL at slot 2 and 9 at
        // slot 3.
        int _argIndex = 1;
        for (Long _item : voterChangeIds) {
            // A null element is bound as SQL NULL instead of being skipped, so slot numbers keep
            // matching list positions.
            if (_item == null) {
                _stmt.X(_argIndex);
            } else {
                _stmt.D(_argIndex, _item);
            }
            _argIndex++;
        }
        // All binding finishes before the bracket starts, so a failing bind throws before the
        // bracket is entered and before its finally exists.
        __db.a();
        __db.k();
        try {
            // Reached only after every argument is bound. The finally call runs even if execution
            // throws.
            _stmt.o();
            __db.q();
        } finally {
            __db.l();
        }
    }

    /**
     * Streams the list of poll rows for the voter and poll. The bind order is the reverse of
     * getVoterPoll: pollId goes to slot 1 and voterId to slot 2. Swapping these two lines swaps
     * the filters.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<List<VoterPollExt>> streamVoterPoll(final long voterId, final long pollId) {
        final androidx.room.w _statement = ViewHelpers.acquireQuery(-820981678926799L, -821471305198543L, 2, 1, pollId);
        _statement.D(2, voterId);
        return androidx.room.c_2.a(__db, false, new String[] {StringDecoder.decode(-821960931470287L),StringDecoder.decode(-822038240881615L),StringDecoder.decode(-822081190554575L)}, new Callable<List<VoterPollExt>>() {
            @Override
            public List<VoterPollExt> call() throws Exception {
                final Cursor _cursor = h1.c_2.b(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfPollVoterId = h1.b_2.b(_cursor, StringDecoder.decode(-771662569466831L));
                    final int _cursorIndexOfPollId = h1.b_2.b(_cursor, StringDecoder.decode(-771675454368719L));
                    final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-771709814107087L));
                    final int _cursorIndexOfAnswers = h1.b_2.b(_cursor, StringDecoder.decode(-771739878878159L));
                    final int _cursorIndexOfImei = h1.b_2.b(_cursor, StringDecoder.decode(-771774238616527L));
                    final int _cursorIndexOfLAT = h1.b_2.b(_cursor, StringDecoder.decode(-771800008420303L));
                    final int _cursorIndexOfLNG = h1.b_2.b(_cursor, StringDecoder.decode(-771941742341071L));
                    final int _cursorIndexOfSignature = h1.b_2.b(_cursor, StringDecoder.decode(-772040526588879L));
                    final int _cursorIndexOfActivity = h1.b_2.b(_cursor, StringDecoder.decode(-772074886327247L));
                    final int _cursorIndexOfVotingMode = h1.b_2.b(_cursor, StringDecoder.decode(-772113541032911L));
                    final int _cursorIndexOfStartVotingDate = h1.b_2.b(_cursor, StringDecoder.decode(-772160785673167L));
                    final r.d_2<VoterPollChanges> _collectionChanges = new r.d_2<VoterPollChanges>(10);
                    // Same two-pass scheme as getVoterPoll: keys from every row first, then the
                    // change load, then the rows.
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfPollVoterId);
                        _collectionChanges.m(_tmpKey, null);
                    }
                    // The rewind matters here. Without it, the moveToNext loop below would start
                    // past the last row and return an empty list.
                    _cursor.moveToPosition(-1);
                    loadVoterPollChanges(_collectionChanges);
                    // Sized to the row count. Each row yields one VoterPollExt, including rows
                    // whose poll part stays null.
                    final List<VoterPollExt> _result = new ArrayList<VoterPollExt>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        VoterPoll _tmpVoterPoll_1 = null;
                        // As in getVoterPoll, the poll part stays null only when every one of its
                        // columns is null.
                        if (!(_cursor.isNull(_cursorIndexOfPollVoterId) && _cursor.isNull(_cursorIndexOfPollId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAnswers) && _cursor.isNull(_cursorIndexOfImei) && _cursor.isNull(_cursorIndexOfLAT) && _cursor.isNull(_cursorIndexOfLNG) && _cursor.isNull(_cursorIndexOfSignature) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfVotingMode) && _cursor.isNull(_cursorIndexOfStartVotingDate))) {
                            final long _tmpVoterId_1;
                            _tmpVoterId_1 = _cursor.getLong(_cursorIndexOfPollVoterId);
                            final long _tmpPollId_1;
                            _tmpPollId_1 = _cursor.getLong(_cursorIndexOfPollId);
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfAnswers)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfAnswers);
                            }
                            final List<Answer> _tmpAnswers;
                            _tmpAnswers = answerConverter.deserialize(_tmp);
                            final Integer _tmpImei;
                            if (_cursor.isNull(_cursorIndexOfImei)) {
                                _tmpImei = null;
                            } else {
                                _tmpImei = _cursor.getInt(_cursorIndexOfImei);
                            }
                            final Float _tmpLAT;
                            if (_cursor.isNull(_cursorIndexOfLAT)) {
                                _tmpLAT = null;
                            } else {
                                _tmpLAT = _cursor.getFloat(_cursorIndexOfLAT);
                            }
                            final Float _tmpLNG;
                            if (_cursor.isNull(_cursorIndexOfLNG)) {
                                _tmpLNG = null;
                            } else {
                                _tmpLNG = _cursor.getFloat(_cursorIndexOfLNG);
                            }
                            final String _tmpSignature;
                            if (_cursor.isNull(_cursorIndexOfSignature)) {
                                _tmpSignature = null;
                            } else {
                                _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                            }
                            final Voter.VoterActivity _tmpActivity;
                            _tmpActivity = parseVoterActivity(_cursor.getString(_cursorIndexOfActivity));
                            final Voter.VotingMode _tmpVotingMode;
                            _tmpVotingMode = parseVotingMode(_cursor.getString(_cursorIndexOfVotingMode));
                            final String _tmpStartVotingDate;
                            if (_cursor.isNull(_cursorIndexOfStartVotingDate)) {
                                _tmpStartVotingDate = null;
                            } else {
                                _tmpStartVotingDate = _cursor.getString(_cursorIndexOfStartVotingDate);
                            }
                            _tmpVoterPoll_1 = new VoterPoll(_tmpVoterId_1,_tmpPollId_1,_tmpId,_tmpAnswers,_tmpImei,_tmpLAT,_tmpLNG,_tmpSignature,_tmpActivity,_tmpVotingMode,_tmpStartVotingDate);
                        }
                        // The change object is attached whether or not the poll part was built.
                        final VoterPollChanges _tmpChanges = _collectionChanges.h(_cursor.getLong(_cursorIndexOfPollVoterId));
                        final VoterPollExt _item = new VoterPollExt();
                        _item.voterPoll = _tmpVoterPoll_1;
                        _item.setChanges(_tmpChanges);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Every run of call shares this statement, so it is released here rather than in
            // call's finally. Releasing it after one run would leave later emissions without their
            // bound arguments.
            @Override
            public void finalize() {
                _statement.j();
            }
        });
    }

    /**
     * Each call of a() builds a new VoterPagingSource over the captured query and __db, so every
     * source from this factory uses the same query object.
     */
    @Override
    public DataSource.b_2<Integer, VoterExt> getVoterPagingSourceByQuery(final i1.e query) {
        return new DataSource.b_2<Integer, VoterExt>() {
            @Override
            public DataSource a() {
                return new VoterPagingSource(this, __db, query, true, true, StringDecoder.decode(-774428528405455L), StringDecoder.decode(-774488657947599L));
            }
        };
    }
}
