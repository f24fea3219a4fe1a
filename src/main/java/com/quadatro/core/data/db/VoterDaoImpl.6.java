package com.quadatro.core.data.db;

import android.database.Cursor;
import androidx.room.RoomDatabase;

import com.quadatro.core.data.model.VoterExt;
import com.quadatro.core.data.model.surveySubjects.Answer;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;
import com.quadatro.core.data.model.surveySubjects.VoterInsertObjectByRequestMember;
import com.quadatro.core.data.model.surveySubjects.VoterInsertObjectBySync;
import com.quadatro.core.data.model.surveySubjects.VoterPoll;
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges;

import app.helpers.AppUtils;
import app.helpers.ViewHelpers;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import maps.ArrayBackedMap;
import reactive.ReactiveStream;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Voter DAO backed by a RoomDatabase. It maps cursor rows into Voter, VoterExt and
 * VoterPollChanges and writes VoterInsertObjectBySync rows through syncInsertionAdapter. Every
 * method follows the same order of database calls. The final q() comes only after all the work
 * succeeds, and l() sits in a finally block so it runs on every path.
 */
public final class VoterDaoImpl implements VoterDao {
  public final RoomDatabase database;

  public final kotlin.reflect.full.a_2 statusConverter = new kotlin.reflect.full.a_2();

  public final com.facebook.appevents.ml.d_2 listConverter = new com.facebook.appevents.ml.d_2();

  public final AnswerListConverter answerConverter = new AnswerListConverter();

  public final androidx.room.g_2<Voter> voterInsertionAdapter;

  public final androidx.room.g_2<VoterInsertObjectBySync> syncInsertionAdapter;

  public final androidx.room.g_2<VoterInsertObjectByRequestMember> requestMemberInsertionAdapter;

  public final com.facebook.appevents.ml.d_2 maskConverter = new com.facebook.appevents.ml.d_2();

  public final androidx.room.g_2<VoterPollChanges> pollChangesInsertionAdapter;

  public final androidx.room.f_2<VoterChanges> changesUpdateAdapter;

  public final androidx.room.f_2<VoterPoll> pollUpdateAdapter;

  public final androidx.room.f_2<VoterChanges> changesUpdateAdapter_1;

  /**
   * Returns a stream of VoterExt lists for one survey subject. Each list pairs a Voter row with
   * the VoterChanges that share its batch code.
   */
  @Override
  public ReactiveStream<List<VoterExt>> observeVotersBySurvey(final long surveySubjectId) {
    // surveySubjectId is the only caller value bound into the query. The other arguments are fixed
    // for this method.
    final androidx.room.w _statement = ViewHelpers.createQueryWithValues(-812700981980111L,
        -812881370606543L, 1, 1, surveySubjectId);
    // The string array is passed alongside the callable, and the callable returns a complete,
    // freshly built list on every run. A run never patches an earlier list.
    return androidx.room.b0_2.a(database, true, new String[]{StringDecoder.decode(-813061759232975L),StringDecoder.decode(-813121888775119L)}, new Callable<List<VoterExt>>() {
      @Override
      public List<VoterExt> call() throws Exception {
        // This is the same call order as the other methods: a(), then k(), then the body, with q()
        // just before return and l() in the finally block.
        database.a();
        database.k();
        try {
          // Column indexes are looked up by name below, not by position. Reordering the SELECT
          // therefore does not break the mapping, but renaming a column does.
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754306606623695L));
            final int _cursorIndexOfVoterBatchCode = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754319491525583L));
            final int _cursorIndexOfContactId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754353851263951L));
            final int _cursorIndexOfVoterActivity = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754405390871503L));
            final int _cursorIndexOfFullName = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754444045577167L));
            final int _cursorIndexOfAge = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754478405315535L));
            final int _cursorIndexOfLanguageName = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754504175119311L));
            final int _cursorIndexOfLanguageIso = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754542829824975L));
            final int _cursorIndexOfRelationName = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754585779497935L));
            final int _cursorIndexOfRelationAge = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754633024138191L));
            final int _cursorIndexOfRelationGender = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754663088909263L));
            final int _cursorIndexOfStatusId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754701743614927L));
            final int _cursorIndexOfStatusName = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754718923484111L));
            final int _cursorIndexOfStatusNameEn = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754800527862735L));
            final int _cursorIndexOfStatusNameKh = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754886427208655L));
            final int _cursorIndexOfIconName = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754916491979727L));
            final int _cursorIndexOfIconNameEn = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-754972326554575L));
            final int _cursorIndexOfIconNameKh = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755010981260239L));
            final int _cursorIndexOfIconPathEn = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755041046031311L));
            final int _cursorIndexOfIconPathKh = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755066815835087L));
            final int _cursorIndexOfIconPath = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755088290671567L));
            final int _cursorIndexOfStatusColor = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755131240344527L));
            final int _cursorIndexOfStatusDescriptionEn = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755208549755855L));
            final int _cursorIndexOfStatusDescriptionKh = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755234319559631L));
            final int _cursorIndexOfStatusDrawable = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755260089363407L));
            final int _cursorIndexOfDiffMinutes = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755303039036367L));
            final int _cursorIndexOfTaBalanced = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755350283676623L));
            final int _cursorIndexOfTaReference = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755492017597391L));
            final int _cursorIndexOfVotingMode = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755590801845199L));
            final int _cursorIndexOfSubStartDate = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755638046485455L));
            final int _cursorIndexOfSubEndDate = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755685291125711L));
            final int _cursorIndexOfIsChargeData = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755736830733263L));
            final int _cursorIndexOfEffectiveVoterPollHash = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755762600537039L));
            final int _cursorIndexOfEffectiveModifyDate = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755801255242703L));
            final int _cursorIndexOfEffectiveModifyBy = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755848499882959L));
            final int _cursorIndexOfSurveyBatchCode = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755904334457807L));
            final int _cursorIndexOfIsModified = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-755964463999951L));
            final int _cursorIndexOfSurveySubjectId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-756007413672911L));
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-756028888509391L));
            final int _cursorIndexOfVoterSegmentHash = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-756058953280463L));
            final int _cursorIndexOfSegments = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-756119082822607L));
            final int _cursorIndexOfSegmentHashForSurvey = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-756170622430159L));
            final int _cursorIndexOfSurveyChangeHash = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-756235046939599L));
            final int _cursorIndexOfSendLogId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-756342421121999L));
            final int _cursorIndexOfVoterPollHash = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-756385370794959L));
            final int _cursorIndexOfBoothId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-756441205369807L));
            // Collect the batch codes first so the related changes can be loaded in one pass
            final ArrayBackedMap<String, VoterChanges> _collectionVoterChanges = new ArrayBackedMap<String, VoterChanges>();
            // First pass: only the batch codes are gathered, as keys with null values. A code that
            // repeats across rows collapses into one key, so each code is fetched once.
            while(_cursor.moveToNext()) {
              _collectionVoterChanges.put(_cursor.getString(_cursorIndexOfVoterBatchCode), null);
            }
            // Rewind to before the first row. Without this the second loop would start past the
            // end, and the result would always be empty even when rows exist.
            _cursor.moveToPosition(-1);
            // This fills the map's values in place before any VoterExt is built. It must run
            // between the two passes, so that the lookups at the end of the second loop see loaded
            // changes.
            VoterDaoImpl.this.__fetchRelationshipVoterChangesAsVoterChanges(_collectionVoterChanges);
            // The list is pre-sized to the row count. Every row adds exactly one VoterExt,
            // including rows whose voter is null.
            final List<VoterExt> _result = new ArrayList<VoterExt>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Voter _tmpVoter;
              final boolean _tmp;
              // A row yields a null voter only when every mapped column is null. If even one
              // column holds a value, a full Voter is built, and the remaining null columns become
              // null fields.
              _tmp = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVoterBatchCode) && _cursor.isNull(_cursorIndexOfContactId) && _cursor.isNull(_cursorIndexOfVoterActivity) && _cursor.isNull(_cursorIndexOfFullName) && _cursor.isNull(_cursorIndexOfAge) && _cursor.isNull(_cursorIndexOfLanguageName) && _cursor.isNull(_cursorIndexOfLanguageIso) && _cursor.isNull(_cursorIndexOfRelationName) && _cursor.isNull(_cursorIndexOfRelationAge) && _cursor.isNull(_cursorIndexOfRelationGender) && _cursor.isNull(_cursorIndexOfStatusId) && _cursor.isNull(_cursorIndexOfStatusName) && _cursor.isNull(_cursorIndexOfStatusNameEn) && _cursor.isNull(_cursorIndexOfStatusNameKh) && _cursor.isNull(_cursorIndexOfIconName) && _cursor.isNull(_cursorIndexOfIconNameEn) && _cursor.isNull(_cursorIndexOfIconNameKh) && _cursor.isNull(_cursorIndexOfIconPathEn) && _cursor.isNull(_cursorIndexOfIconPathKh) && _cursor.isNull(_cursorIndexOfIconPath) && _cursor.isNull(_cursorIndexOfStatusColor) && _cursor.isNull(_cursorIndexOfStatusDescriptionEn) && _cursor.isNull(_cursorIndexOfStatusDescriptionKh) && _cursor.isNull(_cursorIndexOfStatusDrawable) && _cursor.isNull(_cursorIndexOfDiffMinutes) && _cursor.isNull(_cursorIndexOfTaBalanced) && _cursor.isNull(_cursorIndexOfTaReference) && _cursor.isNull(_cursorIndexOfVotingMode) && _cursor.isNull(_cursorIndexOfSubStartDate) && _cursor.isNull(_cursorIndexOfSubEndDate) && _cursor.isNull(_cursorIndexOfIsChargeData) && _cursor.isNull(_cursorIndexOfEffectiveVoterPollHash) && _cursor.isNull(_cursorIndexOfEffectiveModifyDate) && _cursor.isNull(_cursorIndexOfEffectiveModifyBy) && _cursor.isNull(_cursorIndexOfSurveyBatchCode) && _cursor.isNull(_cursorIndexOfIsModified) && _cursor.isNull(_cursorIndexOfSurveySubjectId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfVoterSegmentHash) && _cursor.isNull(_cursorIndexOfSegments) && _cursor.isNull(_cursorIndexOfSegmentHashForSurvey) && _cursor.isNull(_cursorIndexOfSurveyChangeHash) && _cursor.isNull(_cursorIndexOfSendLogId) && _cursor.isNull(_cursorIndexOfVoterPollHash) && _cursor.isNull(_cursorIndexOfBoothId);
              if (_tmp) {
                _tmpVoter = null;
              } else {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpVoterBatchCode;
                if (_cursor.isNull(_cursorIndexOfVoterBatchCode)) {
                  _tmpVoterBatchCode = null;
                } else {
                  _tmpVoterBatchCode = _cursor.getString(_cursorIndexOfVoterBatchCode);
                }
                final Long _tmpContactId;
                if (_cursor.isNull(_cursorIndexOfContactId)) {
                  _tmpContactId = null;
                } else {
                  _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
                }
                // The activity string is passed to __Voter_VoterActivity_stringToEnum without an
                // isNull check. Handling of a null value is left to that method.
                final Voter.VoterActivity _tmpVoterActivity;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfVoterActivity);
                _tmpVoterActivity = VoterDaoImpl.this.__Voter_VoterActivity_stringToEnum(_tmp_1);
                final String _tmpFullName;
                if (_cursor.isNull(_cursorIndexOfFullName)) {
                  _tmpFullName = null;
                } else {
                  _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                }
                final Integer _tmpAge;
                if (_cursor.isNull(_cursorIndexOfAge)) {
                  _tmpAge = null;
                } else {
                  _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                }
                final String _tmpLanguageName;
                if (_cursor.isNull(_cursorIndexOfLanguageName)) {
                  _tmpLanguageName = null;
                } else {
                  _tmpLanguageName = _cursor.getString(_cursorIndexOfLanguageName);
                }
                final String _tmpLanguageIso;
                if (_cursor.isNull(_cursorIndexOfLanguageIso)) {
                  _tmpLanguageIso = null;
                } else {
                  _tmpLanguageIso = _cursor.getString(_cursorIndexOfLanguageIso);
                }
                final String _tmpRelationName;
                if (_cursor.isNull(_cursorIndexOfRelationName)) {
                  _tmpRelationName = null;
                } else {
                  _tmpRelationName = _cursor.getString(_cursorIndexOfRelationName);
                }
                final String _tmpRelationAge;
                if (_cursor.isNull(_cursorIndexOfRelationAge)) {
                  _tmpRelationAge = null;
                } else {
                  _tmpRelationAge = _cursor.getString(_cursorIndexOfRelationAge);
                }
                final String _tmpRelationGender;
                if (_cursor.isNull(_cursorIndexOfRelationGender)) {
                  _tmpRelationGender = null;
                } else {
                  _tmpRelationGender = _cursor.getString(_cursorIndexOfRelationGender);
                }
                final Integer _tmpStatusId;
                if (_cursor.isNull(_cursorIndexOfStatusId)) {
                  _tmpStatusId = null;
                } else {
                  _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
                }
                final String _tmpStatusName;
                if (_cursor.isNull(_cursorIndexOfStatusName)) {
                  _tmpStatusName = null;
                } else {
                  _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
                }
                final String _tmpStatusNameEn;
                if (_cursor.isNull(_cursorIndexOfStatusNameEn)) {
                  _tmpStatusNameEn = null;
                } else {
                  _tmpStatusNameEn = _cursor.getString(_cursorIndexOfStatusNameEn);
                }
                final String _tmpStatusNameKh;
                if (_cursor.isNull(_cursorIndexOfStatusNameKh)) {
                  _tmpStatusNameKh = null;
                } else {
                  _tmpStatusNameKh = _cursor.getString(_cursorIndexOfStatusNameKh);
                }
                final String _tmpIconName;
                if (_cursor.isNull(_cursorIndexOfIconName)) {
                  _tmpIconName = null;
                } else {
                  _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
                }
                final String _tmpIconNameEn;
                if (_cursor.isNull(_cursorIndexOfIconNameEn)) {
                  _tmpIconNameEn = null;
                } else {
                  _tmpIconNameEn = _cursor.getString(_cursorIndexOfIconNameEn);
                }
                final String _tmpIconNameKh;
                if (_cursor.isNull(_cursorIndexOfIconNameKh)) {
                  _tmpIconNameKh = null;
                } else {
                  _tmpIconNameKh = _cursor.getString(_cursorIndexOfIconNameKh);
                }
                final String _tmpIconPathEn;
                if (_cursor.isNull(_cursorIndexOfIconPathEn)) {
                  _tmpIconPathEn = null;
                } else {
                  _tmpIconPathEn = _cursor.getString(_cursorIndexOfIconPathEn);
                }
                final String _tmpIconPathKh;
                if (_cursor.isNull(_cursorIndexOfIconPathKh)) {
                  _tmpIconPathKh = null;
                } else {
                  _tmpIconPathKh = _cursor.getString(_cursorIndexOfIconPathKh);
                }
                final String _tmpIconPath;
                if (_cursor.isNull(_cursorIndexOfIconPath)) {
                  _tmpIconPath = null;
                } else {
                  _tmpIconPath = _cursor.getString(_cursorIndexOfIconPath);
                }
                final String _tmpStatusColor;
                if (_cursor.isNull(_cursorIndexOfStatusColor)) {
                  _tmpStatusColor = null;
                } else {
                  _tmpStatusColor = _cursor.getString(_cursorIndexOfStatusColor);
                }
                final String _tmpStatusDescriptionEn;
                if (_cursor.isNull(_cursorIndexOfStatusDescriptionEn)) {
                  _tmpStatusDescriptionEn = null;
                } else {
                  _tmpStatusDescriptionEn = _cursor.getString(_cursorIndexOfStatusDescriptionEn);
                }
                final String _tmpStatusDescriptionKh;
                if (_cursor.isNull(_cursorIndexOfStatusDescriptionKh)) {
                  _tmpStatusDescriptionKh = null;
                } else {
                  _tmpStatusDescriptionKh = _cursor.getString(_cursorIndexOfStatusDescriptionKh);
                }
                final Integer _tmpStatusDrawable;
                if (_cursor.isNull(_cursorIndexOfStatusDrawable)) {
                  _tmpStatusDrawable = null;
                } else {
                  _tmpStatusDrawable = _cursor.getInt(_cursorIndexOfStatusDrawable);
                }
                final Long _tmpDiffMinutes;
                if (_cursor.isNull(_cursorIndexOfDiffMinutes)) {
                  _tmpDiffMinutes = null;
                } else {
                  _tmpDiffMinutes = _cursor.getLong(_cursorIndexOfDiffMinutes);
                }
                final Float _tmpTaBalanced;
                if (_cursor.isNull(_cursorIndexOfTaBalanced)) {
                  _tmpTaBalanced = null;
                } else {
                  _tmpTaBalanced = _cursor.getFloat(_cursorIndexOfTaBalanced);
                }
                final Float _tmpTaReference;
                if (_cursor.isNull(_cursorIndexOfTaReference)) {
                  _tmpTaReference = null;
                } else {
                  _tmpTaReference = _cursor.getFloat(_cursorIndexOfTaReference);
                }
                // The voting mode is read the same way as the activity, with no isNull check
                // before __Voter_VotingMode_stringToEnum.
                final Voter.VotingMode _tmpVotingMode;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfVotingMode);
                _tmpVotingMode = VoterDaoImpl.this.__Voter_VotingMode_stringToEnum(_tmp_2);
                final Long _tmpSubStartDate;
                if (_cursor.isNull(_cursorIndexOfSubStartDate)) {
                  _tmpSubStartDate = null;
                } else {
                  _tmpSubStartDate = _cursor.getLong(_cursorIndexOfSubStartDate);
                }
                final Long _tmpSubEndDate;
                if (_cursor.isNull(_cursorIndexOfSubEndDate)) {
                  _tmpSubEndDate = null;
                } else {
                  _tmpSubEndDate = _cursor.getLong(_cursorIndexOfSubEndDate);
                }
                // Three-state flag. A NULL column gives null, 0 gives false, and any other integer
                // gives true. For example, 2 maps to true.
                final Boolean _tmpIsChargeData;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfIsChargeData)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfIsChargeData);
                }
                if (_tmp_3 == null) {
                  _tmpIsChargeData = null;
                } else {
                  _tmpIsChargeData = _tmp_3 != 0;
                }
                final String _tmpEffectiveVoterPollHash;
                if (_cursor.isNull(_cursorIndexOfEffectiveVoterPollHash)) {
                  _tmpEffectiveVoterPollHash = null;
                } else {
                  _tmpEffectiveVoterPollHash = _cursor.getString(_cursorIndexOfEffectiveVoterPollHash);
                }
                final Long _tmpEffectiveModifyDate;
                if (_cursor.isNull(_cursorIndexOfEffectiveModifyDate)) {
                  _tmpEffectiveModifyDate = null;
                } else {
                  _tmpEffectiveModifyDate = _cursor.getLong(_cursorIndexOfEffectiveModifyDate);
                }
                final String _tmpEffectiveModifyBy;
                if (_cursor.isNull(_cursorIndexOfEffectiveModifyBy)) {
                  _tmpEffectiveModifyBy = null;
                } else {
                  _tmpEffectiveModifyBy = _cursor.getString(_cursorIndexOfEffectiveModifyBy);
                }
                final String _tmpSurveyBatchCode;
                if (_cursor.isNull(_cursorIndexOfSurveyBatchCode)) {
                  _tmpSurveyBatchCode = null;
                } else {
                  _tmpSurveyBatchCode = _cursor.getString(_cursorIndexOfSurveyBatchCode);
                }
                // This flag has no null branch. Any nonzero value, such as 1 or -1, is true, and 0
                // is false.
                final boolean _tmpIsModified;
                if (_cursor.getInt(_cursorIndexOfIsModified) != 0) {
                  _tmpIsModified = true;
                } else {
                  _tmpIsModified = false;
                }
                final long _tmpSurveySubjectId;
                _tmpSurveySubjectId = _cursor.getLong(_cursorIndexOfSurveySubjectId);
                // A NULL status column reaches statusConverter.O as null. The converter decides
                // what a null becomes.
                final Voter.VoterStatus _tmpStatus;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = VoterDaoImpl.this.statusConverter.O(_tmp_4);
                final String _tmpVoterSegmentHash;
                if (_cursor.isNull(_cursorIndexOfVoterSegmentHash)) {
                  _tmpVoterSegmentHash = null;
                } else {
                  _tmpVoterSegmentHash = _cursor.getString(_cursorIndexOfVoterSegmentHash);
                }
                // Segments and segment hashes for the survey both go through listConverter.F. Any
                // change to that converter affects both fields at once.
                final List<String> _tmpSegments;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfSegments)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfSegments);
                }
                _tmpSegments = VoterDaoImpl.this.listConverter.F(_tmp_5);
                final List<String> _tmpSegmentHashForSurvey;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfSegmentHashForSurvey)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfSegmentHashForSurvey);
                }
                _tmpSegmentHashForSurvey = VoterDaoImpl.this.listConverter.F(_tmp_6);
                final String _tmpSurveyChangeHash;
                if (_cursor.isNull(_cursorIndexOfSurveyChangeHash)) {
                  _tmpSurveyChangeHash = null;
                } else {
                  _tmpSurveyChangeHash = _cursor.getString(_cursorIndexOfSurveyChangeHash);
                }
                final Long _tmpSendLogId;
                if (_cursor.isNull(_cursorIndexOfSendLogId)) {
                  _tmpSendLogId = null;
                } else {
                  _tmpSendLogId = _cursor.getLong(_cursorIndexOfSendLogId);
                }
                final String _tmpVoterPollHash;
                if (_cursor.isNull(_cursorIndexOfVoterPollHash)) {
                  _tmpVoterPollHash = null;
                } else {
                  _tmpVoterPollHash = _cursor.getString(_cursorIndexOfVoterPollHash);
                }
                // Same three-state rule as the charge flag: NULL stays null, 0 is false, anything
                // else is true.
                final Boolean _tmpBoothId;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfBoothId)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getInt(_cursorIndexOfBoothId);
                }
                if (_tmp_7 == null) {
                  _tmpBoothId = null;
                } else {
                  _tmpBoothId = _tmp_7 != 0;
                }
                _tmpVoter = new Voter(_tmpId,_tmpVoterBatchCode,_tmpContactId,_tmpVoterActivity,_tmpFullName,_tmpAge,_tmpLanguageName,_tmpLanguageIso,_tmpRelationName,_tmpRelationAge,_tmpRelationGender,_tmpStatusId,_tmpStatusName,_tmpStatusNameEn,_tmpStatusNameKh,_tmpIconName,_tmpIconNameEn,_tmpIconNameKh,_tmpIconPathEn,_tmpIconPathKh,_tmpIconPath,_tmpStatusColor,_tmpStatusDescriptionEn,_tmpStatusDescriptionKh,_tmpStatusDrawable,_tmpDiffMinutes,_tmpTaBalanced,_tmpTaReference,_tmpVotingMode,_tmpSubStartDate,_tmpSubEndDate,_tmpIsChargeData,_tmpEffectiveVoterPollHash,_tmpEffectiveModifyDate,_tmpEffectiveModifyBy,_tmpSurveyBatchCode,_tmpIsModified,_tmpSurveySubjectId,_tmpStatus,_tmpVoterSegmentHash,_tmpSegments,_tmpSegmentHashForSurvey,_tmpSurveyChangeHash,_tmpSendLogId,_tmpVoterPollHash,_tmpBoothId);
              }
              // The lookup key comes from the cursor again, not from the built voter. Rows that
              // share a batch code get the same VoterChanges object from the map.
              final VoterChanges _tmpChanges;
              _tmpChanges = _collectionVoterChanges.get(_cursor.getString(_cursorIndexOfVoterBatchCode));
              final VoterExt _item;
              // A VoterExt is added for every row, even when _tmpVoter is null, so list positions
              // line up with cursor rows.
              _item = new VoterExt();
              _item.voter = _tmpVoter;
              _item.setChanges(_tmpChanges);
              _result.add(_item);
            }
            // Reached only after every row has mapped without throwing. Any exception skips q()
            // but still closes the cursor first and then runs l().
            database.q();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.l();
        }
      }

      // _statement is captured once and reused by every run of this callable. That is why j()
      // waits for finalize instead of running after each query.
      @Override
      public void finalize() {
        _statement.j();
      }
    });
  }

  /**
   * Writes every sync object passed in with a single g() call. q() is reached only if that call
   * returns normally. If it throws, q() is skipped and l() still runs.
   */
  @Override
  public void insertVotersFromSync(final VoterInsertObjectBySync... sync) {
    // b() runs before a() and k() here, as in getPendingVoterPollChanges. The observing query
    // omits b() and starts at a().
    this.database.b();
    this.database.a();
    this.database.k();
    try {
      this.syncInsertionAdapter.g(sync);
      this.database.q();
    } finally {
      this.database.l();
    }
  }

  /**
   * Reads all rows returned by the query into VoterPollChanges objects, in cursor order. An empty
   * cursor gives an empty list, not null.
   */
  @Override
  public List<VoterPollChanges> getPendingVoterPollChanges() {
    // No caller value is bound here. The statement serves exactly this one call and is handed to
    // j() after the cursor closes.
    final androidx.room.w _statement = AppUtils.createQuery(-793768766139343L, -793906205092815L, 0);
    this.database.b();
    this.database.a();
    this.database.k();
    try {
      // Unlike the observing query, this runs directly on the caller's thread and returns a plain
      // list.
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
        final int _cursorIndexOfSurveySubjectId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794043644046287L));
        final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794056528948175L));
        final int _cursorIndexOfContactId = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794090888686543L));
        final int _cursorIndexOfAnswers = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794120953457615L));
        final int _cursorIndexOfTaBalance = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794155313195983L));
        final int _cursorIndexOfTaReceived = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794181082999759L));
        final int _cursorIndexOfTaAdjusted = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794322816920527L));
        final int _cursorIndexOfComment = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794421601168335L));
        final int _cursorIndexOfVoterActivity = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794455960906703L));
        final int _cursorIndexOfVotingMode = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794494615612367L));
        final int _cursorIndexOfVoterPollHash = CursorUtil.getColumnIndex(_cursor, StringDecoder.decode(-794541860252623L));
        final List<VoterPollChanges> _result = new ArrayList<VoterPollChanges>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final VoterPollChanges _item;
          // Survey subject id, survey id and contact id are read as primitive longs with no isNull
          // check, unlike the nullable columns that follow.
          final long _tmpSurveySubjectId;
          _tmpSurveySubjectId = _cursor.getLong(_cursorIndexOfSurveySubjectId);
          final long _tmpSurveyId;
          _tmpSurveyId = _cursor.getLong(_cursorIndexOfSurveyId);
          final long _tmpContactId;
          _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
          // A NULL answers column reaches answerConverter.toAnswers as null. What comes back for
          // null is decided by that converter.
          final List<Answer> _tmpAnswers;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAnswers)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAnswers);
          }
          _tmpAnswers = this.answerConverter.toAnswers(_tmp);
          // TA balance is read as an integer here. In the voter query, TA balanced is read as a
          // float.
          final Integer _tmpTaBalance;
          if (_cursor.isNull(_cursorIndexOfTaBalance)) {
            _tmpTaBalance = null;
          } else {
            _tmpTaBalance = _cursor.getInt(_cursorIndexOfTaBalance);
          }
          // Received and adjusted keep NULL as null rather than turning it into 0f. This lets a
          // missing value stay distinct from a real zero.
          final Float _tmpTaReceived;
          if (_cursor.isNull(_cursorIndexOfTaReceived)) {
            _tmpTaReceived = null;
          } else {
            _tmpTaReceived = _cursor.getFloat(_cursorIndexOfTaReceived);
          }
          final Float _tmpTaAdjusted;
          if (_cursor.isNull(_cursorIndexOfTaAdjusted)) {
            _tmpTaAdjusted = null;
          } else {
            _tmpTaAdjusted = _cursor.getFloat(_cursorIndexOfTaAdjusted);
          }
          final String _tmpComment;
          if (_cursor.isNull(_cursorIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
          }
          // Activity and voting mode go through the same enum helpers as in the voter query, with
          // no isNull check here either.
          final Voter.VoterActivity _tmpVoterActivity;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfVoterActivity);
          _tmpVoterActivity = this.__Voter_VoterActivity_stringToEnum(_tmp_1);
          final Voter.VotingMode _tmpVotingMode;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfVotingMode);
          _tmpVotingMode = this.__Voter_VotingMode_stringToEnum(_tmp_2);
          final String _tmpVoterPollHash;
          if (_cursor.isNull(_cursorIndexOfVoterPollHash)) {
            _tmpVoterPollHash = null;
          } else {
            _tmpVoterPollHash = _cursor.getString(_cursorIndexOfVoterPollHash);
          }
          _item = new VoterPollChanges(_tmpSurveySubjectId,_tmpSurveyId,_tmpContactId,_tmpAnswers,_tmpTaBalance,_tmpTaReceived,_tmpTaAdjusted,_tmpComment,_tmpVoterActivity,_tmpVotingMode,_tmpVoterPollHash);
          _result.add(_item);
        }
        // q() comes only after every row is mapped. A throw in a converter or constructor skips
        // it, closes the cursor, calls j() and then l().
        this.database.q();
        return _result;
      } finally {
        // The cursor closes before j(), and both happen before l() in the outer finally.
        _cursor.close();
        _statement.j();
      }
    } finally {
      this.database.l();
    }
  }

}
