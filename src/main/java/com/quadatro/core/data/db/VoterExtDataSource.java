/*
 * Turns each page of rows from a Room limit/offset paging query into VoterExt objects, each
 * pairing a Voter built from the row with the VoterChanges found under the row's key. convertRows
 * makes two passes over the cursor. The first gathers every row key into an ArrayMap and hands it
 * to daoImpl.dao.prefetchChanges. The second rewinds, builds one VoterExt per row, and reads that
 * row's changes back out of the same map. Activity, mode, status and list columns become objects
 * through parsers and converters reached via daoImpl.dao, so daoImpl and its dao must be non-null
 * whenever a page is converted.
 */
package com.quadatro.core.data.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.quadatro.core.data.model.VoterExt;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;
import androidx.collection.ArrayMap;

/**
 * LimitOffsetDataSource runs the query one range at a time and calls convertRows with a cursor
 * over that range, so all mapping from rows to objects lives in the override below.
 */
public class VoterExtDataSource extends androidx.room.paging.LimitOffsetDataSource<VoterExt> {

    /**
     * Holds the dao whose prefetchChanges, parseActivity, parseMode, statusConverter and
     * listConverter are used for every row; nothing here reassigns it after construction.
     */
    public final VoterRowsOwner daoImpl;

    /**
     * All arguments except daoImpl go straight to the paging base class, which uses the table
     * names to watch for changes that invalidate loaded pages.
     */
    public VoterExtDataSource(VoterRowsOwner daoImpl, RoomDatabase database, androidx.room.RoomSQLiteQuery sqLiteQuery, boolean inTransaction, boolean registerObserverImmediately, String... tables) {
        super(database, sqLiteQuery, inTransaction, registerObserverImmediately, tables);
        this.daoImpl = daoImpl;
    }

    @Override
    public List<VoterExt> convertRows(Cursor cursor) {
        // The indexes are looked up once per call, before either pass, so every per-row read below
        // is positional; each of the 46 lookups pairs with one Voter constructor argument.
        int firstLongIndex = h1.b_2.b(cursor, StringDecoder.decode(-734347893599183L));
        int keyIndex = h1.b_2.b(cursor, StringDecoder.decode(-734360778501071L));
        int secondLongIndex = h1.b_2.b(cursor, StringDecoder.decode(-734395138239439L));
        int activityIndex = h1.b_2.b(cursor, StringDecoder.decode(-734446677846991L));
        int firstTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-734485332552655L));
        int firstIntIndex = h1.b_2.b(cursor, StringDecoder.decode(-734519692291023L));
        int secondTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-734545462094799L));
        int thirdTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-734584116800463L));
        int fourthTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-734627066473423L));
        int fifthTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-734674311113679L));
        int sixthTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-734704375884751L));
        int secondIntIndex = h1.b_2.b(cursor, StringDecoder.decode(-734743030590415L));
        int seventhTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-734760210459599L));
        int eighthTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-734841814838223L));
        int ninthTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-734927714184143L));
        int tenthTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-734957778955215L));
        int eleventhTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-735013613530063L));
        int twelfthTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-735052268235727L));
        int thirteenthTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-735082333006799L));
        int fourteenthTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-735108102810575L));
        int fifteenthTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-735129577647055L));
        int sixteenthTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-735172527320015L));
        int seventeenthTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-735249836731343L));
        int eighteenthTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-735275606535119L));
        int thirdIntIndex = h1.b_2.b(cursor, StringDecoder.decode(-735301376338895L));
        int thirdLongIndex = h1.b_2.b(cursor, StringDecoder.decode(-735344326011855L));
        int firstFloatIndex = h1.b_2.b(cursor, StringDecoder.decode(-735391570652111L));
        int secondFloatIndex = h1.b_2.b(cursor, StringDecoder.decode(-735533304572879L));
        int modeIndex = h1.b_2.b(cursor, StringDecoder.decode(-735632088820687L));
        int fourthLongIndex = h1.b_2.b(cursor, StringDecoder.decode(-735679333460943L));
        int fifthLongIndex = h1.b_2.b(cursor, StringDecoder.decode(-735726578101199L));
        int firstFlagIndex = h1.b_2.b(cursor, StringDecoder.decode(-735778117708751L));
        int nineteenthTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-735803887512527L));
        int sixthLongIndex = h1.b_2.b(cursor, StringDecoder.decode(-735842542218191L));
        int twentiethTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-735889786858447L));
        int twentyFirstTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-735945621433295L));
        int secondFlagIndex = h1.b_2.b(cursor, StringDecoder.decode(-736005750975439L));
        int seventhLongIndex = h1.b_2.b(cursor, StringDecoder.decode(-736048700648399L));
        int statusIndex = h1.b_2.b(cursor, StringDecoder.decode(-736070175484879L));
        int twentySecondTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-736100240255951L));
        int firstListIndex = h1.b_2.b(cursor, StringDecoder.decode(-736160369798095L));
        int secondListIndex = h1.b_2.b(cursor, StringDecoder.decode(-736211909405647L));
        int twentyThirdTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-736276333915087L));
        int eighthLongIndex = h1.b_2.b(cursor, StringDecoder.decode(-736383708097487L));
        int twentyFourthTextIndex = h1.b_2.b(cursor, StringDecoder.decode(-736426657770447L));
        int thirdFlagIndex = h1.b_2.b(cursor, StringDecoder.decode(-736482492345295L));
        // Collect the keys of all rows first so the related changes are loaded in one pass.
        ArrayMap<String, VoterChanges> _collectionChanges = new ArrayMap<>();
        // The first pass only records keys; several rows with the same key collapse into one map
        // entry, so their changes are prefetched once and shared.
        while(cursor.moveToNext()) {
            final String _tmpKey = cursor.getString(keyIndex);
            // Every key starts with a null value; if prefetchChanges leaves a key's value null,
            // that row's VoterExt gets null changes.
            _collectionChanges.put(_tmpKey, null);
        }
        // After the first loop the cursor sits past the last row; rewinding to -1 makes the next
        // moveToNext land on the first row, and without it the second loop would build an empty
        // list.
        cursor.moveToPosition(-1);
        // This call must come after the map holds all keys and before the second pass, because the
        // lookup near the end of the loop reads only what the map contains at that point.
        daoImpl.dao.prefetchChanges(_collectionChanges);

        // Capacity is the row count because each row adds exactly one item, including rows whose
        // voter is null.
        final List<com.quadatro.core.data.model.VoterExt> _tmpCbo = new ArrayList<com.quadatro.core.data.model.VoterExt>(cursor.getCount());
        while(cursor.moveToNext()) {
            final Voter _tmpEntity;
            // A row whose voter columns are all null carries no voter.
            if (!((cursor.isNull(firstLongIndex) && cursor.isNull(keyIndex) && cursor.isNull(secondLongIndex) && cursor.isNull(activityIndex) && cursor.isNull(firstTextIndex) && cursor.isNull(firstIntIndex) && cursor.isNull(secondTextIndex) && cursor.isNull(thirdTextIndex) && cursor.isNull(fourthTextIndex) && cursor.isNull(fifthTextIndex) && cursor.isNull(sixthTextIndex) && cursor.isNull(secondIntIndex) && cursor.isNull(seventhTextIndex) && cursor.isNull(eighthTextIndex) && cursor.isNull(ninthTextIndex) && cursor.isNull(tenthTextIndex) && cursor.isNull(eleventhTextIndex) && cursor.isNull(twelfthTextIndex) && cursor.isNull(thirteenthTextIndex) && cursor.isNull(fourteenthTextIndex) && cursor.isNull(fifteenthTextIndex) && cursor.isNull(sixteenthTextIndex) && cursor.isNull(seventeenthTextIndex) && cursor.isNull(eighteenthTextIndex) && cursor.isNull(thirdIntIndex) && cursor.isNull(thirdLongIndex) && cursor.isNull(firstFloatIndex) && cursor.isNull(secondFloatIndex) && cursor.isNull(modeIndex) && cursor.isNull(fourthLongIndex) && cursor.isNull(fifthLongIndex) && cursor.isNull(firstFlagIndex) && cursor.isNull(nineteenthTextIndex) && cursor.isNull(sixthLongIndex) && cursor.isNull(twentiethTextIndex) && cursor.isNull(twentyFirstTextIndex) && cursor.isNull(secondFlagIndex) && cursor.isNull(seventhLongIndex) && cursor.isNull(statusIndex) && cursor.isNull(twentySecondTextIndex) && cursor.isNull(firstListIndex) && cursor.isNull(secondListIndex) && cursor.isNull(twentyThirdTextIndex) && cursor.isNull(eighthLongIndex) && cursor.isNull(twentyFourthTextIndex) && cursor.isNull(thirdFlagIndex)))) {
                final long _tmpFirstLong;
                // This column is read with no null check into a primitive long, unlike most
                // columns below, so the constructor always receives a plain number here.
                _tmpFirstLong = cursor.getLong(firstLongIndex);
                final String _tmpKey;
                // The key is nullable even though it also keys the changes map; a null key is
                // still passed to the Voter and to the map lookup below.
                if (cursor.isNull(keyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = cursor.getString(keyIndex);
                }
                // From here on, nullable columns follow one pattern: check isNull first and keep a
                // SQL NULL as Java null in a boxed Long, Integer, Float or String, so a missing
                // value never turns into 0 or 0.0.
                final Long _tmpSecondLong;
                if (cursor.isNull(secondLongIndex)) {
                    _tmpSecondLong = null;
                } else {
                    _tmpSecondLong = cursor.getLong(secondLongIndex);
                }
                final com.quadatro.core.data.model.surveySubjects.Voter.VoterActivity _tmpActivity;
                // Activity is read with no isNull check, and the raw text, possibly null, goes to
                // parseActivity, which alone decides what an absent or unknown value becomes.
                String _tmp = cursor.getString(activityIndex);
                // _tmp is not final because it is reused for the mode column further down.
                _tmpActivity = daoImpl.dao.parseActivity(_tmp);
                final String _tmpFirstText;
                if (cursor.isNull(firstTextIndex)) {
                    _tmpFirstText = null;
                } else {
                    _tmpFirstText = cursor.getString(firstTextIndex);
                }
                final Integer _tmpFirstInt;
                if (cursor.isNull(firstIntIndex)) {
                    _tmpFirstInt = null;
                } else {
                    _tmpFirstInt = cursor.getInt(firstIntIndex);
                }
                final String _tmpSecondText;
                if (cursor.isNull(secondTextIndex)) {
                    _tmpSecondText = null;
                } else {
                    _tmpSecondText = cursor.getString(secondTextIndex);
                }
                final String _tmpThirdText;
                if (cursor.isNull(thirdTextIndex)) {
                    _tmpThirdText = null;
                } else {
                    _tmpThirdText = cursor.getString(thirdTextIndex);
                }
                final String _tmpFourthText;
                if (cursor.isNull(fourthTextIndex)) {
                    _tmpFourthText = null;
                } else {
                    _tmpFourthText = cursor.getString(fourthTextIndex);
                }
                final String _tmpFifthText;
                if (cursor.isNull(fifthTextIndex)) {
                    _tmpFifthText = null;
                } else {
                    _tmpFifthText = cursor.getString(fifthTextIndex);
                }
                final String _tmpSixthText;
                if (cursor.isNull(sixthTextIndex)) {
                    _tmpSixthText = null;
                } else {
                    _tmpSixthText = cursor.getString(sixthTextIndex);
                }
                final Integer _tmpSecondInt;
                if (cursor.isNull(secondIntIndex)) {
                    _tmpSecondInt = null;
                } else {
                    _tmpSecondInt = cursor.getInt(secondIntIndex);
                }
                final String _tmpSeventhText;
                if (cursor.isNull(seventhTextIndex)) {
                    _tmpSeventhText = null;
                } else {
                    _tmpSeventhText = cursor.getString(seventhTextIndex);
                }
                final String _tmpEighthText;
                if (cursor.isNull(eighthTextIndex)) {
                    _tmpEighthText = null;
                } else {
                    _tmpEighthText = cursor.getString(eighthTextIndex);
                }
                final String _tmpNinthText;
                if (cursor.isNull(ninthTextIndex)) {
                    _tmpNinthText = null;
                } else {
                    _tmpNinthText = cursor.getString(ninthTextIndex);
                }
                final String _tmpTenthText;
                if (cursor.isNull(tenthTextIndex)) {
                    _tmpTenthText = null;
                } else {
                    _tmpTenthText = cursor.getString(tenthTextIndex);
                }
                final String _tmpEleventhText;
                if (cursor.isNull(eleventhTextIndex)) {
                    _tmpEleventhText = null;
                } else {
                    _tmpEleventhText = cursor.getString(eleventhTextIndex);
                }
                final String _tmpTwelfthText;
                if (cursor.isNull(twelfthTextIndex)) {
                    _tmpTwelfthText = null;
                } else {
                    _tmpTwelfthText = cursor.getString(twelfthTextIndex);
                }
                final String _tmpThirteenthText;
                if (cursor.isNull(thirteenthTextIndex)) {
                    _tmpThirteenthText = null;
                } else {
                    _tmpThirteenthText = cursor.getString(thirteenthTextIndex);
                }
                final String _tmpFourteenthText;
                if (cursor.isNull(fourteenthTextIndex)) {
                    _tmpFourteenthText = null;
                } else {
                    _tmpFourteenthText = cursor.getString(fourteenthTextIndex);
                }
                final String _tmpFifteenthText;
                if (cursor.isNull(fifteenthTextIndex)) {
                    _tmpFifteenthText = null;
                } else {
                    _tmpFifteenthText = cursor.getString(fifteenthTextIndex);
                }
                final String _tmpSixteenthText;
                if (cursor.isNull(sixteenthTextIndex)) {
                    _tmpSixteenthText = null;
                } else {
                    _tmpSixteenthText = cursor.getString(sixteenthTextIndex);
                }
                final String _tmpSeventeenthText;
                if (cursor.isNull(seventeenthTextIndex)) {
                    _tmpSeventeenthText = null;
                } else {
                    _tmpSeventeenthText = cursor.getString(seventeenthTextIndex);
                }
                final String _tmpEighteenthText;
                if (cursor.isNull(eighteenthTextIndex)) {
                    _tmpEighteenthText = null;
                } else {
                    _tmpEighteenthText = cursor.getString(eighteenthTextIndex);
                }
                final Integer _tmpThirdInt;
                if (cursor.isNull(thirdIntIndex)) {
                    _tmpThirdInt = null;
                } else {
                    _tmpThirdInt = cursor.getInt(thirdIntIndex);
                }
                final Long _tmpThirdLong;
                if (cursor.isNull(thirdLongIndex)) {
                    _tmpThirdLong = null;
                } else {
                    _tmpThirdLong = cursor.getLong(thirdLongIndex);
                }
                // Float columns use getFloat, so a value stored with more precision than a float
                // comes back rounded to float precision.
                final Float _tmpFirstFloat;
                if (cursor.isNull(firstFloatIndex)) {
                    _tmpFirstFloat = null;
                } else {
                    _tmpFirstFloat = cursor.getFloat(firstFloatIndex);
                }
                final Float _tmpSecondFloat;
                if (cursor.isNull(secondFloatIndex)) {
                    _tmpSecondFloat = null;
                } else {
                    _tmpSecondFloat = cursor.getFloat(secondFloatIndex);
                }
                final com.quadatro.core.data.model.surveySubjects.Voter.VotingMode _tmpMode;
                // Mode reuses _tmp and, like activity, goes to a dao parser without a null check
                // of its own.
                _tmp = cursor.getString(modeIndex);
                _tmpMode = daoImpl.dao.parseMode(_tmp);
                final Long _tmpFourthLong;
                if (cursor.isNull(fourthLongIndex)) {
                    _tmpFourthLong = null;
                } else {
                    _tmpFourthLong = cursor.getLong(fourthLongIndex);
                }
                final Long _tmpFifthLong;
                if (cursor.isNull(fifthLongIndex)) {
                    _tmpFifthLong = null;
                } else {
                    _tmpFifthLong = cursor.getLong(fifthLongIndex);
                }
                // Nullable flags take two steps: the column is first read into a boxed Integer,
                // then mapped to a three-state Boolean.
                final Boolean _tmpFirstFlag;
                final Integer _tmpFirstFlagValue;
                if (cursor.isNull(firstFlagIndex)) {
                    _tmpFirstFlagValue = null;
                } else {
                    _tmpFirstFlagValue = cursor.getInt(firstFlagIndex);
                }
                if (_tmpFirstFlagValue == null) {
                    _tmpFirstFlag = null;
                } else {
                    // Any nonzero int counts as true, so stored values 1 and 2 both give true, 0
                    // gives false, and NULL stays null from the branch above.
                    _tmpFirstFlag = _tmpFirstFlagValue != 0;
                }
                final String _tmpNineteenthText;
                if (cursor.isNull(nineteenthTextIndex)) {
                    _tmpNineteenthText = null;
                } else {
                    _tmpNineteenthText = cursor.getString(nineteenthTextIndex);
                }
                final Long _tmpSixthLong;
                if (cursor.isNull(sixthLongIndex)) {
                    _tmpSixthLong = null;
                } else {
                    _tmpSixthLong = cursor.getLong(sixthLongIndex);
                }
                final String _tmpTwentiethText;
                if (cursor.isNull(twentiethTextIndex)) {
                    _tmpTwentiethText = null;
                } else {
                    _tmpTwentiethText = cursor.getString(twentiethTextIndex);
                }
                final String _tmpTwentyFirstText;
                if (cursor.isNull(twentyFirstTextIndex)) {
                    _tmpTwentyFirstText = null;
                } else {
                    _tmpTwentyFirstText = cursor.getString(twentyFirstTextIndex);
                }
                final boolean _tmpSecondFlag;
                // Unlike the nullable flags, this one becomes a primitive boolean with no isNull
                // check: nonzero gives true and 0 gives false.
                if (cursor.getInt(secondFlagIndex) != 0) {
                    _tmpSecondFlag = true;
                } else {
                    _tmpSecondFlag = false;
                }
                final long _tmpSeventhLong;
                // A second primitive long read without a null check, like the first column.
                _tmpSeventhLong = cursor.getLong(seventhLongIndex);
                final String _tmpStatusText;
                if (cursor.isNull(statusIndex)) {
                    _tmpStatusText = null;
                } else {
                    _tmpStatusText = cursor.getString(statusIndex);
                }
                final com.quadatro.core.data.model.surveySubjects.Voter.VoterStatus _tmpStatus;
                // Status text is read null-safely, then converted through statusConverter; the
                // converter receives null when the column is NULL and decides the resulting
                // status.
                _tmpStatus = daoImpl.dao.statusConverter.textToStatus(_tmpStatusText);
                final String _tmpTwentySecondText;
                if (cursor.isNull(twentySecondTextIndex)) {
                    _tmpTwentySecondText = null;
                } else {
                    _tmpTwentySecondText = cursor.getString(twentySecondTextIndex);
                }
                final String _tmpFirstListText;
                if (cursor.isNull(firstListIndex)) {
                    _tmpFirstListText = null;
                } else {
                    _tmpFirstListText = cursor.getString(firstListIndex);
                }
                final List _tmpFirstList;
                // The stored text of a list column is handed to listConverter even when null, so
                // whether the field ends up null or empty depends on that converter; the same
                // holds for the second list below.
                _tmpFirstList = daoImpl.dao.listConverter.stringToList(_tmpFirstListText);
                final String _tmpSecondListText;
                if (cursor.isNull(secondListIndex)) {
                    _tmpSecondListText = null;
                } else {
                    _tmpSecondListText = cursor.getString(secondListIndex);
                }
                final List _tmpSecondList;
                // Both list columns share one converter, so a change to its text format affects
                // both fields at once.
                _tmpSecondList = daoImpl.dao.listConverter.stringToList(_tmpSecondListText);
                final String _tmpTwentyThirdText;
                if (cursor.isNull(twentyThirdTextIndex)) {
                    _tmpTwentyThirdText = null;
                } else {
                    _tmpTwentyThirdText = cursor.getString(twentyThirdTextIndex);
                }
                final Long _tmpEighthLong;
                if (cursor.isNull(eighthLongIndex)) {
                    _tmpEighthLong = null;
                } else {
                    _tmpEighthLong = cursor.getLong(eighthLongIndex);
                }
                final String _tmpTwentyFourthText;
                if (cursor.isNull(twentyFourthTextIndex)) {
                    _tmpTwentyFourthText = null;
                } else {
                    _tmpTwentyFourthText = cursor.getString(twentyFourthTextIndex);
                }
                // Same three-state mapping as the first nullable flag: NULL gives null, 0 gives
                // false, any other int gives true.
                final Boolean _tmpThirdFlag;
                final Integer _tmpThirdFlagValue;
                if (cursor.isNull(thirdFlagIndex)) {
                    _tmpThirdFlagValue = null;
                } else {
                    _tmpThirdFlagValue = cursor.getInt(thirdFlagIndex);
                }
                if (_tmpThirdFlagValue == null) {
                    _tmpThirdFlag = null;
                } else {
                    _tmpThirdFlag = _tmpThirdFlagValue != 0;
                }
                // The 46 arguments are positional and must stay in the exact order of Voter's
                // constructor parameters; swapping two values of the same type, such as two
                // Strings, would still compile but would fill the wrong fields.
                _tmpEntity = new Voter(_tmpFirstLong,_tmpKey,_tmpSecondLong,_tmpActivity,_tmpFirstText,_tmpFirstInt,_tmpSecondText,_tmpThirdText,_tmpFourthText,_tmpFifthText,_tmpSixthText,_tmpSecondInt,_tmpSeventhText,_tmpEighthText,_tmpNinthText,_tmpTenthText,_tmpEleventhText,_tmpTwelfthText,_tmpThirteenthText,_tmpFourteenthText,_tmpFifteenthText,_tmpSixteenthText,_tmpSeventeenthText,_tmpEighteenthText,_tmpThirdInt,_tmpThirdLong,_tmpFirstFloat,_tmpSecondFloat,_tmpMode,_tmpFourthLong,_tmpFifthLong,_tmpFirstFlag,_tmpNineteenthText,_tmpSixthLong,_tmpTwentiethText,_tmpTwentyFirstText,_tmpSecondFlag,_tmpSeventhLong,_tmpStatus,_tmpTwentySecondText,_tmpFirstList,_tmpSecondList,_tmpTwentyThirdText,_tmpEighthLong,_tmpTwentyFourthText,_tmpThirdFlag);
            } else {
                // A row with every voter column null, as an unmatched outer join can produce,
                // yields no Voter, but the loop still adds a VoterExt for it.
                _tmpEntity = null;
            }
            // The lookup runs even when the voter is null and uses the raw key column; because the
            // first pass inserted every key, this returns whatever prefetchChanges stored, or null
            // if it stored nothing for that key.
            final VoterChanges _chld = _collectionChanges.get(cursor.getString(keyIndex));
            final com.quadatro.core.data.model.VoterExt _item = new com.quadatro.core.data.model.VoterExt();
            _item.voter = _tmpEntity;
            // Changes go through setChanges, while the voter is assigned to the field directly.
            _item.setChanges(_chld);
            _tmpCbo.add(_item);
        }
        // The list matches the cursor row for row, in the same order and with the same length,
        // which paging needs to line items up with their positions.
        return _tmpCbo;
    }

}
