package h1;

/** The same column lookups as {@link b_2}, under the name LocationInfoDaoImpl imports. */
public final class CursorUtil extends b_2 {
}
