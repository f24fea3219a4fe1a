/*
 * Moves a location node and what hangs off it from the id taskId to locationNodeId, running once
 * as a Runnable against the database held by an UploadWorker. run first inserts the node under the
 * new id, then walks the polls read for taskId, stamping each poll and its changes with
 * locationNodeId and passing the per-type poll records to traverser and remap objects. It then
 * rewrites geo-point answers that reference files keyed to taskId. After that it renames matching
 * files in four directories, and it ends by writing back the node, the merged poll and the
 * poll-change deletion.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.mapper.applyChanges
import com.quadatro.core.data.mapper.applyPollChanges
import com.quadatro.core.data.model.FlatPollExt
import com.quadatro.core.data.model.GeoPointPollExt
import com.quadatro.core.data.model.LocationNodeExt
import com.quadatro.core.data.model.LocationNodePollExt
import com.quadatro.core.data.model.OtherPollExt
import com.quadatro.core.data.model.VoterPollExt
import com.quadatro.core.data.model.surveySubjects.LocationNode
import com.quadatro.core.data.model.surveySubjects.LocationNodePollChanges
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.core.system.dialogs.appendAppId
import com.quadatro.core.system.dialogs.appendConstant
import com.quadatro.core.system.dialogs.renameFileInDir
import com.quadatro.core.system.dialogs.replaceChecked
import com.quadatro.core.system.dialogs.submitUploadWorker
import com.quadatro.orgovik.AppUtils
import app.analytics.functions.PathUtils
import strings.StringDecoder
import java.io.File

/**
 * Moves the polls and stored files of location node [taskId] over to the node id [locationNodeId].
 */
class LocationNodeUploadTask2(
    val uploadWorker: UploadWorker,
    val locationNodeExt: LocationNodeExt?,
    val taskId: Long,
    val locationNodeId: Long,
    val locationNodePollExt: LocationNodePollExt,
    val pollEntries: List<com.quadatro.core.data.model.ColumnStructure>?,
    val locationNodePollChanges: LocationNodePollChanges
) : Runnable {

    /**
     * Steps run in a fixed order: database records first, directory files next, and the final node
     * and poll writes last. Every step works from the two ids held in the constructor.
     */
    override fun run() {
        val dao = uploadWorker.database.getStatusDao()

        // The node comes from locationNodeExt with its changes applied, or from an empty instance
        // when locationNodeExt is null. In both cases its id is overwritten with locationNodeId
        // before insertion. The node row under taskId is not deleted here.
        dao.insertNode(
            (locationNodeExt?.applyChanges() ?: LocationNode.emptyInstance())
                .apply { id = locationNodeId }
        )

        // Polls are read by the old id, taskId. Each poll's locationNodeId is reassigned before
        // upsertPoll, so the stored poll points at the new node. getStatusDao is fetched again on
        // each use instead of reusing dao.
        uploadWorker.database.getStatusDao().getPollsForNode(taskId).forEach { pollExt ->
            pollExt.locationNodePoll.locationNodeId = locationNodeId
            uploadWorker.database.getStatusDao().upsertPoll(pollExt.locationNodePoll)
            // Changes are optional and are only updated when present. The qualified
            // this@LocationNodeUploadTask2 is needed because the changes object has its own
            // locationNodeId, which would otherwise shadow the class field.
            pollExt.changes?.apply {
                this.locationNodeId = this@LocationNodeUploadTask2.locationNodeId
                this.also { uploadWorker.database.getStatusDao().updatePollChanges(it) }
            }
            val database = uploadWorker.database
            val pollTaskId = pollExt.locationNodePoll.taskId
            // This is read after the reassignment above, so it already equals locationNodeId. The
            // lookups below therefore use the poll's taskId together with the new node id.
            val pollLocationNodeId = pollExt.locationNodePoll.locationNodeId

            // Run the matching action for every poll type stored for this task and node
            val onFlatPoll: (FlatPollExt) -> Unit = FlatPollAnswerTraverser(
                database,
                uploadWorker,
                taskId,
                locationNodeId
            )
            // Each lookup is nullable, and let invokes the handler only when a record exists. A
            // poll type with no stored record for this pair is skipped. The flat poll is fetched
            // through getVoterDao.
            database.getVoterDao().getFlatPoll(pollTaskId, pollLocationNodeId)?.let { onFlatPoll(it) }
            val onVoterPoll: (VoterPollExt) -> Unit = VoterPollAnswerTraverser(
                database,
                uploadWorker,
                taskId,
                locationNodeId
            )
            // The voter poll is fetched through getFlatDao and handled by VoterPollAnswerTraverser
            // with the same four arguments.
            database.getFlatDao().getVoterPoll(pollTaskId, pollLocationNodeId)?.let { onVoterPoll(it) }
            val onOtherPoll: (OtherPollExt) -> Unit = OtherPollAnswerTraverser(
                database,
                uploadWorker,
                taskId,
                locationNodeId
            )
            // Other polls go through OtherPollAnswerTraverser only when getPollByIds returns a
            // record.
            database.getOtherPollDao().getPollByIds(pollTaskId, pollLocationNodeId)?.let { onOtherPoll(it) }
            val onLocationNodePoll: (LocationNodePollExt) -> Unit = LocationNodePollAnswersRemap(
                database,
                uploadWorker,
                taskId,
                locationNodeId
            )
            // The location-node poll record is re-read by ids and passed to
            // LocationNodePollAnswersRemap.
            database.getStatusDao().getPollExt(pollTaskId, pollLocationNodeId)
                ?.let { onLocationNodePoll(it) }
            val onGeoPointPoll: (GeoPointPollExt) -> Unit = GeoPointPollAnswersRemap(
                database,
                uploadWorker,
                taskId,
                locationNodeId
            )
            // The geo-point record is passed to GeoPointPollAnswersRemap, which runs before the
            // file-name rewrite below.
            database.getGeoPointPollDao().getExtByIds(pollTaskId, pollLocationNodeId)
                ?.let { onGeoPointPoll(it) }

            // The geo-point record is fetched again, so the edits below start from whatever the
            // database holds after the remap ran.
            val ext =
                database.getGeoPointPollDao().getExtByIds(pollTaskId, pollLocationNodeId)
            if (ext != null) {
                // Answers are copied into a mutable list. Only the first answer whose value
                // contains the marker built by AppUtils.concatChars from '.', taskId and '.' is
                // edited. If answers is null, the elvis operator stores an empty list instead.
                ext.geoPointPoll.answers =
                    ext.geoPointPoll.answers?.toMutableList()
                        ?.apply {
                            firstOrNull {
                                it.value?.contains(AppUtils.concatChars('.', taskId, '.')) == true
                            }?.let { answer ->
                                answer.value?.let { pollFileValue ->
                                    val pollFiles = PollFile.fromJson(pollFileValue)?.toMutableList()
                                    // Inside that answer's JSON, only the first PollFile whose
                                    // filename carries the same marker is renamed.
                                    pollFiles?.firstOrNull { pollFile ->
                                        pollFile.filename.contains(AppUtils.concatChars('.', taskId, '.'))
                                    }?.let {
                                        // The return value is discarded. The JSON written back
                                        // next reflects the rename only through changes made to
                                        // the PollFile object itself.
                                        com.quadatro.orgovik.AppUtils.replacePollFileName(it, StringDecoder.decode(-2067948123909071L) + taskId, StringDecoder.decode(-2067956713843663L) + locationNodeId, true)
                                    }
                                    // If fromJson yields null, pollFiles is null and that null is
                                    // what gets serialized back.
                                    answer.value = PollFile.toJson(pollFiles)
                                }
                            }
                        } ?: emptyList()
                // updatePoll persists the edited answer list.
                database.getGeoPointPollDao().updatePoll(ext.geoPointPoll)

                // The changes side gets the same treatment. When ext.changes is null the
                // assignment is skipped entirely. When only its answers are null, they become an
                // empty list.
                ext.changes?.answers =
                    ext.changes?.answers?.toMutableList()
                        ?.apply {
                            firstOrNull {
                                it.value?.contains(AppUtils.concatChars('.', taskId, '.')) == true
                            }?.let { change ->
                                change.value?.let { fileValue ->
                                    val pollFiles = PollFile.fromJson(fileValue)?.toMutableList()
                                    pollFiles?.firstOrNull { pollFile ->
                                        pollFile.filename.contains(AppUtils.concatChars('.', taskId, '.'))
                                    }?.let {
                                        com.quadatro.orgovik.AppUtils.replacePollFileName(it, StringDecoder.decode(-2067965303778255L) + taskId, StringDecoder.decode(-2067973893712847L) + locationNodeId, true)
                                    }
                                    change.value = PollFile.toJson(pollFiles)
                                }
                            }
                        } ?: emptyList()
                // Changes are saved only when the record has them.
                ext.changes?.also { database.getGeoPointPollDao().updatePollChanges(it) }
            }
        }

        // prefix and newPrefix are reassigned before each directory pass. Each pair replaces the
        // old-id prefix with the new-id prefix in file names.
        var prefix: String = StringDecoder.decode(-2067982483647439L) + taskId
        var newPrefix = StringDecoder.decode(-2067991073582031L) + locationNodeId
        val currentLocationNodeDir = File(FileUploadWorker.Companion.getPollRecordDirectory())
        // A name is kept only when its second segment, split on the decoded separator, parses as a
        // Long equal to taskId. Names with non-numeric segments drop out. A null list() result,
        // for example when the directory is missing, becomes an empty list.
        val currentLocationNodeDirFiles =
            currentLocationNodeDir.list()?.filter {
                it.split(StringDecoder.decode(-2068012548418511L))[1].toLongOrNull() == taskId
            } ?: emptyList()
        // For each kept file, the new name is built from the file, newPrefix and the value
        // returned by submitUploadWorker. replaceChecked then swaps prefix for newPrefix, and
        // renameFileInDir renames the original file in place.
        currentLocationNodeDirFiles.forEach { fileName ->
            val file = File(currentLocationNodeDir, fileName)
            val noId =
                submitUploadWorker(fileName, uploadWorker, StringDecoder.decode(
                    -2068021138353103L
                ), -2068089857829839L)
            val newName = com.quadatro.orgovik.AppUtils.logAndGetFileName(-2068141397437391L, StringBuilder(), fileName, -2068240181685199L, newPrefix, noId, file)
            renameFileInDir(
                currentLocationNodeDir,
                replaceChecked(-2068261656521679L, newName, newName, prefix, newPrefix, true),
                File(currentLocationNodeDir, fileName)
            )
        }

        // The directory path is assembled from the app id and path parts. It is created when
        // absent, so the listing below runs against an existing directory.
        val pollRecordDir = appendConstant(-2002784880094159L, StringBuilder().apply {
            appendAppId(this)
            PathUtils.appendPathParts(this, File.separator, -2002690390813647L, File.separator, -2002763405257679L, File.separator)
        }).also { if (!PathUtils.exists(it)) com.quadatro.orgovik.AppUtils.createDirectories(it) }
        // Fresh prefix pair for this directory; the filter and rename loop below mirror the first
        // pass.
        prefix = StringDecoder.decode(-2068304606194639L) + taskId
        newPrefix = StringDecoder.decode(-2068313196129231L) + locationNodeId
        val _pollRecordDir = File(pollRecordDir)
        val _pollRecordDirFiles =
            _pollRecordDir.list()?.filter {
                it.split(StringDecoder.decode(-2068334670965711L))[1].toLongOrNull() == taskId
            } ?: emptyList()
        _pollRecordDirFiles.forEach { fileName ->
            val file = File(_pollRecordDir, fileName)
            val noId =
                submitUploadWorker(fileName, uploadWorker, StringDecoder.decode(
                    -2068343260900303L
                ), -2068411980377039L)
            val newName = com.quadatro.orgovik.AppUtils.logAndGetFileName(-2068463519984591L, StringBuilder(), fileName, -2068562304232399L, newPrefix, noId, file)
            renameFileInDir(
                _pollRecordDir,
                replaceChecked(-2068583779068879L, newName, newName, prefix, newPrefix, true),
                File(_pollRecordDir, fileName)
            )
        }

        // The issue directory path adds a tagged segment through appendTagged and is created if
        // missing. Its file pass follows the same steps.
        val issueDir = StringBuilder().apply {
            appendAppId(this)
            PathUtils.appendPathParts(this, File.separator, -2002849304603599L, File.separator, -2002922319047631L, File.separator)
        }.let { com.quadatro.orgovik.AppUtils.appendTagged(-2002943793884111L, it, File.separator, -2002965268720591L) }
            .also { if (!PathUtils.exists(it)) com.quadatro.orgovik.AppUtils.createDirectories(it) }
        prefix = StringDecoder.decode(-2068626728741839L) + taskId
        newPrefix = StringDecoder.decode(-2068635318676431L) + locationNodeId
        val _issueDir = File(issueDir)
        val _issueDirFiles =
            _issueDir.list()?.filter {
                it.split(StringDecoder.decode(-2068656793512911L))[1].toLongOrNull() == taskId
            } ?: emptyList()
        _issueDirFiles.forEach { fileName ->
            val file = File(_issueDir, fileName)
            val noId =
                submitUploadWorker(fileName, uploadWorker, StringDecoder.decode(
                    -2068665383447503L
                ), -2068734102924239L)
            val newName = com.quadatro.orgovik.AppUtils.logAndGetFileName(-2068785642531791L, StringBuilder(), fileName, -2068884426779599L, newPrefix, noId, file)
            renameFileInDir(
                _issueDir,
                replaceChecked(-2068905901616079L, newName, newName, prefix, newPrefix, true),
                File(_issueDir, fileName)
            )
        }

        // Unlike the other passes, this one matches names exactly: prefix, taskId, suffix. Since
        // names in a directory are unique, at most one file is renamed here.
        val filesDir = File(FileUploadWorker.Companion.getFileDirectory())
        prefix = StringDecoder.decode(-2068948851289039L) + taskId
        newPrefix = StringDecoder.decode(-2068957441223631L) + locationNodeId
        val filesDirFiles =
            filesDir.list()
                ?.filter { it == StringDecoder.decode(-2068978916060111L) + taskId + StringDecoder.decode(
                    -2069004685863887L
                ) } ?: emptyList()
        filesDirFiles.forEach { fileName ->
            val file = File(filesDir, fileName)
            val noId =
                submitUploadWorker(fileName, uploadWorker, StringDecoder.decode(
                    -2069026160700367L
                ), -2069094880177103L)
            val newName = com.quadatro.orgovik.AppUtils.logAndGetFileName(-2069146419784655L, StringBuilder(), fileName, -2069245204032463L, newPrefix, noId, file)
            renameFileInDir(
                filesDir,
                replaceChecked(-2069266678868943L, newName, newName, prefix, newPrefix, true),
                File(filesDir, fileName)
            )
        }

        // The node from locationNodeExt is given the id taskId and written with updateNode. Its
        // changes are written the same way at the next step.
        locationNodeExt?.locationNode?.apply {
            this.id = this@LocationNodeUploadTask2.taskId
            uploadWorker.database.getStatusDao().updateNode(this)
        }
        locationNodeExt?.changes?.apply {
            this.id = this@LocationNodeUploadTask2.taskId
            uploadWorker.database.getStatusDao().updateNodeChanges(this)
        }
        // The constructor's poll and pollEntries are merged by applyPollChanges with the flag
        // true. The merged poll is stamped with locationNodeId and upserted.
        val pollExt =
            locationNodePollExt.applyPollChanges(
                pollEntries,
                true
            )
        pollExt.locationNodeId = locationNodeId
        uploadWorker.database.getStatusDao().upsertPoll(pollExt)
        // The changes object is stamped with the new id before deletePollChanges, so the delete
        // call receives locationNodeId.
        locationNodePollChanges.locationNodeId = locationNodeId
        uploadWorker.database.getStatusDao().deletePollChanges(locationNodePollChanges)
    }

}
