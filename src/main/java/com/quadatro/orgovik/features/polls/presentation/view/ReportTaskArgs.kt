/*
 * Rebuilds ReportTaskArgs from a navigation Bundle, reading reportTable first and task second.
 * Each argument needs its key to be present and its value to be non-null, or
 * IllegalArgumentException is thrown. Each type must also be Parcelable or Serializable, or
 * UnsupportedOperationException is thrown. An instance is returned only when both arguments pass.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quadatro.core.data.model.FullTask
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import java.io.Serializable

data class ReportTaskArgs(
        val reportTable: ReportTableDto,
        val task: FullTask
): NavArgs
{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportTaskArgs {
            // The class loader is set first so the Bundle can load the ReportTableDto and FullTask
            // classes when it unpacks their values.
            bundle.setClassLoader(ReportTaskArgs::class.java.getClassLoader())
            if (!bundle.containsKey(strings.StringDecoder.decode(-1530759384329167L))) {
                throw IllegalArgumentException(strings.StringDecoder.decode(-1531412219358159L))
            }
            if (Parcelable::class.java.isAssignableFrom(ReportTableDto::class.java) || Serializable::class.java.isAssignableFrom(
                    ReportTableDto::class.java
                )
            ) {
                // bundle.get with a cast accepts a value stored either as Parcelable or as
                // Serializable. The elvis throw turns a stored null into IllegalArgumentException,
                // so the later !! cannot fail.
                val reportTable: ReportTableDto? = bundle.get(strings.StringDecoder.decode(-1530798039034831L)) as ReportTableDto?
                    ?: throw IllegalArgumentException(strings.StringDecoder.decode(-1531107276680143L))
                // The task key is checked only after reportTable has been read, so a Bundle
                // missing both keys reports the reportTable error.
                return if (!bundle.containsKey(strings.StringDecoder.decode(-1531764406676431L))) {
                    throw IllegalArgumentException(strings.StringDecoder.decode(-1532365702097871L))
                } else {
                    if (Parcelable::class.java.isAssignableFrom(FullTask::class.java)
                        || Serializable::class.java.isAssignableFrom(FullTask::class.java)
                    ) {
                        val task: FullTask? = bundle.get(strings.StringDecoder.decode(-1531785881512911L)) as FullTask?
                            ?: throw IllegalArgumentException(strings.StringDecoder.decode(-1532077939289039L))
                        ReportTaskArgs(reportTable!!, task!!)
                    } else {
                        throw UnsupportedOperationException(
                            FullTask::class.java.getName() + strings.StringDecoder.decode(-1531807356349391L)
                        )
                    }
                }
            } else {
                throw UnsupportedOperationException(
                    ReportTableDto::class.java.getName() + strings.StringDecoder.decode(-1530836693740495L)
                )
            }
        }
    }

}
