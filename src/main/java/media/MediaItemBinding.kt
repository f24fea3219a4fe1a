package media

import com.quadatro.core.system.base.baseAdapter.DiffItem

/** One file of a media list: its name, id and address (the address also identifies the row). */
data class MediaItemBinding(val filename: String, val id: String, val url: String) : DiffItem {
    override val listId: String get() = url
    val path: String get() = url
    val name: String get() = filename
    val description: String get() = filename
}
