package query

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * A ready SQL statement for a Room @RawQuery DAO method.
 */
class RawQuery(statement: String) : SupportSQLiteQuery by SimpleSQLiteQuery(statement)
