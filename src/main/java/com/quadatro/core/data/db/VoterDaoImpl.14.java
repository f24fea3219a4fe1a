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
 * Each instance holds its own converter objects. statusConverter and listConverter are used when
 * rows are mapped in observeVotersByPollId, and each update method runs its adapter between q-less
 * setup calls and a closing l() in a finally.
 */
public final class VoterDaoImpl implements VoterDao {
  public final RoomDatabase __db;

  public final kotlin.reflect.full.a_2 statusConverter = new kotlin.reflect.full.a_2();

  public final com.facebook.appevents.ml.d_2 listConverter = new com.facebook.appevents.ml.d_2();

  public final com.facebook.appevents.ml.d_2 maskConverter = new com.facebook.appevents.ml.d_2();

  public final androidx.room.g_2<Voter> __insertionAdapterOfVoter;

  public final androidx.room.g_2<VoterInsertObjectByRequestMember> __insertionAdapterOfVoterInsertObjectByRequestMember;

  public final androidx.room.g_2<VoterPollChanges> __insertionAdapterOfVoterPollChanges;

  public final androidx.room.f_2<VoterChanges> __updateAdapterOfVoterChanges;

  public final androidx.room.f_2<VoterPollChanges> __updateAdapterOfVoterPollChanges;

  public final androidx.room.f_2<Voter> __updateAdapterOfVoter;

  public final androidx.room.f_2<VoterPoll> __updateAdapterOfVoterPoll;

  public final androidx.room.f_2<VoterChanges> __updateAdapterOfVoterChanges_1;

  public final androidx.room.f_2<VoterPollChanges> __updateAdapterOfVoterPollChanges_1;

  @Override
  public io.reactivex.Flowable<List<VoterExt>> observeVotersByPollId(final long pollId) {
    // Built once per call of observeVotersByPollId, with pollId bound, and captured by the
    // Callable below. Every run of call() reuses this same statement, and j() is called on it only
    // from finalize.
    final androidx.room.w _statement = ViewHelpers.createQueryWithValues(-780737835363279L, -780913929022415L, 1, 1, pollId);
    // The query and row mapping run inside call() below, not here. This method only builds the
    // statement and passes it on together with the Callable.
    return androidx.room.b0_2.a(__db, true, new String[]{StringDecoder.decode(-781090022681551L),StringDecoder.decode(-781150152223695L)}, new Callable<List<VoterExt>>() {
      @Override
      public List<VoterExt> call() throws Exception {
        // These calls come before the try, so the finally with l() only covers what follows k().
        // If a() or k() throws, l() is not called.
        __db.a();
        __db.k();
        try {
          final Cursor _cursor = h1.c_2.b(__db, _statement, true, null);
          try {
            // Column positions are resolved by name once, before any row is read, so both row
            // loops index by int. Every lookup name is decoded at runtime through StringDecoder.
            final int _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-738797479717839L));
            final int _cursorIndexOfVoterCode = h1.b_2.b(_cursor, StringDecoder.decode(-738810364619727L));
            final int _cursorIndexOfPollId = h1.b_2.b(_cursor, StringDecoder.decode(-738844724358095L));
            final int _cursorIndexOfVoterActivity = h1.b_2.b(_cursor, StringDecoder.decode(-738896263965647L));
            final int _cursorIndexOfAssignedTo = h1.b_2.b(_cursor, StringDecoder.decode(-738934918671311L));
            final int _cursorIndexOfAssignedType = h1.b_2.b(_cursor, StringDecoder.decode(-738969278409679L));
            final int _cursorIndexOfFirstName = h1.b_2.b(_cursor, StringDecoder.decode(-738995048213455L));
            final int _cursorIndexOfLastName = h1.b_2.b(_cursor, StringDecoder.decode(-739033702919119L));
            final int _cursorIndexOfMiddleName = h1.b_2.b(_cursor, StringDecoder.decode(-739076652592079L));
            final int _cursorIndexOfGender = h1.b_2.b(_cursor, StringDecoder.decode(-739123897232335L));
            final int _cursorIndexOfBirthday = h1.b_2.b(_cursor, StringDecoder.decode(-739153962003407L));
            final int _cursorIndexOfRegStatus = h1.b_2.b(_cursor, StringDecoder.decode(-739192616709071L));
            final int _cursorIndexOfRegStatusText = h1.b_2.b(_cursor, StringDecoder.decode(-739209796578255L));
            final int _cursorIndexOfXStatus = h1.b_2.b(_cursor, StringDecoder.decode(-739291400956879L));
            final int _cursorIndexOfZStatus = h1.b_2.b(_cursor, StringDecoder.decode(-739377300302799L));
            final int _cursorIndexOfStatusStatusOnCreate = h1.b_2.b(_cursor, StringDecoder.decode(-739407365073871L));
            final int _cursorIndexOfStatusCreationTime = h1.b_2.b(_cursor, StringDecoder.decode(-739463199648719L));
            final int _cursorIndexOfStatusActivationTime = h1.b_2.b(_cursor, StringDecoder.decode(-739501854354383L));
            final int _cursorIndexOfStatusDeactivationTime = h1.b_2.b(_cursor, StringDecoder.decode(-739531919125455L));
            final int _cursorIndexOfChild1Year = h1.b_2.b(_cursor, StringDecoder.decode(-739557688929231L));
            final int _cursorIndexOfChild2Year = h1.b_2.b(_cursor, StringDecoder.decode(-739579163765711L));
            final int _cursorIndexOfChild1YearText = h1.b_2.b(_cursor, StringDecoder.decode(-739622113438671L));
            final int _cursorIndexOfChild2YearText = h1.b_2.b(_cursor, StringDecoder.decode(-739699422849999L));
            final int _cursorIndexOfStreetCode = h1.b_2.b(_cursor, StringDecoder.decode(-739725192653775L));
            final int _cursorIndexOfStreetType = h1.b_2.b(_cursor, StringDecoder.decode(-739750962457551L));
            final int _cursorIndexOfMaleCount = h1.b_2.b(_cursor, StringDecoder.decode(-739793912130511L));
            final int _cursorIndexOfFemaleCount = h1.b_2.b(_cursor, StringDecoder.decode(-739841156770767L));
            final int _cursorIndexOfPreparedByOffset = h1.b_2.b(_cursor, StringDecoder.decode(-739982890691535L));
            final int _cursorIndexOfPreparedByShelter = h1.b_2.b(_cursor, StringDecoder.decode(-740081674939343L));
            final int _cursorIndexOfPreparedByAssignedTo = h1.b_2.b(_cursor, StringDecoder.decode(-740128919579599L));
            final int _cursorIndexOfProgramId = h1.b_2.b(_cursor, StringDecoder.decode(-740176164219855L));
            final int _cursorIndexOfAtypicalVoter = h1.b_2.b(_cursor, StringDecoder.decode(-740227703827407L));
            final int _cursorIndexOfId2600 = h1.b_2.b(_cursor, StringDecoder.decode(-740253473631183L));
            final int _cursorIndexOfIsTesting = h1.b_2.b(_cursor, StringDecoder.decode(-740292128336847L));
            final int _cursorIndexOfCreatedByMember = h1.b_2.b(_cursor, StringDecoder.decode(-740339372977103L));
            final int _cursorIndexOfIsAbsentee = h1.b_2.b(_cursor, StringDecoder.decode(-740395207551951L));
            final int _cursorIndexOfAbsenteeBarcode = h1.b_2.b(_cursor, StringDecoder.decode(-740455337094095L));
            final int _cursorIndexOfServerUpdateDate = h1.b_2.b(_cursor, StringDecoder.decode(-740498286767055L));
            final int _cursorIndexOfStatus = h1.b_2.b(_cursor, StringDecoder.decode(-740519761603535L));
            final int _cursorIndexOfNote = h1.b_2.b(_cursor, StringDecoder.decode(-740549826374607L));
            final int _cursorIndexOfLookupByAddressResult = h1.b_2.b(_cursor, StringDecoder.decode(-740609955916751L));
            final int _cursorIndexOfLookupByDataInputResult = h1.b_2.b(_cursor, StringDecoder.decode(-740661495524303L));
            final int _cursorIndexOfParticipationNote = h1.b_2.b(_cursor, StringDecoder.decode(-740725920033743L));
            final int _cursorIndexOfParticipationNoteDate = h1.b_2.b(_cursor, StringDecoder.decode(-740833294216143L));
            final int _cursorIndexOfStateBarcode = h1.b_2.b(_cursor, StringDecoder.decode(-740876243889103L));
            final int _cursorIndexOfSignedStatement = h1.b_2.b(_cursor, StringDecoder.decode(-740932078463951L));
            // Collect all voter codes first so the related changes are loaded in one pass.
            final r.a_2<String, VoterChanges> _collectionVoterChanges = new r.a_2<>();
            while (_cursor.moveToNext()) {
              final String _key = _cursor.getString(_cursorIndexOfVoterCode);
              _collectionVoterChanges.put(_key, null);
            }
            // Rewinds to before the first row. The first loop leaves the cursor past the last row,
            // so without this the second loop's first moveToNext returns false and the result
            // comes back empty.
            _cursor.moveToPosition(-1);
            // The second pass reads each row's changes back from _collectionVoterChanges, so this
            // call has to come after every key is in place and before that pass starts.
            __fetchRelationshipVoterChangesAsPollvotersdbmodelsVoterChanges(_collectionVoterChanges);
            // Each row yields exactly one VoterExt, including rows whose voter is null, so the
            // list ends with getCount() entries.
            final List<VoterExt> _result = new ArrayList<VoterExt>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Voter _item;
              // A row whose voter columns are all null yields no voter.
              if (_cursor.isNull(_cursorIndexOfId)
                  && _cursor.isNull(_cursorIndexOfVoterCode)
                  && _cursor.isNull(_cursorIndexOfPollId)
                  && _cursor.isNull(_cursorIndexOfVoterActivity)
                  && _cursor.isNull(_cursorIndexOfAssignedTo)
                  && _cursor.isNull(_cursorIndexOfAssignedType)
                  && _cursor.isNull(_cursorIndexOfFirstName)
                  && _cursor.isNull(_cursorIndexOfLastName)
                  && _cursor.isNull(_cursorIndexOfMiddleName)
                  && _cursor.isNull(_cursorIndexOfGender)
                  && _cursor.isNull(_cursorIndexOfBirthday)
                  && _cursor.isNull(_cursorIndexOfRegStatus)
                  && _cursor.isNull(_cursorIndexOfRegStatusText)
                  && _cursor.isNull(_cursorIndexOfXStatus)
                  && _cursor.isNull(_cursorIndexOfZStatus)
                  && _cursor.isNull(_cursorIndexOfStatusStatusOnCreate)
                  && _cursor.isNull(_cursorIndexOfStatusCreationTime)
                  && _cursor.isNull(_cursorIndexOfStatusActivationTime)
                  && _cursor.isNull(_cursorIndexOfStatusDeactivationTime)
                  && _cursor.isNull(_cursorIndexOfChild1Year)
                  && _cursor.isNull(_cursorIndexOfChild2Year)
                  && _cursor.isNull(_cursorIndexOfChild1YearText)
                  && _cursor.isNull(_cursorIndexOfChild2YearText)
                  && _cursor.isNull(_cursorIndexOfStreetCode)
                  && _cursor.isNull(_cursorIndexOfStreetType)
                  && _cursor.isNull(_cursorIndexOfMaleCount)
                  && _cursor.isNull(_cursorIndexOfFemaleCount)
                  && _cursor.isNull(_cursorIndexOfPreparedByOffset)
                  && _cursor.isNull(_cursorIndexOfPreparedByShelter)
                  && _cursor.isNull(_cursorIndexOfPreparedByAssignedTo)
                  && _cursor.isNull(_cursorIndexOfProgramId)
                  && _cursor.isNull(_cursorIndexOfAtypicalVoter)
                  && _cursor.isNull(_cursorIndexOfId2600)
                  && _cursor.isNull(_cursorIndexOfIsTesting)
                  && _cursor.isNull(_cursorIndexOfCreatedByMember)
                  && _cursor.isNull(_cursorIndexOfIsAbsentee)
                  && _cursor.isNull(_cursorIndexOfAbsenteeBarcode)
                  && _cursor.isNull(_cursorIndexOfServerUpdateDate)
                  && _cursor.isNull(_cursorIndexOfStatus)
                  && _cursor.isNull(_cursorIndexOfNote)
                  && _cursor.isNull(_cursorIndexOfLookupByAddressResult)
                  && _cursor.isNull(_cursorIndexOfLookupByDataInputResult)
                  && _cursor.isNull(_cursorIndexOfParticipationNote)
                  && _cursor.isNull(_cursorIndexOfParticipationNoteDate)
                  && _cursor.isNull(_cursorIndexOfStateBarcode)
                  && _cursor.isNull(_cursorIndexOfSignedStatement)) {
                // Such a row still adds a VoterExt to the result, holding a null voter.
                _item = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpVoterCode;
                if (_cursor.isNull(_cursorIndexOfVoterCode)) {
                  _tmpVoterCode = null;
                } else {
                  _tmpVoterCode = _cursor.getString(_cursorIndexOfVoterCode);
                }
                final Long _tmpPollId;
                if (_cursor.isNull(_cursorIndexOfPollId)) {
                  _tmpPollId = null;
                } else {
                  _tmpPollId = _cursor.getLong(_cursorIndexOfPollId);
                }
                final Voter.VoterActivity _tmpVoterActivity;
                _tmpVoterActivity = __VoterActivity_stringToEnum(_cursor.getString(_cursorIndexOfVoterActivity));
                final String _tmpAssignedTo;
                if (_cursor.isNull(_cursorIndexOfAssignedTo)) {
                  _tmpAssignedTo = null;
                } else {
                  _tmpAssignedTo = _cursor.getString(_cursorIndexOfAssignedTo);
                }
                final Integer _tmpAssignedType;
                if (_cursor.isNull(_cursorIndexOfAssignedType)) {
                  _tmpAssignedType = null;
                } else {
                  _tmpAssignedType = _cursor.getInt(_cursorIndexOfAssignedType);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                  _tmpFirstName = null;
                } else {
                  _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                  _tmpLastName = null;
                } else {
                  _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                final String _tmpMiddleName;
                if (_cursor.isNull(_cursorIndexOfMiddleName)) {
                  _tmpMiddleName = null;
                } else {
                  _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
                }
                final String _tmpGender;
                if (_cursor.isNull(_cursorIndexOfGender)) {
                  _tmpGender = null;
                } else {
                  _tmpGender = _cursor.getString(_cursorIndexOfGender);
                }
                final String _tmpBirthday;
                if (_cursor.isNull(_cursorIndexOfBirthday)) {
                  _tmpBirthday = null;
                } else {
                  _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
                }
                final Integer _tmpRegStatus;
                if (_cursor.isNull(_cursorIndexOfRegStatus)) {
                  _tmpRegStatus = null;
                } else {
                  _tmpRegStatus = _cursor.getInt(_cursorIndexOfRegStatus);
                }
                final String _tmpRegStatusText;
                if (_cursor.isNull(_cursorIndexOfRegStatusText)) {
                  _tmpRegStatusText = null;
                } else {
                  _tmpRegStatusText = _cursor.getString(_cursorIndexOfRegStatusText);
                }
                final String _tmpXStatus;
                if (_cursor.isNull(_cursorIndexOfXStatus)) {
                  _tmpXStatus = null;
                } else {
                  _tmpXStatus = _cursor.getString(_cursorIndexOfXStatus);
                }
                final String _tmpZStatus;
                if (_cursor.isNull(_cursorIndexOfZStatus)) {
                  _tmpZStatus = null;
                } else {
                  _tmpZStatus = _cursor.getString(_cursorIndexOfZStatus);
                }
                final String _tmpStatusStatusOnCreate;
                if (_cursor.isNull(_cursorIndexOfStatusStatusOnCreate)) {
                  _tmpStatusStatusOnCreate = null;
                } else {
                  _tmpStatusStatusOnCreate = _cursor.getString(_cursorIndexOfStatusStatusOnCreate);
                }
                final String _tmpStatusCreationTime;
                if (_cursor.isNull(_cursorIndexOfStatusCreationTime)) {
                  _tmpStatusCreationTime = null;
                } else {
                  _tmpStatusCreationTime = _cursor.getString(_cursorIndexOfStatusCreationTime);
                }
                final String _tmpStatusActivationTime;
                if (_cursor.isNull(_cursorIndexOfStatusActivationTime)) {
                  _tmpStatusActivationTime = null;
                } else {
                  _tmpStatusActivationTime = _cursor.getString(_cursorIndexOfStatusActivationTime);
                }
                final String _tmpStatusDeactivationTime;
                if (_cursor.isNull(_cursorIndexOfStatusDeactivationTime)) {
                  _tmpStatusDeactivationTime = null;
                } else {
                  _tmpStatusDeactivationTime = _cursor.getString(_cursorIndexOfStatusDeactivationTime);
                }
                final String _tmpChild1Year;
                if (_cursor.isNull(_cursorIndexOfChild1Year)) {
                  _tmpChild1Year = null;
                } else {
                  _tmpChild1Year = _cursor.getString(_cursorIndexOfChild1Year);
                }
                final String _tmpChild2Year;
                if (_cursor.isNull(_cursorIndexOfChild2Year)) {
                  _tmpChild2Year = null;
                } else {
                  _tmpChild2Year = _cursor.getString(_cursorIndexOfChild2Year);
                }
                final String _tmpChild1YearText;
                if (_cursor.isNull(_cursorIndexOfChild1YearText)) {
                  _tmpChild1YearText = null;
                } else {
                  _tmpChild1YearText = _cursor.getString(_cursorIndexOfChild1YearText);
                }
                final String _tmpChild2YearText;
                if (_cursor.isNull(_cursorIndexOfChild2YearText)) {
                  _tmpChild2YearText = null;
                } else {
                  _tmpChild2YearText = _cursor.getString(_cursorIndexOfChild2YearText);
                }
                final String _tmpStreetCode;
                if (_cursor.isNull(_cursorIndexOfStreetCode)) {
                  _tmpStreetCode = null;
                } else {
                  _tmpStreetCode = _cursor.getString(_cursorIndexOfStreetCode);
                }
                final Integer _tmpStreetType;
                if (_cursor.isNull(_cursorIndexOfStreetType)) {
                  _tmpStreetType = null;
                } else {
                  _tmpStreetType = _cursor.getInt(_cursorIndexOfStreetType);
                }
                final Long _tmpMaleCount;
                if (_cursor.isNull(_cursorIndexOfMaleCount)) {
                  _tmpMaleCount = null;
                } else {
                  _tmpMaleCount = _cursor.getLong(_cursorIndexOfMaleCount);
                }
                final Float _tmpFemaleCount;
                if (_cursor.isNull(_cursorIndexOfFemaleCount)) {
                  _tmpFemaleCount = null;
                } else {
                  _tmpFemaleCount = _cursor.getFloat(_cursorIndexOfFemaleCount);
                }
                final Float _tmpPreparedByOffset;
                if (_cursor.isNull(_cursorIndexOfPreparedByOffset)) {
                  _tmpPreparedByOffset = null;
                } else {
                  _tmpPreparedByOffset = _cursor.getFloat(_cursorIndexOfPreparedByOffset);
                }
                final Voter.VotingMode _tmpPreparedByShelter;
                _tmpPreparedByShelter = __VotingMode_stringToEnum(_cursor.getString(_cursorIndexOfPreparedByShelter));
                final Long _tmpPreparedByAssignedTo;
                if (_cursor.isNull(_cursorIndexOfPreparedByAssignedTo)) {
                  _tmpPreparedByAssignedTo = null;
                } else {
                  _tmpPreparedByAssignedTo = _cursor.getLong(_cursorIndexOfPreparedByAssignedTo);
                }
                final Long _tmpProgramId;
                if (_cursor.isNull(_cursorIndexOfProgramId)) {
                  _tmpProgramId = null;
                } else {
                  _tmpProgramId = _cursor.getLong(_cursorIndexOfProgramId);
                }
                // Nullable flag: NULL stays null, 0 maps to false and any other integer to true,
                // so a stored 2 reads as true.
                final Boolean _tmpAtypicalVoter;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfAtypicalVoter)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfAtypicalVoter);
                }
                if (_tmp == null) {
                  _tmpAtypicalVoter = null;
                } else {
                  _tmpAtypicalVoter = _tmp != 0;
                }
                final String _tmpId2600;
                if (_cursor.isNull(_cursorIndexOfId2600)) {
                  _tmpId2600 = null;
                } else {
                  _tmpId2600 = _cursor.getString(_cursorIndexOfId2600);
                }
                final Long _tmpIsTesting;
                if (_cursor.isNull(_cursorIndexOfIsTesting)) {
                  _tmpIsTesting = null;
                } else {
                  _tmpIsTesting = _cursor.getLong(_cursorIndexOfIsTesting);
                }
                final String _tmpCreatedByMember;
                if (_cursor.isNull(_cursorIndexOfCreatedByMember)) {
                  _tmpCreatedByMember = null;
                } else {
                  _tmpCreatedByMember = _cursor.getString(_cursorIndexOfCreatedByMember);
                }
                final String _tmpIsAbsentee;
                if (_cursor.isNull(_cursorIndexOfIsAbsentee)) {
                  _tmpIsAbsentee = null;
                } else {
                  _tmpIsAbsentee = _cursor.getString(_cursorIndexOfIsAbsentee);
                }
                // Unlike the nullable flags around it, this column is read as a primitive with no
                // isNull check; any non-zero int gives true.
                final boolean _tmpAbsenteeBarcode;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfAbsenteeBarcode);
                _tmpAbsenteeBarcode = _tmp_1 != 0;
                final long _tmpServerUpdateDate;
                _tmpServerUpdateDate = _cursor.getLong(_cursorIndexOfServerUpdateDate);
                final Voter.VoterStatus _tmpStatus;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                }
                // statusConverter.O receives null for a NULL column as well as the stored text, so
                // both cases pass through it.
                _tmpStatus = statusConverter.O(_tmp_2);
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                  _tmpNote = null;
                } else {
                  _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                final List _tmpLookupByAddressResult;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfLookupByAddressResult)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfLookupByAddressResult);
                }
                // Both list columns go through the same listConverter.F, and a NULL column reaches
                // it as null.
                _tmpLookupByAddressResult = listConverter.F(_tmp_3);
                final List _tmpLookupByDataInputResult;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfLookupByDataInputResult)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfLookupByDataInputResult);
                }
                _tmpLookupByDataInputResult = listConverter.F(_tmp_4);
                final String _tmpParticipationNote;
                if (_cursor.isNull(_cursorIndexOfParticipationNote)) {
                  _tmpParticipationNote = null;
                } else {
                  _tmpParticipationNote = _cursor.getString(_cursorIndexOfParticipationNote);
                }
                final Long _tmpParticipationNoteDate;
                if (_cursor.isNull(_cursorIndexOfParticipationNoteDate)) {
                  _tmpParticipationNoteDate = null;
                } else {
                  _tmpParticipationNoteDate = _cursor.getLong(_cursorIndexOfParticipationNoteDate);
                }
                final String _tmpStateBarcode;
                if (_cursor.isNull(_cursorIndexOfStateBarcode)) {
                  _tmpStateBarcode = null;
                } else {
                  _tmpStateBarcode = _cursor.getString(_cursorIndexOfStateBarcode);
                }
                // Same three-way mapping as _tmpAtypicalVoter: NULL to null, 0 to false, anything
                // else to true.
                final Boolean _tmpSignedStatement;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfSignedStatement)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfSignedStatement);
                }
                if (_tmp_5 == null) {
                  _tmpSignedStatement = null;
                } else {
                  _tmpSignedStatement = _tmp_5 != 0;
                }
                // Arguments are positional and many neighbours share a type. For example,
                // _tmpFirstName, _tmpLastName and _tmpMiddleName are all String, so a swap here
                // still compiles; the order must match the Voter constructor exactly.
                _item = new Voter(_tmpId,_tmpVoterCode,_tmpPollId,_tmpVoterActivity,_tmpAssignedTo,_tmpAssignedType,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpGender,_tmpBirthday,_tmpRegStatus,_tmpRegStatusText,_tmpXStatus,_tmpZStatus,_tmpStatusStatusOnCreate,_tmpStatusCreationTime,_tmpStatusActivationTime,_tmpStatusDeactivationTime,_tmpChild1Year,_tmpChild2Year,_tmpChild1YearText,_tmpChild2YearText,_tmpStreetCode,_tmpStreetType,_tmpMaleCount,_tmpFemaleCount,_tmpPreparedByOffset,_tmpPreparedByShelter,_tmpPreparedByAssignedTo,_tmpProgramId,_tmpAtypicalVoter,_tmpId2600,_tmpIsTesting,_tmpCreatedByMember,_tmpIsAbsentee,_tmpAbsenteeBarcode,_tmpServerUpdateDate,_tmpStatus,_tmpNote,_tmpLookupByAddressResult,_tmpLookupByDataInputResult,_tmpParticipationNote,_tmpParticipationNoteDate,_tmpStateBarcode,_tmpSignedStatement);
              }
              // The key is read from the same voter-code column used in the first pass, so every
              // row's code was already put into the collection before the fetch above.
              final VoterChanges _tmpVoterChanges = _collectionVoterChanges.get(_cursor.getString(_cursorIndexOfVoterCode));
              final VoterExt _item_1 = new VoterExt();
              _item_1.voter = _item;
              // Changes are attached whether or not _item is null.
              _item_1.setChanges(_tmpVoterChanges);
              _result.add(_item_1);
            }
            // Reached only after every row has been mapped. An exception from the cursor or a
            // converter skips q(), while the outer finally still calls l().
            __db.q();
            return _result;
          } finally {
            // This inner finally runs before the outer one, so the cursor is always closed before
            // l() is called, on success and on failure alike.
            _cursor.close();
          }
        } finally {
          __db.l();
        }
      }

      @Override
      public void finalize() {
        _statement.j();
      }
    });
  }

  @Override
  public void updateVoterPollChange(final VoterPollChanges voterpollChanges) {
    // b(), a() and k() sit outside the try. If one of them throws, l() is not called; once k() has
    // returned, the finally always pairs it with l().
    __db.b();
    __db.a();
    __db.k();
    try {
      // q() follows the adapter call, so it is reached only when the update returns normally. An
      // exception goes straight to l() without q().
      __updateAdapterOfVoterPollChanges.e(voterpollChanges);
      __db.q();
    } finally {
      __db.l();
    }
  }

  @Override
  public void updateVoterChanges(final VoterChanges... voterChanges) {
    __db.b();
    __db.a();
    __db.k();
    try {
      __updateAdapterOfVoterChanges.f(voterChanges);
      __db.q();
    } finally {
      __db.l();
    }
  }

  @Override
  public void updateVoters(final Voter... voter) {
    __db.b();
    __db.a();
    __db.k();
    try {
      __updateAdapterOfVoter.f(voter);
      __db.q();
    } finally {
      __db.l();
    }
  }
}
