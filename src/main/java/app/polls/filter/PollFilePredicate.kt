package app.polls.filter

import com.quadatro.core.data.model.surveySubjects.PollFile
import com.quadatro.core.data.offline.ChangesEntry
import com.quadatro.core.data.offline.OfflineChanges
import media.MediaItemBinding
import java.util.function.Predicate
import kotlin.reflect.KProperty1

/**
 * Custom predicate matching offline change entries, or poll files based on id or filename
 */
class PollFilePredicate(private val target: Any?, private val predicateType: Int) : Predicate<Any?> {

    /**
     * Returns true if the tested value matches the target of the predicate
     */
    override fun test(t: Any?): Boolean {
        // Type 0 matches offline change entries. Any other value matches poll files. A target or
        // tested value of the wrong type throws ClassCastException.
        return when (predicateType) {
            0 -> OfflineChanges.matchesSetKey(target as KProperty1<*, *>, t as ChangesEntry)
            else -> {
                val binding = target as MediaItemBinding
                val pollFile = t as PollFile
                // If the separator is absent, substringAfter returns the whole url, so the
                // filename is compared with the full url.
                pollFile.id == binding.id || pollFile.filename == binding.url.substringAfter(strings.StringDecoder.decode(-1460399230086095L))
            }
        }
    }
}
