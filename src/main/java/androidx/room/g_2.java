package androidx.room;

/** An insertion adapter of the generated DAOs under its short name (Room's EntityInsertionAdapter). */
public abstract class g_2<T> extends EntityInsertionAdapter<T> {
    public g_2(RoomDatabase database) {
        super(database);
    }
}
