package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;

/** Hands every binding on to another program (a paging query's arguments copied into the Room query). */
public class v_2 implements SupportSQLiteProgram {

    private final SupportSQLiteProgram delegate;

    public v_2(SupportSQLiteProgram delegate) {
        this.delegate = delegate;
    }

    @Override
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        delegate.clearBindings();
    }

    @Override
    public void close() {
        // The delegate belongs to its owner, which closes it.
    }
}
