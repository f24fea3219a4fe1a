package dbquery;

import androidx.room.RoomSQLiteQuery;

/** A Room query without arguments bound (queries.QueryFactory). */
public final class QueryFactory {

    private QueryFactory() {
    }

    public static RoomSQLiteQuery acquire(long markerId, long sqlId, int argCount) {
        return queries.QueryFactory.acquire(markerId, sqlId, argCount);
    }
}
