/*
 * Declares the Room database. Room's generated subclass implements the abstract DAO getters, and
 * most of the other accessors only forward to one of them, so several names lead to the same
 * getter. socialStatusDao() and the changesDao property instead build a new wrapper object on
 * every call. The companion holds the destructive-migration callback. That callback records
 * strings in shared preferences and the crash reporter, passes null to the OrganizerApi host and
 * token setters, and then signals destructiveMigrationFlow.
 */
package com.quadatro.core.data.db

import android.content.Context.MODE_PRIVATE
import androidx.core.content.edit
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import appcontext.AppContextHolder
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.system.extensions.toStringOrDefault
import crash.CrashReporter
import app.data.requests.AppServiceLocator
import app.data.requests.BaseDispatcher
import app.data.requests.CategoryDao
import app.data.requests.ChangesHistoryDatabase
import app.data.requests.RequestDao
import app.data.requests.RequestStepDao
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class AppDatabase : RoomDatabase() {
    // The getters and the DAO types they return are those AppDatabase_Impl implements and the
    // callers use; some getter names don't match the DAO they return.
    abstract fun getResultDao(): TaskDao
    abstract fun getCommentDao(): RequestDao
    abstract fun getFlatDao(): VoterDao
    abstract fun getColumnDao(): FullTaskDao
    abstract fun getRequestDao(): OtherPollDao
    abstract fun getSurveyDao(): UserDao
    abstract fun getLocationDao(): CategoryDao
    abstract fun getCreatorDao(): GeoPointDao
    abstract fun getStatusDao(): LocationNodeDao
    abstract fun getFileAttachmentDao(): BaseDispatcher
    abstract fun getFilterDao(): LocationDao
    abstract fun getGeoCategoryDao(): OrganizationDao
    abstract fun getOfflineTaskDao(): LocationInfoDao
    abstract fun getUserDao(): GeoCategoryDao
    abstract fun getGeoPointDao(): AppServiceLocator
    abstract fun getVoterDao(): FlatDao
    abstract fun getAnswerDao(): ContentDao
    abstract fun getSettingsDao(): GeoPointPollDao
    abstract fun getChangesDao(): ChangesHistoryDatabase
    abstract fun getRequesterDao(): RequestStepDao

    // The same DAOs under the names the workers call them by.
    fun getGeoPointPollDao(): GeoPointPollDao = getSettingsDao()
    /**
     * Because these forward to the abstract getters, they return whatever Room's implementation
     * returns; no separate DAO is made here.
     */
    fun getOtherPollDao(): OtherPollDao = getRequestDao()
    fun getLocationNodeDao(): LocationNodeDao = getStatusDao()

    // The callers' names for the same DAOs (functions and, where Kotlin callers read them as
    // properties, properties; the JVM names of the properties keep clear of the get* ones).
    fun voterDao(): VoterDao = getFlatDao()
    /**
     * Several aliases share one target; for example, voterDao(), votersDao(), voterPollDao() and
     * syncDao() all call getFlatDao().
     */
    fun votersDao(): VoterDao = getFlatDao()
    fun voterPollDao(): VoterDao = getFlatDao()
    fun flatDao(): FlatDao = getVoterDao()
    fun flatPollDao(): FlatDao = getVoterDao()
    fun taskDao(): TaskDao = getResultDao()
    fun fullTaskDao(): FullTaskDao = getColumnDao()
    fun columnDao(): FullTaskDao = getColumnDao()
    fun requestDao(): RequestDao = getCommentDao()
    fun otherPollDao(): OtherPollDao = getRequestDao()
    fun otherDao(): OtherPollDao = getRequestDao()
    fun statusDao(): LocationNodeDao = getStatusDao()
    fun pollDao(): LocationNodeDao = getStatusDao()
    fun settingsDao(): GeoPointPollDao = getSettingsDao()
    fun geoPointPollDao(): GeoPointPollDao = getSettingsDao()
    fun filterDao(): LocationDao = getFilterDao()
    fun locationDao(): LocationDao = getFilterDao()
    fun locationsDao(): LocationDao = getFilterDao()
    fun categoryDao(): GeoCategoryDao = getUserDao()
    fun geoCategoryDao(): OrganizationDao = getGeoCategoryDao()
    fun userDao(): UserDao = getSurveyDao()
    fun surveyDao(): UserDao = getSurveyDao()
    fun locationInfoDao(): LocationInfoDao = getOfflineTaskDao()
    fun geoPointDao(): GeoPointDao = getCreatorDao()
    fun changesHistoryDao(): ChangesHistoryDatabase = getChangesDao()
    fun requestStepDao(): RequestStepDao = getRequesterDao()
    fun requestCategoryDao(): CategoryDao = getLocationDao()
    fun menuDao(): AppServiceLocator = getGeoPointDao()
    fun dao(): GeoCategoryDao = getUserDao()
    /**
     * Unlike the aliases, this creates a new SocialStatusDao bound to this database each time it
     * is called.
     */
    fun socialStatusDao(): SocialStatusDao = SocialStatusDao(this)
    fun syncDao(): VoterDao = getFlatDao()

    val voterDao: FlatDao @JvmName("voterDaoValue") get() = getVoterDao()
    val flatDao: VoterDao @JvmName("flatDaoValue") get() = getFlatDao()
    val columnDao: FullTaskDao @JvmName("columnDaoValue") get() = getColumnDao()
    val settingsDao: GeoPointPollDao @JvmName("settingsDaoValue") get() = getSettingsDao()
    val creatorDao: GeoPointDao @JvmName("creatorDaoValue") get() = getCreatorDao()
    /**
     * Each read wraps the ChangesHistoryDatabase from getChangesDao() in a new
     * ChangesHistoryQueries.
     */
    val changesDao: ChangesHistoryQueries @JvmName("changesDaoValue") get() = ChangesHistoryQueries(getChangesDao())

    /**
     * replay = 1 lets a collector that subscribes after the wipe still receive the event.
     * DROP_OLDEST means tryEmit never fails for lack of buffer space.
     */
    companion object {
        // Emits once a destructive migration has wiped the database
        val destructiveMigrationFlow = MutableSharedFlow<Unit>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
        // When registered on the database builder, Room calls onDestructiveMigration after its
        // fallback migration has dropped and recreated the tables.
        var callback: Callback = object : Callback() {
            override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                toStringOrDefault { strings.StringDecoder.decode(-162739286109135L) }
                // edit(true) commits synchronously, so the string is on disk before it is logged
                // to CrashReporter and before the flow emits.
                strings.StringDecoder.decode(-162855250226127L).also {
                    AppContextHolder.context.getSharedPreferences(strings.StringDecoder.decode(-162859545193423L), MODE_PRIVATE).edit(
                        true
                    ) { putString(strings.StringDecoder.decode(-162902494866383L), it) }
                    CrashReporter.getInstance().log(it)
                }
                // A second decoded string is committed the same way, under its own decoded
                // preferences name and key.
                strings.StringDecoder.decode(-162941149572047L).let { debugInfo ->
                    AppContextHolder.context.getSharedPreferences(strings.StringDecoder.decode(-162945444539343L), MODE_PRIVATE).edit(
                        true
                    ) { putString(strings.StringDecoder.decode(-162988394212303L), debugInfo) }
                }
                // Both setters receive null before the emit, so anything reacting to
                // destructiveMigrationFlow runs after this change.
                OrganizerApi.setApiHost(null)
                OrganizerApi.setAccessToken(null)

                // Emitting last means collectors run only after every preference commit and
                // OrganizerApi call above has finished.
                destructiveMigrationFlow.tryEmit(Unit)
            }
        }
    }

}
