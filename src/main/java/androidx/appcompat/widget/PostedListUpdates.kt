package androidx.appcompat.widget

import app.store.adapters.CardStoreAdapter
import com.quadatro.core.system.base.baseAdapter.BaseSimpleAdapter

/** The list updates PostedReceiverAction posts to the feature adapters, by the names it calls them. */
fun <T> BaseSimpleAdapter<T>.setItems(list: List<T>) {
    items = list
}

/** The store card list's placeholder cards (the same fixed items as populateItems). */
fun CardStoreAdapter.showPlaceholders() = populateItems()
