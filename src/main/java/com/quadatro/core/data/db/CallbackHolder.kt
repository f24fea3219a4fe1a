/*
 * Stores and reads task records in a Room database through positional binding adapters for
 * FullTask rows and for FullTaskChanges rows, which hold a status and a result percent per task.
 * Most writers begin a transaction, make one adapter or statement call, mark the transaction
 * successful and end it in a finally block. Readers turn cursor rows back into objects through the
 * converter fields shared with the adapters. The Ext readers pass over the cursor twice: first
 * they collect task ids into a LongSparseArray, then loadChangesInto fills it, and then each task
 * is paired with its changes. Observed queries become RxRoom Flowables that keep their bound query
 * until the Callable is finalized.
 */
package com.quadatro.core.data.db

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import app.helpers.ViewHelpers as BoundQueries
import app.helpers.AppUtils as Queries

import com.quadatro.core.data.model.ColumnStructure
import com.quadatro.core.data.model.Comment
import com.quadatro.core.data.model.Creator
import com.quadatro.core.data.model.FileAttachment
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.FullTaskChanges
import com.quadatro.core.data.model.FullTaskCommentsUpdate
import com.quadatro.core.data.model.FullTaskExt
import com.quadatro.core.data.model.Requester
import com.quadatro.core.data.model.Result
import com.quadatro.core.data.model.ResultFilter
import com.quadatro.core.data.model.Status
import com.quadatro.core.data.model.TaskType

import com.quadatro.core.system.dialogs.StringAppender

import k4.TaskTypeConverter

import strings.StringDecoder

import converters.AvailabilityConverter

import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import androidx.collection.LongSparseArray
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil

/**
 * Implements FullTaskDao on the given RoomDatabase. The adapters, the shared delete statement and
 * the converters are built once per instance, in declaration order. Every method goes through __db
 * for asserts, transactions and queries. Building the instance needs only the database, but every
 * statement string must match that database's tables, or the first compile or query fails at run
 * time rather than at construction.
 */
class CallbackHolder(val __db: RoomDatabase) : FullTaskDao {

    /**
     * Binds the 28 FullTask columns by position. Indexes 1 to 28 must follow the placeholder order
     * in the string from createQuery(), and __updateAdapterOfFullTask repeats the same order. Adding a field
     * means shifting every later index in both adapters and in the constructor call of every
     * reader.
     */
    val __insertionAdapterOfFullTask = object :
            androidx.room.EntityInsertionAdapter<FullTask>(__db) {
        // Room asks for this text when it first compiles the insert statement. The decoded string
        // must hold exactly 28 placeholders in the same order as bind() below. Any conflict
        // behaviour on insert, such as replace or abort, comes only from this text and not from
        // anything else in this class.
        override fun createQuery(): String =
                StringDecoder.decode(-498945031072719L)
        // Room calls bind once for each inserted value, after the statement has been compiled.
        // Nullable plain strings get bindNull, so the column holds SQL NULL and not a text value.
        // List and object fields always go straight to bindString with the converter's output, so
        // each serialize method must return a non-null string for every value, including empty
        // lists.
        override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, value: FullTask) {
            statement.bindLong(1, value.id)
            statement.bindString(2, __taskTypeConverter.serialize(value.type))
            if (value.name == null) statement.bindNull(3) else statement.bindString(3, value.name)
            statement.bindLong(4, value.startTime)
            statement.bindLong(5, value.stopTime)
            statement.bindString(6, __creatorConverter.serialize(value.creator))
            if (value.status == null) statement.bindNull(7) else statement.bindString(7, value.status)
            if (value.priority == null) statement.bindNull(8) else statement.bindString(8, value.priority)
            if (value.description == null) statement.bindNull(9) else statement.bindString(9, value.description)
            // resultPercent is a Float widened to Double for bindDouble. Every reader gets it back
            // with getFloat, so a stored 0.75 returns as 0.75f. A null is bound as SQL NULL and
            // the readers turn it back into null rather than 0.
            if (value.resultPercent == null) statement.bindNull(10) else statement.bindDouble(10, value.resultPercent!!.toDouble())
            statement.bindString(11, __commentConverter.serialize(value.comments))
            statement.bindString(12, __resultConverter.serialize(value.results))
            statement.bindString(13, __resultFilterConverter.serialize(value.resultFiles))
            statement.bindString(14, __longListConverter.serialize(value.locations))
            statement.bindString(15, __longListConverter.serialize(value.workplaces))
            statement.bindString(16, __longListConverter.serialize(value.geoPointCategories))
            statement.bindString(17, __stringListConverter.serialize(value.configurableApartmentFields))
            statement.bindString(18, __stringListConverter.serialize(value.configurableVoterFields))
            statement.bindString(19, __columnStructureConverter.serialize(value.apartmentColumns))
            statement.bindString(20, __columnStructureConverter.serialize(value.memberColumns))
            statement.bindString(21, __fileAttachmentConverter.serialize(value.files))
            statement.bindString(22, __stringListConverter.serialize(value.links))
            if (value.canvassingType == null) statement.bindNull(23) else statement.bindString(23, value.canvassingType)
            if (value.introductorySpeech == null) statement.bindNull(24) else statement.bindString(24, value.introductorySpeech)
            // Booleans are stored as 1L for true and 0L for false. The readers treat any non-zero
            // integer as true, so a row holding 2 in this column would also read back as true.
            statement.bindLong(25, if (value.oneQuestionPerPage) 1L else 0L)
            statement.bindString(26, __columnStructureConverter.serialize(value.columns))
            // member is written with a new Gson instance on every bind, while all readers in this
            // class decode the member value with __availabilityConverter.deserializeRequester. The
            // JSON that Gson produces here must stay readable by that method, and any change to
            // one side must be matched on the other.
            statement.bindString(27, com.google.gson.Gson().toJson(value.member))
            statement.bindLong(28, if (value.voiceOverIp) 1L else 0L)
        }
    }

    /**
     * Adapter behind insertChanges, with three positional arguments. loadChangesInto builds each
     * FullTaskChanges with its id taken from the task id at position 0 of its rows, so the id
     * bound here is the same number as the task's id.
     */
    val __insertionAdapterOfFullTaskChanges = object :
            androidx.room.EntityInsertionAdapter<FullTaskChanges>(__db) {
        // The decoded text must take three arguments: the id at 1, the serialized status at 2 and
        // the result percent at 3.
        override fun createQuery(): String =
                StringDecoder.decode(-505340237376463L)
        override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, value: FullTaskChanges) {
            statement.bindLong(1, value.id)
            // Status is written with __statusConverter.serialize. loadChangesInto does not use a
            // matching deserialize: it reads with __statusConverter.gson and StatusType().type,
            // and it treats an empty string as no status. serialize's output must therefore stay
            // parseable by that path, and it should produce an empty string only for a missing
            // status.
            val _tmp = __statusConverter.serialize(value.status)
            statement.bindString(2, _tmp)
            if (value.resultPercent == null) statement.bindNull(3) else statement.bindDouble(3, value.resultPercent!!.toDouble())
        }
    }

    init {
        AtomicBoolean(false)
    }

    /**
     * Deletion adapter for changes rows. Only value.id is bound, at 1, so the status and
     * resultPercent of the object passed in have no effect on which row the statement removes.
     */
    val __deletionAdapterOfFullTaskChanges = object :
            androidx.room.EntityDeletionOrUpdateAdapter<FullTaskChanges>(__db) {
        override fun createQuery(): String =
                StringDecoder.decode(-505911468026831L)
        // Room calls bind once per value passed to the adapter, so the decoded text must contain
        // exactly one placeholder.
        override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, value: FullTaskChanges) {
            statement.bindLong(1, value.id)
        }
    }

    /**
     * This uses the same 28 bindings as the insertion adapter, plus the id once more at 29. The
     * string from createQuery() must take 29 arguments in this order.
     */
    val __updateAdapterOfFullTask = object :
            androidx.room.EntityDeletionOrUpdateAdapter<FullTask>(__db) {
        override fun createQuery(): String =
                StringDecoder.decode(-506134806326223L)
        override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, value: FullTask) {
            statement.bindLong(1, value.id)
            statement.bindString(2, __taskTypeConverter.serialize(value.type))
            if (value.name == null) statement.bindNull(3) else statement.bindString(3, value.name)
            statement.bindLong(4, value.startTime)
            statement.bindLong(5, value.stopTime)
            statement.bindString(6, __creatorConverter.serialize(value.creator))
            if (value.status == null) statement.bindNull(7) else statement.bindString(7, value.status)
            if (value.priority == null) statement.bindNull(8) else statement.bindString(8, value.priority)
            if (value.description == null) statement.bindNull(9) else statement.bindString(9, value.description)
            if (value.resultPercent == null) statement.bindNull(10) else statement.bindDouble(10, value.resultPercent!!.toDouble())
            statement.bindString(11, __commentConverter.serialize(value.comments))
            statement.bindString(12, __resultConverter.serialize(value.results))
            statement.bindString(13, __resultFilterConverter.serialize(value.resultFiles))
            statement.bindString(14, __longListConverter.serialize(value.locations))
            statement.bindString(15, __longListConverter.serialize(value.workplaces))
            statement.bindString(16, __longListConverter.serialize(value.geoPointCategories))
            statement.bindString(17, __stringListConverter.serialize(value.configurableApartmentFields))
            statement.bindString(18, __stringListConverter.serialize(value.configurableVoterFields))
            statement.bindString(19, __columnStructureConverter.serialize(value.apartmentColumns))
            statement.bindString(20, __columnStructureConverter.serialize(value.memberColumns))
            statement.bindString(21, __fileAttachmentConverter.serialize(value.files))
            statement.bindString(22, __stringListConverter.serialize(value.links))
            if (value.canvassingType == null) statement.bindNull(23) else statement.bindString(23, value.canvassingType)
            if (value.introductorySpeech == null) statement.bindNull(24) else statement.bindString(24, value.introductorySpeech)
            statement.bindLong(25, if (value.oneQuestionPerPage) 1L else 0L)
            statement.bindString(26, __columnStructureConverter.serialize(value.columns))
            statement.bindString(27, com.google.gson.Gson().toJson(value.member))
            statement.bindLong(28, if (value.voiceOverIp) 1L else 0L)
            // Binding value.id both at 1 and at 29 lets the statement set the id column and also
            // find the row by its current id. Because both values come from the same field, this
            // update can never move a row to a different id; changing an id would take a delete
            // followed by an insert.
            statement.bindLong(29, value.id)
        }
    }

    /**
     * Update adapter used only by updateComments. It writes the comments column of one task and
     * leaves the other 27 task columns as they are stored.
     */
    val __updateAdapterOfFullTaskCommentsUpdate = object :
            androidx.room.EntityDeletionOrUpdateAdapter<FullTaskCommentsUpdate>(__db) {
        override fun createQuery(): String =
                StringDecoder.decode(-508484153437135L)
        // The serialized comments come from the same __commentConverter that the full-task
        // adapters use, so a full update and a comments-only update store comments in the same
        // format.
        override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, value: FullTaskCommentsUpdate) {
            statement.bindLong(1, value.id)
            statement.bindString(2, __commentConverter.serialize(value.comments))
            // The id appears at 1 and again at 3, so the string from createQuery() needs three arguments.
            statement.bindLong(3, value.id)
        }
    }

    /**
     * Update adapter shared by replaceChanges and updateChanges. A changes object whose id matches
     * no row updates nothing and raises no error, because an UPDATE that matches zero rows is not
     * a failure.
     */
    val __updateAdapterOfFullTaskChanges = object :
            androidx.room.EntityDeletionOrUpdateAdapter<FullTaskChanges>(__db) {
        override fun createQuery(): String =
                StringDecoder.decode(-508784801147855L)
        // Same three bindings as the changes insert, with the id repeated at 4 to select the row,
        // so the decoded text must take four arguments in this order.
        override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, value: FullTaskChanges) {
            statement.bindLong(1, value.id)
            val _tmp = __statusConverter.serialize(value.status)
            statement.bindString(2, _tmp)
            if (value.resultPercent == null) statement.bindNull(3) else statement.bindDouble(3, value.resultPercent!!.toDouble())
            statement.bindLong(4, value.id)
        }
    }

    /**
     * One statement object is shared by every clear() call. clear() binds taskId on each use and
     * releases it when it is done.
     */
    val __preparedStmtOfClear =
            object : androidx.room.SharedSQLiteStatement(__db) {
                // The returned text must contain one placeholder, which deleteById binds to taskId
                // before running the statement.
                override fun createQuery(): String {
                    StringDecoder.decode(-509222887812047L)
                    return StringDecoder.decode(-509368916700111L)
                }
            }

    init {
        AtomicBoolean(false)
    }

    /**
     * The converters are created once per instance and shared by all adapters and readers. The
     * adapters touch them only inside bind(), at bind time, which is after construction has finished.
     */
    val __taskTypeConverter = TaskTypeConverter()

    /**
     * Used only for the creator field, both when it is bound at 6 and when it is read back; the
     * readers pass it null when the column is NULL.
     */
    val __creatorConverter = CreatorConverter()

    /**
     * Serves comments in both full-task adapters, in the comments-only update and in every reader,
     * so a change to its format affects all of these paths at once.
     */
    val __commentConverter = CommentConverter()

    /**
     * Converts the results list, bound at 12 and read back into List<Result>.
     */
    val __resultConverter = ResultConverter()

    /**
     * Converts resultFiles, bound at 13 and read back into List<ResultFilter>.
     */
    val __resultFilterConverter = ResultFilterConverter()

    /**
     * One instance serves locations, workplaces and geoPointCategories, so those three columns
     * always share one list format.
     */
    val __longListConverter = LongListConverter()

    /**
     * Shared by configurableApartmentFields, configurableVoterFields and links, which are bound at
     * 17, 18 and 22.
     */
    val __stringListConverter = StringListConverter()

    /**
     * Shared by apartmentColumns, memberColumns and columns, which are bound at 19, 20 and 26 and
     * are all read back into List<ColumnStructure>.
     */
    val __columnStructureConverter = ColumnStructureConverter()

    /**
     * Converts the files list, bound at 21 and read back into List<FileAttachment>.
     */
    val __fileAttachmentConverter = FileAttachmentListConverter()

    /**
     * Only read from, through deserializeRequester for the member column. The write side of member
     * uses Gson directly in both full-task adapters.
     */
    val __availabilityConverter = AvailabilityConverter()

    /**
     * Used for writing status in both changes adapters. loadChangesInto reads status through this
     * converter's gson field rather than a deserialize method.
     */
    val __statusConverter = StatusConverter()

    /**
     * The id from the insertion adapter's insertAndReturnId is returned only after __db.setTransactionSuccessful() has run. If insertAndReturnId or setTransactionSuccessful()
     * throws, nothing is returned and __db.endTransaction() still runs in the finally block.
     */
    override fun insertTask(task: FullTask): Long {
        // Both asserts run before beginTransaction, so a call from a context they reject throws
        // before any transaction is opened and leaves nothing to end. Room's assertNotMainThread
        // throws on the main thread unless the database was built to allow main-thread queries.
        __db.assertNotSuspendingTransaction()
        __db.assertNotMainThread()
        __db.beginTransaction()
        try {
            // The value is held in _result and returned only after setTransactionSuccessful(), so a failure in it
            // propagates instead of returning a value.
            val _result = __insertionAdapterOfFullTask.insertAndReturnId(task)
            __db.setTransactionSuccessful()
            return _result
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Returns the row id from insertAndReturnId for the changes row. It follows the same begin,
     * mark successful, end sequence as insertTask, so an exception during the insert rolls the
     * transaction back and no id is returned.
     */
    override fun insertChanges(changes: FullTaskChanges): Long {
        __db.assertNotSuspendingTransaction()
        __db.assertNotMainThread()
        __db.beginTransaction()
        try {
            val _result = __insertionAdapterOfFullTaskChanges.insertAndReturnId(changes)
            __db.setTransactionSuccessful()
            return _result
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * status and resultPercent are rewritten for the row chosen by changes.id, through the same
     * update adapter as updateChanges.
     */
    override fun replaceChanges(changes: FullTaskChanges) {
        __db.assertNotSuspendingTransaction()
        __db.assertNotMainThread()
        __db.beginTransaction()
        try {
            // handle() returns the number of updated rows, and that number is dropped here, so the
            // caller cannot tell whether a row with changes.id existed.
            __updateAdapterOfFullTaskChanges.handle(changes)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Rewrites all 28 columns of the row whose id equals task.id. If no such row exists, nothing
     * changes and the caller is not told, because the count from handle() is dropped.
     */
    override fun updateTask(task: FullTask) {
        __db.assertNotSuspendingTransaction()
        __db.assertNotMainThread()
        __db.beginTransaction()
        try {
            // The adapter rebuilds every column from task, so fields left null or empty in task
            // overwrite the stored values. The one exception is the id, which cannot change.
            __updateAdapterOfFullTask.handle(task)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * The write lives inside the Callable, so nothing touches __db until call() runs. Unlike the
     * other writers, this path does not call __db.assertNotSuspendingTransaction() first.
     */
    override fun updateComments(update: FullTaskCommentsUpdate): io.reactivex.Completable {
        val _callable = object : Callable<Any?> {
            override fun call(): Any? {
                // call() runs on whatever thread subscribes to the Completable, so subscribing on
                // the main thread makes this assert throw. The exception then reaches the
                // subscriber as onError rather than being thrown to the code that called
                // updateComments.
                __db.assertNotMainThread()
                __db.beginTransaction()
                try {
                    __updateAdapterOfFullTaskCommentsUpdate.handle(update)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
                // The Completable ignores the returned value and signals only completion, so
                // returning null here is the expected result.
                return null
            }
        }
        // CompletableFromCallable runs the callable again on each subscription. Subscribing twice
        // writes twice, and a Completable that is never subscribed writes nothing.
        return io.reactivex.internal.operators.completable.CompletableFromCallable(_callable)
    }

    /**
     * Performs the same steps as replaceChanges through the same adapter, so both calls give the
     * same result for the same input.
     */
    override fun updateChanges(changes: FullTaskChanges) {
        __db.assertNotSuspendingTransaction()
        __db.assertNotMainThread()
        __db.beginTransaction()
        try {
            __updateAdapterOfFullTaskChanges.handle(changes)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Removes rows through the shared prepared statement, matched only by that statement's text
     * and taskId. The count from executeUpdateDelete is dropped, so deleting an id that does not
     * exist passes silently.
     */
    override fun deleteById(taskId: Long) {
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfClear.acquire()
        // taskId is bound before the try block. If acquire() or this binding throws, the finally
        // block is never reached, so endTransaction() and the release below do not run.
        _stmt.bindLong(1, taskId)
        __db.assertNotMainThread()
        __db.beginTransaction()
        try {
            // The delete runs inside the transaction. An exception here skips
            // setTransactionSuccessful, so endTransaction in the finally block rolls the delete
            // back.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            // Releases the shared statement so it can be reused
            __preparedStmtOfClear.release(_stmt)
        }
    }

    /**
     * Runs a one-argument query for taskId and maps the first row to a FullTask, or returns null
     * when there is no row. It runs synchronously on the calling thread and closes its cursor and
     * releases _sql before returning.
     */
    override fun getTaskById(taskId: Long): FullTask? {
        val _sql =
                BoundQueries.createQueryWithValues(
                        -510279449766863L,
                        -510434068589519L,
                        1,
                        1,
                        taskId
                )
        // Runs before the query, so the assert rejects the call before a cursor is opened.
        __db.assertNotSuspendingTransaction()
        // The cursor is closed and _sql released in the finally block, so both happen on
        // success, on an early return and when an exception is thrown.
        val _cursor = DBUtil.query(__db, _sql, false, null)
        try {
            // All indexes are looked up once, before any row is read, so mapping a row does no
            // name lookups. Each value is later used as a column position by getLong, getString,
            // getFloat, getInt and isNull.
            val _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-510588687412175L))
            val _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-510601572314063L))
            val _cursorIndexOfName = h1.b_2.b(_cursor, StringDecoder.decode(-510623047150543L))
            val _cursorIndexOfStartTime = h1.b_2.b(_cursor, StringDecoder.decode(-510644521987023L))
            val _cursorIndexOfStopTime = h1.b_2.b(_cursor, StringDecoder.decode(-510687471659983L))
            val _cursorIndexOfCreator = h1.b_2.b(_cursor, StringDecoder.decode(-510726126365647L))
            val _cursorIndexOfStatus = h1.b_2.b(_cursor, StringDecoder.decode(-510760486104015L))
            val _cursorIndexOfPriority = h1.b_2.b(_cursor, StringDecoder.decode(-510790550875087L))
            val _cursorIndexOfDescription = h1.b_2.b(_cursor, StringDecoder.decode(-510829205580751L))
            val _cursorIndexOfResultPercent = h1.b_2.b(_cursor, StringDecoder.decode(-510880745188303L))
            val _cursorIndexOfComments = h1.b_2.b(_cursor, StringDecoder.decode(-510940874730447L))
            val _cursorIndexOfResults = h1.b_2.b(_cursor, StringDecoder.decode(-510979529436111L))
            val _cursorIndexOfResultFiles = h1.b_2.b(_cursor, StringDecoder.decode(-511043953945551L))
            val _cursorIndexOfLocations = h1.b_2.b(_cursor, StringDecoder.decode(-511095493553103L))
            val _cursorIndexOfWorkplaces = h1.b_2.b(_cursor, StringDecoder.decode(-511138443226063L))
            val _cursorIndexOfGeoPointCategories = h1.b_2.b(_cursor, StringDecoder.decode(-511185687866319L))
            val _cursorIndexOfConfigurableApartmentFields =
                    h1.b_2.b(_cursor, StringDecoder.decode(-511267292244943L))
            val _cursorIndexOfConfigurableVoterFields =
                    h1.b_2.b(_cursor, StringDecoder.decode(-511387551329231L))
            val _cursorIndexOfApartmentColumns =
                    h1.b_2.b(_cursor, StringDecoder.decode(-511490630544335L))
            val _cursorIndexOfMemberColumns =
                    h1.b_2.b(_cursor, StringDecoder.decode(-511563644988367L))
            val _cursorIndexOfFiles = h1.b_2.b(_cursor, StringDecoder.decode(-511623774530511L))
            val _cursorIndexOfLinks = h1.b_2.b(_cursor, StringDecoder.decode(-511649544334287L))
            val _cursorIndexOfCanvassingType = h1.b_2.b(_cursor, StringDecoder.decode(-511675314138063L))
            val _cursorIndexOfIntroductorySpeech = h1.b_2.b(_cursor, StringDecoder.decode(-511739738647503L))
            val _cursorIndexOfOneQuestionPerPage = h1.b_2.b(_cursor, StringDecoder.decode(-511821343026127L))
            val _cursorIndexOfColumns = h1.b_2.b(_cursor, StringDecoder.decode(-511902947404751L))
            val _cursorIndexOfMember = h1.b_2.b(_cursor, StringDecoder.decode(-511937307143119L))
            val _cursorIndexOfVoiceOverIp = h1.b_2.b(_cursor, StringDecoder.decode(-511967371914191L))
            val _result: FullTask?
            if (_cursor.moveToFirst()) {
                val _tmpId: Long
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                val _tmpType: TaskType?
                val _tmp: String?
                _tmp = if (_cursor.isNull(_cursorIndexOfType)) null else _cursor.getString(_cursorIndexOfType)
                // The converter receives null when the column is SQL NULL. The constructor call
                // later applies !! to its result, so a type value that converts to null makes the
                // whole read throw NullPointerException.
                _tmpType = __taskTypeConverter.deserialize(_tmp)
                val _tmpName: String?
                _tmpName = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
                val _tmpStartTime: Long
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
                val _tmpStopTime: Long
                _tmpStopTime = _cursor.getLong(_cursorIndexOfStopTime)
                val _tmpCreator: Creator?
                val _tmp_1: String?
                _tmp_1 = if (_cursor.isNull(_cursorIndexOfCreator)) null else _cursor.getString(_cursorIndexOfCreator)
                _tmpCreator = __creatorConverter.deserialize(_tmp_1)
                val _tmpStatus: String?
                _tmpStatus = if (_cursor.isNull(_cursorIndexOfStatus)) null else _cursor.getString(_cursorIndexOfStatus)
                val _tmpPriority: String?
                _tmpPriority = if (_cursor.isNull(_cursorIndexOfPriority)) null else _cursor.getString(_cursorIndexOfPriority)
                val _tmpDescription: String?
                _tmpDescription = if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription)
                val _tmpResultPercent: Float?
                if (_cursor.isNull(_cursorIndexOfResultPercent)) {
                    _tmpResultPercent = null
                } else {
                    // getFloat reads the stored double back at float precision. A value bound as
                    // 0.5 returns as 0.5f, while NULL stays null instead of becoming 0.
                    _tmpResultPercent = _cursor.getFloat(_cursorIndexOfResultPercent)
                }
                val _tmpComments: List<Comment>?
                val _tmp_2: String?
                _tmp_2 = if (_cursor.isNull(_cursorIndexOfComments)) null else _cursor.getString(_cursorIndexOfComments)
                _tmpComments = __commentConverter.deserialize(_tmp_2)
                val _tmpResults: List<Result>?
                val _tmp_3: String?
                _tmp_3 = if (_cursor.isNull(_cursorIndexOfResults)) null else _cursor.getString(_cursorIndexOfResults)
                _tmpResults = __resultConverter.deserialize(_tmp_3)
                val _tmpResultFiles: List<ResultFilter>?
                val _tmp_4: String?
                _tmp_4 = if (_cursor.isNull(_cursorIndexOfResultFiles)) null else _cursor.getString(_cursorIndexOfResultFiles)
                _tmpResultFiles = __resultFilterConverter.deserialize(_tmp_4)
                val _tmpLocations: List<Long>?
                val _tmp_5: String?
                _tmp_5 = if (_cursor.isNull(_cursorIndexOfLocations)) null else _cursor.getString(_cursorIndexOfLocations)
                _tmpLocations = __longListConverter.deserialize(_tmp_5)
                val _tmpWorkplaces: List<Long>?
                val _tmp_6: String?
                _tmp_6 = if (_cursor.isNull(_cursorIndexOfWorkplaces)) null else _cursor.getString(_cursorIndexOfWorkplaces)
                _tmpWorkplaces = __longListConverter.deserialize(_tmp_6)
                val _tmpGeoPointCategories: List<Long>?
                val _tmp_7: String?
                _tmp_7 = if (_cursor.isNull(_cursorIndexOfGeoPointCategories)) null else _cursor.getString(_cursorIndexOfGeoPointCategories)
                _tmpGeoPointCategories = __longListConverter.deserialize(_tmp_7)
                val _tmpConfigurableApartmentFields: List<String>?
                val _tmp_8: String?
                _tmp_8 = if (_cursor.isNull(_cursorIndexOfConfigurableApartmentFields)) null else _cursor.getString(_cursorIndexOfConfigurableApartmentFields)
                _tmpConfigurableApartmentFields = __stringListConverter.deserialize(_tmp_8)
                val _tmpConfigurableVoterFields: List<String>?
                val _tmp_9: String?
                _tmp_9 = if (_cursor.isNull(_cursorIndexOfConfigurableVoterFields)) null else _cursor.getString(_cursorIndexOfConfigurableVoterFields)
                _tmpConfigurableVoterFields = __stringListConverter.deserialize(_tmp_9)
                val _tmpApartmentColumns: List<ColumnStructure>?
                val _tmp_10: String?
                _tmp_10 = if (_cursor.isNull(_cursorIndexOfApartmentColumns)) null else _cursor.getString(_cursorIndexOfApartmentColumns)
                _tmpApartmentColumns = __columnStructureConverter.deserialize(_tmp_10)
                val _tmpMemberColumns: List<ColumnStructure>?
                val _tmp_11: String?
                _tmp_11 = if (_cursor.isNull(_cursorIndexOfMemberColumns)) null else _cursor.getString(_cursorIndexOfMemberColumns)
                _tmpMemberColumns = __columnStructureConverter.deserialize(_tmp_11)
                val _tmpFiles: List<FileAttachment>?
                val _tmp_12: String?
                _tmp_12 = if (_cursor.isNull(_cursorIndexOfFiles)) null else _cursor.getString(_cursorIndexOfFiles)
                _tmpFiles = __fileAttachmentConverter.deserialize(_tmp_12)
                val _tmpLinks: List<String>?
                val _tmp_13: String?
                _tmp_13 = if (_cursor.isNull(_cursorIndexOfLinks)) null else _cursor.getString(_cursorIndexOfLinks)
                _tmpLinks = __stringListConverter.deserialize(_tmp_13)
                val _tmpCanvassingType: String?
                _tmpCanvassingType = if (_cursor.isNull(_cursorIndexOfCanvassingType)) null else _cursor.getString(_cursorIndexOfCanvassingType)
                val _tmpIntroductorySpeech: String?
                _tmpIntroductorySpeech = if (_cursor.isNull(_cursorIndexOfIntroductorySpeech)) null else _cursor.getString(_cursorIndexOfIntroductorySpeech)
                val _tmpOneQuestionPerPage: Boolean
                val _tmp_14: Int
                _tmp_14 = _cursor.getInt(_cursorIndexOfOneQuestionPerPage)
                // Any non-zero integer reads as true: 1 gives true and 0 gives false, which
                // matches the 1L and 0L written by the adapters.
                _tmpOneQuestionPerPage = _tmp_14 != 0
                val _tmpColumns: List<ColumnStructure>?
                val _tmp_15: String?
                _tmp_15 = if (_cursor.isNull(_cursorIndexOfColumns)) null else _cursor.getString(_cursorIndexOfColumns)
                _tmpColumns = __columnStructureConverter.deserialize(_tmp_15)
                val _tmpMember: Requester
                val _tmp_16: String?
                _tmp_16 = if (_cursor.isNull(_cursorIndexOfMember)) null else _cursor.getString(_cursorIndexOfMember)
                // The converter is passed null for a NULL column, and its result goes straight
                // into the member argument of FullTask without a null check in this method.
                _tmpMember = __availabilityConverter.deserializeRequester(_tmp_16)
                val _tmpVoiceOverIp: Boolean
                val _tmp_17: Int
                _tmp_17 = _cursor.getInt(_cursorIndexOfVoiceOverIp)
                _tmpVoiceOverIp = _tmp_17 != 0
                // Arguments are positional and follow bind indexes 1 to 28 of the adapters. type,
                // name, status and priority are forced with !!, so a NULL in any of those four
                // columns throws instead of producing a task. All other nullable fields pass null
                // through unchanged.
                _result = FullTask(_tmpId,_tmpType!!,_tmpName!!,_tmpStartTime,_tmpStopTime,_tmpCreator,_tmpStatus!!,_tmpPriority!!,_tmpDescription,_tmpResultPercent,_tmpComments,_tmpResults,_tmpResultFiles,_tmpLocations,_tmpWorkplaces,_tmpGeoPointCategories,_tmpConfigurableApartmentFields,_tmpConfigurableVoterFields,_tmpApartmentColumns,_tmpMemberColumns,_tmpFiles,_tmpLinks,_tmpCanvassingType,_tmpIntroductorySpeech,_tmpOneQuestionPerPage,_tmpColumns,_tmpMember,_tmpVoiceOverIp)
            } else {
                _result = null
            }
            // The return runs inside try, so the finally block still closes the cursor and
            // releases _sql after the result has been chosen.
            return _result
        } finally {
            _cursor.close()
            _sql.release()
        }
    }

    /**
     * Returns a Flowable that runs call() again whenever RxRoom sees the listed table invalidated,
     * and each run reads the task with this id afresh. _sql is built once, here, and reused by
     * every run.
     */
    override fun observeById(taskId: Long): io.reactivex.Flowable<FullTask> {
        val _sql =
                BoundQueries.createQueryWithValues(
                        -509931557415887L,
                        -510086176238543L,
                        1,
                        1,
                        taskId
                )
        // The array holds the table names RxRoom watches for invalidation. false as the second
        // argument means call() runs without a surrounding transaction.
        return androidx.room.RxRoom.createFlowable(__db, false, arrayOf(
                StringDecoder.decode(-510240795061199L)
        ), object : Callable<FullTask> {
            override fun call(): FullTask? {
                // Each run opens its own cursor and closes it in finally. The bound query is
                // shared between runs and is therefore not released here.
                val _cursor = DBUtil.query(__db, _sql, false, null)
                try {
                    val _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-502479789157327L))
                    val _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-502492674059215L))
                    val _cursorIndexOfName = h1.b_2.b(_cursor, StringDecoder.decode(-502514148895695L))
                    val _cursorIndexOfStartTime = h1.b_2.b(_cursor, StringDecoder.decode(-502535623732175L))
                    val _cursorIndexOfStopTime = h1.b_2.b(_cursor, StringDecoder.decode(-502578573405135L))
                    val _cursorIndexOfCreator = h1.b_2.b(_cursor, StringDecoder.decode(-502617228110799L))
                    val _cursorIndexOfStatus = h1.b_2.b(_cursor, StringDecoder.decode(-502651587849167L))
                    val _cursorIndexOfPriority = h1.b_2.b(_cursor, StringDecoder.decode(-502681652620239L))
                    val _cursorIndexOfDescription = h1.b_2.b(_cursor, StringDecoder.decode(-502720307325903L))
                    val _cursorIndexOfResultPercent = h1.b_2.b(_cursor, StringDecoder.decode(-502771846933455L))
                    val _cursorIndexOfComments = h1.b_2.b(_cursor, StringDecoder.decode(-502831976475599L))
                    val _cursorIndexOfResults = h1.b_2.b(_cursor, StringDecoder.decode(-502870631181263L))
                    val _cursorIndexOfResultFiles = h1.b_2.b(_cursor, StringDecoder.decode(-502935055690703L))
                    val _cursorIndexOfLocations = h1.b_2.b(_cursor, StringDecoder.decode(-502986595298255L))
                    val _cursorIndexOfWorkplaces = h1.b_2.b(_cursor, StringDecoder.decode(-503029544971215L))
                    val _cursorIndexOfGeoPointCategories = h1.b_2.b(_cursor, StringDecoder.decode(-503076789611471L))
                    val _cursorIndexOfConfigurableApartmentFields =
                            h1.b_2.b(_cursor, StringDecoder.decode(-503158393990095L))
                    val _cursorIndexOfConfigurableVoterFields =
                            h1.b_2.b(_cursor, StringDecoder.decode(-503278653074383L))
                    val _cursorIndexOfApartmentColumns =
                            h1.b_2.b(_cursor, StringDecoder.decode(-503381732289487L))
                    val _cursorIndexOfMemberColumns =
                            h1.b_2.b(_cursor, StringDecoder.decode(-503454746733519L))
                    val _cursorIndexOfFiles = h1.b_2.b(_cursor, StringDecoder.decode(-503514876275663L))
                    val _cursorIndexOfLinks = h1.b_2.b(_cursor, StringDecoder.decode(-503540646079439L))
                    val _cursorIndexOfCanvassingType = h1.b_2.b(_cursor, StringDecoder.decode(-503566415883215L))
                    val _cursorIndexOfIntroductorySpeech = h1.b_2.b(_cursor, StringDecoder.decode(-503630840392655L))
                    val _cursorIndexOfOneQuestionPerPage = h1.b_2.b(_cursor, StringDecoder.decode(-503712444771279L))
                    val _cursorIndexOfColumns = h1.b_2.b(_cursor, StringDecoder.decode(-503794049149903L))
                    val _cursorIndexOfMember = h1.b_2.b(_cursor, StringDecoder.decode(-503828408888271L))
                    val _cursorIndexOfVoiceOverIp = h1.b_2.b(_cursor, StringDecoder.decode(-503858473659343L))
                    // Same single-row rule as getTaskById: only the first row is mapped and an
                    // empty cursor gives null.
                    val _result: FullTask?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpType: TaskType?
                        val _tmp: String?
                        _tmp = if (_cursor.isNull(_cursorIndexOfType)) null else _cursor.getString(_cursorIndexOfType)
                        _tmpType = __taskTypeConverter.deserialize(_tmp)
                        val _tmpName: String?
                        _tmpName = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
                        val _tmpStartTime: Long
                        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
                        val _tmpStopTime: Long
                        _tmpStopTime = _cursor.getLong(_cursorIndexOfStopTime)
                        val _tmpCreator: Creator?
                        val _tmp_1: String?
                        _tmp_1 = if (_cursor.isNull(_cursorIndexOfCreator)) null else _cursor.getString(_cursorIndexOfCreator)
                        _tmpCreator = __creatorConverter.deserialize(_tmp_1)
                        val _tmpStatus: String?
                        _tmpStatus = if (_cursor.isNull(_cursorIndexOfStatus)) null else _cursor.getString(_cursorIndexOfStatus)
                        val _tmpPriority: String?
                        _tmpPriority = if (_cursor.isNull(_cursorIndexOfPriority)) null else _cursor.getString(_cursorIndexOfPriority)
                        val _tmpDescription: String?
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        val _tmpResultPercent: Float?
                        if (_cursor.isNull(_cursorIndexOfResultPercent)) {
                            _tmpResultPercent = null
                        } else {
                            _tmpResultPercent = _cursor.getFloat(_cursorIndexOfResultPercent)
                        }
                        val _tmpComments: List<Comment>?
                        val _tmp_2: String?
                        _tmp_2 = if (_cursor.isNull(_cursorIndexOfComments)) null else _cursor.getString(_cursorIndexOfComments)
                        _tmpComments = __commentConverter.deserialize(_tmp_2)
                        val _tmpResults: List<Result>?
                        val _tmp_3: String?
                        _tmp_3 = if (_cursor.isNull(_cursorIndexOfResults)) null else _cursor.getString(_cursorIndexOfResults)
                        _tmpResults = __resultConverter.deserialize(_tmp_3)
                        val _tmpResultFiles: List<ResultFilter>?
                        val _tmp_4: String?
                        _tmp_4 = if (_cursor.isNull(_cursorIndexOfResultFiles)) null else _cursor.getString(_cursorIndexOfResultFiles)
                        _tmpResultFiles = __resultFilterConverter.deserialize(_tmp_4)
                        val _tmpLocations: List<Long>?
                        val _tmp_5: String?
                        _tmp_5 = if (_cursor.isNull(_cursorIndexOfLocations)) null else _cursor.getString(_cursorIndexOfLocations)
                        _tmpLocations = __longListConverter.deserialize(_tmp_5)
                        val _tmpWorkplaces: List<Long>?
                        val _tmp_6: String?
                        _tmp_6 = if (_cursor.isNull(_cursorIndexOfWorkplaces)) null else _cursor.getString(_cursorIndexOfWorkplaces)
                        _tmpWorkplaces = __longListConverter.deserialize(_tmp_6)
                        val _tmpGeoPointCategories: List<Long>?
                        val _tmp_7: String?
                        _tmp_7 = if (_cursor.isNull(_cursorIndexOfGeoPointCategories)) null else _cursor.getString(_cursorIndexOfGeoPointCategories)
                        _tmpGeoPointCategories = __longListConverter.deserialize(_tmp_7)
                        val _tmpConfigurableApartmentFields: List<String>?
                        val _tmp_8: String?
                        _tmp_8 = if (_cursor.isNull(_cursorIndexOfConfigurableApartmentFields)) null else _cursor.getString(_cursorIndexOfConfigurableApartmentFields)
                        _tmpConfigurableApartmentFields = __stringListConverter.deserialize(_tmp_8)
                        val _tmpConfigurableVoterFields: List<String>?
                        val _tmp_9: String?
                        _tmp_9 = if (_cursor.isNull(_cursorIndexOfConfigurableVoterFields)) null else _cursor.getString(_cursorIndexOfConfigurableVoterFields)
                        _tmpConfigurableVoterFields = __stringListConverter.deserialize(_tmp_9)
                        val _tmpApartmentColumns: List<ColumnStructure>?
                        val _tmp_10: String?
                        _tmp_10 = if (_cursor.isNull(_cursorIndexOfApartmentColumns)) null else _cursor.getString(_cursorIndexOfApartmentColumns)
                        _tmpApartmentColumns = __columnStructureConverter.deserialize(_tmp_10)
                        val _tmpMemberColumns: List<ColumnStructure>?
                        val _tmp_11: String?
                        _tmp_11 = if (_cursor.isNull(_cursorIndexOfMemberColumns)) null else _cursor.getString(_cursorIndexOfMemberColumns)
                        _tmpMemberColumns = __columnStructureConverter.deserialize(_tmp_11)
                        val _tmpFiles: List<FileAttachment>?
                        val _tmp_12: String?
                        _tmp_12 = if (_cursor.isNull(_cursorIndexOfFiles)) null else _cursor.getString(_cursorIndexOfFiles)
                        _tmpFiles = __fileAttachmentConverter.deserialize(_tmp_12)
                        val _tmpLinks: List<String>?
                        val _tmp_13: String?
                        _tmp_13 = if (_cursor.isNull(_cursorIndexOfLinks)) null else _cursor.getString(_cursorIndexOfLinks)
                        _tmpLinks = __stringListConverter.deserialize(_tmp_13)
                        val _tmpCanvassingType: String?
                        _tmpCanvassingType = if (_cursor.isNull(_cursorIndexOfCanvassingType)) null else _cursor.getString(_cursorIndexOfCanvassingType)
                        val _tmpIntroductorySpeech: String?
                        _tmpIntroductorySpeech = if (_cursor.isNull(_cursorIndexOfIntroductorySpeech)) null else _cursor.getString(_cursorIndexOfIntroductorySpeech)
                        val _tmpOneQuestionPerPage: Boolean
                        val _tmp_14: Int
                        _tmp_14 = _cursor.getInt(_cursorIndexOfOneQuestionPerPage)
                        _tmpOneQuestionPerPage = _tmp_14 != 0
                        val _tmpColumns: List<ColumnStructure>?
                        val _tmp_15: String?
                        _tmp_15 = if (_cursor.isNull(_cursorIndexOfColumns)) null else _cursor.getString(_cursorIndexOfColumns)
                        _tmpColumns = __columnStructureConverter.deserialize(_tmp_15)
                        val _tmpMember: Requester
                        val _tmp_16: String?
                        _tmp_16 = if (_cursor.isNull(_cursorIndexOfMember)) null else _cursor.getString(_cursorIndexOfMember)
                        _tmpMember = __availabilityConverter.deserializeRequester(_tmp_16)
                        val _tmpVoiceOverIp: Boolean
                        val _tmp_17: Int
                        _tmp_17 = _cursor.getInt(_cursorIndexOfVoiceOverIp)
                        _tmpVoiceOverIp = _tmp_17 != 0
                        // The positional constructor call is repeated in every reader of this
                        // class, so adding a field to FullTask means changing each of these calls
                        // at the same argument position.
                        _result = FullTask(_tmpId,_tmpType!!,_tmpName!!,_tmpStartTime,_tmpStopTime,_tmpCreator,_tmpStatus!!,_tmpPriority!!,_tmpDescription,_tmpResultPercent,_tmpComments,_tmpResults,_tmpResultFiles,_tmpLocations,_tmpWorkplaces,_tmpGeoPointCategories,_tmpConfigurableApartmentFields,_tmpConfigurableVoterFields,_tmpApartmentColumns,_tmpMemberColumns,_tmpFiles,_tmpLinks,_tmpCanvassingType,_tmpIntroductorySpeech,_tmpOneQuestionPerPage,_tmpColumns,_tmpMember,_tmpVoiceOverIp)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // _sql outlives each call(), so it is released only when this Callable object is
            // finalized, never in call()'s finally block.
            fun finalize() {
                _sql.release()
            }
        })
    }

    /**
     * Emits the full list of tasks each time the watched table is invalidated. Each emission is a
     * new list built from a fresh cursor.
     */
    override fun observeAll(): io.reactivex.Flowable<List<FullTask>> {
        val _sql = Queries.createQuery(
                -509695334214607L,
                -509794118462415L,
                0
        )
        // Only one table name is watched, so writes that touch only other tables do not trigger a
        // new list.
        return androidx.room.RxRoom.createFlowable(__db, false, arrayOf(
                StringDecoder.decode(-509892902710223L)
        ), object : Callable<List<FullTask>> {
            override fun call(): List<FullTask> {
                // The third argument is false here, as in every reader that walks the cursor once.
                // The Ext readers, which walk it twice, pass true.
                val _cursor = DBUtil.query(__db, _sql, false, null)
                try {
                    val _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-501049565047759L))
                    val _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-501062449949647L))
                    val _cursorIndexOfName = h1.b_2.b(_cursor, StringDecoder.decode(-501083924786127L))
                    val _cursorIndexOfStartTime = h1.b_2.b(_cursor, StringDecoder.decode(-501105399622607L))
                    val _cursorIndexOfStopTime = h1.b_2.b(_cursor, StringDecoder.decode(-501148349295567L))
                    val _cursorIndexOfCreator = h1.b_2.b(_cursor, StringDecoder.decode(-501187004001231L))
                    val _cursorIndexOfStatus = h1.b_2.b(_cursor, StringDecoder.decode(-501221363739599L))
                    val _cursorIndexOfPriority = h1.b_2.b(_cursor, StringDecoder.decode(-501251428510671L))
                    val _cursorIndexOfDescription = h1.b_2.b(_cursor, StringDecoder.decode(-501290083216335L))
                    val _cursorIndexOfResultPercent = h1.b_2.b(_cursor, StringDecoder.decode(-501341622823887L))
                    val _cursorIndexOfComments = h1.b_2.b(_cursor, StringDecoder.decode(-501401752366031L))
                    val _cursorIndexOfResults = h1.b_2.b(_cursor, StringDecoder.decode(-501440407071695L))
                    val _cursorIndexOfResultFiles = h1.b_2.b(_cursor, StringDecoder.decode(-501504831581135L))
                    val _cursorIndexOfLocations = h1.b_2.b(_cursor, StringDecoder.decode(-501556371188687L))
                    val _cursorIndexOfWorkplaces = h1.b_2.b(_cursor, StringDecoder.decode(-501599320861647L))
                    val _cursorIndexOfGeoPointCategories = h1.b_2.b(_cursor, StringDecoder.decode(-501646565501903L))
                    val _cursorIndexOfConfigurableApartmentFields =
                            h1.b_2.b(_cursor, StringDecoder.decode(-501728169880527L))
                    val _cursorIndexOfConfigurableVoterFields =
                            h1.b_2.b(_cursor, StringDecoder.decode(-501848428964815L))
                    val _cursorIndexOfApartmentColumns =
                            h1.b_2.b(_cursor, StringDecoder.decode(-501951508179919L))
                    val _cursorIndexOfMemberColumns =
                            h1.b_2.b(_cursor, StringDecoder.decode(-502024522623951L))
                    val _cursorIndexOfFiles = h1.b_2.b(_cursor, StringDecoder.decode(-502084652166095L))
                    val _cursorIndexOfLinks = h1.b_2.b(_cursor, StringDecoder.decode(-502110421969871L))
                    val _cursorIndexOfCanvassingType = h1.b_2.b(_cursor, StringDecoder.decode(-502136191773647L))
                    val _cursorIndexOfIntroductorySpeech = h1.b_2.b(_cursor, StringDecoder.decode(-502200616283087L))
                    val _cursorIndexOfOneQuestionPerPage = h1.b_2.b(_cursor, StringDecoder.decode(-502282220661711L))
                    val _cursorIndexOfColumns = h1.b_2.b(_cursor, StringDecoder.decode(-502363825040335L))
                    val _cursorIndexOfMember = h1.b_2.b(_cursor, StringDecoder.decode(-502398184778703L))
                    val _cursorIndexOfVoiceOverIp = h1.b_2.b(_cursor, StringDecoder.decode(-502428249549775L))
                    // The list is presized to the row count. An empty table gives an empty list,
                    // not null, unlike the single-task readers.
                    val _result = ArrayList<FullTask>(_cursor.count)
                    // moveToNext() starts before the first row, so the loop visits each row once,
                    // and the list keeps the cursor's row order.
                    while (_cursor.moveToNext()) {
                        val _item: FullTask
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpType: TaskType?
                        val _tmp: String?
                        _tmp = if (_cursor.isNull(_cursorIndexOfType)) null else _cursor.getString(_cursorIndexOfType)
                        _tmpType = __taskTypeConverter.deserialize(_tmp)
                        val _tmpName: String?
                        _tmpName = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
                        val _tmpStartTime: Long
                        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
                        val _tmpStopTime: Long
                        _tmpStopTime = _cursor.getLong(_cursorIndexOfStopTime)
                        val _tmpCreator: Creator?
                        val _tmp_1: String?
                        _tmp_1 = if (_cursor.isNull(_cursorIndexOfCreator)) null else _cursor.getString(_cursorIndexOfCreator)
                        _tmpCreator = __creatorConverter.deserialize(_tmp_1)
                        val _tmpStatus: String?
                        _tmpStatus = if (_cursor.isNull(_cursorIndexOfStatus)) null else _cursor.getString(_cursorIndexOfStatus)
                        val _tmpPriority: String?
                        _tmpPriority = if (_cursor.isNull(_cursorIndexOfPriority)) null else _cursor.getString(_cursorIndexOfPriority)
                        val _tmpDescription: String?
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        val _tmpResultPercent: Float?
                        if (_cursor.isNull(_cursorIndexOfResultPercent)) {
                            _tmpResultPercent = null
                        } else {
                            _tmpResultPercent = _cursor.getFloat(_cursorIndexOfResultPercent)
                        }
                        val _tmpComments: List<Comment>?
                        val _tmp_2: String?
                        _tmp_2 = if (_cursor.isNull(_cursorIndexOfComments)) null else _cursor.getString(_cursorIndexOfComments)
                        _tmpComments = __commentConverter.deserialize(_tmp_2)
                        val _tmpResults: List<Result>?
                        val _tmp_3: String?
                        _tmp_3 = if (_cursor.isNull(_cursorIndexOfResults)) null else _cursor.getString(_cursorIndexOfResults)
                        _tmpResults = __resultConverter.deserialize(_tmp_3)
                        val _tmpResultFiles: List<ResultFilter>?
                        val _tmp_4: String?
                        _tmp_4 = if (_cursor.isNull(_cursorIndexOfResultFiles)) null else _cursor.getString(_cursorIndexOfResultFiles)
                        _tmpResultFiles = __resultFilterConverter.deserialize(_tmp_4)
                        val _tmpLocations: List<Long>?
                        val _tmp_5: String?
                        _tmp_5 = if (_cursor.isNull(_cursorIndexOfLocations)) null else _cursor.getString(_cursorIndexOfLocations)
                        _tmpLocations = __longListConverter.deserialize(_tmp_5)
                        val _tmpWorkplaces: List<Long>?
                        val _tmp_6: String?
                        _tmp_6 = if (_cursor.isNull(_cursorIndexOfWorkplaces)) null else _cursor.getString(_cursorIndexOfWorkplaces)
                        _tmpWorkplaces = __longListConverter.deserialize(_tmp_6)
                        val _tmpGeoPointCategories: List<Long>?
                        val _tmp_7: String?
                        _tmp_7 = if (_cursor.isNull(_cursorIndexOfGeoPointCategories)) null else _cursor.getString(_cursorIndexOfGeoPointCategories)
                        _tmpGeoPointCategories = __longListConverter.deserialize(_tmp_7)
                        val _tmpConfigurableApartmentFields: List<String>?
                        val _tmp_8: String?
                        _tmp_8 = if (_cursor.isNull(_cursorIndexOfConfigurableApartmentFields)) null else _cursor.getString(_cursorIndexOfConfigurableApartmentFields)
                        _tmpConfigurableApartmentFields = __stringListConverter.deserialize(_tmp_8)
                        val _tmpConfigurableVoterFields: List<String>?
                        val _tmp_9: String?
                        _tmp_9 = if (_cursor.isNull(_cursorIndexOfConfigurableVoterFields)) null else _cursor.getString(_cursorIndexOfConfigurableVoterFields)
                        _tmpConfigurableVoterFields = __stringListConverter.deserialize(_tmp_9)
                        val _tmpApartmentColumns: List<ColumnStructure>?
                        val _tmp_10: String?
                        _tmp_10 = if (_cursor.isNull(_cursorIndexOfApartmentColumns)) null else _cursor.getString(_cursorIndexOfApartmentColumns)
                        _tmpApartmentColumns = __columnStructureConverter.deserialize(_tmp_10)
                        val _tmpMemberColumns: List<ColumnStructure>?
                        val _tmp_11: String?
                        _tmp_11 = if (_cursor.isNull(_cursorIndexOfMemberColumns)) null else _cursor.getString(_cursorIndexOfMemberColumns)
                        _tmpMemberColumns = __columnStructureConverter.deserialize(_tmp_11)
                        val _tmpFiles: List<FileAttachment>?
                        val _tmp_12: String?
                        _tmp_12 = if (_cursor.isNull(_cursorIndexOfFiles)) null else _cursor.getString(_cursorIndexOfFiles)
                        _tmpFiles = __fileAttachmentConverter.deserialize(_tmp_12)
                        val _tmpLinks: List<String>?
                        val _tmp_13: String?
                        _tmp_13 = if (_cursor.isNull(_cursorIndexOfLinks)) null else _cursor.getString(_cursorIndexOfLinks)
                        _tmpLinks = __stringListConverter.deserialize(_tmp_13)
                        val _tmpCanvassingType: String?
                        _tmpCanvassingType = if (_cursor.isNull(_cursorIndexOfCanvassingType)) null else _cursor.getString(_cursorIndexOfCanvassingType)
                        val _tmpIntroductorySpeech: String?
                        _tmpIntroductorySpeech = if (_cursor.isNull(_cursorIndexOfIntroductorySpeech)) null else _cursor.getString(_cursorIndexOfIntroductorySpeech)
                        val _tmpOneQuestionPerPage: Boolean
                        val _tmp_14: Int
                        _tmp_14 = _cursor.getInt(_cursorIndexOfOneQuestionPerPage)
                        _tmpOneQuestionPerPage = _tmp_14 != 0
                        val _tmpColumns: List<ColumnStructure>?
                        val _tmp_15: String?
                        _tmp_15 = if (_cursor.isNull(_cursorIndexOfColumns)) null else _cursor.getString(_cursorIndexOfColumns)
                        _tmpColumns = __columnStructureConverter.deserialize(_tmp_15)
                        val _tmpMember: Requester
                        val _tmp_16: String?
                        _tmp_16 = if (_cursor.isNull(_cursorIndexOfMember)) null else _cursor.getString(_cursorIndexOfMember)
                        _tmpMember = __availabilityConverter.deserializeRequester(_tmp_16)
                        val _tmpVoiceOverIp: Boolean
                        val _tmp_17: Int
                        _tmp_17 = _cursor.getInt(_cursorIndexOfVoiceOverIp)
                        _tmpVoiceOverIp = _tmp_17 != 0
                        // One FullTask per row. A NULL in type, name, status or priority throws
                        // and ends this call(), so one bad row stops the whole list from being
                        // returned, not just that item.
                        _item = FullTask(_tmpId,_tmpType!!,_tmpName!!,_tmpStartTime,_tmpStopTime,_tmpCreator,_tmpStatus!!,_tmpPriority!!,_tmpDescription,_tmpResultPercent,_tmpComments,_tmpResults,_tmpResultFiles,_tmpLocations,_tmpWorkplaces,_tmpGeoPointCategories,_tmpConfigurableApartmentFields,_tmpConfigurableVoterFields,_tmpApartmentColumns,_tmpMemberColumns,_tmpFiles,_tmpLinks,_tmpCanvassingType,_tmpIntroductorySpeech,_tmpOneQuestionPerPage,_tmpColumns,_tmpMember,_tmpVoiceOverIp)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Same lifetime rule as in observeById: the bound query outlives each call() and is
            // released only when this Callable is finalized.
            fun finalize() {
                _sql.release()
            }
        })
    }

    /**
     * Emits a FullTaskExt for the task with this id, pairing the task columns from the main query
     * with the changes row that loadChangesInto looks up by the same id.
     */
    override fun observeExtById(taskId: Long): io.reactivex.Flowable<FullTaskExt> {
        val _sql =
                BoundQueries.createQueryWithValues(
                        -516047590845391L,
                        -516202209668047L,
                        1,
                        1,
                        taskId
                )
        // Both listed table names are watched, so a write that invalidates either one runs call()
        // again and re-reads both the task and its changes.
        return androidx.room.RxRoom.createFlowable(__db, false, arrayOf(
                StringDecoder.decode(-516356828490703L), StringDecoder.decode(-516455612738511L)
        ), object : Callable<FullTaskExt> {
            override fun call(): FullTaskExt? {
                // true is passed here because the cursor is walked twice, once to collect keys and
                // once to map rows.
                val _cursor = DBUtil.query(__db, _sql, true, null)
                try {
                    val _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-503910013266895L))
                    val _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-503922898168783L))
                    val _cursorIndexOfName = h1.b_2.b(_cursor, StringDecoder.decode(-503944373005263L))
                    val _cursorIndexOfStartTime = h1.b_2.b(_cursor, StringDecoder.decode(-503965847841743L))
                    val _cursorIndexOfStopTime = h1.b_2.b(_cursor, StringDecoder.decode(-504008797514703L))
                    val _cursorIndexOfCreator = h1.b_2.b(_cursor, StringDecoder.decode(-504047452220367L))
                    val _cursorIndexOfStatus = h1.b_2.b(_cursor, StringDecoder.decode(-504081811958735L))
                    val _cursorIndexOfPriority = h1.b_2.b(_cursor, StringDecoder.decode(-504111876729807L))
                    val _cursorIndexOfDescription = h1.b_2.b(_cursor, StringDecoder.decode(-504150531435471L))
                    val _cursorIndexOfResultPercent = h1.b_2.b(_cursor, StringDecoder.decode(-504202071043023L))
                    val _cursorIndexOfComments = h1.b_2.b(_cursor, StringDecoder.decode(-504262200585167L))
                    val _cursorIndexOfResults = h1.b_2.b(_cursor, StringDecoder.decode(-504300855290831L))
                    val _cursorIndexOfResultFiles = h1.b_2.b(_cursor, StringDecoder.decode(-504365279800271L))
                    val _cursorIndexOfLocations = h1.b_2.b(_cursor, StringDecoder.decode(-504416819407823L))
                    val _cursorIndexOfWorkplaces = h1.b_2.b(_cursor, StringDecoder.decode(-504459769080783L))
                    val _cursorIndexOfGeoPointCategories = h1.b_2.b(_cursor, StringDecoder.decode(-504507013721039L))
                    val _cursorIndexOfConfigurableApartmentFields =
                            h1.b_2.b(_cursor, StringDecoder.decode(-504588618099663L))
                    val _cursorIndexOfConfigurableVoterFields =
                            h1.b_2.b(_cursor, StringDecoder.decode(-504708877183951L))
                    val _cursorIndexOfApartmentColumns =
                            h1.b_2.b(_cursor, StringDecoder.decode(-504811956399055L))
                    val _cursorIndexOfMemberColumns =
                            h1.b_2.b(_cursor, StringDecoder.decode(-504884970843087L))
                    val _cursorIndexOfFiles = h1.b_2.b(_cursor, StringDecoder.decode(-504945100385231L))
                    val _cursorIndexOfLinks = h1.b_2.b(_cursor, StringDecoder.decode(-504970870189007L))
                    val _cursorIndexOfCanvassingType = h1.b_2.b(_cursor, StringDecoder.decode(-504996639992783L))
                    val _cursorIndexOfIntroductorySpeech = h1.b_2.b(_cursor, StringDecoder.decode(-505061064502223L))
                    val _cursorIndexOfOneQuestionPerPage = h1.b_2.b(_cursor, StringDecoder.decode(-505142668880847L))
                    val _cursorIndexOfColumns = h1.b_2.b(_cursor, StringDecoder.decode(-505224273259471L))
                    val _cursorIndexOfMember = h1.b_2.b(_cursor, StringDecoder.decode(-505258632997839L))
                    val _cursorIndexOfVoiceOverIp = h1.b_2.b(_cursor, StringDecoder.decode(-505288697768911L))
                    // The array starts with the id of every row as a key and null as its value; 10
                    // is only the starting capacity. Duplicate ids collapse into one key, so rows
                    // with ids 7, 7 and 9 give the two keys 7 and 9.
                    val _collectionChanges = LongSparseArray<FullTaskChanges>(10)
                    while (_cursor.moveToNext()) {
                        val _tmpKey: Long
                        _tmpKey = _cursor.getLong(_cursorIndexOfId)
                        _collectionChanges.put(_tmpKey, null)
                    }
                    // Resets the position after the key pass. moveToFirst below would reposition
                    // the cursor anyway, but the list readers rely on this same reset for their
                    // second moveToNext loop.
                    _cursor.moveToPosition(-1)
                    // Fills the array in place: keys with a matching changes row get a
                    // FullTaskChanges, and the others stay null.
                    loadChangesInto(_collectionChanges)
                    val _result: FullTaskExt?
                    if (_cursor.moveToFirst()) {
                        // The task part counts as absent only when all 28 columns in this row are
                        // NULL. In that case _tmpTask!! below throws, so such a row never produces
                        // a FullTaskExt.
                        val _tmpTask: FullTask?
                        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfStopTime) && _cursor.isNull(_cursorIndexOfCreator) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfResultPercent) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfResults) && _cursor.isNull(_cursorIndexOfResultFiles) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfWorkplaces) && _cursor.isNull(_cursorIndexOfGeoPointCategories) && _cursor.isNull(_cursorIndexOfConfigurableApartmentFields) && _cursor.isNull(_cursorIndexOfConfigurableVoterFields) && _cursor.isNull(_cursorIndexOfApartmentColumns) && _cursor.isNull(_cursorIndexOfMemberColumns) && _cursor.isNull(_cursorIndexOfFiles) && _cursor.isNull(_cursorIndexOfLinks) && _cursor.isNull(_cursorIndexOfCanvassingType) && _cursor.isNull(_cursorIndexOfIntroductorySpeech) && _cursor.isNull(_cursorIndexOfOneQuestionPerPage) && _cursor.isNull(_cursorIndexOfColumns) && _cursor.isNull(_cursorIndexOfMember) && _cursor.isNull(_cursorIndexOfVoiceOverIp)) {
                            _tmpTask = null
                        } else {
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                            val _tmpType: TaskType?
                            val _tmp: String?
                            _tmp = if (_cursor.isNull(_cursorIndexOfType)) null else _cursor.getString(_cursorIndexOfType)
                            _tmpType = __taskTypeConverter.deserialize(_tmp)
                            val _tmpName: String?
                            _tmpName = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
                            val _tmpStartTime: Long
                            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
                            val _tmpStopTime: Long
                            _tmpStopTime = _cursor.getLong(_cursorIndexOfStopTime)
                            val _tmpCreator: Creator?
                            val _tmp_1: String?
                            _tmp_1 = if (_cursor.isNull(_cursorIndexOfCreator)) null else _cursor.getString(_cursorIndexOfCreator)
                            _tmpCreator = __creatorConverter.deserialize(_tmp_1)
                            val _tmpStatus: String?
                            _tmpStatus = if (_cursor.isNull(_cursorIndexOfStatus)) null else _cursor.getString(_cursorIndexOfStatus)
                            val _tmpPriority: String?
                            _tmpPriority = if (_cursor.isNull(_cursorIndexOfPriority)) null else _cursor.getString(_cursorIndexOfPriority)
                            val _tmpDescription: String?
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                            }
                            val _tmpResultPercent: Float?
                            if (_cursor.isNull(_cursorIndexOfResultPercent)) {
                                _tmpResultPercent = null
                            } else {
                                _tmpResultPercent = _cursor.getFloat(_cursorIndexOfResultPercent)
                            }
                            val _tmpComments: List<Comment>?
                            val _tmp_2: String?
                            _tmp_2 = if (_cursor.isNull(_cursorIndexOfComments)) null else _cursor.getString(_cursorIndexOfComments)
                            _tmpComments = __commentConverter.deserialize(_tmp_2)
                            val _tmpResults: List<Result>?
                            val _tmp_3: String?
                            _tmp_3 = if (_cursor.isNull(_cursorIndexOfResults)) null else _cursor.getString(_cursorIndexOfResults)
                            _tmpResults = __resultConverter.deserialize(_tmp_3)
                            val _tmpResultFiles: List<ResultFilter>?
                            val _tmp_4: String?
                            _tmp_4 = if (_cursor.isNull(_cursorIndexOfResultFiles)) null else _cursor.getString(_cursorIndexOfResultFiles)
                            _tmpResultFiles = __resultFilterConverter.deserialize(_tmp_4)
                            val _tmpLocations: List<Long>?
                            val _tmp_5: String?
                            _tmp_5 = if (_cursor.isNull(_cursorIndexOfLocations)) null else _cursor.getString(_cursorIndexOfLocations)
                            _tmpLocations = __longListConverter.deserialize(_tmp_5)
                            val _tmpWorkplaces: List<Long>?
                            val _tmp_6: String?
                            _tmp_6 = if (_cursor.isNull(_cursorIndexOfWorkplaces)) null else _cursor.getString(_cursorIndexOfWorkplaces)
                            _tmpWorkplaces = __longListConverter.deserialize(_tmp_6)
                            val _tmpGeoPointCategories: List<Long>?
                            val _tmp_7: String?
                            _tmp_7 = if (_cursor.isNull(_cursorIndexOfGeoPointCategories)) null else _cursor.getString(_cursorIndexOfGeoPointCategories)
                            _tmpGeoPointCategories = __longListConverter.deserialize(_tmp_7)
                            val _tmpConfigurableApartmentFields: List<String>?
                            val _tmp_8: String?
                            _tmp_8 = if (_cursor.isNull(_cursorIndexOfConfigurableApartmentFields)) null else _cursor.getString(_cursorIndexOfConfigurableApartmentFields)
                            _tmpConfigurableApartmentFields = __stringListConverter.deserialize(_tmp_8)
                            val _tmpConfigurableVoterFields: List<String>?
                            val _tmp_9: String?
                            _tmp_9 = if (_cursor.isNull(_cursorIndexOfConfigurableVoterFields)) null else _cursor.getString(_cursorIndexOfConfigurableVoterFields)
                            _tmpConfigurableVoterFields = __stringListConverter.deserialize(_tmp_9)
                            val _tmpApartmentColumns: List<ColumnStructure>?
                            val _tmp_10: String?
                            _tmp_10 = if (_cursor.isNull(_cursorIndexOfApartmentColumns)) null else _cursor.getString(_cursorIndexOfApartmentColumns)
                            _tmpApartmentColumns = __columnStructureConverter.deserialize(_tmp_10)
                            val _tmpMemberColumns: List<ColumnStructure>?
                            val _tmp_11: String?
                            _tmp_11 = if (_cursor.isNull(_cursorIndexOfMemberColumns)) null else _cursor.getString(_cursorIndexOfMemberColumns)
                            _tmpMemberColumns = __columnStructureConverter.deserialize(_tmp_11)
                            val _tmpFiles: List<FileAttachment>?
                            val _tmp_12: String?
                            _tmp_12 = if (_cursor.isNull(_cursorIndexOfFiles)) null else _cursor.getString(_cursorIndexOfFiles)
                            _tmpFiles = __fileAttachmentConverter.deserialize(_tmp_12)
                            val _tmpLinks: List<String>?
                            val _tmp_13: String?
                            _tmp_13 = if (_cursor.isNull(_cursorIndexOfLinks)) null else _cursor.getString(_cursorIndexOfLinks)
                            _tmpLinks = __stringListConverter.deserialize(_tmp_13)
                            val _tmpCanvassingType: String?
                            _tmpCanvassingType = if (_cursor.isNull(_cursorIndexOfCanvassingType)) null else _cursor.getString(_cursorIndexOfCanvassingType)
                            val _tmpIntroductorySpeech: String?
                            _tmpIntroductorySpeech = if (_cursor.isNull(_cursorIndexOfIntroductorySpeech)) null else _cursor.getString(_cursorIndexOfIntroductorySpeech)
                            val _tmpOneQuestionPerPage: Boolean
                            val _tmp_14: Int
                            _tmp_14 = _cursor.getInt(_cursorIndexOfOneQuestionPerPage)
                            _tmpOneQuestionPerPage = _tmp_14 != 0
                            val _tmpColumns: List<ColumnStructure>?
                            val _tmp_15: String?
                            _tmp_15 = if (_cursor.isNull(_cursorIndexOfColumns)) null else _cursor.getString(_cursorIndexOfColumns)
                            _tmpColumns = __columnStructureConverter.deserialize(_tmp_15)
                            val _tmpMember: Requester
                            val _tmp_16: String?
                            _tmp_16 = if (_cursor.isNull(_cursorIndexOfMember)) null else _cursor.getString(_cursorIndexOfMember)
                            _tmpMember = __availabilityConverter.deserializeRequester(_tmp_16)
                            val _tmpVoiceOverIp: Boolean
                            val _tmp_17: Int
                            _tmp_17 = _cursor.getInt(_cursorIndexOfVoiceOverIp)
                            _tmpVoiceOverIp = _tmp_17 != 0
                            _tmpTask = FullTask(_tmpId,_tmpType!!,_tmpName!!,_tmpStartTime,_tmpStopTime,_tmpCreator,_tmpStatus!!,_tmpPriority!!,_tmpDescription,_tmpResultPercent,_tmpComments,_tmpResults,_tmpResultFiles,_tmpLocations,_tmpWorkplaces,_tmpGeoPointCategories,_tmpConfigurableApartmentFields,_tmpConfigurableVoterFields,_tmpApartmentColumns,_tmpMemberColumns,_tmpFiles,_tmpLinks,_tmpCanvassingType,_tmpIntroductorySpeech,_tmpOneQuestionPerPage,_tmpColumns,_tmpMember,_tmpVoiceOverIp)
                        }
                        val _tmpChanges: FullTaskChanges?
                        val _tmpKey_1: Long
                        // The changes lookup reads the same id column as the key pass, so get()
                        // finds what loadChangesInto stored. An id with no changes row gives null
                        // changes.
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId)
                        _tmpChanges = _collectionChanges.get(_tmpKey_1)
                        // FullTaskExt is built with its no-argument constructor and then filled
                        // through its task and changes properties, not through constructor
                        // arguments.
                        _result = FullTaskExt()
                        _result.task = _tmpTask!!
                        _result.changes = _tmpChanges
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // _sql is shared across runs of call() and released only on finalization.
            fun finalize() {
                _sql.release()
            }
        })
    }

    /**
     * Synchronous Ext read over every row returned by the query. It uses the same key pass,
     * loadChangesInto call and pairing as observeExtById, and returns a list in cursor order,
     * which is empty when there are no rows.
     */
    override fun getAllTaskExts(): List<FullTaskExt> {
        val _sql = Queries.createQuery(
                -512018911521743L,
                -512117695769551L,
                0
        )
        __db.assertNotSuspendingTransaction()
        // true is passed because the cursor is walked twice, first for keys and then for mapping.
        val _cursor = DBUtil.query(__db, _sql, true, null)
        try {
            val _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-512216480017359L))
            val _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-512229364919247L))
            val _cursorIndexOfName = h1.b_2.b(_cursor, StringDecoder.decode(-512250839755727L))
            val _cursorIndexOfStartTime = h1.b_2.b(_cursor, StringDecoder.decode(-512272314592207L))
            val _cursorIndexOfStopTime = h1.b_2.b(_cursor, StringDecoder.decode(-512315264265167L))
            val _cursorIndexOfCreator = h1.b_2.b(_cursor, StringDecoder.decode(-512353918970831L))
            val _cursorIndexOfStatus = h1.b_2.b(_cursor, StringDecoder.decode(-512388278709199L))
            val _cursorIndexOfPriority = h1.b_2.b(_cursor, StringDecoder.decode(-512418343480271L))
            val _cursorIndexOfDescription = h1.b_2.b(_cursor, StringDecoder.decode(-512456998185935L))
            val _cursorIndexOfResultPercent = h1.b_2.b(_cursor, StringDecoder.decode(-512508537793487L))
            val _cursorIndexOfComments = h1.b_2.b(_cursor, StringDecoder.decode(-512568667335631L))
            val _cursorIndexOfResults = h1.b_2.b(_cursor, StringDecoder.decode(-512607322041295L))
            val _cursorIndexOfResultFiles = h1.b_2.b(_cursor, StringDecoder.decode(-512671746550735L))
            val _cursorIndexOfLocations = h1.b_2.b(_cursor, StringDecoder.decode(-512723286158287L))
            val _cursorIndexOfWorkplaces = h1.b_2.b(_cursor, StringDecoder.decode(-512766235831247L))
            val _cursorIndexOfGeoPointCategories = h1.b_2.b(_cursor, StringDecoder.decode(-512813480471503L))
            val _cursorIndexOfConfigurableApartmentFields =
                    h1.b_2.b(_cursor, StringDecoder.decode(-512895084850127L))
            val _cursorIndexOfConfigurableVoterFields =
                    h1.b_2.b(_cursor, StringDecoder.decode(-513015343934415L))
            val _cursorIndexOfApartmentColumns =
                    h1.b_2.b(_cursor, StringDecoder.decode(-513118423149519L))
            val _cursorIndexOfMemberColumns =
                    h1.b_2.b(_cursor, StringDecoder.decode(-513191437593551L))
            val _cursorIndexOfFiles = h1.b_2.b(_cursor, StringDecoder.decode(-513251567135695L))
            val _cursorIndexOfLinks = h1.b_2.b(_cursor, StringDecoder.decode(-513277336939471L))
            val _cursorIndexOfCanvassingType = h1.b_2.b(_cursor, StringDecoder.decode(-513303106743247L))
            val _cursorIndexOfIntroductorySpeech = h1.b_2.b(_cursor, StringDecoder.decode(-513367531252687L))
            val _cursorIndexOfOneQuestionPerPage = h1.b_2.b(_cursor, StringDecoder.decode(-513449135631311L))
            val _cursorIndexOfColumns = h1.b_2.b(_cursor, StringDecoder.decode(-513530740009935L))
            val _cursorIndexOfMember = h1.b_2.b(_cursor, StringDecoder.decode(-513565099748303L))
            val _cursorIndexOfVoiceOverIp = h1.b_2.b(_cursor, StringDecoder.decode(-513595164519375L))
            // Keys are the id values of all rows, with null values at first. A LongSparseArray
            // holds each id once, so one lookup in loadChangesInto serves every row that shares an
            // id.
            val _collectionChanges = LongSparseArray<FullTaskChanges>(10)
            while (_cursor.moveToNext()) {
                val _tmpKey: Long
                _tmpKey = _cursor.getLong(_cursorIndexOfId)
                _collectionChanges.put(_tmpKey, null)
            }
            // Needed here: the mapping loop begins with moveToNext, which from the position after
            // the last row would return false and give an empty list.
            _cursor.moveToPosition(-1)
            loadChangesInto(_collectionChanges)
            // The list is presized to the row count, and it keeps one item per cursor row even
            // when several rows share an id.
            val _result = ArrayList<FullTaskExt>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: FullTaskExt
                // A row whose 28 task columns are all NULL gives a null task, and the !! when it
                // is stored below then throws, ending the whole read.
                val _tmpTask: FullTask?
                if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfStopTime) && _cursor.isNull(_cursorIndexOfCreator) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfResultPercent) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfResults) && _cursor.isNull(_cursorIndexOfResultFiles) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfWorkplaces) && _cursor.isNull(_cursorIndexOfGeoPointCategories) && _cursor.isNull(_cursorIndexOfConfigurableApartmentFields) && _cursor.isNull(_cursorIndexOfConfigurableVoterFields) && _cursor.isNull(_cursorIndexOfApartmentColumns) && _cursor.isNull(_cursorIndexOfMemberColumns) && _cursor.isNull(_cursorIndexOfFiles) && _cursor.isNull(_cursorIndexOfLinks) && _cursor.isNull(_cursorIndexOfCanvassingType) && _cursor.isNull(_cursorIndexOfIntroductorySpeech) && _cursor.isNull(_cursorIndexOfOneQuestionPerPage) && _cursor.isNull(_cursorIndexOfColumns) && _cursor.isNull(_cursorIndexOfMember) && _cursor.isNull(_cursorIndexOfVoiceOverIp)) {
                    _tmpTask = null
                } else {
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpType: TaskType?
                    val _tmp: String?
                    _tmp = if (_cursor.isNull(_cursorIndexOfType)) null else _cursor.getString(_cursorIndexOfType)
                    _tmpType = __taskTypeConverter.deserialize(_tmp)
                    val _tmpName: String?
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                    }
                    val _tmpStartTime: Long
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
                    val _tmpStopTime: Long
                    _tmpStopTime = _cursor.getLong(_cursorIndexOfStopTime)
                    val _tmpCreator: Creator?
                    val _tmp_1: String?
                    _tmp_1 = if (_cursor.isNull(_cursorIndexOfCreator)) null else _cursor.getString(_cursorIndexOfCreator)
                    _tmpCreator = __creatorConverter.deserialize(_tmp_1)
                    val _tmpStatus: String?
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
                    }
                    val _tmpPriority: String?
                    _tmpPriority = if (_cursor.isNull(_cursorIndexOfPriority)) null else _cursor.getString(_cursorIndexOfPriority)
                    val _tmpDescription: String?
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                    }
                    val _tmpResultPercent: Float?
                    if (_cursor.isNull(_cursorIndexOfResultPercent)) {
                        _tmpResultPercent = null
                    } else {
                        _tmpResultPercent = _cursor.getFloat(_cursorIndexOfResultPercent)
                    }
                    val _tmpComments: List<Comment>?
                    val _tmp_2: String?
                    _tmp_2 = if (_cursor.isNull(_cursorIndexOfComments)) null else _cursor.getString(_cursorIndexOfComments)
                    _tmpComments = __commentConverter.deserialize(_tmp_2)
                    val _tmpResults: List<Result>?
                    val _tmp_3: String?
                    _tmp_3 = if (_cursor.isNull(_cursorIndexOfResults)) null else _cursor.getString(_cursorIndexOfResults)
                    _tmpResults = __resultConverter.deserialize(_tmp_3)
                    val _tmpResultFiles: List<ResultFilter>?
                    val _tmp_4: String?
                    _tmp_4 = if (_cursor.isNull(_cursorIndexOfResultFiles)) null else _cursor.getString(_cursorIndexOfResultFiles)
                    _tmpResultFiles = __resultFilterConverter.deserialize(_tmp_4)
                    val _tmpLocations: List<Long>?
                    val _tmp_5: String?
                    _tmp_5 = if (_cursor.isNull(_cursorIndexOfLocations)) null else _cursor.getString(_cursorIndexOfLocations)
                    _tmpLocations = __longListConverter.deserialize(_tmp_5)
                    val _tmpWorkplaces: List<Long>?
                    val _tmp_6: String?
                    _tmp_6 = if (_cursor.isNull(_cursorIndexOfWorkplaces)) null else _cursor.getString(_cursorIndexOfWorkplaces)
                    _tmpWorkplaces = __longListConverter.deserialize(_tmp_6)
                    val _tmpGeoPointCategories: List<Long>?
                    val _tmp_7: String?
                    _tmp_7 = if (_cursor.isNull(_cursorIndexOfGeoPointCategories)) null else _cursor.getString(_cursorIndexOfGeoPointCategories)
                    _tmpGeoPointCategories = __longListConverter.deserialize(_tmp_7)
                    val _tmpConfigurableApartmentFields: List<String>?
                    val _tmp_8: String?
                    _tmp_8 = if (_cursor.isNull(_cursorIndexOfConfigurableApartmentFields)) null else _cursor.getString(_cursorIndexOfConfigurableApartmentFields)
                    _tmpConfigurableApartmentFields = __stringListConverter.deserialize(_tmp_8)
                    val _tmpConfigurableVoterFields: List<String>?
                    val _tmp_9: String?
                    _tmp_9 = if (_cursor.isNull(_cursorIndexOfConfigurableVoterFields)) null else _cursor.getString(_cursorIndexOfConfigurableVoterFields)
                    _tmpConfigurableVoterFields = __stringListConverter.deserialize(_tmp_9)
                    val _tmpApartmentColumns: List<ColumnStructure>?
                    val _tmp_10: String?
                    _tmp_10 = if (_cursor.isNull(_cursorIndexOfApartmentColumns)) null else _cursor.getString(_cursorIndexOfApartmentColumns)
                    _tmpApartmentColumns = __columnStructureConverter.deserialize(_tmp_10)
                    val _tmpMemberColumns: List<ColumnStructure>?
                    val _tmp_11: String?
                    _tmp_11 = if (_cursor.isNull(_cursorIndexOfMemberColumns)) null else _cursor.getString(_cursorIndexOfMemberColumns)
                    _tmpMemberColumns = __columnStructureConverter.deserialize(_tmp_11)
                    val _tmpFiles: List<FileAttachment>?
                    val _tmp_12: String?
                    _tmp_12 = if (_cursor.isNull(_cursorIndexOfFiles)) null else _cursor.getString(_cursorIndexOfFiles)
                    _tmpFiles = __fileAttachmentConverter.deserialize(_tmp_12)
                    val _tmpLinks: List<String>?
                    val _tmp_13: String?
                    _tmp_13 = if (_cursor.isNull(_cursorIndexOfLinks)) null else _cursor.getString(_cursorIndexOfLinks)
                    _tmpLinks = __stringListConverter.deserialize(_tmp_13)
                    val _tmpCanvassingType: String?
                    _tmpCanvassingType = if (_cursor.isNull(_cursorIndexOfCanvassingType)) null else _cursor.getString(_cursorIndexOfCanvassingType)
                    val _tmpIntroductorySpeech: String?
                    _tmpIntroductorySpeech = if (_cursor.isNull(_cursorIndexOfIntroductorySpeech)) null else _cursor.getString(_cursorIndexOfIntroductorySpeech)
                    val _tmpOneQuestionPerPage: Boolean
                    val _tmp_14: Int
                    _tmp_14 = _cursor.getInt(_cursorIndexOfOneQuestionPerPage)
                    _tmpOneQuestionPerPage = _tmp_14 != 0
                    val _tmpColumns: List<ColumnStructure>?
                    val _tmp_15: String?
                    _tmp_15 = if (_cursor.isNull(_cursorIndexOfColumns)) null else _cursor.getString(_cursorIndexOfColumns)
                    _tmpColumns = __columnStructureConverter.deserialize(_tmp_15)
                    val _tmpMember: Requester
                    val _tmp_16: String?
                    _tmp_16 = if (_cursor.isNull(_cursorIndexOfMember)) null else _cursor.getString(_cursorIndexOfMember)
                    _tmpMember = __availabilityConverter.deserializeRequester(_tmp_16)
                    val _tmpVoiceOverIp: Boolean
                    val _tmp_17: Int
                    _tmp_17 = _cursor.getInt(_cursorIndexOfVoiceOverIp)
                    _tmpVoiceOverIp = _tmp_17 != 0
                    // Same positional constructor and the same four forced fields as the other
                    // readers: type, name, status and priority must not be NULL.
                    _tmpTask = FullTask(_tmpId,_tmpType!!,_tmpName!!,_tmpStartTime,_tmpStopTime,_tmpCreator,_tmpStatus!!,_tmpPriority!!,_tmpDescription,_tmpResultPercent,_tmpComments,_tmpResults,_tmpResultFiles,_tmpLocations,_tmpWorkplaces,_tmpGeoPointCategories,_tmpConfigurableApartmentFields,_tmpConfigurableVoterFields,_tmpApartmentColumns,_tmpMemberColumns,_tmpFiles,_tmpLinks,_tmpCanvassingType,_tmpIntroductorySpeech,_tmpOneQuestionPerPage,_tmpColumns,_tmpMember,_tmpVoiceOverIp)
                }
                val _tmpChanges: FullTaskChanges?
                val _tmpKey_1: Long
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId)
                // Rows that share an id receive the same FullTaskChanges object from the array,
                // not separate copies.
                _tmpChanges = _collectionChanges.get(_tmpKey_1)
                _item = FullTaskExt()
                // The assignment forces a non-null task, so any FullTaskExt added to the list
                // always carries a task.
                _item.task = _tmpTask!!
                _item.changes = _tmpChanges
                _result.add(_item)
            }
            // The return runs inside try, so the finally block closes the cursor and releases _sql
            // after the list is complete.
            return _result
        } finally {
            _cursor.close()
            // release() runs after the cursor closes, also when mapping throws.
            _sql.release()
        }
    }

    /**
     * Synchronous read whose rows carry two status indexes and two result-percent indexes. The _1
     * ones fill the FullTask, while _cursorIndexOfId provides both the FullTask id and the key for
     * the changes lookup.
     */
    override fun getAllExt(): List<FullTaskExt> {
        val _sql = Queries.createQuery(
                -513646704126927L,
                -514080495823823L,
                0
        )
        __db.assertNotSuspendingTransaction()
        val _cursor = DBUtil.query(__db, _sql, true, null)
        try {
            // Where this first id column sits in the result decides both the task id and the
            // changes key, because _cursorIndexOfId is used for both.
            val _cursorIndexOfId = h1.b_2.b(_cursor, StringDecoder.decode(-514514287520719L))
            val _cursorIndexOfStatus = h1.b_2.b(_cursor, StringDecoder.decode(-514527172422607L))
            val _cursorIndexOfResultPercent = h1.b_2.b(_cursor, StringDecoder.decode(-514557237193679L))
            val _cursorIndexOfTaskId = h1.b_2.b(_cursor, StringDecoder.decode(-514617366735823L))
            val _cursorIndexOfType = h1.b_2.b(_cursor, StringDecoder.decode(-514630251637711L))
            val _cursorIndexOfName = h1.b_2.b(_cursor, StringDecoder.decode(-514651726474191L))
            val _cursorIndexOfStartTime = h1.b_2.b(_cursor, StringDecoder.decode(-514673201310671L))
            val _cursorIndexOfStopTime = h1.b_2.b(_cursor, StringDecoder.decode(-514716150983631L))
            val _cursorIndexOfCreator = h1.b_2.b(_cursor, StringDecoder.decode(-514754805689295L))
            val _cursorIndexOfStatus_1 = h1.b_2.b(_cursor, StringDecoder.decode(-514789165427663L))
            val _cursorIndexOfPriority = h1.b_2.b(_cursor, StringDecoder.decode(-514819230198735L))
            val _cursorIndexOfDescription = h1.b_2.b(_cursor, StringDecoder.decode(-514857884904399L))
            val _cursorIndexOfResultPercent_1 = h1.b_2.b(_cursor, StringDecoder.decode(-514909424511951L))
            val _cursorIndexOfComments = h1.b_2.b(_cursor, StringDecoder.decode(-514969554054095L))
            val _cursorIndexOfResults = h1.b_2.b(_cursor, StringDecoder.decode(-515008208759759L))
            val _cursorIndexOfResultFiles = h1.b_2.b(_cursor, StringDecoder.decode(-515072633269199L))
            val _cursorIndexOfLocations = h1.b_2.b(_cursor, StringDecoder.decode(-515124172876751L))
            val _cursorIndexOfWorkplaces = h1.b_2.b(_cursor, StringDecoder.decode(-515167122549711L))
            val _cursorIndexOfGeoPointCategories = h1.b_2.b(_cursor, StringDecoder.decode(-515214367189967L))
            val _cursorIndexOfConfigurableApartmentFields =
                    h1.b_2.b(_cursor, StringDecoder.decode(-515295971568591L))
            val _cursorIndexOfConfigurableVoterFields =
                    h1.b_2.b(_cursor, StringDecoder.decode(-515416230652879L))
            val _cursorIndexOfApartmentColumns =
                    h1.b_2.b(_cursor, StringDecoder.decode(-515519309867983L))
            val _cursorIndexOfMemberColumns =
                    h1.b_2.b(_cursor, StringDecoder.decode(-515592324312015L))
            val _cursorIndexOfFiles = h1.b_2.b(_cursor, StringDecoder.decode(-515652453854159L))
            val _cursorIndexOfLinks = h1.b_2.b(_cursor, StringDecoder.decode(-515678223657935L))
            val _cursorIndexOfCanvassingType = h1.b_2.b(_cursor, StringDecoder.decode(-515703993461711L))
            val _cursorIndexOfIntroductorySpeech = h1.b_2.b(_cursor, StringDecoder.decode(-515768417971151L))
            val _cursorIndexOfOneQuestionPerPage = h1.b_2.b(_cursor, StringDecoder.decode(-515850022349775L))
            val _cursorIndexOfColumns = h1.b_2.b(_cursor, StringDecoder.decode(-515931626728399L))
            val _cursorIndexOfMember = h1.b_2.b(_cursor, StringDecoder.decode(-515965986466767L))
            val _cursorIndexOfVoiceOverIp = h1.b_2.b(_cursor, StringDecoder.decode(-515996051237839L))
            // Keys are gathered from _cursorIndexOfId, the same index used for the lookup after
            // mapping, so the two always agree.
            val _collectionChanges = LongSparseArray<FullTaskChanges>(10)
            while (_cursor.moveToNext()) {
                val _tmpKey: Long
                _tmpKey = _cursor.getLong(_cursorIndexOfId)
                _collectionChanges.put(_tmpKey, null)
            }
            _cursor.moveToPosition(-1)
            loadChangesInto(_collectionChanges)
            val _result = ArrayList<FullTaskExt>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: FullTaskExt
                // Here the all-NULL test covers 31 indexes, three more than in the other Ext
                // readers, so the extra id, status and result-percent columns must also be NULL
                // for the task to count as absent.
                val _tmpTask: FullTask?
                if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfResultPercent) && _cursor.isNull(_cursorIndexOfTaskId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfStopTime) && _cursor.isNull(_cursorIndexOfCreator) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfResultPercent_1) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfResults) && _cursor.isNull(_cursorIndexOfResultFiles) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfWorkplaces) && _cursor.isNull(_cursorIndexOfGeoPointCategories) && _cursor.isNull(_cursorIndexOfConfigurableApartmentFields) && _cursor.isNull(_cursorIndexOfConfigurableVoterFields) && _cursor.isNull(_cursorIndexOfApartmentColumns) && _cursor.isNull(_cursorIndexOfMemberColumns) && _cursor.isNull(_cursorIndexOfFiles) && _cursor.isNull(_cursorIndexOfLinks) && _cursor.isNull(_cursorIndexOfCanvassingType) && _cursor.isNull(_cursorIndexOfIntroductorySpeech) && _cursor.isNull(_cursorIndexOfOneQuestionPerPage) && _cursor.isNull(_cursorIndexOfColumns) && _cursor.isNull(_cursorIndexOfMember) && _cursor.isNull(_cursorIndexOfVoiceOverIp)) {
                    _tmpTask = null
                } else {
                    val _tmpId: Long
                    // The FullTask id comes from _cursorIndexOfId, not from _cursorIndexOfTaskId.
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    // Status and result percent come from the task's own columns; the copies after the id belong to the changes part
                    val _tmpStatus: String?
                    _tmpStatus = if (_cursor.isNull(_cursorIndexOfStatus_1)) null else _cursor.getString(_cursorIndexOfStatus_1)
                    val _tmpResultPercent: Float?
                    if (_cursor.isNull(_cursorIndexOfResultPercent_1)) {
                        _tmpResultPercent = null
                    } else {
                        _tmpResultPercent = _cursor.getFloat(_cursorIndexOfResultPercent_1)
                    }
                    _cursor.getLong(_cursorIndexOfTaskId)
                    val _tmpType: TaskType?
                    val _tmp: String?
                    _tmp = if (_cursor.isNull(_cursorIndexOfType)) null else _cursor.getString(_cursorIndexOfType)
                    _tmpType = __taskTypeConverter.deserialize(_tmp)
                    val _tmpName: String?
                    _tmpName = if (_cursor.isNull(_cursorIndexOfName)) null else _cursor.getString(_cursorIndexOfName)
                    val _tmpStartTime: Long
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
                    val _tmpStopTime: Long
                    _tmpStopTime = _cursor.getLong(_cursorIndexOfStopTime)
                    val _tmpCreator: Creator?
                    val _tmp_1: String?
                    _tmp_1 = if (_cursor.isNull(_cursorIndexOfCreator)) null else _cursor.getString(_cursorIndexOfCreator)
                    _tmpCreator = __creatorConverter.deserialize(_tmp_1)
                    if (!_cursor.isNull(_cursorIndexOfStatus_1)) {
                        _cursor.getString(_cursorIndexOfStatus_1)
                    }
                    val _tmpPriority: String?
                    _tmpPriority = if (_cursor.isNull(_cursorIndexOfPriority)) null else _cursor.getString(_cursorIndexOfPriority)
                    val _tmpDescription: String?
                    _tmpDescription = if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription)
                    if (!_cursor.isNull(_cursorIndexOfResultPercent_1)) {
                        _cursor.getFloat(_cursorIndexOfResultPercent_1)
                    }
                    val _tmpComments: List<Comment>?
                    val _tmp_2: String?
                    _tmp_2 = if (_cursor.isNull(_cursorIndexOfComments)) null else _cursor.getString(_cursorIndexOfComments)
                    _tmpComments = __commentConverter.deserialize(_tmp_2)
                    val _tmpResults: List<Result>?
                    val _tmp_3: String?
                    _tmp_3 = if (_cursor.isNull(_cursorIndexOfResults)) null else _cursor.getString(_cursorIndexOfResults)
                    _tmpResults = __resultConverter.deserialize(_tmp_3)
                    val _tmpResultFiles: List<ResultFilter>?
                    val _tmp_4: String?
                    _tmp_4 = if (_cursor.isNull(_cursorIndexOfResultFiles)) null else _cursor.getString(_cursorIndexOfResultFiles)
                    _tmpResultFiles = __resultFilterConverter.deserialize(_tmp_4)
                    val _tmpLocations: List<Long>?
                    val _tmp_5: String?
                    _tmp_5 = if (_cursor.isNull(_cursorIndexOfLocations)) null else _cursor.getString(_cursorIndexOfLocations)
                    _tmpLocations = __longListConverter.deserialize(_tmp_5)
                    val _tmpWorkplaces: List<Long>?
                    val _tmp_6: String?
                    _tmp_6 = if (_cursor.isNull(_cursorIndexOfWorkplaces)) null else _cursor.getString(_cursorIndexOfWorkplaces)
                    _tmpWorkplaces = __longListConverter.deserialize(_tmp_6)
                    val _tmpGeoPointCategories: List<Long>?
                    val _tmp_7: String?
                    _tmp_7 = if (_cursor.isNull(_cursorIndexOfGeoPointCategories)) null else _cursor.getString(_cursorIndexOfGeoPointCategories)
                    _tmpGeoPointCategories = __longListConverter.deserialize(_tmp_7)
                    val _tmpConfigurableApartmentFields: List<String>?
                    val _tmp_8: String?
                    _tmp_8 = if (_cursor.isNull(_cursorIndexOfConfigurableApartmentFields)) null else _cursor.getString(_cursorIndexOfConfigurableApartmentFields)
                    _tmpConfigurableApartmentFields = __stringListConverter.deserialize(_tmp_8)
                    val _tmpConfigurableVoterFields: List<String>?
                    val _tmp_9: String?
                    _tmp_9 = if (_cursor.isNull(_cursorIndexOfConfigurableVoterFields)) null else _cursor.getString(_cursorIndexOfConfigurableVoterFields)
                    _tmpConfigurableVoterFields = __stringListConverter.deserialize(_tmp_9)
                    val _tmpApartmentColumns: List<ColumnStructure>?
                    val _tmp_10: String?
                    _tmp_10 = if (_cursor.isNull(_cursorIndexOfApartmentColumns)) null else _cursor.getString(_cursorIndexOfApartmentColumns)
                    _tmpApartmentColumns = __columnStructureConverter.deserialize(_tmp_10)
                    val _tmpMemberColumns: List<ColumnStructure>?
                    val _tmp_11: String?
                    _tmp_11 = if (_cursor.isNull(_cursorIndexOfMemberColumns)) null else _cursor.getString(_cursorIndexOfMemberColumns)
                    _tmpMemberColumns = __columnStructureConverter.deserialize(_tmp_11)
                    val _tmpFiles: List<FileAttachment>?
                    val _tmp_12: String?
                    _tmp_12 = if (_cursor.isNull(_cursorIndexOfFiles)) null else _cursor.getString(_cursorIndexOfFiles)
                    _tmpFiles = __fileAttachmentConverter.deserialize(_tmp_12)
                    val _tmpLinks: List<String>?
                    val _tmp_13: String?
                    _tmp_13 = if (_cursor.isNull(_cursorIndexOfLinks)) null else _cursor.getString(_cursorIndexOfLinks)
                    _tmpLinks = __stringListConverter.deserialize(_tmp_13)
                    val _tmpCanvassingType: String?
                    _tmpCanvassingType = if (_cursor.isNull(_cursorIndexOfCanvassingType)) null else _cursor.getString(_cursorIndexOfCanvassingType)
                    val _tmpIntroductorySpeech: String?
                    _tmpIntroductorySpeech = if (_cursor.isNull(_cursorIndexOfIntroductorySpeech)) null else _cursor.getString(_cursorIndexOfIntroductorySpeech)
                    val _tmpOneQuestionPerPage: Boolean
                    val _tmp_14: Int
                    _tmp_14 = _cursor.getInt(_cursorIndexOfOneQuestionPerPage)
                    _tmpOneQuestionPerPage = _tmp_14 != 0
                    val _tmpColumns: List<ColumnStructure>?
                    val _tmp_15: String?
                    _tmp_15 = if (_cursor.isNull(_cursorIndexOfColumns)) null else _cursor.getString(_cursorIndexOfColumns)
                    _tmpColumns = __columnStructureConverter.deserialize(_tmp_15)
                    val _tmpMember: Requester
                    val _tmp_16: String?
                    _tmp_16 = if (_cursor.isNull(_cursorIndexOfMember)) null else _cursor.getString(_cursorIndexOfMember)
                    _tmpMember = __availabilityConverter.deserializeRequester(_tmp_16)
                    val _tmpVoiceOverIp: Boolean
                    val _tmp_17: Int
                    _tmp_17 = _cursor.getInt(_cursorIndexOfVoiceOverIp)
                    _tmpVoiceOverIp = _tmp_17 != 0
                    // Built from the _1 status and result percent read at the start of this
                    // branch. The other fields follow the same positional order as in the other
                    // readers.
                    _tmpTask = FullTask(_tmpId,_tmpType!!,_tmpName!!,_tmpStartTime,_tmpStopTime,_tmpCreator,_tmpStatus!!,_tmpPriority!!,_tmpDescription,_tmpResultPercent,_tmpComments,_tmpResults,_tmpResultFiles,_tmpLocations,_tmpWorkplaces,_tmpGeoPointCategories,_tmpConfigurableApartmentFields,_tmpConfigurableVoterFields,_tmpApartmentColumns,_tmpMemberColumns,_tmpFiles,_tmpLinks,_tmpCanvassingType,_tmpIntroductorySpeech,_tmpOneQuestionPerPage,_tmpColumns,_tmpMember,_tmpVoiceOverIp)
                }
                val _tmpChanges: FullTaskChanges?
                val _tmpKey_1: Long
                // The lookup key is the same column used to fill the task id, so the changes
                // paired with a task are those stored under that id.
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId)
                _tmpChanges = _collectionChanges.get(_tmpKey_1)
                _item = FullTaskExt()
                _item.task = _tmpTask!!
                _item.changes = _tmpChanges
                _result.add(_item)
            }
            // The return runs inside try, so the cursor is closed and _sql released on success and
            // on any exception thrown while mapping.
            return _result
        } finally {
            _cursor.close()
            _sql.release()
        }
    }

    /**
     * Loads the FullTaskChanges rows for the keys already placed in _result and stores each one
     * under its key. Keys with no matching row keep the value they had, which is null when called
     * from the readers in this class. The method returns at once when _result.isEmpty() holds, so no
     * statement is built for that case.
     */
    fun loadChangesInto(_result: LongSparseArray<FullTaskChanges>) {
        if (_result.isEmpty()) {
            return
        }
        // Large key sets are loaded in chunks of 999 keys
        if (_result.size() > 999) {
            // Worked example: 2500 keys give chunks of 999, 999 and 502. Each chunk recurses with
            // at most 999 keys, so it takes the direct path below, and its results are merged back
            // into _result with putAll.
            var _tmpInnerMap: LongSparseArray<FullTaskChanges> = LongSparseArray<FullTaskChanges>(999)
            val _containerCount: Int = _result.size()
            var _tmpIndex: Int = 0
            var _mapIndex: Int = 0
            var _limit: Int = 999
            // Keys are copied in the order given by _result.keyAt(0) up to _result.keyAt(_containerCount -
            // 1). _mapIndex counts the keys in the current chunk, and _tmpIndex counts across all
            // of them.
            while (_tmpIndex < _containerCount) {
                // Each key enters the chunk with a null value, so a key that finds no row is
                // written back into _result as null by putAll.
                _tmpInnerMap.put(_result.keyAt(_tmpIndex), null)
                _tmpIndex++
                _mapIndex++
                if (_mapIndex == _limit) {
                    // The recursive call sees exactly _limit keys and never splits again. putAll
                    // then copies its entries, found or null, over the same keys in _result.
                    loadChangesInto(_tmpInnerMap)
                    _result.putAll(_tmpInnerMap)
                    // A new array for each chunk keeps the keys of earlier chunks out of the next
                    // query.
                    _tmpInnerMap = LongSparseArray<FullTaskChanges>(999)
                    _mapIndex = 0
                }
            }
            // Sends the last partial chunk. When the key count is an exact multiple of 999, such
            // as 1998, _mapIndex is 0 here and no empty query runs.
            if (_mapIndex > 0) {
                loadChangesInto(_tmpInnerMap)
                _result.putAll(_tmpInnerMap)
            }
            // Returns without reaching the direct path, because every key has already been handled
            // by a chunk.
            return
        }
        // Reached only with 1 to 999 keys: an empty array returned earlier and larger ones were
        // split into chunks above.
        val _stringBuilder: StringBuilder = StringBuilder()
        // The statement text is a fixed prefix, then StringUtil.appendPlaceholders applied with _outerKeyCount, then a
        // fixed suffix from StringAppender. The number of arguments bound below has to equal
        // _outerKeyCount. For example, 3 keys are bound at 1, 2 and 3.
        _stringBuilder.append(StringDecoder.decode(-516494267444175L))
        // The binding loop reads _result.size() again, which gives the same count because nothing
        // is added to _result between these points.
        val _outerKeyCount: Int = _result.size()
        StringUtil.appendPlaceholders(_stringBuilder, _outerKeyCount)
        // _inputSize and _argCount both equal the key count because no other arguments are bound;
        // with 4 keys, acquire reserves 4 argument slots.
        val _inputSize: Int = _outerKeyCount + 0
        val _sql: String = StringAppender.appendConstant(-516850749729743L, _stringBuilder)
        val _argCount: Int = 0 + _inputSize
        // RoomSQLiteQuery.acquire takes a query object from Room's shared pool, sized for
        // _argCount arguments and holding the finished text.
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // Keys are bound in index order, so argument n holds _result.keyAt(n - 1). LongSparseArray
        // keeps its keys sorted, so the bound ids ascend.
        for (_item in 0 until _result.size()) {
            _stmt.bindLong(_argIndex, _result.keyAt(_item))
            _argIndex++
        }
        // false is passed because the result is walked only once.
        val _cursor: Cursor = DBUtil.query(__db, _stmt, false, null)
        try {
            // _itemKeyIndex is the column whose value is matched against the keys of _result. A
            // value of -1 makes the method return and leaves every key as it was.
            val _itemKeyIndex: Int = h1.b_2.a(_cursor, StringDecoder.decode(-516859339664335L))
            if (_itemKeyIndex == -1) {
                return
            }
            // The changes fields are read from fixed positions 0, 1 and 2, not by name, so the
            // statement must return the task id, status and result percent first and in that
            // order.
            val _cursorIndexOfTaskId: Int = 0
            val _cursorIndexOfStatus: Int = 1
            val _cursorIndexOfResultPercent: Int = 2
            while(_cursor.moveToNext()) {
              // The key is read from _itemKeyIndex, while the id stored in the object comes from
              // position 0. With the statement arranged as required, both hold the same task id.
              val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
              // A row is used only when _result contains its key. Rows for any other key are
              // skipped without being mapped.
              if (_result.containsKey(_tmpKey)) {
                  val _item_1: FullTaskChanges
                  val _tmpTaskId: Long
                  _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId)
                  val _tmpStatus: Status?
                  val _tmp: String?
                  _tmp = if (_cursor.isNull(_cursorIndexOfStatus)) null else _cursor.getString(_cursorIndexOfStatus)
                  // An empty string stands for no status; anything else is parsed as JSON
                  _tmpStatus = if (_tmp!!.isEmpty()) null else __statusConverter.gson.fromJson<Status>(_tmp, StatusType().type)
                  val _tmpResultPercent: Float?
                  if (_cursor.isNull(_cursorIndexOfResultPercent)) {
                      _tmpResultPercent = null
                  } else {
                      _tmpResultPercent = _cursor.getFloat(_cursorIndexOfResultPercent)
                  }
                  // Each matching row overwrites the entry for its key, so if several rows share a
                  // key, the one read last is kept.
                  _item_1 = FullTaskChanges(_tmpTaskId,_tmpStatus,_tmpResultPercent)
                  _result.put(_tmpKey, _item_1)
              }
            }
        } finally {
            _cursor.close()
        }
    }
}
