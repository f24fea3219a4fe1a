/*
 * Provides RxJava Function objects, each fixed at construction to one branch of apply by an
 * integer kind. Every input is cast to the shape its branch expects. The branches do several jobs:
 * apply changes to a full task, join lists of lists (kinds 1, 2, 5 and 7), build location and geo
 * category trees, turn lists into Flowables, and hand a pair to TreeInterractor. The companion
 * object holds one shared instance per kind.
 */
package com.quadatro.core.data

import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.FullTask
import com.quadatro.core.data.model.FullTaskExt
import com.quadatro.core.data.model.GeoCategory
import com.quadatro.core.data.model.Location
import com.quadatro.core.data.model.TreeObjects.GeoCategoriesTreeObj
import com.quadatro.core.data.model.TreeObjects.LocationsTreeObj
import com.quadatro.orgovik.features.territories.domain.TreeInterractor
import io.reactivex.Flowable
import io.reactivex.functions.Function

class GeoMapper(private val kind: Int) : Function<Any?, Any?> {

	override fun apply(t: Any): Any? {
		return when (kind) {
			0 -> {
				ChangesMapper.applyFullTaskChanges(t as FullTaskExt)
			}
			1 -> {
				(t as List<List<Any?>>).fold(mutableListOf<Any?>()) { acc: MutableList<Any?>, v: List<Any?> ->
					acc.addAll(v)
					return@fold acc
				}
			}
			2 -> {
				(t as List<List<Any?>>).fold(mutableListOf<Any?>()) { acc: MutableList<Any?>, v: List<Any?> ->
					acc.addAll(v)
					return@fold acc
				}
			}
			// Takes the first ROOT location and fills in its children from a mutable copy of the
			// whole list. If there is no ROOT, LocationsTreeObj.default takes its place. The
			// second item of the pair is always the flat input list.
			3 -> {
				val locations = t as List<LocationsTreeObj>
				val root =
						locations.firstOrNull {
							it.type == Location.Type.ROOT
						}
				root?.populateChildren(locations.toMutableList())
				return (root ?: LocationsTreeObj.default) to locations
			}
			// distinctBy keeps only the first category for each id, and the nodes are built after
			// that. A null parent becomes 0L. LEAF nodes are dropped after mapping. For example,
			// ids [1,1,2] where 2 is a LEAF give one node, for id 1.
			4 -> {
				(t as List<GeoCategory>)
						.distinctBy { it.id }
						.map {
							GeoCategoriesTreeObj(it.type, it.id, mutableListOf(), it.title).apply { parent = it.parent ?: 0L }
						}.filter {
							it.type != GeoCategory.Type.LEAF
						}.toMutableList()
			}
			5 -> {
				(t as List<List<Any?>>).fold(mutableListOf<Any?>()) { acc: MutableList<Any?>, v: List<Any?> ->
					acc.addAll(v)
					return@fold acc
				}
			}
			// When introductorySpeech is null, the result is the value from StringDecoder.decode
			// instead.
			6 -> {
				(t as FullTask).introductorySpeech ?: strings.StringDecoder.decode(-1395506569210831L)
			}
			// Gives the same joined list as the fold branches, but built with flatten.
			7 -> {
				(t as List<List<*>>).flatten()
			}
			8 -> {
				Flowable.fromIterable(t as List<*>)
			}
			9 -> {
				Flowable.fromIterable(t as List<*>)
			}
			10 -> {
				Flowable.fromIterable(t as List<*>)
			}
			else -> {
				// Kind 11 (treePairMapper) and any higher kind land here, so the input must be a
				// Pair.
				TreeInterractor.buildTreeRoot(t as Pair<*, *>)
			}
		}
	}

	companion object {
		val fullTaskMapper = GeoMapper(0)
		val locationFlatten = GeoMapper(1)
		val flattenLists = GeoMapper(2)
		val locationTreeRoot = GeoMapper(3)
		val geoCategoryTree = GeoMapper(4)
		val organizationFlatten = GeoMapper(5)
		val introductorySpeech = GeoMapper(6)
		val firstElement = GeoMapper(7)
		val flowableOfList = GeoMapper(8)
		val flowableOfItems = GeoMapper(9)
		val flowableOfLocations = GeoMapper(10)

		val treePairMapper = GeoMapper(11)

		// The callers' name for the list of lists made one list.
		@JvmField val listMapper = flattenLists
	}
}
