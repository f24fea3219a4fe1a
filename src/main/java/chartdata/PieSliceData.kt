package chartdata

/** One slice of a pie chart and its legend row: its size and its title. */
data class PieSliceData(val value: Float, val title: String)
