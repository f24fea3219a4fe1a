/*
 * A RecyclerView adapter base in which every row inflates the single layout that getLayoutId
 * returns. Assigning items goes through ItemsObservableProperty, which passes the old and new
 * lists to autoNotify.
 */
package com.quadatro.core.system.base.baseAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * itemsEqualityCheck defaults to plain ==. It is handed to ItemsObservableProperty as the per-item
 * comparison.
 */
abstract class BaseSimpleAdapter<T>(itemsEqualityCheck: (T?, T?) -> Boolean = { l, r -> l == r }) : RecyclerView.Adapter<BaseSimpleAdapter.ViewHolder>() {

    var items: List<T> by ItemsObservableProperty(emptyList(), this, itemsEqualityCheck)

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return items.size
    }

    // Binds nothing, so each row shows its layout unchanged unless a subclass overrides this.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against parent so its layout params apply, but not attached, because
        // RecyclerView attaches it.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return ViewHolder(view)
    }

    abstract fun getLayoutId(): Int

}
