/*
 * Navigation directions from the task card screen to the other poll screen, carrying a task, a
 * name and an optional requester. getArguments packs these into a Bundle. It uses putParcelable or
 * putSerializable depending on whether the model class implements Parcelable or Serializable, and
 * throws UnsupportedOperationException if it implements neither. Bundle keys and toString text
 * come from StringDecoder.decode. equals, hashCode and toString compare and print all three
 * properties.
 */
package com.quadatro.orgovik.features.taskcards.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.Requester
import com.quadatro.orgovik.R
import java.io.Serializable
import strings.StringDecoder

public class TaskCardToOtherPollAction(
    public val task: FullTask,
    public val name: String,
    public val requester: Requester?,
) : NavDirections {
    public override fun getActionId(): Int = R.id.action_taskCardFragment_to_otherPollFragment

    public override fun getArguments(): Bundle
        {
            val result = Bundle()
            // The check is made on the class, not the instance, so every call takes the same
            // branch for a given FullTask type.
            if (Parcelable::class.java.isAssignableFrom(FullTask::class.java)) {
                result.putParcelable(StringDecoder.decode(-1988980855204815L), this.task as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FullTask::class.java)) {
                result.putSerializable(StringDecoder.decode(-1989002330041295L), this.task as Serializable)
            } else {
                throw UnsupportedOperationException(FullTask::class.java.name + StringDecoder.decode(-1989023804877775L))
            }
            result.putString(StringDecoder.decode(-1989294387817423L), this.name)
            if (Parcelable::class.java.isAssignableFrom(Requester::class.java)) {
                // The nullable casts let a null requester be stored under its key rather than
                // failing the cast.
                result.putParcelable(StringDecoder.decode(-1989320157621199L), this.requester as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Requester::class.java)) {
                result.putSerializable(StringDecoder.decode(-1989363107294159L), this.requester as Serializable?)
            } else {
                throw UnsupportedOperationException(Requester::class.java.name + StringDecoder.decode(-1989406056967119L))
            }
            return result
        }

    public override fun equals(other: `Any`?): Boolean {
        if (this === other) return true
        // Classes are compared exactly, so a subclass instance with equal fields is not equal.
        if (other == null || other::class != this::class) return false
        other as TaskCardToOtherPollAction

        if (this.task != other.task) return false
        if (this.name != other.name) return false
        if (this.requester != other.requester) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = task.hashCode()
        result = 31 * result + name.hashCode()
        // A null requester adds 0, consistent with equals treating two null requesters as equal.
        result = 31 * result + (requester?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String = buildString {
        append(StringDecoder.decode(-1989723884547023L))
        append(task)
        append(StringDecoder.decode(-1989930042977231L))
        append(name)
        append(StringDecoder.decode(-1989968697682895L))
        append(requester)
        append(')')
    }
}
