package com.quadatro.core.data.mapper

import java.text.SimpleDateFormat
import java.util.Locale

/** Day, month and year as shown beside a member's age. */
val timeFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
