/*
 * Builds the sheet's address title for a flat: the locations tree is flattened, the house is found
 * by id, and its parent chain is collected. Town, street and house titles come from that chain,
 * with decoded defaults for missing levels, and are joined with the flat number when one is
 * present. The found house and street are stored in the two Ref holders, and the title is set on
 * the main thread.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quadatro.core.data.model.FlatUI
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showResultGridAddress(
    tree: LocationsTreeObj,
    house: Ref.ObjectRef<Location>,
    initialFlatUI: FlatUI,
    houseId: Long,
    street: Ref.ObjectRef<Location>,
    dialog: BottomSheetDialog
) {
    val flatList = mutableListOf<Location>()
    tree.traverse(null, flatList)
    val flatChain = mutableListOf<Location>()
    // If houseId is not found, house keeps its old value and the chain stays empty, so town and
    // street use their defaults.
    flatList.find { it.id == houseId }?.let { startNode ->
        house.element = startNode
        startNode.traverseParents(flatList, flatChain)
    }
    val regionTitle =
        flatChain.find { it.type == Location.Type.MUNICIPALITY }?.title ?: strings.StringDecoder.decode(-1792421676903375L)
    val cityTitle = flatChain.find { it.type == Location.Type.TOWN }?.title ?: strings.StringDecoder.decode(-1792425971870671L)
    val streetTitle =
        flatChain.find { it.type == Location.Type.STREET }?.also { street.element = it }?.title
            ?: strings.StringDecoder.decode(-1792430266837967L)
    val houseTitle = house.element?.title ?: strings.StringDecoder.decode(-1792434561805263L)
    val apt = flatChain.find { it.type == Location.Type.REGION }?.title ?: strings.StringDecoder.decode(-1792438856772559L)
    val addressString =
        listOfNotNull(
            cityTitle,
            streetTitle,
            houseTitle,
            initialFlatUI.number?.let { strings.StringDecoder.decode(-1792443151739855L) + it })
            .joinToString(separator = strings.StringDecoder.decode(-1792464626576335L), transform = AddressStringTransform)
    withContext(Dispatchers.Main) { setAddressTitle(dialog, addressString) }
}
