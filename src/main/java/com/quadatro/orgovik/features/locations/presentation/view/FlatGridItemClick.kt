/*
 * Handles a tap on a flat cell. It builds a ReportTableDto from the flat plus the house and street
 * that earlier address resolution stored in the shared Refs. It publishes that DTO to
 * LocationsFragment.reportData, passes the flat and the grid's current scroll offset to onCLick,
 * and then closes the dialog.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.Location
import com.quadatro.orgovik.R
import com.quadatro.orgovik.features.main.domain.ReportTableDto
import kotlin.jvm.internal.Ref
import strings.StringDecoder

class FlatGridItemClick(
    private val house: Ref.ObjectRef<Location>,
    private val street: Ref.ObjectRef<Location>,
    private val onCLick: (flatUI: FlatUI, scrollOffset: Int) -> Unit,
    private val dialog: BottomSheetDialog
) : (FlatUI) -> Unit {
    override fun invoke(flatUI: FlatUI) {
        // If house or street has not been resolved, the handler returns here and nothing is
        // published, called back or dismissed.
        val dto = ReportTableDto(
            flatUI.id,
            flatUI.number,
            house.element?.id ?: return,
            house.element?.let { it.title ?: StringDecoder.decode(-1805847744670671L) }
                ?: StringDecoder.decode(-1805843449703375L),
            street.element?.title ?: return,
            null
        )
        LocationsFragment.reportData.value = dto
        // The scroll offset is read before dialog.dismiss(), while the grid is still in the
        // dialog.
        onCLick.invoke(
            flatUI,
            dialog.findViewById<RecyclerView>(R.id.rvFlatGrid)!!.computeVerticalScrollOffset()
        )
        dialog.dismiss()
    }
}
