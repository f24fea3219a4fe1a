package queries;

import androidx.room.RoomSQLiteQuery;

/** A Room query with one long bound (QueryHelper's SQL from two text ids). */
public final class BoundQueryFactory extends QueryHelper {

    public static RoomSQLiteQuery acquireBound(long markerId, long sqlId, int argCount, int index, long value) {
        return roomQuery(markerId, sqlId, argCount, index, value);
    }
}
