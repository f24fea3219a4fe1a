package com.quadatro.core.data.mapper

import java.text.SimpleDateFormat

/** The date format under the name the request member rows use for a member's birthday. */
@JvmField val timeFormat: SimpleDateFormat = dateFormat
