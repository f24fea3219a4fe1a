package com.quadatro.core.data.db;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quadatro.core.data.model.VoterExt;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;
import com.quadatro.core.data.model.surveySubjects.VoterInsertObjectByRequestMember;
import com.quadatro.core.data.model.surveySubjects.VoterPoll;
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import strings.StringDecoder;

/**
 * Room data-access object for voters. It turns rows from the streamed query into VoterExt values,
 * reading every column through the cursor and the converter fields declared below.
 */
public final class VoterDaoImpl implements VoterDao {
    /**
     * Turns the status column's string into a Voter.VoterStatus when a row is read.
     */
    public final kotlin.reflect.full.a_2 __statusConverter = new kotlin.reflect.full.a_2();

    /**
     * Used for both question-group columns, so the two lists are decoded the same way.
     */
    public final com.facebook.appevents.ml.d_2 __listConverter = new com.facebook.appevents.ml.d_2();

    public final com.facebook.appevents.ml.d_2 __maskConverter = new com.facebook.appevents.ml.d_2();

    /**
     * Every query in this class runs against this database. Its a(), k(), q() and l() calls
     * bracket each read.
     */
    public final RoomDatabase __db;

    public final androidx.room.g_2<Voter> __insertionAdapterOfVoter;

    public final androidx.room.g_2<VoterInsertObjectByRequestMember> __insertionAdapterOfVoterInsertObjectByRequestMember;

    public final androidx.room.g_2<VoterPollChanges> __insertionAdapterOfVoterPollChanges;

    public final androidx.room.f_2<VoterChanges> __deletionAdapterOfVoterChanges;

    public final androidx.room.f_2<VoterPollChanges> __deletionAdapterOfVoterPollChanges;

    public final androidx.room.f_2<VoterPoll> __deletionAdapterOfVoterPoll;

    public final androidx.room.f_2<VoterChanges> __updateAdapterOfVoterChanges;

    @Override
    public Flow<VoterExt> streamVoterByCode(final String code) {
        StringDecoder.decode(-802066642955215L);
        final String _sql = StringDecoder.decode(-802229851712463L);
        // The statement is acquired with one argument slot, which matches the single code bound
        // below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite argument indices start at 1, not 0.
        int _argIndex = 1;
        _statement.bindString(_argIndex, code);
        // Both listed tables are watched, so a change to either one re-runs call(). The true flag
        // has the query run inside a transaction.
        return CoroutinesRoom.createFlow(this.__db, true, new String[] {StringDecoder.decode(-802393060469711L),StringDecoder.decode(-802453190011855L)}, new Callable<VoterExt>() {
            @Override
            public void finalize() {
                _statement.j();
            }

            @Override
            public VoterExt call() throws Exception {
                // These two calls come before the try, so a failure in either never reaches the
                // finally that calls l().
                __db.a();
                __db.k();
                try {
                    // The cursor is closed in the inner finally on every path, including when row
                    // reading throws.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        // Each column index is resolved once per run and then reused for all reads
                        // below. A wrong name here shifts every read that uses that index.
                        final int _cursorIndexOfId = CursorUtil.b(_cursor, StringDecoder.decode(-740979323104207L));
                        final int _cursorIndexOfCode = CursorUtil.b(_cursor, StringDecoder.decode(-740992208006095L));
                        final int _cursorIndexOfPoll = CursorUtil.b(_cursor, StringDecoder.decode(-741026567744463L));
                        final int _cursorIndexOfActivities = CursorUtil.b(_cursor, StringDecoder.decode(-741078107352015L));
                        final int _cursorIndexOfAuthorizations = CursorUtil.b(_cursor, StringDecoder.decode(-741116762057679L));
                        final int _cursorIndexOfModeOfVoting = CursorUtil.b(_cursor, StringDecoder.decode(-741151121796047L));
                        final int _cursorIndexOfIdentifierType = CursorUtil.b(_cursor, StringDecoder.decode(-741176891599823L));
                        final int _cursorIndexOfIdentifier = CursorUtil.b(_cursor, StringDecoder.decode(-741215546305487L));
                        final int _cursorIndexOfIdentifierName = CursorUtil.b(_cursor, StringDecoder.decode(-741258495978447L));
                        final int _cursorIndexOfCheckinOTI = CursorUtil.b(_cursor, StringDecoder.decode(-741305740618703L));
                        final int _cursorIndexOfCheckoutOTI = CursorUtil.b(_cursor, StringDecoder.decode(-741335805389775L));
                        final int _cursorIndexOfHtNow = CursorUtil.b(_cursor, StringDecoder.decode(-741374460095439L));
                        final int _cursorIndexOfOfflinePin = CursorUtil.b(_cursor, StringDecoder.decode(-741391639964623L));
                        final int _cursorIndexOfRoleInventory = CursorUtil.b(_cursor, StringDecoder.decode(-741473244343247L));
                        final int _cursorIndexOfOtherRequest = CursorUtil.b(_cursor, StringDecoder.decode(-741559143689167L));
                        final int _cursorIndexOfFectorWeight = CursorUtil.b(_cursor, StringDecoder.decode(-741589208460239L));
                        final int _cursorIndexOfResponsibleUser = CursorUtil.b(_cursor, StringDecoder.decode(-741645043035087L));
                        final int _cursorIndexOfDeviceID = CursorUtil.b(_cursor, StringDecoder.decode(-741683697740751L));
                        final int _cursorIndexOfBiometricID = CursorUtil.b(_cursor, StringDecoder.decode(-741713762511823L));
                        final int _cursorIndexOfOrganizationalData = CursorUtil.b(_cursor, StringDecoder.decode(-741739532315599L));
                        final int _cursorIndexOfPersonalData = CursorUtil.b(_cursor, StringDecoder.decode(-741761007152079L));
                        final int _cursorIndexOfDocuments = CursorUtil.b(_cursor, StringDecoder.decode(-741803956825039L));
                        final int _cursorIndexOfLatitude = CursorUtil.b(_cursor, StringDecoder.decode(-741881266236367L));
                        final int _cursorIndexOfLongitude = CursorUtil.b(_cursor, StringDecoder.decode(-741907036040143L));
                        final int _cursorIndexOfAddress = CursorUtil.b(_cursor, StringDecoder.decode(-741932805843919L));
                        final int _cursorIndexOfRecruitmentDate = CursorUtil.b(_cursor, StringDecoder.decode(-741975755516879L));
                        final int _cursorIndexOfCost = CursorUtil.b(_cursor, StringDecoder.decode(-742023000157135L));
                        final int _cursorIndexOfReplenishment = CursorUtil.b(_cursor, StringDecoder.decode(-742164734077903L));
                        final int _cursorIndexOfVotingMode = CursorUtil.b(_cursor, StringDecoder.decode(-742263518325711L));
                        final int _cursorIndexOfExpectedOpenDate = CursorUtil.b(_cursor, StringDecoder.decode(-742310762965967L));
                        final int _cursorIndexOfExpectedCloseDate = CursorUtil.b(_cursor, StringDecoder.decode(-742358007606223L));
                        final int _cursorIndexOfCashForm = CursorUtil.b(_cursor, StringDecoder.decode(-742409547213775L));
                        final int _cursorIndexOfQuotas = CursorUtil.b(_cursor, StringDecoder.decode(-742435317017551L));
                        final int _cursorIndexOfAccessCode = CursorUtil.b(_cursor, StringDecoder.decode(-742473971723215L));
                        final int _cursorIndexOfPickupDate = CursorUtil.b(_cursor, StringDecoder.decode(-742521216363471L));
                        final int _cursorIndexOfIsCorrect = CursorUtil.b(_cursor, StringDecoder.decode(-742577050938319L));
                        final int _cursorIndexOfExpectedDeliveryDate = CursorUtil.b(_cursor, StringDecoder.decode(-742637180480463L));
                        final int _cursorIndexOfCreationDate = CursorUtil.b(_cursor, StringDecoder.decode(-742680130153423L));
                        final int _cursorIndexOfStatus = CursorUtil.b(_cursor, StringDecoder.decode(-742701604989903L));
                        final int _cursorIndexOfFormID = CursorUtil.b(_cursor, StringDecoder.decode(-742731669760975L));
                        final int _cursorIndexOfQuestionGroupsToAccess = CursorUtil.b(_cursor, StringDecoder.decode(-742791799303119L));
                        final int _cursorIndexOfQuestionGroupsToFill = CursorUtil.b(_cursor, StringDecoder.decode(-742843338910671L));
                        final int _cursorIndexOfBaseHistoryVoterId = CursorUtil.b(_cursor, StringDecoder.decode(-742907763420111L));
                        final int _cursorIndexOfRevisedTimestamp = CursorUtil.b(_cursor, StringDecoder.decode(-743015137602511L));
                        final int _cursorIndexOfServerCode = CursorUtil.b(_cursor, StringDecoder.decode(-743058087275471L));
                        final int _cursorIndexOfIsDeleted = CursorUtil.b(_cursor, StringDecoder.decode(-743113921850319L));
                        // Collect every code first so the related changes are loaded in one pass.
                        final ArrayMap<String, VoterChanges> _collectionChanges = new ArrayMap<String, VoterChanges>();
                        // Rows that share a code collapse into one key, so each code's changes are
                        // fetched only once.
                        while (_cursor.moveToNext()) {
                            final String _key;
                            _key = _cursor.getString(_cursorIndexOfCode);
                            _collectionChanges.put(_key, null);
                        }
                        // The key pass has left the cursor past the last row. This rewinds it to
                        // before the first row for the read that follows.
                        _cursor.moveToPosition(-1);
                        // Fills in the map's values in place. This must run before the row is
                        // read, because the changes lookup below depends on the filled map.
                        __fetchRelationshipVoterChangesAscomPbswCoreDataModelSurveySubjectsVoterChanges(_collectionChanges);
                        final VoterExt _result;
                        // Only the first row is built into a result. Any later rows only added
                        // keys for the changes fetch. An empty result gives null.
                        if (_cursor.moveToFirst()) {
                            final Voter _tmpVoter;
                            // A row whose voter columns are all null carries no voter.
                            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfPoll) && _cursor.isNull(_cursorIndexOfActivities) && _cursor.isNull(_cursorIndexOfAuthorizations) && _cursor.isNull(_cursorIndexOfModeOfVoting) && _cursor.isNull(_cursorIndexOfIdentifierType) && _cursor.isNull(_cursorIndexOfIdentifier) && _cursor.isNull(_cursorIndexOfIdentifierName) && _cursor.isNull(_cursorIndexOfCheckinOTI) && _cursor.isNull(_cursorIndexOfCheckoutOTI) && _cursor.isNull(_cursorIndexOfHtNow) && _cursor.isNull(_cursorIndexOfOfflinePin) && _cursor.isNull(_cursorIndexOfRoleInventory) && _cursor.isNull(_cursorIndexOfOtherRequest) && _cursor.isNull(_cursorIndexOfFectorWeight) && _cursor.isNull(_cursorIndexOfResponsibleUser) && _cursor.isNull(_cursorIndexOfDeviceID) && _cursor.isNull(_cursorIndexOfBiometricID) && _cursor.isNull(_cursorIndexOfOrganizationalData) && _cursor.isNull(_cursorIndexOfPersonalData) && _cursor.isNull(_cursorIndexOfDocuments) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfRecruitmentDate) && _cursor.isNull(_cursorIndexOfCost) && _cursor.isNull(_cursorIndexOfReplenishment) && _cursor.isNull(_cursorIndexOfVotingMode) && _cursor.isNull(_cursorIndexOfExpectedOpenDate) && _cursor.isNull(_cursorIndexOfExpectedCloseDate) && _cursor.isNull(_cursorIndexOfCashForm) && _cursor.isNull(_cursorIndexOfQuotas) && _cursor.isNull(_cursorIndexOfAccessCode) && _cursor.isNull(_cursorIndexOfPickupDate) && _cursor.isNull(_cursorIndexOfIsCorrect) && _cursor.isNull(_cursorIndexOfExpectedDeliveryDate) && _cursor.isNull(_cursorIndexOfCreationDate) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfFormID) && _cursor.isNull(_cursorIndexOfQuestionGroupsToAccess) && _cursor.isNull(_cursorIndexOfQuestionGroupsToFill) && _cursor.isNull(_cursorIndexOfBaseHistoryVoterId) && _cursor.isNull(_cursorIndexOfRevisedTimestamp) && _cursor.isNull(_cursorIndexOfServerCode) && _cursor.isNull(_cursorIndexOfIsDeleted))) {
                                final long _tmpId;
                                // The id is read without a null check, unlike most of the columns
                                // that follow.
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final String _tmpCode;
                                if (_cursor.isNull(_cursorIndexOfCode)) {
                                    _tmpCode = null;
                                } else {
                                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                                }
                                final Long _tmpPoll;
                                if (_cursor.isNull(_cursorIndexOfPoll)) {
                                    _tmpPoll = null;
                                } else {
                                    _tmpPoll = _cursor.getLong(_cursorIndexOfPoll);
                                }
                                final Voter.VoterActivity _tmpActivities;
                                final String _tmp;
                                // Activities are read without a null check and passed straight to
                                // the enum mapping, so a null column reaches
                                // __VoterActivity_stringToEnum as null.
                                _tmp = _cursor.getString(_cursorIndexOfActivities);
                                _tmpActivities = __VoterActivity_stringToEnum(_tmp);
                                final String _tmpAuthorizations;
                                if (_cursor.isNull(_cursorIndexOfAuthorizations)) {
                                    _tmpAuthorizations = null;
                                } else {
                                    _tmpAuthorizations = _cursor.getString(_cursorIndexOfAuthorizations);
                                }
                                final Integer _tmpModeOfVoting;
                                if (_cursor.isNull(_cursorIndexOfModeOfVoting)) {
                                    _tmpModeOfVoting = null;
                                } else {
                                    _tmpModeOfVoting = _cursor.getInt(_cursorIndexOfModeOfVoting);
                                }
                                final String _tmpIdentifierType;
                                if (_cursor.isNull(_cursorIndexOfIdentifierType)) {
                                    _tmpIdentifierType = null;
                                } else {
                                    _tmpIdentifierType = _cursor.getString(_cursorIndexOfIdentifierType);
                                }
                                final String _tmpIdentifier;
                                if (_cursor.isNull(_cursorIndexOfIdentifier)) {
                                    _tmpIdentifier = null;
                                } else {
                                    _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
                                }
                                final String _tmpIdentifierName;
                                if (_cursor.isNull(_cursorIndexOfIdentifierName)) {
                                    _tmpIdentifierName = null;
                                } else {
                                    _tmpIdentifierName = _cursor.getString(_cursorIndexOfIdentifierName);
                                }
                                final String _tmpCheckinOTI;
                                if (_cursor.isNull(_cursorIndexOfCheckinOTI)) {
                                    _tmpCheckinOTI = null;
                                } else {
                                    _tmpCheckinOTI = _cursor.getString(_cursorIndexOfCheckinOTI);
                                }
                                final String _tmpCheckoutOTI;
                                if (_cursor.isNull(_cursorIndexOfCheckoutOTI)) {
                                    _tmpCheckoutOTI = null;
                                } else {
                                    _tmpCheckoutOTI = _cursor.getString(_cursorIndexOfCheckoutOTI);
                                }
                                final Integer _tmpHtNow;
                                if (_cursor.isNull(_cursorIndexOfHtNow)) {
                                    _tmpHtNow = null;
                                } else {
                                    _tmpHtNow = _cursor.getInt(_cursorIndexOfHtNow);
                                }
                                final String _tmpOfflinePin;
                                if (_cursor.isNull(_cursorIndexOfOfflinePin)) {
                                    _tmpOfflinePin = null;
                                } else {
                                    _tmpOfflinePin = _cursor.getString(_cursorIndexOfOfflinePin);
                                }
                                final String _tmpRoleInventory;
                                if (_cursor.isNull(_cursorIndexOfRoleInventory)) {
                                    _tmpRoleInventory = null;
                                } else {
                                    _tmpRoleInventory = _cursor.getString(_cursorIndexOfRoleInventory);
                                }
                                final String _tmpOtherRequest;
                                if (_cursor.isNull(_cursorIndexOfOtherRequest)) {
                                    _tmpOtherRequest = null;
                                } else {
                                    _tmpOtherRequest = _cursor.getString(_cursorIndexOfOtherRequest);
                                }
                                final String _tmpFectorWeight;
                                if (_cursor.isNull(_cursorIndexOfFectorWeight)) {
                                    _tmpFectorWeight = null;
                                } else {
                                    _tmpFectorWeight = _cursor.getString(_cursorIndexOfFectorWeight);
                                }
                                final String _tmpResponsibleUser;
                                if (_cursor.isNull(_cursorIndexOfResponsibleUser)) {
                                    _tmpResponsibleUser = null;
                                } else {
                                    _tmpResponsibleUser = _cursor.getString(_cursorIndexOfResponsibleUser);
                                }
                                final String _tmpDeviceID;
                                if (_cursor.isNull(_cursorIndexOfDeviceID)) {
                                    _tmpDeviceID = null;
                                } else {
                                    _tmpDeviceID = _cursor.getString(_cursorIndexOfDeviceID);
                                }
                                final String _tmpBiometricID;
                                if (_cursor.isNull(_cursorIndexOfBiometricID)) {
                                    _tmpBiometricID = null;
                                } else {
                                    _tmpBiometricID = _cursor.getString(_cursorIndexOfBiometricID);
                                }
                                final String _tmpOrganizationalData;
                                if (_cursor.isNull(_cursorIndexOfOrganizationalData)) {
                                    _tmpOrganizationalData = null;
                                } else {
                                    _tmpOrganizationalData = _cursor.getString(_cursorIndexOfOrganizationalData);
                                }
                                final String _tmpPersonalData;
                                if (_cursor.isNull(_cursorIndexOfPersonalData)) {
                                    _tmpPersonalData = null;
                                } else {
                                    _tmpPersonalData = _cursor.getString(_cursorIndexOfPersonalData);
                                }
                                final String _tmpDocuments;
                                if (_cursor.isNull(_cursorIndexOfDocuments)) {
                                    _tmpDocuments = null;
                                } else {
                                    _tmpDocuments = _cursor.getString(_cursorIndexOfDocuments);
                                }
                                final String _tmpLatitude;
                                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                                    _tmpLatitude = null;
                                } else {
                                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                                }
                                final String _tmpLongitude;
                                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                                    _tmpLongitude = null;
                                } else {
                                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                                }
                                final Integer _tmpAddress;
                                if (_cursor.isNull(_cursorIndexOfAddress)) {
                                    _tmpAddress = null;
                                } else {
                                    _tmpAddress = _cursor.getInt(_cursorIndexOfAddress);
                                }
                                final Long _tmpRecruitmentDate;
                                if (_cursor.isNull(_cursorIndexOfRecruitmentDate)) {
                                    _tmpRecruitmentDate = null;
                                } else {
                                    _tmpRecruitmentDate = _cursor.getLong(_cursorIndexOfRecruitmentDate);
                                }
                                // Cost and replenishment are read as float. Values with more
                                // precision than a float holds are rounded on the way out.
                                final Float _tmpCost;
                                if (_cursor.isNull(_cursorIndexOfCost)) {
                                    _tmpCost = null;
                                } else {
                                    _tmpCost = _cursor.getFloat(_cursorIndexOfCost);
                                }
                                final Float _tmpReplenishment;
                                if (_cursor.isNull(_cursorIndexOfReplenishment)) {
                                    _tmpReplenishment = null;
                                } else {
                                    _tmpReplenishment = _cursor.getFloat(_cursorIndexOfReplenishment);
                                }
                                final Voter.VotingMode _tmpVotingMode;
                                final String _tmp_1;
                                // Voting mode, like activities, has no null check before its enum
                                // mapping.
                                _tmp_1 = _cursor.getString(_cursorIndexOfVotingMode);
                                _tmpVotingMode = __VotingMode_stringToEnum(_tmp_1);
                                final Long _tmpExpectedOpenDate;
                                if (_cursor.isNull(_cursorIndexOfExpectedOpenDate)) {
                                    _tmpExpectedOpenDate = null;
                                } else {
                                    _tmpExpectedOpenDate = _cursor.getLong(_cursorIndexOfExpectedOpenDate);
                                }
                                final Long _tmpExpectedCloseDate;
                                if (_cursor.isNull(_cursorIndexOfExpectedCloseDate)) {
                                    _tmpExpectedCloseDate = null;
                                } else {
                                    _tmpExpectedCloseDate = _cursor.getLong(_cursorIndexOfExpectedCloseDate);
                                }
                                // Cash form is stored as an integer and kept three-valued. A null
                                // column stays null, 0 becomes false, and any other value becomes
                                // true, so 2 reads as true.
                                final Boolean _tmpCashForm;
                                final Integer _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfCashForm)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getInt(_cursorIndexOfCashForm);
                                }
                                if (_tmp_2 == null) {
                                    _tmpCashForm = null;
                                } else {
                                    _tmpCashForm = _tmp_2 != 0;
                                }
                                final String _tmpQuotas;
                                if (_cursor.isNull(_cursorIndexOfQuotas)) {
                                    _tmpQuotas = null;
                                } else {
                                    _tmpQuotas = _cursor.getString(_cursorIndexOfQuotas);
                                }
                                final Long _tmpAccessCode;
                                if (_cursor.isNull(_cursorIndexOfAccessCode)) {
                                    _tmpAccessCode = null;
                                } else {
                                    _tmpAccessCode = _cursor.getLong(_cursorIndexOfAccessCode);
                                }
                                final String _tmpPickupDate;
                                if (_cursor.isNull(_cursorIndexOfPickupDate)) {
                                    _tmpPickupDate = null;
                                } else {
                                    _tmpPickupDate = _cursor.getString(_cursorIndexOfPickupDate);
                                }
                                final String _tmpIsCorrect;
                                if (_cursor.isNull(_cursorIndexOfIsCorrect)) {
                                    _tmpIsCorrect = null;
                                } else {
                                    _tmpIsCorrect = _cursor.getString(_cursorIndexOfIsCorrect);
                                }
                                // This column is read into a primitive boolean with no null check.
                                // Any nonzero value is true, for example 1 and -1 both read as
                                // true.
                                final boolean _tmpExpectedDeliveryDate;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfExpectedDeliveryDate);
                                _tmpExpectedDeliveryDate = _tmp_3 != 0;
                                final long _tmpCreationDate;
                                // Creation date is a primitive long and has no null check.
                                _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                                final Voter.VoterStatus _tmpStatus;
                                final String _tmp_4;
                                // A null status string is passed to the converter unchanged, so
                                // the converter alone decides what a missing status becomes.
                                if (_cursor.isNull(_cursorIndexOfStatus)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
                                }
                                _tmpStatus = __statusConverter.O(_tmp_4);
                                final String _tmpFormID;
                                if (_cursor.isNull(_cursorIndexOfFormID)) {
                                    _tmpFormID = null;
                                } else {
                                    _tmpFormID = _cursor.getString(_cursorIndexOfFormID);
                                }
                                final List _tmpQuestionGroupsToAccess;
                                final String _tmp_5;
                                // A null column is passed to the list converter as null, not as an
                                // empty string.
                                if (_cursor.isNull(_cursorIndexOfQuestionGroupsToAccess)) {
                                    _tmp_5 = null;
                                } else {
                                    _tmp_5 = _cursor.getString(_cursorIndexOfQuestionGroupsToAccess);
                                }
                                _tmpQuestionGroupsToAccess = __listConverter.F(_tmp_5);
                                final List _tmpQuestionGroupsToFill;
                                final String _tmp_6;
                                if (_cursor.isNull(_cursorIndexOfQuestionGroupsToFill)) {
                                    _tmp_6 = null;
                                } else {
                                    _tmp_6 = _cursor.getString(_cursorIndexOfQuestionGroupsToFill);
                                }
                                _tmpQuestionGroupsToFill = __listConverter.F(_tmp_6);
                                final String _tmpBaseHistoryVoterId;
                                if (_cursor.isNull(_cursorIndexOfBaseHistoryVoterId)) {
                                    _tmpBaseHistoryVoterId = null;
                                } else {
                                    _tmpBaseHistoryVoterId = _cursor.getString(_cursorIndexOfBaseHistoryVoterId);
                                }
                                final Long _tmpRevisedTimestamp;
                                if (_cursor.isNull(_cursorIndexOfRevisedTimestamp)) {
                                    _tmpRevisedTimestamp = null;
                                } else {
                                    _tmpRevisedTimestamp = _cursor.getLong(_cursorIndexOfRevisedTimestamp);
                                }
                                final String _tmpServerCode;
                                if (_cursor.isNull(_cursorIndexOfServerCode)) {
                                    _tmpServerCode = null;
                                } else {
                                    _tmpServerCode = _cursor.getString(_cursorIndexOfServerCode);
                                }
                                // Handled the same way as cash form: null stays null, 0 is false,
                                // and anything else is true.
                                final Boolean _tmpIsDeleted;
                                final Integer _tmp_7;
                                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                                    _tmp_7 = null;
                                } else {
                                    _tmp_7 = _cursor.getInt(_cursorIndexOfIsDeleted);
                                }
                                if (_tmp_7 == null) {
                                    _tmpIsDeleted = null;
                                } else {
                                    _tmpIsDeleted = _tmp_7 != 0;
                                }
                                // Arguments are passed by position. Their order must match the
                                // Voter constructor exactly, and because many neighbouring fields
                                // are Strings, swapping two of them still compiles and silently
                                // misplaces data.
                                _tmpVoter = new Voter(_tmpId,_tmpCode,_tmpPoll,_tmpActivities,_tmpAuthorizations,_tmpModeOfVoting,_tmpIdentifierType,_tmpIdentifier,_tmpIdentifierName,_tmpCheckinOTI,_tmpCheckoutOTI,_tmpHtNow,_tmpOfflinePin,_tmpRoleInventory,_tmpOtherRequest,_tmpFectorWeight,_tmpResponsibleUser,_tmpDeviceID,_tmpBiometricID,_tmpOrganizationalData,_tmpPersonalData,_tmpDocuments,_tmpLatitude,_tmpLongitude,_tmpAddress,_tmpRecruitmentDate,_tmpCost,_tmpReplenishment,_tmpVotingMode,_tmpExpectedOpenDate,_tmpExpectedCloseDate,_tmpCashForm,_tmpQuotas,_tmpAccessCode,_tmpPickupDate,_tmpIsCorrect,_tmpExpectedDeliveryDate,_tmpCreationDate,_tmpStatus,_tmpFormID,_tmpQuestionGroupsToAccess,_tmpQuestionGroupsToFill,_tmpBaseHistoryVoterId,_tmpRevisedTimestamp,_tmpServerCode,_tmpIsDeleted);
                            } else {
                                _tmpVoter = null;
                            }
                            // The changes are looked up by the same code column used as the key in
                            // the first pass. The value can be null if the fetch stored nothing
                            // for that code.
                            final VoterChanges _tmpChangesList = _collectionChanges.get(_cursor.getString(_cursorIndexOfCode));
                            _result = new VoterExt();
                            _result.voter = _tmpVoter;
                            // A null changes value is passed through as is.
                            _result.setChanges(_tmpChangesList);
                        } else {
                            _result = null;
                        }
                        // q() is reached only when the whole row was read without throwing. An
                        // exception skips it but still closes the cursor and calls l().
                        __db.q();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // l() is in the outermost finally, so it runs last, after the cursor is
                    // closed, whether the read succeeded or threw.
                    __db.l();
                }
            }
        });
    }
}
