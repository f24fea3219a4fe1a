/*
 * Turns each page of a Room limit/offset query into VoterExt items, each pairing a Voter built
 * from the row's columns with that voter's VoterChanges. convertRows reads the cursor twice. The
 * first pass collects every row's voter id as a key in an ArrayMap, and owner.dao's relation
 * loader is given that map. The second pass rebuilds each row and takes its changes from the same
 * map. owner.dao is shared state for every page: its enum parsers and its status and list
 * converters turn stored text into typed fields.
 */
package com.quadatro.core.data.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import com.quadatro.core.data.model.VoterExt;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;

import h1.b_2;
import androidx.collection.ArrayMap;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Room's LimitOffsetDataSource runs the counting and paged queries and passes each page's cursor
 * to convertRows; this subclass supplies the row-to-object mapping, with converters and the change
 * loader reached through owner.dao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class VoterExtPagingSource extends LimitOffsetDataSource<VoterExt> {
  // Read on every page for its dao, so it must be non-null by the time the first page loads; the
  // constructor stores it without checking.
  public final VoterRowsOwner owner;

  // Every argument except owner is passed unchanged to the Room superclass, so the query, the
  // transaction flag and the table names used for invalidation are set there.
  public VoterExtPagingSource(VoterRowsOwner owner, RoomDatabase sourceDatabase,
      RoomSQLiteQuery sourceQuery, boolean inTransaction, boolean showDeleted, String... tables) {
    super(sourceDatabase, sourceQuery, inTransaction, showDeleted, tables);
    // Set after super returns; convertRows reads it only when a page is loaded, not during
    // construction.
    this.owner = owner;
  }

  @Override
  public List<VoterExt> convertRows(final Cursor cursor) {
    // All column indices are resolved once per page, before any row is read, each from b_2.b with
    // the cursor and a name from StringDecoder.decode; every later isNull and get call in both
    // passes uses these ints, so a new column needs both an index here and a read below.
    final int _cursorIndexOfId = b_2.b(cursor, StringDecoder.decode(-732080150866895L));
    final int _cursorIndexOfVoterId = b_2.b(cursor, StringDecoder.decode(-732093035768783L));
    final int _cursorIndexOfFlatId = b_2.b(cursor, StringDecoder.decode(-732127395507151L));
    final int _cursorIndexOfActivity = b_2.b(cursor, StringDecoder.decode(-732178935114703L));
    final int _cursorIndexOfAppId = b_2.b(cursor, StringDecoder.decode(-732217589820367L));
    final int _cursorIndexOfBirthDate = b_2.b(cursor, StringDecoder.decode(-732251949558735L));
    final int _cursorIndexOfCity = b_2.b(cursor, StringDecoder.decode(-732277719362511L));
    final int _cursorIndexOfEducation = b_2.b(cursor, StringDecoder.decode(-732316374068175L));
    final int _cursorIndexOfFirstName = b_2.b(cursor, StringDecoder.decode(-732359323741135L));
    final int _cursorIndexOfGender = b_2.b(cursor, StringDecoder.decode(-732406568381391L));
    final int _cursorIndexOfIdentity = b_2.b(cursor, StringDecoder.decode(-732436633152463L));
    final int _cursorIndexOfInn = b_2.b(cursor, StringDecoder.decode(-732475287858127L));
    final int _cursorIndexOfLastName = b_2.b(cursor, StringDecoder.decode(-732492467727311L));
    final int _cursorIndexOfMiddleName = b_2.b(cursor, StringDecoder.decode(-732574072105935L));
    final int _cursorIndexOfOrderId = b_2.b(cursor, StringDecoder.decode(-732659971451855L));
    final int _cursorIndexOfPhone = b_2.b(cursor, StringDecoder.decode(-732690036222927L));
    final int _cursorIndexOfPollNumber = b_2.b(cursor, StringDecoder.decode(-732745870797775L));
    final int _cursorIndexOfPrecinctTitle = b_2.b(cursor, StringDecoder.decode(-732784525503439L));
    final int _cursorIndexOfPost = b_2.b(cursor, StringDecoder.decode(-732814590274511L));
    final int _cursorIndexOfRegion = b_2.b(cursor, StringDecoder.decode(-732840360078287L));
    final int _cursorIndexOfSecondName = b_2.b(cursor, StringDecoder.decode(-732861834914767L));
    final int _cursorIndexOfHouseNumber = b_2.b(cursor, StringDecoder.decode(-732904784587727L));
    final int _cursorIndexOfSiteAddress = b_2.b(cursor, StringDecoder.decode(-732982093999055L));
    final int _cursorIndexOfStreet = b_2.b(cursor, StringDecoder.decode(-733007863802831L));
    final int _cursorIndexOfType = b_2.b(cursor, StringDecoder.decode(-733033633606607L));
    final int _cursorIndexOfHousingFundId = b_2.b(cursor, StringDecoder.decode(-733076583279567L));
    final int _cursorIndexOfLatitude = b_2.b(cursor, StringDecoder.decode(-733123827919823L));
    final int _cursorIndexOfLongitude = b_2.b(cursor, StringDecoder.decode(-733265561840591L));
    final int _cursorIndexOfVotingMode = b_2.b(cursor, StringDecoder.decode(-733364346088399L));
    final int _cursorIndexOfNumber = b_2.b(cursor, StringDecoder.decode(-733411590728655L));
    final int _cursorIndexOfTimestamp = b_2.b(cursor, StringDecoder.decode(-733458835368911L));
    final int _cursorIndexOfAbsent = b_2.b(cursor, StringDecoder.decode(-733510374976463L));
    final int _cursorIndexOfAbsentReason = b_2.b(cursor, StringDecoder.decode(-733536144780239L));
    final int _cursorIndexOfAbsentRequestId = b_2.b(cursor, StringDecoder.decode(-733574799485903L));
    final int _cursorIndexOfAbsentResolutionFoundation = b_2.b(cursor, StringDecoder.decode(-733622044126159L));
    final int _cursorIndexOfAbsentResolutionFoundationId = b_2.b(cursor, StringDecoder.decode(-733677878701007L));
    final int _cursorIndexOfAbsentViaPortal = b_2.b(cursor, StringDecoder.decode(-733738008243151L));
    final int _cursorIndexOfAbsentRequestTimestamp = b_2.b(cursor, StringDecoder.decode(-733780957916111L));
    final int _cursorIndexOfStatus = b_2.b(cursor, StringDecoder.decode(-733802432752591L));
    final int _cursorIndexOfDoorOpeningCode = b_2.b(cursor, StringDecoder.decode(-733832497523663L));
    final int _cursorIndexOfDoorOpeningCodes = b_2.b(cursor, StringDecoder.decode(-733892627065807L));
    final int _cursorIndexOfDoorOpeningTypes = b_2.b(cursor, StringDecoder.decode(-733944166673359L));
    final int _cursorIndexOfRoomNumber = b_2.b(cursor, StringDecoder.decode(-734008591182799L));
    final int _cursorIndexOfVoterFlatId = b_2.b(cursor, StringDecoder.decode(-734115965365199L));
    final int _cursorIndexOfSignature = b_2.b(cursor, StringDecoder.decode(-734158915038159L));
    final int _cursorIndexOfIterator = b_2.b(cursor, StringDecoder.decode(-734214749613007L));
    // Collect all voter ids first so their changes can be loaded in one pass.
    final ArrayMap<String, VoterChanges> _voterChangesCollectionId = new ArrayMap<>();
    // First pass reads only the voter id. Since the ids are map keys, duplicates collapse: rows
    // with ids A, A, B leave two keys, A and B, each with a null value. A null voter id column
    // gives a null key.
    while (cursor.moveToNext()) {
      _voterChangesCollectionId.put(cursor.getString(_cursorIndexOfVoterId), null);
    }
    // Rewinds to before the first row so the second loop's moveToNext starts at row one again;
    // without this the cursor would still be past the last row and the page would come back empty.
    cursor.moveToPosition(-1);
    // The loader gets the map before any item is built; the second pass reads changes back out of
    // this same map by voter id, so every non-null value it finds comes from this call.
    owner.dao.__fetchRelationshipVoterChanges(_voterChangesCollectionId);
    // Sized to the row count because every row adds exactly one item, including rows with no
    // voter.
    final List<VoterExt> _result = new ArrayList<VoterExt>(cursor.getCount());
    while (cursor.moveToNext()) {
      final Voter _tmpVoter;
      // A row whose voter columns are all null carries no voter.
      if (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfVoterId) && cursor.isNull(_cursorIndexOfFlatId) && cursor.isNull(_cursorIndexOfActivity) && cursor.isNull(_cursorIndexOfAppId) && cursor.isNull(_cursorIndexOfBirthDate) && cursor.isNull(_cursorIndexOfCity) && cursor.isNull(_cursorIndexOfEducation) && cursor.isNull(_cursorIndexOfFirstName) && cursor.isNull(_cursorIndexOfGender) && cursor.isNull(_cursorIndexOfIdentity) && cursor.isNull(_cursorIndexOfInn) && cursor.isNull(_cursorIndexOfLastName) && cursor.isNull(_cursorIndexOfMiddleName) && cursor.isNull(_cursorIndexOfOrderId) && cursor.isNull(_cursorIndexOfPhone) && cursor.isNull(_cursorIndexOfPollNumber) && cursor.isNull(_cursorIndexOfPrecinctTitle) && cursor.isNull(_cursorIndexOfPost) && cursor.isNull(_cursorIndexOfRegion) && cursor.isNull(_cursorIndexOfSecondName) && cursor.isNull(_cursorIndexOfHouseNumber) && cursor.isNull(_cursorIndexOfSiteAddress) && cursor.isNull(_cursorIndexOfStreet) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfHousingFundId) && cursor.isNull(_cursorIndexOfLatitude) && cursor.isNull(_cursorIndexOfLongitude) && cursor.isNull(_cursorIndexOfVotingMode) && cursor.isNull(_cursorIndexOfNumber) && cursor.isNull(_cursorIndexOfTimestamp) && cursor.isNull(_cursorIndexOfAbsent) && cursor.isNull(_cursorIndexOfAbsentReason) && cursor.isNull(_cursorIndexOfAbsentRequestId) && cursor.isNull(_cursorIndexOfAbsentResolutionFoundation) && cursor.isNull(_cursorIndexOfAbsentResolutionFoundationId) && cursor.isNull(_cursorIndexOfAbsentViaPortal) && cursor.isNull(_cursorIndexOfAbsentRequestTimestamp) && cursor.isNull(_cursorIndexOfStatus) && cursor.isNull(_cursorIndexOfDoorOpeningCode) && cursor.isNull(_cursorIndexOfDoorOpeningCodes) && cursor.isNull(_cursorIndexOfDoorOpeningTypes) && cursor.isNull(_cursorIndexOfRoomNumber) && cursor.isNull(_cursorIndexOfVoterFlatId) && cursor.isNull(_cursorIndexOfSignature) && cursor.isNull(_cursorIndexOfIterator)) {
        // Such a row still adds a VoterExt below, with voter null and its changes looked up by the
        // row's null voter id.
        _tmpVoter = null;
      } else {
        final long _tmpId;
        // Primitive long with no null check, unlike the nullable Long columns that follow.
        _tmpId = cursor.getLong(_cursorIndexOfId);
        final String _tmpVoterId;
        if (cursor.isNull(_cursorIndexOfVoterId)) {
          _tmpVoterId = null;
        } else {
          _tmpVoterId = cursor.getString(_cursorIndexOfVoterId);
        }
        final Long _tmpFlatId;
        if (cursor.isNull(_cursorIndexOfFlatId)) {
          _tmpFlatId = null;
        } else {
          _tmpFlatId = cursor.getLong(_cursorIndexOfFlatId);
        }
        final Voter.VoterActivity _tmpActivity;
        final String _tmp;
        _tmp = cursor.getString(_cursorIndexOfActivity);
        // Read without an isNull check; the raw text goes straight to owner.dao's parser, which
        // decides the enum value, including for null text.
        _tmpActivity = owner.dao.__VoterActivity_stringToEnum(_tmp);
        final String _tmpAppId;
        if (cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = cursor.getString(_cursorIndexOfAppId);
        }
        final Integer _tmpBirthDate;
        if (cursor.isNull(_cursorIndexOfBirthDate)) {
          _tmpBirthDate = null;
        } else {
          // Birth date is stored as an integer column and kept as a nullable Integer.
          _tmpBirthDate = cursor.getInt(_cursorIndexOfBirthDate);
        }
        final String _tmpCity;
        if (cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpEducation;
        if (cursor.isNull(_cursorIndexOfEducation)) {
          _tmpEducation = null;
        } else {
          _tmpEducation = cursor.getString(_cursorIndexOfEducation);
        }
        final String _tmpFirstName;
        if (cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpGender;
        if (cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpIdentity;
        if (cursor.isNull(_cursorIndexOfIdentity)) {
          _tmpIdentity = null;
        } else {
          _tmpIdentity = cursor.getString(_cursorIndexOfIdentity);
        }
        final Integer _tmpInn;
        if (cursor.isNull(_cursorIndexOfInn)) {
          _tmpInn = null;
        } else {
          _tmpInn = cursor.getInt(_cursorIndexOfInn);
        }
        final String _tmpLastName;
        if (cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpMiddleName;
        if (cursor.isNull(_cursorIndexOfMiddleName)) {
          _tmpMiddleName = null;
        } else {
          _tmpMiddleName = cursor.getString(_cursorIndexOfMiddleName);
        }
        final String _tmpOrderId;
        if (cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpPhone;
        if (cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpPollNumber;
        if (cursor.isNull(_cursorIndexOfPollNumber)) {
          _tmpPollNumber = null;
        } else {
          _tmpPollNumber = cursor.getString(_cursorIndexOfPollNumber);
        }
        final String _tmpPrecinctTitle;
        if (cursor.isNull(_cursorIndexOfPrecinctTitle)) {
          _tmpPrecinctTitle = null;
        } else {
          _tmpPrecinctTitle = cursor.getString(_cursorIndexOfPrecinctTitle);
        }
        final String _tmpPost;
        if (cursor.isNull(_cursorIndexOfPost)) {
          _tmpPost = null;
        } else {
          _tmpPost = cursor.getString(_cursorIndexOfPost);
        }
        final String _tmpRegion;
        if (cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = cursor.getString(_cursorIndexOfRegion);
        }
        final String _tmpSecondName;
        if (cursor.isNull(_cursorIndexOfSecondName)) {
          _tmpSecondName = null;
        } else {
          _tmpSecondName = cursor.getString(_cursorIndexOfSecondName);
        }
        final String _tmpHouseNumber;
        if (cursor.isNull(_cursorIndexOfHouseNumber)) {
          _tmpHouseNumber = null;
        } else {
          _tmpHouseNumber = cursor.getString(_cursorIndexOfHouseNumber);
        }
        final String _tmpSiteAddress;
        if (cursor.isNull(_cursorIndexOfSiteAddress)) {
          _tmpSiteAddress = null;
        } else {
          _tmpSiteAddress = cursor.getString(_cursorIndexOfSiteAddress);
        }
        final String _tmpStreet;
        if (cursor.isNull(_cursorIndexOfStreet)) {
          _tmpStreet = null;
        } else {
          _tmpStreet = cursor.getString(_cursorIndexOfStreet);
        }
        final Integer _tmpType;
        if (cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = cursor.getInt(_cursorIndexOfType);
        }
        final Long _tmpHousingFundId;
        if (cursor.isNull(_cursorIndexOfHousingFundId)) {
          _tmpHousingFundId = null;
        } else {
          _tmpHousingFundId = cursor.getLong(_cursorIndexOfHousingFundId);
        }
        final Float _tmpLatitude;
        if (cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          // Coordinates are read as Float, so the stored values lose any precision beyond float.
          _tmpLatitude = cursor.getFloat(_cursorIndexOfLatitude);
        }
        final Float _tmpLongitude;
        if (cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = cursor.getFloat(_cursorIndexOfLongitude);
        }
        final Voter.VotingMode _tmpVotingMode;
        final String _tmp_1;
        _tmp_1 = cursor.getString(_cursorIndexOfVotingMode);
        // Handled like activity: unchecked text handed to owner.dao's voting-mode parser.
        _tmpVotingMode = owner.dao.__VotingMode_stringToEnum(_tmp_1);
        final Long _tmpNumber;
        if (cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = cursor.getLong(_cursorIndexOfNumber);
        }
        final Long _tmpTimestamp;
        if (cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Boolean _tmpAbsent;
        final Integer _tmp_2;
        if (cursor.isNull(_cursorIndexOfAbsent)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = cursor.getInt(_cursorIndexOfAbsent);
        }
        // Keeps three states: a null column stays null, 0 becomes false and any other integer
        // becomes true, so a stored 2 reads as true.
        if (_tmp_2 == null) {
          _tmpAbsent = null;
        } else {
          _tmpAbsent = _tmp_2 != 0;
        }
        final String _tmpAbsentReason;
        if (cursor.isNull(_cursorIndexOfAbsentReason)) {
          _tmpAbsentReason = null;
        } else {
          _tmpAbsentReason = cursor.getString(_cursorIndexOfAbsentReason);
        }
        final Long _tmpAbsentRequestId;
        if (cursor.isNull(_cursorIndexOfAbsentRequestId)) {
          _tmpAbsentRequestId = null;
        } else {
          _tmpAbsentRequestId = cursor.getLong(_cursorIndexOfAbsentRequestId);
        }
        final String _tmpAbsentResolutionFoundation;
        if (cursor.isNull(_cursorIndexOfAbsentResolutionFoundation)) {
          _tmpAbsentResolutionFoundation = null;
        } else {
          _tmpAbsentResolutionFoundation = cursor.getString(_cursorIndexOfAbsentResolutionFoundation);
        }
        final String _tmpAbsentResolutionFoundationId;
        if (cursor.isNull(_cursorIndexOfAbsentResolutionFoundationId)) {
          _tmpAbsentResolutionFoundationId = null;
        } else {
          _tmpAbsentResolutionFoundationId = cursor.getString(_cursorIndexOfAbsentResolutionFoundationId);
        }
        final boolean _tmpAbsentViaPortal;
        final int _tmp_3;
        _tmp_3 = cursor.getInt(_cursorIndexOfAbsentViaPortal);
        // Primitive boolean with no null check; any non-zero value is true, e.g. 1 gives true and
        // 0 gives false.
        _tmpAbsentViaPortal = _tmp_3 != 0;
        final long _tmpAbsentRequestTimestamp;
        // Primitive long, read without a null check.
        _tmpAbsentRequestTimestamp = cursor.getLong(_cursorIndexOfAbsentRequestTimestamp);
        final Voter.VoterStatus _tmpStatus;
        final String _tmp_4;
        if (cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = cursor.getString(_cursorIndexOfStatus);
        }
        // Status text, null when the column is null, goes to owner.dao's statusConverter, which
        // produces the VoterStatus.
        _tmpStatus = owner.dao.statusConverter.textToStatus(_tmp_4);
        final String _tmpDoorOpeningCode;
        if (cursor.isNull(_cursorIndexOfDoorOpeningCode)) {
          _tmpDoorOpeningCode = null;
        } else {
          _tmpDoorOpeningCode = cursor.getString(_cursorIndexOfDoorOpeningCode);
        }
        final List<String> _tmpDoorOpeningCodes;
        final String _tmp_5;
        if (cursor.isNull(_cursorIndexOfDoorOpeningCodes)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = cursor.getString(_cursorIndexOfDoorOpeningCodes);
        }
        // Door opening codes are stored as one string; listConverter turns it, or null, into the
        // list.
        _tmpDoorOpeningCodes = owner.dao.listConverter.stringToList(_tmp_5);
        final List<String> _tmpDoorOpeningTypes;
        final String _tmp_6;
        if (cursor.isNull(_cursorIndexOfDoorOpeningTypes)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = cursor.getString(_cursorIndexOfDoorOpeningTypes);
        }
        // Door opening types use the same single-string form and the same list converter as the
        // codes.
        _tmpDoorOpeningTypes = owner.dao.listConverter.stringToList(_tmp_6);
        final String _tmpRoomNumber;
        if (cursor.isNull(_cursorIndexOfRoomNumber)) {
          _tmpRoomNumber = null;
        } else {
          _tmpRoomNumber = cursor.getString(_cursorIndexOfRoomNumber);
        }
        final Long _tmpVoterFlatId;
        if (cursor.isNull(_cursorIndexOfVoterFlatId)) {
          _tmpVoterFlatId = null;
        } else {
          _tmpVoterFlatId = cursor.getLong(_cursorIndexOfVoterFlatId);
        }
        final String _tmpSignature;
        if (cursor.isNull(_cursorIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = cursor.getString(_cursorIndexOfSignature);
        }
        final Boolean _tmpIterator;
        final Integer _tmp_7;
        if (cursor.isNull(_cursorIndexOfIterator)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = cursor.getInt(_cursorIndexOfIterator);
        }
        // Same three-state mapping as the absent flag: null stays null, 0 is false, anything else
        // is true.
        if (_tmp_7 == null) {
          _tmpIterator = null;
        } else {
          _tmpIterator = _tmp_7 != 0;
        }
        // Arguments are positional and must follow Voter's constructor order exactly; there are 46
        // of them, one per column index above, and because many neighbours share a type such as
        // String, a swapped pair still compiles but puts data in the wrong field.
        _tmpVoter = new Voter(_tmpId,_tmpVoterId,_tmpFlatId,_tmpActivity,_tmpAppId,_tmpBirthDate,_tmpCity,_tmpEducation,_tmpFirstName,_tmpGender,_tmpIdentity,_tmpInn,_tmpLastName,_tmpMiddleName,_tmpOrderId,_tmpPhone,_tmpPollNumber,_tmpPrecinctTitle,_tmpPost,_tmpRegion,_tmpSecondName,_tmpHouseNumber,_tmpSiteAddress,_tmpStreet,_tmpType,_tmpHousingFundId,_tmpLatitude,_tmpLongitude,_tmpVotingMode,_tmpNumber,_tmpTimestamp,_tmpAbsent,_tmpAbsentReason,_tmpAbsentRequestId,_tmpAbsentResolutionFoundation,_tmpAbsentResolutionFoundationId,_tmpAbsentViaPortal,_tmpAbsentRequestTimestamp,_tmpStatus,_tmpDoorOpeningCode,_tmpDoorOpeningCodes,_tmpDoorOpeningTypes,_tmpRoomNumber,_tmpVoterFlatId,_tmpSignature,_tmpIterator);
      }
      // Lookup uses the same voter id text that the first pass used as a key, so every row finds
      // its key. Rows that share a voter id get the same VoterChanges instance, and the result is
      // null when the loader stored nothing for that id.
      final VoterChanges _tmpVoterChangesCollection = _voterChangesCollectionId.get(cursor.getString(_cursorIndexOfVoterId));
      // voter is set as a field and changes go through setChanges; both are set for every row,
      // even when either is null.
      final VoterExt _item = new VoterExt();
      _item.voter = _tmpVoter;
      _item.setChanges(_tmpVoterChangesCollection);
      _result.add(_item);
    }
    // Items follow cursor order, one per row, so the page keeps the query's ordering and size.
    return _result;
  }
}
