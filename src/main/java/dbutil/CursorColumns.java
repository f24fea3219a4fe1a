package dbutil;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** The DAOs' optional column lookups (Room's CursorUtil.getColumnIndex: -1 when absent). */
public final class CursorColumns {
    private CursorColumns() {
    }

    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
