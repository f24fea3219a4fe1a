/*
 * Rebuilds TableTaskArgs from a navigation Bundle in two steps, reportTable and then task. For
 * each step, a missing key or a stored null throws IllegalArgumentException. A type that is
 * neither Parcelable nor Serializable throws UnsupportedOperationException. The task key is never
 * looked at unless reportTable has already been read successfully.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quadatro.core.data.model.FullTask
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import java.io.Serializable

data class TableTaskArgs(
        val reportTable: ReportTableDto,
        val task: FullTask
): NavArgs
{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TableTaskArgs {
            // Setting the class loader before any get lets the Bundle load the ReportTableDto and
            // FullTask classes when it unpacks their values.
            bundle.setClassLoader(TableTaskArgs::class.java.getClassLoader())
            if (!bundle.containsKey(strings.StringDecoder.decode(-1422423129254863L))) {
                throw IllegalArgumentException(strings.StringDecoder.decode(-1423075964283855L))
            }
            if (Parcelable::class.java.isAssignableFrom(ReportTableDto::class.java) || Serializable::class.java.isAssignableFrom(
                    ReportTableDto::class.java
                )
            ) {
                // The cast accepts a value stored with either putParcelable or putSerializable.
                // The elvis throw rejects a key that is present but mapped to null, which makes
                // the !! further down always succeed.
                val reportTable: ReportTableDto? = bundle.get(strings.StringDecoder.decode(-1422461783960527L)) as ReportTableDto?
                    ?: throw IllegalArgumentException(strings.StringDecoder.decode(-1422771021605839L))
                // Because this check follows the reportTable read, a Bundle lacking both keys
                // fails with the reportTable message, not the task message.
                return if (!bundle.containsKey(strings.StringDecoder.decode(-1423428151602127L))) {
                    throw IllegalArgumentException(strings.StringDecoder.decode(-1424029447023567L))
                } else {
                    if (Parcelable::class.java.isAssignableFrom(FullTask::class.java)
                        || Serializable::class.java.isAssignableFrom(FullTask::class.java)
                    ) {
                        // task gets the same null check as reportTable, so both non-null arguments
                        // reach the constructor together.
                        val task: FullTask? = bundle.get(strings.StringDecoder.decode(-1423449626438607L)) as FullTask?
                            ?: throw IllegalArgumentException(strings.StringDecoder.decode(-1423741684214735L))
                        TableTaskArgs(reportTable!!, task!!)
                    } else {
                        throw UnsupportedOperationException(
                            FullTask::class.java.getName() + strings.StringDecoder.decode(-1423471101275087L)
                        )
                    }
                }
            } else {
                throw UnsupportedOperationException(
                    ReportTableDto::class.java.getName() + strings.StringDecoder.decode(-1422500438666191L)
                )
            }
        }
    }

}
