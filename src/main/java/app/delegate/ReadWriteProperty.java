package app.delegate;

import kotlin.reflect.KProperty;

/**
 * Delegate that reads and writes a property value.
 *
 * @param <T> the type of the receiver from which this delegate can get the value.
 * @param <V> the type of property value.
 */
public interface ReadWriteProperty<T, V> {
    /**
     * Returns the value of the property for the given object.
     *
     * @param thisRef the object for which the value is requested.
     * @param property the metadata for the property.
     * @return the property value.
     */
    V getValue(T thisRef, KProperty<?> property);

    /**
     * Sets the value of the property for the given object.
     *
     * @param thisRef the object for which the value is set.
     * @param property the metadata for the property.
     * @param value the value to set.
     */
    void setValue(T thisRef, KProperty<?> property, V value);
}
