package com.quadatro.core.data.mapper

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date and time in ISO 8601 form, as the ware confirmation shows when a transaction was completed.
 * Like the other shared formats, one instance must not be used on several threads at once.
 */
val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
