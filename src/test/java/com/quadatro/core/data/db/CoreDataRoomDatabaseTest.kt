package com.quadatro.core.data.db

import android.database.sqlite.SQLiteException
import androidx.room.Room
import com.quadatro.orgovik.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import strings.StringDecoder

/**
 * As far as it runs here: Room builds the app's database and its DAOs, and the first query
 * opens it, which runs the schema's CREATE TABLE statements. Those are hidden strings (README), so
 * opening stops at the first one; it runs in one transaction, so nothing is left half-built and the
 * next query starts again from the first statement.
 */
@RunWith(AppTestRunner::class)
class CoreDataRoomDatabaseTest {

    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .addCallback(AppDatabase.callback)
        .build()

    @After
    fun tearDown() = database.close()

    @Test
    fun theFirstQueryOpensTheDatabaseAtTheSchemasFirstStatement() {
        val firstStatement = StringDecoder.decode(-334224445336527L)

        val first = assertThrows(SQLiteException::class.java) { database.userDao().getUserExt() }
        val again = assertThrows(SQLiteException::class.java) { database.taskDao().getById(7L) }

        assertEquals(true, first.message!!.endsWith(firstStatement))
        assertEquals(true, again.message!!.endsWith(firstStatement))
    }
}
