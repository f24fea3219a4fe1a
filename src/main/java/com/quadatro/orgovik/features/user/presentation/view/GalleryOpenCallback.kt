/*
 * Starts an implicit Intent that grants read permission on the returned URI. The result comes back
 * to the user card under request code 987.
 */
package com.quadatro.orgovik.features.user.presentation.view

import android.content.Intent
import strings.StringDecoder

class GalleryOpenCallback(private val userCard: UserCardFragment) : () -> Unit {
    override fun invoke() {
        userCard
            .startActivityForResult(
                Intent().apply {
                    type = StringDecoder.decode(-1567635973532623L)
                    action = StringDecoder.decode(-1567670333270991L)
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                },
                987
            )
    }
}
