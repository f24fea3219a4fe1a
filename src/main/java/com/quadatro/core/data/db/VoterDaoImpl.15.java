package com.quadatro.core.data.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.collection.ArrayMap;
import com.quadatro.core.data.model.VoterExtInv;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;
import com.quadatro.core.data.model.surveySubjects.VoterPoll;
import app.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for invited voters and voter polls. Every query column is mapped by hand, so
 * the column order in the query and in the VoterChanges constructor must stay in step.
 */
public final class VoterDaoImpl implements VoterDao {
    public final RoomDatabase __db;

    /**
     * Turns the nullable text in the DateOfBirth column into a Voter.VoterStatus. A null column is
     * passed through to it unchanged.
     */
    public final kotlin.reflect.full.a_2 __voterStatusConverter = new kotlin.reflect.full.a_2();
    /**
     * Shared by the PrimaryList and SecondaryList columns, so both lists must be stored in the
     * same text format.
     */
    public final com.facebook.appevents.ml.d_2 __arrayListConverter = new com.facebook.appevents.ml.d_2();
    /**
     * Applied only to the Mask column, after the VoterChanges object has been built.
     */
    public final com.facebook.appevents.ml.d_2 __changesConverter = new com.facebook.appevents.ml.d_2();
    /**
     * Used by addVoterPoll. The value it returns is handed straight back to the caller.
     */
    public final androidx.room.g_2<VoterPoll> __insertionAdapterOfVoterPoll;
    public final androidx.room.f_2<VoterChanges> __voterChangesAdapter;

    /**
     * Builds one VoterExtInv per result row. The voter is attached by matching the VoterId column
     * against what loadVoters leaves in the key map. The changes are null when every mapped column
     * in the row is null.
     */
    @Override
    public List<VoterExtInv> getInvitedVoters() {
        final androidx.room.w _statement = AppUtils.createQuery(-788546085907407L, -788666344991695L, 0);
        // addVoterPoll makes the same three calls in the same order before its try block, so the
        // two methods open work on the database the same way.
        __db.b();
        __db.a();
        __db.k();
        try {
            final int _cursorIndexOfSurveyKey;
            final int _cursorIndexOfVoterId;
            final int _cursorIndexOfState;
            final int _cursorIndexOfActivity;
            final int _cursorIndexOfHeadVoter;
            final int _cursorIndexOfCodeId;
            final int _cursorIndexOfBirthYear;
            final int _cursorIndexOfComment;
            final int _cursorIndexOfEmail;
            final int _cursorIndexOfFamilyName;
            final int _cursorIndexOfForeName;
            final int _cursorIndexOfHouseNum;
            final int _cursorIndexOfMobilePhone;
            final int _cursorIndexOfPassportNum;
            final int _cursorIndexOfSex;
            final int _cursorIndexOfStreet1;
            final int _cursorIndexOfStreet2;
            final int _cursorIndexOfWardNum;
            final int _cursorIndexOfProxyQuota;
            final int _cursorIndexOfAge;
            final int _cursorIndexOfLat;
            final int _cursorIndexOfLon;
            final int _cursorIndexOfDefMode;
            final int _cursorIndexOfNationalIdNum;
            final int _cursorIndexOfTel;
            final int _cursorIndexOfArea;
            final int _cursorIndexOfLastSeenLat;
            final int _cursorIndexOfLastSeenLon;
            final int _cursorIndexOfDistrict;
            final int _cursorIndexOfZipCode;
            final int _cursorIndexOfLinkedVoterIds;
            final int _cursorIndexOfHint;
            final int _cursorIndexOfDaysTime;
            final int _cursorIndexOfTmModified;
            final int _cursorIndexOfModifierId;
            final int _cursorIndexOfId;
            final int _cursorIndexOfVoterKey;
            final int _cursorIndexOfNationalId;
            final int _cursorIndexOfDateOfBirth;
            final int _cursorIndexOfChangesMask;
            final int _cursorIndexOfPrimaryList;
            final int _cursorIndexOfSecondaryList;
            final int _cursorIndexOfNote;
            final int _cursorIndexOfAddress;
            final int _cursorIndexOfExtraInfo;
            final int _cursorIndexOfLinkedVoterKeys;
            final int _cursorIndexOfMask;
            // The cursor is opened inside the outer try, so __db.l() still runs if opening it
            // throws.
            final Cursor _cursor = roomutil.QueryUtil.query(__db, _statement, true, null);
            try {
                // Each index must name a column in the query's result. A renamed column has to
                // change both here and in the query text.
                _cursorIndexOfSurveyKey = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-788786604075983L));
                _cursorIndexOfVoterId = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-788799488977871L));
                _cursorIndexOfState = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-788833848716239L));
                _cursorIndexOfActivity = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-788885388323791L));
                _cursorIndexOfHeadVoter = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-788924043029455L));
                _cursorIndexOfCodeId = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-788958402767823L));
                _cursorIndexOfBirthYear = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-788984172571599L));
                _cursorIndexOfComment = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789022827277263L));
                _cursorIndexOfEmail = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789065776950223L));
                _cursorIndexOfFamilyName = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789113021590479L));
                _cursorIndexOfForeName = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789143086361551L));
                _cursorIndexOfHouseNum = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789181741067215L));
                _cursorIndexOfMobilePhone = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789198920936399L));
                _cursorIndexOfPassportNum = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789280525315023L));
                _cursorIndexOfSex = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789366424660943L));
                _cursorIndexOfStreet1 = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789396489432015L));
                _cursorIndexOfStreet2 = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789452324006863L));
                _cursorIndexOfWardNum = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789490978712527L));
                _cursorIndexOfProxyQuota = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789521043483599L));
                _cursorIndexOfAge = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789546813287375L));
                _cursorIndexOfLat = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789568288123855L));
                _cursorIndexOfLon = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789611237796815L));
                _cursorIndexOfDefMode = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789688547208143L));
                _cursorIndexOfNationalIdNum = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789714317011919L));
                _cursorIndexOfTel = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789740086815695L));
                _cursorIndexOfArea = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789783036488655L));
                _cursorIndexOfLastSeenLat = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789830281128911L));
                _cursorIndexOfLastSeenLon = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-789972015049679L));
                _cursorIndexOfDistrict = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-790070799297487L));
                _cursorIndexOfZipCode = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-790118043937743L));
                _cursorIndexOfLinkedVoterIds = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-790165288577999L));
                _cursorIndexOfHint = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-790216828185551L));
                _cursorIndexOfDaysTime = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-790242597989327L));
                _cursorIndexOfTmModified = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-790281252694991L));
                _cursorIndexOfModifierId = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-790328497335247L));
                _cursorIndexOfId = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-790384331910095L));
                _cursorIndexOfVoterKey = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-790444461452239L));
                _cursorIndexOfNationalId = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-790487411125199L));
                _cursorIndexOfDateOfBirth = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-790508885961679L));
                _cursorIndexOfChangesMask = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-790538950732751L));
                _cursorIndexOfPrimaryList = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-790599080274895L));
                _cursorIndexOfSecondaryList = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-790650619882447L));
                _cursorIndexOfNote = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-790715044391887L));
                _cursorIndexOfAddress = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-790822418574287L));
                _cursorIndexOfExtraInfo = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-790865368247247L));
                _cursorIndexOfLinkedVoterKeys = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-790921202822095L));
                _cursorIndexOfMask = roomutil.ColumnUtil.columnIndex(_cursor, strings.StringDecoder.decode(-790968447462351L));
                // Collect all voter keys first so the related voters are loaded in one batch.
                final ArrayMap<String, Voter> _collectionVoterKey = new ArrayMap<String, Voter>();
                // First pass over the rows. Duplicate voter ids collapse into one map entry, so
                // rows that share an id are looked up under the same key later.
                while (_cursor.moveToNext()) {
                    final String _key;
                    _key = _cursor.getString(_cursorIndexOfVoterId);
                    // The value starts as null. Only loadVoters puts anything under the key.
                    _collectionVoterKey.put(_key, null);
                }
                // Rewinds to before the first row. Without this the second loop's moveToNext would
                // find no rows, and the result would always be empty.
                _cursor.moveToPosition(-1);
                // This has to run between the two passes. It needs every key from the first pass,
                // and the second pass reads the voters back out of the same map.
                loadVoters(_collectionVoterKey);
                // The list is sized to the row count because every row adds exactly one item,
                // including rows whose changes are null.
                final int _resultCount = _cursor.getCount();
                final List<VoterExtInv> _result = new ArrayList<VoterExtInv>(_resultCount);
                // Second pass: each row is mapped into a VoterExtInv in cursor order.
                while (_cursor.moveToNext()) {
                    final VoterExtInv _item;
                    final VoterChanges _tmpVoterChanges;
                    final long _tmpSurveyKey;
                    // The embedded changes are absent when every one of their columns is null.
                    if (_cursor.isNull(_cursorIndexOfSurveyKey) && _cursor.isNull(_cursorIndexOfVoterId) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfHeadVoter) && _cursor.isNull(_cursorIndexOfCodeId) && _cursor.isNull(_cursorIndexOfBirthYear) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfFamilyName) && _cursor.isNull(_cursorIndexOfForeName) && _cursor.isNull(_cursorIndexOfHouseNum) && _cursor.isNull(_cursorIndexOfMobilePhone) && _cursor.isNull(_cursorIndexOfPassportNum) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfStreet1) && _cursor.isNull(_cursorIndexOfStreet2) && _cursor.isNull(_cursorIndexOfWardNum) && _cursor.isNull(_cursorIndexOfProxyQuota) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfDefMode) && _cursor.isNull(_cursorIndexOfNationalIdNum) && _cursor.isNull(_cursorIndexOfTel) && _cursor.isNull(_cursorIndexOfArea) && _cursor.isNull(_cursorIndexOfLastSeenLat) && _cursor.isNull(_cursorIndexOfLastSeenLon) && _cursor.isNull(_cursorIndexOfDistrict) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfLinkedVoterIds) && _cursor.isNull(_cursorIndexOfHint) && _cursor.isNull(_cursorIndexOfDaysTime) && _cursor.isNull(_cursorIndexOfTmModified) && _cursor.isNull(_cursorIndexOfModifierId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVoterKey) && _cursor.isNull(_cursorIndexOfNationalId) && _cursor.isNull(_cursorIndexOfDateOfBirth) && _cursor.isNull(_cursorIndexOfChangesMask) && _cursor.isNull(_cursorIndexOfPrimaryList) && _cursor.isNull(_cursorIndexOfSecondaryList) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfExtraInfo) && _cursor.isNull(_cursorIndexOfLinkedVoterKeys) && _cursor.isNull(_cursorIndexOfMask)) {
                        _tmpVoterChanges = null;
                    } else {
                        // Once any column is non-null, SurveyKey, Activity, District, VoterKey and
                        // NationalId are read with no null check. Every other column keeps null as
                        // null.
                        _tmpSurveyKey = _cursor.getLong(_cursorIndexOfSurveyKey);
                        final String _tmpVoterId;
                        if (_cursor.isNull(_cursorIndexOfVoterId)) {
                            _tmpVoterId = null;
                        } else {
                            _tmpVoterId = _cursor.getString(_cursorIndexOfVoterId);
                        }
                        final Long _tmpState;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmpState = null;
                        } else {
                            _tmpState = _cursor.getLong(_cursorIndexOfState);
                        }
                        final Voter.VoterActivity _tmpActivity;
                        final String _tmp_1;
                        // The raw text goes to toVoterActivity as read, with no isNull guard
                        // before it.
                        _tmp_1 = _cursor.getString(_cursorIndexOfActivity);
                        _tmpActivity = toVoterActivity(_tmp_1);
                        final String _tmpHeadVoter;
                        if (_cursor.isNull(_cursorIndexOfHeadVoter)) {
                            _tmpHeadVoter = null;
                        } else {
                            _tmpHeadVoter = _cursor.getString(_cursorIndexOfHeadVoter);
                        }
                        final Integer _tmpCodeId;
                        if (_cursor.isNull(_cursorIndexOfCodeId)) {
                            _tmpCodeId = null;
                        } else {
                            _tmpCodeId = _cursor.getInt(_cursorIndexOfCodeId);
                        }
                        final String _tmpBirthYear;
                        if (_cursor.isNull(_cursorIndexOfBirthYear)) {
                            _tmpBirthYear = null;
                        } else {
                            _tmpBirthYear = _cursor.getString(_cursorIndexOfBirthYear);
                        }
                        final String _tmpComment;
                        if (_cursor.isNull(_cursorIndexOfComment)) {
                            _tmpComment = null;
                        } else {
                            _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final String _tmpFamilyName;
                        if (_cursor.isNull(_cursorIndexOfFamilyName)) {
                            _tmpFamilyName = null;
                        } else {
                            _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
                        }
                        final String _tmpForeName;
                        if (_cursor.isNull(_cursorIndexOfForeName)) {
                            _tmpForeName = null;
                        } else {
                            _tmpForeName = _cursor.getString(_cursorIndexOfForeName);
                        }
                        final Integer _tmpHouseNum;
                        if (_cursor.isNull(_cursorIndexOfHouseNum)) {
                            _tmpHouseNum = null;
                        } else {
                            _tmpHouseNum = _cursor.getInt(_cursorIndexOfHouseNum);
                        }
                        final String _tmpMobilePhone;
                        if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
                            _tmpMobilePhone = null;
                        } else {
                            _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
                        }
                        final String _tmpPassportNum;
                        if (_cursor.isNull(_cursorIndexOfPassportNum)) {
                            _tmpPassportNum = null;
                        } else {
                            _tmpPassportNum = _cursor.getString(_cursorIndexOfPassportNum);
                        }
                        final String _tmpSex;
                        if (_cursor.isNull(_cursorIndexOfSex)) {
                            _tmpSex = null;
                        } else {
                            _tmpSex = _cursor.getString(_cursorIndexOfSex);
                        }
                        final String _tmpStreet1;
                        if (_cursor.isNull(_cursorIndexOfStreet1)) {
                            _tmpStreet1 = null;
                        } else {
                            _tmpStreet1 = _cursor.getString(_cursorIndexOfStreet1);
                        }
                        final String _tmpStreet2;
                        if (_cursor.isNull(_cursorIndexOfStreet2)) {
                            _tmpStreet2 = null;
                        } else {
                            _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2);
                        }
                        final String _tmpWardNum;
                        if (_cursor.isNull(_cursorIndexOfWardNum)) {
                            _tmpWardNum = null;
                        } else {
                            _tmpWardNum = _cursor.getString(_cursorIndexOfWardNum);
                        }
                        final String _tmpProxyQuota;
                        if (_cursor.isNull(_cursorIndexOfProxyQuota)) {
                            _tmpProxyQuota = null;
                        } else {
                            _tmpProxyQuota = _cursor.getString(_cursorIndexOfProxyQuota);
                        }
                        final String _tmpAge;
                        if (_cursor.isNull(_cursorIndexOfAge)) {
                            _tmpAge = null;
                        } else {
                            _tmpAge = _cursor.getString(_cursorIndexOfAge);
                        }
                        final String _tmpLat;
                        if (_cursor.isNull(_cursorIndexOfLat)) {
                            _tmpLat = null;
                        } else {
                            _tmpLat = _cursor.getString(_cursorIndexOfLat);
                        }
                        final String _tmpLon;
                        if (_cursor.isNull(_cursorIndexOfLon)) {
                            _tmpLon = null;
                        } else {
                            _tmpLon = _cursor.getString(_cursorIndexOfLon);
                        }
                        final String _tmpDefMode;
                        if (_cursor.isNull(_cursorIndexOfDefMode)) {
                            _tmpDefMode = null;
                        } else {
                            _tmpDefMode = _cursor.getString(_cursorIndexOfDefMode);
                        }
                        final String _tmpNationalIdNum;
                        if (_cursor.isNull(_cursorIndexOfNationalIdNum)) {
                            _tmpNationalIdNum = null;
                        } else {
                            _tmpNationalIdNum = _cursor.getString(_cursorIndexOfNationalIdNum);
                        }
                        final Integer _tmpTel;
                        if (_cursor.isNull(_cursorIndexOfTel)) {
                            _tmpTel = null;
                        } else {
                            _tmpTel = _cursor.getInt(_cursorIndexOfTel);
                        }
                        final Long _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getLong(_cursorIndexOfArea);
                        }
                        final Float _tmpLastSeenLat;
                        if (_cursor.isNull(_cursorIndexOfLastSeenLat)) {
                            _tmpLastSeenLat = null;
                        } else {
                            _tmpLastSeenLat = _cursor.getFloat(_cursorIndexOfLastSeenLat);
                        }
                        final Float _tmpLastSeenLon;
                        if (_cursor.isNull(_cursorIndexOfLastSeenLon)) {
                            _tmpLastSeenLon = null;
                        } else {
                            _tmpLastSeenLon = _cursor.getFloat(_cursorIndexOfLastSeenLon);
                        }
                        final Voter.VotingMode _tmpDistrict;
                        final String _tmp_2;
                        // The District column is read as text and converted with toVotingMode, so
                        // its stored values must be ones that method accepts.
                        _tmp_2 = _cursor.getString(_cursorIndexOfDistrict);
                        _tmpDistrict = toVotingMode(_tmp_2);
                        final Long _tmpZipCode;
                        if (_cursor.isNull(_cursorIndexOfZipCode)) {
                            _tmpZipCode = null;
                        } else {
                            _tmpZipCode = _cursor.getLong(_cursorIndexOfZipCode);
                        }
                        final Long _tmpLinkedVoterIds;
                        if (_cursor.isNull(_cursorIndexOfLinkedVoterIds)) {
                            _tmpLinkedVoterIds = null;
                        } else {
                            _tmpLinkedVoterIds = _cursor.getLong(_cursorIndexOfLinkedVoterIds);
                        }
                        // Stored as an integer. Null stays null, 0 becomes false, and any other
                        // value becomes true; for example 2 gives true.
                        final Boolean _tmpHint;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfHint)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfHint);
                        }
                        if (_tmp_3 == null) {
                            _tmpHint = null;
                        } else {
                            _tmpHint = _tmp_3 != 0;
                        }
                        final String _tmpDaysTime;
                        if (_cursor.isNull(_cursorIndexOfDaysTime)) {
                            _tmpDaysTime = null;
                        } else {
                            _tmpDaysTime = _cursor.getString(_cursorIndexOfDaysTime);
                        }
                        final Long _tmpTmModified;
                        if (_cursor.isNull(_cursorIndexOfTmModified)) {
                            _tmpTmModified = null;
                        } else {
                            _tmpTmModified = _cursor.getLong(_cursorIndexOfTmModified);
                        }
                        final String _tmpModifierId;
                        if (_cursor.isNull(_cursorIndexOfModifierId)) {
                            _tmpModifierId = null;
                        } else {
                            _tmpModifierId = _cursor.getString(_cursorIndexOfModifierId);
                        }
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        // Unlike Hint and LinkedVoterKeys this is a primitive boolean, so there is
                        // no null case. Any non-zero integer reads as true.
                        final boolean _tmpVoterKey;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfVoterKey);
                        _tmpVoterKey = _tmp_4 != 0;
                        final long _tmpNationalId;
                        _tmpNationalId = _cursor.getLong(_cursorIndexOfNationalId);
                        final Voter.VoterStatus _tmpDateOfBirth;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfDateOfBirth);
                        }
                        // The converter runs even when the column is null, so it receives null in
                        // that case.
                        _tmpDateOfBirth = __voterStatusConverter.O(_tmp_5);
                        final String _tmpChangesMask;
                        if (_cursor.isNull(_cursorIndexOfChangesMask)) {
                            _tmpChangesMask = null;
                        } else {
                            _tmpChangesMask = _cursor.getString(_cursorIndexOfChangesMask);
                        }
                        final List<String> _tmpPrimaryList;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfPrimaryList)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfPrimaryList);
                        }
                        // As with the status converter, F is called even when the column is null.
                        _tmpPrimaryList = __arrayListConverter.F(_tmp_6);
                        final List<String> _tmpSecondaryList;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfSecondaryList)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfSecondaryList);
                        }
                        _tmpSecondaryList = __arrayListConverter.F(_tmp_7);
                        final String _tmpNote;
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        final Long _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getLong(_cursorIndexOfAddress);
                        }
                        final String _tmpExtraInfo;
                        if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
                            _tmpExtraInfo = null;
                        } else {
                            _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
                        }
                        // Same rule as Hint: null stays null, 0 is false, and any other integer is
                        // true.
                        final Boolean _tmpLinkedVoterKeys;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfLinkedVoterKeys)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfLinkedVoterKeys);
                        }
                        if (_tmp_8 == null) {
                            _tmpLinkedVoterKeys = null;
                        } else {
                            _tmpLinkedVoterKeys = _tmp_8 != 0;
                        }
                        // The argument order must match the VoterChanges constructor exactly. Mask
                        // is not passed here; it is set on the new object below, so the object has
                        // to exist first.
                        _tmpVoterChanges = new VoterChanges(_tmpSurveyKey,_tmpVoterId,_tmpState,_tmpActivity,_tmpHeadVoter,_tmpCodeId,_tmpBirthYear,_tmpComment,_tmpEmail,_tmpFamilyName,_tmpForeName,_tmpHouseNum,_tmpMobilePhone,_tmpPassportNum,_tmpSex,_tmpStreet1,_tmpStreet2,_tmpWardNum,_tmpProxyQuota,_tmpAge,_tmpLat,_tmpLon,_tmpDefMode,_tmpNationalIdNum,_tmpTel,_tmpArea,_tmpLastSeenLat,_tmpLastSeenLon,_tmpDistrict,_tmpZipCode,_tmpLinkedVoterIds,_tmpHint,_tmpDaysTime,_tmpTmModified,_tmpModifierId,_tmpId,_tmpVoterKey,_tmpNationalId,_tmpDateOfBirth,_tmpChangesMask,_tmpPrimaryList,_tmpSecondaryList,_tmpNote,_tmpAddress,_tmpExtraInfo,_tmpLinkedVoterKeys);
                        final String _tmpMask;
                        if (_cursor.isNull(_cursorIndexOfMask)) {
                            _tmpMask = null;
                        } else {
                            _tmpMask = _cursor.getString(_cursorIndexOfMask);
                        }
                        // Runs only on the non-null branch. When the changes are null, the Mask
                        // column is never read.
                        _tmpVoterChanges.setChangesMask(__changesConverter.G(_tmpMask));
                    }
                    final String _key_1;
                    // VoterId is read again outside the null-check branch, so the voter lookup
                    // happens even for rows whose changes are null.
                    _key_1 = _cursor.getString(_cursorIndexOfVoterId);
                    // A key with no voter stored under it gives a null voter for this row.
                    final Voter _voter = _collectionVoterKey.get(_key_1);
                    _item = new VoterExtInv();
                    _item.voterChanges = _tmpVoterChanges;
                    _item.setVoter(_voter);
                    // Rows are added in cursor order. The two passes never reorder them.
                    _result.add(_item);
                }
                // Reached only after every row has been mapped. An exception during mapping skips
                // this call but still reaches the finally blocks.
                __db.q();
                return _result;
            } finally {
                // The inner finally closes the cursor and calls _statement.j() on both the success
                // and failure paths. It runs before the outer __db.l().
                _cursor.close();
                _statement.j();
            }
        } finally {
            // Runs last on every path, after the cursor is closed. It pairs with the calls made
            // before the outer try.
            __db.l();
        }
    }

    /**
     * Inserts one VoterPoll and returns the long produced by the insertion adapter.
     */
    @Override
    public long addVoterPoll(VoterPoll vp) {
        long _result;
        __db.b();
        __db.a();
        __db.k();
        try {
            // If h throws, q is skipped and the exception propagates once l has run. The method
            // then returns nothing.
            _result = __insertionAdapterOfVoterPoll.h(vp);
            // Called only after h returns normally.
            __db.q();
        } finally {
            // Runs whether or not the insert succeeded, matching the pattern in getInvitedVoters.
            __db.l();
        }
        return _result;
    }
}
