package stats

/** Names of a delivery task's columns. */
object MonthData {
    /** The column holding when a flat was delivered to (compared ignoring case). */
    const val COLUMN_NAME: String = "timestamp"
}
