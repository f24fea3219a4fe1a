/*
 * Navigation arguments that hold the one FullTask the exit poll card needs. fromBundle rebuilds
 * them from a Bundle by reading a single entry and checking that FullTask is a type a Bundle can
 * store. It throws when the entry is absent or null rather than returning an object with no task.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quadatro.core.data.model.FullTask
import strings.StringDecoder
import java.io.Serializable

public data class ExitPollCardFragmentArgs(
    public val task: FullTask,
) : NavArgs {
    public override fun toString(): String {
        return StringDecoder.decode(-1420833991355343L) + task + ")"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ExitPollCardFragmentArgs {
            // The class loader is set before any get so that the Bundle can unmarshal FullTask,
            // which is an app class.
            bundle.setClassLoader(ExitPollCardFragmentArgs::class.java.classLoader)
            val __task : FullTask?
            if (bundle.containsKey(StringDecoder.decode(-1519098548120527L))) {
                if (Parcelable::class.java.isAssignableFrom(FullTask::class.java) ||
                            Serializable::class.java.isAssignableFrom(FullTask::class.java)) {
                    __task = bundle.get(StringDecoder.decode(-1519120022957007L)) as FullTask?
                } else {
                    throw UnsupportedOperationException(FullTask::class.java.name +
                            StringDecoder.decode(-1519141497793487L))
                }
                // The key may be present with a null value; that is rejected too, because task is
                // non-null.
                if (__task == null) {
                    throw IllegalArgumentException(StringDecoder.decode(-1519412080733135L))
                }
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1519699843541967L))
            }
            return ExitPollCardFragmentArgs(__task)
        }
    }
}
