package r;

import androidx.collection.ArrayMap;

/** The keyed map of the generated DAOs' relation lookups under its short name (androidx ArrayMap). */
public class a_2<K, V> extends ArrayMap<K, V> {
}
