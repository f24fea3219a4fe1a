package messenger

import com.quadatro.core.system.base.baseAdapter.DiffItem

/** A messenger the voter can be reached in, shown by name as one checkbox of the voter card. */
data class MessengerAccount(val name: String) : DiffItem {
    override val listId: String get() = name
}
