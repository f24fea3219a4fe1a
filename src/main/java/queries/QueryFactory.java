package queries;

import androidx.room.RoomSQLiteQuery;

/** The voter DAO's queries: a Room query without arguments bound, or a pooled one with a long bound (QueryHelper). */
public final class QueryFactory {

    private QueryFactory() {
    }

    public static RoomSQLiteQuery acquire(long markerId, long sqlId, int argCount) {
        return RoomSQLiteQuery.acquire(QueryHelper.sql(markerId, sqlId), argCount);
    }

    public static RoomSQLiteQuery createQueryWithValues(long markerId, long sqlId, int argCount, int index, long value) {
        return QueryHelper.createQueryWithValues(markerId, sqlId, argCount, index, value);
    }
}
