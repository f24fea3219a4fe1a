package r;

import androidx.collection.LongSparseArray;

/**
 * The long-keyed map of the generated DAOs' relation lookups under its short name (androidx
 * LongSparseArray), with the calls they make by short names.
 */
public class d_2<E> extends LongSparseArray<E> {

    public d_2(int initialCapacity) {
        super(initialCapacity);
    }

    /** isEmpty */
    public boolean k() {
        return isEmpty();
    }

    /** size */
    public int p() {
        return size();
    }

    /** keyAt */
    public long l(int index) {
        return keyAt(index);
    }

    /** put */
    public void m(long key, E value) {
        put(key, value);
    }

    /** putAll */
    public void n(LongSparseArray<? extends E> other) {
        putAll(other);
    }

    /** containsKey */
    public boolean c(long key) {
        return containsKey(key);
    }

    /** get */
    public E h(long key) {
        return get(key);
    }
}
