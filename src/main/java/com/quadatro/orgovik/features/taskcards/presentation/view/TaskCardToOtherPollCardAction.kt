package com.quadatro.orgovik.features.taskcards.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.Requester
import com.quadatro.orgovik.R
import strings.StringDecoder
import java.io.Serializable

/**
 * Navigation to the other poll card. task and label are always written, and a null requester is
 * stored as null.
 */
data class TaskCardToOtherPollCardAction(
    val task: FullTask,
    val label: String,
    val requester: Requester?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_taskCardFragment_to_otherPollCardFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not the instance. Parcelable wins over
        // Serializable, and a type that is neither throws when the arguments are built.
        if (Parcelable::class.java.isAssignableFrom(FullTask::class.java)) {
            result.putParcelable(StringDecoder.decode(-1997570789796815L), this.task as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FullTask::class.java)) {
            result.putSerializable(StringDecoder.decode(-1997592264633295L), this.task as Serializable)
        } else {
            throw UnsupportedOperationException(FullTask::class.java.name + StringDecoder.decode(-1997613739469775L))
        }

        result.putString(StringDecoder.decode(-1997884322409423L), this.label)
        if (Parcelable::class.java.isAssignableFrom(Requester::class.java)) {
            result.putParcelable(StringDecoder.decode(-1997910092213199L), this.requester as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Requester::class.java)) {
            result.putSerializable(StringDecoder.decode(-1997953041886159L), this.requester as Serializable?)
        } else {
            throw UnsupportedOperationException(Requester::class.java.name + StringDecoder.decode(-1997995991559119L))
        }

        return result
    }
}
