package com.quadatro.core.global.data

import com.quadatro.orgovik.R

/** A social network account the user links in the registration form: its row id, network, title and link. */
data class SocialAccount(
    val id: Long,
    val type: SocialNetworkType,
    val title: String,
    val link: String
) {
    /** The networks an account can be linked from, each with its icon; NEW is the row that adds one. */
    enum class SocialNetworkType(val icon: Int) {
        NEW(R.drawable.ic_add_btn),
        VK(R.drawable.fm_ic_vk),
        INSTAGRAM(R.drawable.fm_ic_instagram)
    }
}
