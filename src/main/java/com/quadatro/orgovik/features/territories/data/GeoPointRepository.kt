/*
 * Reads and shapes geo points for the territory screens. Stored points come from DAO queries as Rx
 * Flowables and are joined with a task's columns and per-point rows into GeoPointUI lists.
 * Category trees are fetched from the remote API and flattened into leaf categories. The id-based
 * and category-based UI streams first observe points, then switchMap into a combineLatest of the
 * columns, the fixed point list and the rows for those point ids. Keyword and category searches
 * build raw SQL text and hand it to the DAO as a SimpleSQLiteQuery, while the companion builds app
 * directory paths and creates each directory on demand.
 */
package com.quadatro.orgovik.features.territories.data

import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.model.GeoCategory
import com.quadatro.core.data.model.GeoPoint
import com.quadatro.core.data.model.GeoPointCategoryDto
import com.quadatro.core.data.model.GeoPointExt
import com.quadatro.core.data.model.GeoPointUI
import com.quadatro.core.data.model.traverseAll
import com.quadatro.core.global.data.ChangesHistoryTrackerRepository
import com.quadatro.core.system.dialogs.appendAppId
import com.quadatro.core.system.extensions.getChunkedFlowable
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.system.extensions.logText
import io.reactivex.internal.operators.flowable.FlowableJust
import java.io.File
import java.io.IOException
import java.util.Locale
import me.GeoPointsFunction
import app.analytics.functions.PathUtils
import io.reactivex.Flowable
import io.reactivex.Single
import app.dispatch2.GeoPointsUIArrayFunction
import app.dispatch2.GeoPointsUIArrayFunction3
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * Every stream or request is built anew per call from the injected database and remote API.
 */
class GeoPointRepository(
    val database: AppDatabase,
    val remoteApi: OrganizerApi,
    val changesHistory: ChangesHistoryTrackerRepository
) {

    /**
     * The two static mappers cast the untyped list without checking its elements, so a wrong
     * element type only fails once the points are read inside loadPointsUI or
     * loadPointsUIByCategory.
     */
    companion object {
        /** The points with their poll rows for the task's columns (the step getPointsUI switches to). */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun mapGeoPoints(repository: GeoPointRepository, taskId: Long, points: List<*>): Flowable<List<GeoPointUI>> =
            repository.loadPointsUI(taskId, points as List<GeoPointExt>)

        /** The same for points found by category (the step getPointsUIByCategory switches to). */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun processPoints(repository: GeoPointRepository, taskId: Long, points: List<*>): Flowable<List<GeoPointUI>> =
            repository.loadPointsUIByCategory(taskId, points as List<GeoPointExt>)

        // The directories as properties, the way the picture screens read them.
        val imageDir: String @JvmName("imageDirPath") get() = getImageDir()
        /**
         * Each read calls the matching getter, so every access rebuilds the path and may create
         * the directory.
         */
        val logDir: String @JvmName("logDirPath") get() = getLogDir()
        val cacheDir: String @JvmName("cacheDirPath") get() = getCacheDir()
        val exportDir: String @JvmName("exportDirPath") get() = getExportDir()

        // Each directory getter builds the path on every call and creates the directory when it is missing.
        @JvmStatic
        fun getImageDir(): String {
            // The path is the appendAppId prefix followed by three separator-joined segments, with
            // no trailing separator.
            val builder = StringBuilder()
            builder.appendAppId()
            val separator = File.separator
            builder.append(separator).append(strings.StringDecoder.decode(-1259716883180495L)).append(separator)
                .append(strings.StringDecoder.decode(-1259789897624527L)).append(separator)
            val path = builder.append(strings.StringDecoder.decode(-1259807077493711L)).toString()
            // Creation runs only when the path is not already a directory, and the path is
            // returned either way.
            if (!PathUtils.isDirectory(path)) {
                AppUtils.createDirectories(path)
            }
            return path
        }

        @JvmStatic
        fun getLogDir(): String {
            val builder = StringBuilder()
            builder.appendAppId()
            val separator = File.separator
            builder.append(separator).append(strings.StringDecoder.decode(-1259021098478543L)).append(separator)
                .append(strings.StringDecoder.decode(-1259094112922575L)).append(separator)
            val path = builder.append(strings.StringDecoder.decode(-1259111292791759L)).toString()
            if (!PathUtils.isDirectory(path)) {
                AppUtils.createDirectories(path)
            }
            return path
        }

        /**
         * Built like the other getters but with a fourth segment, and it has no property in the
         * companion.
         */
        @JvmStatic
        fun getRootDir(): String {
            val builder = StringBuilder()
            builder.appendAppId()
            val separator = File.separator
            builder.append(separator).append(strings.StringDecoder.decode(-1259351810960335L)).append(separator)
                .append(strings.StringDecoder.decode(-1259424825404367L)).append(separator)
            val path = builder.append(strings.StringDecoder.decode(-1259442005273551L)).append(separator)
                .append(strings.StringDecoder.decode(-1259463480110031L)).toString()
            if (!PathUtils.isDirectory(path)) {
                AppUtils.createDirectories(path)
            }
            return path
        }

        /**
         * Same four-segment shape as getRootDir, exposed as cacheDir.
         */
        @JvmStatic
        fun getCacheDir(): String {
            val builder = StringBuilder()
            builder.appendAppId()
            val separator = File.separator
            builder.append(separator).append(strings.StringDecoder.decode(-1259167127366607L)).append(separator)
                .append(strings.StringDecoder.decode(-1259240141810639L)).append(separator)
            val path = builder.append(strings.StringDecoder.decode(-1259257321679823L)).append(separator)
                .append(strings.StringDecoder.decode(-1259278796516303L)).toString()
            if (!PathUtils.isDirectory(path)) {
                AppUtils.createDirectories(path)
            }
            return path
        }

        @JvmStatic
        fun getExportDir(): String {
            val builder = StringBuilder()
            builder.appendAppId()
            val separator = File.separator
            builder.append(separator).append(strings.StringDecoder.decode(-1259553674423247L)).append(separator)
                .append(strings.StringDecoder.decode(-1259626688867279L)).append(separator)
            val path = builder.append(strings.StringDecoder.decode(-1259643868736463L)).toString()
            if (!PathUtils.isDirectory(path)) {
                AppUtils.createDirectories(path)
            }
            return path
        }
    }

    /** The geo points whose name holds one of the words (the territory tree's search). */
    fun search(keywords: List<String>): Flowable<List<GeoPoint>> = findGeoPoints(keywords)

    /** The server side of the territory screens. */
    val remoteSource: RemoteSource get() = RemoteSource(remoteApi)

    /**
     * Keeps only the api reference, so the new instance that remoteSource makes on each access
     * carries no state between calls.
     */
    class RemoteSource(private val api: OrganizerApi) {
        /** The location's card as the server has it. */
        fun fetchLocation(id: Long) = api.getLocation(id)

        /** The geo points of one location as the server has them. */
        fun fetchGeoPoints(locationId: Long) = api.getGeoPoints(locationId)
    }

    /** The stored points of one location, as they are now. */
    fun getByLocation(locationId: Long): Single<List<GeoPoint>> = getPoints(locationId).firstOrError()

    /** The territory's stored points one by one (the location card collects them with toList). */
    fun getGeoPoints(territoryId: Long): Flowable<GeoPoint> =
        getPoints(territoryId).take(1).flatMapIterable { it }

    /**
     * Emits a new mapped list each time the DAO's observed rows for this parent id emit;
     * getByLocation and getGeoPoints take only the first of these.
     */
    fun getPoints(territoryId: Long): Flowable<List<GeoPoint>> =
        database.getCreatorDao().observeByParentId(territoryId)
            .map(GeoPointsFunction.INSTANCE)

    /**
     * combineLatest waits until the columns, the point list and the rows have each emitted once,
     * then emits again whenever the columns or rows change, with FlowableJust giving the same
     * point list every time. The point ids go to getChunkedFlowable together with the query for
     * this task's rows of those ids.
     */
    fun loadPointsUIByCategory(
        taskId: Long,
        points: List<GeoPointExt>
    ): Flowable<List<GeoPointUI>> = Flowable.combineLatest(
        database.columnDao.getAll(taskId),
        FlowableJust(points),
        points.map { it.geoPoint.id }.getChunkedFlowable { ids ->
            database.getSettingsDao().getExtsByPollAndIds(taskId, ids)
        },
        GeoPointsUIArrayFunction3.INSTANCE
    )

    /**
     * Same join as loadPointsUIByCategory; only the combining function differs.
     */
    fun loadPointsUI(
        taskId: Long,
        points: List<GeoPointExt>
    ): Flowable<List<GeoPointUI>> = Flowable.combineLatest(
        database.columnDao.getAll(taskId),
        FlowableJust(points),
        points.map { it.geoPoint.id }.getChunkedFlowable { ids ->
            database.getSettingsDao().getExtsByPollAndIds(taskId, ids)
        },
        GeoPointsUIArrayFunction.INSTANCE
    )

    /**
     * switchMap cancels the previous join whenever the observed points change, so each emitted
     * list belongs to the latest set of points: adding a point drops the old combineLatest and
     * starts one with the new ids.
     */
    fun getPointsUI(
        taskId: Long,
        pointIds: List<Long>
    ): Flowable<List<GeoPointUI>> =
        pointIds.getChunkedFlowable(database.getCreatorDao()::observeByIds)
            .switchMap { points: List<GeoPointExt> -> loadPointsUI(taskId, points) }

    /**
     * Same shape as getPointsUI, but the points come from the raw query built in
     * getPointsExtByCategories.
     */
    fun getPointsUIByCategory(
        taskId: Long,
        categoryIds: List<Long>
    ): Flowable<List<GeoPointUI>> =
        categoryIds.getChunkedFlowable(::getPointsExtByCategories)
            .switchMap { points: List<GeoPointExt> -> loadPointsUIByCategory(taskId, points) }

    /**
     * Builds one statement from a fixed head, one clause per category id and a fixed tail, placing
     * the id in four spots of each clause and joining clauses with a fixed separator. Ids are
     * Longs, so they enter the text as plain digits. For ids [3, 7] there are two clauses, one
     * repeating 3 and one repeating 7.
     */
    private fun getPointsExtByCategories(categoryIds: List<Long>): Flowable<List<GeoPointExt>> {
        val dao = database.getCreatorDao()
        val query = StringBuilder()
            .append(strings.StringDecoder.decode(-1261061207944143L))
            .append(
                categoryIds.map { categoryId ->
                    strings.StringDecoder.decode(-1261280251276239L) + categoryId + strings.StringDecoder.decode(-1261396215393231L) + categoryId +
                        strings.StringDecoder.decode(-1261546539248591L) + categoryId + strings.StringDecoder.decode(-1261696863103951L) + categoryId +
                        strings.StringDecoder.decode(-1261847186959311L)
                }.joinToString(strings.StringDecoder.decode(-1261868661795791L)) { it }
            )
            .append(strings.StringDecoder.decode(-1261890136632271L))
            .toString()
            .trimIndent()
        // trimIndent has already stripped common indentation and blank first and last lines, so
        // the logged text is exactly what runs as the observed query.
        logText { query }
        return dao.observeByQuery(SimpleSQLiteQuery(query))
    }

    /**
     * Makes one clause per keyword around the lowercased, quote-escaped word, joins the clauses
     * with a fixed separator and wraps them in a fixed head and tail. Lowercasing uses the
     * device's default locale, so the same keyword can lowercase differently between locales, as
     * with the Turkish dotted I.
     */
    fun findGeoPoints(keywords: List<String>): Flowable<List<GeoPoint>> {
        val dao = database.getCreatorDao()
        val query = StringBuilder()
            .append(strings.StringDecoder.decode(-1263436324858831L))
            .append(
                keywords.map { keyword ->
                    strings.StringDecoder.decode(-1263621008452559L) + escapeSqlLiteral(keyword.lowercase(Locale.getDefault())) +
                        strings.StringDecoder.decode(-1263852936686543L)
                }.joinToString(strings.StringDecoder.decode(-1263874411523023L)) { it }
            )
            .append(strings.StringDecoder.decode(-1263895886359503L))
            .toString()
            .trimIndent()
        logText { query }
        return dao.observePointsByQuery(SimpleSQLiteQuery(query))
    }

    /**
     * Doubles each single quote, the SQL way to write a quote inside a string literal, so it's
     * becomes it''s and the keyword cannot end the literal early.
     */
    private fun escapeSqlLiteral(value: String): String = value.replace("'", "''")

    // Flattens the remote category trees and turns every node holding a geo point into a leaf
    // category under the first node that lists it among its children.
    @Throws(IOException::class)
    fun getCategorySubTreeList(categoryIds: Set<Long>): List<GeoCategory> {
        // An empty set returns at once without any request.
        if (categoryIds.isEmpty()) return emptyList()
        // The ids become one string joined by a fixed separator, so {4, 9} gives 4, the separator,
        // then 9.
        val call = remoteApi.getGeoCategoryTree(
            categoryIds.joinToString(strings.StringDecoder.decode(-1264308203219919L)) { it.toString() }
        )
        // execute() runs on the calling thread and lets IOException reach the caller; a null body
        // leaves flatDtoList empty and so gives an empty result.
        val dtoList = call.execute().body() as List<GeoPointCategoryDto>?
        val flatDtoList = ArrayList<GeoPointCategoryDto>()
        // traverseAll hands every node of each tree to the lambda, so roots and descendants sit in
        // one list and a parent lookup can find any of them.
        dtoList?.forEach { node ->
            node.traverseAll { item -> flatDtoList.add(item) }
        }
        // A node with a geo point that no other node lists, such as a root, finds no parent and is
        // dropped. Example: root A with data [B], where B holds a geo point, gives
        // GeoCategory(B.id, LEAF, B.title, A.id).
        return flatDtoList
            .filter { it.geoPoint != null }
            .mapNotNull { leaf ->
                flatDtoList.firstOrNull { it.data?.contains(leaf) == true }?.let { parent ->
                    GeoCategory(leaf.id, GeoCategory.Type.LEAF, leaf.title, parent.id)
                }
            }
    }
}
