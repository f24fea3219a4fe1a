/*
 * Moves one flat's local data from oldFlatId to newFlatId when run. It first records the id pair
 * in FlatIdMapping, then stores the flat and each of its flat polls under newFlatId. For every
 * poll it hands the rows found under (taskId, newFlatId) to the traverser and remap objects. It
 * then rewrites poll-answer file names and voter rows, and renames matching files in three
 * directories. Order matters: the rows must be inserted under newFlatId before the lookups that
 * use that id, and flatExt.flat and flatChanges are written back with oldFlatId only at the very
 * end.
 */
package com.quadatro.orgovik.workers

import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.core.system.dialogs.appendAppId
import com.quadatro.core.system.dialogs.appendConstant
import com.quadatro.core.system.dialogs.submitUploadWorker
import com.quadatro.core.system.dialogs.renameFileInDir
import com.quadatro.core.system.dialogs.replaceChecked
import com.quadatro.orgovik.AppUtils
import java.io.File
import app.analytics.functions.PathUtils
import strings.StringDecoder

/**
 * Field Context:
 * - oldFlatId: (Long, constructor)
 * - newFlatId: (Long, constructor)
 * - worker: (UploadWorker, constructor)
 * - flatExt: (FlatExt, constructor)
 * - flatPollChanges: (FlatPollChanges, constructor)
 * - flatPollExt: (FlatPollExt, constructor)
 * - flatChanges: (FlatChanges, constructor)
 */
class FlatUploadTask(
    val oldFlatId: kotlin.Long,
    val newFlatId: kotlin.Long,
    val worker: com.quadatro.orgovik.workers.UploadWorker,
    val flatExt: com.quadatro.core.data.model.FlatExt,
    val flatPollChanges: com.quadatro.core.data.model.surveySubjects.FlatPollChanges,
    val flatPollExt: com.quadatro.core.data.model.FlatPollExt,
    val flatChanges: com.quadatro.core.data.model.surveySubjects.FlatChanges
) : Runnable {
    override fun run() {
        val oldFlatId = oldFlatId
        val newFlatId = newFlatId
        val worker = worker
        val flatExt = flatExt
        val pollChanges = flatPollChanges
        val flatPollExt = flatPollExt
        val flatChanges = flatChanges
        // The mapping is recorded before any database or file work, so it is already in place
        // while the steps below run.
        FlatIdMapping.newIdsByOldId.put(oldFlatId, newFlatId)
        // 說明：將 Old Apartment ID 換成 New Apartment ID
        worker.database.getVoterDao().insertFlat(
            ChangesMapper.applyFlatChanges(flatExt).apply {
                // The flat returned by ChangesMapper.applyFlatChanges gets newFlatId before
                // insertFlat stores it.
                id = newFlatId
            }
        )
        // Polls are read by oldFlatId; each flatPoll object is mutated to newFlatId in place and
        // handed to insertFlatPoll.
        worker.database.getVoterDao().getFlatPollsForFlat(oldFlatId).forEach { poll ->
            worker.database.getVoterDao().insertFlatPoll(
                poll.flatPoll.apply { flatId = newFlatId }
            )
            // Poll changes are optional; when they are null, only the poll itself is stored under
            // the new id.
            poll.changes?.let {
                worker.database.getVoterDao().saveFlatPollChanges(
                    it.apply { flatId = newFlatId }
                )
            }
            // Each lookup below uses this taskId together with newFlatId, so it only finds rows
            // written under the new id, such as the poll inserted just above.
            val taskId = poll.flatPoll.taskId
            // Passing the traverser to let invokes it with the found row; when the lookup returns
            // null, nothing runs for that table.
            worker.database.getVoterDao().getFlatPoll(taskId, newFlatId)?.let(
                FlatPollAnswerTraverser(
                    worker.database,
                    worker,
                    oldFlatId,
                    newFlatId
                )
            )
            // The same lookup-then-invoke pattern, here for the voter poll read through the flat
            // DAO.
            worker.database.getFlatDao().getVoterPoll(taskId, newFlatId)?.let(
                VoterPollAnswerTraverser(
                    worker.database,
                    worker,
                    oldFlatId,
                    newFlatId
                )
            )
            // Same pattern for the other-poll table; every handler in this loop is given both the
            // old and the new id.
            worker.database.getOtherPollDao().getPollByIds(
                taskId,
                newFlatId
            )?.let(
                OtherPollAnswerTraverser(
                    worker.database,
                    worker,
                    oldFlatId,
                    newFlatId
                )
            )
            // Same pattern for the status DAO's poll, which is passed to
            // LocationNodePollAnswerUpdater.
            worker.database.getStatusDao().getPollExt(
                taskId,
                newFlatId
            )?.let(
                LocationNodePollAnswerUpdater(
                    worker.database,
                    worker,
                    oldFlatId,
                    newFlatId
                )
            )
            // The first read of this ext goes to GeoPointPollAnswersRemap; the block below reads
            // it again and works on that second result.
            worker.database.getSettingsDao().getExtByIds(
                taskId,
                newFlatId
            )?.let(
                GeoPointPollAnswersRemap(
                    worker.database,
                    worker,
                    oldFlatId,
                    newFlatId
                )
            )
            // A null result skips both the geo poll update and the geo changes update.
            worker.database.getSettingsDao().getExtByIds(
                taskId,
                newFlatId
            )?.apply {
                val settingsDao = worker.database.getSettingsDao()
                // Every matching answer and each of its matching files are renamed
                geoPointPoll.apply {
                    // oldPart and newPart are each a decoded prefix followed by the id;
                    // replacePollFileName uses them as the text to find and its replacement.
                    val oldPart = StringDecoder.decode(-2062085493550031L) + oldFlatId
                    val newPart = StringDecoder.decode(-2062094083484623L) + newFlatId
                    // If answers is null, list is null, nothing is renamed, and answers becomes an
                    // empty list.
                    val list = answers?.toMutableList()
                    // Every matching answer is changed, and within each one every matching
                    // file.
                    list?.filter { it.value?.contains(".$oldFlatId.") == true }?.forEach { answer ->
                        answer.value?.let { value ->
                            val files = PollFile.fromJson(value)?.toMutableList()
                            // The dots around the id keep other ids from matching: with oldFlatId
                            // 42, "a.42.jpg" matches but "a.420.jpg" does not.
                            files?.filter { it.filename.contains(".$oldFlatId.") }?.forEach {
                                AppUtils.replacePollFileName(it, oldPart, newPart, true)
                            }
                            // The whole file list, renamed and untouched entries alike, is
                            // serialized back into the answer; answers without a match keep their
                            // value.
                            answer.value = PollFile.toJson(files)
                        }
                    }
                    answers = list ?: emptyList()
                }
                // The geo poll is saved only after its answers have been rewritten.
                settingsDao.updatePoll(geoPointPoll)
                // Geo changes are optional; when they are null, only the poll is updated.
                changes?.let { geoChanges ->
                    val changesDao = worker.database.getSettingsDao()
                    geoChanges.apply {
                        val oldPart = StringDecoder.decode(-2062102673419215L) + oldFlatId
                        val newPart = StringDecoder.decode(-2062111263353807L) + newFlatId
                        // The same rename is applied to the answers of the changes object.
                        val list = answers?.toMutableList()
                        // Every matching answer and each of its matching files are changed here too.
                        list?.filter { it.value?.contains(".$oldFlatId.") == true }?.forEach { answer ->
                            answer.value?.let { value ->
                                val files = PollFile.fromJson(value)?.toMutableList()
                                files?.filter { it.filename.contains(".$oldFlatId.") }?.forEach {
                                    AppUtils.replacePollFileName(it, oldPart, newPart, true)
                                }
                                answer.value = PollFile.toJson(files)
                            }
                        }
                        answers = list ?: emptyList()
                    }
                    // The rewritten changes are stored separately from the poll.
                    changesDao.updatePollChanges(geoChanges)
                }
            }
        }
        // The constructor's pollChanges is edited in place; no DAO call in this method stores it,
        // so the new names live in this object.
        pollChanges.apply {
            val oldPart = StringDecoder.decode(-2062119853288399L) + oldFlatId
            val newPart = StringDecoder.decode(-2062128443222991L) + newFlatId
            val list = answers?.toMutableList()
            list?.filter { it.value?.contains(".$oldFlatId.") == true }?.forEach { answer ->
                answer.value?.let { value ->
                    val files = PollFile.fromJson(value)?.toMutableList()
                    files?.filter { it.filename.contains(".$oldFlatId.") }?.forEach {
                        AppUtils.replacePollFileName(it, oldPart, newPart, true)
                    }
                    answer.value = PollFile.toJson(files)
                }
            }
            answers = list ?: emptyList()
        }
        // flatPollExt.changes is likewise edited in place and not stored here; list is read from
        // the same changes object that receives it.
        flatPollExt.changes?.let { changes ->
            val oldPart = StringDecoder.decode(-2062137033157583L) + oldFlatId
            val newPart = StringDecoder.decode(-2062145623092175L) + newFlatId
            val list = flatPollExt.changes?.answers?.toMutableList()
            list?.filter { it.value?.contains(".$oldFlatId.") == true }?.forEach { answer ->
                answer.value?.let { value ->
                    val files = PollFile.fromJson(value)?.toMutableList()
                    files?.filter { it.filename.contains(".$oldFlatId.") }?.forEach {
                        AppUtils.replacePollFileName(it, oldPart, newPart, true)
                    }
                    answer.value = PollFile.toJson(files)
                }
            }
            changes.answers = list ?: emptyList()
        }
        // Voters are fetched by oldFlatId; each voter object is moved to newFlatId and upserted.
        worker.database.getFlatDao().getVotersBySurvey(oldFlatId).forEach {
            // 說明：選民 Apartment ID 從 Old ID 換成 New ID
            worker.database.getFlatDao().upsertVoters(
                it.voter.apply { apartmentId = newFlatId }
            )
            // The change's apartmentId is set to newFlatId before it is passed to
            // updateVoterChange.
            it.changes?.apply {
                // A voter's changes are updated only when present, after their apartmentId is set
                // to newFlatId.
                worker.database.getFlatDao().updateVoterChange(
                    apply { apartmentId = newFlatId }
                )
            }
        }
        // Files whose names contain the old flat id are renamed in each of the three directories
        File(FileUploadWorker.uploadDirPath()).let { dir ->
            val oldPart = StringDecoder.decode(-2062154213026767L) + oldFlatId
            val newPart = StringDecoder.decode(-2062162802961359L) + newFlatId
            // list() gives null when the path is not a readable directory; orEmpty turns that into
            // no renames.
            dir.list().orEmpty()
                .filter { it.contains(".$oldFlatId.") }
                .forEach { name ->
                    val file = File(dir, name)
                    // The suffix is worked out for each file name and, together with newPart,
                    // feeds logAndGetFileName to build the new name.
                    val suffix = submitUploadWorker(
                        name,
                        worker,
                        StringDecoder.decode(-2062184277797839L),
                        -2062252997274575L
                    )
                    val newName = AppUtils.logAndGetFileName(
                        -2062304536882127L,
                        StringBuilder(),
                        name,
                        -2062403321129935L,
                        newPart,
                        suffix,
                        file
                    )
                    // renameFileInDir receives the directory, the name produced by replaceChecked
                    // from newName with oldPart and newPart, and the original file.
                    renameFileInDir(
                        dir,
                        replaceChecked(-2062424795966415L, newName, newName, oldPart, newPart, true),
                        File(dir, name)
                    )
                }
        }
        // The second directory path is built from the app id and separator-joined parts, then
        // passed through appendConstant.
        StringBuilder().apply {
            appendAppId(this)
            val separator = File.separator
            PathUtils.appendFourParts(
                this,
                separator,
                -2002690390813647L,
                separator,
                -2002763405257679L,
                separator
            )
        }.let { appendConstant(-2002784880094159L, it) }
            .also { dirPath ->
                if (!PathUtils.isEmpty(dirPath)) {
                    // The directory is created only for a non-empty path, before it is listed.
                    AppUtils.createDirectories(dirPath)
                }
            }.let { dirPath ->
                val oldPart = StringDecoder.decode(-2062467745639375L) + oldFlatId
                val newPart = StringDecoder.decode(-2062476335573967L) + newFlatId
                val dir = File(dirPath)
                // Files here are renamed in the same way as in the upload directory.
                dir.list().orEmpty()
                    .filter { it.contains(".$oldFlatId.") }
                    .forEach { name ->
                        val file = File(dir, name)
                        val suffix = submitUploadWorker(
                            name,
                            worker,
                            StringDecoder.decode(-2062497810410447L),
                            -2062566529887183L
                        )
                        val newName = AppUtils.logAndGetFileName(
                            -2062618069494735L,
                            StringBuilder(),
                            name,
                            -2062716853742543L,
                            newPart,
                            suffix,
                            file
                        )
                        renameFileInDir(
                            dir,
                            replaceChecked(-2062738328579023L, newName, newName, oldPart, newPart, true),
                            File(dir, name)
                        )
                    }
            }
        // The third path is built from the app id and parts; let yields whatever appendTagged
        // returns, and that value becomes dirPath.
        StringBuilder().let { builder ->
            appendAppId(builder)
            val separator = File.separator
            PathUtils.appendFourParts(
                builder,
                separator,
                -2002849304603599L,
                separator,
                -2002922319047631L,
                separator
            )
            AppUtils.appendTagged(-2002943793884111L, builder, separator, -2002965268720591L)
        }.also { dirPath ->
            if (!PathUtils.isEmpty(dirPath)) {
                // As with the second directory, it is created before listing, and only when the
                // path is not empty.
                AppUtils.createDirectories(dirPath)
            }
        }.let { dirPath ->
            val oldPart = StringDecoder.decode(-2062781278251983L) + oldFlatId
            val newPart = StringDecoder.decode(-2062789868186575L) + newFlatId
            val dir = File(dirPath)
            // Files whose names match ".oldFlatId." are renamed in the same way here.
            dir.list().orEmpty()
                .filter { it.contains(".$oldFlatId.") }
                .forEach { name ->
                    val file = File(dir, name)
                    val suffix = submitUploadWorker(
                        name,
                        worker,
                        StringDecoder.decode(-2062811343023055L),
                        -2062880062499791L
                    )
                    val newName = AppUtils.logAndGetFileName(
                        -2062931602107343L,
                        StringBuilder(),
                        name,
                        -2063030386355151L,
                        newPart,
                        suffix,
                        file
                    )
                    renameFileInDir(
                        dir,
                        replaceChecked(-2063051861191631L, newName, newName, oldPart, newPart, true),
                        File(dir, name)
                    )
                }
        }
        // This runs after every move to newFlatId: flatExt.flat is set to oldFlatId and passed to
        // updateFlat.
        flatExt.apply {
            worker.database.getVoterDao().updateFlat(flat.apply {
                id = oldFlatId
            })
        }
        // flatChanges is also given oldFlatId and then passed to updateFlatChanges.
        flatChanges.apply {
            worker.database.getVoterDao().updateFlatChanges(
                apply {
                    id = oldFlatId
                }
            )
        }
    }
}
