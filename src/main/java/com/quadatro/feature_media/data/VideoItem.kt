/*
 * Describes one video with a thumbnail, identified in lists by url.
 */
package com.quadatro.feature_media.data

data class VideoItem(
    val title: String,
    val desc: String,
    val titleInTop: Boolean,
    val url: String,
    val thumbnailUrl: String,
) : MediaItem {
    /**
     * Two videos with the same url get the same listId.
     */
    override val listId: String
        get() = url

}
