package com.quadatro.core.data.db;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;

import com.quadatro.core.data.model.VoterExt;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;
import com.quadatro.core.data.model.surveySubjects.VoterInsertObjectByRequestMember;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import maps.LookupMap;
import queries.BoundQueries;
import queries.SimpleQueries;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads voters from the Room database with their related changes attached, and maps the voter
 * enums to the strings stored in the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VoterDaoImpl implements VoterDao {
    public final RoomDatabase __db;
    public final kotlin.reflect.full.a_2 __statusConverter = new kotlin.reflect.full.a_2();
    public final com.facebook.appevents.ml.d_2 __listStringConverter = new com.facebook.appevents.ml.d_2();
    public final com.facebook.appevents.ml.d_2 __listIntConverter = new com.facebook.appevents.ml.d_2();
    public final androidx.room.g_2<Voter> __insertionAdapterOfVoter;
    public final androidx.room.g_2<VoterInsertObjectByRequestMember> __insertionAdapterOfVoterInsertObjectByRequestMember;
    public final androidx.room.f_2<VoterChanges> __adapterOfVoterChanges;

    @Override
    public kotlinx.coroutines.flow.Flow<List<VoterExt>> streamVotersByGroup(final long groupId) {
        // groupId is bound once, when the flow is created. Every later run of call() uses this
        // same value.
        androidx.room.w __query = BoundQueries.acquire(-820543592262607L, -820719685921743L, 1, 1, groupId);
        // The callable below is the body that runs for each result of the stream. Each run opens
        // its own cursor and builds a fresh list.
        return androidx.room.c_2.a(__db, false, new String[]{StringDecoder.decode(-820895779580879L), StringDecoder.decode(-820955909123023L)}, new Callable<List<com.quadatro.core.data.model.VoterExt>>() {
            @Override
            public List<com.quadatro.core.data.model.VoterExt> call() throws Exception {
                final Cursor __cursor = DBUtil.query(__db, __query, true, null);
                try {
                    // All column indexes are resolved once per call, before any row is read. A
                    // column absent from the result fails here instead of partway through the
                    // rows.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769480726080463L));
                    final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769493610982351L));
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769527970720719L));
                    final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769579510328271L));
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769618165033935L));
                    final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769652524772303L));
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769678294576079L));
                    final int _cursorIndexOfMidName = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769716949281743L));
                    final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769759898954703L));
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769807143594959L));
                    final int _cursorIndexOfHomeNumber = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769837208366031L));
                    final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769875863071695L));
                    final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769893042940879L));
                    final int _cursorIndexOfFirstNameRodch = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-769974647319503L));
                    final int _cursorIndexOfFirstNameDativ = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770060546665423L));
                    final int _cursorIndexOfLastNameRodch = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770090611436495L));
                    final int _cursorIndexOfLastNameDativ = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770146446011343L));
                    final int _cursorIndexOfMidNameRodch = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770185100717007L));
                    final int _cursorIndexOfMidNameDativ = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770215165488079L));
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770240935291855L));
                    final int _cursorIndexOfViber = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770262410128335L));
                    final int _cursorIndexOfViberSubscribe = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770305359801295L));
                    final int _cursorIndexOfWhatsapp = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770382669212623L));
                    final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770408439016399L));
                    final int _cursorIndexOfNationalityId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770434208820175L));
                    final int _cursorIndexOfBirthPlaceId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770477158493135L));
                    final int _cursorIndexOfRegistryLatitude = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770524403133391L));
                    final int _cursorIndexOfRegistryLongitude = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770666137054159L));
                    final int _cursorIndexOfVotingMode = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770764921301967L));
                    final int _cursorIndexOfVotingUIK = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770812165942223L));
                    final int _cursorIndexOfVotingModeLinkedToId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770859410582479L));
                    final int _cursorIndexOfVotingModeHasNotLinkedByChange = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770910950190031L));
                    final int _cursorIndexOfInformation = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770936719993807L));
                    final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-770975374699471L));
                    final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771022619339727L));
                    final int _cursorIndexOfExternalOrigin = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771078453914575L));
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771138583456719L));
                    final int _cursorIndexOfDeletedTimestamp = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771181533129679L));
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771203007966159L));
                    final int _cursorIndexOfSecondNames = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771233072737231L));
                    final int _cursorIndexOfCems = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771293202279375L));
                    final int _cursorIndexOfRegions = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771344741886927L));
                    final int _cursorIndexOfVotingDate = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771409166396367L));
                    final int _cursorIndexOfFamilyId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771516540578767L));
                    final int _cursorIndexOfFamilymemberId = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771559490251727L));
                    final int _cursorIndexOfIsFamilyHead = CursorUtil.getColumnIndexOrThrow(__cursor, StringDecoder.decode(-771615324826575L));
                    // Collect the keys first so the related changes can be loaded in one pass.
                    final LookupMap<String, VoterChanges> _collectionChanges = new LookupMap<String, VoterChanges>();
                    // First pass: only the vote id of each row is read here. Every row adds its
                    // key, so rows sharing a vote id end up as one entry in the map.
                    while (__cursor.moveToNext()) {
                        _collectionChanges.put(__cursor.getString(_cursorIndexOfVoteId),null);
                    }
                    // Rewinds to before the first row so the second loop starts again at row 0.
                    // Without it the second while loop would find no more rows and the method
                    // would return an empty list.
                    __cursor.moveToPosition(-1);
                    // Must run between the two passes. The lookups in the second pass read from
                    // this map, so it has to be filled before any row is turned into a VoterExt.
                    loadVoterChanges(_collectionChanges);
                    // The capacity is the row count. An empty cursor gives an empty list, never
                    // null.
                    final List<com.quadatro.core.data.model.VoterExt> _result = new ArrayList<com.quadatro.core.data.model.VoterExt>(__cursor.getCount());
                    while (__cursor.moveToNext()) {
                        final Voter _item;
                        // The Voter is null only when every column of the row is null. A single
                        // non-null column, even an unrelated one, is enough to build a full Voter
                        // from the row.
                        if (__cursor.isNull(_cursorIndexOfId) && __cursor.isNull(_cursorIndexOfVoteId) && __cursor.isNull(_cursorIndexOfCategoryId) && __cursor.isNull(_cursorIndexOfActivity) && __cursor.isNull(_cursorIndexOfFirstName) && __cursor.isNull(_cursorIndexOfSex) && __cursor.isNull(_cursorIndexOfLastName) && __cursor.isNull(_cursorIndexOfMidName) && __cursor.isNull(_cursorIndexOfBirthDate) && __cursor.isNull(_cursorIndexOfAddress) && __cursor.isNull(_cursorIndexOfHomeNumber) && __cursor.isNull(_cursorIndexOfDocumentType) && __cursor.isNull(_cursorIndexOfDocumentNumber) && __cursor.isNull(_cursorIndexOfFirstNameRodch) && __cursor.isNull(_cursorIndexOfFirstNameDativ) && __cursor.isNull(_cursorIndexOfLastNameRodch) && __cursor.isNull(_cursorIndexOfLastNameDativ) && __cursor.isNull(_cursorIndexOfMidNameRodch) && __cursor.isNull(_cursorIndexOfMidNameDativ) && __cursor.isNull(_cursorIndexOfEmail) && __cursor.isNull(_cursorIndexOfViber) && __cursor.isNull(_cursorIndexOfViberSubscribe) && __cursor.isNull(_cursorIndexOfWhatsapp) && __cursor.isNull(_cursorIndexOfFacebook) && __cursor.isNull(_cursorIndexOfNationalityId) && __cursor.isNull(_cursorIndexOfBirthPlaceId) && __cursor.isNull(_cursorIndexOfRegistryLatitude) && __cursor.isNull(_cursorIndexOfRegistryLongitude) && __cursor.isNull(_cursorIndexOfVotingMode) && __cursor.isNull(_cursorIndexOfVotingUIK) && __cursor.isNull(_cursorIndexOfVotingModeLinkedToId) && __cursor.isNull(_cursorIndexOfVotingModeHasNotLinkedByChange) && __cursor.isNull(_cursorIndexOfInformation) && __cursor.isNull(_cursorIndexOfQuestionnaireId) && __cursor.isNull(_cursorIndexOfExternalId) && __cursor.isNull(_cursorIndexOfExternalOrigin) && __cursor.isNull(_cursorIndexOfDeleted) && __cursor.isNull(_cursorIndexOfDeletedTimestamp) && __cursor.isNull(_cursorIndexOfStatus) && __cursor.isNull(_cursorIndexOfSecondNames) && __cursor.isNull(_cursorIndexOfCems) && __cursor.isNull(_cursorIndexOfRegions) && __cursor.isNull(_cursorIndexOfVotingDate) && __cursor.isNull(_cursorIndexOfFamilyId) && __cursor.isNull(_cursorIndexOfFamilymemberId) && __cursor.isNull(_cursorIndexOfIsFamilyHead)) {
                            _item = null;
                        } else {
                            final long _tmpId;
                            // Unlike most other columns, the id is read with no null check.
                            _tmpId = __cursor.getLong(_cursorIndexOfId);
                            final String _tmpVoteId;
                            if (__cursor.isNull(_cursorIndexOfVoteId)) {
                                _tmpVoteId = null;
                            } else {
                                _tmpVoteId = __cursor.getString(_cursorIndexOfVoteId);
                            }
                            final Long _tmpCategoryId;
                            if (__cursor.isNull(_cursorIndexOfCategoryId)) {
                                _tmpCategoryId = null;
                            } else {
                                _tmpCategoryId = __cursor.getLong(_cursorIndexOfCategoryId);
                            }
                            final Voter.VoterActivity _tmpActivity;
                            final String _tmpActivityString;
                            // The activity string is read with no null check and handed straight
                            // to __VoterActivity_stringToEnum.
                            _tmpActivityString = __cursor.getString(_cursorIndexOfActivity);
                            _tmpActivity = __VoterActivity_stringToEnum(_tmpActivityString);
                            final String _tmpFirstName;
                            if (__cursor.isNull(_cursorIndexOfFirstName)) {
                                _tmpFirstName = null;
                            } else {
                                _tmpFirstName = __cursor.getString(_cursorIndexOfFirstName);
                            }
                            final Integer _tmpSex;
                            if (__cursor.isNull(_cursorIndexOfSex)) {
                                _tmpSex = null;
                            } else {
                                _tmpSex = __cursor.getInt(_cursorIndexOfSex);
                            }
                            final String _tmpLastName;
                            if (__cursor.isNull(_cursorIndexOfLastName)) {
                                _tmpLastName = null;
                            } else {
                                _tmpLastName = __cursor.getString(_cursorIndexOfLastName);
                            }
                            final String _tmpMidName;
                            if (__cursor.isNull(_cursorIndexOfMidName)) {
                                _tmpMidName = null;
                            } else {
                                _tmpMidName = __cursor.getString(_cursorIndexOfMidName);
                            }
                            final String _tmpBirthDate;
                            if (__cursor.isNull(_cursorIndexOfBirthDate)) {
                                _tmpBirthDate = null;
                            } else {
                                _tmpBirthDate = __cursor.getString(_cursorIndexOfBirthDate);
                            }
                            final String _tmpAddress;
                            if (__cursor.isNull(_cursorIndexOfAddress)) {
                                _tmpAddress = null;
                            } else {
                                _tmpAddress = __cursor.getString(_cursorIndexOfAddress);
                            }
                            final String _tmpHomeNumber;
                            if (__cursor.isNull(_cursorIndexOfHomeNumber)) {
                                _tmpHomeNumber = null;
                            } else {
                                _tmpHomeNumber = __cursor.getString(_cursorIndexOfHomeNumber);
                            }
                            final Integer _tmpDocumentType;
                            if (__cursor.isNull(_cursorIndexOfDocumentType)) {
                                _tmpDocumentType = null;
                            } else {
                                _tmpDocumentType = __cursor.getInt(_cursorIndexOfDocumentType);
                            }
                            final String _tmpDocumentNumber;
                            if (__cursor.isNull(_cursorIndexOfDocumentNumber)) {
                                _tmpDocumentNumber = null;
                            } else {
                                _tmpDocumentNumber = __cursor.getString(_cursorIndexOfDocumentNumber);
                            }
                            final String _tmpFirstNameRodch;
                            if (__cursor.isNull(_cursorIndexOfFirstNameRodch)) {
                                _tmpFirstNameRodch = null;
                            } else {
                                _tmpFirstNameRodch = __cursor.getString(_cursorIndexOfFirstNameRodch);
                            }
                            final String _tmpFirstNameDativ;
                            if (__cursor.isNull(_cursorIndexOfFirstNameDativ)) {
                                _tmpFirstNameDativ = null;
                            } else {
                                _tmpFirstNameDativ = __cursor.getString(_cursorIndexOfFirstNameDativ);
                            }
                            final String _tmpLastNameRodch;
                            if (__cursor.isNull(_cursorIndexOfLastNameRodch)) {
                                _tmpLastNameRodch = null;
                            } else {
                                _tmpLastNameRodch = __cursor.getString(_cursorIndexOfLastNameRodch);
                            }
                            final String _tmpLastNameDativ;
                            if (__cursor.isNull(_cursorIndexOfLastNameDativ)) {
                                _tmpLastNameDativ = null;
                            } else {
                                _tmpLastNameDativ = __cursor.getString(_cursorIndexOfLastNameDativ);
                            }
                            final String _tmpMidNameRodch;
                            if (__cursor.isNull(_cursorIndexOfMidNameRodch)) {
                                _tmpMidNameRodch = null;
                            } else {
                                _tmpMidNameRodch = __cursor.getString(_cursorIndexOfMidNameRodch);
                            }
                            final String _tmpMidNameDativ;
                            if (__cursor.isNull(_cursorIndexOfMidNameDativ)) {
                                _tmpMidNameDativ = null;
                            } else {
                                _tmpMidNameDativ = __cursor.getString(_cursorIndexOfMidNameDativ);
                            }
                            final String _tmpEmail;
                            if (__cursor.isNull(_cursorIndexOfEmail)) {
                                _tmpEmail = null;
                            } else {
                                _tmpEmail = __cursor.getString(_cursorIndexOfEmail);
                            }
                            final String _tmpViber;
                            if (__cursor.isNull(_cursorIndexOfViber)) {
                                _tmpViber = null;
                            } else {
                                _tmpViber = __cursor.getString(_cursorIndexOfViber);
                            }
                            final String _tmpViberSubscribe;
                            if (__cursor.isNull(_cursorIndexOfViberSubscribe)) {
                                _tmpViberSubscribe = null;
                            } else {
                                _tmpViberSubscribe = __cursor.getString(_cursorIndexOfViberSubscribe);
                            }
                            final String _tmpWhatsapp;
                            if (__cursor.isNull(_cursorIndexOfWhatsapp)) {
                                _tmpWhatsapp = null;
                            } else {
                                _tmpWhatsapp = __cursor.getString(_cursorIndexOfWhatsapp);
                            }
                            final String _tmpFacebook;
                            if (__cursor.isNull(_cursorIndexOfFacebook)) {
                                _tmpFacebook = null;
                            } else {
                                _tmpFacebook = __cursor.getString(_cursorIndexOfFacebook);
                            }
                            final Integer _tmpNationalityId;
                            if (__cursor.isNull(_cursorIndexOfNationalityId)) {
                                _tmpNationalityId = null;
                            } else {
                                _tmpNationalityId = __cursor.getInt(_cursorIndexOfNationalityId);
                            }
                            final Long _tmpBirthPlaceId;
                            if (__cursor.isNull(_cursorIndexOfBirthPlaceId)) {
                                _tmpBirthPlaceId = null;
                            } else {
                                _tmpBirthPlaceId = __cursor.getLong(_cursorIndexOfBirthPlaceId);
                            }
                            final Float _tmpRegistryLatitude;
                            if (__cursor.isNull(_cursorIndexOfRegistryLatitude)) {
                                _tmpRegistryLatitude = null;
                            } else {
                                _tmpRegistryLatitude = __cursor.getFloat(_cursorIndexOfRegistryLatitude);
                            }
                            final Float _tmpRegistryLongitude;
                            if (__cursor.isNull(_cursorIndexOfRegistryLongitude)) {
                                _tmpRegistryLongitude = null;
                            } else {
                                _tmpRegistryLongitude = __cursor.getFloat(_cursorIndexOfRegistryLongitude);
                            }
                            final Voter.VotingMode _tmpVotingMode;
                            final String _tmpVotingModeString;
                            // The voting mode is read the same way, with no null check, before
                            // __VotingMode_stringToEnum converts it.
                            _tmpVotingModeString = __cursor.getString(_cursorIndexOfVotingMode);
                            _tmpVotingMode = __VotingMode_stringToEnum(_tmpVotingModeString);
                            final Long _tmpVotingUIK;
                            if (__cursor.isNull(_cursorIndexOfVotingUIK)) {
                                _tmpVotingUIK = null;
                            } else {
                                _tmpVotingUIK = __cursor.getLong(_cursorIndexOfVotingUIK);
                            }
                            final Long _tmpVotingModeLinkedToId;
                            if (__cursor.isNull(_cursorIndexOfVotingModeLinkedToId)) {
                                _tmpVotingModeLinkedToId = null;
                            } else {
                                _tmpVotingModeLinkedToId = __cursor.getLong(_cursorIndexOfVotingModeLinkedToId);
                            }
                            final Integer _tmpVotingModeHasNotLinkedByChange;
                            if (__cursor.isNull(_cursorIndexOfVotingModeHasNotLinkedByChange)) {
                                _tmpVotingModeHasNotLinkedByChange = null;
                            } else {
                                _tmpVotingModeHasNotLinkedByChange = __cursor.getInt(_cursorIndexOfVotingModeHasNotLinkedByChange);
                            }
                            final Boolean _tmpVotingModeHasNotLinkedByChangeFlag;
                            // This is a three-state flag. A null column stays null, 0 becomes
                            // false and any other value becomes true, so 1 and 2 both read as
                            // true.
                            if (_tmpVotingModeHasNotLinkedByChange == null) {
                                _tmpVotingModeHasNotLinkedByChangeFlag = null;
                            } else {
                                _tmpVotingModeHasNotLinkedByChangeFlag = _tmpVotingModeHasNotLinkedByChange != 0;
                            }
                            final String _tmpInformation;
                            if (__cursor.isNull(_cursorIndexOfInformation)) {
                                _tmpInformation = null;
                            } else {
                                _tmpInformation = __cursor.getString(_cursorIndexOfInformation);
                            }
                            final Long _tmpQuestionnaireId;
                            if (__cursor.isNull(_cursorIndexOfQuestionnaireId)) {
                                _tmpQuestionnaireId = null;
                            } else {
                                _tmpQuestionnaireId = __cursor.getLong(_cursorIndexOfQuestionnaireId);
                            }
                            final String _tmpExternalId;
                            if (__cursor.isNull(_cursorIndexOfExternalId)) {
                                _tmpExternalId = null;
                            } else {
                                _tmpExternalId = __cursor.getString(_cursorIndexOfExternalId);
                            }
                            final String _tmpExternalOrigin;
                            if (__cursor.isNull(_cursorIndexOfExternalOrigin)) {
                                _tmpExternalOrigin = null;
                            } else {
                                _tmpExternalOrigin = __cursor.getString(_cursorIndexOfExternalOrigin);
                            }
                            final boolean _tmpDeleted;
                            final int _tmpDeletedInt;
                            // The deleted flag is a primitive. A stored 0 is false and any
                            // non-zero value, for example 5, is true.
                            _tmpDeletedInt = __cursor.getInt(_cursorIndexOfDeleted);
                            _tmpDeleted = _tmpDeletedInt != 0;
                            final long _tmpDeletedTimestamp;
                            // The deleted timestamp is read as a primitive long with no null
                            // check.
                            _tmpDeletedTimestamp = __cursor.getLong(_cursorIndexOfDeletedTimestamp);
                            final Voter.VoterStatus _tmpStatus;
                            final String _tmpStatusString;
                            if (__cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatusString = null;
                            } else {
                                _tmpStatusString = __cursor.getString(_cursorIndexOfStatus);
                            }
                            // The status string can be null here, and it goes to the converter
                            // either way.
                            _tmpStatus = __statusConverter.O(_tmpStatusString);
                            final String _tmpSecondNames;
                            if (__cursor.isNull(_cursorIndexOfSecondNames)) {
                                _tmpSecondNames = null;
                            } else {
                                _tmpSecondNames = __cursor.getString(_cursorIndexOfSecondNames);
                            }
                            final List<String> _tmpCems;
                            final String _tmpCemsString;
                            if (__cursor.isNull(_cursorIndexOfCems)) {
                                _tmpCemsString = null;
                            } else {
                                _tmpCemsString = __cursor.getString(_cursorIndexOfCems);
                            }
                            // A null cems column passes null to the converter, and the converter
                            // decides the resulting list.
                            _tmpCems = __listStringConverter.F(_tmpCemsString);
                            final List _tmpRegions;
                            final String _tmpRegionsString;
                            if (__cursor.isNull(_cursorIndexOfRegions)) {
                                _tmpRegionsString = null;
                            } else {
                                _tmpRegionsString = __cursor.getString(_cursorIndexOfRegions);
                            }
                            // The regions column goes through the same string-list converter as
                            // cems.
                            _tmpRegions = __listStringConverter.F(_tmpRegionsString);
                            final String _tmpVotingDate;
                            if (__cursor.isNull(_cursorIndexOfVotingDate)) {
                                _tmpVotingDate = null;
                            } else {
                                _tmpVotingDate = __cursor.getString(_cursorIndexOfVotingDate);
                            }
                            final Long _tmpFamilyId;
                            if (__cursor.isNull(_cursorIndexOfFamilyId)) {
                                _tmpFamilyId = null;
                            } else {
                                _tmpFamilyId = __cursor.getLong(_cursorIndexOfFamilyId);
                            }
                            final String _tmpFamilymemberId;
                            if (__cursor.isNull(_cursorIndexOfFamilymemberId)) {
                                _tmpFamilymemberId = null;
                            } else {
                                _tmpFamilymemberId = __cursor.getString(_cursorIndexOfFamilymemberId);
                            }
                            final Integer _tmpIsFamilyHead;
                            if (__cursor.isNull(_cursorIndexOfIsFamilyHead)) {
                                _tmpIsFamilyHead = null;
                            } else {
                                _tmpIsFamilyHead = __cursor.getInt(_cursorIndexOfIsFamilyHead);
                            }
                            final Boolean _tmpIsFamilyHeadFlag;
                            // Same three-state mapping as the voting mode flag: null stays null, 0
                            // is false, anything else is true.
                            if (_tmpIsFamilyHead == null) {
                                _tmpIsFamilyHeadFlag = null;
                            } else {
                                _tmpIsFamilyHeadFlag = _tmpIsFamilyHead != 0;
                            }
                            // The arguments follow the order of the Voter constructor. Adding or
                            // reordering a column means changing this call in step with the
                            // constructor.
                            _item = new Voter(_tmpId,_tmpVoteId,_tmpCategoryId,_tmpActivity,_tmpFirstName,_tmpSex,_tmpLastName,_tmpMidName,_tmpBirthDate,_tmpAddress,_tmpHomeNumber,_tmpDocumentType,_tmpDocumentNumber,_tmpFirstNameRodch,_tmpFirstNameDativ,_tmpLastNameRodch,_tmpLastNameDativ,_tmpMidNameRodch,_tmpMidNameDativ,_tmpEmail,_tmpViber,_tmpViberSubscribe,_tmpWhatsapp,_tmpFacebook,_tmpNationalityId,_tmpBirthPlaceId,_tmpRegistryLatitude,_tmpRegistryLongitude,_tmpVotingMode,_tmpVotingUIK,_tmpVotingModeLinkedToId,_tmpVotingModeHasNotLinkedByChangeFlag,_tmpInformation,_tmpQuestionnaireId,_tmpExternalId,_tmpExternalOrigin,_tmpDeleted,_tmpDeletedTimestamp,_tmpStatus,_tmpSecondNames,_tmpCems,_tmpRegions,_tmpVotingDate,_tmpFamilyId,_tmpFamilymemberId,_tmpIsFamilyHeadFlag);
                        }
                        final com.quadatro.core.data.model.surveySubjects.VoterChanges _tmpChanges;
                        // The lookup runs even when _item is null, keyed by whatever the vote id
                        // column holds. Rows with the same vote id get whatever the map holds for
                        // that id.
                        _tmpChanges = _collectionChanges.get(__cursor.getString(_cursorIndexOfVoteId));
                        final com.quadatro.core.data.model.VoterExt _item_1;
                        // One VoterExt is added for every row, including rows whose Voter is null.
                        // The result always has exactly as many entries as the cursor has rows.
                        _item_1 = new com.quadatro.core.data.model.VoterExt();
                        _item_1.voter = _item;
                        _item_1.setChanges(_tmpChanges);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path out of the block, including when a column
                    // lookup or a conversion throws.
                    __cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The bound query is released only here, not at the end of call(). call() can
                // therefore run again against the same query, and release happens whenever the
                // callable is garbage collected.
                __query.j();
            }
        });
    }

    @Override
    public DataSource.b_2<Integer, VoterExt> getVoterPagingSource() {
        // The paging query is acquired once per call of getVoterPagingSource and is shared by
        // every source the factory creates.
        final androidx.room.w __sql = SimpleQueries.acquire(-779775762688975L, -779861662034895L, 0);
        return new DataSource.b_2<Integer, VoterExt>() {
            @Override
            public DataSource a() {
                // Each call of a() creates a new paging source over the same query.
                return new VoterExtPagingSource(this, __db, __sql, true, true, StringDecoder.decode(-734261994253263L), StringDecoder.decode(-734322123795407L));
            }
        };
    }

    // Maps the activity to the string stored in the database.
    public static String __VoterActivity_enumToString(VoterDaoImpl dao, final Voter.VoterActivity _enumVal) {
        // A null activity is stored as null, not as the UNDEFINED string.
        if (_enumVal == null) {
            return null;
        } else {
            switch (_enumVal) {
                // These strings are what the database holds. Rows already written with them are
                // read back through __VoterActivity_stringToEnum, so a string changed here no
                // longer matches rows stored earlier.
                case UNDEFINED:
                    return StringDecoder.decode(-822596586630095L);
                case WILL_VOTE:
                    return StringDecoder.decode(-822639536303055L);
                case WONT_VOTE:
                    return StringDecoder.decode(-822682485976015L);
                case HAVE_NOT_DECIDED:
                    return StringDecoder.decode(-822725435648975L);
                case LIKELY_TO_VOTE:
                    return StringDecoder.decode(-822798450093007L);
                case LIKELY_NOT_TO_VOTE:
                    return StringDecoder.decode(-822862874602447L);
                case DID_NOT_SAY:
                    return StringDecoder.decode(-822944478981071L);
                default:
                    // Reached only by an activity constant that has no case above. Adding a
                    // constant to the enum without a case here makes writing it throw.
                    throw new IllegalArgumentException(StringDecoder.decode(-822996018588623L) + _enumVal);
            }
        }
    }

    // Maps the voting mode to the string stored in the database.
    public static String __VotingMode_enumToString(VoterDaoImpl dao, final Voter.VotingMode _enumVal) {
        // A null voting mode is stored as null, not as the UNDEFINED string.
        if (_enumVal == null) {
            return null;
        } else {
            switch (_enumVal) {
                // Rows already stored with these strings are read back through
                // __VotingMode_stringToEnum, so these strings must stay stable.
                case UNDEFINED:
                    return StringDecoder.decode(-823215061920719L);
                case VOTES_AT_HOME:
                    return StringDecoder.decode(-823258011593679L);
                case PARTICIPATES_IN_REMOTE_VOTING:
                    return StringDecoder.decode(-823318141135823L);
                case MOBILE_VOTER:
                    return StringDecoder.decode(-823446990154703L);
                case VOTES_AT_UIK:
                    return StringDecoder.decode(-823502824729551L);
                case HAVE_NOT_DECIDED:
                    return StringDecoder.decode(-823558659304399L);
                case DID_NOT_SAY:
                    return StringDecoder.decode(-823631673748431L);
                default:
                    // Reached only by a voting mode constant that has no case above. Writing such
                    // a value throws instead of storing an unknown string.
                    throw new IllegalArgumentException(StringDecoder.decode(-823683213355983L) + _enumVal);
            }
        }
    }
}
