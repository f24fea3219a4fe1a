package util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Fixed lists for Java callers (the app's configuration constants). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The items as a read-only list, in their order. */
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return Collections.unmodifiableList(Arrays.asList(items));
    }
}
