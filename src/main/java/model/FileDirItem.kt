/*
 * Describes a file or folder by path and works out its timestamp, item count and total size. When
 * context.p(path) is true, these go through the document-tree helpers; otherwise they use
 * java.io.File. Items order with folders first, then by a lowercased sort key.
 */
package model

import android.content.Context
import com.facebook.appevents.ml.e
import com.simplemobiletools.commons.extensions.b
import com.simplemobiletools.commons.extensions.d
import com.simplemobiletools.commons.extensions.h
import com.simplemobiletools.commons.extensions.p
import docs.DocumentQueries
import docs.TreeDocument
import java.io.File
import java.util.Locale

open class FileDirItem(
    val path: String,
    val name: String = "",
    var isDirectory: Boolean = false,
    var childCount: Int = 0,
    var size: Long = 0,
    var modified: Long = 0
) : Comparable<FileDirItem> {
    /**
     * Folders always come before files. Two folders compare by name, and two files compare by
     * extension, both in the default locale.
     */
    override fun compareTo(other: FileDirItem): Int = when {
        isDirectory && !other.isDirectory -> -1
        !isDirectory && other.isDirectory -> 1
        else -> sortKey.lowercase(Locale.getDefault()).compareTo(other.sortKey.lowercase(Locale.getDefault()))
    }

    /**
     * For a file this is the text after the last dot, or empty when there is no dot. For example,
     * "a/b.TXT" gives "TXT".
     */
    val sortKey: String
        get() = if (isDirectory)
            name
        else
            path.substringAfterLast('.', "")

    /**
     * Falls back to 0 when the tree lookup gives null.
     */
    fun getLastModified(context: Context): Long = if (context.p(path)) {
        (context.d(path) as TreeDocument?)?.let { DocumentQueries.queryLong(it.context, it.uri, "last_modified", 0L) } ?: 0L
    } else {
        File(path).lastModified()
    }

    fun countItems(context: Context, countHiddenItems: Boolean): Int = if (context.p(path)) {
        // Gives 0 when no document is found, and 1 for a non-folder.
        context.b(path)?.run {
            if (isFolder())
                e.S(this, countHiddenItems)
            else
                1
        } ?: 0
    } else {
        val file = File(path)
        // A plain file counts as 1, and a folder counts its contents.
        if (file.isDirectory) file.b(countHiddenItems) else 1
    }

    fun getTotalSize(context: Context, countHiddenItems: Boolean): Long = if (context.p(path)) {
        // Gives 0 when no document is found for the path.
        context.b(path)?.let { e.W(it, countHiddenItems) } ?: 0
    } else {
        File(path).h(countHiddenItems)
    }

    /**
     * Labels childCount as "children" in the output.
     */
    override fun toString(): String = buildString {
        append("FileDirItem(path=")
        append(path)
        append(", name=")
        append(name)
        append(", isDirectory=")
        append(isDirectory)
        append(", children=")
        append(childCount)
        append(", size=")
        append(size)
        append(", modified=")
        append(modified)
        append(')')
    }
}
