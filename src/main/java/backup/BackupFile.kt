package backup

import com.quadatro.core.system.base.baseAdapter.DiffItem

/** One file of a backup archive folder: its path, its name and its size as shown to the user. */
data class BackupFile(
    val path: String,
    val name: String,
    val size: String
) : DiffItem {
    override val listId: String
        get() = path
}
