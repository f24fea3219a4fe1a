package com.quadatro.core.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;

import com.quadatro.core.data.model.VoterExt;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;
import com.quadatro.core.data.model.surveySubjects.VoterInsertObjectByRequestMember;
import com.quadatro.core.data.model.surveySubjects.VoterPoll;
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges;
import app.helpers.ViewHelpers;
import kotlin.coroutines.Continuation;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for voters. Each query method binds its arguments into a prepared statement and maps
 * cursor rows into model objects. The converter fields turn stored strings into status and list
 * values while rows are read.
 */
public final class VoterDaoImpl implements VoterDao {
    public final kotlin.reflect.full.a_2 statusConverter = new kotlin.reflect.full.a_2();
    public final com.facebook.appevents.ml.d_2 listConverter = new com.facebook.appevents.ml.d_2();
    public final com.facebook.appevents.ml.d_2 maskConverter = new com.facebook.appevents.ml.d_2();
    public final RoomDatabase __db;
    public final androidx.room.g_2<Voter> __insertionAdapter;
    public final androidx.room.g_2<VoterInsertObjectByRequestMember> __insertionAdapter_1;
    public final androidx.room.g_2<VoterPollChanges> __insertionAdapter_2;
    public final androidx.room.f_2<VoterChanges> __deletionAdapter;
    public final androidx.room.f_2<VoterPoll> __updateAdapterOfVoterPoll_1;
    public final androidx.room.f_2<VoterChanges> __updateAdapterOfVoterChanges_1;

    @Override
    public io.reactivex.Flowable<List<VoterExt>> observeVotersInPoll(final long memId, final long pollId) {
        // pollId is bound while the statement is created. memId is bound next at index 2, so the
        // two arguments must stay in this order relative to the query's placeholders.
        final androidx.room.w _statement =
                ViewHelpers.createQueryWithValues(-814041011776463L, -814303004781519L, 2, 1, pollId);
        _statement.D(2, memId);
        // The same _statement object is captured by the Callable and reused on every call(). It is
        // released only in finalize(), not after each run.
        return androidx.room.b0_2.a(__db, true, new String[] {StringDecoder.decode(-814564997786575L), StringDecoder.decode(-814625127328719L)}, new Callable<List<VoterExt>>() {
            @Override()
            public List<VoterExt> call() throws Exception {
                    // __db.k() comes before the try so that __db.l() in the outer finally pairs
                    // with it on every exit path, including a throw while reading the cursor.
                    __db.a();
                    __db.k();
                    try {
                        final Cursor _cursor = h1.c_2.b(__db, _statement, true, null);
                        try {
                            // Column indices are looked up once by name, before either loop, and
                            // then reused for every row in both passes. Column order in the result
                            // set therefore does not matter here.
                            final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-760852136782799L));
                            final int _cursorIndexOfCode = h1.b_2.b(_cursor, StringDecoder.decode(-760865021684687L));
                            final int _cursorIndexOfServerCode = h1.b_2.b(_cursor, StringDecoder.decode(-760899381423055L));
                            final int _cursorIndexOfEntityName = h1.b_2.b(_cursor, StringDecoder.decode(-760950921030607L));
                            final int _cursorIndexOfProvince = h1.b_2.b(_cursor, StringDecoder.decode(-760989575736271L));
                            final int _cursorIndexOfCity = h1.b_2.b(_cursor, StringDecoder.decode(-761023935474639L));
                            final int _cursorIndexOfDistrict = h1.b_2.b(_cursor, StringDecoder.decode(-761049705278415L));
                            final int _cursorIndexOfStreet = h1.b_2.b(_cursor, StringDecoder.decode(-761088359984079L));
                            final int _cursorIndexOfStreetNumber = h1.b_2.b(_cursor, StringDecoder.decode(-761131309657039L));
                            final int _cursorIndexOfCityName = h1.b_2.b(_cursor, StringDecoder.decode(-761178554297295L));
                            final int _cursorIndexOfRegionName = h1.b_2.b(_cursor, StringDecoder.decode(-761208619068367L));
                            final int _cursorIndexOfRegionCode = h1.b_2.b(_cursor, StringDecoder.decode(-761247273774031L));
                            final int _cursorIndexOfPsId = h1.b_2.b(_cursor, StringDecoder.decode(-761264453643215L));
                            final int _cursorIndexOfPsCode = h1.b_2.b(_cursor, StringDecoder.decode(-761346058021839L));
                            final int _cursorIndexOfPsName = h1.b_2.b(_cursor, StringDecoder.decode(-761431957367759L));
                            final int _cursorIndexOfPsRegCity = h1.b_2.b(_cursor, StringDecoder.decode(-761462022138831L));
                            final int _cursorIndexOfPsAddress = h1.b_2.b(_cursor, StringDecoder.decode(-761517856713679L));
                            final int _cursorIndexOfPsLocationX = h1.b_2.b(_cursor, StringDecoder.decode(-761556511419343L));
                            final int _cursorIndexOfPsLocationY = h1.b_2.b(_cursor, StringDecoder.decode(-761586576190415L));
                            final int _cursorIndexOfMiddleName = h1.b_2.b(_cursor, StringDecoder.decode(-761612345994191L));
                            final int _cursorIndexOfShongoCode = h1.b_2.b(_cursor, StringDecoder.decode(-761633820830671L));
                            final int _cursorIndexOfShongoName = h1.b_2.b(_cursor, StringDecoder.decode(-761676770503631L));
                            final int _cursorIndexOfSurname = h1.b_2.b(_cursor, StringDecoder.decode(-761754079914959L));
                            final int _cursorIndexOfStreetName = h1.b_2.b(_cursor, StringDecoder.decode(-761779849718735L));
                            final int _cursorIndexOfAge = h1.b_2.b(_cursor, StringDecoder.decode(-761805619522511L));
                            final int _cursorIndexOfBirthDate = h1.b_2.b(_cursor, StringDecoder.decode(-761848569195471L));
                            final int _cursorIndexOfAgeMedian = h1.b_2.b(_cursor, StringDecoder.decode(-761895813835727L));
                            final int _cursorIndexOfEduLevel = h1.b_2.b(_cursor, StringDecoder.decode(-762037547756495L));
                            final int _cursorIndexOfSex = h1.b_2.b(_cursor, StringDecoder.decode(-762136332004303L));
                            final int _cursorIndexOfVoterActivity = h1.b_2.b(_cursor, StringDecoder.decode(-762183576644559L));
                            final int _cursorIndexOfActId = h1.b_2.b(_cursor, StringDecoder.decode(-762230821284815L));
                            final int _cursorIndexOfActType = h1.b_2.b(_cursor, StringDecoder.decode(-762282360892367L));
                            final int _cursorIndexOfNeed = h1.b_2.b(_cursor, StringDecoder.decode(-762308130696143L));
                            final int _cursorIndexOfNeedingType = h1.b_2.b(_cursor, StringDecoder.decode(-762346785401807L));
                            final int _cursorIndexOfOwnerId = h1.b_2.b(_cursor, StringDecoder.decode(-762394030042063L));
                            final int _cursorIndexOfPollId = h1.b_2.b(_cursor, StringDecoder.decode(-762449864616911L));
                            final int _cursorIndexOfVotesCount = h1.b_2.b(_cursor, StringDecoder.decode(-762509994159055L));
                            final int _cursorIndexOfHasVotedIn = h1.b_2.b(_cursor, StringDecoder.decode(-762552943832015L));
                            final int _cursorIndexOfLastPollId = h1.b_2.b(_cursor, StringDecoder.decode(-762574418668495L));
                            final int _cursorIndexOfVoteCount = h1.b_2.b(_cursor, StringDecoder.decode(-762604483439567L));
                            final int _cursorIndexOfMaxAgitationScores = h1.b_2.b(_cursor, StringDecoder.decode(-762664612981711L));
                            final int _cursorIndexOfVoterStatus = h1.b_2.b(_cursor, StringDecoder.decode(-762716152589263L));
                            final int _cursorIndexOfResponsibleMemberId =
                                    h1.b_2.b(_cursor, StringDecoder.decode(-762780577098703L));
                            final int _cursorIndexOfNames =
                                    h1.b_2.b(_cursor, StringDecoder.decode(-762887951281103L));
                            final int _cursorIndexOfNames_1 =
                                    h1.b_2.b(_cursor, StringDecoder.decode(-762930900954063L));
                            final int _cursorIndexOfAreaId =
                                    h1.b_2.b(_cursor, StringDecoder.decode(-762986735528911L));
                            // Collect all voter codes first so their changes are loaded in one pass
                            final r.a_2<String, VoterChanges> _collectionChangesPerVoter =
                                    new r.a_2<>();
                            // Pass one only collects keys. A code that appears on several rows
                            // collapses to a single map entry, so its changes are loaded once and
                            // shared by all of those rows.
                            while (_cursor.moveToNext()) {
                                _collectionChangesPerVoter.put(_cursor.getString(_cursorIndexOfCode), null);
                            }
                            // Rewinds to before the first row. Without this the second loop would
                            // start past the last row and return an empty list even when rows
                            // exist.
                            _cursor.moveToPosition(-1);
                            // Runs between the two passes so the map holds every code's changes
                            // before any VoterExt is built. Keys it leaves untouched keep the null
                            // they were seeded with.
                            loadVoterChanges(_collectionChangesPerVoter);
                            // Sized to the row count because pass two adds exactly one item per
                            // row, including rows that carry no voter.
                            final List<VoterExt> _result = new ArrayList<VoterExt>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final Voter _tmpVoter_1;
                                // A row whose voter columns are all null carries no voter
                                if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfServerCode) && _cursor.isNull(_cursorIndexOfEntityName) && _cursor.isNull(_cursorIndexOfProvince) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfDistrict) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfStreetNumber) && _cursor.isNull(_cursorIndexOfCityName) && _cursor.isNull(_cursorIndexOfRegionName) && _cursor.isNull(_cursorIndexOfRegionCode) && _cursor.isNull(_cursorIndexOfPsId) && _cursor.isNull(_cursorIndexOfPsCode) && _cursor.isNull(_cursorIndexOfPsName) && _cursor.isNull(_cursorIndexOfPsRegCity) && _cursor.isNull(_cursorIndexOfPsAddress) && _cursor.isNull(_cursorIndexOfPsLocationX) && _cursor.isNull(_cursorIndexOfPsLocationY) && _cursor.isNull(_cursorIndexOfMiddleName) && _cursor.isNull(_cursorIndexOfShongoCode) && _cursor.isNull(_cursorIndexOfShongoName) && _cursor.isNull(_cursorIndexOfSurname) && _cursor.isNull(_cursorIndexOfStreetName) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfBirthDate) && _cursor.isNull(_cursorIndexOfAgeMedian) && _cursor.isNull(_cursorIndexOfEduLevel) && _cursor.isNull(_cursorIndexOfSex) && _cursor.isNull(_cursorIndexOfVoterActivity) && _cursor.isNull(_cursorIndexOfActId) && _cursor.isNull(_cursorIndexOfActType) && _cursor.isNull(_cursorIndexOfNeed) && _cursor.isNull(_cursorIndexOfNeedingType) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfPollId) && _cursor.isNull(_cursorIndexOfVotesCount) && _cursor.isNull(_cursorIndexOfHasVotedIn) && _cursor.isNull(_cursorIndexOfLastPollId) && _cursor.isNull(_cursorIndexOfVoteCount) && _cursor.isNull(_cursorIndexOfMaxAgitationScores) && _cursor.isNull(_cursorIndexOfVoterStatus) && _cursor.isNull(_cursorIndexOfResponsibleMemberId) && _cursor.isNull(_cursorIndexOfNames) && _cursor.isNull(_cursorIndexOfNames_1) && _cursor.isNull(_cursorIndexOfAreaId))) {
                                    // The id is read as a primitive long with no null branch. It
                                    // is the only voter field besides the votes-count and
                                    // has-voted-in columns that is never mapped to null.
                                    final long _tmpId;
                                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                                    final String _tmpCode;
                                    if (_cursor.isNull(_cursorIndexOfCode)) {
                                        _tmpCode = null;
                                    } else {
                                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                                    }
                                    final Long _tmpServerCode;
                                    if (_cursor.isNull(_cursorIndexOfServerCode)) {
                                        _tmpServerCode = null;
                                    } else {
                                        _tmpServerCode = _cursor.getLong(_cursorIndexOfServerCode);
                                    }
                                    final Voter.VoterActivity _tmpEntityName;
                                    // This column is handed straight to parseVoterActivity with no
                                    // null check. Whatever the parser does with a null string
                                    // decides this field.
                                    _tmpEntityName = parseVoterActivity(_cursor.getString(_cursorIndexOfEntityName));
                                    final String _tmpProvince;
                                    if (_cursor.isNull(_cursorIndexOfProvince)) {
                                        _tmpProvince = null;
                                    } else {
                                        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
                                    }
                                    final Integer _tmpCity;
                                    if (_cursor.isNull(_cursorIndexOfCity)) {
                                        _tmpCity = null;
                                    } else {
                                        _tmpCity = _cursor.getInt(_cursorIndexOfCity);
                                    }
                                    final String _tmpDistrict;
                                    if (_cursor.isNull(_cursorIndexOfDistrict)) {
                                        _tmpDistrict = null;
                                    } else {
                                        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
                                    }
                                    final String _tmpStreet;
                                    if (_cursor.isNull(_cursorIndexOfStreet)) {
                                        _tmpStreet = null;
                                    } else {
                                        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                                    }
                                    final String _tmpStreetNumber;
                                    if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
                                        _tmpStreetNumber = null;
                                    } else {
                                        _tmpStreetNumber = _cursor.getString(_cursorIndexOfStreetNumber);
                                    }
                                    final String _tmpCityName;
                                    if (_cursor.isNull(_cursorIndexOfCityName)) {
                                        _tmpCityName = null;
                                    } else {
                                        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                                    }
                                    final String _tmpRegionName;
                                    if (_cursor.isNull(_cursorIndexOfRegionName)) {
                                        _tmpRegionName = null;
                                    } else {
                                        _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
                                    }
                                    final Integer _tmpRegionCode;
                                    if (_cursor.isNull(_cursorIndexOfRegionCode)) {
                                        _tmpRegionCode = null;
                                    } else {
                                        _tmpRegionCode = _cursor.getInt(_cursorIndexOfRegionCode);
                                    }
                                    final String _tmpPsId;
                                    if (_cursor.isNull(_cursorIndexOfPsId)) {
                                        _tmpPsId = null;
                                    } else {
                                        _tmpPsId = _cursor.getString(_cursorIndexOfPsId);
                                    }
                                    final String _tmpPsCode;
                                    if (_cursor.isNull(_cursorIndexOfPsCode)) {
                                        _tmpPsCode = null;
                                    } else {
                                        _tmpPsCode = _cursor.getString(_cursorIndexOfPsCode);
                                    }
                                    final String _tmpPsName;
                                    if (_cursor.isNull(_cursorIndexOfPsName)) {
                                        _tmpPsName = null;
                                    } else {
                                        _tmpPsName = _cursor.getString(_cursorIndexOfPsName);
                                    }
                                    final String _tmpPsRegCity;
                                    if (_cursor.isNull(_cursorIndexOfPsRegCity)) {
                                        _tmpPsRegCity = null;
                                    } else {
                                        _tmpPsRegCity = _cursor.getString(_cursorIndexOfPsRegCity);
                                    }
                                    final String _tmpPsAddress;
                                    if (_cursor.isNull(_cursorIndexOfPsAddress)) {
                                        _tmpPsAddress = null;
                                    } else {
                                        _tmpPsAddress = _cursor.getString(_cursorIndexOfPsAddress);
                                    }
                                    final String _tmpPsLocationX;
                                    if (_cursor.isNull(_cursorIndexOfPsLocationX)) {
                                        _tmpPsLocationX = null;
                                    } else {
                                        _tmpPsLocationX = _cursor.getString(_cursorIndexOfPsLocationX);
                                    }
                                    final String _tmpPsLocationY;
                                    if (_cursor.isNull(_cursorIndexOfPsLocationY)) {
                                        _tmpPsLocationY = null;
                                    } else {
                                        _tmpPsLocationY = _cursor.getString(_cursorIndexOfPsLocationY);
                                    }
                                    final String _tmpMiddleName;
                                    if (_cursor.isNull(_cursorIndexOfMiddleName)) {
                                        _tmpMiddleName = null;
                                    } else {
                                        _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
                                    }
                                    final String _tmpShongoCode;
                                    if (_cursor.isNull(_cursorIndexOfShongoCode)) {
                                        _tmpShongoCode = null;
                                    } else {
                                        _tmpShongoCode = _cursor.getString(_cursorIndexOfShongoCode);
                                    }
                                    final String _tmpShongoName;
                                    if (_cursor.isNull(_cursorIndexOfShongoName)) {
                                        _tmpShongoName = null;
                                    } else {
                                        _tmpShongoName = _cursor.getString(_cursorIndexOfShongoName);
                                    }
                                    final String _tmpSurname;
                                    if (_cursor.isNull(_cursorIndexOfSurname)) {
                                        _tmpSurname = null;
                                    } else {
                                        _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
                                    }
                                    final String _tmpStreetName;
                                    if (_cursor.isNull(_cursorIndexOfStreetName)) {
                                        _tmpStreetName = null;
                                    } else {
                                        _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
                                    }
                                    final Integer _tmpAge;
                                    if (_cursor.isNull(_cursorIndexOfAge)) {
                                        _tmpAge = null;
                                    } else {
                                        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                                    }
                                    final Long _tmpBirthDate;
                                    if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                                        _tmpBirthDate = null;
                                    } else {
                                        _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate);
                                    }
                                    final Float _tmpAgeMedian;
                                    if (_cursor.isNull(_cursorIndexOfAgeMedian)) {
                                        _tmpAgeMedian = null;
                                    } else {
                                        _tmpAgeMedian = _cursor.getFloat(_cursorIndexOfAgeMedian);
                                    }
                                    final Float _tmpEduLevel;
                                    if (_cursor.isNull(_cursorIndexOfEduLevel)) {
                                        _tmpEduLevel = null;
                                    } else {
                                        _tmpEduLevel = _cursor.getFloat(_cursorIndexOfEduLevel);
                                    }
                                    final Voter.VotingMode _tmpSex;
                                    // Same as above: the raw string, possibly null, goes directly
                                    // into parseVotingMode.
                                    _tmpSex = parseVotingMode(_cursor.getString(_cursorIndexOfSex));
                                    final Long _tmpVoterActivity;
                                    if (_cursor.isNull(_cursorIndexOfVoterActivity)) {
                                        _tmpVoterActivity = null;
                                    } else {
                                        _tmpVoterActivity = _cursor.getLong(_cursorIndexOfVoterActivity);
                                    }
                                    final Long _tmpActId;
                                    if (_cursor.isNull(_cursorIndexOfActId)) {
                                        _tmpActId = null;
                                    } else {
                                        _tmpActId = _cursor.getLong(_cursorIndexOfActId);
                                    }
                                    // Nullable integer flags are read in two steps so that a
                                    // stored null stays null in the Boolean. Any non-zero value
                                    // means true; for example, a stored 2 gives true, 0 gives
                                    // false, and null gives null.
                                    final Boolean _tmpActType;
                                    final Integer _tmp;
                                    if (_cursor.isNull(_cursorIndexOfActType)) {
                                        _tmp = null;
                                    } else {
                                        _tmp = _cursor.getInt(_cursorIndexOfActType);
                                    }
                                    if (_tmp == null) {
                                        _tmpActType = null;
                                    } else {
                                        _tmpActType = _tmp != 0;
                                    }
                                    final String _tmpNeed;
                                    if (_cursor.isNull(_cursorIndexOfNeed)) {
                                        _tmpNeed = null;
                                    } else {
                                        _tmpNeed = _cursor.getString(_cursorIndexOfNeed);
                                    }
                                    final Long _tmpNeedingType;
                                    if (_cursor.isNull(_cursorIndexOfNeedingType)) {
                                        _tmpNeedingType = null;
                                    } else {
                                        _tmpNeedingType = _cursor.getLong(_cursorIndexOfNeedingType);
                                    }
                                    final String _tmpOwnerId;
                                    if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                                        _tmpOwnerId = null;
                                    } else {
                                        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
                                    }
                                    final String _tmpPollId;
                                    if (_cursor.isNull(_cursorIndexOfPollId)) {
                                        _tmpPollId = null;
                                    } else {
                                        _tmpPollId = _cursor.getString(_cursorIndexOfPollId);
                                    }
                                    // This flag is a primitive boolean, so there is no null state.
                                    // A stored 0 gives false and any other value gives true.
                                    final boolean _tmpVotesCount;
                                    final int _tmp_1;
                                    _tmp_1 = _cursor.getInt(_cursorIndexOfVotesCount);
                                    _tmpVotesCount = _tmp_1 != 0;
                                    // Read as a primitive long with no null branch, unlike most
                                    // neighbouring columns.
                                    final long _tmpHasVotedIn;
                                    _tmpHasVotedIn = _cursor.getLong(_cursorIndexOfHasVotedIn);
                                    final Voter.VoterStatus _tmpLastPollId;
                                    final String __tmp;
                                    if (_cursor.isNull(_cursorIndexOfLastPollId)) {
                                        __tmp = null;
                                    } else {
                                        __tmp = _cursor.getString(_cursorIndexOfLastPollId);
                                    }
                                    // A null column reaches statusConverter.O as a null string.
                                    // The converter, not this code, decides what status that
                                    // becomes.
                                    _tmpLastPollId = statusConverter.O(__tmp);
                                    final String _tmpVoteCount;
                                    if (_cursor.isNull(_cursorIndexOfVoteCount)) {
                                        _tmpVoteCount = null;
                                    } else {
                                        _tmpVoteCount = _cursor.getString(_cursorIndexOfVoteCount);
                                    }
                                    final List _tmpMaxAgitationScores;
                                    final String __tmp_1;
                                    if (_cursor.isNull(_cursorIndexOfMaxAgitationScores)) {
                                        __tmp_1 = null;
                                    } else {
                                        __tmp_1 = _cursor.getString(_cursorIndexOfMaxAgitationScores);
                                    }
                                    // Both this column and the next go through the same
                                    // listConverter.F. A null column is passed on as null rather
                                    // than defaulted here.
                                    _tmpMaxAgitationScores = listConverter.F(__tmp_1);
                                    final List _tmpVoterStatus;
                                    final String __tmp_2;
                                    if (_cursor.isNull(_cursorIndexOfVoterStatus)) {
                                        __tmp_2 = null;
                                    } else {
                                        __tmp_2 = _cursor.getString(_cursorIndexOfVoterStatus);
                                    }
                                    _tmpVoterStatus = listConverter.F(__tmp_2);
                                    final String _tmpResponsibleMemberId;
                                    if (_cursor.isNull(_cursorIndexOfResponsibleMemberId)) {
                                        _tmpResponsibleMemberId = null;
                                    } else {
                                        _tmpResponsibleMemberId = _cursor.getString(_cursorIndexOfResponsibleMemberId);
                                    }
                                    final Long _tmpNames;
                                    if (_cursor.isNull(_cursorIndexOfNames)) {
                                        _tmpNames = null;
                                    } else {
                                        _tmpNames = _cursor.getLong(_cursorIndexOfNames);
                                    }
                                    final String _tmpNames_1;
                                    if (_cursor.isNull(_cursorIndexOfNames_1)) {
                                        _tmpNames_1 = null;
                                    } else {
                                        _tmpNames_1 = _cursor.getString(_cursorIndexOfNames_1);
                                    }
                                    // Same two-step nullable flag decode as above: null stays
                                    // null, non-zero is true, zero is false.
                                    final Boolean _tmpAreaId;
                                    final Integer _tmp_2;
                                    if (_cursor.isNull(_cursorIndexOfAreaId)) {
                                        _tmp_2 = null;
                                    } else {
                                        _tmp_2 = _cursor.getInt(_cursorIndexOfAreaId);
                                    }
                                    if (_tmp_2 == null) {
                                        _tmpAreaId = null;
                                    } else {
                                        _tmpAreaId = _tmp_2 != 0;
                                    }
                                    // The argument order must match the Voter constructor exactly.
                                    // Several neighbouring arguments share types (String, Long,
                                    // Integer), so a swap would still compile and silently mix
                                    // fields.
                                    _tmpVoter_1 = new Voter(_tmpId,_tmpCode,_tmpServerCode,_tmpEntityName,_tmpProvince,_tmpCity,_tmpDistrict,_tmpStreet,_tmpStreetNumber,_tmpCityName,_tmpRegionName,_tmpRegionCode,_tmpPsId,_tmpPsCode,_tmpPsName,_tmpPsRegCity,_tmpPsAddress,_tmpPsLocationX,_tmpPsLocationY,_tmpMiddleName,_tmpShongoCode,_tmpShongoName,_tmpSurname,_tmpStreetName,_tmpAge,_tmpBirthDate,_tmpAgeMedian,_tmpEduLevel,_tmpSex,_tmpVoterActivity,_tmpActId,_tmpActType,_tmpNeed,_tmpNeedingType,_tmpOwnerId,_tmpPollId,_tmpVotesCount,_tmpHasVotedIn,_tmpLastPollId,_tmpVoteCount,_tmpMaxAgitationScores,_tmpVoterStatus,_tmpResponsibleMemberId,_tmpNames,_tmpNames_1,_tmpAreaId);
                                } else {
                                    // Such a row still produces a VoterExt, just with a null
                                    // voter. The result list therefore keeps one entry per cursor
                                    // row.
                                    _tmpVoter_1 = null;
                                }
                                final VoterChanges _tmpChanges;
                                // The lookup uses the row's code even when the voter is null. Rows
                                // with the same code get the same VoterChanges instance from the
                                // map.
                                _tmpChanges = _collectionChangesPerVoter.get(_cursor.getString(_cursorIndexOfCode));
                                final VoterExt _item = new VoterExt();
                                _item.voter = _tmpVoter_1;
                                // May receive null when no changes were found for this code.
                                _item.setChanges(_tmpChanges);
                                _result.add(_item);
                            }
                            // Reached only when every row was mapped without throwing. An
                            // exception skips this call, and the outer finally still runs
                            // __db.l().
                            __db.q();
                            return _result;
                        } finally {
                            // The cursor is closed in the inner finally, so it is always closed
                            // before __db.l() runs in the outer one.
                            _cursor.close();
                        }
                    } finally {
                        __db.l();
                    }
            }

            @Override()
            public void finalize() {
                // The statement is kept alive for the whole lifetime of this Callable, because
                // call() may run many times. It is released only here.
                _statement.j();
            }
        });
    }

    /**
     * Suspend-style lookup: the string result is delivered through $continuation, which is why the
     * declared return type is Object.
     */
    @Override
    public Object getVoterName(final long pollId, final Continuation<? super String> $continuation) {
        // Only pollId is bound, so this statement takes a single argument.
        final androidx.room.w _statement =
                ViewHelpers.createQueryWithValues(-802478959815631L, -802646463540175L, 1, 1, pollId);
        // A new signal is created for each invocation and handed to the runner together with the
        // Callable, so each lookup gets its own signal.
        final CancellationSignal _cancellationSignal= new CancellationSignal();
            return androidx.room.c_2.b(__db, false, _cancellationSignal, new Callable<String>() {
                @Override()
                public String call() throws Exception {
                    // Unlike the observer above, this path does not wrap the read between __db.k()
                    // and __db.l().
                    final Cursor _cursor= h1.c_2.b(__db, _statement, false, null);
                    try {
                        final String _result;
                        // Only the first row and column 0 are read, and any further rows are
                        // ignored. Both an empty result and a stored null produce a null string.
                        if (_cursor.moveToFirst()) {
                            if (_cursor.isNull(0)) {
                                _result = null;
                            } else {
                                _result = _cursor.getString(0);
                            }
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        _cursor.close();
                        // This statement serves a single call, so it is released right after the
                        // cursor closes. Reusing it after this point would use a released
                        // statement.
                        _statement.j();
                    }
                }
            }, $continuation);
    }
}
