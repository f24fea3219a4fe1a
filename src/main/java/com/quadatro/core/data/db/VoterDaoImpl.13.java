package com.quadatro.core.data.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;

import com.quadatro.core.data.model.VoterExt;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;
import com.quadatro.core.data.model.surveySubjects.VoterUpdateObjectByRequestMember;
import com.quadatro.core.data.model.surveySubjects.VoterUpdateObjectBySync;

import java.util.ArrayList;
import java.util.List;

import queries.QueryHelper;
import strings.StringDecoder;

/**
 * Reads voter rows with their related changes, and deletes changes by id, all through the one
 * RoomDatabase held in database.
 */
public final class VoterDaoImpl implements VoterDao {
  public final kotlin.reflect.full.a_2 statusConverter = new kotlin.reflect.full.a_2();

  public final com.facebook.appevents.ml.d_2 listConverter = new com.facebook.appevents.ml.d_2();

  public final RoomDatabase database;

  public final androidx.room.f_2<VoterUpdateObjectBySync> voterUpdateObjectBySyncAdapter;

  public final androidx.room.f_2<VoterUpdateObjectByRequestMember> voterUpdateObjectByRequestMemberAdapter;

  public final androidx.room.f_2<VoterChanges> voterChangesAdapter;

  @Override
  public List<VoterExt> getVoterExts(final long id) {
    final androidx.room.w _statement = QueryHelper.acquire(-806627898223567L, -806808286849999L, 1, 1, id);
    database.b();
    database.a();
    database.k();
    try {
      // Opened inside the outer try, so the outer finally runs even if the query itself throws.
      final Cursor _cursor = h1.c_2.b(database, _statement, true, null);
      try {
        // Every column index is resolved once here, by name, before any row is read. Both loops
        // reuse these values.
        final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-806988675476431L));
        final int _cursorIndexOfGuid = h1.b_2.b(_cursor, StringDecoder.decode(-807001560378319L));
        final int _cursorIndexOfCardId = h1.b_2.b(_cursor, StringDecoder.decode(-807035920116687L));
        final int _cursorIndexOfFirstName = h1.b_2.b(_cursor, StringDecoder.decode(-807087459724239L));
        final int _cursorIndexOfMiddleName = h1.b_2.b(_cursor, StringDecoder.decode(-807126114429903L));
        final int _cursorIndexOfLastName = h1.b_2.b(_cursor, StringDecoder.decode(-807160474168271L));
        final int _cursorIndexOfGroupName = h1.b_2.b(_cursor, StringDecoder.decode(-807186243972047L));
        final int _cursorIndexOfMoreInformation = h1.b_2.b(_cursor, StringDecoder.decode(-807224898677711L));
        final int _cursorIndexOfImagePath = h1.b_2.b(_cursor, StringDecoder.decode(-807267848350671L));
        final int _cursorIndexOfCardName = h1.b_2.b(_cursor, StringDecoder.decode(-807315092990927L));
        final int _cursorIndexOfCourtDate = h1.b_2.b(_cursor, StringDecoder.decode(-807345157761999L));
        final int _cursorIndexOfPlaceTypeId = h1.b_2.b(_cursor, StringDecoder.decode(-807383812467663L));
        final int _cursorIndexOfCountry = h1.b_2.b(_cursor, StringDecoder.decode(-807400992336847L));
        final int _cursorIndexOfCity = h1.b_2.b(_cursor, StringDecoder.decode(-807482596715471L));
        final int _cursorIndexOfCounty = h1.b_2.b(_cursor, StringDecoder.decode(-807568496061391L));
        final int _cursorIndexOfTownship = h1.b_2.b(_cursor, StringDecoder.decode(-807598560832463L));
        final int _cursorIndexOfStreet = h1.b_2.b(_cursor, StringDecoder.decode(-807654395407311L));
        final int _cursorIndexOfHouseNo = h1.b_2.b(_cursor, StringDecoder.decode(-807693050112975L));
        final int _cursorIndexOfFloor = h1.b_2.b(_cursor, StringDecoder.decode(-807723114884047L));
        final int _cursorIndexOfApartment = h1.b_2.b(_cursor, StringDecoder.decode(-807748884687823L));
        final int _cursorIndexOfEntry = h1.b_2.b(_cursor, StringDecoder.decode(-807770359524303L));
        final int _cursorIndexOfCivilId = h1.b_2.b(_cursor, StringDecoder.decode(-807813309197263L));
        final int _cursorIndexOfAddress = h1.b_2.b(_cursor, StringDecoder.decode(-807890618608591L));
        final int _cursorIndexOfCountryCode = h1.b_2.b(_cursor, StringDecoder.decode(-807916388412367L));
        final int _cursorIndexOfZip = h1.b_2.b(_cursor, StringDecoder.decode(-807942158216143L));
        final int _cursorIndexOfLatitude = h1.b_2.b(_cursor, StringDecoder.decode(-807985107889103L));
        final int _cursorIndexOfLongitude = h1.b_2.b(_cursor, StringDecoder.decode(-808032352529359L));
        final int _cursorIndexOfVoterActivity = h1.b_2.b(_cursor, StringDecoder.decode(-808174086450127L));
        final int _cursorIndexOfMobile = h1.b_2.b(_cursor, StringDecoder.decode(-808272870697935L));
        final int _cursorIndexOfLandlinePhone = h1.b_2.b(_cursor, StringDecoder.decode(-808320115338191L));
        final int _cursorIndexOfAge = h1.b_2.b(_cursor, StringDecoder.decode(-808367359978447L));
        final int _cursorIndexOfVoice = h1.b_2.b(_cursor, StringDecoder.decode(-808418899585999L));
        final int _cursorIndexOfVotingMode = h1.b_2.b(_cursor, StringDecoder.decode(-808444669389775L));
        final int _cursorIndexOfVotingTime = h1.b_2.b(_cursor, StringDecoder.decode(-808483324095439L));
        final int _cursorIndexOfVotingDeviceSyncTime = h1.b_2.b(_cursor, StringDecoder.decode(-808530568735695L));
        final int _cursorIndexOfVotingServerSyncTime = h1.b_2.b(_cursor, StringDecoder.decode(-808586403310543L));
        final int _cursorIndexOfLanguage = h1.b_2.b(_cursor, StringDecoder.decode(-808646532852687L));
        final int _cursorIndexOfBackRequestDate = h1.b_2.b(_cursor, StringDecoder.decode(-808689482525647L));
        final int _cursorIndexOfLanguageId = h1.b_2.b(_cursor, StringDecoder.decode(-808710957362127L));
        final int _cursorIndexOfPeriod = h1.b_2.b(_cursor, StringDecoder.decode(-808741022133199L));
        final int _cursorIndexOfUserTag = h1.b_2.b(_cursor, StringDecoder.decode(-808801151675343L));
        final int _cursorIndexOfFlaggedForRequestId = h1.b_2.b(_cursor, StringDecoder.decode(-808852691282895L));
        final int _cursorIndexOfQuotedVotes = h1.b_2.b(_cursor, StringDecoder.decode(-808917115792335L));
        final int _cursorIndexOfLastLoadServer = h1.b_2.b(_cursor, StringDecoder.decode(-809024489974735L));
        final int _cursorIndexOfRevision = h1.b_2.b(_cursor, StringDecoder.decode(-809067439647695L));
        final int _cursorIndexOfIsTableStructureObsolete = h1.b_2.b(_cursor, StringDecoder.decode(-809123274222543L));
        // Keys are guids and every value starts as null. The map is handed to loadVoterChanges
        // before any VoterExt is built, so the second pass reads whatever that call left for each
        // key.
        final r.a_2<String, VoterChanges> _collectionVoterPollChanges = new r.a_2<String, VoterChanges>();
        // Collect the guids first so that the related changes are loaded in one pass.
        while (_cursor.moveToNext()) {
          final String _key;
          // Read without a null check, the same way as the lookup key in the second pass, so both
          // passes produce the same key for a row. A guid repeated across rows is stored only once
          // in the map.
          _key = _cursor.getString(_cursorIndexOfGuid);
          _collectionVoterPollChanges.put(_key, null);
        }
        // Rewinds to before the first row. Without this the second loop would start past the end
        // and return an empty list even when rows exist.
        _cursor.moveToPosition(-1);
        loadVoterChanges(_collectionVoterPollChanges);
        // Sized to the row count because exactly one item is added per row.
        final List<VoterExt> _result = new ArrayList<VoterExt>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Voter _tmpVoter;
          // A row whose columns are all null yields no voter.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfCardId) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfMiddleName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfGroupName) && _cursor.isNull(_cursorIndexOfMoreInformation) && _cursor.isNull(_cursorIndexOfImagePath) && _cursor.isNull(_cursorIndexOfCardName) && _cursor.isNull(_cursorIndexOfCourtDate) && _cursor.isNull(_cursorIndexOfPlaceTypeId) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCounty) && _cursor.isNull(_cursorIndexOfTownship) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfHouseNo) && _cursor.isNull(_cursorIndexOfFloor) && _cursor.isNull(_cursorIndexOfApartment) && _cursor.isNull(_cursorIndexOfEntry) && _cursor.isNull(_cursorIndexOfCivilId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfZip) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfVoterActivity) && _cursor.isNull(_cursorIndexOfMobile) && _cursor.isNull(_cursorIndexOfLandlinePhone) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfVoice) && _cursor.isNull(_cursorIndexOfVotingMode) && _cursor.isNull(_cursorIndexOfVotingTime) && _cursor.isNull(_cursorIndexOfVotingDeviceSyncTime) && _cursor.isNull(_cursorIndexOfVotingServerSyncTime) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfBackRequestDate) && _cursor.isNull(_cursorIndexOfLanguageId) && _cursor.isNull(_cursorIndexOfPeriod) && _cursor.isNull(_cursorIndexOfUserTag) && _cursor.isNull(_cursorIndexOfFlaggedForRequestId) && _cursor.isNull(_cursorIndexOfQuotedVotes) && _cursor.isNull(_cursorIndexOfLastLoadServer) && _cursor.isNull(_cursorIndexOfRevision) && _cursor.isNull(_cursorIndexOfIsTableStructureObsolete))) {
            // Id, the two parsed enum fields, language and back-request date are read without
            // isNull checks. Every other column turns SQL NULL into a Java null.
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            final Long _tmpCardId;
            if (_cursor.isNull(_cursorIndexOfCardId)) {
              _tmpCardId = null;
            } else {
              _tmpCardId = _cursor.getLong(_cursorIndexOfCardId);
            }
            final Voter.VoterActivity _tmpActivity;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfFirstName);
            // parseVoterActivity receives the raw getString result with no null check. The same
            // holds for parseVotingMode below.
            _tmpActivity = parseVoterActivity(_tmp);
            final String _tmpMiddleName;
            if (_cursor.isNull(_cursorIndexOfMiddleName)) {
              _tmpMiddleName = null;
            } else {
              _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
            }
            final Integer _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getInt(_cursorIndexOfLastName);
            }
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpMoreInformation;
            if (_cursor.isNull(_cursorIndexOfMoreInformation)) {
              _tmpMoreInformation = null;
            } else {
              _tmpMoreInformation = _cursor.getString(_cursorIndexOfMoreInformation);
            }
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final String _tmpCardName;
            if (_cursor.isNull(_cursorIndexOfCardName)) {
              _tmpCardName = null;
            } else {
              _tmpCardName = _cursor.getString(_cursorIndexOfCardName);
            }
            final String _tmpCourtDate;
            if (_cursor.isNull(_cursorIndexOfCourtDate)) {
              _tmpCourtDate = null;
            } else {
              _tmpCourtDate = _cursor.getString(_cursorIndexOfCourtDate);
            }
            final Integer _tmpPlaceTypeId;
            if (_cursor.isNull(_cursorIndexOfPlaceTypeId)) {
              _tmpPlaceTypeId = null;
            } else {
              _tmpPlaceTypeId = _cursor.getInt(_cursorIndexOfPlaceTypeId);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCounty;
            if (_cursor.isNull(_cursorIndexOfCounty)) {
              _tmpCounty = null;
            } else {
              _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
            }
            final String _tmpTownship;
            if (_cursor.isNull(_cursorIndexOfTownship)) {
              _tmpTownship = null;
            } else {
              _tmpTownship = _cursor.getString(_cursorIndexOfTownship);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpHouseNo;
            if (_cursor.isNull(_cursorIndexOfHouseNo)) {
              _tmpHouseNo = null;
            } else {
              _tmpHouseNo = _cursor.getString(_cursorIndexOfHouseNo);
            }
            final String _tmpFloor;
            if (_cursor.isNull(_cursorIndexOfFloor)) {
              _tmpFloor = null;
            } else {
              _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
            }
            final String _tmpApartment;
            if (_cursor.isNull(_cursorIndexOfApartment)) {
              _tmpApartment = null;
            } else {
              _tmpApartment = _cursor.getString(_cursorIndexOfApartment);
            }
            final String _tmpEntry;
            if (_cursor.isNull(_cursorIndexOfEntry)) {
              _tmpEntry = null;
            } else {
              _tmpEntry = _cursor.getString(_cursorIndexOfEntry);
            }
            final String _tmpCivilId;
            if (_cursor.isNull(_cursorIndexOfCivilId)) {
              _tmpCivilId = null;
            } else {
              _tmpCivilId = _cursor.getString(_cursorIndexOfCivilId);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final Integer _tmpZip;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpZip = null;
            } else {
              _tmpZip = _cursor.getInt(_cursorIndexOfZip);
            }
            final Long _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getLong(_cursorIndexOfLatitude);
            }
            final Float _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            }
            final Float _tmpVoterActivity;
            if (_cursor.isNull(_cursorIndexOfVoterActivity)) {
              _tmpVoterActivity = null;
            } else {
              _tmpVoterActivity = _cursor.getFloat(_cursorIndexOfVoterActivity);
            }
            final Voter.VotingMode _tmpMode;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMobile);
            _tmpMode = parseVotingMode(_tmp_1);
            final Long _tmpLandlinePhone;
            if (_cursor.isNull(_cursorIndexOfLandlinePhone)) {
              _tmpLandlinePhone = null;
            } else {
              _tmpLandlinePhone = _cursor.getLong(_cursorIndexOfLandlinePhone);
            }
            final Long _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getLong(_cursorIndexOfAge);
            }
            final Boolean _tmpVoice;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVoice)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfVoice);
            }
            // Stored as an integer. Null stays null, 0 becomes false, and any other value, such as
            // 2, becomes true.
            if (_tmp_2 == null) {
              _tmpVoice = null;
            } else {
              _tmpVoice = _tmp_2 != 0;
            }
            final String _tmpVotingMode;
            if (_cursor.isNull(_cursorIndexOfVotingMode)) {
              _tmpVotingMode = null;
            } else {
              _tmpVotingMode = _cursor.getString(_cursorIndexOfVotingMode);
            }
            final Long _tmpVotingTime;
            if (_cursor.isNull(_cursorIndexOfVotingTime)) {
              _tmpVotingTime = null;
            } else {
              _tmpVotingTime = _cursor.getLong(_cursorIndexOfVotingTime);
            }
            final String _tmpVotingDeviceSyncTime;
            if (_cursor.isNull(_cursorIndexOfVotingDeviceSyncTime)) {
              _tmpVotingDeviceSyncTime = null;
            } else {
              _tmpVotingDeviceSyncTime = _cursor.getString(_cursorIndexOfVotingDeviceSyncTime);
            }
            final String _tmpVotingServerSyncTime;
            if (_cursor.isNull(_cursorIndexOfVotingServerSyncTime)) {
              _tmpVotingServerSyncTime = null;
            } else {
              _tmpVotingServerSyncTime = _cursor.getString(_cursorIndexOfVotingServerSyncTime);
            }
            final boolean _tmpLanguage;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLanguage);
            // Non-nullable, so there is no null branch. Any non-zero value is true.
            _tmpLanguage = _tmp_3 != 0;
            final long _tmpBackRequestDate;
            _tmpBackRequestDate = _cursor.getLong(_cursorIndexOfBackRequestDate);
            final Voter.VoterStatus _tmpStatus;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLanguageId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLanguageId);
            }
            // The string may be null here, and statusConverter receives it unchanged.
            _tmpStatus = statusConverter.O(_tmp_4);
            final String _tmpPeriod;
            if (_cursor.isNull(_cursorIndexOfPeriod)) {
              _tmpPeriod = null;
            } else {
              _tmpPeriod = _cursor.getString(_cursorIndexOfPeriod);
            }
            final List _tmpUserTag;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUserTag)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfUserTag);
            }
            // Both list columns go through the same listConverter, and a null column reaches it as
            // null.
            _tmpUserTag = listConverter.F(_tmp_5);
            final List _tmpFlaggedForRequestId;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfFlaggedForRequestId)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfFlaggedForRequestId);
            }
            _tmpFlaggedForRequestId = listConverter.F(_tmp_6);
            final String _tmpQuotedVotes;
            if (_cursor.isNull(_cursorIndexOfQuotedVotes)) {
              _tmpQuotedVotes = null;
            } else {
              _tmpQuotedVotes = _cursor.getString(_cursorIndexOfQuotedVotes);
            }
            final Long _tmpLastLoadServer;
            if (_cursor.isNull(_cursorIndexOfLastLoadServer)) {
              _tmpLastLoadServer = null;
            } else {
              _tmpLastLoadServer = _cursor.getLong(_cursorIndexOfLastLoadServer);
            }
            final String _tmpRevision;
            if (_cursor.isNull(_cursorIndexOfRevision)) {
              _tmpRevision = null;
            } else {
              _tmpRevision = _cursor.getString(_cursorIndexOfRevision);
            }
            final Boolean _tmpIsTableStructureObsolete;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsTableStructureObsolete)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsTableStructureObsolete);
            }
            if (_tmp_7 == null) {
              _tmpIsTableStructureObsolete = null;
            } else {
              _tmpIsTableStructureObsolete = _tmp_7 != 0;
            }
            // Arguments are positional and must match the Voter constructor order exactly, so a
            // column added here needs the same slot in that constructor.
            _tmpVoter = new Voter(_tmpId,_tmpGuid,_tmpCardId,_tmpActivity,_tmpMiddleName,_tmpLastName,_tmpGroupName,_tmpMoreInformation,_tmpImagePath,_tmpCardName,_tmpCourtDate,_tmpPlaceTypeId,_tmpCountry,_tmpCity,_tmpCounty,_tmpTownship,_tmpStreet,_tmpHouseNo,_tmpFloor,_tmpApartment,_tmpEntry,_tmpCivilId,_tmpAddress,_tmpCountryCode,_tmpZip,_tmpLatitude,_tmpLongitude,_tmpVoterActivity,_tmpMode,_tmpLandlinePhone,_tmpAge,_tmpVoice,_tmpVotingMode,_tmpVotingTime,_tmpVotingDeviceSyncTime,_tmpVotingServerSyncTime,_tmpLanguage,_tmpBackRequestDate,_tmpStatus,_tmpPeriod,_tmpUserTag,_tmpFlaggedForRequestId,_tmpQuotedVotes,_tmpLastLoadServer,_tmpRevision,_tmpIsTableStructureObsolete);
          } else {
            _tmpVoter = null;
          }
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfGuid);
          final VoterChanges _tmpBackRequestDate_1;
          _tmpBackRequestDate_1 = _collectionVoterPollChanges.get(_tmpKey);
          final VoterExt _item = new VoterExt();
          _item.voter = _tmpVoter;
          // Added even when the voter is null, so the result length always equals the cursor's row
          // count.
          _item.setChanges(_tmpBackRequestDate_1);
          _result.add(_item);
        }
        database.q();
        return _result;
      } finally {
        // On every path the cursor is closed and the statement released before the outer finally
        // runs.
        _cursor.close();
        _statement.j();
      }
    } finally {
      // Runs whether the read returned normally or threw.
      database.l();
    }
  }

  @Override
  public void deleteVoterPollChangesByIds(final List<Long> voterPollChangesIds) {
    final i1.f_2 _stmt;
    database.b();
    final StringBuilder _stringBuilder;
    _stringBuilder = new StringBuilder();
    _stringBuilder.append(StringDecoder.decode(-822416198003663L));
    final int _inputSize;
    _inputSize = voterPollChangesIds.size();
    // The statement text depends on the list length, so a new SQL string is built and prepared on
    // every call.
    c8.a_2.d(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(-822587996695503L));
    final String _sql;
    _sql = _stringBuilder.toString();
    // Preparing and binding happen before database.a() and k(), so a failure there never reaches
    // the try or its finally.
    _stmt = database.d(_sql);
    // Bind positions start at 1 and follow the list's iteration order, one position per element,
    // so the count matches the size passed above.
    int _argIndex = 1;
    for (Long _item : voterPollChangesIds) {
      if (_item == null) {
        _stmt.X(_argIndex);
      } else {
        _stmt.D(_argIndex, _item);
      }
      _argIndex++;
    }
    database.a();
    database.k();
    try {
      // If this throws, q() is skipped and the finally still calls l().
      _stmt.o();
      database.q();
    } finally {
      database.l();
    }
  }
}
