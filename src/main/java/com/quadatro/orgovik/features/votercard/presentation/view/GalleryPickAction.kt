package com.quadatro.orgovik.features.votercard.presentation.view

import android.content.Intent

internal class GalleryPickAction(
    private val fragment: VoterFragment,
) : () -> Unit {
    // 987 is the request code checked when the picked image comes back
    override fun invoke() = fragment.startActivityForResult(
        Intent().apply {
            type = strings.StringDecoder.decode(-1904288395094991L)
            action = strings.StringDecoder.decode(-1904322754833359L)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }, 987
    )
}
