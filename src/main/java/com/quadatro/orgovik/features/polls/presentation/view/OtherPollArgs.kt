/*
 * Navigation arguments for the other poll screen: a FullTask, a subject name and an optional
 * Requester, also exposed through the read-only aliases task and voterName. fromBundle rebuilds
 * them in a fixed order: fullTask, then name, then requester. It throws IllegalArgumentException
 * at the first required entry that is missing.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.Requester
import strings.StringDecoder
import java.io.Serializable

public data class OtherPollArgs(
    public val fullTask: FullTask,
    public val name: String,
    public val requester: Requester?,
) : NavArgs {
    /** The task and the subject's name under the names the other poll screen reads. */
    public val task: FullTask get() = fullTask
    public val voterName: String get() = name

    public override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-1419326457834447L))
        builder.append(fullTask)
        builder.append(StringDecoder.decode(-1419446716918735L))
        builder.append(name)
        builder.append(StringDecoder.decode(-1419485371624399L))
        return builder.append(requester).append(')').toString()
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): OtherPollArgs {
            // The class loader is set before any get so that FullTask and Requester, both app
            // classes, can be unmarshalled.
            bundle.setClassLoader(OtherPollArgs::class.java.classLoader)
            val __fullTask : FullTask?
            if (bundle.containsKey(StringDecoder.decode(-1412175337286607L))) {
                // This check is on FullTask's class, so it gives the same answer on every call; if
                // FullTask implements neither interface, UnsupportedOperationException is thrown
                // before anything is read.
                if (Parcelable::class.java.isAssignableFrom(FullTask::class.java) ||
                            Serializable::class.java.isAssignableFrom(FullTask::class.java)) {
                    __fullTask = bundle.get(StringDecoder.decode(-1412196812123087L)) as FullTask?
                } else {
                    throw UnsupportedOperationException(FullTask::class.java.name +
                            StringDecoder.decode(-1412218286959567L))
                }
                // fullTask must be both present and non-null; an entry stored as null fails here.
                if (__fullTask == null) {
                    throw IllegalArgumentException(StringDecoder.decode(-1412488869899215L))
                }
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1412776632708047L))
            }
            val __name : String?
            if (bundle.containsKey(StringDecoder.decode(-1413111640157135L))) {
                // Bundle.getString returns null both for a stored null and for a value that is not
                // a String, so the next check rejects either case as a missing name.
                __name = bundle.getString(StringDecoder.decode(-1413137409960911L))
                if (__name == null) {
                    throw IllegalArgumentException(StringDecoder.decode(-1413163179764687L))
                }
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1413455237540815L))
            }
            // requester may be null in value and a stored null is accepted, but its key must still
            // be in the Bundle or the else branch throws.
            val __requester : Requester?
            if (bundle.containsKey(StringDecoder.decode(-1413794539957199L))) {
                if (Parcelable::class.java.isAssignableFrom(Requester::class.java) ||
                            Serializable::class.java.isAssignableFrom(Requester::class.java)) {
                    __requester = bundle.get(StringDecoder.decode(-1413837489630159L)) as Requester?
                } else {
                    throw UnsupportedOperationException(Requester::class.java.name +
                            StringDecoder.decode(-1413880439303119L))
                }
            } else {
                throw IllegalArgumentException(StringDecoder.decode(-1414151022242767L))
            }
            return OtherPollArgs(__fullTask, __name, __requester)
        }
    }
}
