/*
 * Turns the cursor rows of a limit/offset paged query into RequestCategory objects for the paging
 * library: LimitOffsetDataSource runs the query one window at a time and passes each window's
 * cursor to convertRows. CategoryDaoImpl.pagingByParentAndTitle creates a new instance from its
 * factory each time the paging library asks for one.
 */
package app.data.requests;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.quadatro.core.data.model.RequestCategory;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilteredPageSource extends LimitOffsetDataSource<RequestCategory> {
    /**
     * Passes the database, the bound query, both flags and the table names on to
     * LimitOffsetDataSource, which invalidates this source when any of those tables changes.
     */
    public CategoryFilteredPageSource(@NonNull DataSource.Factory<Integer, RequestCategory> sourceFactory,
            @NonNull RoomDatabase db, @NonNull RoomSQLiteQuery sqLiteQuery, boolean inTransaction,
            boolean initialLoad, @NonNull String... tables) {
        super(db, sqLiteQuery, inTransaction, initialLoad, tables);
    }

    /**
     * Runs once per loaded range; column indexes are resolved by name on every call, and a missing
     * column makes getColumnIndexOrThrow throw. Every row in the window is read, NULL columns
     * become null fields and cursor order is kept, so a 20-row window yields 20 items.
     */
    @Override
    public List<RequestCategory> convertRows(Cursor cursor) {
        final int __cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-847631950998479L));
        final int __cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-847644835900367L));
        final int __cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-847683490606031L));
        final int __cursorIndexOfClazz = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(-847709260409807L));
        final List<RequestCategory> __result = new ArrayList<RequestCategory>(cursor.getCount());
        while(cursor.moveToNext()) {
            final RequestCategory _item;
            final java.lang.String _tmpId;
            if (cursor.isNull(__cursorIndexOfId)) {
                _tmpId = null;
            } else {
                _tmpId = cursor.getString(__cursorIndexOfId);
            }
            final java.lang.String _tmpParentId;
            if (cursor.isNull(__cursorIndexOfParentId)) {
                _tmpParentId = null;
            } else {
                _tmpParentId = cursor.getString(__cursorIndexOfParentId);
            }
            final java.lang.String _tmpTitle;
            if (cursor.isNull(__cursorIndexOfTitle)) {
                _tmpTitle = null;
            } else {
                _tmpTitle = cursor.getString(__cursorIndexOfTitle);
            }
            final java.lang.String _tmpClazz;
            if (cursor.isNull(__cursorIndexOfClazz)) {
                _tmpClazz = null;
            } else {
                _tmpClazz = cursor.getString(__cursorIndexOfClazz);
            }
            _item = new RequestCategory(_tmpId,_tmpParentId,_tmpTitle,_tmpClazz);
            __result.add(_item);
        }
        return __result;
    }
}
