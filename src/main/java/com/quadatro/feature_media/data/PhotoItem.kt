/*
 * Describes one photo for media lists, identified by its url.
 */
package com.quadatro.feature_media.data

data class PhotoItem(
    val title: String,
    val desc: String,
    val titleInTop: Boolean,
    val url: String
) : MediaItem {
    override val listId: String
        get() = url

}
