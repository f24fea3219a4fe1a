package roomutil;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Column lookups of the voter DAO (Room's CursorUtil). */
public final class ColumnUtil {
    private ColumnUtil() {
    }

    /** The index of the named column; throws when the result has no such column. */
    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
