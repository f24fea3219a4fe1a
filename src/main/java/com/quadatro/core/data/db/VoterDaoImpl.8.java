package com.quadatro.core.data.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;

import app.helpers.ViewHelpers;
import com.quadatro.core.data.model.VoterExt;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;
import com.quadatro.core.data.model.surveySubjects.VoterInsertObjectByRequestMember;
import com.quadatro.core.data.model.surveySubjects.VoterPoll;
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO that builds Voter and VoterExt objects by hand from cursor rows. Each column is located
 * by name before any row is read, so the order of columns in the query does not matter.
 */
public final class VoterDaoImpl implements VoterDao {
  public final RoomDatabase database;

  public final androidx.room.g_2<Voter> voterInsertionAdapter;

  public final androidx.room.g_2<VoterInsertObjectByRequestMember> requestMemberInsertionAdapter;

  public final androidx.room.g_2<VoterPollChanges> pollChangesInsertionAdapter;

  public final androidx.room.f_2<VoterChanges> changesUpdateAdapter;

  public final androidx.room.f_2<VoterPoll> pollUpdateAdapter;

  public final androidx.room.f_2<VoterChanges> changesUpdateAdapter2;

  public final androidx.room.f_2<VoterPollChanges> pollChangesUpdateAdapter2;

  public final kotlin.reflect.full.a_2 statusConverter = new kotlin.reflect.full.a_2();

  public final com.facebook.appevents.ml.d_2 listConverter = new com.facebook.appevents.ml.d_2();

  public final com.facebook.appevents.ml.d_2 maskConverter = new com.facebook.appevents.ml.d_2();

  /**
   * Emits the voters for pollId together with each one's pending VoterChanges. pollId is bound
   * into _statement once, when the statement is created, and every later run of call() reuses that
   * same binding.
   */
  @Override
  public io.reactivex.Flowable<List<VoterExt>> observeVotersForPoll(final long pollId) {
    final androidx.room.w _statement = ViewHelpers.createQueryWithValues(-780299748699087L, -780475842358223L, 1, 1, pollId);
    // The stream is keyed on the two decoded table names, and call() below rebuilds the whole list
    // on every run.
    return androidx.room.b0_2.a(database, true, new String[] {StringDecoder.decode(-780651936017359L),StringDecoder.decode(-780712065559503L)}, new Callable<List<VoterExt>>() {
      @Override
      public List<VoterExt> call() throws Exception {
        database.a();
        database.k();
        try {
          // The cursor is opened only after the three database calls above, and everything from
          // here to the return happens before database.l() in the outer finally.
          final Cursor _cursor = h1.c_2.b(database, _statement, true, null);
          try {
            // Columns are looked up by name once per run, and every row below reads through these
            // indexes.
            final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-736615636331471L));
            final int _cursorIndexOfCode = h1.b_2.b(_cursor, StringDecoder.decode(-736628521233359L));
            final int _cursorIndexOfBooking = h1.b_2.b(_cursor, StringDecoder.decode(-736662880971727L));
            final int _cursorIndexOfVoterActivity = h1.b_2.b(_cursor, StringDecoder.decode(-736714420579279L));
            final int _cursorIndexOfCustomBitmask = h1.b_2.b(_cursor, StringDecoder.decode(-736753075284943L));
            final int _cursorIndexOfFirstName = h1.b_2.b(_cursor, StringDecoder.decode(-736787435023311L));
            final int _cursorIndexOfSecondName = h1.b_2.b(_cursor, StringDecoder.decode(-736813204827087L));
            final int _cursorIndexOfThirdName = h1.b_2.b(_cursor, StringDecoder.decode(-736851859532751L));
            final int _cursorIndexOfCom = h1.b_2.b(_cursor, StringDecoder.decode(-736894809205711L));
            final int _cursorIndexOfAddl = h1.b_2.b(_cursor, StringDecoder.decode(-736942053845967L));
            final int _cursorIndexOfMobile = h1.b_2.b(_cursor, StringDecoder.decode(-736972118617039L));
            final int _cursorIndexOfPollingPlace = h1.b_2.b(_cursor, StringDecoder.decode(-737010773322703L));
            final int _cursorIndexOfPollingPlaceImp = h1.b_2.b(_cursor, StringDecoder.decode(-737027953191887L));
            final int _cursorIndexOfPollingPlaceObjects = h1.b_2.b(_cursor, StringDecoder.decode(-737109557570511L));
            final int _cursorIndexOfPollingPlaceDirectorsOffice = h1.b_2.b(_cursor, StringDecoder.decode(-737195456916431L));
            final int _cursorIndexOfCityServices = h1.b_2.b(_cursor, StringDecoder.decode(-737225521687503L));
            final int _cursorIndexOfEmail = h1.b_2.b(_cursor, StringDecoder.decode(-737281356262351L));
            final int _cursorIndexOfGroup = h1.b_2.b(_cursor, StringDecoder.decode(-737320010968015L));
            final int _cursorIndexOfWorkAddress = h1.b_2.b(_cursor, StringDecoder.decode(-737350075739087L));
            final int _cursorIndexOfWorkPhone = h1.b_2.b(_cursor, StringDecoder.decode(-737375845542863L));
            final int _cursorIndexOfAddress = h1.b_2.b(_cursor, StringDecoder.decode(-737397320379343L));
            final int _cursorIndexOfNeighbor = h1.b_2.b(_cursor, StringDecoder.decode(-737440270052303L));
            final int _cursorIndexOfRelationship = h1.b_2.b(_cursor, StringDecoder.decode(-737517579463631L));
            final int _cursorIndexOfCity = h1.b_2.b(_cursor, StringDecoder.decode(-737543349267407L));
            final int _cursorIndexOfProfession = h1.b_2.b(_cursor, StringDecoder.decode(-737569119071183L));
            final int _cursorIndexOfPrecinctId = h1.b_2.b(_cursor, StringDecoder.decode(-737612068744143L));
            final int _cursorIS2FocusPoint = h1.b_2.b(_cursor, StringDecoder.decode(-737659313384399L));
            final int _cursorOldS2FocusPoint = h1.b_2.b(_cursor, StringDecoder.decode(-737801047305167L));
            final int _cursorIndexOfPollingMode = h1.b_2.b(_cursor, StringDecoder.decode(-737899831552975L));
            final int _cursorIndexOfUikId = h1.b_2.b(_cursor, StringDecoder.decode(-737947076193231L));
            final int _cursorIndexOfAreaId = h1.b_2.b(_cursor, StringDecoder.decode(-737994320833487L));
            final int _cursorIndexOfHasSupportPoint = h1.b_2.b(_cursor, StringDecoder.decode(-738045860441039L));
            final int _cursorIndexOfSupportPoint = h1.b_2.b(_cursor, StringDecoder.decode(-738071630244815L));
            final int _cursorIndexOfS2PressurePoint = h1.b_2.b(_cursor, StringDecoder.decode(-738110284950479L));
            final int _cursorIndexOfUnverified = h1.b_2.b(_cursor, StringDecoder.decode(-738157529590735L));
            final int _cursorIndexOfPassword = h1.b_2.b(_cursor, StringDecoder.decode(-738213364165583L));
            final int _cursorIndexOfIsDeleted = h1.b_2.b(_cursor, StringDecoder.decode(-738273493707727L));
            final int _cursorIndexOfUtcUpdatedServer = h1.b_2.b(_cursor, StringDecoder.decode(-738316443380687L));
            final int _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-738337918217167L));
            final int _cursorIndexOfExtras = h1.b_2.b(_cursor, StringDecoder.decode(-738367982988239L));
            final int _cursorIndexOfSubscriptions = h1.b_2.b(_cursor, StringDecoder.decode(-738428112530383L));
            final int _cursorIndexOfUnSubscriptions = h1.b_2.b(_cursor, StringDecoder.decode(-738479652137935L));
            final int _cursorIndexOfServerId = h1.b_2.b(_cursor, StringDecoder.decode(-738544076647375L));
            final int _cursorIndexOfIsTrainee = h1.b_2.b(_cursor, StringDecoder.decode(-738651450829775L));
            final int _cursorIndexOfVerifiedS2FocusPoint = h1.b_2.b(_cursor, StringDecoder.decode(-738694400502735L));
            final int _cursorIndexOfServerIsTrainee = h1.b_2.b(_cursor, StringDecoder.decode(-738750235077583L));
            // First pass: collect each row's code as a map key with a null value. Rows that share
            // a code collapse into one key, so they all share one VoterChanges.
            final r.a_2<String, VoterChanges> _collectionMap = new r.a_2<String, VoterChanges>();
            while (_cursor.moveToNext()) {
              _collectionMap.put(_cursor.getString(_cursorIndexOfCode), null);
            }
            // Rewinds to before the first row, so the second loop starts again from row one.
            // Without this, that loop would find the cursor exhausted and return an empty list.
            _cursor.moveToPosition(-1);
            // This is called once for the whole result, between the two passes. The second loop
            // then reads back whatever this call leaves in _collectionMap.
            __fetchRelationshipVoterChanges(_collectionMap);
            // Sized from the row count, because every row adds exactly one VoterExt, including
            // rows with no voter.
            final List<VoterExt> _result = new ArrayList<VoterExt>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              Voter _item;
              // A row whose voter columns are all null carries no voter.
              final boolean _tmp;
              _tmp = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfBooking) && _cursor.isNull(_cursorIndexOfVoterActivity) && _cursor.isNull(_cursorIndexOfCustomBitmask) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfSecondName) && _cursor.isNull(_cursorIndexOfThirdName) && _cursor.isNull(_cursorIndexOfCom) && _cursor.isNull(_cursorIndexOfAddl) && _cursor.isNull(_cursorIndexOfMobile) && _cursor.isNull(_cursorIndexOfPollingPlace) && _cursor.isNull(_cursorIndexOfPollingPlaceImp) && _cursor.isNull(_cursorIndexOfPollingPlaceObjects) && _cursor.isNull(_cursorIndexOfPollingPlaceDirectorsOffice) && _cursor.isNull(_cursorIndexOfCityServices) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfGroup) && _cursor.isNull(_cursorIndexOfWorkAddress) && _cursor.isNull(_cursorIndexOfWorkPhone) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfNeighbor) && _cursor.isNull(_cursorIndexOfRelationship) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfProfession) && _cursor.isNull(_cursorIndexOfPrecinctId) && _cursor.isNull(_cursorIS2FocusPoint) && _cursor.isNull(_cursorOldS2FocusPoint) && _cursor.isNull(_cursorIndexOfPollingMode) && _cursor.isNull(_cursorIndexOfUikId) && _cursor.isNull(_cursorIndexOfAreaId) && _cursor.isNull(_cursorIndexOfHasSupportPoint) && _cursor.isNull(_cursorIndexOfSupportPoint) && _cursor.isNull(_cursorIndexOfS2PressurePoint) && _cursor.isNull(_cursorIndexOfUnverified) && _cursor.isNull(_cursorIndexOfPassword) && _cursor.isNull(_cursorIndexOfIsDeleted) && _cursor.isNull(_cursorIndexOfUtcUpdatedServer) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfExtras) && _cursor.isNull(_cursorIndexOfSubscriptions) && _cursor.isNull(_cursorIndexOfUnSubscriptions) && _cursor.isNull(_cursorIndexOfServerId) && _cursor.isNull(_cursorIndexOfIsTrainee) && _cursor.isNull(_cursorIndexOfVerifiedS2FocusPoint) && _cursor.isNull(_cursorIndexOfServerIsTrainee);
              // Such a row still yields a VoterExt, but its voter is null. Its changes are looked
              // up with a null code.
              if (_tmp) {
                _item = null;
              } else {
                final long _tmpId;
                // This read has no null check. It is reached only when at least one voter column
                // is non-null.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpCode;
                if (_cursor.isNull(_cursorIndexOfCode)) {
                  _tmpCode = null;
                } else {
                  _tmpCode = _cursor.getString(_cursorIndexOfCode);
                }
                final Long _tmpBooking;
                if (_cursor.isNull(_cursorIndexOfBooking)) {
                  _tmpBooking = null;
                } else {
                  _tmpBooking = _cursor.getLong(_cursorIndexOfBooking);
                }
                final Voter.VoterActivity _tmpVoterActivity;
                // No isNull check here. If getString yields null, the helper returns null. Any
                // other text must match a known value, or the whole run throws.
                _tmpVoterActivity = __VoterActivity_stringToEnum(_cursor.getString(_cursorIndexOfVoterActivity));
                final String _tmpCustomBitmask;
                if (_cursor.isNull(_cursorIndexOfCustomBitmask)) {
                  _tmpCustomBitmask = null;
                } else {
                  _tmpCustomBitmask = _cursor.getString(_cursorIndexOfCustomBitmask);
                }
                final Integer _tmpAssubLevel;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                  _tmpAssubLevel = null;
                } else {
                  _tmpAssubLevel = _cursor.getInt(_cursorIndexOfFirstName);
                }
                final String _tmpSecondName;
                if (_cursor.isNull(_cursorIndexOfSecondName)) {
                  _tmpSecondName = null;
                } else {
                  _tmpSecondName = _cursor.getString(_cursorIndexOfSecondName);
                }
                final String _tmpThirdName;
                if (_cursor.isNull(_cursorIndexOfThirdName)) {
                  _tmpThirdName = null;
                } else {
                  _tmpThirdName = _cursor.getString(_cursorIndexOfThirdName);
                }
                final String _tmpCom;
                if (_cursor.isNull(_cursorIndexOfCom)) {
                  _tmpCom = null;
                } else {
                  _tmpCom = _cursor.getString(_cursorIndexOfCom);
                }
                final String _tmpAddl;
                if (_cursor.isNull(_cursorIndexOfAddl)) {
                  _tmpAddl = null;
                } else {
                  _tmpAddl = _cursor.getString(_cursorIndexOfAddl);
                }
                final String _tmpMobile;
                if (_cursor.isNull(_cursorIndexOfMobile)) {
                  _tmpMobile = null;
                } else {
                  _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                }
                final Integer _tmpPollingPlace;
                if (_cursor.isNull(_cursorIndexOfPollingPlace)) {
                  _tmpPollingPlace = null;
                } else {
                  _tmpPollingPlace = _cursor.getInt(_cursorIndexOfPollingPlace);
                }
                final String _tmpPollingPlaceImp;
                if (_cursor.isNull(_cursorIndexOfPollingPlaceImp)) {
                  _tmpPollingPlaceImp = null;
                } else {
                  _tmpPollingPlaceImp = _cursor.getString(_cursorIndexOfPollingPlaceImp);
                }
                final String _tmpPollingPlaceObjects;
                if (_cursor.isNull(_cursorIndexOfPollingPlaceObjects)) {
                  _tmpPollingPlaceObjects = null;
                } else {
                  _tmpPollingPlaceObjects = _cursor.getString(_cursorIndexOfPollingPlaceObjects);
                }
                final String _tmpPollingPlaceDirectorsOffice;
                if (_cursor.isNull(_cursorIndexOfPollingPlaceDirectorsOffice)) {
                  _tmpPollingPlaceDirectorsOffice = null;
                } else {
                  _tmpPollingPlaceDirectorsOffice = _cursor.getString(_cursorIndexOfPollingPlaceDirectorsOffice);
                }
                final String _tmpCityServices;
                if (_cursor.isNull(_cursorIndexOfCityServices)) {
                  _tmpCityServices = null;
                } else {
                  _tmpCityServices = _cursor.getString(_cursorIndexOfCityServices);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpGroup;
                if (_cursor.isNull(_cursorIndexOfGroup)) {
                  _tmpGroup = null;
                } else {
                  _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                }
                final String _tmpWorkAddress;
                if (_cursor.isNull(_cursorIndexOfWorkAddress)) {
                  _tmpWorkAddress = null;
                } else {
                  _tmpWorkAddress = _cursor.getString(_cursorIndexOfWorkAddress);
                }
                final String _tmpWorkPhone;
                if (_cursor.isNull(_cursorIndexOfWorkPhone)) {
                  _tmpWorkPhone = null;
                } else {
                  _tmpWorkPhone = _cursor.getString(_cursorIndexOfWorkPhone);
                }
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                  _tmpAddress = null;
                } else {
                  _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpNeighbor;
                if (_cursor.isNull(_cursorIndexOfNeighbor)) {
                  _tmpNeighbor = null;
                } else {
                  _tmpNeighbor = _cursor.getString(_cursorIndexOfNeighbor);
                }
                final String _tmpRelationship;
                if (_cursor.isNull(_cursorIndexOfRelationship)) {
                  _tmpRelationship = null;
                } else {
                  _tmpRelationship = _cursor.getString(_cursorIndexOfRelationship);
                }
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                  _tmpCity = null;
                } else {
                  _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final Integer _tmpProfession;
                if (_cursor.isNull(_cursorIndexOfProfession)) {
                  _tmpProfession = null;
                } else {
                  _tmpProfession = _cursor.getInt(_cursorIndexOfProfession);
                }
                final Long _tmpPrecinctId;
                if (_cursor.isNull(_cursorIndexOfPrecinctId)) {
                  _tmpPrecinctId = null;
                } else {
                  _tmpPrecinctId = _cursor.getLong(_cursorIndexOfPrecinctId);
                }
                final Float _tmpS2FocusPoint;
                if (_cursor.isNull(_cursorIS2FocusPoint)) {
                  _tmpS2FocusPoint = null;
                } else {
                  _tmpS2FocusPoint = _cursor.getFloat(_cursorIS2FocusPoint);
                }
                final Float _tmpOldS2FocusPoint;
                if (_cursor.isNull(_cursorOldS2FocusPoint)) {
                  _tmpOldS2FocusPoint = null;
                } else {
                  _tmpOldS2FocusPoint = _cursor.getFloat(_cursorOldS2FocusPoint);
                }
                final Voter.VotingMode _tmpVotingMode;
                // Same rule as the activity column: a null string gives a null mode, and an
                // unknown string throws IllegalArgumentException.
                _tmpVotingMode = __VotingMode_stringToEnum(_cursor.getString(_cursorIndexOfPollingMode));
                final Long _tmpUikId;
                if (_cursor.isNull(_cursorIndexOfUikId)) {
                  _tmpUikId = null;
                } else {
                  _tmpUikId = _cursor.getLong(_cursorIndexOfUikId);
                }
                final Long _tmpAreaId;
                if (_cursor.isNull(_cursorIndexOfAreaId)) {
                  _tmpAreaId = null;
                } else {
                  _tmpAreaId = _cursor.getLong(_cursorIndexOfAreaId);
                }
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHasSupportPoint)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfHasSupportPoint);
                }
                final Boolean _tmpHasSupportPoint;
                // SQLite has no boolean type. A null column stays null, 0 becomes false, and any
                // other integer, for example 2, becomes true.
                if (_tmp_1 == null) {
                  _tmpHasSupportPoint = null;
                } else {
                  _tmpHasSupportPoint = _tmp_1 != 0;
                }
                final String _tmpSupportPoint;
                if (_cursor.isNull(_cursorIndexOfSupportPoint)) {
                  _tmpSupportPoint = null;
                } else {
                  _tmpSupportPoint = _cursor.getString(_cursorIndexOfSupportPoint);
                }
                final Long _tmpS2PressurePoint;
                if (_cursor.isNull(_cursorIndexOfS2PressurePoint)) {
                  _tmpS2PressurePoint = null;
                } else {
                  _tmpS2PressurePoint = _cursor.getLong(_cursorIndexOfS2PressurePoint);
                }
                final String _tmpUnverified;
                if (_cursor.isNull(_cursorIndexOfUnverified)) {
                  _tmpUnverified = null;
                } else {
                  _tmpUnverified = _cursor.getString(_cursorIndexOfUnverified);
                }
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                  _tmpPassword = null;
                } else {
                  _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                final boolean _tmpIsDeleted;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_2 != 0;
                final long _tmpUtcUpdatedServer;
                _tmpUtcUpdatedServer = _cursor.getLong(_cursorIndexOfUtcUpdatedServer);
                final Voter.VoterStatus _tmpType;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfType);
                }
                // The type text goes through statusConverter even when it is null, so a null
                // column is handled by the converter rather than here.
                _tmpType = statusConverter.O(_tmp_3);
                final String _tmpExtras;
                if (_cursor.isNull(_cursorIndexOfExtras)) {
                  _tmpExtras = null;
                } else {
                  _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                }
                final List _tmpSubscriptions;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfSubscriptions)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfSubscriptions);
                }
                // Both subscription columns go through the same listConverter instance, with null
                // passed through unchanged.
                _tmpSubscriptions = listConverter.F(_tmp_4);
                final List _tmpUnSubscriptions;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfUnSubscriptions)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfUnSubscriptions);
                }
                _tmpUnSubscriptions = listConverter.F(_tmp_5);
                final String _tmpServerId;
                if (_cursor.isNull(_cursorIndexOfServerId)) {
                  _tmpServerId = null;
                } else {
                  _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
                }
                final Long _tmpIsTrainee;
                if (_cursor.isNull(_cursorIndexOfIsTrainee)) {
                  _tmpIsTrainee = null;
                } else {
                  _tmpIsTrainee = _cursor.getLong(_cursorIndexOfIsTrainee);
                }
                final String _tmpVerifiedS2FocusPoint;
                if (_cursor.isNull(_cursorIndexOfVerifiedS2FocusPoint)) {
                  _tmpVerifiedS2FocusPoint = null;
                } else {
                  _tmpVerifiedS2FocusPoint = _cursor.getString(_cursorIndexOfVerifiedS2FocusPoint);
                }
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfServerIsTrainee)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(_cursorIndexOfServerIsTrainee);
                }
                final Boolean _tmpServerIsTrainee;
                if (_tmp_6 == null) {
                  _tmpServerIsTrainee = null;
                } else {
                  _tmpServerIsTrainee = _tmp_6 != 0;
                }
                // The constructor arguments are positional, so their order must match Voter's
                // constructor exactly. A swapped pair of same-typed values would compile without
                // error.
                _item = new Voter(_tmpId,_tmpCode,_tmpBooking,_tmpVoterActivity,_tmpCustomBitmask,_tmpAssubLevel,_tmpSecondName,_tmpThirdName,_tmpCom,_tmpAddl,_tmpMobile,_tmpPollingPlace,_tmpPollingPlaceImp,_tmpPollingPlaceObjects,_tmpPollingPlaceDirectorsOffice,_tmpCityServices,_tmpEmail,_tmpGroup,_tmpWorkAddress,_tmpWorkPhone,_tmpAddress,_tmpNeighbor,_tmpRelationship,_tmpCity,_tmpProfession,_tmpPrecinctId,_tmpS2FocusPoint,_tmpOldS2FocusPoint,_tmpVotingMode,_tmpUikId,_tmpAreaId,_tmpHasSupportPoint,_tmpSupportPoint,_tmpS2PressurePoint,_tmpUnverified,_tmpPassword,_tmpIsDeleted,_tmpUtcUpdatedServer,_tmpType,_tmpExtras,_tmpSubscriptions,_tmpUnSubscriptions,_tmpServerId,_tmpIsTrainee,_tmpVerifiedS2FocusPoint,_tmpServerIsTrainee);
              }
              final VoterChanges _tmpChanges;
              final String _tmpStoredKey;
              // The code is read again here without an isNull check, so it matches the keys stored
              // in the first pass. A null code finds only a null entry.
              _tmpStoredKey = _cursor.getString(_cursorIndexOfCode);
              _tmpChanges = _collectionMap.get(_tmpStoredKey);
              // setChanges receives null when the map holds nothing for this code.
              final VoterExt _pojozQueryResult = new VoterExt();
              _pojozQueryResult.voter = _item;
              _pojozQueryResult.setChanges(_tmpChanges);
              _result.add(_pojozQueryResult);
            }
            // Reached only after every row has been built. Any exception while reading skips this
            // call, but database.l() still runs.
            database.q();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Runs on every exit, whether normal or exceptional, so the database.a()/k() pair above
          // is always followed by this call.
          database.l();
        }
      }

      // call() may run many times for one _statement. _statement.j() is reached only from here, so
      // it runs once for the life of the callable, not once per query.
      @Override
      public void finalize() {
        _statement.j();
      }
    });
  }

  /**
   * Passes voterPoll to pollChangesUpdateAdapter2 between the same opening and closing calls used
   * by the query above.
   */
  @Override
  public void deleteVoterPollChange(final VoterPollChanges voterPoll) {
    database.b();
    database.a();
    database.k();
    try {
      pollChangesUpdateAdapter2.e(voterPoll);
      // Reached only if the adapter call returns without throwing.
      database.q();
    } finally {
      // Always runs, even when the adapter call throws, so the calls before try are always closed
      // off here.
      database.l();
    }
  }

  // Matches on the hash first, then confirms with the decoded value.
  public final Voter.VoterActivity __VoterActivity_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      // Switching on hashCode avoids comparing against every constant in turn. A string that
      // collides with one of these hashes but differs in content fails the equals check and falls
      // through to the throw.
      switch (_value.hashCode()) {
        case -1064293383: {
          if (_value.equals(StringDecoder.decode(-824031105706959L))) {
            return Voter.VoterActivity.HAVE_NOT_DECIDED;
          }
          break;
        }
        case 1038380855: {
          if (_value.equals(StringDecoder.decode(-823945206361039L))) {
            return Voter.VoterActivity.WILL_VOTE;
          }
          break;
        }
        case 614381547: {
          if (_value.equals(StringDecoder.decode(-823988156033999L))) {
            return Voter.VoterActivity.WONT_VOTE;
          }
          break;
        }
        case -104236973: {
          if (_value.equals(StringDecoder.decode(-824104120150991L))) {
            return Voter.VoterActivity.LIKELY_TO_VOTE;
          }
          break;
        }
        case 1493848135: {
          if (_value.equals(StringDecoder.decode(-824168544660431L))) {
            return Voter.VoterActivity.LIKELY_NOT_TO_VOTE;
          }
          break;
        }
        case -835785633: {
          if (_value.equals(StringDecoder.decode(-824250149039055L))) {
            return Voter.VoterActivity.DID_NOT_SAY;
          }
          break;
        }
        case 1748463920: {
          if (_value.equals(StringDecoder.decode(-823902256688079L))) {
            return Voter.VoterActivity.UNDEFINED;
          }
          break;
        }
        default: {
          break;
        }
      }
      // Every non-null value that matches none of the seven constants ends here, and the unmatched
      // text is appended to the message.
      throw new IllegalArgumentException(StringDecoder.decode(-824301688646607L) + _value);
    }
  }

  // Matches on the hash first, then confirms with the decoded value.
  public final Voter.VotingMode __VotingMode_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      // Three of these hashes also appear in __VoterActivity_stringToEnum. Each method still
      // confirms the match against its own decoded constant.
      switch (_value.hashCode()) {
        case 1748463920: {
          if (_value.equals(StringDecoder.decode(-824494962174927L))) {
            return Voter.VotingMode.UNDEFINED;
          }
          break;
        }
        case -728447531: {
          if (_value.equals(StringDecoder.decode(-824537911847887L))) {
            return Voter.VotingMode.VOTES_AT_HOME;
          }
          break;
        }
        case 847618128: {
          if (_value.equals(StringDecoder.decode(-824598041390031L))) {
            return Voter.VotingMode.PARTICIPATES_IN_REMOTE_VOTING;
          }
          break;
        }
        case 1163491531: {
          if (_value.equals(StringDecoder.decode(-824726890408911L))) {
            return Voter.VotingMode.MOBILE_VOTER;
          }
          break;
        }
        case 1777629313: {
          if (_value.equals(StringDecoder.decode(-824782724983759L))) {
            return Voter.VotingMode.VOTES_AT_UIK;
          }
          break;
        }
        case -1064293383: {
          if (_value.equals(StringDecoder.decode(-824838559558607L))) {
            return Voter.VotingMode.HAVE_NOT_DECIDED;
          }
          break;
        }
        case -835785633: {
          if (_value.equals(StringDecoder.decode(-824911574002639L))) {
            return Voter.VotingMode.DID_NOT_SAY;
          }
          break;
        }
        default: {
          break;
        }
      }
      // As in the activity mapping, an unknown non-null value fails the whole query run instead of
      // producing a null mode.
      throw new IllegalArgumentException(StringDecoder.decode(-824963113610191L) + _value);
    }
  }
}
