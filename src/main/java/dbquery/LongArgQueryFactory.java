package dbquery;

import androidx.room.RoomSQLiteQuery;

/** A Room query with one long bound (queries.BoundQueryFactory). */
public final class LongArgQueryFactory {

    private LongArgQueryFactory() {
    }

    public static RoomSQLiteQuery acquire(long markerId, long sqlId, int argCount, int index, long value) {
        return queries.BoundQueryFactory.acquireBound(markerId, sqlId, argCount, index, value);
    }
}
