/*
 * Implements GeoPointPollDao over a Room database: writes go through adapters built once in init,
 * and reads turn cursor rows into GeoPointPollExt objects. Every reader makes two passes over its
 * cursor: it first collects each row's id into a LongSparseArray. Then
 * __fetchRelationshipGeoPointPollChanges fills that map with matching GeoPointPollChanges rows,
 * and a second pass pairs each GeoPointPoll with the changes looked up by its id. One
 * AnswerListConverter turns the answers column to and from a string for all adapters and readers.
 * The two Flowable readers bind their statement once and rerun it when Room reports that watched
 * tables changed, while the blocking readers release their statement when done.
 */
package com.quadatro.core.data.db

import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import com.quadatro.core.data.model.GeoPointPollExt
import com.quadatro.core.data.model.surveySubjects.Answer
import com.quadatro.core.data.model.surveySubjects.GeoPointPoll
import com.quadatro.core.data.model.surveySubjects.GeoPointPollChanges
import com.quadatro.core.system.dialogs.appendAndBuild
import queries.BoundQueryHelper
import queries.QueryHelper
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import androidx.collection.LongSparseArray
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil

class GeoPointPollDaoImpl(val database: RoomDatabase) : GeoPointPollDao {
    /**
     * Shared by every adapter and reader: serialize gives the string bound at position 4, and
     * deserialize turns the answers column back into a List<Answer>.
     */
    val answerConverter = AnswerListConverter()
    /**
     * The five adapters assigned in init each pair statement text from StringDecoder.decode with a
     * bind() that fills its placeholders, and each is reused for every write.
     */
    val pollInsertionAdapter: EntityInsertionAdapter<GeoPointPoll>
    val changesInsertionAdapter: EntityInsertionAdapter<GeoPointPollChanges>
    val changesDeletionAdapter: EntityDeletionOrUpdateAdapter<GeoPointPollChanges>
    val pollUpdateAdapter: EntityDeletionOrUpdateAdapter<GeoPointPoll>
    val changesUpdateAdapter: EntityDeletionOrUpdateAdapter<GeoPointPollChanges>

    init {
        AtomicBoolean(false)
        // Used by insertPoll2 and by insert(vararg); bind fills four positions from the entity.
        this.pollInsertionAdapter = object : EntityInsertionAdapter<GeoPointPoll>(database) {
            override fun createQuery(): String {
                return strings.StringDecoder.decode(-568970177866703L)
            }

            // Argument order is id, geoPointId, taskId, answers. It must match the statement text
            // returned by createQuery().
            override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: GeoPointPoll) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.geoPointId)
                statement.bindLong(3, entity.taskId)
                statement.bindString(4, answerConverter.serialize(entity.answers))
            }
        }
        // Same four-position layout as pollInsertionAdapter, filled from a GeoPointPollChanges;
        // insertPollChanges and updatePollChanges both write through it.
        this.changesInsertionAdapter = object : EntityInsertionAdapter<GeoPointPollChanges>(database) {
            override fun createQuery(): String {
                return strings.StringDecoder.decode(-569416854465487L)
            }

            override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: GeoPointPollChanges) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.geoPointId)
                statement.bindLong(3, entity.taskId)
                statement.bindString(4, answerConverter.serialize(entity.answers))
            }
        }
        AtomicBoolean(false)
        // Binds only the id, so rows are matched by id alone; deletePollChanges is its only caller
        // here.
        this.changesDeletionAdapter = object : EntityDeletionOrUpdateAdapter<GeoPointPollChanges>(database) {
            override fun createQuery(): String {
                return strings.StringDecoder.decode(-570031034788815L)
            }

            override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: GeoPointPollChanges) {
                statement.bindLong(1, entity.id)
            }
        }
        AtomicBoolean(false)
        // Used by updatePoll and by update(vararg); handle() runs the statement for one entity and
        // handleMultiple() for each in turn.
        this.pollUpdateAdapter = object : EntityDeletionOrUpdateAdapter<GeoPointPoll>(database) {
            override fun createQuery(): String {
                return strings.StringDecoder.decode(-570688164785103L)
            }

            // Positions 1–4 carry the values, and position 5 repeats entity.id. The statement from
            // createQuery() must expect five arguments in this order.
            override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: GeoPointPoll) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.geoPointId)
                statement.bindLong(3, entity.taskId)
                statement.bindString(4, answerConverter.serialize(entity.answers))
                statement.bindLong(5, entity.id)
            }
        }
        // Same five-position layout as pollUpdateAdapter; only updatePollChanges2 uses it.
        this.changesUpdateAdapter = object : EntityDeletionOrUpdateAdapter<GeoPointPollChanges>(database) {
            override fun createQuery(): String {
                return strings.StringDecoder.decode(-571139136351183L)
            }

            override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: GeoPointPollChanges) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.geoPointId)
                statement.bindLong(3, entity.taskId)
                statement.bindString(4, answerConverter.serialize(entity.answers))
                statement.bindLong(5, entity.id)
            }
        }
    }

    /**
     * Builds the SQL at call time because the number of placeholders depends on ids: for ids [5,
     * 7] two placeholders are appended, positions 1 and 2 get 5 and 7, and pollId goes to position
     * 3. An empty list adds no placeholders and puts pollId at position 1.
     */
    override fun getExtsByPollAndIds(pollId: Long, ids: List<Long>): io.reactivex.Flowable<List<GeoPointPollExt>> {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append(strings.StringDecoder.decode(-575824945671119L))
        val _inputSize = ids.size
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
        val _sql = _stringBuilder.append(strings.StringDecoder.decode(-576035399068623L)).append(strings.StringDecoder.decode(-576104118545359L))
            .append(strings.StringDecoder.decode(-576112708479951L)).toString()
        // One position per id plus one for pollId, which is always bound last.
        val _statementSize = _inputSize + 1
        val _statement = RoomSQLiteQuery.acquire(_sql, _statementSize)
        var argIndex = 1
        // Null items go through bindNull() instead of bindLong(), so later positions do not shift.
        for (_item: Long? in ids) {
            if (_item == null) {
                _statement.bindNull(argIndex)
            } else {
                _statement.bindLong(argIndex, _item)
            }
            argIndex++
        }
        _statement.bindLong(_statementSize, pollId)
        // RxRoom reruns call() whenever Room reports a change to either table named in the array,
        // and false keeps the query outside a transaction. Every rerun reads the same bound
        // _statement, so ids and pollId stay as bound above.
        return RxRoom.createFlowable(database, false, arrayOf(strings.StringDecoder.decode(-576121298414543L), strings.StringDecoder.decode(-576211492727759L)), object : Callable<List<GeoPointPollExt>> {
            override fun call(): List<GeoPointPollExt> {
                val _cursor = DBUtil.query(database, _statement, true, null)
                try {
                    // The four positions found here serve every row below, and the id position
                    // also keys the relation map.
                    val _cursorIndexOfId = h1.b_2.b(_cursor, strings.StringDecoder.decode(-568845623815119L))
                    val _cursorIndexOfGeoPointId = h1.b_2.b(_cursor, strings.StringDecoder.decode(-568858508717007L))
                    val _cursorIndexOfTaskId = h1.b_2.b(_cursor, strings.StringDecoder.decode(-568905753357263L))
                    val _cursorIndexOfAnswers = h1.b_2.b(_cursor, strings.StringDecoder.decode(-568935818128335L))
                    // Keyed by poll id with null values at first; 10 is only the starting
                    // capacity.
                    val _longIntMap = LongSparseArray<GeoPointPollChanges?>(10)
                    // First pass collects ids only; duplicate ids collapse into one key, so each
                    // id is looked up once.
                    while (_cursor.moveToNext()) {
                        _longIntMap.put(_cursor.getLong(_cursorIndexOfId), null)
                    }
                    // Rewinds so the second loop starts again at the first row; without it
                    // moveToNext() would find no rows and the result would be empty.
                    _cursor.moveToPosition(-1)
                    // Replaces the null values with matching GeoPointPollChanges rows; ids without
                    // a match keep null.
                    __fetchRelationshipGeoPointPollChanges(_longIntMap)
                    // Sized to the row count, since the second pass adds exactly one item per row.
                    val _result: ArrayList<GeoPointPollExt> = ArrayList<GeoPointPollExt>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _tmpGeoPointPoll: GeoPointPoll?
                        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfGeoPointId) && _cursor.isNull(_cursorIndexOfTaskId) && _cursor.isNull(_cursorIndexOfAnswers))) {
                            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
                            val _tmpGeoPointId: Long = _cursor.getLong(_cursorIndexOfGeoPointId)
                            val _tmpTaskId: Long = _cursor.getLong(_cursorIndexOfTaskId)
                            val _tmp_1: String?
                            if (_cursor.isNull(_cursorIndexOfAnswers)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfAnswers)
                            }
                            // The !! throws if the converter returns null, whether or not the
                            // column itself was null.
                            val _tmpAnswers: List<Answer> = answerConverter.deserialize(_tmp_1)!!
                            _tmpGeoPointPoll = GeoPointPoll(_tmpId,_tmpGeoPointId,_tmpTaskId,_tmpAnswers)
                        } else {
                            _tmpGeoPointPoll = null
                        }
                        // Looks up changes by the same id that went into the map; the value stays
                        // null when the relation fetch found no row for that key.
                        val _tmpChanges: GeoPointPollChanges? = _longIntMap.get(_cursor.getLong(_cursorIndexOfId))
                        val _item_1: GeoPointPollExt = GeoPointPollExt()
                        _item_1.geoPointPoll = _tmpGeoPointPoll!!
                        _item_1.changes = _tmpChanges
                        _result.add(_item_1)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // release() is tied to finalize rather than to call(), because every call() reuses the same
            // _statement.
            fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Runs updatePoll and then insertPoll2 inside one outer beginTransaction()/endTransaction() block, and each opens its own
     * block as well. If either throws, setTransactionSuccessful() is skipped and endTransaction() still runs.
     */
    override fun insertPoll(poll: GeoPointPoll) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            // Because updatePoll and insertPoll2 open nested transactions inside this one, a
            // failure in either rolls back the other's write as well.
            updatePoll(poll)
            insertPoll2(poll)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * endTransaction() runs in finally even if the adapter throws; setTransactionSuccessful() is reached only after the adapter
     * returns.
     */
    override fun insertPollChanges(changes: GeoPointPollChanges) {
        // Both asserts run before beginTransaction(), so a call from the main thread or from
        // inside a suspending transaction can throw before anything is written.
        database.assertNotSuspendingTransaction()
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            changesInsertionAdapter.insert(changes)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Writes through changesInsertionAdapter with the same steps as insertPollChanges;
     * changesUpdateAdapter is reached only through updatePollChanges2.
     */
    override fun updatePollChanges(changes: GeoPointPollChanges) {
        database.assertNotSuspendingTransaction()
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            changesInsertionAdapter.insert(changes)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Same two-pass reading as getExtsByPollAndIds, but only the first row becomes the result; the
     * Flowable reruns when either named table changes.
     */
    override fun getExtByIdsObservable(pollId: Long, taskId: Long): io.reactivex.Flowable<GeoPointPollExt?> {
        val _statement: RoomSQLiteQuery = BoundQueryHelper.acquireWithLong(-573789131172815L, -574064009079759L, 2, 1, taskId)
        // pollId goes to position 2 of the statement acquired above, which was handed taskId.
        _statement.bindLong(2, pollId)
        return RxRoom.createFlowable(database, false, arrayOf(strings.StringDecoder.decode(-574338886986703L), strings.StringDecoder.decode(-574429081299919L)), object : Callable<GeoPointPollExt?> {
            override fun call(): GeoPointPollExt? {
                val _cursor = DBUtil.query(database, _statement, true, null)
                try {
                    val _cursorIndexOfId: Int = h1.b_2.b(_cursor, strings.StringDecoder.decode(-571620172688335L))
                    val _cursorIndexOfGeoPointId: Int = h1.b_2.b(_cursor, strings.StringDecoder.decode(-571633057590223L))
                    val _cursorIndexOfTaskId: Int = h1.b_2.b(_cursor, strings.StringDecoder.decode(-571680302230479L))
                    val _cursorIndexOfAnswers: Int = h1.b_2.b(_cursor, strings.StringDecoder.decode(-571710367001551L))
                    val _longIntMap: LongSparseArray<GeoPointPollChanges?> = LongSparseArray<GeoPointPollChanges?>(10)
                    // Every row's id goes into the map even though only the first row is turned
                    // into a result, so the relation fetch may query more keys than are used.
                    while (_cursor.moveToNext()) {
                        _longIntMap.put(_cursor.getLong(_cursorIndexOfId), null)
                    }
                    _cursor.moveToPosition(-1)
                    __fetchRelationshipGeoPointPollChanges(_longIntMap)
                    val _result: GeoPointPollExt?
                    if (_cursor.moveToFirst()) {
                        val _tmpGeoPointPoll: GeoPointPoll?
                        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfGeoPointId) && _cursor.isNull(_cursorIndexOfTaskId) && _cursor.isNull(_cursorIndexOfAnswers))) {
                            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
                            val _tmpGeoPointId: Long = _cursor.getLong(_cursorIndexOfGeoPointId)
                            val _tmpTaskId: Long = _cursor.getLong(_cursorIndexOfTaskId)
                            val _tmp_1: String?
                            if (_cursor.isNull(_cursorIndexOfAnswers)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfAnswers)
                            }
                            val _tmpAnswers: List<Answer> = answerConverter.deserialize(_tmp_1)!!
                            _tmpGeoPointPoll = GeoPointPoll(_tmpId,_tmpGeoPointId,_tmpTaskId,_tmpAnswers)
                        } else {
                            _tmpGeoPointPoll = null
                        }
                        val _tmpChanges: GeoPointPollChanges? = _longIntMap.get(_cursor.getLong(_cursorIndexOfId))
                        val _item: GeoPointPollExt = GeoPointPollExt()
                        _item.geoPointPoll = _tmpGeoPointPoll!!
                        _item.changes = _tmpChanges
                        _result = _item
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // This _statement is also reused by every rerun of call(), so it too is released only
            // on finalize.
            fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Same argument layout as getExtByIdsObservable. release() runs in finally because this statement
     * serves a single read.
     */
    override fun getExtByIds(pollId: Long, taskId: Long): GeoPointPollExt? {
        val _statement = BoundQueryHelper.acquireWithLong(-574484915874767L, -574759793781711L, 2, 1, taskId)
        _statement.bindLong(2, pollId)
        // Only the suspending-transaction check runs here; this read has no main-thread assert.
        database.assertNotSuspendingTransaction()
        val _cursor = DBUtil.query(database, _statement, true, null)
        try {
            val _cursorIndexOfId = h1.b_2.b(_cursor, strings.StringDecoder.decode(-575034671688655L))
            val _cursorIndexOfGeoPointId: Int = h1.b_2.b(_cursor, strings.StringDecoder.decode(-575047556590543L))
            val _cursorIndexOfTaskId: Int = h1.b_2.b(_cursor, strings.StringDecoder.decode(-575094801230799L))
            val _cursorIndexOfAnswers: Int = h1.b_2.b(_cursor, strings.StringDecoder.decode(-575124866001871L))
            val _longIntMap: LongSparseArray<GeoPointPollChanges?> = LongSparseArray<GeoPointPollChanges?>(10)
            while (_cursor.moveToNext()) {
                _longIntMap.put(_cursor.getLong(_cursorIndexOfId), null)
            }
            _cursor.moveToPosition(-1)
            __fetchRelationshipGeoPointPollChanges(_longIntMap)
            if (_cursor.moveToFirst()) {
                val _tmpGeoPointPoll: GeoPointPoll?
                if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfGeoPointId) || !_cursor.isNull(_cursorIndexOfTaskId) || !_cursor.isNull(_cursorIndexOfAnswers)) {
                    val _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpGeoPointId = _cursor.getLong(_cursorIndexOfGeoPointId)
                    val _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId)
                    val _tmp_1 = if (_cursor.isNull(_cursorIndexOfAnswers)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfAnswers)
                    }
                    val _tmpAnswers = answerConverter.deserialize(_tmp_1)
                    _tmpGeoPointPoll = GeoPointPoll(_tmpId, _tmpGeoPointId, _tmpTaskId, _tmpAnswers!!)
                } else {
                    _tmpGeoPointPoll = null
                }
                // A missing changes row leaves _tmpChanges null, which the nullable changes field
                // accepts.
                val _tmpChanges = _longIntMap.get(_cursor.getLong(_cursorIndexOfId))
                val _item = GeoPointPollExt()
                _item.geoPointPoll = _tmpGeoPointPoll!!
                _item.changes = _tmpChanges
                return _item
            } else {
                return null
            }
        } finally {
            _cursor.close()
            // Released after the cursor closes, in finally, so the statement goes back to Room's
            // pool even when reading throws.
            _statement.release()
        }
    }

    /**
     * Goes through changesUpdateAdapter, whose bind repeats the id at position 5; the count from
     * handle() is discarded, so an id with no stored row changes nothing and raises no error.
     */
    fun updatePollChanges2(changes: GeoPointPollChanges) {
        database.assertNotSuspendingTransaction()
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            changesUpdateAdapter.handle(changes)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * When no row has the poll's id, handle() changes nothing and throws nothing, so in insertPoll
     * a poll that is not stored yet passes this step and reaches insertPoll2.
     */
    override fun updatePoll(poll: GeoPointPoll) {
        database.assertNotSuspendingTransaction()
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            pollUpdateAdapter.handle(poll)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Fills _map in place: its keys are looked up and each null value is replaced by the matching
     * GeoPointPollChanges. An empty map returns at once without touching the database.
     */
    fun `__fetchRelationshipGeoPointPollChanges`(_map: LongSparseArray<GeoPointPollChanges?>) {
        if (_map.isEmpty()) {
            return
        }
        // Keys are queried in batches of at most 999 bind parameters
        if (_map.size() > 999) {
            // For example, with size() at 2500 the inner map is flushed after 999 and 1998 entries,
            // and the last 502 go in the call after the loop. Each recursive call gets at most 999
            // keys, so it never enters this branch.
            var _tmpInnerMap: LongSparseArray<GeoPointPollChanges?> = LongSparseArray<GeoPointPollChanges?>(999)
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            val _limit: Int = _map.size()
            while (_mapIndex < _limit) {
                // keyAt walks the keys in ascending order, since LongSparseArray keeps them
                // sorted.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null)
                _mapIndex++
                _tmpIndex++
                if (_tmpIndex == 999) {
                    __fetchRelationshipGeoPointPollChanges(_tmpInnerMap)
                    // putAll copies the filled values of this batch back into _map under the same
                    // keys.
                    _map.putAll(_tmpInnerMap)
                    // A fresh map is needed because the old one holds the finished batch and would
                    // send its keys again.
                    _tmpInnerMap = LongSparseArray<GeoPointPollChanges?>(999)
                    _tmpIndex = 0
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipGeoPointPollChanges(_tmpInnerMap)
                _map.putAll(_tmpInnerMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The prefix, one placeholder per key and the ending added by appendAndBuild form the
        // statement; with 3 keys this adds three comma-separated placeholders.
        _stringBuilder.append(strings.StringDecoder.decode(-576267327302607L))
        val _inputSize: Int = _map.size()
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
        val _sql: String = appendAndBuild(-576645284424655L, _stringBuilder)
        // Exactly one argument per key; nothing else is bound.
        val _argCount: Int = _inputSize + 0
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        var _mapIndex_1: Int = 0
        // Keys are bound from position 1 in keyAt order, matching the placeholders one to one:
        // keys 4, 9, 12 fill positions 1, 2, 3.
        while (_mapIndex_1 < _map.size()) {
            _stmt.bindLong(_argIndex, _map.keyAt(_mapIndex_1))
            _argIndex++
            _mapIndex_1++
        }
        val _cursor = DBUtil.query(database, _stmt, false, null)
        try {
            // If the returned position is -1, the method returns early and every value in _map
            // stays null, so callers see no changes for any key.
            val _itemKeyIndex: Int = h1.b_2.a(_cursor, strings.StringDecoder.decode(-576653874359247L))
            if (_itemKeyIndex == -1) {
                return
            }
            // Columns are read by fixed positions 0–3, so the query must select id, geoPointId,
            // taskId and answers first, in that order.
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfGeoPointId: Int = 1
            val _cursorIndexOfTaskId: Int = 2
            val _cursorIndexOfAnswers: Int = 3
            while (_cursor.moveToNext()) {
                // The key column decides which map entry receives the row, separately from the id
                // read at position 0.
                val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
                // Rows whose key fails containsKey() are skipped. Others are stored with put(), the same call
                // that added the placeholders.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
                    val _tmpGeoPointId: Long = _cursor.getLong(_cursorIndexOfGeoPointId)
                    val _tmpTaskId: Long = _cursor.getLong(_cursorIndexOfTaskId)
                    val _tmp: String?
                    if (_cursor.isNull(_cursorIndexOfAnswers)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfAnswers)
                    }
                    // The !! throws when deserialize returns null, aborting the whole fetch; the
                    // finally still closes the cursor.
                    val _tmp_1: List<Answer> = answerConverter.deserialize(_tmp)!!
                    // If several rows share a key, each put overwrites the previous one, so the
                    // last row for that key wins.
                    _map.put(_tmpKey, GeoPointPollChanges(_tmpId,_tmpGeoPointId,_tmpTaskId,_tmp_1))
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Inserts one poll through pollInsertionAdapter in its own transaction; insertPoll calls it
     * after updatePoll.
     */
    fun insertPoll2(poll: GeoPointPoll) {
        database.assertNotSuspendingTransaction()
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            pollInsertionAdapter.insert(poll)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun getAllExts(): MutableList<GeoPointPollExt> {
        // Acquired with no arguments, so nothing is bound before the query runs.
        val _statement = QueryHelper.acquire(-572101209025487L, -572552180591567L, 0)
        database.assertNotSuspendingTransaction()
        val _cursor = DBUtil.query(database, _statement, true, null)
        try {
            val _cursorIndexOfId = h1.b_2.b(_cursor, strings.StringDecoder.decode(-573003152157647L))
            val _cursorIndexOfGeoPointId: Int = h1.b_2.b(_cursor, strings.StringDecoder.decode(-573016037059535L))
            val _cursorIndexOfTaskId: Int = h1.b_2.b(_cursor, strings.StringDecoder.decode(-573063281699791L))
            val _cursorIndexOfAnswers: Int = h1.b_2.b(_cursor, strings.StringDecoder.decode(-573093346470863L))
            // A second group of four positions is looked up; it takes part only in the null test
            // and the unused reads below.
            val _cursorIndexOfId_1: Int = h1.b_2.b(_cursor, strings.StringDecoder.decode(-573127706209231L))
            val _cursorIndexOfGeoPointId_1: Int = h1.b_2.b(_cursor, strings.StringDecoder.decode(-573140591111119L))
            val _cursorIndexOfTaskId_1: Int = h1.b_2.b(_cursor, strings.StringDecoder.decode(-573187835751375L))
            val _cursorIndexOfAnswers_1: Int = h1.b_2.b(_cursor, strings.StringDecoder.decode(-573217900522447L))
            val _longIntMap: LongSparseArray<GeoPointPollChanges?> = LongSparseArray<GeoPointPollChanges?>(10)
            while (_cursor.moveToNext()) {
                _longIntMap.put(_cursor.getLong(_cursorIndexOfId), null)
            }
            _cursor.moveToPosition(-1)
            __fetchRelationshipGeoPointPollChanges(_longIntMap)
            val _result = ArrayList<GeoPointPollExt>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _tmpGeoPointPoll_1: GeoPointPoll?
                if (!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfGeoPointId) || !_cursor.isNull(_cursorIndexOfTaskId) || !_cursor.isNull(_cursorIndexOfAnswers) || !_cursor.isNull(_cursorIndexOfId_1) || !_cursor.isNull(_cursorIndexOfGeoPointId_1) || !_cursor.isNull(_cursorIndexOfTaskId_1) || !_cursor.isNull(_cursorIndexOfAnswers_1)) {
                    val _tmpId_1 = _cursor.getLong(_cursorIndexOfId)
                    val _tmpGeoPointId_1 = _cursor.getLong(_cursorIndexOfGeoPointId)
                    val _tmpTaskId_1 = _cursor.getLong(_cursorIndexOfTaskId)
                    val _tmp_2 = if (_cursor.isNull(_cursorIndexOfAnswers)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfAnswers)
                    }
                    val _tmpAnswers_1 = answerConverter.deserialize(_tmp_2)
                    // The second group of columns is read but its values are not used
                    _cursor.getLong(_cursorIndexOfId_1)
                    _cursor.getLong(_cursorIndexOfGeoPointId_1)
                    _cursor.getLong(_cursorIndexOfTaskId_1)
                    val _tmp_3 = if (_cursor.isNull(_cursorIndexOfAnswers_1)) {
                        null
                    } else {
                        _cursor.getString(_cursorIndexOfAnswers_1)
                    }
                    answerConverter.deserialize(_tmp_3)
                    _tmpGeoPointPoll_1 = GeoPointPoll(_tmpId_1, _tmpGeoPointId_1, _tmpTaskId_1, _tmpAnswers_1!!)
                } else {
                    _tmpGeoPointPoll_1 = null
                }
                // Changes are keyed by the first id column, the same one used to fill the map.
                val _tmpChanges_1 = _longIntMap.get(_cursor.getLong(_cursorIndexOfId))
                val _item_1 = GeoPointPollExt()
                _item_1.geoPointPoll = _tmpGeoPointPoll_1!!
                _item_1.changes = _tmpChanges_1
                _result.add(_item_1)
            }
            return _result
        } finally {
            _cursor.close()
            // This read is single-use, so the statement is released right after the cursor closes.
            _statement.release()
        }
    }

    /** Deletes polls by id (Room's default table and key names of GeoPointPoll). */
    private val pollDeletionAdapter = object : EntityDeletionOrUpdateAdapter<GeoPointPoll>(database) {
        override fun createQuery(): String = "DELETE FROM `GeoPointPoll` WHERE `id` = ?"

        override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: GeoPointPoll) {
            // Binds the id to the one placeholder in the DELETE text above.
            statement.bindLong(1, entity.id)
        }
    }

    /**
     * Hands the block to DaoSupport.inTransaction with this DAO's database; deletePollChanges,
     * insert, update and delete all go through it.
     */
    private fun inTransaction(block: () -> Unit) = DaoSupport.inTransaction(database) { block() }

    override fun deletePollChanges(geoPointPollChanges: GeoPointPollChanges) =
        inTransaction { changesDeletionAdapter.handle(geoPointPollChanges) }

    /**
     * The whole vararg array goes to the adapter in one call, inside one inTransaction block.
     */
    override fun insert(vararg entities: GeoPointPoll) = inTransaction { pollInsertionAdapter.insert(entities) }

    /**
     * handleMultiple's row count is dropped, since the block passed to inTransaction returns Unit.
     */
    override fun update(vararg entities: GeoPointPoll) = inTransaction { pollUpdateAdapter.handleMultiple(entities) }

    /**
     * Deletes each entity by its id through pollDeletionAdapter; an empty vararg binds nothing.
     */
    override fun delete(vararg entities: GeoPointPoll) = inTransaction { pollDeletionAdapter.handleMultiple(entities) }
}
