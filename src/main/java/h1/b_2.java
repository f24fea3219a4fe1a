package h1;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

/** Cursor column lookups of the generated DAOs, by the short name they call: Room's CursorUtil. */
public class b_2 {
    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int b(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
