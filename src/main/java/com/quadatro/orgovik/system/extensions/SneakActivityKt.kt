package com.quadatro.orgovik.system.extensions

import android.app.Activity

/**
 * The activity's own form of showSneakOnActivity, as the poll widgets call it
 * (`activity.showSneakOnActivity(title, type = ...)`, `activity.showSneakOnActivity(message = ...,
 * sneakType = ...)`): [message], when given, stands for the subtitle and [sneakType] for the type.
 */
fun Activity.showSneakOnActivity(
    title: String = strings.StringDecoder.decode(-2035761638992847L),
    subtitle: String = strings.StringDecoder.decode(-2035765933960143L),
    duration: Int = 1000,
    type: SneakType = SneakType.SUCCESS,
    message: String? = null,
    sneakType: SneakType? = null
) = showSneakOnActivity(this, title, message ?: subtitle, false, duration, sneakType ?: type)
