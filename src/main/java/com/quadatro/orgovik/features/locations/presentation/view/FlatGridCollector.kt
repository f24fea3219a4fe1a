/*
 * Collects flat lists from the flow, with upstream work moved to IO, then sorts each list and
 * submits it to the adapter's differ. After the differ commits a list, the grid in the dialog is
 * scrolled by savedOffset to restore a position. A null savedOffset skips the scroll. Flats that
 * have an equal sort key keep their relative order, because sortedWith is stable.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.flowOn
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.system.base.baseAdapter.SectionedDiffAdapter
import com.quadatro.core.system.extensions.collectAndTrace
import com.quadatro.orgovik.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Dispatchers
import strings.StringDecoder

suspend fun collectFlatGrid(
    data: Flow<List<FlatUI>>,
    adapter: SectionedDiffAdapter,
    savedOffset: Int?,
    dialog: BottomSheetDialog
) {
    // flowOn changes only the upstream context, so the sorting and submitList run in the
    // collector's coroutine context.
    data.flowOn(Dispatchers.IO).collectAndTrace {
        // Flats are ordered by the numeric prefix of their number
        adapter.differ.submitList(it.sortedWith { a, b ->
            val aNum = a.number?.takeWhile { it.isDigit() }
            // takeWhile keeps only the leading digits, so "12a" gives "12", "A1" gives an empty
            // string, and a null number stays null.
            val bNum = b.number?.takeWhile { it.isDigit() }

            when {
                // When both prefixes differ from the decoded constant they are compared as
                // integers; a null prefix on either side counts as 0.
                aNum != StringDecoder.decode(-1790793884298191L) && bNum != StringDecoder.decode(-1790798179265487L) ->
                    (aNum?.toInt() ?: 0).compareTo(bNum?.toInt() ?: 0)

                // A flat whose prefix differs from the constant sorts before a flat whose prefix
                // equals it.
                aNum != StringDecoder.decode(-1790802474232783L) && bNum == StringDecoder.decode(-1790806769200079L) -> -1

                // This is the mirror of the case above, so flats with a prefix equal to the
                // constant move to the end.
                aNum == StringDecoder.decode(-1790811064167375L) && bNum != StringDecoder.decode(-1790815359134671L) -> 1

                else -> 0
            }
        }) { savedOffset?.let { dialog.findViewById<RecyclerView>(R.id.rvFlatGrid)?.scrollBy(0, it) } }
    }
}
