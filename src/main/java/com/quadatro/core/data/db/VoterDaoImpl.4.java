package com.quadatro.core.data.db;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quadatro.core.data.model.VoterExt;
import com.quadatro.core.data.model.VoterPollExt;
import com.quadatro.core.data.model.surveySubjects.Answer;
import com.quadatro.core.data.model.surveySubjects.Voter;
import com.quadatro.core.data.model.surveySubjects.VoterChanges;
import com.quadatro.core.data.model.surveySubjects.VoterPoll;
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import queries.BoundQueryFactory;
import queries.QueryFactory;
import strings.StringDecoder;

/**
 * Every method here follows one pattern: database.a() and database.k() before the work,
 * database.q() only after the work succeeds, and database.l() in a finally block. Reads load
 * related changes in a separate pass keyed by a column value.
 */
public final class VoterDaoImpl implements VoterDao {
    /**
     * The status column (column39) of a voter is converted through this field.
     */
    public final kotlin.reflect.full.a_2 statusConverter = new kotlin.reflect.full.a_2();
    /**
     * Both list columns of a voter (41 and 42) are converted through this field.
     */
    public final com.facebook.appevents.ml.d_2 listConverter = new com.facebook.appevents.ml.d_2();
    /**
     * The answers column of a voter poll is converted from its string form here.
     */
    public final AnswerListConverter answerConverter = new AnswerListConverter();
    public final com.facebook.appevents.ml.d_2 maskConverter = new com.facebook.appevents.ml.d_2();
    public final RoomDatabase database;
    public final androidx.room.g_2<Voter> voterInsertionAdapter;
    public final androidx.room.g_2<VoterPollChanges> voterPollChangesInsertionAdapter;
    public final androidx.room.f_2<VoterChanges> voterChangesDeletionAdapter;
    public final androidx.room.f_2<VoterPoll> voterPollDeletionAdapter;
    public final androidx.room.f_2<VoterChanges> voterChangesUpdateAdapter;

    @Override
    public List<VoterPollExt> getVoterPollsByVoterId(long id) {
        // The single argument slot is bound to the voter id. This query is created per call and is
        // released in the finally below.
        RoomSQLiteQuery query = BoundQueryFactory.acquireBound(-817193517771727L, -817373906398159L, 1, 1, id);
        database.b();
        RoomDatabase db = database;
        db.a();
        db.k();
        ArrayList<VoterPollExt> list;
        try {
            Cursor cursor = DBUtil.query(database, query, true, null);
            try {
                int column1 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-817554295024591L));
                int column2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-817567179926479L));
                int column3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-817601539664847L));
                int column4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-817631604435919L));
                int column5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-817665964174287L));
                int column6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-817691733978063L));
                int column7 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-817833467898831L));
                int column8 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-817932252146639L));
                int column9 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-817966611885007L));
                int column10 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-818005266590671L));
                int column11 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-818052511230927L));
                // Collect the keys first so the related changes can be loaded in one pass
                LongSparseArray<VoterPollChanges> pollChanges = new LongSparseArray<>(10);
                while (cursor.moveToNext()) {
                    // Each key is stored with a null value, so duplicate column1 values collapse
                    // into a single entry. The map then goes to fetchVoterPollChanges before the
                    // second pass reads it.
                    pollChanges.put(cursor.getLong(column1), null);
                }
                // Rewinding to before the first row is required because the key pass left the
                // cursor past the last row. Without it the second loop would build nothing and the
                // method would return an empty list.
                cursor.moveToPosition(-1);
                fetchVoterPollChanges(pollChanges);
                // The capacity is the row count, because every row adds exactly one VoterPollExt,
                // including rows whose poll is null.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    VoterPoll poll;
                    // A poll is set to null only when all eleven mapped columns are null in the
                    // row. Such a row still yields a VoterPollExt, with a null voterPoll and
                    // whatever changes are stored under its column1 key.
                    if (cursor.isNull(column1) && cursor.isNull(column2) && cursor.isNull(column3) && cursor.isNull(column4)
                            && cursor.isNull(column5) && cursor.isNull(column6) && cursor.isNull(column7) && cursor.isNull(column8)
                            && cursor.isNull(column9) && (cursor.isNull(column10) && cursor.isNull(column11))) {
                        poll = null;
                    } else {
                        // The first three columns are read as primitive longs with no null check.
                        // Only the later columns keep null as null.
                        long l3 = cursor.getLong(column1);
                        long l4 = cursor.getLong(column2);
                        long l5 = cursor.getLong(column3);
                        String s1;
                        if (cursor.isNull(column4)) {
                            s1 = null;
                        } else {
                            s1 = cursor.getString(column4);
                        }
                        // A null answers column is handed to the converter as null. It is not
                        // skipped here.
                        List<Answer> answers = answerConverter.toAnswers(s1);
                        Integer integer = cursor.isNull(column5) ? null : Integer.valueOf(cursor.getInt(column5));
                        Float f1 = cursor.isNull(column6) ? null : Float.valueOf(cursor.getFloat(column6));
                        Float f2 = cursor.isNull(column7) ? null : Float.valueOf(cursor.getFloat(column7));
                        String s2 = cursor.isNull(column8) ? null : cursor.getString(column8);
                        // Columns nine and ten are passed straight from getString with no null
                        // check. The converters decide what a null column becomes.
                        Voter.VoterActivity activity = stringToVoterActivity(cursor.getString(column9));
                        Voter.VotingMode mode = stringToVotingMode(cursor.getString(column10));
                        String s3 = cursor.isNull(column11) ? null : cursor.getString(column11);
                        // The arguments are matched to the constructor by position only. Swapping
                        // two values of the same type, such as f1 and f2, would still compile.
                        poll = new VoterPoll(l3, l4, l5, answers, integer, f1, f2, s2, activity, mode, s3);
                    }
                    // The lookup key is the column1 value, the same one stored in the first pass.
                    // So every row finds its key in the map, though the value there may still be
                    // null.
                    VoterPollChanges changes = pollChanges.get(cursor.getLong(column1));
                    VoterPollExt ext = new VoterPollExt();
                    ext.voterPoll = poll;
                    // The changes may be null, either for a key with no stored value or for an
                    // all-null row. setChanges receives it as it is.
                    ext.setChanges(changes);
                    list.add(ext);
                }
                // This call is reached only if every row was read without an exception.
                // database.l() in the outer finally runs on every exit path, including a thrown
                // one.
                database.q();
            } finally {
                // The cursor is closed and the query released in the inner finally, before the
                // outer database.l(). This one-shot query is not used again after the method
                // returns.
                cursor.close();
                query.release();
            }
        } finally {
            database.l();
        }
        return list;
    }

    /**
     * The update goes through the same a(), k(), try, l() sequence as the reads. database.q() is
     * skipped if the adapter throws, while l() still runs.
     */
    @Override
    public void updateVoterChanges(VoterChanges changes) {
        database.b();
        RoomDatabase db = database;
        db.a();
        db.k();
        try {
            voterChangesUpdateAdapter.e(changes);
            database.q();
        } finally {
            database.l();
        }
    }

    @Override
    public io.reactivex.Flowable<List<VoterExt>> observeVoters() {
        // The query takes no arguments and is acquired once, outside the Callable. Every call() of
        // the callable reads through this same instance.
        RoomSQLiteQuery query = QueryFactory.acquire(-779518064651215L, -779603963997135L, 0);
        return androidx.room.b0_2.a(database, true, new String[]{StringDecoder.decode(-779689863343055L), StringDecoder.decode(-779749992885199L)},
                new Callable() {
            @Override
            public Object call() throws Exception {
                // Each call() follows the same a(), k(), try, l() sequence as the one-shot
                // methods. Each emission therefore reads its rows inside its own pair of calls.
                RoomDatabase db = VoterDaoImpl.this.database;
                db.a();
                db.k();
                ArrayList list;
                try {
                    Cursor cursor = DBUtil.query(VoterDaoImpl.this.database, query, true, null);
                    try {
                        int column1 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-729898307480527L));
                        int column2 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-729911192382415L));
                        int column3 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-729945552120783L));
                        int column4 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-729997091728335L));
                        int column5 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730035746433999L));
                        int column6 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730070106172367L));
                        int column7 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730095875976143L));
                        int column8 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730134530681807L));
                        int column9 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730177480354767L));
                        int column10 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730224724995023L));
                        int column11 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730254789766095L));
                        int column12 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730293444471759L));
                        int column13 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730310624340943L));
                        int column14 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730392228719567L));
                        int column15 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730478128065487L));
                        int column16 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730508192836559L));
                        int column17 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730564027411407L));
                        int column18 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730602682117071L));
                        int column19 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730632746888143L));
                        int column20 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730658516691919L));
                        int column21 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730679991528399L));
                        int column22 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730722941201359L));
                        int column23 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730800250612687L));
                        int column24 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730826020416463L));
                        int column25 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730851790220239L));
                        int column26 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730894739893199L));
                        int column27 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-730941984533455L));
                        int column28 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731083718454223L));
                        int column29 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731182502702031L));
                        int column30 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731229747342287L));
                        int column31 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731276991982543L));
                        int column32 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731328531590095L));
                        int column33 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731354301393871L));
                        int column34 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731392956099535L));
                        int column35 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731440200739791L));
                        int column36 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731496035314639L));
                        int column37 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731556164856783L));
                        int column38 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731599114529743L));
                        int column39 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731620589366223L));
                        int column40 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731650654137295L));
                        int column41 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731710783679439L));
                        int column42 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731762323286991L));
                        int column43 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731826747796431L));
                        int column44 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731934121978831L));
                        int column45 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-731977071651791L));
                        int column46 = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-732032906226639L));
                        // Collect the keys first so the related changes can be loaded in one pass
                        ArrayMap<String, VoterChanges> voterChanges = new ArrayMap<>();
                        while (cursor.moveToNext()) {
                            // Each key is stored with a null value, so duplicate column2 values
                            // collapse into a single entry. A null column2 is also stored as a
                            // key.
                            voterChanges.put(cursor.getString(column2), null);
                        }
                        // Rewinding to before the first row is required because the key pass left
                        // the cursor past the last row. Without it every emission would be an
                        // empty list.
                        cursor.moveToPosition(-1);
                        VoterDaoImpl.this.fetchVoterChanges(voterChanges);
                        // The capacity is the row count, because every row adds exactly one
                        // VoterExt, including rows whose voter is null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            Voter voter;
                            // A voter is set to null only when all forty-six mapped columns are
                            // null. The row still adds a VoterExt with a null voter, so the list
                            // keeps one entry per cursor row.
                            if (cursor.isNull(column1) && cursor.isNull(column2) && cursor.isNull(column3) && cursor.isNull(column4)
                                    && cursor.isNull(column5) && cursor.isNull(column6) && cursor.isNull(column7) && cursor.isNull(column8)
                                    && cursor.isNull(column9) && cursor.isNull(column10) && cursor.isNull(column11)
                                    && (cursor.isNull(column12) && (cursor.isNull(column13) && (cursor.isNull(column14)
                                    && (cursor.isNull(column15) && (cursor.isNull(column16) && (cursor.isNull(column17)
                                    && (cursor.isNull(column18) && (cursor.isNull(column19) && (cursor.isNull(column20)
                                    && (cursor.isNull(column21) && (cursor.isNull(column22) && (cursor.isNull(column23)
                                    && (cursor.isNull(column24) && (cursor.isNull(column25) && (cursor.isNull(column26)
                                    && (cursor.isNull(column27) && (cursor.isNull(column28) && (cursor.isNull(column29)
                                    && (cursor.isNull(column30) && (cursor.isNull(column31) && (cursor.isNull(column32)
                                    && (cursor.isNull(column33) && (cursor.isNull(column34) && (cursor.isNull(column35)
                                    && (cursor.isNull(column36) && (cursor.isNull(column37) && (cursor.isNull(column38)
                                    && (cursor.isNull(column39) && (cursor.isNull(column40) && (cursor.isNull(column41)
                                    && (cursor.isNull(column42) && (cursor.isNull(column43)
                                    && (cursor.isNull(column44) && (cursor.isNull(column45) && cursor.isNull(column46)))))))))))))))))))))))))))))))))))) {
                                voter = null;
                            } else {
                                long l2 = cursor.getLong(column1);
                                String s1 = cursor.isNull(column2) ? null : cursor.getString(column2);
                                Long l3;
                                if (cursor.isNull(column3)) {
                                    l3 = null;
                                } else {
                                    l3 = cursor.getLong(column3);
                                }
                                // The activity and mode columns are passed straight from getString
                                // with no null check. The converter methods receive whatever the
                                // cursor returns.
                                Voter.VoterActivity activity = VoterDaoImpl.this.stringToVoterActivity(cursor.getString(column4));
                                String s2 = cursor.isNull(column5) ? null : cursor.getString(column5);
                                Integer integer = cursor.isNull(column6) ? null : Integer.valueOf(cursor.getInt(column6));
                                String s3 = cursor.isNull(column7) ? null : cursor.getString(column7);
                                String s4 = cursor.isNull(column8) ? null : cursor.getString(column8);
                                String s5 = cursor.isNull(column9) ? null : cursor.getString(column9);
                                String s6 = cursor.isNull(column10) ? null : cursor.getString(column10);
                                String s7 = cursor.isNull(column11) ? null : cursor.getString(column11);
                                Integer integer1 = cursor.isNull(column12) ? null : Integer.valueOf(cursor.getInt(column12));
                                String s8;
                                if (cursor.isNull(column13)) {
                                    s8 = null;
                                } else {
                                    s8 = cursor.getString(column13);
                                }
                                String s9;
                                if (cursor.isNull(column14)) {
                                    s9 = null;
                                } else {
                                    s9 = cursor.getString(column14);
                                }
                                String s10;
                                if (cursor.isNull(column15)) {
                                    s10 = null;
                                } else {
                                    s10 = cursor.getString(column15);
                                }
                                String s11;
                                if (cursor.isNull(column16)) {
                                    s11 = null;
                                } else {
                                    s11 = cursor.getString(column16);
                                }
                                String s12;
                                if (cursor.isNull(column17)) {
                                    s12 = null;
                                } else {
                                    s12 = cursor.getString(column17);
                                }
                                String s13;
                                if (cursor.isNull(column18)) {
                                    s13 = null;
                                } else {
                                    s13 = cursor.getString(column18);
                                }
                                String s14;
                                if (cursor.isNull(column19)) {
                                    s14 = null;
                                } else {
                                    s14 = cursor.getString(column19);
                                }
                                String s15;
                                if (cursor.isNull(column20)) {
                                    s15 = null;
                                } else {
                                    s15 = cursor.getString(column20);
                                }
                                String s16;
                                if (cursor.isNull(column21)) {
                                    s16 = null;
                                } else {
                                    s16 = cursor.getString(column21);
                                }
                                String s17;
                                if (cursor.isNull(column22)) {
                                    s17 = null;
                                } else {
                                    s17 = cursor.getString(column22);
                                }
                                String s18;
                                if (cursor.isNull(column23)) {
                                    s18 = null;
                                } else {
                                    s18 = cursor.getString(column23);
                                }
                                String s19;
                                if (cursor.isNull(column24)) {
                                    s19 = null;
                                } else {
                                    s19 = cursor.getString(column24);
                                }
                                Integer integer2;
                                if (cursor.isNull(column25)) {
                                    integer2 = null;
                                } else {
                                    integer2 = cursor.getInt(column25);
                                }
                                Long l4;
                                if (cursor.isNull(column26)) {
                                    l4 = null;
                                } else {
                                    l4 = cursor.getLong(column26);
                                }
                                Float f1;
                                if (cursor.isNull(column27)) {
                                    f1 = null;
                                } else {
                                    f1 = cursor.getFloat(column27);
                                }
                                Float f2;
                                if (cursor.isNull(column28)) {
                                    f2 = null;
                                } else {
                                    f2 = cursor.getFloat(column28);
                                }
                                Voter.VotingMode mode = VoterDaoImpl.this.stringToVotingMode(cursor.getString(column29));
                                Long l5;
                                if (cursor.isNull(column30)) {
                                    l5 = null;
                                } else {
                                    l5 = cursor.getLong(column30);
                                }
                                Long l6;
                                if (cursor.isNull(column31)) {
                                    l6 = null;
                                } else {
                                    l6 = cursor.getLong(column31);
                                }
                                Integer integer3;
                                if (cursor.isNull(column32)) {
                                    integer3 = null;
                                } else {
                                    integer3 = cursor.getInt(column32);
                                }
                                // nonZero is declared inside the per-row branch, so it starts
                                // false for every voter. It only feeds optionalFlag2 and is not
                                // linked to optionalFlag.
                                boolean nonZero = false;
                                Boolean optionalFlag;
                                if (integer3 == null) {
                                    optionalFlag = null;
                                } else {
                                    // A nullable integer column maps to a three-state Boolean:
                                    // null stays null, 0 becomes false, and any other value, such
                                    // as 1, 2 or -1, becomes true.
                                    optionalFlag = integer3.intValue() != 0;
                                }
                                String s20;
                                if (cursor.isNull(column33)) {
                                    s20 = null;
                                } else {
                                    s20 = cursor.getString(column33);
                                }
                                Long l7;
                                if (cursor.isNull(column34)) {
                                    l7 = null;
                                } else {
                                    l7 = cursor.getLong(column34);
                                }
                                String s21;
                                if (cursor.isNull(column35)) {
                                    s21 = null;
                                } else {
                                    s21 = cursor.getString(column35);
                                }
                                String s22;
                                if (cursor.isNull(column36)) {
                                    s22 = null;
                                } else {
                                    s22 = cursor.getString(column36);
                                }
                                boolean flag;
                                // Column37 is read with no null check, so the flag is a primitive.
                                // Any non-zero value gives true.
                                if (cursor.getInt(column37) != 0) {
                                    flag = true;
                                } else {
                                    flag = false;
                                }
                                // Column38 is read as a primitive long with no null check, unlike
                                // the nullable Long columns around it.
                                long l8 = cursor.getLong(column38);
                                String s23;
                                if (cursor.isNull(column39)) {
                                    s23 = null;
                                } else {
                                    s23 = cursor.getString(column39);
                                }
                                // A null column39 reaches the status converter as null. It is not
                                // skipped here.
                                Voter.VoterStatus status = VoterDaoImpl.this.statusConverter.O(s23);
                                String s24;
                                if (cursor.isNull(column40)) {
                                    s24 = null;
                                } else {
                                    s24 = cursor.getString(column40);
                                }
                                String s25;
                                if (cursor.isNull(column41)) {
                                    s25 = null;
                                } else {
                                    s25 = cursor.getString(column41);
                                }
                                // Both list columns, 41 and 42, go through the same listConverter.
                                // A null column is handed over as null rather than treated as an
                                // empty string.
                                List list1 = VoterDaoImpl.this.listConverter.F(s25);
                                String s26;
                                if (cursor.isNull(column42)) {
                                    s26 = null;
                                } else {
                                    s26 = cursor.getString(column42);
                                }
                                List list2 = VoterDaoImpl.this.listConverter.F(s26);
                                String s27;
                                if (cursor.isNull(column43)) {
                                    s27 = null;
                                } else {
                                    s27 = cursor.getString(column43);
                                }
                                Long l9;
                                if (cursor.isNull(column44)) {
                                    l9 = null;
                                } else {
                                    l9 = cursor.getLong(column44);
                                }
                                String s28 = cursor.isNull(column45) ? null : cursor.getString(column45);
                                Integer integer4;
                                if (cursor.isNull(column46)) {
                                    integer4 = null;
                                } else {
                                    integer4 = cursor.getInt(column46);
                                }
                                Boolean optionalFlag2;
                                if (integer4 == null) {
                                    optionalFlag2 = null;
                                } else {
                                    // The same three-state mapping as optionalFlag applies here:
                                    // null, then 0 to false, then any other value to true.
                                    if (integer4.intValue() != 0) {
                                        nonZero = true;
                                    }
                                    optionalFlag2 = nonZero;
                                }
                                // The arguments are matched to the constructor by position only.
                                // Many of them share a type (String, Long, Integer), so swapping
                                // two locals would still compile but store values in the wrong
                                // fields.
                                voter = new Voter(l2, s1, l3, activity, s2, integer, s3, s4, s5, s6, s7, integer1, s8,
                                        s9, s10, s11, s12, s13, s14, s15, s16, s17, s18, s19, integer2, l4, f1, f2,
                                        mode, l5, l6, optionalFlag, s20, l7, s21, s22, flag, l8, status, s24, list1, list2, s27,
                                        l9, s28, optionalFlag2);
                            }
                            // The lookup key is the column2 string, the same one stored in the
                            // first pass, so every row finds its key in the map. Rows that share a
                            // column2 value share one VoterChanges instance.
                            VoterChanges changes = voterChanges.get(cursor.getString(column2));
                            VoterExt ext = new VoterExt();
                            ext.voter = voter;
                            // The changes may be null when nothing is stored under the row's
                            // column2 key. setChanges receives it as it is.
                            ext.setChanges(changes);
                            list.add(ext);
                        }
                        // This call is reached only if every row was read without an exception.
                        // database.l() in the outer finally still runs on every exit from call().
                        VoterDaoImpl.this.database.q();
                    } finally {
                        // Only the cursor is closed here. The query object is kept for later calls
                        // of this callable.
                        cursor.close();
                    }
                } finally {
                    VoterDaoImpl.this.database.l();
                }
                return list;
            }

            // The query is reused on every emission, so it is released only with the callable
            @Override
            public void finalize() {
                query.release();
            }
        });
    }
}
