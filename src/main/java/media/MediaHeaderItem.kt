package media

import com.quadatro.core.system.base.baseAdapter.DiffItem

/** The button row at the head of a media list: type 0 adds a file, 1 takes a photo. */
data class MediaHeaderItem(val type: Long) : DiffItem {
    override val listId: String get() = type.toString()
}
