/*
 * Feeds a drop-down of addresses. The filter passes each non-empty typed text to search, and
 * publishResults stores what comes back as suggestions. The drop-down's count and rows are read
 * from suggestions, not from the list ArrayAdapter keeps itself.
 */
package adapters

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import com.quadatro.orgovik.features.analitycs.domain.AddressUI

/**
 * Drop-down of the report's location field: each typed text is passed to [search] (off the main
 * thread, by the filter) and the addresses it returns are listed.
 */
class AddressSuggestAdapter(
    context: Context,
    private val search: (CharSequence) -> List<AddressUI>,
) : ArrayAdapter<AddressUI>(context, android.R.layout.simple_dropdown_item_1line) {

    /**
     * Written only in publishResults, and read by getCount and getItem.
     */
    private var suggestions: List<AddressUI> = emptyList()

    override fun getCount(): Int = suggestions.size

    override fun getItem(position: Int): AddressUI? = suggestions.getOrNull(position)

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Null or empty text gives no suggestions, and search is not called.
            val found = if (constraint.isNullOrEmpty()) emptyList() else search(constraint)
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            suggestions = (results?.values as? List<AddressUI>) ?: emptyList()
            // An empty result marks the data invalid instead of reporting a change.
            if (suggestions.isEmpty()) notifyDataSetInvalidated() else notifyDataSetChanged()
        }

        // Picking a row puts its address into the field. A value that is not an AddressUI gives
        // empty text.
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as? AddressUI)?.address ?: ""
    }
}
