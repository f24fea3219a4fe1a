package androidx.room;

import java.util.List;

/**
 * A database whose statements are reported to a query callback before they run (the query
 * interceptor under its short name): the posted actions hand {@link #q} each statement's text and
 * bound arguments.
 */
public class p {

    /** Receives one statement: its SQL text and its bound arguments, in order. */
    public interface a_2 {
        void a(String sql, List<Object> bindArgs);
    }

    /** The callback every statement of this database is reported to. */
    public final a_2 q;

    public p(a_2 q) {
        this.q = q;
    }
}
