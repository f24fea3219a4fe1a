package i1

/** The raw query of the supporter searches: the served SQLite query class. */
typealias a_2 = androidx.sqlite.db.SimpleSQLiteQuery
