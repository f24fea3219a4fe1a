/*
 * Turns each page of rows that Room's limit-offset paging reads into VoterExt items, each pairing
 * a Voter built from forty-six named columns with the VoterChanges stored under that row's
 * second-column string. The base class runs the count and page queries. It hands each page's
 * cursor to convertRows, which reads the cursor twice. The first pass only collects the keys, so
 * the dao behind the factory can load every related changes entry in one call. The second pass
 * builds the voters and attaches the changes. The same dao also supplies the converters for the
 * enum, status and list columns, so the source depends on that dao staying reachable through the
 * factory for as long as pages load.
 */
package com.quadatro.core.data.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import androidx.collection.ArrayMap;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import strings.StringDecoder;

import com.quadatro.core.data.model.VoterExt;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;

import java.util.ArrayList;
import java.util.List;

/**
 * A paging source over a voter query; it adds only the row-to-object conversion and the batched
 * changes lookup, while LimitOffsetDataSource decides which offset and limit each page uses and
 * invalidates on changes to the given tables.
 */
public class VoterPagingSource extends LimitOffsetDataSource<VoterExt> {
    /**
     * Its dao is used on every page, both for fetchVoterChanges and for the type converters, so it
     * must be set before the first page is loaded; it is public and final, so it cannot be swapped
     * after construction.
     */
    public final VoterRowsOwner factory;

    /**
     * The caller's query is handed on through RoomSQLiteQuery.copyFrom, so the base class gets the
     * RoomSQLiteQuery type it needs together with the caller's bound arguments; tableNames are the
     * tables whose changes invalidate the loaded pages.
     */
    public VoterPagingSource(VoterRowsOwner factory, RoomDatabase db, SupportSQLiteQuery param, boolean inTransaction, boolean showExtraInfo, String... tableNames) {
        // Acquired with exactly as many argument slots as param reports, so getArgCount must agree
        // with what bindTo binds.
        // Arguments are bound before the query reaches the base class, because the count query and
        // every page query are built from this one and must carry the same arguments.
        super(db, RoomSQLiteQuery.copyFrom(param), inTransaction, showExtraInfo, tableNames);

        // Stored after super returns; a page load started from within the base constructor would
        // find it null, so nothing here may trigger one earlier.
        this.factory = factory;
    }

    @Override
    public List<VoterExt> convertRows(final Cursor column) {
        // Each index is resolved once per page rather than once per row. An index of -1 means the
        // query did not select that column, and every read below checks for -1 before touching the
        // cursor.
        final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-772246685019087L));
        // This second column is the key that joins a voter row to its changes; it is read in both
        // passes and again when the changes are attached.
        final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-772259569920975L));
        final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-772293929659343L));
        final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-772345469266895L));
        final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-772384123972559L));
        final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-772418483710927L));
        final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-772444253514703L));
        final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-772482908220367L));
        final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-772525857893327L));
        final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-772573102533583L));
        final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-772603167304655L));
        final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-772641822010319L));
        final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-772659001879503L));
        final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-772740606258127L));
        final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-772826505604047L));
        final int _cursorIndexOfColumn16 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-772856570375119L));
        final int _cursorIndexOfColumn17 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-772912404949967L));
        final int _cursorIndexOfColumn18 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-772951059655631L));
        final int _cursorIndexOfColumn19 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-772981124426703L));
        final int _cursorIndexOfColumn20 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773006894230479L));
        final int _cursorIndexOfColumn21 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773028369066959L));
        final int _cursorIndexOfColumn22 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773071318739919L));
        final int _cursorIndexOfColumn23 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773148628151247L));
        final int _cursorIndexOfColumn24 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773174397955023L));
        final int _cursorIndexOfColumn25 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773200167758799L));
        final int _cursorIndexOfColumn26 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773243117431759L));
        final int _cursorIndexOfColumn27 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773290362072015L));
        final int _cursorIndexOfColumn28 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773432095992783L));
        final int _cursorIndexOfColumn29 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773530880240591L));
        final int _cursorIndexOfColumn30 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773578124880847L));
        final int _cursorIndexOfColumn31 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773625369521103L));
        final int _cursorIndexOfColumn32 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773676909128655L));
        final int _cursorIndexOfColumn33 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773702678932431L));
        final int _cursorIndexOfColumn34 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773741333638095L));
        final int _cursorIndexOfColumn35 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773788578278351L));
        final int _cursorIndexOfColumn36 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773844412853199L));
        final int _cursorIndexOfColumn37 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773904542395343L));
        final int _cursorIndexOfColumn38 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773947492068303L));
        final int _cursorIndexOfColumn39 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773968966904783L));
        final int _cursorIndexOfColumn40 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-773999031675855L));
        final int _cursorIndexOfColumn41 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-774059161217999L));
        final int _cursorIndexOfColumn42 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-774110700825551L));
        final int _cursorIndexOfColumn43 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-774175125334991L));
        final int _cursorIndexOfColumn44 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-774282499517391L));
        final int _cursorIndexOfColumn45 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-774325449190351L));
        final int _cursorIndexOfColumn46 = CursorUtil.getColumnIndex(column, StringDecoder.decode(-774381283765199L));
        // Collect the keys first so the related changes are loaded in one pass
        final ArrayMap<String, VoterChanges> changes = new ArrayMap<>();
        // First pass: only the join keys are gathered. Duplicate keys collapse into one map entry,
        // so with three rows sharing key K the dao is asked for K once and all three rows get the
        // same changes object.
        while (column.moveToNext()) {
            final String _tmpKey;
            // Read without a -1 check, so this pass relies on the query always selecting the key
            // column.
            _tmpKey = column.getString(_cursorIndexOfColumn2);
            // The value stays null here; the map serves as the list of keys to look up and also as
            // the slot where the result will be placed.
            changes.put(_tmpKey, null);
        }

        // Rewinds to before the first row. Without it the cursor would stay past the end after the
        // first loop, the second loop would never run, and the page would come back empty.
        column.moveToPosition(-1);
        // The map goes in with null values; whatever this call leaves under a key is what each row
        // gets later. Keys it leaves at null give rows with null changes.
        factory.dao.fetchVoterChanges(changes);
        // Sized to the cursor's row count, which is also the final size, since every row adds
        // exactly one item below.
        final List<VoterExt> _res = new ArrayList<VoterExt>(column.getCount());
        // Second pass: one VoterExt per row.
        while(column.moveToNext()) {
            final Voter _item_1;
            final boolean _tmpIsNull;
            // For each column, a missing column counts the same as an SQL NULL. This way a query
            // that selects only some of the columns can still be read.
            if (_cursorIndexOfColumn1 != -1) {
                _tmpIsNull = column.isNull(_cursorIndexOfColumn1);
            } else {
                _tmpIsNull = true;
            }
            final boolean _tmpIsNull_1;
            // The key column gets the same null check as the rest. A row with a NULL key can still
            // produce a voter if any other column holds a value.
            if (_cursorIndexOfColumn2 != -1) {
                _tmpIsNull_1 = column.isNull(_cursorIndexOfColumn2);
            } else {
                _tmpIsNull_1 = true;
            }
            final boolean _tmpIsNull_2;
            if (_cursorIndexOfColumn3 != -1) {
                _tmpIsNull_2 = column.isNull(_cursorIndexOfColumn3);
            } else {
                _tmpIsNull_2 = true;
            }
            final boolean _tmpIsNull_3;
            if (_cursorIndexOfColumn4 != -1) {
                _tmpIsNull_3 = column.isNull(_cursorIndexOfColumn4);
            } else {
                _tmpIsNull_3 = true;
            }
            final boolean _tmpIsNull_4;
            if (_cursorIndexOfColumn5 != -1) {
                _tmpIsNull_4 = column.isNull(_cursorIndexOfColumn5);
            } else {
                _tmpIsNull_4 = true;
            }
            final boolean _tmpIsNull_5;
            if (_cursorIndexOfColumn6 != -1) {
                _tmpIsNull_5 = column.isNull(_cursorIndexOfColumn6);
            } else {
                _tmpIsNull_5 = true;
            }
            final boolean _tmpIsNull_6;
            if (_cursorIndexOfColumn7 != -1) {
                _tmpIsNull_6 = column.isNull(_cursorIndexOfColumn7);
            } else {
                _tmpIsNull_6 = true;
            }
            final boolean _tmpIsNull_7;
            if (_cursorIndexOfColumn8 != -1) {
                _tmpIsNull_7 = column.isNull(_cursorIndexOfColumn8);
            } else {
                _tmpIsNull_7 = true;
            }
            final boolean _tmpIsNull_8;
            if (_cursorIndexOfColumn9 != -1) {
                _tmpIsNull_8 = column.isNull(_cursorIndexOfColumn9);
            } else {
                _tmpIsNull_8 = true;
            }
            final boolean _tmpIsNull_9;
            if (_cursorIndexOfColumn10 != -1) {
                _tmpIsNull_9 = column.isNull(_cursorIndexOfColumn10);
            } else {
                _tmpIsNull_9 = true;
            }
            final boolean _tmpIsNull_10;
            if (_cursorIndexOfColumn11 != -1) {
                _tmpIsNull_10 = column.isNull(_cursorIndexOfColumn11);
            } else {
                _tmpIsNull_10 = true;
            }
            final boolean _tmpIsNull_11;
            if (_cursorIndexOfColumn12 != -1) {
                _tmpIsNull_11 = column.isNull(_cursorIndexOfColumn12);
            } else {
                _tmpIsNull_11 = true;
            }
            final boolean _tmpIsNull_12;
            if (_cursorIndexOfColumn13 != -1) {
                _tmpIsNull_12 = column.isNull(_cursorIndexOfColumn13);
            } else {
                _tmpIsNull_12 = true;
            }
            final boolean _tmpIsNull_13;
            if (_cursorIndexOfColumn14 != -1) {
                _tmpIsNull_13 = column.isNull(_cursorIndexOfColumn14);
            } else {
                _tmpIsNull_13 = true;
            }
            final boolean _tmpIsNull_14;
            if (_cursorIndexOfColumn15 != -1) {
                _tmpIsNull_14 = column.isNull(_cursorIndexOfColumn15);
            } else {
                _tmpIsNull_14 = true;
            }
            final boolean _tmpIsNull_15;
            if (_cursorIndexOfColumn16 != -1) {
                _tmpIsNull_15 = column.isNull(_cursorIndexOfColumn16);
            } else {
                _tmpIsNull_15 = true;
            }
            final boolean _tmpIsNull_16;
            if (_cursorIndexOfColumn17 != -1) {
                _tmpIsNull_16 = column.isNull(_cursorIndexOfColumn17);
            } else {
                _tmpIsNull_16 = true;
            }
            final boolean _tmpIsNull_17;
            if (_cursorIndexOfColumn18 != -1) {
                _tmpIsNull_17 = column.isNull(_cursorIndexOfColumn18);
            } else {
                _tmpIsNull_17 = true;
            }
            final boolean _tmpIsNull_18;
            if (_cursorIndexOfColumn19 != -1) {
                _tmpIsNull_18 = column.isNull(_cursorIndexOfColumn19);
            } else {
                _tmpIsNull_18 = true;
            }
            final boolean _tmpIsNull_19;
            if (_cursorIndexOfColumn20 != -1) {
                _tmpIsNull_19 = column.isNull(_cursorIndexOfColumn20);
            } else {
                _tmpIsNull_19 = true;
            }
            final boolean _tmpIsNull_20;
            if (_cursorIndexOfColumn21 != -1) {
                _tmpIsNull_20 = column.isNull(_cursorIndexOfColumn21);
            } else {
                _tmpIsNull_20 = true;
            }
            final boolean _tmpIsNull_21;
            if (_cursorIndexOfColumn22 != -1) {
                _tmpIsNull_21 = column.isNull(_cursorIndexOfColumn22);
            } else {
                _tmpIsNull_21 = true;
            }
            final boolean _tmpIsNull_22;
            if (_cursorIndexOfColumn23 != -1) {
                _tmpIsNull_22 = column.isNull(_cursorIndexOfColumn23);
            } else {
                _tmpIsNull_22 = true;
            }
            final boolean _tmpIsNull_23;
            if (_cursorIndexOfColumn24 != -1) {
                _tmpIsNull_23 = column.isNull(_cursorIndexOfColumn24);
            } else {
                _tmpIsNull_23 = true;
            }
            final boolean _tmpIsNull_24;
            if (_cursorIndexOfColumn25 != -1) {
                _tmpIsNull_24 = column.isNull(_cursorIndexOfColumn25);
            } else {
                _tmpIsNull_24 = true;
            }
            final boolean _tmpIsNull_25;
            if (_cursorIndexOfColumn26 != -1) {
                _tmpIsNull_25 = column.isNull(_cursorIndexOfColumn26);
            } else {
                _tmpIsNull_25 = true;
            }
            final boolean _tmpIsNull_26;
            if (_cursorIndexOfColumn27 != -1) {
                _tmpIsNull_26 = column.isNull(_cursorIndexOfColumn27);
            } else {
                _tmpIsNull_26 = true;
            }
            final boolean _tmpIsNull_27;
            if (_cursorIndexOfColumn28 != -1) {
                _tmpIsNull_27 = column.isNull(_cursorIndexOfColumn28);
            } else {
                _tmpIsNull_27 = true;
            }
            final boolean _tmpIsNull_28;
            if (_cursorIndexOfColumn29 != -1) {
                _tmpIsNull_28 = column.isNull(_cursorIndexOfColumn29);
            } else {
                _tmpIsNull_28 = true;
            }
            final boolean _tmpIsNull_29;
            if (_cursorIndexOfColumn30 != -1) {
                _tmpIsNull_29 = column.isNull(_cursorIndexOfColumn30);
            } else {
                _tmpIsNull_29 = true;
            }
            final boolean _tmpIsNull_30;
            if (_cursorIndexOfColumn31 != -1) {
                _tmpIsNull_30 = column.isNull(_cursorIndexOfColumn31);
            } else {
                _tmpIsNull_30 = true;
            }
            final boolean _tmpIsNull_31;
            if (_cursorIndexOfColumn32 != -1) {
                _tmpIsNull_31 = column.isNull(_cursorIndexOfColumn32);
            } else {
                _tmpIsNull_31 = true;
            }
            final boolean _tmpIsNull_32;
            if (_cursorIndexOfColumn33 != -1) {
                _tmpIsNull_32 = column.isNull(_cursorIndexOfColumn33);
            } else {
                _tmpIsNull_32 = true;
            }
            final boolean _tmpIsNull_33;
            if (_cursorIndexOfColumn34 != -1) {
                _tmpIsNull_33 = column.isNull(_cursorIndexOfColumn34);
            } else {
                _tmpIsNull_33 = true;
            }
            final boolean _tmpIsNull_34;
            if (_cursorIndexOfColumn35 != -1) {
                _tmpIsNull_34 = column.isNull(_cursorIndexOfColumn35);
            } else {
                _tmpIsNull_34 = true;
            }
            final boolean _tmpIsNull_35;
            if (_cursorIndexOfColumn36 != -1) {
                _tmpIsNull_35 = column.isNull(_cursorIndexOfColumn36);
            } else {
                _tmpIsNull_35 = true;
            }
            final boolean _tmpIsNull_36;
            if (_cursorIndexOfColumn37 != -1) {
                _tmpIsNull_36 = column.isNull(_cursorIndexOfColumn37);
            } else {
                _tmpIsNull_36 = true;
            }
            final boolean _tmpIsNull_37;
            if (_cursorIndexOfColumn38 != -1) {
                _tmpIsNull_37 = column.isNull(_cursorIndexOfColumn38);
            } else {
                _tmpIsNull_37 = true;
            }
            final boolean _tmpIsNull_38;
            if (_cursorIndexOfColumn39 != -1) {
                _tmpIsNull_38 = column.isNull(_cursorIndexOfColumn39);
            } else {
                _tmpIsNull_38 = true;
            }
            final boolean _tmpIsNull_39;
            if (_cursorIndexOfColumn40 != -1) {
                _tmpIsNull_39 = column.isNull(_cursorIndexOfColumn40);
            } else {
                _tmpIsNull_39 = true;
            }
            final boolean _tmpIsNull_40;
            if (_cursorIndexOfColumn41 != -1) {
                _tmpIsNull_40 = column.isNull(_cursorIndexOfColumn41);
            } else {
                _tmpIsNull_40 = true;
            }
            final boolean _tmpIsNull_41;
            if (_cursorIndexOfColumn42 != -1) {
                _tmpIsNull_41 = column.isNull(_cursorIndexOfColumn42);
            } else {
                _tmpIsNull_41 = true;
            }
            final boolean _tmpIsNull_42;
            if (_cursorIndexOfColumn43 != -1) {
                _tmpIsNull_42 = column.isNull(_cursorIndexOfColumn43);
            } else {
                _tmpIsNull_42 = true;
            }
            final boolean _tmpIsNull_43;
            if (_cursorIndexOfColumn44 != -1) {
                _tmpIsNull_43 = column.isNull(_cursorIndexOfColumn44);
            } else {
                _tmpIsNull_43 = true;
            }
            final boolean _tmpIsNull_44;
            if (_cursorIndexOfColumn45 != -1) {
                _tmpIsNull_44 = column.isNull(_cursorIndexOfColumn45);
            } else {
                _tmpIsNull_44 = true;
            }
            // The forty-sixth and last flag; the test below needs all forty-six flags to be true
            // before it drops the voter.
            final boolean _tmpIsNull_45;
            if (_cursorIndexOfColumn46 != -1) {
                _tmpIsNull_45 = column.isNull(_cursorIndexOfColumn46);
            } else {
                _tmpIsNull_45 = true;
            }
            // A row whose columns are all missing or null yields no voter
            if (_tmpIsNull && _tmpIsNull_1 && _tmpIsNull_2 && _tmpIsNull_3 && _tmpIsNull_4 && _tmpIsNull_5 && _tmpIsNull_6 && _tmpIsNull_7 && _tmpIsNull_8 && _tmpIsNull_9 && _tmpIsNull_10 && _tmpIsNull_11 && _tmpIsNull_12 && _tmpIsNull_13 && _tmpIsNull_14 && _tmpIsNull_15 && _tmpIsNull_16 && _tmpIsNull_17 && _tmpIsNull_18 && _tmpIsNull_19 && _tmpIsNull_20 && _tmpIsNull_21 && _tmpIsNull_22 && _tmpIsNull_23 && _tmpIsNull_24 && _tmpIsNull_25 && _tmpIsNull_26 && _tmpIsNull_27 && _tmpIsNull_28 && _tmpIsNull_29 && _tmpIsNull_30 && _tmpIsNull_31 && _tmpIsNull_32 && _tmpIsNull_33 && _tmpIsNull_34 && _tmpIsNull_35 && _tmpIsNull_36 && _tmpIsNull_37 && _tmpIsNull_38 && _tmpIsNull_39 && _tmpIsNull_40 && _tmpIsNull_41 && _tmpIsNull_42 && _tmpIsNull_43 && _tmpIsNull_44 && _tmpIsNull_45) {
                // The row still produces an item: the VoterExt below is created with a null voter,
                // and it is still given the changes found under the row's key.
                _item_1 = null;
            } else {
                // Primitive columns such as this one and the thirty-eighth fall back to 0 when the
                // column is missing, and they are read without an SQL NULL check.
                final long _tmpColumn1;
                if (_cursorIndexOfColumn1 == -1) {
                    _tmpColumn1 = 0;
                } else {
                    _tmpColumn1 = column.getLong(_cursorIndexOfColumn1);
                }
                // Nullable text: a missing column or SQL NULL gives null, anything else is read as
                // a string.
                final String _tmpColumn2;
                if (_cursorIndexOfColumn2 == -1 || column.isNull(_cursorIndexOfColumn2)) {
                    _tmpColumn2 = null;
                } else {
                    _tmpColumn2 = column.getString(_cursorIndexOfColumn2);
                }
                // Nullable integers are boxed as Long, so a missing column or NULL stays null
                // rather than becoming 0; the same pattern repeats for the Integer and Long
                // columns further down.
                final Long _tmpColumn3;
                if (_cursorIndexOfColumn3 == -1 || column.isNull(_cursorIndexOfColumn3)) {
                    _tmpColumn3 = null;
                } else {
                    _tmpColumn3 = column.getLong(_cursorIndexOfColumn3);
                }
                // The enum comes from the dao's converter, which gets the raw text. There is no
                // isNull check, so that converter receives null for an SQL NULL and decides what
                // it maps to. Only a missing column skips the converter and gives null directly.
                final Voter.VoterActivity _tmpColumn4;
                if (_cursorIndexOfColumn4 == -1) {
                    _tmpColumn4 = null;
                } else {
                    _tmpColumn4 = factory.dao.toVoterActivity(column.getString(_cursorIndexOfColumn4));
                }
                final String _tmpColumn5;
                if (_cursorIndexOfColumn5 == -1 || column.isNull(_cursorIndexOfColumn5)) {
                    _tmpColumn5 = null;
                } else {
                    _tmpColumn5 = column.getString(_cursorIndexOfColumn5);
                }
                // Read with getInt, so the stored value must fit in an int; wider values would not
                // come back intact.
                final Integer _tmpColumn6;
                if (_cursorIndexOfColumn6 == -1 || column.isNull(_cursorIndexOfColumn6)) {
                    _tmpColumn6 = null;
                } else {
                    _tmpColumn6 = column.getInt(_cursorIndexOfColumn6);
                }
                final String _tmpColumn7;
                if (_cursorIndexOfColumn7 == -1 || column.isNull(_cursorIndexOfColumn7)) {
                    _tmpColumn7 = null;
                } else {
                    _tmpColumn7 = column.getString(_cursorIndexOfColumn7);
                }
                final String _tmpColumn8;
                if (_cursorIndexOfColumn8 == -1 || column.isNull(_cursorIndexOfColumn8)) {
                    // Text columns from here through the twenty-fourth all follow the same
                    // missing-or-NULL-to-null pattern.
                    _tmpColumn8 = null;
                } else {
                    _tmpColumn8 = column.getString(_cursorIndexOfColumn8);
                }
                final String _tmpColumn9;
                if (_cursorIndexOfColumn9 == -1 || column.isNull(_cursorIndexOfColumn9)) {
                    _tmpColumn9 = null;
                } else {
                    _tmpColumn9 = column.getString(_cursorIndexOfColumn9);
                }
                final String _tmpColumn10;
                if (_cursorIndexOfColumn10 == -1 || column.isNull(_cursorIndexOfColumn10)) {
                    _tmpColumn10 = null;
                } else {
                    _tmpColumn10 = column.getString(_cursorIndexOfColumn10);
                }
                final String _tmpColumn11;
                if (_cursorIndexOfColumn11 == -1 || column.isNull(_cursorIndexOfColumn11)) {
                    _tmpColumn11 = null;
                } else {
                    _tmpColumn11 = column.getString(_cursorIndexOfColumn11);
                }
                final Integer _tmpColumn12;
                if (_cursorIndexOfColumn12 == -1 || column.isNull(_cursorIndexOfColumn12)) {
                    _tmpColumn12 = null;
                } else {
                    _tmpColumn12 = column.getInt(_cursorIndexOfColumn12);
                }
                final String _tmpColumn13;
                if (_cursorIndexOfColumn13 == -1 || column.isNull(_cursorIndexOfColumn13)) {
                    _tmpColumn13 = null;
                } else {
                    _tmpColumn13 = column.getString(_cursorIndexOfColumn13);
                }
                final String _tmpColumn14;
                if (_cursorIndexOfColumn14 == -1 || column.isNull(_cursorIndexOfColumn14)) {
                    _tmpColumn14 = null;
                } else {
                    _tmpColumn14 = column.getString(_cursorIndexOfColumn14);
                }
                final String _tmpColumn15;
                if (_cursorIndexOfColumn15 == -1 || column.isNull(_cursorIndexOfColumn15)) {
                    _tmpColumn15 = null;
                } else {
                    _tmpColumn15 = column.getString(_cursorIndexOfColumn15);
                }
                final String _tmpColumn16;
                if (_cursorIndexOfColumn16 == -1 || column.isNull(_cursorIndexOfColumn16)) {
                    _tmpColumn16 = null;
                } else {
                    _tmpColumn16 = column.getString(_cursorIndexOfColumn16);
                }
                final String _tmpColumn17;
                if (_cursorIndexOfColumn17 == -1 || column.isNull(_cursorIndexOfColumn17)) {
                    _tmpColumn17 = null;
                } else {
                    _tmpColumn17 = column.getString(_cursorIndexOfColumn17);
                }
                final String _tmpColumn18;
                if (_cursorIndexOfColumn18 == -1 || column.isNull(_cursorIndexOfColumn18)) {
                    _tmpColumn18 = null;
                } else {
                    _tmpColumn18 = column.getString(_cursorIndexOfColumn18);
                }
                final String _tmpColumn19;
                if (_cursorIndexOfColumn19 == -1 || column.isNull(_cursorIndexOfColumn19)) {
                    _tmpColumn19 = null;
                } else {
                    _tmpColumn19 = column.getString(_cursorIndexOfColumn19);
                }
                final String _tmpColumn20;
                if (_cursorIndexOfColumn20 == -1 || column.isNull(_cursorIndexOfColumn20)) {
                    _tmpColumn20 = null;
                } else {
                    _tmpColumn20 = column.getString(_cursorIndexOfColumn20);
                }
                final String _tmpColumn21;
                if (_cursorIndexOfColumn21 == -1 || column.isNull(_cursorIndexOfColumn21)) {
                    _tmpColumn21 = null;
                } else {
                    _tmpColumn21 = column.getString(_cursorIndexOfColumn21);
                }
                final String _tmpColumn22;
                if (_cursorIndexOfColumn22 == -1 || column.isNull(_cursorIndexOfColumn22)) {
                    _tmpColumn22 = null;
                } else {
                    _tmpColumn22 = column.getString(_cursorIndexOfColumn22);
                }
                final String _tmpColumn23;
                if (_cursorIndexOfColumn23 == -1 || column.isNull(_cursorIndexOfColumn23)) {
                    _tmpColumn23 = null;
                } else {
                    _tmpColumn23 = column.getString(_cursorIndexOfColumn23);
                }
                final String _tmpColumn24;
                if (_cursorIndexOfColumn24 == -1 || column.isNull(_cursorIndexOfColumn24)) {
                    _tmpColumn24 = null;
                } else {
                    _tmpColumn24 = column.getString(_cursorIndexOfColumn24);
                }
                // An Integer column is placed between the text block and the numeric columns; its
                // position must still match the Voter constructor's parameter order.
                final Integer _tmpColumn25;
                if (_cursorIndexOfColumn25 == -1 || column.isNull(_cursorIndexOfColumn25)) {
                    _tmpColumn25 = null;
                } else {
                    _tmpColumn25 = column.getInt(_cursorIndexOfColumn25);
                }
                final Long _tmpColumn26;
                if (_cursorIndexOfColumn26 == -1 || column.isNull(_cursorIndexOfColumn26)) {
                    _tmpColumn26 = null;
                } else {
                    _tmpColumn26 = column.getLong(_cursorIndexOfColumn26);
                }
                // Both Float columns are read with getFloat, so values stored with double
                // precision lose precision here.
                final Float _tmpColumn27;
                if (_cursorIndexOfColumn27 == -1 || column.isNull(_cursorIndexOfColumn27)) {
                    _tmpColumn27 = null;
                } else {
                    _tmpColumn27 = column.getFloat(_cursorIndexOfColumn27);
                }
                final Float _tmpColumn28;
                if (_cursorIndexOfColumn28 == -1 || column.isNull(_cursorIndexOfColumn28)) {
                    _tmpColumn28 = null;
                } else {
                    _tmpColumn28 = column.getFloat(_cursorIndexOfColumn28);
                }
                // Like the activity column, the voting mode text goes to the dao's converter
                // unchecked, so NULL handling is left to toVotingMode.
                final Voter.VotingMode _tmpColumn29;
                if (_cursorIndexOfColumn29 == -1) {
                    _tmpColumn29 = null;
                } else {
                    _tmpColumn29 = factory.dao.toVotingMode(column.getString(_cursorIndexOfColumn29));
                }
                final Long _tmpColumn30;
                if (_cursorIndexOfColumn30 == -1 || column.isNull(_cursorIndexOfColumn30)) {
                    _tmpColumn30 = null;
                } else {
                    _tmpColumn30 = column.getLong(_cursorIndexOfColumn30);
                }
                final Long _tmpColumn31;
                if (_cursorIndexOfColumn31 == -1 || column.isNull(_cursorIndexOfColumn31)) {
                    _tmpColumn31 = null;
                } else {
                    _tmpColumn31 = column.getLong(_cursorIndexOfColumn31);
                }
                // A nullable flag kept as three states: a missing column or NULL gives null, 0
                // gives false, and any other number is true, so a stored 2 reads as true.
                final Boolean _tmpColumn32;
                if (_cursorIndexOfColumn32 == -1) {
                    _tmpColumn32 = null;
                } else {
                    final Integer _tmp;
                    if (column.isNull(_cursorIndexOfColumn32)) {
                        _tmp = null;
                    } else {
                        _tmp = column.getInt(_cursorIndexOfColumn32);
                    }
                    if (_tmp == null) {
                        _tmpColumn32 = null;
                    } else {
                        _tmpColumn32 = _tmp != 0;
                    }
                }
                final String _tmpColumn33;
                if (_cursorIndexOfColumn33 == -1 || column.isNull(_cursorIndexOfColumn33)) {
                    _tmpColumn33 = null;
                } else {
                    _tmpColumn33 = column.getString(_cursorIndexOfColumn33);
                }
                final Long _tmpColumn34;
                if (_cursorIndexOfColumn34 == -1 || column.isNull(_cursorIndexOfColumn34)) {
                    _tmpColumn34 = null;
                } else {
                    _tmpColumn34 = column.getLong(_cursorIndexOfColumn34);
                }
                final String _tmpColumn35;
                if (_cursorIndexOfColumn35 == -1 || column.isNull(_cursorIndexOfColumn35)) {
                    _tmpColumn35 = null;
                } else {
                    _tmpColumn35 = column.getString(_cursorIndexOfColumn35);
                }
                final String _tmpColumn36;
                if (_cursorIndexOfColumn36 == -1 || column.isNull(_cursorIndexOfColumn36)) {
                    _tmpColumn36 = null;
                } else {
                    _tmpColumn36 = column.getString(_cursorIndexOfColumn36);
                }
                // Unlike the nullable flags, this one is a primitive boolean. A missing column
                // reads as false, and the value is taken as nonzero without any NULL check.
                final boolean _tmpColumn37;
                if (_cursorIndexOfColumn37 == -1) {
                    _tmpColumn37 = false;
                } else {
                    _tmpColumn37 = column.getInt(_cursorIndexOfColumn37) != 0;
                }
                // Another primitive long that falls back to 0 when the column is missing, with no
                // NULL check.
                final long _tmpColumn38;
                if (_cursorIndexOfColumn38 == -1) {
                    _tmpColumn38 = 0;
                } else {
                    _tmpColumn38 = column.getLong(_cursorIndexOfColumn38);
                }
                // The status text, with NULL turned into null, is passed to the dao's
                // voterStatusConverter. That converter, not this code, decides what a null or
                // unknown text becomes.
                final Voter.VoterStatus _tmpColumn39;
                if (_cursorIndexOfColumn39 == -1) {
                    _tmpColumn39 = null;
                } else {
                    final String _tmp_1;
                    if (column.isNull(_cursorIndexOfColumn39)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = column.getString(_cursorIndexOfColumn39);
                    }
                    _tmpColumn39 = factory.dao.voterStatusConverter.textToStatus(_tmp_1);
                }
                final String _tmpColumn40;
                if (_cursorIndexOfColumn40 == -1 || column.isNull(_cursorIndexOfColumn40)) {
                    _tmpColumn40 = null;
                } else {
                    _tmpColumn40 = column.getString(_cursorIndexOfColumn40);
                }
                // Raw List type: the element type is whatever listConverter.stringToList produces.
                // A missing column gives null, while a NULL column is still passed to the
                // converter as null.
                final List _tmpColumn41;
                if (_cursorIndexOfColumn41 == -1) {
                    _tmpColumn41 = null;
                } else {
                    final String _tmp_2;
                    if (column.isNull(_cursorIndexOfColumn41)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = column.getString(_cursorIndexOfColumn41);
                    }
                    _tmpColumn41 = factory.dao.listConverter.stringToList(_tmp_2);
                }
                // A second list column decoded by the same converter, with the same
                // missing-versus-NULL distinction.
                final List _tmpColumn42;
                if (_cursorIndexOfColumn42 == -1) {
                    _tmpColumn42 = null;
                } else {
                    final String _tmp_3;
                    if (column.isNull(_cursorIndexOfColumn42)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = column.getString(_cursorIndexOfColumn42);
                    }
                    _tmpColumn42 = factory.dao.listConverter.stringToList(_tmp_3);
                }
                final String _tmpColumn43;
                if (_cursorIndexOfColumn43 == -1 || column.isNull(_cursorIndexOfColumn43)) {
                    _tmpColumn43 = null;
                } else {
                    _tmpColumn43 = column.getString(_cursorIndexOfColumn43);
                }
                // Boxed Long again, so a missing column or NULL is kept apart from a stored 0.
                final Long _tmpColumn44;
                if (_cursorIndexOfColumn44 == -1 || column.isNull(_cursorIndexOfColumn44)) {
                    _tmpColumn44 = null;
                } else {
                    _tmpColumn44 = column.getLong(_cursorIndexOfColumn44);
                }
                final String _tmpColumn45;
                if (_cursorIndexOfColumn45 == -1 || column.isNull(_cursorIndexOfColumn45)) {
                    _tmpColumn45 = null;
                } else {
                    _tmpColumn45 = column.getString(_cursorIndexOfColumn45);
                }
                // The last column is another three-state flag, decoded the same way as the
                // thirty-second: null, 0 as false, any other number as true.
                final Boolean _tmpColumn46;
                if (_cursorIndexOfColumn46 == -1) {
                    _tmpColumn46 = null;
                } else {
                    final Integer _tmp_4;
                    if (column.isNull(_cursorIndexOfColumn46)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = column.getInt(_cursorIndexOfColumn46);
                    }
                    if (_tmp_4 == null) {
                        _tmpColumn46 = null;
                    } else {
                        _tmpColumn46 = _tmp_4 != 0;
                    }
                }
                // The arguments are positional, in column order one to forty-six. Adding, removing
                // or reordering a column must be mirrored in the Voter constructor, or same-typed
                // values such as adjacent strings will silently land in the wrong fields.
                _item_1 = new Voter(_tmpColumn1,_tmpColumn2,_tmpColumn3,_tmpColumn4,_tmpColumn5,_tmpColumn6,_tmpColumn7,_tmpColumn8,_tmpColumn9,_tmpColumn10,_tmpColumn11,_tmpColumn12,_tmpColumn13,_tmpColumn14,_tmpColumn15,_tmpColumn16,_tmpColumn17,_tmpColumn18,_tmpColumn19,_tmpColumn20,_tmpColumn21,_tmpColumn22,_tmpColumn23,_tmpColumn24,_tmpColumn25,_tmpColumn26,_tmpColumn27,_tmpColumn28,_tmpColumn29,_tmpColumn30,_tmpColumn31,_tmpColumn32,_tmpColumn33,_tmpColumn34,_tmpColumn35,_tmpColumn36,_tmpColumn37,_tmpColumn38,_tmpColumn39,_tmpColumn40,_tmpColumn41,_tmpColumn42,_tmpColumn43,_tmpColumn44,_tmpColumn45,_tmpColumn46);
            }
            // Looked up with the key read afresh from the row, so it matches the entry gathered in
            // the first pass. Rows sharing a key share the same changes instance.
            final VoterChanges _tmpChanges = changes.get(column.getString(_cursorIndexOfColumn2));
            // Built for every row, including rows whose voter is null, so list positions stay
            // aligned with cursor positions.
            final VoterExt _item = new VoterExt();
            _item.voter = _item_1;
            // The changes are attached through the setter while the voter is assigned directly, so
            // any logic in setChanges runs for every item, even when the changes are null.
            _item.setChanges(_tmpChanges);
            _res.add(_item);
        }

        // One item per row, in the cursor's order, and each page is converted independently;
        // changes loaded for one page are not reused by the next.
        return _res;
    }
}
