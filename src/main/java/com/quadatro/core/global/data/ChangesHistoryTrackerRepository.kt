/*
 * Builds two things from locally recorded change objects: the JSON payload kept in the change
 * history (serializeChanges) and a "METHOD url" string for the server call that would upload the
 * change (buildChangeRequest, and resolveFileChange for file changes named by a string). Both
 * dispatch on the runtime class or history type, and the poll variants need the task's column
 * definitions from the database, giving a fallback or null when those are missing. The
 * OrganizerApi calls are created only so mapDateRequest can read their method and URL.
 * createBackupArchives packs the stored history and the given directories into a
 * password-protected zip, then splits it into parts under the public Documents folder.
 */
package com.quadatro.core.global.data

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import net.lingala.zip4j.io.outputstream.ZipOutputStream as EncryptedZipOutputStream
import com.google.gson.Gson
import crash.CrashReporter
import com.quadatro.core.data.OrganizerApi
import com.quadatro.core.data.db.AppDatabase
import com.quadatro.core.data.mapper.ValueToStringMapper
import com.quadatro.core.data.mapper.fileDateFormat
import com.quadatro.core.data.mapper.flatChangesToJson
import com.quadatro.core.data.mapper.flatPollChangesToJson
import com.quadatro.core.data.mapper.geoPointChangesToJson
import com.quadatro.core.data.mapper.geoPointPollChangesToJson
import com.quadatro.core.data.mapper.locationInfoChangesToJson
import com.quadatro.core.data.mapper.locationNodePollChangesToJson
import com.quadatro.core.data.mapper.otherPollChangesToJson
import com.quadatro.core.data.mapper.requestToJson
import com.quadatro.core.data.mapper.userChangesToJson
import com.quadatro.core.data.mapper.voterPollChangesToJson
import com.quadatro.core.data.mapper.voterToJson
import com.quadatro.core.data.model.ChangesHistoryType
import com.quadatro.core.data.model.FullTaskChanges
import com.quadatro.core.data.model.GeoPointChanges
import com.quadatro.core.data.model.LocationInfoChanges
import com.quadatro.core.data.model.Request
import com.quadatro.core.data.model.RequestChanges
import com.quadatro.core.data.model.RequestStep
import com.quadatro.core.data.model.RequestStepChanges
import com.quadatro.core.data.model.RequestStepValueDto
import com.quadatro.core.data.model.UserChanges
import com.quadatro.core.data.model.surveySubjects.FlatChanges
import com.quadatro.core.data.model.surveySubjects.FlatPollChanges
import com.quadatro.core.data.model.surveySubjects.GeoPointPollChanges
import com.quadatro.core.data.model.surveySubjects.LocationNodeChanges
import com.quadatro.core.data.model.surveySubjects.LocationNodePollChanges
import com.quadatro.core.data.model.surveySubjects.OtherChanges
import com.quadatro.core.data.model.surveySubjects.OtherPollChanges
import com.quadatro.core.data.model.surveySubjects.Voter
import com.quadatro.core.data.model.surveySubjects.VoterChanges
import com.quadatro.core.data.model.surveySubjects.VoterPollChanges
import com.quadatro.core.system.extensions.log
import strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.Serializable
import java.util.Date
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import okhttp3.MultipartBody
import retrofit2.Call

/**
 * The database and API client are shared by the payload serializer and the endpoint builder; the
 * context is used only for its cache directory while a backup is built.
 */
class ChangesHistoryTrackerRepository(
    preferences: SharedPreferences,
    private val dataRepository: OrganizerApi,
    val database: AppDatabase,
    private val context: Context,
) {
    /**
     * One mapper instance is passed to every poll serializer, in both serializeChanges and
     * buildChangeRequest, so both produce the same column text for the same change.
     */
    private val mapper = ValueToStringMapper()
    // One thread: the workers hand it their change-history records, which are written in order.
    val historyWriter: java.util.concurrent.ExecutorService = java.util.concurrent.Executors.newSingleThreadExecutor()
    /**
     * Placed between the two halves of filePattern and of the FILE_GEO_PICTURE_DELETED pattern, so
     * both patterns change together if it changes.
     */
    private val separator = StringDecoder.decode(-278338330880975L)
    /**
     * Compiled once and shared by FILE_POLL_RECORD, FILE_TASK_MEDIA_NEW and
     * FILE_TASK_MEDIA_DELETED; Regex.matches requires the whole file name to match, not a
     * substring.
     */
    private val filePattern = Regex(StringDecoder.decode(-278699108133839L) + separator + StringDecoder.decode(-278746352774095L))
    /**
     * Each change class gets a JSON string, and no branch returns null. Classes without a JSON
     * mapper, poll changes whose flat or task columns are not in the database, and any unlisted
     * class all get a fixed decoded string instead. The poll branches read the database
     * synchronously on the caller's thread.
     */
    fun <T : Serializable> serializeChanges(changes: T): String {
        return when (changes) {
            is UserChanges -> userChangesToJson(changes).toString()
            is FullTaskChanges -> StringDecoder.decode(-280769282370511L)
            is FlatChanges -> flatChangesToJson(changes).toString()
            is FlatPollChanges -> {
                // Both the flat and the task's apartment columns must be found, or the fallback
                // string is returned.
                val flat = database.voterDao.getFlatById(changes.flatId)?.flat
                val cols = database.columnDao.getTaskById(changes.taskId)?.apartmentColumns
                if (flat != null && cols != null)
                    flatPollChangesToJson(changes, flat, mapper, cols).toString()
                else
                    StringDecoder.decode(-280992620669903L)
            }
            is VoterChanges -> {
                // Copies the change's fields into a Voter by reflection, so a Voter constructor
                // parameter with no same-named property makes this throw.
                val voter = createVoter(changes)
                voterToJson(voter).toString()
            }
            is VoterPollChanges -> {
                // The voter lookup may be null and is passed on as is; only the member columns are
                // required.
                val voterWithTask = database.flatDao.getVoterById(changes.voterId)
                val cols = database.columnDao.getTaskById(changes.taskId)?.memberColumns
                if (cols != null)
                    voterPollChangesToJson(changes, cols, mapper, voterWithTask).toString()
                else
                    StringDecoder.decode(-281435002301391L)
            }
            is OtherChanges -> StringDecoder.decode(-281658340600783L)
            is OtherPollChanges -> {
                val cols = database.columnDao.getTaskById(changes.taskId)?.columns
                if (cols != null)
                    otherPollChangesToJson(changes, cols, mapper).toString()
                else
                    StringDecoder.decode(-281662635568079L)
            }
            is LocationNodeChanges -> StringDecoder.decode(-281885973867471L)
            is LocationNodePollChanges -> {
                val cols = database.columnDao.getTaskById(changes.taskId)?.columns
                if (cols != null)
                    locationNodePollChangesToJson(changes, cols, mapper).toString()
                else
                    StringDecoder.decode(-281890268834767L)
            }
            is LocationInfoChanges -> locationInfoChangesToJson(changes).toString()
            is GeoPointChanges -> geoPointChangesToJson(changes, changes.id <= 0L).toString()
            is GeoPointPollChanges -> {
                val cols = database.columnDao.getTaskById(changes.taskId)?.columns
                if (cols != null)
                    geoPointPollChangesToJson(changes, cols, mapper).toString()
                else
                    StringDecoder.decode(-282551693798351L)
            }
            is RequestChanges -> {
                val request = createRequest(changes)
                // Here the flag follows the id, whereas buildChangeRequest always passes true for
                // requests.
                requestToJson(request, changes.id <= 0L).toString()
            }
            is RequestStepChanges -> StringDecoder.decode(-282994075429839L)
            else -> StringDecoder.decode(-282998370397135L)
        }
    }

    /**
     * Returns the folder that holds the part files and the timestamp used to name it, or a decoded
     * string with 0L when the zip file does not exist after writing. Only the stream opening is
     * moved to Dispatchers.IO; the database read, decryption and file copying run on the caller's
     * dispatcher.
     */
    suspend fun createBackupArchives(
        filesDirs: List<String>,
        cacheFilesDirs: List<String>,
    ): Pair<String, Long> {
        // Every history row is exported, uploaded or not.
        val changesHistory = database.changesDao.fetchAllChangesHistory()

        // The JSON text is assembled by hand. Each row becomes a quoted string of entity id, type
        // name, payload, creation time, upload time and endpoint joined by decoded separators. The
        // payload only has one decoded substring replaced by another, and a null uploadedAt writes
        // a decoded fallback in place of the quoted millis.
        val changesHistoryJson = StringDecoder.decode(-283032730135503L) + changesHistory.joinToString(StringDecoder.decode(-283320492944335L)) {
            StringBuilder()
                .append('"').append(it.entityId).append(StringDecoder.decode(-277908834151375L))
                .append(it.type.name).append(StringDecoder.decode(-277926014020559L))
                .append(it.payload.replace(StringDecoder.decode(-277943193889743L), StringDecoder.decode(-277951783824335L), false)).append(StringDecoder.decode(-277964668726223L))
                .append(it.createdAt).append(StringDecoder.decode(-277981848595407L))
                .append(it.uploadedAt?.let { uploadedAt -> "\"${uploadedAt.toLong()}\"" } ?: StringDecoder.decode(-277994733497295L))
                .append(StringDecoder.decode(-278003323431887L)).append(it.uploadEndpoint)
                .append('"')
                .toString()
        }
        // The whole exported history goes to the log.
        log { changesHistoryJson }

        val sharedPrefsBackupName = StringDecoder.decode(-283329082878927L)
        // A fixed name in the cache directory, so each run truncates and reuses the same temporary
        // zip.
        val backupFile = File(context.cacheDir, sharedPrefsBackupName)
        val backupOutputStream = withContext(Dispatchers.IO) {
            FileOutputStream(backupFile)
        }
        // One parameter object serves every entry; only fileNameInZip changes, so all entries are
        // deflated and AES-128 encrypted with the stream's single password.
        val zipParams = ZipParameters()
        zipParams.compressionMethod = CompressionMethod.DEFLATE
        zipParams.encryptionMethod = EncryptionMethod.AES
        zipParams.aesKeyStrength = AesKeyStrength.KEY_STRENGTH_128
        zipParams.isEncryptFiles = true
        // zip4j applies the password to each entry as putNextEntry is called with isEncryptFiles
        // set.
        val zipOutputStream = EncryptedZipOutputStream(backupOutputStream, StringDecoder.decode(-283397802355663L).toCharArray())
        // Only the history entry is guarded: on failure it is reported and printed, and the method
        // goes on with the remaining entries. A CancellationException just leaves the handler, so
        // it is neither reported nor rethrown.
        runCatching {
            zipParams.fileNameInZip = StringDecoder.decode(-283745694706639L)
            zipOutputStream.putNextEntry(zipParams)
            val json = changesHistoryJson.toByteArray()
            zipOutputStream.write(json)
            zipOutputStream.closeEntry()
        }.onFailure { throwable ->
            if (throwable is CancellationException) return@onFailure
            CrashReporter.getInstance().recordException(throwable)
            throwable.printStackTrace()
        }
        // Files from these directories are stored unchanged under a decoded name prefix, one entry
        // per direct child; missing directories are skipped.
        cacheFilesDirs.forEach {
            val dir = File(it)
            if (dir.exists()) {
                val entries = dir.listFiles()
                entries.forEach { file ->
                    zipParams.fileNameInZip = StringDecoder.decode(-284042047450063L) + file.name
                    zipOutputStream.putNextEntry(zipParams)
                    // Each file is read fully into memory before writing.
                    zipOutputStream.write(file.readBytes())
                    zipOutputStream.closeEntry()
                }
            }
        }
        // One Cipher instance serves all files and is re-initialised before each one.
        val cipher = Cipher.getInstance(StringDecoder.decode(-284115061894095L))
        val IV = StringDecoder.decode(-284205256207311L)
        // The IV and key are the UTF-8 bytes of decoded strings; their lengths must suit the
        // decoded algorithm, or init throws.
        val iv = IvParameterSpec(IV.toByteArray())
        val secretKeyCode = StringDecoder.decode(-284467249212367L)
        // The key algorithm name is decoded separately from the cipher transformation.
        val secretKey = SecretKeySpec(secretKeyCode.toByteArray(), StringDecoder.decode(-284729242217423L))
        // Encrypted files are decrypted into a temporary cache file before being added to the archive
        filesDirs.forEach {
            val dir = File(it)
            if (dir.exists()) {
                val entries = dir.listFiles()
                entries.forEach { cryptedFile ->
                    val outputPath = context.cacheDir.path + File.separator + StringDecoder.decode(-284772191890383L)
                    // One fixed temporary path is reused for every decrypted file and removed
                    // after each one, so at most one plain copy exists at a time.
                    val cacheFile = File(outputPath)
                    if (cacheFile.exists()) cacheFile.delete()
                    cacheFile.createNewFile()
                    // Initialising here gives every file a fresh cipher state from the same key
                    // and IV.
                    cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
                    val outputStream = FileOutputStream(cacheFile)
                    outputStream.use {
                        // Bytes are decrypted as they are copied into the temporary file; both
                        // streams are closed by the nested use blocks before the file is read
                        // back.
                        val inputStream = CipherInputStream(FileInputStream(cryptedFile), cipher)
                        inputStream.use {
                            inputStream.copyTo(outputStream)
                            outputStream.flush()
                        }
                    }
                    // Decrypted content is stored under a decoded prefix plus the encrypted file's
                    // own name.
                    zipParams.fileNameInZip = StringDecoder.decode(-284810846596047L) + cryptedFile.name
                    zipOutputStream.putNextEntry(zipParams)
                    zipOutputStream.write(cacheFile.readBytes())
                    zipOutputStream.closeEntry()
                    cacheFile.delete()
                }
            }
        }
        // Closing writes the zip's central directory; the file is only complete for splitting
        // after this.
        zipOutputStream.close()
        if (!backupFile.exists()) return Pair(StringDecoder.decode(-284870976138191L), 0L)
        val backupInputStream = FileInputStream(backupFile)
        // Buffer of 10 × 1,048,576 = 10,485,760 bytes; each read becomes one part, so a 25 MiB
        // archive read in full buffers gives parts of 10, 10 and 5 MiB.
        val bytes = ByteArray(1048576 * 10)
        val timestamp = System.currentTimeMillis()
        // The same timestamp names the folder and the parts and is returned to the caller.
        val formattedDate = fileDateFormat.format(Date(timestamp))
        var partitionNumber = 1
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        val folder = File(path, StringDecoder.decode(-285283292998607L))
        if (!folder.exists()) folder.mkdirs()
        // An existing folder for the same formatted date is deleted and recreated, so an earlier
        // backup with that date is replaced, not merged.
        val dateFolder = File(folder, StringDecoder.decode(-284875271105487L) + formattedDate)
        if (dateFolder.exists()) {
            dateFolder.deleteRecursively()
            dateFolder.mkdir()
        } else {
            dateFolder.mkdir()
        }
        // The archive is split into parts of at most 10 MB each
        var readBytesCount = backupInputStream.read(bytes)
        while (readBytesCount != -1) {
            // Parts are numbered from 1 in read order, so the numbers give the order for joining
            // them back together.
            val partitionName = StringDecoder.decode(-284948285549519L) + formattedDate +
                    StringDecoder.decode(-285021299993551L) + partitionNumber + StringDecoder.decode(-285055659731919L)
            val partitionFile = File(dateFolder, partitionName)
            if (partitionFile.exists()) partitionFile.delete()
            partitionFile.createNewFile()
            val outputStream = FileOutputStream(partitionFile)
            outputStream.use {
                outputStream.write(bytes, 0, readBytesCount)
            }
            partitionNumber++
            readBytesCount = backupInputStream.read(bytes)
        }
        // Only the temporary zip is removed; the returned path is the date folder, not a file.
        backupFile.delete()
        val backupFilePath = dateFolder.path
        return Pair(backupFilePath, timestamp)
    }

    // The upload endpoint a change-history entry records ("METHOD url"), under the names its
    // callers use: for a file change, resolveFileChange; for a changes object, buildChangeRequest.
    fun describeFile(name: String, type: ChangesHistoryType): String? = resolveFileChange(name, type)

    fun describeFileChange(fileName: String, type: ChangesHistoryType): String? = resolveFileChange(fileName, type)

    fun fileHistoryKey(name: String, type: ChangesHistoryType): String? = resolveFileChange(name, type)

    fun <T : Serializable> changesHistoryKey(changes: T, type: ChangesHistoryType): String? = buildChangeRequest(changes, type)

    // A changes object's history entry as the geo point save writes it: its payload and its endpoint.
    fun <T : Serializable> changeTitle(changes: T): String = serializeChanges(changes)

    fun <T : Serializable> describeChange(changes: T, type: ChangesHistoryType): String? = buildChangeRequest(changes, type)

    // The same two parts of a history entry under the names the savers and dispatchers call: the
    // payload (serializeChanges) ...
    fun summaryOf(changes: Any): String = serializeChanges(changes as Serializable)

    fun summarize(changes: Any): String = serializeChanges(changes as Serializable)

    fun getSubject(changes: Any): String = serializeChanges(changes as Serializable)

    fun getChangesDescription(changes: Any): String = serializeChanges(changes as Serializable)

    fun getTitle(changes: Any): String = serializeChanges(changes as Serializable)

    // ... and the upload endpoint (buildChangeRequest).
    fun detailsOf(changes: Any, type: ChangesHistoryType): String? = buildChangeRequest(changes as Serializable, type)

    fun describe(changes: Any, type: ChangesHistoryType): String? = buildChangeRequest(changes as Serializable, type)

    fun describeChanges(changes: Any, type: ChangesHistoryType): String? = buildChangeRequest(changes as Serializable, type)

    fun getChangesData(changes: Any, type: ChangesHistoryType): String? = buildChangeRequest(changes as Serializable, type)

    fun getDescription(changes: Any, type: ChangesHistoryType): String? = buildChangeRequest(changes as Serializable, type)

    /**
     * Call.request() builds the OkHttp request without sending it, so the result is just the HTTP
     * method, a space and the full URL, with query, e.g. "PUT " followed by the URL.
     */
    fun mapDateRequest(request: Call<*>): String {
        val response = request.request()
        return "${response.method} ${response.url}"
    }

    /**
     * Parses a file name that encodes ids with decoded delimiters and returns the endpoint for
     * that file change. Returns null for a non-file type or a name that does not match. Form parts
     * carry decoded placeholder values; since only method and URL reach the result, they do not
     * change it.
     */
    fun resolveFileChange(
        change: String,
        type: ChangesHistoryType,
    ): String? {
        when (type) {
            ChangesHistoryType.FILE_POLL_RECORD -> {
                // The whole name must match filePattern before any part is parsed.
                return if (filePattern.matches(change)) {
                    // fails on a non-numeric first part
                    change.split(StringDecoder.decode(-280026253028303L))[0].toLong()
                    // The name is split again for each part: if the split gives [7, 15, x1],
                    // taskId is 15 and uid is x1, and a non-numeric second part throws
                    // NumberFormatException.
                    val taskId = change.split(StringDecoder.decode(-280034842962895L))[1].toLong()
                    val uid = change.split(StringDecoder.decode(-280043432897487L))[2]
                    mapDateRequest(dataRepository.uploadTaskDataFile(
                        taskId,
                        uid,
                        MultipartBody.Part.createFormData(StringDecoder.decode(-280052022832079L), StringDecoder.decode(-280056317799375L)),
                        MultipartBody.Part.createFormData(StringDecoder.decode(-280060612766671L), StringDecoder.decode(-280064907733967L)),
                        MultipartBody.Part.createFormData(StringDecoder.decode(-280069202701263L), StringDecoder.decode(-280073497668559L))
                    ))
                } else {
                    null
                }
            }
            ChangesHistoryType.FILE_PHONE_CALL -> {
                // This pattern is compiled on every call, unlike filePattern.
                val regex = Regex(StringDecoder.decode(-280077792635855L))
                return if (change.matches(regex)) {
                    val idPattern =
                        StringDecoder.decode(-280137922177999L)
                    // The first match of the id pattern must split into at least two parts;
                    // toLongOrNull turns a non-numeric second part into null, so the method
                    // returns null instead of throwing.
                    val foundId = Regex(idPattern).find(change)?.value
                    val memberId = foundId
                        ?.split(StringDecoder.decode(-280176576883663L))
                        ?.get(1)?.toLongOrNull()
                    if (memberId != null)
                        mapDateRequest(
                            dataRepository.uploadMemberContact(
                                memberId,
                                MultipartBody.Part.createFormData(StringDecoder.decode(-280185166818255L), StringDecoder.decode(-280189461785551L)),
                                MultipartBody.Part.createFormData(StringDecoder.decode(-280193756752847L), StringDecoder.decode(-280198051720143L))
                            )
                        ) else null
                } else {
                    null
                }

            }
            // New task media goes to the same upload endpoint as a poll record, with the same
            // parsing.
            ChangesHistoryType.FILE_TASK_MEDIA_NEW -> {
                return if (filePattern.matches(change)) {
                    // fails on a non-numeric first part
                    change.split(StringDecoder.decode(-280202346687439L))[0].toLong()
                    val taskId = change.split(StringDecoder.decode(-280210936622031L))[1].toLong()
                    val uid = change.split(StringDecoder.decode(-280219526556623L))[2]
                    mapDateRequest(dataRepository.uploadTaskDataFile(
                        taskId,
                        uid,
                        MultipartBody.Part.createFormData(StringDecoder.decode(-280228116491215L), StringDecoder.decode(-280232411458511L)),
                        MultipartBody.Part.createFormData(StringDecoder.decode(-280236706425807L), StringDecoder.decode(-280241001393103L)),
                        MultipartBody.Part.createFormData(StringDecoder.decode(-280245296360399L), StringDecoder.decode(-280249591327695L))
                    ))
                } else {
                    null
                }
            }
            ChangesHistoryType.FILE_TASK_MEDIA_DELETED -> {
                return if (filePattern.matches(change)) {
                    // fails on a non-numeric first part
                    change.split(StringDecoder.decode(-280253886294991L))[0].toLong()
                    val taskId = change.split(StringDecoder.decode(-280262476229583L))[1].toLong()
                    val uid = change.split(StringDecoder.decode(-280271066164175L))[2]
                    // Deletion also needs the fourth delimited part as the file name; a name with
                    // fewer parts throws IndexOutOfBoundsException.
                    val name = change.split(StringDecoder.decode(-280279656098767L))[3]
                    mapDateRequest(dataRepository.deleteTaskDataFile(
                        taskId,
                        uid,
                        name
                    ))
                } else {
                    null
                }
            }
            ChangesHistoryType.FILE_GEO_PICTURE_NEW -> {
                val regex = Regex(StringDecoder.decode(-280288246033359L))
                return if (change.matches(regex)) {
                    // A non-numeric first part throws; the second part is read and dropped.
                    val pointId = change.split(StringDecoder.decode(-280391325248463L))[0].toLong()
                    change.split(StringDecoder.decode(-280399915183055L))[1]
                    // substringAfter keeps the whole string when its delimiter is missing, so name
                    // falls back to the full text rather than failing.
                    val name = change
                        .substringAfter(StringDecoder.decode(-280408505117647L))
                        .substringAfter(StringDecoder.decode(-280417095052239L))
                    mapDateRequest(dataRepository.uploadGeoPicture(
                        pointId,
                        name,
                        MultipartBody.Part.createFormData(StringDecoder.decode(-280425684986831L), StringDecoder.decode(-280429979954127L)),
                        MultipartBody.Part.createFormData(StringDecoder.decode(-280434274921423L), StringDecoder.decode(-280438569888719L)),
                    ))
                } else {
                    null
                }
            }
            ChangesHistoryType.FILE_GEO_PICTURE_DELETED -> {
                // Built from two decoded halves around the shared separator, like filePattern.
                val regex = Regex(StringDecoder.decode(-280442864856015L) + separator + StringDecoder.decode(-280468634659791L))
                return if (change.matches(regex)) {
                    // fails on a non-numeric first part
                    change.split(StringDecoder.decode(-280494404463567L))[0].toLong()
                    // The delete call is keyed by this second part alone.
                    val s = change.split(StringDecoder.decode(-280502994398159L))[1]
                    val name = change
                        .substringAfter(StringDecoder.decode(-280511584332751L))
                        .substringAfter(StringDecoder.decode(-280520174267343L))
                    mapDateRequest(dataRepository.deleteGeoPicture(s))
                } else {
                    null
                }
            }

            else -> return null
        }
    }

    /**
     * Creates the real API call with the change's payload but returns only its method and URL.
     * type matters only for VoterChanges. Returns null when an unlisted class, missing flat or
     * columns, or a missing step DTO leaves response unset.
     */
    fun <T : Serializable> buildChangeRequest(
        changes: T,
        type: ChangesHistoryType,
    ): String? {
        var response = null as String?
        when (changes) {
            is UserChanges -> {
                val user = userChangesToJson(changes)
                response = mapDateRequest(dataRepository.createUser(user))
            }
            is FullTaskChanges -> {
                // toInt keeps only the low 32 bits, so id 4294967297 becomes 1.
                val taskId = changes.id.toInt()
                // A missing status throws instead of returning null.
                val taskStatus = changes.status?.status ?: throw NullPointerException(StringDecoder.decode(-279562396560335L))
                val comment = changes.status?.comment
                // A null comment is sent as an empty string.
                response = mapDateRequest(dataRepository.updateTask(taskId, taskStatus, comment.orEmpty()))
            }
            is FlatChanges -> {
                // The flat change has no task id of its own, so it borrows the task of the first
                // poll with non-null changes; with none, the result is null.
                val flatPollChanges = database.voterDao.getFlatPollsForFlat(changes.id).firstOrNull { it.changes != null }?.changes
                response = flatPollChanges?.let {
                    dataRepository.putTaskDataByLocation(
                        taskId = it.taskId,
                        locationId = changes.locationId,
                        data = listOf(flatChangesToJson(changes))
                    )
                }?.let(::mapDateRequest)
            }
            is FlatPollChanges -> {
                val flat = database.voterDao.getFlatById(changes.flatId)?.flat
                val cols = database.columnDao.getTaskById(changes.taskId)?.apartmentColumns
                if (flat != null && cols != null)
                    // Without both the flat and the apartment columns, response stays null.
                    response = dataRepository.putTaskDataByLocation(
                        taskId = changes.taskId,
                        locationId = flat.locationId,
                        data = listOf(flatPollChangesToJson(changes, flat, mapper, cols))
                    ).let(::mapDateRequest)
            }
            is VoterChanges -> {
                if (type == ChangesHistoryType.MEMBER_VOTE) {
                    // voted null counts as not voted and maps to unvote.
                    response = if (changes.voted == true) {
                        dataRepository.voteMember(changes.id.toString()).let(::mapDateRequest)
                    } else {
                        dataRepository.unvoteMember(changes.id.toString()).let(::mapDateRequest)
                    }
                } else {
                    val voter = createVoter(changes)
                    val json = voterToJson(voter)
                    // An id of 0 or less means the member does not exist on the server yet, so it
                    // is created; otherwise createVoter is used.
                    response = if (changes.id <= 0) {
                        dataRepository.createMember(json).let(::mapDateRequest)
                    } else {
                        dataRepository.createVoter(json).let(::mapDateRequest)
                    }
                }
            }
            is VoterPollChanges -> {
                val voterWithPolls = database.flatDao.getVoterById(changes.voterId)
                val member = voterWithPolls?.voter
                val apartmentId = member?.apartmentId
                // A zero location id falls back to the location of the member's flat
                val locationId =
                    member?.locationId?.takeIf { it != 0L }
                    ?: apartmentId?.let { database.voterDao.getFlatById(it)?.flat?.locationId }
                val cols = database.columnDao.getTaskById(changes.taskId)?.memberColumns
                if (cols != null)
                    // A null member location falls back to the flat as well, and members marked
                    // unrelated are sent with no location at all.
                    response = dataRepository.putTaskDataByLocation(
                        taskId = changes.taskId,
                        locationId = if (member?.unrelated == true) null else locationId,
                        data = listOf(voterPollChangesToJson(changes, cols, mapper, voterWithPolls))
                    ).let(::mapDateRequest)
            }
            is OtherPollChanges -> {
                val cols = database.columnDao.getTaskById(changes.taskId)?.columns
                if (cols != null)
                    response = dataRepository.putTaskData(
                        taskId = changes.taskId,
                        data = listOf(otherPollChangesToJson(changes, cols, mapper))
                    ).let(::mapDateRequest)
            }
            is LocationNodePollChanges -> {
                val cols = database.columnDao.getTaskById(changes.taskId)?.columns
                if (cols != null)
                    response = dataRepository.putTaskData(
                        taskId = changes.taskId,
                        data = listOf(locationNodePollChangesToJson(changes, cols, mapper))
                    ).let(::mapDateRequest)
            }
            is LocationInfoChanges -> {
                val locationInfo = locationInfoChangesToJson(changes)
                response = dataRepository.createLocation(locationInfo).let(::mapDateRequest)
            }
            is GeoPointChanges -> {
                // A point with id 0 or below is sent through updateGeoPoint without an id; an
                // existing point is sent through replaceGeoPoint with its id added under a decoded
                // key.
                response = if (changes.id <= 0) {
                    val geoPoint = geoPointChangesToJson(changes, true)
                    dataRepository.updateGeoPoint(changes.locationId, geoPoint).let(::mapDateRequest)
                } else {
                    val geoPoint = geoPointChangesToJson(changes, false)
                    val idKey = StringDecoder.decode(-279781439892431L)
                    geoPoint.add(idKey, Gson().toJsonTree(changes.id))
                    dataRepository.replaceGeoPoint(changes.locationId, geoPoint).let(::mapDateRequest)
                }
            }
            is GeoPointPollChanges -> {
                val cols = database.columnDao.getTaskById(changes.taskId)?.columns
                if (cols != null)
                    response = dataRepository.putTaskData(
                        taskId = changes.taskId,
                        data = listOf(geoPointPollChangesToJson(changes, cols, mapper))
                    ).let(::mapDateRequest)
            }
            is RequestChanges -> {
                val request = createRequest(changes)
                // The new-request flag is always true here, whatever the id.
                val json = requestToJson(request, true)
                response = if (changes.id <= 0) {
                    dataRepository.createRequest(json).let(::mapDateRequest)
                } else {
                    dataRepository.updateRequest(json).let(::mapDateRequest)
                }
            }
            is RequestStepChanges -> {
                val step = createRequestStep(changes)
                // When no step DTO can be built, response stays null.
                val stepJson = RequestStepValueDto.create(step)
                if (stepJson != null) {
                    // The URL is made absolute from the API base URL, a decoded path and the
                    // change id, rather than from a fixed route.
                    response = dataRepository.patchRequestStep(OrganizerApi.baseUrl() + StringDecoder.decode(-279794324794319L) + changes.id, stepJson).let(::mapDateRequest)
                }
            }
            else -> {
                response = null
            }
        }
        return response
    }

    private fun createVoter(changes: VoterChanges): Voter = fromChanges(changes)

    private fun createRequest(changes: RequestChanges): Request = fromChanges(changes)

    private fun createRequestStep(changes: RequestStepChanges): RequestStep = fromChanges(changes)

    // Calls the primary constructor of T with the values of the same-named properties of the changes object
    private inline fun <reified T : Any, reified C : Any> fromChanges(changes: C): T {
        // Every constructor parameter gets the same-named property of the changes object, so
        // defaults are never used. A missing property fails the find assertion, and a value of the
        // wrong type makes callBy throw. For example, a constructor (id, name) receives changes.id
        // and changes.name.
        val constructor = T::class.primaryConstructor!!
        val properties = C::class.memberProperties
        val arguments = constructor.parameters.map { parameter ->
            parameter to properties.find { it.name == parameter.name }!!.getter.call(changes)
        }.toMap()
        return constructor.callBy(arguments)
    }
}
