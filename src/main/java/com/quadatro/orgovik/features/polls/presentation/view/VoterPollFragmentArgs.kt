/*
 * Rebuilds the voter poll's navigation arguments from a Bundle: a required task, a required
 * subject name and a requester that may be null. fromBundle checks each key in turn and stops at
 * the first problem. A missing key or a null task or subject name throws IllegalArgumentException.
 * A type that is neither Parcelable nor Serializable throws UnsupportedOperationException.
 */
package com.quadatro.orgovik.features.polls.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.helpers.AppUtils
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.Requester
import strings.StringDecoder
import java.io.Serializable

data class VoterPollFragmentArgs(
    val task: FullTask,
    val subjectName: String,
    val requester: Requester?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VoterPollFragmentArgs {
            // require throws IllegalArgumentException with the decoded message when hasBundleKey
            // reports false.
            require(
                AppUtils.hasBundleKey(
                    -1424828310940623L,
                    bundle,
                    VoterPollFragmentArgs::class.java,
                    -1424858375711695L
                )
            ) { StringDecoder.decode(-1425459671133135L) }
            val task: FullTask
            // FullTask is a fixed class, so whether this branch is taken depends only on that
            // class implementing Parcelable or Serializable. A null value under the key also
            // throws.
            if (Parcelable::class.java.isAssignableFrom(FullTask::class.java)
                || Serializable::class.java.isAssignableFrom(FullTask::class.java)
            ) task =
                bundle.get(StringDecoder.decode(-1424879850548175L)) as FullTask? ?: throw IllegalArgumentException(
                    StringDecoder.decode(-1425171908324303L)
                ) else throw UnsupportedOperationException(
                FullTask::class.java.name + StringDecoder.decode(-1424901325384655L)
            )
            val subjectName: String?
            require(bundle.containsKey(StringDecoder.decode(-1425794678582223L))) { StringDecoder.decode(
                -1426138275965903L
            ) }
            // getString gives null for a null value, and the require below rejects that.
            subjectName = bundle.getString(StringDecoder.decode(-1425820448385999L))
            require(subjectName != null) { StringDecoder.decode(-1425846218189775L) }
            // The requester key must be present, but its value may be null.
            require(bundle.containsKey(StringDecoder.decode(-1426477578382287L))) { StringDecoder.decode(
                -1426834060667855L
            ) }
            val requester: Requester?
            if (Parcelable::class.java.isAssignableFrom(Requester::class.java)
                || Serializable::class.java.isAssignableFrom(Requester::class.java)
            ) requester = bundle.get(StringDecoder.decode(-1426520528055247L)) as Requester? else throw UnsupportedOperationException(
                Requester::class.java.name + StringDecoder.decode(-1426563477728207L)
            )
            return VoterPollFragmentArgs(task, subjectName, requester)
        }
    }
}
