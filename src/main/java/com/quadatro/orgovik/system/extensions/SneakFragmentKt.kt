package com.quadatro.orgovik.system.extensions

import androidx.fragment.app.Fragment

/**
 * The fragment's own form of showSneakOnFragment, as the screens call it
 * (`fragment.showSneakOnFragment(title, subtitle, duration, type)`): a short message over the
 * fragment's activity. Some screens name the parts [txt], [description] and [sneakType]; those,
 * when given, stand for the title, the subtitle and the type. The geo card passes the duration as
 * [iconRes].
 */
fun Fragment.showSneakOnFragment(
    title: String = strings.StringDecoder.decode(-2035619905072079L),
    subtitle: String = strings.StringDecoder.decode(-2035624200039375L),
    duration: Int = 1000,
    type: SneakType = SneakType.SUCCESS,
    txt: String? = null,
    description: String? = null,
    sneakType: SneakType? = null,
    iconRes: Int? = null
) = showSneakOnFragment(this, txt ?: title, description ?: subtitle, false, iconRes ?: duration, sneakType ?: type)
