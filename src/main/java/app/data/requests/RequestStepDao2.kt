/*
 * Persists request steps and their pending change records through a RoomDatabase and reads them
 * back paired with each other. Writes go through two insertion adapters built in init, each
 * binding an entity's fields to fixed statement positions. Deletes compile a statement with one
 * placeholder per id given. Each read opens a transaction, runs a main query and collects the
 * localId of every row. It then hands those keys to fillChanges or fillSteps to load the other
 * side in batches, and builds one result per row from the cursor plus the filled map. The fill
 * methods open no transaction themselves and read columns by fixed position, so the statements'
 * column order and these reads have to stay in step.
 */
package app.data.requests

import androidx.room.util.StringUtil

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.helpers.AppUtils
import availability.AvailabilityConverter
import callbacks.OnBackPressedHelper
import androidx.collection.ArrayMap
import com.facebook.appevents.ml.JsonListConverter
import com.google.gson.Gson
import com.quadatro.core.data.model.RequestStep
import com.quadatro.core.data.model.RequestStepChanges
import com.quadatro.core.data.model.RequestStepExt
import com.quadatro.core.data.model.RequestStepExtInv
import com.quadatro.core.system.dialogs.buildQuery
import androidx.room.util.DBUtil
import androidx.room.util.CursorUtil
import navigation.FragmentNavigation
import androidx.sqlite.db.SupportSQLiteStatement
import strings.StringDecoder
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Implements RequestStepDao against the given database. Each blocking method calls
 * assertNotSuspendingTransaction before touching the database, while getExtById runs its work
 * through CoroutinesRoom instead.
 */
class RequestStepDao2(
	val database: RoomDatabase
) : RequestStepDao {
	/**
	 * Used through toColumnType on each read path to produce the type field; the adapters write
	 * that field with Gson().toJson rather than through this object.
	 */
	val typeConverter = FragmentNavigation()
	/**
	 * Read paths pass the availableSelection text through stringToList, and both adapters write it
	 * with listToString, so the two directions must agree on one format.
	 */
	val selectionConverter = JsonListConverter()
	/**
	 * Supplies toEditBooleanOperator for the editBooleanOperator column on every read path.
	 */
	val booleanOperatorConverter = OnBackPressedHelper()
	/**
	 * Supplies toEditConditions for the editConditions column; it is a separate
	 * AvailabilityConverter instance from stepSetConverter.
	 */
	val editConditionConverter = AvailabilityConverter()
	/**
	 * Supplies toIdString for the stepSet column on every read path.
	 */
	val stepSetConverter = AvailabilityConverter()
	/**
	 * Handles both directions of changesMask: stringToMask on reads in getAllExt and fillChanges,
	 * maskToString in the changes adapter.
	 */
	val changesMaskConverter = JsonListConverter()
	/**
	 * Assigned in init; updateChanges writes RequestStepChanges rows through it, with 14 bound
	 * values each.
	 */
	val changesInsertionAdapter: EntityInsertionAdapter<RequestStepChanges>
	/**
	 * Assigned in init; insertSteps writes RequestStep rows through it, with 13 bound values each.
	 */
	val stepInsertionAdapter: EntityInsertionAdapter<RequestStep>

	/**
	 * All steps passed in one call are inserted inside a single beginTransaction() … endTransaction() bracket. If any
	 * insert throws, setTransactionSuccessful() is skipped for the whole batch.
	 */
	override fun insertSteps(vararg steps: RequestStep) {
		database.assertNotSuspendingTransaction()
		database.beginTransaction()
		try {
			// EntityInsertionAdapter.insert prepares the adapter's createQuery statement once,
			// then binds and executes it for each step in array order. An empty call writes
			// nothing but still opens and commits the transaction.
			stepInsertionAdapter.insert(steps)
			database.setTransactionSuccessful()
		} finally {
			// endTransaction() sits in finally so it runs whether the insert, setTransactionSuccessful() or anything before it throws.
			database.endTransaction()
		}
	}

	/**
	 * Runs one statement built with exactly one placeholder per given id. For three ids the
	 * builder holds the decoded prefix, then "?,?,?" from appendPlaceholders, then the decoded
	 * suffix, and the ids are bound to positions 1, 2 and 3.
	 */
	override fun deleteByRequestIds(vararg requestIds: String) {
		database.assertNotSuspendingTransaction()
		val _stringBuilder = StringBuilder()
		_stringBuilder.append(StringDecoder.decode(-854920510499791L))
		val _inputSize = requestIds.size
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
		_stringBuilder.append(StringDecoder.decode(-855139553831887L))
		// The statement is compiled and bound before the transaction begins; only execute()
		// happens inside it.
		val compileStatement = database.compileStatement(_stringBuilder.toString())
		// Bind positions are 1-based and follow the order of the varargs.
		var _argIndex = 1
		for (item in requestIds) {
			if (item == null) {
				compileStatement.bindNull(_argIndex)
			} else {
				compileStatement.bindString(_argIndex, item)
			}
			_argIndex++
		}
		// Wrapping the single execute in a transaction means it commits only if
		// setTransactionSuccessful() is reached.
		database.beginTransaction()
		try {
			compileStatement.execute()
			database.setTransactionSuccessful()
		} finally {
			database.endTransaction()
		}
	}

	/**
	 * Returns one RequestStepExt per row of the main query bound to requestId. Each carries its
	 * step plus the change record loaded for that step's localId, or null changes when none was
	 * found. The cursor is walked twice: once to collect keys, once to build results.
	 */
	override fun getExtByRequest(requestId: String?): List<RequestStepExt> {
		// The query takes one argument; a null requestId is bound as SQL NULL rather than skipped.
		val _sql = AppUtils.createQuery(-852468084173775L, -852687127505871L, 1)
		if (requestId == null) {
			_sql.bindNull(1)
		} else {
			_sql.bindString(1, requestId)
		}
		database.assertNotSuspendingTransaction()
		// The main query and the batched lookup in fillChanges run inside this one transaction, so
		// both read the same data.
		database.beginTransaction()
		try {
			val _cursor = DBUtil.query(database, _sql, true, null)
			try {
				// getColumnIndexOrThrow throws when a named column is absent from the result, so a
				// missing column fails here before any row is read.
				val _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-852906170837967L))
				val _cursorIndexOfRequestLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-852940530576335L))
				val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-853004955085775L))
				val _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-853017839987663L))
				val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-853047904758735L))
				val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-853069379595215L))
				val _cursorIndexOfAvailableSelection = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-853090854431695L))
				val _cursorIndexOfEditBooleanOperator = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-853172458810319L))
				val _cursorIndexOfEditConditions = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-853258358156239L))
				val _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-853322782665679L))
				val _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-853357142404047L))
				val _cursorIndexOfStepSet = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-853395797109711L))
				val _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-853430156848079L))
				// Keys are the localIds of every row and values start as null. Duplicate localIds
				// collapse into one entry, so rows sharing a localId later share one changes
				// object.
				val _item0 = ArrayMap<String, RequestStepChanges?>()
				while (_cursor.moveToNext()) {
					_item0.put(_cursor.getString(_cursorIndexOfLocalId), null)
				}
				// Rewinding to -1 puts the cursor before the first row, so the next loop's
				// moveToNext() starts again at row 0; without it the second pass would see no
				// rows.
				_cursor.moveToPosition(-1)
				// Replaces each key's null with the change record loaded for it; keys with no
				// matching row stay null.
				fillChanges(_item0)
				// Presized to the row count, since exactly one result is added per row.
				val _result = ArrayList<RequestStepExt>(_cursor.count)
				while (_cursor.moveToNext()) {
					// A row whose step columns are all NULL yields a null origin. Any non-null
					// column means the full RequestStep is built, and then localId,
					// requestLocalId, id and name are required to be present.
					val _tmpOrigin: RequestStep?
					if (_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfRequestLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAvailableSelection) && _cursor.isNull(_cursorIndexOfEditBooleanOperator) && _cursor.isNull(_cursorIndexOfEditConditions) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfEditable) && _cursor.isNull(_cursorIndexOfStepSet) && _cursor.isNull(_cursorIndexOfValue)) {
						_tmpOrigin = null
					} else {
						val _tmpLocalId = if (_cursor.isNull(_cursorIndexOfLocalId)) null else _cursor.getString(_cursorIndexOfLocalId)
						val _tmpRequestLocalId = if (_cursor.isNull(_cursorIndexOfRequestLocalId)) null else _cursor.getString(_cursorIndexOfRequestLocalId)
						val _tmpId = if (_cursor.isNull(_cursorIndexOfId)) null else _cursor.getString(_cursorIndexOfId)
						// number is read with getLong and no null check, unlike the text columns
						// around it.
						val _tmpNumber = _cursor.getLong(_cursorIndexOfNumber)
						val _tmp = if (_cursor.isNull(_cursorIndexOfType)) null else _cursor.getString(_cursorIndexOfType)
						val _tmpType = typeConverter.toColumnType(_tmp)
						val _tmpName = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
						val _tmp_1 = if (_cursor.isNull(_cursorIndexOfAvailableSelection)) null else _cursor.getString(_cursorIndexOfAvailableSelection)
						val _tmpAvailableSelection = selectionConverter.stringToList(_tmp_1)
						val _tmp_2 = if (_cursor.isNull(_cursorIndexOfEditBooleanOperator)) null else _cursor.getString(_cursorIndexOfEditBooleanOperator)
						val _tmpEditBooleanOperator = booleanOperatorConverter.toEditBooleanOperator(_tmp_2)
						val _tmp_3 = if (_cursor.isNull(_cursorIndexOfEditConditions)) null else _cursor.getString(_cursorIndexOfEditConditions)
						val _tmpEditConditions = editConditionConverter.toEditConditions(_tmp_3)
						// Booleans are stored as integers; any nonzero value reads as true, so
						// both 1 and 2 give true.
						val _tmpVisible = _cursor.getInt(_cursorIndexOfVisible) != 0
						val _tmpEditable = _cursor.getInt(_cursorIndexOfEditable) != 0
						val _tmp_6 = if (_cursor.isNull(_cursorIndexOfStepSet)) null else _cursor.getString(_cursorIndexOfStepSet)
						val _tmpStepSet = stepSetConverter.toIdString(_tmp_6)
						val _tmpValue = if (_cursor.isNull(_cursorIndexOfValue)) null else _cursor.getString(_cursorIndexOfValue)
						_tmpOrigin = RequestStep(_tmpLocalId!!, _tmpRequestLocalId!!, _tmpId!!, _tmpNumber, _tmpType, _tmpName!!, _tmpAvailableSelection, _tmpEditBooleanOperator, _tmpEditConditions, _tmpVisible, _tmpEditable, _tmpStepSet, _tmpValue)
					}
					// Looks up by the same localId column used to build the keys, so each row
					// finds the entry fillChanges filled for it.
					val _tmpChanges: RequestStepChanges? = _item0.get(_cursor.getString(_cursorIndexOfLocalId))
					val _item = RequestStepExt()
					_item.requestStep = _tmpOrigin!!
					_item.changes = _tmpChanges
					_result.add(_item)
				}
				// setTransactionSuccessful() is reached only after every row has been mapped. An exception while reading
				// leaves it uncalled, and the finally blocks still close the cursor and run endTransaction().
				database.setTransactionSuccessful()
				return _result
			} finally {
				_cursor.close()
				// The cursor is closed before _sql.j(), and both happen before the outer finally
				// runs endTransaction().
				_sql.release()
			}
		} finally {
			database.endTransaction()
		}
	}

	/**
	 * Counterpart of getExtByRequest: the main query returns change rows, each becoming a
	 * RequestStepExtInv. Its origin is the RequestStep that fillSteps loaded for the same localId,
	 * or null when none was found. This query binds no arguments.
	 */
	override fun getAllExt(): List<RequestStepExtInv> {
		val _sql = AppUtils.createQuery(-853833883773903L, -853979912661967L, 0)
		database.assertNotSuspendingTransaction()
		database.beginTransaction()
		try {
			val _cursor = DBUtil.query(database, _sql, true, null)
			try {
				val _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-854125941550031L))
				val _cursorIndexOfRequestLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-854160301288399L))
				val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-854224725797839L))
				val _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-854237610699727L))
				val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-854267675470799L))
				val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-854289150307279L))
				val _cursorIndexOfAvailableSelection = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-854310625143759L))
				val _cursorIndexOfEditBooleanOperator = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-854392229522383L))
				val _cursorIndexOfEditConditions = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-854478128868303L))
				val _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-854542553377743L))
				val _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-854576913116111L))
				val _cursorIndexOfStepSet = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-854615567821775L))
				val _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-854649927560143L))
				// The fourteenth column, carried by change rows beyond the step columns; it also
				// takes part in the all-null test below.
				val _cursorIndexOfChangesMask = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-854675697363919L))
				// Keyed by localId like the map in getExtByRequest, but filled with RequestStep
				// values by fillSteps.
				val _item0 = ArrayMap<String, RequestStep?>()
				while (_cursor.moveToNext()) {
					_item0.put(_cursor.getString(_cursorIndexOfLocalId), null)
				}
				_cursor.moveToPosition(-1)
				fillSteps(_item0)
				val _result = ArrayList<RequestStepExtInv>(_cursor.count)
				while (_cursor.moveToNext()) {
					val _tmpRequestStepChanges: RequestStepChanges?
					if (_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfRequestLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAvailableSelection) && _cursor.isNull(_cursorIndexOfEditBooleanOperator) && _cursor.isNull(_cursorIndexOfEditConditions) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfEditable) && _cursor.isNull(_cursorIndexOfStepSet) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfChangesMask)) {
						_tmpRequestStepChanges = null
					} else {
						val _tmpLocalId = if (_cursor.isNull(_cursorIndexOfLocalId)) null else _cursor.getString(_cursorIndexOfLocalId)
						val _tmpRequestLocalId = if (_cursor.isNull(_cursorIndexOfRequestLocalId)) null else _cursor.getString(_cursorIndexOfRequestLocalId)
						val _tmpId = if (_cursor.isNull(_cursorIndexOfId)) null else _cursor.getString(_cursorIndexOfId)
						val _tmpNumber = _cursor.getLong(_cursorIndexOfNumber)
						val _tmp = if (_cursor.isNull(_cursorIndexOfType)) null else _cursor.getString(_cursorIndexOfType)
						val _tmpType = typeConverter.toColumnType(_tmp)
						val _tmpName = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
						val _tmp_1 = if (_cursor.isNull(_cursorIndexOfAvailableSelection)) null else _cursor.getString(_cursorIndexOfAvailableSelection)
						val _tmpAvailableSelection = selectionConverter.stringToList(_tmp_1)
						val _tmp_2 = if (_cursor.isNull(_cursorIndexOfEditBooleanOperator)) null else _cursor.getString(_cursorIndexOfEditBooleanOperator)
						val _tmpEditBooleanOperator = booleanOperatorConverter.toEditBooleanOperator(_tmp_2)
						val _tmp_3 = if (_cursor.isNull(_cursorIndexOfEditConditions)) null else _cursor.getString(_cursorIndexOfEditConditions)
						val _tmpEditConditions = editConditionConverter.toEditConditions(_tmp_3)
						val _tmpVisible = _cursor.getInt(_cursorIndexOfVisible) != 0
						val _tmpEditable = _cursor.getInt(_cursorIndexOfEditable) != 0
						val _tmp_6 = if (_cursor.isNull(_cursorIndexOfStepSet)) null else _cursor.getString(_cursorIndexOfStepSet)
						val _tmpStepSet = stepSetConverter.toIdString(_tmp_6)
						val _tmpValue = if (_cursor.isNull(_cursorIndexOfValue)) null else _cursor.getString(_cursorIndexOfValue)
						// Unlike the RequestStep builds, type is also required to be non-null
						// here.
						val _tmpChanges = RequestStepChanges(_tmpLocalId!!, _tmpRequestLocalId!!, _tmpId!!, _tmpNumber, _tmpType!!, _tmpName!!, _tmpAvailableSelection, _tmpEditBooleanOperator, _tmpEditConditions, _tmpVisible, _tmpEditable, _tmpStepSet, _tmpValue)
						val _tmp_7 = if (_cursor.isNull(_cursorIndexOfChangesMask)) null else _cursor.getString(_cursorIndexOfChangesMask)
						// changesMask is assigned after construction rather than passed to the
						// constructor.
						_tmpChanges.changesMask = changesMaskConverter.stringToMask(_tmp_7)
						_tmpRequestStepChanges = _tmpChanges
					}
					// A change row whose localId matched no step in fillSteps gets a null origin
					// here.
					val _tmpOrigin: RequestStep? = _item0.get(_cursor.getString(_cursorIndexOfLocalId))
					val _item = RequestStepExtInv()
					_item.requestStepChanges = _tmpRequestStepChanges!!
					_item.origin = _tmpOrigin
					_result.add(_item)
				}
				database.setTransactionSuccessful()
				return _result
			} finally {
				_cursor.close()
				_sql.release()
			}
		} finally {
			database.endTransaction()
		}
	}

	/**
	 * Writes each change record through changesInsertionAdapter in one transaction. Whether an
	 * existing record is replaced is decided by the statement text that adapter's createQuery
	 * returns.
	 */
	override fun updateChanges(vararg changes: RequestStepChanges) {
		database.assertNotSuspendingTransaction()
		database.beginTransaction()
		try {
			changesInsertionAdapter.insert(changes)
			database.setTransactionSuccessful()
		} finally {
			database.endTransaction()
		}
	}

	/** The interface's suspending lookup (Java form): [getExtById] on the caller's continuation. */
	override fun getExt(id: String?, continuation: Continuation<in RequestStepExt?>): Any? =
		suspend { getExtById(id) }.startCoroutineUninterceptedOrReturn(continuation)

	/**
	 * Suspending single-item lookup by localId. CoroutinesRoom.execute is told the work is
	 * transactional and receives a CancellationSignal, so cancelling the calling coroutine can
	 * cancel the running query.
	 */
	suspend fun getExtById(localId: String?): RequestStepExt? {
		// Built and bound before the callable runs; the callable only queries it and releases it.
		val _sql_1 = AppUtils.createQuery(-853455926651855L, -853644905212879L, 1)
		if (localId == null) {
			_sql_1.bindNull(1)
		} else {
			_sql_1.bindString(1, localId)
		}
		val _cancellationSignal = CancellationSignal()
		return CoroutinesRoom.execute(database, true, _cancellationSignal, object : Callable<RequestStepExt?> {
			override fun call(): RequestStepExt? {
				// The callable opens its own transaction, so the main query and fillChanges read
				// the same data.
				database.beginTransaction()
				try {
					val _cursor = DBUtil.query(database, _sql_1, true, null)
					try {
						val _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-851918328359887L))
						val _cursorIndexOfRequestLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-851952688098255L))
						val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-852017112607695L))
						val _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-852029997509583L))
						val _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-852060062280655L))
						val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-852081537117135L))
						val _cursorIndexOfAvailableSelection = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-852103011953615L))
						val _cursorIndexOfEditBooleanOperator = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-852184616332239L))
						val _cursorIndexOfEditConditions = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-852270515678159L))
						val _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-852334940187599L))
						val _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-852369299925967L))
						val _cursorIndexOfStepSet = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-852407954631631L))
						val _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(-852442314369999L))
						val _item0 = ArrayMap<String, RequestStepChanges?>()
						// Every row's localId is collected even though only the first row becomes
						// the result.
						while (_cursor.moveToNext()) {
							_item0.put(_cursor.getString(_cursorIndexOfLocalId), null)
						}
						_cursor.moveToPosition(-1)
						fillChanges(_item0)
						val _result: RequestStepExt?
						if (_cursor.moveToFirst()) {
							val _tmpOrigin: RequestStep?
							if (_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfRequestLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAvailableSelection) && _cursor.isNull(_cursorIndexOfEditBooleanOperator) && _cursor.isNull(_cursorIndexOfEditConditions) && _cursor.isNull(_cursorIndexOfVisible) && _cursor.isNull(_cursorIndexOfEditable) && _cursor.isNull(_cursorIndexOfStepSet) && _cursor.isNull(_cursorIndexOfValue)) {
								_tmpOrigin = null
							} else {
								val _tmpLocalId = if (_cursor.isNull(_cursorIndexOfLocalId)) null else _cursor.getString(_cursorIndexOfLocalId)
								val _tmpRequestLocalId = if (_cursor.isNull(_cursorIndexOfRequestLocalId)) null else _cursor.getString(_cursorIndexOfRequestLocalId)
								val _tmpId = if (_cursor.isNull(_cursorIndexOfId)) null else _cursor.getString(_cursorIndexOfId)
								val _tmpNumber = _cursor.getLong(_cursorIndexOfNumber)
								val _tmp = if (_cursor.isNull(_cursorIndexOfType)) null else _cursor.getString(_cursorIndexOfType)
								val _tmpType = typeConverter.toColumnType(_tmp)
								val _tmpName = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
								val _tmp_1 = if (_cursor.isNull(_cursorIndexOfAvailableSelection)) null else _cursor.getString(_cursorIndexOfAvailableSelection)
								val _tmpAvailableSelection = selectionConverter.stringToList(_tmp_1)
								val _tmp_2 = if (_cursor.isNull(_cursorIndexOfEditBooleanOperator)) null else _cursor.getString(_cursorIndexOfEditBooleanOperator)
								val _tmpEditBooleanOperator = booleanOperatorConverter.toEditBooleanOperator(_tmp_2)
								val _tmp_3 = if (_cursor.isNull(_cursorIndexOfEditConditions)) null else _cursor.getString(_cursorIndexOfEditConditions)
								val _tmpEditConditions = editConditionConverter.toEditConditions(_tmp_3)
								val _tmpVisible = _cursor.getInt(_cursorIndexOfVisible) != 0
								val _tmpEditable = _cursor.getInt(_cursorIndexOfEditable) != 0
								val _tmp_6 = if (_cursor.isNull(_cursorIndexOfStepSet)) null else _cursor.getString(_cursorIndexOfStepSet)
								val _tmpStepSet = stepSetConverter.toIdString(_tmp_6)
								val _tmpValue = if (_cursor.isNull(_cursorIndexOfValue)) null else _cursor.getString(_cursorIndexOfValue)
								_tmpOrigin = RequestStep(_tmpLocalId!!, _tmpRequestLocalId!!, _tmpId!!, _tmpNumber, _tmpType, _tmpName!!, _tmpAvailableSelection, _tmpEditBooleanOperator, _tmpEditConditions, _tmpVisible, _tmpEditable, _tmpStepSet, _tmpValue)
							}
							val _tmpChanges: RequestStepChanges? = _item0.get(_cursor.getString(_cursorIndexOfLocalId))
							val _item = RequestStepExt()
							_item.requestStep = _tmpOrigin!!
							_item.changes = _tmpChanges
							_result = _item
						} else {
							_result = null
						}
						// Commits in the empty case too, since finding nothing is still a
						// successful read.
						database.setTransactionSuccessful()
						return _result
					} finally {
						_cursor.close()
						_sql_1.release()
					}
				} finally {
					database.endTransaction()
				}
			}
		})
	}

	/**
	 * Same shape as deleteByRequestIds but with its own statement text; the ids are bound in
	 * argument order starting at position 1.
	 */
	override fun deleteByIds(vararg ids: String) {
		database.assertNotSuspendingTransaction()
		val _stringBuilder = StringBuilder()
		_stringBuilder.append(StringDecoder.decode(-854727236971471L))
		val _inputSize = ids.size
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
		_stringBuilder.append(StringDecoder.decode(-854911920565199L))
		val compileStatement = database.compileStatement(_stringBuilder.toString())
		var _argIndex = 1
		for (item in ids) {
			if (item == null) {
				compileStatement.bindNull(_argIndex)
			} else {
				compileStatement.bindString(_argIndex, item)
			}
			_argIndex++
		}
		database.beginTransaction()
		try {
			compileStatement.execute()
			database.setTransactionSuccessful()
		} finally {
			database.endTransaction()
		}
	}

	// Loads the steps for the keys of the map, in batches of at most 999 keys per query.
	fun fillSteps(map: ArrayMap<String, RequestStep?>) {
		// Only existing keys are updated below, never added, so this key set stays the same while
		// the method runs.
		val _keySet = map.keys
		// An empty map needs no query and is left as is.
		if (_keySet.isEmpty()) {
			return
		}
		// Above 999 keys, the keys are split into chunks of 999, each filled by a recursive call.
		// This keeps every query within SQLite's long-standing default limit on bound parameters.
		// For 2500 keys the chunks are 999, 999 and 502.
		if (map.size > 999) {
			var _tmpMap = ArrayMap<String, RequestStep?>(999)
			val _limit: Int = map.size
			var _i = 0
			var _tmpIndex = 0
			while (_i < _limit) {
				_tmpMap.put(map.keyAt(_i), null)
				_i++
				_tmpIndex++
				if (_tmpIndex == 999) {
					// A chunk of exactly 999 keys is not over the limit, so this recursive call
					// takes the single-query path below.
					fillSteps(_tmpMap)
					// putAll copies the chunk's values back into the caller's map, so found keys
					// get their step and unfound keys are written back as null.
					map.putAll(_tmpMap as Map<String, RequestStep?>)
					// A fresh map is needed because the old one was already merged; reusing it
					// would repeat its keys in the next query.
					_tmpMap = ArrayMap<String, RequestStep?>(999)
					_tmpIndex = 0
				}
			}
			// Flushes the last partial chunk; with 2500 keys this handles the remaining 502.
			if (_tmpIndex > 0) {
				fillSteps(_tmpMap)
				map.putAll(_tmpMap as Map<String, RequestStep?>)
			}
			return
		}
		val _stringBuilder = StringBuilder()
		_stringBuilder.append(StringDecoder.decode(-856148871146447L))
		val _inputSize = _keySet.size
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
		// The query text comes from buildQuery over the prefix and placeholders, and the argument
		// count acquired equals the number of keys.
		val _sql = RoomSQLiteQuery.acquire(buildQuery(-857046519311311L, _stringBuilder), _inputSize + 0)
		var _argIndex = 1
		for (item in _keySet) {
			if (item == null) {
				_sql.bindNull(_argIndex)
			} else {
				_sql.bindString(_argIndex, item)
			}
			_argIndex++
		}
		// No transaction is opened here; the reads in this class call fillSteps inside their own
		// open transaction.
		val _stmt = DBUtil.query(database, _sql, false, null)
		try {
			// getColumnIndex returns -1 instead of throwing when the key column is missing, and
			// the method then returns with every value still null.
			val _itemKeyIndex = CursorUtil.getColumnIndex(_stmt, StringDecoder.decode(-857055109245903L))
			if (_itemKeyIndex == -1) {
				return
			}
			while (_stmt.moveToNext()) {
				val _tmpKey = _stmt.getString(_itemKeyIndex)
				// Rows whose key is not one of the requested keys are skipped.
				if (map.containsKey(_tmpKey)) {
					// Columns are read by position 0 to 12, so the query must return the step
					// columns in this order; only the key column is located by name.
					val _tmpLocalId = if (_stmt.isNull(0)) null else _stmt.getString(0)
					val _tmpRequestLocalId = if (_stmt.isNull(1)) null else _stmt.getString(1)
					val _tmpId = if (_stmt.isNull(2)) null else _stmt.getString(2)
					val _tmpNumber = _stmt.getLong(3)
					val _tmp = if (_stmt.isNull(4)) null else _stmt.getString(4)
					val _tmpType = typeConverter.toColumnType(_tmp)
					val _tmpName = if (_stmt.isNull(5)) null else _stmt.getString(5)
					val _tmp_1 = if (_stmt.isNull(6)) null else _stmt.getString(6)
					val _tmpAvailableSelection = selectionConverter.stringToList(_tmp_1)
					val _tmp_2 = if (_stmt.isNull(7)) null else _stmt.getString(7)
					val _tmpEditBooleanOperator = booleanOperatorConverter.toEditBooleanOperator(_tmp_2)
					val _tmp_3 = if (_stmt.isNull(8)) null else _stmt.getString(8)
					val _tmpEditConditions = editConditionConverter.toEditConditions(_tmp_3)
					val _tmpVisible = _stmt.getInt(9) != 0
					val _tmpEditable = _stmt.getInt(10) != 0
					val _tmp_6 = if (_stmt.isNull(11)) null else _stmt.getString(11)
					val _tmpStepSet = stepSetConverter.toIdString(_tmp_6)
					val _tmpValue = if (_stmt.isNull(12)) null else _stmt.getString(12)
					val _item_1 = RequestStep(_tmpLocalId!!, _tmpRequestLocalId!!, _tmpId!!, _tmpNumber, _tmpType, _tmpName!!, _tmpAvailableSelection, _tmpEditBooleanOperator, _tmpEditConditions, _tmpVisible, _tmpEditable, _tmpStepSet, _tmpValue)
					// When two rows share a key, the later row's step replaces the earlier one.
					map.put(_tmpKey, _item_1)
				}
			}
		} finally {
			// Closing in finally also covers the early return taken when the key column is absent.
			_stmt.close()
		}
	}

	// Loads the pending changes for the keys of the map, in batches of at most 999 keys per query.
	fun fillChanges(map: ArrayMap<String, RequestStepChanges?>) {
		val _keySet = map.keys
		if (_keySet.isEmpty()) {
			return
		}
		// Same batching as fillSteps: chunks of up to 999 keys, each filled by a recursive call
		// and merged back with putAll.
		if (map.size > 999) {
			var _tmpMap = ArrayMap<String, RequestStepChanges?>(999)
			val _limit: Int = map.size
			var _i = 0
			var _tmpIndex = 0
			while (_i < _limit) {
				_tmpMap.put(map.keyAt(_i), null)
				_i++
				_tmpIndex++
				if (_tmpIndex == 999) {
					fillChanges(_tmpMap)
					map.putAll(_tmpMap as Map<String, RequestStepChanges?>)
					_tmpMap = ArrayMap<String, RequestStepChanges?>(999)
					_tmpIndex = 0
				}
			}
			if (_tmpIndex > 0) {
				fillChanges(_tmpMap)
				map.putAll(_tmpMap as Map<String, RequestStepChanges?>)
			}
			return
		}
		val _stringBuilder = StringBuilder()
		_stringBuilder.append(StringDecoder.decode(-855148143766479L))
		val _inputSize = _keySet.size
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
		// Builds this method's own query from its prefix and placeholders, with one bound argument
		// per key.
		val _sql = RoomSQLiteQuery.acquire(buildQuery(-856105921473487L, _stringBuilder), _inputSize + 0)
		var _argIndex = 1
		for (item in _keySet) {
			if (item == null) {
				_sql.bindNull(_argIndex)
			} else {
				_sql.bindString(_argIndex, item)
			}
			_argIndex++
		}
		val _stmt = DBUtil.query(database, _sql, false, null)
		try {
			// A missing key column leaves every value null, as in fillSteps.
			val _itemKeyIndex = CursorUtil.getColumnIndex(_stmt, StringDecoder.decode(-856114511408079L))
			if (_itemKeyIndex == -1) {
				return
			}
			while (_stmt.moveToNext()) {
				val _tmpKey = _stmt.getString(_itemKeyIndex)
				if (map.containsKey(_tmpKey)) {
					val _tmpLocalId = if (_stmt.isNull(0)) null else _stmt.getString(0)
					val _tmpRequestLocalId = if (_stmt.isNull(1)) null else _stmt.getString(1)
					val _tmpId = if (_stmt.isNull(2)) null else _stmt.getString(2)
					val _tmpNumber = _stmt.getLong(3)
					val _tmp = if (_stmt.isNull(4)) null else _stmt.getString(4)
					val _tmpType = typeConverter.toColumnType(_tmp)
					val _tmpName = if (_stmt.isNull(5)) null else _stmt.getString(5)
					val _tmp_1 = if (_stmt.isNull(6)) null else _stmt.getString(6)
					val _tmpAvailableSelection = selectionConverter.stringToList(_tmp_1)
					val _tmp_2 = if (_stmt.isNull(7)) null else _stmt.getString(7)
					val _tmpEditBooleanOperator = booleanOperatorConverter.toEditBooleanOperator(_tmp_2)
					val _tmp_3 = if (_stmt.isNull(8)) null else _stmt.getString(8)
					val _tmpEditConditions = editConditionConverter.toEditConditions(_tmp_3)
					val _tmpVisible = _stmt.getInt(9) != 0
					val _tmpEditable = _stmt.getInt(10) != 0
					val _tmp_6 = if (_stmt.isNull(11)) null else _stmt.getString(11)
					val _tmpStepSet = stepSetConverter.toIdString(_tmp_6)
					val _tmpValue = if (_stmt.isNull(12)) null else _stmt.getString(12)
					// Positions 0 to 12 hold the same step columns as in fillSteps, and position
					// 13 holds the mask, so the query's column order must match.
					val _item = RequestStepChanges(_tmpLocalId!!, _tmpRequestLocalId!!, _tmpId!!, _tmpNumber, _tmpType!!, _tmpName!!, _tmpAvailableSelection, _tmpEditBooleanOperator, _tmpEditConditions, _tmpVisible, _tmpEditable, _tmpStepSet, _tmpValue)
					val _tmp_7 = if (_stmt.isNull(13)) null else _stmt.getString(13)
					_item.changesMask = changesMaskConverter.stringToMask(_tmp_7)
					// A later row with the same key replaces the earlier record.
					map.put(_tmpKey, _item)
				}
			}
		} finally {
			_stmt.close()
		}
	}

	/**
	 * Builds both insertion adapters. They bind the same 13 step fields at positions 1 to 13, and
	 * the changes adapter adds the mask at position 14.
	 */
	init {
		this.changesInsertionAdapter = object : EntityInsertionAdapter<RequestStepChanges>(database) {
			override fun createQuery(): String {
				// bind fills positions 1 to 14, so this statement's parameters must follow that
				// order.
				return StringDecoder.decode(-849856744057807L)
			}

			override fun bind(statement: SupportSQLiteStatement, entity: RequestStepChanges) {
				// Nullable text fields are bound as SQL NULL when absent rather than as text.
				if (entity.localId == null) {
					statement.bindNull(1)
				} else {
					statement.bindString(1, entity.localId)
				}
				if (entity.requestLocalId == null) {
					statement.bindNull(2)
				} else {
					statement.bindString(2, entity.requestLocalId)
				}
				if (entity.id == null) {
					statement.bindNull(3)
				} else {
					statement.bindString(3, entity.id)
				}
				statement.bindLong(4, entity.number)
				// type, editBooleanOperator, editConditions and stepSet are written as JSON by
				// fresh Gson instances, while reads decode them with the converter fields. A
				// format change on one side therefore needs the same change on the other.
				val typeJson: String = Gson().toJson(entity.type)
				statement.bindString(5, typeJson)
				if (entity.name == null) {
					statement.bindNull(6)
				} else {
					statement.bindString(6, entity.name)
				}
				// availableSelection is the one converted field written through its converter
				// field rather than Gson.
				statement.bindString(7, selectionConverter.listToString(entity.availableSelection))
				val operatorJson: String = Gson().toJson(entity.editBooleanOperator)
				statement.bindString(8, operatorJson)
				val conditionsJson: String = Gson().toJson(entity.editConditions)
				statement.bindString(9, conditionsJson)
				// true is stored as 1 and false as 0, which the reads turn back with getInt != 0.
				statement.bindLong(10, if (entity.visible) 1L else 0L)
				statement.bindLong(11, if (entity.editable) 1L else 0L)
				val stepSetJson: String = Gson().toJson(entity.stepSet)
				statement.bindString(12, stepSetJson)
				if (entity.value == null) {
					statement.bindNull(13)
				} else {
					statement.bindString(13, entity.value)
				}
				// The mask is bound last at position 14, the extra column over a step row; the
				// reads find it at cursor position 13.
				statement.bindString(14, changesMaskConverter.maskToString(entity.changesMask))
			}
		}
		this.stepInsertionAdapter = object : EntityInsertionAdapter<RequestStep>(database) {
			override fun createQuery(): String {
				// bind fills positions 1 to 13, so this statement's parameters must follow that
				// order.
				return StringDecoder.decode(-850939075816399L)
			}

			override fun bind(statement: SupportSQLiteStatement, entity: RequestStep) {
				if (entity.localId == null) {
					statement.bindNull(1)
				} else {
					statement.bindString(1, entity.localId)
				}
				if (entity.requestLocalId == null) {
					statement.bindNull(2)
				} else {
					statement.bindString(2, entity.requestLocalId)
				}
				if (entity.id == null) {
					statement.bindNull(3)
				} else {
					statement.bindString(3, entity.id)
				}
				statement.bindLong(4, entity.number)
				// Gson().toJson(null) returns the text "null", so a RequestStep without a type is
				// stored as that text, not as SQL NULL.
				val typeJson: String = Gson().toJson(entity.type)
				statement.bindString(5, typeJson)
				if (entity.name == null) {
					statement.bindNull(6)
				} else {
					statement.bindString(6, entity.name)
				}
				statement.bindString(7, selectionConverter.listToString(entity.availableSelection))
				val operatorJson: String = Gson().toJson(entity.editBooleanOperator)
				statement.bindString(8, operatorJson)
				val conditionsJson: String = Gson().toJson(entity.editConditions)
				statement.bindString(9, conditionsJson)
				statement.bindLong(10, if (entity.visible) 1L else 0L)
				statement.bindLong(11, if (entity.editable) 1L else 0L)
				val stepSetJson: String = Gson().toJson(entity.stepSet)
				statement.bindString(12, stepSetJson)
				// value may be absent and is then bound as SQL NULL, matching the null check on
				// position 12 in the reads.
				if (entity.value == null) {
					statement.bindNull(13)
				} else {
					statement.bindString(13, entity.value)
				}
			}
		}
	}
}
