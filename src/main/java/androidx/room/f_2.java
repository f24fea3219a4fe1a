package androidx.room;

/** A deletion or update adapter of the generated DAOs under its short name (Room's EntityDeletionOrUpdateAdapter). */
public abstract class f_2<T> extends EntityDeletionOrUpdateAdapter<T> {
    public f_2(RoomDatabase database) {
        super(database);
    }
}
