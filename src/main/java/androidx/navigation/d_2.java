package androidx.navigation;

/** A destination's arguments (Navigation's NavArgs under its short name). */
public interface d_2 extends NavArgs {
}
