/*
 * Hides the search icon at the start of a search row's field while it has focus, and restores it
 * on blur only if the field is still empty.
 */
package com.quadatro.orgovik.features.locations.presentation.view.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quadatro.orgovik.R

/**
 * The holder must be a SearchViewHolder, or the cast throws ClassCastException on the first focus
 * change.
 */
class AddressFocusChangeListener(val holder: RecyclerView.ViewHolder, val adapter: AddressListAdapter) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, isSelected: Boolean) {
        when {
            isSelected -> {
                (holder as AddressListAdapter.SearchViewHolder)
                        .inputLayout.setStartIconDrawable(null)
            }
            else -> {
                if (!isSelected && (holder as AddressListAdapter.SearchViewHolder)
                                .searchText.text.isEmpty()) {
                    // If the fragment has no context, the icon is set to null.
                    holder.inputLayout.setStartIconDrawable(
                            adapter.fragment.context?.getDrawable(R.drawable.ic_search))
                }
            }
        }
    }
}
