package com.quadatro.orgovik.features.votercard.data

import com.quadatro.core.system.base.baseAdapter.DiffItem
import com.quadatro.orgovik.R

/**
 * A voter's (or user's) account in one social network: the network and the account's value (link
 * or id), null while none is set. One row per network in the card's list of accounts.
 */
data class SocialAccount(
    val type: Type,
    var value: String?
) : DiffItem {

    /** The network, as the voter card's dialogs call it. */
    val network: Type get() = type

    /** The account's login: its value. */
    var login: String?
        get() = value
        set(login) { value = login }

    override val listId: String get() = type.name

    /** The networks an account can be given for, each with its name and icon. */
    enum class Type(val text: String, val icon: Int) {
        FACEBOOK("Facebook", R.drawable.ic_social_facebook),
        TWITTER("Twitter", R.drawable.ic_social_twitter),
        VK("VK", R.drawable.fm_ic_vk),
        ODNOKLASSNIKI("Odnoklassniki", R.drawable.ic_social_odnoklassniki),
        INSTAGRAM("Instagram", R.drawable.fm_ic_instagram)
    }
}
