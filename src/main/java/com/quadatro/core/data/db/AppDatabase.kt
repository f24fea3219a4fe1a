package com.quadatro.core.data.db

import android.content.Context.MODE_PRIVATE
import androidx.core.content.edit
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import appcontext.AppContextHolder
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.system.extensions.toStringOrDefault
import crash.CrashReporter
import dao.AnswerDao
import dao.FilterDao
import com.quadatro.core.data.db.GeoPointDao
import dao.SurveyDao
import dao.TaskDao
import com.quadatro.core.data.db.VoterDao
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Room generates the bodies of these abstract DAO getters.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getTaskDao(): TaskDao
    abstract fun getCommentDao(): CommentDao
    abstract fun getFlatDao(): FlatDao
    abstract fun getFullTaskDao(): FullTaskDao
    abstract fun getRequestDao(): RequestDao
    abstract fun getUserDao(): UserDao
    abstract fun getLocationDao(): LocationDao
    abstract fun getCreatorDao(): CreatorDao
    abstract fun getStatusDao(): StatusDao
    abstract fun getFileAttachmentDao(): FileAttachmentDao
    abstract fun getFilterDao(): FilterDao
    abstract fun getGeoCategoryDao(): GeoCategoryDao
    abstract fun getOfflineTaskDao(): OfflineTaskDao
    abstract fun getSurveyDao(): SurveyDao
    abstract fun getGeoPointDao(): GeoPointDao
    abstract fun getVoterDao(): VoterDao
    abstract fun getAnswerDao(): AnswerDao
    abstract fun getGeoPointPollDao(): GeoPointPollDao

    abstract fun getColumnDao(): ColumnDao
    abstract fun getRequesterDao(): RequesterDao

    /**
     * replay = 1 lets a collector that subscribes after the wipe still get the event, and
     * DROP_OLDEST means tryEmit never fails.
     */
    companion object {
        // Emits once a destructive migration has wiped the database
        val destructiveMigrationFlow = MutableSharedFlow<Unit>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
        var callback: Callback = object : Callback() {
            // Room calls this after it drops and recreates every table because no migration path
            // existed.
            override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                toStringOrDefault { strings.StringDecoder.decode(-162739286109135L) }
                strings.StringDecoder.decode(-162855250226127L).also {
                    // edit(true) commits synchronously, so the value is on disk before the
                    // callback goes on.
                    AppContextHolder.context.getSharedPreferences(strings.StringDecoder.decode(-162859545193423L), MODE_PRIVATE).edit(
                        true
                    ) { putString(strings.StringDecoder.decode(-162902494866383L), it) }
                    CrashReporter.getInstance().log(it)
                }
                strings.StringDecoder.decode(-162941149572047L).let { debugInfo ->
                    AppContextHolder.context.getSharedPreferences(strings.StringDecoder.decode(-162945444539343L), MODE_PRIVATE).edit(
                        true
                    ) { putString(strings.StringDecoder.decode(-162988394212303L), debugInfo) }
                }
                // Host and token are reset together with the wiped data.
                OrganizerApi.apiHost = null
                OrganizerApi.accessToken = null

                // Emitted last, so collectors already see the preferences and API fields reset.
                destructiveMigrationFlow.tryEmit(Unit)
            }
        }
    }

}
