/*
 * Holds one media list with its id, its items and a shuffle flag, with listId used for diffing.
 * toString builds a text form from decoded labels, the id, the item list and the flag, and closes
 * it with ')'.
 */
package app.media

import app.helpers.AppUtils
import app.helpers.ViewHelpers
import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.feature_media.data.MediaItem
import strings.StringDecoder

data class MediaListRequest(
    override val listId: String,
    val items: List<MediaItem>,
    val shuffled: Boolean
) : DiffItem {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(-131046722431951L))
        ViewHelpers.appendStringText(builder, listId, -131141211712463L)
        ViewHelpers.appendListText(builder, items, -131201341254607L)
        return AppUtils.appendFlagAndBuild(builder, shuffled, ')')
    }
}
