package kotlin.collections;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;

/**
 * Map building for Java callers (the app's own short-named helper; no library holds it): a read-only
 * map of the pairs, in their order, as Kotlin's mapOf. Written in Java because Kotlin sources may not
 * declare the kotlin package.
 */
public final class d0_2 {

    private d0_2() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> s1(Pair<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return Collections.unmodifiableMap(map);
    }
}
