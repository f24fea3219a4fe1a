package com.quadatro.core.data.mapper

import java.text.SimpleDateFormat
import java.util.Locale

/** Day, month name and year, as backup titles show the date of a backup. */
val monthDateFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
