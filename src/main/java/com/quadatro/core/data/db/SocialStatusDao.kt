package com.quadatro.core.data.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.quadatro.core.data.model.SocialStatus
import io.reactivex.Maybe

/**
 * The social statuses the sync loads from the server's file and the voter card offers. They
 * stand in a table of their own, made on first use, beside the Room tables of [database].
 */
class SocialStatusDao(private val database: AppDatabase) {

    private fun db() = database.openHelper.writableDatabase.also {
        it.execSQL("CREATE TABLE IF NOT EXISTS `social_status` (`title` TEXT NOT NULL PRIMARY KEY)")
    }

    /** Every stored status in the order stored; empty when none is stored. */
    fun getAll(): Maybe<List<SocialStatus>> = Maybe.fromCallable {
        val result = ArrayList<SocialStatus>()
        db().query("SELECT `title` FROM `social_status` ORDER BY rowid").use { cursor ->
            while (cursor.moveToNext()) result.add(SocialStatus(cursor.getString(0)))
        }
        result
    }

    fun deleteAll() {
        db().execSQL("DELETE FROM `social_status`")
    }

    /** Stores the statuses; a title already stored is kept once. */
    fun insertAll(statuses: List<SocialStatus>) {
        val db = db()
        db.beginTransaction()
        try {
            for (status in statuses) {
                val values = ContentValues().apply { put("title", status.title) }
                db.insert("social_status", SQLiteDatabase.CONFLICT_IGNORE, values)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
