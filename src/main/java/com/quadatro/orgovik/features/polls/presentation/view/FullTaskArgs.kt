/*
 * Reads the task navigation argument back out of a Bundle. fromBundle needs the key to be present,
 * FullTask to be Parcelable or Serializable, and the stored value to be non-null. It throws
 * IllegalArgumentException for a missing key or null value and UnsupportedOperationException for
 * an unsupported type.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quadatro.core.data.model.FullTask
import java.io.Serializable

data class FullTaskArgs(
        val task: FullTask
): NavArgs
{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FullTaskArgs {
            // The class loader is set before any read so that the Bundle can load the FullTask
            // class when it unpacks the stored value.
            bundle.setClassLoader(FullTaskArgs::class.java.getClassLoader())
            if (!bundle.containsKey(strings.StringDecoder.decode(-1414580518972367L))) {
                throw IllegalArgumentException(strings.StringDecoder.decode(-1415181814393807L))
            }
            if (Parcelable::class.java.isAssignableFrom(FullTask::class.java) || Serializable::class.java.isAssignableFrom(
                    FullTask::class.java
                )
            ) {
                val task: FullTask? = bundle.get(strings.StringDecoder.decode(-1414601993808847L)) as FullTask?
                    ?: throw IllegalArgumentException(strings.StringDecoder.decode(-1414894051584975L))
                return FullTaskArgs(task!!)
            } else {
                throw UnsupportedOperationException(
                    FullTask::class.java.getName() + strings.StringDecoder.decode(-1414623468645327L)
                )
            }
        }
    }

}
