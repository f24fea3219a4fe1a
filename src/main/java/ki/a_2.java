package ki;

import kotlin.comparisons.ComparisonsKt;

/** Comparison helper of the list comparators (the app's own short-named class; no library holds it). */
public final class a_2 {

    private a_2() {
    }

    /** Compares two values, nulls first (Kotlin's compareValues). */
    public static <T extends Comparable<?>> int b(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
