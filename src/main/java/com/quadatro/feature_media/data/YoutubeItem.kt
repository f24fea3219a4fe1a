/*
 * Describes one YouTube entry with a thumbnail, identified in lists by url.
 */
package com.quadatro.feature_media.data

data class YoutubeItem(
    val title: String,
    val desc: String,
    val titleInTop: Boolean,
    val url: String,
    val thumbnailUrl: String
) : MediaItem {
    /**
     * Two entries with the same url get the same listId.
     */
    override val listId: String
        get() = url

}
