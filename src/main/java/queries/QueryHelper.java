package queries;

import androidx.room.RoomSQLiteQuery;
import strings.StringDecoder;

/**
 * Pooled queries of the generated DAOs. Each takes two text ids: the first is decoded and dropped
 * (as the DAOs' own "decode, then take the SQL" lines do), the second is the SQL; then the argument
 * count and, for the bound forms, one long argument and its index.
 */
public class QueryHelper {

    protected QueryHelper() {
    }

    /** The SQL of the pair of text ids. */
    protected static String sql(long markerId, long sqlId) {
        StringDecoder.decode(markerId);
        return StringDecoder.decode(sqlId);
    }

    /** A Room query with the SQL and a long bound at index. */
    protected static RoomSQLiteQuery roomQuery(long markerId, long sqlId, int argCount, int index, long value) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql(markerId, sqlId), argCount);
        query.bindLong(index, value);
        return query;
    }

    public static RoomSQLiteQuery acquire(long markerId, long sqlId, int argCount) {
        return RoomSQLiteQuery.acquire(sql(markerId, sqlId), argCount);
    }

    public static RoomSQLiteQuery acquire(long markerId, long sqlId, int argCount, int index, long value) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql(markerId, sqlId), argCount);
        query.bindLong(index, value);
        return query;
    }

    public static RoomSQLiteQuery createQuery(long markerId, long sqlId, int argCount) {
        return acquire(markerId, sqlId, argCount);
    }

    public static RoomSQLiteQuery createQueryWithValues(long markerId, long sqlId, int argCount, int index, long value) {
        return acquire(markerId, sqlId, argCount, index, value);
    }
}
