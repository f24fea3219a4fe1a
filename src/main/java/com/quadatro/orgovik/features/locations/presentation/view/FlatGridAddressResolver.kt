/*
 * Finds the house with id houseId in the flattened location tree and collects that house's
 * ancestors. From them it builds a "city, street, house" string and puts it in the dialog's title
 * on the main thread. The house and street it finds are stored in the shared Ref holders, so a
 * later click handler can read them. Any address part that is missing falls back to a decoded
 * constant.
 */
package com.quadatro.orgovik.features.locations.presentation.view

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.orgovik.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.StringDecoder

suspend fun resolveFlatGridAddress(
    tree: LocationsTreeObj,
    house: Ref.ObjectRef<Location>,
    houseId: Long,
    street: Ref.ObjectRef<Location>,
    dialog: BottomSheetDialog
) {
    val locations = ArrayList<Location>()
    tree.traverse(null, locations)
    val address = arrayListOf<Location>()
    // If no location matches houseId, house.element keeps its earlier value and address stays
    // empty, so every part below uses its fallback.
    locations.find { it.id == houseId }?.let { house.element = it; it.traverseParents(locations, address) }
    val municipality = address.find { it.type == Location.Type.MUNICIPALITY }?.title
        ?: StringDecoder.decode(-1802549209787343L)
    val city = address.find { it.type == Location.Type.TOWN }?.title ?: StringDecoder.decode(-1802553504754639L)
    // street.element is overwritten only when a STREET ancestor exists; otherwise it keeps
    // whatever it held before.
    val location = address.find { it.type == Location.Type.STREET }?.also { street.element = it }
    val streetName = location?.title ?: StringDecoder.decode(-1802557799721935L)
    val houseName = house.element?.title ?: StringDecoder.decode(-1802562094689231L)
    val region = address.find { it.type == Location.Type.REGION }?.title ?: StringDecoder.decode(-1802566389656527L)
    val addressString = listOf(city, streetName, houseName).joinToString(StringDecoder.decode(-1802570684623823L)) { it }
    // The view is only touched inside Main, so the caller may run this function on a background
    // dispatcher.
    withContext(Dispatchers.Main) {
        dialog.findViewById<TextView>(R.id.tvTitle)!!.text = addressString
    }
}
