// Stand-in for androidx.room:room-rxjava2 (not served at 2.1-2.7): the error of a single-row query that found no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
