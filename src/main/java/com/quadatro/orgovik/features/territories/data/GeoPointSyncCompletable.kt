/*
 * Moves pending geo point photos into an upload folder and records each one in the changes
 * history. It then records the point's edits as a history row, merges those edits into the locally
 * stored point and schedules the upload workers. subscribe runs these steps in a fixed order: new
 * pictures, deleted pictures, the history row for the edits, the merge, then the two workers.
 * Every step shares the repository's changesHistory tracker and database. Completable.create
 * passes an exception thrown from subscribe to the subscriber as an error. Only the two reflective
 * lookups catch their own failures.
 */
package com.quadatro.orgovik.features.territories.data

import com.quadatro.core.data.model.ChangesHistory
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.data.model.GeoPointChanges
import app.analytics.functions.PathUtils
import com.quadatro.core.system.dialogs.appendAppId
import com.quadatro.orgovik.App
import com.quadatro.orgovik.AppUtils
import com.quadatro.orgovik.workers.FileUploadWorker
import com.quadatro.orgovik.workers.UploadWorker
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import java.io.File
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.memberProperties

class GeoPointSyncCompletable(val repository: GeoPointRepository, val changes: GeoPointChanges) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        // --- переносим новые фотографии точек в папку выгрузки ---
        val outputBuilder = StringBuilder()
        appendAppId(outputBuilder)
        val outputSeparator = File.separator
        // Builds the folder that holds new pictures and creates it when absent, so the listing
        // below normally finds a directory on a first run.
        PathUtils.appendSegments(outputBuilder, outputSeparator, -1259167127366607L, outputSeparator, -1259240141810639L, outputSeparator)
        val outputPath = AppUtils.buildPath(-1259257321679823L, outputBuilder, outputSeparator, -1259278796516303L)
        if (!PathUtils.exists(outputPath)) {
            AppUtils.createDirectory(outputPath)
        }
        // listFiles returns null when the path is not a readable directory, and the safe call then
        // skips the loop. Each file is copied, recorded and only then deleted, so a file whose
        // copy throws stays in place.
        File(outputPath).listFiles()?.forEach { file ->
            val uploadBuilder = StringBuilder()
            appendAppId(uploadBuilder)
            val uploadSeparator = File.separator
            PathUtils.appendSegments(uploadBuilder, uploadSeparator, -1259553674423247L, uploadSeparator, -1259626688867279L, uploadSeparator)
            // The upload path is rebuilt and checked for every file, so the directory gets created
            // when the first picture is processed.
            val uploadPath = PathUtils.finishPath(-1259643868736463L, uploadBuilder)
            if (!PathUtils.exists(uploadPath)) {
                AppUtils.createDirectory(uploadPath)
            }
            // overwrite = true lets a picture with the name of an earlier upload replace it
            // instead of throwing FileAlreadyExistsException.
            file.copyTo(File("$uploadPath${File.separator}${file.name}"), overwrite = true)
            val tracker = repository.changesHistory
            val type = ChangesHistoryType.FILE_GEO_PICTURE_NEW
            val name = file.name
            // The file name serves both as the row key and as its payload, and fileHistoryKey
            // builds the row's key from the name and the NEW type.
            tracker.database.changesHistoryDao().insert(
                ChangesHistory(name, strings.StringDecoder.decode(-1265459254455247L), type, name, System.currentTimeMillis(), null, tracker.fileHistoryKey(name, type))
            )
            // Deleting after the insert means a failed insert leaves the source file in place,
            // while its copy already sits in the upload folder.
            file.delete()
        }
        // --- переносим удалённые фотографии точек в папку выгрузки ---
        val deletedBuilder = StringBuilder()
        appendAppId(deletedBuilder)
        val deletedSeparator = File.separator
        PathUtils.appendSegments(deletedBuilder, deletedSeparator, -1259351810960335L, deletedSeparator, -1259424825404367L, deletedSeparator)
        val deletedPath = AppUtils.buildPath(-1259442005273551L, deletedBuilder, deletedSeparator, -1259463480110031L)
        if (!PathUtils.exists(deletedPath)) {
            AppUtils.createDirectory(deletedPath)
        }
        // Same copy, record and delete sequence as for new pictures, except that the rows carry
        // the FILE_GEO_PICTURE_DELETED type.
        File(deletedPath).listFiles()?.forEach { file ->
            val uploadBuilder = StringBuilder()
            appendAppId(uploadBuilder)
            val uploadSeparator = File.separator
            PathUtils.appendSegments(uploadBuilder, uploadSeparator, -1259716883180495L, uploadSeparator, -1259789897624527L, uploadSeparator)
            val uploadPath = PathUtils.finishPath(-1259807077493711L, uploadBuilder)
            if (!PathUtils.exists(uploadPath)) {
                AppUtils.createDirectory(uploadPath)
            }
            file.copyTo(File("$uploadPath${File.separator}${file.name}"), overwrite = true)
            val tracker = repository.changesHistory
            val type = ChangesHistoryType.FILE_GEO_PICTURE_DELETED
            val name = file.name
            tracker.database.changesHistoryDao().insert(
                ChangesHistory(name, strings.StringDecoder.decode(-1265536563866575L), type, name, System.currentTimeMillis(), null, tracker.fileHistoryKey(name, type))
            )
            file.delete()
        }

        // --- записываем локальные изменения в историю изменений ---
        val tracker = repository.changesHistory
        // Reads one property of changes by name through reflection. A missing property gives null,
        // and a getter that throws gives a fixed fallback string.
        val propertyValue = try {
            GeoPointChanges::class.memberProperties
                .firstOrNull { it.name == strings.StringDecoder.decode(-1265549448768463L) }
                ?.getter?.call(changes)?.toString()
        } catch (e: Exception) {
            strings.StringDecoder.decode(-1265583808506831L)
        }
        // A null property value also falls back to a fixed string, so referenceValue is never
        // null.
        val referenceValue = propertyValue ?: strings.StringDecoder.decode(-1265596693408719L)
        // Unlike the reference, a missing property or a failed lookup gives null here, and then no
        // history row is written for the edits.
        val keyValue = try {
            GeoPointChanges::class.memberProperties
                .firstOrNull { it.name == strings.StringDecoder.decode(-1265609578310607L) }
                ?.getter?.call(changes)?.toString()
        } catch (e: Exception) {
            null
        }
        if (keyValue != null) {
            tracker.database.changesHistoryDao().insert(
                ChangesHistory(
                    keyValue,
                    referenceValue,
                    ChangesHistoryType.asHistoryType(changes),
                    tracker.serializeChanges(changes),
                    System.currentTimeMillis(),
                    null,
                    tracker.changesHistoryKey(changes, ChangesHistoryType.asHistoryType(changes))
                )
            )
        }

        // --- сбрасываем локальные изменения в локальную БД ---
        val geoPointExt = repository.database.geoPointDao().getById(changes.id)
        // If the point is not in the local database, nothing is merged or inserted.
        if (geoPointExt != null) {
            val stored = geoPointExt.changes
            if (stored != null) {
                val dao = repository.database.geoPointDao()
                // непустые значения новых изменений переносятся в сохранённые
                for (property in GeoPointChanges::class.memberProperties) {
                    val getter = property.getter
                    // Each mutable property except one named one takes the new value when it is
                    // non-null and keeps the stored value otherwise. For example, a new name of
                    // null keeps a stored "A", and a new "B" replaces it. Read-only properties are
                    // skipped because they have no setter.
                    if (property is KMutableProperty1<*, *> && property.name != strings.StringDecoder.decode(-1265622463212495L)) {
                        property.setter.call(stored, getter.call(changes) ?: getter.call(stored))
                    }
                }
                dao.updateChanges(stored)
            } else {
                // With no stored changes yet, the incoming object is inserted as it is.
                repository.database.geoPointDao().insertChanges(changes)
            }
        }

        // ставим задание на выгрузку данных
        UploadWorker.enqueueUpload()
        FileUploadWorker.enqueueUpload(App.instance.applicationContext)

        // Completion is signalled only after both workers are queued, so anything chained after
        // this Completable runs once uploads are scheduled.
        emitter.onComplete()
    }
}
