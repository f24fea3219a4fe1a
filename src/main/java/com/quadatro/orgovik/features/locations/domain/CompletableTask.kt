package com.quadatro.orgovik.features.locations.domain

import com.quadatro.orgovik.features.media.data.MediaRepository
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import retrofit2.HttpException
import java.io.File

/**
 * Downloads one survey file into the local media folder (MediaRepository.downloadFile, kind 1).
 * The file's name is `pollId.taskId.columnId.fileId.name` (buildDottedKey), which gives the
 * server query; a failed response ends the task with its HttpException.
 */
class CompletableTask(val fileName: String, val target: Any, val kind: Int) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        val repository = target as MediaRepository
        val parts = fileName.split('.', limit = 5)
        val response = repository.api.getTaskDataFile(parts[0].toLong(), parts.getOrNull(2), parts.getOrNull(3)).execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            emitter.onError(HttpException(response))
            return
        }
        File(MediaRepository.getLocalMediaDir(), fileName).outputStream().use { out ->
            body.byteStream().use { it.copyTo(out) }
        }
        emitter.onComplete()
    }
}
