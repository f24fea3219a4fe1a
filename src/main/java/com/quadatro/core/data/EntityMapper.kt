/*
 * Provides RxJava Function objects, each fixed at construction to one transformation picked by the
 * integer kind. apply switches on kind and casts its untyped input to the shape that branch
 * expects. Some branches return lists, some return Flowables for use with flatMap, and one returns
 * a pair. The companion object holds one shared instance per kind.
 */
package com.quadatro.core.data

import com.quadatro.calendar.models.Event
import com.quadatro.core.data.mapper.ChangesMapper
import com.quadatro.core.data.model.FlatExt
import com.quadatro.core.data.model.GeoCategory
import com.quadatro.core.data.model.GeoPointExt
import com.quadatro.core.data.model.Task
import com.quadatro.core.data.model.TaskDataPartDto
import com.quadatro.core.data.model.UserExt
import com.quadatro.core.data.model.VoterExt
import com.quadatro.orgovik.App
import d4.limitToMidnight
import app.taskcolor.TaskColors
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import io.reactivex.Flowable
import io.reactivex.functions.Function

class EntityMapper(private val kind: Int) : Function<Any?, Any?> {

	/**
	 * Each branch casts its input without checking it, so an input of the wrong type throws
	 * ClassCastException in the stream. Generic list casts do not check elements, so a wrong
	 * element fails only when it is used.
	 */
	override fun apply(t: Any): Any? {
		return when (kind) {
				0 -> {
					(t as List<FlatExt>).map {
						ChangesMapper.applyFlatChanges(it)
					}
				}
				1 -> {
					Flowable.fromIterable((t as TaskDataPartDto).data.orEmpty())
				}
				2 -> {
					(t as List<VoterExt>).map { it.merged }
				}
				// Joins the inner lists, in order, into one new mutable list. For example,
				// [[a,b],[c]] gives [a,b,c], and an empty outer list gives an empty list.
				3 -> {
					(t as List<List<Any?>>).fold(mutableListOf<Any?>()) { acc: MutableList<Any?>, v: List<Any?> ->
						acc.addAll(v)
						return@fold acc
					}
				}
				4 -> {
					Flowable.fromIterable(t as List<*>)
				}
				5 -> {
					Flowable.fromIterable(t as List<*>)
				}
				// The start and stop times of each task go through limitToMidnight. The colour is
				// resolved through App.instance, so the application must already be set up. The
				// result pairs the original task list with its events.
				6 -> {
					(t as List<Task>).map {
						Event(it.id, DateTime(it.startTime).limitToMidnight(), DateTime(it.stopTime).limitToMidnight(), it.name).apply {
							color = App.instance.applicationContext.getColor(TaskColors.colorFor(it))
						}
					}.let {
						t to it
					}
				}
				// Keeps every category whose type is not LEAF, in the same order.
				7 -> {
					return (t as Iterable<GeoCategory>).filter {
						it.type != GeoCategory.Type.LEAF
					}
				}
				// Yields an empty Flowable when the point has no pictures.
				8 -> {
					(t as GeoPointExt).geoPoint.pictures?.let { Flowable.fromIterable(it) } ?: Flowable.empty<Any>()
				}
				9 -> {
					ChangesMapper.applyUserChanges(t as UserExt)
				}
				else -> {
					(t as Flowable<*>).delay(1000L, TimeUnit.MILLISECONDS)
				}
			}
	}

	/**
	 * The property name is the only link to a branch, so the kind numbers here must stay in step
	 * with the when in apply. Kind 10 falls to the else branch, which delays each item of a
	 * Flowable by one second.
	 */
	companion object {
		val flatExtMapper = EntityMapper(0)
		val taskDataMapper = EntityMapper(1)
		val voterMerger = EntityMapper(2)
		val listFlattener = EntityMapper(3)
		val flowableOfList = EntityMapper(4)
		val flowableOfItems = EntityMapper(5)
		val taskToEventMapper = EntityMapper(6)
		val nonLeafFilter = EntityMapper(7)
		val pictureFlowable = EntityMapper(8)
		val userMapper = EntityMapper(9)
		val timeoutMapper = EntityMapper(10)

		// The callers' name for the flats with their changes applied.
		@JvmField val FLATS = flatExtMapper
	}
}
