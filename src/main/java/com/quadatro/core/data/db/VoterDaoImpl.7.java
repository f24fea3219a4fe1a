package com.quadatro.core.data.db;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quadatro.core.data.model.VoterExt;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;
import com.quadatro.core.data.model.surveySubjects.VoterInsertObjectByRequestMember;
import com.quadatro.core.data.model.surveySubjects.VoterPoll;

import strings.StringDecoder;
import dbquery.LongArgQueryFactory;
import dbquery.QueryFactory;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements VoterDao on one RoomDatabase. Each write refuses the main thread and marks success
 * only after its statements return, so endTransaction in the finally block commits all of the work
 * or none of it.
 */
public final class VoterDaoImpl implements VoterDao {
    public final kotlin.reflect.full.a_2 voterStatusConverter = new kotlin.reflect.full.a_2();
    public final com.facebook.appevents.ml.d_2 listConverter = new com.facebook.appevents.ml.d_2();
    public final com.facebook.appevents.ml.d_2 otherListConverter = new com.facebook.appevents.ml.d_2();
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Voter> insertionAdapterOfVoter;
    public final EntityInsertionAdapter<VoterInsertObjectByRequestMember> insertionAdapterOfVoterInsertObjectByRequestMember;
    public final EntityInsertionAdapter<VoterChanges> insertionAdapterOfVoterChanges;
    public final EntityDeletionOrUpdateAdapter<Voter> updateAdapterOfVoter;

    @Override
    public Flowable<List<Voter>> observeVoters(long surveyId) {
        // The query is acquired once per returned Flowable rather than once per emission. The
        // callable below re-runs it every time the watched tables change, so it must outlive any
        // single call; it goes back to the pool only in finalize.
        RoomSQLiteQuery query = LongArgQueryFactory.acquire(-818138410576847L, -818524957633487L, 1, 1, surveyId);
        // Passing false means the read runs outside a transaction. A change to either named table
        // re-runs the callable and emits a whole new list, not a diff.
        return RxRoom.createFlowable(database, false,
                new String[]{StringDecoder.decode(-818911504690127L), StringDecoder.decode(-818937274493903L)},
                new Callable<List<Voter>>() {
            @Override
            public List<Voter> call() throws Exception {
                // The cursor is closed in the finally block, so each re-run frees it even when a
                // column read or converter throws partway through the rows.
                Cursor cursor = DBUtil.query(VoterDaoImpl.this.database, query, false, null);
                ArrayList<Voter> list;
                try {
                    // Every index is resolved with getColumnIndexOrThrow before any row is read. A
                    // renamed or missing column surfaces as an error on the stream instead of as
                    // values read from the wrong column.
                    int columnIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763033980169167L));
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763046865071055L));
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763081224809423L));
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763132764416975L));
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763171419122639L));
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763205778861007L));
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763231548664783L));
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763270203370447L));
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763313153043407L));
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763360397683663L));
                    int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763390462454735L));
                    int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763429117160399L));
                    int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763446297029583L));
                    int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763527901408207L));
                    int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763613800754127L));
                    int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763643865525199L));
                    int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763699700100047L));
                    int columnIndex18 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763738354805711L));
                    int columnIndex19 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763768419576783L));
                    int columnIndex20 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763794189380559L));
                    int columnIndex21 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763815664217039L));
                    int columnIndex22 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763858613889999L));
                    int columnIndex23 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763935923301327L));
                    int columnIndex24 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763961693105103L));
                    int columnIndex25 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-763987462908879L));
                    int columnIndex26 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764030412581839L));
                    int columnIndex27 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764077657222095L));
                    int columnIndex28 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764219391142863L));
                    int columnIndex29 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764318175390671L));
                    int columnIndex30 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764365420030927L));
                    int columnIndex31 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764412664671183L));
                    int columnIndex32 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764464204278735L));
                    int columnIndex33 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764489974082511L));
                    int columnIndex34 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764528628788175L));
                    int columnIndex35 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764575873428431L));
                    int columnIndex36 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764631708003279L));
                    int columnIndex37 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764691837545423L));
                    int columnIndex38 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764734787218383L));
                    int columnIndex39 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764756262054863L));
                    int columnIndex40 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764786326825935L));
                    int columnIndex41 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764846456368079L));
                    int columnIndex42 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764897995975631L));
                    int columnIndex43 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-764962420485071L));
                    int columnIndex44 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765069794667471L));
                    int columnIndex45 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765112744340431L));
                    int columnIndex46 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765168578915279L));
                    int columnIndex47 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765215823555535L));
                    int columnIndex48 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765228708457423L));
                    int columnIndex49 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765254478261199L));
                    int columnIndex50 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765396212181967L));
                    int columnIndex51 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765494996429775L));
                    int columnIndex52 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765529356168143L));
                    int columnIndex53 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765568010873807L));
                    int columnIndex54 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-765615255514063L));
                    // getCount only presizes the list. An empty result emits an empty list, never
                    // null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Read as a primitive with no isNull check, so this column is treated as
                        // always present; the same holds for value38 and value37.
                        long value1 = cursor.getLong(columnIndex1);
                        String value2 = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                        Long value3 = cursor.isNull(columnIndex3) ? null : Long.valueOf(cursor.getLong(columnIndex3));
                        // No isNull check here. The converter receives whatever getString returns
                        // for this column, including for a NULL; the same applies to the voting
                        // mode at value29.
                        Voter.VoterActivity activity = VoterDaoImpl.this.voterActivityFromString(cursor.getString(columnIndex4));
                        String value5 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                        Integer value6 = cursor.isNull(columnIndex6) ? null : Integer.valueOf(cursor.getInt(columnIndex6));
                        String value7 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                        String value8 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                        String value9 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                        String value10 = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                        String value11 = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                        Integer value12;
                        if (cursor.isNull(columnIndex12)) {
                            value12 = null;
                        } else {
                            value12 = cursor.getInt(columnIndex12);
                        }
                        String value13;
                        if (cursor.isNull(columnIndex13)) {
                            value13 = null;
                        } else {
                            value13 = cursor.getString(columnIndex13);
                        }
                        String value14;
                        if (cursor.isNull(columnIndex14)) {
                            value14 = null;
                        } else {
                            value14 = cursor.getString(columnIndex14);
                        }
                        String value15;
                        if (cursor.isNull(columnIndex15)) {
                            value15 = null;
                        } else {
                            value15 = cursor.getString(columnIndex15);
                        }
                        String value16;
                        if (cursor.isNull(columnIndex16)) {
                            value16 = null;
                        } else {
                            value16 = cursor.getString(columnIndex16);
                        }
                        String value17;
                        if (cursor.isNull(columnIndex17)) {
                            value17 = null;
                        } else {
                            value17 = cursor.getString(columnIndex17);
                        }
                        String value18;
                        if (cursor.isNull(columnIndex18)) {
                            value18 = null;
                        } else {
                            value18 = cursor.getString(columnIndex18);
                        }
                        String value19;
                        if (cursor.isNull(columnIndex19)) {
                            value19 = null;
                        } else {
                            value19 = cursor.getString(columnIndex19);
                        }
                        String value20;
                        if (cursor.isNull(columnIndex20)) {
                            value20 = null;
                        } else {
                            value20 = cursor.getString(columnIndex20);
                        }
                        String value21;
                        if (cursor.isNull(columnIndex21)) {
                            value21 = null;
                        } else {
                            value21 = cursor.getString(columnIndex21);
                        }
                        String value22;
                        if (cursor.isNull(columnIndex22)) {
                            value22 = null;
                        } else {
                            value22 = cursor.getString(columnIndex22);
                        }
                        String value23;
                        if (cursor.isNull(columnIndex23)) {
                            value23 = null;
                        } else {
                            value23 = cursor.getString(columnIndex23);
                        }
                        String value24;
                        if (cursor.isNull(columnIndex24)) {
                            value24 = null;
                        } else {
                            value24 = cursor.getString(columnIndex24);
                        }
                        Integer value25;
                        if (cursor.isNull(columnIndex25)) {
                            value25 = null;
                        } else {
                            value25 = cursor.getInt(columnIndex25);
                        }
                        Long value26;
                        if (cursor.isNull(columnIndex26)) {
                            value26 = null;
                        } else {
                            value26 = cursor.getLong(columnIndex26);
                        }
                        Float value27;
                        if (cursor.isNull(columnIndex27)) {
                            value27 = null;
                        } else {
                            value27 = cursor.getFloat(columnIndex27);
                        }
                        Float value28;
                        if (cursor.isNull(columnIndex28)) {
                            value28 = null;
                        } else {
                            value28 = cursor.getFloat(columnIndex28);
                        }
                        Voter.VotingMode mode = VoterDaoImpl.this.votingModeFromString(cursor.getString(columnIndex29));
                        Long value30;
                        if (cursor.isNull(columnIndex30)) {
                            value30 = null;
                        } else {
                            value30 = cursor.getLong(columnIndex30);
                        }
                        Long value31;
                        if (cursor.isNull(columnIndex31)) {
                            value31 = null;
                        } else {
                            value31 = cursor.getLong(columnIndex31);
                        }
                        Integer value32;
                        if (cursor.isNull(columnIndex32)) {
                            value32 = null;
                        } else {
                            value32 = cursor.getInt(columnIndex32);
                        }
                        // flagValue is only consulted for flag46 and is reset to true for every
                        // row. For example, value46 = 5 gives true, 0 gives false and NULL gives
                        // null.
                        boolean flagValue = true;
                        Boolean flag32;
                        if (value32 == null) {
                            flag32 = null;
                        } else {
                            // Any non-zero int counts as true, so 2 and 1 both give true. A NULL
                            // column stays null, which keeps "unknown" apart from false.
                            flag32 = value32.intValue() != 0;
                        }
                        String value33;
                        if (cursor.isNull(columnIndex33)) {
                            value33 = null;
                        } else {
                            value33 = cursor.getString(columnIndex33);
                        }
                        Long value34;
                        if (cursor.isNull(columnIndex34)) {
                            value34 = null;
                        } else {
                            value34 = cursor.getLong(columnIndex34);
                        }
                        String value35;
                        if (cursor.isNull(columnIndex35)) {
                            value35 = null;
                        } else {
                            value35 = cursor.getString(columnIndex35);
                        }
                        String value36;
                        if (cursor.isNull(columnIndex36)) {
                            value36 = null;
                        } else {
                            value36 = cursor.getString(columnIndex36);
                        }
                        boolean value37;
                        // Unlike the nullable flags around it, this flag is never null. Zero gives
                        // false and any other value gives true.
                        if (cursor.getInt(columnIndex37) != 0) {
                            value37 = true;
                        } else {
                            value37 = false;
                        }
                        long value38 = cursor.getLong(columnIndex38);
                        String value39;
                        if (cursor.isNull(columnIndex39)) {
                            value39 = null;
                        } else {
                            value39 = cursor.getString(columnIndex39);
                        }
                        // value39 may be null here, so the converter must accept a null input.
                        Voter.VoterStatus status = VoterDaoImpl.this.voterStatusConverter.O(value39);
                        String value40;
                        if (cursor.isNull(columnIndex40)) {
                            value40 = null;
                        } else {
                            value40 = cursor.getString(columnIndex40);
                        }
                        String value41;
                        if (cursor.isNull(columnIndex41)) {
                            value41 = null;
                        } else {
                            value41 = cursor.getString(columnIndex41);
                        }
                        // Both list columns go through the same converter instance, and a NULL
                        // column reaches it as a null string.
                        List firstList = VoterDaoImpl.this.listConverter.F(value41);
                        String value42;
                        if (cursor.isNull(columnIndex42)) {
                            value42 = null;
                        } else {
                            value42 = cursor.getString(columnIndex42);
                        }
                        List secondList = VoterDaoImpl.this.listConverter.F(value42);
                        String value43;
                        if (cursor.isNull(columnIndex43)) {
                            value43 = null;
                        } else {
                            value43 = cursor.getString(columnIndex43);
                        }
                        Long value44;
                        if (cursor.isNull(columnIndex44)) {
                            value44 = null;
                        } else {
                            value44 = cursor.getLong(columnIndex44);
                        }
                        String value45;
                        if (cursor.isNull(columnIndex45)) {
                            value45 = null;
                        } else {
                            value45 = cursor.getString(columnIndex45);
                        }
                        Integer value46;
                        if (cursor.isNull(columnIndex46)) {
                            value46 = null;
                        } else {
                            value46 = cursor.getInt(columnIndex46);
                        }
                        Boolean flag46;
                        if (value46 == null) {
                            flag46 = null;
                        } else {
                            if (value46.intValue() == 0) {
                                flagValue = false;
                            }
                            flag46 = flagValue;
                        }
                        // The remaining columns are read but not passed to the Voter
                        cursor.getLong(columnIndex47);
                        if (!cursor.isNull(columnIndex48)) {
                            cursor.getInt(columnIndex48);
                        }
                        if (!cursor.isNull(columnIndex49)) {
                            cursor.getFloat(columnIndex49);
                        }
                        if (!cursor.isNull(columnIndex50)) {
                            cursor.getFloat(columnIndex50);
                        }
                        if (!cursor.isNull(columnIndex51)) {
                            cursor.getString(columnIndex51);
                        }
                        VoterDaoImpl.this.voterActivityFromString(cursor.getString(columnIndex52));
                        VoterDaoImpl.this.votingModeFromString(cursor.getString(columnIndex53));
                        if (!cursor.isNull(columnIndex54)) {
                            cursor.getString(columnIndex54);
                        }
                        // Argument order must match the Voter constructor exactly. Columns 47 to
                        // 54 have no slot in it, and positions 32 and 46 take the nullable Boolean
                        // flags rather than the raw ints.
                        list.add(new Voter(value1, value2, value3, activity, value5, value6, value7, value8, value9,
                                value10, value11, value12, value13, value14, value15, value16, value17, value18,
                                value19, value20, value21, value22, value23, value24, value25, value26, value27,
                                value28, mode, value30, value31, flag32, value33, value34, value35, value36, value37,
                                value38, status, value40, firstList, secondList, value43, value44, value45, flag46));
                    }
                } finally {
                    cursor.close();
                }
                // Every Voter is fully built before the cursor closes, so the returned list does
                // not depend on the cursor.
                return list;
            }

            @Override
            public void finalize() {
                // This runs when the callable is finalized, which in turn depends on the
                // Flowable's lifetime, so the query remains acquired for as long as the stream can
                // still re-run.
                query.release();
            }
        });
    }

    @Override
    public long addVoter(Voter voter) {
        // Room throws here if the call comes from inside a suspending transaction, and also on the
        // main thread unless main-thread queries were allowed when the database was built.
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        db.assertNotMainThread();
        db.k();
        long insertedId;
        try {
            // Returns the rowid that the insertion adapter reports for the new row.
            insertedId = insertionAdapterOfVoter.insertAndReturnId(voter);
            // This line is reached only if the insert returned normally. If the insert throws,
            // endTransaction runs without the mark and nothing is kept.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertedId;
    }

    /** Deletes and re-inserts the poll inside one transaction. */
    @Override
    public void replaceVoterPoll(VoterPoll poll) {
        RoomDatabase db = database;
        db.assertNotMainThread();
        db.k();
        try {
            StringDecoder.decode(-169894701624271L);
            StringDecoder.decode(-169916176460751L);
            // If insertVoterPoll throws after this delete, the success mark is never set. The
            // delete is then undone as well, so the poll is never left deleted without its
            // replacement.
            deleteVoterPoll(poll);
            insertVoterPoll(poll);
            // Placed after both calls, so a partial replace is never committed.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateVoter(Voter voter) {
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        db.assertNotMainThread();
        db.k();
        try {
            // handle returns the count of changed rows, which is ignored here. Updating a voter
            // that has no stored row completes without an error and changes nothing.
            updateAdapterOfVoter.handle(voter);
            // Reached only if the update returned normally; an exception skips the mark and leaves
            // the row as it was.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long addVoterChanges(VoterChanges changes) {
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        db.assertNotMainThread();
        db.k();
        long insertedId;
        try {
            // Returns the rowid of the inserted change record. Each call adds a record and never
            // overwrites an earlier one unless the adapter's conflict rule says otherwise.
            insertedId = insertionAdapterOfVoterChanges.insertAndReturnId(changes);
            // Marked only after the insert returns, so a failed insert leaves no partial record.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertedId;
    }

    @Override
    public DataSource.Factory<Integer, VoterExt> getAllVoterExtsPaged() {
        // Takes no bind arguments. It is acquired once when the factory is built, not once per
        // DataSource.
        RoomSQLiteQuery query = QueryFactory.acquire(-779947561380815L, -780123655039951L, 0);
        // A paged list asks the factory for a fresh DataSource each time the previous one is
        // invalidated.
        return new DataSource.Factory<Integer, VoterExt>() {
            @Override
            public DataSource create() {
                // Every DataSource this factory creates is handed the same query instance and the
                // same database.
                return new VoterExtPagedDataSource(this, VoterDaoImpl.this.database, query, true, true,
                        StringDecoder.decode(-736529736985551L), StringDecoder.decode(-736589866527695L));
            }
        };
    }
}
