package maps;

/** The keyed map of the voter DAO's relation lookups (androidx ArrayMap, as r.a_2). */
public class ArrayBackedMap<K, V> extends r.a_2<K, V> {
}
