/*
 * Backs BaseSimpleAdapter.items: after each assignment it passes the old and new lists to the
 * adapter's autoNotify.
 */
package com.quadatro.core.system.base.baseAdapter

import com.quadatro.core.system.extensions.autoNotify
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
class ItemsObservableProperty<T>(
    initialValue: List<T>,
    private val adapter: BaseSimpleAdapter<T>,
    private val itemsEqualityCheck: (T?, T?) -> Boolean
) : ObservableProperty<List<T>>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: List<T>, newValue: List<T>) {
        // compareItems gets the adapter's own check, while compare always gets plain equality,
        // cast from Any? to T.
        adapter.autoNotify(
            oldList = oldValue,
            newList = newValue,
            compareItems = itemsEqualityCheck,
            compare = ItemsEqualityCheck as (T?, T?) -> Boolean
        )
    }
}
